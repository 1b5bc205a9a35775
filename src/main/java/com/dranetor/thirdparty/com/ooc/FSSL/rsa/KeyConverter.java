/*
 * Turns RSA private keys stored in two legacy formats into JSAFE_PrivateKey objects. For PEM-style
 * text, it gathers the Base64 body and reads the optional DEK-Info algorithm and IV. It decodes
 * the body and, when encrypted, decrypts it with a DES or 3DES key derived from the password by
 * chained MD5. It then wraps the raw key in a DER SEQUENCE with a fixed RSA header before handing
 * it to JSAFE. The IIS path reads a binary KBRK file, BER-decodes the encrypted blob and decrypts
 * it with RC4 keyed by MD5 of the password. Temporary buffers are zeroed once their contents have
 * been consumed.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.rsa;

import com.rsa.jsafe.JSAFE_Exception;
import com.rsa.jsafe.JSAFE_InputException;
import com.rsa.jsafe.JSAFE_MessageDigest;
import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_Recode;
import com.rsa.jsafe.JSAFE_SecretKey;
import com.rsa.jsafe.JSAFE_SymmetricCipher;

import java.io.FileInputStream;
import java.util.StringTokenizer;

public final class KeyConverter {

    /**
     * NO encryption
     */
    public static final int SSLC_NO_ENCRYPTION = 0;

    /**
     * DES encryption
     */
    public static final int SSLC_DES_ENCRYPTION = 1;

    /**
     * Triple DES encryption.
     */
    public static final int SSLC_3DES_ENCRYPTION = 2;

    /**
     * Convert a PKCS10-format key into a JSAFE_PrivateKey.
     */
    public static JSAFE_PrivateKey convertPKCS10ToPKCS8(String pkcs10key, byte[] password, int passOff, int passLen) throws Exception {

        JSAFE_PrivateKey privateKey = null;
        String dataToDecode = "";
        String algorithm = null;
        String iv = null;
        byte[] data = null;
        int keyLen = 0;

        byte headerInfo[] = { 0x02, 0x01, 0x00, 0x30, 0x0D, 0x06, 0x09, // version, rsaEncryption AlgorithmIdentifier, OCTET STRING tag
                0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D,
                0x01, 0x01, 0x01, 0x05, 0x00, 0x04 };

        StringTokenizer strTok = new StringTokenizer(pkcs10key, "\r\n");
        while (strTok.hasMoreTokens()) {

            String line = strTok.nextToken();

            // Skip header
            if (line.startsWith("-----") || line.startsWith("Proc-Type"))
                continue;
            // Get algorithm and IV then skip.
            else if (line.startsWith("DEK-Info")) {
                // A line such as "DEK-Info: DES-EDE3-CBC,<hex>" splits on spaces and commas into
                // the label, the cipher name and the hex IV. The label is discarded.
                StringTokenizer strTok1 = new StringTokenizer(line, " ,");
                strTok1.nextToken();
                algorithm = strTok1.nextToken();
                iv = strTok1.nextToken();
                continue;
            }
            // Skip the blank line.
            else if (line.equals(""))
                continue;

            dataToDecode += line;

        }

        // Decode Base64 data
        byte[] encData = decodeData(dataToDecode.getBytes(), dataToDecode.length());

        keyLen = encData.length;
        // Is the data encrypted?
        if (algorithm != null && iv != null)
        {
            data = decryptData(encData, encData.length, algorithm, iv, password, passOff, passLen);
            keyLen = data.length;
        }
        else
            data = encData;

        // For example, a 600-byte key gives keyLenBytes 0x82 0x02 0x58. blobLen is then 3 + 19 +
        // 600 = 622, whose length also takes 3 bytes, so the output array is 1 + 622 + 3 = 626
        // bytes.
        byte[] keyLenBytes = encodeLength(keyLen);

        int blobLen = keyLenBytes.length + headerInfo.length + keyLen;

        byte allLenBytes[] = encodeLength(blobLen);

        byte pkcs8key[] = new byte[1 + blobLen + allLenBytes.length];
        pkcs8key[0] = 0x30; // SEQ
        int offset = 1;

        System.arraycopy(allLenBytes, 0, pkcs8key, offset, allLenBytes.length);
        offset += allLenBytes.length;
        System.arraycopy(headerInfo, 0, pkcs8key, offset, headerInfo.length);
        offset += headerInfo.length;
        System.arraycopy(keyLenBytes, 0, pkcs8key, offset, keyLenBytes.length);
        offset += keyLenBytes.length;
        System.arraycopy(data, 0, pkcs8key, offset, keyLen);

        privateKey = JSAFE_PrivateKey.getInstance(pkcs8key, 0, "Java");

        // The DER buffer and key bytes are zeroed only after JSAFE has parsed them. When no
        // decryption happened, data is the same array as encData, so it is zeroed once through
        // encData below.
        destroyByteArray(pkcs8key);
        pkcs8key = null;
        if (data != encData)
            destroyByteArray(data);
        data = null;
        destroyByteArray(encData);
        encData = null;

        return privateKey;

    }

    /**
     * The IV doubles as the salt for key derivation, with one digest round. Any cipher name other
     * than DES-EDE3-CBC falls through to single DES. The finally block zeroes the entire password
     * array the caller passed, not just the passOff..passLen range, so the caller's password is
     * gone after an encrypted key is converted.
     */
    private static byte[] decryptData(byte[] data, int length, String algorithm, String ivData, byte[] password, int passOff, int passLen) throws Exception {

        JSAFE_SymmetricCipher cipher = null;
        JSAFE_SecretKey decryptKey = null;
        byte[] iv = convertHexToBytes(ivData);
        byte[] returnValue = null;
        byte[] outputData = null;

        try
        {

            if (algorithm.equals("DES-EDE3-CBC"))
            {
                decryptKey = generatePBEKey(password, passOff, passLen, iv, 0, iv.length, 1, "3DES_EDE", "Java");
                cipher = JSAFE_SymmetricCipher.getInstance("3DES_EDE/CBC/PKCS5Padding", "Java");
            }
            else
            {
                decryptKey = generatePBEKey(password, passOff, passLen, iv, 0, iv.length, 1, "DES", "Java");
                cipher = JSAFE_SymmetricCipher.getInstance("DES/CBC/PKCS5Padding", "Java");
            }

            cipher.setIV(iv, 0, iv.length);
            cipher.decryptInit(decryptKey);

            // getOutputBufferSize may over-allocate for the padded input. The real plaintext
            // length is update plus final output, and the buffer is trimmed to it when they
            // differ.
            outputData = new byte[cipher.getOutputBufferSize(length)];
            int outputUpdate = cipher.decryptUpdate(data, 0, length, outputData, 0);
            int outputFinal = cipher.decryptFinal(outputData, outputUpdate);

            if (outputData.length != (outputUpdate + outputFinal))
            {
                returnValue = new byte[outputUpdate + outputFinal];
                System.arraycopy(outputData, 0, returnValue, 0, returnValue.length);
                destroyByteArray(outputData);
                data = null;
            }
            else
            {
                returnValue = outputData;
            }
        }
        catch (JSAFE_Exception anyException) {
            // Any JSAFE failure, such as a wrong password producing bad padding, surfaces as a
            // generic invalid-input exception without the original cause.
            throw new JSAFE_InputException("Invalid input data.");
        } 
        finally 
        {
            destroyByteArray(iv);
            destroyByteArray(password);
        }
        
        return returnValue;

    }

    /**
     * Overwrites every element with zero in place; a null array is ignored.
     */
    private static void destroyByteArray(byte[] array) {

        if (array != null) {
            for (int i = 0; i < array.length; i++)
                array[i] = 0;
        }

    }

    /**
     * Decodes Base64 text through JSAFE's recoder. Like decryption, it sizes the buffer from the
     * recoder's estimate and copies out only the bytes actually produced. Recoder errors become
     * JSAFE_InputException.
     */
    private static byte[] decodeData(byte[] data, int length) throws JSAFE_InputException {

        JSAFE_Recode recoder = null;
        byte[] returnValue = null;

        try
        {
            recoder = JSAFE_Recode.getInstance("Base64-0", "Java");
            recoder.decodeInit();

            byte[] outputData = new byte[recoder.getOutputBufferSize(length)];
            int outputUpdate = recoder.decodeUpdate(data, 0, length, outputData, 0);
            int outputFinal = recoder.decodeFinal(outputData, outputUpdate);

            if (outputData.length != (outputUpdate + outputFinal))
            {
                returnValue = new byte[outputUpdate + outputFinal];
                System.arraycopy(outputData, 0, returnValue, 0, returnValue.length);
                destroyByteArray(outputData);
                outputData = null;
            }
            else
            {
                returnValue = outputData;
            }

        }
        catch (JSAFE_Exception recodeException) {
            throw new JSAFE_InputException("Invalid input data.");
        }
        return returnValue;

    }

    // DER length encoding (short form, or long form with one or two length bytes)
    private static byte[] encodeLength(int length) {

        byte encodedLength[] = null;

        // Examples: 0x45 encodes as the single byte 0x45; 200 as 0x81 0xC8; 600 as 0x82 0x02 0x58.
        // Lengths above 0xFFFF match no branch, so the method returns null.
        if (length <= 0x7F)
        {
            encodedLength = new byte[1];
            encodedLength[0] = (byte) length;
        }
        else if (length <= 0xFF)
        {
            encodedLength = new byte[2];
            encodedLength[0] = (byte) 0x81;
            encodedLength[1] = (byte) length;
        }
        else if (length <= 0xFFFF)
        {
            encodedLength = new byte[3];
            encodedLength[0] = (byte) 0x82;
            encodedLength[1] = (byte) (length >>> 8);
            encodedLength[2] = (byte) length;
        }

        return encodedLength;

    }

    // MD5-based key derivation from password and salt
    private static JSAFE_SecretKey generatePBEKey(byte[] passwordBytes, int passOffset, int passLen, byte[] saltBytes, int saltOffset, int saltLen, int rounds, String keyType, String device) throws Exception {

        JSAFE_SecretKey pbeKey = null;
        JSAFE_MessageDigest digester = null;

        int addPreviousDigest = 0, bytesToGenerate = 0, keyOffset = 0, i = 0;

        final int DES_LEN = 8, TDES_LEN = 24;

        if (keyType.equals("3DES_EDE"))
            bytesToGenerate = TDES_LEN;
        else if (keyType.equals("DES"))
            bytesToGenerate = DES_LEN;

        // Setup arrays
        byte[] digest = new byte[16];
        byte keyData[] = new byte[bytesToGenerate];

        try
        {
            digester = JSAFE_MessageDigest.getInstance("MD5", "Java");

            do
            {
                // Generate key
                digester.digestInit();

                // The post-increment means the first block skips the previous digest, and every
                // later block chains from the one before it.
                if (addPreviousDigest++ > 0)
                    digester.digestUpdate(digest, 0, digest.length);

                digester.digestUpdate(passwordBytes, passOffset, passLen);
                if (saltBytes != null)
                    digester.digestUpdate(saltBytes, saltOffset, saltLen);

                digester.digestFinal(digest, 0);
                for (i = 1; i < rounds; i++)
                {
                    digester.digestInit();
                    digester.digestUpdate(digest, 0, 16);
                    digester.digestFinal(digest, 0);
                }

                // Extract the key bytes
                for (i = 0; i < digest.length; i++)
                {
                    if (bytesToGenerate == 0)
                        break;
                    keyData[keyOffset++] = digest[i];
                    bytesToGenerate--;
                }
            } while (bytesToGenerate > 0);

            pbeKey = JSAFE_SecretKey.getInstance(keyType, device);
            pbeKey.setSecretKeyData(keyData, 0, keyData.length);

        }
        finally
        {
            // The digester's state and both local buffers are cleared even when digesting or key
            // creation throws.
            if (digester != null)
                digester.clearSensitiveData();
            destroyByteArray(keyData);
            keyData = null;
            destroyByteArray(digest);
            digest = null;
        }

        return pbeKey;
    }

    /**
     * Reads two hex characters per byte, so "0A1B" becomes {0x0A, 0x1B}. An odd trailing character
     * is ignored, and non-hex characters make Integer.parseInt throw NumberFormatException.
     */
    private static byte[] convertHexToBytes(String hex) {

        byte[] returnValue = new byte[hex.length() / 2];
        for (int i = 0; i < returnValue.length; i++)
        {
            String ss = hex.substring(i * 2, i * 2 + 2);
            returnValue[i] = (byte) Integer.parseInt(ss, 16);
        }

        return returnValue;

    }

    /**
     * The file holds the 4-byte magic "KBRK" and a little-endian name length. Next come
     * name-length-plus-one name bytes, then a little-endian key length and that many bytes of BER
     * data. A wrong magic prints a message and returns null, while a bad name length throws.
     * Unlike the PEM path, this method is an instance method and does not zero the password.
     */
    public JSAFE_PrivateKey convertMicrosoftIISKey(String inputFile, byte[] password, int passOff, int passLen) throws Exception {

        FileInputStream fis = null;
        long nameLength = 0, keyDataLen = 0;

        fis = new FileInputStream(inputFile);

        byte headerBytes[] = new byte[4];
        fis.read(headerBytes, 0, headerBytes.length);
        if (!(new String(headerBytes, 0, 4)).equals("KBRK"))
        {
            System.out.println("Not a key format that is recognizable.\n");
            return null;
        }

        nameLength = readLELong(fis);
        // A name length outside 1 to 127 raises an exception.
        if ((nameLength < 0x01) || (nameLength > 0x7F))
        {
            System.out.println("Key file format error.");
            throw new JSAFE_InputException("Key file format error.");
        }
        // One byte more than the stated length is read, so the trailing byte after the name is
        // consumed too.
        byte[] keyName = new byte[(int) nameLength + 1];
        fis.read(keyName, 0, keyName.length);
        System.out.println("Key name:  " + new String(keyName));

        // Read key data
        keyDataLen = readLELong(fis);
        System.out.println("Key Data Length:  " + keyDataLen);
        byte keyData[] = new byte[(int) keyDataLen];
        fis.read(keyData, 0, keyData.length);

        // ASN.1 decode of the encrypted key structure
        com.rsa.asn1.SequenceContainer microsoftKey = new com.rsa.asn1.SequenceContainer(0, true, 0);
        com.rsa.asn1.OctetStringContainer privateKey = new com.rsa.asn1.OctetStringContainer(0, true, 0, null, 0, 0);

        com.rsa.asn1.SequenceContainer encryptedPKeyInfo = new com.rsa.asn1.SequenceContainer(0, true, 0);
        com.rsa.asn1.SequenceContainer encAlgOIDContainer = new com.rsa.asn1.SequenceContainer(0, true, 0);
        com.rsa.asn1.OIDContainer encAlgOID = new com.rsa.asn1.OIDContainer(0, true, 0, null, -1, -1);
        com.rsa.asn1.OctetStringContainer encDataContainer = new com.rsa.asn1.OctetStringContainer(0, true, 0, null, 0, 0);

        com.rsa.asn1.EndContainer end = new com.rsa.asn1.EndContainer();

        // The flat container list mirrors the nesting. It is an outer SEQUENCE holding an OCTET
        // STRING, which in turn holds a SEQUENCE of an algorithm SEQUENCE containing an OID,
        // followed by the encrypted OCTET STRING. Each EndContainer closes one level. Only
        // encDataContainer is read afterwards; the algorithm OID is not checked.
        com.rsa.asn1.ASN1Container[] asn1def = { 
                microsoftKey, 
                privateKey, 
                encryptedPKeyInfo, 
                encAlgOIDContainer, 
                encAlgOID,
                end, 
                encDataContainer, 
                end, 
                end 
                };

        com.rsa.asn1.ASN1.berDecode(keyData, 0, asn1def);

        byte[] encryptedData = new byte[encDataContainer.dataLen];
        System.arraycopy(encDataContainer.data, encDataContainer.dataOffset, encryptedData, 0, encryptedData.length);

        // Derive RC4 key given password
        JSAFE_MessageDigest md5 = JSAFE_MessageDigest.getInstance("MD5", "Java");
        md5.digestInit();
        md5.digestUpdate(password, passOff, passLen);

        byte[] digest = new byte[md5.getDigestSize()];
        md5.digestFinal(digest, 0);

        JSAFE_SymmetricCipher cipherObj = JSAFE_SymmetricCipher.getInstance("RC4", "Java");
        JSAFE_SecretKey cipherKey = cipherObj.getBlankKey();
        cipherKey.setSecretKeyData(digest, 0, digest.length);

        // Setup RC4 cipher
        cipherObj.decryptInit(cipherKey);

        // Decrypt data
        byte[] decryptedData = new byte[cipherObj.getOutputBufferSize(encryptedData.length)];
        int outputUpdate = cipherObj.decryptUpdate(encryptedData, 0, encryptedData.length, decryptedData, 0);
        cipherObj.decryptFinal(decryptedData, outputUpdate);

        // Clear sensitive info
        cipherObj.clearSensitiveData();
        cipherKey.clearSensitiveData();

        // The whole output buffer, sized by getOutputBufferSize, is passed to JSAFE. RC4 is a
        // stream cipher, so its plaintext is as long as the ciphertext.
        JSAFE_PrivateKey pKey = JSAFE_PrivateKey.getInstance(decryptedData, 0, "Java");

        return pKey;

    }
    
    /**
     * Assembles four bytes least-significant first, so 0x05 0x00 0x00 0x00 yields 5 and 0x00 0x01
     * 0x00 0x00 yields 256.
     */
    private static long readLELong( FileInputStream fis ) throws Exception {

        long value = 0;
        byte[] buffer = new byte[ 4 ];
        fis.read( buffer, 0, 4 );

        value |= ( buffer[0] & 0xFF );
        value |= ( ( buffer[1] << 8 ) & 0xFFFF );
        value |= ( ( buffer[2] << 16 ) & 0xFFFFFF );
        value |= ( ( buffer[3] << 24 ) & ~0 );

        return value;
    }

}

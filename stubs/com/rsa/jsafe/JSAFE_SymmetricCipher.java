/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.jsafe.JSAFE_SymmetricCipher, which no registry serves: a symmetric cipher (e.g. 3DES_EDE/CBC/PKCS5Padding, DES/CBC/PKCS5Padding, RC4) on the JDK's JCE; decryption as the callers use it.
 */
package com.rsa.jsafe;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public class JSAFE_SymmetricCipher
{
    private final Cipher cipher;
    private final String algorithm;
    private byte[] iv;

    private JSAFE_SymmetricCipher(Cipher cipher, String algorithm)
    {
        this.cipher = cipher;
        this.algorithm = algorithm;
    }

    // The toolkit's algorithm names as the JCE names them
    static String jceName(String name)
    {
        if(name.equals("3DES_EDE"))
            return "DESede";
        if(name.equals("RC4"))
            return "ARCFOUR";
        return name;
    }

    /**
     * The device argument is ignored in this stub, unlike the RSA toolkit, which picks the
     * implementation it returns by that argument; here the JDK's default JCE provider for the
     * transformation is used.
     */
    public static JSAFE_SymmetricCipher getInstance(String transformation, String device)
        throws JSAFE_Exception
    {
        String[] parts = transformation.split("/");
        String algorithm = jceName(parts[0]);
        parts[0] = algorithm;
        try
        {
            return new JSAFE_SymmetricCipher(Cipher.getInstance(String.join("/", parts)), algorithm);
        }
        catch(GeneralSecurityException ex)
        {
            throw new JSAFE_Exception(ex.getMessage());
        }
    }

    public JSAFE_SecretKey getBlankKey()
    {
        return new JSAFE_SecretKey(algorithm);
    }

    public void setIV(byte[] data, int offset, int length)
    {
        iv = Arrays.copyOfRange(data, offset, offset + length);
    }

    public void decryptInit(JSAFE_SecretKey key)
        throws JSAFE_Exception
    {
        try
        {
            if(iv == null)
                cipher.init(Cipher.DECRYPT_MODE, key.toJava());
            else
                cipher.init(Cipher.DECRYPT_MODE, key.toJava(), new IvParameterSpec(iv));
        }
        catch(GeneralSecurityException ex)
        {
            throw new JSAFE_Exception(ex.getMessage());
        }
    }

    public int getOutputBufferSize(int inputLength)
    {
        return cipher.getOutputSize(inputLength);
    }

    public int decryptUpdate(byte[] input, int offset, int length, byte[] output, int outOffset)
        throws JSAFE_Exception
    {
        try
        {
            return cipher.update(input, offset, length, output, outOffset);
        }
        catch(GeneralSecurityException ex)
        {
            throw new JSAFE_InputException(ex.getMessage());
        }
    }

    public int decryptFinal(byte[] output, int outOffset)
        throws JSAFE_Exception
    {
        try
        {
            return cipher.doFinal(output, outOffset);
        }
        catch(GeneralSecurityException ex)
        {
            throw new JSAFE_InputException(ex.getMessage());
        }
    }

    public void clearSensitiveData()
    {
        if(iv != null)
            Arrays.fill(iv, (byte)0);
    }
}

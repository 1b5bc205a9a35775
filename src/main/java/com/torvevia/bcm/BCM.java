package com.torvevia.bcm;

import com.torvevia.bcm.exception.BCMException;
import com.torvevia.bcm.exception.UnexpectedError;
import com.torvevia.bcm.exception.UsageError;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

/**
 * The cryptography of the platform, on the JDK's JCE: symmetric ciphers, packages (cipher
 * text with the algorithm and IV needed to decrypt it), digests, signatures (keys in PKCS#8 and
 * X.509 DER), Diffie-Hellman key agreement and random numbers.
 */
public final class BCM
{
    private static SecureRandom s_random;

    private BCM()
    {
    }

    /**
     * Created once on first use and shared by all callers, including the key agreement.
     */
    static synchronized SecureRandom secureRandom()
    {
        if (s_random == null)
            s_random = new SecureRandom();
        return s_random;
    }

    /** @return a random int */
    public static int random() throws UnexpectedError
    {
        try {
            return secureRandom().nextInt();
        }
        catch (RuntimeException e) {
            throw new UnexpectedError("random source failed", e);
        }
    }

    /** @return length random bytes */
    public static byte[] random(int length) throws BCMException
    {
        // A length of 0 gives an empty array.
        if (length < 0)
            throw new UsageError("negative length " + length);
        byte[] b = new byte[length];
        secureRandom().nextBytes(b);
        return b;
    }

    public static int getCipherIVSize(CipherAlg alg)
    {
        return alg.ivSize();
    }

    public static int getCipherKeySize(CipherAlg alg)
    {
        return alg.keySize();
    }

    public static Cipher createEncrypter(byte[] key, int keyOffset, int keyLength, CipherOptions options) throws BCMException
    {
        return new Cipher(true, key, keyOffset, keyLength, options);
    }

    public static Cipher createDecrypter(byte[] key, int keyOffset, int keyLength, CipherOptions options) throws BCMException
    {
        return new Cipher(false, key, keyOffset, keyLength, options);
    }

    /**
     * Encrypts the input into the output in one go.
     *
     * @return the number of bytes written
     */
    public static int encrypt(byte[] out, int outOffset, int outLength, byte[] in, int inOffset, int inLength, byte[] key,
                              int keyOffset, int keyLength, CipherOptions options) throws BCMException
    {
        return crypt(true, out, outOffset, outLength, in, inOffset, inLength, key, keyOffset, keyLength, options);
    }

    /**
     * Decrypts the input into the output in one go.
     *
     * @return the number of bytes written
     */
    public static int decrypt(byte[] out, int outOffset, int outLength, byte[] in, int inOffset, int inLength, byte[] key,
                              int keyOffset, int keyLength, CipherOptions options) throws BCMException
    {
        return crypt(false, out, outOffset, outLength, in, inOffset, inLength, key, keyOffset, keyLength, options);
    }

    private static int crypt(boolean encrypt, byte[] out, int outOffset, int outLength, byte[] in, int inOffset,
                             int inLength, byte[] key, int keyOffset, int keyLength, CipherOptions options)
        throws BCMException
    {
        // Only the given input range is processed. out is left untouched when the result doesn't
        // fit.
        byte[] result = crypt(encrypt, Arrays.copyOfRange(in, inOffset, inOffset + inLength), key, keyOffset, keyLength, options);
        if (result.length > outLength)
            throw new UsageError("output buffer too small: " + outLength + " < " + result.length);
        System.arraycopy(result, 0, out, outOffset, result.length);
        return result.length;
    }

    private static byte[] crypt(boolean encrypt, byte[] in, byte[] key, int keyOffset, int keyLength, CipherOptions options)
        throws BCMException
    {
        Cipher c = new Cipher(encrypt, key, keyOffset, keyLength, options);
        c.init();
        // The extra block leaves room for what finish adds. E.g. AES_256_CBC encrypting 20 bytes
        // gets 32 + 16 = 48 bytes, of which 32 are used. The stream cipher gets one spare byte.
        byte[] buf = new byte[c.getNextUpdateOutputSize(in.length) + options.getAlgorithm().blockSize()];
        int n = c.update(buf, 0, buf.length, in, 0, in.length);
        n += c.finish(buf, n, buf.length - n);
        c.clearSensitiveData();
        // Trimmed to the bytes actually written.
        return Arrays.copyOf(buf, n);
    }

    /**
     * Encrypts data into a package: one byte naming the algorithm, one byte the IV length, the
     * IV, then the cipher text.
     */
    public static byte[] encryptPkg(byte[] data, byte[] key, CipherOptions options) throws BCMException
    {
        byte[] iv = options.getIV();
        byte[] cipherText = crypt(true, data, key, 0, key.length, options);
        // The whole key is used. E.g. 20 bytes under AES_256_CBC give a package of 2 + 16 + 32 =
        // 50 bytes.
        byte[] pkg = new byte[2 + iv.length + cipherText.length];
        pkg[0] = (byte) options.getAlgorithm().id();
        // The IV length takes a single byte.
        pkg[1] = (byte) iv.length;
        System.arraycopy(iv, 0, pkg, 2, iv.length);
        System.arraycopy(cipherText, 0, pkg, 2 + iv.length, cipherText.length);
        return pkg;
    }

    /** Decrypts a package made by {@link #encryptPkg(byte[], byte[], CipherOptions)}. */
    public static byte[] decryptPkg(byte[] pkg, byte[] key) throws BCMException
    {
        if (pkg == null || pkg.length < 2)
            throw new UsageError("not a cipher package");
        // Both header bytes are read unsigned. An unknown algorithm ID gives null and is rejected
        // below.
        CipherAlg alg = CipherAlg.byID(pkg[0] & 0xff);
        int ivLength = pkg[1] & 0xff;
        if (alg == null || pkg.length < 2 + ivLength)
            throw new UsageError("not a cipher package");
        // An IV length that doesn't fit the algorithm is rejected by the Cipher constructor.
        CipherOptions options = new CipherOptions(alg, pkg, 2, ivLength);
        return crypt(false, Arrays.copyOfRange(pkg, 2 + ivLength, pkg.length), key, 0, key.length, options);
    }

    public static byte[] digest(byte[] data, DigestAlg alg) throws BCMException
    {
        try {
            return MessageDigest.getInstance(alg.jceName()).digest(data);
        }
        catch (GeneralSecurityException e) {
            // A digest the JCE provider lacks comes out as a BCMException.
            throw new BCMException("digest " + alg + " not available", e);
        }
    }

    /** @return the signature of the data with the private key (PKCS#8 DER) */
    public static byte[] sign(byte[] data, byte[] privateKey, SignatureAlg alg) throws BCMException
    {
        try {
            Signature sig = Signature.getInstance(alg.jceName());
            // A malformed private key or an unknown algorithm comes out as a BCMException.
            sig.initSign(KeyFactory.getInstance(alg.keyAlgorithm()).generatePrivate(new PKCS8EncodedKeySpec(privateKey)));
            sig.update(data);
            return sig.sign();
        }
        catch (GeneralSecurityException e) {
            throw new BCMException("signing failed", e);
        }
    }

    /** @param publicKey the public key (X.509 DER) */
    public static SigVerifier createSignatureVerifier(byte[] publicKey, int offset, int length, SignatureAlg alg)
        throws BCMException
    {
        try {
            return new SigVerifier(KeyFactory.getInstance(alg.keyAlgorithm()).generatePublic(
                new X509EncodedKeySpec(Arrays.copyOfRange(publicKey, offset, offset + length))), alg);
        }
        catch (GeneralSecurityException e) {
            // A malformed public key is reported as a usage error.
            throw new UsageError("invalid public key", e);
        }
    }

    /** @param params the Diffie-Hellman parameters (DER: SEQUENCE { INTEGER p, INTEGER g }) */
    public static DHKeyAgree createKeyAgreement(byte[] params) throws BCMException
    {
        return new DHKeyAgree(params);
    }
}

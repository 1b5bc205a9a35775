/*
 * Defines a closed set of symmetric ciphers, since the private constructor allows only the listed
 * constants. Each constant carries a numeric ID, the key algorithm name, the JCE transformation,
 * and the key, IV and block sizes in bytes. The ID is the first byte of a cipher package, and byID
 * maps it back, giving null for an unknown ID.
 */
package com.torvevia.bcm;

/**
 * Symmetric cipher algorithms, each with its JCE transformation and its key, IV and block sizes.
 */
public final class CipherAlg
{
    public static final CipherAlg DES_EDE3_CBC_NoPad = new CipherAlg(1, "DESede", "DESede/CBC/NoPadding", 24, 8, 8, false);

    /** AES-128 in 128-bit cipher feedback mode: a stream cipher, output as long as input */
    public static final CipherAlg AES_128_CFB128 = new CipherAlg(2, "AES", "AES/CFB128/NoPadding", 16, 16, 1, true);

    public static final CipherAlg AES_256_CBC = new CipherAlg(3, "AES", "AES/CBC/PKCS5Padding", 32, 16, 16, false);

    /** the cipher used where none is named */
    public static final CipherAlg CIPHER_DEFAULT = AES_256_CBC;

    /**
     * byID searches only this array, so a constant left out of it gets null from byID and its
     * packages are rejected.
     */
    private static final CipherAlg[] ALL = { DES_EDE3_CBC_NoPad, AES_128_CFB128, AES_256_CBC };

    private final int m_id;
    private final String m_keyAlg;
    private final String m_transformation;
    private final int m_keySize;
    private final int m_ivSize;
    private final int m_blockSize;
    private final boolean m_stream;

    private CipherAlg(int id, String keyAlg, String transformation, int keySize, int ivSize, int blockSize, boolean stream)
    {
        m_id = id;
        m_keyAlg = keyAlg;
        m_transformation = transformation;
        m_keySize = keySize;
        m_ivSize = ivSize;
        m_blockSize = blockSize;
        m_stream = stream;
    }

    int id()
    {
        return m_id;
    }

    static CipherAlg byID(int id)
    {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].m_id == id)
                return ALL[i];
        }
        return null;
    }

    String keyAlgorithm()
    {
        return m_keyAlg;
    }

    String transformation()
    {
        return m_transformation;
    }

    int keySize()
    {
        return m_keySize;
    }

    int ivSize()
    {
        return m_ivSize;
    }

    int blockSize()
    {
        return m_blockSize;
    }

    boolean isStream()
    {
        return m_stream;
    }

    /**
     * The transformation name is what appears in the error messages that print an algorithm.
     */
    public String toString()
    {
        return m_transformation;
    }
}

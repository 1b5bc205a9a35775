/*
 * Holds an algorithm and a private copy of the IV. The constructor copies the given slice and
 * getIV returns a clone, so no caller can change the stored IV.
 */
package com.torvevia.bcm;

/**
 * The algorithm and initialization vector of a cipher operation.
 */
public class CipherOptions
{
    private final CipherAlg m_alg;
    private final byte[] m_iv;

    public CipherOptions(CipherAlg alg, byte[] iv, int offset, int length)
    {
        m_alg = alg;
        m_iv = new byte[length];
        System.arraycopy(iv, offset, m_iv, 0, length);
    }

    public CipherAlg getAlgorithm()
    {
        return m_alg;
    }

    public byte[] getIV()
    {
        return m_iv.clone();
    }
}

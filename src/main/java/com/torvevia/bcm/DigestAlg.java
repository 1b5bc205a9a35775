/*
 * Defines a closed set of digest algorithms. Each constant holds the JCE name that MessageDigest
 * lookups use.
 */
package com.torvevia.bcm;

/**
 * Message digest algorithms.
 */
public final class DigestAlg
{
    public static final DigestAlg SHA1 = new DigestAlg("SHA-1");

    private final String m_jceName;

    private DigestAlg(String jceName)
    {
        m_jceName = jceName;
    }

    String jceName()
    {
        return m_jceName;
    }

    public String toString()
    {
        return m_jceName;
    }
}

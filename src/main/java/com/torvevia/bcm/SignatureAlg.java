/*
 * Defines signature algorithms. Each pairs the JCE signature name with the key algorithm that
 * KeyFactory needs to decode its keys, and the private constructor keeps the set closed.
 */
package com.torvevia.bcm;

/**
 * Signature algorithms.
 */
public final class SignatureAlg
{
    public static final SignatureAlg SIG_RSA_2048_SHA256 = new SignatureAlg("SHA256withRSA", "RSA");

    private final String m_jceName;
    private final String m_keyAlg;

    private SignatureAlg(String jceName, String keyAlg)
    {
        m_jceName = jceName;
        m_keyAlg = keyAlg;
    }

    String jceName()
    {
        return m_jceName;
    }

    String keyAlgorithm()
    {
        return m_keyAlg;
    }

    public String toString()
    {
        return m_jceName;
    }
}

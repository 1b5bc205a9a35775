/*
 * Wraps a JCE Signature in verify mode. init must come first, since update and finish use the
 * Signature it creates. Then any number of updates feed the data, and finish checks the signature.
 * Each init makes a fresh Signature, so calling it again starts over on new data.
 */
package com.torvevia.bcm;

import com.torvevia.bcm.exception.BCMException;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

/**
 * Verifies a signature over data given piece by piece (see {@link BCM#createSignatureVerifier}).
 */
public class SigVerifier
{
    private final PublicKey m_key;
    private final SignatureAlg m_alg;
    private Signature m_sig;

    SigVerifier(PublicKey key, SignatureAlg alg)
    {
        m_key = key;
        m_alg = alg;
    }

    public void init() throws BCMException
    {
        try {
            m_sig = Signature.getInstance(m_alg.jceName());
            m_sig.initVerify(m_key);
        }
        catch (GeneralSecurityException e) {
            throw new BCMException("cannot initialize " + m_alg, e);
        }
    }

    public void update(byte[] data, int offset, int length) throws BCMException
    {
        try {
            m_sig.update(data, offset, length);
        }
        catch (GeneralSecurityException e) {
            throw new BCMException("signature failure", e);
        }
    }

    /** @return whether the signature is the one of the data given */
    public boolean finish(byte[] signature, int offset, int length) throws BCMException
    {
        try {
            // A mismatch returns false. An exception from the provider, such as for a badly
            // encoded signature, becomes BCMException.
            return m_sig.verify(signature, offset, length);
        }
        catch (GeneralSecurityException e) {
            throw new BCMException("signature failure", e);
        }
    }
}

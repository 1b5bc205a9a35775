/*
 * Stand-in for the ORBacus FSSL plug-in's Manager (missing from the bundled ORB, Apache Yoko): makes
 * certificates and SSL contexts through the provider (FSSLImpl) and selects the one in use. Given
 * by FSSL.init.
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCertificate;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCipher;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadKey;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.NoContext;

public interface Manager
{
    //
    // Creates a certificate from its DER or PEM encoding
    //
    Certificate
    create_certificate(byte[] data)
        throws BadCertificate;

    //
    // Creates a context from a certificate chain (own certificate
    // first), a private key, its pass phrase, a trust decider for the
    // peers and the ciphers (FSSL cipher constants); returns the
    // context id
    //
    int
    create_context(Certificate[] chain, byte[] key, byte[] passPhrase,
                   TrustDecider decider, int[] ciphers)
        throws BadCertificate, BadKey, BadCipher;

    //
    // Selects the context with the given id as the one in use
    //
    void
    set_context(int id)
        throws NoContext;
}

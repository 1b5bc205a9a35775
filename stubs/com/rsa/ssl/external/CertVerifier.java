/*
 * Stand-in for RSA's SSL-J class com.rsa.ssl.external.CertVerifier, which no registry serves: the check of a peer's certificate chain; by default the chain must lead, each certificate signed by the next, to one of the SSLParams' CA certificates.
 */
package com.rsa.ssl.external;

import com.rsa.certj.cert.X509Certificate;
import com.rsa.ssl.AlertException;
import com.rsa.ssl.CipherSuite;
import com.rsa.ssl.SSLException;
import com.rsa.ssl.SSLParams;

import java.security.GeneralSecurityException;

public class CertVerifier
{
    // 1: trusted, -1: not trusted
    public int verifyCertificate(SSLParams params, X509Certificate[] chain, CipherSuite suite)
        throws AlertException, SSLException
    {
        if(chain == null || chain.length == 0)
            return -1;
        X509Certificate[] cas = params.getCACertificates();
        for(int i = 0; i < chain.length; i++)
        {
            for(int j = 0; j < cas.length; j++)
            {
                if(signedBy(chain[i], cas[j]))
                    return 1;
            }
            if(i + 1 >= chain.length || !signedBy(chain[i], chain[i + 1]))
                return -1;
        }
        return -1;
    }

    private static boolean signedBy(X509Certificate cert, X509Certificate issuer)
    {
        try
        {
            cert.toJava().verify(issuer.toJava().getPublicKey());
            return true;
        }
        catch(GeneralSecurityException ex)
        {
            return false;
        }
    }
}

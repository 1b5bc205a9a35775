/*
 * Stand-in for the ORBacus FSSL plug-in's rsa.Certificate_impl (missing from the bundled ORB,
 * Apache Yoko): an FSSL Certificate holding the provider's X.509 certificate; the signature check
 * runs in the JDK's java.security.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.rsa;

import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.Logger;
import com.rsa.certj.cert.X509Certificate;

import java.security.GeneralSecurityException;

public final class Certificate_impl implements Certificate
{
    public
    Certificate_impl(X509Certificate x509, Logger logger)
    {
        x509_ = x509;
        logger_ = logger;
    }

    public X509Certificate
    _FSSL_getX509()
    {
        return x509_;
    }

    public boolean
    is_signed_by(Certificate issuer)
    {
        if(!(issuer instanceof Certificate_impl))
            return false;
        try
        {
            x509_.toJava().verify(((Certificate_impl)issuer).x509_.toJava().getPublicKey());
            return true;
        }
        catch(GeneralSecurityException ex)
        {
            if(logger_.trace() >= 2)
                logger_.info("certificate not signed by issuer: " + ex.getMessage());
            return false;
        }
    }

    private final X509Certificate x509_;
    private final Logger logger_;
}

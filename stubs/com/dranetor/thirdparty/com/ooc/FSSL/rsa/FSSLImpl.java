/*
 * Stand-in for the ORBacus FSSL plug-in's default provider com.ooc.FSSL.rsa.FSSLImpl (on RSA's
 * SSL-J; missing from the bundled ORB, Apache Yoko): makes the certificates (Certificate_impl) and
 * the contexts (the in-tree rsa.ContextData) of this provider.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.rsa;

import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.Logger;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCertificate;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCipher;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadKey;
import com.dranetor.thirdparty.com.ooc.FSSL.TrustDecider;
import com.rsa.certj.cert.X509Certificate;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class FSSLImpl extends com.dranetor.thirdparty.com.ooc.FSSL.FSSLImpl
{
    public Certificate
    create_certificate(byte[] data, Logger logger)
        throws BadCertificate
    {
        try
        {
            // Certificates are parsed by the JDK's CertificateFactory, not by RSA's Cert-J as in
            // the provider this class stands in for; a parse failure becomes BadCertificate with
            // the JDK's message.
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            java.security.cert.X509Certificate cert =
                (java.security.cert.X509Certificate)factory.generateCertificate(new ByteArrayInputStream(data));
            return new Certificate_impl(new X509Certificate(cert), logger);
        }
        catch(CertificateException ex)
        {
            throw new BadCertificate(ex.getMessage());
        }
    }

    public com.dranetor.thirdparty.com.ooc.FSSL.ContextData
    create_context(int id, Certificate[] chain, byte[] privateKey, byte[] passPhrase,
                   TrustDecider decider, int[] ciphers, Logger logger)
        throws BadCertificate, BadKey, BadCipher
    {
        return new ContextData(id, chain, privateKey, passPhrase, decider, ciphers, logger, this);
    }
}

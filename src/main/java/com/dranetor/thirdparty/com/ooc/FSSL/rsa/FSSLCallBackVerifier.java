/*
 * Adapts an application-supplied TrustDecider to the RSA library's CertVerifier callback.
 * verifyCertificate returns 0, 1 or -1: with no peer chain the outcome depends only on whether
 * anonymous ciphers were allowed; with no decider it defers to the base verifier; otherwise each
 * X509 certificate is wrapped in a Certificate_impl and the decider alone decides. No trusted CA
 * principals are advertised.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.rsa;

import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.Logger;
import com.dranetor.thirdparty.com.ooc.FSSL.TrustDecider;
import com.rsa.certj.cert.X509Certificate;
import com.rsa.ssl.AlertException;
import com.rsa.ssl.CipherSuite;
import com.rsa.ssl.SSLException;
import com.rsa.ssl.SSLParams;
import com.rsa.ssl.external.CertVerifier;

import java.security.Principal;
import java.util.Calendar;
import java.util.Date;

//
// This class is a wrapper for the FSSL TrustDecider which is supplied
// by the application as a callback.
//

public class FSSLCallBackVerifier extends CertVerifier {
    public FSSLCallBackVerifier(TrustDecider decider, boolean useAnonCiphers,  Logger logger)
    {
        decider_ = decider;
        logger_  = logger;
        m_useAnon = useAnonCiphers;
    }

    @Override
    public int verifyCertificate(SSLParams sslParams,
                                 X509Certificate[] x509Certificates,
                                 CipherSuite cipherSuite)
        throws AlertException, SSLException
    {
        if (x509Certificates == null)
        {
            // A missing chain is accepted (0) only when anonymous ciphers are in use; otherwise it
            // is rejected with -1.
            return m_useAnon ? 0 : -1;
        }

        if(decider_ == null)
        {
            return super.verifyCertificate(sslParams, x509Certificates, cipherSuite);
        }

        // Wrapped certificates keep the peer's order, so chain[0] corresponds to
        // x509Certificates[0].
        Certificate chain[] = new Certificate_impl[x509Certificates.length];

        for (int i = 0; i < x509Certificates.length; i++)
        {
            X509Certificate x509cert = x509Certificates[i];

            chain[i] = new Certificate_impl(x509cert, logger_);
        }

        // A true result maps to 1 and a false one to -1; 0 is never returned on this path.
        return decider_.is_trusted(chain)
            ? 1
            : -1;
    }
    /**
     * Returns an empty array, not null, so no CA subjects are sent.
     */
    public Principal[] getTrustedPrincipalsArray()
    {
        // no CA subjects required
        return new Principal[0];
    }


    private boolean dateCheck (X509Certificate cert){
      Date notBefore = cert.getStartDate();
      Date notAfter = cert.getEndDate();
      Date now = CALENDAR.getTime();
      if (now.before(notBefore) || now.after(notAfter)){
        return false;
      }
      return true;
    }

    TrustDecider   decider_;
    Logger logger_;
    private boolean m_useAnon = false;
    private static final Calendar CALENDAR = Calendar.getInstance();

}

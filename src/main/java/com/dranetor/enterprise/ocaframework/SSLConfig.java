package com.dranetor.enterprise.ocaframework;

import com.dranetor.erps.data.elib.ERPTrustDeciderImpl;
import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.FSSL;
import com.dranetor.thirdparty.com.ooc.FSSL.FSSLImpl;
import com.dranetor.thirdparty.com.ooc.FSSL.Manager;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

/**
 * Sets up SSL on the ORB for processes configured as SSL client or server: makes the FSSL context
 * from the certificates, key and pass phrase the OCI parameters name and sets it as the one in use,
 * which the ORB's SSL transport (the "fssliop" plug-in that OCIParameters selects) runs its
 * connections over.
 */
class SSLConfig
{
    /**
     * args and the process system properties go to FSSL.init. certDir is joined to each file name
     * with no separator, so it must end in one: "certs/" + "ca.pem".
     */
    void initializeSSL(ORB orb, OCIParameters params, String[] args)
        throws Exception
    {
        FSSLImpl fssl = new com.dranetor.thirdparty.com.ooc.FSSL.rsa.FSSLImpl();
        Manager manager = FSSL.init(orb, args, fssl, params.getSystemProperties());
        String certDir = params.getCertDir();
        Certificate trusted = manager.create_certificate(FSSL.load_file(certDir + params.getTrustedCertificate()));
        // A client presents the trusted certificate alone.
        Certificate[] chain = new Certificate[] { trusted };
        // Clients hand a null key and pass phrase to create_context.
        byte[] key = null;
        byte[] passPhrase = null;
        // Only a process that accepts SSL connections has its own certificate and key.
        if (params.isSSLServer())
        {
            // Own certificate first, the trusted one after it.
            chain = new Certificate[] { manager.create_certificate(FSSL.load_file(certDir + params.getMyCertificate())), trusted };
            key = FSSL.load_file(certDir + params.getMyKey());
            passPhrase = FSSL.load_file_trim(certDir + params.getMyKeyPassphrase());
        }
        // a peer is trusted when its chain holds a certificate that the trusted certificate signed
        manager.set_context(manager.create_context(chain, key, passPhrase, new ERPTrustDeciderImpl(trusted), FSSL.get_RSA_ciphers()));
    }
}

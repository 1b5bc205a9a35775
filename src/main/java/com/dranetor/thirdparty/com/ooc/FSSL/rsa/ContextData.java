/*
 * Holds the SSLParams context for one FSSL context id and wraps plain sockets in SSL sockets that
 * use it. One constructor accepts only anonymous cipher suites; the other also installs a
 * certificate chain, an optional private key and the trust decider's certificates as CA
 * certificates. Protocol versions come from system properties: migration, then the FIPS mode flag.
 * ctx_ is shared state guarded by this object's monitor; destroy() clears it, after which connect
 * and accept throw NO_RESOURCES.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.rsa;

import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.Logger;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCertificate;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCipher;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadKey;
import com.dranetor.thirdparty.com.ooc.FSSL.TrustDecider;
import com.dranetor.thirdparty.com.ooc.OB.Assert;
import com.dranetor.thirdparty.org.omg.CORBA.NO_PERMISSION;
import com.dranetor.thirdparty.org.omg.CORBA.NO_RESOURCES;
import com.rsa.certj.cert.X509Certificate;
import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.ssl.CipherSuite;
import com.rsa.ssl.FIPS140Mode;
import com.rsa.ssl.SSLException;
import com.rsa.ssl.SSLParams;
import com.rsa.ssl.SSLSocket;

import java.io.IOException;
import java.net.Socket;

//
// This class is used to hold the FSSL context data (including cipher
// suites)
//

public final class ContextData
    implements com.dranetor.thirdparty.com.ooc.FSSL.ContextData
{
    public int
    id()
    {
	// Read without locking; id_ is only set in the constructors.
	return id_;
    }

    public Socket
    connect(Socket socket)
    {
	SSLSocket sslSocket = null;

	try {
	    SSLParams ctx;

	    synchronized(this) {
		// Take a local copy under the lock so a concurrent destroy() cannot clear ctx_ between the
		// null check and its use.
		ctx = ctx_;
	    }

	    // ctx_ is null after destroy() or after the certificate constructor failed.
	    if(ctx == null) {
		throw new NO_RESOURCES();
	    }

	    // The third argument is false here and true in accept; that flag is the only difference
	    // between the two methods.
	    sslSocket = new SSLSocket(socket, ctx, false);
	} catch(IOException ex) {
	    // Any I/O failure while wrapping the socket is reported as NO_PERMISSION.
	    throw new NO_PERMISSION();
	}

	return sslSocket;
    }

    public Socket
    accept(Socket socket)
    {
	SSLSocket sslSocket = null;

	try {
	    SSLParams ctx;

	    synchronized(this) {
		ctx = ctx_;
	    }

	    if(ctx == null) {
		throw new NO_RESOURCES();
	    }

	    sslSocket = new SSLSocket(socket, ctx, true);
	} catch(IOException ex) {
	    throw new NO_PERMISSION();
	}

	return sslSocket;
    }

    public synchronized Logger
    logger()
    {
	Assert._OB_assert(logger_ != null);
	return logger_;
    }

    public synchronized void
    destroy()
    {
	// After this, destroyed() returns true.
	ctx_ = null;
    }

    public synchronized boolean
    destroyed()
    {
	return ctx_ == null;
    }

    public ContextData(int id, int[] ciphers, Logger logger,
                       com.dranetor.thirdparty.com.ooc.FSSL.FSSLImpl fsslImpl)
	throws BadCipher
    {
	try {
	    id_ = id;
        // FIPS mode uses the VERSIONS list; otherwise OLD_VERSIONS, or MIGRATION when the
        // migration property is set.
        if(isFIPSMode())
        {
            ctx_ = new SSLParams(FIPS140Mode.FIPS140_SSL_MODE);
            ctx_.setVersions(VERSIONS);
        }
        else
        {
            ctx_ = new SSLParams(FIPS140Mode.NON_FIPS140_MODE);

            if(!isMigration())
            {
                ctx_.setVersions(OLD_VERSIONS);
            }
            else
            {
                ctx_.setVersions(MIGRATION);
            }
        }
	    logger_ = logger;
	    fsslImpl_ = fsslImpl;

	    //
	    // Convert the ciphers from a integer-based cipher to
	    // a com.rsa.ssl.CipherSuite (only anonymous ciphers are
	    // accepted here, since no certificate is supplied)
	    //
	    CipherSuite[] cipherList =
		new CipherSuite[ciphers.length];

	    for(int i = 0; i < ciphers.length; i++) {
		CipherSuite suite =
		    CipherUtil.cipherToCipherSuite(ciphers[i]);

		// Without a certificate, a single unknown or non-anonymous cipher rejects the whole list
		// with BadCipher; the error is logged only at trace level 1 or higher.
		if(suite == null || !CipherUtil.isAnonCipher(ciphers[i])) {
		    if(logger_.trace() >= 1) {
			logger_.error(CipherUtil.cipherToString(ciphers[i]) +
				      ": not available");
		    }
		    throw new BadCipher();
		}

		cipherList[i] = suite;
	    }

	    //
	    // Apply the cipher suites to the SSLParams object
	    //

	    ctx_.setCipherSuites(cipherList);
	} catch(BadCipher e) {
	    // BadCipher reaches the caller; any other exception is printed and swallowed, so
	    // construction still completes.
	    throw e;
	} catch(SSLException e) {
	    e.printStackTrace();
	} catch(Exception e) {
	    e.printStackTrace();
	}
    }

    public ContextData(int id,
		       Certificate[] chain,
		       byte[] privateKey,
		       byte[] passphrase,
		       TrustDecider decider,
		       int[] ciphers,
		       Logger logger,
		       FSSLImpl fsslImpl)
	throws BadCertificate,
	       BadKey,
	       BadCipher
    {
	try {
	    id_ = id;
	    logger_ = logger;
	    fsslImpl_ = fsslImpl;

	    //
	    // Create an SSL context
	    //
        boolean useAnonCiphers = false;

        if(isFIPSMode())
        {
            ctx_ = new SSLParams(FIPS140Mode.FIPS140_SSL_MODE);
            ctx_.setVersions(VERSIONS);
        }
        else
        {
            ctx_ = new SSLParams(FIPS140Mode.NON_FIPS140_MODE);

            if(!isMigration())
            {
                ctx_.setVersions(OLD_VERSIONS);
            }
            else
            {
                ctx_.setVersions(MIGRATION);
            }
        }

	    //
	    // Convert the ciphers from a integer-based cipher to
	    // a com.rsa.ssl.CipherSuite (and check that we can
	    // actually support the ciphers we're asked to)
	    //
	    CipherSuite[] cipherList =
		new CipherSuite[ciphers.length];

	    for(int i = 0; i < ciphers.length; i++) {
		CipherSuite suite =
		    CipherUtil.cipherToCipherSuite(ciphers[i]);

		// Unknown ciphers are rejected, but anonymous ones are allowed here alongside
		// certificate-based suites.
		if(suite == null) {
		    if(logger_.trace() >= 1) {
			logger_.error(CipherUtil.cipherToString(ciphers[i]) +
				      ": not available");
		    }
		    throw new BadCipher();
		}
        else if(CipherUtil.isAnonCipher(ciphers[i]))
        {
            useAnonCiphers = true;
        }

		cipherList[i] = suite;
	    }

	    //
	    // Apply the cipher suites to the SSLParams object
	    //
	    ctx_.setCipherSuites(cipherList);

        // Every chain element must be a Certificate_impl, or the cast throws and ctx_ ends up
        // null.
        X509Certificate[] xchain = new X509Certificate[chain.length];

        for(int i = 0; i < chain.length; i++)
        {
            xchain[i] = ((Certificate_impl)chain[i])._FSSL_getX509();
        }
        // With both key and passphrase, the key text is first converted; if that throws for any
        // reason, the raw key bytes and passphrase characters are passed instead. Without them,
        // the chain is set as CA certificates.
        if(privateKey != null && passphrase != null)
        {
            try
            {
                //Convert pkcs#10 to pkcs#8
                JSAFE_PrivateKey decryptedKey = KeyConverter.convertPKCS10ToPKCS8(new String(privateKey), passphrase, 0, passphrase.length);
                ctx_.addCertificateChainAndKey(xchain, decryptedKey);
            }
            catch (Exception ex)
            {
                logger.info(ex.getMessage());
                ctx_.addCertificateChainAndKey(xchain, privateKey, new String(passphrase).toCharArray());
            }
        }
        else
        {
            ctx_.setCACertificates(xchain);
        }

        //
        // building the trusted list
        //
        Certificate[] caCerts = decider.getCertificates();
        X509Certificate[] _509Certs = new X509Certificate[caCerts.length];

        for(int i = 0; i < caCerts.length; i++)
        {
            _509Certs[i] = ((Certificate_impl)caCerts[i])._FSSL_getX509();
        }
        ctx_.setCACertificates(_509Certs);
	} catch(BadCipher e) {
	    throw e;
	} catch(SSLException e) {
	    e.printStackTrace();
	    // Failure leaves ctx_ null so destroyed() reports true and connect/accept throw
	    // NO_RESOURCES instead of using a half-built context.
	    ctx_ = null;
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	    ctx_ = null;
	}
    }

    public com.dranetor.thirdparty.com.ooc.FSSL.FSSLImpl getFSSLImpl()
    {
	return fsslImpl_;
    }

    private
    boolean
    isFIPSMode()
    {
        // Migration always overrides FIPS.
        if(isMigration())
        {
            return false;
        }

        // FIPS is on by default; a set property enables it only when equal to "true" ignoring
        // case, so "TRUE" keeps it on while "yes" or "0" turns it off.
        boolean fips = true;

        String strFIPS = System.getProperty("ooc.fssl.fips.mode");

        if(strFIPS != null)
        {
            fips = strFIPS.equalsIgnoreCase("true");
        }

        return fips;
    }

    private
    boolean
    isMigration()
    {
        boolean bMigration = false;
        String strMigration = System.getProperty("businessobjects.migration");

        if(strMigration != null)
        {
            // Mere presence of the property enables migration, whatever its value, even an empty
            // string.
            bMigration = true;
        }

        return bMigration;
    }

    private SSLParams ctx_;
    private int id_;
    private Logger logger_;

    private static final int[] VERSIONS =
        new int[]{ 769 };
    private static final int[] OLD_VERSIONS =
        new int[]{ 769, 768 };
    private static final int[] MIGRATION =
        new int[]{ 768 };

    private com.dranetor.thirdparty.com.ooc.FSSL.FSSLImpl fsslImpl_;
}

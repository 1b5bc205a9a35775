/*
 * Reads SSL settings from a Properties object at construction and turns every missing value into
 * an empty string. It also makes sure the certificate directory ends in a separator.
 * initialContext then uses these settings to build an FSSL context on a given ORB. The
 * certificate, trusted-certificate, key and pass-phrase settings are file names resolved against
 * that directory. _sslMgr and _sslCtxtId hold nothing useful until initialContext has run.
 */
package com.dranetor.erps.elib;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.classloader.ClassLoaderHelper;
import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.FSSL;
import com.dranetor.thirdparty.com.ooc.FSSL.FSSLImpl;
import com.dranetor.thirdparty.com.ooc.FSSL.Manager;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

/**
 * This class takes the SSL properties and
 * uses them to initialize the SSL context.
 *
 */
public class ERPSSLConfiguration
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.erps.elib.ERPSSLConfiguration");

    private java.lang.String _protocol = "";
    private java.lang.String _certDir = "";
    private java.lang.String _cert = "";
    private java.lang.String _trustedCert = "";
    private java.lang.String _key = "";
    private java.lang.String _passPhrase = "";
    /**
     * True only when the protocol property is ssl or mixed, in any letter case; it stays false
     * otherwise, including when the property is absent.
     */
    private boolean          _isSSLEnabled = false;

    static final String FSSL_PROVIDER = "businessobjects.enterprise.FSSLProvider";
    /**
     * Set by initialContext, like _sslCtxtId, which stays -1 until then.
     */
    public Manager _sslMgr = null;
    public int _sslCtxtId = -1;
    
    public ERPSSLConfiguration(Properties props)
    {
        // initialize the protocol
        _protocol = props.getProperty("businessobjects.orb.oci.protocol");
        if ( _protocol == null ) {
            _protocol = "";
            _isSSLEnabled = false;
        }
        else if ( _protocol.equalsIgnoreCase("ssl") || _protocol.equalsIgnoreCase("mixed") ) {
            _isSSLEnabled = true;
        }
        
        // initialize the cert directory
        _certDir = props.getProperty("certDir");
        if ( _certDir == null )
            _certDir = "";
        // Appends the platform separator unless the directory already ends in either slash, so
        // file names can be concatenated straight onto it; "certs" becomes "certs/" on Unix, and
        // an absent certDir becomes just "/".
        if ( !_certDir.endsWith("/") && !_certDir.endsWith("\\") )
            _certDir = _certDir + File.separator;

        // initialize the cert
        _cert = props.getProperty("sslCert");
        if ( _cert == null )
            _cert = "";
        
        // initialize trusted cert
        _trustedCert = props.getProperty("trustedCert");
        if ( _trustedCert == null )
            _trustedCert = "";

        // initialize the key
        _key = props.getProperty("sslKey");
        if ( _key == null )
            _key = "";
        
        // initialize the pass phrase
        _passPhrase = props.getProperty("passphrase");
        if ( _passPhrase == null )
            _passPhrase = "";
    }

    public boolean isSSLEnabled()
    {
        return _isSSLEnabled;
    }
    
    public String getProtocol()
    {
        return _protocol;
    }

    public String getCertDir()
    {
        return _certDir;
    }

    public String getCert()
    {
        return _cert;
    }

    public String getTrustedCert()
    {
        return _trustedCert;
    }

    public String getKey()
    {
        return _key;
    }

    /**
     * The passphrase property names a file under the certificate directory, not the phrase itself.
     * The file's contents, as trimmed by FSSL.load_file_trim, are decoded as UTF-8.
     */
    public String getPassPhrase()
    {
        try {
            String filename = _passPhrase;
            byte[] passwordBytes = null;

            if (filename != null) {
                filename = _certDir + filename;
                try {
                    passwordBytes = FSSL.load_file_trim(filename);
                } catch (BAD_PARAM e) {
                    System.out.println(e.getMessage());
                    throw e;
                }
            }

            String password = passwordBytes != null ? new String(passwordBytes, "UTF-8") : "";
            return password;
        }
        catch (UnsupportedEncodingException e) {
            if ( LOG.isDebugEnabled() )
                LOG.debug("getPassPhrase, unsupported encoding utf-8", e);
        }

        return "";
    }
    

    public void initialContext( ORB _orb ) 
    	throws java.lang.Exception
    {
    	FSSLImpl fssl = null;
    	// The provider class comes from the businessobjects.enterprise.FSSLProvider system
    	// property and falls back to the RSA implementation. Any loading or instantiation failure,
    	// including a class that is not an FSSLImpl, propagates to the caller.
    	String provider = System.getProperty("businessobjects.enterprise.FSSLProvider", "com.dranetor.thirdparty.com.ooc.FSSL.rsa.FSSLImpl");
    	try {
    		Class clazz = ClassLoaderHelper.loadClass(provider);
    		fssl = (FSSLImpl) clazz.newInstance();
    	} 
    	catch (Exception e) { throw e; } 

    	// The manager must exist before any certificate or context can be created from it; it is
    	// given no arguments and the JVM system properties.
    	_sslMgr = FSSL.init(_orb, new String[0], fssl, System.getProperties());
    	
        String certDir = this.getCertDir();
        if ( !certDir.endsWith("/") && !certDir.endsWith("\\") )
            certDir = certDir + File.separator;
        
        Certificate cert = _sslMgr.create_certificate(FSSL.load_file(certDir + this.getCert()));
        Certificate caCert = _sslMgr.create_certificate(FSSL.load_file(certDir + this.getTrustedCert()));
        // The chain holds this side's certificate first and the trusted certificate second; the
        // trusted certificate is also passed to the ERPTrustDeciderImpl given to the context.
        Certificate[]certs = new Certificate[2];
        certs[0] = cert;
        certs[1] = caCert;
        _sslCtxtId = _sslMgr.create_context(certs,FSSL.load_file(certDir + this.getKey()),FSSL.string_to_PassPhrase(this.getPassPhrase()), new ERPTrustDeciderImpl(caCert), FSSL.get_RSA_ciphers());
        // Makes the newly created context the one the manager uses.
        _sslMgr.set_context(_sslCtxtId);
    }
}

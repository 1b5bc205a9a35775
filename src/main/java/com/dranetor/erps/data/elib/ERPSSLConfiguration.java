package com.dranetor.erps.data.elib;

import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.FSSL;
import com.dranetor.thirdparty.com.ooc.FSSL.FSSLImpl;
import com.dranetor.thirdparty.com.ooc.FSSL.Manager;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.io.File;
import java.util.Properties;

/**
 * SSL settings read from properties. Certificate, key and passphrase file names are resolved
 * relative to certDir.
 */
public class ERPSSLConfiguration
{

  /**
   * Reads the SSL configuration from the given properties, including the protocol (ssl, tcp, mixed)
   * @param prop
   */
  public ERPSSLConfiguration(Properties prop)
  {
    _protocol = prop.getProperty("businessobjects.orb.oci.protocol");
    // A missing protocol disables SSL. "ssl" or "mixed" in any case enables it, and any other
    // value, such as "tcp", leaves it off.
    if (_protocol == null)
    {
      _protocol = "";
      _isSSLEnabled = false;
    }
    else if (_protocol.equalsIgnoreCase("ssl") || _protocol.equalsIgnoreCase("mixed"))
    {
      _isSSLEnabled = true;
    }

    // After this block _certDir always ends with a separator. "/etc/certs" becomes "/etc/certs/",
    // and an empty value becomes just File.separator, e.g. "/" on Unix.
    _certDir = prop.getProperty("certDir");
    if (_certDir == null)
    {
      _certDir = "";
    }
    
    //append a file path separator if none is present at the end of the cert path
    if ( !_certDir.endsWith("/") && !_certDir.endsWith("\\"))
    {
      _certDir += File.separator;
    }

    _cert = prop.getProperty("sslCert");
    if (_cert == null)
    {
      _cert = "";
    }

    _trustedCert = prop.getProperty("trustedCert");
    if (_trustedCert == null)
    {
      _trustedCert = "";
    }

    _key = prop.getProperty("sslKey");
    if (_key == null)
    {
      _key = "";
    }

    // This property names a file under certDir, not the passphrase itself.
    _passPhrase = prop.getProperty("passphrase");
    if (_passPhrase == null)
    {
      _passPhrase = "";
    }

  }

  /**
   * @return true if SSL protocol is enabled
   */
  public boolean isSSLEnabled()
  {
    return _isSSLEnabled;
  }

  /**
   * Gets the SSL protocol - SSL, TCP, or Mixed.
   */
  public String getProtocol()
  {
    return _protocol;
  }

  /**
   * Gets the directory path to the certificates.
   */
  public String getCertDir()
  {
    return _certDir;
  }

  /**
   * Gets the name of SSL certificate.
   * @return certificate file name
   */
  public String getCert()
  {
    return _cert;
  }

  /**
   * Gets the name of Trusted Certificate.
   * @return trusted certificate file name
   */
  public String getTrustedCert()
  {
    return _trustedCert;
  }

  /**
   * Gets the name of Private Key.
   * @return private key file name
   */
  public String getKey()
  {
    return _key;
  }

  /**
   * Gets the pass phrase.
   * @return pass phrase
   * @throws BAD_PARAM if the passphrase file is unreadable
   */
  public String getPassPhrase()
  {
    byte[] passPhrase = null;
    // _passPhrase is never null after construction, so the file is always loaded, even when the
    // property is empty and the path is certDir alone.
    if (_passPhrase != null)
    {
      String path = _certDir + _passPhrase;
      try
      {
        passPhrase = FSSL.load_file_trim(path);
      }
      catch (BAD_PARAM e)
      {
        System.out.println(e.getMessage());
        throw e;
      }
    }
    // Decoded with the platform default charset.
    return passPhrase == null ? "" : new String(passPhrase);
  }

  /**
   * This method sets the fssl initial context with the user's SSL configuration parameters.
   * 
   */
  public void initialContext(ORB orb) throws Exception
  {
    String fsslProviderClassName = null;
    // The system property can replace the provider. The class must extend FSSLImpl and have a
    // public no-argument constructor.
    fsslProviderClassName = System.getProperty(FSSL_PROVIDER,
        "com.dranetor.thirdparty.com.ooc.FSSL.rsa.FSSLImpl");
    Class fsslProviderClass = null;
    ClassLoader ctxCls = null;
    try
    {
      // Tries the context class loader first. On any failure, including a null loader, it falls
      // back to Class.forName.
      ctxCls = Thread.currentThread().getContextClassLoader();
      fsslProviderClass = ctxCls.loadClass(fsslProviderClassName);
    }
    catch (Exception ex)
    {
      fsslProviderClass = Class.forName(fsslProviderClassName);
    }
    FSSLImpl fsslProvider = (FSSLImpl) fsslProviderClass.newInstance();

    // Sets _sslMgr. Until this method succeeds, _sslMgr is null and _sslCtxtId stays -1.
    _sslMgr = FSSL.init(orb, new String[0], fsslProvider, System.getProperties());
    String systemDir = getCertDir();
    if (!systemDir.endsWith("/") && !systemDir.endsWith("\\"))
    {
      systemDir += File.separator;
    }
    Certificate myCert = _sslMgr.create_certificate(FSSL.load_file(systemDir + getCert()));
    Certificate trustedCert = _sslMgr.create_certificate(FSSL.load_file(systemDir
        + getTrustedCert()));
    // Own certificate first, then the trusted CA certificate.
    Certificate caCertArray[] = new Certificate[2];
    caCertArray[0] = myCert;
    caCertArray[1] = trustedCert;
    _sslCtxtId = _sslMgr.create_context(caCertArray, FSSL.load_file(systemDir
        + getKey()), FSSL.string_to_PassPhrase(getPassPhrase()),
        new ERPTrustDeciderImpl(trustedCert), FSSL.get_RSA_ciphers());
    
    // Makes this context the active one for the manager.
    _sslMgr.set_context(_sslCtxtId);
  }

  // The SSL protocol.
  private String _protocol = "";

  // The path the SSL system directory.
  private String _certDir = "";

  // The name of the SSL certificate.
  private String _cert = "";

  // The name of the second SSL certificate (for the signing CA).
  private String _trustedCert = "";

  // The name of the RSA private key.
  private String _key = "";

  // The pass phrase.
  private String _passPhrase = "";

  // Whether or not we are using SSL instead of TCP connections.
  private boolean _isSSLEnabled = false;

  static final String FSSL_PROVIDER = "businessobjects.enterprise.FSSLProvider";

  // The SSL manager.
  public Manager _sslMgr = null;

  // The SSL context.
  public int _sslCtxtId = -1;

}

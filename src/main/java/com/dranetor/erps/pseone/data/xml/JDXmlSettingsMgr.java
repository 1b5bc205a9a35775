package com.dranetor.erps.pseone.data.xml;

import com.dranetor.erps.data.elib.ERPLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class manages the application settings specified in the server configuration (INI)
 * file - i.e., crpseonexmlserver.ini. The default settings are used if application
 * settings are not specified.
 */
class JDXmlSettingsMgr {
    /**
     * Gets the log file name.
     */
    public String m_LogFile = null;

    /**
     * Gets the log mode.
     */
    public int m_LogMode = -1;

    /**
     * Gets the server type.
     */
    public String m_SrvKind = null;

    /**
     * Gets the listening port number of the IOR server.
     */
    public int m_IORPort = -1;

    /**
     * Gets the JDE host name.
     */
    public String m_JDEHost = "";

    /**
     * Gets the JDE port number.
     */
    public int m_JDEPort = 0;

    /**
     * Specifies the key for log file in the INI file.
     */
    protected static final String LOG_FILE_KEY = "Log_File";

    /**
     * Specifies the key for log mode in the INI file.
     */
    protected static final String LOG_MODE_KEY = "Log_Mode";

    /**
     * Gets the key for server type in the INI file.
     */
    protected static final String SRV_KIND_KEY = "Server_Type";

    /**
     * Gets the key for listening port number in the INI file.
     */
    protected static final String IOR_PORT_KEY = "IOR_Port";

    /**
     * Specifies the key for JD Edwards Server port number in the INI file.
     */
    protected static final String JDE_PORT_KEY = "PeopleSoft_Server_Port";

    /**
     * Specifies the key for JD Edwards server host name in the INI file.
     */
    protected static final String JDE_HOST_KEY = "PeopleSoft_Server_Host";

    //
    // Keys of certificate-related system properties
    //
    /**
     * Gets the CORBA JD SSO FSSL protocol keyname, for use with security properties.
     */
    protected static final String JD_SSO_FSSL_PROTOCOL_CFGKEY = "businessobjects.orb.oci.protocol";

    /**
     * Gets the JD SSO FSSL <tt>certDir</tt> keyname, for use with security properties.
     */
    protected static final String JD_SSO_FSSL_CERTDIR_CFGKEY = "certDir";

    /**
     * Gets the JD SSO FSSL <tt>sslCert</tt> keyname, for use with security
     * properties.
     */
    protected static final String JD_SSO_FSSL_SSLCERT_CFGKEY = "sslCert";

    /**
     * Gets the JD SSO FSSL <tt>trustedCert</tt> keyname, for use with security
     * properties.
     */
    protected static final String JD_SSO_FSSL_TRUSTEDCERT_CFGKEY = "trustedCert";

    /**
     * Gets the JD SSO FSSL <tt>sslKey</tt> keyname, for use with security properties.
     */
    protected static final String JD_SSO_FSSL_SSLKEY_CFGKEY = "sslKey";

    /**
     * Gets the JD SSO FSSL <tt>passphrase</tt> keyname, for use with security
     * properties.
     */
    protected static final String JD_SSO_FSSL_PASSPHRASE_CFGKEY = "passphrase";

    /**
     * Specifies the default server type.
     */
    protected static final String DEF_SRV_KIND = "JDXmlServer";

    /**
     * Specifies the default listening port number of the IOR server.
     */
    protected static final int DEF_IOR_PORT = 8668;

    /**
     * Class constructor.
     */
    public JDXmlSettingsMgr() {
        super();
    }

    /**
     * Closes the log before garbage collection.
     * 
     * @exception Throwable exception thrown by the super class
     */
    protected void finalize() throws Throwable {
        // Closing the log here runs only if the collector finalizes this object, which is not
        // guaranteed.
        try {
            ERPLogger.closeLog();
        } finally {
            super.finalize();
        }
    }

    /**
     * Reads the server configuration (INI) file and initializes the class for required
     * parameters that are found in the file. Additional properties in the INI file are
     * ignored. The server type and IOR port are set to the default values if there are
     * no valid entries in the INI file.
     * 
     * @param xmlfileName the file name of the server configuration (i.e.,
     *            crpseonexmlserver.ini)
     */
    public void parseServerConfig(String xmlfileName) throws JDXmlException {
        // A null or empty file name is rejected with status 101 before any file access.
        if ((xmlfileName == null) || (xmlfileName.length() <= 0)) {
            JDXmlException exception = new JDXmlException((short) 101,
                    "Unable to start the server as no configuration file is specified.",
                    null);
            throw exception;
        }

        logger.info("Configuration file: " + xmlfileName);
        try {
            Properties props = new Properties();

            FileInputStream fis = null;
            try {
                fis = new FileInputStream(xmlfileName);
                // The file is read as UTF-8 line by line instead of with Properties.load, so no
                // escaping or comment syntax applies.
                BufferedReader ris = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

                String propEntry = null;
                int equalCharIndex = -1;
                do {
                    equalCharIndex = -1;
                    propEntry = ris.readLine();
                    if (propEntry == null) {
                        break;
                    }

                    // Filter the entry and store the name/value pair in the properties.
                    if ((equalCharIndex = propEntry.indexOf("=")) >= 0) {
                        props.put(propEntry.substring(0, equalCharIndex), propEntry
                                .substring(equalCharIndex + 1));
                        // This message is logged once for every stored line, not once per file.
                        logger.info("Loaded the configuration file");
                    }
                } while (true);

                // Reset variables as long as there are valid parameters in the server
                // configuration (INI) file.
                propEntry = null;
                propEntry = props.getProperty(LOG_FILE_KEY);
                if ((propEntry != null) && (propEntry.length() > 0)) {
                    m_LogFile = propEntry;
                }

                propEntry = null;
                // A non-numeric log mode throws NumberFormatException, which is reported as status
                // 101.
                propEntry = props.getProperty(LOG_MODE_KEY);
                if ((propEntry != null) && (propEntry.length() > 0)) {
                    m_LogMode = new Integer(propEntry).intValue();
                }

                // Logging is opened only for a positive mode; the default of -1 leaves it off.
                if (m_LogMode > 0) {
                    ERPLogger.setMode(m_LogMode);
                    ERPLogger.openLog(m_LogFile);
                }

                propEntry = null;
                propEntry = props.getProperty(SRV_KIND_KEY);
                if ((propEntry != null) && (propEntry.length() > 0)) {
                    m_SrvKind = propEntry;
                }

                // Initialize the server type if no configuration is available.
                if ((m_SrvKind == null) || (m_SrvKind.length() <= 0)) {
                    m_SrvKind = DEF_SRV_KIND;
                }

                propEntry = null;
                propEntry = props.getProperty(IOR_PORT_KEY);
                if ((propEntry != null) && (propEntry.length() > 0)) {
                    m_IORPort = new Integer(propEntry).intValue();
                }

                // Initialize the port if no value is found in the configuration file.
                if (m_IORPort < 0) {
                    m_IORPort = DEF_IOR_PORT;
                }

                propEntry = null;
                propEntry = props.getProperty(JDE_HOST_KEY);
                // An empty host stays "", which request objects read as no configured host, so the
                // host and port sent by the client are used.
                if ((propEntry != null) && (propEntry.length() > 0)) {
                    m_JDEHost = propEntry;
                }

                propEntry = null;
                propEntry = props.getProperty(JDE_PORT_KEY);
                if ((propEntry != null) && (propEntry.length() > 0)) {
                    m_JDEPort = new Integer(propEntry).intValue();
                }

                // The certificate settings are read from JVM system properties, not from the INI
                // file, and are only logged here.
                Properties sysProps = System.getProperties();
                logger.info("Log file   : " + m_LogFile);
                logger.info("Log mode   : " + m_LogMode);
                logger.info("Server type: " + m_SrvKind);
                logger.info("IOR port   : " + m_IORPort);
                logger.info("JDE host   : " + m_JDEHost);
                logger.info("JDE port   : " + m_JDEPort);
                logger.info("Protocol   : " + sysProps.getProperty(JD_SSO_FSSL_PROTOCOL_CFGKEY));
                logger.info("CertDir    : " + sysProps.getProperty(JD_SSO_FSSL_CERTDIR_CFGKEY));
                logger.info("SSLCert    : " + sysProps.getProperty(JD_SSO_FSSL_SSLCERT_CFGKEY));
                logger.info("TrustedCert: " + sysProps.getProperty(JD_SSO_FSSL_TRUSTEDCERT_CFGKEY));
                logger.info("SSLKey     : " + sysProps.getProperty(JD_SSO_FSSL_SSLKEY_CFGKEY));
                // The passphrase itself is not logged.
                logger.info("Passphrase : "
                        + (sysProps.getProperty(JD_SSO_FSSL_PASSPHRASE_CFGKEY) == null ? null : "********"));
                logger.info("Working dir: " + System.getProperty("user.dir"));
            } catch (NumberFormatException ex) {
                logger.error("Number format exception caught. " + ex.getLocalizedMessage());
                ex.printStackTrace();

                JDXmlException exception = new JDXmlException((short) 101,
                        "Unable to start the server as an invalid numeric entry is found while reading the configuration file.",
                        ex.getLocalizedMessage());
                throw exception;
            } finally {
                // The stream is closed on every path, including when a numeric value fails to
                // parse.
                if (fis != null) {
                    fis.close();
                }
            }
        } catch (IOException ex) {
            logger.error("IO exception caught. " + ex.getLocalizedMessage());
            ex.printStackTrace();

            JDXmlException exception = new JDXmlException((short) 101,
                "Unable to start server as an I/O error was encountered while reading the server configuration file.",
                ex.getLocalizedMessage());
            throw exception;
        } catch (Exception ex) {
            logger.error("Exception caught. " + ex.getLocalizedMessage());
            ex.printStackTrace();

            JDXmlException exception = new JDXmlException((short) 101,
                "Unable to start server as an error was encountered while reading the server configuration file.",
                ex.getLocalizedMessage());
            throw exception;
        }
    }

    private static Logger logger = Logger.getLogger(ERPLogger.class);
}

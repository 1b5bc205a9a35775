package com.dranetor.enterprise.ocaframework;

import com.dranetor.celib.commandline.ArgsWriter;

import java.io.File;
import java.util.Properties;

/**
 * Holds SSL parameters
*/
class OCIParameters
{

	//allow easy access to system properties
	private Properties m_props;

	//which protocol does the client and server use
	private  boolean    m_bSSLServer = false;
	private  boolean    m_bSSLClient = false;
	/**
	 * Stays true when no protocol property is set, so by default only IIOP client and server are
	 * enabled.
	 */
	private  boolean    m_bUseIIOP = true;

	//directory holding the certificate and key files, ending with a separator
	private String      m_certDir;

	//filenames
	private String m_trustedCertificate;
	private String m_myCertificate;
	private String m_myKey;
	private String m_myKeyPassphrase;
	private boolean m_bFIPSExist = false;

	/**
	 * Reads the protocol and SSL settings from the given properties and sets up the ooc.* properties.
	 * @param i_props	Properties to read and update
	 * @throws OCAFrameworkException if required SSL arguments are missing
	 */
	public OCIParameters(Properties i_props)  throws OCAFrameworkException
	{

		this.m_props = i_props;

		//parse the given protocol
		String sProtocol =  getValue("businessobjects.orb.oci.protocol",null);
		if(sProtocol != null)
		{
			// "mixed" turns on SSL client, SSL server and IIOP together; "ssl" turns on SSL only;
			// any other value leaves both SSL flags off and IIOP on.
			boolean bMixed = sProtocol.equalsIgnoreCase("mixed");
			// Client and server SSL are always set together here, so the two flags never differ
			// after parsing.
			m_bSSLClient = m_bSSLServer = (sProtocol.equalsIgnoreCase("ssl")) || bMixed;
			m_bUseIIOP = (!m_bSSLClient && !m_bSSLServer) || bMixed;
		}

		// FIRST, parse required SSL options
		if (isSSLClient() || isSSLServer())
		{


			// The certDir
			m_certDir = getValue("certDir","");
			// Guarantees the separator ending so a filename can be appended directly; an empty
			// certDir stays empty, meaning no directory prefix.
			if (m_certDir.length() > 0 && !m_certDir.endsWith(File.separator))
			{
				m_certDir += File.separator;
			}

			//these required values may be missing. Track them so we can throw one exception
			StringBuffer missingArgument = new StringBuffer();

			// Needed by both SSL client and server, so it is checked before the server-only
			// values.
			m_trustedCertificate    = getValue("trustedCert",null);
			if (m_trustedCertificate == null)
			{
				missingArgument.append("trustedCert");
			}

			// The own certificate, key and passphrase are required only when accepting SSL
			// connections.
			if (isSSLServer())
			{
				m_myCertificate      = getValue("sslCert",null);
				if (m_myCertificate == null)
				{
					// Comma only between names, e.g. missing trustedCert and sslKey gives
					// "trustedCert,sslKey".
					if (missingArgument.length() != 0)
					{
						missingArgument.append(',');
					}
					missingArgument.append("sslCert");
				}
				m_myKey         = getValue("sslKey",null);
				if (m_myKey == null)
				{
					if (missingArgument.length() != 0)
					{
						missingArgument.append(',');
					}
					missingArgument.append("sslKey");
				}
				m_myKeyPassphrase = getValue("passphrase",null);
				if (m_myKeyPassphrase == null)
				{
					if (missingArgument.length() != 0)
					{
						missingArgument.append(',');
					}
					missingArgument.append("passphrase");
				}
			}

			//if anything is missing, throw for all.
			if (missingArgument.length() != 0)
			{
				// Thrown after every check so one exception lists all missing values; the ooc.*
				// properties are left untouched in that case.
				throw new OCAFrameworkException.SSLMissingArgument(missingArgument.toString());
			}

			// FIPS Mode. This uses only the flag.
			String dummy = getValue("fips",null);
			// Presence alone enables FIPS; any value, even an empty one, counts.
			if (dummy != null)
			{
				m_bFIPSExist = true;
			}

		}

		// Set up the ooc.* properties we want to control
		setOCIInitOptions(isIIOPClient(), isIIOPServer(), "ooc.orb.init_iiop");
		// Always written, so each init key ends up as "both", "client", "server" or "none"
		// whatever the protocol.
		setOCIInitOptions(isSSLClient(), isSSLServer(), "ooc.fssl.init_oci");
		// The bundled ORB takes the OCI transports of its client and server side from yoko.oci.*;
		// "fssliop" is its IIOP transport over the FSSL context that SSLConfig sets up.
		if (isSSLClient())
		{
			m_props.setProperty("yoko.oci.client", "fssliop");
		}
		if (isSSLServer())
		{
			m_props.setProperty("yoko.oci.server", "fssliop");
		}

		// True only for "mixed", since IIOP and SSL are both on only then.
		if (isIIOPClient() && (isSSLClient() || isSSLServer()))
		{
			// In mixed mode (IIOP client together with SSL) the "ssl" protocol policy is not added.
			 m_props.setProperty("ooc.fssl.add_protocol_policy","false");

		}


		// We need to set the OIC SSL Property params (should basically be the same as those for IIOP)
		if (isSSLClient() || isSSLServer()) {

			String sValue;
			// In SSL mode the values in ooc.iiop.* are copied to ooc.fssl.*:
			//     ooc.iiop.numeric -> ooc.fssl.numeric
			//     ooc.iiop.port -> ooc.fssl.port
			//     ooc.iiop.bind -> ooc.fssl.bind
			//     ooc.iiop.bindipv6 -> ooc.fssl.bindipv6
			//     ooc.iiop.host -> ooc.fssl.host

			// We may need to translate the System property ooc.iiop.numeric
			// to ooc.fssl.numeric if it is set.
			sValue = m_props.getProperty("ooc.iiop.numeric");
			// Only keys that are set are copied; an existing ooc.fssl.* value is kept when the
			// IIOP one is absent.
			if (sValue != null) {
				m_props.setProperty("ooc.fssl.numeric", sValue);
			}

			// We have to translate the System property ooc.iiop.port to
			// ooc.fssl.port if it is set.
			sValue = m_props.getProperty("ooc.iiop.port");
			if (sValue != null) {
				m_props.setProperty("ooc.fssl.port", sValue);
			}

			// We have to translate the System property ooc.iiop.bind to
			// ooc.fssl.bind if it is set.
			sValue = m_props.getProperty("ooc.iiop.bind");
			if (sValue != null) {
				m_props.setProperty("ooc.fssl.bind", sValue);
			}

			// We have to translate the System property ooc.iiop.bindipv6 to
			// ooc.fssl.bindipv6 if it is set.
			sValue = m_props.getProperty("ooc.iiop.bindipv6");
			if (sValue != null) {
				m_props.setProperty("ooc.fssl.bindipv6", sValue);
			}

			// We have to translate the System property ooc.iiop.host to
			// ooc.fssl.host if it is set.
			sValue = m_props.getProperty("ooc.iiop.host");
			if (sValue != null) {
				m_props.setProperty("ooc.fssl.host", sValue);
			}
		}
	}

	private String getValue(String key, String i_defaultValue)
	{

		// Values are trimmed, so a whitespace-only value becomes an empty string, not the default.
		String value = m_props.getProperty(key);
		if(value != null)
		{
			value = value.trim();
		}
		else
		{
			value = i_defaultValue;
		}
		return value;
	}

	private void setOCIInitOptions(boolean i_clientEnabled, boolean i_serverEnabled, String i_key){
		if (i_clientEnabled && i_serverEnabled)
		{
			m_props.setProperty(i_key,"both");
		}
		else if (i_clientEnabled)
		{
			m_props.setProperty(i_key,"client");
		}
		else if (i_serverEnabled)
		{
			m_props.setProperty(i_key,"server");
		}
		else
		{
			m_props.setProperty(i_key,"none");
		}
	}

	/**
	 * Use to update system properties via keys
	 * @return  The system properties.
	 */
	public Properties getSystemProperties()
	{
		// Returns the same object passed to the constructor, which the constructor has already
		// updated.
		return m_props;
	}

	/**
	 * Allow the server to accept SSL connections
	 */
	boolean isSSLServer()
	{
		return m_bSSLServer;
	}

	/**
	 * Allow the server to accept IIOP connections.
	 */
	boolean isIIOPServer()
	{
		// The same flag drives both IIOP client and server, so they are always enabled or disabled
		// together.
		return m_bUseIIOP;
	}

	/**
	 * Allow clients to make SSL connections
	 */
	boolean isSSLClient()
	{
		return m_bSSLClient;
	}

	/**
	 * Allow clients to make IIOP connections
	 */
	boolean isIIOPClient()
	{
		return m_bUseIIOP;
	}

	/**
	 * Directory containing certificates/keys (for SSL only)
	 */
	public String getCertDir()
	{
		return m_certDir;
	}

	/**
	 * own certificate filename (for SSL only)
	 */
	public String getMyCertificate()
	{
		return m_myCertificate;
	}

	/**
	 * own key filename (for SSL Only)
	 */
	public String getMyKey()
	{
		return m_myKey;
	}

	/**
	 * password that unlocks the key (for SSL Only)
	 */
	public String getMyKeyPassphrase()
	{
		return m_myKeyPassphrase;
	}

	/**
	 * trusted certificate filename (for SSL only)
	 */
	public String getTrustedCertificate()
	{
		return m_trustedCertificate;
	}

	/**
	 * Is the "fips" option set?
	 * @return true if the "fips" property is present.
	 */
	public boolean getFIPSExist()
	{
		return m_bFIPSExist;
	}

	/**
	 * Accessible to clients for command line connectivity
	 * @return the SSL options as a command line
	 */
	public String getCommandLineOptions()
	{
		ArgsWriter argsw =new ArgsWriter();

		if(isSSLClient() || isSSLServer())
		{
			argsw.setArg("protocol","ssl");
			// Values are null when not configured, e.g. certificate names are unset for a
			// client-only setup; what ArgsWriter does with null is up to it.
			argsw.setArg("ssl_certdir",m_certDir);
			argsw.setArg("ssl_trustedcertificate",m_trustedCertificate);
			if(isSSLServer())
			{
				argsw.setArg("ssl_mycertificate",m_myCertificate);
				argsw.setArg("ssl_mykey",m_myKey);
				argsw.setArg("ssl_mykey_passphrase",m_myKeyPassphrase);
			}
			if (m_bFIPSExist)
			{
				// Written with an empty value; the option's presence is what matters, matching how
				// it is read.
				argsw.setArg("fips","");
			}
		}
		return argsw.getCommandLine();
	}

}

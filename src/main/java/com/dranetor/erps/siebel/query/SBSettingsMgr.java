/*
 * Reads a server properties file into public fields that other code reads after parseServerConfig
 * returns. Each recognised key overwrites its field only when it is present and non-empty,
 * negative numbers fall back to defaults, and ERPLogger is switched on as soon as a positive log
 * mode is read. A missing file name, missing host or user, unreadable file or non-numeric number
 * ends in an SBQryException with status 110. Absent keys leave earlier values in place, so a
 * second call only updates what the new file supplies.
 */
package com.dranetor.erps.siebel.query;

import com.dranetor.erps.data.elib.ERPLogger;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

class SBSettingsMgr
{
	/**
	 * The logger is named after the ERPLogger class, which is looked up by name once through
	 * loadClass and cached in erpLoggerClass.
	 */
	private static Logger logger = Logger.getLogger(SBSettingsMgr.erpLoggerClass == null ? erpLoggerClass = loadClass("com.dranetor.erps.data.elib.ERPLogger") : SBSettingsMgr.erpLoggerClass); 
	
	/**
	 * Closes the ERPLogger log when this object is collected, pairing with the openLog call in
	 * parseServerConfig; super.finalize still runs if closing throws.
	 */
	protected void finalize() throws Throwable
	{
		try
		{
			ERPLogger.closeLog();
		} 
		finally 
		{
            super.finalize();
        }
	}

	public void parseServerConfig(String paramServerConfig)
		throws SBQryException
	{
		// Null and empty names are rejected before any file access.
		if ( paramServerConfig == null || paramServerConfig.length() <= 0 )
		{
			throw new SBQryException
				((short) 110, "Unable to start the server as no configuration file is specified.", null);
		} // if

		logger.info( "Configuration file: " + paramServerConfig );

		try {
			Properties prop = new Properties();
			// Declared outside the inner try so the finally block can close the stream even when
			// load or parsing fails.
			FileInputStream fis = null;

			try {
				fis = new FileInputStream(paramServerConfig);
				prop.load(fis);
				logger.info( "Loaded the configuration file" );

				// Get Log file
				String strProp = null;
				
				strProp = prop.getProperty(LOG_FILE_KEY);
				if ( strProp != null && strProp.length() > 0 )
				{
					m_LogFile = strProp;
				} // if
				
				// Get Log mode
				strProp = null;
				
				strProp = prop.getProperty(LOG_MODE_KEY);
				if ( strProp != null && strProp.length() > 0 )
				{
					// A value such as "2" gives mode 2, while text like "debug" throws
					// NumberFormatException, which is caught below.
					m_LogMode = new Integer(strProp).intValue();
				} // if
				
				// If m_LogMode > 0, then need to setup the ERPLOGGER
				// to get some debug information.
				//
				if ( m_LogMode > 0 )
				{
					// Logging is set up here, before the remaining keys are read, so later steps
					// run with the log already open; if Log_File was absent, openLog receives
					// whatever m_LogFile held, which is null on a fresh object.
					ERPLogger.setMode ( m_LogMode );
					ERPLogger.openLog ( m_LogFile );
				} // if 

				// Get the Server Kind
				strProp = null;
				
				strProp = prop.getProperty(SRV_KIND_KEY);
				if ( strProp != null && strProp.length() > 0 )
				{
					m_SrvKind = strProp;
				} // if
				
				// Applied after the lookup so that a missing or empty Server_Type falls back to
				// DEF_SRV_KIND.
				if ( m_SrvKind == null || m_SrvKind.length() <= 0 )
				{
					m_SrvKind = DEF_SRV_KIND;
				} // if

				// Get the IOR port
				strProp = null;
				
				strProp = prop.getProperty(IOR_PORT_KEY);
				if ( strProp != null && strProp.length() > 0 )
				{
					// may throw NumberFormatException
					m_IORPort = new Integer(strProp).intValue();
				} // if
				
				// Covers both an absent key, which leaves the initial -1, and an explicit negative
				// value; for example IOR_Port=-3 becomes 8447, while 0 is kept.
				if ( m_IORPort < 0 )
				{
					m_IORPort = DEF_IOR_PORT;
				} // if

				// Get Server Host
				strProp = null;
				strProp = prop.getProperty(SRV_HOST_KEY);
				if ( strProp != null && strProp.length() > 0 )
				{
					m_SrvHost = strProp;
				} // if

				// Get the server language
				strProp = null;
				strProp = prop.getProperty(SRV_LANG_KEY);
				if ( strProp != null && strProp.length() > 0 )
				{
					m_SrvLang = strProp;
				} // if

				// Get the user name
				strProp = null;
				strProp = prop.getProperty(USER_NAM_KEY);
				if ( strProp != null && strProp.length() > 0 )
				{
					m_UserNam = strProp;
				} // if

				// Get the password
				strProp = null;
				strProp = prop.getProperty(USER_PWD_KEY);
				if ( strProp != null && strProp.length() >= 0 )
				{
					m_UserPwd = strProp;
				} // if

				// Get the number of retries
				strProp = null;
				strProp = prop.getProperty(NUM_RETRY_KEY);
				if ( strProp != null && strProp.length() > 0 )
				{
					m_NumRetry = new Integer(strProp).intValue();
				} // if

				// Retry_Attempts_Server=-1 becomes DEF_NUM_RETRY (5) and 0 is kept; an absent key
				// leaves the current value, which is 5 on a fresh object.
				if ( m_NumRetry < 0 )
				{
					m_NumRetry = DEF_NUM_RETRY;
				} // if                

                
				// The following information collectively make up the mandatory
				// information. If this information does not exist, throw an exception.
				//
				if ( m_SrvHost == null || m_SrvHost.length() <= 0 ||
					 m_UserNam == null || m_UserNam.length() <= 0 ||
					 m_UserPwd == null || m_UserPwd.length() < 0 )
				{
					throw 
					  new SBQryException ((short) 110,
						"Unable to start server as connection info to the Siebel server is missing from the configuration file.",
						null);
				} // if				

				// Display the values
				logger.info("Log_File              : " + m_LogFile);
				logger.info("Log_Mode              : " + m_LogMode);
				logger.info("Server_Type           : " + m_SrvKind);
				logger.info("IOR_Port              : " + m_IORPort);
				logger.info("Siebel_Server_Host    : " + m_SrvHost);
				logger.info("Siebel_Server_Language: " + m_SrvLang);

				if (m_UserNam != null)
					logger.info("Siebel_User_ID        : " + m_UserNam);

				// m_UserPwd is not among the logged values.
				logger.info("Retry_Attempts_Server :" + m_NumRetry);
			} 
			catch(NumberFormatException nfe)
			{
				// A non-numeric Log_Mode, IOR_Port or Retry_Attempts_Server ends here, and the
				// parser's message is passed as the exception detail.
				logger.error( "Number format exception caught. " + nfe.getLocalizedMessage() );
				nfe.printStackTrace();
				throw 
				new SBQryException((short) 110, 
				  "Unable to start the server as an invalid numeric entry is found while reading the configuration file.", 
				  nfe.getLocalizedMessage());
			} 
			finally 
			{
				// Runs after both success and failure; a failure while closing surfaces as an
				// IOException handled by the outer catch.
				if (fis != null)
				    fis.close();
			}
		}
		catch (IOException e) 
		{
			logger.error( "IO exception caught. " + e.getLocalizedMessage() );
			e.printStackTrace();
			throw new SBQryException((short) 110, 
				"Unable to start server as an I/O error was encountered while reading the server configuration file.", 
				e.getLocalizedMessage());		
		}
		catch (Exception e)
		{
			// Wraps other exceptions escaping the inner block into a status-110 SBQryException.
			logger.error( "Exception caught. " + e.getLocalizedMessage() );
			e.printStackTrace();
			throw new SBQryException((short) 110, 
			  "Unable to start server as an error was encountered while reading the server configuration file.", 
			  e.getLocalizedMessage());		
		}
	} // parseServerConfig();

	//
	// Member Variables
	//
	public String      m_LogFile           = null ;
	/**
	 * -1 means not set; only values above 0 turn on ERPLogger.
	 */
	public int         m_LogMode           = -1   ;
	public String      m_SrvKind           = null ;
	/**
	 * -1 means not set and is replaced by DEF_IOR_PORT during parsing.
	 */
	public int         m_IORPort           = -1;
	public int		   m_NumRetry          = 5;
	public int		   m_POAPortFr         = 0;
	public int		   m_POAPortTo         = 0;

	public String      m_SrvHost = null;
	public String      m_SrvLang = null ;
	public String 	  m_UserNam = null ;
	public String 	  m_UserPwd = null ;

	//
	// Attribute names as per the properties file
	//
	protected static final String VALUE_SEPARATOR = "-";
	/**
	 * Key names looked up in the properties file; the lookups are case-sensitive.
	 */
	protected static final String LOG_FILE_KEY = "Log_File" ;
	protected static final String LOG_MODE_KEY = "Log_Mode" ;
	protected static final String SRV_KIND_KEY = "Server_Type";
	protected static final String IOR_PORT_KEY = "IOR_Port";
	protected static final String SRV_HOST_KEY = "Siebel_Server_Host";
	protected static final String SRV_LANG_KEY = "Siebel_Server_Language" ;
	protected static final String USER_NAM_KEY = "Siebel_User_ID";
	protected static final String USER_PWD_KEY = "Siebel_User_Password";
	protected static final String NUM_RETRY_KEY = "Retry_Attempts_Server";

	// Default Values
	protected static final String   DEF_SRV_KIND = "SBQueryServer";
	protected static final int      DEF_IOR_PORT = 8447;
	protected static final int      DEF_NUM_RETRY = 5;

/**
 * Holds the Class found by loadClass and stays null until the logger field is first initialised.
 */
static Class erpLoggerClass;

/**
 * Resolves a class by name, turning ClassNotFoundException into a NoClassDefFoundError that keeps
 * the original exception as its cause.
 */
static Class loadClass(String s)
{
    try{
		try{
			return Class.forName(s);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError().initCause(e);
		}
	}catch(Throwable ex){throw rethrow(ex);}
}

/**
 * An unchecked generic cast lets any Throwable, checked or not, be thrown without a throws clause;
 * the declared return type lets callers write throw rethrow(ex).
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable ex)	throws T{
	throw (T)ex;
}

}; // end of class SBSettingsMgr

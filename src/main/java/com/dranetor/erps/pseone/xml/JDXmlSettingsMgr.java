package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.elib.ERPLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Parses and refines the input settings of this server.
 * 
 * Internal settings are also saved in this class.
 **/
class JDXmlSettingsMgr
{
  // Members
  
  /** The error log file name */
  public String m_LogFile = null;
  /** The error log mode */
  public int m_LogMode = -1;
  /** The server kind */
  public String m_SrvKind = null;
  /** The IOR publishing service's port */
  public int m_IORPort = -1;
  
  /** The JDE host name */
  public String m_JDEHost = "";
  /** The JDE port */
  public int m_JDEPort = 0;
  
  // Constants
  
  /** The key to look for the error log file */
  protected static final String LOG_FILE_KEY = "Log_File";
  /** The key to look for the log file mode */
  protected static final String LOG_MODE_KEY = "Log_Mode";
  /** The key to look for the server type */
  protected static final String SRV_KIND_KEY = "Server_Type";
  /** The key to look for the IOR port */
  protected static final String IOR_PORT_KEY = "IOR_Port";
  /** The key to look for the JDE port */
  protected static final String JDE_PORT_KEY = "PeopleSoft_Server_Port";
  /** The key to look for the JDE host */
  protected static final String JDE_HOST_KEY = "PeopleSoft_Server_Host";
  
  /** The default server kind */
  protected static final String DEF_SRV_KIND = "JDXmlServer";
  /** The default IOR port */
  protected static final int DEF_IOR_PORT = 8668;
  
  // Operations
  
  /**
   * Destructor. Clean up, if any.
   **/
  protected void finalize()
  {
    // Closes the shared ERPLogger log when this object is finalized, which also affects any other
    // user of the logger.
    ERPLogger.closeLog();
  }
  
  /**
   * Parse the server's configuration input file.
   * 
   * @param fileName			the configuration file to parse
   *
   * @exception JDXmlException			if an error occurs
   **/
  public void parseServerConfig(String fileName) throws JDXmlException
  {
    // Check pre-conditions
    
    if (fileName == null || fileName.length() <= 0)
    {
      JDXmlException newEx = new JDXmlException((short)0x65,
          "Unable to start the server as no configuration file is specified.",
          null);
      throw newEx;
    }
    ERPLogger.logInfo("Configuration file: " + fileName);
    
    // Parse the server's configuration file
    
    try {
      Properties prop = new Properties();
      FileInputStream strm = null;
      try {
        strm = new FileInputStream(fileName);
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(strm, "UTF-8"));
        
        String s = null;
        // Lines are split at the first '=' only, so values may contain '='. Keys and values are
        // not trimmed, so "IOR_Port = 9000" would not match IOR_Port. Lines without '=' are
        // skipped, and a later duplicate key replaces an earlier one.
        while ((s = reader.readLine()) != null)
        {
          String key = null;
          String val = null;
          int idx = -1;
          if ((idx = s.indexOf("=")) >= 0)
          {
            key = s.substring(0, idx);
            val = s.substring(idx + 1);
            prop.put(key, val);
            ERPLogger.logInfo("Loaded the configuration file");
          }
        }
        
        String val = null;
        val = prop.getProperty(LOG_FILE_KEY);
        if (val != null && val.length() > 0) m_LogFile = val;
        
        val = null;
        val = prop.getProperty(LOG_MODE_KEY);
        // A mode of 0 or less leaves file logging off. A positive mode opens m_LogFile, which may
        // still be null if Log_File is absent.
        if (val != null && val.length() > 0) m_LogMode = (Integer.valueOf(val)).intValue();
        if (m_LogMode > 0)
        {
          ERPLogger.setMode(m_LogMode);
          ERPLogger.openLog(m_LogFile);
        }
        
        val = null;
        val = prop.getProperty(SRV_KIND_KEY);
        if (val != null && val.length() > 0) m_SrvKind = val;
        if (m_SrvKind == null || m_SrvKind.length() <= 0)
        {
          m_SrvKind = DEF_SRV_KIND;
        }
        
        val = null;
        val = prop.getProperty(IOR_PORT_KEY);
        // Any negative IOR port, including the -1 default when the key is missing, becomes 8668.
        if (val != null && val.length() > 0) m_IORPort = (Integer.valueOf(val)).intValue();
        if (m_IORPort < 0)
        {
          m_IORPort = DEF_IOR_PORT;
        }
        
        val = null;
        val = prop.getProperty(JDE_HOST_KEY);
        if (val != null && val.length() > 0) m_JDEHost = val;

        val = null;
        val = prop.getProperty(JDE_PORT_KEY);
        // A non-numeric port value raises NumberFormatException and is reported as status 0x65.
        if (val != null && val.length() > 0) m_JDEPort = (Integer.valueOf(val)).intValue();
        
        System.getProperties ();
        
        ERPLogger.logInfo("Log file   : " + m_LogFile);
        ERPLogger.logInfo("Log mode   : " + m_LogMode);
        ERPLogger.logInfo("Server type: " + m_SrvKind);
        ERPLogger.logInfo("IOR port   : " + m_IORPort);
        ERPLogger.logInfo("JDE host   : " + m_JDEHost);
        ERPLogger.logInfo("JDE port   : " + m_JDEPort);
        ERPLogger.logInfo("Working dir: " + System.getProperty("user.dir"));
      }
      catch (NumberFormatException ex) {
        ERPLogger.logError(
            "Number format exception caught. " + ex.getLocalizedMessage());
        ex.printStackTrace();
        JDXmlException newEx = new JDXmlException(
            (short)0x65,
            "Unable to start the server as an invalid numeric entry is found while reading the configuration file.",
            ex.getLocalizedMessage());
        throw newEx;
      }
      finally {
        // The stream is closed on every path, including a number format failure.
        if (strm != null) strm.close();
      }
    }
    catch (IOException ex) {
      ERPLogger.logError("IO exception caught. " + ex.getLocalizedMessage());
      ex.printStackTrace();
      JDXmlException newEx = new JDXmlException(
          (short)0x65,
          "Unable to start server as an I/O error was encountered while reading the server configuration file.",
          ex.getLocalizedMessage());
      throw newEx;
    }
    catch (Exception ex) {
      ERPLogger.logError("Exception caught. " + ex.getLocalizedMessage());
      ex.printStackTrace();
      JDXmlException newEx = new JDXmlException(
          (short)0x65,
          "Unable to start server as an error was encountered while reading the server configuration file.",
          ex.getLocalizedMessage());
      throw newEx;
    }
  }
}

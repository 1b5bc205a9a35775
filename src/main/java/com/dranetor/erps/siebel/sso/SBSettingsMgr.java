/*
 * Reads a server configuration file of key=value lines into public fields, then uses the log
 * settings to set up ERPLogger before the other values are applied. parseServerConfig collects
 * every line into a Properties table and reads each setting from it. Settings that are missing or
 * negative fall back to the DEF_ constants, and missing or invalid input is reported as an
 * SBSignOnException with status 110. Callers read the m_ fields only after parseServerConfig
 * returns normally.
 */
package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Settings manager.
 * Holds the settings read from the server configuration file.
 */
class SBSettingsMgr
{
    /**
     * Logging related customized settings information with safe defaults.
     */
    public String m_LogFile = null;
    /**
     * -1 means no mode was given; setMode is then skipped and the logger keeps its current mode.
     */
    public int    m_LogMode = -1;
    
    /**
     * Server type, pool size and IOR port settings, with defaults.
     */
    public String m_SrvKind = null;
    /**
     * -1 marks the value as unset, so the negative check below replaces it with DEF_POOL_SIZE.
     */
    public int    m_PoolSize = -1;
    public int    m_IORPort = -1;
    
    /**
     * Connection information for the Siebel server.
     */
    public int    m_NumRetry = 5;
    /**
     * These stay null unless the file gives a non-empty value.
     */
    public String m_SrvHost = null;
    public String m_SrvLang = null;
    public String m_UserNam = null;
    public String m_UserPwd = null;
    
    /**
     * Finalization. Clean up the log file link.
     */
    @Override
    protected void finalize()
    {
        // Runs only when the garbage collector finalizes this object, and closes the log opened by
        // parseServerConfig.
        ERPLogger.closeLog();
    }
    
    /**
     * Method to parse the configuration file.
     * @param fileName the configuration file name.
     */
    public void parseServerConfig(String fileName) throws SBSignOnException
    {
        //Validate the file.
        if(fileName==null || fileName.length()<=0)
        {
            // Every configuration failure in this method uses status 110; only the message tells
            // the causes apart.
            SBSignOnException zw = new SBSignOnException((short) 110,
                                                         "Unable to start server as no configuration file is specified.",
                                                         null);
            throw zw;
        }
        // This is logged before openLog below, so it goes to the logger as it was before this
        // file's log settings apply.
        ERPLogger.logInfo("Reading the configuration file " + fileName + " to setup the sign-on server...");
        //Start processing the file.
        try
        {
            //Open the file for reading.
            Properties prop = new Properties();
            // Starts as null so that the finally block closes the stream only if it was opened.
            FileInputStream input = null;
            try
            {
                // A missing or unreadable file throws an IOException here, which the outer catch
                // turns into status 110.
                input = new FileInputStream(fileName);
                //Read the file line by line.
                BufferedReader reader = new BufferedReader
                                        (new InputStreamReader
                                        (input,"UTF-8"));
                // Loops until readLine returns null at end of file.
                while(1!=0)
                {
                    String key = null;
                    String val = null;
                    String line = reader.readLine();
                    if(line==null)
                    {
                        break;
                    }
                    //Split on the first equals sign.
                    int idx=-1;
                    // Only the first '=' splits the line, so "a=b=c" gives key "a" and value
                    // "b=c". Lines with no '=' are skipped. Nothing is trimmed, so "Log_Mode = 3"
                    // stores the key "Log_Mode " and never matches.
                    if((idx=line.indexOf("="))>=0)
                    {
                        key = line.substring(0,idx);
                        val = line.substring(idx+1);
                        // If a key appears more than once, the later line replaces the earlier
                        // value.
                        prop.put(key,val);
                    }
                }
                
                //Apply the parsed settings.
                String propVal = null;                

                //Log settings.
                propVal=null;
                propVal = prop.getProperty(LOG_FILE_KEY);
                // An empty value counts as absent, so the field keeps its initial value.
                if(propVal!=null&&propVal.length()>0)
                {
                    m_LogFile=propVal;
                }
                
                propVal=null;
                propVal = prop.getProperty(LOG_MODE_KEY);
                if(propVal!=null&&propVal.length()>0)
                {
                    // A value that is not an integer, such as "3 " with a trailing space, throws
                    // NumberFormatException, which is reported below as status 110.
                    m_LogMode=(new Integer(propVal)).intValue();
                }
                //Setting up the logger.
                if(m_LogMode>=0)
                {
                    ERPLogger.setMode(m_LogMode);
                }
                // The logger is opened before the remaining settings are read, so an error in a
                // later setting is raised after the log is already open.
                ERPLogger.openLog(m_LogFile);
                
                //Server type and others.
                propVal=null;
                propVal = prop.getProperty(SRV_KIND_KEY);
                if(propVal!=null&&propVal.length()>0)
                {
                    m_SrvKind=propVal;
                }
                // The server type falls back to DEF_SRV_KIND when the key is absent or empty.
                if(m_SrvKind==null||m_SrvKind.length()<=0)
                {
                    m_SrvKind=DEF_SRV_KIND;
                }
                
                propVal=null;
                propVal = prop.getProperty(POOL_SIZE_KEY);
                if(propVal!=null&&propVal.length()>0)
                {
                    m_PoolSize=(new Integer(propVal)).intValue();
                }
                // Any negative value, whether given or the -1 initial value, becomes 10. For
                // example, "-3" gives 10, while "0" stays 0.
                if(m_PoolSize<0)
                {
                    m_PoolSize=DEF_POOL_SIZE;
                }
                
                propVal=null;
                propVal = prop.getProperty(IOR_PORT_KEY);
                if(propVal!=null&&propVal.length()>0)
                {
                    m_IORPort=(new Integer(propVal)).intValue();
                }
                // As with the pool size, a missing or negative port becomes DEF_IOR_PORT, 8448.
                if(m_IORPort<0)
                {
                    m_IORPort=DEF_IOR_PORT;
                }

                //Setup credentials.
                propVal=null;
                propVal = prop.getProperty(SRV_HOST_KEY);
                if(propVal!=null&&propVal.length()>0)
                {
                    m_SrvHost=propVal;
                }
                //Optional language.
                propVal=null;
                // The language is optional and stays null if it is not given.
                propVal = prop.getProperty(SRV_LANG_KEY);
                if(propVal!=null&&propVal.length()>0)
                {
                    m_SrvLang=propVal;
                }

                propVal=null;
                propVal = prop.getProperty(USER_NAM_KEY);
                if(propVal!=null&&propVal.length()>0)
                {
                    m_UserNam=propVal;
                }
                
                propVal=null;
                propVal = prop.getProperty(USER_PWD_KEY);
                if(propVal!=null&&propVal.length()>=0)
                {
                    m_UserPwd=propVal;
                }
                
                propVal=null;
                propVal = prop.getProperty(NUM_RETRY_KEY);
                if(propVal!=null&&propVal.length()>0)
                {
                    m_NumRetry=(new Integer(propVal)).intValue();
                }
                // The field starts at 5, so an absent key keeps 5, and a negative value such as
                // "-1" is also reset to DEF_NUM_RETRY.
                if(m_NumRetry<0)
                {
                    m_NumRetry=DEF_NUM_RETRY;
                }
                
                //User and host/pswd are mandatory.
                if( !(m_SrvHost!=null&&m_SrvHost.length()>0)||
                    !(m_UserNam!=null&&m_UserNam.length()>0)||
                    !(m_UserPwd!=null&&m_UserPwd.length()>=0))
                {
                    // Raised when the host or user ID is missing or empty.
                    SBSignOnException zw = new SBSignOnException((short) 110,
                                                                 "Unable to start server as connection info to the Siebel server is missing from the configuration file.",
                                                                 null);
                    throw zw;
                }
                
                //Log the effective settings; the password is left out.
                ERPLogger.logInfo("Log_File              : " + m_LogFile);
                ERPLogger.logInfo("Log_Mode              : " + m_LogMode);
                ERPLogger.logInfo("Server_Type           : " + m_SrvKind);
                ERPLogger.logInfo("Connection_Pool_Size  : " + m_PoolSize);
                ERPLogger.logInfo("IOR_Port              : " + m_IORPort);
                ERPLogger.logInfo("Siebel_Server_Host    : " + m_SrvHost);
                ERPLogger.logInfo("Siebel_Server_Language: " + m_SrvLang);
                ERPLogger.logInfo("Siebel_User_ID        : " + m_UserNam);
                ERPLogger.logInfo("Retry_Attempts_Server : " + m_NumRetry);
                
                // Returns with all fields set; the finally block still closes the stream.
                return;
            }
            catch(java.lang.NumberFormatException ex)
            {
                // Covers a bad value for any of the four numeric keys. The parse error's text
                // becomes the parent message.
                SBSignOnException newEx = new SBSignOnException((short) 110,
                                                                "Unable to start server as an invalid numeric entry is found while reading the configuration file.",
                                                                ex.getLocalizedMessage());
                throw newEx;
            }
            finally
            {
                if(input!=null)
                {
                    // close may itself throw an IOException, which the outer catch reports.
                    input.close();
                }
            }
        }
        catch(IOException ex)
        {
            // Catches failures from opening, reading or closing the file.
            SBSignOnException newEx = new SBSignOnException((short) 110,
                                                            "Unable to start server as an I/O error was encountered while reading the server configuration file.", 
                                                            ex.getLocalizedMessage());
            throw newEx;
        }
    }
    
    /**
     * Keys must match the text before '=' exactly, including case, because Properties lookups are
     * case-sensitive.
     */
    protected static final String LOG_FILE_KEY = "Log_File";
    protected static final String LOG_MODE_KEY = "Log_Mode";
    protected static final String SRV_KIND_KEY = "Server_Type";
    protected static final String POOL_SIZE_KEY= "Connection_Pool_Size";
    protected static final String IOR_PORT_KEY = "IOR_Port";
    protected static final String SRV_HOST_KEY = "Siebel_Server_Host";
    protected static final String SRV_LANG_KEY = "Siebel_Server_Language";
    protected static final String USER_NAM_KEY = "Siebel_User_ID";
    protected static final String USER_PWD_KEY = "Siebel_User_Password";
    protected static final String NUM_RETRY_KEY= "Retry_Attempts_Server";
    
    /**
     * Defaults are used only when a value is absent or, for the integers, negative.
     */
    protected static final String DEF_SRV_KIND = "SBSignOnServer";
    protected static final int    DEF_POOL_SIZE= 10;
    protected static final int    DEF_IOR_PORT = 8448;
    protected static final int    DEF_NUM_RETRY= 5;
}

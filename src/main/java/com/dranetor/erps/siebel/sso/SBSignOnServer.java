package com.dranetor.erps.siebel.sso;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * The main server.
 */
class SBSignOnServer
{
    /**
     * Constructor.
     */
    public SBSignOnServer()
    {
    }

    /**
     * Accessor to the IOR.
     */
    public String getIOR()
    {
        return( m_IOR==null ? "" : m_IOR);
    }
    
    /**
     * Method to just completely destroy everything.
     */
    public void killServer()
    {
        //Check and kill remaining listeners.
        if(m_IORListener!=null)
        {
            // This stops the listeners without waiting for them to finish, unlike stopServer. It
            // is safe to call on a partly started server.
            m_IORListener.stop();
            m_IORListener = null;
        }
        if(m_ORBListener!=null)
        {
            m_ORBListener.stop();
            m_ORBListener = null;
        }
        //Release the handles.
        m_SettingsMgr = null;
        m_IOR = null;
        //Close off everything.
        if(m_SSOObj!=null)
        {
            m_SSOObj.freeObj();
            m_SSOObj = null;
        }
    }
    
    /**
     * Method to start the server.
     */
    public void startServer(String[] cmdArgs, String cfgPath, boolean runIOR)
               throws SBSignOnException
    {
        //Refuse to start if a previous instance is still around.
        if(    m_SettingsMgr!=null || m_SSOObj!=null
            || m_ORBListener!=null || m_IORListener!=null
            || m_IOR!=null)
        {
            // Any leftover field blocks a restart. A failed start clears them all through
            // killServer, but a failed stopServer does not.
            SBSignOnException newEx = new SBSignOnException((short) 102,
                                                            "Error encountered while starting server. It is either already running, or not properly shutdown.",
                                                            null);
            throw newEx;
        }
        try
        {
            //Setup the configuration manager.
            m_SettingsMgr = new SBSettingsMgr();
            m_SettingsMgr.parseServerConfig(cfgPath);
            //Basic initalization.
            m_SSOObj = new SBSignOnObj();
            m_SSOObj.initObj(m_SettingsMgr.m_PoolSize,
                             m_SettingsMgr.m_SrvHost,
                             m_SettingsMgr.m_SrvLang,
                             m_SettingsMgr.m_UserNam,
                             m_SettingsMgr.m_UserPwd,
                             m_SettingsMgr.m_NumRetry);
            //Listen to ORB: Start the ORB first.
            m_ORBListener = new SBORBListener(m_SSOObj,cmdArgs);
            // The ORB is started before anything else, because the IOR only exists once it is
            // running.
            m_ORBListener.start();
            //Obtain the IOR.
            m_IOR = m_ORBListener.getIOR();
            //Serve the IOR only if requested.
            if(runIOR)
            {
                m_IORListener = new SBIORListener(m_SettingsMgr.m_SrvKind,
                                                  m_IOR,
                                                  m_SettingsMgr.m_IORPort);
                m_IORListener.start();
            }
        }
        catch(SBSignOnException ex)
        {
            killServer();
            throw ex;
        }
        catch(java.lang.Throwable ex)
        {
            // Any other failure is also cleaned up and becomes status 102 with the throwable's
            // message.
            killServer();
            SBSignOnException zw = new SBSignOnException((short) 102,
                                                         ex.getLocalizedMessage(),
                                                         ex.getMessage());
            throw zw;
        }
    }
    
    /**
     * Method to release and disconnect - very controlled manner.
     */
    public void stopServer()
               throws SBSignOnException
    {
        //Check and kill remaining listeners.
        if(m_IORListener!=null)
        {
            // All listeners are signalled to stop before either one is joined, so they shut down
            // in parallel.
            m_IORListener.stop();
        }
        if(m_ORBListener!=null)
        {
            m_ORBListener.stop();
        }
        //Release the handles.
        m_SettingsMgr = null;
        m_IOR = null;
        //Close off everything.
        if(m_SSOObj!=null)
        {
            m_SSOObj.freeObj();
            m_SSOObj = null;
        }
        //Wait for the listeners to finish.
        try
        {
            if(m_IORListener!=null)
            {
                // If join throws, the finally block still clears both handles, so the server can
                // be started again.
                m_IORListener.join();
            }
            if(m_ORBListener!=null)
            {
                m_ORBListener.join();
            }
        }
        catch(SBSignOnException ex)
        {
            throw ex;
        }
        finally
        {
            //Just nullify the handles.
            m_IORListener = null;
            m_ORBListener = null;
        }
    }
    
    /**
     * Method to write out the IOR string to a file.
     */
    protected static void writeIOR(String filePath, String theIOR)
                          throws SBSignOnException
    {
        try
        {
            //Getting a file handle.
            PrintStream printer = new PrintStream(new FileOutputStream(filePath));
            //Print the IOR out.
            printer.print(theIOR);
            printer.flush();
            printer.close();
        }
        catch(IOException ex)
        {
            SBSignOnException newEx = new SBSignOnException((short) 104,
                                                            "Error encountered while serializing the IOR string to file.",
                                                            ex.getLocalizedMessage());
            throw newEx;
        }
    }
    
    /**
     * Members.
     */
    protected SBSettingsMgr m_SettingsMgr = null;
    protected SBSignOnObj   m_SSOObj = null;
    protected SBORBListener m_ORBListener = null;
    protected SBIORListener m_IORListener = null;
    protected String m_IOR = null;
}

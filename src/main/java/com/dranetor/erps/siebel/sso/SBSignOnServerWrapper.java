package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;

/**
 * Wrapper that reports the server start and stop results as status codes.
 */
class SBSignOnServerWrapper
{
    public SBSignOnServerWrapper()
    {
        m_Server = new SBSignOnServer();
    }
    
    public String getIOR()
    {
        return(m_Server.getIOR());
    }
    
    public void killServer()
    {
        m_Server.killServer();
    }
    
    public short startServer(String ORBPath, String cfgPath, boolean runIOR)
    {
        //Establish everything.
        short res = 100;
        String[] cmdArgs = null;
        //Command line ORB initialize arguments.
        if(ORBPath!=null&&ORBPath.length()>0)
        {
            //Setup the command line parameters for the ORB.
            cmdArgs = new String[2];
            // Only -ORBconfig is forwarded to the ORB. Other ORB options cannot be passed through
            // this wrapper.
            cmdArgs[0] = "-ORBconfig";
            cmdArgs[1] = ORBPath;
        }
        else
        {
            cmdArgs = new String[0];
        }
        //Start the server.
        try
        {
            m_Server.startServer(cmdArgs,cfgPath,runIOR);
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while starting the sign-on server.");
            ex.logException();
            res = ex.m_Status;
        }
        return (res);
    }

    public short stopServer()
    {
        //Establish everything.
        short res = 100;
        //Stop the server.
        try
        {
            m_Server.stopServer();
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while shutting down the sign-on server.");
            ex.logException();
            res=ex.m_Status;
        }
        return(res);
    }
    
    /**
     * The single instance of the server.
     */
    protected SBSignOnServer m_Server = null;
}

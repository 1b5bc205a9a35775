/*
 * Adapts SBQueryServer to callers that expect status codes instead of exceptions: startServer and
 * stopServer log any SBQryException and return its status, or 100 on success. startServer also
 * turns an optional ORB config file name into ORB arguments.
 */
package com.dranetor.erps.siebel.query;

import com.dranetor.erps.data.elib.ERPLogger;

import org.apache.log4j.Logger;

/*
 *  Wrapper class to instantiate server on the fly
 */

class SBQueryServerWrapper
{
  public SBQueryServerWrapper()
  {
    logger.info("server wrapper constructor invoked ...");
    m_Server = new SBQueryServer();
  }

  /**
   * Method to return the IOR for the server
   */
  
  public String getIOR()
  {
    return m_Server.getIOR();
  }

  /**
   * Method to kill the sever
   */
  
  public void killServer()
  {
    m_Server.killServer();
  }

  /**
   * Method to start the server
   */
  
  public short startServer(String p_ORBINIFile, String p_SrvINIFile, boolean p_StartIOR)
  {
    final short SIEBEL_SUCCESS = 100;

    short result = SIEBEL_SUCCESS;
    SBQryException excObj = null;

    String targs2[]=null;
    // A null or empty name yields no arguments; otherwise -ORBconfig and the file name are passed,
    // and the ORB listener appends its port option after them.
    if (p_ORBINIFile != null && p_ORBINIFile.length()>0)
    {
        targs2 = new String[2];
        targs2[0] = "-ORBconfig";
        targs2[1] = p_ORBINIFile;
    }
    else
    {
        targs2 = new String [0];  
    }
    
    try
    { 
      m_Server.startServer(targs2, p_SrvINIFile, p_StartIOR);
    }
    catch (SBQryException e) 
    {
      logger.error("Error encountered while starting the sign-on server.");
      e.logException();
      // The failed start has already been rolled back by killServer, so the wrapper can be started
      // again.
      result = e.m_Status;
    }
    return result;
  }

  /**
   * Method to stop the server
   */
  
  public short stopServer()
  {
    final short SIEBEL_SUCCESS = 100;

    short result = SIEBEL_SUCCESS;

    try
    { 
      m_Server.stopServer();
    }
    catch (SBQryException e) 
    {
      logger.error("Error encountered while shutting down the sign-on server.");
      e.logException();
      // A failure here comes from joining a listener thread; for the ORB listener that status is
      // 104.
      result = e.m_Status;
    }

    return result;
  }

  protected SBQueryServer m_Server;

  private static Logger logger = Logger.getLogger(ERPLogger.class);
}

/*
 * Coordinates the query server's lifecycle. startServer loads settings from an INI file, starts an
 * SBQueryORBListener, waits for its IOR and optionally starts an SBQueryIORListener that is given
 * that IOR. stopServer deactivates registered session servants, stops both listeners before
 * joining either, and clears the state, while killServer stops listeners without joining. The
 * instance fields double as the running flag, since startServer refuses to run while any of them
 * is set. Session servants are tracked in a static list shared by every instance.
 */
package com.dranetor.erps.siebel.query;

import com.dranetor.erps.data.elib.ERPLogger;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import org.apache.log4j.Logger;

/*
 * Class that deals with the server management workflow
 */

class SBQueryServer 
{
  public SBQueryServer()
  {
    ;
  }

  /*
   * Method to register a user session servant
   */
  
  public static void RegServant(Servant p_Sess)
  {
    // Duplicate registrations are ignored, so each servant appears once and is deactivated once in
    // clearServants.
    if (!m_Sessions.contains(p_Sess)) 
    {
      m_Sessions.add(p_Sess);
    }
  }

  /*
   * Method to remove a servant from the session list
   */
  
  public static void removeServant(Servant p_Sess)
  {
    if (m_Sessions.contains(p_Sess)) 
    {
      m_Sessions.remove(p_Sess);
    }
  }
  
  /*
   * Method to deregister user session objects in the ORB
   */
  
  private void clearServants() 
  {
    try 
    {
      if (!m_Sessions.isEmpty())
      {
        logger.info("Number of sessions to be cleared: " + m_Sessions.size());
        // Failures are logged per servant and the loop continues; the list is emptied afterwards
        // even if some deactivations failed.
        for (int i = 0; i < m_Sessions.size(); i++)
        {
          Servant sess = (Servant) m_Sessions.elementAt(i);
          try 
          {
            POA poa = sess._default_POA();
            // Each servant is deactivated through its own default POA, using the id that POA holds
            // for it.
            poa.deactivate_object(poa.servant_to_id(sess));
            poa = null;
            sess = null;
          } 
          catch(Exception e) 
          {
            logger.info("Error occured when release session");
            SBQryException ex=new SBQryException((short) 106,
                                        "Error encountered while deregistering a session object from the ORB.",
                                        e.getLocalizedMessage());
            ex.logException();
          }
        }
        m_Sessions.removeAllElements();
        logger.info("Cleared all sessions");
      }
      else
      {
        logger.info("No sessions to be cleared");
      }
    }
    catch (Exception e)
    {
      logger.error("An exception was caught while clearing sessions. " + e.getLocalizedMessage());
      e.printStackTrace();
    }
  }
  
  /*
   * Method to return the IOR for the server
   */
  
  public String getIOR()
  {
    return (m_IOR == null ? "" : m_IOR);
  }
  
  /*
   * Method to kill the server
   */
  
  public void killServer()
  {
    // Stops listeners without joining their threads, then clears every field so the running check
    // in startServer passes again; also used to roll back a failed start.
    if (m_IORListener != null)
    {
      m_IORListener.stop();
      m_IORListener = null;
    }
    if (m_ORBListener != null)
    {
      m_ORBListener.stop();
      m_ORBListener = null;
    }
    m_SettingsMgr = null;
    m_IOR         = null;
  }
  
  /*
   * Method to start the server
   */
  
  public void startServer(String p_CmdArgs[], String p_INIFile, boolean p_StartIOR) throws SBQryException
  {
    // Any leftover field blocks a new start with status 102.
    if ((m_SettingsMgr != null) || (m_ORBListener != null) || (m_IORListener != null) || (m_IOR != null))
    {
      throw new SBQryException((short) 102, 
                               "Error encountered while starting server. It is either already running, or not properly shutdown.", 
                               null);
    }
    
    try 
    {    
      // Load the server settings
      m_SettingsMgr = new SBSettingsMgr();
      m_SettingsMgr.parseServerConfig(p_INIFile);
      
      logger.info("Starting Query Server - creating ORB listener thread");
      m_ORBListener = new SBQueryORBListener(p_CmdArgs, m_SettingsMgr.m_POAPortFr, m_SettingsMgr.m_POAPortTo,
                          m_SettingsMgr.m_SrvHost, m_SettingsMgr.m_UserNam, m_SettingsMgr.m_UserPwd, m_SettingsMgr.m_SrvLang);
      logger.info("Starting Query Server - starting ORB listener thread");
      m_ORBListener.start();   
      logger.info("Starting Query Server - started ORB listener thread");
      // Blocks for up to about 25 seconds; if the ORB thread has not published an IOR by then,
      // m_IOR is the empty string and that is what the IOR listener receives.
      m_IOR = m_ORBListener.getIOR();

      if (p_StartIOR)
      {
        logger.info("Starting Query Server - creating IOR listener thread");
        m_IORListener = new SBQueryIORListener(m_SettingsMgr.m_SrvKind, m_IOR, m_SettingsMgr.m_IORPort);
        logger.info("Starting Query Server - starting IOR listener thread");
        m_IORListener.start();
        logger.info("Started Query Server - starting IOR listener thread");
      }
    }
    catch (SBQryException e)
    {
      logger.error("Error encountered while starting Query Server. " + e.getLocalizedMessage());
      // Rolls back partial start-up so a retry is not refused by the running check.
      killServer();
      throw e;
    }
    catch (Exception e)
    {
      logger.error("Error encountered while starting Query Server. " + e.getLocalizedMessage());
      killServer();
      throw new SBQryException((short) 104, 
                               "Error encountered while while starting Query Server.", 
                               e.getLocalizedMessage());
    }
    logger.info("Started Query Server");
  }
  
  /*
   * Method to stop the server
   */
  
  public void stopServer() throws SBQryException
  {
    logger.info("Stopping Query Server - clearing unreleased objects");
    // Servants are deactivated while the ORB is still running, before the listeners are stopped.
    clearServants();
    logger.info("Stopping Query Server - stopping IOR and ORB listener threads");
    // Both listeners are asked to stop before either is joined, so their shutdowns overlap instead
    // of running one after another.
    if (m_IORListener != null)
    {
        m_IORListener.stop();
    }
    if (m_ORBListener != null)
    {
        m_ORBListener.stop();
    }
    logger.info("Stopping Query Server - joining IOR and ORB listener threads");
    try 
    {
      if (m_IORListener != null)
      {
          m_IORListener.join();
      }
      if (m_ORBListener != null)
      {
          m_ORBListener.join();
      }
    }
    catch (SBQryException e)
    {
      logger.error("Error encountered while stopping Query Server and joining IOR and ORB listener threads");
      throw e;
    }
    finally
    {
      // Listener fields are cleared even when a join throws, but m_IOR and m_SettingsMgr then stay
      // set, so startServer refuses until killServer runs.
      m_IORListener = null;
      m_ORBListener = null;
      logger.info("Stopping Query Server - released IOR and ORB listener threads");
    }
    logger.info("Stopping Query Server - releasing local objects");
    m_IOR = null;
    logger.info("Stopped Query Server");
    m_SettingsMgr = null;
  }

  /*
   * Method to write the specified IOR to file
   */
  
  protected static void writeIOR(String p_IORFile, String p_IOR) throws SBQryException
  {
    try 
    {
      // The file is created or overwritten; an IOException here comes from opening it, since
      // PrintStream records write errors instead of throwing.
      PrintStream ps = new PrintStream(new FileOutputStream(p_IORFile));
      ps.print(p_IOR);
      ps.flush();
      ps.close();
      ps = null;
    }  
    catch (IOException e)
    {
      throw new SBQryException((short) 104, 
                               "Error encountered while serializing the IOR string to file.", 
                               e.getLocalizedMessage());
    }    
  }

  protected SBSettingsMgr m_SettingsMgr = null;
  
  protected SBQueryORBListener m_ORBListener = null;
  protected SBQueryIORListener m_IORListener = null;
  protected String         m_IOR          = null;

  /**
   * Static, so sessions registered through any instance are cleared by whichever instance calls
   * stopServer.
   */
  private static Vector m_Sessions = new Vector();
  private static Logger logger = Logger.getLogger(ERPLogger.class);
}

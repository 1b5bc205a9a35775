package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.elib.ERPLogger;

/**
 * Wrapper class for the Query Server.
 **/
class JDXmlServerWrapper
{

  protected JDXmlServer m_Server = new JDXmlServer();

  /**
   * Create an object of this class.
   **/
  public JDXmlServerWrapper()
  {
  }

  /**
   * Get and return the JDE IOR string.
   *
   * @return The IOR string.
   **/
  public String getIOR()
  {
    return m_Server.getIOR();
  }

  /**
   * Kill and close down the server.
   **/
  public void killServer()
  {
    // Kill the server

    m_Server.killServer();
  }

  /**
   * Start the server.
   *
   * @param ORBPath    The path to the ORB configuration file, if any.
   * @param cfgPath    The path to the configuration file
   * @param runIOR     Flag to indicate if an IOR publication service
   * is to be created
   *
   * @return A status code indicating the success or failure of the operation.
   **/
  public short startServer(String ORBPath, String cfgPath, boolean runIOR)
  {
    // 100 means success; on failure it is replaced by the status carried by the exception.
    short res = 100;

    // Start the orb
    String[] cmdArgs = null;
    // An ORB configuration path is passed to the ORB as "-ORBconfig <path>"; otherwise the ORB
    // gets an empty argument list rather than null.
    if (ORBPath != null  &&  ORBPath.length() > 0)
    {
      cmdArgs = new String[2];
      cmdArgs[0] = "-ORBconfig";
      cmdArgs[1] = ORBPath;
    }
    else
    {
      cmdArgs = new String[0];
    }
    try {
      m_Server.startServer(cmdArgs, cfgPath, runIOR);
    }
    catch (JDXmlException ex) {
      ERPLogger.logError(
          "Error encountered while starting the XML request server for JD Edwards EnterpriseOne.");
      ex.logException();
      res = ex.m_Status;
    }
    return res;
  }

  /**
   * Stop the server.
   *
   * @return A status code indicating the success or failure of the operation.
   *
   **/
  public short stopServer()
  {
    short res = 100;

    // Stop the server

    try {
      m_Server.stopServer();
    }
    catch (JDXmlException ex) {
      ERPLogger.logError(
          "Error encountered while shutting down the XML request server for JD Edwards EnterpriseOne.");
      ex.logException();
      res = ex.m_Status;
    }
    return res;
  }
}

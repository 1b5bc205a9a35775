package com.dranetor.erps.siebel.query;

import com.dranetor.erps.data.elib.ERPLogger;

import java.io.IOException;

import org.apache.log4j.Logger;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 *  A Crystal Query Server for Siebel
 *
 */

class SBQueryStarter
{
/** 
 * <p>
 * Entry point for the Crystal Query Server for Siebel.
 * </p>
 * @param args user-provided arguments.
 */

  public static void main(String[] args)
  {
    logger.info("Starting up the Crystal Query Server for Siebel...");

    // Reading command line 
	StringHolder svrConfig=new StringHolder(DEF_SRV_CONFIG);
    // svrConfig keeps the default file name unless -SVRconfig gives another. Help options and a
    // missing file name end the process.
    parseCmdArgs(args, svrConfig);

	try 
	{
	    m_Server = new SBQueryServer();
      // The full command line, including -SVRconfig and its value, is passed on as ORB arguments.
      m_Server.startServer(args, svrConfig.value, true);
      logger.info("*** The Query Server is started successfully. Enter q to quit. ***"); 

      int c = 0;
      // Reads standard input until a 'q' is read. If input has ended, the thread waits without
      // reading until it is interrupted.
      while (c != 'q')
      {
        try
        {
          c = System.in.read();
          if (c == -1)
          {
            try
            {
              Thread.currentThread().join();
            }
            catch (InterruptedException ie)
            {
              c = 'q';
            }
          }
        }
        catch (IOException e)
        {
          SBQryException ex=new SBQryException((short) 104,
                            "Error encountered while reading the server's configuration file from the standard input. It may not be possible to terminate the server through command line.",
                            e.getLocalizedMessage());
          ex.logException();
        }
      }

      logger.info("Shutting down the Crystal Query Server for Siebel...");
      m_Server.stopServer();
      m_Server = null;
      logger.info("The Crystal Query Server for Siebel is shutdown successfully.");
	}    
	catch(SBQryException e)
	{
      logger.error("Error encountered during the execution of the Crystal Query Server for Siebel. Unable to proceed.");
      e.logException();
	}
  }

  /**
   *  Parse the command line options.
   *  @parameter args:            an array of strings containing command line
   *                              arguments.
   *  @parameter svrConfig:       a StringHolder containing server configuration
   *                              filename.
   */

  protected static void parseCmdArgs(String[] args, StringHolder svrConfig)
  {
    if (args != null && args.length > 0)
    {
      for(int i = 0; i < args.length; i++)
      {
        if (args[i].equalsIgnoreCase("-SVRconfig")) 
        {
          // The option name itself is skipped, so the next argument is taken as the file name.
          i++;
          if (i >= args.length)
          {
            usage();
            return;
          }
          svrConfig.value = args[i];
        }
        else if (args[i].equalsIgnoreCase("-h"))
        {
          usage();
          return;
        }
        else if (args[i].equalsIgnoreCase("--help"))
        {
          usage();
          return;
        }
      }
    }
  }

  /**
   * Print a usage message.
   */

  protected static void usage()
  {
    System.out.println("Usage: java naming.Server [options]\n\n"
                        + "Options:\n"
                        + "-ORBconfig <filename>    Read the CORBA INI <filename>.\n"
                        + "-SVRconfig <filename>    Read the server INI <filename>.\n"                        
                        + "-h, --help               Display this help message.");
    // Every usage message ends the process with exit code 1.
    System.exit(1);
  }

  protected static SBQueryServer m_Server=null;

  protected final static String DEF_SRV_CONFIG  = "sbqryserver.ini";    // Default server configuration file

  private static Logger logger = Logger.getLogger(ERPLogger.class);
}

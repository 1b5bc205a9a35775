package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.elib.ERPLogger;

import java.io.IOException;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Starter class for the Query Server.
 * 
 **/
class JDXmlStarter
{
  // Constants
  
  /** The default configuration file name */
  protected static final String DEF_SRV_CONFIG = "crpseonexmlserver.ini";
  
  /**
   * Parse the command line arguments.
   * 
   * @param cmdArgs			A string array containing the server's command
   * 		  					line parameters, if any.
   * @param cfgPath			On input, the default configuration file path.
   * 							On output, the path of the configuration file
   * 							as specified in the command line parameters,
   * 							if any.
   **/
  protected static void parseCmdArgs(String[] cmdArgs, StringHolder cfgPath)
  {
    // Parse the command line parameters, if any
    
    if (cmdArgs != null  &&  cmdArgs.length > 0)
    {
      // Only "-SVRconfig" consumes the argument after it. All other arguments, including
      // "-ORBconfig" and its value, are skipped here, and the whole array is still passed on to
      // the ORB.
      for (int argc = 0; argc < cmdArgs.length; ++argc)
      {
        if (cmdArgs[argc].equalsIgnoreCase("-SVRconfig"))
        {
          argc++;
          // A trailing "-SVRconfig" with no file name prints the usage text and exits.
          if (argc >= cmdArgs.length)
          {
            usage();
            return;
          }
          cfgPath.value = cmdArgs[argc];
        }
        else if (cmdArgs[argc].equalsIgnoreCase("-h"))
        {
          usage();
          return;
        }
        else if (cmdArgs[argc].equalsIgnoreCase("--help"))
        {
          usage();
          return;
        }
      }
    }
  }
  
  /**
   * Output the usage guide to console.
   **/
  protected static void usage()
  {
    System.out.println(
        "Usage: java naming.Server [options]\n" +
        "\nOptions:\n" +
        "-ORBconfig <filename>    Read the CORBA INI <filename>.\n" +
        "-SVRconfig <filename>    Read the server INI <filename>.\n" +
        "-h, --help               Display this help message.");
    // usage() ends the process with status 1, so the help flags and a bad "-SVRconfig" never
    // return to main.
    System.exit(1);
  }
  
  // Members
  
  /** The server object */
  protected static JDXmlServer m_Server = null;
  
  // The main method.
  
	/**
	 * Main method.
	 * 
	 * @param cmdArgs			A string array containing the server's command
	 * 		  					line parameters, if any.
	 **/
  public static void main(String[] cmdArgs)
  {
    ERPLogger.logInfo("Starting up the XML request server for JD Edwards EnterpriseOne ...");
    
    // Get and process command line parameters
    
    StringHolder cfgPath = new StringHolder(DEF_SRV_CONFIG);
    parseCmdArgs(cmdArgs, cfgPath);
    
    // Start the server
    
    try {
      m_Server = new JDXmlServer();
      m_Server.startServer(cmdArgs, cfgPath.value, true);
      
      // Read user input until q is entered
      
      ERPLogger.logInfo("*** The Query Server is started successfully. Enter q to quit. ***");
      int key = 0;
      do
      {
        try {
          // Reads one byte at a time. If stdin reaches end of stream, read returns -1 and the thread
          // sleeps instead of reading again, so the server keeps running and can only be stopped from outside.
          key = System.in.read();
          if (key == -1)
          {
            try {
              Thread.sleep(Long.MAX_VALUE);
            }
            catch (InterruptedException ie) {
              key = 'q';
            }
          }
        }
        catch (IOException ex) {
          JDXmlException newEx = new JDXmlException(
              (short)0x68,
              "Error encountered while reading the server's configuration file from the standard input. It may not be possible to terminate the server through command line.",
              ex.getLocalizedMessage());
          newEx.logException();
        }
      } while (key != 'q');
      
      // Stop the JDE Query executioner service
      
      ERPLogger.logInfo("Shutting down the XML request server for JD Edwards EnterpriseOne ...");
      m_Server.stopServer();
      m_Server = null;
			ERPLogger.logInfo("The XML request server for JD Edwards EnterpriseOne is shutdown successfully.");
    }
    catch (JDXmlException ex) {
			ERPLogger.logError(
					"Error encountered during the execution of the XML request server for JD Edwards EnterpriseOne. Unable to proceed.");
			ex.logException();
		}
  }
}

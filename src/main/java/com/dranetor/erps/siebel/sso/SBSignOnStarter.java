package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;

import java.io.IOException;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Main program client. Useful for running server on startup.
 */
class SBSignOnStarter
{
    /**
     * Main entry point. Starts the server and runs until q is entered.
     */
    public static void main(String[] cmdArgs)
    {
        //Welcome message.
        ERPLogger.logInfo("Starting up the sign-on server...");
        //Parse the command line arguments.
        StringHolder cfgPath = new StringHolder(DEF_SRV_CONFIG);
        // This may exit the process through usage(). The full argument list, including -SVRconfig,
        // is then passed on to the ORB below.
        parseCmdArgs(cmdArgs,cfgPath);
        //Start the server.
        try
        {
            //Establish everything.
            m_Server = new SBSignOnServer();
            //Start the server, serving the IOR as well.
            m_Server.startServer(cmdArgs,cfgPath.value,true);
            //Wait until q is entered.
            ERPLogger.logInfo("*** The sign-on server is started successfully. Enter q to quit. ***");
            int key = 0;
            do
            {
                try
                {
                    // A return value of -1 (end of input) means standard input is closed, so the
                    // thread waits here instead of reading again.
                    key = System.in.read();
                    if(key==-1)
                    {
                        ERPLogger.logInfo("Standard input is closed. The server keeps running until the process is interrupted.");
                        Thread.currentThread().join();
                    }
                }
                catch(InterruptedException ex)
                {
                    key = 'q';
                }
                catch(IOException ex)
                {
                    // A read error is only logged, and the loop goes on.
                    SBSignOnException newEx = new SBSignOnException((short) 104,
                                                                    "Error encountered while reading from the standard input. It may not be possible to terminate the server through command line.",
                                                                    ex.getLocalizedMessage());
                    newEx.logException();
                }
            }
            while(key!='q');
            //Clean up.
            ERPLogger.logInfo("Shutting down the sign-on server...");
            m_Server.stopServer();
            m_Server = null;
            ERPLogger.logInfo("The sign-on server is shutdown successfully.");
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered during the execution of the sign-on server. Unable to proceed.");
            ex.logException();
        }
    }

    /**
     * Method to parse the command line.
     *   cmdArgs - the array of command line args
     *   cfgPath - receives the configuration file path, if given on the command line.
     */
    protected static void parseCmdArgs(String[] cmdArgs, StringHolder cfgPath)
    {
        //Process the arguments.
        if(cmdArgs!=null&&cmdArgs.length>0)
        {
            //Loop through commands. The option only take one argument.
            for(int argc=0; argc<cmdArgs.length; argc++)
            {
                if( cmdArgs[argc].equalsIgnoreCase("-SVRconfig"))
                {
                    //Take the next command.
                    argc++;
                    // A trailing -SVRconfig with no file name prints usage and exits.
                    if((argc)>=cmdArgs.length)
                    {
                        usage();
                        return;
                    }
                    cfgPath.value = cmdArgs[argc];
                }
                else if(cmdArgs[argc].equalsIgnoreCase("-h"))
                {
                    usage();
                    return;
                }
                else if(cmdArgs[argc].equalsIgnoreCase("--help"))
                {
                    usage();
                    return;
                }
            }
        }
    }
    
    /**
     * Method that prints the command usage and exits.
     */
    protected static void usage()
    {
            System.out.println("Usage: java naming.Server [options]\n\nOptions:\n-ORBconfig <filename>    Read the CORBA INI <filename>.\n-SVRconfig <filename>    Read the server INI <filename>.\n-h, --help               Display this help message.");
            // This ends the JVM with status 1, even when help was asked for.
            System.exit(1);
    }
    
    /**
     * Some parameters.
     */
    protected static SBSignOnServer m_Server = null;
    protected static final String DEF_SRV_CONFIG = "sbsignonserver.ini";
}

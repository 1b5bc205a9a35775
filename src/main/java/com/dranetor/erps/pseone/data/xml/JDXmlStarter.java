package com.dranetor.erps.pseone.data.xml;

import com.dranetor.erps.data.elib.ERPLogger;

import java.io.IOException;

import org.apache.log4j.Logger;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Startup module of the JD Edwards EnterpriseOne XML request server. It processes the
 * command line arguments.
 */
class JDXmlStarter {
    /**
     * Gets a reference to the JD Edwards EnterpriseOne XML request server.
     */
    protected static JDXmlServer m_Server = null;

    /**
     * Specifies the default server configuration (INI) file.
     */
    protected static final String DEF_SRV_CONFIG = "crpseonexmlserver.ini";

    /**
     * Processes the command line arguments and waits until the user enters q.
     * 
     * @param args the parameters passed in from the command line
     */
    public static void main(String[] args) {
        logger.info("Starting up the XML request server for JD Edwards EnterpriseOne ...");
        // The holder starts with the default file name and keeps it unless -SVRconfig supplies
        // another.
        StringHolder xmlFileName = new StringHolder(DEF_SRV_CONFIG);

        parseCmdArgs(args, xmlFileName);

        try {
            m_Server = new JDXmlServer();
            m_Server.startServer(args, xmlFileName.value, true);

            // Prompt the user to enter the letter 'q' to quit the server.
            logger.info("*** The Query Server is started successfully. Enter q to quit. ***");

            // Runs until a 'q' byte is read; at end of input the thread waits until it is
            // interrupted or the process is stopped.
            for (int ch = 0; ch != 'q'; /* do nothing */) {
                try {
                    ch = System.in.read();
                    if (ch == -1) {
                        Thread.currentThread().join();
                    }
                } catch (InterruptedException e) {
                    ch = 'q';
                } catch (IOException e) {
                    JDXmlException exception = new JDXmlException((short) 104,
                            "Error encountered while reading the server's configuration file from"
                                    + " the standard input. It may not be possible to terminate the server through"
                                    + " command line.", e.getLocalizedMessage());
                    exception.logException();
                }
            }

            logger.info("Shutting down the XML request server for JD Edwards EnterpriseOne ...");
            m_Server.stopServer();
            m_Server = null;
            logger.info("The XML request server for JD Edwards EnterpriseOne is shutdown successfully.");
        } catch (Exception ex) {
            logger.error("Error encountered during the execution of the XML request server for JD Edwards EnterpriseOne. Unable to proceed.");
            ((JDXmlException)ex).logException();
        }
    }

    /**
     * Parses the command line arguments to find out the XML server configuration (INI)
     * file. If none is specified, the value in the holder is left unchanged.
     * 
     * @param args the parameters passed in from the command line
     * @param svrConfig holder for the server configuration file
     */
    protected static void parseCmdArgs(String[] args, StringHolder svrConfig) {
        // Parse the command line arguments. Only -SVRconfig and the help options
        // are recognized.
        if ((args != null) && (args.length > 0)) {
            for (int i = 0; i < args.length; i++) {
                if (args[i].equalsIgnoreCase("-SVRconfig")) {
                    // -SVRconfig with no following value prints usage and exits.
                    if (++i >= args.length) {
                        JDXmlStarter.usage();
                        break;
                    } else {
                        svrConfig.value = args[i];
                    }
                } else if (args[i].equalsIgnoreCase("-h")) {
                    JDXmlStarter.usage();
                    break;
                } else if (args[i].equalsIgnoreCase("--help")) {
                    JDXmlStarter.usage();
                    break;
                }
            }
        }
    }

    /**
     * Prints usage information to the standard output stream and exits.
     */
    protected static void usage() {
        System.out.println("Usage: java naming.Server [options]\n" + "\n" + "Options:\n"
                + "-ORBconfig <filename>    Read the CORBA INI <filename>.\n"
                + "-SVRconfig <filename>    Read the server INI <filename>.\n"
                + "-h, --help               Display this help message.");
        // Always ends the JVM with status 1, including when help was explicitly requested.
        System.exit(1);
    }

    private static Logger logger = Logger.getLogger(ERPLogger.class);
}

package com.dranetor.erps.pseone.data.xml;

import com.dranetor.erps.data.elib.ERPLogger;

import org.apache.log4j.Logger;

/**
 * Wrapper class for server control and object reference used by the data connector.
 */
class JDXmlServerWrapper {
    /**
     * Gets a reference to the Query Server object.
     */
    protected JDXmlServer m_Server = null;

    /**
     * Class constructor.
     */
    public JDXmlServerWrapper() {
        super();
        m_Server = new JDXmlServer();
    }

    /**
     * Gets the IOR (Inter-Object Reference) string.
     * 
     * @return the IOR string
     */
    public String getIOR() {
        return m_Server.getIOR();
    }

    /**
     * Shuts down all the server components.
     */
    public void killServer() {
        m_Server.killServer();
    }

    /**
     * Starts up the server by creating the listeners and the configuration settings
     * objects.
     * 
     * @param orbConfig the ORB configuration file (i.e., crorb.ini)
     * @param svrConfig the server configuration file (i.e., crpseonexmlserver.ini)
     * @param startIorListener true to start the IOR listener; false to leave it out
     * @return the status code
     */
    public short startServer(String orbConfig, String svrConfig, boolean startIorListener) {
        // 100 is the success status; any start failure replaces it with the exception's status.
        short status = 100;
        String[] args = null;

        // With no ORB config file, the ORB gets an empty argument list and uses its own defaults.
        if ((orbConfig != null) && (orbConfig.length() > 0)) {
            // Pass the ORB configuration file to the server.
            args = new String[2];
            // Example: orbConfig "crorb.ini" gives args {"-ORBconfig", "crorb.ini"}.
            args[0] = "-ORBconfig";
            args[1] = orbConfig;
        } else {
            args = new String[0];
        }

        try {
            m_Server.startServer(args, svrConfig, startIorListener);
        } catch (JDXmlException ex) {
            logger.error("Error encountered while starting the XML request server for JD Edwards EnterpriseOne.");
            ex.logException();
            status = ex.m_Status;
        }

        return status;
    }

    /**
     * Shuts down all server components.
     * 
     * @return the status code
     */
    public short stopServer() {
        // Returns 100 unless stopping throws, in which case the exception's status is returned.
        short status = 100;

        try {
            m_Server.stopServer();
        } catch (JDXmlException ex) {
            logger.error("Error encountered while shutting down the XML request server for JD Edwards EnterpriseOne.");
            ex.logException();
            status = ex.m_Status;
        }

        return status;
    }

    private static Logger logger = Logger.getLogger(ERPLogger.class);
}

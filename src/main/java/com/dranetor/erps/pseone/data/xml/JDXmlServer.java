package com.dranetor.erps.pseone.data.xml;

import com.dranetor.erps.data.elib.ERPLogger;
import com.jdedwards.system.lib.JdeEvent;
import com.jdedwards.system.lib.NotificationManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.apache.log4j.Logger;

/**
 * Class containing objects to run the JD Edwards EnterpriseOne Query Server.
 */
class JDXmlServer {
    /**
     * Gets a reference to the <code>JDXmlSettingsMgr</code> object managing the server
     * configuration settings.
     */
    protected JDXmlSettingsMgr m_SettingsMgr = null;

    /**
     * Gets a reference to the <code>JDXmlORBListener</code> object listening and
     * handling server requests from the CORBA clients.
     */
    protected JDXmlORBListener m_ORBListener = null;

    /**
     * Gets a reference to the <code>JDXmlIORListener</code> object serving the IOR
     * string.
     */
    protected JDXmlIORListener m_IORListener = null;

    /**
     * Class constructor.
     */
    public JDXmlServer() {
        super();
    }

    /**
     * The IOR (Inter-Object Reference) string.
     */
    protected String m_IOR = null;

    /**
     * Gets the IOR (Inter-Object Reference) string.
     * 
     * @return the IOR string, or an empty string if there is none
     */
    public String getIOR() {
        return (m_IOR == null) ? "" : m_IOR;
    }

    /**
     * Shuts down all the server components.
     */
    public void killServer() {
        if (m_IORListener != null) {
            m_IORListener.stop();
            m_IORListener = null;
        }

        if (m_ORBListener != null) {
            m_ORBListener.stop();
            m_ORBListener = null;
        }

        m_SettingsMgr = null;
        m_IOR = null;
    }

    /**
     * Starts up the server by creating the listeners and the configuration settings
     * objects.
     * 
     * @param args the arguments, which are the ORB settings
     * @param svrConfig the server configuration file (i.e., crpseonexmlserver.ini)
     * @param startIorListener true to start the IOR listener; false to leave it out
     */
    public void startServer(String[] args, String svrConfig, boolean startIorListener) throws JDXmlException {

        // Any leftover field means a previous start was not followed by a stop or kill, so
        // starting again is refused with status 102 rather than leaking the old listeners.
        if ((m_SettingsMgr != null) || (m_ORBListener != null) || (m_IORListener != null) || (m_IOR != null)) {
            JDXmlException exception = new JDXmlException((short) 102,
                    "Error encountered while starting server. "
                            + "It is either already running, or not properly shutdown.", null);
            throw exception;
        }

        try {
            // Parse the server configuration file.
            m_SettingsMgr = new JDXmlSettingsMgr();
            m_SettingsMgr.parseServerConfig(svrConfig);

            // The ORB listener is started first, as the IOR listener needs its
            // IOR string.

            // Create the ORB listener to start listening for the CORBA client.
            logger.info("Starting XML Request Server - creating ORB listener thread");
            // The ORB listener is created before the IOR listener because the IOR string it serves
            // comes from this listener.
            m_ORBListener = new JDXmlORBListener(args, m_SettingsMgr.m_JDEHost, m_SettingsMgr.m_JDEPort);

            logger.info("Starting XML Request Server - starting ORB listener thread");
            m_ORBListener.start();
            logger.info("Starting XML Request Server - started ORB listener thread");
            m_IOR = m_ORBListener.getIOR();

            if (startIorListener) {

                // Create the IOR listener for the IOR string on the configured
                // IOR port.
                logger.info("Starting XML Request Server - creating IOR listener thread");
                // The IOR listener serves the string read above, so it must be created only after
                // the ORB listener has started and produced it.
                m_IORListener = new JDXmlIORListener(m_SettingsMgr.m_SrvKind, m_IOR, m_SettingsMgr.m_IORPort);

                logger.info("Starting XML Request Server - starting IOR listener thread");
                m_IORListener.start();
                logger.info("Started XML Request Server - starting IOR listener thread");
            }
        } catch (JDXmlException ex) {
            logger.error("Error encountered while starting Query Server. " + ex.getLocalizedMessage());
            killServer();
            throw ex;
        } catch (Exception ex) {
            logger.error("Error encountered while starting XML Request Server. " + ex.getLocalizedMessage());
            killServer();
            // Unexpected errors are wrapped with status 104; errors already of the server's own
            // type keep their status.
            JDXmlException exception = new JDXmlException((short) 104,
                    "Error encountered while while starting XML Request Server.", ex.getLocalizedMessage());
            throw exception;
        }
        logger.info("Started Query Server");
    }

    /**
     * Shuts down all server components.
     */
    public void stopServer() throws JDXmlException {
        // The shutdown event is sent only when a listener for it is registered, and at most once.
        String eventNames[] = NotificationManager.getEventNames();
        for (int i = 0; i < eventNames.length; i++) {
            if (eventNames[i].equals("SHUTDOWN")) {
                logger.info("Stopping E1 connection pool cleaner thread");
                NotificationManager.notifyEvent(new myJdeEvent("SHUTDOWN"));
                logger.info("Stopped E1 connection pool cleaner thread");
                break;
            }
        }
        // Stop the IOR listener thread if it exists.
        logger.info("Stopping XML Request Server - stopping IOR and ORB listener threads");
        // Both listeners are asked to stop before either is joined, so they wind down together.
        if (m_IORListener != null) {
            m_IORListener.stop();
        }

        // Stop the ORB listener thread.
        if (m_ORBListener != null) {
            m_ORBListener.stop();
        }

        // Wait for the IOR listener thread to finish.
        logger.info("Stopping XML Request Server - joining IOR and ORB listener threads");
        try {
            if (m_IORListener != null) {
                m_IORListener.join();
            }
            // The ORB listener is not joined; only the IOR listener is waited for.
            if (m_ORBListener != null) {
            }
        } catch (JDXmlException ex) {
            logger.error("Error encountered while stopping XML Request Server and joining IOR and ORB listener threads");
            throw ex;
        } finally {
            // Fields are cleared even if joining fails, so the server can be started again
            // afterwards.
            m_IORListener = null;
            m_ORBListener = null;

            logger.info("Stopping XML Request Server - released IOR and ORB listener threads");
        }

        logger.info("Stopping XML Request Server - clearing unreleased objects");
        m_IOR = null;

        logger.info("Stopped XML Request Server");
        m_SettingsMgr = null;
    }

    /**
     * Writes an IOR string to file.
     * 
     * @param outName the output file name
     * @param iorStr the IOR string
     */
    protected static void writeIOR(String outName, String iorStr) throws JDXmlException {
        try {
            // The file is created or truncated; if print fails, close is not reached and the
            // stream stays open.
            PrintStream iorFile = new PrintStream(new FileOutputStream(outName));
            iorFile.print(iorStr);
            iorFile.flush();
            iorFile.close();
        } catch (IOException ex) {
            JDXmlException exception = new JDXmlException((short) 104,
                    "Error encountered while serializing the IOR string to file.", ex.getLocalizedMessage());
            throw exception;
        }
    }

    /**
     * Minimal event carrying only a name, used to raise the named notification; it has no source.
     */
    class myJdeEvent implements JdeEvent {
        protected String m_eventName = null;

        public myJdeEvent(String eventName) {
            super();
            m_eventName = eventName;
        }

        public String getName() {
            return m_eventName;
        }

        public Object getSource() {
            return null;
        }
    }

    /**
     * Logs go through the shared ERPLogger category rather than one for this class.
     */
    private static Logger logger = Logger.getLogger(ERPLogger.class);
}

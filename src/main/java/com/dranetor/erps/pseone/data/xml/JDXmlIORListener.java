package com.dranetor.erps.pseone.data.xml;

import org.apache.log4j.Logger;

/**
 *  JDXmlIORListener owns a JDIORListener thread that answers IOR requests
 *  of a given kind on a given port, and lets callers start, stop and join it.
 */
class JDXmlIORListener
{
    /**
     * The Running thread.
     */
    protected JDIORListener m_Thread = null;

    /**
     * The type of request handled by this thread. Only requests of this type
     * will be handled.
     */
    protected String m_Kind;

    /**
     * The IOR to be sent to XML engine.
     */
    protected String m_IOR;

    /**
     * The port number on which the IOR request listener listens to.
     */
    protected int m_Port;

    /**
     * Logs under the shared ERPLogger category.
     */
    private static Logger logger = Logger.getLogger(com.dranetor.erps.data.elib.ERPLogger.class);

    /**
     * The constructor of the listener that handles requests of the specified
     * kind using the specified IOR and port number.
     *
     * @param Kind The type of request handled by this thread.
     * @param IOR The IOR of the CORBA object to be sent to XML engine.
     * @param Port The port number on which the IOR request listener listens
     *             for client connection.
     */
    public JDXmlIORListener(String Kind, String IOR, int Port)
    {
        // Save the arguments passed.
        m_Kind = Kind;
        m_IOR = IOR;
        m_Port = Port;
    }

    /**
     * Waits until the listener thread exits.
     */
    public void join()
           throws JDXmlException
    {
        // If a thread is running, then wait for it.
        if (m_Thread != null)
        {
            logger.info("Joining IOR XML request listener thread.");
            // Does not report a failure from the inner listener thread, because that failure is
            // only stored in the inner listener's m_ThrdEx.
            m_Thread.join();

            // Clearing the reference lets start() create a fresh listener afterwards.
            m_Thread = null;

            logger.info("Joined IOR XML request listener thread.");
        }
    }

    /**
     * Starts the IOR request listening thread. The main thread can later
     * call join() to wait for thread completion, and call stop() to request
     * shutting down the thread.
     */
    public void start()
    {
        // If a thread already running, then no need to start another one.
        if (m_Thread == null)
        {
            logger.info("Starting IOR XML request listener thread.");

            // The listener is built from the values saved in the constructor, so the port and IOR
            // cannot be changed between restarts.
            m_Thread = new JDIORListener(m_Kind, m_IOR, m_Port);
            m_Thread.start();
        }
    }

    /**
     * Requests shutting down the thread.
     */
    public void stop()
    {
        // If a thread is running and can be shut down, then do so.
        if (m_Thread != null)
        {
            logger.info("Shutting down IOR XML request listener thread.");

            // Returns right away. The inner thread may still be waiting up to about 5 seconds, so
            // call join() to wait for it to finish.
            m_Thread.stop();

            logger.info("Shut down IOR XML request listener thread.");
        }
    }
}

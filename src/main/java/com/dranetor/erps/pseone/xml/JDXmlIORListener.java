/*
 * Wraps at most one JDIORListener built from the stored kind, IOR and port, and forwards start,
 * stop and join to it while logging each step. start creates a listener only when none is held.
 * stop asks it to end but keeps the reference, so join is needed to wait and clear it before start
 * can build a new one.
 */
package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.elib.ERPLogger;

class JDXmlIORListener {
    protected JDIORListener m_Thread   = null;
    protected String    m_Kind;
    protected String    m_IOR;
    protected int       m_Port;

    //
    // Public methods
    //
    public JDXmlIORListener(
        String  kind,
        String  ior,
        int     port
    ) {
        m_Kind  = kind;
        m_IOR   = ior;
        m_Port  = port;
    }
    
    public void join() throws JDXmlException {
        if (m_Thread != null) {
            ERPLogger.logInfo("Joining IOR XML request listener thread.");
            // Waits for the listener thread to end. An interrupt surfaces as a JDXmlException and
            // leaves m_Thread set.
            m_Thread.join();
            m_Thread    = null;
            ERPLogger.logInfo("Joined IOR XML request listener thread.");
        }
    }

    public void start() {
        if (m_Thread == null) { 
            ERPLogger.logInfo("Starting IOR XML request listener thread.");
            m_Thread    = new JDIORListener(m_Kind, m_IOR, m_Port);
            m_Thread.start();
        }
    }
   
    public void stop() {
        if (m_Thread != null) {
            ERPLogger.logInfo("Shutting down IOR XML request listener thread.");
            m_Thread.stop();
            ERPLogger.logInfo("Shut down IOR XML request listener thread.");
        }
    }

}

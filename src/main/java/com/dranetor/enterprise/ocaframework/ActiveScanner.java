/*
 * Background task that calls the service manager's pulse(true) every m_delay milliseconds until
 * its thread is interrupted.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

class ActiveScanner implements Runnable {
    private static final ILogger LOG
        = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.ActiveScanner");

    private ServiceMgr m_svcMgr;
    private final long m_delay;

    ActiveScanner(ServiceMgr svcMgr, long delay) {
        m_svcMgr = svcMgr;
        m_delay = delay;
    }

    public void run() {
        try {
            // Sleeps before each pulse; pulse failures are logged and the loop goes on, while an
            // interrupt during sleep logs and ends the thread.
            while (true) {
                Thread.sleep(m_delay);
                try {
                    m_svcMgr.pulse(true);
                }
                catch (Throwable t) {
                    LOG.error("(run:44): ", t);
                }
            }
        }
        catch (InterruptedException e) {
            LOG.error("(run:48): ", e);
        }
    }

}

package com.dranetor.sdk.occa.managedreports.ras.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;

/**
 * Main entry point into RAS included classes from the API layer. Simply returns
 * a <code>RASReportAppFactory</code>.
 */
public class RASFactory implements IOCCAFactory {

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ras.internal.RASFactory");

    private static RASFactory singleton = null;

    /**
     * Callers outside the package must go through this factory. Make
     * synchronized to ensure that no two threads enter at the same time.
     * 
     * @return single instance of this class, created on first use.
     */
    public synchronized static RASFactory getFactory() {
        // Lazy creation is guarded by the class lock, so at most one instance is ever made.
        if (singleton == null) {
            singleton = new RASFactory();
        }
        return singleton;
    }

    /**
     * This is the standard interface that must be implemented for each
     * supported backend.
     * 
     * @param svr
     *            name of the server to be used
     * @param session
     *            Session object
     * 
     */
    public Object makeOCCA(String svr, ISecuritySession session)
            throws SDKException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter: makeOCCA()");
        }

        // Each call builds a new RASReportAppFactory. Nothing is cached per server or session.
        Object result = new RASReportAppFactory(svr, session);

        if (LOG.isDebugEnabled()) {
            LOG.debug("exit: makeOCCA()");
        }
        return result;
    }
}

/*
 * Hands out one shared factory that builds report-source factories for a server name, choosing the
 * managed kind when a security session is given and the unmanaged kind when the session is null.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;

/**
 * Creates a PageServer based IOCCA factory.
 */
public class PSFactory implements IOCCAFactory
{
    private static final ILogger LOG =
            LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.PSFactory");
    static private PSFactory singleton;

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * cached one.
     */
    static public synchronized PSFactory getFactory()
    {
        if (singleton == null)
        {
            singleton = new PSFactory();
        }
        return singleton;
    }

    public Object makeOCCA(String svr, ISecuritySession session) throws SDKException
    { 
        if (LOG.isDebugEnabled())
        {
            LOG.debug("enter: makeOCCA()");
        }
        Object result;
        // A null session selects the unmanaged factory, which receives only the server name.
        if (session != null)
        {
            result = new PSReportSourceFactory(svr, session);            
        }
        else
        {
            result = new UnmanagedPSReportSourceFactory(svr);
        }
        if (LOG.isDebugEnabled())
        {
            LOG.debug("exit: makeOCCA()");
        }
        return result;
    }
}

/*
 * Hands out one shared factory, created lazily under a lock, whose makeOCCA builds a new
 * InternalInfoStore for the given server name and security session on every call. Stores are not
 * cached or reused; only the factory object is, and constructor failures propagate as
 * SDKException.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;

public class InternalInfoStoreFactory
    implements IOCCAFactory
{

    private static final ILogger LOG;
    private static InternalInfoStoreFactory singleton;
    /**
     * getFactory synchronizes on this object for both the null check and the assignment, so two
     * threads cannot each create a factory.
     */
    private static Object lock = new Object();

    public static InternalInfoStoreFactory getFactory()
    {
        synchronized(lock)
        {
            if(singleton == null)
                singleton = new InternalInfoStoreFactory();
            return singleton;
        }
    }

    public Object makeOCCA(String svr, ISecuritySession session)
        throws SDKException
    {
        // Logging is wrapped in a debug check so disabled output costs only the check.
        if(LOG.isDebugEnabled())
            LOG.debug("enter: makeOCCA()");
        Object store = null;
        store = new InternalInfoStore(svr, session);
        if(LOG.isDebugEnabled())
            LOG.debug("exit: makeOCCA()");
        return store;
    }

    static 
    {
        LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory");
    }
}

/*
 * Hands out one shared factory, created lazily under a lock, that builds a new InfoStore for a
 * server name and security session on each makeOCCA call. Only the factory is shared; every store
 * it returns is a fresh instance, and construction errors reach the caller as SDKException.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;

public class InfoStoreFactory
    implements IOCCAFactory
{

    private static final ILogger LOG;
    private static InfoStoreFactory singleton;
    /**
     * Every getFactory call holds this lock, not just the first, so concurrent first calls still
     * create exactly one instance.
     */
    private static Object lock = new Object();

    public static InfoStoreFactory getFactory()
    {
        synchronized(lock)
        {
            if(singleton == null)
                singleton = new InfoStoreFactory();
            return singleton;
        }
    }

    public Object makeOCCA(String svr, ISecuritySession session)
        throws SDKException
    {
        // The level check skips building log calls when debug output is off.
        if(LOG.isDebugEnabled())
            LOG.debug("enter: makeOCCA()");
        Object store = null;
        store = new InfoStore(svr, session);
        if(LOG.isDebugEnabled())
            LOG.debug("exit: makeOCCA()");
        return store;
    }

    static 
    {
        LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.InfoStoreFactory");
    }
}

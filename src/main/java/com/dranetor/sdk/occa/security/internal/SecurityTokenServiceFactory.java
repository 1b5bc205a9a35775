/*
 * Hands out one shared factory instance whose makeOCCA builds a new SecurityTokenService for a
 * given server and session, with debug logging around it; construction failures reach the caller
 * as SDKException.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;

/**
 * An OCCA object factory to get an instance of a SecurityTokenService stub.
 * 
 */
public class SecurityTokenServiceFactory implements IOCCAFactory
{
    public static SecurityTokenServiceFactory getFactory()
    {
        return s_instance;
    }

    //IOCCAFactory
    public Object makeOCCA(String svr, ISecuritySession session) throws SDKException
    {
        Object svc;
        if (LOG.isDebugEnabled())
            LOG.debug("enter: makeOCCA()");
        svc = new SecurityTokenService(svr, session);
        if (LOG.isDebugEnabled())
            LOG.debug("exit: makeOCCA()");
        return svc;
    }

    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.occa.security.internal.SecurityTokenServiceFactory");
    /**
     * Created eagerly during class initialization, so getFactory always returns the same non-null
     * instance.
     */
    private static final SecurityTokenServiceFactory s_instance = new SecurityTokenServiceFactory();

}

package com.dranetor.sdk.occamgr.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/**
 * Makes the client object of one service (InfoStore, PluginMgr, ...) for a session. A factory is
 * found by service name through the services registry (see DefaultOCCAFactoryResolver) and must
 * offer a public static getFactory().
 */
public interface IOCCAFactory
{
    /**
     * @param svr the server (CMS name) the service object talks to
     * @param session the session it works for
     */
    Object makeOCCA(String svr, ISecuritySession session) throws SDKException;
}

/*
 * Delegates makePOJO unchanged to the manager returned by the supplied factory's getPOJOMgr,
 * passing the same factory along, so a null factory gives a NullPointerException.
 */
package com.dranetor.sdk.pojomgr.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

public class POJOMgr implements com.dranetor.sdk.pojomgr.internal.IPOJOMgr {

    public Object makePOJO(String serviceName, InvocationPolicy invocationPol,
            String serverName, ISecuritySession mySession,
            IPOJOServiceFactory pojoServiceFactory)
        throws SDKException
    {
        return pojoServiceFactory.getPOJOMgr().makePOJO(serviceName,
                invocationPol, serverName, mySession, pojoServiceFactory);
    }

}

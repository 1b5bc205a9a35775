package com.dranetor.sdk.pojomgr.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/**
 * Names the manager that builds a service's POJO and the address of the service.
 */
public interface IPOJOServiceFactory
{
    IPOJOMgr getPOJOMgr();

    String getServiceAddress(String serverName, IPOJOMgr.InvocationPolicy policy, String serviceName,
            ISecuritySession session) throws SDKException;
}

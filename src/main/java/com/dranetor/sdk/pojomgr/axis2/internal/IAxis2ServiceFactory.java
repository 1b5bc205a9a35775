/*
 * Adds to IPOJOServiceFactory one method that builds the POJO for a named service at an address,
 * given the Axis2 configuration context, server name, security session and ServiceClient.
 */
package com.dranetor.sdk.pojomgr.axis2.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.pojomgr.internal.IPOJOServiceFactory;

import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;

/**
 * A POJO service factory whose POJO calls its service through Axis2.
 */
public interface IAxis2ServiceFactory extends IPOJOServiceFactory
{
    /**
     * Failures are reported as SDKException.
     */
    Object makePOJO(String serviceName, String address, ConfigurationContext configurationContext, String serverName,
            ISecuritySession session, ServiceClient serviceClient) throws SDKException;
}

/*
 * Base for Axis2 service factories: it builds service addresses from a server name, a service name
 * and the cluster data of a security session, and it hands back the shared POJO manager.
 */
package com.dranetor.sdk.pojomgr.axis2.internal;

import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.transport.internal.TransportUtils;
import com.dranetor.sdk.pojomgr.internal.IPOJOMgr;

public abstract class AbstractAxis2ServiceFactory implements IAxis2ServiceFactory
{

    public IPOJOMgr getPOJOMgr()
    {
        return Axis2ServiceMgrFactory.getPOJOMgr();
    }

    /**
     * @see com.dranetor.sdk.pojomgr.internal.IPOJOServiceFactory#getServiceAddress(java.lang.String,
     *      com.dranetor.sdk.pojomgr.internal.IPOJOMgr.InvocationPolicy,
     *      java.lang.String,
     *      com.dranetor.sdk.occa.security.internal.ISecuritySession)
     */
    public String getServiceAddress(String serverName,
                                    IPOJOMgr.InvocationPolicy policy,
                                    String serviceName,
                                    ISecuritySession session)
                                                             throws SDKException
    {
        // Passes a null service ID; subclasses that need one can call makeServiceAddress directly.
        return makeServiceAddress(serverName, session, serviceName, null);
    }
    /**
     * makes a full service address from the values passed
     */
    protected String makeServiceAddress(
        String serverName,
        ISecuritySession session,
        String serviceName,
        String serviceID)
        throws SDKException
    {
        // The server spec takes the APS and cluster names from the session, so the session must
        // not be null; the address is then built for the "bip" transport from that spec.
        ServerSpec serverSpec = new ServerSpec(serverName, "pjs", session.getAPSName(), session.getClusterName());
        String address = TransportUtils.toAddress("bip", serverSpec, serviceName, serviceID);
        return address;
    }

    

}

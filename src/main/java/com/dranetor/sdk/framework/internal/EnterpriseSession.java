/*
 * Wraps one security session and answers each query by delegating to it. Services are built on
 * demand: the OCCA manager gives the factory registered under the service name, and that factory
 * makes the service for a server and this security session. Each getService call asks the factory
 * again rather than reusing an earlier service. The CMS name, user info, token manager, serialized
 * form and logoff all come straight from the wrapped session.
 */
package com.dranetor.sdk.framework.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.security.ILogonTokenMgr;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;

/**
 * A logged on session; its services are made by the factory that the services registry names
 * for each service.
 */
public class EnterpriseSession implements IEnterpriseSession
{
    private final ISecuritySession m_session;

    public EnterpriseSession(ISecuritySession session)
    {
        m_session = session;
    }

    public Object getService(String serviceName) throws SDKException
    {
        // The empty server makes the two-argument form fall back to the session's CMS.
        return getService("", serviceName);
    }

    public Object getService(String server, String serviceName) throws SDKException
    {
        IOCCAFactory factory = OCCAMgrFactory.getOCCAMgr().getOCCAFactory(serviceName);
        if (factory == null)
        {
            // The factory lookup comes before server selection, so an unregistered name fails
            // whatever server is given.
            throw new SDKException.ServiceNotFound(serviceName, null);
        }
        // Null and empty both mean the session's own server, the same name that getCMSName
        // reports.
        String svr = (server == null || server.length() == 0) ? m_session.getAPSName() : server;
        return factory.makeOCCA(svr, m_session);
    }

    public String getCMSName()
    {
        return m_session.getAPSName();
    }

    public IUserInfo getUserInfo() throws SDKException
    {
        return m_session.getUserInfo();
    }

    public ILogonTokenMgr getLogonTokenMgr() throws SDKException
    {
        return m_session.getLogonTokenMgr();
    }

    public String getSerializedSession()
    {
        // The session id serves as the string form that ISessionMgr.getSession accepts back.
        return m_session.getSessionID();
    }

    public void logoff()
    {
        m_session.logoff();
    }

    /**
     * The security session behind this session, for the SDK's own classes.
     */
    public ISecuritySession getSecuritySession()
    {
        return m_session;
    }
}

package com.dranetor.sdk.framework;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ILogonTokenMgr;
import com.dranetor.sdk.occa.security.IUserInfo;

/**
 * A logged on session: the entry to the services (InfoStore, PluginMgr, ...) of its CMS.
 */
public interface IEnterpriseSession
{
    /**
     * Returns the service of the given name (e.g. "InfoStore") on the session's CMS.
     *
     * @throws SDKException.ServiceNotFound when no factory is registered for the name
     */
    Object getService(String serviceName) throws SDKException;

    /**
     * Returns the service of the given name on the given server; an empty server means the
     * session's CMS.
     */
    Object getService(String server, String serviceName) throws SDKException;

    /**
     * The name of the CMS this session is logged on to.
     */
    String getCMSName();

    /**
     * The user info is that of the user who logged on to this session.
     */
    IUserInfo getUserInfo() throws SDKException;

    ILogonTokenMgr getLogonTokenMgr() throws SDKException;

    /**
     * The session in a string form that ISessionMgr.getSession takes back.
     */
    String getSerializedSession();

    void logoff();
}

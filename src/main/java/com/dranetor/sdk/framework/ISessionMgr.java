package com.dranetor.sdk.framework;

import com.dranetor.sdk.exception.SDKException;

/**
 * Opens enterprise sessions on a central management server (CMS).
 */
public interface ISessionMgr
{
    /**
     * Logs on with a user name and password.
     *
     * @param userName the user's name
     * @param password the user's password
     * @param cmsName the CMS, as host:port
     * @param authType the authentication plug-in, e.g. secEnterprise
     * @return the new session
     * @throws SDKException when the logon is refused
     */
    IEnterpriseSession logon(String userName, String password, String cmsName, String authType) throws SDKException;

    /**
     * Logs on with a logon token; the token names its CMS.
     */
    IEnterpriseSession logonWithToken(String logonToken) throws SDKException;

    /**
     * Gives back a session from its serialized form (see IEnterpriseSession.getSerializedSession).
     */
    IEnterpriseSession getSession(String serializedSession) throws SDKException;
}

/*
 * Opens enterprise sessions by asking a newly made security manager for a security session and
 * wrapping the result in an EnterpriseSession. The three entry points are password logon, token
 * logon and restoring a serialized session. Each one makes its own security manager per call and
 * shares no state beyond the logger. Exceptions from the security manager are not caught and reach
 * the caller.
 */
package com.dranetor.sdk.framework.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.ISessionMgr;
import com.dranetor.sdk.occa.security.internal.ISecurityMgr;
import com.dranetor.sdk.occa.security.internal.SecurityFactory;

/**
 * Opens sessions through the security manager: a logon gives a security session, which the
 * enterprise session wraps.
 */
public class SessionMgr implements ISessionMgr
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.framework.internal.SessionMgr");

    public IEnterpriseSession logon(String userName, String password, String cmsName, String authType)
        throws SDKException
    {
        // Only the password logon checks its server: a null or empty CMS name is refused before
        // any security manager is made.
        if (cmsName == null || cmsName.length() == 0)
        {
            throw new SDKException.InvalidArg("cmsName");
        }
        if (LOG.isDebugEnabled())
        {
            // The debug line carries the user, CMS and authentication type but not the password.
            LOG.debug("logon(): user=" + userName + ",cms=" + cmsName + ",auth=" + authType);
        }
        ISecurityMgr securityMgr = SecurityFactory.getFactory().makeSecurityMgr();
        // the security manager takes the server third and the authentication type last
        return new EnterpriseSession(securityMgr.userLogon(userName, password, cmsName, null, null, authType));
    }

    public IEnterpriseSession logonWithToken(String logonToken) throws SDKException
    {
        ISecurityMgr securityMgr = SecurityFactory.getFactory().makeSecurityMgr();
        // The token names its own CMS, so no server is passed here.
        return new EnterpriseSession(securityMgr.logonWithToken(logonToken, (String) null));
    }

    public IEnterpriseSession getSession(String serializedSession) throws SDKException
    {
        ISecurityMgr securityMgr = SecurityFactory.getFactory().makeSecurityMgr();
        // Takes the string from IEnterpriseSession.getSerializedSession, which is the session id.
        return new EnterpriseSession(securityMgr.getSession(serializedSession));
    }
}

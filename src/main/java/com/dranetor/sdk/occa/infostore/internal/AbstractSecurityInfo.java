package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRights;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/**
 * Base of the security info kinds that work through the session's security cache: it holds the
 * session and the cache and rights handles taken from it.
 */
abstract class AbstractSecurityInfo
{
    protected ISecuritySession m_session;

    protected ISecCacheController m_cache;

    protected ISecCacheControllerAdmin m_cacheAdmin;

    protected ISecRights m_rights;

    protected ISecRightsAdmin m_rightsAdmin;

    /**
     * For deserialization only.
     */
    AbstractSecurityInfo()
    {
    }

    AbstractSecurityInfo(ISecuritySession session)
    {
        m_session = session;
        try
        {
            m_cache = session.getSecCacheEx();
            m_cacheAdmin = session.getSecCacheAdminEx();
            m_rights = session.getRightsEx();
            m_rightsAdmin = session.getRightsAdminEx();
        }
        catch (SDKException e)
        {
            throw new SDKRuntimeException.UnexpectedCause(e);
        }
    }
}

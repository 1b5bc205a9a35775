package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRights;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/**
 * Base of the security info kinds that work through the session's security cache: it holds the
 * session and the cache and rights handles, which initializeRights fetches from the session on
 * first use.
 */
abstract class AbstractSecurityInfo
{
    /**
     * Must be set before initializeRights runs. The no-argument constructor leaves it null.
     */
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
    }

    /**
     * m_rights marks whether the handles were fetched; all four are fetched together.
     */
    protected void initializeRights() throws SDKException
    {
        // Only m_rights is tested, so it is assigned last. If an earlier fetch throws, m_rights
        // stays null and the next call fetches all four again.
        if (m_rights == null)
        {
            m_cache = m_session.getSecCacheEx();
            m_cacheAdmin = m_session.getSecCacheAdminEx();
            m_rightsAdmin = m_session.getRightsAdminEx();
            m_rights = m_session.getRightsEx();
        }
    }
}

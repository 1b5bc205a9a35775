/*
 * Adapts a security session to the ISecurityInfoMgr interface. Each getter forwards straight to
 * the matching "Ex" accessor on the session given to the constructor, returns its result and lets
 * its SDKException propagate. The session reference is the only state, and nothing is cached here,
 * so every call reaches the session again.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRights;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityInfoMgr;

/**
 * Implementation of ISecurityInfoMgr.
 */
public class SecurityInfoMgr implements ISecurityInfoMgr
{
    ////////////////////////////////////////////////////////////////////
    //
    // Private members
    //
    ////////////////////////////////////////////////////////////////////

    private ISecuritySession m_session;

    /**
     * Constructs the Security Information Manager from a security session.
     * 
     * @param session
     *                a security session.
     */
    public SecurityInfoMgr(ISecuritySession session)
    {
        // The session is stored as given without a null check, so a null session fails only later,
        // with a NullPointerException on the first getter call.
        m_session = session;
    }

    public ISecCacheController getSecCache() throws SDKException
    {
        return m_session.getSecCacheEx();
    }

    public ISecCacheControllerAdmin getSecCacheAdmin() throws SDKException
    {
        return m_session.getSecCacheAdminEx();
    }

    public ISecRights getRights() throws SDKException
    {
        return m_session.getRightsEx();
    }

    public ISecRightsAdmin getRightsAdmin() throws SDKException
    {
        return m_session.getRightsAdminEx();
    }

}

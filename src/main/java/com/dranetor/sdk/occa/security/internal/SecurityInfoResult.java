package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.occa.infostore.ISecurityLimitAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRightAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;
import com.dranetor.sdk.occa.security.ISecurityInfoResult;

/**
 * Implementation of ISecurityInfoResult.
 */
class SecurityInfoResult implements ISecurityInfoResult
{
    ////////////////////////////////////////////////////////////////////
    //
    // Private members
    //
    ////////////////////////////////////////////////////////////////////

    private ISecurityRightAdmin[] m_rights;
    private ISecurityRoleAdmin[] m_roles;
    private ISecurityLimitAdmin[] m_limits;

    /**
     * Constructs a Security Information Result.
     * 
     * @param rights
     *                combined Rights.
     * @param roles
     *                combined Roles.
     * @param limits
     *                combined Limits.
     */
    public SecurityInfoResult(ISecurityRightAdmin[] rights,
            ISecurityRoleAdmin[] roles, ISecurityLimitAdmin[] limits)
    {
        // The arrays are kept by reference, not copied, so later changes by the caller or by a
        // receiver of a getter show through in this result.
        m_rights = rights;
        m_roles = roles;
        m_limits = limits;

    }

    /**
     * Gets the combined Rights.
     * 
     * @return the combined Rights.
     */
    public ISecurityRightAdmin[] getRights()
    {
        // Returns the stored array itself, which may be null if null was passed in; callers should
        // not assume an empty array.
        return m_rights;
    }

    /**
     * Gets the combined Roles.
     * 
     * @return the combined Roles.
     */
    public ISecurityRoleAdmin[] getRoles()
    {
        return m_roles;
    }

    /**
     * Gets the combined Limits.
     * 
     * @return the combined Limits.
     */
    public ISecurityLimitAdmin[] getLimits()
    {
        return m_limits;
    }

}

package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.occa.infostore.ISecurityLimitAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityPrincipal;
import com.dranetor.sdk.occa.infostore.ISecurityRightAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;
import com.dranetor.sdk.occa.security.ISecurityInfoResult;

/**
 * Implementation of ISecurityInfoResult and ISecurityPrincipal for a
 * principal.
 */
class SecurityInfoResultForPrincipal extends SecurityInfoResult implements
        ISecurityInfoResult, ISecurityPrincipal
{
    ////////////////////////////////////////////////////////////////////
    //
    // Private members
    //
    ////////////////////////////////////////////////////////////////////

    private int m_principalID;
    private String m_principalName;
    private boolean m_isInherited;
    private boolean m_isAdvanced;
    private boolean m_isInheritFolders;
    private boolean m_isInheritGroups;

    /**
     * Constructs a Security Information Result For Principal.
     * 
     * @param id
     *                the Principal ID.
     * @param name
     *                the Principal Name.
     * @param rights
     *                combined Rights.
     * @param roles
     *                combined Roles.
     * @param limits
     *                combined Limits.
     * @param isInheritFolders
     *                inherit from parent folders.
     * @param isInheritGroups
     *                inherit user's groups.
     * @param isInherited
     *                whether this result is inherited.
     * @param isAdvanced
     *                whether the security is advanced.
     */
    public SecurityInfoResultForPrincipal(int id, String name,
            ISecurityRightAdmin[] rights, ISecurityRoleAdmin[] roles,
            ISecurityLimitAdmin[] limits, boolean isInheritFolders,
            boolean isInheritGroups, boolean isInherited, boolean isAdvanced)
    {
        // The rights, roles and limits go to the base class; only the principal identity and the
        // four flags are held here.
        super(rights, roles, limits);
        m_principalID = id;
        m_principalName = name;
        // The constructor takes the flags in the order folders, groups, inherited, advanced,
        // unlike the assignment order here, so callers must match the parameter order rather than
        // this sequence.
        m_isInherited = isInherited;
        m_isAdvanced = isAdvanced;
        m_isInheritFolders = isInheritFolders;
        m_isInheritGroups = isInheritGroups;
    }

    /*
     * @see ISecurityPrincipal#isInherited()
     */
    public boolean isInherited()
    {
        // Reports only the value given at construction; nothing here recomputes it from the
        // rights, roles or limits.
        return m_isInherited;
    }

    /*
     * @see ISecurityPrincipal#getID()
     */
    public int getID()
    {
        return m_principalID;
    }

    /*
     * @see ISecurityPrincipal#getName()
     */
    public String getName()
    {
        // The name is returned as passed in and may be null.
        return m_principalName;
    }

    /**
     * Gets whether this principal inherits from its parent folder(s).
     * 
     * @return the inherit Folders flag.
     */
    public boolean isInheritFolders()
    {
        return m_isInheritFolders;
    }

    /**
     * Gets whether this principal inherits its rights from the groups it
     * belongs to.
     * 
     * @return the inherit Groups flag.
     */
    public boolean isInheritGroups()
    {
        return m_isInheritGroups;
    }

    /**
     * Gets whether the security is advanced set or not.
     * 
     * @return the isAdvanced flag.
     */
    public boolean isAdvanced()
    {
        return m_isAdvanced;
    }

}

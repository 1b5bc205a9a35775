package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRoleSource;

/**
 * Source of a role assignment: the object and principal it comes from and
 * whether it is inherited.
 */
public class SecurityRoleSource implements IRoleSource
{
    private int m_objectID;
    private int m_principalID;
    private boolean m_isInherited;

    /**
     * The values are fixed at construction; there are no setters.
     */
    public SecurityRoleSource(int objectID, int principalID, boolean inherits)
    {
        super();
        m_objectID = objectID;
        m_principalID = principalID;
        m_isInherited = inherits;
    }

    public int getObjectID()
    {
        return m_objectID;
    }

    public int getPrincipalID()
    {
        return m_principalID;
    }

    public boolean isInherited()
    {
        return m_isInherited;
    }
}

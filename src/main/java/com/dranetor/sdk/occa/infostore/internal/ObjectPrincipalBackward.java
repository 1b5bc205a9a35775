package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IObjectPrincipal;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRole;
import com.dranetor.sdk.occa.infostore.ISecurityLimit;
import com.dranetor.sdk.occa.infostore.ISecurityLimits;
import com.dranetor.sdk.occa.infostore.ISecurityRight;
import com.dranetor.sdk.occa.infostore.ISecurityRights;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IPrincipal;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.sap.tracelog.TraceLog;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A security principal (user or group) bound to an object, holding its
 * rights, limits and role on that object.
 */
class ObjectPrincipalBackward implements IObjectPrincipal, Externalizable
{
    /**
     * The Helper class is in charge of loading the rights/limits for this
     * backward principal.
     */
    interface IRightsHelper
    {
        void loadRights(ObjectPrincipalBackward obj) throws SDKException;
    }

    /** The id of this security principal. */
    private int m_id;

    /** The name of this security principal. */
    private String m_name;

    /** A list of the rights for this principal. */
    private SecurityRights m_rights;

    /** A list of the rights for principal 0 with regards to the main principal. */
    private SecurityRights m_principal0Rights;

    /** A list of the rights for this principal found on the parent of the main object. */
    private SecurityRights m_rightsOnParent;

    /** A list of the effective rights for this principal. */
    private SecurityRights m_effectiveRights;

    /**
     * A list of the rights for this principal that are
     * inherited.
     **/
    private SecurityRights m_inheritedRights;

    /** A list of the limits for this principal. */
    private SecurityLimits m_limits;

    /** A list of the effective limits for this principal. */
    private SecurityLimits m_effectiveLimits;

    /**
     * True if this principal is inherited (ie. has no explicit rights
     * on this object).
     */
    private boolean m_principalOnParent;

    /**
     * The role of this security principal on the object that this security principal is
     * bound to.
     */
    private Role m_role;

    /** The known rights from a IInfoStore object. */
    private IRightID[] m_knownRights;

    /** The known limits from a IInfoStore object. */
    private IRightID[] m_knownLimits;

    /** The known roles for users and groups. */
    private HashMap m_knownRoles;

    /** The no inherit folders right (64). */
    private ISecurityRight m_NoInheritFoldersRight = null;

    /** The no inherit groups right (63). */
    private ISecurityRight m_NoInheritGroupsRight = null;

    /** Did we really get some rights or are we inherited right away ? */
    private boolean m_isRightsPrincipal = false;

    /** Did we really get some limits? */
    private boolean m_isLimitsPrincipal = false;

    /** This will allow us to fetch rights/limits for this object. */
    private ISecuritySession m_session;

    /** This helper will manage the loading of the rights. */
    private IRightsHelper m_rightsHelper;

    /** Did we load the rights for the current object ? */
    private boolean m_loaded;

    /** What version of the APS did we get the rights from? */
    private int m_apsVersion;

    /** Whether the limits should be taken from the effective limits. */
    private boolean m_isAnyPrincipal;

    /** Default constructor. */
    public ObjectPrincipalBackward()
    {
    }

    /**
     * Constructor for secure user.
     *
     * @param id              unique id of this user.
     * @param name            unique name of this user.
     * @param knownRights     the known rights for this user
     * @param knownLimits     the known limits for this user
     * @param knownRoles      the known roles for this user
     * @param session         the security session to use to fetch the rights/limits
     * @param rightsHelper    to load the rights/limits
     * @param isAnyPrincipal  whether the limits should be taken from the effective limits
     */
    public ObjectPrincipalBackward(int id,
                                   String name,
                                   IRightID[] knownRights,
                                   IRightID[] knownLimits,
                                   HashMap knownRoles,
                                   ISecuritySession session,
                                   IRightsHelper rightsHelper,
                                   boolean isAnyPrincipal)
    {
        m_id = id;
        m_name = name;
        m_session = session;
        // Create the rights.
        m_rights = new SecurityRights(m_session, knownRights);
        m_principal0Rights = new SecurityRights(m_session, knownRights);
        m_rightsOnParent = new SecurityRights(m_session, knownRights);
        m_limits = new SecurityLimits(m_session, knownLimits);
        m_effectiveRights = new SecurityRights(m_session, knownRights);
        m_effectiveLimits = new SecurityLimits(m_session, knownLimits);
        m_inheritedRights = new SecurityRights(m_session, knownRights);
        // Set the list of known rights and roles
        m_knownRights = knownRights;
        m_knownLimits = knownLimits;
        m_knownRoles = knownRoles;

        m_rightsHelper = rightsHelper;

        m_loaded = false;
        m_isAnyPrincipal = isAnyPrincipal;

        // Initialize the m_apsVersion from the session.  If it fails, we
        // fall back to version 1400.
        try
        {
            // The fallback 1400 is above 1100, so principal 0 is still consulted in preloadRights
            // and loadRights when the version cannot be read.
            m_apsVersion = m_session.getAPSVersion();
        }
        catch (SDKException e)
        {
            m_apsVersion = 1400;
        }
    }

    /**
     * Returns the unique ID of this security principal. Eg 35623, 2988765, etc.
     *
     * @return the id of this principal
     */
    public int getID()
    {
        return m_id;
    }

    /**
     * Gets the whether this principal is inherited. Typically, this can only be true
     * if the security principal is bound to a specific object (otherwise the concept of "inherited"
     * is meaningless!).
     *
     * @return true if this security principal is inherited, otherwise false.
     */
    public boolean isInherited()
    {
        return m_principalOnParent;
    }

    /**
     * Sets whether this principal is inherited. Typically, this can only be true
     * if the security principal is bound to a specific object (otherwise the concept of "inherited"
     * is meaningless!). An exeption will be throw if you try to set the inherited for a non
     * inherited right. In that case, it makes no sense to even call setInherited.
     *
     * @param isInherited true if this security principal is inherited, otherwise false.
     * @throws SDKRuntimeException is thrown if you try to set the inherited
     *                             flag for a non inherited right.
     */
    public void setInherited(boolean isInherited)
    {
        // Only clearing the inherited flag is allowed.
        if (m_principalOnParent != isInherited)
        {
            if (m_principalOnParent == false && isInherited == true)
            {
                // Turning a non-inherited principal into an inherited one is refused; passing the
                // current value does nothing.
                throw new SDKRuntimeException.SetInherited();
            }
            m_principalOnParent = false;
        }
    }

    /**
     * Gets the name of the user or user group.
     *
     * @return the name given to this user or user group.
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * The security rights specifically for this security principal that are set
     * on the object that this principal is bound to. Thus, these rights do not include
     * rights inherited from this object's parent folders, or from the global rights
     * container.
     *
     * @return the rights for this principal.
     * @see com.dranetor.sdk.occa.infostore.IObjectPrincipal#getRights()
     */
    public ISecurityRights getRights()
    {
        return m_rights;
    }

    /**
     * Returns the role of this principal on the object that this principal is bound to.
     * The rights are loaded through the rights helper if the role is not known yet.
     *
     * @return a principal's role from among those
     *         available in IRole. The return value may be null if the
     *         role could not be loaded.
     * @see IRole
     */
    public IRole getRole()
    {
        // The rights are loaded lazily, only while no role is set and a helper exists. If loading
        // fails, the warning is logged and null may be returned; the next call tries again.
        if (m_role == null && m_rightsHelper != null)
        {
            try
            {
                m_rightsHelper.loadRights(this);
            }
            catch (SDKException e)
            {
                TraceLog
                        .Warning(
                                e,
                                "(getRole:167): exception being thrown when loading rights");
            }
        }
        return m_role;
    }

    /**
     * Sets the role of this security principal on the object that this security principal is
     * bound to.
     *
     * @param role the role to use (ie the role comes from
     *             ISecurityRole objects)
     * @see IRole
     */
    public void setRole(IRole role)
    {
        // Get the role object from the role ID.
        m_role = (Role) m_knownRoles.get(role);
        // If the role is unknown, set the role to 'advanced'.
        if (m_role == null)
        {
            m_role = (Role) IRole.ADVANCED;
            m_principalOnParent = false;
            m_rights = new SecurityRights(m_session, m_knownRights);
        }
        else
        {
            // An inherited principal has no explicit rights to merge, so it starts from an empty
            // set holding just the role's rights, and becomes non-inherited.
            if (m_principalOnParent)
            {
                m_principalOnParent = false;
                m_rights = new SecurityRights(m_session, m_knownRights);
                // Set all rights for the role so they are granted.
                IRightID[] rolerights = ((IRole) m_knownRoles.get(m_role)).toArray();
                for (int i = 0; i < rolerights.length; i++)
                {
                    IRightID right = rolerights[i];
                    m_rights.add(right.getID()).setGranted(true);
                }
            }
            else
            {
                // Create a new SecurityRights object for the new role.
                final SecurityRights newRights = new SecurityRights(m_session, m_knownRights);
                // Set all rights for the role so they are granted.
                final IRightID[] rolerights = ((IRole) m_knownRoles.get(m_role)).toArray();
                for (int i = 0; i < rolerights.length; i++)
                {
                    // Get the right object corresponding to the IRight object.
                    final IRightID right = rolerights[i];
                    // Check if the right is in the list of existing rights.
                    // If so, remove it from the existing rights.
                    AbstractRight value = (AbstractRight) m_rights.get(right.getID());
                    if (value != null)
                    {
                        m_rights.remove(right.getID());
                    }
                    // set the right and grant it
                    newRights.add(right.getID()).setGranted(true);
                }

                // Remove from the new rights every right still left in the old rights.
                Iterator oldrights = m_rights.iterator();
                while (oldrights.hasNext())
                {
                    AbstractRight right = (AbstractRight) oldrights.next();
                    newRights.remove(right.getID());
                }

                // Assign the new rights object to the principal's rights.
                m_rights = newRights;
            }
            // We can now "grant" the 64 and the 63 rights.
            if (m_NoInheritFoldersRight == null)
            {
                // The first parameter is the ID of the right.
                m_NoInheritFoldersRight =
                        new SecurityRights.SecurityRight(64, null, null, 0, null);
            }
            // The right is now granted.
            m_NoInheritFoldersRight.setGranted(true);

            if (m_NoInheritGroupsRight == null)
            {
                // The first parameter is the ID of the right.
                m_NoInheritGroupsRight =
                        new SecurityRights.SecurityRight(63, null, null, 0, null);
            }
            // The right is now granted.
            m_NoInheritGroupsRight.setGranted(true);
        }
    }

    /**
     * Returns the security rights inherited explicitely through the INHERIT_FLD and
     * INHERIT_GRP rights.
     *
     * @return the inherited rights
     */
    public ISecurityRights getInheritedRights()
    {
        return m_inheritedRights;
    }

    /**
     * Returns whether a principal will inherit group rights, ie. whether the
     * "no inherit groups" right is absent or not granted.
     *
     * @return true if inherit groups and false if not.
     */
    public boolean isAdvancedInheritGroups()
    {
        // No 63 right at all, or one that is not granted, both mean groups are inherited.
        return m_NoInheritGroupsRight == null || !m_NoInheritGroupsRight.isGranted();
    }

    /**
     * Sets whether a principal will inherit group rights. This has no effect
     * if the principal is inherited.
     *
     * @param inherit true to inherit group rights, false to grant the
     *                "no inherit groups" right.
     */
    public void setAdvancedInheritGroups(boolean inherit)
    {
        // If the right is inherited, we should do nothing.
        if (!m_principalOnParent)
        {
            if (inherit)
            {
                if (m_NoInheritGroupsRight != null)
                {
                    // If there is a right, set it to null. This will cause the
                    // right to be removed when saving the object.
                    m_NoInheritGroupsRight = null;
                }
            }
            else
            {
                if (m_NoInheritGroupsRight == null)
                {
                    m_NoInheritGroupsRight =
                            new SecurityRights.SecurityRight(63, null, null, 0, null);
                }
                // There is a right for this object, so now it is granted.
                m_NoInheritGroupsRight.setGranted(true);
            }
        }
    }

    /**
     * Returns whether a principal will inherit folder rights, ie. whether the
     * "no inherit folders" right is absent or not granted.
     *
     * @return true if inherits the folder, false if not
     */
    public boolean isAdvancedInheritFolders()
    {
        // No 64 right at all, or one that is not granted, both mean folders are inherited.
        return (m_NoInheritFoldersRight == null || !m_NoInheritFoldersRight.isGranted());
    }

    /**
     * Sets whether a principal will inherit folder rights. This has no effect
     * if the principal is inherited.
     *
     * @param inherit true to inherit folder rights, false to grant the
     *                "no inherit folders" right.
     */
    public void setAdvancedInheritFolders(boolean inherit)
    {
        // If the right is inherited, we do nothing.
        if (!m_principalOnParent)
        {
            if (inherit)
            {
                if (m_NoInheritFoldersRight != null)
                {
                    // If there is a right, set it to null. This will cause the
                    // right to be removed when saving the object.
                    m_NoInheritFoldersRight = null;
                }
            }
            else
            {
                if (m_NoInheritFoldersRight == null)
                {
                    m_NoInheritFoldersRight =
                            new SecurityRights.SecurityRight(64, null, null, 0, null);
                }
                m_NoInheritFoldersRight.setGranted(true);
            }
        }
    }

    /**
     * Get the attributes explicitely set on this object.
     * Flags defined are:
     * <ul>
     * <li>1: has rights</li>
     * <li>2: has limits</li>
     * </ul>
     *
     * @return the attribute set for this object
     */
    public int getAttributesSet()
    {
        // Bit 1 is rights and bit 2 is limits; a principal with both returns 3.
        int m = m_isRightsPrincipal ? 1 : 0;
        m |= m_isLimitsPrincipal ? 2 : 0;

        return m;
    }

    /**
     * Get the limits associated with principal for the current object.
     *
     * @return the limits that are associated with this principal.
     */
    public ISecurityLimits getLimits()
    {
        return m_limits;
    }

    /**
     * Returns a human-readable String representation of this Object.
     *
     * @return A human-readable String representation of this Object.
     */
    public String toString()
    {
        // Produces "(name id)", e.g. a principal with id 35623 gives "(<name> 35623)".
        StringBuffer sb = new StringBuffer();
        sb.append('(');
        sb.append(m_name);
        sb.append(' ');
        sb.append(m_id);
        sb.append(')');
        return sb.toString();
    }

    public void preloadRights(ICacheControllerAdmin admin, int objID, String objType)
            throws SDKException
    {
        // Every known right is imported into the four per-principal collections;
        // m_principal0Rights only ever gets the hidden 64.
        for (int i = 0; i < m_knownRights.length; i++)
        {
            IRightID right = m_knownRights[i];
            m_rights.importRight(right.getID());
            m_rightsOnParent.importRight(right.getID());
            m_effectiveRights.importRight(right.getID());
            m_inheritedRights.importRight(right.getID());
        }

        m_rights.importHiddenRight(64);
        m_rights.importHiddenRight(63);
        if (m_apsVersion > 1100)
        {
            m_principal0Rights.importHiddenRight(64);
        }
        m_rightsOnParent.importHiddenRight(64);
        m_rightsOnParent.importHiddenRight(63);
        m_effectiveRights.importHiddenRight(64);
        m_effectiveRights.importHiddenRight(63);

        for (int i = 0; i < m_knownLimits.length; i++)
        {
            IRightID limit = m_knownLimits[i];
            m_limits.importLimit(limit.getID());
            m_effectiveLimits.importLimit(limit.getID());
        }

        m_rights.preloadRights(admin, objID, m_id, objType);
        if (m_apsVersion > 1100)
        {
            // Principal 0 rights are preloaded with principal id 0, not m_id.
            m_principal0Rights.preloadRights(admin, objID, 0, objType);
        }
        m_rightsOnParent.preloadRights(admin, objID, m_id, objType);
        m_effectiveRights.preloadRights(admin, objID, m_id, objType);
        m_limits.preloadRights(admin, objID, m_id, objType);
        m_effectiveLimits.preloadRights(admin, objID, m_id, objType);
    }

    /**
     * Loads the explicit rights and limits of this principal.
     * @param principal security principal
     * @throws SDKException on error
     */
    public void loadExplicitRights(IPrincipal principal) throws SDKException
    {
        // Import all the explicit rights and limits.
        ISecurityRight[] rightsID = principal.getExplicitRights();
        // A null array from the principal means there is nothing to import, not an error.
        if (rightsID != null)
        {
            for (int i = 0; i < rightsID.length; i++)
            {
                ISecurityRight right = rightsID[i];
                m_rights.importExplicitRight(right);
            }
        }
        ISecurityLimit[] limitsID = principal.getExplicitLimits();
        if (limitsID != null)
        {
            for (int i = 0; i < limitsID.length; i++)
            {
                ISecurityLimit limit = limitsID[i];
                m_limits.importExplicitLimit(limit);
            }
        }
        // 64 and 63 are kept in their own fields and taken out of m_rights so getRights never
        // exposes them; saveRights puts them back as hidden rights.
        m_NoInheritFoldersRight = m_rights.get(64);
        m_NoInheritGroupsRight = m_rights.get(63);
        m_rights.remove(64);
        m_rights.remove(63);

        m_loaded = true;
    }

    public void loadRights(IRightsAdmin rightsAdmin, int objID, String objType)
            throws SDKException
    {
        // On servers newer than 1100, principal 0 may also have an explicit
        // "no inherit folders" value.
        if (m_apsVersion > 1100)
        {
            m_principal0Rights.loadRights(rightsAdmin, objID, 0, objType,
                    1);
        }

        // Load the explicit rights defined on the principal for this object.
        m_rights.loadRights(rightsAdmin, objID, m_id, objType,
                1);

        m_NoInheritFoldersRight = m_rights.get(64);
        boolean isAdvancedInheritFolders =
                m_NoInheritFoldersRight == null || !m_NoInheritFoldersRight.isGranted();
        boolean principal0IsAdvancedIF = true;
        if (m_apsVersion > 1100)
        {
            ISecurityRight principal0NIF = m_principal0Rights.get(64);
            principal0IsAdvancedIF = principal0NIF == null || !principal0NIF.isGranted();
        }
        // Folder inheritance counts only if neither this principal nor principal 0 has a granted
        // 64. For example, if this principal has no 64 but principal 0 has 64 granted, the result
        // is false and only the group branch below can load inherited rights.
        isAdvancedInheritFolders = isAdvancedInheritFolders && principal0IsAdvancedIF;
        m_NoInheritGroupsRight = m_rights.get(63);
        boolean isAdvancedInheritGroups =
                m_NoInheritGroupsRight == null || !m_NoInheritGroupsRight.isGranted();

        // Without explicit rights, the principal is inherited.
        if (m_rights.existing() == 0)
        {
            // A principal with no explicit rights is treated as inherited, and its rights are read
            // from the parent instead.
            m_rightsOnParent.loadRights(rightsAdmin, objID, m_id, objType, 2);
            m_principalOnParent = true;
        }

        // Load the effective rights for this principal.
        m_effectiveRights.loadRights(rightsAdmin, objID, m_id, objType,
                31);

        // If the principal is indeed inherited, the inherited rights are the effective ones.
        if (m_principalOnParent)
        {
            // For an inherited principal, the effective rights already are the inherited ones, so
            // they are copied rather than loaded again.
            m_inheritedRights.copy(m_effectiveRights);
        }
        else if( isAdvancedInheritFolders && isAdvancedInheritGroups)
        {
            // 14 is 2|4|8, a superset of the 2 (folders only) and 4 (groups only) loads used in
            // the branches below, so it applies when both inheritances are in effect. When neither
            // is in effect, nothing is loaded into the inherited rights.
            m_inheritedRights.loadRights(rightsAdmin, objID, m_id, objType, 14);
        }
        else if (isAdvancedInheritFolders)
        {
            m_inheritedRights.loadRights(rightsAdmin, objID, m_id, objType, 2);
        }
        else if (isAdvancedInheritGroups)
        {
            m_inheritedRights.loadRights(rightsAdmin, objID, m_id, objType, 4);
        }

        // Load the explicit limits defined on the principal for this object.
        m_limits.loadRights(rightsAdmin, objID, m_id, objType, 1);
        // If we did not load explicit limits, we have to load the inherited ones.
        if (m_limits.existing() == 0)
        {
            m_limits.loadRights(rightsAdmin, objID, m_id, objType, 2);
        }

        // Load the effective limits for this principal.
        m_effectiveLimits.loadRights(rightsAdmin, objID, m_id, objType,
                31);

        // Remove all non existent values so that the collections never
        // expose a right or limit with a non existent status.
        m_rights.removeNonExistent();
        m_rightsOnParent.removeNonExistent();
        m_effectiveRights.removeNonExistent();
        m_limits.removeNonExistent();
        m_effectiveLimits.removeNonExistent();
        m_inheritedRights.removeNonExistent();

        // The user actually has an entry since we received some rights
        if (m_rights.size() != 0 || m_rightsOnParent.size() != 0)
        {
            m_isRightsPrincipal = true;
        }

        if (m_limits.size() != 0)
        {
            m_isLimitsPrincipal = true;
        }

        // For the "any" principal the limits are the effective limits.
        if (m_isAnyPrincipal)
        {
            m_limits.copy(m_effectiveLimits);
        }

        // Compute the current role from the loaded rights.
        m_role =
                Role.getRoleForRights(m_knownRoles, m_rights, m_effectiveRights, m_principalOnParent,principal0IsAdvancedIF);

        // We are done computing the role, so remove the 64/63
        // values from the rights now.
        m_rights.remove(64);
        m_rights.remove(63);
        m_inheritedRights.remove(64);
        m_inheritedRights.remove(63);

        // Marks the data as loaded, which saveRights uses to decide whether unset known values are
        // dropped before saving.
        m_loaded = true;
    }

    public void saveRights(IRightsAdmin rightsAdmin, int objID, String objType)
            throws SDKException
    {
        // Add the 64 (folders) and 63 (groups) rights to the rights to save,
        // or remove them if they are not set.
        if (m_NoInheritFoldersRight != null)
        {
            m_rights.addHidden((AbstractRight) m_NoInheritFoldersRight);
        }
        else
        {
            m_rights.remove(64);
        }
        if (m_NoInheritGroupsRight != null)
        {
            m_rights.addHidden((AbstractRight) m_NoInheritGroupsRight);
        }
        else
        {
            m_rights.remove(63);
        }

        // The rights were never loaded: drop the known values that were not set.
        if (!m_loaded)
        {
            m_rights.removeAllNotSetKnownValues(false);
            m_limits.removeAllNotSetKnownValues(true);
        }

        // Save the explicit rights and limits defined on the principal for this object.
        m_rights.saveRights(rightsAdmin, objID, m_id, objType);
        m_limits.saveRights(rightsAdmin, objID, m_id, objType);
    }

    /**
     * Internal method to remove a principal.
     */
    void setRemoved()
    {
        // Clearing the values and nulling both hidden rights makes a later saveRights remove
        // everything this principal had set on the object.
        m_rights.removeAllValues();
        m_limits.removeAllValues();

        m_NoInheritFoldersRight = null;
        m_NoInheritGroupsRight = null;
    }

    /**
     * Sets the known rights, limits and roles for this principal.
     *
     * @param knownRights the known secure rights for this principal.
     * @param knownLimits Specifies the known secure limits for this principal.
     * @param knownRoles the known roles for this principal.
     */
    public void setKnownSecurityInfo(IRightID[] knownRights, IRightID[] knownLimits,
                                     HashMap knownRoles)
    {
        m_knownRights = knownRights;
        m_knownLimits = knownLimits;
        m_knownRoles = knownRoles;

        // Only m_rights and m_limits get the new known lists; the other collections keep the ones
        // given at construction.
        m_rights.setKnownRights(knownRights);
        m_limits.setKnownRights(knownLimits);
    }

    /**
     * Inits the object after serialization.
     *
     * @param rightsHelper  the helper used to fetch the rights
     * @param session       the session to use to fetch the rights.
     */
    void initFromSerialization(IRightsHelper rightsHelper, ISecuritySession session)
    {
        m_session = session;
        m_rightsHelper = rightsHelper;
    }

    /**
     * @param out   the output stream to dump the object into.
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The write order here is the stream format and must stay in step with readExternal, field
        // for field.
        out.writeInt(m_id);
        out.writeBoolean(m_principalOnParent);
        out.writeBoolean(m_isAnyPrincipal);
        out.writeObject(m_name);
        out.writeObject(m_rights);
        out.writeObject(m_principal0Rights);
        out.writeObject(m_rightsOnParent);
        out.writeObject(m_effectiveRights);
        out.writeObject(m_inheritedRights);
        out.writeObject(m_limits);
        out.writeObject(m_effectiveLimits);
        out.writeBoolean(m_loaded);
        out.writeInt(m_apsVersion);
        out.writeObject(m_NoInheritFoldersRight);
        out.writeObject(m_NoInheritGroupsRight);
        out.writeObject(m_role);
        out.writeBoolean(m_isRightsPrincipal);
        out.writeBoolean(m_isLimitsPrincipal);
    }

    /**
     * @param in    the input stream to load the object from.
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    public void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException
    {
        // Fields must be read in exactly the order writeExternal writes them. The known rights,
        // limits and roles, the session and the helper are not part of the stream;
        // initFromSerialization supplies the session and helper, and setKnownSecurityInfo the
        // known lists.
        m_id = in.readInt();
        m_principalOnParent = in.readBoolean();
        m_isAnyPrincipal = in.readBoolean();
        m_name = (String) in.readObject();
        m_rights = (SecurityRights) in.readObject();
        m_principal0Rights = (SecurityRights) in.readObject();
        m_rightsOnParent = (SecurityRights) in.readObject();
        m_effectiveRights = (SecurityRights) in.readObject();
        m_inheritedRights = (SecurityRights) in.readObject();
        m_limits = (SecurityLimits) in.readObject();
        m_effectiveLimits = (SecurityLimits) in.readObject();
        m_loaded = in.readBoolean();
        m_apsVersion = in.readInt();
        m_NoInheritFoldersRight = (ISecurityRight) in.readObject();
        m_NoInheritGroupsRight = (ISecurityRight) in.readObject();
        m_role = (Role) in.readObject();
        m_isRightsPrincipal = in.readBoolean();
        m_isLimitsPrincipal = in.readBoolean();
    }

}

package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IExplicitRole;
import com.dranetor.sdk.occa.infostore.IExplicitRoles;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.util.Iterator;
import java.util.Map;

/**
 * An implementation of the IExplicitRoles interface.
 *
 */
public class ExplicitRoles extends AbstractRoleSet implements IExplicitRoles
{
    public ExplicitRoles()
    {
    }
    /**
     * Constructor.
     *
     * @param session the security session
     * @param knownRoles an array of role ids
     * @param eventListener the event listener
     */
    public ExplicitRoles(ISecuritySession session, IRoleID[] knownRoles,
            ISecEventListener eventListener)
    {
        super(session, knownRoles, eventListener);
    }

    /**
     * Adds an explicit role, or returns the existing one with the same id.
     * @param roleID id of the role to add.
     * @return IExplicitRole.
     * @throws SDKException
     *
     */
    public IExplicitRole add(int roleID) throws SDKException
    {
        // Roles are keyed by boxed id, so an existing entry with the same id is returned unchanged
        // rather than replaced.
        final Integer key = new Integer(roleID);
        IExplicitRole role = (IExplicitRole)getValue(key);
        if (role == null)
        {
            // does the role exist?
            IRoleID idd = findRoleByID(roleID);
            String title = "";
            String cuid = "";
            String desc = "";
            // if the desired id exists get the appropriate strings...
            if (idd != null)
            {
                title = idd.getTitle();
                cuid = idd.getCUID();
                desc = idd.getDescription();
            }
            ExplicitRole newRole = new ExplicitRole(roleID ,title, cuid, desc, m_loadListener);
            // Marking the new role dirty makes saveRights and packSecurity treat it as a change to
            // send.
            newRole.m_dirty = true;
            addValue(newRole);
            role = newRole;
        }
        return role;
    }

    /**
     * Adds a role without checking whether the role ID exists. The new role
     * gets empty title, CUID and description.
     */
    public IExplicitRole addNew(int roleID) throws SDKException
    {
        // do NOT add a new object to the list if one exists...
        //  we would clobber existing information.
        IExplicitRole role = (IExplicitRole)getValue(new Integer(roleID));
        if (role == null)
        {
            // finally create a new object ready for inserting into
            ExplicitRole newRole = new ExplicitRole(roleID ,"", "", "", m_loadListener);
            newRole.m_dirty = true;
            addValue(newRole);
            role = newRole;
        }
        return role;
    }

    /**
     * Overrides AbstractRoleSet.
     * Gets a role by id.
     *
     * @param id the role id
     * @return the role, or null if it is not in the set.
     */
    public IExplicitRole get(int id)
    {
        // Each public accessor goes through a helper that first calls ensureDelayedLoad, so
        // lookups see loaded roles rather than an empty set.
        return doGet(this,id);
    }

    /**
     * Overrides AbstractRoleSet.
     */
    public Iterator iterator()
    {
        return doIterator(this);
    }

    /**
     * Removes a role from the set.
     *
     * @param id the role id
     */
    public void remove(int id)
    {
        // The RemovedRole left behind is dirty from construction, so the removal is written on the
        // next save.
        removeValue(new Integer(id), new RemovedRole(id), false);
    }

    /**
     * Overrides AbstractRoleSet.
     */
    public int size()
    {
        return doSize(this);
    }

    // SecurityPropertySet template method implementation.

    /**
     * Overrides SecurityPropertySet.
     */
    protected Object getKey(Object right)
    {
        // The key must match the boxed role id that add, get and remove use, or lookups miss.
        RoleID rightId = (RoleID)right;
        return new Integer(rightId.getID());
    }

    /**
     * Overrides SecurityPropertySet.
     */
    protected Object createRemovedEntry(Object role)
    {
        SecurityRole secRole = (SecurityRole)role;
        return new RemovedRole(secRole.getID());
    }

    /**
     * Overrides SecurityPropertySet.
     */
    protected void update(Object delta)
    {
        SecurityRole deltaRole = (SecurityRole)delta;
        int id = deltaRole.getID();
        // A delta for a role already in the set changes nothing here; only unknown ids produce a
        // new dirty role.
        SecurityRole role = (SecurityRole)getValue(new Integer(id));
        if (role == null)
        {
            // does the ID exist?
            IRoleID idd = findRoleByID(id);
            String title = "";
            String cuid = "";
            String desc = "";
            // if the desired id exists get the appropriate strings
            if (idd != null)
            {
                title = idd.getTitle();
                cuid = idd.getCUID();
                desc = idd.getDescription();
            }
            // finally create a new object ready for inserting into
            role = new ExplicitRole(id, title, cuid, desc, m_loadListener);
            role.m_dirty = true;
            addValue(role);
        }
    }

    /**
     * Imports a role from another role set.
     * <p>
     * This method does nothing if this role set already contains a modified
     * or removed role with the same id as the role to be imported.
     *
     *
     * @param role the other role
     */
    void importRole(IExplicitRole role) throws SDKException
    {
        // default strings
        String title = "";
        String cuid = "";
        String desc = "";
        // ask the privilege API for the strings
        IRoleID idd = findRoleByID(role.getID());
        // if the desired id exists get the appropriate strings
        if (idd != null)
        {
            title = idd.getTitle();
            cuid = idd.getCUID();
            desc = idd.getDescription();
        }
        Object key = new Integer(role.getID());
        // Do not import into a modified or removed role.
        SecurityRole ar = (SecurityRole)getValue(key);
        // A removed role counts as present: falling back to m_removed keeps an import from undoing
        // a pending removal.
        if (ar == null)
        {
            ar = (SecurityRole)m_removed.get(key);
        }
        // Clean entries, and ids not present at all, are overwritten by the import; dirty ones
        // keep local edits.
        if (ar == null || !ar.isDirty())
        {
            // create a copy of the role and import it
            ExplicitRole roleCP = new ExplicitRole(role.getID(), title, cuid, desc, m_loadListener);
            importValue(roleCP);
        }
    }

    //----- Begin some methods for SecurityPacker-----

    void saveRights(ISecRightsAdmin rightsAdmin, int objectID,
            int principalID) throws SDKException
    {
        // Removals are applied before current roles, so for an id present in both, the final state
        // comes from m_values.
        Iterator iter = m_removed.values().iterator();
        while (iter.hasNext())
        {
            RemovedRole pr = (RemovedRole)iter.next();
            pr.saveRights(rightsAdmin, objectID, principalID);
        }
        iter = m_values.values().iterator();
        while (iter.hasNext())
        {
            SecurityRole pr = (SecurityRole)iter.next();
            pr.saveRights(rightsAdmin, objectID, principalID);
        }
    }

    void packSecurity(SecurityPacker serializer, int principalID,
            boolean dirtyOnly)
    {
        // Same order as saveRights: removed entries are packed first.
        Iterator iter = m_removed.values().iterator();
        while (iter.hasNext())
        {
            RemovedRole pr = (RemovedRole)iter.next();
            pr.packSecurity(serializer, principalID, dirtyOnly);
        }
        iter = m_values.values().iterator();
        while (iter.hasNext())
        {
            SecurityRole pr = (SecurityRole)iter.next();
            pr.packSecurity(serializer, principalID, dirtyOnly);
        }
    }

    void initFromSerialization(ISecEventListener parentListener)
    {
        // Removed entries arrive as keys with null values; each one is replaced with a RemovedRole
        // so saveRights and packSecurity can cast and call it.
        super.initFromSerialization(parentListener);
        // Indicate that removed roles, which were transmitted with a null
        // value, are actually removed.
        Iterator iter = m_removed.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            if (entry.getValue() == null) {
                Integer key = (Integer)entry.getKey();
                entry.setValue(new RemovedRole(key.intValue()));
            }
        }
    }


    /**
     * Placeholder for a deleted role: it carries only the id and reports isRemoved as true.
     */
    static class RemovedRole extends SecurityRole
    {

        public RemovedRole()
        {
        }

        public RemovedRole(int id)
        {
            super(id, "", "", "", null);
            // A removal is always a pending change, so it starts dirty.
            m_dirty = true; // ensures the removal is saved
        }

        protected boolean isRemoved()
        {
            return true;
        }

        void saveRights(ISecRightsAdmin rightsAdmin, int objectID,
                int principalID) throws SDKException
        {
            rightsAdmin.removeRole(m_id, principalID, objectID);
        }

        void packSecurity(SecurityPacker serializer, int principalID,
                boolean dirtyOnly)
        {
            // With dirtyOnly true, only dirty removals are packed; with false, every removal is
            // packed.
            if (m_dirty || !dirtyOnly) {
                serializer.removeRole(principalID, m_id);
            }
        }
    }


    // These are helper methods that implement the logic of some
    // overridden methods.


    private static final IExplicitRole doGet(ExplicitRoles self, final int id)
    {
        // The literal 1 passed to ensureDelayedLoad is used unchanged by all three helpers.
        AbstractSecEventListener.ensureDelayedLoad(1, self.m_loadListener);
        return (IExplicitRole)self.getValue(new Integer(id));
    }

    private static final Iterator doIterator(ExplicitRoles self)
    {
        // trigger the 'trap door' loading of properties.
        AbstractSecEventListener.ensureDelayedLoad(1, self.m_loadListener);
        return self.superIterator();
    }

    private static final int doSize(ExplicitRoles self)
    {
        // trigger the 'trap door' loading of properties.
        AbstractSecEventListener.ensureDelayedLoad(1, self.m_loadListener);
        return self.superSize();
    }

    // Give the static helpers access to the superclass implementations.
    private Iterator superIterator() { return super.iterator(); }
    private int superSize() { return super.size(); }
}

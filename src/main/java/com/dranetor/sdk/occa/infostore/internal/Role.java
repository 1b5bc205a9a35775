/*
 * Models a role as an ID, a description resource key and a set of right IDs, with access to the
 * set guarded by locking on the set itself. Static lookups resolve IDs against IRole.ALL_ROLES.
 * getRoleForRights maps a principal's rights to the first known role whose rights exactly match
 * the granted effective rights, and otherwise falls back to IRole.ADVANCED. Equality and hashing
 * use the ID alone.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRole;
import com.dranetor.sdk.occa.infostore.ISecurityRight;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Role implements IRole, IPersistRole, Externalizable {

    private int m_id;

    private String m_description;

    private Set m_rights;

    private static final int[] OTHER_RIGHTS = { 536870977, 536870915, 536870920,
            536870934, 64, 63 };

    /**
     * Returns ADVANCED at once for non-inherited rights when groups are inherited, or when folders
     * are inherited and principalFlag is set. Otherwise it searches knownRoles for an exact match.
     */
    static Role getRoleForRights(Map knownRoles, SecurityRights rightValues, SecurityRights effectiveValues, boolean rightsAreFromParent, boolean principalFlag) {
        // right 64: no-inherit folders, right 63: no-inherit groups
        ISecurityRight noInheritFoldersRight = rightValues.get(64);
        // A no-inherit right that is absent counts the same as one that is present but not
        // granted: inheritance stays on.
        boolean inheritFolders = noInheritFoldersRight == null || !noInheritFoldersRight.isGranted();
        ISecurityRight noInheritGroupRight = rightValues.get(63);
        boolean inheritGroups = noInheritGroupRight == null || !noInheritGroupRight.isGranted();
        // groups and folders (when applicable) are shown in advanced mode
        if (!rightsAreFromParent && (inheritGroups || (inheritFolders && principalFlag))) {
            return (Role) IRole.ADVANCED;
        } else {
            // The first role that matches is returned, so when several match, the result depends
            // on the map's iteration order.
            Iterator iterator = knownRoles.values().iterator();
            while (iterator.hasNext()) {
                IRole role = (IRole) iterator.next();
                IRightID[] roleRights = role.toArray();
                // ignored counts no-inherit entries in effectiveValues so they do not block a
                // match. It does not depend on the role, so it has the same value on every pass.
                int matched = 0;
                int ignored = 0;
                // the no-inherit rights are not counted when matching a role
                if (effectiveValues.get(64) != null) {
                    ignored++;
                }
                if (effectiveValues.get(63) != null) {
                    ignored++;
                }
                // The effective set must hold at least the role's rights plus the ignored entries.
                // Otherwise an exact match is impossible and the role is skipped.
                if ((roleRights.length + ignored <= effectiveValues.size())) {
                    for (int i = 0; i < roleRights.length; i++) {
                        IRightID right = roleRights[i];
                        AbstractRight effectiveValue = (AbstractRight) effectiveValues.get(right.getID());
                        // A right that is present but denied is not counted, so the role fails to
                        // match.
                        if (effectiveValue != null && ((ISecurityRight) effectiveValue).isGranted()) {
                            matched++;
                        }
                    }
                    // Example: role rights {A,B} and effective {A granted, B granted, 64}. That
                    // gives ignored=1, size=3 and matched=2, and 2+1==3, so the role matches. One
                    // extra effective right C makes size 4, and the match fails.
                    if (matched == roleRights.length && matched + ignored == effectiveValues.size())
                        return (Role) role;
                }
            }
            return (Role) IRole.ADVANCED;
        }
    }

    /**
     * The ID must exist in ALL_ROLES, or IllegalArgumentException is thrown with the ID as its
     * message. The result is a new Role with the given description and an empty rights set, not
     * the shared instance.
     */
    public static IRole makeRole(int id, String descrption) {
        IRole[] allRoles = IRole.ALL_ROLES;
        for (int i = 0; i < allRoles.length; i++) {
            Role role = (Role) allRoles[i];
            if (role.m_id == id) {
                return new Role(id, descrption, new int[0]);
            }
        }
        throw new IllegalArgumentException(Integer.toString(id));
    }

    /**
     * Returns the shared ALL_ROLES instance itself. Each entry is cast to Role, so a foreign IRole
     * implementation there would throw ClassCastException.
     */
    public static IRole getRole(int id) {
        IRole[] allRoles = IRole.ALL_ROLES;
        for (int i = 0; i < allRoles.length; i++) {
            Role role = (Role) allRoles[i];
            if (role.m_id == id) {
                return role;
            }
        }
        throw new IllegalArgumentException(Integer.toString(id));
    }

    /**
     * Needed by Externalizable. m_rights stays null until readExternal runs, so the synchronized
     * methods would throw NullPointerException before then.
     */
    public Role() {
    }

    public Role(int id, String description, int[] rights) {
        m_id = id;
        m_description = description;
        // The set is created before initRights because initRights locks on it.
        m_rights = new HashSet(rights.length);
        initRights(rights);
    }

    @Override
    public int getID() {
        return m_id;
    }

    @Override
    public String getDescriptionID() {
        return m_description;
    }

    private void initRights(int[] rights) {
        synchronized (m_rights) {

            for (int i = 0; i < rights.length; i++) {
                int right = rights[i];
                m_rights.add(new RightID(right));
            }
        }
    }

    // no-op: the given rights are not added
    @Override
    public void addRights(int[] rights) {
    }

    @Override
    public void addPluginRights(IRightID[] rights) {
        synchronized (m_rights) {
            // These IRightID objects join the same set as the constructor's rights, so toArray and
            // size report both kinds together.
            m_rights.addAll(Arrays.asList(rights));
        }
    }

    @Override
    public String getDescription(Locale locale) {
        // m_description is a resource key. A missing entry falls back to the "unknown" key for the
        // same locale.
        String desc = InfoStoreResourceBundle.getString(m_description, locale);
        if (desc == null) {
            desc = InfoStoreResourceBundle.getString("unknown", locale);
        }
        return desc;
    }

    public Iterator iterateRights() {
        // The lock covers only creating the iterator, not walking it.
        synchronized (m_rights) {
            // TODO What if iterator.remove() is invoked!?
            return m_rights.iterator();
        }
    }

    public int size() {
        synchronized (m_rights) {
            return m_rights.size();
        }
    }

    @Override
    public IRightID[] toArray() {
        synchronized (m_rights) {
            // Copies into a presized IRightID array under the lock, giving a snapshot the caller
            // can use freely.
            return (IRightID[]) m_rights.toArray(new IRightID[m_rights.size()]);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Role) {
            Role other = (Role) obj;
            return other.m_id == m_id;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return m_id;
    }

    @Override
    public String toString() {
        // Example: ID 3, description "x" and one right r gives "(3 x r )". Each element is
        // followed by a space.
        StringBuffer sb = new StringBuffer();
        sb.append('(');
        sb.append(m_id);
        sb.append(' ');
        sb.append(m_description);
        sb.append(' ');
        for (Iterator iter = m_rights.iterator(); iter.hasNext();) {
            RightID rightID = (RightID) iter.next();
            sb.append(rightID);
            sb.append(' ');
        }
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(m_id);
        out.writeObject(m_description);
        // The whole Set is written as one object. readExternal restores it as whatever Set type
        // was written.
        out.writeObject(m_rights);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        m_id = in.readInt();
        m_description = (String) in.readObject();
        m_rights = (Set) in.readObject();
    }
}

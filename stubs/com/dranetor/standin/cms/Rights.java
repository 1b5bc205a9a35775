/*
 * Stand-in for the central management server: the rights it keeps and decides on. Explicit
 * settings (rights granted or denied, limits, roles) per object and principal, taken from the
 * security changes an object carries when it is committed (SI_RIGHTS_DIFF, as SecurityPacker
 * writes them) or from the security batch's set and remove commands. A right is decided from the
 * settings on the object, then, unless folder inheritance is broken, from the settings scoped to
 * descendants on each parent in turn; a denial wins over a grant. A principal's own decision wins
 * over its groups' (SI_USERGROUPS, the Everyone group for all), those over their parent groups'.
 * Written from the SDK's calls; not the product's server.
 */
package com.dranetor.standin.cms;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Rights
{
    /** the rights that, granted on an object for "this" scope, break inheritance from folders and groups */
    static final int NO_INHERIT_GROUPS = 63;
    static final int NO_INHERIT_FOLDERS = 64;
    static final int SCOPE_THIS = 1;
    static final int SCOPE_DESCENDANTS = 2;

    /** one explicit setting of a principal on an object: a right (value Boolean) or a limit (value Integer) */
    static final class Setting
    {
        final int principal;
        final int right;
        final String kind;
        final int scope;
        final Object value;

        Setting(int principal, int right, String kind, int scope, Object value)
        {
            this.principal = principal;
            this.right = right;
            this.kind = kind == null ? "" : kind;
            this.scope = scope;
            this.value = value;
        }

        String key()
        {
            return principal + "/" + right + "/" + kind + "/" + scope;
        }

        /** whether the setting applies to an object of this kind ("" or "Any" apply to every kind) */
        boolean appliesTo(String objectKind)
        {
            return kind.length() == 0 || "Any".equalsIgnoreCase(kind) || objectKind == null || objectKind.length() == 0
                || kind.equalsIgnoreCase(objectKind) || kind.endsWith("." + objectKind);
        }
    }

    /** object ID to its rights, its limits and its roles (principal/role to role) */
    private final Map<Integer, Map<String, Setting>> m_rights = new LinkedHashMap<Integer, Map<String, Setting>>();
    private final Map<Integer, Map<String, Setting>> m_limits = new LinkedHashMap<Integer, Map<String, Setting>>();
    private final Map<Integer, Map<String, Setting>> m_roles = new LinkedHashMap<Integer, Map<String, Setting>>();

    private static Map<String, Setting> of(Map<Integer, Map<String, Setting>> table, int objectID)
    {
        Map<String, Setting> settings = table.get(objectID);
        if (settings == null)
        {
            settings = new LinkedHashMap<String, Setting>();
            table.put(objectID, settings);
        }
        return settings;
    }

    synchronized void set(int objectID, boolean limit, Setting s)
    {
        of(limit ? m_limits : m_rights, objectID).put(s.key(), s);
    }

    synchronized void remove(int objectID, boolean limit, Setting s)
    {
        of(limit ? m_limits : m_rights, objectID).remove(s.key());
    }

    synchronized void setRole(int objectID, int principal, int role, boolean on)
    {
        Setting s = new Setting(principal, role, "", 0, Boolean.TRUE);
        if (on)
            of(m_roles, objectID).put(s.key(), s);
        else
            of(m_roles, objectID).remove(s.key());
    }

    /** Drops the settings of a principal (every principal when -1) on an object from the given tables. */
    synchronized void removeAll(int objectID, int principal, Map<Integer, Map<String, Setting>>... tables)
    {
        for (Map<Integer, Map<String, Setting>> table : tables.length == 0 ? new Map[] { m_rights, m_limits, m_roles } : tables)
        {
            for (Iterator<Setting> i = of(table, objectID).values().iterator(); i.hasNext();)
            {
                Setting s = i.next();
                if (principal == -1 || s.principal == principal)
                    i.remove();
            }
        }
    }

    /** Drops the settings on a deleted object, and those of a deleted principal on every object. */
    synchronized void delete(int id)
    {
        for (Map<Integer, Map<String, Setting>> table : new Map[] { m_rights, m_limits, m_roles })
        {
            table.remove(id);
            for (Integer objectID : table.keySet())
                removeAll(objectID, id, table);
        }
    }

    synchronized void removeRights(int objectID, int principal)
    {
        removeAll(objectID, principal, m_rights);
    }

    synchronized void removeLimits(int objectID, int principal)
    {
        removeAll(objectID, principal, m_limits);
    }

    synchronized void removeRoles(int objectID, int principal)
    {
        removeAll(objectID, principal, m_roles);
    }

    synchronized List<Setting> rights(int objectID)
    {
        return new ArrayList<Setting>(of(m_rights, objectID).values());
    }

    synchronized List<Setting> limits(int objectID)
    {
        return new ArrayList<Setting>(of(m_limits, objectID).values());
    }

    synchronized List<Setting> roles(int objectID)
    {
        return new ArrayList<Setting>(of(m_roles, objectID).values());
    }

    /** the principals with a setting on an object */
    synchronized TreeSet<Integer> principals(int objectID)
    {
        TreeSet<Integer> ids = new TreeSet<Integer>();
        for (Map<Integer, Map<String, Setting>> table : new Map[] { m_rights, m_limits, m_roles })
            for (Setting s : of(table, objectID).values())
                ids.add(s.principal);
        return ids;
    }

    /** the rights of the explicit settings the stand-in holds (SecurityAnswers adds the plug-ins' custom rights) */
    synchronized TreeSet<Integer> known(boolean limits)
    {
        TreeSet<Integer> ids = new TreeSet<Integer>();
        for (Map<String, Setting> settings : (limits ? m_limits : m_rights).values())
            for (Setting s : settings.values())
                ids.add(s.right);
        return ids;
    }

    /** the roles set on any object */
    synchronized TreeSet<Integer> knownRoles()
    {
        TreeSet<Integer> ids = new TreeSet<Integer>();
        for (Map<String, Setting> settings : m_roles.values())
            for (Setting s : settings.values())
                ids.add(s.right);
        return ids;
    }

    /** the object's own setting of a right for a principal ("this" scope, any kind); null when none */
    synchronized Boolean explicitOn(int objectID, int principal, int right)
    {
        return explicit(objectID, principal, right, "", SCOPE_THIS);
    }

    /** a right that is granted (or denied) on the object for the principal in that scope; null when neither */
    private Boolean explicit(int objectID, int principal, int right, String kind, int scope)
    {
        Boolean result = null;
        for (Setting s : of(m_rights, objectID).values())
        {
            if (s.principal == principal && s.right == right && s.scope == scope && s.appliesTo(kind))
            {
                if (!((Boolean) s.value).booleanValue())
                    return Boolean.FALSE;
                result = Boolean.TRUE;
            }
        }
        return result;
    }

    /**
     * The object whose settings decide a right for a principal: the object itself, else (while
     * folder inheritance is not broken there, for the principal or for everyone) the nearest parent
     * with a setting scoped to descendants; null when nothing decides.
     */
    synchronized Integer source(ObjectStore store, int objectID, int principal, int right, String kind, int scope)
    {
        ObjectStore.Entry e = store.get(objectID);
        if (explicit(objectID, principal, right, kind, scope) != null)
            return objectID;
        if (e == null || e.parentId == 0 || e.parentId == objectID
            || Boolean.TRUE.equals(explicit(objectID, principal, NO_INHERIT_FOLDERS, "", SCOPE_THIS))
            || Boolean.TRUE.equals(explicit(objectID, SecurityIDs.SEC_ID_EVERYONE, NO_INHERIT_FOLDERS, "", SCOPE_THIS)))
            return null;
        return source(store, e.parentId, principal, right, kind, SCOPE_DESCENDANTS);
    }

    /**
     * The explicit decision on a right for a principal on an object (see source), else, unless
     * group inheritance is broken on the object, that of its groups, nearest first (a denial
     * among groups of one level winning); null when nothing decides.
     */
    synchronized Boolean decide(ObjectStore store, int objectID, int principal, int right, String kind, int scope)
    {
        ObjectStore.Entry e = store.get(objectID);
        if ((kind == null || kind.length() == 0) && e != null)
            kind = e.props.getString(PropertyIDs.SI_KIND);
        scope = scope == SCOPE_DESCENDANTS ? SCOPE_DESCENDANTS : SCOPE_THIS;
        Set<Integer> seen = new HashSet<Integer>();
        List<Integer> level = Collections.singletonList(principal);
        while (!level.isEmpty())
        {
            Boolean result = null;
            List<Integer> groups = new ArrayList<Integer>();
            for (int p : level)
            {
                if (!seen.add(p))
                    continue;
                Integer at = source(store, objectID, p, right, kind, scope);
                Boolean b = at == null ? null : explicit(at, p, right, kind, at == objectID ? scope : SCOPE_DESCENDANTS);
                if (b != null)
                    result = Boolean.valueOf(b.booleanValue() && !Boolean.FALSE.equals(result));
                groups.addAll(groups(store, p));
            }
            if (result != null || Boolean.TRUE.equals(explicit(objectID, principal, NO_INHERIT_GROUPS, "", SCOPE_THIS)))
                return result;
            level = groups;
        }
        return null;
    }

    /** the groups (still there) a principal is a direct member of, the Everyone group among them */
    private static List<Integer> groups(ObjectStore store, int principal)
    {
        List<Integer> ids = new ArrayList<Integer>();
        ObjectStore.Entry e = store.get(principal);
        PropertyBag groups = e == null ? null : e.props.getPropertyBag(PropertyIDs.SI_USERGROUPS);
        for (int i = 1; groups != null && i <= groups.getInt(PropertyIDs.SI_TOTAL); i++)
            if (store.get(groups.getInt(Integer.valueOf(i))) != null)
                ids.add(groups.getInt(Integer.valueOf(i)));
        ids.add(SecurityIDs.SEC_ID_EVERYONE);
        return ids;
    }

    /** the limit set for a principal on an object (or inherited like a right); null when none */
    synchronized Integer limit(ObjectStore store, int objectID, int principal, int right)
    {
        for (ObjectStore.Entry e = store.get(objectID); e != null; e = e.parentId == e.id ? null : store.get(e.parentId))
        {
            for (Setting s : of(m_limits, e.id).values())
                if (s.principal == principal && s.right == right)
                    return (Integer) s.value;
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------
    // the security changes committed with an object

    /** Takes the security changes an object was committed with, and drops them from its properties. */
    synchronized void commit(int objectID, PropertyBag props)
    {
        PropertyBag diff = props.getPropertyBag(PropertyIDs.SI_RIGHTS_DIFF);
        if (diff == null)
            return;
        props.remove(PropertyIDs.SI_RIGHTS_DIFF);
        PropertyBag removed = diff.getPropertyBag(PropertyIDs.SI_REMOVE_PRINCIPALS);
        for (int i = 1; removed != null && i <= removed.getInt(PropertyIDs.SI_TOTAL); i++)
            removeAll(objectID, removed.getInt(Integer.valueOf(i)));
        apply(objectID, diff.getPropertyBag(PropertyIDs.SI_REMOVE_BOOL_RIGHTS), m_rights, false);
        apply(objectID, diff.getPropertyBag(PropertyIDs.SI_REMOVE_LIMITS), m_limits, false);
        apply(objectID, diff.getPropertyBag(PropertyIDs.SI_REMOVE_ROLES), m_roles, false);
        apply(objectID, diff.getPropertyBag(PropertyIDs.SI_SET_BOOL_RIGHTS), m_rights, true);
        apply(objectID, diff.getPropertyBag(PropertyIDs.SI_SET_LIMITS), m_limits, true);
        apply(objectID, diff.getPropertyBag(PropertyIDs.SI_SET_ROLES), m_roles, true);
    }

    /** one set or remove bag: per principal (1..SI_TOTAL, with SI_PRINCIPAL_ID) its entries 1..SI_TOTAL */
    private void apply(int objectID, PropertyBag set, Map<Integer, Map<String, Setting>> table, boolean add)
    {
        for (int p = 1; set != null && p <= set.getInt(PropertyIDs.SI_TOTAL); p++)
        {
            PropertyBag principal = set.getPropertyBag(Integer.valueOf(p));
            if (principal == null)
                continue;
            int id = principal.getInt(PropertyIDs.SI_PRINCIPAL_ID);
            if (principal.getItem(PropertyIDs.SI_REMOVE_ALL) != null && principal.getBoolean(PropertyIDs.SI_REMOVE_ALL))
                removeAll(objectID, id, table);
            for (int i = 1; i <= principal.getInt(PropertyIDs.SI_TOTAL); i++)
            {
                PropertyBag entry = principal.getPropertyBag(Integer.valueOf(i));
                Setting s = entry == null
                    // a role entry is the role's ID
                    ? new Setting(id, principal.getInt(Integer.valueOf(i)), "", 0, Boolean.TRUE)
                    : new Setting(id, entry.getInt(PropertyIDs.SI_RIGHT_ID), entry.getString(PropertyIDs.SI_RIGHT_APPLIES_TO_KIND),
                        entry.getInt(PropertyIDs.SI_RIGHT_SCOPE), table == m_limits
                            ? (Object) Integer.valueOf(entry.getInt(PropertyIDs.SI_VALUE)) : Boolean.valueOf(entry.getBoolean(PropertyIDs.SI_VALUE)));
                if (add)
                    of(table, objectID).put(s.key(), s);
                else
                    of(table, objectID).remove(s.key());
            }
        }
    }
}

/*
 * Stand-in for the central management server: what its InfoStore does with a committed object
 * beyond keeping the properties sent, written from what the SDK's object kinds read back: the
 * relation changes (SI_ADM_ADD_... / SI_ADM_DEL_...) applied to the lists they name, with user and
 * group membership kept on both sides; the table, prog id and other values the server fills in;
 * a user's password; the instance a schedule makes; what a delete takes with it; and the values
 * computed from other objects when read (paths, package components, a profile's principals and
 * publications, a server's stored metrics). The attribute updates of relatives (SI_ADM_UPD_...)
 * are made in the relative's bag of its list.
 */
package com.dranetor.standin.cms;

import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ServerValues
{
    /** kinds of the desktop plug-ins kept in CI_SYSTEMOBJECTS (the other plug-ins' objects are all there) */
    private static final Set<String> SYSTEM_KINDS = new HashSet<String>(Arrays.asList("User", "UserGroup", "Server",
        "ServerGroup", "EnterpriseNode", "Service", "ServiceContainer", "ServiceCategory", "Calendar", "Event", "FileEvent",
        "ReportEvent", "ScheduleEvent", "UserEvent",
        "CryptographicKey", "Tenant", "LicenseRestriction", "CustomMappedAttribute", "AuditEventInfo2", "CustomRole",
        "DependencyRule", "Install", "DeploymentFile", "Cluster"));
    /** kinds kept in CI_APPOBJECTS: applications and their settings */
    private static final Set<String> APP_KINDS = new HashSet<String>(Arrays.asList("AdminTool", "CRConfig",
        "Federation", "MetaData.DataConnection", "UpgradeManagementTool", "StreamWork", "RestWebService", "WebService"));
    /** kinds whose objects have a folder path */
    private static final Set<String> PATH_KINDS = new HashSet<String>(Arrays.asList("Folder", "FavoritesFolder",
        "Category", "PersonalCategory"));
    private static final String ADD = "SI_ADM_ADD_";
    private static final String DEL = "SI_ADM_DEL_";
    private static final String UPD = "SI_ADM_UPD_";
    /** SI_KEY_STATE values (see CryptographicKey) */
    private static final int KEY_ACTIVE = 1;
    private static final int KEY_DEACTIVATED = 2;
    /** SI_SCHEDULE_STATUS of an instance that waits to be run (see AdminMetrics) */
    private static final int PENDING = 9;
    /** the lists of attributed relations that their changes name otherwise: the change's name, the list's */
    private static final String[][] OTHER_NAMES = { { "SI_INSTALLED_SERVICE", "SI_INSTALLED_SERVICES" },
        { "SI_INSTALLED_CONTAINER", "SI_INSTALLED_CONTAINERS" }, { "SI_CONTAINER_INSTALL", "SI_CONTAINER_INSTALLS" },
        { "SI_SERVICECONTAINER", "SI_CONFIGURED_CONTAINERS" }, { "SI_SERVER2SC", "SI_CONTAINER_INSTANCES" } };
    /** the lists of a user's or group's membership, kept on both sides */
    private static final String[] MEMBERSHIP = { "SI_USERGROUPS", "SI_GROUP_MEMBERS", "SI_SUBGROUPS" };

    private ServerValues()
    {
    }

    /** The table the objects of a kind are kept in. */
    static String tableOf(String kind)
    {
        PluginDistributionServant.Plugin p = kind == null ? null : PluginDistributionServant.lookup(kind);
        if ((p != null && p.category > 1) || SYSTEM_KINDS.contains(kind))
        {
            return "CI_SYSTEMOBJECTS";
        }
        return APP_KINDS.contains(kind) ? "CI_APPOBJECTS" : "CI_INFOOBJECTS";
    }

    /** A stored property bag (wire form) with a delta of it merged in (a nested bag sent replacing the stored one). */
    static char[] merge(char[] stored, char[] delta)
    {
        if (delta == null || delta.length == 0)
        {
            return stored;
        }
        if (stored == null || stored.length == 0)
        {
            return delta;
        }
        PropertyBag bag = new PropertyBag();
        bag.merge(unpacker(stored));
        dropSentBags(bag, bag(delta));
        bag.merge(unpacker(delta));
        return new WireOb3Packer().packToChar(bag, -1, 0, true);
    }

    /**
     * Drops from a stored bag the nested bags that a delta of it holds (all but empty ones): the
     * SDK sends a nested bag whole, so that the delta's replaces the stored one when merged.
     */
    static void dropSentBags(PropertyBag stored, PropertyBag sent)
    {
        for (Property p : sent.values())
        {
            if (p.isContainer() && !p.getPropertyBag().isEmpty())
            {
                stored.removeLocal(p.getID());
            }
        }
    }

    /** A property bag (wire form) unpacked. */
    static PropertyBag bag(char[] packed)
    {
        PropertyBag bag = new PropertyBag();
        bag.merge(unpacker(packed));
        return bag;
    }

    private static IBagUnpacker unpacker(char[] packed)
    {
        IBagUnpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(packed);
        return unpacker;
    }

    /**
     * Schedules a stored object: a new instance of it (its child, SI_INSTANCE set) with the
     * properties, schedule and processing info of the object and the delta sent; the object
     * itself is left as it is.
     */
    static ObjectStore.Entry instance(ObjectStore store, ObjectStore.Entry source, info_wire_ob3 w) throws oca_abuse
    {
        if (source == null)
        {
            throw CmsStandIn.abuse(InfoStoreServant.ERR_NOT_FOUND, "Object " + w.uid + " does not exist.");
        }
        ObjectStore.Entry e = new ObjectStore.Entry();
        e.id = store.newID();
        e.parentId = source.id;
        e.name = source.name;
        // bit 0x8000 of the type marks an instance (see InfoObject.isInstance)
        e.objType = (short) (source.objType | 0x8000);
        e.table = source.table;
        e.props = source.props.copy();
        dropSentBags(e.props, bag(w.propBag));
        e.props.merge(unpacker(w.propBag));
        e.scheduleInfo = merge(source.scheduleInfo, w.scheduleInfo);
        e.processingInfo = merge(source.processingInfo, w.processingInfo);
        e.props.setProperty(PropertyIDs.SI_ID, e.id);
        e.props.setProperty(PropertyIDs.SI_CUID, store.newCUID());
        e.props.setProperty(PropertyIDs.SI_INSTANCE, true);
        // the instance waits for the start and end the schedule asks for (no job server runs it)
        PropertyBag schedule = new PropertyBag();
        schedule.merge(unpacker(e.scheduleInfo));
        e.props.setProperty(PropertyIDs.SI_SCHEDULE_STATUS, PENDING);
        for (Integer time : new Integer[] { PropertyIDs.SI_STARTTIME, PropertyIDs.SI_ENDTIME })
        {
            if (schedule.getItem(time) != null)
            {
                e.props.setProperty(time, schedule.getItem(time).getValue());
            }
        }
        store.put(e);
        return e;
    }

    /**
     * Deletes what goes with a deleted object: its membership on the other side, and the objects
     * under it (its subfolders and their objects, its instances) with theirs; its rights settings
     * and, for a principal, its settings on every object; a deleted user logs on no more.
     */
    static void delete(CmsStandIn cms, ObjectStore.Entry e)
    {
        cms.m_rights.delete(e.id);
        for (String list : MEMBERSHIP)
        {
            List<Integer> ids = ids(e.props.getItem(PropertyIDs.define(list)));
            for (Integer relative : ids == null ? new ArrayList<Integer>() : ids)
            {
                relate(cms.m_store, e, list, relative, false);
            }
        }
        if ("User".equals(e.props.getString(PropertyIDs.SI_KIND)))
        {
            cms.dropUser(e.name);
        }
        for (ObjectStore.Entry child : cms.m_store.all())
        {
            if (child.parentId == e.id && cms.m_store.remove(child.id))
            {
                delete(cms, child);
            }
        }
    }

    /**
     * The password a commit of a user object sends (ADM_NEW_PASSWORD, with ADM_OLD_PASSWORD when
     * the user changes it) becomes the one the user logs on with (when set; else it is only
     * checked); a wrong old one refuses it.
     */
    static void password(CmsStandIn cms, info_wire_ob3 w, PropertyBag delta, boolean set) throws oca_abuse
    {
        ObjectStore.Entry stored = cms.m_store.get(w.uid);
        String kind = stored != null ? stored.props.getString(PropertyIDs.SI_KIND) : PluginDistributionServant.kindOf(w.objType & 0x7fff);
        if (!"User".equals(kind))
        {
            return;
        }
        Property newPassword = delta.getItem(PropertyIDs.ADM_NEW_PASSWORD);
        if (newPassword == null)
        {
            return;
        }
        Property oldPassword = delta.getItem(PropertyIDs.ADM_OLD_PASSWORD);
        boolean change = oldPassword != null && oldPassword.getValue() != null;
        // under the name the user has until this commit renames it (see CmsStandIn.renameUser)
        String user = stored != null ? stored.name : w.name;
        if (set ? !cms.setPassword(w.uid, user, change, change ? oldPassword.getString() : null, newPassword.getString())
            : change && !cms.isPassword(user, oldPassword.getString()))
        {
            throw CmsStandIn.abuse(SessionServant.ERR_WRONG_PASSWORD, "The old password is not correct.");
        }
    }

    /** The groups a committed user or group joins or leaves: the relatives of its SI_USERGROUPS changes. */
    static List<Integer> groupsChanged(PropertyBag delta)
    {
        List<Integer> groups = new ArrayList<Integer>();
        for (Integer id : delta.keySet())
        {
            String name = PropertyIDs.idToName(id);
            List<Integer> ids = name != null && (name.startsWith(ADD) || name.startsWith(DEL)) && "SI_USERGROUPS".equals(listOf(name)) ? ids(delta.getItem(id)) : null;
            groups.addAll(ids == null ? new ArrayList<Integer>() : ids);
        }
        return groups;
    }

    /** The list a relation change names: SI_ADM_ADD_USERS_TO_USERGROUP changes SI_GROUP_MEMBERS. */
    static String listOf(String change)
    {
        String list = change.substring(ADD.length()).replaceFirst("_(TO|FROM)_[A-Z]+$", "");
        list = list.startsWith("SI_") ? list : "SI_" + list;
        if ("SI_USERS".equals(list))
        {
            return "SI_GROUP_MEMBERS";
        }
        if ("SI_SERVICE".equals(list))
        {
            return "SI_HOSTED_SERVICES";
        }
        for (String[] named : OTHER_NAMES)
        {
            if (named[0].equals(list))
            {
                return named[1];
            }
        }
        return "SI_SUBUSERGROUPS".equals(list) ? "SI_SUBGROUPS" : list;
    }

    /**
     * Applies the relation changes of a committed object to its lists (removals first) and drops
     * them; a change of a user's or group's membership is made on the other side too. Then the
     * attribute updates of relatives.
     */
    static void applyRelations(ObjectStore store, ObjectStore.Entry e)
    {
        for (String prefix : new String[] { DEL, ADD })
        {
            for (Integer id : new ArrayList<Integer>(e.props.keySet()))
            {
                String name = PropertyIDs.idToName(id);
                Property change = e.props.getItem(id);
                List<Integer> ids = name != null && name.startsWith(prefix) ? ids(change) : null;
                if (ids == null)
                {
                    continue;
                }
                String list = listOf(name);
                for (Object relative : new PropertyArrayHelper<Object>(change.getPropertyBag(), PropertyIDs.SI_TOTAL, false))
                {
                    relate(store, e, list, relative, ADD.equals(prefix));
                }
                e.props.removeLocal(id);
            }
        }
        applyUpdates(e);
    }

    /**
     * Applies the attribute changes of the object's relatives (SI_ADM_UPD_...: a bag a relative,
     * its SI_ID and the attributes changed, each whole, a removed one without value) to the bag of
     * that relative in the object's list of relatives, and drops them.
     */
    private static void applyUpdates(ObjectStore.Entry e)
    {
        for (Integer id : new ArrayList<Integer>(e.props.keySet()))
        {
            String name = PropertyIDs.idToName(id);
            PropertyBag updates = name != null && name.startsWith(UPD) ? e.props.getPropertyBag(id) : null;
            if (updates == null)
            {
                continue;
            }
            for (Object o : new PropertyArrayHelper<Object>(updates, PropertyIDs.SI_TOTAL, false))
            {
                PropertyBag update = o instanceof PropertyBag ? (PropertyBag) o : null;
                PropertyBag relative = update == null ? null : relative(e.props, update.getItem(PropertyIDs.SI_ID));
                if (relative == null)
                {
                    continue;
                }
                update.removeLocal(PropertyIDs.SI_ID);
                update.removeLocal(PropertyIDs.SI_OBJ_VERSION);
                for (Property change : new ArrayList<Property>(update.values()))
                {
                    relative.removeLocal(change.getID());
                    if (change.isDeleted())
                    {
                        update.removeLocal(change.getID());
                    }
                }
                relative.putAll(update);
            }
            e.props.removeLocal(id);
        }
    }

    /** The bag of the relative of that SI_ID in one of the object's lists of relatives, or null. */
    private static PropertyBag relative(PropertyBag props, Property relativeID)
    {
        for (Property list : new ArrayList<Property>(props.values()))
        {
            String name = PropertyIDs.idToName(list.getID());
            if (relativeID == null || !list.isContainer() || (name != null && name.startsWith("SI_ADM_"))
                || list.getPropertyBag().getItem(PropertyIDs.SI_TOTAL) == null)
            {
                continue;
            }
            for (Object o : new PropertyArrayHelper<Object>(list.getPropertyBag(), PropertyIDs.SI_TOTAL, false))
            {
                Property id = o instanceof PropertyBag ? ((PropertyBag) o).getItem(PropertyIDs.SI_ID) : null;
                if (id != null && relativeID.getValue().equals(id.getValue()))
                {
                    return (PropertyBag) o;
                }
            }
        }
        return null;
    }

    /** The ids of a relation change (of an attributed one: its relatives' SI_IDs), or null when it is not a list of relatives. */
    static List<Integer> ids(Property change)
    {
        if (change == null || !change.isContainer() || change.getPropertyBag() == null)
        {
            return null;
        }
        List<Integer> ids = new ArrayList<Integer>();
        for (Object o : new PropertyArrayHelper<Object>(change.getPropertyBag(), PropertyIDs.SI_TOTAL, false))
        {
            if (!(idOf(o) instanceof Integer))
            {
                return null;
            }
            ids.add((Integer) idOf(o));
        }
        return ids;
    }

    /** A relative of a list: its id, or the SI_ID of its bag in an attributed list. */
    private static Object idOf(Object relative)
    {
        Property id = relative instanceof PropertyBag ? ((PropertyBag) relative).getItem(PropertyIDs.SI_ID) : null;
        return id != null ? id.getValue() : relative;
    }

    private static void relate(ObjectStore store, ObjectStore.Entry e, String list, Object relative, boolean add)
    {
        if (!edit(e.props, list, relative, add))
        {
            return;
        }
        String back = back(e.props.getString(PropertyIDs.SI_KIND), list);
        ObjectStore.Entry other = back == null ? null : store.get(((Integer) idOf(relative)).intValue());
        if (other != null && edit(other.props, back, e.id, add))
        {
            store.put(other);
        }
    }

    /** The list of the other side of a user's or group's membership list; null for other lists. */
    private static String back(String kind, String list)
    {
        String back = null;
        if ("User".equals(kind) || "UserGroup".equals(kind))
        {
            if ("SI_USERGROUPS".equals(list))
            {
                back = "User".equals(kind) ? "SI_GROUP_MEMBERS" : "SI_SUBGROUPS";
            }
            else if ("SI_GROUP_MEMBERS".equals(list) || "SI_SUBGROUPS".equals(list))
            {
                back = "SI_USERGROUPS";
            }
        }
        return back;
    }

    /** Adds the relative (an id, or a bag) to (or removes it from) a list of the bag; false when it is already so. */
    private static boolean edit(PropertyBag props, String list, Object relative, boolean add)
    {
        Integer listID = PropertyIDs.define(list);
        PropertyBag bag = props.getPropertyBag(listID);
        if (bag == null)
        {
            bag = props.addPropertyBag(listID, null).getPropertyBag();
        }
        PropertyArrayHelper<Object> ids = new PropertyArrayHelper<Object>(bag, PropertyIDs.SI_TOTAL);
        int at = -1;
        for (int i = 0; i < ids.size(); i++)
        {
            at = idOf(relative).equals(idOf(ids.get(i))) ? i : at;
        }
        if (add == (at >= 0))
        {
            return false;
        }
        if (add)
        {
            ids.add(relative);
        }
        else
        {
            ids.remove(at);
        }
        return true;
    }

    /** The values the server fills in on a commit of the object. */
    static void onCommit(ObjectStore store, ObjectStore.Entry e)
    {
        String kind = e.props.getString(PropertyIDs.SI_KIND);
        PluginDistributionServant.Plugin plugin = kind == null ? null : PluginDistributionServant.lookup(kind);
        if (e.table == null)
        {
            e.table = tableOf(kind);
        }
        if (e.props.getItem(PropertyIDs.SI_PROGID) == null && plugin != null)
        {
            e.props.setProperty(PropertyIDs.SI_PROGID, plugin.progID);
        }
        if ("Inbox".equals(kind) && e.props.getItem(PropertyIDs.SI_INBOX_USER) == null)
        {
            list(e.props, PropertyIDs.SI_INBOX_USER).add(e.props.getItem(PropertyIDs.SI_OWNERID).getValue());
        }
        if ("CryptographicKey".equals(kind) && e.props.getItem(PropertyIDs.SI_KEY_STATE) == null)
        {
            // a new key is the active one; the key active before is deactivated
            for (ObjectStore.Entry key : store.all())
            {
                Property state = key.props.getItem(PropertyIDs.SI_KEY_STATE);
                if (state != null && "CryptographicKey".equals(key.props.getString(PropertyIDs.SI_KIND))
                    && state.getInt() == KEY_ACTIVE)
                {
                    key.props.setProperty(PropertyIDs.SI_KEY_STATE, KEY_DEACTIVATED);
                    store.put(key);
                }
            }
            e.props.setProperty(PropertyIDs.SI_KEY_STATE, KEY_ACTIVE);
            e.props.setProperty(PropertyIDs.SI_CREATION_TIME, new java.util.Date());
        }
        for (ObjectStore.Entry other : "User".equals(kind) || "UserGroup".equals(kind) ? store.all() : new ArrayList<ObjectStore.Entry>())
        {
            // members named by objects committed before this one in the same commit, seen from its side
            for (String list : MEMBERSHIP)
            {
                List<Integer> ids = ids(other.props.getItem(PropertyIDs.define(list)));
                String back = back(other.props.getString(PropertyIDs.SI_KIND), list);
                if (other != e && ids != null && ids.contains(e.id) && back != null)
                {
                    edit(e.props, back, other.id, true);
                }
            }
        }
        if ("User".equals(kind))
        {
            joinEveryone(store, e);
            // the password went to the users the stand-in logs on; the object keeps none
            e.props.removeLocal(PropertyIDs.ADM_NEW_PASSWORD);
            e.props.removeLocal(PropertyIDs.ADM_OLD_PASSWORD);
        }
        if ("Federation".equals(kind) && e.props.getItem(PropertyIDs.SI_NON_REPLICABLE_PLUGINS) == null)
        {
            // the plug-ins of servers (admin plug-ins) belong to one cluster
            list(e.props, PropertyIDs.SI_NON_REPLICABLE_PLUGINS).addAll(PluginDistributionServant.progIDs(2));
        }
        for (Integer id : new Integer[] { PropertyIDs.SI_SUPPORTED_DEPENDENCIES, PropertyIDs.SI_REQUIRED_DEPENDENCIES,
            PropertyIDs.SI_RELATIONSHIP_IMPORT_OPTIONS, PropertyIDs.SI_DEFAULT_OBJECTS })
        {
            // the stand-in holds no relationship or rule objects, so none is offered; the lists a client sets are kept
            if ("Federation".equals(kind) && e.props.getItem(id) == null)
            {
                list(e.props, id);
            }
        }
    }

    /** Every user is a member of the Everyone group: in its list of members, and the group in the user's groups. */
    static void joinEveryone(ObjectStore store, ObjectStore.Entry user)
    {
        relate(store, user, "SI_USERGROUPS", com.dranetor.sdk.occa.security.internal.SecurityIDs.SEC_ID_EVERYONE, true);
    }

    private static PropertyArrayHelper<Object> list(PropertyBag props, Integer id)
    {
        return new PropertyArrayHelper<Object>(props.addPropertyBag(id, null).getPropertyBag(), PropertyIDs.SI_TOTAL);
    }

    /** The values computed from the other objects when an object is read. */
    static void derive(ObjectStore store, ObjectStore.Entry e)
    {
        String kind = e.props.getString(PropertyIDs.SI_KIND);
        if ("Server".equals(kind))
        {
            AdminMetrics.store(e);
        }
        if (PATH_KINDS.contains(kind))
        {
            // the folders above the object, its parent first, up to a top folder (not included)
            e.props.removeLocal(PropertyIDs.SI_PATH);
            PropertyBag path = e.props.addPropertyBag(PropertyIDs.SI_PATH, null).getPropertyBag();
            int n = 0;
            for (ObjectStore.Entry a = store.get(e.parentId); a != null && a.parentId != CmsStandIn.CLUSTER_ID
                && a.parentId != 0 && a != e; a = store.get(a.parentId))
            {
                path.setProperty(Integer.valueOf(PropertyIDs.SI_FOLDER_NAME0.intValue() + ++n), a.name);
            }
            path.setProperty(PropertyIDs.SI_NUM_FOLDERS, n);
        }
        if ("ObjectPackage".equals(kind))
        {
            e.props.removeLocal(PropertyIDs.SI_PACKAGE_COMPONENTS);
            PropertyArrayHelper<Object> components = list(e.props, PropertyIDs.SI_PACKAGE_COMPONENTS);
            for (ObjectStore.Entry c : store.all())
            {
                if (c.parentId == e.id && c != e && !c.props.getBoolean(PropertyIDs.SI_INSTANCE))
                {
                    components.add(Integer.valueOf(c.id));
                }
            }
        }
        if ("Profile".equals(kind))
        {
            // the principals holding a value for the profile, the publications naming it
            e.props.removeLocal(PropertyIDs.SI_PROFILE_PRINCIPALS);
            e.props.removeLocal(PropertyIDs.SI_PROFILE_PUBLICATIONS);
            PropertyArrayHelper<Object> principals = list(e.props, PropertyIDs.SI_PROFILE_PRINCIPALS);
            PropertyArrayHelper<Object> publications = list(e.props, PropertyIDs.SI_PROFILE_PUBLICATIONS);
            for (ObjectStore.Entry c : store.all())
            {
                PropertyBag values = c.props.getPropertyBag(PropertyIDs.SI_PROFILE_VALUES);
                for (Object value : values == null ? new ArrayList<Object>() : new PropertyArrayHelper<Object>(values, PropertyIDs.SI_TOTAL))
                {
                    if (value instanceof PropertyBag && ((PropertyBag) value).getInt(PropertyIDs.SI_ID) == e.id && !principals.contains(c.id))
                    {
                        principals.add(Integer.valueOf(c.id));
                    }
                }
                List<Integer> profiles = ids(c.props.getItem(PropertyIDs.SI_PUBLICATION_PROFILES));
                if (profiles != null && profiles.contains(e.id))
                {
                    publications.add(Integer.valueOf(c.id));
                }
            }
        }
    }
}

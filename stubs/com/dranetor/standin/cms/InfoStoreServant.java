/*
 * Stand-in for the central management server: the InfoStore service: queries, new IDs and commits on the objects kept in memory,
 * as far as the session's user may view, add, change, schedule and delete them; a commit's refusals are its errors, object by object.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.*;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStorePackage.BatchError;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStorePackage.BatchErrorHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx4POA;
import com.dranetor.thirdparty.org.omg.CORBA.NO_IMPLEMENT;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class InfoStoreServant extends InfoStoreEx4POA
{
    /** option bits of a committed object (see InfoObject): new, deleted */
    static final int OPTION_NEW = 0x100000;
    static final int OPTION_DELETE = 0x200000;
    /** option bit of an object sent by IInfoStore.schedule (see InfoObjects.continuePackHelper) */
    static final int OPTION_SCHEDULE = 0x01000000;
    static final short ERR_BAD_QUERY = 10505;
    static final short ERR_NOT_FOUND = 10506;
    /**
     * the server's codes for a right missing to add, delete, schedule or change an object, and for
     * another right (a security violation), which the SDK maps (see ServerExceptionMap)
     */
    static final short ERR_NO_ADD_RIGHT = 0x1E12;
    static final short ERR_NO_DELETE_RIGHT = 0x1E13;
    static final short ERR_NO_EDIT_RIGHT = 0x1E16;
    static final short ERR_NO_SCHEDULE_RIGHT = 0x1E18;
    static final short ERR_NO_RIGHT = 0x1E01;
    /** the server's code for a name in use, which the SDK maps to ERROR_INFOSTORE_OBJECT_DUP_NAME (see ServerExceptionMap) */
    static final short ERR_NAME_IN_USE = 0x1E07;
    /** the atomic bit of a commit's flags (see InternalInfoStore.commitHelper) */
    static final int COMMIT_ATOMIC = 4;

    private final CmsStandIn m_cms;
    private final CmsStandIn.Session m_session;

    InfoStoreServant(CmsStandIn cms, CmsStandIn.Session session)
    {
        m_cms = cms;
        m_session = session;
    }

    private info_wire_ob3[] query(String query) throws oca_abuse
    {
        List<ObjectStore.Entry> found;
        try
        {
            // a user gets the objects he may view only
            found = m_cms.m_store.query(query, m_session == null ? null : new ObjectStore.Condition()
            {
                public boolean test(ObjectStore.Entry e)
                {
                    return allowed(e, SecurityIDs.SEC_ID_ViewRight);
                }
            });
        }
        catch (IllegalArgumentException e)
        {
            throw CmsStandIn.abuse(ERR_BAD_QUERY, e.getMessage());
        }
        info_wire_ob3[] out = new info_wire_ob3[found.size()];
        for (int i = 0; i < out.length; i++)
        {
            ServerValues.derive(m_cms.m_store, found.get(i));
            out[i] = wire(found.get(i));
        }
        return out;
    }

    /** whether the session's user has the right on the object (see SessionServant.granted) */
    private boolean allowed(ObjectStore.Entry e, int right)
    {
        return m_session == null || SessionServant.granted(m_cms, e.id, m_session.userID, right, null, Rights.SCOPE_THIS);
    }

    /** refuses what the session's user (doing it to the object) has not the right to */
    private void check(ObjectStore.Entry e, int right, String doing) throws oca_abuse
    {
        if (!allowed(e, right))
        {
            short code = right == SecurityIDs.SEC_ID_AddRight ? ERR_NO_ADD_RIGHT : right == SecurityIDs.SEC_ID_DeleteRight ? ERR_NO_DELETE_RIGHT
                : right == SecurityIDs.SEC_ID_ScheduleRight ? ERR_NO_SCHEDULE_RIGHT : right == SecurityIDs.SEC_ID_ModifyRightsRight ? ERR_NO_RIGHT : ERR_NO_EDIT_RIGHT;
            throw CmsStandIn.abuse(code, "Not enough right to " + doing + " object " + e.id + ".");
        }
    }

    /** an object in the wire form the SDK unpacks */
    static info_wire_ob3 wire(ObjectStore.Entry e)
    {
        return new info_wire_ob3(e.id, e.parentId, e.name, e.objType, 0, e.timeStamp,
            new WireOb3Packer().packToChar(e.props, -1, 0, true), e.scheduleInfo, e.processingInfo);
    }

    /**
     * A committed object as the commit's reply hands it back, which the SDK merges into its
     * object: the stored object, with the properties sent that the server applied without keeping
     * them (relation changes, passwords) marked deleted, so that the SDK drops them and the same
     * object can be changed and committed again.
     */
    private static info_wire_ob3 reply(ObjectStore.Entry e, PropertyBag sent)
    {
        PropertyBag props = e.props.copy();
        for (Integer id : sent.keySet())
        {
            if (props.getItem(id) == null)
            {
                props.addItem(id, null, Property.DELETE).setFlags(Property.DELETE);
            }
        }
        info_wire_ob3 out = wire(e);
        out.propBag = new WireOb3Packer().packToChar(props, -1, 0, true);
        return out;
    }

    private static oca_abuse notFound(int id)
    {
        return CmsStandIn.abuse(ERR_NOT_FOUND, "Object " + id + " does not exist.");
    }

    /**
     * Refuses a committed object before any object of the commit is applied: one that does not
     * exist or that an earlier delete of the commit takes (taken, with the new objects refused),
     * or that the session's user may not commit. A delete needs the delete right on the object and
     * on each object under it, which it takes with it; a schedule the schedule right; a new object
     * the add right on its folder, which must not be taken; a change the edit right (the view
     * right in a server logon session), a change of its rights the modify-rights right, joining or
     * leaving a group the edit right on the group. A user may not take the name of another user
     * (names: the names the commit's users have after it, by ID), and a password change needs the
     * old password.
     */
    private void refuse(info_wire_ob3 w, PropertyBag sent, Set<Integer> taken, Map<Integer, String> names) throws oca_abuse
    {
        ObjectStore store = m_cms.m_store;
        ObjectStore.Entry e = taken.contains(w.uid) ? null : store.get(w.uid);
        if ((w.options & OPTION_DELETE) != 0)
        {
            if (e == null && !taken.contains(w.uid))
            {
                throw notFound(w.uid);
            }
            // the objects under it go with it: the user must be allowed to delete each
            List<ObjectStore.Entry> takes = new ArrayList<ObjectStore.Entry>();
            if (e != null)
            {
                takes.add(e);
            }
            for (int i = 0; i < takes.size(); i++)
            {
                check(takes.get(i), SecurityIDs.SEC_ID_DeleteRight, "delete");
                for (ObjectStore.Entry child : store.all())
                {
                    if (child.parentId == takes.get(i).id && !takes.contains(child) && !taken.contains(child.id))
                    {
                        takes.add(child);
                    }
                }
            }
            for (ObjectStore.Entry t : takes)
            {
                taken.add(t.id);
            }
            return;
        }
        if (e == null && ((w.options & OPTION_NEW) == 0 || (w.options & OPTION_SCHEDULE) != 0))
        {
            throw notFound(w.uid);
        }
        if ((w.options & OPTION_SCHEDULE) != 0)
        {
            check(e, SecurityIDs.SEC_ID_ScheduleRight, "schedule");
            return;
        }
        if (e != null)
        {
            // a server acting for the user (a server logon session) changes what the user may view
            check(e, m_session != null && m_session.server ? SecurityIDs.SEC_ID_ViewRight : SecurityIDs.SEC_ID_EditRight, "change");
            if (sent.getItem(PropertyIDs.SI_RIGHTS_DIFF) != null)
            {
                check(e, SecurityIDs.SEC_ID_ModifyRightsRight, "change the rights of");
            }
        }
        else if (taken.contains(w.parentId) || store.removed(w.parentId))
        {
            // its folder goes with this commit (deleted, or a new one refused) or is deleted already
            throw notFound(w.parentId);
        }
        else if (store.get(w.parentId) != null)
        {
            check(store.get(w.parentId), SecurityIDs.SEC_ID_AddRight, "add objects to");
        }
        // joining or leaving a group changes its members: that needs the edit right on the group
        for (int group : ServerValues.groupsChanged(sent))
        {
            if (store.get(group) != null)
            {
                check(store.get(group), SecurityIDs.SEC_ID_EditRight, "change");
            }
        }
        String name = w.name == null ? "" : w.name.toLowerCase();
        boolean user = "User".equals(e != null ? e.props.getString(PropertyIDs.SI_KIND) : PluginDistributionServant.kindOf(w.objType & 0x7fff));
        if (user)
        {
            boolean inUse = false;
            for (Map.Entry<Integer, String> n : names.entrySet())
            {
                inUse |= n.getKey() != w.uid && n.getValue().equals(name);
            }
            for (ObjectStore.Entry other : store.all())
            {
                inUse |= other != e && !taken.contains(other.id) && !names.containsKey(other.id) && name.equalsIgnoreCase(other.name) && "User".equals(other.props.getString(PropertyIDs.SI_KIND));
            }
            if (inUse)
            {
                throw CmsStandIn.abuse(ERR_NAME_IN_USE, "The user name " + w.name + " is in use.");
            }
        }
        ServerValues.password(m_cms, w, sent, false);
        if (user)
        {
            names.put(w.uid, name);
        }
    }

    /**
     * Applies one committed object that refuse let pass: a deleted one is removed (with what it
     * takes), a new one stored, an existing one gets the changed properties merged in. Returns the
     * stored object, or null after a delete. A delete of an object that an earlier delete of the
     * commit took (taken) is done.
     */
    private ObjectStore.Entry commit(info_wire_ob3 w, PropertyBag sent, Set<Integer> taken) throws oca_abuse
    {
        ObjectStore store = m_cms.m_store;
        ObjectStore.Entry e = store.get(w.uid);
        if ((w.options & OPTION_DELETE) != 0)
        {
            if (e == null && taken.contains(w.uid))
            {
                return null;
            }
            if (e == null || !store.remove(w.uid))
            {
                throw notFound(w.uid);
            }
            ServerValues.delete(m_cms, e);
            return null;
        }
        // only a new object may have an id the store does not hold
        if (e == null && (w.options & OPTION_NEW) == 0)
        {
            throw notFound(w.uid);
        }
        if ((w.options & OPTION_SCHEDULE) != 0)
        {
            return ServerValues.instance(store, e, w);
        }
        if (e == null)
        {
            e = new ObjectStore.Entry();
            e.id = w.uid;
            e.props = new PropertyBag();
        }
        ServerValues.password(m_cms, w, sent, true);
        IBagUnpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(w.propBag);
        ServerValues.dropSentBags(e.props, sent);
        e.props.merge(unpacker);
        m_cms.m_rights.commit(w.uid, e.props);
        e.parentId = w.parentId;
        if (e.name != null && !e.name.equals(w.name) && "User".equals(e.props.getString(PropertyIDs.SI_KIND)))
        {
            m_cms.renameUser(e.name, w.name);
        }
        e.name = w.name;
        e.objType = w.objType;
        e.scheduleInfo = ServerValues.merge(e.scheduleInfo, w.scheduleInfo);
        e.processingInfo = ServerValues.merge(e.processingInfo, w.processingInfo);
        // the kind of an object is that of the plug-in of its type
        String kind = PluginDistributionServant.kindOf(w.objType & 0x7fff);
        if (e.props.getItem(PropertyIDs.SI_KIND) == null && kind != null)
        {
            e.props.setProperty(PropertyIDs.SI_KIND, kind);
        }
        ServerValues.applyRelations(store, e);
        if (e.props.getItem(PropertyIDs.SI_CUID) == null)
        {
            e.props.setProperty(PropertyIDs.SI_CUID, store.newCUID());
        }
        if (e.props.getItem(PropertyIDs.SI_OWNERID) == null && m_session != null)
        {
            e.props.setProperty(PropertyIDs.SI_OWNERID, m_session.userID);
            e.props.setProperty(PropertyIDs.SI_OWNER, m_session.user);
        }
        ServerValues.onCommit(store, e);
        store.put(e);
        return e;
    }

    public int commit(int commit_flag_to_set, info_wire_ob[] commit_list, InfoWireObjectsHolder commit_errors) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public void free()
    {

    }

    public int prepare_commit(int flag, InfoWireObjectIDsHolder out_objects) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int query(int query_kind, String query, InfoWireObjectsHolder objects) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int register_query(int flags, String query, int client, InfoCollectionListener out_listener) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public void unregister_query(int toggle_id) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int queryEx(int query_kind, String query, InfoWireObjectsHolder objects, InfoObjectWireIteratorHolder out_iterator) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public void getUIDs(int kind, UIDsHolder uids) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int prepare_commitEx2(int flag, InfoWireObjectIDExsHolder infoObjects) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public int commitEx3(int options, int extOptions, info_wire_ob3[] objects, InfoWireObjects3Holder committed) throws oca_abuse
    {
        throw new NO_IMPLEMENT();
    }

    public void freeEx3(int options)
    {

    }

    public void getUIDsEx3(int options, int extOptions, UIDsHolder uids) throws oca_abuse
    {
        String[] out = new String[extOptions];
        for (int i = 0; i < extOptions; i++)
        {
            out[i] = m_cms.m_store.newCUID();
        }
        uids.value = out;
    }

    public int prepare_commitEx3(int options, int extOptions, InfoWireObjectIDExsHolder ids) throws oca_abuse
    {
        ObjectID_Ex[] out = new ObjectID_Ex[extOptions];
        for (int i = 0; i < extOptions; i++)
        {
            out[i] = new ObjectID_Ex(m_cms.m_store.newID(), m_cms.m_store.newCUID());
        }
        ids.value = out;
        return out.length;
    }

    public int queryEx3(int options, int extOptions, String query, InfoWireObjects3Holder objects, InfoObjectWireIteratorEx3Holder iterator) throws oca_abuse
    {
        objects.value = query(query);
        iterator.value = null;
        return objects.value.length;
    }

    public void batchQuery(int param, String[] params, InfoWireObjectsBatch3Holder objects, InfoObjectWireIteratorBatch3Holder iterators) throws oca_abuse
    {
        objects.value = new info_wire_ob3[params.length][];
        iterators.value = new InfoObjectWireIteratorEx3[params.length];
        for (int i = 0; i < params.length; i++)
        {
            objects.value[i] = query(params[i]);
        }
    }

    /** a refusal as the commit's errors carry it (see CommitResultInfo): the server's error with the refused object (a BatchError) */
    private Any error(int id, oca_abuse refusal)
    {
        refusal.supplErrInfo = m_cms.m_orb.create_any();
        BatchErrorHelper.insert(refusal.supplErrInfo, new BatchError(new int[] { id }, new int[] { refusal.errCode }));
        Any error = m_cms.m_orb.create_any();
        oca_abuseHelper.insert(error, refusal);
        return error;
    }

    /**
     * Every object is checked before any is applied; each refused one goes to the errors. An
     * atomic commit (the SDK's atomic bit in flags) with a refusal applies none, another applies
     * the objects not refused.
     */
    public int commitEx4(int token, int flags, info_wire_ob3[] wireObjects, InfoWireObjects3Holder errorResults, SeqAnyHolder errors, SeqAnyHolder errorDetails) throws oca_abuse
    {
        List<info_wire_ob3> committed = new ArrayList<info_wire_ob3>();
        List<Any> refused = new ArrayList<Any>();
        synchronized (m_cms.m_store)
        {
            Set<Integer> taken = new HashSet<Integer>();
            Map<Integer, String> names = new HashMap<Integer, String>();
            Map<info_wire_ob3, PropertyBag> passed = new LinkedHashMap<info_wire_ob3, PropertyBag>();
            for (info_wire_ob3 w : wireObjects)
            {
                // the object with ID 0 carries the commit's parameters, not an object to store
                if (w.uid == 0)
                {
                    continue;
                }
                PropertyBag sent = ServerValues.bag(w.propBag);
                try
                {
                    refuse(w, sent, taken, names);
                    passed.put(w, sent);
                }
                catch (oca_abuse refusal)
                {
                    refused.add(error(w.uid, refusal));
                    if ((w.options & OPTION_NEW) != 0)
                    {
                        taken.add(w.uid);
                    }
                }
            }
            if ((flags & COMMIT_ATOMIC) != 0 && !refused.isEmpty())
            {
                passed.clear();
            }
            for (Map.Entry<info_wire_ob3, PropertyBag> p : passed.entrySet())
            {
                try
                {
                    ObjectStore.Entry e = commit(p.getKey(), p.getValue(), taken);
                    if (e != null)
                    {
                        committed.add(reply(e, p.getValue()));
                    }
                }
                catch (oca_abuse refusal)
                {
                    refused.add(error(p.getKey().uid, refusal));
                }
            }
        }
        errorResults.value = committed.toArray(new info_wire_ob3[committed.size()]);
        errors.value = refused.toArray(new Any[refused.size()]);
        errorDetails.value = new Any[0];
        return 1;
    }
}

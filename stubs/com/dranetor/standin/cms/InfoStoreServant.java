/*
 * Stand-in for the central management server: the InfoStore service: queries, new IDs and commits on the objects kept in memory,
 * as far as the session's user may view, change and delete them.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.*;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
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
import java.util.HashSet;
import java.util.List;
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
    static final short ERR_NO_RIGHT = 10510;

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

    /** refuses a change of the object the session's user has not the right to */
    private void check(ObjectStore.Entry e, int right) throws oca_abuse
    {
        if (!allowed(e, right))
        {
            throw CmsStandIn.abuse(ERR_NO_RIGHT, "Not enough right to " + (right == SecurityIDs.SEC_ID_DeleteRight ? "delete" : "change")
                + " object " + e.id + ".");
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

    /**
     * Applies one committed object: a deleted one is removed, a new one stored, an existing one
     * gets the changed properties merged in. Returns the stored object, or null after a delete.
     * A delete of an object the store held when the commit began (held), and which an earlier
     * delete of the commit took with it, is done.
     */
    private ObjectStore.Entry commit(info_wire_ob3 w, PropertyBag sent, Set<Integer> held) throws oca_abuse
    {
        ObjectStore store = m_cms.m_store;
        ObjectStore.Entry e = store.get(w.uid);
        if ((w.options & OPTION_DELETE) != 0)
        {
            if (e == null && held.contains(w.uid))
            {
                return null;
            }
            if (e != null)
            {
                check(e, SecurityIDs.SEC_ID_DeleteRight);
            }
            if (e == null || !store.remove(w.uid))
            {
                throw CmsStandIn.abuse(ERR_NOT_FOUND, "Object " + w.uid + " does not exist.");
            }
            ServerValues.delete(m_cms, e);
            return null;
        }
        // only a new object may have an id the store does not hold
        if (e == null && (w.options & OPTION_NEW) == 0)
        {
            throw CmsStandIn.abuse(ERR_NOT_FOUND, "Object " + w.uid + " does not exist.");
        }
        if ((w.options & OPTION_SCHEDULE) != 0)
        {
            return ServerValues.instance(store, e, w);
        }
        if (e != null)
        {
            // a server acting for the user (a server logon session) changes what the user may view
            check(e, m_session != null && m_session.server ? SecurityIDs.SEC_ID_ViewRight : SecurityIDs.SEC_ID_EditRight);
        }
        else
        {
            e = new ObjectStore.Entry();
            e.id = w.uid;
            e.props = new PropertyBag();
        }
        // joining or leaving a group changes its members: that needs the edit right on the group
        for (int group : ServerValues.groupsChanged(sent))
        {
            if (store.get(group) != null)
            {
                check(store.get(group), SecurityIDs.SEC_ID_EditRight);
            }
        }
        ServerValues.password(m_cms, w, sent);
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

    public int commitEx4(int token, int flags, info_wire_ob3[] wireObjects, InfoWireObjects3Holder errorResults, SeqAnyHolder errors, SeqAnyHolder errorDetails) throws oca_abuse
    {
        List<info_wire_ob3> committed = new ArrayList<info_wire_ob3>();
        synchronized (m_cms.m_store)
        {
            Set<Integer> held = new HashSet<Integer>();
            for (ObjectStore.Entry e : m_cms.m_store.all())
            {
                held.add(e.id);
            }
            for (info_wire_ob3 w : wireObjects)
            {
                // the object with ID 0 carries the commit's parameters, not an object to store
                if (w.uid == 0)
                {
                    continue;
                }
                PropertyBag sent = ServerValues.bag(w.propBag);
                ObjectStore.Entry e = commit(w, sent, held);
                if (e != null)
                {
                    committed.add(reply(e, sent));
                }
            }
        }
        errorResults.value = committed.toArray(new info_wire_ob3[committed.size()]);
        errors.value = new Any[0];
        errorDetails.value = new Any[0];
        return 1;
    }
}

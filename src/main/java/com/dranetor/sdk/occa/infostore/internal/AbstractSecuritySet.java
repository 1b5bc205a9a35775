/*
 * Keeps one principal's rights on one object as pending changes: m_values maps a subclass-defined
 * key to the current right, and m_removed maps keys to removal entries still to be sent. Callers
 * add, import or remove values, then load, save or pack; saving and packing handle m_removed
 * before m_values. getView merges the stored rights with "unspecified" rights built from the
 * known-rights maps, which a load listener on event type 0 can fill lazily. Externalization writes
 * the values map and only the removed keys, so initFromSerialization must then restore session,
 * plugin manager and listener.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IRightBase;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRightIDBase;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.RightsFilterCriteria;
import com.dranetor.sdk.occa.infostore.RightsSortCriteria;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

abstract class AbstractSecuritySet implements Externalizable
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.AbstractSecuritySet");

    /**
     * Count of values taken as existing: addValue raises it for each new key, loadRights for each
     * value reporting isExisting on top of the current count, and copy overwrites it.
     */
    private int m_existing;
    /**
     * Keyed by getKey(right); getValue hides entries whose isRemoved() is true, but iterator() and
     * size() still see them.
     */
    private Map m_values;
    /**
     * A matching addValue or importValue drops the pending removal for its key; after readExternal
     * every entry here maps a key to null.
     */
    protected Map m_removed;
    protected ISecuritySession m_session;
    protected IPluginMgr m_pluginMgr;
    private Map<Integer,IRightID> m_knownRights; //Map of known right ids, to RightID objects.
    /**
     * Only the load listener assigns this, so it is null until a type 0 event is handled; both
     * filterUnspecified methods trigger that load when it is null.
     */
    private Map<String,java.util.Set> m_knownRightsByPlugin; // The type is a Map of plugin prog IDs to Set of IPersistRightID objects.
    protected int m_objID;
    protected int m_principalID;
    /**
     * Built by makeListener and chained to a parent; on a type 0 event it replaces both
     * known-rights maps with whatever getKnownRights and getKnownRightsByPlugin return.
     */
    protected AbstractSecEventListener m_loadListener;


    /**
     * Leaves every field unset; readExternal later assigns m_values, m_removed and m_knownRights,
     * and initFromSerialization the session, plugin manager and listener.
     */
    protected AbstractSecuritySet() {
    }


    public AbstractSecuritySet(ISecuritySession session, IRightID[] knownRights)
    {
        m_existing = 0;
        m_removed = new HashMap();
        m_values = new HashMap();

        m_session = session;
        // Must follow the m_session assignment because makePluginMgr reads the session; with a
        // null session m_pluginMgr stays null.
        makePluginMgr();

        // A null array gives an empty map, not null.
        setKnownRightsHelper(knownRights);
    }


    public AbstractSecuritySet(ISecuritySession session, IRightID[] knownRights, int objID, int principalID, ISecEventListener eventListener) {
        this(session, null);    //2 param version already handles the null here.

        // m_knownRightsByPlugin is still null here, so the first unspecified-rights view triggers
        // the delayed load through the listener built below.
        m_objID = objID;
        m_principalID = principalID;

        makeListener(eventListener);
    }


    protected void makeListener(ISecEventListener eventListener)
    {
        // The anonymous listener writes straight into this set's fields; null events and any type
        // other than 0 are ignored, and with the default getters both maps become null.
        m_loadListener = new AbstractSecEventListener() {
            @Override
            public void update(ISecUpdateEvent event) throws SDKException
            {
                if (event != null)
                {
                    int eventId = event.getType();
                    // event type 0 is the load event
                    if (eventId == 0)
                    {
                        m_knownRights = AbstractSecuritySet.this.getKnownRights(event);
                        m_knownRightsByPlugin = AbstractSecuritySet.this.getKnownRightsByPlugin(event);
                    }
                }
            }
        };
        m_loadListener.setParent(eventListener);
    }


    private void setKnownRightsHelper(IRightID[] knownRights)
    {
        // Replaces the whole map rather than merging; with duplicate IDs the later right wins, and
        // every element must be non-null for getID.
        m_knownRights = new HashMap<Integer,IRightID>();
        if (knownRights != null)
        {
            for (int i = 0; i < knownRights.length; ++i)
            {
                IRightID right = knownRights[i];
                m_knownRights.put(right.getID(), right);
            }
        }
    }


    public void setKnownRights(IRightID[] knownRights)
    {
        setKnownRightsHelper(knownRights);
    }


    protected IRightID findRightByID(int id)
    {
        // Returns null for an ID not in the known-rights map.
        return m_knownRights.get(id);
    }


    /**
     * Validates the input right id and kind through the SecurityValidator.
     */
    protected int getRealRightID(int id, Object kind, boolean isOwner) throws SDKException
    {
        return SecurityValidator.getRealRightID(m_pluginMgr, id, kind, isOwner);
    }


    /**
     * Gets the plugin prog ID for the specific input token; null, empty and "Any" map to "Any".
     */
    protected String getRealProgID(Object kind) throws SDKException
    {
        // Example: null, "" or "aNy" return "Any" without consulting the plugin manager; any other
        // value is resolved by SecurityValidator.
        if (kind==null || kind.equals("") || ((kind instanceof String) && "Any".equalsIgnoreCase((String)kind)) ) {
            return "Any";
        }

        return SecurityValidator.getRealProgID(m_pluginMgr, kind);
    }


    protected IRightBase getRight(RightDescriptor right)
    {
        try {
            // The right ID is validated against right.kind, while the key's kind comes from
            // right.applicableObjectType; both go into the RightKey with the normalized scope.
            final String realScope = SecurityValidator.validateScope(right.scope);
            final int realRightID = this.getRealRightID(right.id, right.kind, right.isOwner);
            final String realKind = this.getRealProgID(right.applicableObjectType);

            // Finds only values whose subclass getKey yields an equal RightKey; an absent or
            // removed value also gives null.
            return (IRightBase)getValue( new RightKey(realRightID, realScope, realKind) );
        } catch (SDKException e) {
            // The exception is swallowed; the right is reported as missing.
             if (LOG.isDebugEnabled()) {
                LOG.debug("AbstractSecuritySet.getRight - error getting the right(" +
                        right.id + "," + right.kind + ")", e);
             }
            return null;
        }
    }


    public String toString()
    {
        // Every value must be a RightID; two rights print as "(r1 r2 )", with a space after each.
        StringBuffer sb = new StringBuffer();
        sb.append('(');
        Iterator iter = iterator();
        while (iter.hasNext()) {
            RightID rightID = (RightID)iter.next();
            sb.append(rightID);
            sb.append(' ');
        }
        sb.append(')');

        return sb.toString();
    }


    public List getView(RightsFilterCriteria filterCriteria, RightsSortCriteria sortCriteria) {
        // filterCriteria must be non-null for the filter helpers; the list is built in order:
        // matching stored rights, then unspecified rights, then the optional sort.
        List view = new ArrayList();

        //Get the regular rights first.
        filterSpecified(filterCriteria, view);

        if (RightsFilterHelper.isFilterUnspecifiedRights(filterCriteria))
        {
            // The type-specific form adds one entry per plugin and right set at neither scope; the
            // other adds one "Any" entry per known right ID with no specified value.
            if (filterCriteria.getHelper().isUnspecifiedRightsIncludeTypeSpecific())
            {
                filterUnspecifiedAll(filterCriteria, view);
            }
            else {
                filterUnspecifiedUnique(filterCriteria, view);
            }
        }

        if (sortCriteria != null)
        {
            // Collections.sort is stable, so rights the comparator ranks equal keep the order in
            // which they were added.
            Collections.sort(view, new SecurityRight2Comparator(sortCriteria));
        }

        return Collections.unmodifiableList(view);
    }



    /**
     * Filters the rights thus far loaded, i.e. m_values.
     *
     * @param filterCriteria non-null
     */
    private void filterSpecified(RightsFilterCriteria filterCriteria, List view)
    {
        Iterator iter = iterator();
        while (iter.hasNext()) {
            IRightBase right = (IRightBase)iter.next();
            // Null values are skipped before matching.
            if (right!=null
                     && RightsFilterHelper.match(right, filterCriteria)) {
                view.add(right);
            }
        }
    }


    /**
     * Fill in the missing unspecified rights.  Compare Right descriptors to find the ones that
     * are not yet defined.
     *
     * @param filterCriteria non-null
     * @param view the modifyable view of the returned rights; it is both input and ouput.
     */
    private void filterUnspecifiedAll(RightsFilterCriteria filterCriteria, List view)
    {
        if (m_knownRights == null || m_knownRightsByPlugin == null) {
            // this will call update(ISecUpdateEvent event) on the listener instance which will set the appropriate class fields
            //      (m_knownRights & m_knownRightsByPlugin) for us.
            AbstractSecEventListener.ensureDelayedLoad(0, m_loadListener);
        }

        LOG.assertNotNull(m_knownRightsByPlugin);
        Map<String,java.util.Set> unspecifiedRights = m_knownRightsByPlugin;    // [String pluginProgID => Set{IPersistRightID}]
        if (unspecifiedRights != null)
        {
            // Walks every plugin prog ID and each persist right ID registered under it.
            for (Iterator<Map.Entry<String,java.util.Set>> iter = unspecifiedRights.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry<String,java.util.Set> entry = iter.next();
                String progID = entry.getKey();
                java.util.Set pluginRights = entry.getValue();

                for (Iterator iter1 = pluginRights.iterator(); iter1.hasNext();)
                {
                    IPersistRightID persistID = (IPersistRightID)iter1.next();
                    // Rights with a positive plugin type are probed under "Any" instead of the
                    // plugin's prog ID; a right under plugin X with plugin type 1 is looked up
                    // with kind "Any".
                    String actualProgID = persistID.getRightPluginType() > 0 ? "Any" : progID;

                    /*
                     * Got to check for two scopes:
                     * this, and descendants.
                     */
                    IRightIDBase thisFilterRight = (IRightIDBase)makeUnspecifiedRight(persistID, actualProgID, "this");
                    IRightIDBase descFilterRight = (IRightIDBase)makeUnspecifiedRight(persistID, actualProgID, "descendants");
                    // A right counts as unspecified only when neither the "this" nor the
                    // "descendants" key finds a live value; a removed value reads as absent
                    // because getValue returns null for it.
                    if (getValue( getKey(thisFilterRight) ) == null
                        && getValue( getKey(descFilterRight) ) == null) {
                        //it really isn't specified, so create the right to be filtered.
                        IRightIDBase filterRight = (IRightIDBase)makeUnspecifiedRight(persistID, actualProgID, ""/*anything*/);

                        if (RightsFilterHelper.match(filterRight, filterCriteria)) {
                            view.add( filterRight );
                        }

                    }
                }//end iter1
            }//end iter
        }//end late data check
    }


    /**
     * Include only unique unspecified rights in the view.
     *
     * @param filterCriteria non-null
     * @param view the modifyable view of the returned rights; it is both input and ouput.
     */
    private void filterUnspecifiedUnique(RightsFilterCriteria filterCriteria, List view)
    {
        if (m_knownRights == null || m_knownRightsByPlugin == null) {
            // this will call update(ISecUpdateEvent event) on the listener instance which will set the appropriate class fields
            //      (m_knownRights & m_knownRightsByPlugin) for us.
            AbstractSecEventListener.ensureDelayedLoad(0, m_loadListener);
        }

        LOG.assertNotNull(m_knownRights);
        Map<Integer,IRightID> unspecifiedRights = m_knownRights;    // [Integer rightID, IRightID]
        if (unspecifiedRights != null)
        {
            //first, collect the existing specified right IDs
            java.util.Set<Integer> specifiedRightIDs = new HashSet<Integer>(size());
            Iterator iter = iterator();
            while (iter.hasNext()) {
                IRightBase right = (IRightBase)iter.next();
                if (right.isSpecified())
                    specifiedRightIDs.add(right.getID());
            }

            //Iterate over the known right IDs, and use any that *aren't* in the set,
            //setting it to applicability "Any".
            for (Iterator<IRightID> iter1 = unspecifiedRights.values().iterator(); iter1.hasNext();) {
                IRightID persistID = iter1.next();
                if (!specifiedRightIDs.contains(persistID.getID())) {
                    // Each known right must also implement IPersistRightID for this cast to
                    // succeed.
                    IRightIDBase filterRight = (IRightIDBase)makeUnspecifiedRight((IPersistRightID)persistID, "Any", "");
                    if (RightsFilterHelper.match(filterRight, filterCriteria)) {
                        view.add( filterRight );
                    }
                }
            }
        }
    }


    /**
     * Derived classes need to override this (unless they don't implement
     * getView(RightsFilterCriteria, RightsSortCriteria)).  The return type is the
     * right returned by the Iterator from getView().
     *
     * @param persistRightID non-null
     * @param applicableKind non-null
     * @param scope non-null
     */
    protected Object makeUnspecifiedRight(IPersistRightID persistRightID, String applicableKind, String scope) {
        // Returns null unless overridden, so both unspecified-rights filters need a subclass
        // override to yield usable entries.
        return null;
    }


    /**
     * Counts the right in m_existing only when its key is new, and cancels any pending removal of
     * that key, so remove-then-add leaves no removal to send; returns the argument.
     */
    Object addValue(Object right)
    {
        Object key = getKey(right);
        if(m_values.put(key, right) == null) {
            m_existing++;
        }

        m_removed.remove(key);
        return right;
    }


    /**
     * Like addValue but leaves m_existing unchanged and returns the value previously stored under
     * the key, or null.
     */
    Object importValue(Object right)
    {
        Object key = getKey(right);
        right = m_values.put(key, right);
        m_removed.remove(key);
        //note that in this case the returned previous right is possibly non-null.
        return right;
    }


    int existing()
    {
        return m_existing;
    }


    public boolean isPendingRemoval()
    {
        // True while any removal is pending, including the null-valued keys restored by
        // readExternal.
        return !m_removed.isEmpty();
    }


    RightID getValue(Object key)
    {
        // Every stored value must be a RightID for this cast.
        RightID value = (RightID)m_values.get(key);
        if(value != null && value.isRemoved()) {
            value = null;
        }

        return value;
    }


    Iterator iterator()
    {
        // Unlike a plain values iterator, its remove() also records a removal entry for the
        // element.
        return new SecuritySetIterator();
    }


    void loadRights(IRightsAdmin rightsAdmin, int objectID,
        int principalID, String type, int aggrMode) throws SDKException
    {
        // Every value must be an AbstractRight.
        for(Iterator iter = m_values.values().iterator(); iter.hasNext();) {
            AbstractRight pr = (AbstractRight)iter.next();
            pr.loadRights(rightsAdmin, objectID, principalID, type, aggrMode);

            if(pr.isExisting()) {
                ++m_existing;
            }
        }
    }

    void preloadRights(ICacheControllerAdmin cacheAdmin, int objectID, int principalID, String type) throws SDKException
    {
        for(Iterator iter = m_values.values().iterator(); iter.hasNext();) {
            AbstractRight pr = (AbstractRight)iter.next();
            pr.preloadRights(cacheAdmin, objectID, principalID, type);
        }
    }

    void removeNonExistent()
    {
        // Drops values that don't exist without recording a removal, so save and pack send nothing
        // for them.
        for(Iterator iter = m_values.values().iterator(); iter.hasNext();) {
            AbstractRight rv = (AbstractRight)iter.next();
            if(!rv.isExisting()) {
                iter.remove();
            }
        }
    }

    void removeAllValues()
    {
        // Moves every value into m_removed as a createRemovedEntry entry, so the next save or pack
        // emits a removal for each.
        for(Iterator iter = m_values.values().iterator(); iter.hasNext();) {
            Object rv = iter.next();
            iter.remove();
            m_removed.put(getKey(rv), createRemovedEntry(rv));
        }
    }

    /**
     * Leaves m_removed and m_existing as they are, so no removals are recorded for the cleared
     * values.
     */
    void removeLocal()
    {
        //just clear the local copy
        m_values.clear();
    }


    void removeAllNotSetKnownValues(boolean isLimit)
    {
        // The lookup uses an Integer key, so it matches only values stored under their integer ID;
        // with known IDs 1, 2, 3 and a value keyed 2, RemovedRights are queued for 1 and 3.
        for(Iterator<IRightID> iter = m_knownRights.values().iterator(); iter.hasNext();) {
            IRightID securityID = iter.next();
            int id = securityID.getID();
            if (m_values.get(new Integer(id) ) == null) {
                m_removed.put(new Integer(id), new RemovedRight(id, isLimit));
            }
        }
    }

    void removeValue(Object key, Object removedEntry, boolean removeIfExist)
    {
        // With removeIfExist false the removal is always recorded; with true only when a value was
        // stored under the key.
        Object removed = m_values.remove(key);
        if (!removeIfExist || removed != null) {
            m_removed.put(key, removedEntry);
        }
    }

    void saveRights(ISecRightsAdmin rightsAdmin, int objectID,
        int principalID) throws SDKException
    {

        // Removals go out before current values; entries in both maps must be AbstractRight2.
        for(Iterator iter = m_removed.values().iterator(); iter.hasNext();) {
            AbstractRight2 pr = (AbstractRight2)iter.next();
            pr.saveRights(rightsAdmin, objectID, principalID);
        }

        for(Iterator iter = m_values.values().iterator(); iter.hasNext();) {
            AbstractRight2 pr = (AbstractRight2)iter.next();
            pr.saveRights(rightsAdmin, objectID, principalID);
        }
    }

    void saveRights(IRightsAdmin rightsAdmin, int objectID,
        int principalID, String type) throws SDKException
    {

        // Same order for the IRightsAdmin path; here entries in both maps must be AbstractRight.
        for(Iterator iter = m_removed.values().iterator(); iter.hasNext();) {
            AbstractRight pr = (AbstractRight)iter.next();
            pr.saveRights(rightsAdmin, objectID, principalID, type);
        }

        for(Iterator iter = m_values.values().iterator(); iter.hasNext();) {
            AbstractRight pr = (AbstractRight)iter.next();
            pr.saveRights(rightsAdmin, objectID, principalID, type);
        }
    }

    void packSecurity(SecurityPacker serializer,
        int principalID, boolean dirtyOnly, boolean ignoreInheritanceRights)
    {
        // Removals are packed before current values, each subject to skipSecPack.
        for(Iterator iter = m_removed.values().iterator(); iter.hasNext();) {
            IPersistRightID rightID = (IPersistRightID)iter.next();
            if (!skipSecPack(ignoreInheritanceRights, rightID))
            {
                rightID.packSecurity(serializer, principalID, dirtyOnly);
            }
        }

        for(Iterator iter = m_values.values().iterator(); iter.hasNext();) {
            IPersistRightID rightID = (IPersistRightID)iter.next();
            if (!skipSecPack(ignoreInheritanceRights, rightID))
            {
                rightID.packSecurity(serializer, principalID, dirtyOnly);
            }
        }
    }


    // Base IDs 64 and 63 with plugin type 0 are skipped when inheritance rights are ignored.
    private boolean skipSecPack(boolean ignoreInheritanceRights, IPersistRightID rightID)
    {
    	return ignoreInheritanceRights  &&
    	((rightID.getBaseID() == 64 && rightID.getRightPluginType() == 0)
    	|| (rightID.getBaseID() == 63 && rightID.getRightPluginType() == 0));
    }

    int size()
    {
        // Counts stored values, including any marked removed, and excludes pending removals.
        return m_values.size();
    }


    /**
     * Copy internal state, <b>except session information</b>.
     * This is meant to be used to duplicate an existing
     * AbstractSecuritySet.
     *
     * @param src
     */
    void copy(AbstractSecuritySet src)
    {
        // Copies references, so both sets share the same right objects afterwards; known rights,
        // IDs, plugin manager and listener are not copied.
        m_existing = src.m_existing;
        m_values.clear();
        m_removed.clear();
        m_values.putAll(src.m_values);
        m_removed.putAll(src.m_removed);
    }


    /**
     * Applied by initFromSerialization to each value of a delta set.
     */
    protected abstract void update(Object right);

    /**
     * The key must be the same for a right across add, import, remove and lookup, since all go
     * through this method.
     */
    protected abstract Object getKey(Object right);
    protected abstract Object createRemovedEntry(Object right);
    /**
     * These defaults return null, which the load listener then stores into the known-rights
     * fields.
     */
    protected Map<Integer,IRightID> getKnownRights(ISecUpdateEvent event) throws SDKException {
        return null;
    }
    protected Map<String,java.util.Set> getKnownRightsByPlugin(ISecUpdateEvent event) throws SDKException {
        return null;
    }


    void initFromSerialization(AbstractSecuritySet deltaSec)
    {
        //m_values of the delta contains the rights to set;
        //m_removed of the delta contains the keys of rights to remove.
        Map modified = deltaSec.m_values;
        // Modified values are applied before removals, through the subclass update.
        Iterator iter = modified.values().iterator();
        while (iter.hasNext()) {
            Object next = iter.next();
            update(next);
        }
        Map removed = deltaSec.m_removed;
        // Only keys are read because a deserialized delta holds null removal entries; keys with no
        // local value are ignored.
        Iterator iter1 = removed.keySet().iterator();
        while (iter1.hasNext())
        {
            Object key = iter1.next();
            Object existingItem = m_values.get( key );
            if (existingItem != null) {
                //add a removed right to ensure you can later serialize correctly.
                removeValue(key, createRemovedEntry(existingItem), false);
            }
        }
    }


    void initFromSerialization(ISecEventListener parentListener, int objID, int principalID, ISecuritySession session)
    {
        //Don't replace an existing listener with parentListener.
        if (m_loadListener == null) {
            // An existing listener is kept and parentListener is then ignored.
            makeListener(parentListener);
        }
        m_objID = objID;
        initFromSerialization(principalID, session);
    }


    void initFromSerialization(int principalID, ISecuritySession session)
    {
        m_principalID = principalID;
        m_session = session;

        // The plugin manager is rebuilt for the new session; if that fails, the values keep
        // whatever plugin manager they already had, and every value must be a RightID.
        makePluginMgr();
        Iterator iter = m_values.values().iterator();
        while (iter.hasNext())
        {
            RightID next = (RightID)iter.next();
            next.initFromSerialization(m_loadListener);
            if (m_pluginMgr != null)
                next.setPluginMgr(m_pluginMgr);
        }
    }


    public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
    {
        // Reads in the same order writeExternal writes: the values map, then the set of removed
        // keys; the map must be a HashMap.
        m_values = (HashMap)in.readObject();

        Set removed = (Set)in.readObject();
        m_removed = new HashMap(removed.size());
        Iterator iter = removed.iterator();
        while (iter.hasNext()) {
            // Removal entries are not serialized, so each key maps to null here.
            m_removed.put( iter.next(), null );
        }

        //Initialize to empty.
        m_knownRights = new HashMap();
    }


    public void writeExternal(ObjectOutput out)
    throws IOException
    {
        out.writeObject(m_values);
        //only the keys of the removed rights are written.
        out.writeObject( new HashSet(m_removed.keySet()) );
    }


    private void makePluginMgr()
    {
        // With a null session nothing happens; a failed creation is logged and m_pluginMgr keeps
        // its previous value.
        if (m_session != null) {
            try {
                m_pluginMgr = (IPluginMgr)OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution")
                    .makeOCCA(m_session.getAPSName(), m_session);
            } catch (SDKException e) {
                if (LOG.isErrorEnabled())
                    LOG.error("AbstractSecuritySet - error creating the plugin manager", e);
            }
        }
    }


    class SecuritySetIterator implements Iterator
    {
        private Iterator m_internal;
        /**
         * The element last returned by next(), needed by remove() to build its key and removal
         * entry.
         */
        private Object m_last;

        public SecuritySetIterator()
        {
            m_internal = m_values.values().iterator();
        }

        public boolean hasNext()
        {
            return m_internal.hasNext();
        }

        public Object next()
        {
           m_last = m_internal.next();
           return m_last;
        }

        public void remove()
        {
            // The inner remove runs first, so calling remove() before next() throws as the
            // Iterator contract requires and records nothing.
            m_internal.remove();
            m_removed.put(getKey(m_last), createRemovedEntry(m_last));
        }
    }


    /**
     * Removal placeholder for the IRightsAdmin path: loading and preloading do nothing, saving
     * deletes the right, and packing removes it as a right or limit for kind "Any" with an empty
     * scope.
     */
    static class RemovedRight extends AbstractRight
    {
        private boolean m_isLimit;

        public RemovedRight() {
        }

        public RemovedRight(int id, boolean isLimit)
        {
            super(id, DescriptionID.NULL, "", 0);
            m_dirty = true;
            m_isLimit = isLimit;
        }


        protected boolean isRemoved()
        {
            return true;
        }


        @Override
        void preloadRights(ICacheControllerAdmin cacheAdmin, int objectID,
            int principalID, String type) throws SDKException
        {
        }


        @Override
        void loadRights(IRightsAdmin rightsAdmin, int objectID,
            int principalID, String type, int aggrMode) throws SDKException
        {
        }


        @Override
        void saveRights(IRightsAdmin rightsAdmin, int objectID, int principalID, String type) throws SDKException
        {
            // Principal and object are addressed as "#"+id strings; principal 12 on object 34
            // gives "#12" and "#34".
            rightsAdmin.remove(m_id, "#"+principalID, "#"+objectID, type);
        }


        public void packSecurity(SecurityPacker packer, int principalID, boolean dirtyOnly) {
            if (!m_isLimit)
               {
                   packer.removeRight(principalID, m_id, "Any", "");
               }
               else
               {
                   packer.removeLimit(principalID, m_id, "Any", "");
               }
        }

    }


    /**
     * Removal placeholder for the ISecRightsAdmin path, keeping the object type and scope so save
     * and pack remove exactly that entry, as a limit or a right depending on m_isLimit.
     */
    static class RemovedRight2 extends AbstractRight2
    {
        private boolean m_isLimit;

        public RemovedRight2() {
        }

        public RemovedRight2(int id, String objType, String rightScope, boolean isLimit)
        {
            super(id, DescriptionID.NULL, "", 0, null, null);
            m_dirty = true;
            m_objType = objType;
            m_rightScope = rightScope;
            m_isLimit = isLimit;
        }


        protected boolean isRemoved()
        {
            return true;
        }


        @Override
        void saveRights(ISecRightsAdmin rightsAdmin, int objectID, int principalID) throws SDKException
        {
            if (m_isLimit) {
                rightsAdmin.removeLimit(new RightDescriptor(m_id, null, false, m_rightScope, m_objType), principalID, objectID);
            } else {
                rightsAdmin.removeRight(new RightDescriptor(m_id, null, false, m_rightScope, m_objType), principalID, objectID);
            }
        }


        public void packSecurity(SecurityPacker packer, int principalID, boolean dirtyOnly) {
            if (!m_isLimit)
            {
                packer.removeRight(principalID, m_id, m_objType, m_rightScope);
            }
            else
            {
                 packer.removeLimit(principalID, m_id, m_objType, m_rightScope);
            }
        }

    }

}

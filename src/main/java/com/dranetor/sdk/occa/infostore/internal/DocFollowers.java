/*
 * Presents an info object's followers as a mutable set of integer IDs, merging the object's own
 * followers with followers inherited from its parent or from a recurring series object. The
 * constructor checks the required properties, wraps the follower and unfollower properties in
 * ObjectRelatives, and then builds a cached effective set once. Later add, remove and clear calls
 * update the explicit lists and that cached set together, while every read delegates to the cached
 * set. Inheritance and unfollowers apply only to instances that are not components.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DocFollowers implements Set<Integer> {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.DocFollowers"); //$NON-NLS-1$
    private static final String SI_DOC_FOLLOWERS = PropertyIDs.idToName(PropertyIDs.SI_DOC_FOLLOWERS);
    private static final String SI_ADM_ADD_SI_DOC_FOLLOWERS = PropertyIDs.idToName(PropertyIDs.SI_ADM_ADD_SI_DOC_FOLLOWERS);
    private static final String SI_ADM_DEL_SI_DOC_FOLLOWERS = PropertyIDs.idToName(PropertyIDs.SI_ADM_DEL_SI_DOC_FOLLOWERS);
    private static final String SI_DOC_UNFOLLOWERS = PropertyIDs.idToName(PropertyIDs.SI_DOC_UNFOLLOWERS);
    private static final String SI_ADM_ADD_SI_DOC_UNFOLLOWERS = PropertyIDs.idToName(PropertyIDs.SI_ADM_ADD_SI_DOC_UNFOLLOWERS);
    private static final String SI_ADM_DEL_SI_DOC_UNFOLLOWERS = PropertyIDs.idToName(PropertyIDs.SI_ADM_DEL_SI_DOC_UNFOLLOWERS);

    private IInfoObject m_obj;
    private ObjectRelatives m_explicitFollowers;
    private ObjectRelatives m_explicitUnFollowers;
    private Set<Integer> m_inheritedFollowers;
    private Set<Integer> m_effectiveFollowers;

    /**
     * A supplied parent must be the object's real parent, otherwise InvalidObjectID is thrown;
     * passing null makes ensureEffectiveFollowers load the parent by query.
     */
    public DocFollowers(IInfoObject obj, IInfoObject parent) throws SDKException {
        if (parent != null && parent.getID() != obj.getParentID()) {
            throw new SDKException.InvalidObjectID(parent.getID());
        }
        /*
         * A new object may not have the followers properties yet, so they are only
         * required on existing objects.
         */
        if (!((IInternalInfoObject)obj).isNew()) {
            if (!obj.properties().containsKey(PropertyIDs.SI_DOC_FOLLOWERS)) {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_DOC_FOLLOWERS);
            }
            if (canInheritFollowers(obj)) {
                if (!obj.properties().containsKey(PropertyIDs.SI_DOC_UNFOLLOWERS)) {
                    throw new SDKException.PropertyNotFound(PropertyIDs.SI_DOC_UNFOLLOWERS);
                }
                if (!obj.properties().containsKey(PropertyIDs.SI_NEW_JOB_ID)) {
                    throw new SDKException.PropertyNotFound(PropertyIDs.SI_NEW_JOB_ID);
                }
            }
        }
        // The explicit follower list reads SI_DOC_FOLLOWERS and records changes under the matching
        // add and delete admin property names.
        m_explicitFollowers = new ObjectRelatives();
        m_explicitFollowers.initialize(obj.properties(), SI_DOC_FOLLOWERS, SI_ADM_ADD_SI_DOC_FOLLOWERS, SI_ADM_DEL_SI_DOC_FOLLOWERS, null, null,
                false, true, false, ((IInternalInfoObject)obj).isNew());
        m_obj = obj;
        // Unfollowers exist only for inheriting objects; every later use of m_explicitUnFollowers
        // sits behind the same canInheritFollowers check, so it stays null otherwise.
        if (canInheritFollowers(m_obj)) {
            m_explicitUnFollowers = new ObjectRelatives();
            m_explicitUnFollowers.initialize(obj.properties(), SI_DOC_UNFOLLOWERS, SI_ADM_ADD_SI_DOC_UNFOLLOWERS,
                    SI_ADM_DEL_SI_DOC_UNFOLLOWERS, null, null, false, true, false, ((IInternalInfoObject)obj).isNew());
        }
        // Must run after m_obj is assigned, because the effective set is computed from m_obj.
        ensureEffectiveFollowers(parent);
    }

    /**
     * Only instances that are not components inherit followers.
     */
    private boolean canInheritFollowers(IInfoObject infoObject) {
        // True for an instance whose SI_COMPONENT property is missing or false.
        if (infoObject.isInstance() && (!infoObject.properties().containsKey(PropertyIDs.SI_COMPONENT) || !infoObject.properties().getBoolean(PropertyIDs.SI_COMPONENT))) {
            return true;
        }
        return false;
    }

    private void ensureEffectiveFollowers(IInfoObject parent) throws SDKException {
        if (canInheritFollowers(m_obj)) {
            IInfoObjects objs;
            StringBuilder where = null;
            // The parent is queried when none was passed or when the passed one lacks
            // SI_DOC_FOLLOWERS.
            if (parent == null || !parent.properties().containsKey(PropertyIDs.SI_DOC_FOLLOWERS)) {
                where = new StringBuilder("si_id = ");
                where.append(m_obj.getParentID());
            }
            // see if there's a series:
            if (m_obj.properties().getInt(PropertyIDs.SI_NEW_JOB_ID) != m_obj.getID()) {
                // A series clause is added when SI_NEW_JOB_ID differs from the object's own ID;
                // for example, parent 10, job 42 and own ID 50 give "si_id = 10 OR (SI_ID=42 AND
                // SI_RECURRING=1)".
                if (where == null) {
                    where = new StringBuilder();
                } else {
                    where.append(" OR ");
                }
                where.append("(SI_ID=");
                where.append(m_obj.properties().getInt(PropertyIDs.SI_NEW_JOB_ID));
                where.append(" AND SI_RECURRING=1)");
            }
            IInfoObject series = null;
            if (where != null) {
                IInfoStore is = (IInfoStore)InfoStoreFactory.getFactory().makeOCCA("", ((IInternalInfoObject)m_obj).getSession()); //$NON-NLS-1$
                objs = is.query("select si_doc_followers, si_doc_unfollowers, si_new_job_id from ci_infoobjects where " + where.toString()); //$NON-NLS-1$
                // A result whose ID equals the parent ID replaces parent; any other result is
                // taken as the series.
                for (Object o : objs) {
                    IInfoObject obj = (IInfoObject)o;
                    if (obj.getID() == m_obj.getParentID()) {
                        parent = obj;
                    } else {
                        series = obj;
                    }
                }
            }
            // Whether supplied or queried, a parent is required at this point.
            LOG.assertNotNull(parent);
            // With a series, the series computes the followers relative to the parent; without
            // one, the parent's followers are inherited directly.
            m_inheritedFollowers = series == null ? ((AbstractSendableObject)parent).getFollowers() : ((AbstractSendableObject)series).getFollowers(parent);
        }
        // Effective followers are explicit plus inherited minus unfollowers; for example, explicit
        // {1,2}, inherited {3,4} and unfollowers {2,4} normalize explicit to {1} and give
        // effective {1,3}.
        normalize();
        m_effectiveFollowers = new HashSet<Integer>();
        m_effectiveFollowers.addAll(m_explicitFollowers);
        if (canInheritFollowers(m_obj)) {
            m_effectiveFollowers.addAll(m_inheritedFollowers);
            m_effectiveFollowers.removeAll(m_explicitUnFollowers);
        }
    }

    private void normalize() {
        if (canInheritFollowers(m_obj)) {
            m_explicitFollowers.removeAll(m_explicitUnFollowers);
        }
    }

    /**
     * On an inheriting object, adding an ID that was unfollowed only drops the unfollow, so
     * inheritance supplies it again; the result reports whether the effective set changed.
     */
    @Override
    public boolean add(Integer relativeId) {
        if (!canInheritFollowers(m_obj)) {
            m_explicitFollowers.add(relativeId);
        } else {
            if (m_explicitUnFollowers.contains(relativeId)) {
                m_explicitUnFollowers.remove(relativeId);
            } else {
                m_explicitFollowers.add(relativeId);
            }
        }
        return m_effectiveFollowers.add(relativeId);
    }

    /**
     * On an inheriting object, removing an ID that is not explicitly followed records an unfollow,
     * which hides an inherited follower; the result reports whether the effective set changed.
     */
    @Override
    public boolean remove(Object relativeId) {
        if (!canInheritFollowers(m_obj)) {
            m_explicitFollowers.remove(relativeId);
        } else {
            if (m_explicitFollowers.contains(relativeId)) {
                m_explicitFollowers.remove(relativeId);
            } else {
                m_explicitUnFollowers.add((Integer)relativeId);
            }
        }
        return m_effectiveFollowers.remove(relativeId);
    }

    @Override
    public boolean addAll(Collection<? extends Integer> c) {
        boolean modified = false;
        for (Integer aC : c) {
            if (add(aC)) {
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Each element goes through remove so that the unfollow bookkeeping applies to it.
     */
    @Override
    public boolean removeAll(Collection<?> c) {
        boolean modified = false;
        for (Object aC : c) {
            modified |= remove(aC);
        }
        return modified;
    }

    /**
     * Candidates are collected first and removed afterwards, because iterator() walks
     * m_effectiveFollowers, which removeAll changes.
     */
    @Override
    public boolean retainAll(Collection<?> c) {
        HashSet toBeRemoved = new HashSet();
        for (Iterator<Integer> e = iterator(); e.hasNext(); ) {
            Integer next = e.next();
            if (!c.contains(next)) {
                toBeRemoved.add(next);
            }
        }
        return removeAll(toBeRemoved);
    }

    /**
     * Inherited IDs that are not explicitly followed become unfollowers, so they stay hidden after
     * the explicit and effective sets are emptied.
     */
    @Override
    public void clear() {
        if (canInheritFollowers(m_obj)) {
            for (Integer next : m_inheritedFollowers) {
                if (!m_explicitFollowers.contains(next)) {
                    m_explicitUnFollowers.add(next);
                }
            }
        }
        m_explicitFollowers.clear();
        m_effectiveFollowers.clear();
    }

    /**
     * The size, membership, iteration and array methods all read only the cached effective set.
     */
    @Override
    public int size() {
        return m_effectiveFollowers.size();
    }

    @Override
    public boolean isEmpty() {
        return m_effectiveFollowers.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return m_effectiveFollowers.contains(o);
    }

    @Override
    public Iterator<Integer> iterator() {
        return m_effectiveFollowers.iterator();
    }

    @Override
    public Object[] toArray() {
        return m_effectiveFollowers.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return m_effectiveFollowers.toArray(a);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return m_effectiveFollowers.containsAll(c);
    }

    /**
     * Equality and hash code come from the cached HashSet, so this set equals any Set holding the
     * same IDs.
     */
    @Override
    public boolean equals(Object o) {
        return m_effectiveFollowers.equals(o);
    }

    @Override
    public int hashCode() {
        return m_effectiveFollowers.hashCode();
    }
}

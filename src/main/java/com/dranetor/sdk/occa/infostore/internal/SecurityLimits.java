/*
 * Keeps a principal's integer limits on an object, keyed by right ID, and moves them between the
 * rights admin, a cache, a packer and other sets. add and importLimit accept only IDs that
 * findRightByID resolves, and they return the existing entry when there is one. update merges a
 * limit from another set and creates an entry even for an unknown ID. importExplicitLimit copies a
 * limit in unless a local edit is pending. Each SecurityLimit tracks a dirty flag, so loading
 * skips pending edits and saving sends only changed values.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.holder.internal.IntHolder;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.ISecurityLimit;
import com.dranetor.sdk.occa.infostore.ISecurityLimits;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;

class SecurityLimits extends AbstractSecuritySet
    implements ISecurityLimits
{

    public SecurityLimits()
    {
    }

    public SecurityLimits(ISecuritySession securitySession, IRightID secRightIDs[])
    {
        super(securitySession, secRightIDs);
    }

    /**
     * Returns null for an ID that is not among the known rights; a new limit starts at 0 and takes
     * its description, category and collection from that right.
     */
    public ISecurityLimit add(int id)
    {
        ISecurityLimit limit = get(id);
        if(limit == null)
        {
            IRightID secRightID = findRightByID(id);
            if(secRightID != null)
            {
                IPersistRightID pSecRightID = (IPersistRightID)secRightID;
                SecurityLimit newLimit = new SecurityLimit(id, pSecRightID.getDescriptionIDEx(), pSecRightID.getCategoryID(), pSecRightID.getCollectionID(), m_pluginMgr);
                addValue(newLimit);
                return newLimit;
            } else
            {
                return null;
            }
        } else
        {
            return limit;
        }
    }

    /**
     * Same lookup and creation as add, but the new entry goes through importValue instead of
     * addValue.
     */
    ISecurityLimit importLimit(int id)
    {
        ISecurityLimit limit = get(id);
        if(limit == null)
        {
            IRightID secRightID = findRightByID(id);
            if(secRightID != null)
            {
                IPersistRightID pSecRightID = (IPersistRightID)secRightID;
                SecurityLimit impLimit = new SecurityLimit(id, pSecRightID.getDescriptionIDEx(), pSecRightID.getCategoryID(), pSecRightID.getCollectionID(), m_pluginMgr);
                importValue(impLimit);
                return impLimit;
            } else
            {
                return null;
            }
        } else
        {
            return limit;
        }
    }

    public ISecurityLimit get(int id)
    {
        // Keys are boxed right IDs, as getKey produces, so a lookup by int matches the stored
        // entries.
        return (ISecurityLimit)getValue(new Integer(id));
    }

    public Iterator iterator()
    {
        return super.iterator();
    }

    public void remove(int id)
    {
        // Passes a RemovedRight marker for the ID along with the key, rather than only the key.
        super.removeValue(new Integer(id), new AbstractSecuritySet.RemovedRight(id, true), true);
    }

    public int size()
    {
        return super.size();
    }

    protected Object createRemovedEntry(Object val)
    {
        RightID secRightID = (RightID)val;
        return new AbstractSecuritySet.RemovedRight(secRightID.getID(), true);
    }

    protected Object getKey(Object val)
    {
        return new Integer(((IRightID)val).getID());
    }

    protected void update(Object from)
    {
        SecurityLimit rhs = (SecurityLimit)from;
        int id = rhs.getID();
        SecurityLimit lhs = (SecurityLimit)get(id);
        if(lhs == null)
        {
            // An ID missing from the known rights still gets an entry, with DescriptionID.NULL, an
            // empty category and collection 0.
            IRightID secRightID = findRightByID(id);
            DescriptionID descriptionID = DescriptionID.NULL;
            String categoryID = "";
            int collectionID = 0;
            if(secRightID != null)
            {
                IPersistRightID pSecRightID = (IPersistRightID)secRightID;
                descriptionID = pSecRightID.getDescriptionIDEx();
                categoryID = pSecRightID.getCategoryID();
                collectionID = pSecRightID.getCollectionID();
            }
            lhs = new SecurityLimit(id, descriptionID, categoryID, collectionID, m_pluginMgr);
            lhs.update(rhs);
            addValue(lhs);
        } else
        {
            lhs.update(rhs);
        }
    }

    void importExplicitLimit(ISecurityLimit validLimit)
    {
        IPersistRightID validRightID = (IPersistRightID)findRightByID(validLimit.getID());
        if(validRightID != null)
        {
            AbstractRight ar = (AbstractRight)getValue(new Integer(validLimit.getID()));
            // A dirty local entry is kept, so importing does not overwrite an edit that has not
            // been saved yet.
            if(ar == null || !ar.isDirty())
            {
                // This constructor leaves the description and category null, so the next two lines
                // fill them from the known right.
                AbstractRight impLimit = new SecurityLimit(validLimit, m_pluginMgr);
                impLimit.setCategoryID(validRightID.getCategoryID());
                impLimit.setDescriptionIDEx(validRightID.getDescriptionIDEx());
                importValue(impLimit);
            }
        }
    }

    static class SecurityLimit extends AbstractRight
        implements ISecurityLimit
    {

        public void setValue(int newLimit)
        {
            // Only a real change marks the limit dirty: with a limit of 10, setValue(10) keeps it
            // clean and setValue(20) makes it dirty.
            if(newLimit == m_limit)
            {
                return;
            } else
            {
                m_limit = newLimit;
                m_dirty = true;
                return;
            }
        }

        public int getValue()
        {
            return m_limit;
        }

        public boolean isMaximumValueUsed()
        {
            return false;
        }

        public void preloadRights(ICacheControllerAdmin cache, int obj, int principal, String pluginClass)
        throws SDKException
        {
            // Principal and object are passed as "#" followed by their ID, so principal 12 becomes
            // "#12"; a dirty limit is not cached because loadRights will not read it.
            if(!m_dirty)
                cache.cacheLong(m_id, "#" + principal, "#" + obj, pluginClass);
        }

        public void loadRights(IRightsAdmin secRights, int obj, int principal, String pluginClass, int depthMode)
        throws SDKException
        {
            // A dirty limit is not reloaded, so pending edits are not overwritten by stored
            // values.
            if(!m_dirty)
            {
                IntHolder minValueHolder = new IntHolder();
                IntHolder maxValueHolder = new IntHolder();
                int accessType = secRights.checkLong(m_id, "#" + principal, "#" + obj, pluginClass, depthMode, minValueHolder, maxValueHolder);
                // Because isMaximumValueUsed returns false, the minimum value is taken; an access
                // type other than 4 marks the limit as existing, and any depth mode other than 1
                // marks it as inherited.
                m_limit = isMaximumValueUsed() ? maxValueHolder.get() : minValueHolder.get();
                m_exists = accessType != 4;
                m_inherited = depthMode != 1;
                m_dirty = false;
            }
        }

        public void saveRights(IRightsAdmin secRights, int objectID, int principalID, String pluginClass)
        throws SDKException
        {
            if(m_dirty)
                secRights.setRightLong(m_id, "#" + principalID, "#" + objectID, pluginClass, m_limit);
        }

        public void packSecurity(SecurityPacker serializer, int principalID, boolean saveUnchanged)
        {
            // The limit is packed with the kind "Any" and an empty scope; when saveUnchanged is
            // true, only dirty limits are packed.
            if(m_dirty || !saveUnchanged)
                serializer.setLimit(principalID, m_id, "Any", "", m_limit);
        }

        public void writeExternal(ObjectOutput out)
        throws IOException
        {
            super.writeExternal(out);
            // Must mirror readExternal: superclass fields first, then the limit.
            out.writeInt(m_limit);
        }

        public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
        {
            super.readExternal(in);
            m_limit = in.readInt();
        }

        public SecurityLimit()
        {
        }

        public SecurityLimit(int id, DescriptionID descriptionIDEx, String categoryID, int collectionID, 
                IPluginMgr pluginMgr)
        {
            super(id, descriptionIDEx, categoryID, collectionID);
            m_limit = 0;
            setPluginMgr(pluginMgr);
        }

        public SecurityLimit(ISecurityLimit rhs, IPluginMgr pluginMgr)
        {
            super(rhs.getID(), null, null, 0);
            m_limit = rhs.getValue();
            setPluginMgr(pluginMgr);
        }

        protected void update(AbstractRight rhs)
        {
            super.update(rhs);
            setValue(((ISecurityLimit)rhs).getValue());
        }

        private int m_limit;
    }

}

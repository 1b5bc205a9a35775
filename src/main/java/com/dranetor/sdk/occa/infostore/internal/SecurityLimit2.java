/*
 * Holds one integer limit on top of the right data kept by AbstractRight2 and writes it back only
 * after it changes. setValue, including the call from update, marks the limit dirty even when the
 * value is unchanged. saveRights sends the limit only while it is dirty, and so does a committing
 * packSecurity.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.RightIDDescriptor;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

class SecurityLimit2 extends AbstractRight2
{

    public SecurityLimit2()
    {
    }

    public SecurityLimit2(int id, DescriptionID descriptionID, String category, int collection, String type, String scope, List rights, 
            IPluginMgr pluginMgr, ISecEventListener secEventListener)
    {
        super(id, descriptionID, category, collection, type, scope, rights, pluginMgr, secEventListener);
        m_limit = 0;
    }

    public int getValue()
    {
        return m_limit;
    }

    public void setValue(int newLimit)
    {
        m_limit = newLimit;
        m_dirty = true;
    }

    public RightDescriptor getLimitDescriptor()
    {
        return super.getRightDescriptor();
    }

    public RightIDDescriptor getLimitID()
    {
        return super.getRightID();
    }

    public void saveRights(ISecRightsAdmin secRightsAdmin, int objectID, int principalID)
    throws SDKException
    {
        // The descriptor is rebuilt from the base ID, plugin type, owner flag, scope and object
        // type, so the stored limit is addressed by these values rather than by m_id.
        if(m_dirty)
            secRightsAdmin.setLimit(new RightDescriptor(getBaseID(), new Integer(getRightPluginType()), isOwner(), m_rightScope, m_objType), principalID, objectID, m_limit);
    }

    public void packSecurity(SecurityPacker serializer, int principalID, boolean saveUnchanged)
    {
        // The flag is the callers' dirtyOnly: with true (a commit) only modified limits are packed,
        // with false every limit is.
        if(m_dirty || !saveUnchanged)
            serializer.setLimit(principalID, m_id, m_objType, m_rightScope, m_limit);
    }

    public void writeExternal(ObjectOutput out)
    throws IOException
    {
        // Superclass fields go first and the limit last; readExternal reads them in the same
        // order, so both methods must change together.
        super.writeExternal(out);
        out.writeInt(m_limit);
    }

    public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
    {
        super.readExternal(in);
        m_limit = in.readInt();
    }

    protected void update(AbstractRight2 rhs)
    {
        super.update(rhs);
        setValue(((SecurityLimit2)rhs).getValue());
    }

    protected int m_limit;
}

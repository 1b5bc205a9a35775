/*
 * Holds a role's ID, title, description and CUID behind getters. Serialization carries only the
 * ID, so after readExternal the title, description and CUID remain null.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRoleID;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class RoleID implements IRoleID, Externalizable {

    protected int m_id;

    protected String m_title;

    protected String m_description;

    protected String m_cuid;

    /**
     * Public no-argument constructor required by Externalizable. All fields stay at their defaults
     * until readExternal or a subclass fills them.
     */
    public RoleID() {
    }

    public RoleID(int id, String title, String description, String cuid) {
        m_id = id;
        m_title = title;
        m_description = description;
        m_cuid = cuid;
    }

    @Override
    public int getID() {
        return m_id;
    }

    @Trace
    @Override
    public String getTitle() {
        return m_title;
    }

    @Trace
    @Override
    public String getDescription() {
        return m_description;
    }

    @Trace
    @Override
    public String getCUID() {
        return m_cuid;
    }

    /**
     * Always false here. Being protected, it can be overridden by subclasses.
     */
    protected boolean isRemoved() {
        return false;
    }

    // only the id is serialized
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(m_id);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        m_id = in.readInt();
    }
}

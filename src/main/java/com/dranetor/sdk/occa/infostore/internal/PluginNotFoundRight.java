package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.security.internal.SecurityIDs;

import java.io.Serializable;

/**
 * A right identified only by its ID and kind, used when the plugin that
 * defines it is not available.
 */
public class PluginNotFoundRight implements IPluginNotFoundRight, Serializable{

    /**
     * Immutable apart from the granted flag.
     */
    private String m_scope;
    private Object m_applicableObjectType;
    private int m_id;
    private Object m_kind;
    private boolean m_isOwner;
    private boolean m_isGranted;


    /**
     * Scope and applicable type default to empty strings; ownership is taken from the ID.
     */
    public PluginNotFoundRight(int id, Object kind) {
        m_id = id;
        m_kind = kind;
        m_scope = "";
        m_applicableObjectType = "";
        // Every new right starts ungranted, whichever constructor is used.
        m_isOwner = SecurityIDs.isOwnerRight ( id );
        m_isGranted = false;
    }

    public PluginNotFoundRight(int id, Object kind, boolean isOwner, String scope, Object applicableObjectType) {
        m_id = id;
        m_kind = kind;
        m_scope = scope;
        m_applicableObjectType = applicableObjectType;
        m_isOwner = isOwner;
        m_isGranted = false;
    }

    /**
    * Returns the ID for this right.
    */
    @Override
    public int getID() {
        return m_id;
    }

    /**
    * Returns the kind for this right.
    */
    @Override
    public Object getKind() {
        return m_kind;
    }

    /**
    * Returns whether the right applies only to the owner of the object.
    */
    @Override
    public boolean isOwner() {
        return m_isOwner;
    }

    /**
    * Returns the scope of this right.
    */
    @Override
    public String getScope() {
        return m_scope;
    }

    /**
    * Returns the applicable object type of this right.
    */
    @Override
    public Object getApplicableObjectType() {
        return m_applicableObjectType;
    }

    /**
    * Sets whether the right is granted.
    */
    @Override
    public void setGranted(boolean granted) {
        m_isGranted = granted;
    }

    /**
    * Returns whether the right has been granted.
    */
    @Override
    public boolean isGranted() {
        return m_isGranted;
    }
}

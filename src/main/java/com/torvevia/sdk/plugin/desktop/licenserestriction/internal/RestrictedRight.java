package com.torvevia.sdk.plugin.desktop.licenserestriction.internal;

import com.torvevia.sdk.plugin.desktop.licenserestriction.IRestrictedRight;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Immutable snapshot of one restricted right, read from its property bag once in the constructor.
 */
public class RestrictedRight implements IRestrictedRight
{
	/**
     * Underlying plugin subsystem manager
     */
    private IPluginMgr m_pluginMgr;
    private int m_baseID;
    private String m_kind;
    private boolean m_isOwner;
    private boolean m_isSystem;
    private String m_applicableKind;
    private short m_typeID;
    
    /**
     * Throws SDKException if the bag cannot be read or the kind cannot be resolved to a type ID.
     */
    public RestrictedRight( IPluginMgr pluginMgr,IProperties bag) throws SDKException
    {
        m_pluginMgr = pluginMgr;
        m_baseID = bag.getInt(PropertyIDs.SI_ID);
        m_kind = bag.getString(PropertyIDs.SI_RIGHT_KIND);
        // An absent kind is stored as an empty string, so getRightPluginKind and the lookup key
        // never hold null.
        if (m_kind == null)
            m_kind = "";
        m_isOwner =  bag.getBoolean(PropertyIDs.SI_OWNER_RIGHT);
        m_isSystem = bag.getBoolean(PropertyIDs.SI_SYSTEM_RIGHT);
        m_applicableKind = bag.getString(PropertyIDs.SI_RIGHT_APPLIES_TO_KIND);
        // Both null and an empty string become "Any", the same value RestrictedRights uses for
        // descriptors with no specific kind, so their keys match.
        if (m_applicableKind == null || "".equals(m_applicableKind))
        {
            // No applicable kind means the right applies to any kind
            m_applicableKind = "Any";
        }
        
        // compute type ID - or use 0 if no valid kind
        m_typeID = SecurityValidator.isEmptyType(m_kind) ?
                                                       (short) 0 :
                                                       SecurityValidator.getRightTypeID(m_pluginMgr,m_kind);
    }
    
    

    /**
     * Get the ID of the right (the SI_ID property).
     * 
     * @return the right's ID
     */
   
    public int getBaseID()
    {
        return m_baseID;
    }


    /**
     * Get the kind of the right's plugin.
     *  
     * @return the kind of the right, or an empty string if none is set
     */
    
    public String getRightPluginKind()
    {
        return m_kind;
    }


    /**
     * Get the type id associated to the kind name.
     * 
     * @return the type id, or 0 if the right has no kind
     */
   
    public int getRightPluginType()
    {
        // Narrowed to a short in the constructor and widened back to int here.
        return m_typeID;
        
    }


    /**
     * Get the applicable kind for the right.  This is used for determining context - which 
     * other objects do the context apply to in the Enterprise system.
     * 
     * @return the kind of the object this right is applicable to.  This will be "Any" if the
     * right applies no matter what it is attached to
     */
    
    public String getApplicableKind()
    {
        return m_applicableKind;
    }
    
    /**
     * Returns whether this is an owner right (the SI_OWNER_RIGHT property).
     * 
     * @return true if the right is an owner right
     */
    
    public boolean isOwner()
    {
        return m_isOwner;
    }

    /**
     * Is the right a system right or not?   
     *  
     * @return true if the right is a system one, otherwise false.
     */
   
    public boolean isSystemRight()
    {
        return m_isSystem;
    }
    
    /**
     * Lists every field except the type ID, in the same order as the lookup key in
     * RestrictedRights.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("right=").append(getBaseID()).append(';');
        sb.append("kind=").append(getRightPluginKind()).append(';');
        sb.append("owner=").append(isOwner()).append(';');
        sb.append("system=").append(isSystemRight()).append(';');
        sb.append("applicableKind=").append(getApplicableKind());
        return sb.toString();
    }
    
    /**
     * @deprecated use {@link #getBaseID()}
     */
    @Deprecated
   
    public int getID()
    {
        return getBaseID();
    }

}

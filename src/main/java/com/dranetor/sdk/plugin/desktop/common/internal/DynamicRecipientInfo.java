/*
 * Exposes a dynamic recipient's identify name, full name, email and enterprise user ID as typed
 * accessors over one property bag. The identify name is treated as required: its getter throws
 * PropertyNotFound when SI_USERNAME is absent, while the full name and email simply read as null.
 * The bag comes from the constructor or is created empty, and initialize only fills it in when it
 * is null.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfo;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class DynamicRecipientInfo implements IDynamicRecipientInfo
{	
    /**
     * Holds the Property representation of this DynamicRecipientInfo.
     */
    private PropertyBag m_propBag;

    
	/**
     * Creates a DynamicRecipientInfo backed by a new, empty property bag.
     * 
     */
	public DynamicRecipientInfo()
	{
		// A new empty bag means getIdentifyName throws until setIdentifyName has been called.
		m_propBag = new SDKPropertyBag();
	}
	
    /**
     * Constructor for the DynamicRecipientInfo.
     * 
     * @param bag The property bag will be used to delegate all the calls.
     */
    public DynamicRecipientInfo(PropertyBag bag)
    {
        // The caller's bag is held by reference, so every setter writes straight into it.
        m_propBag = bag;
    }

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfo#getIdentifyName()
	 */
	public String getIdentifyName() throws SDKException
	{
        Property prop = m_propBag.getItem(PropertyIDs.SI_USERNAME);
        // idToName gives the exception a readable property name instead of a numeric id.
        if (prop == null)
            throw new SDKException.PropertyNotFound(PropertyIDs.idToName(PropertyIDs.SI_USERNAME));        
        return prop.getString();
    }

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfo#setIdentifyName(String)
	 */
	public void setIdentifyName(String value) throws SDKException
	{
		m_propBag.setProperty(PropertyIDs.SI_USERNAME, value);
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfo#getRecipientFullName()
	 */
	public String getRecipientFullName() throws SDKException
	{
		Property prop = m_propBag.getItem(PropertyIDs.SI_USERFULLNAME);
		// A missing full name yields null rather than an exception, unlike getIdentifyName.
		return prop == null ? null : prop.getString();
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfo#setRecipientFullName(String)
	 */
	public void setRecipientFullName(String value) throws SDKException
	{
		m_propBag.setProperty(PropertyIDs.SI_USERFULLNAME, value);
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfo#getRecipientEmail()
	 */
	public String getRecipientEmail() throws SDKException
	{
		Property prop = m_propBag.getItem(PropertyIDs.SI_EMAIL_ADDRESS);
		return prop == null ? null : prop.getString();
	}

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfo#setRecipientEmail(String)
	 */
	public void setRecipientEmail(String value) throws SDKException
	{
		m_propBag.setProperty(PropertyIDs.SI_EMAIL_ADDRESS, value);
	}
	/**
	 * Needed only after the PropertyBag constructor received null; otherwise the bag is left as it
	 * is.
	 */
	public void initialize()
	{
		if(m_propBag == null)
			m_propBag = new SDKPropertyBag();
	}
	public int getEnterpriseUserID() throws SDKException
	{
		return m_propBag.getInt( PropertyIDs.SI_USERID );
	}
	/**
	 * The setter takes a primitive int, so no null user ID can be stored through this class.
	 */
	public void setEnterpriseUserID(int userID) throws SDKException
	{
		m_propBag.setProperty( PropertyIDs.SI_USERID, userID );
	}
}

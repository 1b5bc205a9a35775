/*
 * Reads and writes the single SI_VALUE string of one profile value item, stored in the sub-bag
 * that ProfileValueItems creates for each list entry.
 */
package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.torvevia.sdk.plugin.desktop.profile.IProfileValueItem;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * The implementatiion of the IProfileValueItem.
 * 
 */
public class ProfileValueItem implements IProfileValueItem
{

	/** Contains the actual data. */
	private PropertyBag m_propBag;

	/** constructor. */
	public ProfileValueItem(PropertyBag bag)
	{
		m_propBag = bag;
	}

	/**
	 * @see IProfileValueItem#getValueItemValue
	 */
	public String getValueItemValue()
	{
		// An absent SI_VALUE gives null rather than an exception.
		Property prop = m_propBag.getItem(PropertyIDs.SI_VALUE);
		if (prop == null)
		{
			return null;
		}
		return prop.getString();
	}

	/**
	 * @see IProfileValueItem#setValueItemValue
	 */
	public void setValueItemValue(String v) throws SDKException
	{
		// Writes under SI_VALUE, the key getValueItemValue reads back.
		m_propBag.addItem(PropertyIDs.SI_VALUE, v, Integer.MIN_VALUE);
	}
}

package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.IDestinationProgID;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * Wrapper over a bag holding one destination prog ID under SI_PROGID.
 */
public class DestinationProgID implements IDestinationProgID
{
	private PropertyBag m_DestProgIDBag;
	
	/**
	 * default constructor
	 */
	public DestinationProgID()
	{
	}
	
	/**
	 * Constructor for the DestinationProgID.
	 * 
	 * @param bag The DestinationProgID bag will be used to delegate all the calls.
	 */
	public DestinationProgID(PropertyBag bag )
	{
		m_DestProgIDBag = bag;
	}

	public void initialize()
	{
		// Needed after the no-argument constructor, because every getter and setter dereferences
		// the bag.
		if (m_DestProgIDBag == null)
			m_DestProgIDBag = new SDKPropertyBag();
	}
	
	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IDestinationProgID#getName()
	 */
	public String getName()
	{
		return m_DestProgIDBag.getString(PropertyIDs.SI_PROGID);
	}


	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IDestinationProgID#setName(String)
	 */
	public void setName(String sVal)
	{
		// Uses addItem with flag 0 to store SI_PROGID as a plain value.
		m_DestProgIDBag.addItem(PropertyIDs.SI_PROGID, sVal, 0);
	}

}

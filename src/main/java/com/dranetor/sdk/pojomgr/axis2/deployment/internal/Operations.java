/*
 * Presents a descriptor's operations bag as a java.util.List whose elements are built on demand as
 * Operation wrappers around the bag's nested entries.
 */
package com.dranetor.sdk.pojomgr.axis2.deployment.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

public class Operations extends AbstractSDKList implements List
{

	/**
	 * Constructor.
	 *
	 * @param bag
	 */
	public Operations(IProperties bag)
	{
		// The bag must be a PropertyBag, or the cast throws ClassCastException.
		super((PropertyBag) bag, PropertyIDs.SI_TOTAL, null, false, false);
	}

	// Implementation of the AbstractSDKList
	protected Object createCollectionObject(int index)
	{
		return new Operation((IProperties) m_bag.get(index));
	}
}

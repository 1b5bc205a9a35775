package com.dranetor.sdk.plugin.desktop.objectpackage.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * List of the components of an object package.
 */
public class PackageComponents extends AbstractSDKList 
{
	/**
	 * Initializes the instance with bag.
	 * @param bag the bag holding the components
	 */
	public PackageComponents(PropertyBag bag)
	{
		// The element count is read from the bag's SI_TOTAL property; the remaining flags are
		// passed through unchanged.
		super(bag, PropertyIDs.SI_TOTAL, null, false, true);
	}

	/**
	 * Gets the component at the given index. 
	 * @param nIndex index of the component
	 * @return the component 
	 */
	protected Object createCollectionObject(int nIndex) 
	{
		// Each element is the bag entry at that index, returned as stored without conversion.
		return m_bag.get(nIndex);
	}
}

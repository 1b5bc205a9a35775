/*
 * Presents the SI_VALUES array bag of a ProfileValue as a list of ProfileValueItem objects, one
 * per sub-bag, where add appends a new empty sub-bag.
 */
package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.torvevia.sdk.plugin.desktop.profile.IProfileValueItem;
import com.torvevia.sdk.plugin.desktop.profile.IProfileValueItems;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * The implementation of the IProfileValueItems.
 * 
 */
public class ProfileValueItems extends AbstractSDKList implements IProfileValueItems
{

	/**
	 * constructor.
	 * 
	 * @param bag
	 *            to store the profile items.
	 */
	public ProfileValueItems(PropertyBag bag)
	{
		super(bag, PropertyIDs.SI_TOTAL, null, false, false);
	}

	/**
	 * @see AbstractSDKList#createCollectionObject
	 */
	protected Object createCollectionObject(int index)
	{
		// Each element is cast to a PropertyBag, and a new wrapper is made on each call over that
		// stored bag, so writes through it change the list data directly.
		return new ProfileValueItem((PropertyBag)m_bag.get(index));
	}

	/**
	 * @see IProfileValueItems#add
	 */
	public IProfileValueItem add()
	{
		// Appends a new sub-bag.
		Property prop = m_bag.add(null, Property.BAG);
		// The new sub-bag starts empty, so its item reads null until setValueItemValue is called.
		PropertyBag propBag = prop.getPropertyBag();
		ProfileValueItem item = new ProfileValueItem(propBag);
		return (IProfileValueItem)addNewObjectToCollection();
	}
}

/*
 * Presents the child bags of one property bag as a list of DestinationProgID entries, with the
 * count stored under SI_TOTAL. createCollectionObject wraps the child bag at a given index. add
 * appends an empty child bag first and then lets the base list wrap it.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDestinationProgID;
import com.dranetor.sdk.plugin.desktop.common.IDestinationProgIDs;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class DestinationProgIDs extends AbstractSDKList implements IDestinationProgIDs
{
	public DestinationProgIDs(PropertyBag bag)
	{
		super(bag, PropertyIDs.SI_TOTAL, null, false, false);
	}
    
    protected Object createCollectionObject(int index)
    {
        // The element at index must be a PropertyBag, or this cast fails.
        return new DestinationProgID((PropertyBag) m_bag.get(index));
    }

	/**
	 * @see com.dranetor.sdk.plugin.desktop.common.IDestinationProgIDs#add()
	 */
	public IDestinationProgID add() throws SDKException 
	{
		// A child bag is appended first so the wrapper made for
		// the new index has a bag to wrap.
		m_bag.add(null, Property.BAG).getPropertyBag(); 
		IDestinationProgID formatInfo = (IDestinationProgID) addNewObjectToCollection();
		return formatInfo;
	}

}

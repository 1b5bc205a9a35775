package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IEvents;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class Events extends AbstractSDKList implements IEvents
{
	/**
	 * Constructor.
	 * @param bag storage for the collection
	 */
	Events(PropertyBag bag)
	{
		// The list count lives under SI_TOTAL in the bag.
		super(bag, PropertyIDs.SI_TOTAL, null, false, false);
	}


	protected Object createCollectionObject(int firstIndexInPropertyBag)
	{
		// the collection is simple - the object is the item stored in the bag
		Integer p = (Integer)m_bag.get(firstIndexInPropertyBag);
		// Every stored event entry is an Integer; a missing one means the bag is inconsistent,
		// hence the runtime error.
		if (p != null)
		{
			return p;
		}
		else
			throw new SDKRuntimeException.Unexpected(); // we have no reason to have an empty object in there
	}

	@SdkTrace
	public void add(int eventID) {
		// The ID is stored first so the collection can build its entry from the bag.
		m_bag.add(new Integer(eventID));
		addNewObjectToCollection();
	}


}

/*
 * Ordered list of profile targets stored in a bag counted by SI_TOTAL, with no key property. Each
 * element wraps one child bag. add appends a new nested bag and returns the element that the base
 * list creates for it.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTargets;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class PublicationProfileTargets extends AbstractSDKList implements IPublicationProfileTargets
{
	public PublicationProfileTargets(PropertyBag bag)
	{
		super(bag, PropertyIDs.SI_TOTAL, null, false, false);
	}

	protected Object createCollectionObject( int index )
	{
		// Wraps the child bag at index, so changes through the element go into this list's bag.
		return new PublicationProfileTarget( (PropertyBag)m_bag.get(index) );
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTargets#add()
	 */
	public IPublicationProfileTarget add()
	{
		// Appends an unnamed nested bag to the list bag, which will hold the new target's
		// properties.
		PropertyBag propBag = m_bag.add(null,Property.BAG).getPropertyBag();
		PublicationProfileTarget target = new PublicationProfileTarget(propBag);
		// Because the bag is non-null, initialize keeps it.
		target.initialize();
		return (IPublicationProfileTarget)addNewObjectToCollection();
	}
}

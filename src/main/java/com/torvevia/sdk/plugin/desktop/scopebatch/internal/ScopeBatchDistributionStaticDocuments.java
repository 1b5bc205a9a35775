/*
 * Exposes a property bag of static document entries as a java.util.List, reading each element from
 * the bag by position and appending additions to that same bag.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

public class ScopeBatchDistributionStaticDocuments extends AbstractSDKList implements List
{
	public ScopeBatchDistributionStaticDocuments(PropertyBag bag)
	{
		super(bag, PropertyIDs.SI_TOTAL, null, false, false);
	}
	
	@Override
	public boolean add(Object obj)
	{
		m_bag.add(obj);
		addNewObjectToCollection();
		return true;
	}

	@Override
	protected Object createCollectionObject(int pos)
	{
		// Elements are the bag's stored entries, returned without wrapping.
		Object obj = m_bag.get(pos);
		return obj;
	}

}

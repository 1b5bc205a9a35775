/*
 * Presents a property bag of plugin artifact CUID entries as a java.util.List, each element read
 * from the bag by position and each addition appended to the same bag.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

public class ScopeBatchPostProcessingPluginArtifactCuids extends AbstractSDKList implements List
{
	public ScopeBatchPostProcessingPluginArtifactCuids(PropertyBag bag)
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
		// The entry is returned exactly as the bag stores it.
		Object obj = m_bag.get(pos);
		return obj;
	}

}

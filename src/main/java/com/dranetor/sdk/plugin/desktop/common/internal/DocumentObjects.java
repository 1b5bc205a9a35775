/*
 * Lists DocumentObject entries kept as child bags of one property bag, counted under SI_TOTAL. add
 * appends an empty child bag, then the base list wraps it through createCollectionObject.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.IDocumentObject;
import com.dranetor.sdk.plugin.desktop.common.IDocumentObjects;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class DocumentObjects extends AbstractSDKList implements IDocumentObjects
{

	public DocumentObjects(PropertyBag bag)
	{
		super(bag, PropertyIDs.SI_TOTAL, null, false, false);
	}

	public IDocumentObject add()
	{
		// Appending the child first gives addNewObjectToCollection a bag at the new index to wrap.
		m_bag.add(null, Property.BAG).getPropertyBag();
		return (IDocumentObject) addNewObjectToCollection();
	}

	protected Object createCollectionObject(int index)
	{
		return new DocumentObject((PropertyBag) m_bag.get(index));
	}
}

package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.occa.infostore.IDestinationStaticDocument;
import com.dranetor.sdk.occa.infostore.IDestinationStaticDocuments;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Items are nested property bags in the collection's bag, counted under SI_TOTAL.
 */
public class DestinationStaticDocuments extends AbstractSDKList implements IDestinationStaticDocuments {

    /**
     * Creates a collection backed by the given property bag.
     */
    public DestinationStaticDocuments(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }

    /**
     * Creates objects for the collection.
     */
    protected Object createCollectionObject(int index)
    {
        DestinationStaticDocument obj;
        PropertyBag pb = (PropertyBag)m_bag.get(index);
        obj = new DestinationStaticDocument(pb);
        return obj;
    }

    /**
     * Adds a new IDestinationStaticDocument object to the collection.
     */
    public IDestinationStaticDocument add()
    {
        PropertyBag pb;
        // add a nested property bag entry for the new item
        pb = m_bag.add(null, Property.BAG).getPropertyBag();
        // This object is dropped; the returned item is created by the base list over the new
        // nested bag.
        new DestinationStaticDocument(pb);
        return (IDestinationStaticDocument)addNewObjectToCollection();
    }

}

package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.occa.infostore.IDestinationPluginArtifactFormat;
import com.dranetor.sdk.occa.infostore.IDestinationPluginArtifactFormats;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Each item wraps one nested property bag inside the collection's bag, and the item count is kept
 * under SI_TOTAL.
 */
public class DestinationPluginArtifactFormats extends AbstractSDKList implements IDestinationPluginArtifactFormats {

    /**
     * Creates a collection backed by the given property bag.
     */
    public DestinationPluginArtifactFormats(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }

    /**
     * Creates objects for the collection.
     */
    protected Object createCollectionObject(int index)
    {
        DestinationPluginArtifactFormat obj;
        // Each index maps to a nested bag of the same position, so items wrap existing entries
        // rather than copies.
        PropertyBag pb = (PropertyBag)m_bag.get(index);
        obj = new DestinationPluginArtifactFormat(pb);
        return obj;
    }

    /**
     * Adds a new IDestinationPluginArtifactFormat object to the collection.
     */
    public IDestinationPluginArtifactFormat add()
    {
        PropertyBag pb;
        // add a nested property bag entry for the new item
        pb = m_bag.add(null, Property.BAG).getPropertyBag();
        // This wrapper is discarded; the object returned is the one the base list builds over the
        // newly added bag.
        new DestinationPluginArtifactFormat(pb);
        return (IDestinationPluginArtifactFormat)addNewObjectToCollection();
    }

}

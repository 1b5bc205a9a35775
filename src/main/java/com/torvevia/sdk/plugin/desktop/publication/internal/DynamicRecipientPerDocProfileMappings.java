package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientPerDocProfileMapping;
import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientPerDocProfileMappings;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Iterator;

/**
 *
 * Implementation of
 * com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientPerDocProfileMappings.
 *
 */
public class DynamicRecipientPerDocProfileMappings extends AbstractSDKList implements
        IDynamicRecipientPerDocProfileMappings
{

    /**
     * Constructor
     *
     * @param bag
     *            PropertyBag
     */
    public DynamicRecipientPerDocProfileMappings(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }

    protected Object createCollectionObject(int index)
    {
        return new DynamicRecipientPerDocProfileMapping((PropertyBag) m_bag.get(index));
    }

    /* javadoc inherited */
    @Override
    public IDynamicRecipientPerDocProfileMapping add()
    {
        // The new entry is created in the bag first so that addNewObjectToCollection wraps it; the
        // flag value is passed to the bag unchanged.
        PropertyBag propBag = m_bag.add(null, Property.BAG).getPropertyBag();
        DynamicRecipientPerDocProfileMapping target = new DynamicRecipientPerDocProfileMapping(propBag);
        // initialize only replaces a null bag, so this wrapper adds no properties; the object
        // returned is the one built by addNewObjectToCollection, not target.
        target.initialize();
        return (IDynamicRecipientPerDocProfileMapping) addNewObjectToCollection();
    }

    /**
    * For a given source document id, this method will look through the per document value mapping
    * collection and return the document value mappings object corresponding to this document or
    * null if none exists
    */
    public IDynamicRecipientPerDocProfileMapping find(int sourceDocID)
    {
        // get an iterator over perDocProfValueMapping objects
        Iterator perDocProfValueMappingsIter = iterator();

        // instantiate other objects
        IDynamicRecipientPerDocProfileMapping profValueMappingForOneDoc = null;
        // Linear scan; the first mapping whose source document id equals sourceDocID is returned,
        // so a duplicate id later in the list is never reached.
        int foundSourceDocID = 0;

        // search through per doc profile value mapping objects
        while (perDocProfValueMappingsIter.hasNext()) {
            // get one per doc profile value mapping object
            profValueMappingForOneDoc = (IDynamicRecipientPerDocProfileMapping) perDocProfValueMappingsIter.next();

            // get its document ID
            foundSourceDocID = profValueMappingForOneDoc.getSourceDocumentID();
            // if we have found a match then return the object
            if (foundSourceDocID == sourceDocID) {
                return profValueMappingForOneDoc;
            }
        }
        // else we have not found it so return null
        return null;
    }

}

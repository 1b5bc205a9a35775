package com.dranetor.sdk.plugin.destination.smtp.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

/**
 * Entries are plain bag values, such as address strings, not wrapped SDK objects.
 */
class SMTPAddresses extends AbstractSDKList implements List
{
    /**
     * This constructor is used when this object is along side the ISMTPOptions properties
     */
    SMTPAddresses(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }

    /**
     * This method materializes an sdk object for position "index" in the collection
     * This method MUST be implemented on all collections created.
     */
    protected Object createCollectionObject(int index)
    {
        return m_bag.get(index);
    }

    /* Adds the element to the bag and then adds the matching object to the collection.
     * (non-Javadoc)
     * @see java.util.List#add(java.lang.Object)
     */
    public boolean add(Object element)
    {
        // The value goes into the bag first so that addNewObjectToCollection materializes it from
        // the new last position.
        m_bag.add(element);    
        addNewObjectToCollection();
        // Always true, since the list takes duplicates and does not reject values.
        return true;
    }
}

package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IDestinationStaticDocument;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * An instance made with the no-argument constructor has no bag, so its accessors cannot be used
 * until one is set.
 */
public class DestinationStaticDocument implements IDestinationStaticDocument {

    /**
     * The property bag which contains the settings for this object.
     */
    private PropertyBag m_bag;

    /**
     * Creates an empty instance without a property bag.
     */
    public DestinationStaticDocument()
    {
        super();
    }

    /**
     * Creates a new instance using the given property bag. This property bag
     * is used to retrieve data and initialize the object.
     * 
     * @param bag the property bag to use.
     */
    public DestinationStaticDocument(PropertyBag bag)
    {
        super();
        m_bag = bag;
    }

    /**
     * Gets the ID of the static document.
     */
    public int getStaticDocumentID()
    {
        return m_bag.getInt(PropertyIDs.SI_ID);
    }

    /**
     * Sets the ID of the static document.
     */
    public void setStaticDocumentID(int docID) throws SDKException
    {
        // The ID is not checked, so any int, including zero or negative, is stored.
        m_bag.addItem(PropertyIDs.SI_ID, new Integer(docID), 0);
    }

}

package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDocumentObject;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Wrapper for one document entry, using only the SI_ID property.
 */
public class DocumentObject implements IDocumentObject
{
    /**
     * Holds the Property representation of this DocumentObject.
     */
    private PropertyBag m_propBag;

    /**
     * Constructor for the DocumentObject.
     *
     * @param bag The property bag will be used to delegate all the calls.
     */
    public DocumentObject(PropertyBag bag)
    {
        m_propBag = bag;
    }

    
    /**
     * @see IDocumentObject#getID
     */
    public String getID() throws SDKException
    {
        // A missing ID throws PropertyNotFound rather than returning null.
        Property prop = m_propBag.getItem(PropertyIDs.SI_ID);
        if (prop == null)
            throw new SDKException.PropertyNotFound(PropertyIDs.idToName(PropertyIDs.SI_ID));
        return prop.getString();
    }

    /**
     * @see IDocumentObject#setID
     */
    public void setID(String value)
    {
        m_propBag.setProperty(PropertyIDs.SI_ID, value);
    }
}

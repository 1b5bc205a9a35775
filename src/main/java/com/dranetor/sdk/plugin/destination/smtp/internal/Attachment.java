package com.dranetor.sdk.plugin.destination.smtp.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.smtp.IAttachment;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 *
 * This is the internal implementation of the {@link IAttachment} SMTP interface.
 *
  */

class Attachment implements IAttachment
{
    // ----- Nested Types -----

    // ----- Member Data -----

    private PropertyBag m_props;

    // ----- Constructors -----

    Attachment(PropertyBag props)
    {
        // The bag is held, not copied, so setters write straight into the owning collection's sub
        // bag and changes are visible through it.
        m_props = props;
    }

    // ----- Method Implementation -----

    // try to get the indicated property
    // if property is not found, throws an SDKException.PropertyNotFound exception
    private Object getProp(Integer id) throws SDKException
    {
        // A missing property is reported as PropertyNotFound rather than returned as null, so
        // callers can tell an unset value from a stored null.
        Property p =  m_props.getItem(id);
        if (p == null){
            throw new SDKException.PropertyNotFound(PropertyIDs.idToName(id));
        }
        return p.getValue();
    }


    // ----- Interface Implementation -----

    /**
     * Get the mime type for this attachment.
     */
    public String getMimeType() throws SDKException
    {
        // The cast assumes the stored value is a String; a value of another type stored under this
        // ID fails with ClassCastException here.
        return (String) getProp(PropertyIDs.SI_MIMETYPE);
    }

    /**
     * Set the mime type for this attachment.
     */
    public void setMimeType(String sVal)
    {
        // Setting does not go through getProp, so it works even when the property was never added.
        m_props.setProperty(PropertyIDs.SI_MIMETYPE, sVal);
    }

    /**
     * Get the embed name for this attachment.
     */
    public String getEmbedName() throws SDKException
    {
        return (String) getProp(PropertyIDs.SI_EMBED_NAME);
    }

    /**
     * Set the embed name for this attachment.
     */
    public void setEmbedName(String sVal)
    {
        m_props.setProperty(PropertyIDs.SI_EMBED_NAME, sVal);
    }

} // end class Attachment

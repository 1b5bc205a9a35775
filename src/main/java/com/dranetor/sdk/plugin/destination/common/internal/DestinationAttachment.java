/*
 * Wraps one attachment's nested property bag, reading and writing its mime type and embed name in
 * place. Getters fail with SDKException.PropertyNotFound when the value is absent, while setters
 * write without any check.
 */
package com.dranetor.sdk.plugin.destination.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationAttachment;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class DestinationAttachment implements IDestinationAttachment
{
    /**
     * Package-private, so callers outside this package get instances through
     * DestinationAttachments, which wraps an existing bag rather than copying it.
     */
    DestinationAttachment(PropertyBag props)
    {
        m_props = props;
    }

    /**
     * Shared by both getters: a missing item becomes PropertyNotFound carrying the ID's name from
     * PropertyIDs.idToName.
     */
    private Object getProp(Integer id) throws SDKException
    {
        Property p = m_props.getItem(id);
        if (p == null)
            throw new SDKException.PropertyNotFound(PropertyIDs.idToName(id));
        return p.getValue();
    }

    // --------------------------------------
    // public Methods
    // --------------------------------------

    public String getMimeType() throws SDKException
    {
        // The cast throws ClassCastException if something other than a String was stored under
        // this ID.
        return (String) getProp(PropertyIDs.SI_MIMETYPE);
    }

    public void setMimeType(String sVal)
    {
        m_props.setProperty(PropertyIDs.SI_MIMETYPE, sVal);
    }

    public String getEmbedName() throws SDKException
    {
        return (String) getProp(PropertyIDs.SI_EMBED_NAME);
    }

    public void setEmbedName(String sVal)
    {
        m_props.setProperty(PropertyIDs.SI_EMBED_NAME, sVal);
    }

    // --------------------------------------
    // Private Instance Members
    // --------------------------------------

    private PropertyBag m_props;
}

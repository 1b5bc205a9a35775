package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IAlertDeliveryAttachment;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * AlertDeliveryAttachment is an <b>alert delivery attachment</b> object represents attachment name and mime type.
 */
public class AlertDeliveryAttachment implements IAlertDeliveryAttachment
{

    /**
     * Backing bag shared with the owning collection; setters write straight into it.
     */
    private PropertyBag m_props;

    /**
     * Constructor
     */
    AlertDeliveryAttachment(PropertyBag props)
    {
        m_props = props;
    }

    /**
     * Gets the mime type
     */
    public String getMimeType()
    {
        return m_props.getString(PropertyIDs.SI_MIMETYPE);
    }

    /**
     * Sets the mime type
     */
    public void setMimeType(String sVal)
    {
        m_props.setProperty(PropertyIDs.SI_MIMETYPE, sVal);
    }

    /**
     * Gets the attachment name
     */
    public String getEmbedName()
    {
        return m_props.getString(PropertyIDs.SI_EMBED_NAME);
    }

    /**
     * Sets the embed name
     */
    public void setEmbedName(String sVal)
    {
        m_props.setProperty(PropertyIDs.SI_EMBED_NAME, sVal);
    }
}

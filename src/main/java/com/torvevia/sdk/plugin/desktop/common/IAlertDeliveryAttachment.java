package com.torvevia.sdk.plugin.desktop.common;

/**
 * IAlertDeliveryAttachment
 *
 */
public interface IAlertDeliveryAttachment
{
    /**
     * Get the mime type of the attachment
     *
     * @return the mime type of the attachment
     */
    public String getMimeType();

    /**
     * Set the mime type of the attachment
     *
     * @param value the mime type of the attachment
     */
    public void setMimeType(String value);

    /**
     * Get the embed name of the attachment
     *
     * @return the embed name of the attachment
     */
    public String getEmbedName();

    /**
     * Set the embed name of the attachment
     *
     * @param value the embed name of the attachment
     */
    public void setEmbedName(String value);

}

package com.dranetor.sdk.plugin.destination.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Represents an HTML Attachment
 */
public interface IDestinationAttachment
{
    /**
     * Returns the mime type of the attachment
     * 
     * @throws SDKException
     *             thrown if value is missing
     */
    public String getMimeType() throws SDKException;

    /**
     * Sets the mime type of the attachment
     */
    public void setMimeType(String mimeType);

    /**
     * Returns unique name to embed in the HTML such as the content id
     * 
     * @throws SDKException
     *             thrown if value is missing
     */
    public String getEmbedName() throws SDKException;

    /**
     * Sets the embed name of the resource
     */
    public void setEmbedName(String embedName);

}

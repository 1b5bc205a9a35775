package com.dranetor.sdk.plugin.destination.common;

import java.util.List;

/**
 * A collection of attachments to include in an HTML Destination
 */
public interface IDestinationAttachments extends List<IDestinationAttachment>
{
    /**
     * Creates a new attachment and adds it to the collection
     * 
     * @param mimeType
     *            mimetype of the attachment file
     * @param embedName
     *            embed name of the attachment file
     * @return the created IDestinationAttachment object
     */
    public IDestinationAttachment add(String mimeType, String embedName);

}

package com.torvevia.sdk.plugin.desktop.common;

import java.util.List;

/**
 * IAlertDeliveryAttachments
 *
 */
public interface IAlertDeliveryAttachments extends List<IAlertDeliveryAttachment>
{
    /**
     * Adds a new attachment
     *
     * @param mimeType the mime type of the attachment
     * @param inputFilePath the input file path of the attachment
     *
     * @return the newly added attachment
     */
    public IAlertDeliveryAttachment add(String mimeType, String inputFilePath);
}

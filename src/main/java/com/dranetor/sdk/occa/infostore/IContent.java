package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

/**
 * An object that holds a document (report, spreadsheet, PDF, ...) in its files.
 */
public interface IContent
{
    /**
     * The MIME type can be set, but the file extension is read-only here.
     */
    String getMimeType();

    void setMimeType(String mimeType);

    String getFileExtension();

    /**
     * Returns the interface of the processing plug-in of the given type (e.g. the report
     * processing options), or null when the object has none.
     */
    Object getPluginProcessingInterface(String type) throws SDKException;
}

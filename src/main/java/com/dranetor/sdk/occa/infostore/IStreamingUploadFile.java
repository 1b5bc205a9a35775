/*
 * An upload file fed by putContent from a stream, a byte array or an array slice, then ended by
 * commit or by abort.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import java.io.InputStream;

public interface IStreamingUploadFile extends IFile
{
    /**
     * The stream form returns a long, while both array forms return a boolean.
     */
    long putContent(InputStream stream) throws SDKException;
    boolean putContent(byte stream[]) throws SDKException;
    boolean putContent(byte stream[], int offset, int length) throws SDKException;
    long getSize() throws SDKException;
    void commit() throws SDKException;
    void abort();
    boolean isEncrypted();
}

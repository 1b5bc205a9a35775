/*
 * Chunked file access: open, read chunks while hasNextChunk is true, then close, and each step may
 * throw SDKException.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface IStreamingFile
{
    void openFile() throws SDKException;
    boolean hasNextChunk() throws SDKException;
    byte[] nextChunk() throws SDKException;
    void closeFile() throws SDKException;
}

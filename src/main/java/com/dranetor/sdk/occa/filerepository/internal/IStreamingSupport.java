/*
 * Declares chunked reading of a repository file: hasNext and next yield byte-array chunks, and
 * skip, getSize and close complete it.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Reads a repository file chunk by chunk.
 */
public interface IStreamingSupport
{
   boolean hasNext() throws SDKException;

   byte[] next() throws SDKException;

   void close() throws SDKException;

   long getSize() throws SDKException;

   long skip(long num) throws SDKException;
}

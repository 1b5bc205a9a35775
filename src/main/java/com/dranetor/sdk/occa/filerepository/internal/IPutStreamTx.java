/*
 * Extends a put transaction so content can be pushed piecewise from byte arrays or an input
 * stream, with a running byte count.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.sdk.exception.SDKException;

import java.io.InputStream;

public interface IPutStreamTx extends IPutFileTx {
   void putContent(byte[] is) throws SDKException;

   void putContent(byte[] is, int offset, int length) throws SDKException;

   long putContent(InputStream is) throws SDKException;

   long getSize(); // the number of bytes put so far
}

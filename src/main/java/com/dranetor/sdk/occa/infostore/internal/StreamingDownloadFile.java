/*
 * Holds the repository object, chunk size and optional key until openFile creates the stream; the
 * chunk methods then delegate to that stream, and closeFile releases it and clears the field.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.FileCipherKey;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject;
import com.dranetor.sdk.occa.filerepository.internal.IStreamingSupport;
import com.dranetor.sdk.occa.infostore.IStreamingDownloadFile;

/**
 * Streams a remote file's content in chunks of the given size, decrypted with the file's key when
 * it has one. Call openFile before hasNextChunk or nextChunk.
 */
class StreamingDownloadFile implements IStreamingDownloadFile
{
   private final IFileRepositoryObject m_frsObject;
   private final int m_chunkSize;
   private final FileCipherKey m_key;
   private IStreamingSupport m_streaming;

   StreamingDownloadFile(IFileRepositoryObject frsObject, int chunkSize, FileCipherKey key)
   {
      m_frsObject = frsObject;
      m_chunkSize = chunkSize;
      m_key = key;
   }

   public void openFile() throws SDKException
   {
      // A null key picks the overload without a key; the chunk size goes to both overloads.
      m_streaming = (m_key == null) ? m_frsObject.getStreamingSupport(m_chunkSize)
            : m_frsObject.getStreamingSupport(m_chunkSize, m_key);
   }

   public boolean hasNextChunk() throws SDKException
   {
      // Needs openFile first and no closeFile since, because m_streaming is null otherwise and
      // this throws NullPointerException; nextChunk keeps the same rule.
      return m_streaming.hasNext();
   }

   public byte[] nextChunk() throws SDKException
   {
      return m_streaming.next();
   }

   public void closeFile() throws SDKException
   {
      // The null check lets closeFile run before openFile or more than once with no effect, and
      // clearing the field means a second close does nothing.
      if (m_streaming != null)
      {
         m_streaming.close();
         m_streaming = null;
      }
   }
}

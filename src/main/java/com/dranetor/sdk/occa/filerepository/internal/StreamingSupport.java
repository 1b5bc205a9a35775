/*
 * Reads a remote file chunk by chunk through a sequential reader, decrypting each chunk when a
 * cipher key is given. m_count tracks bytes already fetched and is compared with the object's
 * size, which is asked from the repository object on each check, to tell whether more remains.
 * skip seeks the reader for plain files, but for encrypted files it reads and discards chunks and
 * keeps any overshoot in m_skippedBytes, which next returns before fetching again. close cleans up
 * the reader, and finalize calls it as a fallback.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.sdk.exception.SDKException;

public class StreamingSupport implements IStreamingSupport {
   private FileSeqReader m_reader;

   //
   // implements stream-like reader with buffering during download for
   // relatively short gaps
   //
   private long m_count;

   private FileCipherStream m_keyStream;

   /**
    * Chooses in skip between reading through chunks with a key and seeking the reader without one.
    */
   private boolean m_hasKey;

   private IFileRepositoryObject m_frsObject;

   private byte[] m_skippedBytes;

   public StreamingSupport(FileSeqReader reader, IFileRepositoryObject frsObject, FileCipherKey key)
         throws SDKException {
      m_reader = reader;
      m_frsObject = frsObject;
      m_count = 0;
      // Without a key a no-processing stream is used, so getStream handles both cases the same
      // way.
      m_keyStream = key == null ? FileCipherHelper.generateNoProcessingStream() : FileCipherHelper
            .generateDecryptionStream(key);
      m_hasKey = key != null;
      m_skippedBytes = null;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.dranetor.sdk.occa.filerepository.internal.IStreamingSupport#hasNext()
    */
   public boolean hasNext() throws SDKException {
      long total = m_frsObject.getSize();
      // Left-over skipped bytes count as more data even after every byte has been fetched.
      return (total - m_count > 0) || (m_skippedBytes != null);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.dranetor.sdk.occa.filerepository.internal.IStreamingSupport#next()
    */
   public byte[] next() throws SDKException {
      if (hasNext()) {
         if (m_skippedBytes != null) {
            byte[] result = m_skippedBytes;
            m_skippedBytes = null;
            return result;
         }
         byte[] result = FileTxHelper.getStream(m_reader, m_keyStream);
         m_count += result.length;
         return result;
      } else {
         throw new SDKException.EndOfFile();
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.dranetor.sdk.occa.filerepository.internal.IStreamingSupport#close()
    */
   public void close() throws SDKException {
      if (m_reader != null) {
         FileTxHelper.cleanupTx(m_reader);
         m_reader = null;
      }
      if (m_skippedBytes != null) {
         m_skippedBytes = null;
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.dranetor.sdk.occa.filerepository.internal.IStreamingSupport#getSize()
    */
   public long getSize() throws SDKException {
      return m_frsObject.getSize();
   }

   // smart pointer approach to handle auto-disconnect
   protected void finalize() throws Throwable {
      try {
         close();
      } catch (Throwable t) {
      }
      super.finalize();
   }

   public long skip(long num) throws SDKException {
      if (num < 0)
         throw new IndexOutOfBoundsException();
      if (hasNext()) {
         if (m_skippedBytes != null) {
            // Example: with 10 buffered bytes, num 4 keeps the last 6 and returns m_count minus 6;
            // num 12 drops all 10 and leaves 2 to skip from the reader.
            if (m_skippedBytes.length > num) {
               byte[] old_thing = m_skippedBytes;
               m_skippedBytes = new byte[(int) (m_skippedBytes.length - num)];
               System.arraycopy(old_thing, (int) num, m_skippedBytes, 0, m_skippedBytes.length);
               return m_count - m_skippedBytes.length;
            } else {
               num -= m_skippedBytes.length;
               m_skippedBytes = null;
            }
         }
         if (num == 0) {
            return m_count;
         }

         long num_2 = m_count + num;
         // Skipping past the object's size fails with EndOfFile instead of moving.
         if (num_2 > m_frsObject.getSize())
            throw new SDKException.EndOfFile();
         if (m_hasKey) {
            byte[] bytes = null;
            while (m_count < num_2) {
               bytes = next();
            }
            // Example: with m_count 0, num 100 and chunks of 64 bytes, the loop ends at m_count
            // 128, so the last 28 bytes of the final chunk are kept for next.
            if ((bytes != null) && (m_count > num_2)) {
               // if this is encrypted and in counting to 'num' we
               // overshot a little, keep the remainder
               m_skippedBytes = new byte[(int) (m_count - num_2)];
               System.arraycopy(bytes, bytes.length - m_skippedBytes.length, m_skippedBytes, 0,
                     m_skippedBytes.length);
            }
         } else {
            FileTxHelper.seekStream(num_2, m_reader);
            // Without a key the reader is moved directly to the target, so no chunks are fetched.
            m_count = num_2;
         }
         return num_2;
      }
      throw new SDKException.EndOfFile();
   }
}

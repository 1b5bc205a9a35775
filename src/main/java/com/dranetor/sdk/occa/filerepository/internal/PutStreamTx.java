/*
 * Uploads content to a remote sequential writer from an input stream and from byte arrays pushed
 * by the caller, counting every byte sent in m_size. The constructor registers the session id on
 * the writer. putContent calls may send chunks before commit, and commit then drains the stream
 * given to the constructor, if any, cleans up the writer and returns the destination path. destroy
 * releases the writer instead. Serialization keeps the destination, the writer as an ORB string,
 * the commit flag and the size, but not the stream.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterEx;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterExHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriterHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

class PutStreamTx implements IPutStreamTx, Externalizable {
   private String m_destPath;
   private FileSeqWriter m_writer;
   private InputStream m_stream;
   private boolean m_notCommitted;
   /**
    * Bytes sent so far across all putContent calls and the commit upload; for example a 100-byte
    * array then a 50-byte slice gives 150.
    */
   private long m_size;

   /**
    * Default Constructor
    */
   public PutStreamTx() {
   }

   PutStreamTx(FileSeqWriter writer, InputStream src, String dest, String id) throws oca_abuse {
      m_writer = writer;
      m_stream = src;
      m_notCommitted = true;
      m_destPath = dest;
      m_size = 0;
      FileSeqWriterEx sx = FileSeqWriterExHelper.narrow(writer);
      sx.registerSession(id);
   }

   public Object getSource() {
      return m_stream;
   }

   public Object getDestination() {
      return m_destPath;
   }

   public void putContent(byte[] stream) throws SDKException {
      // A null array is ignored and adds nothing to the size.
      if (stream != null) {
         FileTxHelper.putStream(stream, m_writer);
         m_size += stream.length;
      }
   }

   public void putContent(byte[] stream, int off, int len) throws SDKException {
      if (stream != null) {
         FileTxHelper.putStream(stream, off, len, m_writer);
         // Counts len, the slice length, not the whole array length.
         m_size += len;
      }
   }

   public long putContent(InputStream stream) throws SDKException {
      try {
         // Returns the count the helper reports for this stream alone, while m_size keeps the
         // running total.
         long s = FileTxHelper.putStream(stream, m_writer);
         m_size += s;
         return s;
      } catch (IOException exc) {
         throw new SDKException.FileWrite(m_destPath, exc);
      }
   }

   public Object commit() throws SDKException {
      if (m_notCommitted) {
         // The constructor's stream is drained here, after any chunks already put through
         // putContent.
         uploadContent();
         FileTxHelper.cleanupTx(m_writer);
         m_writer = null;
         m_notCommitted = false;
      }
      return m_destPath;
   }

   public long getSize() {
      return m_size;
   }

   public void destroy() throws SDKException {
      if (m_writer != null) {
         FileTxHelper.releaseTx(m_writer);
         m_writer = null;
         m_notCommitted = false;
         m_stream = null;
      }
   }

   public void uploadContent() throws SDKException {
      if (m_stream != null) {
         try {
            m_size += FileTxHelper.putStream(m_stream, m_writer);
            m_stream = null;
         } catch (IOException exc) {
            throw new SDKException.FileWrite(m_destPath, exc);
         }
      }
   }

   //
   // Externalizable impl
   //
   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeObject(m_destPath);
      ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
      out.writeObject(orb.object_to_string(m_writer));
      out.writeBoolean(m_notCommitted);
      out.writeLong(m_size);
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      m_destPath = (String) in.readObject();
      String tmp = (String) in.readObject();
      ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
      m_writer = FileSeqWriterHelper.narrow(orb.string_to_object(tmp));
      m_notCommitted = in.readBoolean();
      m_size = in.readLong();
      // The stream is not serialized, so a rebuilt transaction has none and its commit uploads
      // nothing more.
      m_stream = null;
   }
}

/*
 * Uploads a local file to the repository as a two-step transaction. The constructor binds the
 * source file and a remote sequential writer and registers a session id on the writer. commit
 * pushes the file content through the writer, cleans the writer up and returns the destination
 * path, while destroy releases the writer without uploading. The transaction can be serialized,
 * with the remote writer carried as an ORB string so the reading side can rebuild it.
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
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

class PutFileTx implements IPutFileTx, Externalizable {
   private String m_srcPath;

   private String m_destPath;

   private FileCipherKey m_key;

   private FileSeqWriter m_writer;

   private BoundFile m_file;

   /**
    * True from construction until commit or destroy; a second commit only returns the destination.
    */
   private boolean m_notCommitted;

   /**
    * Default Constructor
    */
   public PutFileTx() {
   }

   PutFileTx(FileSeqWriter writer, String srcFolder, File src, String dest, String id,
         FileCipherKey client_key) throws oca_abuse {
      m_file = new BoundFile(src.getPath());
      m_writer = writer;
      m_srcPath = srcFolder;
      m_notCommitted = true;
      m_destPath = dest;
      m_key = client_key;
      // The writer must be narrowed to the extended interface to register the session, and a
      // failure there surfaces as oca_abuse from the constructor.
      FileSeqWriterEx sx = FileSeqWriterExHelper.narrow(writer);
      sx.registerSession(id);
   }

   public Object getSource() {
      return m_srcPath;
   }

   public Object getDestination() {
      return m_destPath;
   }

   public Object commit() throws SDKException {
      if (m_notCommitted) {
         // Content goes up before the writer is cleaned up, and clearing m_writer afterwards makes
         // a later destroy a no-op.
         uploadContent();
         FileTxHelper.cleanupTx(m_writer);
         m_writer = null;
         m_notCommitted = false;
      }
      return m_destPath;
   }

   public void destroy() throws SDKException {
      if (m_writer != null) {
         FileTxHelper.releaseTx(m_writer);
         m_writer = null;
         this.m_file = null;
         m_notCommitted = false;
      }
   }

   public void uploadContent() throws SDKException {
      // m_file is cleared after a successful upload so the content is sent once; an IOException
      // becomes a FileWrite error naming the destination.
      if (m_file != null) {
         try {
            FileTxHelper.putFile(m_file.getFile(), m_writer, m_key);
            m_file = null;
         } catch (IOException exc) {
            throw new SDKException.FileWrite(m_destPath, exc);
         }
      }
   }

   //
   // Externalizable impl
   //
   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeObject(m_srcPath);
      out.writeObject(m_destPath);
      out.writeObject(m_file);
      // The writer is stored as its stringified ORB reference, which readExternal turns back into
      // an object through the same service manager's ORB.
      ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
      out.writeObject(orb.object_to_string(m_writer));
      out.writeBoolean(m_notCommitted);
      out.writeObject(m_key);
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      m_srcPath = (String) in.readObject();
      m_destPath = (String) in.readObject();
      m_file = (BoundFile) in.readObject();
      String tmp = (String) in.readObject();
      ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
      m_writer = FileSeqWriterHelper.narrow(orb.string_to_object(tmp));
      m_notCommitted = in.readBoolean();
      m_key = (FileCipherKey) in.readObject();
   }
}

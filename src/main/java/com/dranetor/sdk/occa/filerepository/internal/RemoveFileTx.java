/*
 * Deletes one named file from a file store when committed, choosing the remote call by what the
 * store supports. The constructor checks the store once: a store implementing the Ex2 operations
 * is kept together with the logon token for the authenticated path, otherwise the plain store is
 * kept without a token. commit returns the name, and once a removal succeeds, later commits only
 * return it. destroy drops the store references so a later commit does nothing.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

/**
 * This class implements the transactional interface to remove FRS files.
 */
class RemoveFileTx implements IFileTx {
   /**
    * logger
    */
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.filerepository.internal.RemoveFileTx");

   private String m_name;

   private boolean m_notCommitted;

   private FileStoreOperations m_fileStore;

   private FileStoreEx2Operations m_fileStoreEx2OrNewer;

   private byte[] m_logonToken;

   /**
    * Set only when the store supports Ex2 operations; it chooses the authenticated removal in
    * commit.
    */
   private boolean m_authenticate;

   /**
    * Constructor.
    * 
    * @param fileStore
    * @param name
    * @param logonToken
    */
   RemoveFileTx(FileStoreOperations fileStore, String name, byte[] logonToken) {
      m_name = name;
      m_notCommitted = true;
      if (fileStore instanceof FileStoreEx2Operations) {
         m_fileStore = null;
         m_fileStoreEx2OrNewer = (FileStoreEx2Operations) fileStore;
         m_logonToken = logonToken;
         m_authenticate = true;
      } else {
         m_fileStore = fileStore;
         m_fileStoreEx2OrNewer = null;
         m_logonToken = null;
         m_authenticate = false;
      }
   }

   public Object getSource() {
      return m_name;
   }

   public Object getDestination() {
      return m_name;
   }

   public Object commit() throws SDKException {
      if (m_notCommitted) {
         try {
            if (m_authenticate) {
               // Ex3 is tested at commit time on the Ex2 reference, so the newest interface the
               // store offers is used; both variants receive 0, the token and the name.
               if (m_fileStoreEx2OrNewer instanceof FileStoreEx3Operations) {
                  ((FileStoreEx3Operations) m_fileStoreEx2OrNewer).removeEx3(0, m_logonToken, m_name);
               } else {
                  m_fileStoreEx2OrNewer.removeEx2(0, m_logonToken, m_name);
               }
            } else {
               m_fileStore.remove(m_name);
            }
            // Cleared only on success, so a failed removal can be committed again.
            m_notCommitted = false;
         } catch (oca_abuse ex) {
            LOG.info("A problem occurred on server while removing the file " + this.m_name, ex);
            // Server-side oca_abuse is mapped by SDKException.map, while CORBA system failures
            // become FileRemoveError for the name; both are logged at info level first.
            throw SDKException.map(ex);
         } catch (SystemException ex) {
            LOG.info("A problem occurred while removing the file " + this.m_name, ex);
            throw new SDKException.FileRemoveError(m_name, ex);
         }
      }
      return m_name;
   }

   public void destroy() throws SDKException {
      m_notCommitted = false;
      m_fileStore = null;
      m_fileStoreEx2OrNewer = null;
      m_logonToken = null;
      m_authenticate = false;
   }
}

package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.infostore.IStreamingUploadFile;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import java.io.Externalizable;
import java.io.File;
import java.net.URI;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint$StaticPart;

class Files extends AbstractList implements IFiles, ISecurityFiles, IFileUpdateListener, IInternalFiles, Externalizable
{
   private static final ILogger LOG;
   ISecuritySession m_session;
   private String m_destFolder;
   private String m_pathURL;
   private PropertyArrayHelper<String> m_bag;
   private PropertyBag m_propBag;
   private List<IFile> m_elements;
   private ISecurityInfo m_securityInfo;
   private ISecurityInfo2 m_securityInfo2;
   private List<FileOpRecord> m_fileOps;
   private boolean m_bUploadContent;
   private int m_infoObjID;
   private InfoObject m_infoObj;
   private boolean m_sharedDocs = false;
   private static final JoinPoint$StaticPart ajc$tjp_38;
   private static final JoinPoint$StaticPart ajc$tjp_39;
   private static final JoinPoint$StaticPart ajc$tjp_40;
   private static final JoinPoint$StaticPart ajc$tjp_41;
   private static final JoinPoint$StaticPart ajc$tjp_42;
   private static final JoinPoint$StaticPart ajc$tjp_43;
   private static final JoinPoint$StaticPart ajc$tjp_44;
   private static final JoinPoint$StaticPart ajc$tjp_45;

   public IFile replaceUnique(int index, byte[] stream) throws SDKException {
      // outside the logging aspect's control flow the body runs through its advice
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)replaceUnique_aroundBody77$advice(this, index, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_38);
      return replaceUnique_aroundBody76(this, index, stream);
   }

   public IFile replaceUniqueWithStreamingFile(int index, String prefix, String ext, String subDir)
        throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)replaceUniqueWithStreamingFile_aroundBody79$advice(this, index, prefix, ext, subDir,
            LoggingContextAspect.aspectOf(), null, ajc$tjp_39);
      return replaceUniqueWithStreamingFile_aroundBody78(this, index, prefix, ext, subDir);
   }

   public IFile replaceUniqueWithStreamingFile(int index,  long size, String prefix, String ext, String subDir)
        throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)replaceUniqueWithStreamingFile_aroundBody81$advice(this, index, size, prefix, ext, subDir,
            LoggingContextAspect.aspectOf(), null, ajc$tjp_40);
      return replaceUniqueWithStreamingFile_aroundBody80(this, index, size, prefix, ext, subDir);
   }

   public IFile replaceWithGUID(int index, File file,
                                String prefix, String ext,
                                String destFilename, String guid,
                                String subDir, boolean deleteLocalFile)
            throws SDKException {
      // The caller's GUID is used as given, and unique naming and encryption are both off.
      return replaceHelperWithGUID(index, null, file, prefix,
                                   ext, destFilename, guid,
                                   subDir, deleteLocalFile, false, false);
   }

   public IFile append(int index, File file, boolean deleteLocalFile) throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)append_aroundBody83$advice(this, index, file, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_41);
      return append_aroundBody82(this, index, file, deleteLocalFile);
   }

   public IFile append(int index, String filepath, boolean deleteLocalFile)  throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)append_aroundBody85$advice(this, index, filepath, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_42);
      return append_aroundBody84(this, index, filepath, deleteLocalFile);
   }

   public IFile append(int index, byte[] stream) throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         return (IFile)append_aroundBody87$advice(this, index, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_43);
      return append_aroundBody86(this, index, stream);
   }

   public void commit() throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         commit_aroundBody89$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_44);
         return;
      }
      commit_aroundBody88(this);
   }

   public void abort() {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
         abort_aroundBody91$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_45);
      else
         abort_aroundBody90(this);
   }

   /**
    * Versions 1150 to 1199 check against m_securityInfo, all others against m_securityInfo2; a
    * missing info object or a new object skips the check.
    */
   public void checkRight(int required) throws SDKException {
      int APSVersion = m_session.getAPSVersion();
      if (APSVersion >= 1150 && APSVersion < 1200) {
         // m_infoObj must be non-null here whenever security info is present, or isNew throws.
         if (m_securityInfo != null && !m_infoObj.isNew()) {
            SecurityInfoException.checkThrow(m_securityInfo, required);
            return;
         }
      } else if (m_securityInfo2 != null && !m_infoObj.isNew()) {
         SecurityInfoException.checkThrow(m_securityInfo2, required);
         return;
      }

   }

   /**
    * Returns the position of f: index itself when that slot still holds f, otherwise its first
    * occurrence, or its last occurrence when index is out of range; -1 when f is absent.
    */
   private int adjustIndex(int index, IFile f) {
      int realIndex;
      if (index>=0 && index<m_elements.size()) {
         IFile file = (IFile)m_elements.get(index);
         if (!f.equals(file))
            realIndex = m_elements.indexOf(f);
         else
            realIndex = index;
      }
      else realIndex = m_elements.lastIndexOf(f);
      return realIndex;

   }

   /**
    * When f is no longer in the list nothing is updated and the caller's index is returned
    * unchanged.
    */
   public int updateSize(int index, IFile f, long filesize) {
      int realIndex = adjustIndex(index, f);
      if (realIndex!=-1) {
         updateSize(realIndex, filesize);
         return realIndex;
      }
      return index;
   }

   public int updateCipherKey(int index, IFile f, String cipherKey) {
      int realIndex = adjustIndex(index, f);
      if (realIndex!=-1) {
         updateCipherKey(realIndex, cipherKey);
         return realIndex;
      }
      return index;
   }

   public int updateFileName(int index, IFile f, String fileName) {
      int realIndex = adjustIndex(index, f);
      if (realIndex!=-1) {
         updateFileName(realIndex, fileName);
         return realIndex;
      }
      return index;
   }



   //////////////////////////////////////////////////////////////
   //   Non-public methods
   //////////////////////////////////////////////////////////////

   private void setupProperties(PropertyBag bag, ISecuritySession session, boolean initFiles, List fileOps, boolean srcIsNew) {
      m_propBag = bag;
      m_propBag.setStringHandler(StringHandlerFactory.getDefaultStringHandler());

      m_bag = new PropertyArrayHelper(bag, PropertyIDs.SI_NUM_FILES, PropertyIDs.SI_FILE0);

      int SIZE = m_bag.size();

      FrsURL frsURL = null;
      try {
         frsURL = new FrsURL(m_pathURL);
      } catch (SILibException _ex) {
         throw new SDKRuntimeException.UnexpectedCause(_ex);
      }
      m_destFolder = frsURL.getFilePath();

      // A trailing slash is ensured so relative file names can be appended directly and split
      // yields the folder ID as the last segment.
      if(!m_destFolder.endsWith("/"))
        m_destFolder +="/";

      // the last element of the destination folder is compared with this object's ID
      String[] arr = m_destFolder.split("/");
      // The folder path must end in a numeric segment; anything else makes parseInt throw
      // NumberFormatException.
      int fileDir = Integer.parseInt(arr[arr.length - 1]);

      // files stored in another object's folder are shared
      if (fileDir != m_infoObjID && !srcIsNew)
         m_sharedDocs = true;
      else m_sharedDocs = false;
      m_session = session;

      // Fresh collections hold null placeholders, one per stored file, filled lazily by
      // createCollectionObject.
      if (initFiles) {
         m_elements = new ArrayList(SIZE);
         for (int i=0; i<SIZE; i++)
            m_elements.add(null);
      }
      else {
         // Deserialized elements are rebound to this collection and its FRS; an element that fails
         // is reset to null so it is rebuilt from the property bag on access.
         for (int i=0, size= m_elements.size(); i<size; i++) {
            IFile curFile = (IFile)m_elements.get(i);
            try {
               if (curFile instanceof LocalStreamingUploadFile) {
                  ((LocalStreamingUploadFile)curFile).initFromSerialization(this, getFRS(), m_infoObj);
               }
               else if (curFile instanceof LocalStream) {
                  ((LocalStream)curFile).initFromSerialization(getFRS());
               }
               else if (curFile instanceof LocalFile) {
                  ((LocalFile)curFile).initFromSerialization(getFRS(), m_infoObj);
               }
               else if (curFile instanceof RemoteFile)
                  ((RemoteFile)curFile).initFromSerialization(this, this, this, getFRS(), m_infoObj);
            } catch (SDKException e) {
               if (LOG.isDebugEnabled())
                  LOG.debug("setupProperties(): "+e.getMessage(), e);
               m_elements.set(i, null);
            }
         }
      }

      // Existing records are kept as they are; inherited records are only copied in when none
      // exist yet.
      if (m_fileOps==null) {

        if (fileOps!=null && fileOps.size() > 0)
         {
            m_fileOps = new ArrayList(fileOps.size());
            // the records may point into another folder, so rebase their destpath attributes
            // onto this one; records without a destpath are dropped
            String destPath;
            int last;
            for (Iterator iter = fileOps.iterator(); iter.hasNext(); ) {
              // Each record is cloned so rebasing its destPath leaves the caller's list unchanged.
              FileOpRecord rec = ((FileOpRecord)iter.next()).clone();
              destPath=rec.destPath;
              if (destPath!=null) {
                 last = destPath.lastIndexOf('/');
                 if (rec.subDir!=null && rec.subDir.length()>0) {
                    // Only the file name after the last '/' is kept and re-rooted under this
                    // folder, e.g. "a/12/x.rpt" with subDir "s" becomes destFolder + "s/x.rpt".
                    rec.destPath = m_destFolder + rec.subDir + '/' +  rec.destPath.substring(last + 1);
                 }
                 else {
                    rec.destPath = m_destFolder + rec.destPath.substring(last + 1);
                 }
                 m_fileOps.add(rec);
              }
            }
         }
         else
            m_fileOps = new ArrayList(SIZE==0 ? 2 : SIZE);  // arbitrary capacity
      }
   }

   private IFile createCollectionObject(int index) {
      String fileName = (String)m_bag.get(index);
      try {
         RemoteFile result = new RemoteFile(getFRS(), fileName, this, this, getFileSize(index),
            index, m_bUploadContent, this, m_sharedDocs, m_infoObj);
         return result;
      } catch (SDKException e) {
         throw new SDKRuntimeException.UnexpectedCause(e);
      }
   }

   private long getFileSize(int index) {
      // Size slots are SI_VALUE0 + index + 1, matching the one-based file and cipher slots; e.g.
      // file 0 reads SI_VALUE0+1.
      return m_propBag.getInt(new Integer(PropertyIDs.SI_VALUE0.intValue() + (index+1)));
   }

   private void setFileSize(int i, long filesize) {
      // Sizes are stored as int properties, so a size above Integer.MAX_VALUE is asserted against
      // before being cast down; the cast itself would silently wrap.
      LOG.assertTrue(filesize <= Integer.MAX_VALUE, "File size " + filesize + " exceeds supported size " + Integer.MAX_VALUE);
      // Unlike getFileSize, no +1 is added here, so callers pass the one-based slot position
      // rather than the element index.
      m_propBag.setProperty(new Integer(PropertyIDs.SI_VALUE0.intValue()+i), (int) filesize);
   }

   private void updateCipherKey(int i, String cipherKey) {
      // Cipher key slots are one-based: file 0 uses SI_CIPHER0+1, file 2 uses SI_CIPHER0+3.
      Integer keyName = new Integer(PropertyIDs.SI_CIPHER0.intValue()+(i+1));
      // A null key removes the slot, so isFileEncrypted then reports false for this file.
      if (cipherKey==null)
         m_propBag.remove(keyName);
      else
         m_propBag.addItem(keyName, cipherKey, 8388608);
   }

   private void updateFileName(int i, String fileName) {
         // File name slots are one-based: file 0 is stored under SI_FILE0+1.
         m_propBag.setProperty(new Integer(PropertyIDs.SI_FILE0.intValue()+(i+1)), fileName);
   }

   /**
    * Returns the properly encrypted cipherkey.
    * @param i- index of the file.
    * @return the encrypted cipher key for a particular file if there is one.
    */
   public String getEncryptedCipherKey(int i) {
      // always encrypted
      Integer keyName = new Integer(PropertyIDs.SI_CIPHER0.intValue()+(i+1));
      String value = m_propBag.getString(keyName);
      return value;
   }

   /*
    * Internal method to return the unencrypted cipherkey.
    * @param i- index of the file.
    * @return the cipher key for a particular file if there is one.
    */
   public String getCipherKey(int i) {
      String value = getEncryptedCipherKey(i);
      if (value!=null)
         value = StringHandlerFactory.getDefaultStringHandler().unpack(value);
      return value;
   }

   /*
    * Returns whether the file stored in the 'i'th slot is encrypted (i.e. has a cipherkey).
    * @param i- index of the file.
    * @return boolean
    */
   public boolean isFileEncrypted(int i) {
      return (getEncryptedCipherKey(i)!=null);
   }


   private ILocalFile addHelper(String filePath, File file, String prefix, String ext, String destFileName,
                                String subDir, boolean deleteLocalFile, boolean makeUniqueName, boolean encrypt)
        throws SDKException {
      String guid = null;
      if (getFRS().isHotBackupFRSSupported())
         guid = FilenameGUIDHelper.generateGUID();
      return addHelperWithGUID(filePath, file, prefix,
                               ext, destFileName, guid, subDir,
                               deleteLocalFile, makeUniqueName, encrypt);
   }

   private ILocalFile addHelperWithGUID(String filePath, File file, String prefix, String ext,
                                        String destFileName, String guid, String subDir,
                                        boolean deleteLocalFile, boolean makeUniqueName, boolean encrypt)
        throws SDKException {
      if (filePath==null && file==null)
         throw new SDKException.InvalidArg("null");
      if (filePath!=null && file!=null)
         throw new SDKException.InvalidArg();
      // A shared collection is first turned into one owned by this object before it is changed.
      if (m_sharedDocs)
          sharedFilesHelper();
      checkRight(6);

      // Exactly one of filePath and file is given; the other is derived from it.
      filePath = filePath==null ? file.getAbsolutePath() : filePath;
      file = file==null ? new File(filePath) : file;
      String key = encrypt ? getFRS().generateKey().getSerializedString() : null;

      if (!file.canRead())
         throw new SDKException.FileNotFound(filePath);

      // The destination path is computed only after the readability check, so an unreadable source
      // adds no record or slot.
      String destPath = getDestPath(filePath, prefix, ext, destFileName, subDir, makeUniqueName, guid);
      FileOpRecord rec = new FileOpRecord(FileOpType.ADD, m_elements.size(),
         filePath, file.toURI().toString(), prefix, ext, destFileName, subDir, deleteLocalFile, makeUniqueName, destPath, key);

      LocalFile localFile = new LocalFile(getFRS(), file, rec, m_bUploadContent, m_infoObj,
         m_elements.size(), key);

      // Bag entry, size and cipher key all use m_elements.size() before the add, so they land on
      // the slot the new element takes.
      m_bag.add(localFile.getDestRelativePath());
      updateSize(m_elements.size(), localFile.getSize());
      updateCipherKey(m_elements.size(), key);

      m_elements.add(localFile);
      m_fileOps.add(rec);
      // afterFileUpdate receives the index of the element just appended.
      if (m_infoObj!=null) m_infoObj.afterFileUpdate(m_elements.size()-1);
      return localFile;
   }

   private ILocalFile addHelper(FileOpRecord rec) throws SDKException {
      if (rec.fileURI!=null && rec.fileURI.length()>0) {
         URI absoluteURI = URI.create(rec.fileURI);
         // An absolute URI takes precedence over filePath; otherwise the stored path is used.
         if (absoluteURI.isAbsolute())
             return addHelper(null, new File(absoluteURI),
                              rec.prefix, rec.ext, rec.destFileName,
                              rec.subDir, rec.deleteLocalFile,
                              rec.makeUniqueName, rec.key!=null);
      }

      return addHelper(rec.filePath, null, rec.prefix, rec.ext, rec.destFileName,
                       rec.subDir, rec.deleteLocalFile,
                       rec.makeUniqueName, rec.key!=null);
   }

   public ILocalFile addHelper(byte[] stream, String prefix, String ext, String destFilename, String subDir, boolean makeUniqueName)
        throws SDKException {

      if (stream==null)
         throw new SDKException.InvalidArg("null");
      // With a fixed name the name must be checked as well as the right; unique names need only
      // the right.
      if (makeUniqueName) checkRight(6);
      else checkRightAndFileName(destFilename);

      String guid = null;
      if (getFRS().isHotBackupFRSSupported())
         guid = FilenameGUIDHelper.generateGUID();
      String destPath = getDestPath(null, prefix, ext, destFilename, subDir, makeUniqueName, guid);

      LocalStream localStream = new LocalStream(getFRS(), stream, destPath, prefix, ext, subDir, makeUniqueName, m_bUploadContent);

      if (m_sharedDocs)
          sharedFilesHelper();

      // Size is written before the bag grows, so it uses the new element's index; no file-op
      // record is made for a stream.
      updateSize(m_elements.size(), stream.length);
      m_bag.add(localStream.getDestRelativePath());
      m_elements.add(localStream);

      if (m_infoObj!=null) m_infoObj.afterFileUpdate(m_elements.size()-1);
      return localStream;
   }

   private IStreamingUploadFile addHelper(long size, String prefix, String ext, String destFilename, String subDir, boolean makeUniqueName)
        throws SDKException {
      // Zero is allowed; only negative sizes are rejected.
      if (size<0)
         throw new SDKException.InvalidArg(size);
      if (makeUniqueName) checkRight(6);
      else checkRightAndFileName(destFilename);

      String guid = null;
      if (getFRS().isHotBackupFRSSupported())
         guid = FilenameGUIDHelper.generateGUID();
      String destPath = getDestPath(null, prefix, ext, destFilename, subDir, makeUniqueName, guid);

      LocalStreamingUploadFile uploadStream= new LocalStreamingUploadFile(getFRS(), size, destPath, prefix, ext, subDir, this, m_elements.size(), makeUniqueName, m_infoObj);

      if (m_sharedDocs)
          sharedFilesHelper();

      // The streaming upload file gets no size or cipher entry here and no afterFileUpdate call.
      m_bag.add(uploadStream.getDestRelativePath());
      m_elements.add(uploadStream);

      return uploadStream;
   }

   private IFile replaceHelper(int index, String filePath, File file,
                               String prefix, String ext, String destFileName,
                               String subDir, boolean deleteLocalFile, boolean makeUniqueName, boolean encrypt)
        throws SDKException {
      String guid = null;
      if (getFRS().isHotBackupFRSSupported())
         guid = FilenameGUIDHelper.generateGUID();
      return replaceHelperWithGUID(index, filePath, file,
                                   prefix, ext, destFileName, guid,
                                   subDir, deleteLocalFile, makeUniqueName,
                                   encrypt);
   }

   private IFile replaceHelperWithGUID(int index, String filePath, File file,
                                       String prefix, String ext,
                                       String destFileName, String guid, String subDir, boolean deleteLocalFile,
                                       boolean makeUniqueName, boolean encrypt)
        throws SDKException {
      if (filePath==null && file==null)
         throw new SDKException.InvalidArg("null");
      if (filePath!=null && file!=null)
         throw new SDKException.InvalidArg();

      checkRight(6);

      IFile oldFile = get(index);
      // The old file's pending work is aborted before its prefix and subDir are reused as
      // defaults.
      oldFile.abort();
      // A null prefix or subDir is inherited from the old file when it was a local one; remote
      // files leave them null.
      if (prefix==null) {
         if (oldFile instanceof LocalFile) prefix = ((LocalFile)oldFile).getDestPrefix();
         else if (oldFile instanceof LocalStream) prefix = ((LocalStream)oldFile).getDestPrefix();
         else if (oldFile instanceof LocalStreamingUploadFile) prefix= ((LocalStreamingUploadFile)oldFile).getDestPrefix();
      }
      if (subDir==null) {
         if (oldFile instanceof LocalFile) subDir = ((LocalFile)oldFile).getDestSubDir();
         else if (oldFile instanceof LocalStream) subDir = ((LocalStream)oldFile).getDestSubDir();
         else if (oldFile instanceof LocalStreamingUploadFile) subDir = ((LocalStreamingUploadFile)oldFile).getDestSubDir();
      }

      filePath = filePath==null ? file.getAbsolutePath() : filePath;
      file = file==null ? new File(filePath) : file;
      String key = encrypt ? getFRS().generateKey().getSerializedString() : null;

      if (!file.canRead())
         throw new SDKException.FileNotFound(filePath);

      // Shared documents are taken over before the destination path is worked out, dropping this
      // object's reference to the shared files.
      if(m_sharedDocs) {
          // setup ownfiles array
          getOwnFiles();
          removeSharedRefCount();
      }

      String destPath = getDestPath(filePath, prefix, ext, destFileName, subDir, makeUniqueName, guid);
      FileOpRecord rec = new FileOpRecord(FileOpType.REPLACE,
         index, filePath, file.toURI().toString(), prefix, ext, destFileName,
         subDir, deleteLocalFile, makeUniqueName, destPath, key);
      // The record is queued before the overwrite attempt, so it remains even when
      // handleOverwriteRemote handles the change itself.
      m_fileOps.add(rec);

      if(m_sharedDocs)
      {
          // Once a shared file is replaced the collection owns its files, so later changes skip
          // the shared-file handling.
          m_sharedDocs = false;
      }
      else if (oldFile instanceof IRemoteFile) {


         IRemoteFile oldRemoteFile = (IRemoteFile)oldFile;
         // When the remote file can be overwritten in place, it is returned and no new LocalFile
         // takes its slot.
         if (handleOverwriteRemote(oldRemoteFile, filePath, destPath, key, deleteLocalFile))
            return oldRemoteFile;

         // The old URL is kept in the record so the previous remote file can be dealt with on
         // commit.
         rec.oldFileURL = oldRemoteFile.getURL();
      }

      LocalFile localFile = new LocalFile(getFRS(), file, rec, m_bUploadContent, m_infoObj, index, key);

      m_bag.set(index, localFile.getDestRelativePath());
      updateSize(index, localFile.getSize());
      updateCipherKey(index, key);

      m_elements.set(index, localFile);
      if (m_infoObj!=null) m_infoObj.afterFileUpdate(index);
      // Returns the file that was in the slot, not the new one.
      return oldFile;
   }

   private IFile replaceHelper(FileOpRecord rec) throws SDKException {
      // Unlike addHelper(FileOpRecord), this requires fileURI to be a non-null absolute file URI;
      // URI.create or the File constructor throw otherwise.
      return replaceHelper(rec.index, null, new File(URI.create(rec.fileURI)),
                           rec.prefix, rec.ext, rec.destFileName,
                           rec.subDir, rec.deleteLocalFile,
                           rec.makeUniqueName, rec.key!=null);
   }

}

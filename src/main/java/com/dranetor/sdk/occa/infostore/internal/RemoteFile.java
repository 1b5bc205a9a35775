/*
 * Represents one file of a file container as a file held in a remote file repository, and runs
 * downloads, overwrites, appends and streaming uploads through a single pending transaction kept
 * in m_fileTx. Each traced public entry point runs its body directly when a traced call of this
 * class is already active, and otherwise goes through a matching advice method that pushes a trace
 * scope named after the method and pops it afterwards. Write operations start a transaction and at
 * once report the new size, cipher key and name to the update listener and the info object; the
 * content takes effect when commit() runs, and abort() discards the transaction. While a
 * transaction is pending, most operations that would start another return false or throw. Upload
 * transactions and the file's own state survive Java serialization through writeExternal and
 * readExternal, after which initFromSerialization must restore the collaborators that are not
 * saved.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.io.FileCleaner;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.BoundFile;
import com.dranetor.sdk.occa.filerepository.internal.FileCipherHelper;
import com.dranetor.sdk.occa.filerepository.internal.FileCipherKey;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepository;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject;
import com.dranetor.sdk.occa.filerepository.internal.IFileTx;
import com.dranetor.sdk.occa.filerepository.internal.IPutFileTx;
import com.dranetor.sdk.occa.filerepository.internal.IPutStreamTx;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.IStreamingDownloadFile;
import com.dranetor.sdk.occa.infostore.IStreamingFile;
import com.dranetor.sdk.occa.infostore.IStreamingUploadFile;
import com.sap.tracelog.Scope;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the repository, the lazily fetched repository object and the pending transaction for one
 * file. The same instance is returned as its own streaming upload file, so putContent calls feed
 * the transaction that getStreamingUploadFile opened on this object.
 */
class RemoteFile extends AbstractFile implements IRemoteFile, IRemoteEncryptedFile, IStreamingUploadFile, Externalizable {
  // logger for this class
  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.RemoteFile");

  /**
   * Pending file transaction created by a download, overwrite, append or streaming upload; null when none is pending.
   */
  private IFileTx m_fileTx;

  /**
   * Repository URL prefix of the owning container. getURL concatenates it with the destination
   * relative path and adds no separator, so the prefix and the path must meet correctly on their
   * own.
   */
  private String m_containerURL;

  /**
   * Repository used to check out, get, put and remove files. It is not written by writeExternal
   * and is restored through initFromSerialization.
   */
  private IFileRepository m_fileRepository;

  /**
   * Repository object for this file, fetched lazily by getFileObject and replaced by a checked-out
   * copy when a write needs one. It is not serialized, so after readExternal it is fetched again
   * on first use.
   */
  private IFileRepositoryObject m_fileObject;

  // Size of the file, in bytes.
  private long m_fileSize;

  // Index of this file in the array of files in the file container.
  private int m_index;

  // User property to set whether the content is uploaded or not during the call
  // to overwrite()
  private boolean m_bUploadContentDuringOverwrite;

  /**
   * Receives size, cipher key and name changes and returns the index of this file, which may
   * differ from the one passed in. updateSize, updateCipherKey and updateFileName store that index
   * back into m_index.
   */
  private IFileUpdateListener m_updateListener;

  /**
   * Upper bound for streaming download chunk sizes. Larger requests are clamped to it and negative
   * ones are rejected with OutOfRange.
   */
  private static final int MAXIMUM_CHUNK_SIZE = 0xFFFF; // 65535

  /**
   * Owning file container. It supplies the destination folder for repository puts, and while
   * m_shared is set it performs overwrites and appends at m_index in place of this object's own
   * transaction.
   */
  private IFiles m_container;

  /**
   * True while the file is shared. The first overwrite or append hands the work to the container
   * and clears the flag, so later writes go through this object's own transaction.
   */
  private boolean m_shared;

  /**
   * Info object notified through afterFileUpdate(m_index) after each local change that starts a
   * transaction or streams content; it may be null, so every call is guarded.
   */
  private InfoObject m_obj;

  // encryption key for this file
  private FileCipherKey m_key;

  // local file path, could be null if source is stream
  private String m_localFile;

  // local file path we need to delete
  private String m_localFileToDelete;

  // URL of file on server that should be removed on upload
  private String m_urlToRemove;

  /**
   * Rights checker consulted before downloads, streaming reads and writes. It is not serialized
   * and comes back through initFromSerialization.
   */
  private ISecurityFiles m_securityFiles;

  /**
   * Fallback setting copied onto the repository object each time getFileObject runs, so a change
   * made through setFallback applies from the next repository access onward.
   */
  private boolean m_fallback = true;

  // join point descriptions used by the tracing wrappers
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_2;
  private static final JoinPoint.StaticPart ajc$tjp_3;
  private static final JoinPoint.StaticPart ajc$tjp_4;
  private static final JoinPoint.StaticPart ajc$tjp_5;
  private static final JoinPoint.StaticPart ajc$tjp_6;
  private static final JoinPoint.StaticPart ajc$tjp_7;
  private static final JoinPoint.StaticPart ajc$tjp_8;
  private static final JoinPoint.StaticPart ajc$tjp_9;
  private static final JoinPoint.StaticPart ajc$tjp_10;
  private static final JoinPoint.StaticPart ajc$tjp_11;
  private static final JoinPoint.StaticPart ajc$tjp_12;
  private static final JoinPoint.StaticPart ajc$tjp_13;
  private static final JoinPoint.StaticPart ajc$tjp_14;
  private static final JoinPoint.StaticPart ajc$tjp_15;
  private static final JoinPoint.StaticPart ajc$tjp_16;
  private static final JoinPoint.StaticPart ajc$tjp_17;
  private static final JoinPoint.StaticPart ajc$tjp_18;
  private static final JoinPoint.StaticPart ajc$tjp_19;
  private static final JoinPoint.StaticPart ajc$tjp_20;
  private static final JoinPoint.StaticPart ajc$tjp_21;

  static {
    // Builds one static join point per traced public method. The advice methods read back only the
    // declaring type name and the method name from these objects.
    try {
      // Factory needs the class object of RemoteFile; a ClassNotFoundException from Class.forName
      // is turned into an ExceptionInInitializerError below.
      Factory factory = new Factory("RemoteFile.java",
          Class.forName("com.dranetor.sdk.occa.infostore.internal.RemoteFile"));
      ajc$tjp_0 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-download-com.dranetor.sdk.occa.infostore.internal.RemoteFile-java.lang.String:-localFile:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          118);
      ajc$tjp_1 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-download-com.dranetor.sdk.occa.infostore.internal.RemoteFile-[B:-stream:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          129);
      ajc$tjp_10 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-getRootPath-com.dranetor.sdk.occa.infostore.internal.RemoteFile---com.dranetor.sdk.exception.SDKException:-java.lang.String-"),
          350);
      ajc$tjp_11 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-commit-com.dranetor.sdk.occa.infostore.internal.RemoteFile---com.dranetor.sdk.exception.SDKException:-void-"),
          376);
      ajc$tjp_12 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-abort-com.dranetor.sdk.occa.infostore.internal.RemoteFile----void-"),
          398);
      ajc$tjp_13 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-getStreamingFile-com.dranetor.sdk.occa.infostore.internal.RemoteFile---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingFile-"),
          411);
      ajc$tjp_14 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-getStreamingDownloadFile-com.dranetor.sdk.occa.infostore.internal.RemoteFile-int:-chunkSize:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingDownloadFile-"),
          417);
      ajc$tjp_15 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-getStreamingUploadFile-com.dranetor.sdk.occa.infostore.internal.RemoteFile---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-"),
          428);
      ajc$tjp_16 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-getStreamingUploadFile-com.dranetor.sdk.occa.infostore.internal.RemoteFile-long:-size:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-"),
          432);
      ajc$tjp_17 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-getInputStream-com.dranetor.sdk.occa.infostore.internal.RemoteFile---com.dranetor.sdk.exception.SDKException:-java.io.InputStream-"),
          456);
      ajc$tjp_18 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-putContent-com.dranetor.sdk.occa.infostore.internal.RemoteFile-[B:-stream:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          494);
      ajc$tjp_19 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-putContent-com.dranetor.sdk.occa.infostore.internal.RemoteFile-[B:int:int:-stream:offset:length:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          498);
      ajc$tjp_2 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-download-com.dranetor.sdk.occa.infostore.internal.RemoteFile-java.io.OutputStream:-stream:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          140);
      ajc$tjp_20 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-putContent-com.dranetor.sdk.occa.infostore.internal.RemoteFile-java.io.InputStream:-stream:-com.dranetor.sdk.exception.SDKException:-long-"),
          512);
      ajc$tjp_21 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-setFallback-com.dranetor.sdk.occa.infostore.internal.RemoteFile-boolean:-fallback:--void-"),
          574);
      ajc$tjp_3 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-overwrite-com.dranetor.sdk.occa.infostore.internal.RemoteFile-java.lang.String:-localFile:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          151);
      ajc$tjp_4 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-overwrite-com.dranetor.sdk.occa.infostore.internal.RemoteFile-java.lang.String:boolean:-localFile:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          155);
      ajc$tjp_5 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-overwrite-com.dranetor.sdk.occa.infostore.internal.RemoteFile-[B:-stream:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          216);
      ajc$tjp_6 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-append-com.dranetor.sdk.occa.infostore.internal.RemoteFile-java.lang.String:-localFile:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          257);
      ajc$tjp_7 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-append-com.dranetor.sdk.occa.infostore.internal.RemoteFile-[B:-stream:-com.dranetor.sdk.exception.SDKException:-boolean-"),
          292);
      ajc$tjp_8 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-getFilePath-com.dranetor.sdk.occa.infostore.internal.RemoteFile---com.dranetor.sdk.exception.SDKException:-java.lang.String-"),
          335);
      ajc$tjp_9 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1-getSize-com.dranetor.sdk.occa.infostore.internal.RemoteFile---com.dranetor.sdk.exception.SDKException:-long-"),
          340);
    } catch (ClassNotFoundException e) {
      // Failing here leaves the class unusable: the JVM marks it as erroneous, and any later use
      // of RemoteFile throws NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }

  /**
   * Public no-argument constructor required by Externalizable. readExternal fills the saved fields
   * and initFromSerialization must follow before any repository call, since m_fileRepository and
   * m_securityFiles are still null at that point.
   */
  public RemoteFile() {
  }

  /**
   * Splits relPath at its last slash into name and destination subdirectory: "a/b/report.pdf"
   * gives name "report.pdf" and subdirectory "a/b", while "report.pdf" alone only sets the name.
   * The cipher key comes from the container entry at index, so the container must be a Files
   * instance or the cast throws ClassCastException.
   */
  RemoteFile(IFileRepository fileRepository, String relPath, IFileUpdateListener listener, ISecurityFiles securityFiles, long size, int index,
      boolean bUploadContentDuringOverwrite, IFiles container, boolean shared, InfoObject obj) throws SDKException {
    super();
    m_fileRepository = fileRepository;
    // The container is used before anything else, so a null container fails here with a
    // NullPointerException.
    m_containerURL = container.getFRSPathURL();

    int sepIndex = relPath.lastIndexOf('/');
    if (sepIndex == -1) {
      // this is just a name
      setActualName(relPath);
    } else {
      setActualName(relPath.substring(sepIndex + 1));
      setDestSubDir(relPath.substring(0, sepIndex));
    }

    m_fileSize = size;
    m_updateListener = listener;
    m_securityFiles = securityFiles;
    m_index = index;
    m_bUploadContentDuringOverwrite = bUploadContentDuringOverwrite;
    m_container = container;
    m_shared = shared;
    m_obj = obj;
    // A null key string from the container means the file is not encrypted; isEncrypted reports
    // exactly whether m_key is non-null.
    String tempkey = ((Files) container).getCipherKey(index);
    m_key = tempkey == null ? null : new FileCipherKey(tempkey);
    m_localFile = null;
    m_localFileToDelete = null;
  }

  /**
   * Restores the collaborators that writeExternal does not save. Call it after readExternal and
   * before any operation, because getFileObject, the rights checks and the listener updates all
   * use these fields.
   */
  void initFromSerialization(IFileUpdateListener listener, IFiles container, ISecurityFiles securityFiles, IFileRepository frs, InfoObject obj) {
    m_updateListener = listener;
    m_container = container;
    m_fileRepository = frs;
    m_securityFiles = securityFiles;
    m_obj = obj;
  }

  /**
   * Download to local file.
   * 
   * @return The success of the operation.
   */
  @Override
  public boolean download(String localFile) throws SDKException {
    // When no traced call of this class is active, the call is routed through downloadAdvice so it
    // is recorded in a trace scope. Bodies raise the counter while they run, so calls made from
    // within a body go straight to the body and open no nested scope.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(downloadAdvice(this, localFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_0));
    }
    return downloadBody(this, localFile);
  }

  /**
   * Download to byte array
   * 
   * @return The success of the operation.
   */
  @Override
  public boolean download(byte[] stream) throws SDKException {
    // Same tracing dispatch as the other download overloads; the advice returns a boxed Boolean
    // that Conversions.booleanValue unboxes.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(downloadAdvice(this, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_1));
    }
    return downloadBody(this, stream);
  }

  /**
   * Download to output stream.
   * 
   * @return The success of the call.
   */
  @Override
  public boolean download(OutputStream stream) throws SDKException {
    // Download into a caller-owned stream; the body passes the stream and m_key to the repository
    // object and leaves a pending transaction.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(downloadAdvice(this, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_2));
    }
    return downloadBody(this, stream);
  }

  /**
   * Upload file to repository from local version, without encryption.
   * 
   * @param localFile
   */
  @Override
  public boolean overwrite(String localFile) throws SDKException {
    // Plain overwrite from a path: the body delegates to overwrite(localFile, false, false), so no
    // key is generated and the local file is kept after commit.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(overwriteAdvice(this, localFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_3));
    }
    return overwriteBody(this, localFile);
  }

  /**
   * Upload file to repository from local version, without encryption.
   * 
   * @param localFile
   * @param deleteLocalFile
   *        Delete the local file on commit.
   */
  @Override
  public boolean overwrite(String localFile, boolean deleteLocalFile) throws SDKException {
    // Delegates with encryption off; deleteLocalFile decides whether commitBody deletes the local
    // file once the transaction has committed.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(overwriteAdvice(this, localFile, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_4));
    }
    return overwriteBody(this, localFile, deleteLocalFile);
  }

  /**
   * A shared file is replaced through the container at this index and unshared, returning true
   * without touching m_fileTx. Otherwise overwriteHelper starts the transaction, optionally with a
   * freshly generated key.
   */
  public boolean overwrite(String localFile, boolean encryptFile, boolean deleteLocalFile) throws SDKException {
    if (m_shared) {
      m_container.replace(m_index, localFile, deleteLocalFile);
      m_shared = false;
      return true;
    } else {
      return overwriteHelper(localFile, encryptFile, deleteLocalFile);
    }

  }

  /**
   * Upload content, encrypted if requested
   */
  protected boolean overwriteHelper(String localFile, boolean encryptFile, boolean deleteLocalFileOnCommit) throws SDKException {

    // Stays true unless a transaction is already pending, in which case nothing at all is changed
    // and false is returned.
    boolean retChk = true;

    // check for write right
    m_securityFiles.checkRight(6);

    // Only proceed if no transaction is pending.
    if (m_fileTx == null) {
      // Generate a new key when encrypting, otherwise no key.
      m_key = encryptFile ? FileCipherHelper.generateKey() : null;

      // With hot backup the file gets a new GUID based name on each upload; the old file is removed on commit.
      if (m_fileRepository.isHotBackupFRSSupported()) {
        // The destination folder and the new name are concatenated directly, with no separator
        // inserted between them.
        String destSubDir = ((IInternalFiles) m_container).getDestFolder();

        // Captured before the rename, because getURL is built from the current name; taken
        // afterwards it would point at the new file instead of the old one.
        m_urlToRemove = getURL();
        setActualName(FilenameGUIDHelper.updateDestFileWithNewGUID(getActualName()));

        // Without upload during overwrite, this branch creates no transaction, so m_fileTx stays
        // null; commitBody then sees a null transaction with m_localFile set and puts the local
        // file at commit time.
        if (m_bUploadContentDuringOverwrite) {

          // The repository put carries the key generated above; content is pushed immediately only
          // when the returned transaction is an IPutFileTx.
          m_fileTx = m_fileRepository.put(localFile, destSubDir + getActualName(), m_key);
          if (m_fileTx instanceof IPutFileTx)
            ((IPutFileTx) m_fileTx).uploadContent();
        }
      } else {
        setActualName(getActualName());

        if (m_bUploadContentDuringOverwrite) {
          // Writing needs a checked-out object: getFileObject(true) checks one out when the held
          // object is missing or read-only.
          getFileObject(true);

          m_fileTx = m_fileObject.overwrite(localFile, m_key);
          if (m_fileTx instanceof IPutFileTx)
            ((IPutFileTx) m_fileTx).uploadContent();
        } else {
          // Defers the repository overwrite: the proxy only checks out the object now to learn its
          // URL, and the real overwrite transaction starts on commit or destroy.
          m_fileTx = new OverwriteProxyTx(localFile, m_key);
        }
      }

      // The size comes from the local file; File.length() returns 0 for a path that does not
      // exist, so a missing file records size 0.
      File f = new File(localFile);
      m_fileSize = f.length();
      m_localFile = localFile;
      // Container bookkeeping runs before commit, so the container already holds the new size, key
      // and name while the upload is still pending; abortBody does not change these values.
      doFileContainerUpdates();

      // m_obj may be null
      if (m_obj != null)
        m_obj.afterFileUpdate(m_index);

      // Keep a record to delete existing local file
      if (deleteLocalFileOnCommit) {
        // Absolute path kept for commitBody, which deletes the file after a successful commit and
        // unregisters it from FileCleaner.
        m_localFileToDelete = f.getAbsolutePath();
      }
    } else {
      retChk = false;
    }

    return retChk;
  }

  /**
   * Byte overwrite: no key is generated or passed to the repository on this path, and m_key keeps
   * whatever value it already had.
   */
  @Override
  public boolean overwrite(byte[] stream) throws SDKException {
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(overwriteAdvice(this, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_5));
    }
    return overwriteBody(this, stream);
  }

  /**
   * Upload content.
   */
  protected boolean overwriteHelper(byte[] content) throws SDKException {

    // Same rule as the file variant: a pending transaction makes the call return false without
    // changing anything.
    boolean retChk = true;

    // check for write right
    m_securityFiles.checkRight(6);

    // Only proceed if no transaction is pending.
    if (m_fileTx == null) {
      // With hot backup the file gets a new GUID based name on each upload; the old file is removed on commit.
      if (m_fileRepository.isHotBackupFRSSupported()) {
        String destSubDir = ((IInternalFiles) m_container).getDestFolder();

        // Old URL taken before the rename, as in the file variant, so commitBody can remove the
        // previous file.
        m_urlToRemove = getURL();
        setActualName(FilenameGUIDHelper.updateDestFileWithNewGUID(getActualName()));

        m_fileTx = m_fileRepository.put(content, destSubDir + getActualName());
      } else {
        setActualName(getActualName());

        getFileObject(true);

        m_fileTx = m_fileObject.overwrite(content);
      }

      // On this path a transaction is created in both branches; m_bUploadContentDuringOverwrite
      // only decides whether an IPutFileTx pushes the bytes now.
      if (m_bUploadContentDuringOverwrite && m_fileTx instanceof IPutFileTx) {
        ((IPutFileTx) m_fileTx).uploadContent();
      }

      // The size is replaced by the array length: a 4096-byte array records 4096 whatever the
      // previous size was.
      m_fileSize = content.length;
      doFileContainerUpdates();

      // m_obj may be null
      if (m_obj != null)
        m_obj.afterFileUpdate(m_index);
    } else {
      retChk = false;
    }

    return retChk;
  }

  /**
   * Append to content on repository from local version
   * 
   * @param localFile
   */
  @Override
  public boolean append(String localFile) throws SDKException {
    // Traced dispatch to appendBody, which rejects encrypted files before the write right is
    // checked.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(appendAdvice(this, localFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_6));
    }
    return appendBody(this, localFile);
  }

  @Override
  public boolean append(byte[] stream) throws SDKException {
    // Byte-array append through the same dispatch; the body adds the array length to the stored
    // size.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(appendAdvice(this, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_7));
    }
    return appendBody(this, stream);
  }

  /**
   * Get encrypted flag.
   * 
   * @return Encrypted flag.
   */
  @Override
  public boolean isEncrypted() {
    // The counter is raised even around this getter so that traced methods reached from it skip
    // their advice; the finally keeps the count balanced on every exit.
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // Encrypted simply means a key is held; overwrite with encryption generates one, and setKey
      // or the container entry read in the constructor can supply one.
      return m_key != null;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Get the URL of the file in the repository.
   * 
   * @return the URL
   */
  @Override
  public String getURL() {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // Example: a container URL "Input/a/" with relative path "b/x.pdf" gives "Input/a/b/x.pdf".
      return m_containerURL + getDestRelativePath();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Get file path on server (not URL).
   * 
   * @return A file path.
   */
  @Override
  public String getFilePath() throws SDKException {
    // Resolved through the repository object, so the first call may fetch that object read-only.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return (String) getFilePathAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_8);
    }
    return getFilePathBody(this);
  }

  /**
   * Get file size (in bytes).
   * 
   * @return A long.
   */
  @Override
  public long getSize() throws SDKException {
    // A stored size of 0 is treated as unknown and is fetched from the repository object by the
    // body.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.longValue(getSizeAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_9));
    }
    return getSizeBody(this);
  }

  /**
   * Get the root path of the file in the repository.
   * 
   * @return the root path
   */
  @Override
  public String getRootPath() throws SDKException {
    // Like getFilePath, this opens the repository object read-only on first use and asks it for
    // the root path.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return (String) getRootPathAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_10);
    }
    return getRootPathBody(this);
  }

  /**
   * Return the local file path
   */
  @Override
  public String getLocalFilePath() throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // Local paths are tried in order: the recorded local file while content is deferred, then
      // the source of a pending transaction, then the local path of the repository object.
      if (m_localFile != null && !m_bUploadContentDuringOverwrite) {
        // if we have a local file name and we're not transferring content during an overwrite, just return the
        // file name we already have.
        return m_localFile;
      } else {
        // With hot backup a pending IPutFileTx reports its source, and an empty string stands for
        // a null source; any other pending type falls through to the repository object.
        if (m_fileRepository.isHotBackupFRSSupported()) {
          // simply delegate to IPutFileTx.getSource()
          if ((m_fileTx != null) && (m_fileTx instanceof IPutFileTx)) {
            IPutFileTx fileTx = (IPutFileTx) m_fileTx;
            String source = (String) fileTx.getSource();
            if (source != null) {
              return source;
            } else {
              return "";
            }

          }
        } else {
          // Without hot backup, a deferred OverwriteProxyTx reports the bound local file it will
          // upload once committed.
          if ((m_fileTx != null) && (m_fileTx instanceof OverwriteProxyTx)) {
            OverwriteProxyTx tx = (OverwriteProxyTx) m_fileTx;
            BoundFile localFileTmp = (BoundFile) tx.getSource();
            return localFileTmp.getPath();
          }
        }

        // Otherwise ask the repository object for its local file path.
        getFileObject(false);
        // Opens the object read-only if none is held yet; an existing object, writable or not, is
        // reused.
        return m_fileObject.getLocalFilePath();
      }
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Commit file upload.
   */
  @Override
  public void commit() throws SDKException {
    // Commit goes through the same tracing dispatch; the advice returns null because commit has no
    // result.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      commitAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_11);
      return;
    }
    commitBody(this);
  }

  /**
   * Abort upload
   */
  @Override
  public void abort() {
    // abort declares no SDKException, so its body swallows failures from destroying the
    // transaction and clears the pending state anyway.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      abortAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_12);
      return;
    }
    abortBody(this);
  }

  /**
   * Get the streaming file
   * 
   * @return A streaming file.
   */
  @Override
  public IStreamingFile getStreamingFile() throws SDKException {
    // The body checks the download right before wrapping the repository object.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return (IStreamingFile) getStreamingFileAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_13);
    }
    return getStreamingFileBody(this);
  }

  /**
   * Get the streaming download file
   * 
   * @return The streaming download file
   */
  @Override
  public IStreamingDownloadFile getStreamingDownloadFile(int chunkSize) throws SDKException {
    // chunkSize is validated in the body: negative values throw OutOfRange and values above 65535
    // are clamped down to it.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return (IStreamingDownloadFile) getStreamingDownloadFileAdvice(this, chunkSize, LoggingContextAspect.aspectOf(), null, ajc$tjp_14);
    }
    return getStreamingDownloadFileBody(this, chunkSize);
  }

  /**
   * Get the streaming upload for this file
   * 
   * @return A streaming upload file.
   */
  @Override
  public IStreamingUploadFile getStreamingUploadFile() throws SDKException {
    // Equivalent to a streaming upload of declared size 0; the body forwards to the sized
    // overload.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return (IStreamingUploadFile) getStreamingUploadFileAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_15);
    }
    return getStreamingUploadFileBody(this);
  }

  /**
   * Get the streaming upload for this file
   * 
   * @return A streaming upload file
   */
  @Override
  public IStreamingUploadFile getStreamingUploadFile(long size) throws SDKException {
    // Starts or continues a streaming upload of the given size and returns this object for
    // putContent calls.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return (IStreamingUploadFile) getStreamingUploadFileAdvice(this, size, LoggingContextAspect.aspectOf(), null, ajc$tjp_16);
    }
    return getStreamingUploadFileSizeBody(this, size);
  }

  /**
   * Get an input stream reading the file content.
   */
  @Override
  public InputStream getInputStream() throws SDKException {
    // Builds a streaming download with chunk size 0, opens it and wraps it as an InputStream.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return (InputStream) getInputStreamAdvice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_17);
    }
    return getInputStreamBody(this);
  }

  /**
   * Get the repository object, checked out if it has to be writable.
   */
  private void getFileObject(boolean isWritable) throws SDKException {

    // A write request reuses the held object only if it is already writable; otherwise it checks
    // out by the current URL, replacing any read-only object.
    if (isWritable) {
      // open for writing. 
      if (m_fileObject == null || !m_fileObject.isWritable()) {
        m_fileObject = m_fileRepository.checkout(getURL());
      }
    } else {
      // Open for reading.  If we don't have a file object, just use the normal 
      // connection.  Otherwise, it doesn't matter, just use what we have.
      if (m_fileObject == null) {

        // Any held object, writable or not, serves reads, so a checked-out object stays in use
        // after a write.
        m_fileObject = m_fileRepository.get(getURL());
      }
    }

    // Applied on every call, so even an object fetched before setFallback carries the latest
    // value.
    m_fileObject.setFallback(m_fallback);
  }

  /**
   * Update the size, cipher key and file name in the file container.
   */
  protected void doFileContainerUpdates() {
    // Order is size, key, name; each listener call may move this file to a new index, and the next
    // call uses that updated index.
    updateSize();
    updateCipherKey();
    updateFileName();
  }

  protected int updateSize() {
    // Example: if the listener returns 3 for a file at index 1, m_index becomes 3 and the key and
    // name updates then address index 3.
    m_index = m_updateListener.updateSize(m_index, this, m_fileSize);
    return m_index;
  }

  protected int updateCipherKey() {
    // An unencrypted file passes a null key string to the listener.
    String key = m_key == null ? null : m_key.getSerializedString();
    m_index = m_updateListener.updateCipherKey(m_index, this, key);
    return m_index;
  }

  protected int updateFileName() {
    // Reports the current name, which may be a new GUID-based name after a hot-backup rename.
    m_index = m_updateListener.updateFileName(m_index, this, getActualName());
    return m_index;
  }

  /**
   * Upload a byte array.
   */
  @Override
  public boolean putContent(byte[] stream) throws SDKException {
    // Whole-array upload: delegates to the ranged variant with offset 0 and the full length.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(putContentAdvice(this, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_18));
    }
    return putContentBody(this, stream);
  }

  /**
   * Uploads part of a byte array i.e. the byte array starting at offset and for the next 'length' bytes.
   */
  @Override
  public boolean putContent(byte[] stream, int offset, int length) throws SDKException {
    // Ranged upload: the body feeds only a pending streaming transaction and grows the size by
    // length.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.booleanValue(putContentAdvice(this, stream, offset, length, LoggingContextAspect.aspectOf(), null, ajc$tjp_19));
    }
    return putContentBody(this, stream, offset, length);
  }

  /**
   * Upload the content of an input stream.
   */
  @Override
  public long putContent(InputStream stream) throws SDKException {
    // Returns the number of bytes copied from the stream, or 0 for a null stream.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      return Conversions.longValue(putContentAdvice(this, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_20));
    }
    return putContentBody(this, stream);
  }

  /**
   * Abort this if this object contains and encrypted file. This is necessary because we can't support certain operations.
   * 
   * @throws SDKException.InvalidOperationOnEncryptedFile
   */
  private void abortIfEncryptionOn() throws SDKException.InvalidOperationOnEncryptedFile {
    // if encryption on throw error
    if (m_key != null) {
      // Append and streaming upload refuse an encrypted file, so a held key stops them before they
      // touch the transaction.
      throw new SDKException.InvalidOperationOnEncryptedFile();
    }
  }

  /**
   * @see java.io.Externalizable#writeExternal(ObjectOutput)
   */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException {

    // The field order here must match readExternal exactly: superclass state, a flag and the
    // transaction, then URL, size, index, two flags, key, local file and file to delete.
    super.writeExternal(out);

    // only the upload transaction types are persisted
    if (m_fileTx instanceof IPutFileTx || m_fileTx instanceof IPutStreamTx || m_fileTx instanceof OverwriteProxyTx) {
      // Only upload transaction types are written; for any other, a false flag tells readExternal
      // to leave m_fileTx null. Written transactions must be serializable or writeObject throws
      // NotSerializableException.
      out.writeBoolean(true);
      out.writeObject(m_fileTx);
    } else {
      out.writeBoolean(false);
    }

    // m_urlToRemove, m_fallback and the collaborators are not written; after reading, m_fallback
    // starts as true and initFromSerialization restores the collaborators.
    out.writeObject(m_containerURL);
    out.writeLong(m_fileSize);
    out.writeInt(m_index);
    out.writeBoolean(m_bUploadContentDuringOverwrite);
    out.writeBoolean(m_shared);
    // Written as an object, so a non-null FileCipherKey must be serializable; unencrypted files
    // write null.
    out.writeObject(m_key);
    out.writeObject(m_localFile);
    out.writeObject(m_localFileToDelete);

  }

  /**
   * @see java.io.Externalizable#readExternal(ObjectInput)
   */
  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {

    // Reads in the same order writeExternal wrote; any change to one side must be mirrored in the
    // other.
    super.readExternal(in);

    boolean hasFileTx = in.readBoolean();
    if (hasFileTx) {
      // An OverwriteProxyTx comes back with m_target null, since that field is transient, and
      // getTarget creates it again on the first commit or destroy.
      m_fileTx = (IFileTx) in.readObject();
    }
    m_containerURL = (String) in.readObject();
    m_fileSize = in.readLong();
    m_index = in.readInt();
    m_bUploadContentDuringOverwrite = in.readBoolean();
    m_shared = in.readBoolean();
    m_key = (FileCipherKey) in.readObject();
    m_localFile = (String) in.readObject();
    m_localFileToDelete = (String) in.readObject();
  }

  /**
   * set the key used to encrypt the file.
   */
  @Override
  public void setKey(String key) throws SDKException {
    // Replaces the key and reports it to the container at once; no transaction is started and
    // stored content is not touched.
    m_key = (key == null) ? null : new FileCipherKey(key);
    updateCipherKey();
  }

  /**
   * @see com.dranetor.sdk.occa.infostore.IRemoteFile#setFallback(boolean)
   */
  @Override
  public void setFallback(boolean fallback) {
    // Only stores the flag in the body; getFileObject copies it to the repository object on the
    // next access.
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
      setFallbackAdvice(this, fallback, LoggingContextAspect.aspectOf(), null, ajc$tjp_21);
      return;
    }
    setFallbackBody(this, fallback);
  }

  /**
   * Checks the download right first, so a refused right throws before the pending-transaction
   * test. The download is started as a transaction with m_key and stays pending until commit or
   * abort; a second download meanwhile returns false.
   */
  private static final boolean downloadBody(RemoteFile ajc$this, String localFile) throws SDKException {
    boolean retChk = true;
    // Raised before the try so the finally always balances it; while it is raised, public methods
    // of this class called from the body skip their tracing advice.
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // check for download right
      ajc$this.m_securityFiles.checkDownloadRight();

      // Only proceed if no transaction is pending.
      if (ajc$this.m_fileTx == null) {
        // Reads need no checkout; any held object, even a checked-out one, is reused.
        ajc$this.getFileObject(false);
        ajc$this.m_fileTx = ajc$this.m_fileObject.download(localFile, ajc$this.m_key);
      } else {
        retChk = false;
      }

      return retChk;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object downloadAdvice(RemoteFile ajc$this, String localFile, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    // The trace scope is named by the simple class name and the method name:
    // "com.dranetor.sdk.occa.infostore.internal.RemoteFile" and "download" give "RemoteFile" and
    // "download", and a name without a dot is kept whole.
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    // The same holder is passed to pop in the finally, so the scope is closed even when the body
    // throws.
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      // The boolean result is boxed because the advice returns Object; the entry point unboxes it
      // again.
      return Conversions.booleanObject(downloadBody(ajc$this, localFile));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Same flow as the local-file download, with the caller's array as the target of the
   * transaction.
   */
  private static final boolean downloadBody(RemoteFile ajc$this, byte[] stream) throws SDKException {
    boolean retChk = true;
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // check for download right
      ajc$this.m_securityFiles.checkDownloadRight();

      // Only proceed if no transaction is pending.
      if (ajc$this.m_fileTx == null) {
        ajc$this.getFileObject(false);
        ajc$this.m_fileTx = ajc$this.m_fileObject.download(stream, ajc$this.m_key);
      } else {
        retChk = false;
      }

      return retChk;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Same scope naming and push/pop pairing as the local-file advice.
   */
  private static final Object downloadAdvice(RemoteFile ajc$this, byte[] stream, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(downloadBody(ajc$this, stream));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Same flow again, downloading into the caller's OutputStream with m_key.
   */
  private static final boolean downloadBody(RemoteFile ajc$this, OutputStream stream) throws SDKException {
    boolean retChk = true;
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // check for download right
      ajc$this.m_securityFiles.checkDownloadRight();

      // Only proceed if no transaction is pending.
      if (ajc$this.m_fileTx == null) {
        ajc$this.getFileObject(false);
        ajc$this.m_fileTx = ajc$this.m_fileObject.download(stream, ajc$this.m_key);
      } else {
        retChk = false;
      }

      return retChk;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object downloadAdvice(RemoteFile ajc$this, OutputStream stream, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(downloadBody(ajc$this, stream));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Overwrite from a path with encryption off and the local file kept.
   */
  private static final boolean overwriteBody(RemoteFile ajc$this, String localFile) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      return ajc$this.overwrite(localFile, false, false);
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object overwriteAdvice(RemoteFile ajc$this, String localFile, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(overwriteBody(ajc$this, localFile));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Overwrite with encryption off; the caller chooses whether commit deletes the local file.
   */
  private static final boolean overwriteBody(RemoteFile ajc$this, String localFile, boolean deleteLocalFile) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      return ajc$this.overwrite(localFile, false, deleteLocalFile);
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object overwriteAdvice(RemoteFile ajc$this, String localFile, boolean deleteLocalFile,
      LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
      throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(overwriteBody(ajc$this, localFile, deleteLocalFile));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * A shared file is replaced through the container with the content, the current name and nulls
   * for the other arguments, then unshared; otherwise overwriteHelper runs the byte overwrite.
   */
  private static final boolean overwriteBody(RemoteFile ajc$this, byte[] content) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      if (ajc$this.m_shared) {
        ajc$this.m_container.replace(ajc$this.m_index, content, null, null, ajc$this.getName(), null);
        ajc$this.m_shared = false;
        return true;
      } else {
        return ajc$this.overwriteHelper(content);
      }
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object overwriteAdvice(RemoteFile ajc$this, byte[] content, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(overwriteBody(ajc$this, content));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Rejects encrypted files first, then checks the write right; a pending transaction makes it
   * return false without any change.
   */
  private static final boolean appendBody(RemoteFile ajc$this, String localFile) throws SDKException {
    boolean retChk = true;
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // if encryption on throw error
      ajc$this.abortIfEncryptionOn();

      // check for write right
      ajc$this.m_securityFiles.checkRight(6);

      // Only proceed if no transaction is pending.
      if (ajc$this.m_fileTx == null) {
        // Shared: the container appends at this index and the flag is cleared, with no size,
        // listener or info object update here.
        if (ajc$this.m_shared) {
          ajc$this.m_container.append(ajc$this.m_index, localFile, false);
          ajc$this.m_shared = false;
        } else {
          // if m_fileObject is readable, we first have to checkout
          ajc$this.getFileObject(true);

          // The repository may move appended files, so the name has to be refreshed.
          if (ajc$this.m_fileRepository.isAppendedFileMoved()) {
            // When the repository moves appended files, hot backup gives the file a fresh GUID
            // name, so getURL below already names the new location.
            if (ajc$this.m_fileRepository.isHotBackupFRSSupported()) {
              ajc$this.setActualName(FilenameGUIDHelper.updateDestFileWithNewGUID(ajc$this.getActualName()));
            } else {
              // need to reset actual name to get updated name for container dest sub directory
              ajc$this.setActualName(ajc$this.getActualName());
            }
          }

          // The current URL, taken after any rename above, is passed as the append target.
          ajc$this.m_fileTx = ajc$this.m_fileObject.append(localFile, ajc$this.getURL());

          if (ajc$this.m_bUploadContentDuringOverwrite && ajc$this.m_fileTx instanceof IPutFileTx) {
            ((IPutFileTx) ajc$this.m_fileTx).uploadContent();
          }

          File f = new File(localFile);
          // The size grows by the local file's length: 1000 stored plus a 250-byte file gives
          // 1250, and a missing file adds 0.
          ajc$this.m_fileSize += f.length();
          // Listener updates follow the size change, so the container sees the grown size and any
          // new name before commit.
          ajc$this.doFileContainerUpdates();

          // m_obj may be null
          if (ajc$this.m_obj != null)
            ajc$this.m_obj.afterFileUpdate(ajc$this.m_index);
        }
      } else {
        retChk = false;
      }

      return retChk;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object appendAdvice(RemoteFile ajc$this, String localFile, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(appendBody(ajc$this, localFile));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Same checks and flow as the local-file append, with the bytes appended directly.
   */
  private static final boolean appendBody(RemoteFile ajc$this, byte[] content) throws SDKException {
    boolean retChk = true;
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // if encryption on throw error
      ajc$this.abortIfEncryptionOn();

      // check for write right
      ajc$this.m_securityFiles.checkRight(6);

      // Only proceed if no transaction is pending.
      if (ajc$this.m_fileTx == null) {
        if (ajc$this.m_shared) {
          ajc$this.m_container.append(ajc$this.m_index, content);
          ajc$this.m_shared = false;
        } else {
          // if m_fileObject is readable, we first have to checkout
          ajc$this.getFileObject(true);

          // The repository may move appended files, so the name has to be refreshed.
          if (ajc$this.m_fileRepository.isAppendedFileMoved()) {
            if (ajc$this.m_fileRepository.isHotBackupFRSSupported()) {
              ajc$this.setActualName(FilenameGUIDHelper.updateDestFileWithNewGUID(ajc$this.getActualName()));
            } else {
              // need to reset actual name to get updated name for container dest sub directory
              ajc$this.setActualName(ajc$this.getActualName());
            }
          }

          // The current URL, taken after any rename, is passed as the append target.
          ajc$this.m_fileTx = ajc$this.m_fileObject.append(content, ajc$this.getURL());

          if (ajc$this.m_bUploadContentDuringOverwrite && ajc$this.m_fileTx instanceof IPutFileTx) {
            ((IPutFileTx) ajc$this.m_fileTx).uploadContent();
          }

          // Example: appending 10 bytes to a stored size of 1250 gives 1260.
          ajc$this.m_fileSize += content.length;
          ajc$this.doFileContainerUpdates();

          // m_obj may be null
          if (ajc$this.m_obj != null)
            ajc$this.m_obj.afterFileUpdate(ajc$this.m_index);
        }
      } else {
        retChk = false;
      }
      return retChk;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object appendAdvice(RemoteFile ajc$this, byte[] content, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(appendBody(ajc$this, content));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Remote file path from the repository object, which is opened read-only if none is held.
   */
  private static final String getFilePathBody(RemoteFile ajc$this) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      ajc$this.getFileObject(false);
      return ajc$this.m_fileObject.getRemoteFilePath();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getFilePathAdvice(RemoteFile ajc$this, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getFilePathBody(ajc$this);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  private static final long getSizeBody(RemoteFile ajc$this) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // Zero doubles as unknown: a fetched non-zero size is cached, but an empty file is asked for
      // again on every call.
      if (ajc$this.m_fileSize == 0) {
        ajc$this.getFileObject(false);
        ajc$this.m_fileSize = ajc$this.m_fileObject.getSize();
      }
      return ajc$this.m_fileSize;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getSizeAdvice(RemoteFile ajc$this, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.longObject(getSizeBody(ajc$this));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Root path from the repository object, opened read-only if none is held.
   */
  private static final String getRootPathBody(RemoteFile ajc$this) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      ajc$this.getFileObject(false);
      return ajc$this.m_fileObject.getRootPath();
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getRootPathAdvice(RemoteFile ajc$this, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getRootPathBody(ajc$this);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Commits the pending transaction, then deletes a marked local file, clears the transaction and
   * the local path, and removes the old hot-backup URL unless the repository handles removal
   * itself. With no transaction and no local file, it does nothing.
   */
  private static final void commitBody(RemoteFile ajc$this) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // a local file without a pending transaction is uploaded now
      if (ajc$this.m_fileTx == null && ajc$this.m_localFile != null) {
        // Deferred overwrite: the local file recorded by overwriteHelper is put now, with the
        // current key, under the destination folder and the current name.
        String destSubDir = ((IInternalFiles) ajc$this.m_container).getDestFolder();
        ajc$this.m_fileTx = ajc$this.m_fileRepository.put(ajc$this.m_localFile, destSubDir + ajc$this.getActualName(), ajc$this.m_key);
      }

      if (ajc$this.m_fileTx != null) {
        // If commit throws, none of the fields below is cleared, so the transaction stays pending
        // and abort can still discard it.
        ajc$this.m_fileTx.commit();
        if (ajc$this.m_localFileToDelete != null) {
          File fileToDelete = new File(ajc$this.m_localFileToDelete);
          // delete returns false when the file is missing or cannot be removed; only a successful
          // delete unregisters it from FileCleaner.
          if (fileToDelete.delete()) {
            // unregister it to reduce the size of the list in the FileCleaner
            FileCleaner.unregisterCleanupTarget(fileToDelete.getAbsolutePath());
          }
        }
        // Cleared only after a successful commit, so new operations can start a fresh transaction.
        ajc$this.m_fileTx = null;
        ajc$this.m_localFile = null;

        // Removal of the old URL comes after the new content's commit, and its own transaction is
        // committed immediately.
        if ((ajc$this.m_urlToRemove != null) && (ajc$this.m_urlToRemove.length() > 0)) {
          if (!ajc$this.m_fileRepository.isRemoveHandledByCMS()) {
            ajc$this.m_fileRepository.remove(ajc$this.m_urlToRemove).commit();
          }
          // Cleared in both cases, so the old URL is handled at most once.
          ajc$this.m_urlToRemove = null;
        }
      }
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object commitAdvice(RemoteFile ajc$this, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      commitBody(ajc$this);
      return null;
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Destroys any pending transaction, ignoring its failures, and always clears the pending local
   * file, deletion mark and old URL.
   */
  private static final void abortBody(RemoteFile ajc$this) {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      if (ajc$this.m_fileTx != null) {
        try {
          ajc$this.m_fileTx.destroy();
        } catch (SDKException exc) {
          // failures while discarding the transaction are ignored
        } finally {
          // Cleared in finally so even a throwing destroy leaves no pending transaction behind.
          ajc$this.m_fileTx = null;
        }
      }

      // Abort cancels a pending local file deletion, the pending local file and the old URL removal.
      ajc$this.m_localFileToDelete = null;
      ajc$this.m_localFile = null;
      ajc$this.m_urlToRemove = null;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object abortAdvice(RemoteFile ajc$this, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      abortBody(ajc$this);
      return null;
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Checks the download right, then wraps the read-only repository object; m_key is not passed to
   * this wrapper.
   */
  private static final IStreamingFile getStreamingFileBody(RemoteFile ajc$this) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // check for download right
      ajc$this.m_securityFiles.checkDownloadRight();

      // open the underlying file object for reading.
      ajc$this.getFileObject(false);
      return new StreamingFile(ajc$this.m_fileObject);
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getStreamingFileAdvice(RemoteFile ajc$this, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getStreamingFileBody(ajc$this);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Chunk size examples: -1 throws OutOfRange(-1, 0, 65535), 4096 stays 4096, 100000 becomes
   * 65535, and 0 passes through as 0.
   */
  private static final IStreamingDownloadFile getStreamingDownloadFileBody(RemoteFile ajc$this, int chunkSize) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // check for download right
      ajc$this.m_securityFiles.checkDownloadRight();

      // check the requested chunksize
      if (chunkSize < 0) {
        throw new SDKException.OutOfRange(chunkSize, 0, MAXIMUM_CHUNK_SIZE);
      }
      //clamp to the max_chunk_size
      final int sizeOfChunk = chunkSize > MAXIMUM_CHUNK_SIZE ? MAXIMUM_CHUNK_SIZE : chunkSize;

      // open the underlying file object for reading.
      ajc$this.getFileObject(false);
      // The key is passed along, so the streaming download is given the same key as the other
      // downloads.
      return new StreamingDownloadFile(ajc$this.m_fileObject, sizeOfChunk, ajc$this.m_key);
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getStreamingDownloadFileAdvice(RemoteFile ajc$this, int chunkSize, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getStreamingDownloadFileBody(ajc$this, chunkSize);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  private static final IStreamingUploadFile getStreamingUploadFileBody(RemoteFile ajc$this) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // Size 0 is accepted by the sized variant, which rejects only negative sizes.
      return ajc$this.getStreamingUploadFile(0L);
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getStreamingUploadFileAdvice(RemoteFile ajc$this, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getStreamingUploadFileBody(ajc$this);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Checks run in order: negative size, encryption, write right. A new transaction resets
   * m_fileSize to 0 so putContent counts streamed bytes from scratch; a pending transaction must
   * already be a streaming one, and this same object is returned to continue it.
   */
  private static final IStreamingUploadFile getStreamingUploadFileSizeBody(RemoteFile ajc$this, long size) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // throw error if requested less than 0 bytes
      if (size < 0) {
        throw new SDKException.InvalidArg();
      }

      // check for encryption.
      ajc$this.abortIfEncryptionOn();

      // check for write right
      ajc$this.m_securityFiles.checkRight(6);

      // Start a new streaming transaction unless one is pending.
      if (ajc$this.m_fileTx == null) {
        // for HB we need to update the filename.
        if (ajc$this.m_fileRepository.isHotBackupFRSSupported()) {
          // initialize the request with the destination and size.
          String destSubDir = ((IInternalFiles) ajc$this.m_container).getDestFolder();

          ajc$this.setActualName(FilenameGUIDHelper.updateDestFileWithNewGUID(ajc$this.getActualName()));

          // Hot backup streams to a fresh GUID name under the destination folder, with the
          // declared size.
          ajc$this.m_fileTx = ajc$this.m_fileRepository.put(size, destSubDir + ajc$this.getActualName());
        } else {
          // just use the existing name
          ajc$this.setActualName(ajc$this.getActualName());

          ajc$this.getFileObject(true);
          // Without hot backup, the checked-out object opens a streaming overwrite of the declared
          // size.
          ajc$this.m_fileTx = ajc$this.m_fileObject.overwrite(size);
        }

        ajc$this.m_fileSize = 0;

      } else {
        // A pending download or file upload cannot be continued as a stream, so the call throws
        // instead of returning false.
        if (!(ajc$this.m_fileTx instanceof IPutStreamTx)) {
          throw new SDKException.InvalidOperation();
        }
      }

      // this object is the streaming upload file
      return ajc$this;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getStreamingUploadFileAdvice(RemoteFile ajc$this, long size, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getStreamingUploadFileSizeBody(ajc$this, size);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  private static final InputStream getInputStreamBody(RemoteFile ajc$this) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // get a streaming download file, and initialize it
      IStreamingDownloadFile sut = ajc$this.getStreamingDownloadFile(0);
      // openFile must run before the stream reads from the download; the chunk size of 0 passed
      // validation unchanged.
      sut.openFile();

      return new FRSInputStream(sut);
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object getInputStreamAdvice(RemoteFile ajc$this, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return getInputStreamBody(ajc$this);
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Whole-array upload through the ranged variant, starting at offset 0.
   */
  private static final boolean putContentBody(RemoteFile ajc$this, byte[] stream) throws SDKException {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      return ajc$this.putContent(stream, 0, stream.length);
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object putContentAdvice(RemoteFile ajc$this, byte[] stream, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(putContentBody(ajc$this, stream));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Returns true for a null array without doing anything, true after feeding a pending streaming
   * transaction, and false with nothing done when no streaming transaction is pending.
   */
  private static final boolean putContentBody(RemoteFile ajc$this, byte[] stream, int offset, int length) throws SDKException {
    boolean retChk = false;
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      if (stream == null) {
        retChk = true;
      } else if ((ajc$this.m_fileTx instanceof IPutStreamTx)) {
        // if encryption on throw error
        ajc$this.abortIfEncryptionOn();

        ((IPutStreamTx) ajc$this.m_fileTx).putContent(stream, offset, length);

        // The size grows by length, not by the array size: putContent(buf, 100, 50) adds 50.
        ajc$this.m_fileSize += length;
        // The container and the info object are updated after every chunk, so each call makes
        // three listener calls.
        ajc$this.doFileContainerUpdates();

        // m_obj may be null
        if (ajc$this.m_obj != null)
          ajc$this.m_obj.afterFileUpdate(ajc$this.m_index);

        retChk = true;
      }
      return retChk;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object putContentAdvice(RemoteFile ajc$this, byte[] stream, int offset, int length,
      LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
      throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.booleanObject(putContentBody(ajc$this, stream, offset, length));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Unlike the array variant, a missing streaming transaction throws InvalidOperation instead of
   * returning false; a null stream returns 0.
   */
  private static final long putContentBody(RemoteFile ajc$this, InputStream src) throws SDKException {
    long retChk = 0;
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      if (src == null) {
        retChk = 0;
      } else if ((ajc$this.m_fileTx instanceof IPutStreamTx)) {
        // if encryption on throw error
        ajc$this.abortIfEncryptionOn();

        // The transaction reports how many bytes it copied, and that count both grows the stored
        // size and becomes the return value.
        long bytesCopied = ((IPutStreamTx) ajc$this.m_fileTx).putContent(src);
        ajc$this.m_fileSize += bytesCopied;
        ajc$this.doFileContainerUpdates();

        // m_obj may be null
        if (ajc$this.m_obj != null)
          ajc$this.m_obj.afterFileUpdate(ajc$this.m_index);

        retChk = bytesCopied;
      } else {
        throw new SDKException.InvalidOperation();
      }

      return retChk;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  private static final Object putContentAdvice(RemoteFile ajc$this, InputStream src, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      return Conversions.longObject(putContentBody(ajc$this, src));
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Only stores the flag; getFileObject applies it on the next repository access.
   */
  private static final void setFallbackBody(RemoteFile ajc$this, boolean fallback) {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      ajc$this.m_fallback = fallback;
    } finally {
      LoggingContextAspect.ajc$cflowCounter$0.dec();
    }
  }

  /**
   * Same scope naming and push/pop pairing as the other advice methods; returns null because
   * setFallback has no result.
   */
  private static final Object setFallbackAdvice(RemoteFile ajc$this, boolean fallback, LoggingContextAspect ajc$aspectInstance,
      AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
    try {
      setFallbackBody(ajc$this, fallback);
      return null;
    } finally {
      TraceHelper.pop(scoper, setBySDK);
    }
  }

  /**
   * Proxy overwrite transaction. This class defers the overwrite call on the repository object until the transaction is committed or destroyed.
   */
  private class OverwriteProxyTx implements IFileTx, Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * Destination URL captured when the proxy is created; commit and getDestination return it.
     */
    private final String m_destPath;

    /**
     * Local file wrapped in a BoundFile at creation; getTarget uploads from its path rather than
     * from the original string.
     */
    private final BoundFile m_localFile;

    private final FileCipherKey m_key;

    /**
     * Real repository transaction, created lazily by getTarget; it is transient, so a deserialized
     * proxy creates it again.
     */
    private transient IFileTx m_target;

    /**
     * Set by destroy so that later destroy or commit calls do nothing; commit itself does not set
     * it.
     */
    private boolean m_done;

    /**
     * Checks out the enclosing file's repository object only to learn its URL; the overwrite
     * transaction itself is not started yet.
     */
    public OverwriteProxyTx(String localFile, FileCipherKey key) throws SDKException {
      m_localFile = new BoundFile(localFile);
      m_key = key;

      // Get the destination URL - we will need it for later calls
      getFileObject(true);
      m_destPath = m_fileObject.getURL();
    }

    @Override
    public Object commit() throws SDKException {
      if (!m_done) {
        // The first commit creates the real overwrite through getTarget and commits it in the same
        // call.
        getTarget().commit();
      }

      // The destination is returned even after destroy, when nothing was committed.
      return m_destPath;
    }

    @Override
    public void destroy() throws SDKException {
      if (!m_done) {
        // Destroying a proxy that was never committed first creates the real overwrite, only to
        // destroy it.
        getTarget().destroy();
        m_done = true;
      }
    }

    @Override
    public Object getDestination() {
      return m_destPath;
    }

    @Override
    public Object getSource() {
      return m_localFile;
    }

    private IFileTx getTarget() throws SDKException {
      if (m_target == null) {
        // make sure the file object is checked out
        getFileObject(true);

        // use the original bounded file rather than the localFile String parameter
        m_target = m_fileObject.overwrite(m_localFile.getFile().getPath(), m_key);
      }

      // Created once per proxy instance, from the enclosing object's checked-out file object and
      // this proxy's key.
      return m_target;
    }
  }
}

package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepository;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject;
import com.dranetor.sdk.occa.filerepository.internal.IFileTx;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.URI;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

class Files extends AbstractList implements IFiles, ISecurityFiles, IFileUpdateListener, IInternalFiles, Externalizable {
    private static final ILogger LOG;
    private IFileRepository m_frs;
    ISecuritySession m_session;
    private String m_destFolder;
    private String m_pathURL;
    private PropertyArrayHelper<String> m_bag;
    private PropertyBag m_propBag;
    private List<IFile> m_elements;
    private List<String> m_removedFileURLs;
    private boolean m_enforceDownloadRight;
    private int m_downloadRightID;
    private List<FileOpRecord> m_fileOps;
    private boolean m_bUploadContent;
    private boolean m_enableAfterFileUpdatedEvent = false;
    private int m_infoObjID;
    private InfoObject m_infoObj;
    private boolean m_sharedDocs = false;
    private Locale m_locale = null;

    public IFile replaceHelper(int index, byte[] stream, String prefix, String ext, String destFilename, String subDir, boolean makeUniqueName) throws SDKException {
        if (stream == null) {
            throw new SDKException.InvalidArg("null");
        } else {
            if (makeUniqueName) {
                this.checkRight(6);
            } else {
                this.checkRightAndFileName(destFilename);
            }

            IFile ret = this.get(index);
            ret.abort();
            if (this.m_sharedDocs) {
                // Shared content belongs to other objects too, so this object first takes its own
                // copy of the file list and folder and drops its shared references before writing
                // anything.
                this.getOwnFiles();
                this.removeSharedRefCount();
            }

            String guid = null;
            // A GUID is added to the file name only when the repository supports hot backup.
            if (this.getFRS().isHotBackupFRSSupported()) {
                guid = FilenameGUIDHelper.generateGUID();
            }

            String destPath = this.getDestPath((String)null, prefix, ext, destFilename, subDir, makeUniqueName, guid);
            String sourceFilePath = null;
            // After taking its own copy the old entry must not be overwritten in place, so the
            // remote-overwrite shortcut is skipped and the flag is cleared for later calls.
            if (this.m_sharedDocs) {
                this.m_sharedDocs = false;
            } else if (ret instanceof IRemoteFile) {
                IRemoteFile oldRemoteFile = (IRemoteFile)ret;
                // When the new path names the same remote file, it is overwritten in place and the
                // existing entry is returned unchanged.
                if (this.handleOverwriteRemote(oldRemoteFile, stream, destPath, (String)null, false)) {
                    return oldRemoteFile;
                }

                // The old URL goes to the new local entry as its source path.
                sourceFilePath = oldRemoteFile.getURL();
            }

            LocalStream file = new LocalStream(this.getFRS(), stream, destPath, prefix, ext, subDir, makeUniqueName, sourceFilePath, this.m_bUploadContent);
            // Size, relative path and element are all replaced at the same index, so the three
            // lists stay aligned.
            this.updateSize(index, (long)stream.length);
            this.m_bag.set(index, file.getDestRelativePath());
            this.m_elements.set(index, file);
            if (this.m_infoObj != null) {
                this.m_infoObj.afterFileUpdate(index);
            }

            return ret;
        }
    }

    public IFile replaceHelper(int index, long size, String prefix, String ext, String destFilename, String subDir, boolean makeUniqueName) throws SDKException {
        IFile ret = null;
        if (size < 0L) {
            throw new SDKException.InvalidArg(size);
        } else {
            if (makeUniqueName) {
                this.checkRight(6);
            } else {
                this.checkRightAndFileName(destFilename);
            }

            ret = this.get(index);
            ret.abort();
            if (this.m_sharedDocs) {
                this.sharedFilesHelper();
            }

            String destPath = null;
            String guid = null;
            if (this.getFRS().isHotBackupFRSSupported()) {
                guid = FilenameGUIDHelper.generateGUID();
            }

            destPath = this.getDestPath((String)null, prefix, ext, destFilename, subDir, makeUniqueName, guid);
            String sourceFilePath = null;
            if (ret instanceof IRemoteFile) {
                IRemoteFile oldRemoteFile = (IRemoteFile)ret;
                // Same path means the remote entry is swapped for its own streaming-upload wrapper
                // instead of a new file at a new path.
                if (this.comparePath(oldRemoteFile, destPath)) {
                    this.m_elements.set(index, oldRemoteFile.getStreamingUploadFile());
                    return oldRemoteFile;
                }

                sourceFilePath = oldRemoteFile.getURL();
            }

            // The new file gets this list and its index so it can report the final size back once
            // streaming ends; no size is set here.
            LocalStreamingUploadFile file = new LocalStreamingUploadFile(this.getFRS(), size, destPath, prefix, ext, subDir, this, index, makeUniqueName, sourceFilePath, this.m_infoObj);
            this.m_bag.set(index, file.getDestRelativePath());
            this.m_elements.set(index, file);
            return ret;
        }
    }

    private IFile appendHelper(int index, String appendFilePath, File appendFile, boolean deleteLocalFile) throws SDKException {
        // Exactly one of the path or the File must be given; both or neither is rejected.
        if (appendFilePath == null && appendFile == null) {
            throw new SDKException.InvalidArg("null");
        } else if (appendFilePath != null && appendFile != null) {
            throw new SDKException.InvalidArg();
        } else if (this.getCipherKey(index) != null) {
            throw new SDKException.InvalidOperationOnEncryptedFile();
        } else {
            this.checkRight(6);
            IRemoteFile ret = null;
            ret = (IRemoteFile)this.get(index);
            ret.abort();
            // Whichever of path and File is missing is derived from the other, so both are set
            // from here on.
            appendFilePath = appendFilePath == null ? appendFile.getAbsolutePath() : appendFilePath;
            appendFile = appendFile == null ? new File(appendFilePath) : appendFile;
            if (!appendFile.canRead()) {
                throw new SDKException.FileNotFound(appendFilePath);
            } else {
                if (this.m_sharedDocs) {
                    // The shared URL must be read before sharedFilesHelper, which replaces
                    // m_pathURL with this object's own URL.
                    String existingFileURL = this.m_pathURL;
                    this.sharedFilesHelper();
                    this.processSharedAppend(index, existingFileURL, appendFile, (byte[])null, deleteLocalFile);
                } else {
                    String destPath = ret.getFilePath();
                    // The append is recorded as a pending file operation as well as sent to the
                    // remote file.
                    FileOpRecord rec = new FileOpRecord(FileOpType.APPEND, index, appendFilePath, appendFile.toURI().toString(), null, null, null, null, deleteLocalFile, false, destPath, null);
                    this.m_fileOps.add(rec);
                    this.handleAppendRemote(ret, appendFilePath, destPath);
                }

                if (this.m_infoObj != null) {
                    this.m_infoObj.afterFileUpdate(index);
                }

                return ret;
            }
        }
    }

    /**
     * Replays a recorded append from its stored file URI.
     */
    private IFile appendHelper(FileOpRecord rec) throws SDKException {
        return this.appendHelper(rec.index, (String)null, new File(URI.create(rec.fileURI)), rec.deleteLocalFile);
    }

    private IFile appendHelper(int index, byte[] stream) throws SDKException {
        if (stream == null) {
            throw new SDKException.InvalidArg("null");
        } else {
            IRemoteFile ret = null;
            ret = (IRemoteFile)this.get(index);
            ret.abort();
            if (!this.m_sharedDocs) {
                String destPath = ret.getFilePath();
                this.handleAppendRemote(ret, stream, destPath);
            } else {
                String existingFilePath = this.m_pathURL;
                this.sharedFilesHelper();
                this.processSharedAppend(index, existingFilePath, (File)null, stream, false);
            }

            if (this.m_infoObj != null) {
                this.m_infoObj.afterFileUpdate(index);
            }

            return ret;
        }
    }

    private void processSharedAppend(int index, String sourceDir, File appendFile, byte[] appendData, boolean deleteLocalFile) throws SDKException {
        String fileName = (String)this.m_bag.get(index);
        String filePath = sourceDir + fileName;
        // Sizes live in the property bag at SI_VALUE0 + (index + 1), so entry 0 reads SI_VALUE0 +
        // 1; the stored size is grown by the appended length before the content itself is rebuilt.
        Integer propName = new Integer(PropertyIDs.SI_VALUE0.intValue() + (index + 1));
        long fileSize = this.m_propBag.getLong(propName);
        if (appendFile != null) {
            fileSize += appendFile.length();
        } else {
            fileSize += (long)appendData.length;
        }

        this.m_propBag.setProperty(propName, fileSize);
        // The shared content is downloaded to a temp file, the new bytes are appended to that
        // copy, and the result is queued as a local file at this object's own folder in place of
        // the shared entry.
        IFileRepositoryObject fileObject = this.getFRS().get(filePath);
        Random random = new Random();
        String tempFileName = String.valueOf(random.nextInt());
        File tempFile = null;

        try {
            tempFile = File.createTempFile(tempFileName, (String)null);
            IFileTx tx = fileObject.download(tempFile.getPath());
            tx.commit();
            // The stream opens in append mode so the downloaded content stays in front of the new
            // bytes.
            FileOutputStream fos = new FileOutputStream(tempFile.getPath(), true);
            FileInputStream fis = null;
            if (appendFile != null) {
                fis = new FileInputStream(appendFile);
                byte[] data = new byte[512];
                int bytesRead;

                while((bytesRead = fis.read(data)) != -1) {
                    fos.write(data, 0, bytesRead);
                }

                fis.close();
            } else {
                fos.write(appendData);
            }

            fos.close();
        } catch (IOException e) {
            throw new SDKException.FileWriterError(e);
        }

        // The record's index is the current element count, while the LocalFile replaces the entry
        // at the given index; the destination is this object's folder plus the same relative file
        // name.
        FileOpRecord rec = new FileOpRecord(FileOpType.ADD, this.m_elements.size(), tempFile.getAbsolutePath(), tempFile.toURI().toString(), null, null, fileName, null, deleteLocalFile, false, this.m_destFolder + fileName, null);
        LocalFile file = new LocalFile(this.getFRS(), tempFile, rec, this.m_bUploadContent, this.m_infoObj, index, null);
        this.m_elements.set(index, file);
        // The temp file is kept until the JVM exits because the queued LocalFile still reads from
        // it.
        tempFile.deleteOnExit();
    }

    /**
     * Same as the full form without a GUID.
     */
    private String getDestPath(String localFilePath, String prefix, String ext, String destFileName, String destSubDir, boolean makeUniqueName) {
        return this.getDestPath(localFilePath, prefix, ext, destFileName, destSubDir, makeUniqueName, (String)null);
    }

    /**
     * Builds m_destFolder + subDir + "/" + prefix + name[.ext]; e.g. folder "/a/", subDir "b",
     * prefix "p", name "r", ext "txt" gives "/a/b/pr.txt". With no destination name, the local
     * file's name is used unless a unique name is wanted, and then only the folder path is
     * returned.
     */
    private String getDestPath(String localFilePath, String prefix, String ext, String destFileName, String destSubDir, boolean makeUniqueName, String guid) {
        StringBuffer destPath = new StringBuffer(this.m_destFolder);
        if (destSubDir != null) {
            destPath.append(destSubDir);
            // The separator is added only when the subdirectory does not already end with one.
            if (destPath.charAt(destPath.length() - 1) != '/') {
                destPath.append("/");
            }
        }

        if (destFileName != null) {
            if (prefix != null) {
                destPath.append(prefix);
            }

            String fullDestFileName = destFileName;
            if (ext != null) {
                fullDestFileName = fullDestFileName + "." + ext;
            }

            destPath.append(guid != null ? FilenameGUIDHelper.appendGUID(fullDestFileName, guid) : fullDestFileName);
        } else if (localFilePath != null && !makeUniqueName) {
            String fileName = (new File(localFilePath)).getName();
            destPath.append(guid != null ? FilenameGUIDHelper.appendGUID(fileName, guid) : fileName);
        }

        return destPath.toString();
    }

    /**
     * Size slots are 1-based, so element index 0 maps to slot 1.
     */
    private void updateSize(int index, long newSize) {
        this.setFileSize(index + 1, newSize);
    }

    /**
     * Returns true only when the remote file is the same path and the overwrite by path or bytes
     * succeeds; otherwise the caller builds a new local file.
     */
    private boolean handleOverwriteRemote(IRemoteFile remoteFile, Object source, String destPath, String key, boolean deleteLocalFile) throws SDKException {
        if (this.comparePath(remoteFile, destPath)) {
            remoteFile.abort();
            if (remoteFile instanceof IRemoteEncryptedFile) {
                ((IRemoteEncryptedFile)remoteFile).setKey(key);
            }

            boolean encrypt = key != null;
            if (source instanceof String) {
                return remoteFile.overwrite((String)source, deleteLocalFile);
            }

            if (source instanceof byte[]) {
                return remoteFile.overwrite((byte[])source);
            }
        }

        return false;
    }

    private boolean comparePath(IRemoteFile remoteFile, String destPath) throws SDKException {
        String remoteFileURL = remoteFile.getURL();
        // GUIDs are stripped from both sides so a renamed copy of the same file still matches.
        destPath = FilenameGUIDHelper.removeGUID(destPath);
        remoteFileURL = FilenameGUIDHelper.removeGUID(remoteFileURL);
        // A destination containing ':' is a full URL; otherwise compare against the URL's file path.
        if (destPath.indexOf(58) != -1) {
            // Comparison ignores case.
            return remoteFileURL.equalsIgnoreCase(destPath);
        } else {
            FrsURL url;
            try {
                url = new FrsURL(remoteFileURL);
            } catch (SILibException e) {
                throw new SDKException.URIFormat(remoteFileURL, e);
            }

            return url.getFilePath().equalsIgnoreCase(destPath);
        }
    }

    /**
     * Any source other than a path string or byte array counts as success with nothing appended.
     */
    private boolean handleAppendRemote(IRemoteFile remoteFile, Object source, String destPath) throws SDKException {
        remoteFile.abort();
        if (source instanceof String) {
            return remoteFile.append((String)source);
        } else {
            return source instanceof byte[] ? remoteFile.append((byte[])source) : true;
        }
    }

    /**
     * The repository is resolved once from m_pathURL's host and then cached.
     */
    private IFileRepository getFRS() throws SDKException {
        if (this.m_frs == null) {
            this.m_frs = this.getFRSviaFrsURI(this.m_pathURL);
        }

        return this.m_frs;
    }

    private IFileRepository getFRSviaFrsURI(String uri) throws SDKException {
        try {
            FrsURL frsUrl = new FrsURL(uri);
            return this.getFRSviaName(frsUrl.getHost());
        } catch (SILibException e) {
            throw new SDKException.Unexpected(e);
        }
    }

    private IFileRepository getFRSviaName(String name) throws SDKException {
        // The host name gets a trailing "." before the FileStoreV2 factory looks it up.
        String frsServerName = name + ".";
        return (IFileRepository)OCCAMgrFactory.getOCCAMgr().getOCCAFactory("FileStoreV2").makeOCCA(frsServerName, this.m_session);
    }

    private void checkRightAndFileName(String destFilename) throws SDKException {
        this.checkRight(6);
        if (destFilename == null) {
            throw new SDKException.InvalidArg(destFilename);
        }
    }

    /**
     * Field order here must match readExternal exactly; the repository, session, bag and path
     * fields are not written.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeBoolean(this.m_bUploadContent);
        out.writeInt(this.m_elements.size());
        Iterator<IFile> iter = this.m_elements.iterator();

        while(iter.hasNext()) {
            IFile file = iter.next();
            out.writeObject(file);
        }

        out.writeObject(this.m_removedFileURLs);
        out.writeBoolean(this.m_enforceDownloadRight);
        out.writeInt(this.m_downloadRightID);
        out.writeObject(this.m_fileOps);
        out.writeBoolean(this.m_enableAfterFileUpdatedEvent);
        out.writeObject(this.m_locale);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.m_bUploadContent = in.readBoolean();
        int size = in.readInt();
        this.m_elements = new ArrayList<>(size);

        for(int i = 0; i < size; i++) {
            this.m_elements.add((IFile)in.readObject());
        }

        this.m_removedFileURLs = (List)in.readObject();
        this.m_enforceDownloadRight = in.readBoolean();
        this.m_downloadRightID = in.readInt();
        this.m_fileOps = (List)in.readObject();
        this.m_enableAfterFileUpdatedEvent = in.readBoolean();
        this.m_locale = (Locale)in.readObject();
    }

    /**
     * Copies the file list to this object's own URL and points the path, destination folder and
     * SI_PATH at it.
     */
    private void getOwnFiles() throws SDKException {
        this.m_elements = ((Files)this.copy(this.m_infoObj.createFrsUrl())).m_elements;
        this.m_pathURL = this.m_infoObj.createFrsUrl();
        this.m_destFolder = "/" + this.m_infoObj.getDefaultDestFRSDirPath();
        this.m_propBag.setProperty(PropertyIDs.SI_PATH, this.m_pathURL);
    }

    private void removeSharedRefCount() throws SDKException {
        Property sharedDocProp = (Property)this.m_infoObj.getProperty(PropertyIDs.SI_SHARED_DOC);
        // If SI_SHARED_DOC is not loaded as a container, it is fetched from the info store by
        // SI_ID and attached; a missing object is only logged.
        if (sharedDocProp == null || !sharedDocProp.isContainer()) {
            IInternalInfoStore infoStore = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(this.m_session.getAPSName(), this.m_session);
            IInfoObjects col = infoStore.query("select SI_SHARED_DOC from CI_INFOOBJECTS where SI_ID = " + this.m_infoObjID);
            if (col.size() > 0) {
                IInfoObject obj = (IInfoObject)col.get(0);
                PropertyBag propBag = ((Property)obj.properties().getProperty(PropertyIDs.SI_SHARED_DOC)).getPropertyBag();
                this.m_infoObj.addProperty(PropertyIDs.SI_SHARED_DOC, propBag, 0);
            } else {
                LOG.error("removeSharedRefCount(): cannot find obj with SI_ID = " + this.m_infoObjID + " in CMS");
            }
        }

        ObjectRelatives sharedDocs = new ObjectRelatives();
        sharedDocs.initialize(PropertyIDs.SI_SHARED_DOC, this.m_infoObj.properties(), false, false);
        Iterator<Integer> iter = sharedDocs.iterator();

        while(iter.hasNext()) {
            Integer id = iter.next();
            sharedDocs.remove(id);
        }

    }

    /**
     * Order matters: own files are taken before the shared references are dropped, and the flag is
     * cleared last.
     */
    private void sharedFilesHelper() throws SDKException {
        this.getOwnFiles();
        this.removeSharedRefCount();
        this.m_sharedDocs = false;
    }

    /**
     * True while any recorded file operation has not been flushed.
     */
    boolean isPendingFileOps() {
        return this.m_fileOps.size() > 0;
    }

    @Override
    public boolean isAfterFileUpdatedEventEnabled() {
        return this.m_enableAfterFileUpdatedEvent;
    }

    @Override
    public void enableAfterFileUpdatedEvent(boolean enable) {
        this.m_enableAfterFileUpdatedEvent = enable;
    }

    @Override
    public Locale getLocale() {
        return this.m_locale;
    }

    @Override
    public String getDestFolder() {
        return this.m_destFolder;
    }
}

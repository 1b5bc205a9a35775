/*
 * Internal file-collection operations: per-id encryption checks, a switch for the
 * after-file-updated event, the destination folder, and adding or replacing a file under a
 * supplied GUID and cipher key.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.ILocalFile;

import java.io.File;

public interface IInternalFiles
{

    boolean isFileEncrypted(int id);
    String getEncryptedCipherKey(int id);
    boolean isAfterFileUpdatedEventEnabled();
    void enableAfterFileUpdatedEvent(boolean flag);
    String getDestFolder();

    /**
     * Same inputs as addFileWithGUID plus the id of the file to replace.
     */
    public IFile replaceWithGUID(int id, File fromFile, String fromPath, String destFolder, String guid, String cipherKey, String rawFileName, boolean isTempFile)
            throws SDKException;

    public ILocalFile addFileWithGUID(File fromFile, String fromPath, String destFolder, String guid, String cipherKey, String rawFileName, boolean isTempFile)
            throws SDKException;
}

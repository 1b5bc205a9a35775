package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import java.io.Externalizable;
import java.io.File;
import java.util.AbstractList;
import java.util.List;

/**
 * Default implementation of IFiles.  This Collection manages instances
 * of IFile, which stores information about a file that will be stored
 * in the BO CMS.
 *
 * To delete a file entry in the CMS, simply remove the provided IFile
 * via the List Interface, and commit this IFiles object.
 *
 *
 * To add a new file entry to the CMS simply add the provided IFile
 * via the List Interface, and commit this IFiles object. 
 */
class Files extends AbstractList implements IFiles, ISecurityFiles,
                                            IFileUpdateListener, 
                                            IInternalFiles,
                                            Externalizable
{
    /**
     * Underlying List implementation for this Collection.
     */
    private List<IFile> m_elements;

    /**
     * List of File URLs that will need to be removed during the commit phase.
     */
    private List<String> m_removedFileURLs;

    /**
     * List of FileOpRecords setup during the update process.
     */
    private List<FileOpRecord> m_fileOps;

    /**
     * Replaces a file at a given position within this List, keeping the local file.
     *
     * @param index the position to replace
     * @param filePath the path to the file that will be used as content
     *
     * @return a new IFile whose entry will replace this entry when committed.
     * @throws SDKException if an internal error occurs
     */
    public IFile replaceUnique(int index, String filePath) throws SDKException
    {
        // The false flag means the local file at filePath is kept after ingestion. Callers who
        // want it removed once its content is read need the three-argument overload.
        return this.replaceUnique(index, filePath, false);
    }

    /**
     * Replaces a file at a given position within this List, keeping the local file.
     *
     * @param index the position to replace
     * @param file the file that will be used as content
     *
     * @return a new IFile whose entry will replace this entry when committed.
     * @throws SDKException if an internal error occurs
     */
    public IFile replaceUnique(int index, File file) throws SDKException
    {
        // As with the path overload, false keeps the local File after the replacement commits.
        return this.replaceUnique(index, file, false);
    }

    /**
     * Replaces a file contained in the bytes of a stream object at a given position within this List.
     *
     * @param index the position to replace
     * @param stream a byte array representing file content
     * @param prefix the file name prefix
     * @param ext the extension of this file
     * @param subDir the desired sub directory
     *
     * @return a new IFile whose entry will replace this entry when committed.
     * @throws SDKException if an internal error occurs
     */
    public IFile replaceUnique(int index, byte[] stream, String prefix,
                               String ext, String subDir) throws SDKException
    {
        // Passing true routes this through replaceHelper's unique path, so the replacement gets
        // its own generated name built from prefix, ext and subDir. The null in the fifth position
        // leaves that helper argument unset, so the name comes only from the parts given here.
        return this.replaceHelper(index, stream, prefix, ext, null, subDir, true);
    }    

    /**
     * Replaces a file contained in the bytes of a stream object at a given position within this List.
     *
     * @param index the position to replace
     * @param stream a byte array representing file content
     *
     * @return a new IFile whose entry will replace this entry when committed.
     * @throws SDKException if an internal error occurs
     */
    public IFile replaceUnique(int index, byte[] stream) throws SDKException
    {
        // Null prefix, extension and sub directory defer every naming choice to replaceHelper, so
        // this overload gives no control over the stored file name.
        return this.replaceUnique(index, stream, null, null, null);
    }

    /**
     * Adds a file at the given position of this List.
     *
     * @param index the position to setup as an append operation
     * @param file the file that will be used as content
     * @param deleteLocalFile should the content file be deleted once ingested
     *
     * @return a new IFile whose entry will be added when committed.
     * @throws SDKException if an internal error occurs
     */
    public IFile append(int index, File file, boolean deleteLocalFile) throws SDKException
    {
        // Exactly one of path and File is set, with the other passed as null. appendHelper tells
        // the two callers apart by which argument is non-null, so passing both would blur that
        // distinction.
        return this.appendHelper(index, null, file, deleteLocalFile);
    }

    /**
     * Adds a file at the given position of this List.
     *
     * @param index the position to setup as an append operation
     * @param filepath the file (with path) to use as content
     * @param deleteLocalFile should the content file be deleted once ingested
     *
     * @return a new IFile whose entry will be added when committed.
     * @throws SDKException if an internal error occurs
     */
    public IFile append(int index, String filepath, boolean deleteLocalFile) throws SDKException
    {
        // The mirror of the File overload: the path is given and the File is null. deleteLocalFile
        // is passed through unchanged.
        return this.appendHelper(index, filepath, null, deleteLocalFile);
    }

    /**
     * Creates a new IFile object from the byte array and adds it at the given
     * position of this Collection when the Collection is committed.
     *
     * @param index the position to setup as an append operation
     * @param stream a byte array representing file content
     *
     * @return a new IFile whose entry will be added when committed.
     * @throws SDKException if an internal error occurs
     */
    public IFile append(int index, byte[] stream) throws SDKException
    {
        // Byte content goes to a separate appendHelper overload because there is no local file to
        // keep or delete. Nothing is added to the list until the collection is committed.
        return this.appendHelper(index, stream);
    }

}

package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.sdk.exception.SDKException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Access to a file repository server. Put, copy and remove return transactions whose effect
 * happens only on commit, and which must be destroyed when not committed.
 */
public interface IFileRepository
{
    /** Name of the FRS */
    public String getName();

    /**
     * Number of objects in the File Repository.
     * 
     * @return Count of objects in the File Repository
     */
    public int getCount() throws SDKException;
    
    
    /**
     * Total size of storage in the File Repository.
     * 
     * @return Size of storage in the File Repository.
     */
    public long getTotalSize() throws SDKException;

    /**
     * Lists the contents of a directory
     * 
     * @param frsDir ContentManagement specific directory path.
     * @return An array of entries at the top level of the specified directory.
     */
    public IFileEntry[] listing(String frsDir) throws SDKException;

    /** Does the specified path exist */
    public boolean exists(String frsDir) throws SDKException;

    /** Get a handle to an object in this repository */
    public IFileRepositoryObject checkout(String frsFile) throws SDKException;

    /** Get a handle to content in this repository */
    IFileRepositoryObject get(String frsFile) throws SDKException;

    /**
     * Creates a file from the local path in the file repository.
     * 
     * @param frsFile The path of the file in the repository.
     * @param localPath This must be a legal file name.
     * 
     * @exception com.dranetor.sdk.exception.SDKException If localPath is
     *                an illegal file.
     * 
     * <P>
     * <B>NOTE:</B> the file will be physically created in the FRS only when
     * {@link IFileTx#commit} is called.
     */
    public IFileTx put(String frsFile, String localPath) throws SDKException;

   
    /**
     * Creates a file from the local path in the file repository.
     * 
     * @param frsFile The path of the file in the repository.
     * @param localPath This must be a legal file name.
     * @param key The encryption key.
     * @exception com.dranetor.sdk.exception.SDKException If localPath is
     *                an illegal file.
     * 
     * <P>
     * <B>NOTE:</B> the file will be physically created in the FRS only when
     * {@link IFileTx#commit} is called.
     */
    public IFileTx put(String frsFile, String localPath, FileCipherKey key)
            throws SDKException;

    /**
     * Takes a the contents of a byte array and copies them into the file
     * repository.
     */
    public IPutStreamTx put(byte[] stream, String outputPath) throws SDKException;

    /**
     * Takes a the contents of a input stream and copies them into the file
     * repository.
     */
    public IPutStreamTx put(long size, InputStream in, String outputPath) throws SDKException;
    
    /**
     * Creates a put transaction of the given size in the file repository.
     */
    public IPutStreamTx put(long size, String outputPath) throws SDKException;

    /**
     * Creates a file with a unique name from the local path in the file
     * repository.
     * 
     * @param localPath This must be a legal file name.
     * @param dir The location under the repository to put the file.
     * @param prefix The prefix string to create the unique file name.
     * @param suffix The suffix string to create the unique file name.
     * 
     * @exception com.dranetor.sdk.exception.SDKException If localPath is
     *                an illegal file.
     * 
     * <P>
     * <B>NOTE:</B> the file will be physically created in the FRS only when
     * {@link IFileTx#commit} is called.
     */
    public IFileTx putUnique(String localPath, String dir, String prefix, String suffix)
            throws SDKException;

    
    /**
     * Creates a file with a unique name from the local path in the file
     * repository.
     * 
     * @param localPath This must be a legal file name.
     * @param dir The location under the repository to put the file.
     * @param prefix The prefix string to create the unique file name.
     * @param suffix The suffix string to create the unique file name.
     * @param key The encryption key.
     * @exception com.dranetor.sdk.exception.SDKException If localPath is
     *                an illegal file.
     * 
     * <P>
     * <B>NOTE:</B> the file will be physically created in the FRS only when
     * {@link IFileTx#commit} is called.
     */  
    public IFileTx putUnique(String localPath, String dir, String prefix, String suffix, FileCipherKey key)
            throws SDKException;
    
    /**
     * Creates a file with a unique name from a byte array in the file
     * repository.
     * 
     * @param stream The content of the file.
     * @param dir The location under the repository to put the file.
     * @param prefix The prefix string to create the unique file name.
     * @param suffix The suffix string to create the unique file name.
     * 
     * <P>
     * <B>NOTE:</B> the file will be physically created in the FRS only when
     * {@link IFileTx#commit} is called.
     */
    public IFileTx putUnique(byte[] stream, String dir, String prefix, String suffix) throws SDKException;
    
    /**
     * Takes a the contents of a input stream and copies them into a file with a unique 
     * name in the file repository.
     * @param size Size of the InputStream content.
     * @param in InputStream to copy into the File Repository.
     * @param dir The location under the repository to put the file.
     * @param prefix The prefix string to create the unique file name.
     * @param suffix The suffix string to create the unique file name.
     */
    public IPutStreamTx putUnique(long size, InputStream in, String dir, String prefix, String suffix) throws SDKException;
    
    /**
     * Creates a put transaction for a file with a unique name in the file
     * repository.
     * @param size Size of the content.
     * @param dir The location under the repository to put the file.
     * @param prefix The prefix string to create the unique file name.
     * @param suffix The suffix string to create the unique file name.
     */
    public IPutStreamTx putUnique(long size, String dir, String prefix, String suffix) throws SDKException;
    
    
    /** Remove an object from this repository */
    public IFileTx remove(String frsFile) throws SDKException;

    /**
     * Copy an object from this repository to some where else
     * 
     * @param srcFile The source location to copy
     * 
     * @param destination The destination for the path to copy the object to
     * 
     * @param overwrite indicates whether or not the destination should be
     *            overwritten if it already exists.
     */
    public IFileTx copy(String srcFile, String destination, boolean overwrite) throws SDKException;


    /**
     * Downloads content from this repository into a local directory.
     * 
     * Each file path in the list should be a pointer akin to "/test/myfile.txt"
     * 
     */
    public void download(Collection frsPaths, String localDir) throws SDKException;

    /**
     * Downloads content from this repository into a local directory.
     * 
     * Each file path in the ArrayLists should be in the form "/test/foo.txt"
     * 
     * This function is similar to the {@link #download(Collection, String)}
     * function except it allows encryption to be used.
     * 
     */
    public void download(ArrayList<String> frsPaths, ArrayList<FileCipherKey> keys, String localDir) throws SDKException;

    /**
     * Uploads a list of files from the local file system into the
     * file repository.
     * 
     * Each file path in the list should be a pointer akin to "/test/myfile.txt"
     * 
     */
    public void upload(Collection frsPaths, String localDir) throws SDKException;

    /**
     * Uploads content from the local file system into the file repository.
     * 
     * Each file path in the ArrayLists should be in the form "/test/foo.txt"
     * 
     * This function is similar to the {@link #upload(Collection, String)}
     * function except it allows encryption to be used.
     * 
     */
    public void upload(ArrayList<String> frsPaths, ArrayList<FileCipherKey> keys, String localDir) throws SDKException;    
    
    /** Generates an encryption key */
    public FileCipherKey generateKey() throws SDKException;


    /**
     * Whether the remove operation is handled by the CMS.
     * 
     * @return <code>boolean</code> <code>true</code> if the remove operation
     *         is handled by the CMS, <code>false</code> otherwise.
     */
    public boolean isRemoveHandledByCMS();

    /**
     * Whether the appended files are actually moved or not. If this is
     * <code>true</code> then the file is physically moved across locations
     * and if <code>false</code> then its just metadata/entry altered and the
     * file is constant on the disk.
     * 
     * @return <code>boolean</code> <code>true</code> if the file is
     *         physically moved across locations on an append.
     *         <code>false</code> if just metadata/entry is altered.
     */
    public boolean isAppendedFileMoved();

    /**
     * Whether hot backup and integrity check are supported on FRS or not.
     * 
     * @return <code>boolean</code> <code>true</code> if hot backup and
     *         integrity check are supported on FRS, <code>false</code>
     *         otherwise.
     */
    public boolean isHotBackupFRSSupported();
}

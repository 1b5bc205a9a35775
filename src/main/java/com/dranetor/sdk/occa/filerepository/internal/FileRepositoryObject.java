package com.dranetor.sdk.occa.filerepository.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implementation of ICE fileStore
 * 
 * 
 */
class FileRepositoryObject implements IFileRepositoryObject
{
    /** The log for this class. */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.filerepository.internal.FileRepositoryObject");
    
    /** File can be read. */
    public static final int CE_FR_READ = 0x1;
    /** File can be written-to. */
    public static final int CE_FR_WRITE = 0x2;

    /** undefined value. */
    private static final int UNDEF = -1;

    /** TRUE value. */
    private static final int TRUE = 1;
    /** FALSE value. */
    private static final int FALSE = 0;

    /** Full path of the root. */
    private String m_rootPath = null;

    /** Full-path to a local file. Applies only for "read" operations. */
    private String m_localFilePath = "";

    /** URI specifying this FileRepository object's content. */
    private String m_frsPath = "";

    /**
     * CORBA handle to the FileStoreEx. This may be any version of FileStoreEx.
     * This may also not be a FileStoreEx == null (but then must m_fileStoreEx2
     * != null).
     */
    private FileStoreExOperations m_fileStore = null;

    /*
     * CORBA handle to the FileStoreEx2 or FileStoreEx3. We store this as well as
     * a FileStoreEx because if we have a FileStoreEx2, we _have_ to call only
     * its _Ex2 methods. It is allowed, however, to return a FileStoreEx2 when
     * asked for a FileStoreEx. So before defaulting to calling it's FileStoreEx
     * methods, you must check for existence of this field.
     */
    private FileStoreEx2Operations m_fileStoreEx2OrNewer = null;

    /**
     * Whether the logon token is passed to the _Ex2 methods for
     * authentication.
     */
    private boolean m_authenticate;

    /** File access modes. Will be either one of the FileAccessMode states. */
    private int m_fileMode = CE_FR_READ;

    /**
     * Cached property returned from cache server. This is lazily initialized.
     */
    private int m_isDir;

    /**
     * Cached property returned from cache server. This is lazily initialized.
     */
    private long m_fileSize;

    /**
     * Session information passed on to the put transactions.
     */
    private String m_sessionUri;

    /**
     * The logon token is kept as given. It is set only when the Ex2 path is chosen and stays null
     * otherwise, yet remove and copy still pass it along.
     */
    private byte[] m_logonTokenBuffer = null;
    
    /**
     * Fallback flag passed to getEx3 when reading through a FileStoreEx3.
     */
    private boolean m_fallback = true;

    /**
     * Create FileRepositoryObject.
     * 
     * @param fileRepo a CORBA intf. that represent a FileStoreEx. It is used
     *            as a FileStoreEx2 only when a logon token is given and it
     *            implements that interface.
     * @param frsPath URI to the content, i.e. a file or a folder.
     * @param flags Signals the allowed operations.
     * @param sessionUri Session information for authentication.
     * @param blobInit the logon token used for authenticated calls; may be
     *            <code>null</code> or empty
     */
    FileRepositoryObject(FileStoreExOperations fileRepo, String frsPath, int flags,
                String sessionUri, byte[] blobInit)
    {
        // FileRepositoryObjects are based either on FileStoreExs or
        // FileStoreEx2s. As they both provide almost the same API but have
        // different IDL types, only one of the two members is set. If
        // m_authenticate is true we must use the FileStoreEx2 interface and
        // its methods, which take an extra parameter used for authentication.
        if ((blobInit != null) && (blobInit.length > 0)
            && (fileRepo instanceof FileStoreEx2Operations))
        {
            // Authenticated mode sets only the Ex2-or-newer handle, so m_fileStore stays null.
            // Every server call must branch on m_authenticate, or it would dereference null.
            this.m_fileStoreEx2OrNewer = (FileStoreEx2Operations) fileRepo;
            m_logonTokenBuffer = blobInit;
            this.m_authenticate = true;
        }
        else
        {
            // Without a non-empty token, even an Ex2 handle is used only through its base methods
            // and the token is dropped. A null fileRepo leaves both handles null.
            this.m_fileStore = fileRepo;
            this.m_authenticate = false;
        }

        // A bitmask of CE_FR_READ and CE_FR_WRITE. For example, 0x3 allows both and 0x2 allows
        // only writes.
        this.m_fileMode = flags;

        this.m_frsPath = frsPath;
        
        this.m_sessionUri = sessionUri;

        // Init local variables.
        this.m_isDir = FileRepositoryObject.UNDEF;
        // UNDEF (-1) marks a cached value as not yet fetched. A real size of -1 could not be
        // cached and would be refetched on every call.
        this.m_fileSize = FileRepositoryObject.UNDEF;
    }

    /**
     * Get URL associated with this FileRepository object.
     * 
     * @return URL associated with this FileRepository object.
     */
    public String getURL()
    {
        return m_frsPath;
    }

    /**
     * Located content on server is a directory.
     * 
     * @return <code>true</code> for directory or <code>false</code> for
     *         everything else.
     * @throws SDKException general sdk exception
     */
    public boolean isDirectory() throws SDKException
    {
        // Directory state is fetched once and never reset. Later overwrites and appends only
        // invalidate the size cache.
        if (this.m_isDir == FileRepositoryObject.UNDEF)
        {
            try
            {
                // Call the object to initialize the cache value.
                // If we are authenticated, we _must_ use the _Ex2 methods to
                // work.
                boolean isDir = this.m_authenticate ? this.m_fileStoreEx2OrNewer.isDirEx2(0,
                                                                                          m_logonTokenBuffer,
                                                                                          m_frsPath)
                                                   : this.m_fileStore.isDir(m_frsPath);
                // An int is stored rather than a boolean, because the cache needs a third
                // "unknown" state (UNDEF).
                m_isDir = isDir ? FileRepositoryObject.TRUE : FileRepositoryObject.FALSE;
            }
            catch (oca_abuse e)
            {
                LOG.info("A problem occurred on server while checking if " + m_frsPath + " is a directory", e);
                // On either failure the cache stays UNDEF, so the next call asks the server again.
                throw SDKException.map(e);
            }
            catch (SystemException e)
            {
                LOG.info("A problem occurred while checking if " + m_frsPath + " is a directory", e);
                // Transport-level CORBA failures are wrapped. Server-reported oca_abuse is mapped
                // by SDKException instead.
                throw new SDKException.GenericFileStoreError(e);
            }
        }
        return this.m_isDir == FileRepositoryObject.TRUE;
    }

    /**
     * Check to see that the file/folder can be read from.
     * 
     * @return <code>true</code> if the content can be read or
     *         <code>false</code> in all other cases.
     * @throws SDKException general sdk exception
     */
    public boolean isReadable() throws SDKException
    {
        // This is a plain bit test against the constructor flags. No server call is made.
        return (m_fileMode & CE_FR_READ) != 0;
    }

    /**
     * Check to see that the folder can be written-to.
     * 
     * @return <code>true</code> if the content can be written-to or
     *         <code>false</code> in all other cases.
     * @throws SDKException general sdk exception
     */
    public boolean isWritable() throws SDKException
    {
        return (m_fileMode & CE_FR_WRITE) != 0;
    }

    /**
     * Return size of file.
     * 
     * @return the size of the file.
     * @throws SDKException general sdk exception
     */
    public long getSize() throws SDKException
    {
        // The size is served from cache until an overwrite or append resets it to UNDEF.
        if (this.m_fileSize == FileRepositoryObject.UNDEF)
        {
            try
            {
                // If both handles are null, no call is made and -1 is returned.
                if (m_fileStore != null || this.m_fileStoreEx2OrNewer != null)
                {
                    // this.m_fileStore could still be null, but the _Ex2
                    // version will be used. It has an additional parameter.
                    Int64sWire s = this.m_authenticate ? this.m_fileStoreEx2OrNewer.sizeEx2(0,
                                                                                             m_logonTokenBuffer,
                                                                                             m_frsPath)
                                                      : m_fileStore.size(m_frsPath);
                    // The 64-bit size arrives as two 32-bit halves. Masking with long constants
                    // keeps the low half from being sign-extended. For example, LS = -1
                    // (0xFFFFFFFF) and MS = 1 give 0x1FFFFFFFF = 8589934591.
                    m_fileSize = (s.LS & 0x80000000L);
                    m_fileSize |= (s.LS & 0x7fffffffL);
                    // The high half is shifted into bits 32-63.
                    m_fileSize |= ((long) s.MS) << (4 * 8); // Shift 4 bytes
                }
            }
            catch (oca_abuse e)
            {
                LOG.info("A problem occurred on server while getting size for " + m_frsPath, e);
                throw SDKException.map(e);
            }
            catch (SystemException e)
            {
                LOG.info("A problem occurred while getting size for " + m_frsPath, e);
                throw new SDKException.GenericFileStoreError(e);
            }
        }
        return this.m_fileSize;
    }

    /**
     * Return the full-path of the root volume that this content is located on.
     * 
     * @return the full-path of the root volume that this content is located on.
     * @throws SDKException general sdk exception
     */
    public String getRootPath() throws SDKException
    {
        // The root path is cached once fetched. If neither handle exists, it stays null, null is
        // returned, and the next call retries.
        if (this.m_rootPath == null)
        {
            try
            {
                if (m_fileStore != null || this.m_fileStoreEx2OrNewer != null)
                {
                    // this.m_fileStore could still be null, but the _Ex2
                    // version will be used. It has an additional parameter, but
                    // its signature doesn't differ in data structures used.
                    this.m_rootPath = this.m_authenticate ? this.m_fileStoreEx2OrNewer.getRootPathEx2(0,
                                                                                                       m_logonTokenBuffer)
                                                         : m_fileStore.getRootPath();
                }
            }
            catch (oca_abuse e)
            {
                LOG.info("A problem occurred on server while getting root path", e);
                throw SDKException.map(e);
            }
            catch (SystemException e)
            {
                LOG.info("A problem occurred while getting root path", e);
                throw new SDKException.GenericFileStoreError(e);
            }
        }
        return this.m_rootPath;
    }

    /**
     * Return the full-path of the content located on a given volume, in a
     * platform-dependent format.
     * 
     * @return the full-path of the content located on a given volume, in a
     *         platform-dependent format.
     * @throws SDKException general sdk exception
     */
    public String getRemoteFilePath() throws SDKException
    {
        // Fetching the root path may reach the server. That happens before the URI is parsed, so a
        // bad m_frsPath still costs that call.
        String rootPath = getRootPath();
        FrsURL frsURL = null;
        try
        {
            frsURL = new FrsURL(m_frsPath);
        }
        catch (SILibException e)
        {
            throw new SDKException.URIFormat(m_frsPath, e);
        }
        // The root and file path are concatenated with no separator added. The result depends on
        // how each side is formatted.
        return rootPath + frsURL.getFilePath();
    }

    /**
     * Return the full-path of the local file last used by a download or
     * overwrite, in a platform-dependent format.
     * 
     * @return the full-path of the local file last used by a download or
     *         overwrite, in a platform-dependent format.
     */
    public String getLocalFilePath() throws SDKException
    {
        return this.m_localFilePath;
    }

    /**
     * Get content. Overwrites existing file.
     * 
     * @param filePath Fully-qualified pathname to the local file that is used
     *            as the target of the transaction. The file will be written as
     *            a binary file with no translation, similar to the "open r b"
     *            call in Perl.
     * @return The retrieved content.
     * @throws SDKException general sdk exception
     */
    public IFileTx download(String filePath) throws SDKException
    {
        return download(filePath,null);
    }

    
    /*
     * (non-Javadoc)
     * 
     * @see com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject#download(java.lang.String, com.dranetor.sdk.occa.filerepository.internal.FileCipherKey)
     */
    public IFileTx download(String filePath, FileCipherKey key)
            throws SDKException
    {
        File fin = new File(filePath);
        // Only an existing directory is rejected. A path that does not exist yet is accepted as
        // the download target.
        if (fin.isDirectory())
        {
            throw new SDKException.InvalidArg(filePath);
        }
        FileSeqReader rdr = null;
        try
        {
            // If getReader throws, rdr is still null and nothing is released. The reader is
            // released only when policy setup or the transaction constructor fails.
            rdr = FileTxHelper.setReaderPolicies(getReader());
            // The local path is recorded before the transaction is built.
            m_localFilePath = filePath;
            return new GetFileTx(rdr, m_frsPath, fin, key);
        }
        catch (oca_abuse e)
        {
            LOG.info("A problem occurred on server while reading a stream", e);
            if (rdr != null)
            {
                FileTxHelper.releaseTx(rdr);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e)
        {
            LOG.info("A problem occurred while reading a stream", e);
            if (rdr != null)
            {
                FileTxHelper.releaseTx(rdr);
            }
            throw new SDKException.StreamRead(e);
        }
    }

    
    /**
     * Get content.
     * 
     * @param byteArray byte array to be updated to,
     *            The file will be written as
     *            a binary file with no translation, similar to the "open r b"
     *            call in Perl.
     * @return The retrieved content.
     * @throws SDKException general sdk exception
     */
    public IFileTx download(byte[] byteArray) throws SDKException
    {
      return download(byteArray, null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject#download(byte[], com.dranetor.sdk.occa.filerepository.internal.FileCipherKey)
     */
    public IFileTx download(byte[] byteArray, FileCipherKey key)
            throws SDKException
    {
        FileSeqReader rdr = null;
        try
        {
            // Same flow as the file download, but the content goes into the caller's byte array.
            rdr = FileTxHelper.setReaderPolicies(getReader());
            return new GetStreamTx(rdr, m_frsPath, byteArray, key);
        }
        catch (oca_abuse e)
        {
            LOG.info("A problem occurred on server while reading a stream", e);
            if (rdr != null)
            {
                FileTxHelper.releaseTx(rdr);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e)
        {
            LOG.info("A problem occurred while reading a stream", e);
            if (rdr != null)
            {
                FileTxHelper.releaseTx(rdr);
            }
            throw new SDKException.StreamRead(e);
        }
    }
    
    
    /**
     * Get content.
     * 
     * @param stream to be downloaded to,
     * @return The retrieved content.
     * @throws SDKException general sdk exception
     */
    public IGetStreamTx download(OutputStream stream) throws SDKException
    {
        return download(stream, null);
    }
    
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject#download(java.io.OutputStream, com.dranetor.sdk.occa.filerepository.internal.FileCipherKey)
     */
    public IGetStreamTx download(OutputStream stream, FileCipherKey crypto)
            throws SDKException
    {
        FileSeqReader rdr = null;
        try
        {
            // The reader is handed to the transaction, which then owns it. It is released here
            // only on failure.
            rdr = FileTxHelper.setReaderPolicies(getReader());
            return new GetOutputStreamTx(rdr, m_frsPath, stream, crypto);
        }
        catch (oca_abuse e)
        {
            LOG.info("A problem occurred on server while reading a stream", e);
            if (rdr != null)
            {
                FileTxHelper.releaseTx(rdr);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e)
        {
            LOG.info("A problem occurred while reading a stream", e);
            if (rdr != null)
            {
                FileTxHelper.releaseTx(rdr);
            }
            throw new SDKException.StreamRead(e);
        }
    }

    /**
     * Overwrite the file/folder with the contend of a local file/folder.
     * 
     * @param filePath Fully-qualified pathname to the local file that is used
     *            as the source of the transaction. The file will be read using
     *            "binary" mode- no character translations will be performed.
     *            Analogous to the call "open r b" in Perl.
     * @return a file transaction object.
     * @throws SDKException general sdk exception
     */
    public IFileTx overwrite(String filePath) throws SDKException
    {
        return overwrite(filePath, null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject#overwrite(java.lang.String, com.dranetor.sdk.occa.filerepository.internal.FileCipherKey)
     */
    public IFileTx overwrite(String filePath, FileCipherKey key)
            throws SDKException
    {
        // Write permission is checked before any local or server work is done.
        if (!isWritable())
        {
            throw new SDKException.InvalidOperation();
        }

        // Assert: filePath is not null.
        LOG.assertNotNull(filePath, "filename is null.");

        // Before beginning, make sure that filePath can be read from first.
        File fout = new File(filePath);
        // The local source must be readable and not a directory. Its length becomes the size
        // declared at checkout.
        if( !fout.canRead()||fout.isDirectory() )
        {
            throw new SDKException.InvalidArg(filePath);
        }

        FileSeqWriter wtr = null;
        PutFileTx tx = null;
        try
        {
            // Checkout reserves the target for writing with the expected byte count. Authenticated
            // objects must use checkoutEx2.
            wtr = (this.m_authenticate) ? this.m_fileStoreEx2OrNewer.checkoutEx2(0,
                                                                                  m_logonTokenBuffer,
                                                                                  m_frsPath,
                                                                                  fout.length())
                                       : this.m_fileStore.checkout(m_frsPath,
                                                                   fout.length());
            // Once checked out, the writer is released on failure. Otherwise it passes to
            // PutFileTx.
            wtr = FileTxHelper.setWriterPolicies(wtr);
            // Invalidates the cached size so that the next getSize asks the server. The directory
            // cache is left as is.
            m_fileSize = UNDEF;
            tx = new PutFileTx(wtr,filePath, fout, this.m_frsPath, this.m_sessionUri, key);
        }
        catch (oca_abuse e)
        {
            LOG.info("A problem occurred on server while writing a stream", e);
            if (wtr != null)
            {
                FileTxHelper.releaseTx(wtr);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e)
        {
            LOG.info("A problem occurred while writing a stream", e);
            if (wtr != null)
            {
                FileTxHelper.releaseTx(wtr);
            }
            throw new SDKException.StreamWrite(e);
        }
        // Update local val. Watch the order. File opened OK.        
        m_localFilePath = filePath;
        // Reached only after the transaction was built, so m_localFilePath above changes only on
        // success.
        return tx;
    }

    /**
     * @see com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject#overwrite(java.io.InputStream, long)
     */
    public IPutStreamTx overwrite(InputStream stream, long length)
            throws SDKException
    {
        if (!isWritable())
        {
            throw new SDKException.InvalidOperation();
        }
        FileSeqWriter wtr = null;
        try
        {
            // The caller's length is declared at checkout. The stream is expected to supply that
            // many bytes.
            wtr = (this.m_authenticate) ? this.m_fileStoreEx2OrNewer.checkoutEx2(0,
                                                                                  m_logonTokenBuffer,
                                                                                  m_frsPath,
                                                                                  length)
                                       : this.m_fileStore.checkout(m_frsPath,
                                                                   length);
            wtr = FileTxHelper.setWriterPolicies(wtr);
            // The content is about to change, so the cached size is dropped.
            m_fileSize = UNDEF;
            return new PutStreamTx(wtr, stream, this.m_frsPath,this.m_sessionUri);
        }
        catch (oca_abuse e)
        {
            LOG.info("A problem occurred on server while writing a stream", e);
            if (wtr != null)
            {
                FileTxHelper.releaseTx(wtr);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e)
        {
            LOG.info("A problem occurred while writing a stream", e);
            if (wtr != null)
            {
                FileTxHelper.releaseTx(wtr);
            }
            throw new SDKException.StreamWrite(e);
        }
    }

    /**
     * Overwrite the file/folder with the content of a byte array.
     * 
     * @param writeBuffer bytes to be written as the new content.
     * @return a file transaction object.
     * @throws SDKException general sdk exception
     */
    public IFileTx overwrite(byte[] writeBuffer) throws SDKException
    {
        // A null array fails here before any server call. The array length becomes the declared
        // size.
        InputStream stream = new ByteArrayInputStream(writeBuffer);
        return overwrite(stream, writeBuffer.length);
    }

    /**
     * Overwrite the file/folder with the contend of a local file/folder.
     * 
     * @param size size of file to overwrite
     * @return a file transaction object.
     * @throws SDKException general sdk exception
     */
    public IFileTx overwrite(long size) throws SDKException
    {
        // An empty stream is paired with a declared size, so checkout is sized to size while the
        // stream itself yields no bytes.
        InputStream stream = new ByteArrayInputStream(new byte[0]);
        return overwrite( stream, size);
    }

    /**
     * Delete the content referenced by this FileRepository.
     * 
     * @return remove file result.
     * @throws SDKException general sdk exception
     */
    public IFileTx remove() throws SDKException
    {
        // If this obj is authenticated, then the m_fileStore object is not
        // assigned, so the m_fileStoreEx2OrNewer is used instead.
        return new RemoveFileTx( (this.m_authenticate) ? (FileStoreOperations) m_fileStoreEx2OrNewer : m_fileStore,
                m_frsPath, m_logonTokenBuffer);
    }

    /**
     * Does a copy/move on server-side only.
     * 
     * @param newPath New path to content.
     * @return a file transaction object.
     * @throws SDKException general sdk exception
     */
    public IFileTx copy(String newPath) throws SDKException
    {
        // Since copy works on paths, we must derive source path from m_frsPath.
        String sourcePath;
        try
        {
            // Copy works on file paths, so the source comes from the URI's file path. newPath is
            // passed through unchanged.
            FrsURL url = new FrsURL(m_frsPath);
            sourcePath = url.getFilePath();
            // If this obj is authenticated, then the m_fileStore object is not
            // assigned, so the m_fileStoreEx2OrNewer is used instead.
            return new CopyFileTx( (this.m_authenticate) ? (FileStoreOperations) m_fileStoreEx2OrNewer : m_fileStore,
                                  sourcePath, newPath, false, m_logonTokenBuffer);
        }
        catch (SILibException e)
        {
            // An unparsable m_frsPath fails before any transaction object is created.
            throw new SDKException.URIFormat(m_frsPath, e);
        }
    }

    /**
     * Generate support for streaming downloads for a file stored in the
     * FileRepository.
     * 
     * @param partialMaxLength max length for the buffer
     * @return Marshalled object with streaming support info.
     * @throws SDKException general sdk exception
     */
    public IStreamingSupport getStreamingSupport(int partialMaxLength)
            throws SDKException
    {
        return getStreamingSupport(partialMaxLength,null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject#getStreamingSupport(int, com.dranetor.sdk.occa.filerepository.internal.FileCipherKey)
     */
    public IStreamingSupport getStreamingSupport(int partialMaxLength,
            FileCipherKey key) throws SDKException
    {
        IStreamingSupport streamingSupport = null;

        try
        {
            // Without authentication the reader comes from the base get call. With Ex3 the
            // m_fallback flag is passed.
            FileSeqReader rdr = getReader();
            rdr = FileTxHelper.setReaderPolicies(rdr);

            // Zero or negative keeps the reader's default. The cast to short wraps values above
            // 32767; for example, 40000 becomes -25536.
            if (partialMaxLength > 0)
            {
                rdr.setPartialMaxLength((short) partialMaxLength);
            }

            // The reader and this object are handed to StreamingSupport.
            streamingSupport = new StreamingSupport(rdr, this, key);
        }
        catch (oca_abuse e)
        {
            LOG.info("A problem occurred on server while getting a file reader", e);
            throw SDKException.map(e);
        }
        catch (SystemException e)
        {
            LOG.info("A problem occurred while getting a file reader", e);
            throw new SDKException.FileReaderError(e);
        }
        return streamingSupport;
    }

    /**
     * Appends the specified file to the content stored in the FileRepository.
     * The content of this file must be a file.
     * 
     * @param filename Path of the local file to be appended.
     * @throws SDKException if the method is not supported.
     */
    public IFileTx append(String filename) throws SDKException
    {
        // This always throws. Appending from a file needs the overload that takes newURL.
        LOG.info("IFileRepositoryObject.append(String filename) not supported");
        throw new SDKException.InvalidOperation();
    }

    /**
     * Appends the specified file to the content stored in the FileRepository.
     * The content of this file must be a file.
     * 
     * @param filePath Path of the local file to be appended.
     * @param newURL new file name URL
     * @return read/write result.
     * @throws SDKException general sdk exception
     */
    public IFileTx append(String filePath, String newURL) throws SDKException
    {
        // Write permission is checked before validating arguments or contacting the server.
        if (!isWritable())
        {
            throw new SDKException.InvalidOperation();
        }

        // Assert: filePath and newURL are not null
        LOG.assertNotNull(filePath, "filename is null.");
        LOG.assertNotNull(newURL, "newURI is null.");

        // Before beginning, make sure that filePath can be read from first.
        File fout = new File(filePath);
        // The local file must be readable and not a directory. Its length is the declared append
        // size.
        if (!fout.canRead() || fout.isDirectory())
        {
            throw new SDKException.InvalidArg(filePath);
        }

        FileSeqWriter wtr = null;
        try
        {
            if (this.m_authenticate)
            {
                // Only Ex3 supports append-and-move. With older handles newURL is ignored and the
                // content stays at m_frsPath.
                if (this.m_fileStoreEx2OrNewer instanceof FileStoreEx3Operations)
                {
                    String oldFrsPath = this.m_frsPath;
                    // The object is switched to newURL before the server call. It refers to newURL
                    // from here on, even if appendAndMove then fails.
                    this.m_frsPath = newURL;
                    wtr = ((FileStoreEx3Operations) this.m_fileStoreEx2OrNewer).appendAndMove(0,
                                                                                    m_logonTokenBuffer,
                                                                                    oldFrsPath,
                                                                                    fout.length(),
                                                                                    m_frsPath);
                }
                else
                {
                    wtr = this.m_fileStoreEx2OrNewer.checkoutForAppendEx2(0,
                                                                          m_logonTokenBuffer,
                                                                          this.m_frsPath,
                                                                          fout.length());
                }
            }
            else
            {
                // Non-authenticated objects use the base append checkout with no token.
                wtr = this.m_fileStore.checkoutForAppend(this.m_frsPath,
                                                         fout.length());
            }

            wtr = FileTxHelper.setWriterPolicies(wtr);
            // Appending changes the size, so the cached value is discarded.
            m_fileSize = UNDEF;
            // Appends carry no cipher key. The transaction gets the path in effect after any move.
            return new PutFileTx(wtr, filePath, fout, this.m_frsPath, this.m_sessionUri, null);
        }
        catch (oca_abuse e)
        {
            LOG.info("A problem occurred on server while writing a file", e);
            if (wtr != null)
            {
                FileTxHelper.releaseTx(wtr);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e)
        {
            LOG.info("A problem occurred while writing a file", e);
            if (wtr != null)
            {
                FileTxHelper.releaseTx(wtr);
            }
            // Reports the local file path rather than the remote URI.
            throw new SDKException.FileWrite(filePath, e);
        }
    }

    /**
     * Appends the specified bytes to the content stored in the
     * FileRepository. The content of this file must be a file.
     * 
     * @param stream bytes to be appended.
     * @throws SDKException if the method is not supported.
     */
    public IFileTx append(byte[] stream) throws SDKException
    {
        // This always throws. Byte appends need the overload that takes newURL.
        LOG.info("IFileRepositoryObject.append(byte[] stream) not supported");
        throw new SDKException.InvalidOperation();
    }
    
    /**
     * Appends the specified Stream to the content stored in the FileRepository.
     * The content of this file must be a file.
     * 
     * @param stream input stream to be appended.
     * @param length remaining length on input stream to be appended
     * @throws SDKException if the method is not supported.
     */
    public IPutStreamTx append(InputStream stream, long length) throws SDKException
    {
        // This always throws. No stream append is offered.
        LOG.info("FileRepositoryObject.append(InputStream stream, long size) not supported");
        throw new SDKException.InvalidOperation();
    }

    /**
     * <p>
     * Appends the specified bytes to the content stored in the
     * FileRepository. The content of this file must be a file.
     * </p>
     * 
     * @param stream byte array to be appended.
     * @param newURL new file name which will be used for fetching
     *            data
     * @return read/write result.
     * @throws SDKException general sdk exception
     */
    public IFileTx append(byte[] stream, String newURL) throws SDKException
    {
        // Write permission is checked first. A null stream would fail later, when its length is
        // read.
        if (!isWritable())
        {
            throw new SDKException.InvalidOperation();
        }
        // Assert: newURI is not null
        LOG.assertNotNull(newURL, "newURI is null.");

        FileSeqWriter wtr = null;
        try
        {
            if (this.m_authenticate)
            {
                // Same rule as the file append: only Ex3 moves the content to newURL.
                if (this.m_fileStoreEx2OrNewer instanceof FileStoreEx3Operations)
                {
                    String oldFrsPath = this.m_frsPath;
                    // From here the object refers to newURL, whether or not the call succeeds.
                    this.m_frsPath = newURL;
                    wtr = ((FileStoreEx3Operations) this.m_fileStoreEx2OrNewer).appendAndMove(0,
                                                                                    m_logonTokenBuffer,
                                                                                    oldFrsPath,
                                                                                    stream.length,
                                                                                    m_frsPath);
                }
                else
                {
                    wtr = this.m_fileStoreEx2OrNewer.checkoutForAppendEx2(0,
                                                                          m_logonTokenBuffer,
                                                                          this.m_frsPath,
                                                                          stream.length);
                }
            }
            else
            {
                wtr = this.m_fileStore.checkoutForAppend(this.m_frsPath,
                                                         stream.length);
            }

            wtr = FileTxHelper.setWriterPolicies(wtr);
            m_fileSize = UNDEF;
            // The byte array is wrapped, not copied, so it must not change until the transaction
            // has finished writing.
            return new PutStreamTx(wtr, new ByteArrayInputStream(stream), m_frsPath, m_sessionUri);
        }
        catch (oca_abuse e)
        {
            LOG.info("A problem occurred on server while writing a file", e);
            if (wtr != null)
            {
                FileTxHelper.releaseTx(wtr);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e)
        {
            LOG.info("A problem occurred while writing a file", e);
            if (wtr != null)
            {
                FileTxHelper.releaseTx(wtr);
            }
            throw new SDKException.StreamWrite(e);
        }
    }
    
    /**
     * Set the fallback on this object
     */
    public void setFallback(boolean fallback)
    {
        // Only affects later reads through an authenticated Ex3 handle, where it is passed to
        // getEx3.
        this.m_fallback = fallback;
    }

    /**
     * Return a File Reader based on how this object was constructed, with or
     * without authentication.
     * 
     * @return FileSeqReader to download file
     * @throws oca_abuse if any IDL method raises it
     */
    private FileSeqReader getReader() throws oca_abuse
    {
        FileSeqReader rdr = null;
        if (m_authenticate)
        {
            // Ex3 is preferred when available, because only getEx3 accepts the fallback flag.
            if (this.m_fileStoreEx2OrNewer instanceof FileStoreEx3Operations)
            {
               rdr = ((FileStoreEx3Operations) this.m_fileStoreEx2OrNewer).getEx3(0,
                                                                m_logonTokenBuffer,
                                                                m_frsPath,
                                                                m_fallback);
            }
            else
            {
                // Authenticated Ex2 handles must use getEx2 and never the base get.
                rdr = this.m_fileStoreEx2OrNewer.getEx2(0,
                                                        m_logonTokenBuffer,
                                                        m_frsPath);
            }
        }
        else
        {
            // Non-authenticated objects always use the base get call without a token.
            rdr = this.m_fileStore.get(m_frsPath);
        }
        return rdr;
    }
}

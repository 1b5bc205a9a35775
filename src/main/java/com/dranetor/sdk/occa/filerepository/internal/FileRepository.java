/*
 * Connects to a remote file store service and exposes its listing, query, upload, download, copy
 * and remove operations. The constructor narrows the service object to the newest file store
 * interface it supports. It then sets up either a token-authenticated proxy (Ex2 or Ex3) or a
 * legacy proxy, and each file store call picks one through m_authenticate. On the authenticated
 * path every call passes the UTF-8 logon token bytes. Queries return results at once, while the
 * put, get, checkout, remove and copy methods return transaction or object wrappers; upload and
 * download loop over these and commit each one. Destination paths ending in '/' are treated as
 * folders.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.celib.uri.OcaURI;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.IManagedServiceHelper;
import com.dranetor.enterprise.ocaframework.IProxyHandler;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.PropertyIDs;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileProp;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx3Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.Int64sWire;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs._FileStoreEx2Stub;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs._FileStoreEx3Stub;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;

class FileRepository implements IFileRepository
{
    /**
     * logger for this class
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.filerepository.internal.FileRepository");
    /**
     * Logical name of the store, fetched once by the constructor; getName returns it without a
     * server call.
     */
    private String m_name;
    /**
     * Legacy proxy, set only when m_authenticate is false and null otherwise.
     */
    private FileStoreExOperations m_fileStore;
    /**
     * Token-authenticated proxy, set only when m_authenticate is true; it may be an Ex3 proxy,
     * which isBackendFileStoreEx3OrGreater detects with instanceof.
     */
    private FileStoreEx2Operations m_fileStoreEx2OrNewer;
    /**
     * The constructor leaves exactly one of m_fileStore and m_fileStoreEx2OrNewer non-null, and
     * this flag tells which one the methods below must use.
     */
    private boolean m_authenticate;
    private IProxyHandler m_handler;
    /**
     * SESSIONID property taken from the user URI and handed to every put transaction.
     */
    private String m_sessionUri;
    private String m_logonToken;
    /**
     * UTF-8 bytes of m_logonToken; stays null if the token is null or encoding fails, and that
     * null is then passed to every Ex2 call.
     */
    private byte[] m_logonTokenBuffer;
    static final char FRS_PATH_SEPARATOR = '/';

    /**
     * Looks up the managed file store service for the given server through the session's APS,
     * cluster, user URI and token. It picks a proxy based on the narrowed stub type, then reads
     * the logical name as its first remote call. Lookup failures are mapped to SDKException.
     * Server errors and CORBA system errors raised while reading the name are mapped the same way,
     * so no half-built repository is returned.
     */
    FileRepository( String svr, ISecuritySession session) throws SDKException
    {
        try {
            if (LOG.isInfoEnabled()) {
                LOG.info( "FileRepository(): server=" + svr + ", aps=" + session.getAPSName() + ",cluster=" + session.getClusterName());
            }
            // The token is turned into bytes once here so that each Ex2 call can reuse the same
            // buffer.
            this.m_logonToken = session.getLogonToken();
            if (this.m_logonToken != null) {
                this.m_logonTokenBuffer = null;
                try {
                    this.m_logonTokenBuffer = this.m_logonToken.getBytes("UTF-8");
                }
                catch (UnsupportedEncodingException ex) {
                    if (LOG.isErrorEnabled()) {
                        LOG.error("FileRepository() UTF-8 is unsupported.", ex);
                    }
                }
            }
            // The helper factory tells the service manager how to narrow and release the remote
            // object; the narrow chain decides which stub class the instanceof checks below will
            // see.
            this.m_handler = ServiceMgrFactory.getServiceMgr().getManagedService("NO_ID", "FileStoreV2", new ServerSpec(svr , "fileserver", session.getAPSName(), session.getClusterName()), session.getUserURI(), session.getLogonToken(), new IManagedService.IHelperFactory() {
                public IManagedService.IStubHelper makeHelper() {
                    return new AbstractStubHelper() {
                        // try the newest file store interface first, falling back to older ones
                        public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object object) {
                            try {
                                return FileStoreEx3Helper.narrow(object);
                            }
                            catch (BAD_PARAM ex3) {
                                try {
                                    return FileStoreEx2Helper.narrow(object);
                                }
                                catch (BAD_PARAM ex2) {
                                    try {
                                        return FileStoreExHelper.narrow(object);
                                    }
                                    catch (BAD_PARAM ex) {
                                        // Last fallback: if even this narrow fails, its BAD_PARAM
                                        // propagates out of narrow.
                                        return FileStoreHelper.narrow(object);
                                    }
                                }
                            }
                        }

                        // Every narrowed interface is cast to FileStoreOperations here, so free()
                        // is called the same way whichever version was chosen.
                        public void release(final Object object) {
                            ((FileStoreOperations)object).free();
                        }
                    };
                }
            });

            OcaURI ocaURI = null;
            try {
                ocaURI = new OcaURI(session.getUserURI());
            }
            catch (SILibException e) {
                FileRepository.LOG.warn( "(FileRepository:107): format error? uri=" + session.getUserURI(), e);
                // A malformed user URI is thrown as an AssertionError rather than an SDKException,
                // so the catch blocks below do not handle it.
                throw new AssertionError(e);
            }
            // The session id is kept separately so that transactions can carry it without parsing
            // the URI again.
            this.m_sessionUri = ocaURI.getProperties().getString(PropertyIDs.SESSIONID);
            LOG.assertNotNull(this.m_handler, "m_handler is null.");
            // The stub class reveals the server's interface version: Ex3 and Ex2 stubs use the
            // token-authenticated path, and anything older uses the legacy path without tokens.
            if (this.m_handler instanceof IManagedServiceHelper) {
                final IManagedServiceHelper managedHelper = (IManagedServiceHelper)this.m_handler;
                if (managedHelper.getStub() instanceof _FileStoreEx3Stub) {
                    this.m_authenticate = true;
                    this.m_fileStoreEx2OrNewer = new _FileStoreEx3Proxy(this.m_handler);
                    this.m_fileStore = null;
                }
                else if (managedHelper.getStub() instanceof _FileStoreEx2Stub) {
                    this.m_authenticate = true;
                    this.m_fileStoreEx2OrNewer = new _FileStoreEx2Proxy(this.m_handler);
                    this.m_fileStore = null;
                }
                else {
                    this.m_authenticate = false;
                    this.m_fileStoreEx2OrNewer = null;
                    this.m_fileStore = new _FileStoreExProxy(this.m_handler);
                }
            }
            else {
                // A handler that exposes no stub is assumed to support Ex3.
                this.m_authenticate = true;
                this.m_fileStoreEx2OrNewer = new _FileStoreEx3Proxy(this.m_handler);
                this.m_fileStore = null;
            }
            // The legacy call takes no token; errors here fall into the oca_abuse and
            // SystemException catches below.
            this.m_name = (this.m_authenticate ? this.m_fileStoreEx2OrNewer.getLogicalNameEx2(0L, this.m_logonTokenBuffer) : this.m_fileStore.getLogicalName());
            if (LOG.isDebugEnabled()) {
                LOG.debug( "FileRepository(): Logical name=" + this.m_name);
            }
        }
        catch (OCAFrameworkException e) {
            // OCAFrameworkException comes from the service lookup above.
            FileRepository.LOG.warn( "FileRepository(): Failed to get service, server=" + svr + ", aps=" + session.getAPSName() + ",cluster=" + session.getClusterName(), e);
            throw SDKException.map(e);
        }
        catch (oca_abuse e2) {
            FileRepository.LOG.warn( "FileRepository(): failed to get logical name, server=" + svr + ", aps=" + session.getAPSName() + ",cluster=" + session.getClusterName(), e2);
            throw SDKException.map(e2);
        }
        catch (SystemException e3) {
            FileRepository.LOG.warn( "FileRepository(): failed to get logical name, server=" + svr + ", aps=" + session.getAPSName() + ",cluster=" + session.getClusterName(), e3);
            // CORBA system errors are wrapped as a generic file store error instead of going
            // through SDKException.map.
            throw new SDKException.GenericFileStoreError(e3);
        }
    }

    public String getName() {
        return this.m_name;
    }

    /**
     * Returns the number of files the server reports; only oca_abuse is caught here, so other
     * exceptions pass through unwrapped.
     */
    public int getCount() throws SDKException {
        try {
            if (this.m_authenticate) {
                return this.m_fileStoreEx2OrNewer.countsEx2(0L, this.m_logonTokenBuffer);
            }
            return this.m_fileStore.counts();
        }
        catch (oca_abuse e) {
            throw SDKException.map(e);
        }
    }

    /**
     * The server sends the size as two 32-bit halves. With MS=1 and LS=-1, MS shifted left 32
     * gives 4294967296, LS masked gives 4294967295, and OR-ing them yields 8589934591.
     */
    public long getTotalSize() throws SDKException {
        try {
            final Int64sWire sizeWire = this.m_authenticate ? this.m_fileStoreEx2OrNewer.bytesEx2(0L, this.m_logonTokenBuffer) : this.m_fileStore.bytes();
            long nBytes = sizeWire.MS;
            nBytes <<= 32;
            // The mask is needed because LS is signed; a negative LS widened without it would set
            // all 32 high bits and overwrite MS.
            nBytes |= ((long) sizeWire.LS) & 0xFFFFFFFFL;
            return nBytes;
        }
        catch (oca_abuse e) {
            throw SDKException.map(e);
        }
    }

    /**
     * Passes the filter to the server unchanged and wraps each returned FileProp in a FileEntry
     * with its name, attributes and size.
     */
    public IFileEntry[] listing( final String filter) throws SDKException {
        try {
            final FileProp[] fileProperties = this.m_authenticate ? this.m_fileStoreEx2OrNewer.listingEx2(0L, this.m_logonTokenBuffer, filter) : this.m_fileStore.listing(filter);
            if (fileProperties == null || fileProperties.length <= 0) {
                // An empty or null server result is returned as null, not as an empty array, so
                // callers must check for null.
                return null;
            }
            final IFileEntry[] fileEntries = new FileEntry[fileProperties.length];
            for (int i = 0; i < fileProperties.length; ++i) {
                fileEntries[i] = new FileEntry(fileProperties[i].m_filename, fileProperties[i].m_attr, fileProperties[i].m_size);
            }
            return fileEntries;
        }
        catch (oca_abuse e) {
            FileRepository.LOG.info( "A problem occurred on the server", e);
            throw SDKException.map(e);
        }
        catch (SystemException e2) {
            FileRepository.LOG.info( "A problem occurred while getting a list of files in the file repository that match the filter " + filter, e2);
            throw new SDKException.GenericFileStoreError(e2);
        }
    }

    /**
     * Asks the server whether the given file URL exists; server errors are mapped and CORBA errors
     * become GenericFileStoreError.
     */
    public boolean exists( final String fileurl) throws SDKException {
        try {
            return this.m_authenticate ? this.m_fileStoreEx2OrNewer.existsEx2(0L, this.m_logonTokenBuffer, fileurl) : this.m_fileStore.exists(fileurl);
        }
        catch (oca_abuse e) {
            FileRepository.LOG.info( "A problem occurred on the server", e);
            throw SDKException.map(e);
        }
        catch (SystemException e2) {
            FileRepository.LOG.info( "A problem occurred while checking if " + fileurl + " exists.", e2);
            throw new SDKException.GenericFileStoreError(e2);
        }
    }

    /**
     * Makes no server call itself; it hands the active proxy, the URL, mode 1, the session id and
     * token bytes to FileRepositoryObject. checkout differs only by passing 3.
     */
    public IFileRepositoryObject get( final String fileurl) throws SDKException {
        final IFileRepositoryObject fileOb = new FileRepositoryObject(this.m_authenticate ? ((FileStoreExOperations)this.m_fileStoreEx2OrNewer) : this.m_fileStore, fileurl, 1, this.m_sessionUri, this.m_logonTokenBuffer);
        return fileOb;
    }

    public IFileRepositoryObject checkout( final String fileurl) throws SDKException {
        final IFileRepositoryObject fileOb = new FileRepositoryObject(this.m_authenticate ? ((FileStoreExOperations)this.m_fileStoreEx2OrNewer) : this.m_fileStore, fileurl, 3, this.m_sessionUri, this.m_logonTokenBuffer);
        return fileOb;
    }

    /**
     * Unencrypted shortcut for the three-argument put.
     */
    public IFileTx put( final String filename, final String destPath) throws SDKException {
        return this.put(filename, destPath, null);
    }

    /**
     * Opens a write transaction on the server for a readable local file and returns it
     * uncommitted. The server fills the uri holder with the stored file's URI, which the
     * transaction carries. The writer is released here only when a server or CORBA error occurs
     * after it was obtained.
     */
    public IFileTx put( final String filename, String destPath, final FileCipherKey key) throws SDKException {
        FileSeqWriter writer = null;
        try {
            LOG.assertTrue(destPath != null && destPath.length() > 0, "Assertion failed");
            final File file = new File(filename);
            if (!file.canRead() || file.isDirectory()) {
                throw new SDKException.InvalidArg(filename);
            }
            if (this.isDirectory(destPath)) {
                // A folder destination gets the local file name appended, for example "/reports/"
                // with "C:\\tmp\\a.txt" becomes "/reports/a.txt".
                destPath += file.getName();
            }
            final StringHolder uri = new StringHolder();
            if (this.m_authenticate) {
                // The local file length is sent ahead so that the server knows how many bytes the
                // writer will receive.
                writer = this.m_fileStoreEx2OrNewer.putEx2(0L, this.m_logonTokenBuffer, destPath, file.length(), uri);
            }
            else {
                writer = this.m_fileStore.put(destPath, file.length(), uri);
            }
            LOG.assertNotNull(writer, "writer is null.");
            // The writer returned by setWriterPolicies replaces the original, so the transaction
            // and the release calls below use the configured one.
            writer = FileTxHelper.setWriterPolicies(writer);
            final String ret = uri.value;
            return new PutFileTx(writer, filename, file, ret, this.m_sessionUri, key);
        }
        catch (oca_abuse e) {
            FileRepository.LOG.info( "A problem occurred on server while writing a file", e);
            if (writer != null) {
                FileTxHelper.releaseTx(writer);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e2) {
            FileRepository.LOG.info( "A problem occurred while writing a file", e2);
            if (writer != null) {
                FileTxHelper.releaseTx(writer);
            }
            throw new SDKException.FileWrite(filename, e2);
        }
    }

    /**
     * Shared by the stream and byte-array put overloads: the destination must name a file (no
     * trailing '/'), and size is what the server is told to expect.
     */
    private IPutStreamTx putStreamHelper( InputStream stream, final long size, final String destFilePath) throws SDKException {
        FileSeqWriter writer = null;
        try {
            LOG.assertTrue(destFilePath != null && destFilePath.length() > 0, "Assertion failed");
            if (!this.isFile(destFilePath)) {
                throw new SDKException.InvalidArg(destFilePath);
            }
            final StringHolder uri = new StringHolder();
            if (this.m_authenticate) {
                writer = this.m_fileStoreEx2OrNewer.putEx2(0L, this.m_logonTokenBuffer, destFilePath, size, uri);
            }
            else {
                writer = this.m_fileStore.put(destFilePath, size, uri);
            }
            LOG.assertNotNull(writer, "writer is null.");
            writer = FileTxHelper.setWriterPolicies(writer);
            final String ret = uri.value;
            if (stream == null) {
                // With no stream, an empty stream stands in, so the transaction has nothing to
                // read even though the server was given size.
                stream = new ByteArrayInputStream(new byte[0]);
            }
            return new PutStreamTx(writer, stream, ret, this.m_sessionUri);
        }
        catch (oca_abuse e) {
            FileRepository.LOG.info( "A problem occurred on server while writing a stream", e);
            if (writer != null) {
                FileTxHelper.releaseTx(writer);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e2) {
            FileRepository.LOG.info( "A problem occurred while writing a stream", e2);
            if (writer != null) {
                FileTxHelper.releaseTx(writer);
            }
            throw new SDKException.StreamWrite(e2);
        }
    }

    public IPutStreamTx put( final byte[] stream, final String destFilePath) throws SDKException {
        // The array length becomes the declared size, so the server expects exactly the bytes
        // supplied.
        return this.putStreamHelper(new ByteArrayInputStream(stream), stream.length, destFilePath);
    }

    /**
     * No data stream is given, so putStreamHelper substitutes an empty one.
     */
    public IPutStreamTx put( final long size, final String destFilePath) throws SDKException {
        return this.putStreamHelper(null, size, destFilePath);
    }

    public IPutStreamTx put( final long size, final InputStream stream, final String destFilePath) throws SDKException {
        // The given size is forwarded so the server is told how many bytes to expect.
        return this.putStreamHelper(stream, size, destFilePath);
    }

    public IPutStreamTx putUnique( final long size, final InputStream stream, final String destFolderPath, final String prefix, final String ext) throws SDKException {
        return this.putUniqueStreamHelper(stream, size, destFolderPath, prefix, ext);
    }

    public IFileTx putUnique( final String filename, final String destFolderPath, final String prefix, final String ext) throws SDKException {
        return this.putUnique(filename, destFolderPath, prefix, ext, null);
    }

    /**
     * Like put, but the server picks a unique name in the folder from prefix and ext and returns
     * its URI through the holder. The destination must be a folder, so a path without a trailing
     * '/' is rejected.
     */
    public IFileTx putUnique( final String filename, final String destFolderPath, String prefix, String ext, final FileCipherKey key) throws SDKException {
        FileSeqWriter writer = null;
        try {
            LOG.assertTrue(destFolderPath != null && destFolderPath.length() > 0, "Assertion failed");
            final File file = new File(filename);
            if (!file.canRead() || file.isDirectory()) {
                throw new SDKException.InvalidArg(filename);
            }
            if (this.isFile(destFolderPath)) {
                throw new SDKException.InvalidArg(destFolderPath);
            }
            if (prefix == null) {
                prefix = "";
            }
            // A missing extension is taken from the local file name, dot included: "report.pdf"
            // gives ".pdf", "a.tar.gz" gives ".gz", and "README" gives "".
            if (ext == null) {
                String lastname = file.getName();
                final int index = lastname.lastIndexOf(".");
                if (index == -1) {
                    ext = "";
                }
                else {
                    ext = lastname.substring(index);
                }
            }
            // The length is read once and sent as the byte count the server should expect.
            final long fileSize = file.length();
            final StringHolder uri = new StringHolder();
            if (this.m_authenticate) {
                writer = this.m_fileStoreEx2OrNewer.putUniqueEx2(0L, this.m_logonTokenBuffer, destFolderPath, prefix, ext, fileSize, uri);
            }
            else {
                writer = this.m_fileStore.putUnique(destFolderPath, prefix, ext, fileSize, uri);
            }
            LOG.assertNotNull(writer, "writer is null.");
            writer = FileTxHelper.setWriterPolicies(writer);
            final String ret = uri.value;
            return new PutFileTx(writer, filename, file, ret, this.m_sessionUri, key);
        }
        catch (oca_abuse e) {
            FileRepository.LOG.info( "A problem occurred on the server while writing a file", e);
            if (writer != null) {
                FileTxHelper.releaseTx(writer);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e2) {
            FileRepository.LOG.info( "A problem occurred while writing a file", e2);
            if (writer != null) {
                FileTxHelper.releaseTx(writer);
            }
            throw new SDKException.FileWrite(filename, e2);
        }
    }

    /**
     * Stream version of putUnique: the folder rule is the same, but a null ext becomes "" because
     * there is no local name to derive one from.
     */
    private IPutStreamTx putUniqueStreamHelper( InputStream stream, final long size, final String destFolderPath, String prefix, String ext) throws SDKException {
        FileSeqWriter writer = null;
        try {
            LOG.assertTrue(destFolderPath != null && destFolderPath.length() > 0, "Assertion failed");
            if (this.isFile(destFolderPath)) {
                throw new SDKException.InvalidArg(destFolderPath);
            }
            if (prefix == null) {
                prefix = "";
            }
            if (ext == null) {
                ext = "";
            }
            final StringHolder uri = new StringHolder();
            if (this.m_authenticate) {
                writer = this.m_fileStoreEx2OrNewer.putUniqueEx2(0L, this.m_logonTokenBuffer, destFolderPath, prefix, ext, size, uri);
            }
            else {
                writer = this.m_fileStore.putUnique(destFolderPath, prefix, ext, size, uri);
            }
            LOG.assertNotNull(writer, "writer is null.");
            writer = FileTxHelper.setWriterPolicies(writer);
            final String ret = uri.value;
            if (stream == null) {
                stream = new ByteArrayInputStream(new byte[0]);
            }
            return new PutStreamTx(writer, stream, ret, this.m_sessionUri);
        }
        catch (oca_abuse e) {
            FileRepository.LOG.info( "A problem occurred on server while writing a stream", e);
            if (writer != null) {
                FileTxHelper.releaseTx(writer);
            }
            throw SDKException.map(e);
        }
        catch (SystemException e2) {
            FileRepository.LOG.info( "A problem occurred while writing a stream", e2);
            if (writer != null) {
                FileTxHelper.releaseTx(writer);
            }
            throw new SDKException.StreamWrite(e2);
        }
    }

    /**
     * The array length becomes the declared size; the returned stream transaction is handed back
     * through the IFileTx type.
     */
    public IFileTx putUnique( final byte[] stream, final String destFolderPath, final String prefix, final String ext) throws SDKException {
        return this.putUniqueStreamHelper(new ByteArrayInputStream(stream), stream.length, destFolderPath, prefix, ext);
    }

    public IPutStreamTx putUnique( final long size, final String destFolderPath, final String prefix, final String ext) throws SDKException {
        return this.putUniqueStreamHelper(null, size, destFolderPath, prefix, ext);
    }

    /**
     * Builds the remove transaction without contacting the server; the work happens when the
     * transaction runs.
     */
    public IFileTx remove( final String fileurl) throws SDKException {
        return new RemoveFileTx(this.m_authenticate ? (FileStoreOperations)this.m_fileStoreEx2OrNewer : this.m_fileStore, fileurl, this.m_logonTokenBuffer);
    }

    /**
     * The source may be a full FRS URL; only its file path goes to CopyFileTx, while destPath is
     * passed unchanged. A source that fails to parse becomes URIFormat.
     */
    public IFileTx copy( final String srcFrsPath, final String destPath, final boolean bReplace) throws SDKException {
        try {
            final FrsURL srcURL = new FrsURL(srcFrsPath);
            return new CopyFileTx(this.m_authenticate ? (FileStoreOperations)this.m_fileStoreEx2OrNewer : this.m_fileStore, srcURL.getFilePath(), destPath, bReplace, this.m_logonTokenBuffer);
        }
        catch (SILibException e) {
            throw new SDKException.URIFormat(srcFrsPath, e);
        }
    }

    /**
     * Downloads each repository path into an existing local folder, with no keys; elements are
     * cast to String.
     */
    public void download( final Collection frPathColl,  final String localFolder) throws SDKException {
        final File localDir = new File(localFolder);
        if (!localDir.isDirectory()) {
            throw new SDKException.InvalidArg(localFolder);
        }
        // The trailing separator lets batchDownloadFile simply append the file name.
        final String localDirName = localDir.getPath() + File.separator;
        for (final Object aFrPathColl : frPathColl) {
            this.batchDownloadFile((String)aFrPathColl, null, localDirName);
        }
    }

    /**
     * Keys are optional; when given they must match the paths one-to-one and are paired by index.
     */
    public void download( final ArrayList<String> frPaths, final ArrayList<FileCipherKey> keys, final String localFolder) throws SDKException {
        if (frPaths == null) {
            throw new SDKException.InvalidArg("frPathColl");
        }
        if (keys != null && frPaths.size() != keys.size()) {
            throw new SDKException.CollectionSizeMismatch(frPaths.size(), keys.size());
        }
        final File localDir = new File(localFolder);
        if (!localDir.isDirectory()) {
            throw new SDKException.InvalidArg(localFolder);
        }
        final String localDirName = localDir.getPath() + File.separator;
        for (int max = frPaths.size(), i = 0; i < max; ++i) {
            final FileCipherKey key = (keys == null) ? null : keys.get(i);
            this.batchDownloadFile(frPaths.get(i), key, localDirName);
        }
    }

    /**
     * Skips paths the server reports as missing. Otherwise it fetches the object, downloads it
     * under its last path segment, and commits at once. Any failure stops the calling loop, and
     * files already committed stay on disk.
     */
    private void batchDownloadFile( final String frPath, final FileCipherKey key, final String localDirName) throws SDKException {
        if (this.exists(frPath)) {
            final IFileRepositoryObject fileObj = this.get(frPath);
            // 47 is '/'. "dir/sub/b.txt" yields "b.txt", and a path with no '/' gives index -1 + 1
            // = 0, so the whole path is kept.
            final String fileName = frPath.substring(frPath.lastIndexOf(47) + 1);
            final IFileTx transaction = fileObj.download(localDirName + fileName, key);
            transaction.commit();
        }
    }

    /**
     * The destination must end in '/', so each put appends the local file name; uploads run one by
     * one, and earlier commits remain if a later one fails.
     */
    public void upload( final Collection localPathColl,  final String frDestFolder) throws SDKException {
        if (!this.isDirectory(frDestFolder)) {
            throw new SDKException.InvalidArg(frDestFolder);
        }
        for (final Object aLocalPath : localPathColl) {
            // put only returns a transaction, so it is committed here.
            this.put((String)aLocalPath, frDestFolder).commit();
        }
    }

    /**
     * Keyed upload: keys are optional, checked for size, and paired with paths by index before
     * each put is committed.
     */
    public void upload( final ArrayList<String> localPaths, final ArrayList<FileCipherKey> keys, final String frDestFolder) throws SDKException {
        if (localPaths == null) {
            throw new SDKException.InvalidArg("frPathColl");
        }
        if (keys != null && localPaths.size() != keys.size()) {
            throw new SDKException.CollectionSizeMismatch(localPaths.size(), keys.size());
        }
        if (!this.isDirectory(frDestFolder)) {
            throw new SDKException.InvalidArg(frDestFolder);
        }
        for (int max = localPaths.size(), i = 0; i < max; ++i) {
            final FileCipherKey key = (keys == null) ? null : keys.get(i);
            this.put(localPaths.get(i), frDestFolder, key).commit();
        }
    }

    public FileCipherKey generateKey() throws SDKException {
        return FileCipherHelper.generateKey();
    }

    /**
     * This and the next two capability checks all report whether the backend speaks the Ex3
     * interface.
     */
    public boolean isRemoveHandledByCMS() {
        return this.isBackendFileStoreEx3OrGreater();
    }

    public boolean isAppendedFileMoved() {
        return this.isBackendFileStoreEx3OrGreater();
    }

    public boolean isHotBackupFRSSupported() {
        return this.isBackendFileStoreEx3OrGreater();
    }

    /**
     * Only the authenticated path can hold an Ex3 proxy, so the legacy path always answers false.
     */
    private boolean isBackendFileStoreEx3OrGreater() {
        if (this.m_authenticate) {
            return this.m_fileStoreEx2OrNewer instanceof FileStoreEx3Operations;
        }
        return false;
    }

    /**
     * Compares the host string the server reports with this machine's IP address text, ignoring
     * case; they match only if the server reports the same address text.
     */
    private boolean isLocal() throws SDKException {
        try {
            final String host = this.m_authenticate ? this.m_fileStoreEx2OrNewer.getLocalHostnameEx2(0L, this.m_logonTokenBuffer) : this.m_fileStore.getLocalHostname();
            final String localhost = InetAddress.getLocalHost().getHostAddress();
            return host.compareToIgnoreCase(localhost) == 0;
        }
        catch (UnknownHostException e) {
            throw new SDKException.Unexpected(e);
        }
        catch (oca_abuse e2) {
            FileRepository.LOG.info( "A problem occurred on the server", e2);
            throw SDKException.map(e2);
        }
        catch (SystemException e3) {
            FileRepository.LOG.info( "A problem occurred while getting local host name for file repository", e3);
            throw new SDKException.GenericFileStoreError(e3);
        }
    }

    /**
     * Treats any path ending in '/' as a folder; an empty string throws
     * StringIndexOutOfBoundsException from charAt(-1).
     */
    private boolean isDirectory( final String destFolderPath) {
        return destFolderPath.charAt(destFolderPath.length() - 1) == '/';
    }

    private boolean isFile( final String destFolderPath) {
        return !this.isDirectory(destFolderPath);
    }

    /**
     * 58 is ':'. A path without a colon is returned as is; otherwise it is parsed as an FRS URL
     * and its file path is returned, and a parse failure becomes an unchecked exception.
     */
    private String getSimplePath( final String path) {
        if (path.indexOf(58) == -1) {
            return path;
        }
        FrsURL frsURL = null;
        try {
            frsURL = new FrsURL(path);
        }
        catch (SILibException e) {
            throw new SDKRuntimeException.UnexpectedCause(e);
        }
        return frsURL.getFilePath();
    }
}

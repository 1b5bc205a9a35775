/*
 * Stages a local file for upload to a file repository on behalf of an info object, through an
 * IFileTx transaction. The constructor may open, and optionally upload, that transaction at once;
 * initialize then derives the name, subdirectory and prefix from the record's destination. commit
 * completes the put and its cleanup, while abort destroys a pending transaction; either one sets
 * m_done, so later commits do nothing. Serialization keeps the transaction and some record fields,
 * and initFromSerialization must then restore the repository and info object before commit.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.io.FileCleaner;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.BoundFile;
import com.dranetor.sdk.occa.filerepository.internal.FileCipherKey;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepository;
import com.dranetor.sdk.occa.filerepository.internal.IFileTx;
import com.dranetor.sdk.occa.filerepository.internal.IPutFileTx;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ILocalFile;

import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.Locale;

class LocalFile extends AbstractFile
    implements ILocalFile, Externalizable
{

    private BoundFile m_file;
    private OutputStream m_out;
    private InputStream m_in;
    private FileOpRecord m_record;
    private IFileRepository m_fileRepository;
    /**
     * Set only after commit succeeds, or by abort; while it is true, commit returns at once.
     */
    private boolean m_done;
    /**
     * Null until a put starts; commit and abort both reset it to null.
     */
    private IFileTx m_fileTx;
    private FileCipherKey m_key;
    private String m_destPrefix;
    /**
     * Stays -1 unless a constructor sets it; it is handed to LocalFileOutputStream, which passes
     * it to afterFileUpdate.
     */
    private int m_index;
    private IInfoObject m_obj;
    private static final ILogger LOG;

    /**
     * Externalizable needs this public no-argument constructor; the remaining fields come from
     * readExternal.
     */
    public LocalFile()
    {
        m_index = -1;
    }

    LocalFile(IFileRepository fileRepository, File file, FileOpRecord record, boolean uploadFileAtInit, IInfoObject obj, 
            int index, String key)
        throws SDKException
    {
        m_index = -1;
        m_fileRepository = fileRepository;
        m_file = new BoundFile(file.getAbsolutePath());
        m_record = record;
        m_done = false;
        m_fileTx = null;
        m_obj = obj;
        m_index = index;
        // A null key leaves the file unencrypted, and isEncrypted reports exactly this.
        m_key = key == null ? null : new FileCipherKey(key);
        // A transaction opens here only for a unique name or an immediate upload; otherwise commit
        // opens a plain put later. destPath is overwritten with the transaction's destination
        // before initialize reads it, so a generated unique name is what gets parsed.
        if(m_record.makeUniqueName || uploadFileAtInit)
        {
            if(m_record.makeUniqueName)
                m_fileTx = m_fileRepository.putUnique(m_file.getPath(), m_record.destPath, m_record.prefix, m_record.ext, m_key);
            else
                m_fileTx = m_fileRepository.put(m_file.getPath(), m_record.destPath, m_key);
            // Content is uploaded now only when the transaction is an IPutFileTx; other types
            // upload on commit.
            if(uploadFileAtInit && (m_fileTx instanceof IPutFileTx))
                ((IPutFileTx)m_fileTx).uploadContent();
            m_record.destPath = (String)m_fileTx.getDestination();
        }
        initialize();
        m_done = false;
    }

    /**
     * Comparisons are case-insensitive under Locale.ENGLISH, but the stored values keep the
     * record's original casing. For example, destPath "a/Reports/x.pdf" with subDir "reports" sets
     * the name "x.pdf" and the sub directory "reports", because "a/reports" ends with it. A path
     * with no "/" becomes the whole name, and the sub directory stays null.
     */
    private void initialize()
    {
        setDestSubDir(null);
        m_destPrefix = null;
        String prefix = m_record.prefix;
        String subDir = m_record.subDir;
        String destFilePath = m_record.destPath;
        int delim = destFilePath.lastIndexOf("/");
        if(delim == -1)
        {
            setActualName(destFilePath);
        } else
        {
            setActualName(destFilePath.substring(delim + 1));
            String dir = destFilePath.substring(0, delim).toLowerCase(Locale.ENGLISH);
            if(subDir != null && subDir.length() != 0)
            {
                subDir = subDir.toLowerCase(Locale.ENGLISH);
                if(dir.endsWith(subDir))
                    setDestSubDir(m_record.subDir);
            }
        }
        if(prefix != null && prefix.length() != 0)
        {
            prefix = prefix.toLowerCase(Locale.ENGLISH);
            if(getName().toLowerCase(Locale.ENGLISH).startsWith(prefix))
                m_destPrefix = m_record.prefix;
        }
    }

    /**
     * A BoundFile SDKException becomes null, so both stream getters also return null in that case.
     */
    public File getFile()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        File file;
        try
        {
            file = m_file.getFile();
        }
        catch(SDKException ex)
        {
            file = null;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        return file;
    }

    public OutputStream getOutputStream()
        throws IOException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The stream is created once and cached, so later calls return the same instance even
            // after it is closed. Opening it truncates the file.
            if(m_out == null && getFile() != null)
                m_out = new LocalFileOutputStream(m_index, getFile(), m_obj);
            return m_out;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public InputStream getInputStream()
        throws IOException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            if(m_in == null && getFile() != null)
                m_in = new FileInputStream(getFile());
            return m_in;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public boolean isEncrypted()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_key != null;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public String getLocalFile()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_file.getPath();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public long getSize()
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_file.getSize();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Steps run in order: open a put if none exists, commit it and clear m_fileTx, then remove the
     * replaced file unless the repository handles removal itself. After that, the local copy is
     * deleted only when flagged and local, and it is unregistered from FileCleaner only if the
     * delete succeeds. If removal or deletion throws, m_done stays false, and a retry starts a
     * fresh put.
     */
    public void commit()
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            if(!m_done)
            {
                if(m_fileTx == null)
                    m_fileTx = m_fileRepository.put(m_file.getFile().getPath(), m_record.destPath, m_key);
                m_fileTx.commit();
                m_fileTx = null;
                if(m_record.type == FileOpType.REPLACE && m_record.oldFileURL != null && !m_fileRepository.isRemoveHandledByCMS())
                    m_fileRepository.remove(m_record.oldFileURL).commit();
                if(m_record.deleteLocalFile && m_file.isLocal() && m_file.getFile().delete())
                    FileCleaner.unregisterCleanupTarget(m_file.getPath());
                m_done = true;
            }
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Failures to destroy the transaction are logged at debug level and swallowed. m_fileTx is
     * cleared in finally, and m_done is set even when no transaction existed.
     */
    public void abort()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            if(m_fileTx != null)
                try
                {
                    m_fileTx.destroy();
                }
                catch(SDKException ex)
                {
                    if(LOG.isDebugEnabled())
                        LOG.debug("Error when destroying file trasaction.", ex);
                }
                finally
                {
                    m_fileTx = null;
                }
            m_done = true;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    String getDestPrefix()
    {
        return m_destPrefix;
    }

    /**
     * Neither field is serialized, so this must run after readExternal and before commit, which
     * calls m_fileRepository.
     */
    void initFromSerialization(IFileRepository fileRepository, InfoObject obj)
    {
        m_fileRepository = fileRepository;
        m_obj = obj;
    }

    /**
     * The write order must match readExternal exactly. Of the record, only type, destPath,
     * deleteLocalFile and oldFileURL are kept, so prefix and subDir are lost.
     */
    public void writeExternal(ObjectOutput out)
        throws IOException
    {
        super.writeExternal(out);
        out.writeObject(m_fileTx);
        out.writeObject(m_destPrefix);
        out.writeBoolean(m_done);
        out.writeObject(m_file);
        out.writeObject(m_key);
        out.writeObject(m_record.type.toString());
        out.writeObject(m_record.destPath);
        out.writeBoolean(m_record.deleteLocalFile);
        out.writeObject(m_record.oldFileURL);
        out.writeInt(m_index);
    }

    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
    {
        super.readExternal(in);
        m_fileTx = (IFileTx)in.readObject();
        m_destPrefix = (String)in.readObject();
        m_done = in.readBoolean();
        m_file = (BoundFile)in.readObject();
        m_key = (FileCipherKey)in.readObject();
        FileOpType type = FileOpType.fromString((String)in.readObject());
        String destPath = (String)in.readObject();
        boolean deleteLocalFile = in.readBoolean();
        // The record is rebuilt from the saved fields, with the key's serialized string when a key
        // exists; every other field gets null, 0 or false.
        m_record = new FileOpRecord(type, 0, null, null, null, null, null, null, deleteLocalFile, false, destPath, m_key != null ? m_key.getSerializedString() : null);
        m_record.oldFileURL = (String)in.readObject();
        // Streams are never serialized; they are cleared so the getters reopen them on the
        // restored file.
        m_in = null;
        m_out = null;
        m_index = in.readInt();
    }

    FileOpRecord getFileOpRecord()
    {
        return m_record;
    }

    static 
    {
        LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.LocalFile");
    }
}

package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject;
import com.dranetor.sdk.occa.filerepository.internal.IFileTx;

/**
 * A remote file that a copy places on the same file repository host as its source: nothing is
 * transferred, the file is only referenced by its original URL until the copy is committed, when
 * the repository copies it into the destination folder.
 */
class NewRemoteFile extends AbstractFile
{
    private IFileRepositoryObject m_fileObject;
    private String m_destContainerURL;
    /**
     * The size given by the caller; getSize never asks the repository.
     */
    private long m_size;
    /** the pending copy on the repository; null once committed or aborted */
    private IFileTx m_copyTx;

    NewRemoteFile()
    {
    }

    void initialize(IFileRepositoryObject fileObject, String destContainerURL, String destRelativePath, long size) throws SDKException
    {
        m_fileObject = fileObject;
        m_destContainerURL = destContainerURL;
        m_size = size;
        // Splits on the last slash: "a/b/c.rpt" gives subdir "a/b" and name "c.rpt". A path with
        // no slash sets no subdir.
        int slash = destRelativePath.lastIndexOf('/');
        if (slash >= 0)
        {
            setDestSubDir(destRelativePath.substring(0, slash));
            setActualName(destRelativePath.substring(slash + 1));
        }
        else
        {
            setActualName(destRelativePath);
        }
        String destFolder;
        try
        {
            destFolder = new FrsURL(destContainerURL).getFilePath();
        }
        catch (SILibException e)
        {
            throw new SDKException.URIFormat(destContainerURL, e);
        }
        // Ensures one separator between folder and relative path, e.g. "/x" plus "a/c.rpt" gives
        // "/x/a/c.rpt".
        if (!destFolder.endsWith("/"))
            destFolder += "/";
        // The copy starts only after the URL parsed, so a bad URL throws before any transaction
        // exists.
        m_copyTx = fileObject.copy(destFolder + destRelativePath);
    }

    String getOriginalURL()
    {
        return m_fileObject.getURL();
    }

    String getDestContainerURL()
    {
        return m_destContainerURL;
    }

    public long getSize() throws SDKException
    {
        return m_size;
    }

    public void commit() throws SDKException
    {
        if (m_copyTx != null)
        {
            m_copyTx.commit();
            // Cleared only after commit returns, so a failed commit leaves the transaction for
            // abort to destroy.
            m_copyTx = null;
        }
    }

    public void abort()
    {
        if (m_copyTx != null)
        {
            try
            {
                m_copyTx.destroy();
            }
            catch (SDKException e)
            {
                // nothing was copied yet
            }
            finally
            {
                // Cleared even when destroy throws, so abort destroys each transaction at most
                // once.
                m_copyTx = null;
            }
        }
    }

    public boolean isEncrypted()
    {
        return false;
    }
}

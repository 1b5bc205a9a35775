package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject;

/**
 * A remote file that a copy places on the same file repository host as its source: nothing is
 * transferred, the file is only referenced by its original URL until the copy is committed.
 */
class NewRemoteFile extends AbstractFile
{
    private IFileRepositoryObject m_fileObject;
    private String m_destContainerURL;
    private long m_size;

    NewRemoteFile()
    {
    }

    void initialize(IFileRepositoryObject fileObject, String destContainerURL, String destRelativePath, long size)
    {
        m_fileObject = fileObject;
        m_destContainerURL = destContainerURL;
        m_size = size;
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
    }

    public void abort()
    {
    }

    public boolean isEncrypted()
    {
        return false;
    }
}

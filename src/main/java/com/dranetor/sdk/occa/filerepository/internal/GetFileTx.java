/*
 * Downloads a repository file into a local file once, then frees the remote reader. commit() runs
 * FileTxHelper.getFile and then cleanupTx, nulls the reader and clears m_notCommitted, so later
 * commits skip the download and only return the canonical path. destroy() releases a reader that
 * was never consumed and does nothing once commit has succeeded.
 */
package com.dranetor.sdk.occa.filerepository.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.sdk.exception.SDKException;

import java.io.IOException;

/** Downloads a file over the wire to a local file */
class GetFileTx implements IFileTx
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.filerepository.internal.GetFileTx");

    private boolean m_notCommitted;
    private FileSeqReader m_reader;
    private java.io.File m_file;
    private String m_name;
    private String m_localFileName;
    
    private FileCipherKey m_key;

    GetFileTx(FileSeqReader reader, String frsPath, java.io.File file, FileCipherKey key)
    {
        m_reader = reader;
        m_file = file;
        m_name = frsPath;
        m_notCommitted = true;
        m_key = key;
        //Saving the canonical path during construction
        try {
            // If this fails, m_localFileName stays null and getDestination returns null.
            m_localFileName = file.getCanonicalPath();
        }
        catch (IOException e) {
            if (LOG.isWarnEnabled()) {
                LOG.warn("GetFileTx() getCanonicalPath failed, msg=" + e.getMessage(), e);
            }
        }
    }

    /** {@inheritDoc} */
    public Object getSource()
    {
        return m_name;
    }
    
    /** {@inheritDoc} */
    public Object getDestination()
    {
        return m_localFileName;
    }

    /** {@inheritDoc} */
    public Object commit() throws SDKException
    {
        if (m_notCommitted) {
            // If getFile throws, m_reader stays set and m_notCommitted stays true, so destroy can
            // still release the reader.
            try {
                //getFile() deletes an existing local file before downloading
                FileTxHelper.getFile(m_file,m_reader, m_key);
                
            }
            catch (java.io.IOException e) {
                throw new SDKException.FileRead(m_name, e);
            }
            // If cleanupTx throws here, the flags below are not reset, so destroy will try
            // releaseTx on the same reader.
            FileTxHelper.cleanupTx(m_reader);

            m_reader = null;
            m_notCommitted = false;
        }

        if (m_file != null) {
            try {
                // The path is recomputed on every commit rather than taken from m_localFileName.
                return m_file.getCanonicalPath();
            }
            catch (IOException e) {
                if (LOG.isWarnEnabled()) {
                    LOG.warn("GetFileTx() getCanonicalPath failed, msg=" + e.getMessage(), e);
                }
                return null;
            }
        }

        return null;
    }

    /** {@inheritDoc} */
    public void destroy() throws SDKException
    {
        if (m_reader != null) {
            FileTxHelper.releaseTx(m_reader);

            m_reader = null;
            // Clearing m_file makes any later commit return null.
            m_file = null;
            m_notCommitted = false;

        }

    }
}

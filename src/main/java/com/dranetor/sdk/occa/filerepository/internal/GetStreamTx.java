package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.sdk.exception.SDKException;

/** Downloads a file over the wire and returns the contents in a stream */
class GetStreamTx implements IFileTx
{

    /**
     * Fills a caller-provided byte array on commit. The array must hold the whole file, and no
     * length is reported.
     */
    private boolean m_notCommitted;

    private FileSeqReader m_reader;

    private byte[] m_stream;

    private String m_name;

    private FileCipherKey m_key;

    GetStreamTx(FileSeqReader reader, String frsPath, byte[] stream, FileCipherKey key)
    {
        m_reader = reader;
        m_stream = stream;
        m_name = frsPath;
        m_notCommitted = true;
        m_key = key;
    }

    /** {@inheritDoc} */
    public Object getSource()
    {
        return m_name;
    }

    /** {@inheritDoc} */
    public Object getDestination()
    {
        return m_stream;
    }

    /** {@inheritDoc} */
    public Object commit() throws SDKException
    {
        if (m_notCommitted) {

            // If this throws, for example because the array is too small, m_reader stays set and
            // destroy must free it.
            FileTxHelper.getStream(m_stream, m_reader, m_key);

            // get rid of the file reader since we're done w/ it.
            FileTxHelper.cleanupTx(m_reader);

            byte[] s = m_stream;

            m_stream = null;
            m_reader = null;
            m_notCommitted = false;

            // Returns the same array passed to the constructor, not a copy; only the first commit
            // returns it.
            return s;
        }

        return null;
    }

    /** {@inheritDoc} */
    public void destroy() throws SDKException
    {
        if (m_reader != null) {
            // disconnects from the server.
            FileTxHelper.releaseTx(m_reader);

            // ensure that the connection cannot be reused
            m_reader = null;
            m_stream = null;
            m_notCommitted = false;
        }
    }
}

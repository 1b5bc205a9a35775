package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.sdk.exception.SDKException;

import java.io.OutputStream;

/** Downloads a file over the wire and returns the contents in a stream */
class GetOutputStreamTx implements IGetStreamTx
{

    /**
     * Streams a repository file into a caller-provided OutputStream on commit and records the byte
     * count.
     */
    private boolean m_notCommitted;

    private FileSeqReader m_reader;

    private OutputStream m_stream;

    private String m_name;

    private FileCipherKey m_key;

    //Keeping a class level copy of the returned size
    private long m_size;

    GetOutputStreamTx(FileSeqReader reader, String frsPath, OutputStream stream, FileCipherKey key)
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
            try {
                // If this throws, the reader is not freed here; destroy is needed to release it.
                m_size = FileTxHelper.getStream(m_stream, m_reader, m_key);
            }
            catch (java.io.IOException e) {
                throw new SDKException.FileRead(m_name, e);
            }

            // get rid of the file reader since we're done w/ it.
            FileTxHelper.cleanupTx(m_reader);
            OutputStream s = m_stream;

            m_stream = null;
            m_reader = null;
            m_notCommitted = false;

            // Only the first commit returns the stream; later calls return null. The stream is not
            // closed.
            return s;
        }

        return null;
    }

    /**
     * We read the size at the commit, so until we have commited the size is
     * invalid.
     */
    public long getSize()
    {
        // Stays 0 before commit and after a destroy without commit.
        return m_size;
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

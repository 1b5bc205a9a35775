package com.dranetor.sdk.occa.transport.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA2.ChunkedInputStream;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

/**
 * A wrapper class helping to treat the IDL ChunkedInputStream returned from the
 * server side of a service as Java InputStream
 * 
 */
public class ChunkedInputStreamStubWrapper extends InputStream {
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.occa.transport.internal.ChunkedInputStreamStubWrapper");

    private ChunkedInputStream m_inputStream;

    /**
     * -1 means not yet queried. Otherwise it holds the remaining count reported by the last
     * readChunk.
     */
    int m_available;

    public ChunkedInputStreamStubWrapper(ChunkedInputStream in) {
        m_inputStream = in;
        m_available = -1;
    }

    @Override
    public int read() throws IOException {
        try {
            SeqOctetHolder chunk = new SeqOctetHolder();
            StringHolder trailer = new StringHolder();
            int size = m_inputStream.readChunk(1, chunk, trailer);
            m_available = size;
            byte[] value = chunk.value;
            // Any chunk length other than 1, including an empty chunk at end of stream, is
            // reported as -1.
            if (value.length != 1) {
                return -1;
            }
            // Masked to 0..255 so that byte values above 127 are not mistaken for end of stream
            // (-1).
            return Array.getInt(value, 0) & 0xFF;
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Returns the number of bytes actually read or -1 if {@code
     * this} object is at
     * the end of the stream.
     */
    public int read(byte[] b, int off, int len) throws IOException {

        // Force null check for b first!
        if (b == null) {
            throw new NullPointerException();
        }
        if (off < 0 || off > b.length || len < 0 || off + len > b.length
                || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }
        return this.readBytes(b, off, len);
    }

    /**
     * The first byte comes from read(), which also refreshes m_available. The remaining bytes are
     * fetched in chunks capped at the reported available count.
     */
    private int readBytes(byte[] b, int off, int len) throws IOException {
        int first = this.read();
        if (first == -1) {
            return -1;
        }
        b[off] = (byte) first;
        off++;
        int readBytes = 1;
        while (readBytes < len) {
            int leftBytes = len - readBytes;
            int shouldReadBytes = 0;
            if (leftBytes > this.available()) {
                shouldReadBytes = this.available();
            } else {
                shouldReadBytes = leftBytes;
            }
            SeqOctetHolder chunk = new SeqOctetHolder();
            StringHolder trailer = new StringHolder();

            try {
                m_available = m_inputStream.readChunk(shouldReadBytes,
                                                      chunk,
                                                      trailer);
            } catch (oca_abuse e) {
                throw new IOException(e.details);
            }
            byte[] value = chunk.value;
            // Assumes the server returned exactly shouldReadBytes bytes.
            System.arraycopy(value, 0, b, off, shouldReadBytes);
            readBytes += shouldReadBytes;
            // Stops early once the server reports nothing left, returning a short count instead of
            // looping on empty chunks.
            if (readBytes < len && m_available == 0) {
                return readBytes;
            }
        }
        return readBytes;
    }

    /**
     * Returns a number of bytes available for reading without blocking this
     * thread.
     * 
     * @exception IOException
     *                If an error occurs attempting to calculate the number of
     *                available bytes.
     */
    public int available() throws IOException {
        // Asked remotely only once; afterwards the value cached from the last chunk read is
        // returned. On failure it stays -1.
        if (m_available == -1) {
            try {
                SeqOctetHolder chunk = new SeqOctetHolder();
                StringHolder trailer = new StringHolder();
                m_available = m_inputStream.readChunk(0, chunk, trailer);
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
            }
        }
        return m_available;
    }

    /**
     * Closes this stream.
     * 
     * @exception IOException
     *                If an error occurs attempting to close this stream.
     */
    public void close() throws IOException {
        if (m_inputStream != null) {
            m_inputStream.close();
        }
    }

}

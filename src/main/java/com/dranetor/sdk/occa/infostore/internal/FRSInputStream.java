package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IStreamingDownloadFile;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream implementation using an IStreamingDownloadFile
 * file reference.
 */
public class FRSInputStream extends InputStream
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.FRSInputStream");
    /**
     * Shared empty array stands for "no chunk", so available() gives 0 without a null check.
     */
    private static final byte[] BUF = new byte[0];

    private IStreamingDownloadFile m_streamingSupport;
    private byte[] m_buf = BUF;       // the last chunk read
    private int m_pos;                // current position in buf
    private boolean m_closed;         // this stream has been closed

    /**
     * Constructor.
     * @param streamingSupport
     */
    public FRSInputStream(IStreamingDownloadFile streamingSupport) {
        m_streamingSupport = streamingSupport;
        m_closed = false;
    }

    /**
     * Gets the next byte from the stream.
     *
     * @return The next byte, or -1 if there are no more bytes to be read.
     * @throws IOException
     */
    public int read() throws IOException
    {
        if (m_pos >= m_buf.length) {
            if (!fetch()){
                return -1;      // no more data
            }
        }
        // Masking maps the signed byte to 0..255, keeping -1 free to mean end of stream.
        return m_buf[m_pos++] & 0xff;
    }

    /**
     * Reads up to len bytes of data into a byte array.
     *
     * @param b The byte array used to store the data.
     * @param off The offset in the byte array.
     * @param len The length of the data.
     * @return The number of bytes actually read from the stream,
     *        or -1 if there are no more bytes in the stream
     * @throws IOException
     *
     * @see InputStream#read(byte[], int, int)
     */
    public int read(byte[] b, int off, int len) throws IOException
    {
        if (b == null) {
            throw new NullPointerException();
        }
        // off + len < 0 catches int overflow. For example, off 10 and len Integer.MAX_VALUE wrap
        // to a negative sum.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        else if (len == 0) {
            return 0;
        }
        return readBytes(b, off, len);
    }

    private int readBytes(byte[] b, int off, int len) throws IOException
    {
        // Going through read() first gives a -1 result only when nothing at all is available;
        // later EOF returns the partial count.
        int c = read();   // read 1st byte from the next chunk, or current one
        if (c == -1) {
            return -1;
        }
        b[off] = (byte)c;
        off++;

        int k = 1;
        while (k < len) {
            int d = len - k;
            // Copy at most what remains in the current chunk, then fetch the next one only if more
            // bytes are still wanted.
            int avail = available();
            int n = (d > avail) ? avail : d;
            System.arraycopy(m_buf, m_pos, b, off, n);
            off += n;
            m_pos += n;
            k += n;
            // Returns the bytes copied so far; for example, a len of 10 with 4 bytes left yields
            // 4.
            if (k < len && !fetch()) break;   // EOF
        }
        return k;
    }

    private boolean fetch() throws IOException {
        try {
            // After close, fetch always reports end of data, so reads return -1 instead of
            // reaching the closed file.
            if (m_closed){ // the stream has been closed
                return false;
            }

            m_pos = 0;
            if (m_streamingSupport.hasNextChunk()) {
                m_buf = m_streamingSupport.nextChunk();
                return true;
            }

            // Resetting to the empty buffer keeps m_pos 0 and available() 0 at end of stream.
            m_buf = BUF;
            return false;
        }
        catch (SDKException e) {
            if (LOG.isErrorEnabled()) {
                LOG.error("fetch() error msg=" + e.getMessage(), e);
            }
            // SDKException is wrapped as IOException to fit the InputStream contract; only the
            // message is carried over.
            throw new IOException(e.getMessage());
        }
    }

    /**
     * @return remaining bytes that can be read.
     * @throws IOException
     * @see InputStream#available()
     */
    public int available() throws IOException
    {
        // This counts only the current chunk, not later chunks still on the server.
        return m_buf.length - m_pos;
    }

    /**
     * Closes the input stream.
     * @see IStreamingDownloadFile#closeFile() which this close call delegates to.
     */
    public void close() throws IOException
    {
        // errors from closing the file are logged, not thrown
        try {
            // If closeFile throws, the state below stays unchanged and the stream is not marked
            // closed.
            m_streamingSupport.closeFile();
            m_buf = BUF;
            m_pos = 0;
            m_closed = true;
        }
        catch (SDKException e) {
            if (LOG.isErrorEnabled()) {
                LOG.error("close() error msg=" + e.getMessage(), e);
            }
        }
    }
}

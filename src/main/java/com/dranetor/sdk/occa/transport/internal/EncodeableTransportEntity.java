/*
 * Transport entity whose body is held in one of three forms and converted on demand. A byte array,
 * an InputStream or a ByteArrayOutputStream from getBodyOutputStream can each be read back as
 * bytes or as a stream. Headers start as the shared empty map and are replaced by a
 * case-insensitive map on the first add. The encoding style defaults to IDENTITY and the
 * managed-send flag to true.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.sdk.exception.SDKException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;

/**
 * Transport entity holding a body, headers and an encoding style.
 * 
 */
public class EncodeableTransportEntity implements IEncodingSupport,
        ITransportEntity, ITransportProperty {

    // the body of the request as either InputStream or byte[] or
    // ByteArrayOutputStream instance
    private Object m_body;

    // HashMap of all set headers
    private Map m_headers = Collections.EMPTY_MAP;

    // encoding used to transport the body
    private EncodingStyle m_encodingStyle = EncodingStyle.IDENTITY;

    /**
     * Shared zero-length array returned when there is no body.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Defaults to true and is exposed through ITransportProperty.
     */
    private boolean m_bManaged = true;

    public EncodeableTransportEntity() {
    }

    /**
     * Replaces any byte[] or InputStream body with a fresh buffer; repeated calls return the same
     * buffer while it remains the body.
     */
    public OutputStream getBodyOutputStream() {
        if (m_body == null || !(m_body instanceof ByteArrayOutputStream)) {
            m_body = new ByteArrayOutputStream();
        }
        return (OutputStream) m_body;

    }

    public void setBody(byte[] body) {
        m_body = body;
    }

    /**
     * An InputStream body is drained to end of stream and not replaced, so a second call usually
     * returns an empty array.
     */
    public byte[] getBodyAsBytes() throws SDKException {
        if (m_body instanceof byte[]) {
            return (byte[]) m_body;
        } else if (m_body instanceof ByteArrayOutputStream) {
            return ((ByteArrayOutputStream) m_body).toByteArray();
        } else if (m_body instanceof InputStream) {
            BufferedInputStream bufIn = new BufferedInputStream(
                    (InputStream) m_body);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            try {
                for (int ch = bufIn.read(); ch != -1; ch = bufIn.read()) {
                    outStream.write(ch);
                }
                outStream.flush();
                return outStream.toByteArray();
            } catch (IOException e) {
                throw new SDKException.Unexpected(e);
            }

        }

        // A null body yields the empty array.
        return EMPTY_BYTES;
    }

    /**
     * Byte-array and buffer bodies give a new stream on every call, but an InputStream body is
     * returned itself and can only be consumed once.
     */
    public InputStream getBodyAsInputStream() {
        if (m_body instanceof InputStream) {
            return (InputStream) m_body;
        } else if (m_body instanceof byte[]) {
            return new ByteArrayInputStream((byte[]) m_body);
        } else if (m_body instanceof ByteArrayOutputStream) {
            return new ByteArrayInputStream(
                                            ((ByteArrayOutputStream) m_body).toByteArray());
        }
        return new ByteArrayInputStream(EMPTY_BYTES);
    }

    public void setBody(InputStream body) {
        m_body = body;
    }

    public void addHeaders(Map headers) {
        // A null or empty map leaves the headers untouched and does not allocate a map.
        if (headers == null || headers.size() == 0) {
            return;
        }

        ensureHeaders();
        m_headers.putAll(headers);
    }

    public void addHeader(String name, Object value) {
        // A null name or value is silently ignored.
        if (name == null || value == null) {
            return;
        }

        ensureHeaders();
        m_headers.put(name, value);

    }

    public Object removeHeader(String name) {
        if (name != null) {
            // Before any header has been added, this removes from the shared empty map, which
            // finds nothing and returns null.
            return m_headers.remove(name);
        }
        return null;
    }

    public Object getHeader(String name) {
        return m_headers.get(name);
    }

    public Map getHeaders() {
        // A view taken before the first header is added stays empty, because ensureHeaders later
        // swaps in a new map.
        return Collections.unmodifiableMap(m_headers);
    }

    public EncodingStyle getEncodingStyle() {
        return m_encodingStyle;
    }

    public void setEncodingStyle(EncodingStyle encodingStyle) {
        m_encodingStyle = encodingStyle;
    }

    /*
     * ensure headers map initialized
     */
    private void ensureHeaders() {
        // The reference comparison against the shared empty map is what marks the headers as never
        // initialised.
        if (m_headers == Collections.EMPTY_MAP) {
            m_headers = new CaseInsensHashMap();
        }
    }

    public boolean isManagedSend() {
        return m_bManaged;
    }

    public void setManagedSend(boolean managed) {
        m_bManaged = managed;
    }

}

/*
 * Declares a transport message: a body that can be set from bytes or a stream, written through an
 * output stream, and read back either way, plus named headers that can be added one at a time or
 * from a map.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.sdk.exception.SDKException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * A message that travels through the transport: a body and named headers.
 */
public interface ITransportEntity {

    OutputStream getBodyOutputStream();

    void setBody(byte[] body);

    void setBody(InputStream body);

    byte[] getBodyAsBytes() throws SDKException;

    InputStream getBodyAsInputStream();

    void addHeaders(Map headers);

    void addHeader(String name, Object value);

    Object removeHeader(String name);

    Object getHeader(String name);

    Map getHeaders();
}

package com.dranetor.sdk.occa.transport.internal;

/**
 * An entity whose body may be sent inline (IDENTITY) or pulled in chunks (PULLSTREAM).
 */
public interface IEncodingSupport {

    /**
     * Either IDENTITY, for an inline body, or PULLSTREAM, for a body pulled in chunks.
     */
    EncodingStyle getEncodingStyle();

    void setEncodingStyle(EncodingStyle encodingStyle);
}

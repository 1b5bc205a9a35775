package com.dranetor.sdk.occa.transport.internal;

/**
 * Serializes a request body only when the request really goes remote.
 */
public interface IDelaySerializationCallback {

    /**
     * May throw any Throwable, so callers must handle more than SDKException.
     */
    void serialize() throws Throwable;
}

/*
 * Default service helper: not stateful, treats no serialized exception as recoverable, and does
 * nothing on expire or release.
 */
package com.dranetor.sdk.occa.transport.internal;

public abstract class AbstractTransportServiceHelper implements ITransportServiceHelper {

    public boolean isStateful() {
        return false;
    }

    public boolean isRecoverable(String serializedException) {
        return false;
    }

    public void expire() {
    }

    public void release() {
    }

}

package com.dranetor.sdk.occa.transport.internal;

/**
 * Service-specific behaviour of a transport stub: state, recovery and release.
 */
public interface ITransportServiceHelper {

    boolean isStateful();

    /**
     * Judges a failure from its exception serialized as a string.
     */
    boolean isRecoverable(String serializedException);

    void expire();

    void release();

    /**
     * Makes the helper of a sender.
     */
    public interface IFactory {

        ITransportServiceHelper makeHelper();
    }
}

package com.dranetor.sdk.occa.transport.internal;

/**
 * This interface defines any non standard properties that the underlying
 * transport may have.
 * 
 */
public interface ITransportProperty {
    /**
     * Can client requests to this transport be optimized.
     */
    boolean isManagedSend();

    /**
     * Sets whether client requests to this transport are managed.
     * 
     * @param bManaged
     */
    void setManagedSend(boolean bManaged);
}

package com.dranetor.sdk.occa.infostore.internal;

/**
 * An object that can be sent to destinations.
 */
public interface ISendableInfoObject
{
    /**
     * When false, only managed destinations are supported for this object.
     */
    boolean isUnmanagedDestinationSupported();
}

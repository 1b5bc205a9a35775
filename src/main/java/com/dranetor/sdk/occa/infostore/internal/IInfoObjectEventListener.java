package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Runs at a stage of an InfoObject's life (copy, send, commit, schedule, ...); throwing stops the
 * operation.
 */
public interface IInfoObjectEventListener
{
    /**
     * Declared with SDKException so a stopping listener can carry its reason back.
     */
    void process(IInfoObjectEvent evt) throws SDKException;
}

/*
 * Post-processing status of one scope, with its destination states looked up by destination index.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.exception.SDKException;

public interface IScopeBatchPostProcessingScopeState
{
    public int getStatus();
    public void setStatus(int status) throws SDKException;
    public IScopeBatchPostProcessingDestinationState getDestinationState(int destIndex);
}

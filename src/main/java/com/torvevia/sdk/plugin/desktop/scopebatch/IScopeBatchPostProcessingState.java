/*
 * Overall post-processing status, with the state of each scope looked up by scope index.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.exception.SDKException;

public interface IScopeBatchPostProcessingState
{
    public int getStatus();
    public void setStatus(int status) throws SDKException;
    public IScopeBatchPostProcessingScopeState getPostProcessingScopeStatus(int scopeIndex);
}

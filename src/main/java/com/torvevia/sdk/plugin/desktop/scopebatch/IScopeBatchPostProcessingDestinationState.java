/*
 * Post-processing status of one destination, with its plug-in states looked up by plug-in index.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.exception.SDKException;

public interface IScopeBatchPostProcessingDestinationState
{
    public int getStatus();
    public void setStatus(int status) throws SDKException;
    public IScopeBatchPostProcessingPluginState getPluginState(int pluginIndex);
}

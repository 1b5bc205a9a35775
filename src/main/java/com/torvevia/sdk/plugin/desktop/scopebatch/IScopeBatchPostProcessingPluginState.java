/*
 * Post-processing status of one plug-in: the plug-in class, settable with SDKException, and a list
 * of artifact CUIDs.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.exception.SDKException;
import java.util.List;

public interface IScopeBatchPostProcessingPluginState
{
    public int getStatus();
    public void setStatus(int status) throws SDKException;
    public String getPluginClass();
    public void setPluginClass(String format) throws SDKException;
    public List getPluginArtifactCUIDs();
}

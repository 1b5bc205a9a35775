/*
 * Distribution state of a scope batch: a phase whose setter declares SDKException, a list of
 * static documents, scope and plug-in states by index, and clearState.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.exception.SDKException;
import java.util.List;

public interface IScopeBatchDistributionState
{
    public int getPhase();
    public void setPhase(int phase) throws SDKException;
    public List getStaticDocuments();
    public IScopeBatchDistributionScopeState getScopeState(int scopeIndex);
    public IScopeBatchDistributionPluginState getPluginState(int pluginIndex);
    public void clearState();
}

/*
 * Distribution status of one destination, with nested destination states looked up by property bag
 * key.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.exception.SDKException;

public interface IScopeBatchDistributionDestinationState
{
    public int getStatus();
    public void setStatus(int status) throws SDKException;
    public IScopeBatchDistributionDestinationState getDestinationState(int propertyBagKey);
}

/*
 * Status codes of a scope batch: overall, scheduling, post-processing and distribution, plus the
 * count of remaining recipients. Every status setter declares SDKException, and the recipient
 * count setter declares none.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.exception.SDKException;

public interface IScopeBatchState
{
    public int getStatus();
    public void setStatus(int status) throws SDKException;
    public int getSchedulingStatus();
    public void setSchedulingStatus(int status) throws SDKException;
    public int getPostProcessingStatus();
    public void setPostProcessingStatus(int status) throws SDKException;
    public int getDistributionStatus();
    public void setDistributionStatus(int status) throws SDKException;
    public int getNumRemainingRecipients();
    public void setNumRemainingRecipients(int numRemainingRecipients);
}

/*
 * Scheduling state of one source document: its ID and a status code; only the status setter
 * declares SDKException.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.ISDKElement;

public interface ISchedulingDocumentState extends ISDKElement
{
    public int getSourceDocumentID();
    public void setSourceDocumentID(int sourceDocumentID);
    public int getStatus();
    public void setStatus(int status) throws SDKException;
}

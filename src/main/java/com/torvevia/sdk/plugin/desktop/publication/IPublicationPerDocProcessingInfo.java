/*
 * Processing info of one source document: its kind and ID, each settable with SDKException, and a
 * replaceable properties object that holds the processing info.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;

public interface IPublicationPerDocProcessingInfo extends ISDKElement
{
    public String getSourceDocumentKind();
    public void setSourceDocumentKind(String srcDocKind) throws SDKException;
    public int getSourceDocumentID();
    public void setSourceDocumentID(int srcDocId) throws SDKException;
    public IProperties getDocProcessingInfo();
    public void setDocProcessingInfo(IProperties procInfo);
}

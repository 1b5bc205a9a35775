/*
 * Profile target of one source document: the document ID, whose setter declares SDKException, and
 * its variable mappings.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMappings;
import com.dranetor.sdk.properties.internal.ISDKElement;

public interface IPublicationDocumentProfileTarget extends ISDKElement
{
    public void setSourceDocumentID(int docID) throws SDKException;
    public int getSourceDocumentID();
    public IPublicationDocumentVariableMappings getVariableMappings();
}

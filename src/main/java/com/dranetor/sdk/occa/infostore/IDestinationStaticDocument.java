/*
 * A static document attached to a destination, identified by an int document ID.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface IDestinationStaticDocument
{
    int getStaticDocumentID();
    void setStaticDocumentID(int docID) throws SDKException;
}

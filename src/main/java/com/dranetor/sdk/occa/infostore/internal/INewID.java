package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;

/**
 * Hands out new object IDs (with CUIDs) from the server for objects added to a collection.
 */
public interface INewID
{
    ObjectID_Ex newID() throws SDKException;

    /**
     * Batch form of newID. The array is expected to hold numIDs entries.
     */
    ObjectID_Ex[] newIDs(int numIDs) throws SDKException;
}

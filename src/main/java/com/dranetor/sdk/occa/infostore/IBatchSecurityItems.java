/*
 * Declares a position-indexed list of batch security items; add creates an item from object and
 * right IDs, optionally with a kind.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface IBatchSecurityItems
{
    Object get(int index);
    int size();
    Object remove(int index);
    IBatchSecurityItem add(int objID, int rightID) throws SDKException;
    IBatchSecurityItem add(int objID, int rightID, String kind) throws SDKException;
    void fetch() throws SDKException;
}

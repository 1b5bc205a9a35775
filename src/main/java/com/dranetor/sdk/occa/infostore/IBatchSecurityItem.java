/*
 * One item of a batch of security items: an object ID, a right ID and a kind.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface IBatchSecurityItem
{
    int getObjectID();
    int getRightID() throws SDKException;
    String getKind() throws SDKException;
}

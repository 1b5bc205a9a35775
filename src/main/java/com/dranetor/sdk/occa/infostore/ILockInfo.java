/*
 * Lock details: a status, the locking session's ID and name, and a cascade-locked ID.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface ILockInfo
{
    int getLockStatus() throws SDKException;
    int getSessionId() throws SDKException;
    String getSessionName() throws SDKException;
    int getCascadeLockedId();
}

/*
 * Sets the key string for an encrypted file, which may throw SDKException.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

public interface IRemoteEncryptedFile
{
    public abstract void setKey(String key) throws SDKException;
}

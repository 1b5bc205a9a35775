package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * The rights checks of a file collection.
 */
public interface ISecurityFiles
{
    void checkDownloadRight() throws SDKException;

    /**
     * required is a right ID. A failed check is reported by throwing SDKException.
     */
    void checkRight(int required) throws SDKException;

    void setEnforceDownloadRight(boolean enforce, int rightID);
}

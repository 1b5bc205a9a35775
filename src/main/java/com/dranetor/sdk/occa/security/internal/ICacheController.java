/*
 * Declares batch caching of a right by value kind (boolean, long or string), with the object ID
 * and type given as strings.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.IBatch;

public interface ICacheController extends IBatch
{
    void cacheBool(int dwRightID, String szObjectID, String szObjectType) throws SDKException;
    void cacheLong(int dwRightID, String szObjectID, String szObjectType) throws SDKException;
    void cacheString(int dwRightID, String szObjectID, String szObjectType) throws SDKException;
}

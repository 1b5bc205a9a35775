/*
 * Declares batch caching of a right or limit for one object. The right is given either as an ID
 * plus kind or as a RightDescriptor.
 */
package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.RightDescriptor;

public interface ISecCacheController extends IBatch
{
    void cacheRight(int rightID, Object rightKind, int objectID) throws SDKException;
    void cacheRight(RightDescriptor right, int objectID) throws SDKException;
    void cacheLimit(int rightID, Object rightKind, int objectID) throws SDKException;
}

/*
 * Declares the admin form of ICacheController, with a group ID string before the object ID. It
 * adds caching of an object's principals and of its explicit principals and rights.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.IBatch;

public interface ICacheControllerAdmin extends IBatch
{
    void cacheBool(int dwRightID, String szGroupID, String szObjectID, String szObjectType) throws SDKException;
    void cacheLong(int dwRightID, String szGroupID, String szObjectID, String szObjectType) throws SDKException;
    void cacheString(int dwRightID, String szGroupID, String szObjectID, String szObjectType) throws SDKException;
    void cachePrincipals(String ObjectID, String ObjectType) throws SDKException;
    void cacheExplicitPrincipalsAndRights(String objectID) throws SDKException;
}

/*
 * Declares the admin counterpart of ISecCacheController: the same right and limit caching, with an
 * extra principal ID. It adds caching of an object's explicit roles, rights and limits, its
 * principals, its known rights and its security info. It extends IBatch like the non-admin form,
 * and each method throws SDKException.
 */
package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.RightDescriptor;

public interface ISecCacheControllerAdmin extends IBatch
{
    void cacheRight(int rightID, Object rightKind, int principalID, int objectID) throws SDKException;
    void cacheRight(RightDescriptor right, int principalID, int objectID) throws SDKException;
    void cacheLimit(int rightID, Object rightKind, int principalID, int objectID) throws SDKException;
    void cacheExplicitRoles(int objectID) throws SDKException;
    void cacheExplicitRights(int objectID) throws SDKException;
    void cacheExplicitLimits(int objectID) throws SDKException;
    void cacheSecurityInfo(int objectID) throws SDKException;
    void cacheSecurityInfo(int objectID, int principalID) throws SDKException;
    void cacheKnownRightsByPlugin(int objectID) throws SDKException;
    void cachePrincipals(int objectID) throws SDKException;
    void cacheExplicitPrincipals(int objectID) throws SDKException;
    void cacheKnownSecurityInfo(int objectID) throws SDKException;
}

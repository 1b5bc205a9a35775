/*
 * Declares access to the four security views, rights and cache controller, each in a plain and an
 * admin form.
 */
package com.dranetor.sdk.occa.security;

import com.dranetor.sdk.exception.SDKException;

public interface ISecurityInfoMgr
{
    ISecCacheController getSecCache() throws SDKException;
    ISecCacheControllerAdmin getSecCacheAdmin() throws SDKException;
    ISecRights getRights() throws SDKException;
    ISecRightsAdmin getRightsAdmin() throws SDKException;
}

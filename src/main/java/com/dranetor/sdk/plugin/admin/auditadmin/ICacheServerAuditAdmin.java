package com.dranetor.sdk.plugin.admin.auditadmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of CacheServerAuditAdmin.
 */
public interface ICacheServerAuditAdmin
{
   boolean isViewFailed() throws SDKException;
   boolean isViewSucceeded() throws SDKException;
   void setViewFailed(boolean value) throws SDKException;
   void setViewSucceeded(boolean value) throws SDKException;
}

/*
 * Declares two cache server audit events, view failed and view succeeded, each read and set as a
 * boolean.
 */
package com.dranetor.sdk.plugin.admin.auditadmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The audit events of a cache server.
 */
public interface ICacheServerAuditAdmin
{
   boolean isViewFailed() throws SDKException;
   boolean isViewSucceeded() throws SDKException;
   void setViewFailed(boolean value) throws SDKException;
   void setViewSucceeded(boolean value) throws SDKException;
}

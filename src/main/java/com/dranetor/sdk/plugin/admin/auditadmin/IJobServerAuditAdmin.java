/*
 * Declares three job server audit events as is/set pairs: succeeded, failed, and failed but
 * retried. Each call may throw SDKException.
 */
package com.dranetor.sdk.plugin.admin.auditadmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The audit events of a job server.
 */
public interface IJobServerAuditAdmin
{
   boolean isJobSucceeded() throws SDKException;
   void setJobSucceeded(boolean value) throws SDKException;
   boolean isJobFailed() throws SDKException;
   void setJobFailed(boolean value) throws SDKException;
   boolean isJobFailedButRetried() throws SDKException;
   void setJobFailedButRetried(boolean value) throws SDKException;
}

/*
 * Declares a read and write switch for each of six report audit events: open, save and create,
 * each with a succeeded and a failed variant. Every getter and setter may throw SDKException, so
 * callers must handle failure on reads as well as on writes.
 */
package com.dranetor.sdk.plugin.admin.auditadmin;

import com.dranetor.sdk.exception.SDKException;

public interface IReportAppServerAuditAdmin
{
	
	public boolean isOpenReportSucceeded() throws SDKException;
	
	public void setOpenReportSucceeded(boolean value)throws SDKException;
	
	public boolean isOpenReportFailed()throws SDKException;
	
	public void setOpenReportFailed(boolean value)throws SDKException;
	
	public boolean isSaveReportSucceeded()throws SDKException;
	
	public void setSaveReportSucceeded(boolean value)throws SDKException;
	
	public boolean isSaveReportFailed()throws SDKException;
	
	public void setSaveReportFailed(boolean value)throws SDKException;
	
	public boolean isCreateReportSucceeded()throws SDKException;
	
	public void setCreateReportSucceeded(boolean value)throws SDKException;
	
	public boolean isCreateReportFailed()throws SDKException;
	
	public void setCreateReportFailed(boolean value)throws SDKException;
}

/*
 * Reports which event and detail type IDs the audit service supports or has enabled, so a client
 * can check isEventTypeIDEnabled before building an event. It also sets the CUIDs that identify
 * the event source and the application object.
 */
package com.dranetor.sdk.occa.audit;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

public interface IClientSideAuditing {
	public boolean isEventTypeIDEnabled(int eventTypeID) throws SDKException;
	public boolean isDetailTypeIDEnabled(int detailTypeID) throws SDKException;
	public boolean isAuditServiceEnabled() throws SDKException;
	public Set getEventTypeIDs() throws SDKException;
	public Set getSupportedEventTypeIDs() throws SDKException;
	public Set getEnabledEventTypeIDs() throws SDKException;
	public Set getEnabledDetailTypeIDs() throws SDKException;
	public void setAuditEventSourceCUID(String CUID) throws SDKException;
	public void setApplicationObjCUID(String CUID) throws SDKException;
}

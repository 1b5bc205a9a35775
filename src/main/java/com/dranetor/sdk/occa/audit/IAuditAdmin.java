/*
 * Declares queries on auditing: whether the audit service is on, and which event and detail type
 * IDs are enabled or supported. It also checks single IDs and sets the CUIDs of the event source
 * and the application object.
 */
package com.dranetor.sdk.occa.audit;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * Tells which audit events and details are enabled, and sets the event source.
 */
public interface IAuditAdmin {
	Set getEnabledEventTypeIDs() throws SDKException;
	Set getEnabledDetailTypeIDs() throws SDKException;
	Set getEventTypeIDs() throws SDKException;
	Set getSupportedEventTypeIDs() throws SDKException;
	boolean isAuditServiceEnabled() throws SDKException;
	boolean isEventTypeIDEnabled(int eventTypeID) throws SDKException;
	boolean isDetailTypeIDEnabled(int detailTypeID) throws SDKException;
	void setAuditEventSourceCUID(String cuid) throws SDKException;
	void setApplicationObjCUID(String appObjCUID) throws SDKException;
}

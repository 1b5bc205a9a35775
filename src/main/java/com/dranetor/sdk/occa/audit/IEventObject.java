/*
 * Read accessors for one audit event: its type, session, user, object, timing, status, action ID,
 * sequence and detail list. AuditEventHelper reads these to serialise the event.
 */
package com.dranetor.sdk.occa.audit;

import com.dranetor.sdk.exception.SDKException;

public interface IEventObject {
	int getEventTypeID() throws SDKException;
	String getSessionCUID() throws SDKException;
	int getUserID() throws SDKException;
	String getUserCUID() throws SDKException;
	int getObjectID() throws SDKException;
	String getObjectCUID() throws SDKException;
	long getStartTime() throws SDKException;
	int getDuration() throws SDKException;
	int getStatus() throws SDKException;
	int getErrCode() throws SDKException;
	String getActionID() throws SDKException;
	int getSequence() throws SDKException;
	IEventDetails getEventDetails() throws SDKException;
}

/*
 * Stores one audit event's fields as given to the constructor and tags the event with an action ID
 * and sequence from the current trace context, so separate log entries can be told apart. Each
 * instance owns a mutable EventDetails list that callers fill through getEventDetails before
 * AuditEventHelper serialises the event. getUserID, getObjectID and getErrCode throw rather than
 * return a value.
 */
package com.dranetor.sdk.occa.audit.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.audit.IEventDetails;
import com.dranetor.sdk.occa.audit.IEventObject;
import com.sap.tracelog.Context;

public class EventObject implements IEventObject {

	private int m_EventTypeID;
	private String m_SessionCUID;
	private String m_UserCUID;
	private String m_ObjectCUID;
	private long m_StartTime;  //In milliseconds
	private int m_Duration;
	private int m_Status;
	private String m_ActionID;
	private int m_Sequence;
	private EventDetails m_EventDetails;
	
	public EventObject(int eventTypeID, String sessionCUID, String objectCUID, long startTimeInMilliseconds, int durationInMilliseconds, String userCUID, int status) {
		m_EventDetails = new EventDetails();
		m_EventTypeID = eventTypeID;
		m_SessionCUID = sessionCUID;
		m_ObjectCUID = objectCUID;
		m_StartTime = startTimeInMilliseconds;
		m_Duration = durationInMilliseconds;
		m_UserCUID = userCUID;
		m_Status = status;

		//get the action id and sequence number. These will help to tell different
		//log entries apart.
		m_ActionID = Context.Info.get().contextVar("ActionID");
		m_Sequence = Context.Info.get().majorTick();
		// When no ActionID is set, the literal "ActionID" and sequence 1 replace the context
		// values, including the tick just read.
		if((m_ActionID == null) || (m_ActionID.length() == 0)) {
			m_ActionID = "ActionID";
			m_Sequence = 1;
		}
	}

	public int getEventTypeID() throws SDKException {
		return m_EventTypeID;
	}

	public String getSessionCUID() throws SDKException {
		return m_SessionCUID;
	}

	public int getUserID() throws SDKException {
		// Throws a runtime exception that names getUserCUID as the method to use instead.
		throw new SDKRuntimeException.DeprecatedMethodAccessed("getUserID", "getUserCUID");
	}

	public String getUserCUID() throws SDKException {
		return m_UserCUID;
	}

	public int getObjectID() throws SDKException {
		throw new SDKRuntimeException.DeprecatedMethodAccessed("getObjectID", "getObjectCUID");
	}

	public String getObjectCUID() throws SDKException {
		return m_ObjectCUID;
	}

	public long getStartTime() throws SDKException {
		return m_StartTime;
	}

	public int getDuration() throws SDKException {
		return m_Duration;
	}

	public int getStatus() throws SDKException {
		return m_Status;
	}

	public String getActionID() throws SDKException {
		return m_ActionID;
	}

	public int getSequence() throws SDKException {
		return m_Sequence;
	}

	public int getErrCode() throws SDKException {
		throw new SDKRuntimeException.DeprecatedMethodAccessed("getErrCode", "getStatus");
	}

	/**
	 * Returns the object's own list rather than a copy, so details added through it are included
	 * when the event is serialised.
	 */
	public IEventDetails getEventDetails() throws SDKException {
		return m_EventDetails;
	}
}

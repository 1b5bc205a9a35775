/*
 * A list of audit events whose add overloads create and append events. Overloads that take a
 * collection of CUIDs return a collection of events, and the others return a single event.
 * Depending on the overload, they also take a start time, status, duration, client IP or message.
 */
package com.dranetor.sdk.occa.audit;

import com.dranetor.sdk.exception.SDKException;

import java.util.Collection;
import java.util.List;

public interface IEventObjects extends List {
	IEventObject add(int id, int num, int type, int status, int duration) throws SDKException;
	IEventObject add(int id, int num, String cuid, int status, int duration) throws SDKException;
	Collection<IEventObject> add(int eventTypeID, String actionID, Collection<String> iarCUIDs, long startTime, int status, String clientIP, int duration) throws SDKException;
	IEventObject add(int eventTypeID, String actionID, String iarCUID, long startTime, int status, String msg, int duration) throws SDKException;
	Collection<IEventObject> add(int eventTypeID, String actionID, Collection<String> iarCUID, long starTime, String clientIP, int duration) throws SDKException;
	IEventObject add(int eventTypeID, String actionID, String iarCUID, long startTime, String clientIP, int duration) throws SDKException;
	
}

/*
 * Exposes lock details stored in an SDK property bag: the lock status, and, when locked, the ID
 * and name of the locking session taken from that session's nested property bag, plus a
 * cascade-locked ID. Each getter raises the LoggingContextAspect cflow counter on entry and lowers
 * it in finally.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ILockInfo;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

class LockInfo implements ILockInfo 
{

	public LockInfo(SDKPropertyBag props)
	{
		m_props = props;
	}

	/**
	 * A missing status property throws PropertyNotFound rather than defaulting.
	 */
	public int getLockStatus() throws SDKException
	{
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			Object p = m_props.get(PropertyIDs.SI_LOCK_STATUS);
			if (p == null)
				throw new SDKException.PropertyNotFound(PropertyIDs.SI_LOCK_STATUS);
			return ((Property) p).getInt();
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public int getSessionId() throws SDKException
	{
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		int result;
		try {
			int lockStatus = getLockStatus();
			// Status 0 is treated as unlocked and returns 0 without reading session properties;
			// any other status requires the session property and its nested ID.
			if (lockStatus == 0) {
				result = 0;
			} else {
				Object p = m_props.get(PropertyIDs.SI_LOCKED_BY_SESSION);
				if (p == null)
					throw new SDKException.PropertyNotFound(PropertyIDs.SI_LOCKED_BY_SESSION);
				Property prop = (Property) p;
				// The locking-session property holds a nested bag describing that session, from
				// which the ID is read.
				SDKPropertyBag pb = (SDKPropertyBag)prop.getPropertyBag();
				p = pb.get(PropertyIDs.SI_ID);
				if (p == null)
					throw new SDKException.PropertyNotFound(PropertyIDs.SI_ID);
				prop = (Property)p;
				result = prop.getInt();
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return result;
	}

	public String getSessionName() throws SDKException
	{
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		String result;
		try {
			int lockStatus = getLockStatus();
			// Returns null when unlocked; otherwise the session name comes from the same nested
			// bag as getSessionId.
			if (lockStatus == 0) {
				result = null;
			} else {
				Object p = m_props.get(PropertyIDs.SI_LOCKED_BY_SESSION);
				if (p == null)
					throw new SDKException.PropertyNotFound(PropertyIDs.SI_LOCKED_BY_SESSION);
				Property prop = (Property) p;
				SDKPropertyBag pb = (SDKPropertyBag)prop.getPropertyBag();
				p = pb.get(PropertyIDs.SI_NAME);
				if (p == null)
					throw new SDKException.PropertyNotFound(PropertyIDs.SI_NAME);
				prop = (Property)p;
				result = prop.getString();
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return result;
	}

	/**
	 * Unlike the other getters, a missing property yields 0 instead of an exception.
	 */
	public int getCascadeLockedId()
	{
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		int result;
		try {
			Object p = m_props.get(PropertyIDs.SI_CASCADE_LOCKED_ID);
			if (p == null) {
				result = 0;
			} else {
				Property prop = (Property) p;
				result = prop.getInt();
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return result;
	}

	/**
	 * Stored as given, so each getter reads the bag's contents at call time.
	 */
	SDKPropertyBag m_props;
}

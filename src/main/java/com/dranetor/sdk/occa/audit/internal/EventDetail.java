/*
 * An immutable holder for one audit detail whose type code, value and bunch are set once by the
 * constructor. EventDetails creates these only after checking that bunch is positive.
 */
package com.dranetor.sdk.occa.audit.internal;

import com.dranetor.sdk.occa.audit.IEventDetail;

public class EventDetail implements IEventDetail {
	private int m_DetailTypeID;
	private String m_DetailValue;
	private int m_bunch;
	
	public EventDetail(int typeID, String detail, int bunch) {
		m_DetailTypeID = typeID;
		m_DetailValue = detail;
		m_bunch = bunch;
	}
	
	public int getDetailTypeID() {
		return m_DetailTypeID;
	}

	public String getDetailValue() {
		return m_DetailValue;
	}
	
	public int getBunch() {
		return m_bunch;
	}
}

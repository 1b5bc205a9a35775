/*
 * Keeps an event's details in an ArrayList. Only get and size override AbstractList, so the
 * generic List add and remove throw UnsupportedOperationException, and entries can be added only
 * through the typed add methods.
 */
package com.dranetor.sdk.occa.audit.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.audit.IEventDetail;
import com.dranetor.sdk.occa.audit.IEventDetails;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class EventDetails extends AbstractList implements IEventDetails {

	private List m_Details;
	
	public EventDetails() {
		m_Details = new ArrayList();
	}
	
	public Object get(int arg0) {
		return m_Details.get(arg0);
	}

	public int size() {
		return m_Details.size();
	}

	public IEventDetail add(int detailTypeID, String value) {
		try {
			// Defaults bunch to 1, which passes the bunch check in the three-argument add.
			return add(detailTypeID, value, 1);
		} catch (SDKException e) {
			return null;
		}
	}


	public IEventDetail add(int detailTypeID, String value, int bunch) throws SDKException {
		// A bunch of zero or below is rejected before anything is appended, so the list is left
		// unchanged.
		if(bunch <= 0) {
			throw new SDKException.InvalidArg("bunch");
		}
		IEventDetail newDetail = new EventDetail(detailTypeID, value, bunch);
		m_Details.add(newDetail);
		return newDetail;
	}
}

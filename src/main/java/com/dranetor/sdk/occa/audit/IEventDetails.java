/*
 * A list of audit details whose typed add methods build each entry, append it and return it.
 */
package com.dranetor.sdk.occa.audit;

import com.dranetor.sdk.exception.SDKException;

import java.util.List;

public interface IEventDetails extends List {
	IEventDetail add(int detailTypeID, String value);
	IEventDetail add(int detailTypeID, String value, int bunch) throws SDKException;
}

/*
 * Creates an event list to fill, then submits it through event.
 */
package com.dranetor.sdk.occa.audit;

import com.dranetor.sdk.exception.SDKException;

public interface IAudit {
	IEventObjects createEventObjects();
	void event(IEventObjects eventObjs) throws SDKException;
}

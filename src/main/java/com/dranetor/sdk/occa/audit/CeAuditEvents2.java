/*
 * Integer event type IDs, passed as an eventTypeID to IEventObjects.add and written by
 * AuditEventHelper as SI_EVENT_ID, plus outcome codes for run and delivery events.
 */
package com.dranetor.sdk.occa.audit;

public interface CeAuditEvents2 {

	int VIEW =1002;
	int REFRESH =1003;
	int PROMPT =1004;
	int CREATE =1005;
	int DELETE =1006;
	int MODIFY =1007;
	int SAVE =1008;
	int SEARCH =1009;
	int EDIT =1010;
	int RUN =1011;
	int DELIVER =1012;
	int RETRIEVE =1013;
	int LOGON =1014;
	int LOGOUT =1015;
	/**
	 * Rights, custom access level and trigger use codes 10003 to 10005, while
	 * AUDITING_MODIFICATION stays in the 1000s as 1016.
	 */
	int RIGHT_MODIFICATION = 10003;
	int CUSTOM_ACCESS_LEVEL_MODIFICATION = 10004;
	int TRIGGER = 10005;
	int AUDITING_MODIFICATION = 1016;
	
	
	//for possible event codes of Run Event
	static final int STI_Run_JobSucceeded = 0;
	static final int STI_Run_JobFailed = 1;
	static final int STI_Run_JobFailedButWillBeReattempted = 2;
	static final int STI_Run_JobCancelled = 3;
	
	//for possible event codes of Delivery Event
	static final int STI_Deliver_DeliverySucceeded = 0;
	static final int STI_Deliver_DeliveryFailed = 1;

	
}

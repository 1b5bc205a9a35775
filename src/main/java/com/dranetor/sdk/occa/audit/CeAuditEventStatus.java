package com.dranetor.sdk.occa.audit;

/**
 * Per-event status codes passed as the status argument of IEventObjects.add and stored as
 * SI_STATUS. Each event type has its own table, so one number can mean different things.
 */
public interface CeAuditEventStatus {
	
	//Status codes used by view event
	interface CeViewEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	//Status codes used by refresh event
	interface CeRefreshEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	//Status codes used by prompt event
	interface CePromptEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by create event
	interface CeCreateEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by delete event
	interface CeDeleteEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by modify event
	interface CeModifyEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by save event
	interface CeSaveEventStatus {
		/**
		 * Unlike most tables, success has three codes (0, 2, 3) and 1 is the only failure.
		 */
		int SAVE_LOCALLY_SUCCESS = 0;
		int SAVE_FAILED = 1;
		int EXPORTED_OR_SAVED_TO_REPOSITORY_SUCCESS = 2;
		int SAVE_TO_A_DIFFERENT_FORMAT_SUCCESS = 3;
	}
	
	// Status codes used by search event
	interface CeSearchEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by edit event
	interface CeEditEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}

	// Status codes used by run event
	interface CeRunEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
		/**
		 * Matches STI_Run_JobFailedButWillBeReattempted in CeAuditEvents2; keep the two in step.
		 */
		int FAILED_BUT_WILL_REATTEMPT = 2;
		int CANCELLED = 3;
	}

	// Status codes used by deliver event
	interface CeDeliverEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by logon event
	interface CeLogonEventStatus {
		/**
		 * Three success codes (0, 2, 3) tell the logon kinds apart; only 1 means failure.
		 */
		int CONCURRENT_LOGON_SUCCESS = 0;
		int LOGON_FAILED = 1;
		int NAMED_USER_LOGON_SUCCESS = 2;
		int USER_LOGON_SUCCESS = 3;
	}

	// Status codes used by logout event
	interface CeLogoutEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by Rights modification event
	interface CeRightsModificationEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by Custom Access Level modification event
	interface CeCustomAccessLevelModificationEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by Trigger event
	interface CeTriggerEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
	
	// Status codes used by Auditing Modification event
	interface CeAuditingModificationEventStatus {
		int SUCCESS = 0;
		int FAILED = 1;
	}
}

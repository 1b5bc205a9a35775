/*
 * Integer codes naming kinds of audit event detail. A caller passes one as the detailTypeID of
 * IEventDetails.add, and AuditEventHelper writes it unchanged as each detail's SI_DETAIL_TYPE_ID.
 * The class holds only public static final int constants, with no state or methods. The numbers
 * have gaps and do not follow declaration order, so code should match on the named constants
 * rather than loop over a numeric range or assume a top value.
 */
package com.dranetor.sdk.occa.audit;

public class CeAuditEventDetails {
	
	//Info items
	
	public static final int DTI_ERROR = 1;
	/**
	 * Element identity, type, cluster, comments and status take codes 2 to 9, so one event can
	 * describe its element through several separate details.
	 */
	public static final int DTI_ELEMENT_ID = 2;
	public static final int DTI_ELEMENT = 3;
	public static final int DTI_NAME = 4;
	public static final int DTI_ELEMENT_TYPE_ID = 5;
	public static final int DTI_ELEMENT_CLUSTER = 6;
	
	public static final int DTI_ELEMENT_COMMENT = 7;
	public static final int DTI_PRIMARY_COMMENT = 8;
	public static final int DTI_ELEMENT_STATUS = 9;
	
	public static final int DTI_OPERATION = 10;
	public static final int DTI_OBJECT_INSTANCE = 11;
	public static final int DTI_PARENT_DOCUMENT_ID = 12;
	
	public static final int DTI_UNIVERSE_ID = 13;
	public static final int DTI_UNIVERSE_NAME = 14;
	public static final int DTI_USER_GROUP_NAME = 15;
	public static final int DTI_USER_GROUP_ID = 16;
	public static final int DTI_SIZE = 17;
	public static final int DTI_FILE_NAME = 18;
	public static final int DTI_KEYWORD = 19;
	public static final int DTI_CATEGORY = 20;
	public static final int DTI_OVERWRITE = 21;
	public static final int DTI_FORMAT = 22;
	public static final int DTI_REFRESH_ON_OPEN = 23;
	public static final int DTI_DESCRIPTION = 24;
	public static final int DTI_QUERY = 25;
	public static final int DTI_PROMPT_NAME = 26;
	public static final int DTI_PROMPT_VALUE = 27;
	public static final int DTI_PROPERTY_NAME = 28;
	public static final int DTI_PROPERTY_VALUE = 29;
	public static final int DTI_EVENT_FILE_NAME = 30;
	public static final int DTI_UNIVERSE_OBJECT_NAME = 31;
	
	/**
	 * Container identity, type, destination and document scope take consecutive codes 32 to 37.
	 */
	public static final int DTI_CONTAINER_ID = 32;
	public static final int DTI_CONTAINER_NAME = 33;
	public static final int DTI_CONTAINER_TYPE = 34;
	public static final int DTI_DESTINATION_TYPE = 35;
	public static final int DTI_DOCUMENT_SCOPE = 36;
	public static final int DTI_PUBLICATION_INSTANCE_ID = 37;
	
	public static final int DTI_DOMAIN = 38;
	public static final int DTI_HOST_NAME = 39;
	
	public static final int DTI_PORT = 40;
	public static final int DTI_FROM_ADDRESS = 41;
	public static final int DTI_TO_ADDRESS = 42;
	
	public static final int DTI_DIRECTORY = 43;
	public static final int DTI_FILE_PATH = 0;
	public static final int DTI_ENGINE_TYPE = 44;
	public static final int DTI_FTP_USER_NAME = 45;
	public static final int DTI_PRINTER_NAME = 46;
	public static final int DTI_NUMBER_OF_COPIES = 47;
	public static final int DTI_RECIPIENT_NAME = 48;
	
	public static final int DTI_CLIENT_TYPE = 49;
	public static final int DTI_CONCURRENT_USER_COUNT = 50;
	/**
	 * The client-reported and server-resolved host name and IP address each have their own code,
	 * so one event can carry both views of the same address as separate details.
	 */
	public static final int DTI_HOST_NAME_REPORTED_BY_CLIENT = 51;
	public static final int DTI_HOST_NAME_RESOLVED_BY_SERVER = 52;
	public static final int DTI_IP_ADDRESS_REPORTED_BY_CLIENT = 53;
	public static final int DTI_IP_ADDRESS_RESOLVED_BY_SERVER = 54;
	
	/**
	 * Added, removed and modified rights are distinct codes, and each one is sent as its own
	 * detail entry.
	 */
	public static final int DTI_RIGHT_ADDED = 55;
	public static final int DTI_RIGHT_REMOVED = 56;
	public static final int DTI_RIGHT_MODIFIED = 57;
	
	public static final int DTI_EVENT_TYPE_ID = 58;
	public static final int DTI_ACTION = 59;
	
	/**
	 * The new and old auditing levels have separate codes, so both values of a change can travel
	 * in the same event's details.
	 */
	public static final int DTI_NEW_AUDITING_LEVEL = 60;
	public static final int DTI_OLD_AUDITING_LEVEL = 61;
	public static final int DTI_AUDITING_OPTION = 62;
	public static final int DTI_NUMBER_OF_ROWS = 63;
	public static final int DTI_CONTAINER_FOLDER_PATH = 64;
	public static final int DTI_USER_GROUP_DETAILS = 65;
	public static final int DTI_FOLDER_PATH_DETAILS = 66;
	public static final int DTI_RIGHTS_DETAILS = 67;
	
	/**
	 * No constants are declared for 68 or 72 to 74, so a detail carrying one of those numbers
	 * matches no name in this class.
	 */
	public static final int DTI_OBJECT_NAME = 69;
	public static final int DTI_OBJECT_TYPE_ID = 70;
	public static final int DTI_OBJECT_FOLDER_PATH = 71;
	
	public static final int DTI_DELIVERY_TYPE = 75;
	
	public static final int DTI_LANGUAGE = 99;
	
	// Job processing server details 
	public static final int DTI_PROCESSING_START_TIME = 109;
	/**
	 * Processing start time, duration, server and service type use consecutive codes 109 to 112.
	 */
	public static final int DTI_PROCESSING_DURATION = 110;
	public static final int DTI_PROCESSING_SERVER_ID = 111;
	public static final int DTI_PROCESSING_SERVICE_TYPE_ID = 112;
}

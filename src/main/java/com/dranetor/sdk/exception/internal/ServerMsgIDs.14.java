package com.dranetor.sdk.exception.internal;

/*
 * Message ID constants used for server errors, status messages and help text.
 */
public interface ServerMsgIDs
{
   /**
    * Every field of an interface is implicitly public, static and final, so the mix of "public
    * final" and "public static final" in this interface changes nothing. Each value is a
    * compile-time constant, and javac copies it into every class file that reads it. A changed
    * number therefore reaches callers only after they are recompiled. No two IDs here share a
    * value, and a lookup by number could not tell two constants apart if they did.
    */
   public final int IDS_SAVED_DATA_REQUIRED                   = 65103;
   public final int IDS_ASSOCIATION_END_OBJ                   = 65104;
   public final int IDS_SAPR3_AUTHENTICATION_OBJ              = 65105;
   public final int IDS_ORACLE_EBS_AUTHENTICATION_OBJ         = 65106;
   public final int IDS_PEOPLESOFT_AUTHENTICATION_OBJ         = 65107;
   public final int IDS_E1_AUTHENTICATION_OBJ                 = 65108;
   public final int IDS_PS8_AUTHENTICATION_OBJ                = 65109;
   public final int IDS_SIEBEL7_AUTHENTICATION_OBJ            = 65110;
   public final int IDS_PJS_SERVICE_START_FAILED              = 65111;
   public final int IDS_PJS_SERVICE_STOP_FAILED               = 65112;
   public final int IDS_PJS_SERVICE_NO_ERROR                  = 65113;
   public final int IDS_PJS_SERVICE_START_FAILED_NO_CLASS_DEF = 65114;
   public final int IDS_PJS_SERVICE_STOP_FAILED_NO_CLASS_DEF  = 65115;
   public final int IDS_PJS_SERVICE_START_FAILED_CLASS_NOT_FOUND = 65116;
   public final int IDS_PJS_SERVICE_STOP_FAILED_CLASS_NOT_FOUND = 65117;
   public final int IDS_DATA_CONNECTION_OBJ                   = 65118;
   public final int IDS_CALENDAR                              = 65119;
   public final int IDS_CATEGORY                              = 65120;
   public final int IDS_EVENT                                 = 65121;
   public final int IDS_PERSONALCATEGORY                      = 65122;
   public final int IDS_PROFILE                               = 65123;
   public final int IDS_SERVERGROUP                           = 65124;
   public final int IDS_SERVER                                = 65125;
   public final int IDS_USER_GROUP                            = 65126;
   public final int IDS_USER                                  = 65127;
   public final int IDS_PERSONAL_FOLDER                       = 65128;
   public final int IDS_SEC_OWNER_ADDRIGHT                    = 65129;
   public final int IDS_SEC_OWNER_PICKMACHINESRIGHT           = 65130;
   public final int IDS_SEC_OWNER_SCHEDULERIGHT               = 65131;
   public final int IDS_SEC_CMC_SECURITYQUERY_ACCESS          = 65132;
   public final int IDS_SEC_CMC_RELATIONSHIPQUERY_ACCESS      = 65133;
   public final int IDS_SEC_CMC_INSTANCEMANAGER_ACCESS        = 65134;
   public final int IDS_ERR_IA_ERROR_NO_REMOVE_PROP           = 65135;
   public final int IDS_REPOSCAN_USAGE                        = 65136;
   public final int IDS_REPOSCAN_ERROR                        = 65137;
   public final int IDS_REPOSCAN_SCANNING                     = 65138;
   public final int IDS_REPOSCAN_REPAIRING                    = 65139;
   public final int IDS_REPOSCAN_REPAIRS_SUCCEEDED            = 65140;
   public final int IDS_REPOSCAN_REPAIRS_FAILED               = 65141;
   public final int IDS_REPOSCAN_WROTE_RESULTS_FILE           = 65142;
   public final int IDS_REPOSCAN_FAILED_TO_WRITE_RESULTS_FILE = 65143;
   public final int IDS_ACTION_ALREADY_DELETED                = 65144;
   public final int IDS_ERR_FILE                              = 65145;
   public final int IDS_OPTIONS_FILE_ERR_INVALID_LINE         = 65146;
   public final int IDS_REPOSCAN_HELP_OPTIONSFILE             = 65147;
   public final int IDS_REPOSCAN_HELP_DBDRIVER                = 65148;
   public final int IDS_REPOSCAN_HELP_CONNECT                 = 65149;
   public final int IDS_REPOSCAN_HELP_INPUTFRSDIR             = 65150;
   public final int IDS_REPOSCAN_HELP_OUTPUTFRSDIR            = 65151;
   public final int IDS_REPOSCAN_HELP_OUTPUTDIR               = 65152;
   public final int IDS_REPOSCAN_HELP_REPAIR                  = 65153;
   public final int IDS_REPOSCAN_HELP_COUNT                   = 65154;
   public final int IDS_ERR_IA_PROPERTY_DELETE_NOT_ALLOWED    = 65155;
   public final int IDS_ERR_S_RETRY_FAILOVER_LOGON            = 65156;
   public final int IDS_PVL_NOUSERDEFAULT                     = 65157;
   public final int IDS_ERR_S_WRONG_CMS_FOR_SESSION           = 65158;
   public final int IDS_ERR_NO_DELETE_RUNNING_SERVER          = 65159;
   public final int IDS_ERR_I_OBJECT_DUP_FRIENDLY_NAME        = 65160;
   public final int IDS_ERR_SERVER_OBJECT_MUST_HAVE_FRIENDLY_NAME = 65161;
   public final int IDS_SEC_ASSIGNROLE_RIGHT                  = 65162;
   public final int IDS_SEC_OWNER_ASSIGNROLE_RIGHT            = 65163;
   public final int IDS_ERR_NS_NOT_ALLOWED_ON_CMDLINE         = 65164;
   public final int IDS_ERR_NS_BAD_SERVER_NAME                = 65165;
   public final int IDS_ERR_NS_BAD_HOST_AUTH                  = 65166;
   public final int IDS_ERR_CANT_DELETE_DEFAULT_OBJECTS       = 65167;
   public final int IDS_ERR_PROCPROGRAM_MISSING_PARAMETERS   = 65168;
   public final int IDS_ERR_PROCPROGRAM_FAILED_TO_LOAD_CLASS  = 65169;
   public final int IDS_ERR_PROCPROGRAM_DOES_NOT_IMPLEMENT_INTERFACE = 65170;
   public final int IDS_ERR_PROCPROGRAM_FAILED_TO_LOG_ON_WITH_TOKEN  = 65171;
   public final int IDS_ERR_PROCPROGRAM_FAILED_TO_GET_INFOSTORE      = 65172;
   public final int IDS_ERR_PROCPROGRAM_FAILED_TO_INSTANTIATE_CLASS  = 65173;
   public final int IDS_ERR_PROCPROGRAM_FAILED_TO_RETRIEVE_INFOOBJECT= 65174;
   public final int IDS_ERR_PROCPROGRAM_EXCEPTION_CAUGHT            = 65175;
   public final int IDS_ERR_JJSC_NULL_ARGUMENT                      = 65176;
   public final int IDS_ERR_JJSC_FAILED_TO_GET_CMS_NAME             = 65177;
   public final int IDS_ERR_JJSC_FAILED_TO_CREATE_TEMP_DIR          = 65178;
   public final int IDS_ERR_JJSC_FAILED_TO_GET_USER_SESSION         = 65179;
   public final int IDS_ERR_JJSC_FAILED_TO_GET_SERVER_SESSION       = 65180;
   public final int IDS_ERR_JJSC_FAILED_TO_GET_INFOSTORE            = 65181;
   public final int IDS_ERR_JJSC_FAILED_TO_GET_PSS_SERVICE_ID       = 65182;
   public final int IDS_ERR_JJSC_FAILED_TO_GET_PSS_SERVICE          = 65183;
   public final int IDS_ERR_JJSC_FAILED_TO_GET_SERVER               = 65184;
   public final int IDS_ERR_JJSC_FAILED_TO_GET_PLACEHOLDERS         = 65185;
   public final int IDS_ERR_JJSC_INVALID_FRS_HOST_NAME              = 65186;
   public final int IDS_ERR_JJSC_FAILED_TO_GET_FRS_FILES            = 65187;
   public final int IDS_ERR_JJSC_FAILED_TO_PUT_FRS_FILES            = 65188;
   public final int IDS_ERR_JJSC_INVALID_AUDIT_EVENT_ID             = 65189;
   public final int IDS_BIWIDGETS_ALERT                             = 65190;  
   public final int IDS_BIWIDGETS_EXPLORER                          = 65191;
   public final int IDS_BIWIDGETS_SEARCH                            = 65192;
   public final int IDS_BIWIDGETS_VIEW                              = 65193;
   public final int IDS_REPOSCAN_EMPTY_DB                           = 65194;
   public final int IDS_REPOSCAN_DELETED_CHILDIDS                   = 65195;
   public final int IDS_INITIALIZING                                = 65196;
   public final int IDS_TRANSLATORS_GROUP_NAME                      = 65197;
   public final int IDS_TRANSLATORS_GROUP_DESC                      = 65198;   
   public final int IDS_FULLCONTROL_ROLE_DESCRIPTION                = 65199;
   public final int IDS_VIEW_ROLE_DESCRIPTION                       = 65200;
   public final int IDS_VIEWONDEMAND_ROLE_DESCRIPTION               = 65201;
   public final int IDS_SCHEDULE_ROLE_DESCRIPTION                   = 65202;
   public final int IDS_ERR_IS_CONFIG_CHANGE_REJECTED_SERVER_STARTING = 65203;
   public final int IDS_ERR_JJSC_UNEXPECTED_EXCEPTION               = 65204;
   public final int IDS_ERR_SS_SERVER_UPDATE_MSG_REJECTED_SERVER_NOT_INITIALIZED = 65205;
   public final int IDS_TRANSLATION_MGR_OBJ                        = 65206;
   public final int IDS_TRANSLATION_MGR_DESC                        = 65207;
   public final int IDS_SEC_OWNER_SETDESTINATIONRIGHT_GENERAL       = 65208;
   public final int IDS_SEC_VIEWANDLOGONRIGHT_TRANSLATION_MGR       = 65209;
   public final int IDS_BIWIDGETS_NAME                              = 65210;
   public final int IDS_BIWIDGETS_DESCRIPTION                       = 65211;
   public final int IDS_ERR_ADMINPLUGIN_INVALIDVALUE                = 65212;
   public final int IDS_ERR_INVALID_PARENT_CUID                     = 65213;
   public final int IDS_REPOSCAN_HELP_SCANFRS                       = 65214;
   public final int IDS_REPOSCAN_HELP_SCANCMS                       = 65215;
   public final int IDS_REPOSCAN_HELP_STARTID                       = 65216;
   public final int IDS_KERBEROS_AUTHENTICATION_OBJ                 = 65217;
   public final int IDS_FETCHING_DATA_WHEN_REQUESTED_SAVED_DATA     = 65218;
   public final int IDS_SECURITY_MUST_USE_PER_RECIPIENT_MODE        = 65219; 
   public final int IDS_CRPUB_SCOPE_ERROR                           = 65220; 
   public final int IDS_UNTITLED_REPORT                             = 65221;
   public final int IDS_PARENT_OBJECT_FAILED_TO_CREATE              = 65222;  
   public final int IDS_PARENT_OBJECT_NAME_PREFIX                   = 65223;
   public final int IDS_INVALID_SUBMITTERID                         = 65224;
   public final int IDS_REPOSCAN_HELP_SUBMITTERID                   = 65225;
   public final int IDS_JS_UNABLE_TO_CREATE_TEMP_DIR                = 65226;
   public final int IDS_WARNING_FAVORITESFOLDERS                    = 65227;
   public final int IDS_RECOMMENDATION_FAVORITESFOLDERS             = 65228;
   public final int IDS_ACTION_FAVORITESFOLDERS                     = 65229;
   public final int IDS_WARNING_MACHINE_R21_CACHE                   = 65230;
   public final int IDS_RECOMMENDATION_MACHINE_R21_CACHE            = 65231;
   public final int IDS_ACTION_MACHINE_R21_CACHE                    = 65232;
   public final int IDS_ACTION_ALREADY_REPAIRED                     = 65233;
   public final int IDS_REPOSCAN_ERR_DBCONNECTIONS_UNAVAILABLE      = 65234;
   public final int IDS_REPOSCAN_SCAN_RESULTS                       = 65235;
   public final int IDS_REPOSCAN_HELP_BOAPORT                       = 65236;
   public final int IDS_REPOSCAN_HELP_NUMERIC_IP                    = 65237;
   public final int IDS_REPOSCAN_HELP_IPV6                          = 65238;
   public final int IDS_REPOSCAN_HELP_PORT                          = 65239;
   public final int IDS_REPOSCAN_HELP_THREADS                       = 65240;
   public final int IDS_APS_ERR_SCHED_FAIL_CONSTRAINTS              = 65241;
   public final int IDS_REPOSCAN_HELP_PROTOCOL                      = 65242;
   public final int IDS_REPOSCAN_HELP_SSL_CONFIG_DIR                = 65243;
   public final int IDS_REPOSCAN_HELP_SSL_CA_CERT                   = 65244;
   public final int IDS_REPOSCAN_HELP_SSL_SIGNED_CERT               = 65245;
   public final int IDS_REPOSCAN_HELP_SSL_PRIVATE_KEY               = 65246;
   public final int IDS_REPOSCAN_HELP_SSL_PASSWORD                  = 65247;
   public final int IDS_REPOSCAN_XML_HAS_MORE_INCONSISTENCIES       = 65248;
   
   public final int IDS_ERROR_INCONSISTENT_DNS                 =65249;

   public final int IDS_REPOSCAN_HELP_DB2_DBSS                      = 65250;
   public final int IDS_REPOSCAN_HELP_MYSQL_DBSS                    = 65251;
   public final int IDS_REPOSCAN_HELP_ORACLE_DBSS                   = 65252;
   public final int IDS_REPOSCAN_HELP_SQLSERVER_DBSS                = 65253;
   public final int IDS_REPOSCAN_HELP_SYBASE_DBSS                   = 65254;
   public final int IDS_INFOSTORE_RENAMING_WRONG_ORDER              = 65255;
   public final int IDS_INFOSTORE_RENAMING_MISSING_NAME_MARKER      = 65256;
   public final int IDS_INFOSTORE_RENAMING_MISSING_NUMBER_MARKER    = 65257;
   public final int IDS_INFOSTORE_RENAMING_INVALID_ALGORITHM        = 65258;
   public final int IDS_INFOSTORE_USE_TEST_COMMIT_USAGE_ERROR       = 65259;
   public final int IDS_DEPENDENCYRULE_OBJ                          = 65260;
   public final int IDS_LOGICALGROUP_OBJ                            = 65261;
   public final int IDS_UPGRADEMANAGEMENTTOOL_APP_TITLE             = 65262;
   public final int IDS_AUDITEVENTINFO2_OBJ                         = 65263;
   public final int IDS_AUDITEVENTDEFINTIONS2_READONLY_PROPERTY     = 65264;
   public final int IDS_AUDIT_EVENT_DETAIL_ID_UNRECOGNIZED          = 65265;
   public final int IDS_AUDIT_EVENT_DETAIL_NOT_SETTABLE             = 65266;
   public final int IDS_ENABLED_AUDIT_EVENTS_CANNOT_BE_MODIFIED     = 65267;
   public final int IDS_REPOSCAN_HELP_BOOTSTRAPKEY                  = 65268;
   public final int IDS_INFOSTORE_PROPERTY_MUST_SET                 = 65269;
   public final int IDS_INFOSTORE_PROPERTY_MAY_NOT_BE_SET           = 65270;
   public final int IDS_INFOSTORE_PROPERTY_INVALID_VALUE            = 65271;
   public final int IDS_DEPLOYMENTFILE_OBJ                          = 65272;
   public final int IDS_ALERTNOTIFICATION_OBJ                       = 65273;
   public final int IDS_ALERTINGAPP_OBJ                             = 65274;
   public final int IDS_ADMIN_TOOL_OBJ                              = 65275;
   public final int IDS_CRYPTOGRAPHIC_KEY_OBJ                       = 65276;
   public final int IDS_FILEEVENT                                   = 65277;
   public final int IDS_USEREVENT                                   = 65278;
   public final int IDS_SCHEDULEEVENT                               = 65279;
   public final int IDS_SERVERNAME_LABEL                            = 65280;
   public final int IDS_PUBLISHED_ADDRESSES_CAPTION  = 65281;
   public final int IDS_LISTENING_ON_ADDRESSES_CAPTION  = 65282;
   public final int IDS_FAILED_TO_LISTEN_ON_ADDRESSES_CAPTION = 65283;
   
   public final int IDS_REQUESTPORT_LABEL                            = 65284;
   public final int IDS_NAMESERVICEPORT_LABEL                            = 65285;
   public final int IDS_JOBSERVERCHILDREN_REQUESTPORT_LABEL                            = 65286;
   public final int IDS_JS_INVALID_MAX_JOBS_VALUE                            = 65287;
   public final int IDS_JS_INVALID_MAX_CHILD_REQS_VALUE                            = 65288;
   public final int IDS_UPGRADEMANAGEMENTTOOL_APP_DESCRIPTION       = 65289;
   public final int IDS_LICENSE_RESTRICTION_OBJ                            = 65290;
   
   
   
   public final int IDS_HTTPPORT_LABEL                                 = 65291;
   
   public final int IDS_HTTPSPORT_LABEL                                = 65292;
   public final int IDS_ALERT_EMAIL_DELIVERY_FAILED                    = 65293;
   public final int IDS_ALERT_ORIGINAL_MSG                             = 65294;
   public final int IDS_ALERT_EMAIL_DELIVERY_FAILED_PREFIX              = 65295;
   public final int IDS_WEBSERVICE                                     = 65296;
   public final int IDS_ALERT_MSG_SUCCESS_SCHEDULE_EVENT               = 65297;
   public final int IDS_ALERT_MSG_FAILURE_SCHEDULE_EVENT               = 65298;
   public final int IDS_RELATIONSHIP_ENCRYPTION_ERROR                  = 65299;
   public final int IDS_REPOSCAN_HELP_MAXDB_DBSS                       = 65300;
   public final int IDS_SEC_TRANSLATE_RIGHT                            = 65301; 
   public final int IDS_SEC_OWNER_TRANSLATE_RIGHT                      = 65302;
    
   public final int IDS_SEC_TRIGGER_ALERTS_RIGHT                       = 65303;

   public final int IDS_ERR_CANT_DELETE_DEPLOYMENT_FILE                = 65304;
   public final int IDS_ERR_DEPLOYMENT_FILE_IS_OLDER                   = 65305;
   public final int IDS_ALERTINGAPP_DESCRIPTION                        = 65306;
   public final int IDS_SEC_LAUNCHCLIENTACTION_RIGHT                   = 65307;
   
   public final int IDS_ERR_INVALID_LICENSE_CUID                       = 65308;
   public final int IDS_INFOSTORE_INVALID_OBJECT_KIND                  = 65309;
   public final int IDS_INFOSTORE_INVALID_OBJECT_PROGID                = 65310;
   public final int IDS_ERR_CANNOT_PARSE_DEPFILE                       = 65311;

    public final int IDS_ERR_SEC_TRUST_AUTH_DISABLED    = 65312;
    public final int IDS_ERR_SEC_INVALID_TRUST_AUTH_DATA= 65313;

   public final int IDS_FRS_ERR_NO_AUTH_CREDENTIALS_PROVIDED           = 65314;
   public final int IDS_FRS_ERR_INVALID_AUTH_CREDENTIALS_PROVIDED      = 65315;
   public final int IDS_FRS_ERR_NO_CMS_CONNECTION                       = 65316;
   public final int IDS_FRS_ERR_REQUEST_DENIED                          = 65317;
   public final int IDS_FRS_ERR_FRS_CREDENTIALS_ARE_INVALID             = 65318;
   public final int IDS_ERR_USER_NOT_FOUND2                             = 65319;

   public final int IDS_SEC_DOWNLOADFILE_RIGHT                          = 65320;

   public final int IDS_ERR_STS_SAP_PLUGIN_NOT_FOUND                    = 65321;
   public final int IDS_ERR_STS_SYSTEM_ID_EMPTY                         = 65322;
   public final int IDS_ERR_STS_KEYSTORE_EMPTY                          = 65323;
   public final int IDS_ERR_STS_ALIAS_EMPTY                             = 65324;

   public final int IDS_SEC_OWNER_DOWNLOADFILE_RIGHT                 = 65325;
   public final int IDS_REST_WEBSERVICE                                = 65326;

   public final int IDS_HOTBACKUP_OBJ                               =65327;
   public final int IDS_REPOSCAN_HELP_SQLANYWHERE_DBSS              =65328;
   public final int IDS_SEC_EDIT_USER_ATTRIBUTES_RIGHT              =65329;
    public final int IDS_ERR_SEC_DECRYPTION_FAILURE                 =65330;

    public final int IDS_MULTITENANCYTOOL_APP_TITLE             = 65331;

    public final int IDS_FRS_ERR_LEGACY_SUPPORT_DISABLED            = 65332;
    public final int IDS_REPOSCAN_HELP_SYS_COPY                     = 65333;
    public final int IDS_REPOSCAN_SYS_COPY_SUCCESSFUL               = 65334;
    public final int IDS_REPOSCAN_SYS_COPY_FAILED                   = 65335;
    /**
     * The values 65336 and 65337 are skipped and are not assigned anywhere in this interface.
     */
    public final int IDS_TENANT                                     = 65338;
    public final int IDS_MULTITENANCYTOOL_APP_DESCRIPTION          = 65339;
    public final int IDS_OBJECT_PACKAGE_MISSING_COMPONENT_WITH_RUID  = 65340;
    public final int IDS_SEC_COMMENT_RIGHT                          =65341;
    public final int IDS_SEC_VIEW_COMMENTS_RIGHT                    =65342;
    public final int IDS_SEC_OWNER_COMMENT_RIGHT                    =65343;
    public final int IDS_SEC_OWNER_VIEW_COMMENTS_RIGHT              =65344;
    public final int IDS_SAML_SERVICE_PROVIDER                      =65345;

    public final int IDS_ERR_TENANT_RIGHT_TO_ADMINISTER     =65346;
    public final int IDS_ERR_TENANT_ID_DOES_NOT_EXIST       =65347;
    /**
     * The values 65348 and 65349 are not assigned in this interface. Numbering resumes at 65350,
     * and the next 65xxx value, 65351, appears further down after the 41455 block.
     */
    public final int IDS_ERR_RELATED_PRINCIPALS_NOT_IN_SAME_TENANT = 65350;

    /**
     * These two IDs leave the 65xxx sequence and sit at 48063 and 48064. No other value in this
     * interface is near them, so their place in the file says nothing about their number.
     */
    public final int IDS_ERR_KERB_CANNOT_GENERATE_SEC_CONTEXT     = 48063;

    public final int IDS_ERR_KERB_LOGON_DENIED     = 48064;

	/**
	 * A third block runs from 41455 through 41464 and is the lowest range of message IDs here. A
	 * constant added right after it sits between two numbering ranges, so its value cannot be
	 * inferred from its neighbours.
	 */
	public static final int IDS_ERR_FAIL_TO_CONVERT_TO_AGNOSTIC		= 41455;
	public static final int IDS_ERR_REPORTADD_SERVICE		= 41456;
	public static final int IDS_REPORTADDSERVICE_FAILED_TO_CREATE_TEMP_DIR=41457;
	public static final int IDS_FRS_CIPHERKEY_GENERATION_FAILURE  =41458;
	public static final int IDS_FRS_FILE_CIPHER_STREAMING_FAILURE = 41459;
	
	public static final int IDS_ERR_INCORRECT_TENANT_CATEGORY = 41460;
	public static final int IDS_ERR_INVALID_APPLICATION_CUID = 41461;
	public static final int IDS_ERR_I_COMMIT_INVALID_LMT = 41462;
	public static final int IDS_ERR_INCORRECT_TENANT = 41463;
	public static final int IDS_HANA_AUTHENTICATION= 41464;
	/**
	 * Numbering returns to the 65xxx range at 65351, one past 65350 above. It then runs with no
	 * gaps to 65360.
	 */
	public static final int IDS_OCAFW_INVALID_PORT_IPV6 = 65351;
	public static final int IDS_MISSING_ACTIVITY_NAME = 65352;

	public static final int IDS_ERR_ACTIVITY = 65353;
	public static final int IDS_MISSING_ITEM_NAME = 65354;
	public static final int IDS_ERR_ITEM = 65355;
	public static final int IDS_ERR_IBM_DB2_HADR_VERSION                 = 65356;
    public final int IDS_ERR_CANNOT_DELETE_TENANT = 65357;

    public static final int IDS_ERR_CANNOT_CREATE_MULTIPLE_INSTANCES_OF_SERVICE =65358;
    public static final int IDS_REPOSCAN_HELP_SAPHANA_DBSS                 = 65359;

    /**
     * 65360 is the highest value in the interface, and no constant here uses 65361 or above.
     */
    public static final int IDS_APS_STARTUP_COMPONENT_DETAILS = 65360;

   /**
    * These four values lie below every message ID in the interface, whose lowest is 41455. None of
    * them collides with a message constant. Their names do not follow the IDS_ pattern, and
    * nothing in this interface reads them.
    */
   public final int _APS_NEXT_RESOURCE_VALUE        = 1;
   public final int _APS_NEXT_COMMAND_VALUE         = 40001;
   public final int _APS_NEXT_CONTROL_VALUE         = 1000;
   public final int _APS_NEXT_SYMED_VALUE           = 101;
}

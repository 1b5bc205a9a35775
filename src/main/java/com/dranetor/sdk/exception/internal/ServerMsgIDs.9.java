package com.dranetor.sdk.exception.internal;

/**
 * Integer codes identifying server messages: errors, audit events, RAS,
 * security and display labels.
 */
public interface ServerMsgIDs 
{
    // debugging message
    public static final int IDS_STARTQUERYSERVER           = 50209;

    // error messages
    public static final int IDS_ERR_STARTQUERYSERVER       = 50210;
    /**
     * Every value here is a compile-time constant, so Java copies it into each class that uses it.
     * A changed number only takes effect in classes recompiled afterwards. This code (50211) is
     * separate from IDS_ERR_STARTQUERYSERVER (50210) despite the shared stem.
     */
    public static final int IDS_ERR_STARTQUERYSERVER1      = 50211;
    public static final int IDS_ERR_QUERYSERVERDEAD        = 50212;
    public static final int IDS_ERR_UNKNOWNEXCEPTION       = 50213;
    public static final int IDS_ERR_CANNOT_BE_CHILD        = 50214;
    public static final int IDS_ERR_CANNOT_BECOME_PACKAGE  = 50215;
    public static final int IDS_PARSER_INVALID_VALUE       = 50216;
    public static final int IDS_ERROR_MUST_CREATE_UNDER_FOLDER = 50217;
    public static final int IDS_ERR_THRDPRTY_USR_CREATE_NOGRPS = 50218;
    public static final int IDS_ERR_CANNOT_MOVE_OBJECTS_INTO_PACKAGE = 50219;
    public static final int IDS_ERR_THRDPRTY_USR_LOGON_NOGRPS = 50220;

    /**
     * The codes from 50221 to 50254 are unassigned in this interface. This group starts at 50255.
     */
    public static final int IDS_AUDITDB_VALUE_TOO_LARGE            = 50255;
    public static final int IDS_AUDITDB_FAILURE                    = 50256;
    public static final int IDS_APS_AUDIT_CONCLOGONSUCCEEDED       = 50257;
    /**
     * No constant here holds 50258, which falls between the concurrent and named logon success
     * codes.
     */
    public static final int IDS_APS_AUDIT_NAMEDLOGONSUCCEEDED      = 50259;
    public static final int IDS_APS_AUDIT_LOGONFAILED              = 50260;
    public static final int IDS_APS_AUDIT_LOGOFF                   = 50261;
    public static final int IDS_APS_AUDIT_PASSWORDCHANGED          = 50262;
    public static final int IDS_APS_AUDIT_FOLDERCREATE             = 50263;
    public static final int IDS_APS_AUDIT_FOLDERDELETE             = 50264;
    public static final int IDS_APS_AUDIT_FOLDERMODIFY             = 50265;

    public static final int IDS_APS_AUDIT_LOGONFAIL_NOLICENSEKEY   = 50266;
    public static final int IDS_APS_AUDIT_LOGONFAIL_STDMODE        = 50267;
    public static final int IDS_APS_AUDIT_LOGONFAIL_UNKNOWNUSER    = 50268;
    public static final int IDS_APS_AUDIT_LOGONFAIL_DISABLED       = 50269;
    public static final int IDS_APS_AUDIT_LOGONFAIL_MAXNAMEDUSERS  = 50270;
    public static final int IDS_APS_AUDIT_LOGONFAIL_MAXCONCUSERS   = 50271;
    public static final int IDS_APS_AUDIT_LOGONFAIL_BADPASSWORD    = 50272;
    public static final int IDS_APS_AUDIT_LOGONFAIL_INVALIDTOKEN   = 50273;
    public static final int IDS_APS_AUDIT_LOGONFAIL_WRONGTOKENCLIENT   = 50274;
    public static final int IDS_APS_AUDIT_LOGONFAIL_TOKENEXPIRED   = 50275;
    public static final int IDS_APS_AUDIT_LOGONFAIL_TOKENMAXUSEEXCEEDED   = 50276;
    public static final int IDS_APS_AUDIT_JOBFAILUNRESPONSIVEJSC   = 50277;
    public static final int IDS_APS_AUDIT_LOGONFAIL_MAXNAMEDUSERSESSIONS = 50278;
    public static final int IDS_APS_AUDIT_LOGONFAIL_MAXTENANTCONNECTIONS = 50279;

    /**
     * The values 50280 to 50289 are unassigned here, and this restart group takes 50290 to 50297.
     */
    public static final int IDS_CMS_RESTART_LOCKING               = 50290;
    public static final int IDS_CMS_RESTART_AUDIT_FAIL            = 50291;
    public static final int IDS_CMS_RESTART_NO_DBTHREAD           = 50292;
    /**
     * The four unknown database exception codes are consecutive, 50293 to 50296.
     * IDS_CMS_RESTART_RELOAD_DB takes 50297, so the run cannot grow without overlapping it.
     */
    public static final int IDS_CMS_RESTART_UNKNOWN_DBEX0         = 50293;
    public static final int IDS_CMS_RESTART_UNKNOWN_DBEX1         = 50294;
    public static final int IDS_CMS_RESTART_UNKNOWN_DBEX2         = 50295;
    public static final int IDS_CMS_RESTART_UNKNOWN_DBEX3         = 50296;
    public static final int IDS_CMS_RESTART_RELOAD_DB             = 50297;

    /**
     * The values 50298 and 50299 are unassigned. These validation codes end at 50304, directly
     * before the RAS block at 50305.
     */
    public static final int IDS_AUDIT_BATCHSIZE_INVALID           = 50300;
    public static final int IDS_METRICS_BATCH_SIZE_INVALID        = 50301;
    public static final int IDS_AUDITINTERVAL_INVALID             = 50302;
    public static final int IDS_METRICSAUDITORINTERVAL_INVALID    = 50303;
    public static final int IDS_TIMESYNCINTERVAL_INVALID          = 50304;


    // -- RAS specific error --

    public static final int IDS_ERR_RAS21_SVRCONN                     = 50305;
    public static final int IDS_ERR_RAS21_VERSIONMISMATCH              = 50306;
    public static final int IDS_ERR_RAS21_HEAVYLOAD                    = 50307;
    public static final int IDS_ERR_RAS21_CACHECLEANUPINTERNAL         = 50308;
    public static final int IDS_ERR_RAS21_SEC_CANNOTLOGON              = 50309;
    public static final int IDS_ERR_RAS21_SEC_INFOVIEWNOTSUPPORTED     = 50310;
    public static final int IDS_ERR_RAS21_SHAREINDEXLOAD               = 50311;
    public static final int IDS_ERR_RAS21_SHAREINDEXSAVE               = 50312;
    public static final int IDS_ERR_RAS21_SHAREINDEXACCESS             = 50313;
    public static final int IDS_ERR_RAS21_SECURITYPROPERTY             = 50314;
    public static final int IDS_ERR_RAS21_REQFAILDISABLED              = 50315;
    public static final int IDS_ERR_RAS21_UNSUPPORTEDOBJ               = 50316;
    public static final int IDS_ERR_RAS21_OUT_MEMORY_SERVER            = 50317;
    public static final int IDS_ERR_RAS21_CLOSED                       = 50318;
    public static final int IDS_ERR_RAS21_NOPAGESERVERS                = 50319;
    public static final int IDS_ERR_RAS21_FORWARDINGREQUEST            = 50320;
    public static final int IDS_ERR_RAS21_SVRCOMM                      = 50321;
    public static final int IDS_ERR_RAS21_INVALIDMSGRESPONSE           = 50322;
    public static final int IDS_ERR_RAS21_OUT_RESOURCES                = 50323;
    /**
     * The IDS_RAS21_ERR_* and IDS_ERR_RAS21_* prefixes share one numbering run. Prefix order says
     * nothing about the range, so look a code up by its value.
     */
    public static final int IDS_RAS21_ERR_CFG_INVALIDARGNUM            = 50324;
    public static final int IDS_RAS21_ERR_CFG_NOHOST                   = 50325;
    public static final int IDS_ERR_RAS21_SESSIONGOINGDOWN             = 50326;
    public static final int IDS_RAS21_ERR_MEMORYALLOACTION             = 50327;
    public static final int IDS_RAS21_ERR_RASCACHE_DISCONNECTED_RASPROC= 50328;
    public static final int IDS_RAS21_ERR_RASCACHE_UNKNOWNEXCEPTION    = 50329;
    public static final int IDS_RAS21_ERR_RASPROC_UNKNOWNEXCEPTION     = 50330;
    public static final int IDS_RAS21_ERR_FAILCACHERPTSRC              = 50331;
    public static final int IDS_RAS21_ERR_RPTSRC_THREADFAIL            = 50332;
    public static final int IDS_RAS21_ERR_RPTSRC_UNKNOWNEXCEPTION      = 50333;
    public static final int IDS_RAS21_ERR_CSRPTSRC_UNKNOWNEXCEPTION    = 50334;

    // child-specific error codes
    public static final int IDS_ERR_RAS21_CREATING_CHILD               = 50335;
    public static final int IDS_ERR_RAS21_CHILD_FAILURE                = 50336;
    public static final int IDS_ERR_RAS21_KILL_CHILD                   = 50337;
    public static final int IDS_ERR_RAS21_CHILD_FAILURE_DETAILED       = 50338;

    // page server specific error
    public static final int IDS_ERR_RAS21_PSS_VERSION_MISMATCH         = 50339;
    public static final int IDS_ERR_RAS21_PSS_INIT                     = 50340;

    // temp file manager specific
    public static final int IDS_ERR_RAS21_TMP_FILE_MGR_EMPTY_PARAM     = 50341;
    public static final int IDS_ERR_RAS21_TMP_FILE_MGR_COPY_FAILURE    = 50342;
    public static final int IDS_ERR_RAS21_TMP_FILE_MGR_UNKNOWN_FILE    = 50343;
    public static final int IDS_ERR_RAS21_TMP_FILE_MGR_OUT_OF_RESOURCES = 50344;

    // AuditingManager specific errors
    public static final int IDS_ERR_RAS21_AUDITEE_MGR_AUDIT_FAILED     = 50345;
    public static final int IDS_ERR_RAS21_AUDITEE_MGR_INVALID_OBJ_ID   = 50346;

    // RAS21 shared module specific errors
    public static final int IDS_ERR_RAS21_INFOSTORE_PROPERTIES_FAILED  = 50347;
    public static final int IDS_ERR_RAS21_SUBGROUP_PROPERTIES_FAILED   = 50348;
    public static final int IDS_ERR_RAS21_COINIT_MODEL                 = 50349;
    public static final int IDS_ERR_RAS21_LOGON_FAILED                 = 50350;
    public static final int IDS_ERR_RAS21_INFOSTORE_FAILED             = 50351;

    // PSS-related errors
    public static final int IDS_ERR_RAS21_PSS_EXCEPTION                = 50352;

    // RAS21 runtime errors
    public static final int IDS_ERR_RAS21_SERVER_EXCEPTION             = 50353;

    // -- end of RAS specific error --

    // Additional RAS21 setting related error
    public static final int IDS_RAS21_MAXLIFETIMEJOBSPERCHILD         = 50354;
    public static final int IDS_RAS21_MAXNUMPRESTARTEDCHILDREN        = 50355;
    /**
     * This code sits inside the RAS21 settings run at 50356 even though its name carries no RAS21
     * prefix.
     */
    public static final int IDS_ERR_PS_INVALIDBOOLEAN                 = 50356;

    public static final int IDS_ERR_RAS21_READONLYPROPERTY            = 50357;
    public static final int IDS_ERR_RAS21_APPLICATION_NAME            = 50358;

    // scheduling component specific
    public static final int IDS_ERR_CANNOT_SCHED_COMPONENT         = 50400;
    public static final int IDS_ERR_CREATE_COMPONENTS              = 50401;
    public static final int IDS_ERR_SCHED_EMPTY_PACKAGE            = 50402;

    //security related
    public static final int IDS_SEC_OWNER_SETDESTINATIONRIGHT      = 50403;
    public static final int IDS_SEC_OWNER_SCHEDULEFORRIGHT         = 50404;
    public static final int IDS_SEC_MODIFY_INHERITANCE_RIGHT       = 50405;
    public static final int IDS_SEC_OWNER_MODIFY_INHERITANCE_RIGHT = 50406;

    public static final int IDS_ERR_SEC_CANNOT_VIEW_SECURITY      = 50407;
    public static final int IDS_ERR_SEC_CANNOT_MODIFY_SECURITY    = 50408;

    public static final int IDS_SEC_SUBSCRIBETOPUBLICATIONS = 50409;

    /**
     * IDS_SERVERWATCHER_SERVERUNREACHABLE takes 50410 in the middle of the security run, so the
     * security codes are not one unbroken range.
     */
    public static final int IDS_SERVERWATCHER_SERVERUNREACHABLE = 50410;

    public static final int IDS_SEC_AUDIT_RIGHT_ADDED    = 50411;
    public static final int IDS_SEC_AUDIT_RIGHT_REMOVED  = 50412;
    public static final int IDS_SEC_AUDIT_RIGHT_MODIFIED = 50413;
    public static final int IDS_SEC_SCOPE_THIS_OBJECT = 50414;
    public static final int IDS_SEC_SCOPE_DESCENDANT_OBJECTS = 50415;

    public static final int IDS_SEC_DENIED = 50416;
    public static final int IDS_SEC_GRANTED = 50417;
    public static final int IDS_SEC_ANY_TYPE = 50418;

    // role-based user related
    public static final int IDS_APS_AUDIT_LOGONFAIL_MAXROLEBASEDUSERS = 50419;

    // AlertingApp related
    public static final int IDS_SEC_VIEWRIGHT_ALERTINGAPP = 50420;

    //UCMA specific
    public static final int IDS_ERR_DEFAULT_OBJECT_MISSING    = 50500;
    public static final int IDS_ERR_DEFAULT_TYPE_MISSING      = 50501;
    public static final int IDS_ERR_DEFAULT_OBJECT_DIRECTORY_MISCONFIGURED = 50502;
    public static final int IDS_ERR_DEFAULT_OBJECT_DIRECTORY_MISCONFIGURED_KEYCODE = 50503;
    public static final int IDS_ERR_DEFAULT_OBJECT_PARENT_INVALID = 50504;
    public static final int IDS_ERR_DEFAULT_OBJECT_TYPE_INVALID = 50505;
    public static final int IDS_ERR_DEFAULT_OBJECT_INVALID = 50506;
    public static final int IDS_ERR_DEFAULT_OBJECT_DEPFILE_SUBDIR = 50507;
    public static final int IDS_ERR_DEFAULT_OBJECT_FRAGMENT_FAILED = 50508;
    public static final int IDS_ERR_CMA_CONFIG_ERROR = 50509;
    
 
    /**
     * A second numbering range starts here at 60000, and it is kept apart from the 50209 to 50509
     * codes above.
     */
    public static final int IDS_XERCES_GENERROR    = 60000;
    public static final int IDS_ERR_ENCRYPTION     = 60001;
    public static final int IDS_ERR_DECRYPTION     = 60002;

    public static final int IDS_CMC_CPY_FROM_FOLDER     = 60003;
    /**
     * IDS_CMC_CPY_FROM_FOLDER_SCH is an alias, not a new code: it always equals
     * IDS_CMC_CPY_FROM_FOLDER (60003), so the two cannot both be case labels in one switch, and
     * renumbering 60003 moves both names together.
     */
    public static final int IDS_CMC_CPY_FROM_FOLDER_SCH = IDS_CMC_CPY_FROM_FOLDER;
    public static final int IDS_CMC_CPY_FROM_OBJ_PKG    = 60004;

    // object list
    public static final int IDS_OBJ_PKG_BC_TITLE_COPY = 60005;

    // error message
    public static final int IDS_ERR_WITH_OBJ_ID_MSG = 60006;
    public static final int IDS_ERR_WITH_OBJ_MSG    = 60007;


    public static final int IDS_CMC_TAB_OBJECTS = 60008;

    public static final int IDS_OBJ_PKG_BC_TITLE_NEW = 60009;
    public static final int IDS_CMC_CPY_FROM_FOLDER_NS = 60010;

    /**
     * These error and update codes run without gaps from 60011 to 60024.
     */
    public static final int  IDS_ERR_COMP_NOT_SUPPORTED     = 60011;
    public static final int  IDS_ERR_NEW_OBJECTID           = 60012;
    public static final int  IDS_ERR_DUP_OBJECT             = 60013;
    public static final int  IDS_ERR_CANNOT_MERGE           = 60014;
    public static final int  IDS_ERR_CANNOT_SCHEDULE_TYPE   = 60015;
    public static final int  IDS_ERR_IS_NORIGHT             = 60016;
    public static final int  IDS_ERR_IS_UPDATE_VER          = 60017;
    public static final int  IDS_ERR_IS_UPDATE_CLUSTER      = 60018;
    public static final int  IDS_IS_UPDATE_OBJECT           = 60019;
    public static final int  IDS_ERR_LICENSE_CONCURRENT_USERS = 60020;

    public static final int  IDS_ERR_ENCRYPTION_PROPERTY    = 60021;

    public static final int  IDS_ERR_INCONSISTENT_ENT_ALIAS = 60022;
    public static final int  IDS_ERR_NO_ALIASES = 60023;
    public static final int  IDS_NEW_ALIAS  = 60024;

    /**
     * The link type labels are thirteen consecutive values, 60025 to 60037, ending at
     * IDS_LINK_TYPE_RELATIVE. The next code, 60038, belongs to an unrelated error.
     */
    public static final int IDS_LINK_TYPE_WEBSITE=60025;
    public static final int IDS_LINK_TYPE_EMAIL=60026;
    public static final int IDS_LINK_TYPE_HTML=60027;
    public static final int IDS_LINK_TYPE_CRYSTALREPORT=60028;
    public static final int IDS_LINK_TYPE_WEBSITEFIELDVALUE=60029;
    public static final int IDS_LINK_TYPE_EMAILFIELDVALUE=60030;
    public static final int IDS_LINK_TYPE_UNDEFINED=60031;
    public static final int IDS_LINK_TYPE_DRILLDOWN=60032;
    public static final int IDS_LINK_TYPE_REPORTOBJECT=60033;
    public static final int IDS_LINK_TYPE_RESEARVED=60034;
    public static final int IDS_LINK_TYPE_DISABLED=60035;
    public static final int IDS_LINK_TYPE_ABSOLUTE=60036;
    public static final int IDS_LINK_TYPE_RELATIVE=60037;

    public static final int IDS_ERR_OBJECT_NOT_FOUND2 = 60038;

    /**
     * These three names lack the IDS_ prefix but continue the same sequence, 60039 to 60041, as
     * the constants around them.
     */
    public static final int SEC_NAMED_USER_CREATION_FAILURE = 60039;
    public static final int SEC_NO_NAMED_USER_CREATION = 60040;
    public static final int SEC_NO_CONCURRENT_USER_CREATION = 60041;

    public static final int IDS_ERR_SERVER_NOTSUPPORT = 60042;

    /**
     * IDS_CMC is a single label code at 60043, placed between an error code and the eportfolio
     * rights.
     */
    public static final int IDS_CMC         = 60043;

    // eportfolio rights
    public static final int IDS_EPORTFOLIO_PREF_RIGHT = 60044;
    public static final int IDS_EPORTFOLIO_ORGANIZE_RIGHT = 60045;
    public static final int IDS_EPORTFOLIO_SEARCH_RIGHT = 60046;
    public static final int IDS_EPORTFOLIO_FILTER_RIGHT = 60047;
    public static final int IDS_EPORTFOLIO_FAVORITES_RIGHT = 60048;

    // Event Server Audit Messages
    public static final int IDS_AUDIT_EVENTSRV_EVENTREGISTER            = 60049;
    public static final int IDS_AUDIT_EVENTSRV_EVENTUNREGISTER          = 60050;
    public static final int IDS_AUDIT_EVENTSRV_EVENTUPDATE              = 60051;
    public static final int IDS_AUDIT_EVENTSRV_EVENTTRIGGER             = 60052;
    
         
        
    /**
     * These audit codes run parallel to the IDS_APS_AUDIT_* codes in the 50257 block but are
     * separate values. For example, IDS_AUDIT_APS_LOGONFAILED is 60055 while
     * IDS_APS_AUDIT_LOGONFAILED is 50260, so a check against one never matches the other.
     */
    public static final int IDS_AUDIT_APS_CONCURRENTLOGONSUCCEEDED     = 60053;
    public static final int IDS_AUDIT_APS_NAMEDLOGONSUCCEEDED           = 60054;
    public static final int IDS_AUDIT_APS_LOGONFAILED                   = 60055;
    public static final int IDS_AUDIT_APS_USERLOGOFF                    = 60056;
    public static final int IDS_AUDIT_APS_PASSWORDCHANGED               = 60057;
    public static final int IDS_AUDIT_APS_OBJECT_CREATION               = 60058;
    public static final int IDS_AUDIT_APS_OBJECT_DELETION               = 60059;
    public static final int IDS_AUDIT_APS_OBJECT_MODIFICATION           = 60060;
    public static final int IDS_AUDIT_JOBSRV_JOBSUCCEEDED               = 60061;
    public static final int IDS_AUDIT_JOBSRV_JOBFAILED                  = 60062;
    public static final int IDS_AUDIT_JOB_FAILEDBUTRETRIED              = 60063;
    /**
     * IDS_CALENDAR_BC_TITLE_NEW takes 60064 between audit codes. Numbers in this range follow the
     * order of assignment rather than topic, so the nearby comments give only a loose grouping.
     */
    public static final int IDS_CALENDAR_BC_TITLE_NEW		        = 60064;
    public static final int IDS_AUDIT_DISABLE                           = 60065;
    public static final int IDS_OBJ_NAME_TEXT        = 60066;
    public static final int IDS_OBJ_NAME_RTF    =60067; 
    public static final int IDS_OBJ_NAME_PDF    =60068;
    public static final int IDS_OBJ_NAME_EXCEL  =60069;
    public static final int IDS_OBJ_NAME_WORD   =60070;
    public static final int IDS_OBJ_NAME_PROGRAM=60071;
    public static final int IDS_PROG_TYPE_EXE   = 60072;
    public static final int IDS_PROG_TYPE_JAVA  = 60073;
    public static final int IDS_PROG_TYPE_SCRIPT = 60074; 
    public static final int IDS_CMC_TAB_AUX_FILES = 60075;
    public static final int IDS_OBJ_NAME_POWERPOINT = 60076;
    public static final int IDS_CMC_TAB_REFRESH_OPTIONS = 60077;
    public static final int IDS_PLUGIN_PROGRAM = 60078;
    public static final int IDS_OBJ_NAME_OBJECTPACKAGE = 60079;

    public static final int IDS_OBJ_NAME_REPORT = 60080;
    
   
    public static final int IDS_CMC_TAB_LOGON = 60081;
    public static final int IDS_SYSINFO_CEREPOSITORY = 60082;
    public static final int IDS_ERR_NO_SCHEDULE_IN_REPOSITORY = 60083;
    public static final int IDS_ERR_ONLY_CREATE_APPOBJECTS_IN_REPOSITORY = 60084;
    public static final int IDS_ERR_RIGHTDENIED_IN_REPOSITORYMODE = 60085;
    public static final int IDS_ERR_ONLY_ENABLE_FRS_IN_REPOSITORY = 60086;
    public static final int IDS_CMC_TAB_NOTIFICATION = 60087;
    /**
     * The twelve months are consecutive, 60088 to 60099, and the quarters follow at 60100 to
     * 60103. For example, IDS_JANUARY + 2 is 60090, which is IDS_MARCH. Inserting a code inside
     * either run would break that offset.
     */
    public static final int IDS_JANUARY           = 60088;
    public static final int IDS_FEBRUARY          = 60089;
    public static final int IDS_MARCH             = 60090;
    public static final int IDS_APRIL             = 60091;
    public static final int IDS_MAY               = 60092;
    public static final int IDS_JUNE              = 60093;
    public static final int IDS_JULY              = 60094;
    public static final int IDS_AUGUST            = 60095;
    public static final int IDS_SEPTEMBER         = 60096;
    public static final int IDS_OCTOBER           = 60097;
    public static final int IDS_NOVEMBER          = 60098;
    public static final int IDS_DECEMBER          = 60099;
    public static final int IDS_1ST_QUARTER       = 60100;
    public static final int IDS_2ND_QUARTER       = 60101;
    public static final int IDS_3RD_QUARTER       = 60102;
    public static final int IDS_4TH_QUARTER       = 60103;
    public static final int IDS_LISTING_ALL_OBJECTS    = 60104;
    public static final int IDS_LISTING_SEARCH_OBJECTS = 60105;
    public static final int IDS_LISTING_TOP_FOLDERS    = 60106;
    public static final int IDS_LISTING_SEARCH_FOLDERS = 60107;
    public static final int IDS_LISTING_ALL_USERS      = 60108;
    public static final int IDS_LISTING_SEARCH_USERS   = 60109;
    public static final int IDS_LISTING_ALL_GROUPS     = 60110;
    public static final int IDS_LISTING_SEARCH_GROUPS  = 60111;
    public static final int IDS_SEARCH_TITLE_OBJECT    = 60112;
    public static final int IDS_SEARCH_TITLE_FOLDER    = 60113;
    public static final int IDS_SEARCH_TITLE_USER      = 60114;
    public static final int IDS_SEARCH_TITLE_GROUP     = 60115;
    
    
    public static final int IDS_APS_ERR_AUDITDB_DIFFERENT = 60116;
    
    /**
     * These RAS report audit codes (60117 to 60122) and the IDS_AUDIT_RAS_* codes (60305 to 60310)
     * cover the same six outcomes with different numbers, and the two sets are listed in different
     * orders.
     */
    public static final int IDS_RAS_AUDIT_REPORTOPENED	 = 60117;
	public static final int IDS_RAS_AUDIT_REPORTSAVED	 =60118;   
	public static final int IDS_RAS_AUDIT_REPORTCREATED	 =60119;
	public static final int IDS_RAS_AUDIT_REPORTOPENED_FAILED =60120;
	public static final int IDS_RAS_AUDIT_REPORTSAVED_FAILED	=60121;
	public static final int IDS_RAS_AUDIT_REPORTCREATED_FAILED	=60122;
    public static final int IDS_AUDIT_APS_RIGHTS_MODIFICATION = 60123;
    public static final int IDS_OBJ_NAME_NOTE            = 60124;
    public static final int IDS_ERR_NO_DESTINATION_IN_REPOSITORY = 60125;
    /**
     * SEC_ROLEBASED_USER_CREATION_FAILURE (60126) is the last value of the 60000 run. The next
     * assigned code, 60250, jumps well past it.
     */
    public static final int SEC_ROLEBASED_USER_CREATION_FAILURE = 60126;   
    // Windows NT authentication
    public static final int IDS_ERR_NT_FAILED_VERIFY_SPECIFIC_GROUPS	= 60250;

    // account plugin
    public static final int IDS_ERR_MAXCONCNAMEDSESSIONS_IN_STDMODE    = 60260;
    
    // Windows AD authentication
    public static final int IDS_ERR_WINAD_FAILED_VERIFY_SPECIFIC_GROUPS	= 60300;  
    
    // the file OEM file is invalid
    public static final int IDS_ERR_OEM_INVALID_CONTENT 	= 60301;  
    
    /**
     * 60302 continues on from 60301, the OEM content error, so this part of the range has no gap.
     */
    public static final int IDS_CS_AUDIT_VIEWSUCCEEDED = 60302;
    public static final int IDS_CS_AUDIT_VIEWFAILED = 60303;
    public static final int IDS_AUDIT_PAGE = 60304;
    public static final int IDS_AUDIT_RAS_OPENREPORTSUCCEED = 60305;
	public static final int IDS_AUDIT_RAS_SAVEREPORTSUCCEED	 =60306;   
	public static final int IDS_AUDIT_RAS_CREATEREPORTSUCCEED =60307;
	public static final int IDS_AUDIT_RAS_OPENREPORTFAIL =60308;
	public static final int IDS_AUDIT_RAS_SAVEREPORTFAIL	= 60309;
	public static final int IDS_AUDIT_RAS_CREATEREPORTFAIL	=60310;  
	
	/**
	 * IDS_ERR_IS_EMPTY_VALUE (60311) follows the six RAS audit codes, and the numbering stays
	 * consecutive through 60317.
	 */
	public static final int IDS_ERR_IS_EMPTY_VALUE	=60311;
	public static final int IDS_CONTRADICT_ALLOW_PWD_CHANGE	=60312;
	public static final int IDS_CONTRADICT_CHANGE_NEXTLOGON	=60313;
    public static final int IDS_ERR_IS_FILE_NOTOPEN	=60314;
    
	public static final int IDS_OBJ_NAME_HYPERLINK = 60315;
    public static final int IDS_ACTION_GOWEBSITE = 60316;
    
    // WCS upload file is empty
    public static final int IDS_ERR_WCS_UPLOAD_FILE_EMPTY   = 60317;
}

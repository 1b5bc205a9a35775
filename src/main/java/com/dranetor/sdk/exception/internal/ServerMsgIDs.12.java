package com.dranetor.sdk.exception.internal;

/**
 * Every field in this interface is implicitly public, static and final, and each is a compile-time
 * constant. The Java compiler therefore copies the number into every class that reads it. A
 * changed value only takes effect in callers that are recompiled, and a caller built earlier keeps
 * the old number. Renaming a constant breaks every caller that uses the old name.
 */
public interface ServerMsgIDs
{

    /**
     * Constants are listed in strictly ascending value order, so gaps between blocks show up as
     * jumps from one line to the next. Keeping that order lets a new value be checked against its
     * neighbours. This first block runs from 61920 to 61954 without holes, which is 35 IDs. The
     * next value is 62000, so 61955 to 61999 are not assigned in this interface.
     */
    public static final int IDS_CUSTOM_INDEX_CREATION_DUP_COLUMN_NAME = 61920;
    public static final int IDS_INFOVIEW_CREATEFOLDERS_RIGHT = 61921;
    public static final int IDS_MAXOBJECTLEVELSECURITYLIMIT = 61922;
    public static final int IDS_ERR_WEBI_OUTOFMEMORY = 61923;
    public static final int IDS_ERR_WEBI_SESSIONGOINGDOWN = 61924;
    public static final int IDS_ERR_WEBI_OUT_RESOURCES = 61925;
    public static final int IDS_ERR_WEBI_INTERNAL = 61926;
    public static final int IDS_OBJ_NAME_METADATA_METADATAREPOSITORYINFO = 61927;
    public static final int IDS_SEC_OWNERCOPY_RIGHT = 61928;
    public static final int IDS_ERR_NOT_SENDABLE = 61929;
    public static final int IDS_SEC_SCHEDULEFORRIGHT = 61930;
    public static final int IDS_ERR_SSO_LOGON_DISABLED = 61931;
    public static final int IDS_ERR_OBJECT_MUST_EXIST = 61932;
    public static final int IDS_ERR_NO_DELETE_APS_OBJECT = 61933;
    public static final int IDS_ERR_NOT_UPDATE_NOTFOUND = 61934;
    public static final int IDS_ERR_NO_DELETE_COLLATERAL = 61935;
    public static final int IDS_ERR_NO_CREATE_TYPE = 61936;
    public static final int IDS_ERR_NO_MOVE_FAVORITE = 61937;
    public static final int IDS_ERR_PARENT_NOT_ALLOWED = 61938;
    public static final int IDS_ERR_NO_UPDATE = 61939;
    public static final int IDS_ERR_ROOT_FOLDER_HAS_ONLY_CONTAINERS = 61940;
    public static final int IDS_ERR_OBJECT_MUST_HAVE_NAME = 61941;
    public static final int IDS_INBOX_SEND_LIST = 61942;
    public static final int IDS_INBOX_SEND_LIST_ADDREMOVE = 61943;
    public static final int IDS_SCHEDULE_FOR_LIST = 61944;
    public static final int IDS_SCHEDULE_FOR_LIST_ADDREMOVE = 61945;
    public static final int IDS_SEC_EDITPASSWORD_RIGHT = 61946;
    public static final int IDS_SEC_EDITPASSWORD_OWNER_RIGHT = 61947;
    public static final int IDS_SEC_EDITPREFERENCES_RIGHT = 61948;
    public static final int IDS_SEC_EDITPREFERENCES_OWNER_RIGHT = 61949;
    public static final int IDS_SEC_SENDTO_MANAGED_RIGHT = 61950;
    public static final int IDS_SEC_SENDTO_SMTP_RIGHT = 61951;
    public static final int IDS_SEC_SENDTO_DISKUNMANAGED_RIGHT = 61952;
    public static final int IDS_SEC_SENDTO_FTP_RIGHT = 61953;
    public static final int IDS_SEC_SENDTO_STREAMWORK_RIGHT = 61954;
    /**
     * This block runs from 62000 to 62010 without holes, which is 11 IDs. The values 62011 to
     * 62014 are not assigned here before 62015.
     */
    public static final int IDS_WEBI_INTERACTIVE_USE_FORMAT_RIGHT = 62000;
    public static final int IDS_WEBI_INTERACTIVE_USE_REPORTING_RIGHT = 62001;
    public static final int IDS_WEBI_INTERACTIVE_USE_FORMULA_RIGHT = 62002;
    public static final int IDS_WEBI_INTERACTIVE_USE_CONTEXT_MENU_RIGHT = 62003;
    public static final int IDS_WEBI_INTERACTIVE_SHOW_DOCUMENT_SUMMARY_RIGHT = 62004;
    public static final int IDS_WEBI_INTERACTIVE_SHOW_APPLIED_FILTERS_RIGHT = 62005;
    public static final int IDS_WEBI_INTERACTIVE_SHOW_AVAILABLE_OBJECTS_RIGHT = 62006;
    public static final int IDS_INFOVIEW = 62007;
    public static final int IDS_UNIVERSE_DATA_CONNECTION = 62008;
    public static final int IDS_PROCPROGRAM_JOB_FAILED_BY_PROGRAM = 62009;
    public static final int IDS_SCHEDULING_NEEDS_LICENSE = 62010;
    /**
     * This is an unbroken run of 48 IDs, from 62015 to 62062 (62062 - 62015 + 1 = 48).
     */
    public static final int IDS_OBJ_NAME_BUSOBJREPORT = 62015;
    public static final int IDS_BUSOBJREPORTER = 62016;
    public static final int IDS_BUSOBJREPORTER_APP_DESCRIPTION = 62017;
    public static final int IDS_SEC_VIEWANDLOGONRIGHT_BUSOBJREPORTER = 62018;
    public static final int IDS_SEC_CREATEDOCUMENTSRIGHT_BUSOBJREPORTER = 62019;
    public static final int IDS_SEC_CREATETEMPLATERIGHT_BUSOBJREPORTER = 62020;
    public static final int IDS_SEC_USETEMPLATERIGHT_BUSOBJREPORTER = 62021;
    public static final int IDS_SEC_SAVEDOCUMENTANDSAVEAS_BUSOBJREPORTER = 62022;
    public static final int IDS_SEC_SAVEDOCFORALLUSERS_BUSOBJREPORTER = 62023;
    public static final int IDS_SEC_DOCUMENTINTERACTIONS_BUSOBJREPORTER = 62024;
    public static final int IDS_SEC_REPORTINTERACTIONS_BUSOBJREPORTER = 62025;
    public static final int IDS_SEC_REFRESHDOCUMENTS_BUSOBJREPORTER = 62026;
    public static final int IDS_SEC_PRINT_BUSOBJREPORTER = 62027;
    public static final int IDS_SEC_COPYTOCLIPBOARD_BUSOBJREPORTER = 62028;
    public static final int IDS_SEC_EUROCONVERTER_BUSOBJREPORTER = 62029;
    public static final int IDS_SEC_EDITEUROCONVERTERRATE_BUSOBJREPORTER = 62030;
    public static final int IDS_SEC_DRILLTHROUGH_BUSOBJREPORTER = 62031;
    public static final int IDS_SEC_EDITSCOPEOFANALISYS_BUSOBJREPORTER = 62032;
    public static final int IDS_SEC_WORKINDRILLMODE_BUSOBJREPORTER = 62033;
    public static final int IDS_SEC_WORKINSLICEANDDICEMODE_BUSOBJREPORTER = 62034;
    public static final int IDS_SEC_EDITSCRIPTS_BUSOBJREPORTER = 62035;
    public static final int IDS_SEC_EXECUTESCRIPTS_BUSOBJREPORTER = 62036;
    public static final int IDS_SEC_INSTALLADDINS_BUSOBJREPORTER = 62037;
    public static final int IDS_SEC_MANAGEALLCORPORATECATEGORIES_BUSOBJREPORTER = 62038;
    public static final int IDS_SEC_MANAGEMYCORPORATECATEGORIES_BUSOBJREPORTER = 62039;
    public static final int IDS_SEC_REFRESHDOCLISTANDCATEGORIES_BUSOBJREPORTER = 62040;
    public static final int IDS_SEC_SENDDOCUMENTTOREPO_BUSOBJREPORTER = 62041;
    public static final int IDS_SEC_SENDDOCUMENTTOMAIL_BUSOBJREPORTER = 62042;
    public static final int IDS_SEC_RETREIVEDOCUMENTFROMREPO_BUSOBJREPORTER = 62043;
    public static final int IDS_SEC_CREATEANDEDITCONNECTIONS_BUSOBJREPORTER = 62044;
    public static final int IDS_SEC_DATAPROVIDERMANIPULATIONS_BUSOBJREPORTER = 62045;
    public static final int IDS_SEC_EDITFREEHANDSQL_BUSOBJREPORTER = 62046;
    public static final int IDS_SEC_USEFREEHANDQL_BUSOBJREPORTER = 62047;
    public static final int IDS_SEC_EDITPERSONALDATAFILES_BUSOBJREPORTER = 62048;
    public static final int IDS_SEC_USEPERSONALDATAFILES_BUSOBJREPORTER = 62049;
    public static final int IDS_SEC_EDITSTOREDPROCEDURES_BUSOBJREPORTER = 62050;
    public static final int IDS_SEC_USESTOREDPROCEDURES_BUSOBJREPORTER = 62051;
    public static final int IDS_SEC_ALWAYSGENERATESQL_BUSOBJREPORTER = 62052;
    public static final int IDS_SEC_EDITQUERYSQL_BUSOBJREPORTER = 62053;
    public static final int IDS_SEC_USEOTHERSQLTHANSELECT_BUSOBJREPORTER = 62054;
    public static final int IDS_SEC_VIEWQUERYSQL_BUSOBJREPORTER = 62055;
    public static final int IDS_SEC_EDITQUERIES_BUSOBJREPORTER = 62056;
    public static final int IDS_SEC_USEQUERIES_BUSOBJREPORTER = 62057;
    public static final int IDS_SEC_EDITLISTOFVALUES_BUSOBJREPORTER = 62058;
    public static final int IDS_SEC_USELISTOFVALUES_BUSOBJREPORTER = 62059;
    public static final int IDS_SEC_REFRESHLISTOFVALUES_BUSOBJREPORTER = 62060;
    public static final int IDS_SEC_USEUSEROBJECTS_BUSOBJREPORTER = 62061;
    public static final int IDS_SEC_SENDDOCUMENTTOINBOX_BUSOBJREPORTER = 62062;
    /**
     * Only 62070 to 62072 are used here. The values 62063 to 62069 before it and 62073 to 62099
     * after it are not assigned in this interface.
     */
    public static final int IDS_OBJ_NAME_FULLCLIENT = 62070;
    public static final int IDS_OBJ_NAME_FULLCLIENTADDIN = 62071;
    public static final int IDS_OBJ_NAME_FULLCLIENTTEMPLATE = 62072;
    /**
     * This is an unbroken run of 36 IDs, from 62100 to 62135.
     */
    public static final int IDS_ADHOC_DATASOURCE_DESC = 62100;
    public static final int IDS_ADHOC_CMC_DESC = 62101;
    public static final int IDS_ADHOC_NAME = 62102;
    public static final int IDS_PROFILES = 62103;
    public static final int IDS_LISTING_ALL_PROFILES = 62104;
    public static final int IDS_LISTING_SEARCH_PROFILES = 62105;
    public static final int IDS_SEARCH_TITLE_PROFILE = 62106;
    public static final int IDS_CONNECTION_STOREDPROCRIGHT = 62107;
    public static final int IDS_LINK_TYPE_PUBLICATION = 62108;
    public static final int IDS_ACTION_SUBSCRIBE = 62109;
    public static final int IDS_ACTION_UNSUBSCRIBE = 62110;
    public static final int IDS_FORMAT_FULLCLIENT = 62111;
    public static final int IDS_OBJ_NAME_PUBLICATION = 62112;
    public static final int IDS_NEW_PUBLICATION = 62113;
    public static final int IDS_ADD_USER_SUB_HEADER = 62114;
    public static final int IDS_ADD_USER_SUB_TARGET = 62115;
    public static final int IDS_REMOVE_USER_SUB_HEADER = 62116;
    public static final int IDS_REMOVE_USER_SUB_TARGET = 62117;
    public static final int IDS_ADD_USER_UNSUB_HEADER = 62118;
    public static final int IDS_ADD_USER_UNSUB_TARGET = 62119;
    public static final int IDS_REMOVE_USER_UNSUB_HEADER = 62120;
    public static final int IDS_REMOVE_USER_UNSUB_TARGET = 62121;
    public static final int IDS_CONNECTIONS_NOTPOOLED = 62122;
    public static final int IDS_CONNECTIONS_POOL_NOTIMEOUT = 62123;
    public static final int IDS_CONNECTIONS_MAXPOOLTIME = 62124;
    public static final int IDS_DATABASE_STATUS_NOTLOADED = 62125;
    public static final int IDS_DATABASE_STATUS_LOADED = 62126;
    public static final int IDS_DATABASE_STATUS_FAILED = 62127;
    public static final int IDS_DATABASE_STATUS_NOTDEFINED = 62128;
    public static final int IDS_DATA_ACCESS_PACK_EMPTY = 62129;
    public static final int IDS_REPORTCONVTOOL = 62130;
    public static final int IDS_REPORTCONVTOOL_APP_DESCRIPTION = 62131;
    public static final int IDS_SEC_VIEWANDLOGONRIGHT_REPORTCONVTOOL = 62132;
    public static final int IDS_REPORTCONVTOOL_MANAGER_GROUP_NAME = 62133;
    public static final int IDS_REPORTCONVTOOL_MANAGER_GROUP_DESC = 62134;
    public static final int IDS_NO_DATABASE_ENGINE = 62135;
    /**
     * After 62135 the next value is 62140, so 62136 to 62139 are open here. 62140 and 62141 are
     * the only two IDs in this block.
     */
    public static final int IDS_OBJ_NAME_WOMBAT = 62140;
    public static final int IDS_ACTION_TEST_MODE = 62141;
    /**
     * This is an unbroken run of 49 IDs, from 62200 to 62248. The IDS_REPOSCAN_XML_ names fill its
     * last 32 slots, 62217 to 62248.
     */
    public static final int IDS_WEBI_EDIT_SQL = 62200;
    public static final int IDS_WEBI_MERGE_DIMENSION_FOR_SYNCHRONIZATION = 62201;
    public static final int IDS_WEBI_USE_QUERY_HTML = 62202;
    public static final int IDS_WEBI_INTERACTIVE_GEN_EDIT_PREFERENCES = 62203;
    public static final int IDS_WEBI_INTERACTIVE_LP_DOCUMENT_SUMMARY = 62204;
    public static final int IDS_WEBI_INTERACTIVE_LP_DATA_SUMMARY = 62205;
    public static final int IDS_WEBI_INTERACTIVE_RE_REPORT_FILTERS = 62206;
    public static final int IDS_WEBI_INTERACTIVE_RE_SORT = 62207;
    public static final int IDS_WEBI_INTERACTIVE_RE_BREAK = 62208;
    public static final int IDS_WEBI_INTERACTIVE_RE_PREDEFINED_CALCULATION = 62209;
    public static final int IDS_WEBI_INTERACTIVE_RE_ALERTER = 62210;
    public static final int IDS_WEBI_INTERACTIVE_RE_RANK = 62211;
    public static final int IDS_WEBI_INTERACTIVE_RE_INSERT_ELEMENT = 62212;
    public static final int IDS_ERR_DEST_TWO_BAGS = 62213;
    public static final int IDS_ERR_MULTIPLE_DOCS = 62214;
    public static final int IDS_ERR_CMS_LICENSE_LIMIT_CAP = 62215;
    public static final int IDS_ERR_KC_LICENSE_LIMIT_CAP = 62216;
    /**
     * This is the start of the 32 consecutive IDS_REPOSCAN_XML_ values, which end at 62248. A new
     * name with this prefix placed at 62249 keeps the group contiguous, because 62249 to 62299 are
     * unassigned here.
     */
    public static final int IDS_REPOSCAN_XML_CMSDB = 62217;
    public static final int IDS_REPOSCAN_XML_INPUTFRS_PATH = 62218;
    public static final int IDS_REPOSCAN_XML_OUTPUTFRS_PATH = 62219;
    public static final int IDS_REPOSCAN_XML_DATE_SCANNED = 62220;
    public static final int IDS_REPOSCAN_XML_DIRECTORY = 62221;
    public static final int IDS_REPOSCAN_XML_OBJECT_NAME = 62222;
    public static final int IDS_REPOSCAN_XML_OBJECT_KIND = 62223;
    public static final int IDS_REPOSCAN_XML_INCONSISTENCY = 62224;
    public static final int IDS_REPOSCAN_XML_WARNING = 62225;
    public static final int IDS_REPOSCAN_XML_SUGGESTION = 62226;
    public static final int IDS_REPOSCAN_XML_STATUS = 62227;
    public static final int IDS_REPOSCAN_XML_ACTION = 62228;
    public static final int IDS_REPOSCAN_XML_TOTAL_INCONSISTENCIES = 62229;
    public static final int IDS_REPOSCAN_XML_TOTAL_INCONSISTENT_ITEMS = 62230;
    public static final int IDS_REPOSCAN_XML_INCONSISTENT_OBJECTS = 62231;
    public static final int IDS_REPOSCAN_XML_INCONSISTENT_FILES = 62232;
    public static final int IDS_REPOSCAN_XML_INCONSISTENT_FILENAME = 62233;
    public static final int IDS_REPOSCAN_XML_INCONSISTENT_OBJECT_ID = 62234;
    public static final int IDS_REPOSCAN_XML_BACKTOTOP = 62235;
    public static final int IDS_REPOSCAN_XML_TITLE_SCAN_REPORT = 62236;
    public static final int IDS_REPOSCAN_XML_SCAN_SUMMARY = 62237;
    public static final int IDS_REPOSCAN_XML_DATE_REPAIRED = 62238;
    public static final int IDS_REPOSCAN_XML_REPAIRED_OBJECTS = 62239;
    public static final int IDS_REPOSCAN_XML_TOTAL_REPAIRED_OBJECTS = 62240;
    public static final int IDS_REPOSCAN_XML_TITLE_REPAIR_REPORT = 62241;
    public static final int IDS_REPOSCAN_XML_REPAIR_SUMMARY = 62242;
    public static final int IDS_REPOSCAN_XML_REPAIRED_OBJECT_ID = 62243;
    public static final int IDS_REPOSCAN_XML_REPAIRED_FILES = 62244;
    public static final int IDS_REPOSCAN_XML_REPAIRED_FILENAME = 62245;
    public static final int IDS_REPOSCAN_XML_TOTAL_REPAIRED_ITEMS = 62246;
    public static final int IDS_REPOSCAN_XML_TOTAL_UNREPAIRED_ITEMS = 62247;
    public static final int IDS_REPOSCAN_XML_UNREPAIRED_ITEMS = 62248;
    /**
     * This is an unbroken run of 20 IDs, from 62300 to 62319. ERR_MSG_BCAP_FORMULA sits inside it
     * at 62303 and takes part in the same numbering as its IDS_ neighbours.
     */
    public static final int IDS_CONNECTIONS = 62300;
    public static final int IDS_UNIVERSES = 62301;
    public static final int IDS_ERR_BCAP_FORMULA = 62302;
    public static final int ERR_MSG_BCAP_FORMULA = 62303;
    public static final int IDS_ERR_INVALID_SHAREDSECRET = 62304;
    public static final int IDS_ERR_PUBLICATION_NO_DOC = 62305;
    public static final int IDS_ERR_PUBLICATION_NO_RECIPIENTS = 62306;
    public static final int IDS_DESKISERVER_NAME = 62307;
    public static final int IDS_DESKISERVER_CACHE = 62308;
    public static final int IDS_DESKISERVER_PROC = 62309;
    public static final int IDS_ERR_PUB_FILES = 62310;
    public static final int IDS_OBJ_NAME_AGNOSTIC_OBJ = 62311;
    public static final int IDS_OBJ_NAME_AGNOSTIC = 62312;
    public static final int IDS_SEC_SENDMSGS_RIGHT = 62313;
    public static final int IDS_SEC_RECEIVEMSGS_RIGHT = 62314;
    public static final int IDS_SEC_READMSG_RIGHT = 62315;
    public static final int IDS_SEC_REPLICATION_RIGHT = 62316;
    public static final int IDS_SEC_OWNER_REPLICATION_RIGHT = 62317;
    public static final int IDS_SEC_OWNER_TRIGGER_ALERTS_RIGHT = 62318;
    public static final int IDS_SEC_OWNER_ADDNOTERIGHT = 62319;
    /**
     * Only 62350 and 62351 are used between 62320 and 62399.
     */
    public static final int IDS_CUSTOM_INDEX_CREATION_UNIQUE_NOT_IN_OWN_TABLE = 62350;
    public static final int IDS_CUSTOM_INDEX_CREATION_CANNOT_SHARE_TABLE_WITH_UNIQUE = 62351;
    /**
     * This is an unbroken run of 22 IDs, from 62400 to 62421. After it, 62422 and 62423 are
     * skipped before 62424.
     */
    public static final int IDS_ENCYCLOPEDIA_ANALYTIC_BUSQUESTIONRELATION_DESC = 62400;
    public static final int IDS_ENCYCLOPEDIA_ANALYTIC_DFO_DESC = 62401;
    public static final int IDS_ENCYCLOPEDIA_ANALYTIC_GLOSSARYTERMRELATION_DESC = 62402;
    public static final int IDS_ENCYCLOPEDIA_ANALYTIC_STORYLINERELATION_DFO_DESC = 62403;
    public static final int IDS_ENCYCLOPEDIA_BUSQUESTION_DFO_DESC = 62404;
    public static final int IDS_ENCYCLOPEDIA_GLOSSARYTERM_DFO_DESC = 62405;
    public static final int IDS_ENCYCLOPEDIA_PURPOSE_DFO_DESC = 62406;
    public static final int IDS_ENCYCLOPEDIA_STORYLINE_DFO_DESC = 62407;
    public static final int IDS_ENCYCLOPEDIA_USAGE_DFO_DESC = 62408;
    public static final int IDS_PMUSER = 62409;
    public static final int IDS_BOE_WEBAPP_NAME = 62410;
    public static final int IDS_CRS_WEBAPP_NAME = 62411;
    public static final int IDS_CMC_CRS_EVAL_NAG = 62412;
    public static final int IDS_ERR_SSO_AUTHENTICATION_PLUGIN_NOT_FOUND = 62413;
    public static final int IDS_OLAP_CONNECTIONS = 62414;
    public static final int IDS_WEBI_INTERACTIVE_GEN_HIDESHOWTOOLBARS = 62415;
    public static final int IDS_AUDIT_DETAILTYPE_PROMPT_NAME = 62416;
    public static final int IDS_AUDIT_DETAILTYPE_PROMPT_VALUE = 62417;
    public static final int IDS_LINK_TYPE_PROCESSTRACKER = 62418;
    public static final int IDS_LINK_TYPE_PROCESS = 62419;
    public static final int IDS_ACTION_EDIT = 62420;
    public static final int IDS_CREATE_UNV_CONNECTION = 62421;
    /**
     * 62424 and 62425 stand alone. The values 62426 and 62427 are not assigned here before 62428.
     */
    public static final int IDS_OBJ_NAME_MDANALYSIS = 62424;
    public static final int IDS_OBJ_NAME_COMMON_CONNECTION = 62425;
    /**
     * This is an unbroken run of 17 IDs, from 62428 to 62444. After it, 62445 to 62499 are open in
     * this interface.
     */
    public static final int IDS_AF_SETUP_REPO_SYSUSER = 62428;
    public static final int IDS_AF_SETUP_UNIVERSE_DIMENSION = 62429;
    public static final int IDS_AF_SETUP_TIME_CONFIG = 62430;
    public static final int IDS_AF_SETUP_PARAMETERS = 62431;
    public static final int IDS_AF_SETUP_TOOLS = 62432;
    public static final int IDS_AF_SETUP_CONTROL_CHARTS = 62433;
    public static final int IDS_SYSINFO_MMSERVER = 62434;
    public static final int IDS_CMC_MM_EVAL_NAG = 62435;
    public static final int IDS_MM_WEBAPP_NAME = 62436;
    public static final int IDS_ERR_UNIX_FAIL_TO_RUN_REXEC = 62437;
    public static final int IDS_ERR_UNIX_TCP_UNKNOWN_SERVICE = 62438;
    public static final int IDS_ERR_UNIX_SELECT_SYSTEM_CALL = 62439;
    public static final int IDS_ERR_UNIX_CANT_READ_OUTPUT = 62440;
    public static final int IDS_SYSINFO_BOCD_STD = 62441;
    public static final int IDS_SYSINFO_BOCD_PRO = 62442;
    public static final int IDS_SYSINFO_BOCD_PREM = 62443;
    public static final int IDS_SYSINFO_BOCD_PERF = 62444;
    /**
     * The IDS_OCA2_ names occupy exactly 62500 to 62509, which is 10 IDs. The values 62510 to
     * 62599 are unassigned here.
     */
    public static final int IDS_OCA2_LOGON = 62500;
    public static final int IDS_OCA2_UNSUPPORTEDOP = 62501;
    public static final int IDS_OCA2_MISSINGINFO = 62502;
    public static final int IDS_OCA2_GETSERVICE = 62503;
    public static final int IDS_OCA2_SETCALLBACK = 62504;
    public static final int IDS_OCA2_UNKNOWN = 62505;
    public static final int IDS_OCA2_INVALIDADDR = 62506;
    public static final int IDS_OCA2_CORBAERR = 62507;
    public static final int IDS_OCA2_SENDERR = 62508;
    public static final int IDS_OCA2_UNSUPPORTEDENCODING = 62509;
    /**
     * The IDS_SS_ names occupy 62600 to 62607, which is 8 IDs. 62607 is the largest value in the
     * interface.
     */
    public static final int IDS_SS_NO_CONTAINER_FOUND = 62600;
    public static final int IDS_SS_NO_CONTAINER_FOUND_FOR_SERVER = 62601;
    public static final int IDS_SS_NO_SUCH_CONTAINER = 62602;
    public static final int IDS_SS_NO_SERVICE_FOUND = 62603;
    public static final int IDS_SS_NO_SERVICE_FOUND_FOR_SERVER = 62604;
    public static final int IDS_SS_NO_SUCH_SERVICE = 62605;
    public static final int IDS_SS_NO_INSTALL_FOUND = 62606;
    public static final int IDS_SS_NO_ENTERPRISE_NODE_FOUND = 62607;
}

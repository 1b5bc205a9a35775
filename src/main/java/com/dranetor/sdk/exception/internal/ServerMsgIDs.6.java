package com.dranetor.sdk.exception.internal;

/**
 * Integer message ids that share one number space. Fields of an interface are implicitly public,
 * static and final, and these are compile-time constants, so Java copies each value into every
 * class that reads it. A changed number takes effect in a caller only once that caller is
 * recompiled. Adding a new name with an unused number leaves existing callers alone, while
 * renumbering an existing name does not. Ids run from 47306 to 48102 with unassigned gaps, and
 * every name has a distinct value except the alias IDS_OBJECT_PAGE.
 */
public interface ServerMsgIDs
{
   public static final int IDS_RESOURCE_DLL_LOAD_FAILED = 47306; 
   public static final int IDS_ADMIN_ALWAYS_CHANGE_PASS = 47307; 
   public static final int IDS_UNEXPECTED_TYPE = 47308; 

   public static final int IDS_POSTDATA_NOTFOUND = 47309; 
   public static final int IDS_URLDATA_NOTFOUND = 47310; 
   public static final int IDS_ALIAS_UNKNOWN_TYPE = 47311; 
   public static final int IDS_ALIAS_NOT_FOUND = 47312; 
   public static final int IDS_ALIAS_ALREADY_EXISTS = 47313; 


   public static final int IDS_USERS_OF = 47314; 
   public static final int IDS_MEMBER_OF = 47315; 
   public static final int IDS_SUBGROUPS = 47316; 
   public static final int IDS_ADD_GROUPS = 47317;  
   public static final int IDS_ADD_USERS = 47318; 
   public static final int IDS_ADD_MEMBERS = 47319; 
   public static final int IDS_ADD_PARENTS = 47320;  

   public static final int IDS_GROUPS = 47321; 
   public static final int IDS_USERS = 47322;  

   public static final int IDS_AVAILABLE_USERS = 47323;  
   public static final int IDS_AVAILABLE_GROUPS = 47324; 

   public static final int IDS_FOLDER_PAGE = 47325; 
   public static final int IDS_REPORT_PAGE = 47326;  

   public static final int IDS_FDR_BC_TITLE_COPY = 47327;  
   public static final int IDS_FDR_BC_TITLE_NEW = 47328;  
   public static final int IDS_RPT_BC_TITLE_NEW = 47329;  
   public static final int IDS_RPT_BC_TITLE_COPY = 47330;  
   public static final int IDS_NEW_GROUP = 47331; 
   public static final int IDS_NEW_USER = 47332; 

   public static final int IDS_ADMIN_HOME = 47333;  
   /**
    * Alias that resolves to 47333, the same id as IDS_ADMIN_HOME, so no code can tell the two
    * apart by value. Both names cannot be case labels in one switch, because duplicate constant
    * labels do not compile. Giving this name its own number would make the two ids diverge for
    * every caller compiled afterwards.
    */
   public static final int IDS_OBJECT_PAGE = IDS_ADMIN_HOME; 

   public static final int IDS_FDR_BC_TITLE_ADDREMOVE = 47334; 

   public static final int IDS_ADD_REMOVE_SUBGROUPS_TITLE = 47335; 
   public static final int IDS_ADD_REMOVE_MEMBEROF_TITLE = 47336; 
   public static final int IDS_ADD_REMOVE_USERS_TITLE = 47337; 

   public static final int IDS_SVR_BC_TITLE_MEMBEROF = 47338; 
   public static final int IDS_SVR_BC_TITLE_MODMEMBEROF = 47339; 
   public static final int IDS_AVAILABLE_SVRGRPS = 47340; 
   public static final int IDS_SVR_MEMBEROF = 47341; 

   public static final int IDS_WCS = 47342; 
   public static final int IDS_PAGESERVER = 47343; 
   public static final int IDS_CACHESERVER = 47344; 
   public static final int IDS_PROCESSSERVER = 47345; 

   /**
    * Numbering skips 47346 to 47349, and the recurrence ids start at 47350.
    */
   public static final int IDS_RECURR_DAILY = 47350; 
   public static final int IDS_RECURR_WEEKLY = 47351; 
   public static final int IDS_RECURR_MONTHLY = 47352; 
   public static final int IDS_RECURR_ONDEMAND = 47353; 

   public static final int IDS_ADD_REASSIGN_ALIAS_TITLE = 47354; 
   public static final int IDS_FETCH_ALIAS_TITLE = 47355; 
   public static final int IDS_ADD_ALIAS_DESC = 47356; 
   public static final int IDS_AVAILABLE_ALIASES = 47357; 
   public static final int IDS_NEW_ALIASES = 47358; 

   public static final int IDS_NEW_SERVER_GROUP = 47359; 
   public static final int IDS_ADD_REMOVE_SERVERS_TITLE = 47360; 
   public static final int IDS_ADD_SERVERS = 47361; 
   public static final int IDS_AVAILABLE_SERVERS = 47362; 
   public static final int IDS_SERVERS_OF = 47363; 
   public static final int IDS_ADD_SERVER_GROUPS = 47364; 
   public static final int IDS_FRS = 47365; 
   public static final int IDS_EVENTSERVER = 47366; 
   public static final int IDS_MAP_NTGROUP = 47367; 
   public static final int IDS_3RDPARTY_GROUP_NAME = 47368; 


   public static final int IDS_WRITE_ERROR = 47369; 
   public static final int IDS_SUCCESS = 47370; 
   public static final int IDS_ERR_GETPATH = 47371; 
   public static final int IDS_ERR_GETSCRIPTNAME = 47372; 
   public static final int IDS_ERR_QI = 47373; 
   public static final int IDS_GENERAL_PAGE = 47374; 
   public static final int IDS_METRICS_PAGE = 47375; 
   public static final int IDS_ERR_SET_PROP = 47376; 
   public static final int IDS_ERR_GET_PROP = 47377; 
   public static final int IDS_UPDATE_MSG = 47378; 
   public static final int IDS_ERR_POSTVALUE = 47379; 
   public static final int IDS_ERR_QUERYVALUE = 47380; 
   public static final int IDS_ACTIVEFILES_PAGE = 47381; 
   public static final int IDS_ERR_GET_METRIC = 47382; 
   public static final int IDS_UNLIMITED = 47383; 
   public static final int IDS_YES = 47384; 
   public static final int IDS_NO = 47385; 
   public static final int IDS_ONE_GROUP = 47386; 
   public static final int IDS_ONE_USER = 47387; 

   public static final int IDS_APS_SCHED_INTERR = 47388; 
   public static final int IDS_APS_SCHED_JS_FAILURE = 47389; 
   public static final int IDS_APS_SCHED_JOB_FAILURE = 47390; 

   public static final int IDS_HYPERLINK_BC_TITLE_NEW = 47391; 

   public static final int IDS_PROTOCOL_DEFAULT = 47392; 
   public static final int IDS_PROTOCOL_SSL = 47393; 
   public static final int IDS_PROTOCOL_UNKNOWN = 47394; 

   /**
    * Numbering jumps from 47394 to 47400, so 47395 to 47399 are unassigned.
    */
   public static final int IDS_ROOT = 47400; 
   public static final int IDS_GETSESSIONDATAFAILED = 47401; 

   /**
    * 47402 to 47406 are unassigned between IDS_GETSESSIONDATAFAILED and this id.
    */
   public static final int IDS_GETADMINOBJECTFAILED = 47407; 

   public static final int IDS_GETADMINSERVICEFAILED = 47408; 
   public static final int IDS_GETWEBADMINSERVICEFAILED = 47409; 

   public static final int IDS_GETAPSNAMEFAILED = 47410; 
   public static final int IDS_NOSERVERPARAM = 47411; 
   public static final int IDS_NOSERVICEPARAM = 47412; 
   public static final int IDS_CREATECOMWASREQFAILED = 47413; 
   public static final int IDS_NOQUERYPARAM = 47414; 
   public static final int IDS_CONTENT_MANAGER = 47415; 
   public static final int IDS_UNEXPECTEDVALUE = 47416; 

   public static final int IDS_LOGON_TITLE = 47417; 
   public static final int IDS_LOGONFAILED_TITLE = 47418; 
   public static final int IDS_LOGON_PROMPT = 47419; 
   public static final int IDS_LOGONFAILED_PROMPT = 47420; 
   public static final int IDS_CHANGEPASSWORDFAIL = 47421; 
   public static final int IDS_MUSTCHANGEPWD = 47422; 
   public static final int IDS_CHANGEPWD = 47423; 
   public static final int IDS_REENTERPWD = 47424; 
   public static final int IDS_MUSTCHANGESUBMSG = 47425; 
   public static final int IDS_CHANGEPWDTITLE = 47426; 
   public static final int IDS_CHANGEPWDSUBMSG = 47427; 
   public static final int IDS_CANTCHANGEPWD = 47428; 

   public static final int IDS_CRYPTOGRAPHIC_KEY_STATE_CHANGE_ILLEGAL = 47429; 

   public static final int IDS_FRSADM_BADDIR = 47430; 
   public static final int IDS_FRSADM_BADTYPE = 47431; 

   public static final int IDS_INCLUDELOWERBOUND = 47432; 
   public static final int IDS_INCLUDEUPPERBOUND = 47433; 
   public static final int IDS_PROMPT_ADDBUTTON = 47434; 
   public static final int IDS_PROMPTENTRY_SUBMIT = 47435; 

   public static final int IDS_PROMPTLOGON_DATABASE = 47436; 
   public static final int IDS_INPROC = 47437; 
   public static final int IDS_OUTPROC = 47438; 
   public static final int IDS_NOT_CLUSTERED = 47439; 
   public static final int IDS_SERVER_GROUP_ALREADY_EXISTS = 47440; 
   public static final int IDS_APS = 47441; 
   public static final int IDS_PROP_MAXINSTANCEAGE = 47442; 
   public static final int IDS_PROP_MAXINSTANCESPEROBJ = 47443; 
   public static final int IDS_PROP_MAXINSTANCESPEROBJPERUSER = 47444; 
   public static final int IDS_PROP_TAKEDOWNINACTIVESESSIONSINTERVAL = 47445; 
   public static final int IDS_PROP_REFRESHADMINLISTENERSINTERVAL = 47446; 
   public static final int IDS_PROP_MINPASSLENGTH = 47447; 
   public static final int IDS_PROP_CHGPASSEVERYNDAYS = 47448; 
   public static final int IDS_PROP_UNABLETOREPEATLASTNPASSWORDS = 47449; 
   public static final int IDS_PROP_WAITNMINTOCHANGEPASS = 47450; 
   public static final int IDS_PROP_MAXNUMBEROFATTEMPTS = 47451; 
   public static final int IDS_PROP_WAITNMINBEFOREATTEMPTRESET = 47452; 
   public static final int IDS_PROP_REENABLEAFTERNMIN = 47453; 
   public static final int IDS_PROP_NOTRESPONDINGTHRESH = 47454; 
   /**
    * The status ids start at 47499, not right after 47454, which leaves 47455 to 47498 free. The
    * seven statuses run without a break up to 47505, so the success id sits at 47500.
    */
   public static final int IDS_UI_STATUS_STOPPED = 47499;
   public static final int IDS_UI_STATUS_SUCCESS = 47500;
   public static final int IDS_UI_STATUS_FAILED = 47501;
   public static final int IDS_UI_STATUS_RUNNING = 47502;
   public static final int IDS_UI_STATUS_UNKNOWN = 47503;
   public static final int IDS_UI_STATUS_PENDING = 47504;
   public static final int IDS_UI_STATUS_WAITING = 47505;
   
   public static final int IDS_NAMED_USER_REMAIN_STRING = 47506; 
   public static final int IDS_TOO_MANY_CONC_USERS = 47507; 
   public static final int IDS_PROMPT_NULL = 47508; 

   public static final int IDS_ERR_DISABLE_CONNECTED = 47509; 
   public static final int IDS_EMPTY_SERVER_NAME = 47510; 
   public static final int IDS_SERVER_ENABLED_BYAPS = 47511; 
   public static final int IDS_SERVER_DISABLED_BYAPS = 47512; 

   public static final int IDS_PLGIN_INSTALL_FAIL = 47513; 

   public static final int IDS_NO_HOME_FOLDER = 47514; 

   public static final int IDS_MANAGE_SERVER_NOTCOMPLETE = 47515; 
   public static final int IDS_MANAGE_SERVER_SECURITY_ERROR = 47516;  
   public static final int IDS_MANAGE_SERVER_STATE_ERROR = 47517;  
   public static final int IDS_MANAGE_SERVER_MACHINE_ERROR = 47518;  
   public static final int IDS_MANAGESERVEROTHER = 47519;  
   public static final int IDS_TRANSPORT_ERROR = 47520; 

   /**
    * This block starts at 47600, so 47521 to 47599 are unassigned.
    */
   public static final int IDS_RPW_GET_RPT_PLUGIN_FAIL  = 47600; 
   public static final int IDS_RPW_CREATE_COLLECTION_FAIL  = 47601; 
   public static final int IDS_RPW_CREATE_BLANK_RPT_OBJ_FAIL  = 47602; 
   public static final int IDS_RPW_CREATE_SESSION_MGR_FAIL  = 47603; 
   public static final int IDS_RPW_CREATE_PLUGIN_MGR_FAIL  = 47604; 
   public static final int IDS_RPW_CREATE_PROMPT_DLG_FAIL  = 47605; 
   public static final int IDS_RPW_STORE_FROM_SESSION_FAIL  = 47606; 
   public static final int IDS_RPW_APS_QUERY_FAIL  = 47607; 
   public static final int IDS_RPW_GET_FOLDER_PLUGIN_FAIL  = 47608; 
   public static final int IDS_APS_ID_INVLD_TYPE  = 47609;  
   public static final int IDS_APS_STARTUP_COMPONENT  = 47610; 


   /**
    * These continue directly from 47610 with no gap. Together with the two general ids below,
    * 47611 to 47631 form one contiguous run.
    */
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_NOAUTH  = 47611;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_NAMEPASSWORDFAILED  = 47612;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_DOMAINTOOLONG  = 47613;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_UNKNOWN  = 47614;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_CONNECTIONNOTALLOWED = 47615;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_NETWORKNOTREACH = 47616;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_HOSTNOTREACH = 47617;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_CONNREF  = 47618;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_TTLEXPIRED  = 47619;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_COMMANDNOTSUPPORTED  = 47620;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_NOADDRESS = 47621;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_ISV4SERVER = 47622;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_NAMETOOLONG = 47623;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_PASSWORDTOOLONG  = 47624;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_TOOMANYAUTHS   = 47625;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_REJECTED   = 47626;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_DSTNOTFOUND  = 47627;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_USERIDBAD = 47628;
   public static final int IDS_ERROR_CORBA_SOCKS_NEGOTIATION_EXPECTEDIP  = 47629;
   public static final int IDS_ERR_CORBA_SOCKS_NEGOTIATION  = 47630;
   public static final int IDS_ERR_CORBA_SOCKS_SERVER    = 47631;


   public static final int IDS_ERR_CFG_NTGROUPID_FAILURE = 47632;
   public static final int IDS_ERR_CFG_NTGROUPNAME_FAILURE = 47633;

   public static final int IDS_ERR_PLGDSMGR_START = 47634;
   public static final int IDS_ERR_PLGDSMGR_NOPLGDIR = 47635;

   public static final int IDS_ERR_LAUMGR_CREATEJOB = 47636;

   public static final int IDS_ERR_JOB_NO_BACKENDPLUGIN  = 47637;
   public static final int IDS_ERR_JOB_JOBSERVER_UNKNOWN = 47638;
   public static final int IDS_ERR_JOB_CREATION = 47639;
   public static final int IDS_ERR_JOB_RUN = 47640;

   public static final int IDS_LESS_THAN = 47641; 
   public static final int IDS_EQUAL_TO = 47642; 

   public static final int IDS_APS_SUBSTITION = 47643; 
   public static final int IDS_OBJECT_SUBSTITION = 47644; 
   public static final int IDS_USER_SUBSTITION = 47645; 
   public static final int IDS_GREATER_THAN = 47646; 

   public static final int IDS_PROGRAM_NAME = 47647; 
   public static final int IDS_PROGRAM_PARAMETERS = 47648; 
   public static final int IDS_BROWSE_PROGRAMFILEMASK = 47649; 
   public static final int IDS_BROWSE_PROGRAMTITLE = 47650; 

   public static final int IDS_PROMPTRANGE = 47651; 
   public static final int IDS_PROMPTINCLUDEBOUND = 47652; 
   public static final int IDS_PROMPTNOLOWERBOUND = 47653; 
   public static final int IDS_PROMPTNOUPPERBOUND = 47654; 
   public static final int IDS_AND = 47655; 

   /**
    * 47656 to 47699 are unassigned before this block.
    */
   public static final int IDS_ERR_NTSEC_FAILGETCRED = 47700;
   public static final int IDS_ERR_NTSEC_FAILACCEPTSC    = 47701;
   public static final int IDS_ERR_NTSEC_FAILINITSC    = 47702;
   public static final int IDS_ERR_NTSEC_INTERNALERROR    = 47703;

   public static final int IDS_APS_SVRGRP_INVLD    = 47704;
   public static final int IDS_APS_SCHEDSTATUS_INVLD    = 47705;
   public static final int IDS_APS_SCHEDRESPONSE_INVLD    = 47706;


   public static final int IDS_APS_SCHED_SECURITY    = 47707;  
   public static final int IDS_APS_SCHED_NOSTART    = 47708;  
   public static final int IDS_APS_SCHED_STATISTICS    = 47709;  
   public static final int IDS_APS_SCHED_EVENTDEP    = 47710;  


   /**
    * The range restarts at 48000, so 47711 to 47999 are free for new ids.
    */
   public static final int IDS_ERR_WSP_OK  = 48000;
   public static final int IDS_ERR_WSP_FILENOTFOUND = 48001;
   public static final int IDS_ERR_WSP_EOF  = 48002;
   public static final int IDS_ERR_WSP_QUOTEEXPECTED = 48003;
   public static final int IDS_ERR_WSP_UNEXPECTEDQUOTE = 48004;
   public static final int IDS_ERR_WSP_ASSIGNMENTEXPECTED = 48005;
   public static final int IDS_ERR_WSP_TOKENEXPECTED  = 48006;

   public static final int IDS_WSP_STRINGPOSITION    = 48007; 
   public static final int IDS_WSP_EXPECTEDENDOFCOMMENT    = 48008; 
   public static final int IDS_WSP_SCRIPTING_LANGUAGE_UNAVAILABLE = 48009;  
   public static final int IDS_WSP_SCRIPTING_INCLUDE_NEEDS_FILE_OR_VIRTUAL    = 48010; 
   public static final int IDS_WSP_UUID_NOTVALIDFORMAT    = 48011; 
   public static final int IDS_WSP_VERSION_NOTVALIDFORMAT    = 48012; 
   public static final int IDS_WSP_FAILEDTOLOAD_TYPELIBRARY    = 48013; 
   public static final int IDS_WSP_MUSTSPECIFY_TYPELIB_PATHORUUID    = 48014; 
   public static final int IDS_WSP_FAILED_TO_OPEN_TYPELIBRARY    = 48015; 
   public static final int IDS_WSP_RESPONSEOBJECT_NOTBUFFERING    = 48016; 

   public static final int IDS_MANAGE_SERVER_CONNECTED_ERROR = 48017; 
   public static final int IDS_ERR_APS_OUTOFMEMORY = 48018; 
   public static final int IDS_RPTCIV_NOT_SUPPORT = 48019; 

   public static final int IDS_COPY_OF_X = 48020; 
   public static final int IDS_COPY_N_OF_X = 48021; 

   public static final int IDS_ERR_APS_WORKERTHREADTIMEOUT = 48022; 

   /**
    * 48023 to 48026 are unassigned before this pair.
    */
   public static final int IDS_CSPUNKNOWNEXCEPTION = 48027; 
   public static final int IDS_CSPUNKNOWNEXCEPTIONDETAIL = 48028; 

   public static final int IDS_RUN_ONCE  = 48029; 
   public static final int IDS_RUN_INTERVAL_DAYS   = 48030; 
   public static final int IDS_RUN_NTH_DAY = 48031; 
   public static final int IDS_RUN_1ST_MONDAY = 48032; 
   public static final int IDS_RUN_LAST_DAY = 48033; 
   public static final int IDS_RUN_NTH_MONTH = 48034; 
   public static final int IDS_RUN_WEEKLY = 48035; 
   public static final int IDS_NDAY_NWEEK_MONTH = 48036; 

   /**
    * 48037 and 48038 are unassigned.
    */
   public static final int IDS_ERR_PUTFILE_FILEEXIST = 48039; 
   public static final int IDS_TRUE                    = 48040;
   public static final int IDS_FALSE                   = 48041;
   public static final int IDS_PROMPTMINMAXNUMBER      = 48042;
   public static final int IDS_PROMPTMINMAXSTRING      = 48043;
   public static final int IDS_PROMPTMASKMESSAGE       = 48044;
   public static final int IDS_HELP                        = 48045;
   public static final int IDS_PROMPTHELP_SD               = 48046;
   public static final int IDS_PROMPTHELP_SD_DEFAULTS      = 48047;
   public static final int IDS_PROMPTHELP_SD_EDDEFAULTS    = 48048;
   public static final int IDS_PROMPTHELP_SR               = 48049;
   public static final int IDS_PROMPTHELP_SR_DEFAULTS      = 48050;
   public static final int IDS_PROMPTHELP_SR_EDDEFAULTS    = 48051;
   public static final int IDS_PROMPTHELP_MD               = 48052;
   public static final int IDS_PROMPTHELP_MD_DEFAULTS      = 48053;
   public static final int IDS_PROMPTHELP_MD_EDDEFAULTS    = 48054;
   public static final int IDS_PROMPTHELP_MR               = 48055;
   public static final int IDS_PROMPTHELP_MR_DEFAULTS      = 48056;
   public static final int IDS_PROMPTHELP_MR_EDDEFAULTS    = 48057;
   public static final int IDS_PROMPTHELP_MRD                  = 48058;
   public static final int IDS_PROMPTHELP_MRD_DEFAULTS         = 48059;
   public static final int IDS_PROMPTHELP_MRD_EDDEFAULTS       = 48060;

   public static final int IDS_WSP_MISSINGENDCOMMENT    = 48061; 
   public static final int IDS_WSP_VIRTUALNOTSUPPORTED   = 48062; 

   /**
    * 48063 and 48064 are unassigned.
    */
   public static final int IDS_TOTAL_OBJECTS          = 48065;
   public static final int IDS_TOTAL_FOLDERS          = 48066;


   public static final int IDS_ERR_OCCAS_CONNECT_SERVER_MEMBERS			= 48067;		
   public static final int IDS_ERR_OCCAS_CONNECT_SERVER_CLUSTER			= 48068;		
   public static final int IDS_ERR_OCCAS_CONNECT_SERVER_CACHECLUSTER		= 48069;		
   public static final int IDS_ERR_OCCAS_CONNECT_SERVER_WRONGCLUSTER		= 48070;		
   public static final int IDS_SHORTCUT_N_TO_X	        		= 48071; 
   public static final int IDS_WEBCONNECTORERROR_GENMSG	        = 48072; 
   public static final int IDS_WEBSERVERERROR_500	            = 48073;
   /**
    * This id is numbered 48074, after the web ids, and not beside
    * IDS_ERR_OCCAS_CONNECT_SERVER_MEMBERS at 48067. Code must not treat the connect-server ids as
    * one contiguous range.
    */
   public static final int IDS_ERR_OCCAS_CONNECT_SERVER_MEMBERS2	= 48074;  

   /**
    * 48075 is unassigned.
    */
   public static final int IDS_SYS_SERVER_FOLDER      = 48076;
   public static final int IDS_SYS_SERVERGROUP_FOLDER = 48077;
   public static final int IDS_SYS_FAVORITES_FOLDER   = 48078;
   public static final int IDS_SYS_USER_FOLDER        = 48079;
   public static final int IDS_SYS_USERGROUP_FOLDER   = 48080;
   public static final int IDS_SYS_EVENT_FOLDERS      = 48081;
   public static final int IDS_SYS_CALENDAR_FOLDER    = 48082;

   public static final int IDS_WSCONN_NOWCSS          = 48083;
   public static final int IDS_WCSNEWSERVICE_FAILED   = 48084;

   public static final int IDS_NO_PRIV                = 48085;
   public static final int IDS_OBJECT_NOT_FOUND       = 48086;

   public static final int IDS_ERR_USERS_NO_CHANGE_LIST_IN_STANDARD       = 48087;
   public static final int IDS_ERR_USERGROUPS_NO_CHANGE_LIST_IN_STANDARD  = 48088;

   public static final int IDS_CE_LICENSES            = 48089;

   public static final int IDS_PLUGIN_INSTALLED   = 48090;
   public static final int IDS_PLUGIN_UPGRADED    = 48091;

   public static final int IDS_PLUGIN_INSTALL_FAILED   = 48092;
   public static final int IDS_PLUGIN_UPGRADE_FAILED   = 48093;

   public static final int IDS_PLUGIN_REPAIRED    = 48094;
   public static final int IDS_PLUGIN_REPAIR_FAILED= 48095;

   public static final int IDS_SYSINFO_STANDARD       = 48096;
   public static final int IDS_SYSINFO_PROFESSIONAL   = 48097;
   public static final int IDS_SYSINFO_ADVANCED       = 48098;
   public static final int IDS_ERR_GET_SYSINFO_FAILURE= 48099;

   public static final int IDS_DEFAULT_NEWOBJECT_NAME = 48100;
   public static final int IDS_ERR_CLUSTER_LIC_INVALID = 48101;

   public static final int IDS_PLUGIN_INUSE_BY         = 48102;
}

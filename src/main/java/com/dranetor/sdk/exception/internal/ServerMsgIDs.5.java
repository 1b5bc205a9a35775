package com.dranetor.sdk.exception.internal;

/**
 * Numeric server message ID constants for the error, file system, FRS and
 * status messages.
 */
public interface ServerMsgIDs
{
	/**
	 * All fields of an interface are implicitly public, static and final. Each one here is set
	 * from a constant expression, so javac copies the number into every class that reads it. A
	 * changed value only reaches classes that are recompiled; callers built earlier keep the old
	 * number. No two constants share a value, so each number maps back to exactly one name.
	 */
	static final int IDS_ERR_A_NO_SUCH_METRIC = 46324;
	static final int IDS_HTMLHELPFAILED = 46325;
	static final int IDS_ERR_USER_DISABLED = 46326;
	static final int IDS_OSCA_EXCEPTION_FAILBOUND = 46327;
	static final int IDS_OSCA_GENERICFAILURE = 46328;
	static final int IDS_ERR_PARAMETER_BADTYPE = 46329;
	static final int IDS_OSCA_EXCEPTION_INVALIDNAME = 46330;
	static final int IDS_ERR_REG_SERVER_IN_STANDARD = 46331;
	static final int IDS_ERR_REG_SERVER_IN_CRSERVER = 46332;
	static final int IDS_ERR_IA_INVALID_LICENSE_COUNT = 46334;
	/**
	 * The FRS server IDs use the 464xx range, from 46401 to 46482. The numbers are not contiguous;
	 * 46411 and 46416, for example, are skipped. A value therefore cannot be worked out from its
	 * neighbour by adding one.
	 */
	static final int IDS_FRS_ERR_FAILOPENLOG = 46401;
	static final int IDS_FRS_ERR_FILENOTFOUND = 46402;
	static final int IDS_FRS_ERR_ILLEGALDIROP = 46403;
	static final int IDS_FRS_ERR_OUTOFMEMORY = 46404;
	static final int IDS_FRS_ERR_FAILOPEN = 46405;
	static final int IDS_FRS_ERR_FAILPUTNOEXIST = 46406;
	static final int IDS_FRS_ERR_FAILPUTALREADYEXIST = 46407;
	static final int IDS_FRS_ERR_FAILPUTCRTDIR = 46408;
	static final int IDS_FRS_ERR_FAILPUTCANNOTUNIQUE = 46409;
	static final int IDS_FRS_ERR_FAILPUTCOMMIT = 46410;
	static final int IDS_FRS_ERR_CONNECTFAIL = 46412;
	static final int IDS_FRS_ERR_INVALIDROOTDIR = 46413;
	static final int IDS_FRS_ERR_FAILCORBAINIT = 46414;
	static final int IDS_FRS_ERR_FAILNAMEBIND = 46415;
	static final int IDS_FRS_ERR_FAILGETNOTEXIST = 46417;
	static final int IDS_FRS_ERR_FAILOVERWRITE = 46418;
	static final int IDS_FRS_ERR_FAILCOUNT = 46419;
	static final int IDS_FRS_ERR_FSMINTERNALERR = 46425;
	static final int IDS_FRS_ERR_OUTOFDISKSPACE = 46426;
	static final int IDS_FRS_ERR_BADFRSURL = 46427;
	static final int IDS_FRS_ERR_FAILOSOP = 46428;
	static final int IDS_FRS_ERR_NOOVERWRITE = 46429;
	static final int IDS_FRS_ERR_BADPROGRAMLOGIC = 46433;
	static final int IDS_FRS_ERR_ACCESSVIOLATION = 46434;
	static final int IDS_FRS_ERR_NONAMESERVERGIVEN = 46435;
	static final int IDS_FRS_ERR_FAILINITFSMNULL = 46436;
	static final int IDS_FRS_ERR_FAILINITFS = 46437;
	static final int IDS_FRS_ERR_TEMPDIRERROR = 46438;
	static final int IDS_FRS_ERR_FAILSETROOTDIRGETSEMAPHORE = 46439;
	static final int IDS_FRS_ERR_FAILGETSEMAPHORE = 46440;
	static final int IDS_FRS_ERR_UNCROOTDIRNOTSUPPORTED = 46441;
	static final int IDS_FRS_ERR_TEMPDIRCRTERROR = 46442;
	static final int IDS_FRS_ERR_FAILTEMPDIRRECORD = 46443;
	static final int IDS_FRS_ERR_WARNCURDIRCHANGE = 46444;
	static final int IDS_FRS_ERR_NOCATGIVEN = 46445;
	static final int IDS_FRS_ERR_BADCAT = 46446;
	static final int IDS_FRS_ERR_CANNOTOVERWRITELOCAL = 46447;
	static final int IDS_FRS_ERR_FAILCOPYNOEXIST = 46449;
	static final int IDS_FRS_ERR_FAILOVERWRITEDEST = 46450;
	static final int IDS_FRS_ERR_SERVERDISABLED = 46452;
	static final int IDS_FRS_ERR_FAILOSROOTDIR = 46453;
	static final int IDS_FRS_ERR_FAILFILESYSOP = 46454;
	static final int IDS_FRS_ERR_FAILPUTBADINPUT = 46455;
	static final int IDS_FRS_ERR_FAILFILESYSOPLOG = 46456;
	static final int IDS_FRS_ERR_FAILCOPYFILESYSOPFAIL = 46457;
	static final int IDS_FRS_ERR_FAILCOPYFILESYSOPFAILLOG = 46458;
	static final int IDS_FRS_ERR_FAILFILEOP = 46459;
	static final int IDS_FRS_ERR_FAILFILEOPLOG = 46460;
	/**
	 * This ID has a client-style name but its value is in the 464xx server range, not the 466xx
	 * client range. Its number stays where it is.
	 */
	static final int IDS_FRS_CLT_ERR_FAILWRITELOCALDIRNOTEXIST = 46461;
	static final int IDS_FRS_ERR_FAILSETROOTDIRALREADYINUSE = 46462;
	static final int IDS_FRS_ERR_FAILSETUPROOTDIR = 46463;
	static final int IDS_FRS_ERR_FAILFILESTATUS = 46464;
	static final int IDS_FRS_ERR_FAILFILESYSSTATUS = 46465;
	static final int IDS_FRS_ERR_FAILCREATEFILE = 46466;
	static final int IDS_FRS_ERR_FAILFILESYSINTERNALERROR = 46467;
	static final int IDS_FRS_ERR_FAILREMOVE = 46468;
	static final int IDS_FRS_ERR_FAILSETFILESTATUS = 46469;
	static final int IDS_FRS_ERR_FAILCOPYFILE = 46470;
	static final int IDS_FRS_ERR_FAILOPENFILE = 46471;
	static final int IDS_FRS_ERR_FAILREADFILE = 46472;
	static final int IDS_FRS_ERR_FAILWRITEFILE = 46473;
	static final int IDS_FRS_ERR_FAILRENAMEFILE = 46474;
	/**
	 * The metric IDs, 46475 to 46482, follow the error IDs in the same range rather than opening a
	 * block of their own.
	 */
	static final int IDS_FRS_METRCIS_AVAILABLEDISKSPACE = 46475;
	static final int IDS_FRS_METRCIS_FREEDISKSPACE = 46476;
	static final int IDS_FRS_METRCIS_TOTALDISKSPACE = 46477;
	static final int IDS_FRS_METRCIS_PERCENTAVAILABLEDISKSPACE = 46478;
	static final int IDS_FRS_METRCIS_NUMACTIVEFILES = 46479;
	static final int IDS_FRS_METRCIS_NUMACTIVECLIENTCONN = 46480;
	static final int IDS_FRS_METRCIS_NUMBYTESSENT = 46481;
	static final int IDS_FRS_METRCIS_NUMBYTESWRITTEN = 46482;
	// for FTP Proxy //
	static final int IDS_FRS_FTP_ERR_FAILFINDEOF = 46500;
	/**
	 * FTP proxy IDs run from 46500 to 46515, and 46514 is skipped.
	 */
	static final int IDS_FRS_FTP_ERR_BADFHANDLE = 46501;
	static final int IDS_FRS_FTP_ERR_FAILFINDBOF = 46502;
	static final int IDS_FRS_FTP_ERR_FAILFINDLOC = 46503;
	static final int IDS_FRS_FTP_ERR_FAILLOCK = 46504;
	static final int IDS_FRS_FTP_ERR_FAILUNLOCK = 46505;
	static final int IDS_FRS_FTP_ERR_FAILREAD = 46506;
	static final int IDS_FRS_FTP_ERR_FAILFLUSHCANNOTCOMMIT = 46507;
	static final int IDS_FRS_FTP_ERR_FAILFLUSHCANNOTREPLACEREAL = 46508;
	static final int IDS_FRS_FTP_ERR_NOPERMISSION = 46509;
	static final int IDS_FRS_FTP_ERR_FAILWRITE = 46510;
	static final int IDS_FRS_FTP_ERR_FAILACCESS = 46511;
	static final int IDS_FRS_FTP_ERR_FILENOTFOUND = 46512;
	static final int IDS_FRS_FTP_ERR_OUTOFHANDLE = 46513;
	static final int IDS_FRS_FTP_ERR_FILEALREADYEXIST = 46515;
	// for the client proxy //
	static final int IDS_FRS_CLT_ERR_OUTOFMEMORY = 46600;
	/**
	 * Client proxy IDs start at 46600. ERR and EX constants share this range.
	 */
	static final int IDS_FRS_CLT_ERR_FAILREAD = 46601;
	static final int IDS_FRS_CLT_ERR_FAILEOF = 46602;
	static final int IDS_FRS_CLT_ERR_FAILCONNECT = 46603;
	static final int IDS_FRS_CLT_ERR_OPNOTALLOWED = 46604;
	static final int IDS_FRS_CLT_ERR_SVRCOMM = 46605;
	static final int IDS_FRS_CLT_ERR_FAILWRITE = 46607;
	static final int IDS_FRS_CLT_EX_INTERNALERR = 46608;
	static final int IDS_FRS_CLT_EX_OUTOFMEMORY = 46609;
	static final int IDS_FRS_CLT_EX_INIT = 46610;
	static final int IDS_FRS_CLT_ERR_OBJNOTVALID = 46611;
	static final int IDS_FRS_CLT_ERR_FAILREMOVECORRUPTFILE = 46613;
	static final int IDS_FRS_CLT_ERR_FAILNEWSERVICE = 46614;
	static final int IDS_FRS_CLT_ERR_INVALIDURL = 46615;
	static final int IDS_FRS_CLT_ERR_NOSERVERURL = 46616;
	static final int IDS_FRS_CLT_ERR_NODRIVEPATH = 46617;
	static final int IDS_FRS_CLT_ERR_BADURL = 46618;
	static final int IDS_FRS_CLT_ERR_FAILPUTDIRPARTIAL = 46619;
	static final int IDS_FRS_CLT_ERR_FAILGETCRTDIR = 46620;
	static final int IDS_FRS_CLT_ERR_FAILGETDIRPARTIAL = 46621;
	static final int IDS_FRS_CLT_ERR_FAILOVERWRITEDIRPARTIAL = 46622;
	static final int IDS_FRS_CLT_ERR_FAILCORBAINIT = 46623;
	static final int IDS_FRS_CLT_ERR_FAILMGRINIT = 46624;
	static final int IDS_FRS_CLT_ERR_FILENOTEXIST = 46625;
	static final int IDS_FRS_CLT_ERR_LOCALDIRNOTEXIST = 46626;
	static final int IDS_FRS_CLT_ERR_OPNODIR = 46627;

	static final int IDS_FRS_CLT_ERR_NODESTFILENAME = 46628;

	static final int IDS_FRS_CLT_ERR_FAILSTOPFACMGR = 46629;
	static final int IDS_FRS_CLT_ERR_FAILSPACE = 46630;
	static final int IDS_FRS_CLT_ERR_FAILCOPYDIRPARTIAL = 46631;
	static final int IDS_FRS_CLT_EX_COMMERR = 46632;
	static final int IDS_FRS_CLT_EX_FILESYSOPERR = 46633;
	static final int IDS_FRS_CLT_EX_FILENOTFOUND = 46634;
	static final int IDS_FRS_CLT_EX_ACCESSDEINED = 46635;
	static final int IDS_FRS_CLT_EX_PUTERROR = 46636;
	static final int IDS_FRS_CLT_EX_INSUFFDISKSPACE = 46637;
	static final int IDS_FRS_CLT_EX_NOOVERWRITE = 46638;
	static final int IDS_FRS_CLT_EX_GETERROR = 46639;
	static final int IDS_FRS_CLT_EX_OVERWRITEERROR = 46640;
	/**
	 * From 46641 on, constants with FRS_ERR names also take their values in the 466xx client
	 * range, up to 46656.
	 */
	static final int IDS_FRS_ERR_INTERNALERRORONCLIENT = 46641;
	static final int IDS_FRS_ERR_COMMUNICATION = 46642;
	static final int IDS_FRS_ERR_INTERNALERRORONSERVER = 46643;
	static final int IDS_FRS_ERR_SYSTEMOPERATION = 46644;
	static final int IDS_FRS_ERR_FILE_FILENOTFOUND = 46645;
	static final int IDS_FRS_ERR_ACCESSDENIED = 46646;
	static final int IDS_FRS_ERR_PUTERROR = 46647;
	static final int IDS_FRS_ERR_INSUFFICIENTDISKSPACE = 46648;
	static final int IDS_FRS_ERR_BADFILEURL = 46649;
	static final int IDS_FRS_ERR_OVERWRITENOTALLOWED = 46650;
	static final int IDS_FRS_ERR_GETERROR = 46651;
	static final int IDS_FRS_ERR_CANNOTOVERWRITE = 46652;
	static final int IDS_FRS_ERR_FILEALREDAYREMOVED = 46653;
	// method not supported
	static final int IDS_FRS_ERR_NOTSUPPORTED = 46654;
	// file name generated by FRS
	static final int IDS_FRS_FRSGENERATEDFILENAME = 46655;
	static final int IDS_FRS_CLT_ERR_COMMCORRUPTORFRSINTERNALERROR = 46656;

	// security component IDs
	static final int IDS_ERR_IA_BUILTIN_ACCOUNT = 46700;
	/**
	 * Security IDs use the 467xx range. The admin page, licensing and logon entries below share
	 * it.
	 */
	static final int IDS_ERR_S_BUFFER_SMALL = 46701;
	static final int IDS_ERR_S_AUTHENTICATION = 46702;
	static final int IDS_ADMIN_PASSWORD_PAGE = 46705;
	static final int IDS_ADMIN_GENERAL_PAGE = 46706;
	static final int IDS_ADMIN_LICENSEKEYS_PAGE = 46707;
	static final int IDS_ADMIN_NTSETTINGS_PAGE = 46710;
	static final int IDS_ADMIN_SERVERGROUPS = 46711;
	static final int IDS_ADMIN_SERVERGROUPS_PAGE = 46712;
	static final int IDS_ADMIN_SERVERS_PAGE = 46713;
	static final int IDS_APSVIEW_PAGESVR_NOT_AVAILABLE = 46716;
	static final int IDS_APSVIEW_PAGESVR_ERROR = 46717;
	static final int IDS_APS_OUTOFMEMROY = 46718;
	static final int IDS_ERR_PARAMETER_RANGE = 46719;
	static final int IDS_SEC_EXPIRY_NOT_IMPLEMENTED = 46720;
	static final int IDS_SEC_SETPASSWORD_NOT_IMPLEMENTED = 46721;
	static final int IDS_SEC_PASSWORD_EXPIRED = 46722;
	static final int IDS_ERR_LICENSE_NAMED_USERS = 46723;
	static final int IDS_ERR_LICENSE_CONCURRENT = 46724;
	static final int IDS_ERR_LOGON_DISABLED = 46725;
	static final int IDS_ERR_VIEWRPT_SEC_CANNOTLOGON = 46726;
	static final int IDS_PARA_SEC_ENTERPRISE = 46727;
	static final int IDS_PARA_SEC_NT = 46728;
	static final int IDS_PARA_VIEWRPT_LOGON = 46729;
	static final int IDS_ERR_LICENSE_ROLEBASED_USERS = 46730;
	static final int IDS_ERR_LICENSE_NAMED_USERS_LOGON = 46731;
	static final int IDS_ERR_TENANT_USERS_LOGON = 46732;

	// File class
	static final int IDS_FILE_ERR_FAILOPEN = 46800;
	/**
	 * File class IDs run from 46800 to 46808 with no gaps.
	 */
	static final int IDS_FILE_ERR_FAILREAD = 46801;
	static final int IDS_FILE_ERR_FAILWRITE = 46802;
	static final int IDS_FILE_ERR_FAILFLUSH = 46803;
	static final int IDS_FILE_ERR_FILENOTOPEN = 46804;
	static final int IDS_FILE_ERR_NOREADACCESS = 46805;
	static final int IDS_FILE_ERR_NOWRITEACCESS = 46806;
	static final int IDS_FILE_ERR_NOACCESSMODE = 46807;
	static final int IDS_FILE_ERR_ERRNO = 46808;

	// FileSystem class
	static final int IDS_FILESYS_ERR_OUTOFMEMORY = 46900;
	/**
	 * FileSystem IDs run from 46900 to 46921 with no gaps.
	 */
	static final int IDS_FILESYS_ERR_FAILCREATEDIR = 46901;
	static final int IDS_FILESYS_ERR_FILENOTFOUND = 46902;
	static final int IDS_FILESYS_ERR_FAILGETATTR = 46903;
	static final int IDS_FILESYS_ERR_FAILREMOVE = 46904;
	static final int IDS_FILESYS_ERR_FAILCOPY = 46905;
	static final int IDS_FILESYS_ERR_UNKNOWN = 46906;
	static final int IDS_FILESYS_ERR_INVALIDNAME = 46907;
	static final int IDS_FILESYS_ERR_FAILGETSTATUS = 46908;
	static final int IDS_FILESYS_ERR_FAILRREMOVE = 46909;
	static final int IDS_FILESYS_ERR_FAILSETATTR = 46910;
	static final int IDS_FILESYS_ERR_FAILRSIZE = 46911;
	static final int IDS_FILESYS_ERR_FAILSIZE = 46912;
	static final int IDS_FILESYS_ERR_SIZEOVERFLOW = 46913;
	static final int IDS_FILESYS_ERR_FAILGETUNIQUE = 46914;
	static final int IDS_FILESYS_ERR_FAILGETUNIQUEUNC = 46915;
	static final int IDS_FILESYS_ERR_FAILGETUNIQUEBADDIR = 46916;
	static final int IDS_FILESYS_ERR_FAILGETDISKINFO = 46917;
	static final int IDS_FILESYS_ERR_FAILGETDISKINFOBADDIR = 46918;
	static final int IDS_FILESYS_ERR_FAILGETDISKINFOOS = 46919;
	static final int IDS_FILESYS_ERR_FAILRENAME = 46920;
	static final int IDS_FILESYS_ERR_FAILGETCURDIR = 46921;

	static final int IDS_ERR_PLGMGR_REGISTRY_FAILURE = 47004;

	// Tree node name
	static final int IDS_ACCOUNT_MANAGER = 47005;
	static final int IDS_SERVER_MANAGER = 47006;
	static final int IDS_HOME = 47007;
	static final int IDS_GENERAL_SETTINGS = 47008;

	/**
	 * The diagnostics IDs continue the count from the tree node names, 47009 to 47017, rather than
	 * starting a new hundred.
	 */
	static final int IDS_ERR_DIAG_BAD_OBJECT = 47009;
	static final int IDS_ERR_DIAG_NO_SUCH_LISTENER = 47010;
	static final int IDS_ERR_DIAG_BAD_TOPIC             = 47011;
	static final int IDS_ERR_DIAG_NO_REGISTERED_LISTENER = 47012;
	static final int IDS_ERR_DIAG_INVALID_LISTENER      = 47013;
	static final int IDS_ERR_DIAG_INITIALIZATION        = 47014;
	static final int IDS_ERR_DIAG_NULL_SERVICEOBJ      = 47015;
	static final int IDS_ERR_DIAG_CREATE_OBJ            = 47016;
	static final int IDS_ERR_INVALID_USER_OR_RIGHT      = 47017;

	// status texts
	static final int IDS_STATUS_SUCCESS = 47200;
	/**
	 * Status texts run from 47200 to 47217 with no gaps. The constants after them keep counting
	 * from 47218 instead of starting a new hundred, so a new status text cannot take 47218 without
	 * clashing.
	 */
	static final int IDS_STATUS_ERROR = 47201;
	static final int IDS_STATUS_FAILED = 47202;
	static final int IDS_STATUS_PROCESSING = 47203;
	static final int IDS_STATUS_NOTRESPONDING = 47204;
	static final int IDS_STATUS_ONHOLD = 47205;
	static final int IDS_STATUS_PAUSED = 47206;
	static final int IDS_STATUS_SCHEDULED = 47207;
	static final int IDS_STATUS_RECURRING = 47208;
	static final int IDS_STATUS_STOPPED = 47209;
	static final int IDS_STATUS_STOPPING = 47210;
	static final int IDS_STATUS_DELETED = 47211;
	static final int IDS_STATUS_OUTBOX = 47212;
	static final int IDS_STATUS_DBTESTED = 47213;
	static final int IDS_STATUS_ARCHIVED = 47214;
	static final int IDS_STATUS_RESTORED = 47215;
	static final int IDS_STATUS_RESTORING = 47216;
	static final int IDS_STATUS_UNKNOWN = 47217;

	static final int IDS_VIEWRPT_NONAMESERVER = 47218;
	static final int IDS_VIEWRPT_NOTOKEN = 47219;

	static final int IDS_ERR_IA_MODIFY_EVERYONE_USERS = 47220;
	static final int IDS_ERR_IA_CANNOT_REMOVE_ADMIN_USER = 47221;
	static final int IDS_ERR_D_PLUGIN_NOT_EXIST_BY_TYPE = 47222;

	// APS startup and shutdown
	static final int IDS_APS_STARTUP_LOADRES   = 47223;
	/**
	 * Startup and shutdown IDs form one sequence from 47223 to 47249. 47244 belongs to it even
	 * though it has a WAS prefix.
	 */
	static final int IDS_APS_STARTUP_READREGISTRY      = 47224;
	static final int IDS_APS_STARTUP_CREATE_MGR        = 47225;
	static final int IDS_APS_STARTUP_INIT_ORB        = 47226;
	static final int IDS_APS_STARTUP_CONNECT_DB        = 47227;
	static final int IDS_APS_STARTUP_READ_APSINFO        = 47228;
	static final int IDS_APS_STARTUP_READ_APSINFO_COMPLETED  = 47229;
	static final int IDS_APS_STARTUP_READ_INFOOBJECT    = 47230;
	static final int IDS_APS_STARTUP_SETUP_PROCSERVERS    = 47231;
	static final int IDS_APS_STARTUP_SETUP_CALENDERS    = 47232;
	static final int IDS_APS_STARTUP_SETUP_EVENTS        = 47233;
	static final int IDS_APS_STARTUP_READ_PLUGIN        = 47234;
	static final int IDS_APS_STARTUP_READ_INSTANCE        = 47235;
	static final int IDS_APS_STARTUP_SETUP_RTI            = 47236;
	static final int IDS_APS_STARTUP_START_SECMGR        = 47237;
	static final int IDS_APS_STARTUP_START_PLUGINMGR    = 47238;
	static final int IDS_APS_STARTUP_START_ISMGR        = 47239;
	static final int IDS_APS_STARTUP_READ_TEMPFILE      = 47240;
	static final int IDS_APS_STARTUP_START_HELPERTHRD    = 47241;
	static final int IDS_APS_STARTUP_COMPLETED            = 47242;
	static final int IDS_APS_SHUTDOWN_FREERES            = 47243;
	static final int IDS_WAS_SHUTDOWN_IN_PROGRESS    = 47244;
	static final int IDS_APS_STARTUP_START_NAMESERVER  = 47245;
	static final int IDS_APS_STARTUP_REGISTER_FACTORY  = 47246;
	static final int IDS_APS_STARTUP_SYNC_CLUSTER      = 47247;
	static final int IDS_APS_STARTUP_RESTORE_NAMESPACE= 47248;
	static final int IDS_ERR_APS_STARTUP_START_PLUGINMGR= 47249;


	// APS Scheduling errors
	static final int IDS_APS_ERR_SCHED_FAIL_JOBSVRPLUGIN    = 47250;
	/**
	 * Scheduling error IDs start at 47250, right after the last startup ID, and run to 47257.
	 */
	static final int IDS_APS_ERR_SCHED_FAIL_JOBSVR          = 47251;
	static final int IDS_APS_ERR_SCHED_FAIL_SECURITY        = 47252;
	static final int IDS_APS_ERR_SCHED_FAIL_ENDTIME         = 47253;
	static final int IDS_APS_ERR_SCHED_FAIL                 = 47254;
	static final int IDS_APS_ERR_SCHED_FAIL_JOBSVRCHILD = 47255;
	static final int IDS_APS_ERR_SCHED_FAIL_COMPONENT           = 47256;
	static final int IDS_APS_ERR_SCHED_FAIL_OBJECTPACKAGE           = 47257;

	// APS subsystem
	static final int IDS_APS_ERR_SUBSYSTEM_FAILINIT = 47280;

	// FRS admin
	static final int IDS_FRSADM_FAILINIT = 47300;
	/**
	 * FRS admin IDs start at 47300. The two constants after this block, 47304 and 47305, continue
	 * the same count.
	 */
	static final int IDS_FRSADM_SERVICENOTFOUND = 47301;
	static final int IDS_FRSADM_FSSVRADM_NOTSUPPORTED = 47302;
	static final int IDS_FRSADM_FSSVRADM_FAILINIT = 47303;

	static final int IDS_ERR_IA_UNDEFINED = 47304;

	static final int IDS_ERR_S_TOO_OLD_DLL = 47305;

}

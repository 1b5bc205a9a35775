package com.dranetor.sdk.exception.internal;

// Integer message-ID constants for server, plugin, NT security, export format and prompt messages.
public interface ServerMsgIDs
{
	/* simple interfaces.. Service error messages */
	static final int IDS_ERR_IS_MANAGESERVERMACHINE = 42232;
	/**
	 * Every field here is implicitly public, static and final, and each is a compile-time
	 * constant. Java copies such values into the classes that use them, so a renumbered ID only
	 * takes effect in callers after they are recompiled. 42236 has no name in this interface.
	 */
	static final int IDS_ERR_IS_MANAGESERVERSERVICE = 42233;
	static final int IDS_ERR_IS_MANAGESERVERSTATE = 42234;
	static final int IDS_ERR_IS_MANAGESERVEROTHER = 42235;

	static final int IDS_ERR_IS_INVALID_PROPNAME = 42237;
	static final int IDS_ERR_IS_PROPERTYNOTPRESENT = 42238;
	static final int IDS_ERR_IS_SHORTCUT_TARGET = 42239;
	static final int IDS_ERR_IS_MANAGESERVER_NORIGHT = 42240;
	static final int IDS_ERR_IS_PICTURE_NOTSUPPORTED = 42241;
	/**
	 * The //$NON-NLS-1$ marker only tells Eclipse's string-externalization check to ignore this
	 * line. It has no effect on the int value, and lines without it behave the same.
	 */
	static final int IDS_ERR_IS_NOSUFFICIENTRIGHTS = 42242; //$NON-NLS-1$
	static final int IDS_ERR_IS_INDEXINCOLLECTION = 42243; //$NON-NLS-1$
	static final int IDS_ERR_IS_UICONTROLNOTINIT = 42244; //$NON-NLS-1$
	static final int IDS_ERR_IS_UICONTROLLOGON = 42245; //$NON-NLS-1$
	static final int IDS_ERR_IS_MANAGESERVERCMD = 42246; //$NON-NLS-1$
	static final int IDS_ERR_IS_MANAGESERVERERROR = 42247; //$NON-NLS-1$
	static final int IDS_ERR_IS_MANAGESERVEREXCEPTION = 42248; //$NON-NLS-1$
	static final int IDS_ERR_IS_MANAGESERVERPIPE = 42249; //$NON-NLS-1$
	static final int IDS_ERR_IS_DESTINATIONPROPS = 42250; //$NON-NLS-1$

	/* Generic SDK exceptions */
	static final int IDS_ERR_OUT_OF_RANGE = 42251; //$NON-NLS-1$
	static final int IDS_ERR_UNEXPECTED = 42252; //$NON-NLS-1$
	static final int IDS_ERR_UNKNOWN = 42253; //$NON-NLS-1$
	static final int IDS_ERR_INTERNAL = 42254; //$NON-NLS-1$
	static final int IDS_ERR_FILE_NOTFOUND = 42255; //$NON-NLS-1$
	static final int IDS_ERR_MEMORY_ALLOC_FAILURE = 42256; //$NON-NLS-1$

	/* Item Manager error */

	static final int IDS_ERR_EC_CANNOT_REGISTER_CALLBACK = 42257; //$NON-NLS-1$
	static final int IDS_ERR_EC_CALLBACK_ALREADY_REGISTERED = 42258; //$NON-NLS-1$
	static final int IDS_ERR_EC_UNREGISTER_CALLBACK_FAILED = 42259; //$NON-NLS-1$
	static final int IDS_ERR_EC_EMPTY_NAME = 42260; //$NON-NLS-1$


	/* internal exceptions */
	static final int IDS_ERR_CANNOT_GET_INTERFACE = 42261; //$NON-NLS-1$
	static final int IDS_ERR_CANNOT_REVOKE_INTERFACE = 42262; //$NON-NLS-1$
	static final int IDS_ERR_CANNOT_FIND_INTERFACE = 42263; //$NON-NLS-1$
	static final int IDS_ERR_EC_CANNOT_INIT_TABLE = 42264; //$NON-NLS-1$
	static final int IDS_ERR_EC_VB_RETURN = 42265; //$NON-NLS-1$
	static final int IDS_ERR_CANNOT_CREATE_THREAD = 42266; //$NON-NLS-1$

	/* Plug-In Manager */
	static final int IDS_ERR_PLGMGR_UNKNOWN_ERROR = 42288; //$NON-NLS-1$
	static final int IDS_ERR_PLGMGR_NOT_INITIALIZED = 42289; //$NON-NLS-1$
	static final int IDS_ERR_PLGMGR_CREATE_HOMEDIR = 42290; //$NON-NLS-1$
	static final int IDS_ERR_PLGMGR_DOWNLOAD = 42291; //$NON-NLS-1$
	static final int IDS_ERR_PLGMGR_RUN_SETUPPROGRAM = 42292; //$NON-NLS-1$
	static final int IDS_ERR_PLGMGR_INITIALIZATION = 42293; //$NON-NLS-1$

	/* Alias errors */
	static final int IDS_ERR_IA_HAS_OTHER_ALIASES = 42294; //$NON-NLS-1$
	static final int IDS_ERR_S_CANNOT_CREATE_ALIAS = 42295; //$NON-NLS-1$
	static final int IDS_ERR_IA_HAS_ALIAS = 42296; //$NON-NLS-1$
	static final int IDS_ERR_IA_SAME_KIND_ALIAS = 42296; //$NON-NLS-1$
	static final int IDS_ERR_IA_CANNOT_REASSIGN_ENT_ALIAS = 42297; //$NON-NLS-1$
	static final int IDS_ERR_IA_INVALID_GROUPNAME = 42298; //$NON-NLS-1$
	static final int IDS_ERR_IA_INVALID_USERID = 42299; //$NON-NLS-1$
	static final int IDS_ERR_IA_INVALID_ALIAS = 42300; //$NON-NLS-1$
	static final int IDS_ERR_IA_NO_ALIAS = 42301; //$NON-NLS-1$
	static final int IDS_ERR_S_INVALID_ALIASID = 42302; //$NON-NLS-1$

	/* Page server errors */
	static final int IDS_ERR_PS_SESSIONGOINGDOWN = 42303; //$NON-NLS-1$
	static final int IDS_ERR_PS_REQABORTED = 42304; //$NON-NLS-1$
	static final int IDS_ERR_PS_VERSIONMISMATCH = 42305; //$NON-NLS-1$
	static final int IDS_ERR_PS_HEAVYLOAD = 42306; //$NON-NLS-1$
	static final int IDS_ERR_PS_DELAYEDREFRESHVALUE = 42307; //$NON-NLS-1$
	static final int IDS_PS_CACHESIZE = 42308; //$NON-NLS-1$
	static final int IDS_PS_REFRESH = 42309; //$NON-NLS-1$
	static final int IDS_PS_MAXTHREADS = 42310; //$NON-NLS-1$
	static final int IDS_PS_MAXIDLETIME = 42311; //$NON-NLS-1$
	static final int IDS_ERR_PS_CACHEUPDATEHEAVYLOAD = 42312; //$NON-NLS-1$
	static final int IDS_ERR_PS_CACHECLEANUPINTERNAL = 42313; //$NON-NLS-1$
	static final int IDS_ERR_PS_REQUESTTRACING_ENABLED = 42314; //$NON-NLS-1$
	static final int IDS_ERR_PS_REQUESTTRACING_FAILED = 42315; //$NON-NLS-1$

	/* Page server audit */
	static final int IDS_PS_AUDIT_VIEWSUCCESS = 42316; //$NON-NLS-1$
	static final int IDS_PS_AUDIT_VIEWFAIL = 42317; //$NON-NLS-1$
	static final int IDS_PS_AUDIT_SAVED = 42318; //$NON-NLS-1$
	static final int IDS_PS_AUDIT_LIVE = 42319; //$NON-NLS-1$
	static final int IDS_PS_AUDIT_UNKNOWN = 42320; //$NON-NLS-1$

	/* Alias warnings */
	static final int IDS_WARN_S_INVALID_ALIASID = 42321; //$NON-NLS-1$
	static final int IDS_WARN_LINK_3RDPARTY_GROUP = 42322; //$NON-NLS-1$

	/* NT Security Paragraphs */
	static final int IDS_PARA_NT_GROUP_NAME = 42400; //$NON-NLS-1$
	static final int IDS_PARA_NT_GROUP_DESCRIPTION = 42401; //$NON-NLS-1$
	static final int IDS_PARA_NT_DEFAULT_DOMAIN = 42402; //$NON-NLS-1$
	static final int IDS_PARA_NT_MEMBER_GROUPS = 42403; //$NON-NLS-1$
	static final int IDS_PARA_NT_AVAIL = 42404; //$NON-NLS-1$

	// NT security errors
	static final int IDS_ERR_NT_AUTH_ERROR = 42410; //$NON-NLS-1$
	static final int IDS_ERR_NT_INVALID_PASSWORD = 42411; //$NON-NLS-1$
	static final int IDS_ERR_NT_USER_NOT_FOUND = 42412; //$NON-NLS-1$
	static final int IDS_ERR_NT_CANNOT_GENERATE_SEC_CONTEXT = 42413; //$NON-NLS-1$
	static final int IDS_ERR_NT_INTERNAL_ERROR = 42414; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_GET_NAME = 42415; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_GET_USERID = 42416; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_GET_GROUPID = 42417; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_GET_PARENTS = 42418; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_GET_CHILDREN = 42419; //$NON-NLS-1$
	/**
	 * 42420 is not assigned, so the NT error range is not contiguous. Code that walks 42410–42428
	 * by number will meet a value with no name.
	 */
	static final int IDS_ERR_NT_FAILED_GET_PARAS = 42421; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_SET_DOMAIN_ON_SERVER = 42422; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_SET_MEMBER_GROUPS = 42423; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_SET_DOMAIN_ON_CLIENT = 42424; //$NON-NLS-1$
	static final int IDS_ERR_NT_LOGON_DENIED = 42425; //$NON-NLS-1$
	static final int IDS_ERR_NT_INTERNAL_ERROR_AUTHEN = 42426; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_INIT_PACKAGE = 42427; //$NON-NLS-1$
	static final int IDS_ERR_NT_FAILED_TERM_PACKAGE = 42428; //$NON-NLS-1$

	// page server security messages
	static final int IDS_ERR_PS_RETRIEVE_SEC_INFO = 42429; //$NON-NLS-1$
	static final int IDS_ERR_PS_RETRIEVE_SEC_INFO_LOG = 42430; //$NON-NLS-1$
	static final int IDS_ERR_PS_REQ_REFUSED_SEC = 42431; //$NON-NLS-1$
	static final int IDS_ERR_PS_SEC_CANNOTLOGON = 42432; //$NON-NLS-1$
	/**
	 * 42433 is not assigned, so the page server security IDs skip from 42432 to 42434.
	 */
	static final int IDS_ERR_PS_SEC_OBJNOTEXISTS = 42434; //$NON-NLS-1$
	static final int IDS_ERR_PS_URL_INVL_PROMPTFORMAT = 42435; //$NON-NLS-1$
	static final int IDS_ERR_INVALID_SESSION_ID = 42436; //$NON-NLS-1$
	static final int IDS_ERR_CANNOT_TERMINATE_MAINADMIN = 42437; //$NON-NLS-1$
	static final int IDS_ERR_PS_SHAREINDEXLOAD = 42438; //$NON-NLS-1$
	static final int IDS_ERR_PS_SHAREINDEXSAVE = 42439; //$NON-NLS-1$
	static final int IDS_ERR_PS_SHAREINDEXACCESS = 42440; //$NON-NLS-1$
	static final int IDS_ERR_PS_SECURITYPROPERTY = 42441; //$NON-NLS-1$
	static final int IDS_ERR_PS_REQFAILDISABLED = 42442; //$NON-NLS-1$
	static final int IDS_ERR_PS_THREADALLOCATION = 42443; //$NON-NLS-1$
	static final int IDS_ERR_PS_SEC_PAGESERVERGROUP = 42444; //$NON-NLS-1$
	static final int IDS_ERR_PS_RETRIEVE_GROUPSEC_INFO = 42445; //$NON-NLS-1$
	static final int IDS_ERR_PS_SEC_PAGESERVERHYPERLINK = 42446; //$NON-NLS-1$
	static final int IDS_ERR_PS_SEC_PAGESERVEROBJECTPACKAGE = 42447; //$NON-NLS-1$
	static final int IDS_ERR_PS_SEC_PAGESERVERHYPERLINKRESOLVE = 42448; //$NON-NLS-1$

	//errors
	static final int IDS_ERR_PS_CREATING_CHILD = 42449; //$NON-NLS-1$
	static final int IDS_ERR_PS_CHILD_FAILURE = 42450; //$NON-NLS-1$
	static final int IDS_ERR_PS_KILL_CHILD = 42451; //$NON-NLS-1$
	static final int IDS_ERR_PS_CHILD_FAILURE_DETAILED = 42452; //$NON-NLS-1$
	static final int IDS_ERR_PS_CHILD_FAILURE_FOR_CLIENT = 42453; //$NON-NLS-1$

	//HRESULT errors
	static final int IDS_ERR_E_UNEXPECTED = 42500;
	static final int IDS_ERR_E_NOTIMPL = 42501;
	static final int IDS_ERR_E_OUTOFMEMORY = 42502;
	static final int IDS_ERR_E_INVALIDARG = 42503;
	static final int IDS_ERR_E_NOINTERFACE = 42504;
	static final int IDS_ERR_E_POINTER = 42505;
	static final int IDS_ERR_E_HANDLE = 42506;
	static final int IDS_ERR_E_ABORT = 42507;
	static final int IDS_ERR_E_FAIL = 42508;
	static final int IDS_ERR_E_ACCESSDENIED = 42509;

	static final int IDS_ERR_PS_UNSUPPORTEDOBJ = 42510; //$NON-NLS-1$

	static final int IDS_ERR_MISSING_PROPERTY_ID = 42511; //$NON-NLS-1$

	static final int IDS_ERR_CANNOT_SYS_COPY_ON_LIVE_CLUSTER = 42512; //$NON-NLS-1$

/********************* file dialog **********************/
static final int IDS_BROWSE_FILEMASK      =  43000;
static final int IDS_BROWSE_TITLE         =  43001;
/********************* destinations **********************/
static final int IDS_DEST_FILE_RADIO      =  43100;
static final int IDS_DEST_FILE_TEXT       =  43101;
	static final int IDS_DEST_FILE_BUTTON     =  43102;
	static final int IDS_DEST_PRINTER_RADIO   =  43107;
	static final int IDS_DEST_PRINTER_TEXT    =  43108;
	static final int IDS_DEST_PRINTER_BUTTON  =  43109;
	static final int IDS_DEST_FAX_TEXT        =  43110;
	static final int IDS_DEST_FAX_RADIO       =  43111;
	static final int IDS_DEST_FAX_BUTTON      =  43112;
	/********************* export formats **********************/
	static final int IDS_FORMAT_ = 43200;
	/**
	 * CHAR_SEP uses offset 0, so it holds the same value as IDS_FORMAT_ itself. Both names resolve
	 * to 43200.
	 */
	static final int IDS_FORMAT_CHAR_SEP = IDS_FORMAT_;
	static final int IDS_FORMAT_COMMA_SEP   =  (IDS_FORMAT_+1);
	static final int IDS_FORMAT_REPORT      =  (IDS_FORMAT_+2);
	static final int IDS_FORMAT_DIF         =  (IDS_FORMAT_+3);
	static final int IDS_FORMAT_EXCEL_2     =  (IDS_FORMAT_+4);
	static final int IDS_FORMAT_EXCEL_3     =  (IDS_FORMAT_+5);
	static final int IDS_FORMAT_EXCEL_4     =  (IDS_FORMAT_+6);
	static final int IDS_FORMAT_WK1         =  (IDS_FORMAT_+7);
	static final int IDS_FORMAT_WK3         =  (IDS_FORMAT_+8);
	static final int IDS_FORMAT_WKS         =  (IDS_FORMAT_+9);
	static final int IDS_FORMAT_RECORD      =  (IDS_FORMAT_+10);
	static final int IDS_FORMAT_RTF         =  (IDS_FORMAT_+11);
	static final int IDS_FORMAT_TAB_SEP_TEXT=  (IDS_FORMAT_+12);
	static final int IDS_FORMAT_TAB_SEP_VALUE=  (IDS_FORMAT_+13);
	static final int IDS_FORMAT_TEXT        =  (IDS_FORMAT_+14);
	static final int IDS_FORMAT_WORD_WINDOWS=  (IDS_FORMAT_+15);
	static final int IDS_FORMAT_EXCEL_5            = (IDS_FORMAT_+16);
	static final int IDS_FORMAT_EXCEL_5_EXTENDED   = (IDS_FORMAT_+17);
	static final int IDS_FORMAT_EXCEL_7            = (IDS_FORMAT_+18);
	static final int IDS_FORMAT_EXCEL_7_EXTENDED   = (IDS_FORMAT_+19);
	static final int IDS_FORMAT_EXCEL_8            = (IDS_FORMAT_+20);
	static final int IDS_FORMAT_EXCEL_8_EXTENDED   = (IDS_FORMAT_+21);
	static final int IDS_FORMAT_HTML               = (IDS_FORMAT_+22);
	static final int IDS_FORMAT_HTML_MICROSOFT     = (IDS_FORMAT_+23);
	static final int IDS_FORMAT_HTML_NETSCAPE      = (IDS_FORMAT_+24);
	static final int IDS_FORMAT_PAGINATED_TEXT     = (IDS_FORMAT_+25);
	static final int IDS_FORMAT_POSTSCRIPT         = (IDS_FORMAT_+26);
	static final int IDS_FORMAT_CRYSTAL_QUERY      = (IDS_FORMAT_+27);
	static final int IDS_FORMAT_PDF                = (IDS_FORMAT_+28);
	static final int IDS_FORMAT_EXCEL = (IDS_FORMAT_+29);

/********************* report destinations **********************/
static final int IDS_DESTINATION_EXPORT_TO_DISK   =  43300;
static final int IDS_DESTINATION_OUTPUT_TO_PRINTER     =  43305;
static final int IDS_DESTINATION_EXPORT_TO_FAX     =  43306;
/**
 * This constant is distinct from IDS_FORMAT_PAGINATED_TEXT, which is 43225. The two names are
 * close but resolve to different messages.
 */
static final int IDS_FORMAT_PAGINATED_TXT          =  43310;
static final int IDS_FORMAT_PAGINATED_TAB_SEP_TTX  =  43311;

	/********************* print engine errors **********************/
	static final int IDS_REPORT_FILE_NOT_FOUND =  43400;
	static final int IDS_CANNOT_READ_FILE      =  43401;
	static final int IDS_GROUPNAME             =  43402;
	static final int IDS_CANNOT_OPEN_PRINT_ENGINE  =  43403;
	static final int IDS_CANNOT_INIT_PICKLIST      =  43404;
	static final int IDS_RANGE_ERROR           =  43405;
	/********************* print engine utilities **********************/
	static final int    IDS_FILTER_ALL_FILES  =  43500;
	static final int IDS_FILE_BROWSE_EXPORT   = 43501;
	// report section names
	static final int IDS_PE_SECT_REPORT_HEADER = 43503;
	static final int IDS_PE_SECT_PAGE_HEADER   = 43504;
	static final int IDS_PE_SECT_GROUP_HEADER  = 43505;
	static final int IDS_PE_SECT_DETAIL        = 43506;
	static final int IDS_PE_SECT_GROUP_FOOTER  = 43507;
	static final int IDS_PE_SECT_PAGE_FOOTER   = 43508;
	static final int IDS_PE_SECT_REPORT_FOOTER = 43509;
	/********************* prompts **********************/
	static final int  IDS_PROMPT_MASKVAL_PASSWORD      = 43600;
	static final int  IDS_PROMPT_MANDATORY_FIELD       = 43601;
	static final int  IDS_PROMPT_MANDATORY_MASKED      = 43602;
	static final int  IDS_PROMPT_NUMBER_OUTOFRANGE     = 43603;
	static final int  IDS_PROMPT_MAXLENGTH             = 43604;
	static final int  IDS_PROMPT_MINLENGTH             = 43605;
	static final int  IDS_PROMPT_DIGIT                 = 43606;
	static final int  IDS_PROMPT_DIGIT_SPACE           = 43607;
	static final int  IDS_PROMPT_DIGIT_SPACE_PLUS_MINUS= 43608;
	static final int  IDS_PROMPT_LETTER                = 43609;
	static final int  IDS_PROMPT_LETTER_DIGIT          = 43610;
	static final int  IDS_PROMPT_MUST_ENTER            = 43611;
	static final int  IDS_PROMPT_TEXT_TOO_LONG         = 43612;
	static final int  IDS_PROMPT_LETTER_UPPERCASE      = 43613;
	static final int  IDS_PROMPT_LETTER_LOWERCASE      = 43614;
	static final int IDS_PROMPT_EXCLUSIVE_BOOL_GROUP     = 43615;
	static final int IDS_PROMPT_NONEXCLUSIVE_BOOL_GROUP  = 43616;

static final int IDS_CANNOT_FIND_EXECUTABLE    = 43703;
	static final int IDS_ERROR_LOADING_EXECUTABLE  = 43704;

	static final int IDS_REPORT_NEED_LOGON_ERROR   = 43705;
	static final int IDS_LOGON_INFO_CORRUPT		   = 43706;

	// Error handling
	static final int IDS_ERR_S_FIPS_OR_SSL_CMS_REQUIRED = 43707; //$NON-NLS-1$
	static final int IDS_BLANK_DESCRIPTION          =  43708;
	static final int IDS_FAX_INVALID_NUM            =  43709;
	/**
	 * The "no error" ID is 43711, not zero. A zero check cannot test for it; compare against this
	 * constant.
	 */
	static final int IDS_ERR_NO_ERROR		        =  43711;
	static final int IDS_FUNCTION_NOT_IN_DLL        =  43712;
	static final int IDS_INVALIDPROMPT              =  43715;

	static final int IDS_MULTIPLE_MACHINECLASS      =  43716;
	static final int IDS_CLASS				        =  43717;
	static final int IDS_GROUP				        =  43718;
	static final int IDS_PROCESSOR	                =  43719;
	static final int IDS_MACHINE					=  43720;
	static final int IDS_MEMORY						=  43721;

	/**
	 * This is 43722 and is a different ID from IDS_MULTIPLE_MACHINECLASS at 43716. Only the
	 * underscore separates the two names.
	 */
	static final int IDS_MULTIPLE_MACHINE_CLASS				=  43722;

	static final int IDS_RPT_PROCESSINGINFO_CORRUPT			=  43723;

	static final int IDS_CANNOT_START_NAMESERVER                    =  43724;
	static final int IDS_ERR_RESTORE_NS			        			=  43725;
	static final int IDS_ERR_REGISTER_APS							=  43726;
	static final int IDS_ERR_LOCATE_NAMESERVER						=  43727;

	// CMS Encyclopedia specific
	static final int IDS_ENCYCADMIN_NAME			=  44000;
	static final int IDS_ENCYCADMIN_DESCRIPTION		=  44001;
	static final int IDS_ENCYCLOPEDIA_NAME			=  44002;
	static final int IDS_ERR_AMBIGUOUS_DEST			=  44003;
	static final int IDS_OBJ_NAME_ENCYCLOPEDIA		=  44004;

	// SDK Workspace Agent error codes
	static final int IDS_WAS_RETVAL_ERROR					=  45000;
	static final int IDS_WAS_EXCEPTION_CAUGHT			    =  45001;
	static final int IDS_WAS_COMPONENT_INITIALIZATION		=  45002;
	static final int IDS_WAS_CONNMGR_INITFAILED             =  45003;
	static final int IDS_WAS_CONNMGR_INITSUCCEEDED			=  45004;
	static final int IDS_WAS_CONNMGR_STOPPING				=  45005;

	/**
	 * The workspace agent status IDs continue the 45000 range up to 45014. They stay below
	 * WAS_BASE_ERROR, which is 45050, so the two groups do not overlap.
	 */
	static final int IDS_WAS_COINITIALIZEFAILED				=  45006;
	static final int IDS_WAS_OLENOTFOUND					=  45007;
	static final int IDS_WAS_GETSESSIONDATAFAILED 			=  45008;
	static final int IDS_WAS_GETTOKENMGRFAILED 				=  45009;
	static final int IDS_WAS_GETAPSNAMEFAILED 				=  45010;
	static final int IDS_WAS_CREATELOGONTOKENFAILED 		=  45011;
	static final int IDS_WAS_RELEASETOKENFAILED             =  45012;
	static final int IDS_WAS_LOADSESSIONMGRFAILED 			=  45013;
	static final int IDS_WAS_GETINFOSTOREFAILED             =  45014;

	// Workspace agent error messages
	static final int WAS_BASE_ERROR	                 = 45050;  		// this is the base error code

	/**
	 * Workspace agent errors are offsets from WAS_BASE_ERROR, which is 45050. For example,
	 * BUFFERSIZETOOSMALL is 45050 + 9 = 45059. Moving the base shifts every entry through offset
	 * 25.
	 */
	static final int IDS_WAS_ERR_UNKNOWN         	 = (WAS_BASE_ERROR);
	static final int IDS_WAS_ERR_OUTOFMEMORY         = (WAS_BASE_ERROR+1);
	static final int IDS_WAS_ERR_NOTINITIALIZED      = (WAS_BASE_ERROR+2);
	static final int IDS_WAS_ERR_FAILEDTOINITIALIZE  = (WAS_BASE_ERROR+3);
	static final int IDS_WAS_ERR_INTERFACENOTFOUND   = (WAS_BASE_ERROR+4);
	static final int IDS_WAS_ERR_BADPARAMETER        = (WAS_BASE_ERROR+5);
	static final int IDS_WAS_ERR_VALUENOTFOUND       = (WAS_BASE_ERROR+6);
	static final int IDS_WAS_ERR_FILENOTFOUND        = (WAS_BASE_ERROR+7);
	static final int IDS_WAS_ERR_NOTAUTHORIZED       = (WAS_BASE_ERROR+8);
	static final int IDS_WAS_ERR_BUFFERSIZETOOSMALL  = (WAS_BASE_ERROR+9);
	static final int IDS_WAS_ERR_DISABLED          	 = (WAS_BASE_ERROR+10);
	static final int IDS_WAS_ERR_NTAUTHREQUIRED      = (WAS_BASE_ERROR+11);
	/**
	 * Offsets 12 and 13 (45062 and 45063) have no name in this block. WASERRORRETURNED is 45050 +
	 * 14 = 45064.
	 */
	static final int IDS_WAS_WASERRORRETURNED        = (WAS_BASE_ERROR+14);
	static final int IDS_WAS_CONNECTION_FAILED       = (WAS_BASE_ERROR+15); 	// 45065
	static final int IDS_WAS_ERR_WRTINTERFACENOTFOUND = (WAS_BASE_ERROR+16);	// 45066
	static final int IDS_WAS_ERR_CLTINTERFACENOTFOUND = (WAS_BASE_ERROR+17);
	static final int IDS_WAS_ERR_URLINTERFACENOTFOUND = (WAS_BASE_ERROR+18);
	static final int IDS_WAS_ERR_FAILLOADSECPKG      = (WAS_BASE_ERROR+19);
	static final int IDS_WAS_ERR_FAILINITSECPKG	    = (WAS_BASE_ERROR+20);
	static final int IDS_WAS_ERR_FAILQUERYSECPKG     = (WAS_BASE_ERROR+21);
	static final int IDS_WAS_SINGLE_SIGNON_FAILURE   = (WAS_BASE_ERROR+22);	// 45072
	static final int IDS_WAS_SINGLE_SIGNON_NOT_SUPPORTED = (WAS_BASE_ERROR+23); // 45073
	/**
	 * 45050 + 24 = 45074. The single sign-on entry that follows takes offset 25, which is 45075,
	 * the last value tied to the base.
	 */
	static final int IDS_WAS_WASDISABLED             = (WAS_BASE_ERROR+24); //$NON-NLS-1$
	// Single Signon error
	static final int IDS_WAS_SINGLE_SIGNON_WS_NOT_SETUP = (WAS_BASE_ERROR+25); //$NON-NLS-1$ (45075)

	/**
	 * This is a fixed literal rather than a base offset, so it stays at 45100 even if
	 * WAS_BASE_ERROR changes.
	 */
	static final int IDS_WAS_ERR_BADSEVERITYLEVEL    = 45100;

	/**
	 * The template errors form their own fixed range, 45150–45153, separate from the base-offset
	 * block.
	 */
	static final int IDS_WAS_ERR_INVALIDTEMPLATE     = 45150;
	static final int IDS_WAS_ERR_TEMPLATEFILENOTFOUND= 45151;
	static final int IDS_WAS_ERR_TAGNAMENOTFOUND     = 45152;
	static final int IDS_WAS_ERR_TAGVALUENOTFOUND    = 45153;

	// CR Web Request strings
	static final int IDS_SVR_ERR_INITFAIL       = 45209;
	static final int IDS_SVR_ERR_NOGIVENREASON  = 45210;

	// Server Descriptor error messages
	static final int IDS_SVR_NOVERSION = 45216;

	// additional CPU and Memory Usage description for Server Manager Installation
	static final int IDS_SVR_METRICS_CPUUSAGE = 45217;
	static final int IDS_SVR_METRICS_MEMORYUSAGE = 45218;

	/**
	 * The numbers 45308–45342 are not contiguous. For example, 45321 and 45327–45338 are unnamed,
	 * so a new ID should be checked against this whole range first.
	 */
	static final int IDS_CANNOT_FIND_POSTSCRIPT		= 45308;
	static final int IDS_FAILTOOPENFILE				= 45311;
	static final int IDS_ERRORPREFIX				= 45312;
	static final int IDS_FILE_TO_LARGE				= 45313;
	/* controller and plug-in */
	static final int IDS_REPORT_COMPLETION          = 45314;
	static final int IDS_REPORT_COMPLETION_MSG      = 45315;
	static final int IDS_FILL_LOGON                 = 45316;
	static final int IDS_UNABLE_TO_DELETE			= 45317;
	static final int IDS_NO_PRINTER_ACCESS          = 45318;
	static final int IDS_PLUGIN_BAD_HCONDITION      = 45319;
	static final int IDS_CREATEFILEERROR			= 45320;
	static final int IDS_EXCHERR_EXCHPOST_DLL_NOT_FOUND		= 45322;
	static final int IDS_EXCHERR_EXCHPOST_PROC_NOT_FOUND	= 45323;


	/**
	 * This group continues the controller range without a break in the file, but the values skip
	 * from 45326 to 45339.
	 */
	static final int IDS_MAIN_WND_TITLE					= 45324;
	static final int IDS_APSTIMEOUT						= 45325;
	static final int IDS_EXCEPTION						= 45326;
	static final int IDS_UNKNOWN_PRINTER_PORT			= 45339;
	static final int IDS_NO_EXPORT_HTML_CACHE			= 45340;
	static final int IDS_ERR_NO_FAX_ACCESS							= 45341;
	static final int IDS_ERR_PE_OUTPUT_FAX			= 45342;

}

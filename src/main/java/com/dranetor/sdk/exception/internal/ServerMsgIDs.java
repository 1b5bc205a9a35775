package com.dranetor.sdk.exception.internal;

// Message ID constants for general, configuration, security, database, scheduling, SMTP
// and server errors.
public interface ServerMsgIDs
{
  /**
   * Most group bases are spaced 100 apart from 33000 upward. Members are written as base + offset,
   * so editing a base renumbers its whole group. Interface fields are implicitly public, static
   * and final, so the modifiers written here add nothing. No two names in this interface share a
   * value. Since every id is a plain int, that uniqueness is the only thing keeping two ids apart.
   */
  static final int GEN_MSG            =  33000;
  /**
   * GEN_MSG + 808 is 33808. That value lies in the 33800 hundred used by IPC_GEN_MSG, right after
   * IPC_OPEN_NAMEDPIPE_FAILED_MSG (33807). A new IPC code at IPC_GEN_MSG + 8 would take the same
   * value as this one. Changing GEN_MSG moves these three constants but not the IPC group.
   */
  static final int IDS_BASENAMENOTFOUND = GEN_MSG + 808;
  static final int IDS_LANGHELPFILENOTFOUND = GEN_MSG + 809;
  static final int IDS_CANNOTSHOWHELPFILES = GEN_MSG + 810;

  /**
   * SVR_GEN_MSG (35100) sits between ASHWIN_ERROR_MSG..ASHWIN_INFO_MSG (35000..35003) and
   * PS_CFG_ERR_MSG (35200). Its offsets run +1..+3, giving 35101..35103.
   */
  static final int SVR_GEN_MSG = 35100;
  static final int SVR_EXCEPTION_MSG                   = SVR_GEN_MSG + 1;
  static final int SVR_EXCEPTION_MSG_CONTENTREASON     = SVR_GEN_MSG + 2;
  static final int SVR_EXCEPTION_MSG_CONTENTNOREASON   = SVR_GEN_MSG + 3;

  /**
   * These two are plain literals, not offsets. 35500 is followed directly by
   * GEN_APS_RESCOLLECT_ERR_MSG (35501). 35740 falls between APS_GEN_MSG (35730) and ES_GEN_MSG
   * (35750).
   */
  static final int NTSERVICE_MSG = 35500;
  static final int UNIXDAEMON_MSG = 35740;


/**
 * The transport and out-of-memory codes use 41204..41207. That is just below the lowest reply
 * mapped here (211 gives 41211), in the same 41000-based range.
 */
static final int IDS_SMTP_TCP_OPEN_FAILED          = 41204;
static final int IDS_SMTP_TCP_SEND_FAILED          = 41205;
static final int IDS_SMTP_TCP_RECV_FAILED          = 41206;
static final int IDS_SMTP_OUTOFMEMORY              = 41207;

/**
 * Each constant here is 41000 plus the three-digit SMTP reply code in its name. For example, 41000
 * + 250 = 41250 for IDS_SMTP_250_MAIL_SUCCESS. New codes need the same mapping so the number still
 * reads back as the reply.
 */
static final int IDS_SMTP_211_SYSTEM_STATUS        = 41211;
static final int IDS_SMTP_214_HELP_MESSAGE         = 41214;
static final int IDS_SMTP_220_DOMAIN_SERVICE_READY = 41220;
static final int IDS_SMTP_221_DOMAIN_SERVICE_CLOSING = 41221;
static final int IDS_SMTP_235_AUTH_SUCCESS         = 41235;
static final int IDS_SMTP_250_MAIL_SUCCESS         = 41250;
static final int IDS_SMTP_251_USER_NOT_LOCAL       = 41251;
static final int IDS_SMTP_252_CANNOT_VRFY_USER     = 41252;
static final int IDS_SMTP_334_SERVER_AUTH_READY    = 41334;
static final int IDS_SMTP_354_START_MAIL_INPUT     = 41354;
static final int IDS_SMTP_421_SERVICE_NOT_AVAILABLE = 41421;
static final int IDS_SMTP_432_PASSWORD_NEEDED      = 41432;
static final int IDS_SMTP_435_UNABLE_TO_AUTH       = 41435;
static final int IDS_SMTP_450_MAILBOX_UNAVAILABLE  = 41450;
static final int IDS_SMTP_451_ACTION_ABORTED       = 41451;
static final int IDS_SMTP_452_ACTION_NOT_TAKEN     = 41452;
static final int IDS_SMTP_454_TEMP_AUTH_FAILURE    = 41454;
static final int IDS_SMTP_500_SYNTAX_ERROR         = 41500;
static final int IDS_SMTP_501_SYNTAX_ERROR_IN_PARAMS_OR_ARGS = 41501;
static final int IDS_SMTP_502_COMMAND_NOT_IMPLEMENTED = 41502;
static final int IDS_SMTP_503_BAD_SEQUENCE         = 41503;
static final int IDS_SMTP_504_COMMAND_PARAM_NOT_IMPLEMENTED = 41504;
static final int IDS_SMTP_530_AUTH_REQUIRED        = 41530;
static final int IDS_SMTP_534_AUTH_MECHANISM_TOO_WEAK = 41534;
static final int IDS_SMTP_535_AUTH_FAILED          = 41535;
static final int IDS_SMTP_538_ENCRYPTION_REQUIRED  = 41538;
static final int IDS_SMTP_550_MAILBOX_UNAVAILABLE  = 41550;
static final int IDS_SMTP_551_USER_NOT_LOCAL       = 41551;
static final int IDS_SMTP_552_EXCEEDED_STORAGE     = 41552;
static final int IDS_SMTP_553_MAILBOX_NAME_NOT_ALLOWED = 41553;
static final int IDS_SMTP_554_TRANSACTION_FAILED   = 41554;

/**
 * This block starts at 41600, past the largest mapped reply (554 gives 41554). SMTP reply codes
 * begin with 2 through 5, so 41600..41607 can never equal 41000 plus a reply code.
 */
static final int IDS_SMTP_ERR_FILE                           = 41600;
static final int IDS_SMTP_ERR_NO_RECIPIENTS                  = 41601;
static final int IDS_SMTP_ERR_INIT_SMTP_SERVER               = 41602;
static final int IDS_SMTP_ERR_SEND_ADDRESS_TO_SMTP_SERVER    = 41603;
static final int IDS_SMTP_ERR_SEND_MAIL_MESSAGE_TO_SMTP_SERVER = 41604;
static final int IDS_SMTP_ERR_AUTH_TYPE_NOT_SUPPORTED        = 41605;
static final int IDS_SMTP_ERR_AUTH_FAILED                    = 41606;
static final int IDS_SMTP_ERR_AUTH_NOT_SUPPORTED             = 41607;

static final int IDS_SVR_EX_INTERNALERROR    = 45200;
static final int IDS_SVR_EX_MEMORYALLOCATION = 45201;
static final int IDS_SVR_EX_INITIALIZATION   = 45202;
static final int IDS_SVR_EX_UNINITIALIZATION = 45203;
static final int IDS_SVR_EX_CMDLINEARGS      = 45204;
static final int IDS_SVR_EX_UNKNOWN          = 45205;
static final int IDS_SVR_EX_INITCONSOLE      = 45206;
static final int IDS_SVR_EX_INITNTSERVICE    = 45207;
/**
 * IDS_SVR_ERR_PTRNULL is 45208 and the next constant is 45211. 45209 and 45210 are not assigned in
 * this interface.
 */
static final int IDS_SVR_ERR_PTRNULL         = 45208;
static final int IDS_SVR_ERR_UNKNOWNEXCEPTION = 45211;
static final int IDS_SVR_ERR_UPDATESTATUS    = 45212;
static final int IDS_SVR_STARTED             = 45213;
static final int IDS_SVR_STOPPED             = 45214;
static final int IDS_SVR_EX_MISSINGCMDLINEPARAMS = 45215;

static final int IDS_ERR_UNABLETOLOADDLL      = 46183;
static final int IDS_ERR_UNABLETOFINDFUNCTION = 46184;

static final int IDS_FRS_CLT_EX_UNKNOWN       = 46606;

/**
 * The FRS URL ids are 47000..47003. They are literals unrelated to the FRS group at 35600..35607.
 */
static final int IDS_FRSURL_EX_FAILINIT       = 47000;
static final int IDS_FRSURL_ERR_NOPROTOCOL    = 47001;
static final int IDS_FRSURL_ERR_NOTVALIDPROTOCOL = 47002;
static final int IDS_FRSURL_ERR_NOFRSNAME     = 47003;

/**
 * The process-program ids are sparse literals between 48200 and 48230. Values in between are not
 * assigned in this interface.
 */
static final int IDS_ERR_PROCPROGRAM_UNKNOWN      = 48200;
static final int IDS_ERR_PROCPROGRAM_OUTOFMEM     = 48202;
static final int IDS_ERR_PROCPROGRAM_OUTPUTTOFILE = 48207;
static final int IDS_ERR_PROCPROGRAM_INVALID_CREDENTIALS = 48222;
static final int IDS_ERR_PROCPROGRAM_NO_REXEC     = 48230;

/**
 * 49300 and 49301 are adjacent literals with different prefixes. Another UNIXDAEMON id placed at
 * 49301 would take the value of IDS_ERR_NOT_ENOUGH_WIN_DESKTOPS_CREATED.
 */
static final int IDS_UNIXDAEMON_FAILUNINIT = 49300;

static final int IDS_ERR_NOT_ENOUGH_WIN_DESKTOPS_CREATED = 49301;

//
// SMTP AUTH Types
//
static final int IDS_SMTP_AUTH_NONE            = 49879;
/**
 * The three AUTH type ids are consecutive, 49879..49881, in the order none, plain, login.
 */
static final int IDS_SMTP_AUTH_PLAIN           = 49880;
static final int IDS_SMTP_AUTH_LOGIN           = 49881;

  // General
  static final int GEN_EXCEPTION_MSG                  = GEN_MSG + 1;
  static final int GEN_WM_EXCEPTION_MSG               = GEN_MSG + 2;
  static final int GEN_UNABLE_TO_OPEN_FILE_MSG        = GEN_MSG + 3;
  static final int GEN_UNABLE_TO_CREATE_FILE_MSG      = GEN_MSG + 4;
  static final int GEN_FILEIO_ERROR_MSG               = GEN_MSG + 5;
  static final int GEN_AUDIT_FAILURE_MSG              = GEN_MSG + 6;
  static final int GEN_APS_PANIC_MSG                  = GEN_MSG + 7;
  static final int GEN_SENTINEL_SHUTDOWN              = GEN_MSG + 8;
  static final int GEN_ASSERT_FAILURE                 = GEN_MSG + 9;
  static final int GEN_CANNOT_ACCESS_DIRECTORY        = GEN_MSG + 10;
  static final int GEN_TRACE                          = GEN_MSG + 11;
  static final int GEN_NO_APS_SYSTEM_ACCOUNT_MSG      = GEN_MSG + 12;
  static final int GEN_NO_DLL                         = GEN_MSG + 13;
  static final int GEN_DLL_ERROR                      = GEN_MSG + 14;
  static final int GEN_REGISTRY_ERROR                 = GEN_MSG + 15;
  static final int GEN_CANNOT_ACCESS_FRS_DIRECTORY    = GEN_MSG + 16;
  static final int GEN_UNABLE_CONTACT_SERVER          = GEN_MSG + 17;
  static final int GEN_CANNOT_DELETE_FILE_FRS         = GEN_MSG + 18;
  static final int GEN_REGISTRY_MSG                       = GEN_MSG + 19;
  static final int IDS_REGISTRY_WRITE_ERROR               = GEN_MSG + 20;
  static final int IDS_PLUGIN_OBJECTPACKAGE               = GEN_MSG + 21;
  static final int IDS_SERVERSTATUS_STOPPED               = GEN_MSG + 22;
  static final int IDS_SERVERSTATUS_STARTING              = GEN_MSG + 23;
  static final int IDS_SERVERSTATUS_INITIALIZING          = GEN_MSG + 24;
  static final int IDS_SERVERSTATUS_RUNNING               = GEN_MSG + 25;
  static final int IDS_SERVERSTATUS_STOPPING              = GEN_MSG + 26;
  static final int IDS_SERVERSTATUS_FAILED                = GEN_MSG + 27;
  static final int IDS_SERVERSTATUS_RUNNING_WITH_ERRORS   = GEN_MSG + 28;
  static final int IDS_EXPECTED_RUN_STATE_STOPPED     = GEN_MSG + 29;
  static final int IDS_EXPECTED_RUN_STATE_RUNNING     = GEN_MSG + 30;
  static final int IDS_EXPECTED_RUN_STATE_RESTART = GEN_MSG + 31;
  static final int IDS_EXPECTED_RUN_STATE_STOPNOW = GEN_MSG + 32;
  static final int IDS_EXPECTED_RUN_STATE_RESTARTNOW = GEN_MSG + 33;
  static final int IDS_SS_INVALID_NODE_NAME = GEN_MSG + 34;
  static final int IDS_SERVERSTATUS_RUNNING_WITH_WARNINGS = GEN_MSG + 35;


  // Configuration
  static final int CFG_GEN_MSG                        = 33100;  // 0x814C
  static final int CFG_INVALID_HOSTNAME_MSG           = CFG_GEN_MSG + 1;  // 0x814D
  static final int CFG_OLDER_CLIENT_MSG               = CFG_GEN_MSG + 2;  // 0x814E
  static final int CFG_NEWER_CLIENT_CLIENTSIDE_MSG    = CFG_GEN_MSG + 3;  // 0x814F
  static final int CFG_NEWER_CLIENT_SERVERSIDE_MSG    = CFG_GEN_MSG + 4;  // 0x8150
  static final int CFG_NO_MESSAGES_DLL_MSG            = CFG_GEN_MSG + 5;  // 0x8151
  static final int CFG_SERDLL_STARTED_CI_RUNTIMEIMAGE = CFG_GEN_MSG + 6;  // 0x8152
  static final int CFG_SERDLL_FINISHED_CI_RUNTIMEIMAGE = CFG_GEN_MSG + 7;  // 0x8153
  static final int CFG_SERDLL_STARTED_CI_INFOOBJECTS  = CFG_GEN_MSG + 8;  // 0x8154
  static final int CFG_SERDLL_FINISHED_CI_INFOOBJECTS = CFG_GEN_MSG + 9;  // 0x8155
  static final int CFG_SERDLL_STARTED_CI_USERS        = CFG_GEN_MSG + 10;  // 0x8156
  static final int CFG_SERDLL_FINISHED_CI_USERS       = CFG_GEN_MSG + 11;  // 0x8157
  static final int IDS_ERR_LOGON_DENIED_OLDAPS        = CFG_GEN_MSG + 12;

  // Security
  static final int SEC_GEN_MSG                        = 33200;
  static final int SEC_PWD_CHANGE_ATTEMPT_MSG         = SEC_GEN_MSG + 1;
  static final int SEC_PWD_CHANGE_FAILURE_MSG         = SEC_GEN_MSG + 2;
  static final int SEC_PWD_EXPIRED_MSG                = SEC_GEN_MSG + 3;
  static final int SEC_PWD_REENABLED_MSG              = SEC_GEN_MSG + 4;
  static final int SEC_ACCOUNT_DISABLED_TOO_MANY_LOGON_ATTEMPTS_MSG = SEC_GEN_MSG + 5;
  static final int SEC_SCHED_NO_PERMISSION_MSG        = SEC_GEN_MSG + 6;
  static final int SEC_NEW_USER_ADDED_MSG             = SEC_GEN_MSG + 7;
  static final int SEC_NOSID_MSG                      = SEC_GEN_MSG + 8;
  static final int SEC_APS_PREFS_MODIFIED_MSG         = SEC_GEN_MSG + 9;
  static final int SEC_INFOSERVER_ADDED_MSG           = SEC_GEN_MSG + 10;
  static final int SEC_INFOSERVER_MODIFIED_MSG        = SEC_GEN_MSG + 11;
  static final int SEC_INFOSERVER_AVAILABLE_MSG       = SEC_GEN_MSG + 12;
  static final int SEC_INFOSERVER_UNAVAILABLE_MSG     = SEC_GEN_MSG + 13;
  static final int SEC_INFOSERVER_DELETED_MSG         = SEC_GEN_MSG + 14;
  static final int SEC_INFOSERVER_GROUP_ADDED_MSG     = SEC_GEN_MSG + 15;
  static final int SEC_INFOSERVER_GROUP_MODIFIED_MSG  = SEC_GEN_MSG + 16;
  static final int SEC_INFOSERVER_GROUP_DELETED_MSG   = SEC_GEN_MSG + 17;
  static final int SEC_CALENDAR_TEMPLATE_ADDED_MSG    = SEC_GEN_MSG + 18;
  static final int SEC_CALENDAR_TEMPLATE_MODIFIED_MSG = SEC_GEN_MSG + 19;
  static final int SEC_CALENDAR_TEMPLATE_DELETED_MSG  = SEC_GEN_MSG + 20;
  static final int SEC_BUSINESSCALENDAR_MODIFIED_MSG  = SEC_GEN_MSG + 21;
  static final int SEC_ISCLASS_ADDED_MSG              = SEC_GEN_MSG + 22;
  static final int SEC_ISCLASS_MODIFIED_MSG           = SEC_GEN_MSG + 23;
  static final int SEC_ISCLASS_DELETED_MSG            = SEC_GEN_MSG + 24;
  static final int SEC_EVENT_ADDED_MSG                = SEC_GEN_MSG + 25;
  static final int SEC_EVENT_MODIFIED_MSG             = SEC_GEN_MSG + 26;
  static final int SEC_EVENT_DELETED_MSG              = SEC_GEN_MSG + 27;
  static final int SEC_USER_ADDED_MSG                 = SEC_GEN_MSG + 28;
  static final int SEC_USER_MODIFIED_MSG              = SEC_GEN_MSG + 29;
  static final int SEC_USER_DELETED_MSG               = SEC_GEN_MSG + 30;
  static final int SEC_USERGROUP_ADDED_MSG            = SEC_GEN_MSG + 31;
  static final int SEC_USERGROUP_MODIFIED_MSG         = SEC_GEN_MSG + 32;
  static final int SEC_USERGROUP_DELETED_MSG          = SEC_GEN_MSG + 33;
  static final int SEC_USERGROUP_ADDUSER_MSG          = SEC_GEN_MSG + 34;
  static final int SEC_USERGROUP_DELETEUSER_MSG       = SEC_GEN_MSG + 35;
  static final int SEC_ADMIN_LOGON_FAILED             = SEC_GEN_MSG + 36;
  static final int SEC_REASON_STRING_MSG              = SEC_GEN_MSG + 37;
  static final int SEC_UNKNOWN_ERROR_MSG              = SEC_GEN_MSG + 38;
  static final int SEC_PARAS_SETTING_FAILURE          = SEC_GEN_MSG + 39;


  // Database
  static final int DB_GEN_MSG                         = 33300;  // 0x8214
  static final int DB_RETRYABLE_ERROR_MSG             = DB_GEN_MSG + 1;  // 0x8215
  static final int DB_WRITE_BATCH_FAILURE_MSG         = DB_GEN_MSG + 2;  // 0x8216
  static final int DB_EXCEPTION_MSG                   = DB_GEN_MSG + 3;  // 0x8217
  static final int DB_ODBC_TRACE_IS_ON_MSG            = DB_GEN_MSG + 4;  // 0x8218
  static final int DB_FAILED_TO_INITIALIZE            = DB_GEN_MSG + 5;  // 0x8219
  static final int DB_LOCK_TIMEOUT                    = DB_GEN_MSG + 6;  // 0x821a
  static final int DB_FUNCALL_FAILED_MSG              = DB_GEN_MSG + 7;  // 0x821b

  static final int IDS_DATA_CORRUPTION_MSG            = DB_GEN_MSG + 8;

  // Cluster
  static final int CLS_GEN_MSG                        = 33400;
  static final int CLS_UNKNOWN_EXCEPTION_MSG          = CLS_GEN_MSG + 1;
  static final int CLS_DISALLOW_JOIN_NOT_MEMBER       = CLS_GEN_MSG + 2;
  static final int CLS_DISALLOW_JOIN_DIFFERENT_DB_DRIVER = CLS_GEN_MSG + 3;
  static final int CLS_DISALLOW_JOIN_DIFFERENT_SCHEMA = CLS_GEN_MSG + 4;
  static final int CLS_DISALLOW_PERPROCESSOR          = CLS_GEN_MSG + 5;
  static final int CLS_CLUSTER_INTEGRITY_FAILURE      = CLS_GEN_MSG + 6;
  static final int CLS_CONNECTION_BROKEN              = CLS_GEN_MSG + 7;
  static final int CLS_ATTEMPT_RECONNECT              = CLS_GEN_MSG + 8;
  static final int CLS_CLUSTER_NOT_STOPPED            = CLS_GEN_MSG + 9;

  // Scheduler
  static final int SCHED_GEN_MSG                      = 33500;
  static final int SCHED_LAUNCH_ATTEMPT_MSG           = SCHED_GEN_MSG + 1;
  static final int SCHED_RELAUNCH_ATTEMPT_MSG         = SCHED_GEN_MSG + 2;
  static final int SCHED_TERMINATE_ATTEMPT_MSG        = SCHED_GEN_MSG + 3;
  static final int SCHED_STOP_ATTEMPT_MSG             = SCHED_GEN_MSG + 4;
  static final int SCHED_RESUME_ATTEMPT_MSG           = SCHED_GEN_MSG + 5;
  static final int SCHED_RESTART_ATTEMPT_MSG          = SCHED_GEN_MSG + 6;
  static final int SCHED_ONHOLD_ATTEMPT_MSG           = SCHED_GEN_MSG + 7;
  static final int SCHED_REMOVE_ATTEMPT_MSG               = SCHED_GEN_MSG + 8;
  static final int SCHED_LAUNCH_ATTEMPT_ON_BEHALF_OF_MSG  = SCHED_GEN_MSG + 9;

  // Viewer
  static final int VIEW_GEN_MSG                       = 33600;

  // Logon/Off
  static final int LOGONOFF_GEN_MSG                   = 33700;
  static final int LOGONOFF_LOGON_ATTEMPT_MSG         = LOGONOFF_GEN_MSG + 1;
  static final int LOGONOFF_LOGOFF_MSG                = LOGONOFF_GEN_MSG + 2;

  // IPC
  static final int IPC_GEN_MSG                            = 33800;
  /**
   * The IPC offsets stop at +7 because GEN_MSG + 808..810 (33808..33810) already hold the next
   * three values of this hundred.
   */
  static final int IPC_TIMEOUT_MSG                        = IPC_GEN_MSG + 1;
  static final int IPC_CONNECTION_FAILED_MSG              = IPC_GEN_MSG + 2;
  static final int IPC_OPEN_DATAGRAM_FAILED_MSG           = IPC_GEN_MSG + 3;
  static final int IPC_MAPFILE_EXISTS_MSG                 = IPC_GEN_MSG + 4;
  static final int IPC_MESSAGING_SUCCESS                  = IPC_GEN_MSG + 5;
  static final int IPC_MESSAGING_FAILURE                  = IPC_GEN_MSG + 6;
  static final int IPC_OPEN_NAMEDPIPE_FAILED_MSG          = IPC_GEN_MSG + 7;

  // Archivemgr
  static final int ARCH_GEN_MSG                       = 33900;
  static final int ARCH_ADD_OBJECT_FAIL_MSG           = ARCH_GEN_MSG + 1;
  static final int ARCH_DELETE_OBJECT_MSG             = ARCH_GEN_MSG + 2;
  static final int ARCH_RESTORE_OBJECT_MSG            = ARCH_GEN_MSG + 3;
  static final int ARCH_RESTORE_OBJECT_FAILED_MSG     = ARCH_GEN_MSG + 4;
  static final int ARCH_HISTORY_OBJECT_MSG            = ARCH_GEN_MSG + 5;
  static final int ARCH_NO_SERVER_SPECIFIED           = ARCH_GEN_MSG + 6;
  static final int ARCH_DATABASE_CORRUPT              = ARCH_GEN_MSG + 7;
  static final int ARCH_UNABLE_TO_RESISTER_CALLBACK   = ARCH_GEN_MSG + 8;
  static final int ARCH_FUNCALL_FAILED_MSG            = ARCH_GEN_MSG + 9;

  // License Manager
  static final int LIC_GEN_MSG                        = 34000;
  static final int LIC_PERPROC_EXCEEDED_MSG           = LIC_GEN_MSG + 1;
  static final int LIC_NO_KEYCODE_DLL_MSG             = LIC_GEN_MSG + 2;

  // General Job logging
  static final int JOB_GEN_MSG                        = 34100;
  static final int JOB_UNKNOWN_EXCEPTION_MSG          = JOB_GEN_MSG + 1;

  static final int OSCA_GEN_MSG                       = 34200;
  static final int OSCA_EXCEPTION_MSG                 = OSCA_GEN_MSG + 1;

  static final int SRV_GEN_MSG              = 34300;

  // System Message Logging
  static final int LOG_GEN_MSG              = 34400;
  static final int LOG_NO_DLLS              = LOG_GEN_MSG + 1;
  static final int LOG_API_FAILURE          = LOG_GEN_MSG + 2;
  static final int LOG_UNABLE_TO_OPEN_EVENTLOG  = LOG_GEN_MSG + 3;
  static final int LOG_UNABLE_TO_REPORT_EVENT   = LOG_GEN_MSG + 4;
  static final int LOG_UNKNOWN_MESSAGE_OR_MISSING_PARAMETERS = LOG_GEN_MSG + 5;
  static final int LOG_TERM_DLLS_FAILURE    = LOG_GEN_MSG + 6;
  static final int LOG_OUT_OF_MEMORY        = LOG_GEN_MSG + 7;
  static final int LOG_INIT_DLLS_FAIL       = LOG_GEN_MSG + 8;
  static final int LOG_MISSING_API          = LOG_GEN_MSG + 9;
  static final int LOG_NO_DLL_PATH          = LOG_GEN_MSG + 10;

  static final int PE_GEN_MSG              = 34500;
  /**
   * 34500 + 1 = 34501 = 0x86C5.
   */
  static final int PE_FUNCALL_FAILED_MSG   = PE_GEN_MSG + 1;  // 0x86c5

  // Notification Service
  static final int NOTIFICATION_GEN_MSG              = 34600;

  static final int OB_GEN_MSG                        = 34700;
  static final int OB_FAILED_TO_INITIALIZE           = OB_GEN_MSG + 1;

  // COM Layer
  static final int COM_GEN_MSG                       = 34800;
  static final int COM_FAILED_TO_INITALIZE           = COM_GEN_MSG + 1;

  static final int PERF_GEN_MSG                       = 34900;
  static final int PERF_UNABLE_TO_INITIALIZE_DLL      = PERF_GEN_MSG + 1;

  /**
   * These are literals 35000..35003 rather than offsets from a base, so no *_GEN_MSG change moves
   * them.
   */
  static final int ASHWIN_ERROR_MSG    = 35000;
  static final int ASHWIN_WARNING_MSG  = 35001;
  static final int ASHWIN_SUCCESS_MSG  = 35002;
  static final int ASHWIN_INFO_MSG     = 35003;

  static final int PS_CFG_ERR_MSG     = 35200;
  static final int PS_RPTMGR_ERR_MSG  = 35201;
  static final int PS_CACHEWORKER_ERR_MSG = 35202;
  static final int PS_PC_EXCEPTION_MSG = 35203;
  static final int PS_CORBA_ERR_POLICYCRT_MSG = 35204;
  static final int PS_CORBA_ERR_POLICYSET_MSG = 35205;
  static final int PS_CACHEMGR_ERR_MSG = 35206;
  static final int PS_CIPEWORKER_ERR_MSG = 35207;
  static final int CS_GEN_ERR_MSG     = 35208;
  static final int PS_GEN_ERR_MSG     = 35209;
  static final int PS_RPTSRCMGRSVR_ERR_MSG = 35210;
  static final int PSCLT_CACHESVRMGR_GEN_ERR_MSG = 35211;

  static final int WAS_EXCEPTION_MSG   = 35300;
  static final int WAS_ERROR_MSG   = 35301;
  static final int WAS_GEN_LOG_MSG   = 35302;
  static final int WAS_AUDIT_MSG = 35303;
  static final int WAS_NTSECURITY_MSG = 35304;

  /**
   * The first value of this hundred, 35400, is WASCONN_INIT_MSG. WASCONN_GEN_MSG is 35401, so
   * unlike the other *_GEN_MSG names it is not the start of its group.
   */
  static final int WASCONN_INIT_MSG  = 35400;
  static final int WASCONN_GEN_MSG   = 35401;
  static final int WASCONN_INITCOMM_MSG   = 35402;
  static final int WASCONN_INITSUCCESS_MSG   = 35403;
  static final int WASCONN_COMM_MSG   = 35404;
  static final int WASCONN_EXCEPTION_MSG  = 35405;
  static final int WASCONN_DLLNOTLOADED = 35406;

  // APS
  static final int GEN_APS_RESCOLLECT_ERR_MSG     = 35501;

  // General FRS
  static final int FRS_SYSCALL_ERR_MSG        = 35600;
  static final int FRS_FILEOP_ERR_MSG         = 35601;
  static final int FRS_GEN_MSG                = 35602;
  static final int FRS_OPFAIL_MSG             = 35603;
  static final int FRS_CLT_OPFAIL_MSG         = 35604;
  static final int Log_DIAG_INIT_FAILURE    = 35605;
  static final int Log_DIAG_DLL_ERROR       = 35606;
  static final int FRSADM_GEN_MSG             = 35607;

  static final int LAUMGR_ERR_MSG             = 35700;
  static final int LAUMGR_LOG_MSG             = 35701;

  // Plugin Manager
  static final int PLGMGR_ERR_MSG             = 35710;
  static final int PLGMGR_LOG_MSG             = 35711;

  static final int PLGDSMGR_ERR_MSG           = 35720;
  static final int PLGDSMGR_LOG_MSG           = 35721;

  // APS errors
  static final int APS_GEN_MSG                = 35730;

  static final int ES_GEN_MSG                 = 35750;
  static final int ESADM_GEN_MSG              = 35751;

  static final int WEBI_GEN_MSG               = 35752;

  /**
   * 35753..35756 follow WEBI_GEN_MSG (35752). They share the 35750 hundred with ES_GEN_MSG and
   * ESADM_GEN_MSG.
   */
  static final int IDS_ERR_RELATION_USER_COLLATERALS_NOT_ALLOWED = 35753;

  static final int IDS_LOG_USER_RELOAD_START          = 35754;
  static final int IDS_LOG_USER_RELOAD_FINISH         = 35755;
  static final int IDS_LOG_USER_RELOAD_FETCH_DONE     = 35756;

  // SAP ticket
   static final int IDS_ERR_SAP_FAILED_GET_ATTRIBUTE  = 36000;
   /**
    * The SAP ticket ids are consecutive literals from 36000 (IDS_ERR_SAP_FAILED_GET_ATTRIBUTE) to
    * 36012. That is above every *_GEN_MSG group and below the SMTP block starting at 41204.
    */
   static final int IDS_LOGON_TICKET_LIB              = 36001;
   static final int IDS_TICKET_LIB_OK                 = 36002;
   static final int IDS_NAME_ERROR_NULL_USERID        = 36003;
   static final int IDS_USERID_ERROR_NULL_USERNAME    = 36004;
   static final int IDS_GROUPID_ERROR_NULL_USERNAME   = 36005;
   static final int IDS_SAP_LOGON_ERROR_NO_CREDENTIALS  = 36006;
   static final int IDS_SAP_LOGON_ERROR_INVALID_CREDENTIALS = 36007;
   static final int IDS_TICKET_ERROR_INVALID_TICKET   = 36008;
   static final int IDS_TICKET_ERROR_INIT_LIB         = 36009;
   static final int IDS_TICKET_ERROR_LOAD_LIB         = 36010;
   static final int IDS_TICKET_ERROR_FINAL_INIT       = 36011;
   static final int IDS_TICKET_ERROR_SHUTDOWN         = 36012;

}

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

    //Crystal Print Engine
    public final static int IDS_CRPEERROR219 = 40219;
    /**
     * Each field of an interface is implicitly public, static and final, so "public static final"
     * and "public final static" below mean the same. Each is a compile-time constant, so its value
     * is copied into every class that reads it. After a number changes, callers keep the old value
     * until they are recompiled.
     */
    public final static int IDS_CRPEERROR220 = 40220;
    public final static int IDS_CRPEERROR221 = 40221;
    public final static int IDS_CRPEERROR222 = 40222;
    public final static int IDS_CRPEERROR223 = 40223;
    public final static int IDS_CRPEERROR224 = 40224;
    public final static int IDS_CRPEERROR225 = 40225;
    public final static int IDS_CRPEERROR226 = 40226;
    public final static int IDS_CRPEERROR227 = 40227;
    public final static int IDS_CRPEERROR228 = 40228;
    public final static int IDS_CRPEERROR229 = 40229;
    public final static int IDS_CRPEERROR230 = 40230;
    public final static int IDS_CRPEERROR231 = 40231;
    public final static int IDS_CRPEERROR232 = 40232;
    public final static int IDS_CRPEERROR233 = 40233;
    public final static int IDS_CRPEERROR234 = 40234;
    public final static int IDS_CRPEERROR235 = 40235;
    public final static int IDS_CRPEERROR236 = 40236;
    public final static int IDS_CRPEERROR237 = 40237;
    public final static int IDS_CRPEERROR238 = 40238;
    public final static int IDS_CRPEERROR239 = 40239;
    public final static int IDS_CRPEERROR240 = 40240;
    public final static int IDS_CRPEERROR241 = 40241;
    public final static int IDS_CRPEERROR242 = 40242;
    public final static int IDS_CRPEERROR243 = 40243;
    public final static int IDS_CRPEERROR244 = 40244;
    public final static int IDS_CRPEERROR245 = 40245;
    public final static int IDS_CRPEERROR246 = 40246;
    public final static int IDS_CRPEERROR247 = 40247;
    public final static int IDS_CRPEERROR248 = 40248;
    public final static int IDS_CRPEERROR249 = 40249;
    public final static int IDS_CRPEERROR250 = 40250;
    public final static int IDS_CRPEERROR251 = 40251;
    public final static int IDS_CRPEERROR252 = 40252;
    public final static int IDS_CRPEERROR253 = 40253;
    public final static int IDS_CRPEERROR254 = 40254;
    public final static int IDS_CRPEERROR255 = 40255;
    public final static int IDS_CRPEERROR256 = 40256;
    public final static int IDS_CRPEERROR257 = 40257;
    public final static int IDS_CRPEERROR258 = 40258;
    public final static int IDS_CRPEERROR259 = 40259;
    public final static int IDS_CRPEERROR260 = 40260;
    public final static int IDS_CRPEERROR261 = 40261;
    public final static int IDS_CRPEERROR262 = 40262;
    public final static int IDS_CRPEERROR263 = 40263;
    public final static int IDS_CRPEERROR264 = 40264;
    public final static int IDS_CRPEERROR265 = 40265;
    public final static int IDS_CRPEERROR266 = 40266;
    public final static int IDS_CRPEERROR267 = 40267;
    public final static int IDS_CRPEERROR268 = 40268;
    public final static int IDS_CRPEERROR269 = 40269;
    public final static int IDS_CRPEERROR270 = 40270;
    public final static int IDS_CRPEERROR271 = 40271;
    public final static int IDS_CRPEERROR272 = 40272;
    public final static int IDS_CRPEERROR273 = 40273;
    public final static int IDS_CRPEERROR274 = 40274;
    public final static int IDS_CRPEERROR275 = 40275;
    public final static int IDS_CRPEERROR276 = 40276;
    public final static int IDS_CRPEERROR277 = 40277;
    public final static int IDS_CRPEERROR278 = 40278;
    public final static int IDS_CRPEERROR279 = 40279;
    public final static int IDS_CRPEERROR280 = 40280;
    public final static int IDS_CRPEERROR281 = 40281;
    public final static int IDS_CRPEERROR282 = 40282;
    public final static int IDS_CRPEERROR283 = 40283;
    public final static int IDS_CRPEERROR284 = 40284;
    public final static int IDS_CRPEERROR285 = 40285;
    /**
     * The CRPE ids end here at 40286, and the next group starts at 41608, so 40287 to 41607 is not
     * used in this interface.
     */
    public final static int IDS_CRPEERROR286 = 40286;

    //PROCESSING DESTINATION ERROR
    public static final int IDS_PROCDEST_ERR_DEST_INDEX_OUT_OF_BOUNDS           = 41608;
    public static final int IDS_PROCDEST_ERR_FAIL_TO_GET_DEST_OPTIONS           = 41609;
    public static final int IDS_PROCDEST_ERR_FAIL_TO_GET_DEST_NAME              = 41610;
    public static final int IDS_PROCDEST_ERR_DEST_INTERFACE_NULL                = 41611;
    public static final int IDS_PROCDEST_ERR_MISSING_FILE                       = 41612;
    public static final int IDS_PROCDEST_ERR_FAIL_TO_ADD_FILE                   = 41613;
    /**
     * The PROCDEST ids run without gaps from 41608 to 41614. The next group starts at 42000, so
     * 41615 to 41999 is not used here.
     */
    public static final int IDS_PROCDEST_ERR_FAIL_TO_CLEAR_FILES                = 41614;

    //MISCELLANEOUS ERRORS
    public final static int IDS_ERR_S_UNKOWN_DATATYPE = 42000;
    /**
     * The ids from 42000 (IDS_ERR_S_UNKOWN_DATATYPE, just above) through 42231 form one run with
     * no gaps, in declaration order. It spans every blank-line group and section heading below.
     * Each value is one more than the previous one, so a new id inserted inside a group would
     * reuse a number already taken. The first number after the run is 42232.
     */
    public final static int IDS_ERR_S_MISSING_PARAMS  = 42001;
    public final static int IDS_ERR_S_INVALID_NUMBER = 42002;
    public final static int IDS_ERR_S_NO_USERNAME = 42003;
    public final static int IDS_ERR_S_NO_USERID = 42004;
    public final static int IDS_ERR_S_RIGHT_DENIED = 42005;
    public final static int IDS_ERR_S_WRONG_SERVER = 42006;
    public final static int IDS_ERR_S_CANNOT_CREATE_USER = 42007;
    public static final int IDS_ERR_S_DLL_UNAVAILABLE = 42008;
    public final static int IDS_ERR_S_WRONG_DLL = 42009;
    public final static int IDS_ERR_S_INVALID_TOKEN = 42010;
    public final static int IDS_ERR_DB2_VERSIONMISMATCH = 42011;
    public final static int IDS_ERR_S_PLUGIN_UNKNOWN_ERROR = 42012;
    public final static int IDS_ERR_S_PLUGIN_TOO_MANY_ERROR_PARAS = 42013;
    public final static int IDS_ERR_S_PLUGIN_WRONG_RET_STATUS = 42014;
    public final static int IDS_ERR_S_SERVICE_OBJECT_NULL = 42015;
    public final static int IDS_ERR_S_LOGOFF_FAILURE = 42016;
    public final static int IDS_ERR_S_CANNOT_CREATE_TOKEN  = 42017;
    public final static int IDS_ERR_S_BROADCAST = 42018;
    public final static int IDS_ERR_S_WRONG_RIGHT_TYPE = 42019;
    public final static int IDS_ERR_S_INVALID_TIME = 42020;
    public final static int IDS_ERR_S_WRONGTOKENCLIENT = 42021;
    public final static int IDS_ERR_S_INVALID_CHANNEL = 42022;
    public final static int IDS_ERR_S_FIPS_CLIENT_REQUIRED = 42023;

    public final static int IDS_ERR_CREATE_PROCEDURE_PRIVILEGE  = 42024;
    public final static int IDS_ERR_OBJECT_NOT_FOUND            = 42025;
    public final static int IDS_ERR_D_DB_ACCESS_FAILURE         = 42026;
    public final static int IDS_ERR_D_PLUGIN_NOT_EXIST          = 42027;
    public final static int IDS_ERR_D_INVALID_CATEGORY          = 42028;
    public final static int IDS_ERR_FILE_OPEN_FAILURE           = 42029;
    public final static int IDS_ERR_FILE_STATUS_FAILURE         = 42030;
    public final static int IDS_ERR_NOT_SUPPORTED               = 42031;
    public final static int IDS_ERR_BAD_PASSWORD                = 42032;
    public final static int IDS_ERR_USER_NOT_FOUND              = 42033;
    public final static int IDS_ERR_GROUP_NOT_FOUND             = 42034;
    public final static int IDS_ERR_MISSING_PROPERTY            = 42035;
    public final static int IDS_ERR_OBJECT_ALREADY_EXIST        = 42036;
    public final static int IDS_ERR_DLL_ALREADY_EXIST           = 42037;

    public final static int IDS_ERR_A_WRONG_VALUE_TYPE          = 42038;
    public final static int IDS_ERR_A_NO_SUCH_PARAMETER         = 42039;
    public final static int IDS_ERR_ENT_LOGON_FAILURE           = 42040;
    public final static int IDS_ERR_A_PARAMETER_TYPE            = 42041;
    public final static int IDS_ERR_A_UNDEFINED_ERROR           = 42042;
    public final static int IDS_ERR_A_NO_LISTENER_REGISTERED    = 42043;
    public final static int IDS_ERR_A_LISTENER_NOT_FOUND        = 42044;
    /**
     * IDS_ERR_DLL_EXIST (42045) and IDS_ERR_DLL_ALREADY_EXIST (42037) have different values. A
     * check against one of them does not match the other.
     */
    public final static int IDS_ERR_DLL_EXIST                   = 42045;
    public final static int IDS_ERR_DLL_NOT_EXIST               = 42046;

    public final static int IDS_ERR_CANNOT_CREATE_OBJECT        = 42047;
    public final static int IDS_ERR_CREATE_INFO_OBJ_FAILURE     = 42048;
    public final static int IDS_ERR_CREATE_USER_OBJECT_FAILURE  = 42049;
    public final static int IDS_ERR_CREATE_GROUP_OBJECT_FAILURE = 42050;

    public final static int IDS_ERR_IA_PASSWORD_TOOSHORT        = 42051;
    public final static int IDS_ERR_IA_PASSWORD_TOOSIMPLE       = 42052;
    public final static int IDS_ERR_IA_PASSWORD_TOOLONG         = 42053;
    public final static int IDS_ERR_IA_PASSWORD_ISREPEATED      = 42054;
    /**
     * The TOOSOON ids for day, hour and minute are three separate values (42055, 42056, 42057). A
     * check for one unit does not match the others.
     */
    public final static int IDS_ERR_IA_PASSWORD_TOOSOON_DAY     = 42055;
    public final static int IDS_ERR_IA_PASSWORD_TOOSOON_HOUR    = 42056;
    public final static int IDS_ERR_IA_PASSWORD_TOOSOON_MINUTE  = 42057;

    public final static int IDS_ERR_IA_WRITEONLY_VALUE               = 42058;
    public final static int IDS_ERR_IA_OUTOF_RANGE_PROPERTY             = 42059;
    public final static int IDS_ERR_IA_UNEXPECTED_TYPE_PROPERTY     = 42060;
    public final static int IDS_ERR_IA_OBJECT_REPEATED              = 42061;
    public final static int IDS_ERR_IA_INVALID_EVENT_TYPEVALUE      = 42062;
    public final static int IDS_ERR_IA_INVALID_PROPERTY_VALUE       = 42063;
    public final static int IDS_ERR_IA_READONLY_VALUE               = 42064;
    /**
     * Referencing code matches names exactly, so renaming a constant here breaks every reference
     * to it, even when only the spelling changes. This applies to REAPEATED here, and also to
     * UNKOWN, AQUIRE and ALLOACTION elsewhere.
     */
    public final static int IDS_ERR_IA_PROPERTY_REAPEATED           = 42065;
    public final static int IDS_ERR_IA_GROUP_HAS_CHILDREN           = 42066;
    public final static int IDS_ERR_IA_CHILD_NOT_FOUND              = 42067;
    public final static int IDS_ERR_IA_CIRCULAR_HIERARCHY           = 42068;
    public final static int IDS_ERR_IA_NOT_EMPTY_PROPERTY           = 42069;
    public final static int IDS_ERR_IA_UNAVAILABLE_FROM_TIMESTAMP   = 42070;
    public final static int IDS_ERR_IA_NO_SUCH_PROPERTY             = 42071;
    public final static int IDS_ERR_IA_MISSING_ID                   = 42072;
    public final static int IDS_ERR_IA_PROPERTY_DELETE              = 42073;

    public final static int IDS_ERR_IN_PS_CONNECTOR                 = 42074;
    public final static int IDS_ERR_RECEIVED_FROM_PS                = 42075;
    public final static int IDS_ERR_PS_SVRCONN                      = 42076;

    public final static int IDS_ERR_PS_SECURITY_RIGHTS              = 42077;
    public final static int IDS_ERR_PS_TIMEOUT                      = 42078;
    public final static int IDS_ERR_PS_FEATURE_DISABLED             = 42079;
    public final static int IDS_ERR_PS_OUT_MEMORY_SERVER            = 42080;
    public final static int IDS_ERR_PS_URL_INVL_ARG                 = 42081;
    public final static int IDS_ERR_PS_URL_INVL_MSG                 = 42082;
    public final static int IDS_ERR_PS_URL_INVL_CMD                 = 42083;
    public final static int IDS_ERR_PS_CLOSED                       = 42084;
    public final static int IDS_ERR_PS_INFO_NEEDED                  = 42085;
    public final static int IDS_ERR_PS_TOOMANYTHREADS               = 42086;
    public final static int IDS_ERR_PS_TOOMANYJOBS                  = 42087;
    public final static int IDS_ERR_PS_NOPAGESERVERS                = 42088;
    public final static int IDS_ERR_PS_INTERNAL                     = 42089;
    public final static int IDS_ERR_PS_FORWARDINGREQUEST            = 42090;
    public final static int IDS_ERR_PS_NETWORKCOMMUNICATION         = 42091;
    public final static int IDS_ERR_PS_UNKNOWNERROR                 = 42092;
    public final static int IDS_ERR_PS_SVRCOMM                      = 42093;
    public final static int IDS_ERR_PS_INVALIDMSGRESPONSE           = 42094;
    public final static int IDS_ERR_PS_OUT_MEMORY_CLIENT            = 42095;


    /**
     * The blank lines above do not mark a gap in numbering. This value follows 42095 directly.
     */
    public final static int IDS_ERR_PS_OUT_RESOURCES                = 42096;
    /**
     * IDS_ERR_PS_NO_ERROR is an ordinary nonzero id (42097) in the run. No constant in this
     * interface is 0.
     */
    public final static int IDS_ERR_PS_NO_ERROR                     = 42097;
    public final static int IDS_ERR_PS_SEARCHFAILED                 = 42098;
    public final static int IDS_ERR_PS_NO_DRILL_DOWN                = 42099;

    /**
     * These ids carry a MSG_ prefix rather than ERR_, yet they take numbers from the same run
     * (42100 to 42114). A numeric range over 42000 to 42231 therefore covers more than ERR_ ids.
     */
    public final static int IDS_MSG_PS_HTML_TITLE                   = 42100;
    public final static int IDS_MSG_PS_HTML_ERROR_HEADER1           = 42101;
    public final static int IDS_MSG_PS_HTML_ERROR_HEADER2           = 42102;
    public final static int IDS_MSG_PS_HTML_INFO_TITLE              = 42103;
    public final static int IDS_MSG_PS_HTML_INFO_DESC               = 42104;
    public final static int IDS_MSG_PS_HTML_INFO_SUBMIT             = 42105;
    public final static int IDS_MSG_PS_HTML_SERVERNAME_TAG          = 42106;
    public final static int IDS_MSG_PS_HTML_DATABASENAME_TAG        = 42107;
    public final static int IDS_MSG_PS_HTML_USERID_TAG              = 42108;
    public final static int IDS_MSG_PS_HTML_PASSWORD_TAG            = 42109;
    public final static int IDS_MSG_PS_HTML_SUBREPORT               = 42110;
    public final static int IDS_MSG_PS_HTML_LOGON_TAG               = 42111;
    public final static int IDS_MSG_PS_HTML_PROMPT_TAG              = 42112;
    public final static int IDS_MSG_PS_HTML_PARAM_TAG               = 42113;
    public final static int IDS_MSG_PS_HTML_OLAPCUBENAME            = 42114;

    public final static int IDS_ERR_PS_URL_INVL_VIEWER              = 42115;
    public final static int IDS_ERR_PS_URL_INVL_FORMAT              = 42116;
    public final static int IDS_ERR_PS_TOOMANYREQUESTS              = 42117;
    public final static int IDS_ERR_PS_INVL_EXPORT_FORMAT           = 42118;
    public final static int IDS_ERR_PS_ERRORINRPTDLL                = 42119;
    public final static int IDS_ERR_PS_ERRORINPE                    = 42120;

    public final static int IDS_PS_PC_EX_INITPMGR                   = 42121;
    public final static int IDS_PS_PC_EX_FILEIO                     = 42122;
    public final static int IDS_PS_PC_EX_UNKNOWN                    = 42123;

    public final static int IDS_PS_ERR_CFG_INVALIDARGNUM            = 42124;
    public final static int IDS_PS_ERR_CFG_NOHOST                   = 42125;
    public final static int IDS_PS_ERR_CFG_MISSPARAM                = 42126;
    public final static int IDS_PS_ERR_INITPE                       = 42127;
    public final static int IDS_PS_ERR_CFG_INVALIDSYNTAX            = 42128;
    public final static int IDS_PS_ERR_CFG_NOCACHEDIR               = 42129;

    public final static int IDS_PS_ERR_RPTMGR_DEADTHREAD            = 42130;
    public final static int IDS_PS_ERR_RPTMGR_CANCELNOTIMPLEMENTED  = 42131;
    public final static int IDS_PS_ERR_CACHEWORKER_CANCELNOTIMPLEMENTED = 42132;
    public final static int IDS_PS_ERR_CACHEWORKER_RPTSRCDISCONNECTED = 42133;
    public final static int IDS_PS_ERR_CACHEWORKER_UNKNOWNEXCEPTION = 42134;
    public final static int IDS_PS_ERR_CACHEMGR_FAILPOSTREQUEST     = 42135;
    public final static int IDS_PS_ERR_CACHEMGR_DEADTHREAD          = 42136;
    public final static int IDS_ERR_PS_TALK_BACK_TO_CLIENT          = 42137;
    public final static int IDS_PS_ERR_CIPEWORKER_UNKNOWNEXCEPTION  = 42138;
    public final static int IDS_PS_ERR_FAILCACHERPTSRC              = 42139;

    public final static int IDS_PS_ERR_FAILPAGERPTSRC                      = 42140;
    public final static int IDS_PS_ERR_RPTSRC_THREADFAIL                   = 42141;
    public final static int IDS_PS_ERR_RPTSRC_UNKNOWNEXCEPTION             = 42142;
    public final static int IDS_PS_ERR_CSRPTSRC_UNKNOWNEXCEPTION           = 42143;
    public final static int IDS_PS_ERR_CSRPTSRC_CANCELNOTIMPLEMENTED       = 42144;
    public final static int IDS_PS_ERR_PSRPTSRC_ILLEGALREQ                 = 42145;
    public final static int IDS_PS_ERR_PSRPTSRC_THREADFAIL                 = 42146;
    public final static int IDS_PS_ERR_PSRPTSRC_CANCELNOTIMPLEMENTED       = 42147;

    public final static int IDS_PS_ERR_MEMORYALLOACTION                    = 42148;
    public final static int IDS_PS_ERR_COMMFAIL                            = 42149;
    public final static int IDS_PS_ERR_CACHEUPDATEFAIL                     = 42150;
    public final static int IDS_PS_ERR_CACHECLEANUPFAIL                    = 42151;
    public final static int IDS_PS_ERR_FILEIO                              = 42152;
    public final static int IDS_PS_ERR_ICRPAGE                             = 42153;

    // CORBA errors
    public final static int IDS_ERR_CORBA_UNKNOWN = 42154;
    /**
     * The CORBA ids run from 42154 (just above) to 42167 without gaps. The OCCAS group continues
     * from 42168.
     */
    public final static int IDS_ERR_CORBA_BAD_PARAM = 42155;
    public final static int IDS_ERR_CORBA_NO_MEMORY = 42156;
    public final static int IDS_ERR_CORBA_IMPL = 42157;
    public final static int IDS_ERR_CORBA_COMM_FAILURE = 42158;
    public final static int IDS_ERR_CORBA_INV_OBJREF = 42159;
    public final static int IDS_ERR_CORBA_NO_PERMISSION = 42160;
    public final static int IDS_ERR_CORBA_INTERNAL = 42161;
    public final static int IDS_ERR_CORBA_NO_IMPLEMENT = 42162;
    public final static int IDS_ERR_CORBA_BAD_TYPECODE = 42163;
    public final static int IDS_ERR_CORBA_BAD_OPERATION = 42164;
    public final static int IDS_ERR_CORBA_NO_RESOURCES = 42165;
    public final static int IDS_ERR_CORBA_PERSIST_STORE = 42166;
    public final static int IDS_ERR_CORBA_FREE_MEM = 42167;

    // OCCAS errors
    public static final int IDS_ERR_OCCAS_CONNECT_SERVER = 42168;
    public static final int IDS_ERR_OCCAS_BATCH_ALIVE = 42169;
    public static final int IDS_ERR_OCCAS_BATCH_NOT_ALIVE = 42170;
    public static final int IDS_ERR_OCCAS_BATCH_FAILURE = 42171;
    public static final int IDS_ERR_OCCAS_INIT_PLUGINMGR_FAILURE = 42172;
    public static final int IDS_ERR_OCCAS_DLL_NOT_EXIST_ONSERVER = 42173;
    /**
     * Java identifiers are case sensitive, and this one is spelled OCCAs with a lower-case s.
     * References must match that spelling exactly, and its value is still the next in the OCCAS
     * sequence (42174).
     */
    public static final int IDS_ERR_OCCAs_DLL_DOWNLOAD_FAILED = 42174;
    public static final int IDS_ERR_OCCAS_CLIENT_SET_PARAS_FAILURE = 42175;


    // Error common
    public final static int IDS_ERR_EC_SERVER_UNKNOWN                = 42176;
    /**
     * The Error common group runs from 42176 (just above) to 42192. It includes the two APSADMIN
     * ids at 42178 and 42179, so the name prefix alone does not identify the group.
     */
    public final static int IDS_ERR_EC_NAME_SERVER                   = 42177;
    public final static int IDS_ERR_APSADMIN_WRONG_OBJECT_NAME       = 42178;
    public final static int IDS_ERR_APSADMIN_NULL_PARAMETER          = 42179;
    public final static int IDS_ERR_EC_CREATE_CACHE                  = 42180;
    public final static int IDS_ERR_EC_INIT_SESSION                  = 42181;
    public final static int IDS_ERR_EC_AQUIRE_SESSION                = 42182;
    public final static int IDS_ERR_EC_ADMIN_FAIL                    = 42183;
    public final static int IDS_ERR_EC_SERVICE_NOT_FOUND             = 42184;
    public final static int IDS_ERR_EC_RETRIEVE_METRIC               = 42185;
    public final static int IDS_ERR_EC_SET_VALUE                     = 42186;
    public final static int IDS_ERR_EC_NO_PLUGIN                     = 42187;
    public final static int IDS_ERR_EC_PLUGIN_FAIL                   = 42188;
    public final static int IDS_ERR_EC_INFOSTORE_FAIL                = 42189;
    public final static int IDS_ERR_EC_CREATE_USERINFO_OBJ           = 42190;
    public final static int IDS_ERR_EC_NO_SERVER                     = 42191;
    public final static int IDS_ERR_EC_INVALID_AUTHORIZATION_NAME    = 42192;

    /**
     * This value follows 42192 from the Error common group, not the CORBA group (42154 to 42167).
     * A range test of 42154 to 42167 for CORBA ids therefore misses this one. It can move in the
     * source without effect, but its number cannot change without breaking the run.
     */
    public final static int IDS_ERR_CORBA_NO_RESPONSE               = 42193;


    /**
     * This id (42194) is separate from IDS_ERR_PS_UNKNOWNERROR (42092), IDS_ERR_CORBA_UNKNOWN
     * (42154) and IDS_ERR_S_PLUGIN_UNKNOWN_ERROR (42012). Each unknown-error id must be matched on
     * its own.
     */
    public final static int IDS_ERR_IS_UNKNOWNERROR                 =42194;
    public final static int IDS_ERR_IS_CBERROR                      =42195;
    public final static int IDS_ERR_IS_INTERNALOBJECT               =42196;
    public final static int IDS_ERR_IS_SETPROPERTY                  =42197;
    public final static int IDS_ERR_IS_GETPROPERTY                  =42198;
    public final static int IDS_ERR_IS_ADDPROPERTY                  =42199;
    public final static int IDS_ERR_IS_CREATEOBJECT                 =42200;
    public final static int IDS_ERR_IS_PROPERTYBAG                  =42201;
    public final static int IDS_ERR_IS_NOTPROPERTYBAG               =42202;
    public final static int IDS_ERR_IS_BADRANGE                     =42203;
    public final static int IDS_ERR_IS_OUTSIDEOBJECT                =42204;
    public final static int IDS_ERR_IS_PLUGINOBJECT                 =42205;
    public final static int IDS_ERR_IS_PLUGINMANAGER                =42206;
    public final static int IDS_ERR_IS_PLUGININVALID                =42207;
    public final static int IDS_ERR_IS_COLLECTIONINDEX              =42208;
    public final static int IDS_ERR_IS_INTERNALINFOOBJECT           =42209;

    // Security errors
    public final static int IDS_ERR_IS_RIGHTVALUE                   =42210;
    /**
     * This id (42211) is a different value from IDS_ERR_OBJECT_NOT_FOUND (42025), so a check for
     * one does not catch the other.
     */
    public final static int IDS_ERR_IS_OBJECTNOTFOUND               =42211;
    public final static int IDS_ERR_IS_NORIGHTS                     =42212;

    public final static int IDS_ERR_IS_REMOVEINHERITED              =42213;
    public final static int IDS_ERR_IS_SECURITYSUBSYSTEM            =42214;
    public final static int IDS_ERR_IS_SETNOTINHERITED              =42215;

    // FRS errors
    public final static int IDS_ERR_IS_READONLY                     =42216;
    public final static int IDS_ERR_IS_BADFILEREPOSITORY            =42217;
    public final static int IDS_ERR_IS_NOFILEREPOSITORYNAME         =42218;
    public final static int IDS_ERR_IS_INVALIDFILEURL               =42219;
    public final static int IDS_ERR_IS_BADFILEREPOSITORYOBJ         =42220;
    public final static int IDS_ERR_IS_COLLPROPSNOTSET              =42221;
    public final static int IDS_ERR_IS_DELETEPROPERTY               =42222;
    public final static int IDS_ERR_IS_DEFAULTFRSUNAVAIL            =42223;
    public final static int IDS_ERR_IS_COMMITFRSERR                 =42224;
    public final static int IDS_ERR_IS_BADFRSOPTYPE                 =42225;
    public final static int IDS_ERR_IS_INFOSTOREINIT                =42226;
    public final static int IDS_ERR_IS_FRSERROR                     =42227;
    public final static int IDS_ERR_IS_INVALIDCOPY                  =42228;
    public final static int IDS_ERR_IS_PLUGINEXCEPTION              =42229;
    public final static int IDS_ERR_IS_QUERYPROPERTIES              =42230;
    public final static int IDS_ERR_IS_MANAGESERVERSECURITY         =42231;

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

    /**
     * The first block runs from 45343 to 45407 but is not continuous. 45345 to 45363, 45365, 45369
     * and 45391 are skipped. Leave those gaps as they are: filling one gives an existing number a
     * new name, and renumbering a neighbour changes the number a compiled caller sends.
     */
    public static final int IDS_ERR_PE_OUTPUT_FAX2                             = 45343;
    public static final int IDS_FAX_NODRIVER_INFOSERVER                        = 45344;
    /**
     * This id jumps from 45344 to 45364. Nothing in between is declared in this file.
     */
    public static final int IDS_FAX_BLACKICEDRIVER                             = 45364;
    public static final int IDS_OPEN_INFOSERVER_PLUGIN_ERROR                   = 45366;
    public static final int IDS_FAILED_TO_CREATE_CDO_FOR_TOC                   = 45367;
    /**
     * The next id skips 45369, so IDS_NULL is 45370 rather than 45369.
     */
    public static final int IDS_INVALID_ARGUMENT                               = 45368;
    /**
     * The name says null, but this is an ordinary int id like the others. Zero is not used for it.
     */
    public static final int IDS_NULL                                           = 45370;
    public static final int IDS_USER_ERROR                                     = 45371;
    public static final int IDS_CALENDAR_BUSINESS                              = 45372;
    public static final int IDS_CALENDAR_HOLIDAY                               = 45373;
    public static final int IDS_CALENDAR_VACATION                              = 45374;
    public static final int IDS_CALENDAR_NONBUS                                = 45375;
    public static final int IDS_CALENDAR_WEEKDAY                               = 45376;
    public static final int IDS_CALENDAR_WEEKEND                               = 45377;
    public static final int IDS_DATE                                           = 45378;
    public static final int IDS_TIME                                           = 45379;
    public static final int IDS_DATETIME                                       = 45380;
    public static final int IDS_ERR_PROCESSSERVER_INIT                         = 45381;
    public static final int IDS_ERR_PROCESSSERVER_PLUGIN                       = 45382;
    public static final int IDS_ERR_PROCESSSERVER_INPROC                       = 45383;
    public static final int IDS_ERR_PROCESSSERVER_OUTPROC                      = 45384;
    public static final int IDS_ERR_PROCESSSERVER_INTERNAL                     = 45385;
    public static final int IDS_ERR_PROCESSSERVER_MAXLOAD                      = 45386;
    public static final int IDS_ERR_PROCESSSERVER_IOR                          = 45387;
    public static final int IDS_ERR_PROCESSSERVER_PIPE                         = 45388;
    public static final int IDS_ERR_PROCESSSERVER_MEM                          = 45389;
    /**
     * The next id skips 45391, so IDS_FAILURE_COPYREMOTEFILE is 45392. The later failure and
     * plugin ids continue one apart from there.
     */
    public static final int IDS_FAILURE_GETLASTMODIFIEDTIME                    = 45390;
    public static final int IDS_FAILURE_COPYREMOTEFILE                         = 45392;
    public static final int IDS_FAILURE_FRSCHECKIN                             = 45393;
    public static final int IDS_PLUGIN_LOAD_FAILED                             = 45394;
    public static final int IDS_PLUGIN_NO_FUNC                                 = 45395;
    public static final int IDS_PLUGIN_CAUSED_EXCEPTION                        = 45396;
    public static final int IDS_PLUGIN_RETURN_FALSE                            = 45397;
    public static final int IDS_ERR_PROCESSSERVER_DISABLED                     = 45398;
    /**
     * The IDS_JS_METRICS and IDS_JS_AUDIT ids run from 45399 to 45405 without a break. The
     * IDS_JS_ERR id at 45406 follows straight after them.
     */
    public static final int IDS_JS_METRICS_FREEDISKSPACE                       = 45399;
    public static final int IDS_JS_METRICS_JOBSPROCESSING                      = 45400;
    public static final int IDS_JS_METRICS_JOBRECEIVED                         = 45401;
    public static final int IDS_JS_METRICS_FAILEDJOBCREATE                     = 45402;
    public static final int IDS_JS_AUDIT_JOBSUCCESSFUL                         = 45403;
    public static final int IDS_JS_AUDIT_JOBFAILED                             = 45404;
    public static final int IDS_JS_AUDIT_JOBFAILBUTRETRY                       = 45405;
    public static final int IDS_JS_ERR_AUDITNOTIFICATION                       = 45406;
    
     /**
      * This id extends the first block by one, to 45407. Its extra leading space does not matter
      * to the compiler. Any new id for this block must come after 45407 and stay below 45500,
      * where the locale ids begin.
      */
     public static final int IDS_ERR_INTROSCOPE_DIR_BAD                        = 45407;

    /**
     * The locale ids start at 45500 and run one apart, with no gaps, to 45607. That makes 45607 -
     * 45500 + 1 = 108 entries. They are ordered alphabetically by the suffix after IDS_LOCALE_.
     * Putting a new locale in the middle would mean renumbering every entry after it. Add new ones
     * after 45607 instead.
     */
    public static final int IDS_LOCALE_AF_ZA                                   = 45500;
    public static final int IDS_LOCALE_AR_AE                                   = 45501;
    public static final int IDS_LOCALE_AR_BH                                   = 45502;
    public static final int IDS_LOCALE_AR_DZ                                   = 45503;
    public static final int IDS_LOCALE_AR_EG                                   = 45504;
    public static final int IDS_LOCALE_AR_IQ                                   = 45505;
    public static final int IDS_LOCALE_AR_JO                                   = 45506;
    public static final int IDS_LOCALE_AR_KW                                   = 45507;
    public static final int IDS_LOCALE_AR_LB                                   = 45508;
    public static final int IDS_LOCALE_AR_LY                                   = 45509;
    public static final int IDS_LOCALE_AR_MA                                   = 45510;
    public static final int IDS_LOCALE_AR_OM                                   = 45511;
    public static final int IDS_LOCALE_AR_QA                                   = 45512;
    public static final int IDS_LOCALE_AR_SA                                   = 45513;
    public static final int IDS_LOCALE_AR_SY                                   = 45514;
    public static final int IDS_LOCALE_AR_TN                                   = 45515;
    public static final int IDS_LOCALE_AR_YE                                   = 45516;
    public static final int IDS_LOCALE_BE_BY                                   = 45517;
    public static final int IDS_LOCALE_BG_BG                                   = 45518;
    public static final int IDS_LOCALE_CA_ES                                   = 45519;
    public static final int IDS_LOCALE_CS_CZ                                   = 45520;
    public static final int IDS_LOCALE_DA_DK                                   = 45521;
    public static final int IDS_LOCALE_DE_AT                                   = 45522;
    public static final int IDS_LOCALE_DE_CH                                   = 45523;
    public static final int IDS_LOCALE_DE_DE                                   = 45524;
    public static final int IDS_LOCALE_DE_LI                                   = 45525;
    public static final int IDS_LOCALE_DE_LU                                   = 45526;
    public static final int IDS_LOCALE_EL_GR                                   = 45527;
    public static final int IDS_LOCALE_EN_AU                                   = 45528;
    public static final int IDS_LOCALE_EN_BZ                                   = 45529;
    public static final int IDS_LOCALE_EN_CA                                   = 45530;
    public static final int IDS_LOCALE_EN_GB                                   = 45531;
    public static final int IDS_LOCALE_EN_IE                                   = 45532;
    public static final int IDS_LOCALE_EN_JM                                   = 45533;
    public static final int IDS_LOCALE_EN_NZ                                   = 45534;
    public static final int IDS_LOCALE_EN_PH                                   = 45535;
    public static final int IDS_LOCALE_EN_TT                                   = 45536;
    public static final int IDS_LOCALE_EN_US                                   = 45537;
    public static final int IDS_LOCALE_EN_VI                                   = 45538;
    public static final int IDS_LOCALE_EN_ZA                                   = 45539;
    public static final int IDS_LOCALE_EN_ZW                                   = 45540;
    public static final int IDS_LOCALE_ES_AR                                   = 45541;
    public static final int IDS_LOCALE_ES_BO                                   = 45542;
    public static final int IDS_LOCALE_ES_CL                                   = 45543;
    public static final int IDS_LOCALE_ES_CO                                   = 45544;
    public static final int IDS_LOCALE_ES_CR                                   = 45545;
    public static final int IDS_LOCALE_ES_DO                                   = 45546;
    public static final int IDS_LOCALE_ES_EC                                   = 45547;
    public static final int IDS_LOCALE_ES_ES                                   = 45548;
    public static final int IDS_LOCALE_ES_GT                                   = 45549;
    public static final int IDS_LOCALE_ES_HN                                   = 45550;
    public static final int IDS_LOCALE_ES_MX                                   = 45551;
    public static final int IDS_LOCALE_ES_NI                                   = 45552;
    public static final int IDS_LOCALE_ES_PA                                   = 45553;
    public static final int IDS_LOCALE_ES_PE                                   = 45554;
    public static final int IDS_LOCALE_ES_PR                                   = 45555;
    public static final int IDS_LOCALE_ES_PY                                   = 45556;
    public static final int IDS_LOCALE_ES_SV                                   = 45557;
    public static final int IDS_LOCALE_ES_UY                                   = 45558;
    public static final int IDS_LOCALE_ES_VE                                   = 45559;
    public static final int IDS_LOCALE_EU_ES                                   = 45560;
    public static final int IDS_LOCALE_FA_IR                                   = 45561;
    public static final int IDS_LOCALE_FI_FI                                   = 45562;
    public static final int IDS_LOCALE_FO_FO                                   = 45563;
    public static final int IDS_LOCALE_FR_BE                                   = 45564;
    public static final int IDS_LOCALE_FR_CA                                   = 45565;
    public static final int IDS_LOCALE_FR_CH                                   = 45566;
    public static final int IDS_LOCALE_FR_FR                                   = 45567;
    public static final int IDS_LOCALE_FR_LU                                   = 45568;
    public static final int IDS_LOCALE_FR_MC                                   = 45569;
    public static final int IDS_LOCALE_HI_IN                                   = 45570;
    public static final int IDS_LOCALE_HR_HR                                   = 45571;
    public static final int IDS_LOCALE_HU_HU                                   = 45572;
    public static final int IDS_LOCALE_HY_AM                                   = 45573;
    public static final int IDS_LOCALE_ID_ID                                   = 45574;
    public static final int IDS_LOCALE_IS_IS                                   = 45575;
    public static final int IDS_LOCALE_IT_CH                                   = 45576;
    public static final int IDS_LOCALE_IT_IT                                   = 45577;
    public static final int IDS_LOCALE_IW_IL                                   = 45578;
    public static final int IDS_LOCALE_JA_JP                                   = 45579;
    /**
     * KOK_IN comes before KO_KR because in a character-by-character comparison the letter K sorts
     * before the underscore. That keeps the list alphabetical with no gap at 45580.
     */
    public static final int IDS_LOCALE_KOK_IN                                  = 45580;
    public static final int IDS_LOCALE_KO_KR                                   = 45581;
    public static final int IDS_LOCALE_MK_MK                                   = 45582;
    public static final int IDS_LOCALE_MR_IN                                   = 45583;
    public static final int IDS_LOCALE_NB_NO                                   = 45584;
    public static final int IDS_LOCALE_NL_BE                                   = 45585;
    public static final int IDS_LOCALE_NL_NL                                   = 45586;
    public static final int IDS_LOCALE_NO_NO                                   = 45587;
    public static final int IDS_LOCALE_PL_PL                                   = 45588;
    public static final int IDS_LOCALE_PT_BR                                   = 45589;
    public static final int IDS_LOCALE_PT_PT                                   = 45590;
    public static final int IDS_LOCALE_RO_RO                                   = 45591;
    public static final int IDS_LOCALE_RU_RU                                   = 45592;
    public static final int IDS_LOCALE_SK_SK                                   = 45593;
    public static final int IDS_LOCALE_SQ_AL                                   = 45594;
    public static final int IDS_LOCALE_SV_FI                                   = 45595;
    public static final int IDS_LOCALE_SV_SE                                   = 45596;
    public static final int IDS_LOCALE_SW_KE                                   = 45597;
    public static final int IDS_LOCALE_TA_IN                                   = 45598;
    public static final int IDS_LOCALE_TH_TH                                   = 45599;
    public static final int IDS_LOCALE_TR_TR                                   = 45600;
    public static final int IDS_LOCALE_UK_UA                                   = 45601;
    public static final int IDS_LOCALE_VI_VN                                   = 45602;
    public static final int IDS_LOCALE_ZH_CN                                   = 45603;
    public static final int IDS_LOCALE_ZH_HK                                   = 45604;
    public static final int IDS_LOCALE_ZH_MO                                   = 45605;
    public static final int IDS_LOCALE_ZH_SG                                   = 45606;
    public static final int IDS_LOCALE_ZH_TW                                   = 45607;

    // Time zone rule and description pairs
    public static final int IDS_TZ_GMTSTANDARD_RULES                           = 46000;
    /**
     * Starting at 46000, the time zone ids come in pairs. The rules id is even, and the
     * description id is always that rules id plus one. For example, rules 46000 pairs with
     * description 46001, and rules 46146 pairs with description 46147. A new zone must add both
     * ids together so the even/odd pattern stays intact.
     */
    public static final int IDS_TZ_GMTSTANDARD_DESCR                           = 46001;
    public static final int IDS_TZ_GMT_RULES                                   = 46002;
    public static final int IDS_TZ_GMT_DESCR                                   = 46003;
    public static final int IDS_TZ_WESTERNEUROPE_RULES                         = 46004;
    public static final int IDS_TZ_WESTERNEUROPE_DESCR                         = 46005;
    public static final int IDS_TZ_CENTRALEUROPE_RULES                         = 46006;
    public static final int IDS_TZ_CENTRALEUROPE_DESCR                         = 46007;
    public static final int IDS_TZ_ROMANCE_RULES                               = 46008;
    public static final int IDS_TZ_ROMANCE_DESCR                               = 46009;
    public static final int IDS_TZ_CENTRALEUROPEAN_RULES                       = 46010;
    public static final int IDS_TZ_CENTRALEUROPEAN_DESCR                       = 46011;
    public static final int IDS_TZ_WESTCENTRALAFRICA_RULES                     = 46012;
    public static final int IDS_TZ_WESTCENTRALAFRICA_DESCR                     = 46013;
    public static final int IDS_TZ_GTB_RULES                                   = 46014;
    public static final int IDS_TZ_GTB_DESCR                                   = 46015;
    public static final int IDS_TZ_EASTERNEUROPE_RULES                         = 46016;
    public static final int IDS_TZ_EASTERNEUROPE_DESCR                         = 46017;
    public static final int IDS_TZ_EGYPT_RULES                                 = 46018;
    public static final int IDS_TZ_EGYPT_DESCR                                 = 46019;
    public static final int IDS_TZ_SOUTHAFRICA_RULES                           = 46020;
    public static final int IDS_TZ_SOUTHAFRICA_DESCR                           = 46021;
    public static final int IDS_TZ_FLE_RULES                                   = 46022;
    public static final int IDS_TZ_FLE_DESCR                                   = 46023;
	/**
	 * The tab at the start of this line and a few below is only whitespace. The pair still follows
	 * the even-rules, odd-description rule: 46024 and 46025.
	 */
	public static final int IDS_TZ_JERUSALEM_RULES                             = 46024;
    public static final int IDS_TZ_JERUSALEM_DESCR                             = 46025;
	public static final int IDS_TZ_ARABIC_RULES                                = 46026;
    public static final int IDS_TZ_ARABIC_DESCR                                = 46027;
	public static final int IDS_TZ_ARAB_RULES                                  = 46028;
    public static final int IDS_TZ_ARAB_DESCR                                  = 46029;
	public static final int IDS_TZ_RUSSIAN_RULES                               = 46030;
    public static final int IDS_TZ_RUSSIAN_DESCR                               = 46031;
    public static final int IDS_TZ_EASTAFRICA_RULES                            = 46032;
    public static final int IDS_TZ_EASTAFRICA_DESCR                            = 46033;
	public static final int IDS_TZ_IRAN_RULES                                  = 46034;
    public static final int IDS_TZ_IRAN_DESCR                                  = 46035;
	public static final int IDS_TZ_ARABIAN_RULES                               = 46036;
    public static final int IDS_TZ_ARABIAN_DESCR                               = 46037;
    public static final int IDS_TZ_CAUCASUS_RULES                              = 46038;
    public static final int IDS_TZ_CAUCASUS_DESCR                              = 46039;
    public static final int IDS_TZ_AFGHANISTAN_RULES                           = 46040;
    public static final int IDS_TZ_AFGHANISTAN_DESCR                           = 46041;
    public static final int IDS_TZ_EKATERINBURG_RULES                          = 46042;
    public static final int IDS_TZ_EKATERINBURG_DESCR                          = 46043;
    public static final int IDS_TZ_WESTASIA_RULES                              = 46044;
    public static final int IDS_TZ_WESTASIA_DESCR                              = 46045;
    public static final int IDS_TZ_INDIA_RULES                                 = 46046;
    public static final int IDS_TZ_INDIA_DESCR                                 = 46047;
    public static final int IDS_TZ_NEPAL_RULES                                 = 46048;
    public static final int IDS_TZ_NEPAL_DESCR                                 = 46049;
    public static final int IDS_TZ_NORTHCENTRALASIA_RULES                      = 46050;
    public static final int IDS_TZ_NORTHCENTRALASIA_DESCR                      = 46051;
    public static final int IDS_TZ_CENTRALASIA_RULES                           = 46052;
    public static final int IDS_TZ_CENTRALASIA_DESCR                           = 46053;
    public static final int IDS_TZ_SRILANKA_RULES                              = 46054;
    public static final int IDS_TZ_SRILANKA_DESCR                              = 46055;
    public static final int IDS_TZ_MYANMAR_RULES                               = 46056;
    public static final int IDS_TZ_MYANMAR_DESCR                               = 46057;
    public static final int IDS_TZ_SOUTHEASTASIA_RULES                         = 46058;
    public static final int IDS_TZ_SOUTHEASTASIA_DESCR                         = 46059;
    public static final int IDS_TZ_NORTHASIA_RULES                             = 46060;
    public static final int IDS_TZ_NORTHASIA_DESCR                             = 46061;
    public static final int IDS_TZ_CHINA_RULES                                 = 46062;
    public static final int IDS_TZ_CHINA_DESCR                                 = 46063;
    public static final int IDS_TZ_NORTHASIAEAST_RULES                         = 46064;
    public static final int IDS_TZ_NORTHASIAEAST_DESCR                         = 46065;
    public static final int IDS_TZ_MALAYPENINSULA_RULES                        = 46066;
    public static final int IDS_TZ_MALAYPENINSULA_DESCR                        = 46067;
    public static final int IDS_TZ_WESTERNAUSTRALIA_RULES                      = 46068;
    public static final int IDS_TZ_WESTERNAUSTRALIA_DESCR                      = 46069;
    public static final int IDS_TZ_TAIPEI_RULES                                = 46070;
    public static final int IDS_TZ_TAIPEI_DESCR                                = 46071;
    public static final int IDS_TZ_TOKYO_RULES                                 = 46072;
    public static final int IDS_TZ_TOKYO_DESCR                                 = 46073;
    public static final int IDS_TZ_KOREA_RULES                                 = 46074;
    public static final int IDS_TZ_KOREA_DESCR                                 = 46075;
    public static final int IDS_TZ_YAKUTSK_RULES                               = 46076;
    public static final int IDS_TZ_YAKUTSK_DESCR                               = 46077;
    /**
     * CENTRALAUSTRALIA and AUSCENTRAL are separate pairs with different values, 46078/46079 and
     * 46080/46081. Either one can be changed without affecting the other.
     */
    public static final int IDS_TZ_CENTRALAUSTRALIA_RULES                      = 46078;
    public static final int IDS_TZ_CENTRALAUSTRALIA_DESCR                      = 46079;
    public static final int IDS_TZ_AUSCENTRAL_RULES                            = 46080;
    public static final int IDS_TZ_AUSCENTRAL_DESCR                            = 46081;
    /**
     * EASTERNAUSTRALIA and AUSEASTERN are also separate pairs, 46082/46083 and 46084/46085.
     */
    public static final int IDS_TZ_EASTERNAUSTRALIA_RULES                      = 46082;
    public static final int IDS_TZ_EASTERNAUSTRALIA_DESCR                      = 46083;
    public static final int IDS_TZ_AUSEASTERN_RULES                            = 46084;
    public static final int IDS_TZ_AUSEASTERN_DESCR                            = 46085;
    public static final int IDS_TZ_WESTPACIFIC_RULES                           = 46086;
    public static final int IDS_TZ_WESTPACIFIC_DESCR                           = 46087;
    public static final int IDS_TZ_TASMANIA_RULES                              = 46088;
    public static final int IDS_TZ_TASMANIA_DESCR                              = 46089;
    public static final int IDS_TZ_VLADIVOSTOK_RULES                           = 46090;
    public static final int IDS_TZ_VLADIVOSTOK_DESCR                           = 46091;
    public static final int IDS_TZ_CENTRALPACIFIC_RULES                        = 46092;
    public static final int IDS_TZ_CENTRALPACIFIC_DESCR                        = 46093;
    public static final int IDS_TZ_NEWZEALAND_RULES                            = 46094;
    public static final int IDS_TZ_NEWZEALAND_DESCR                            = 46095;
    public static final int IDS_TZ_FIJI_RULES                                  = 46096;
    public static final int IDS_TZ_FIJI_DESCR                                  = 46097;
    public static final int IDS_TZ_TONGA_RULES                                 = 46098;
    public static final int IDS_TZ_TONGA_DESCR                                 = 46099;
    public static final int IDS_TZ_CAPEVERDE_RULES                             = 46100;
    public static final int IDS_TZ_CAPEVERDE_DESCR                             = 46101;
    public static final int IDS_TZ_AZORES_RULES                                = 46102;
    public static final int IDS_TZ_AZORES_DESCR                                = 46103;
    public static final int IDS_TZ_MIDATLANTIC_RULES                           = 46104;
    public static final int IDS_TZ_MIDATLANTIC_DESCR                           = 46105;
    public static final int IDS_TZ_GREENLAND_RULES                             = 46106;
    public static final int IDS_TZ_GREENLAND_DESCR                             = 46107;
    public static final int IDS_TZ_SOUTHAMERICAEASTERN_RULES                   = 46108;
    public static final int IDS_TZ_SOUTHAMERICAEASTERN_DESCR                   = 46109;
    public static final int IDS_TZ_EASTSOUTHAMERICA_RULES                      = 46110;
    public static final int IDS_TZ_EASTSOUTHAMERICA_DESCR                      = 46111;
    public static final int IDS_TZ_NEWFOUNDLAND_RULES                          = 46112;
    public static final int IDS_TZ_NEWFOUNDLAND_DESCR                          = 46113;
    public static final int IDS_TZ_PACIFICSOUTHAMERICA_RULES                   = 46114;
    public static final int IDS_TZ_PACIFICSOUTHAMERICA_DESCR                   = 46115;
    public static final int IDS_TZ_SOUTHAMERICAWESTERN_RULES                   = 46116;
    public static final int IDS_TZ_SOUTHAMERICAWESTERN_DESCR                   = 46117;
    public static final int IDS_TZ_ATLANTIC_RULES                              = 46118;
    public static final int IDS_TZ_ATLANTIC_DESCR                              = 46119;
    /**
     * USEASTERN and EASTERN are two distinct pairs, 46120/46121 and 46122/46123. The same holds
     * for MOUNTAIN and USMOUNTAIN, 46134/46135 and 46136/46137, further down.
     */
    public static final int IDS_TZ_USEASTERN_RULES                             = 46120;
    public static final int IDS_TZ_USEASTERN_DESCR                             = 46121;
    public static final int IDS_TZ_EASTERN_RULES                               = 46122;
    public static final int IDS_TZ_EASTERN_DESCR                               = 46123;
    public static final int IDS_TZ_SOUTHAMERICAPACIFIC_RULES                   = 46124;
    public static final int IDS_TZ_SOUTHAMERICAPACIFIC_DESCR                   = 46125;
    public static final int IDS_TZ_CANADACENTRAL_RULES                         = 46126;
    public static final int IDS_TZ_CANADACENTRAL_DESCR                         = 46127;
    public static final int IDS_TZ_MEXICO_RULES                                = 46128;
    public static final int IDS_TZ_MEXICO_DESCR                                = 46129;
    public static final int IDS_TZ_CENTRAL_RULES                               = 46130;
    public static final int IDS_TZ_CENTRAL_DESCR                               = 46131;
    public static final int IDS_TZ_CENTRALAMERICA_RULES                        = 46132;
    public static final int IDS_TZ_CENTRALAMERICA_DESCR                        = 46133;
    public static final int IDS_TZ_MOUNTAIN_RULES                              = 46134;
    public static final int IDS_TZ_MOUNTAIN_DESCR                              = 46135;
    public static final int IDS_TZ_USMOUNTAIN_RULES                            = 46136;
    public static final int IDS_TZ_USMOUNTAIN_DESCR                            = 46137;
    public static final int IDS_TZ_PACIFIC_RULES                               = 46138;
    public static final int IDS_TZ_PACIFIC_DESCR                               = 46139;
    public static final int IDS_TZ_ALASKA_RULES                                = 46140;
    public static final int IDS_TZ_ALASKA_DESCR                                = 46141;
    public static final int IDS_TZ_HAWAII_RULES                                = 46142;
    public static final int IDS_TZ_HAWAII_DESCR                                = 46143;
    public static final int IDS_TZ_SAMOA_RULES                                 = 46144;
    public static final int IDS_TZ_SAMOA_DESCR                                 = 46145;
    /**
     * This is the last pair. (46147 - 46000 + 1) / 2 = 74 time zone pairs in total. The next free
     * pair would be 46148/46149, and the block must stay below 46180, where the next group starts.
     */
    public static final int IDS_TZ_DATELINE_RULES                              = 46146;
    public static final int IDS_TZ_DATELINE_DESCR                              = 46147;

    /**
     * This group uses 46180, 46181, 46182 and 46185, skipping 46183 and 46184. Its values are
     * independent of the time zone pairs above.
     */
    public static final int IDS_NAME_WAS_XN_REPORTVIEWER                       = 46180;
    public static final int IDS_AUDIT_COMPONENT_LOADED                         = 46181;
    public static final int IDS_AUDIT_COMPONENT_UNLOADED                       = 46182;
    /**
     * The run of tabs before the equals sign is only whitespace. The value is 46185.
     */
    public static final int IDS_WAS_RPTVIEW_EXLATE							   = 46185;
    
    /**
     * The IDS_WSCONN ids run one apart from 46202 to 46207, after a skip from 46185. IDS_LOCALHOST
     * takes the next value, 46208.
     */
    public static final int IDS_WSCONN_ERR_OUTOFMEMORY                         = 46202;
    public static final int IDS_WSCONN_ERR_CORBAINIT                           = 46203;
    public static final int IDS_WSCONN_ERR_NOWAS                               = 46204;
    public static final int IDS_WSCONN_ERR_NOIOR                               = 46205;
    public static final int IDS_WSCONN_ERR_WASERR                              = 46206;
    public static final int IDS_WSCONN_EXCEPTION_UNKNOWN                       = 46207;
    public static final int IDS_LOCALHOST                                      = 46208;

    /**
     * From 46300 to 46323 the ids run one apart with no gaps. This holds even though the prefixes
     * change between IDS_OSCA, IDS_ERR_PARAMETER, IDS_ERR_IA and IDS_SDK. A new entry should take
     * 46324 or later, not a number in between.
     */
    public static final int IDS_OSCA_ERR_NOPORT						           = 46300;   //No port available
    public static final int IDS_OSCA_ERR_COMMERR                               = 46301;
    public static final int IDS_OSCA_EXCEPTION_SOCKET                          = 46302;
    public static final int IDS_OSCA_EXCEPTION_NAMINGSERVICE                   = 46303;
    public static final int IDS_OSCA_EXCEPTION_ALREADYBOUND                    = 46304;
    public static final int IDS_OSCA_EXCEPTION_PARAMETERS                      = 46305;
    public static final int IDS_OSCA_EXCEPTION_UNKNOWN                         = 46306;
    /**
     * These two parameter range ids sit between the IDS_OSCA entries in number order. Their
     * position follows the numbering, not the prefix.
     */
    public static final int IDS_ERR_PARAMETER_RANGE_LOWERUPPER                 = 46307;
    public static final int IDS_ERR_PARAMETER_RANGE_LOWER                      = 46308;
    /**
     * The line is indented one space less than the others. Its value, 46309, still follows
     * directly after 46308.
     */
    public static final int IDS_OSCA_EXCEPTION_NAMESERVERDOWN                 = 46309;
    public static final int IDS_OSCA_FACTORY_BOUND    	     		   		   = 46310;
	public static final int IDS_ERR_IA_CANNOTDELETEGROUP                       = 46311;
	public static final int IDS_ERR_PARAMETER_DIR_NOTEXIST                     = 46312;
	public static final int IDS_ERR_IA_READONLYNAME_SPECIALGROUP               = 46313;
        /**
         * The deeper indentation here and on the next two lines does not change anything. The
         * values continue at 46314, 46315 and 46316.
         */
        public static final int IDS_UPDATINGSECURITY_OBJECTS 	     		   = 46314;
        public static final int IDS_SDK_RECONNECT                              = 46315;
        public static final int IDS_SDK_RECONNECTUNK                           = 46316;
	//Security key errors
	public static final int IDS_ERR_IA_INVALID_KEY                             = 46317;
	/**
	 * The security key ids run from 46317 to 46322, one apart. IDS_ERR_IA_UNKNOWN_KEYERROR at
	 * 46322 closes the group.
	 */
	public static final int IDS_ERR_IA_DUPLICATE_KEY                           = 46318;
	public static final int IDS_ERR_IA_EXPIRED_KEY                             = 46319;
	public static final int IDS_ERR_IA_MIXED_KEYS                              = 46320;
	public static final int IDS_ERR_IA_READONLY_KEYS                           = 46321;
	public static final int IDS_ERR_IA_UNKNOWN_KEYERROR                        = 46322;

        /**
         * This is the highest id in the file. The long run of tabs before the equals sign is only
         * whitespace, and the value continues the sequence at 46323.
         */
        public static final int IDS_ERR_INVALIDDIR							                 					= 46323;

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

    // Plug-in message IDs
    static final int IDS_PLUGIN_INUSE                            = 0x0000BBE7;
    /**
     * Fields of an interface are implicitly public, static and final, and these are compile-time
     * constants. The compiler therefore copies each value into every class that uses it, so
     * changing a number here has no effect on callers that are already compiled until they are
     * rebuilt.
     */
    static final int IDS_ERR_NO_APS_PORTNUMBER                   = 0x0000BBE8;
    /**
     * Every value in this interface is distinct. Two names sharing one number could not be told
     * apart by comparison, and they could not both appear as case labels in one switch.
     */
    static final int IDS_ERR_CLUSTER_CONFIG                      = 0x0000BBE9;
    static final int IDS_PLUGIN_NOTCOM                           = 0x0000BBEA;
    static final int IDS_PLUGIN_ERR_CREATEINTERFACE              = 0x0000BBEB;

    // plugin does not exist
    static final int IDS_PLUGIN_NOT_EXIST                        = 0x0000BBEC;

    // plugin error to show to client when a
    // plugin has not been installed yet
    static final int IDS_PLUGIN_NOT_INSTALLED                    = 0x0000BBED;

    /**
     * The ids under the plug-in heading run without a gap from 0xBBE7 to these two at 0xBBEE and
     * 0xBBEF, and the naming service client ids start at 0xBBF0.
     */
    static final int IDS_ERR_INVALIDLOGON_IN_STDMODE             = 0x0000BBEE;
    static final int IDS_ERR_RIGHTDENIED_IN_STDMODE              = 0x0000BBEF;

    // Naming service client errors
    static final int IDS_ERR_NSCLIENT_INIT                       = 0x0000BBF0;
    /**
     * The NSCLIENT ids run from 0xBBF0 to 0xBBFA with no gap, and numbering carries straight on
     * into the user and group messages at 0xBBFB.
     */
    static final int IDS_ERR_NSCLIENT_TERM                       = 0x0000BBF1;
    static final int IDS_ERR_NSCLIENT_RECONNECT                  = 0x0000BBF2;
    static final int IDS_ERR_NSCLIENT_VERIFY                     = 0x0000BBF3;
    static final int IDS_ERR_NSCLIENT_REGISTER                   = 0x0000BBF4;
    static final int IDS_ERR_NSCLIENT_REREGISTER                 = 0x0000BBF5;
    static final int IDS_ERR_NSCLIENT_UNREGISTER                 = 0x0000BBF6;
    static final int IDS_ERR_NSCLIENT_SEARCH                     = 0x0000BBF7;
    static final int IDS_ERR_NSCLIENT_RENAME                     = 0x0000BBF8;
    static final int IDS_ERR_NSCLIENT_REREGISTERALL              = 0x0000BBF9;
    static final int IDS_ERR_NSCLIENT_UNREGISTERALL              = 0x0000BBFA;

    // message when a user already exists
    // when we add a new user
    static final int IDS_ERR_USER_ALREADY_EXIST                  = 0x0000BBFB;

    // message on a user name collision
    static final int IDS_ERR_IA_USER_REPEATED                    = 0x0000BBFC;

    // Group specific error messages
    // message when a group already exists
    // when we add a new group
    static final int IDS_ERR_GROUP_ALREADY_EXIST                 = 0x0000BBFD;

    // message on a name collision
    // in creating a group
    static final int IDS_ERR_IA_GROUP_REPEATED                   = 0x0000BBFE;

    // Error message when no details are available
    static final int IDS_ERR_NO_DETAILS                          = 0x0000BBFF;

    // description for creating shortcuts
    static final int IDS_CREATESHORTCUT_DESCRIPTION              = 0x0000BC00;

//////////////////////////////////////////////////////////////////////////////////
// begin naming service wrapper
//////////////////////////////////////////////////////////////////////////////////
    // invalid commit id on the file repository server
    static final int IDS_ERR_FRS_INVALID_COMMITID = 0x0000BC01;

    // Error message when caller
    // supplies us with an invalid object
    static final int IDS_ERR_URI_INVALID_OBJECT                  = 0x0000BC02;

    // Error message when caller
    // supplies us with an invalid SI_URIPROT property value
    static final int IDS_ERR_URI_INVALID_URIPROT                 = 0x0000BC03;

    // invalid URI parameters
    static final int IDS_ERR_URI_PARAMETERS                      = 0x0000BC04;

    // generic client exception message
    static final int IDS_GEN_CLTEXCEPTION_MSG                    = 0x0000BC05;

    // failure to commit an object to the file repository server (FRS)
    static final int IDS_ERR_COMMITOBJ_TOFRS                     = 0x0000BC06;

    // used to indicate failure to sync up a cluster member
    static final int IDS_ERR_SYNC_CLUSTER_MEMBER                 = 0x0000BC07;

    // warning message on an update to the cluster
    static final int IDS_WARN_CLUSTER_UPDATE                     = 0x0000BC08;

    // problems on NS replication
    static final int IDS_ERR_NS_REPLICATE                        = 0x0000BC09;

    // invalid corba object
    static final int IDS_ERR_NS_CORBAOBJ_INVALID                 = 0x0000BC0A;

    // cannot proceed with request
    static final int IDS_ERR_NS_CANNOT_PROCEED                   = 0x0000BC0B;

    // communication failure when accessing
    // naming service
    static final int IDS_ERR_NS_COMM_FAILURE                     = 0x0000BC0C;

    // naming service system error
    static final int IDS_ERR_NS_SYSTEM                           = 0x0000BC0D;

    // name is invalid
    static final int IDS_ERR_NS_INVALID_NAME                     = 0x0000BC0E;

    // binding already exists
    static final int IDS_ERR_NS_ALREADY_BOUND                    = 0x0000BC0F;

    // naming context not found
    static final int IDS_ERR_NS_NOT_FOUND                        = 0x0000BC10;

    // naming context not empty
    static final int IDS_ERR_NS_NOT_EMPTY                        = 0x0000BC11;

    // other naming service error
    static final int IDS_ERR_NS_USER                             = 0x0000BC12;

    // unknown naming service error
    static final int IDS_ERR_NS_UNKNOWN                          = 0x0000BC13;

//////////////////////////////////////////////////////////////////////////////////
// end naming service wrapper
//////////////////////////////////////////////////////////////////////////////////
    static final int IDS_SYSINFO_UNKNOWN                         = 0x0000BC14;

    /**
     * Numbering from 0xBBE7 is contiguous up to IDS_SYSINFO_CRSERVER at 0xBC16. The values 0xBC17
     * through 0xBC1F are not assigned in this interface, and the information store ids start at
     * 0xBC20.
     */
    static final int IDS_ERR_SERVERGROUP_NO_CHANGE_IN_STANDARD   = 0x0000BC15;

    // the server name to show
    static final int IDS_SYSINFO_CRSERVER                        = 0x0000BC16;

    // undefined error while operating on IS
    static final int IDS_ERR_I_UNDEFINED                         = 0x0000BC20;

    // security violation while operating on IS
    static final int IDS_ERR_I_SECURITYVIOLATION                 = 0x0000BC21;

    // error when commit fails
    static final int IDS_ERR_I_COMMIT                            = 0x0000BC22;

    // error when a query is bad
    static final int IDS_ERR_I_BAD_QUERYSTRING                   = 0x0000BC23;

    // error when a memory allocation failed
    static final int IDS_ERR_I_MEM_ALLOCATION                    = 0x0000BC24;

    // error when an object does not exist
    static final int IDS_ERR_I_OBJECT_NONEXIST                   = 0x0000BC25;

    // error when object name is not valid
    static final int IDS_ERR_I_OBJECT_NAME                       = 0x0000BC26;

    // error when duplicate object name is not allowed
    static final int IDS_ERR_I_OBJECT_DUP_NAME                   = 0x0000BC27;

    // error when failed to create an object
    static final int IDS_ERR_I_OBJECT_CREATE                     = 0x0000BC28;

    // error when failed to delete an object
    static final int IDS_ERR_I_OBJECT_DELETE                     = 0x0000BC29;

    // error when failed to update an object
    static final int IDS_ERR_I_OBJECT_UPDATE                     = 0x0000BC2A;

    // error when failed to move an object
    static final int IDS_ERR_I_OBJECT_MOVE                       = 0x0000BC2B;

    // error when some error occurred while operating on an object
    static final int IDS_ERR_I_OBJECT_SYSTEM                     = 0x0000BC2C;

    // error when failed to read an object
    static final int IDS_ERR_I_OBJECT_RETRIEVE                   = 0x0000BC2D;

    // error when parent folder is wrong
    static final int IDS_ERR_I_OBJECT_PARENT                     = 0x0000BC2E;

    // error when failed to update instance
    static final int IDS_ERR_I_INSTANCE_UPDATE                   = 0x0000BC2F;

    // error when failed to get instance
    static final int IDS_ERR_I_INSTANCE_NONEXIST                 = 0x0000BC30;

    // error when failed to schedule
    static final int IDS_ERR_I_INSTANCE_SCHEDULE                 = 0x0000BC31;

    // no right to create
    static final int IDS_ERR_I_RIGHT_CREATE                      = 0x0000BC32;

    // no right to delete
    static final int IDS_ERR_I_RIGHT_DELETE                      = 0x0000BC33;

    // no right to move
    static final int IDS_ERR_I_RIGHT_MOVE                        = 0x0000BC34;

    // no right for the instance operation
    static final int IDS_ERR_I_RIGHT_INSTANCEOP                  = 0x0000BC35;

    // no right to update object
    static final int IDS_ERR_I_RIGHT_UPDATEOBJECT                = 0x0000BC36;

    // no right to update instance
    static final int IDS_ERR_I_RIGHT_UPDATEINSTANCE              = 0x0000BC37;

    // no right to schedule
    static final int IDS_ERR_I_RIGHT_SCHEDULE                    = 0x0000BC38;

    // error while failed to update a group
    static final int IDS_ERR_I_GROUP_UPDATE                      = 0x0000BC39;

    // error while failed to remove favorites
    static final int IDS_ERR_I_FAVORITE_DELETE                   = 0x0000BC3A;

    // error while failed to create favorites
    static final int IDS_ERR_I_FAVORITE_CREATE                   = 0x0000BC3B;

    // error while failed to move favorites
    static final int IDS_ERR_I_FAVORITE_MOVE                     = 0x0000BC3C;

    // error while failed to execute a plugin
    static final int IDS_ERR_I_INSTANCE_PLUGIN                   = 0x0000BC3D;

    // error while specified principal does not exist
    static final int IDS_ERR_I_PRINCIPAL_NONEXIST                = 0x0000BC3E;

    // error while object already created with same name
    static final int IDS_ERR_I_OBJECT_DUP_NAME_EX                = 0x0000BC3F;

    // Procedure program specific error messages
    // Plugin failed to get install path of plugin
    static final int IDS_ERR_PROCPROGRAM_INSTALL_PATH            = 0x0000BC49;

    // Plugin failed to retrieve parameters
    static final int IDS_ERR_PROCPROGRAM_BADPARAMETER            = 0x0000BC4B;

    // Plugin failed to retrieve files
    static final int IDS_ERR_PROCPROGRAM_GETFILES                = 0x0000BC4C;

    // Plugin failed to retrieve a given file
    static final int IDS_ERR_PROCPROGRAM_GET_A_FILE              = 0x0000BC4D;

    // Plugin failed to set execute permissions on files
    static final int IDS_ERR_PROCPROGRAM_SETEXECPERMS            = 0x0000BC4E;

    // Plugin failed to commit output to the file repository server
    static final int IDS_ERR_PROCPROGRAM_OUTPUTTOFRS             = 0x0000BC50;

    // Plugin failed to copy output to destination
    static final int IDS_ERR_PROCPROGRAM_OUTPUTTODEST            = 0x0000BC51;

    // Plugin failed to configure environment
    static final int IDS_ERR_PROCPROGRAM_SETENVVAR               = 0x0000BC52;

    // Error when manipulating dependencies
    static final int IDS_ERR_PROCPROGRAM_DEPENDENCIES_ERROR      = 0x0000BC53;

    // Failed to find a dependency file
    static final int IDS_ERR_PROCPROGRAM_DEPENDENCY_NOTFOUND     = 0x0000BC54;

    // Unknown procedure program type
    static final int IDS_ERR_PROCPROGRAM_UNKNOWN_PROG_TYPE       = 0x0000BC55;

    // Unable to set working directory
    static final int IDS_ERR_PROCPROGRAM_COULD_NOT_CD            = 0x0000BC56;

    // Program failed with an error code
    static final int IDS_ERR_PROCPROGRAM_FAILED_WITH_ERRCODE     = 0x0000BC57;

    // Script not currently supported
    static final int IDS_ERR_PROCPROGRAM_SCRIPT_UNSUPPORTED      = 0x0000BC58;

    // Error calling COM script
    static final int IDS_ERR_PROCPROGRAM_SCRIPT_COM_ERR          = 0x0000BC59;

    // Could not determine the entry point for a java class
    static final int IDS_ERR_PROCPROGRAM_NO_MAIN_JAVA_CLASS      = 0x0000BC5A;

    // Could not determine the location of the java sdk
    static final int IDS_ERR_PROCPROGRAM_NO_JAVA_SDK             = 0x0000BC5B;

    // Could not get the users logon token
    static final int IDS_ERR_PROCPROGRAM_LOGON_TOKEN_ERR         = 0x0000BC5C;

    // No credentials supplied
    static final int IDS_ERR_PROCPROGRAM_NO_CREDENTIALS          = 0x0000BC5D;

    // Could not determine format of supplied credential data
    static final int IDS_ERR_PROCPROGRAM_CREDENTIAL_FORMAT       = 0x0000BC5F;

    // Could not create a temporary directory
    static final int IDS_ERR_PROCPROGRAM_CREATE_TEMP_DIR         = 0x0000BC60;

    // No valid script interpreter found
    static final int IDS_ERR_PROCPROGRAM_BAD_SCRIPT_TYPE         = 0x0000BC61;

    // Invalid working directory
    static final int IDS_ERR_PROCPROGRAM_BAD_WORKINGDIR          = 0x0000BC62;

    // Invalid JVM
    static final int IDS_ERR_PROCPROGRAM_BAD_JVM                 = 0x0000BC63;

    // No java policy found
    static final int IDS_ERR_PROCPROGRAM_NO_JAVAPOLICY           = 0x0000BC64;

    /**
     * This is the last procedure program id. The block from 0xBC49 to 0xBC65 skips 0xBC4A, 0xBC4F
     * and 0xBC5E, and 0xBC40 to 0xBC48 are not assigned before it. A new id placed in one of those
     * holes must not reuse a value assigned elsewhere in the interface.
     */
    static final int IDS_ERR_PROCPROGRAM_DISABLED                = 0x0000BC65;

    // end procedure program messages

    static final int IDS_FAILED_TO_ADD_ACTION_TO_ACTIONS         = 0x0000BFCC;
    /**
     * From 0xBFCC this run is contiguous through IDS_MUTUALLY_EXCLUSIVE_PROPERTIES at 0xC018,
     * across the action, cookie parsing, licensing and button headings. Inserting an id in the
     * middle means renumbering everything after it.
     */
    static final int IDS_FAILED_TO_GET_COLLECTION                = 0x0000BFCD;
    static final int IDS_FAILED_TO_DELETE_OBJECT_FROM_COLLECTION = 0x0000BFCE;
    static final int IDS_FAILED_TO_PUT_PROPERTY                  = 0x0000BFCF;
    static final int IDS_NULL_INFOOBJECT                         = 0x0000BFD0;
    static final int IDS_CANNOT_DETERMINE_FORMAT                 = 0x0000BFD1;
    static final int IDS_CANNOT_GET_FILE_NAME                    = 0x0000BFD2;
    static final int IDS_CANNOT_GET_OBJECT_ID                    = 0x0000BFD3;
    static final int IDS_CANNOT_GET_INFOOBJECT_INTERFACE         = 0x0000BFD4;
    static final int IDS_CANNOT_GET_PROCESSINGINFO_INTERFACE     = 0x0000BFD5;
    static final int IDS_PRINT_ERROR                             = 0x0000BFD6;
    static final int IDS_FAILED_TO_GET_PROPBAGHELPER             = 0x0000BFD7;
    static final int IDS_FAILED_TO_GET_PROPBAG                   = 0x0000BFD8;
    static final int IDS_FAILED_TO_GET_PROPERTY                  = 0x0000BFD9;
    static final int IDS_FAILED_TO_GET_PROPBAG_FROM_PARAMETER    = 0x0000BFDA;
    static final int IDS_OBJECT_NOT_INITIALIZED                  = 0x0000BFDB;
    static final int IDS_FAILED_TO_INIT_VALUE_LIST_FROM_PROPBAG  = 0x0000BFDC;
    static final int IDS_CANNOT_CREATE_PROPBAG                   = 0x0000BFDD;
    static final int IDS_CANNOT_GET_IWASURLDATA_INTERFACE        = 0x0000BFDE;
    static final int IDS_CANNOT_GET_IWASCLIENTDATA_INTERFACE     = 0x0000BFDF;
    static final int IDS_CANNOT_RETRIEVE_DATA_FROM_REPORT        = 0x0000BFE0;
    static final int IDS_CANNOT_GET_IWASERRORLOG_INTERFACE       = 0x0000BFE1;
    static final int IDS_CANNOT_GET_IWASWRITEDATA_INTERFACE      = 0x0000BFE2;
    static final int IDS_UNKNOWN_ACTION                          = 0x0000BFE3;
    static final int IDS_FAILED_TO_GET_STORE                     = 0x0000BFE4;
    static final int IDS_FAILED_TO_PUT_SCHEDULING_FLAGS          = 0x0000BFE5;
    static final int IDS_COMMIT_FAILED                           = 0x0000BFE6;
    static final int IDS_CANNOT_GET_IWASREDIRECT_INTERFACE       = 0x0000BFE7;
    static final int IDS_ACTION_NOT_HANDLED_BY_REPORT_PLUGIN     = 0x0000BFE8;
    static final int IDS_FAILED_TO_CREATE_DEST_OPTIONS           = 0x0000BFE9;
    static final int IDS_CANNOT_GET_OBJECT_PROPBAG               = 0x0000BFEA;
    static final int IDS_ERROR_LOADING_PICKLIST                  = 0x0000BFEB;
    static final int IDS_ERROR_LOADING_PROMPT_EDIT_DLG           = 0x0000BFEC;
    /**
     * The value for this long name sits on the next line. It continues the run at 0xBFED, and the
     * following name takes 0xBFEE.
     */
    static final int IDS_ERROR_QUERYING_FOR_SINGLE_VALUE_INTERFACE_FROM_ARG =
                                                                     0x0000BFED;
    static final int IDS_ERROR_QUERYING_FOR_RANGE_VALUE_INTERFACE_FROM_ARG =
                                                                     0x0000BFEE;
    static final int IDS_ERR_NORPTFILE                           = 0x0000BFEF;

    static final int IDS_PEOPENPRINTJOB_FAILED                   = 0x0000BFF0;

    static final int IDS_ERR_FILENOTSPECIFIED                    = 0x0000BFF1;
    static final int IDS_ERR_UNSECURERPT                         = 0x0000BFF2;
    static final int IDS_ERR_CREATETMPFILE                       = 0x0000BFF3;
    static final int IDS_ERR_BADFILEINDEX                        = 0x0000BFF4;
    static final int IDS_ERR_CRPE_SAVEJOB                        = 0x0000BFF5;

    //  values used for action descriptions
    static final int IDS_ACTION_DESIGN                           = 0x0000BFF6;
    static final int IDS_ACTION_SCHEDULE                         = 0x0000BFF7;
    static final int IDS_ACTION_VIEW                             = 0x0000BFF8;
    static final int IDS_ACTION_VIEW_WITH_CVW                    = 0x0000BFF9;
    static final int IDS_ACTION_DELETE                           = 0x0000BFFA;
    static final int IDS_ACTION_NEW                              = 0x0000BFFB;
    static final int IDS_ACTION_MOVE                             = 0x0000BFFC;
    static final int IDS_ACTION_COPY                             = 0x0000BFFD;
    static final int IDS_ACTION_RENAME                           = 0x0000BFFE;
    static final int IDS_ACTION_ALIAS                            = 0x0000BFFF;
    /**
     * 0xBFFF plus one is 0xC000 (49152), so the action ids stay consecutive across this boundary.
     */
    static final int IDS_ACTION_HOLD                             = 0x0000C000;
    static final int IDS_ACTION_RELEASE                          = 0x0000C001;
    static final int IDS_ACTION_STOP                             = 0x0000C002;
    static final int IDS_ACTION_REFRESH                          = 0x0000C003;
    static final int IDS_ACTION_PROPERTIES                       = 0x0000C004;
    static final int IDS_ACTION_HISTORY                          = 0x0000C005;
    static final int IDS_ACTION_VIEW_LATEST                      = 0x0000C006;

    /**
     * This id sits inside the action run: it is 0xC007, between IDS_ACTION_VIEW_LATEST at 0xC006
     * and IDS_ACTION_ADDCHILD at 0xC008, so the action ids are not one unbroken block.
     */
    static final int IDS_FAILED_TO_CREATE_ACTIONS_OBJECT         = 0x0000C007;

    static final int IDS_ACTION_ADDCHILD                         = 0x0000C008;
    static final int IDS_SHORTCUT_TO_X                           = 0x0000C009;

    static final int IDS_CHANGETIMEZONETITLE                     = 0x0000C00A;
    static final int IDS_CASERVER                                = 0x0000C00B;

    // Cookie standard parsing strings
    static final int IDS_CSP_INVALIDINDEX                        = 0x0000C00C;
    static final int IDS_CSP_EXPECTNUM                           = 0x0000C00D;
    static final int IDS_CSP_WRONGFORMAT                         = 0x0000C00E;
    static final int IDS_CSP_EMPTYCOOKIENAME                     = 0x0000C00F;
    static final int IDS_CSP_EMPTYCOOKIEKEY                      = 0x0000C010;

    //  values used for licensing description
    static final int LIC_DESC_PRODUCT_CODE                       = 0x0000C011;
    static final int LIC_DESC_MAINT_CODE                         = 0x0000C012;
    static final int LIC_DESC_PROD_MAINT_CODE                    = 0x0000C013;
    static final int LIC_DESC_EVAL_CODE                          = 0x0000C014;

    // Button values
    static final int IDS_OK                                      = 0x0000C015;
    static final int IDS_CANCEL                                  = 0x0000C016;

    static final int IDS_CYPRESSSHIPPED                          = 0x0000C017;

    // Used when an object is initialized with mutually exclusive properties.
    static final int IDS_MUTUALLY_EXCLUSIVE_PROPERTIES           = 0x0000C018;

    // id of messages indicating we are not able to lock/unlock in registry
    static final int IDS_REGISTRY_LOCKTIMEOUT                    = 0x0000C030;
    /**
     * The registry pair jumps to 0xC030 and 0xC031, so 0xC019 through 0xC02F are not assigned
     * after IDS_MUTUALLY_EXCLUSIVE_PROPERTIES.
     */
    static final int IDS_REGISTRY_FAILUNLOCK                     = 0x0000C031;

    // LDAP errors
    static final int IDS_ERR_LDAP_FAILED_FIND_USER               = 0x0000C0F4;

    /**
     * From 0xC0F4, the LDAP, destination plugin and property bag ids form one unbroken run up to
     * 0xC13E, and the decimal Destination Sdk values extend that run to 0xC144.
     */
    static final int IDS_ERR_LDAP_UNWILLING_TO_PERFORM           = 0x0000C0F5;
    static final int IDS_ERR_LDAP_USERNAME_PASSWORD              = 0x0000C0F6;

    static final int IDS_ERR_LDAP_FAILED_GET_ATTRIBUTE           = 0x0000C0F7;

    static final int IDS_ERR_LDAP_INTERNAL_ERROR                 = 0x0000C0F8;
    static final int IDS_ERR_LDAP_FAILED_GET_USERID              = 0x0000C0F9;
    static final int IDS_ERR_LDAP_FAILED_GET_GROUPID             = 0x0000C0FA;
    static final int IDS_ERR_LDAP_FAILED_GET_NAME                = 0x0000C0FB;
    static final int IDS_ERR_LDAP_FAILED_GET_DESC                = 0x0000C0FC;

    static final int IDS_ERR_LDAP_AUTHORIZATION_FAILURE          = 0x0000C0FD;
    static final int IDS_ERR_LDAP_AUTHENTICATION_FAILURE         = 0x0000C0FE;

    static final int IDS_ERR_LDAP_SSO_NOT_SUPPORTED              = 0x0000C0FF;
    static final int IDS_ERR_LDAP_CLIENT_ERR_MSG                 = 0x0000C100;
    static final int IDS_ERR_LDAP_SERVER_MATCHED_RDN             = 0x0000C101;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_BASE             = 0x0000C102;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_REF_CREDS        = 0x0000C103;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_SYS_CREDS        = 0x0000C104;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_HOSTS            = 0x0000C105;
    static final int IDS_ERR_LDAP_NO_PASSWORD                    = 0x0000C106;
    static final int IDS_ERR_LDAP_INVALID_HOPS                   = 0x0000C107;
    static final int IDS_ERR_LDAP_PARTIAL_RESULTS                = 0x0000C108;
    static final int IDS_ERR_LDAP_LOOK_THROUGH_LIMIT_EXCEEDED    = 0x0000C109;
    static final int IDS_ERR_LDAP_SIZE_LIMIT_EXCEEDED            = 0x0000C10A;
    static final int IDS_ERR_LDAP_GROUP_SCHEMA                   = 0x0000C10B;
    static final int IDS_ERR_LDAP_USER_SCHEMA                    = 0x0000C10C;
    static final int IDS_ERR_LDAP_MULTIPLE_USERS                 = 0x0000C10D;
    static final int IDS_ERR_LDAP_CERT_OR_KEY_FILE_MISSING       = 0x0000C10E;
    static final int IDS_ERR_LDAP_MULT_HOSTS_WITH_CNCHECK        = 0x0000C10F;
    static final int IDS_ERR_LDAP_NO_CLIENT_CERT                 = 0x0000C110;
    static final int IDS_ERR_LDAP_FAILED_CLIENT_CERT_RETRIEVAL   = 0x0000C111;
    static final int IDS_ERR_LDAP_SSL_TYPE_OR_STRENGTH_CHANGE    = 0x0000C112;
    static final int IDS_ERR_LDAP_SSL_KEYPWD_OR_CERT_CHANGE      = 0x0000C113;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_SPECIFIC_GROUPS  = 0x0000C114;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_GROUPS           = 0x0000C115;
    static final int IDS_ERR_LDAP_FAILED_GET_CHILDREN            = 0x0000C116;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_HOSTS_SSL        = 0x0000C117;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_HOSTS_CCASSL     = 0x0000C118;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_CERT_DB_PATH     = 0x0000C119;
    static final int IDS_ERR_LDAP_FAILED_VERIFY_KEY_DB_PATH      = 0x0000C11A;
    static final int IDS_ERR_LDAP_MULTIPLE_CERT_DB_PATHS         = 0x0000C11B;
    static final int IDS_ERR_LDAP_MULTIPLE_KEY_DB_PATHS          = 0x0000C11C;
    static final int IDS_ERR_LDAP_MULTIPLE_CLIENT_CERTS          = 0x0000C11D;
    static final int IDS_ERR_LDAP_MULTIPLE_KEY_DB_PWDS           = 0x0000C11E;
    static final int IDS_ERR_LDAP_CLIENT_CONNECT                 = 0x0000C11F;
    static final int IDS_ERR_LDAP_FAILED_GEN_SECURITY_CONTEXT    = 0x0000C120;
    static final int IDS_ERR_LDAP_FAILED_SSL_DB_INIT             = 0x0000C121;
    static final int IDS_ERR_LDAP_SSO_MISSING_PARAMS             = 0x0000C122;
    static final int IDS_ERR_LDAP_SSO_BAD_HOST_INFO              = 0x0000C123;
    static final int IDS_ERR_LDAP_SSO_BAD_AGENT                  = 0x0000C124;
    static final int IDS_ERR_LDAP_SSO_FAILED_VERIFY_USER         = 0x0000C125;
    static final int IDS_ERR_LDAP_SSO_VENDOR_NOT_SUPPORTED       = 0x0000C126;
    static final int IDS_ERR_LDAP_SSO_HOST_NAME_TOO_LONG         = 0x0000C127;
    static final int IDS_ERR_LDAP_SSO_AGENT_NAME_TOO_LONG        = 0x0000C128;
    /**
     * This is the last LDAP id. The destination plugin section starts at the next value, 0xC12A,
     * so no LDAP id can be appended here without renumbering that section.
     */
    static final int IDS_ERR_LDAP_SSO_SHARED_SECRET_TOO_LONG     = 0x0000C129;

    //////////////////////////////////////////////////////////////////////////////////
    // begin Destination Plugin error section
    //////////////////////////////////////////////////////////////////////////////////

    // general destination plugin error
    static final int IDS_DESTDLL_ERR_DLL                         = 0x0000C12A;

    // failed connection attempt
    static final int IDS_DESTDLL_ERR_CONNECT                     = 0x0000C12B;

    // error while disconnecting
    static final int IDS_DESTDLL_ERR_DISCONNECT                  = 0x0000C12C;

    // server error
    static final int IDS_DESTDLL_ERR_SERVER                      = 0x0000C12D;

    // login failed
    static final int IDS_DESTDLL_ERR_LOGIN                       = 0x0000C12E;

    // password error
    static final int IDS_DESTDLL_ERR_PASSWORD                    = 0x0000C12F;

    // read error
    static final int IDS_DESTDLL_ERR_READ                        = 0x0000C130;

    // write error
    static final int IDS_DESTDLL_ERR_WRITE                       = 0x0000C131;

    // The source directory is invalid
    static final int IDS_DESTDLL_ERR_SRCDIR                      = 0x0000C132;

    // The destination directory is invalid
    static final int IDS_DESTDLL_ERR_DSTDIR                      = 0x0000C133;

    // The source file is invalid
    static final int IDS_DESTDLL_ERR_SRCFILE                     = 0x0000C134;

    // The destination file is invalid
    static final int IDS_DESTDLL_ERR_DSTFILE                     = 0x0000C135;

    // The attachment could not be processed
    static final int IDS_DESTDLL_ERR_ATTACHMENT                  = 0x0000C136;

    // The recipient could not be found.
    static final int IDS_DESTDLL_ERR_RECIPIENT                   = 0x0000C137;

    // The recipient's address is invalid
    static final int IDS_DESTDLL_ERR_ADDRESS                     = 0x0000C138;

    // Destination is disabled
    static final int IDS_DESTDLL_ERR_DISABLED                    = 0x0000C139;

    //////////////////////////////////////////////////////////////////////////////////
    // begin CDSDK error section of destination plugins
    //////////////////////////////////////////////////////////////////////////////////

    // IPropertyBag
    // id of message telling caller that parameters specified
    // by name was not found in the property bag
    static final int IDS_IPARAM_NOTFOUND                         = 0x0000C13A;

    // failed to add a parameter
    static final int IDS_IPARAM_ADDFAILED                        = 0x0000C13B;

    // failed to create a property bag
    static final int IDS_IPARAM_CREATEBAGFAILED                  = 0x0000C13C;

    // variant is a property bag
    static final int IDS_IPARAM_ISBAG                            = 0x0000C13D;

    // index is out of range
    static final int IDS_IPARAM_INDEXOUTOFRANGE                  = 0x0000C13E;

    //   Destination Sdk
    static final int IDS_DESTDLL_MANAGED_ERR_NO_SOURCE_OBJECTS_SPECIFIED =
                                                                         49471;
    /**
     * This run is written in decimal but continues the hex numbering. 49471 is 0xC13F, right after
     * IDS_IPARAM_INDEXOUTOFRANGE at 0xC13E, and 49472 here is 0xC140. Check any new hex id against
     * these decimal values, because a clash anywhere from 0xC13F to 0xC144 would not stand out
     * when reading.
     */
    static final int IDS_DESTDLL_MANAGED_ERR_NO_DEST_OBJECTS_FOUND= 49472;
    static final int IDS_DESTDLL_ERR_BOEUSER_EMAIL = 49473;
    static final int IDS_DESTDLL_ERR_ACTIVITY = 49474;
    static final int IDS_DESTDLL_ERR_RECIPIENT_NOACCESS = 49475;
    /**
     * 49476 is 0xC144. It is the last id of the unbroken run that starts at 0xC0F4 with the LDAP
     * errors, and the next id in this interface is 0xC174.
     */
    static final int IDS_DESTDLL_OBJECT_SOURCE_TAG = 49476;
    //////////////////////////////////////////////////////////////////////////////////
    // end CDSDK error section, end Destination Plugin error section
    //////////////////////////////////////////////////////////////////////////////////
    // error message for wa plug-in
    static final int IDS_ERR_WASPLUGIN_NOIMAGEPATH               = 0x0000C174;

    // the port is already in use
    static final int IDS_ERR_SERVER_PORTINUSE                    = 0x0000C1C0;

    // message displayed if servers fail to parse their ports
    static final int IDS_ERR_SERVER_INVALIDBOAPORT               = 0x0000C1C1;

    // failed to register the server name
    static final int IDS_ERR_SERVER_FAILREGISTERNAME             = 0x0000C1C2;

    //////////////////////////////////////////////////////////////////////////////////////
    //  Eventing Service
    //////////////////////////////////////////////////////////////////////////////////////

    static final int IDS_ES_ERR_OUTOFMEMORY                      = 0x0000C224;

    /**
     * The eventing service ids run without a gap from 0xC224 to 0xC230, after a jump from
     * IDS_ERR_SERVER_FAILREGISTERNAME at 0xC1C2.
     */
    static final int IDS_ES_ERR_FAILINIT                         = 0x0000C225;

    static final int IDS_ES_ERR_NONAMESERVERGIVEN                = 0x0000C226;

    static final int IDS_ES_ERR_FAILCORBAINIT                    = 0x0000C227;

    static final int IDS_ES_ERR_SERVERDISABLED                   = 0x0000C228;

    static final int IDS_ES_ERR_INTERNALERR                      = 0x0000C229;

    static final int IDS_ES_ERR_NONUNIQUEEVENTNAME               = 0x0000C22A;

    static final int IDS_ES_ERR_UNKNOWNEVENTCATEGORY             = 0x0000C22B;

    static final int IDS_ES_ERR_DUPLICATELISTENING               = 0x0000C22C;

    static final int IDS_ES_ERR_UNKNOWNEXCEPTION                 = 0x0000C22D;

    static final int IDS_ES_ERR_FAILDETERMINEFILEEDGENOTIFIED    = 0x0000C22E;

    static final int IDS_ES_ERR_FAILPUSH                         = 0x0000C22F;

    /**
     * This is the highest value in this interface. Every id here lies between 0xBBE7 and 0xC230,
     * so all of them are positive ints.
     */
    static final int IDS_ES_ERR_NOSUCHEVENT                      = 0x0000C230;

   /**
    * Fields of an interface are implicitly public, static and final, so every ID here is a
    * compile-time constant. Java copies the number into each class that uses the name, so a
    * renumbered ID reaches only the classes that are recompiled against the new value.
    */
   public static final int IDS_ES_ERR_BADFILENAME                               = 49713 ;
   /**
    * The compiler does not check that values are unique. Before adding or changing an ID, search
    * this list for the number itself, not just for the name.
    */
   public static final int IDS_ES_ERR_INVALIDPOLLTIME                           = 49714 ;

   /** Audit Messages **/
   public static final int IDS_ES_AUDIT_EVENTREGISTERED                         = 49715 ;
   public static final int IDS_ES_AUDIT_EVENTUNREGISTERED                       = 49716 ;
   public static final int IDS_ES_AUDIT_EVENTUPDATED                            = 49717 ;
   public static final int IDS_ES_AUDIT_EVENTTRIGGERED                          = 49718 ;
   public static final int IDS_ES_METRICS_NUMEVENTS                             = 49719 ;

   /** SDK Message ***/

   public static final int IDS_ES_CLT_ERR_FAILCONNECT                          = 49750 ;
   public static final int IDS_ES_CLT_EX_OUTOFMEMORY                            = 49751 ;
   public static final int IDS_ES_CLT_EX_UNKNOWN                                = 49752 ;
   public static final int IDS_ES_CLT_ERR_SVRCOMM                               = 49753 ;
   public static final int IDS_ES_CLT_ERR_FAILNEWSERVICE                        = 49754 ;
   public static final int IDS_ES_CLT_ERR_FAILCORBAINIT                         = 49755 ;
   public static final int IDS_ES_CLT_ERR_FAILSTOPFACMGR                        = 49756 ;
   public static final int IDS_ES_CLT_ERR_COMMCORRUPTORESINTERNALERROR          = 49757 ;

   /** AdministrationImpl Messages ***/

   public static final int IDS_ERR_REMOVE_ADMINISTRATOR                             = 49799  ;
   public static final int IDS_ESADM_FAILINIT                                   = 49800  ;
   public static final int IDS_ESADM_SERVICENOTFOUND                            = 49801  ;
   public static final int IDS_ESADM_NOTSUPPORTED                               = 49802  ;

   public static final int IDS_ERR_REPORT_LAUNCHADD                             = 49803  ;
   public static final int IDS_ERR_REPORT_LAUNCH_TIMEOUT                        = 49804  ;

   /** AuditingServiceBase Messages ***/

   public static final int IDS_ERR_HOST_NOTFOUND                                = 49805  ;

   /** AuditWebService Messages ***/

   public static final int IDS_ERR_APS_WRONGPORT                                = 49806  ;
   /**
    * 49807 and 49808 are skipped here, so the sequence jumps from 49806 to 49809.
    */
   public static final int IDS_ERR_A_HANDLING_PARAM                             = 49809  ;
   public static final int IDS_ERR_APS_NEEDTOALTERTABLE                         = 49810  ;
   public static final int IDS_ERR_APS_NEEDTRANSACTIONS                         = 49811  ;
   public static final int IDS_WCSSYNCHFAILURE                                  = 49812  ;
   public static final int IDS_CMDLINERANGE                                     = 49813  ;

   public static final int IDS_HYPERLINK_UNSUPPORTED                                = 49813  ;
   public static final int IDS_ERR_APS_MISSINGDATATYPE                          = 49814  ;
   public static final int IDS_ERR_APS_BLOBISNULL                               = 49815  ;

   /** CorbaExtensions Messages ***/

   public static final int IDS_ERR_D_DB_ACCESS_FAILURE_WITH_REASON              = 49816  ;
   public static final int IDS_ERR_UNKNOWN_PLATFORM                             = 49817  ;

   /** EventsPage Messages ***/

   public static final int IDS_EVENTS_PAGE                                      = 49818  ;
   public static final int IDS_EVENT_TYPE_FILE                                  = 49819  ;
   public static final int IDS_EVENT_TYPE_USER                                  = 49820  ;
   public static final int IDS_EVENT_TYPE_SCHEDULE                              = 49821  ;
   public static final int IDS_EVENT_BC_TITLE_NEW                               = 49822  ;
   public static final int IDS_EVENT_TRIGGERED                                  = 49823  ;

   /** FeedbackHandlerWebService Messages ***/

   public static final int IDS_ERR_APS_RETRIEVINGOBJECT                         = 49824  ;

   /** ReportjobStubBase Messages ***/

   public static final int IDS_DEST_COPYPROP_NAMEMISMATCH                       = 49825  ;

   /** ISAdministration Messages ***/

   public static final int IDS_ERR_IS_SERVER_NOADMIN                            = 49830  ;

   /** ISInputController Messages ***/

   public static final int IDS_SYS_ACC_NAME                                     = 49831 ;
   public static final int IDS_SYS_ACC_DESC                                     = 49832 ;
   /**
    * The account IDs in this block are not consecutive. 49833 and 49835 are not used in this list,
    * so the guest and admin descriptions sit at 49834 and 49836.
    */
   public static final int IDS_GUEST_ACC_DESC                                   = 49834 ;
   public static final int IDS_ADMIN_ACC_DESC                                   = 49836 ;
   public static final int IDS_EVERYONE_ACC_NAME                                = 49837 ;
   public static final int IDS_EVERYONE_ACC_DESC                                = 49838 ;
   public static final int IDS_ADMINS_ACC_NAME                                  = 49839 ;
   public static final int IDS_ADMINS_ACC_DESC                                  = 49840 ;
   public static final int IDS_ROOT_FOLDER                                      = 49841 ;
   public static final int IDS_USER_GROUPS                                      = 49842 ;
   public static final int IDS_CALENDARS                                        = 49843 ;
   public static final int IDS_PLUGINS                                          = 49844 ;
   public static final int IDS_AUTH_PLUGINS                                     = 49845 ;
   public static final int IDS_DESKTOP_PLUGINS                                  = 49846 ;
   public static final int IDS_ADMIN_PLUGINS                                    = 49847 ;
   public static final int IDS_DEST_PLUGINS                                     = 49848 ;
   public static final int IDS_ERR_PLUGIN_PROP_NOT_SET                          = 49849 ;

   /** ISInstanceMgr Messages ***/

   public static final int IDS_ONRESULT_FAILURE                                 = 49850 ;
   public static final int IDS_ONRESULT_SUCCESS                                 = 49851 ;
   public static final int IDS_ONRESULT_BOTH                                    = 49852 ;

   /** ISSecurityManagerHelper Messages ***/

   public static final int IDS_ADVANCED_RIGHTS                                  = 49854  ;
   public static final int IDS_CSP_SCRIPTTIMEOUTEXCEEDED                        = 49855  ;

   /** ISSystemObjectHomeImpl Messages ***/

   public static final int IDS_ERR_IS_INTERFACE_SYSTEMOBJECT                    = 49856  ;

   /** VTSPluginProcess Messages ***/
   public static final int IDS_VTSPLUGIN_ERR                                     = 49859  ;

   // JobservUMMgr::getJobDataUM.
   public static final int IDS_UI_STATUS_PAUSED                                  = 49860  ;
   // ISAdministration::isServerReceptive()
   public static final int IDS_ERR_IS_SEC_OLDVERSION                          = 49861  ;
   public static final int IDS_SIGNUP_ACC_NAME                                  = 49862 ;
   public static final int IDS_SIGNUP_ACC_DESC                                  = 49863 ;
   public static final int IDS_SERVER_GROUP_ORPHAN                              = 49864 ;
   public static final int IDS_SERVER_GROUP_NOT_FOUND                           = 49865 ;
   public static final int IDS_EVENT_ORPHAN                                     = 49866 ;
   public static final int IDS_EVENT_NOT_FOUND                                  = 49867 ;

   // SessionsOMImpl.
   public static final int IDS_MIXEDPROC                                         = 49868  ;

   /**
    * 49869 through 49871 are not used in this list, so this block starts at 49872 rather than
    * directly after 49868.
    */
   public static final int IDS_TOKENS_FOLDER                                    = 49872 ;
   public static final int IDS_SESSIONS_FOLDER                                  = 49873 ;
   public static final int IDS_PS_SEARCHFAILED                                  = 49874 ;

   // server group, event server
   public static final int IDS_EVENT_SERVER_NOT_FOUND                           = 49875 ;
   public static final int IDS_EVENT_SERVER_NONE_FOUND                          = 49876 ;
   public static final int IDS_EVENT_SERVER_NOT_SELECTED                        = 49877 ;

   // instance properties
   public static final int IDS_INSTANCE_PROPERTIES                              = 49878 ;

   // migration ids
   public static final int IDS_MIGRATION_SRC_DB_PREV_VERSION_FAIL               = 49889 ;
   /**
    * The migration IDs are spread over several ranges in this list (49889-49899, 49968, 49980 and
    * 49986-49990). Look them up by the MIGRATION or MIGR prefix rather than by a number range.
    */
   public static final int IDS_MIGRATION_SRC_DB_INIT_FAIL                       = 49890 ;
   public static final int IDS_MIGRATION_DEST_DB_INIT_FAIL                      = 49891 ;
   public static final int IDS_MIGRATION_DEST_DB_REINIT_FAIL                    = 49892 ;
   public static final int IDS_MIGRATION_MAX_ID_UPDATE_FAIL                     = 49893 ;
   public static final int IDS_MIGRATION_OBJ_IT_GET_FAIL                        = 49894 ;
   public static final int IDS_MIGRATION_NEXT_OBJ_FAIL                          = 49895 ;
   public static final int IDS_MIGRATION_OBJ_WRITE_FAIL                         = 49896 ;
   public static final int IDS_WARNING                                          = 49897 ;
   public static final int IDS_ERROR                                            = 49898 ;
   public static final int IDS_MIGRATION_LOG_HEADER                           = 49899 ;

   // Generic Security Object ids
   public static final int IDS_SEC_ADDRIGHT                                      = 49900 ;
   /**
    * The general rights run 49900 to 49914, but other right IDs appear later at 49918, 49919,
    * 49949, 49950, 49959, 49965 and 49966. The set of rights is therefore not one contiguous
    * range.
    */
   public static final int IDS_SEC_SEERIGHT                                      = 49901 ;
   public static final int IDS_SEC_VIEWRIGHT                                     = 49902 ;
   public static final int IDS_SEC_PICKMACHINESRIGHT                             = 49903 ;
   public static final int IDS_SEC_SETDESTINATIONRIGHT                           = 49904 ;
   public static final int IDS_SEC_SCHEDULERIGHT                                 = 49905 ;
   public static final int IDS_SEC_COPYRIGHT                                     = 49906 ;
   public static final int IDS_SEC_EDITRIGHT                                     = 49907 ;
   public static final int IDS_SEC_VIEWRIGHTSRIGHT                               = 49908 ;
   public static final int IDS_SEC_MODIFYRIGHTSRIGHT                             = 49909 ;
   public static final int IDS_SEC_DELETERIGHT                                   = 49910 ;
   public static final int IDS_SEC_HOLDRELEASERIGHT                              = 49911 ;
   public static final int IDS_SEC_OWNER_EDITRIGHT                               = 49912 ;
   public static final int IDS_SEC_OWNER_DELETEINSTANCERIGHT                     = 49913 ;
   public static final int IDS_SEC_OWNER_HOLDRELEASERIGHT                        = 49914 ;

   // Report job security Object ids
   public static final int IDS_SEC_RPRT_PAGESERVERREFRESHREPORT                  = 49915 ;
   public static final int IDS_SEC_RPRT_PAGESERVEREXPORTREPORT                   = 49916 ;
   public static final int IDS_SEC_RPRT_PAGESERVERPRINTREPORT                    = 49917 ;
   public static final int IDS_SEC_DELETEINSTANCERIGHT                           = 49918 ;

   public static final int IDS_SEC_OWNER_VIEWRIGHT                               = 49919 ;

   // Limits tab
   public static final int IDS_SEC_MAXINSTANCEAGELIMIT                           = 49920 ;
   public static final int IDS_SEC_MAXINSTANCECOUNTLIMIT                         = 49921 ;
   public static final int IDS_SEC_MAXINSTANCECOUNTPERUSERLIMIT                  = 49922 ;

   public static final int IDS_FTP_JOBSERVER_DEFAULTS                            = 49923 ;
   public static final int IDS_DISK_UNMANAGED_JOBSERVER_DEFAULTS                 = 49924 ;
   public static final int IDS_SMTP_JOBSERVER_DEFAULTS                           = 49925 ;

   public static final int IDS_ERR_I_COMMIT_NOTALLOWED                           = 49926 ;

   public static final int IDS_ERR_CREATE_DEST                                   = 49927 ;
   public static final int IDS_ERR_CREATE_DESK                                   = 49928 ;

  /** Add/Remove users **/
  public static final int IDS_USERS_TO_ADD                                       = 49929; // user group folder
  public static final int IDS_USERS_TO_REMOVE                                    = 49930; // user group folder
  public static final int IDS_REMOVE_USERS                                       = 49931; // user group folder
  /**
   * Each _HEADER ID is followed by its _TARGET ID at the next number, for example 49932 and 49933,
   * or 49936 and 49937. The add set takes 49932-49937 and the remove set 49938-49943, in the same
   * bool, per-user, num-days order.
   */
  public static final int IDS_ADD_USER_BOOL_HEADER                               = 49932; // user group folder
  public static final int IDS_ADD_USER_BOOL_TARGET                               = 49933 ;
  public static final int IDS_ADD_USER_PER_USER_HEADER                           = 49934; // user group folder
  public static final int IDS_ADD_USER_PER_USER_TARGET                           = 49935 ;
  public static final int IDS_ADD_USER_NUM_DAYS_HEADER                           = 49936; // user group folder
  public static final int IDS_ADD_USER_NUM_DAYS_TARGET                           = 49937 ;
  public static final int IDS_REMOVE_USER_BOOL_HEADER                            = 49938; // user group folder
  public static final int IDS_REMOVE_USER_BOOL_TARGET                            = 49939 ;
  public static final int IDS_REMOVE_USER_PER_USER_HEADER                        = 49940; // user group folder
  public static final int IDS_REMOVE_USER_PER_USER_TARGET                        = 49941 ;
  public static final int IDS_REMOVE_USER_NUM_DAYS_HEADER                        = 49942; // user group folder
  public static final int IDS_REMOVE_USER_NUM_DAYS_TARGET                        = 49943 ;
  public static final int IDS_ONE_USER_FOR_ADV_RIGHTS                            = 49944 ;
  public static final int IDS_ONE_GROUP_FOR_ADV_RIGHTS                           = 49945 ;
  public static final int IDS_ADD_USERS_TO_GROUP                                 = 49946 ;
  public static final int IDS_REMOVE_USERS_FROM_GROUP                            = 49947 ;

  public static final int IDS_INVALIDSERVER                                      = 49948 ;
  /**
   * This right sits far from the other security rights at 49900-49922, so code that walks those
   * rights by range will not reach it.
   */
  public static final int IDS_SEC_VIEWINSTANCERIGHT                              = 49949 ;
  public static final int IDS_SEC_OWNER_VIEWINSTANCES                            = 49950;
  public static final int IDS_INVALID_SERVER_GROUP                               = 49951;
  public static final int IDS_ERR_I_ROOT_FAVORITE_CREATE                         = 49952;
  public static final int IDS_ERR_DISABLE_THIRD_PARTY_PLUGIN                    = 49953;
  public static final int IDS_ERR_ADD_MEMBER_THIRD_PARTY_GROUP                   = 49954;

  // VTSPluginProcess
  public static final int IDS_VTSPLUGIN_MISSINGFUNC                             = 49955;
  /**
   * These continue the VTSPLUGIN IDs whose first member, 49859, is earlier in the list. The four
   * here run 49955-49958.
   */
  public static final int IDS_VTSPLUGIN_CANNOTINIT                              = 49956;
  public static final int IDS_VTSPLUGIN_CANNOTFREE                              = 49957;
  public static final int IDS_VTSPLUGIN_CALLFAIL                                = 49958;

  // VIEW_ON_DEMAND right
  public static final int IDS_SEC_RPRT_DOWNLOADRIGHT                            = 49959 ;
  public static final int IDS_PS_ERR_CACHEFOLDERNOTEXISTS                       = 49960 ;

  public static final int IDS_ERR_S_TOKEN_EXCEEDS_LIMIT                         = 49961 ;

  // Server groups
  public static final int IDS_ERR_ADDSUBGROUP_NONEXIST                          = 49962 ;
  public static final int IDS_ERR_ADDSERVER_NONEXIST                            = 49963 ;
  public static final int IDS_ERR_MULTICLUSTER                                  = 49964 ;
  /**
   * Here the owner delete and owner modify-rights IDs (49965, 49966) follow the server-group
   * errors rather than the other owner rights at 49912-49914 and 49919.
   */
  public static final int IDS_SEC_OWNER_DELETERIGHT                             = 49965 ;

  public static final int IDS_SEC_OWNER_MODIFYRIGHTSRIGHT                       = 49966 ;
  public static final int IDS_TOO_MANY_NAMED_USERS                              = 49967 ;
  public static final int IDS_MIGRATION_USER_CANCEL                             = 49968 ;
  public static final int IDS_ERR_ALIAS_NAME                                    = 49969 ;
  public static final int IDS_ERR_ALIAS_ID                                      = 49970 ;

  public static final int IDS_SYSINFO_SAP_OEM                                   = 49971 ;
  public static final int IDS_SYSINFO_PREMIUM                                   = 49972 ;
  public static final int IDS_ERR_OEM_INVALID_CONTENT_KEY                       = 49973 ;
  public static final int IDS_ERR_OEM_EXCEED_MAX_REPORT_COUNT                   = 49974 ;
  public static final int IDS_ERR_NON_SAP_REPORTS                               = 49975 ;
  public static final int IDS_ERR_OEM_REPORTS_EXCEED_LIMIT                      = 49976 ;
  public static final int IDS_ERR_SAP_SINGLE_KEY_ONLY                           = 49977 ;
  public static final int IDS_CSP_MAXSCPTTIMEOUT                                = 49978 ;
  public static final int IDS_CSP_LINECOLON                                     = 49979 ;

  public static final int IDS_MIGR_CANNOT_ADD_OB_TO_THIS_VERSION                = 49980 ;
  public static final int IDS_ERR_APS_DELTATOOBIG                               = 49981 ;
  public static final int IDS_ACTION_ALERTS                                     = 49982 ;

  // final property values
  public static final int IDS_ENABLED                                           = 49984 ;
  /**
   * 49983 is not used in this list, so the enabled/disabled pair starts at 49984 after 49982.
   */
  public static final int IDS_DISABLED                                          = 49985 ;

  // migration stuff
  public static final int IDS_NO_DATA_IN_DB                                     = 49986 ;
  /**
   * These are more migration IDs. The earlier migration block ends at 49899, and 49968 and 49980
   * sit in between.
   */
  public static final int IDS_MIGRATION_BAD_SRC_VERSION                         = 49987 ;
  public static final int IDS_MIGRATION_V8_NEEDS_ODBC                           = 49988 ;
  public static final int IDS_MIGRATION_VER_INFO_UPDATE_FAIL                    = 49989 ;
  public static final int IDS_MIGRATION_REPORT_MISSING_FOR_DISCUSSION           = 49990 ;

  // printer papersize and settings
  public static final int IDS_PROP_PRINTER_SIZE                                 = 49991 ;
  public static final int IDS_OBJECT_SETTINGS                                   = 49992 ;
  public static final int IDS_ERR_DECRYPTION_OBJ                                = 49993 ;
  public static final int IDS_REPOSITORY_SETTING                                = 49994 ;
  public static final int IDS_REPORTSOURCE_ERROR                                = 49995 ;

  public static final int IDS_CSP_CIRCULARINCLUDE                               = 49996 ;
  public static final int IDS_ERR_IS_NOPLUGINS                                 = 49997 ;

  /** IOR error propagation */
  /* Error while parsing Host list from IOR */
  public static final int IDS_ERR_IS_IOR_HOST                                   = 49998 ;
  public static final int IDS_ERR_IS_IOR_UNREACHABLE                            = 49999 ;
  /**
   * The three IOR IDs run 49998, 49999 and 50000 and cross the 50000 boundary with no break.
   */
  public static final int IDS_ERR_IS_IOR_SERVICE                                = 50000 ;

  /* Printers settings */
  public static final int IDS_INSTANCE_PROP_PRINTER_DEFAULT                     = 50001;
  public static final int IDS_INSTANCE_PROP_PRINTER_NONE                            = 50002;


  /**
   * The next four RAS page-name IDs run 50003-50006, directly after the printer IDs at
   * 50001-50002.
   */
  public static final int IDS_RAS_DATABASE_PAGENAME                                 = 50003;
  public static final int IDS_RAS_DEFAULTVIEW_PAGENAME                              = 50004;
  public static final int IDS_RAS_PATHS_PAGENAME                                    = 50005;
  public static final int IDS_RAS_SERVER_PAGENAME                                       = 50006;

  public static final int IDS_RAS_FEDN_SHORTFIELDNAME                               = 50007;
  public static final int IDS_RAS_FEDN_LONGFIELDNAME                                = 50008;
  public static final int IDS_RAS_FEDN_FIELDDESCRIPTION                             = 50009;

  // reserved section names for CMSData INI file.
  public static final int IDS_RAS_RESV_STANDARD                                     = 50010;
  /**
   * The reserved section-name IDs take the ten consecutive values 50010 through 50019.
   */
  public static final int IDS_RAS_RESV_LEADINGBREAK                                 = 50011;
  public static final int IDS_RAS_RESV_TRAILINGBREAK                                = 50012;
  public static final int IDS_RAS_RESV_TABLE                                        = 50013;
  public static final int IDS_RAS_RESV_DROPTABLE                                    = 50014;
  public static final int IDS_RAS_RESV_EXECUTIVELEADINGBREAK                        = 50015;
  public static final int IDS_RAS_RESV_EXECUTIVETRAILINGBREAK                       = 50016;
  public static final int IDS_RAS_RESV_SHADING                                      = 50017;
  public static final int IDS_RAS_RESV_REDBLUEBORDER                                = 50018;
  public static final int IDS_RAS_RESV_MAROONTEALBOX                                    = 50019;

  //Errors from RAS Controllers
  //CMSDataVariableDeclaration Controller.
  public static final int IDS_RAS_ERR_QI                                            = 50020;
  /**
   * 50021 is not used in this list, so this ID follows 50020 at 50022.
   */
  public static final int IDS_RAS_URLDATA_NOTFOUND                                  = 50022;
  public static final int IDS_RAS_ERR_POSTVALUE                                     = 50023;
  public static final int IDS_RAS_ERR_SET_PROP                                      = 50024;
  public static final int IDS_RAS_ERR_GET_PROP                                      = 50025;
  /**
   * 50026 is not used in this list, so this ID is 50027 rather than one past 50025.
   */
  public static final int IDS_RAS_CHANGE_DV_MSG                                     = 50027;

  // Format strings from the CMS Importer.
  public static final int IDS_RAS_FORMAT_MB                                         = 50028;
  public static final int IDS_RAS_FORMAT_GB                                         = 50029;
  public static final int IDS_RAS_FORMAT_TB                                         = 50030;
  /**
   * The unit IDs are not in size order, because KB (50031) comes after TB (50030). Code should not
   * compute a unit's ID from its position in the MB, GB, TB sequence.
   */
  public static final int IDS_RAS_FORMAT_KB                                         = 50031;

  public static final int IDS_ERR_CANNOT_CREATE_ENUMOBJECT                          = 50032;
  public static final int IDS_ERR_CANNOT_CREATE_SPECIFICOBJECT                          = 50033;
  public static final int IDS_ERR_CANNOT_CREATE_SECOBJECT                           = 50034;

  public static final int IDS_ACTION_MODIFY                                                 = 50035;

  /**
   * 50036 through 50039 are not used in this list, so this block starts at 50040.
   */
  public static final int IDS_CR_NEXT_GEN_REPORT                            = 50040;
  public static final int IDS_CR_2010_REPORT                                = 50041;
  public static final int IDS_CR_READ_ONLY_REPORT                           = 50042;
  public static final int IDS_OWNER_RIGHT                                   = 50043;

/** SSO related **/

 public static final int IDS_ERR_WINAD_SERVER_DOWN                             = 50045;
 /**
  * The WINAD errors run without gaps from 50045 to 50070. 50044 is not used in this list.
  */
 public static final int IDS_ERR_WINAD_NO_AUTHENTICATING_AUTHORITY             = 50046;
 public static final int IDS_ERR_WINAD_TARGET_UNKNOWN                          = 50047;
 public static final int IDS_ERR_WINAD_FAILED_GET_ATTRIBUTE                    = 50048;
 public static final int IDS_ERR_WINAD_DIST_LIST_NOT_SUPPORTED                 = 50049;
 public static final int IDS_ERR_WINAD_SSO_NOT_SUPPORTED                       = 50050;
 public static final int IDS_ERR_WINAD_SSO_FAILURE                             = 50051;
 public static final int IDS_ERR_WINAD_LOGON_FAILURE                           = 50052;
 public static final int IDS_ERR_WINAD_CANNOT_GENERATE_SEC_CONTEXT             = 50053;
 public static final int IDS_ERR_WINAD_LOGON_DENIED                            = 50054;
 public static final int IDS_ERR_WINAD_FAILED_GET_NAME                         = 50055;
 public static final int IDS_ERR_WINAD_FAILED_GET_USERID                       = 50056;
 public static final int IDS_ERR_WINAD_FAILED_GET_GROUPID                      = 50057;
 public static final int IDS_ERR_WINAD_FAILED_GET_DESC                         = 50058;
 public static final int IDS_ERR_WINAD_FAILED_GET_PARENTS                      = 50059;
 public static final int IDS_ERR_WINAD_FAILED_GET_CHILDREN                     = 50060;
 public static final int IDS_ERR_WINAD_FAILED_VERIFY_GROUPS                    = 50061;
 public static final int IDS_ERR_WINAD_INVALID_CREDENTIALS                     = 50062;
 public static final int IDS_ERR_WINAD_INVALID_DOMAIN                          = 50063;
 public static final int IDS_ERR_WINAD_NO_LOCAL_USER_AUTH                      = 50064;
 public static final int IDS_ERR_WINAD_ENCRYPTION_NOT_SUPPORTED                = 50065;
 public static final int IDS_ERR_WINAD_SSL_NOT_SUPPORTED                       = 50066;
 public static final int IDS_ERR_WINAD_SEALING_NOT_SUPPORTED                   = 50067;
 public static final int IDS_ERR_WINAD_EXPIRED_CREDENTIALS                     = 50068;
 public static final int IDS_ERR_WINAD_CREDENTIALS_REQUIRED                    = 50069;
 public static final int IDS_ERR_WINAD_PROCESS_LACKS_RIGHT                     = 50070;

/** Relationships.security **/

 public static final int IDS_ERR_INVALID_GUID_IN_PROPERTY                    = 50071;
 public static final int IDS_ERR_INVALID_GUID_ON_OBJECT                    = 50072;
 public static final int IDS_ERR_GUID_NOT_UNIQUE                    = 50073;
 public static final int IDS_ERR_GUID_IS_NULL                    = 50074;
 public static final int IDS_ERR_DUPLICATE_RUID                    = 50075;
 public static final int IDS_ERR_QUERY_INVALID_ARGUMENT                    = 50076;
 public static final int IDS_ERR_QUERY_FUNCTION_MISSING_ARGS                        = 50077;
 public static final int IDS_ERR_FCN_SUP_OBJECT_NOT_FOUND                        = 50078;
 /**
  * 50079 is not used in this list, so the sequence jumps from 50078 to 50080.
  */
 public static final int IDS_ERR_FCN_SUP_ACCESSING_PROPERTY                        = 50080;
 public static final int IDS_ERR_FCN_SUP_INVALID_COUNT                        = 50081;
 public static final int IDS_ERR_FCN_SUP_INVALID_LIST_VALUE                        = 50082;
 public static final int IDS_ERR_FCN_SUP_UNKNOWN_FUNCTION                        = 50083;

 /**
  * The application folder and CMC tab IDs run 50084 through 50099 without gaps.
  */
 public static final int IDS_APPLICATION_FOLDER                         		= 50084;
 public static final int IDS_CMC_TAB_HISTORY                         			= 50085;
 public static final int IDS_CMC_TAB_ALERT_NOTIFICATION                         		= 50086;
 
  public static final int IDS_CMC_TAB_DATABASE                         = 50087;
  public static final int IDS_CMC_TAB_PARAMETERS                         = 50088;
  public static final int IDS_CMC_TAB_FILTERS                         = 50089;
  public static final int IDS_CMC_TAB_SCHEDULE                         = 50090;
  public static final int IDS_CMC_TAB_DESTINATION                         = 50091;
  public static final int IDS_CMC_TAB_FORMAT                         = 50092;
  public static final int IDS_CMC_TAB_PRINT_SETUP                         = 50093;
  public static final int IDS_CMC_TAB_LIMITS                         = 50094;
  public static final int IDS_CMC_TAB_RIGHTS                         = 50095;
  public static final int IDS_CMC_TAB_PROCESS                         = 50096;
  public static final int IDS_CMC_TAB_PROPERTIES                         = 50097;
  public static final int IDS_CMC_TAB_LINKS                         = 50098;
  public static final int IDS_CMC_TAB_CHECKUSERRIGHTS                         = 50099;
  
  
   /**
    * 50100 through 50189 are not used in this list. These audit IDs resume at 50190, separate from
    * the earlier audit IDs at 49715-49718.
    */
   public static final int IDS_AUDIT_FAILCHANGELOGDIR                          = 50190 ;
   public static final int IDS_AUDIT_BADMAXEVENTSPERFILE                        = 50191 ;
   public static final int IDS_AUDIT_FAILREADFILE                               = 50192 ;
   public static final int IDS_AUDIT_FAILREMOVEFILE                             = 50193 ;
   public static final int IDS_AUDIT_LOGDIRNOTEXIST                             = 50194 ;
   public static final int IDS_AUDIT_FAILTRANSFERFILE                           = 50195 ;
   public static final int IDS_AUDIT_OUTOFMEMORY                                = 50196 ;
   public static final int IDS_AUDIT_FAILSTREAMREAD                             = 50197 ;
   public static final int IDS_AUDIT_FAILSTREAMWRITE                            = 50198 ;
   public static final int IDS_AUDIT_FAILUNKNOWN                                = 50199 ;
   public static final int IDS_AUDIT_AUDITEEBUSY                                = 50200 ;
   public static final int IDS_AUDIT_AUDITEEALLDATARETURNED                     = 50201 ;
   public static final int IDS_AUDIT_INTERNALERROR                              = 50202 ;
   public static final int IDS_AUDIT_FAILWRITEREGISTRY                          = 50203 ;
   public static final int IDS_AUDIT_NOAUDITMESSAGE                             = 50204 ;
   public static final int IDS_AUDIT_NOMETRICSMESSAGE                           = 50205 ;
   public static final int IDS_AUDIT_FAILREADREGISTRY                           = 50206 ;
   /**
    * The metrics-log IDs continue the audit numbering at 50207 and 50208. They close the highest
    * range in this list.
    */
   public static final int IDS_METRICSLOG_POLLTIME                              = 50207 ;
   public static final int IDS_METRICSLOG_FAILINIT                              = 50208 ;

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

	/**
	 * Fields of an interface are implicitly public static final, and these are compile-time
	 * constants, so every class that uses one copies the number into its own bytecode. A changed
	 * value only takes effect in classes recompiled against it, so treat existing numbers as fixed
	 * and keep each one distinct from all the others. The numbering has gaps (60322 to 60395 do
	 * not appear), so one ID cannot be derived from another across blocks.
	 */
	public static final int IDR_INST_ERR_CALENDAR_DELETED = 60318;
	public static final int IDS_ERR_GUID_NOT_UNIQUE_DB = 60319;
	public static final int IDS_RPT_JOB_AUTO_DB_DISCCONET = 60320;
	public static final int IDS_RPT_JOB_DISCONNECT_WHEN_CLOSED = 60321;
	public static final int IDS_NO_AUTH_PLUGIN = 60396;
	public static final int IDS_LOCALHOST_DEFAULT_DOMAIN = 60397;
	public static final int IDS_WIN32_ALIAS_REMOVED = 60398;
	public static final int IDS_ADDED_ENTERPRISE_ALIAS = 60399;
	public static final int IDS_FAIL_FIND_ALIAS_ID = 60400;
	public static final int IDS_FAIL_MIGRATE_GROUP_ALIASES = 60401;
	public static final int IDS_FAIL_FIND_USER_PARENT_GROUP = 60402;
	public static final int IDS_FAIL_INIT_SEC_DLL = 60403;
	public static final int IDS_FAIL_MIGRATE_USER_ALIASES = 60404;
	public static final int IDS_FAIL_EDIT_PROP_BAG = 60405;
	public static final int IDS_CMC_APP_DESCRIPTION = 60406;
	public static final int IDS_EPORTFOLIO_APP_DESCRIPTION = 60407;
	public static final int IDS_META_PLUGINS = 60408;
	/**
	 * 60409 is skipped, so this entry sits two above IDS_META_PLUGINS rather than one.
	 */
	public static final int IDS_CMC_LOGON_NOT_ALLOWED = 60410;
	public static final int IDS_PARAM_MISMATCH_VALUETYPE = 60411;
	public static final int IDS_PARAM_MISMATCH_EDITMASK = 60412;
	public static final int IDS_PARAM_MISMATCH_ENABLEEXCLUSIVEGROUP = 60413;
	public static final int IDS_PARAM_MISMATCH_GROUPNUMBER = 60414;
	public static final int IDS_PARAM_MISMATCH_PARTOFGROUP = 60415;
	public static final int IDS_PARAM_MISMATCH_ENABLEMULTIPLEVALUES = 60416;
	public static final int IDS_PARAM_MISMATCH_ENABLENULL = 60417;
	public static final int IDS_PARAM_MISMATCH_ENABLERANGELIMIT = 60418;
	public static final int IDS_PARAM_MISMATCH_MAXVALUE = 60419;
	public static final int IDS_PARAM_MISMATCH_MINVALUE = 60420;
	public static final int IDS_PARAM_MISMATCH_SUPPORTSDISCRETE = 60421;
	public static final int IDS_PARAM_MISMATCH_SUPPORTSRANGE = 60422;
	public static final int IDS_PARAM_MISMATCH_DISALLOWEDIT = 60423;
	public static final int IDS_PARAM_MISMATCH_DEFAULTSET = 60424;
	public static final int IDS_PARAM_MISMATCH_DEFAULTSCOUNT = 60425;
	public static final int IDS_PARAM_MISMATCH_DEFVAL = 60426;
	public static final int IDS_PARAM_COPY_FAILED   = 60427;
	public static final int IDS_SEC_VIEWANDLOGONRIGHT_CMC = 60428;
	public static final int IDS_ERR_NOPROGRAMFILE = 60429;
	public static final int IDS_DATA_RF_SERVER_DEFAULT = 60430;
	public static final int IDS_SEC_EDITAPPOBJ          = 60431;
	public static final int IDS_SEC_MODIFYRIGHTSAPPOBJ  = 60432;
	public static final int IDS_ERR_STARTTIME_CALENDAR  = 60433;
	public static final int IDS_AUDIT_APS_JOB_TIME_OUT  = 60434;
	public static final int IDS_SEC_ADDNOTERIGHT = 60435;
	public static final int IDS_ERR_EMPTY_CALENDAR = 60436;
	public static final int IDS_SEC_SECUREDMODIFYRIGHTSRIGHT = 60437;
	public static final int IDS_SEC_USER_SECUREDMODIFYRIGHTSRIGHT = 60438;
	/**
	 * 60439 to 60447 do not appear, so the DBT entries do not continue on from
	 * IDS_SEC_USER_SECUREDMODIFYRIGHTSRIGHT.
	 */
	public static final int IDS_DBT_NOWRITE_CONN_INFO = 60448;
	public static final int IDS_DBT_NO_EXTRACT_DSN   = 60449;
	public static final int IDS_DBT_INVALID_SOURCE   = 60450;
	/**
	 * 60451 is skipped between IDS_DBT_INVALID_SOURCE and this entry.
	 */
	public static final int IDS_DBT_NOREAD_CONN_INFO = 60452;
	public static final int IDS_UPDATE          = 60453;
	public static final int IDS_RESET           = 60454;
	public static final int IDS_SEC_VIEWANDLOGONRIGHT_EPORT = 60455;
	
	/**
	 * IDS_FIRST to IDS_LAST are five consecutive values, 60456 to 60460, and IDS_LAST follows
	 * IDS_FOURTH directly. Offsets 0 to 4 from IDS_FIRST cover exactly this set.
	 */
	public static final int IDS_FIRST = 60456;
	public static final int IDS_SECOND = 60457;
	public static final int IDS_THIRD = 60458;
	public static final int IDS_FOURTH = 60459;
	public static final int IDS_LAST = 60460;
	public static final int IDS_CMC_EVAL_NAG = 60461;
	public static final int IDS_LOG_MISSING_USERGROUP = 60462;
	public static final int IDS_LOG_MISSING_SERVERGROUP = 60463;
	public static final int IDS_AUTOMATIC       = 60464;
	public static final int IDS_SEC_VIEWANDLOGONRIGHT_DESIGNER = 60465;
	public static final int IDS_SEC_VIEWANDLOGONRIGHT_APPFOUNDATION = 60466;
	public static final int IDS_SEC_VIEWANDLOGONRIGHT_WEBINTELLIGENCE = 60467;
	public static final int IDS_DESIGNER = 60468;
	public static final int IDS_DESIGNER_APP_DESCRIPTION = 60469;
	public static final int IDS_APPFOUNDATION = 60470;
	public static final int IDS_APPFOUNDATION_APP_DESCRIPTION = 60471;
	public static final int IDS_WEBINTELLIGENCE = 60472;
	public static final int IDS_WEBINTELLIGENCE_APP_DESCRIPTION = 60473;
	
	public static final int IDS_OBJ_NAME_XCELSIUS = 60474;
	public static final int IDS_OBJ_NAME_FLASH = 60475;
	
	/**
	 * For n from 1 to 40, IDS_CALENDARn equals 61000 + n, e.g. IDS_CALENDAR17 = 61017. The run has
	 * no gaps, so an offset of n - 1 from IDS_CALENDAR1 reaches any of them up to 40.
	 */
	public static final int IDS_CALENDAR1       = 61001;
	public static final int IDS_CALENDAR2       = 61002;
	public static final int IDS_CALENDAR3       = 61003;
	public static final int IDS_CALENDAR4       = 61004;
	public static final int IDS_CALENDAR5       = 61005;
	public static final int IDS_CALENDAR6       = 61006;
	public static final int IDS_CALENDAR7       = 61007;
	public static final int IDS_CALENDAR8       = 61008;
	public static final int IDS_CALENDAR9       = 61009;
	public static final int IDS_CALENDAR10      = 61010;
	public static final int IDS_CALENDAR11      = 61011;
	public static final int IDS_CALENDAR12      = 61012;
	public static final int IDS_CALENDAR13      = 61013;
	public static final int IDS_CALENDAR14      = 61014;
	public static final int IDS_CALENDAR15      = 61015;
	public static final int IDS_CALENDAR16      = 61016;
	public static final int IDS_CALENDAR17      = 61017;
	public static final int IDS_CALENDAR18      = 61018;
	public static final int IDS_CALENDAR19      = 61019;
	public static final int IDS_CALENDAR20      = 61020;
	public static final int IDS_CALENDAR21      = 61021;
	public static final int IDS_CALENDAR22      = 61022;
	public static final int IDS_CALENDAR23      = 61023;
	public static final int IDS_CALENDAR24      = 61024;
	public static final int IDS_CALENDAR25      = 61025;
	public static final int IDS_CALENDAR26      = 61026;
	public static final int IDS_CALENDAR27      = 61027;
	public static final int IDS_CALENDAR28      = 61028;
	public static final int IDS_CALENDAR29      = 61029;
	public static final int IDS_CALENDAR30      = 61030;
	public static final int IDS_CALENDAR31      = 61031;
	public static final int IDS_CALENDAR32      = 61032;
	public static final int IDS_CALENDAR33      = 61033;
	public static final int IDS_CALENDAR34      = 61034;
	public static final int IDS_CALENDAR35      = 61035;
	public static final int IDS_CALENDAR36      = 61036;
	public static final int IDS_CALENDAR37      = 61037;
	public static final int IDS_CALENDAR38      = 61038;
	public static final int IDS_CALENDAR39      = 61039;
	public static final int IDS_CALENDAR40      = 61040;
	/**
	 * The name suffix stops matching the value after 40. IDS_CALENDAR105, 115 and 120 hold 61055,
	 * 61065 and 61070, which is the suffix minus 50 plus 61000. Working out 61000 + 105 would give
	 * 61105 instead, and that number belongs to IDS_05TH.
	 */
	public static final int IDS_CALENDAR105     = 61055;
	public static final int IDS_CALENDAR115     = 61065;
	public static final int IDS_CALENDAR120     = 61070;	
	/**
	 * For days 1 to 31 the ordinals follow 61100 + n, e.g. IDS_023RD = 61123, with no gaps. Adding
	 * a day of month to 61100 therefore gives its label.
	 */
	public static final int IDS_01ST            = 61101;
	public static final int IDS_02ND            = 61102;
	public static final int IDS_03RD            = 61103;
	public static final int IDS_04TH            = 61104;
	public static final int IDS_05TH            = 61105;
	public static final int IDS_06TH            = 61106;
	public static final int IDS_07TH            = 61107;
	public static final int IDS_08TH            = 61108;
	public static final int IDS_09TH            = 61109;
	public static final int IDS_010TH           = 61110;
	public static final int IDS_011TH           = 61111;
	public static final int IDS_012TH           = 61112;
	public static final int IDS_013TH           = 61113;
	public static final int IDS_014TH           = 61114;
	public static final int IDS_015TH           = 61115;
	public static final int IDS_016TH           = 61116;
	public static final int IDS_017TH           = 61117;
	public static final int IDS_018TH           = 61118;
	public static final int IDS_019TH           = 61119;
	public static final int IDS_020TH           = 61120;
	public static final int IDS_021ST           = 61121;
	public static final int IDS_022ND           = 61122;
	public static final int IDS_023RD           = 61123;
	public static final int IDS_024TH           = 61124;
	public static final int IDS_025TH           = 61125;
	public static final int IDS_026TH           = 61126;
	public static final int IDS_027TH           = 61127;
	public static final int IDS_028TH           = 61128;
	public static final int IDS_029TH           = 61129;
	public static final int IDS_030TH           = 61130;
	public static final int IDS_031ST           = 61131;
	/**
	 * IDS_LAST2 sits one past IDS_031ST, so ordinal arithmetic has to stop at 31 or it lands here.
	 * It is a separate ID from IDS_LAST, which is 60460.
	 */
	public static final int IDS_LAST2           = 61132;
	public static final int IDS_DATA_RF_LEGACY  = 61133;
	
	/**
	 * The six role labels run from 61200 to 61205 without gaps, in the order shown here, and the
	 * role error follows at 61206.
	 */
	public static final int IDS_ROLE_SPECIAL       = 61200;
	public static final int IDS_ROLE_NOACCESS      = 61201;
	public static final int IDS_ROLE_VIEW          = 61202;
	public static final int IDS_ROLE_RUN           = 61203;
	public static final int IDS_ROLE_VIEWONDEMAND  = 61204;
	public static final int IDS_ROLE_FULLCONTROL   = 61205;
	public static final int IDS_ERR_IS_WRONG_ROLE  = 61206;
	public static final int IDS_ERR_E_LOGGED_OFF  = 61207;
    public static final int IDS_SEC_UNKNOWN_RIGHT = 61208;	
	public static final int IDS_LONG_YEAR           = 61209;
	public static final int IDS_OBJ_NAME_DISCUSSIONS_PROGRAM = 61210;
 
	public static final int IDS_QUICK_SCHED = 61211;
	
	/**
	 * The twelve option labels fill 61212 to 61223 without gaps. The recurrence entries resume at
	 * 61230, leaving 61224 to 61229 unassigned here.
	 */
	public static final int IDS_QUICK_SCHEDULE_OPTION_SCHEDULE = 61212;
	public static final int IDS_QUICK_SCHEDULE_OPTION_PROCESS = 61213;
	public static final int IDS_QUICK_SCHEDULE_OPTION_DB = 61214;
	public static final int IDS_QUICK_SCHEDULE_OPTION_PROMPT = 61215;
	public static final int IDS_QUICK_SCHEDULE_OPTION_FILTER = 61216;
	public static final int IDS_QUICK_SCHEDULE_OPTION_LAYOUT = 61217;
	public static final int IDS_QUICK_SCHEDULE_OPTION_NOTIFY = 61218;
	public static final int IDS_QUICK_SCHEDULE_OPTION_ALERT = 61219;
	public static final int IDS_QUICK_SCHEDULE_OPTION_DEST = 61220;
	public static final int IDS_QUICK_SCHEDULE_OPTION_FORMAT = 61221;
	public static final int IDS_QUICK_SCHEDULE_OPTION_LOGON = 61222;
	public static final int IDS_QUICK_SCHEDULE_OPTION_COMPONENTS = 61223;

	public static final int IDS_QUICK_SCHEDULE_RECURRENCE_ON_DEMAND = 61230;
	public static final int IDS_QUICK_SCHEDULE_RECURRENCE_RUN_NOW = 61231;

	public static final int IDS_QUICK_SCHED_WITH_COMPONENT = 61232;

	public static final int IDS_CMS_INDEX_UPDATE_NOT_ALLOWED = 61233;

	public static final int IDS_INDEX_FOLDER = 61234;

	public static final int IDS_ERROR_INVALID_VALUE = 61235;
	public static final int IDS_ERROR_INCONSISTENT_INDEX = 61236;

	public static final int IDS_ERR_PROPERTY_NOT_UNIQUE_DB = 61237;
	
	public static final int IDS_OBJ_NAME_WEBI = 61238;
	
	public static final int IDS_ERR_IA_NO_UNIVERSE = 61239;
	
	// rebuild indexes message ids
	public static final int IDS_REBUILD_INDEXES_ERROR = 61240;
	
	// plugin property and index error message ids
	public static final int IDS_ERR_PLUGIN_PROPERTY_NOT_VALID = 61241;
	public static final int IDS_ERR_PLUGIN_PROPERTY_IS_MISSING = 61242;
	public static final int IDS_ERR_PLUGIN_INDEXES_NOT_COMPATIBLE = 61243;
	public static final int IDS_ERR_PLUGIN_PROPERTY_LENGTH = 61244;
	public static final int IDS_ERR_PLUGIN_ALREADY_BUILT_IN = 61245;

	public static final int IDS_OBJ_NAME_UNIVERSE = 61246;

	public static final int IDS_CMS_RELATIONSHIP_UPDATE_NOT_ALLOWED = 61247;
	public static final int IDS_RELATIONSHIPS_FOLDER = 61248;
    public static final int IDS_CATEGORIES = 61249;

	public static final int IDS_LISTING_ALL_CATEGORIES = 61250;
	public static final int IDS_LISTING_SEARCH_CATEGORIES = 61251;
	public static final int IDS_SEARCH_TITLE_CATEGORY = 61252;

	// Error messages
	public static final int IDS_CMS_BAD_SWITCH_ERROR = 61253;
	public static final int IDS_ERR_RELATIONSHIP_DUP_PROP = 61254;
	public static final int IDS_ERR_OBJECT_PROPERTY_LENGTH = 61255;
	/**
	 * 61256 is skipped, so this follows IDS_ERR_OBJECT_PROPERTY_LENGTH at 61255 with a gap of two.
	 */
	public static final int IDS_CMS_RELATIONSHIPS_INVALID_TABLE = 61257;
	public static final int IDS_CMS_BAD_VALUES_BAG_TOTAL = 61258;
	public static final int IDS_CMS_RELATIONSHIP_BAD_DIFF_LIST = 61259;
	public static final int IDS_CMS_BAD_BAG_VALUE = 61260;
	public static final int IDS_ERR_MISSING_PROPERTY_NAMEID = 61261;
	public static final int IDS_CMS_ERR_RELATIONSHIP_IN_CLUSTER = 61262;
	public static final int IDS_CMS_ERROR_MAKING_DEFOBJECT = 61263;
	public static final int IDS_CATEGORY_FOLDER = 61264;
    
	public static final int IDS_PERSONALCATEGORY_FOLDER = 61265;
	public static final int IDS_INBOX_FOLDER = 61266;
	public static final int IDS_CMS_COLLATION_FAILURE = 61267;
	
	/**
	 * The fourteen OCAFW entries fill 61300 to 61313 without gaps. The next block starts at 61317,
	 * so 61314 to 61316 do not appear.
	 */
	public static final int IDS_OCAFW_LOGON_FAILOVER = 61300;
	public static final int IDS_OCAFW_COMM_ERROR = 61301;
	public static final int IDS_OCAFW_SVC_NOTFOUND = 61302;
	public static final int IDS_OCAFW_NOT_IN_DIR = 61303;
	public static final int IDS_OCAFW_SERVER_ERROR = 61304;
	public static final int IDS_OCAFW_SERVERGROUP = 61305;
	public static final int IDS_OCAFW_SVC_CONNECTION = 61306;
	public static final int IDS_OCAFW_SERVERS_DOWN = 61307;
	public static final int IDS_OCAFW_INVALID_PORT = 61308;
	public static final int IDS_OCAFW_SVC_LISTING = 61309;
	public static final int IDS_OCAFW_SVC_RETRY = 61310;
	public static final int IDS_OCAFW_SVC_FATAL = 61311;
	public static final int IDS_OCAFW_RECOVERY = 61312;
	public static final int IDS_OCAFW_CORBA_EX_DETAILS = 61313;
	
	public static final int IDS_STRATEGYBUILDER = 61317;
	public static final int IDS_SB_INTELLIGENCE_MANAGEMENT = 61318;
	public static final int IDS_SB_PERFORMANCE_MANAGEMENT = 61319;
	public static final int IDS_SB_STRATEGY_BUILDER = 61320;
	
	public static final int IDS_EDITFLOW_SB = 61321;
	public static final int IDS_VIEWFLOW_SB = 61322;
	public static final int IDS_EDITGOAL_SB = 61323;
	public static final int IDS_VIEWGOAL_SB = 61324;
	public static final int IDS_ACCESSGOALMGT_SB = 61325;
	public static final int IDS_PUBLISHGOALS_SB = 61326;
	public static final int IDS_ACCESSSB_SB = 61327;
	public static final int IDS_EDITROLE_SB = 61328;
	public static final int IDS_EDITPRACTICE_SB = 61329;
	
	public static final int IDS_STRATEGYBUILDER_APP_DESCRIPTION = 61330; 
	
	/**
	 * The IDS_WEBI_ entries are forty consecutive values from 61331 to 61370.
	 */
	public static final int IDS_WEBI_CHANGE_PASSWORD = 61331; 
	public static final int IDS_WEBI_DOWNLOAD_3TBO = 61332;
	public static final int IDS_WEBI_INTERACTIVE_VIEWING = 61333;
	public static final int IDS_WEBI_HTML_REPORT_PANEL = 61334;
	public static final int IDS_WEBI_JAVA_REPORT_PANEL = 61335;
	public static final int IDS_WEBI_EXTEND_ANALYSIS_SCOPE = 61336;
	public static final int IDS_WEBI_TRANSP_DRILL_OUT_CUBE = 61337;
	public static final int IDS_WEBI_DRILL_MODE = 61338;
	public static final int IDS_WEBI_ADD_EXTERN_TO_INFOVIEW = 61339;
	public static final int IDS_WEBI_CHANGE_SKIN = 61340;
	public static final int IDS_WEBI_CUSTOMIZE_INTERFACE = 61341;
	public static final int IDS_WEBI_NO_DEL_OTHERS_CORP_DOCS = 61342;
	public static final int IDS_WEBI_DOWNLOAD_BO_DOCS = 61343;
	public static final int IDS_WEBI_DOWNLOAD_WEBI_DOCS = 61344;
	public static final int IDS_WEBI_GEN_EXCEL = 61345;
	public static final int IDS_WEBI_GEN_PDF = 61346;
	public static final int IDS_WEBI_MANAGE_ALL_CORP_CTGS = 61347;
	public static final int IDS_WEBI_MANAGE_MY_CORP_CTGS = 61348;
	public static final int IDS_WEBI_MANAGE_PERSONAL_CTGS = 61349;
	public static final int IDS_WEBI_READ_CORP_DOCS = 61350;
	public static final int IDS_WEBI_READ_INBOX_DOCS = 61351;
	public static final int IDS_WEBI_REFRESH_DOCLIST_CTGS = 61352;
	public static final int IDS_WEBI_RUN_REFRESH_DOCS = 61353;
	public static final int IDS_WEBI_SAVE_READ_PERSONAL_DOCS = 61354;
	public static final int IDS_WEBI_SAVE_TO_CORP_DOCS = 61355;
	public static final int IDS_WEBI_SCHEDULE_DOCS = 61356;
	public static final int IDS_WEBI_SEND_DOCS_OTHER_GRPS = 61357;
	public static final int IDS_WEBI_SEND_DOCS_MY_GRPS = 61358;
	public static final int IDS_WEBI_UPLOAD_DOCS = 61359;
	public static final int IDS_WEBI_MANAGE_EMAIL_PUBS = 61360;
	public static final int IDS_WEBI_MANAGE_WEB_PUBS = 61361;
	public static final int IDS_WEBI_CREATE_DOCS = 61362;
	public static final int IDS_WEBI_NOT_ALWAYS_GEN_SQL = 61363;
	public static final int IDS_WEBI_EDIT_DOCS = 61364;
	public static final int IDS_WEBI_EDIT_QUERY = 61365;
	public static final int IDS_WEBI_REFRESH_VALUES = 61366;
	public static final int IDS_WEBI_USE_FORMATTING_TOOLBAR = 61367;
	public static final int IDS_WEBI_USE_FORMULA_LANG = 61368;
	public static final int IDS_WEBI_USE_VALUES = 61369;
	public static final int IDS_WEBI_VIEW_SQL = 61370;

	public static final int IDS_CMS_CONSTRAINT_VIOLATED = 61371;
	
	/**
	 * 61372 to 61379 do not appear, so this block starts eight past IDS_CMS_CONSTRAINT_VIOLATED.
	 */
	public static final int IDS_DISCUSSIONS = 61380;
	public static final int IDS_DISCUSSIONS_APP_DESCRIPTION = 61381;
    public static final int IDS_ERR_INDEX_BAD_PROPERTY_NAME = 61382;
    public static final int IDS_ERR_NON_SCHEDUABLE = 61383;

    /**
     * The five IDS_APPFOUNDATION_ labels run from 61400 to 61404. 61384 to 61399 do not appear
     * before them.
     */
    public static final int IDS_APPFOUNDATION_ANALYSIS = 61400;
    public static final int IDS_APPFOUNDATION_APPFOUNDATION = 61401;
    public static final int IDS_APPFOUNDATION_CONFIGURATION = 61402;
    public static final int IDS_APPFOUNDATION_RULES = 61403;
    public static final int IDS_APPFOUNDATION_SERVICESBAR = 61404;
	
	public static final int IDS_CMS_ERROR_CANNOT_DELETE_CASCADE = 61405;
    public static final int IDS_TEMPORARY_STORAGE_FOLDER = 61406;
	public static final int IDS_CMS_ERROR_CANNOT_DELETE_TYPE = 61407;
	public static final int IDS_CMS_ERROR_CANNOT_MODIFY_TYPE = 61408;
	/**
	 * 61409 and 61410 do not appear. The IDS_AF_ entries run without gaps from 61411 to 61443,
	 * thirty-three values in all.
	 */
	public static final int IDS_AF_ANALYSIS_ACCESS_MEMBERSHIP = 61411;
	public static final int IDS_AF_ANALYSIS_ACCESS_METRICS = 61412;
	public static final int IDS_AF_ANALYSIS_ACCESS_PORTRAIT = 61413;
	public static final int IDS_AF_AF_ACCESS_ANALYTIC = 61414;
	public static final int IDS_AF_AF_ACCESS_APP_BUILDER = 61415;
	public static final int IDS_AF_AF_CONTROL_CHARTS = 61416;
	public static final int IDS_AF_AF_NEW_ANALYTIC_MENU = 61417;
	public static final int IDS_AF_AF_DERIVED_VARIABLES = 61418;
	public static final int IDS_AF_AF_LISTS_MENU = 61419;
	public static final int IDS_AF_AF_METRIC_DEFINITION = 61420;
	public static final int IDS_AF_AF_MODEL_DEFINITION = 61421;
	public static final int IDS_AF_AF_POPULATION_DEFINITION = 61422;
	public static final int IDS_AF_AF_PREDICTIVE_ANALYTIC = 61423;
	public static final int IDS_AF_AF_RULES_MENU = 61424;
	public static final int IDS_AF_AF_SCHEDULE_MENU = 61425;
	public static final int IDS_AF_AF_SETS_MENU = 61426;
	public static final int IDS_AF_AF_ANALYTICS_CATALOG = 61427;
	public static final int IDS_AF_CONFIG_CUSTOMIZE_MODULE_PAGE = 61428;
	public static final int IDS_AF_CONFIG_CUSTOMIZE_MY_ANALYTICS = 61429;
	public static final int IDS_AF_CONFIG_DEFINE_SLICED_METRICS = 61430;
	public static final int IDS_AF_CONFIG_EDIT_BINNING = 61431;
	public static final int IDS_AF_CONFIG_EDIT_CONTROL_CHARTS = 61432;
	public static final int IDS_AF_CONFIG_EDIT_DATA_MINING_METRICS = 61433;
	public static final int IDS_AF_CONFIG_EDIT_DERIVED_VARIABLES = 61434;
	public static final int IDS_AF_CONFIG_EDIT_DOCUMENTS = 61435;
	public static final int IDS_AF_CONFIG_EDIT_METRIC = 61436;
	public static final int IDS_AF_CONFIG_EDIT_MODELS = 61437;
	public static final int IDS_AF_CONFIG_EDIT_POPULATIONS = 61438;
	public static final int IDS_AF_CONFIG_EDIT_SCHEDULE = 61439;	
	public static final int IDS_AF_CONFIG_PREVIEW_ANALYTICS = 61440;
	public static final int IDS_AF_CONFIG_REFRESH_CONTROL_CHARTS = 61441;
	public static final int IDS_AF_CONFIG_REFRESH_PURGE_METRICS = 61442;
	public static final int IDS_AF_CONFIG_REFRESH_STATISTICS = 61443;	

   ///
   /// Alerting message IDs
   ///
   ///

   public static final int IDS_AF_CONFIG_SCHEDULE_SETS_REFRESH = 61444;
   /**
    * The alerting IDs run consecutively from 61444 to 61463, and the built-in object name and
    * system location IDs take 61464 and 61465. This run has no free value at its end.
    */
   public static final int IDS_AF_CONFIG_SEND_EMAIL = 61445;
   public static final int IDS_AF_RULES_DEFINE_LIST = 61446;
   public static final int IDS_AF_RULES_EXECUTE_SQL = 61447;
   public static final int IDS_AF_RULES_GENERATE_URL = 61448;
   public static final int IDS_AF_RULES_GENERATE_EVENT = 61449;
   public static final int IDS_AF_RULES_LAUNCH_APPLICATION = 61450;
   public static final int IDS_AF_RULES_RAISE_ALERT = 61451;
   public static final int IDS_AF_RULES_REFRESH_REPORT = 61452;
   public static final int IDS_AF_RULES_REFRESH_METRICS = 61453;
   public static final int IDS_AF_RULES_SEND_EMAIL = 61454;
   public static final int IDS_AF_RULES_EDIT_PRIVATE_FOLDERS = 61455;
   public static final int IDS_AF_RULES_EDIT_PRIVATE_RULES = 61456;
   public static final int IDS_AF_RULES_EDIT_PUBLIC_FOLDERS = 61457;
   public static final int IDS_AF_RULES_EDIT_PUBLIC_RULES = 61458;
   public static final int IDS_AF_RULES_VIEW_PUBLIC_RULES = 61459;
   public static final int IDS_AF_BAR_ACCESS_AF = 61460;
   public static final int IDS_AF_BAR_ACCESS_MY_ANALYTICS = 61461;
   public static final int IDS_AF_BAR_ACCESS_NO_ACCESS_SYS_SETUP = 61462;
   public static final int IDS_AF_BAR_ACCESS_OPTIONS = 61463;


   ///
   /// Built-in objet names
   ///

   /**
    *  Object name for the top level MyInfoView object.
    */
   public static final int IDS_OBJ_NAME_MYINFOVIEW = 61464;

   ///
   /// System location strings
   ///

   /**
    *  "System.ViewAndLogon" location
    */
   public static final int IDS_SB_VIEWANDLOGON = 61465;



   ///
   /// Audit log appType strings
   ///
   public static final int IDS_AUDIT_APPTYPE_CMS = 61500;
   public static final int IDS_AUDIT_APPTYPE_CACHESERVER = 61501;
   public static final int IDS_AUDIT_APPTYPE_REPORTJOBSERVER = 61502;
   public static final int IDS_AUDIT_APPTYPE_RAS = 61503;
   public static final int IDS_AUDIT_APPTYPE_EVENTSERVER = 61504;
   public static final int IDS_AUDIT_APPTYPE_PROGRAMJOBSERVER = 61505;
   public static final int IDS_AUDIT_APPTYPE_CADENZA = 61506;
   public static final int IDS_AUDIT_APPTYPE_DESTINATIONJOBSERVER = 61507;
   public static final int IDS_AUDIT_APPTYPE_WEBIJOBSERVER = 61508;
   public static final int IDS_AUDIT_APPTYPE_LOVJOBSERVER = 61509;
   /**
    * UNKNOWN is not the upper end of the appType range, because 61511 and 61512 follow it.
    */
   public static final int IDS_AUDIT_APPTYPE_UNKNOWN = 61510;
   public static final int IDS_AUDIT_APPTYPE_QUESTIONENGINESERVER = 61511;
   public static final int IDS_AUDIT_APPTYPE_FCJOBSERVER = 61512;

   ///
   /// Audit log eventType strings
   ///

   // CMS
   public static final int IDS_AUDIT_EVENTTYPE_CMS_CONCURRENT_LOGON = 61550;
   /**
    * Event-type blocks start on multiples of ten per server. The CMS events use 61550–61558, which
    * leaves 61559–61569 free before the Page Server block at 61570.
    */
   public static final int IDS_AUDIT_EVENTTYPE_CMS_NAMED_LOGON = 61551;
   public static final int IDS_AUDIT_EVENTTYPE_CMS_LOGON_FAILED = 61552;
   public static final int IDS_AUDIT_EVENTTYPE_CMS_LOGOFF = 61553;
   public static final int IDS_AUDIT_EVENTTYPE_CMS_PASSWORD_CHANGE = 61554;
   public static final int IDS_AUDIT_EVENTTYPE_CMS_OBJECT_CREATE = 61555;
   public static final int IDS_AUDIT_EVENTTYPE_CMS_OBJECT_DELETE = 61556;
   public static final int IDS_AUDIT_EVENTTYPE_CMS_OBJECT_MODIFY = 61557;
   public static final int IDS_AUDIT_EVENTTYPE_CMS_UNRESPONSIVE_JSC = 61558;

   // Page Server
   public static final int IDS_AUDIT_EVENTTYPE_PS_VIEW_SUCCESS = 61570;
   public static final int IDS_AUDIT_EVENTTYPE_PS_VIEW_FAIL = 61571;

   // Event Server
   public static final int IDS_AUDIT_EVENTTYPE_ES_EVENT_REGISTER = 61580;
   public static final int IDS_AUDIT_EVENTTYPE_ES_EVENT_UNREGISTER = 61581;
   public static final int IDS_AUDIT_EVENTTYPE_ES_EVENT_UPDATE = 61582;
   public static final int IDS_AUDIT_EVENTTYPE_ES_EVENT_TRIGGER = 61583;

   // Job Server
   public static final int IDS_AUDIT_EVENTTYPE_JS_JOB_SUCCESS = 61590;
   /**
    * The three job outcomes sit at 61590–61592. 61593–61599 are free before the RAS block at
    * 61600.
    */
   public static final int IDS_AUDIT_EVENTTYPE_JS_JOB_FAIL = 61591;
   public static final int IDS_AUDIT_EVENTTYPE_JS_JOB_FAIL_BUT_RETRY = 61592;

   // Report Application Server
   public static final int IDS_AUDIT_EVENTTYPE_RAS_REPORT_OPEN = 61600;
   public static final int IDS_AUDIT_EVENTTYPE_RAS_REPORT_SAV = 61601;
   public static final int IDS_AUDIT_EVENTTYPE_RAS_REPORT_CREATE = 61602;

   /**
    * Each RAS failure ID is its matching success ID plus 3, in the same open, save and create
    * order. For example, open 61600 pairs with 61603 and create 61602 pairs with 61605.
    */
   public static final int IDS_AUDIT_EVENTTYPE_RAS_REPORT_OPEN_FAIL = 61603;
   public static final int IDS_AUDIT_EVENTTYPE_RAS_REPORT_SAVE_FAIL = 61604;
   public static final int IDS_AUDIT_EVENTTYPE_RAS_REPORT_CREATE_FAIL = 61605;

   // Cadenza
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_GET_LIST_OF_UNIVERSES = 61610;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_SAVE = 61611;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_READ_CORP_DOCUMENT = 61612;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_SELECTION_OF_UNIVERSE = 61613;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_REFRESH = 61614;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_LIST_OF_VALUES = 61615;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_EDIT_DOCUMENT = 61616;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_APPLY_FORMAT = 61617;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_GET_PAGE = 61618;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_GENERATE_SQL = 61619;
   /**
    * The Cadenza events run from 61610 through 61621, past 61619. This is why the Question Engine
    * block starts at 61630 rather than 61620.
    */
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_DRILL_OUT_OF_SCOPE = 61620;
   public static final int IDS_AUDIT_EVENTTYPE_CDZ_SELECT_PROMPT = 61621;

   // Question Engine Server
   public static final int IDS_AUDIT_EVENTTYPE_QE_QUESTION_SUCCESS = 61630;
   public static final int IDS_AUDIT_EVENTTYPE_QE_QUESTION_FAIL = 61631;

   ///
   /// Audit log detailType strings
   ///

   public static final int IDS_AUDIT_DETAILTYPE_EVENT_ID = 61700;
   /**
    * Detail-type IDs run without a gap from 61700 to 61725, and the save-format IDs take 61726
    * onward. A new detail type cannot be appended to this run without colliding.
    */
   public static final int IDS_AUDIT_DETAILTYPE_EVENT_FILENAME = 61701;
   public static final int IDS_AUDIT_DETAILTYPE_USER_GROUPS = 61702;

   public static final int IDS_AUDIT_DETAILTYPE_OBJECT_NAME = 61703;
   public static final int IDS_AUDIT_DETAILTYPE_OBJECT_FOLDER_PATH = 61704;
   public static final int IDS_AUDIT_DETAILTYPE_OBJECT_CATEGORY_PATH = 61705;

   public static final int IDS_AUDIT_DETAILTYPE_SESSION_ID = 61706;

   public static final int IDS_AUDIT_DETAILTYPE_ENTERPRISE_ERROR_TEXT = 61707;
   public static final int IDS_AUDIT_DETAILTYPE_ODBC_SQLSTATE = 61708;
   public static final int IDS_AUDIT_DETAILTYPE_ODBC_ERROR_TEXT = 61709;

   public static final int IDS_AUDIT_DETAILTYPE_CE_USER_ID = 61710;
   public static final int IDS_AUDIT_DETAILTYPE_OBJECT_TYPE = 61711;
   public static final int IDS_AUDIT_DETAILTYPE_REPORT_DATA_TYPE = 61712;
   public static final int IDS_AUDIT_DETAILTYPE_UNIVERSE_NAME = 61713;
   public static final int IDS_AUDIT_DETAILTYPE_NUMBER_OF_LINES = 61714;
   public static final int IDS_AUDIT_DETAILTYPE_NUMBER_OF_ELEMENTS = 61715;

   public static final int IDS_AUDIT_DETAILTYPE_DOCUMENT_NAME = 61716;
   public static final int IDS_AUDIT_DETAILTYPE_DOCUMENT_SIZE = 61717;
   public static final int IDS_AUDIT_DETAILTYPE_DOCUMENT_DESCRIPTION = 61718;
   public static final int IDS_AUDIT_DETAILTYPE_CATEGORY_NAME  = 61719;
   public static final int IDS_AUDIT_DETAILTYPE_KEYWORDS = 61720;
   public static final int IDS_AUDIT_DETAILTYPE_REFRESH_OPTIONS = 61721;
   public static final int IDS_AUDIT_DETAILTYPE_OVERWRITE = 61722;
   public static final int IDS_AUDIT_DETAILTYPE_SQL_VALUE = 61723;
   public static final int IDS_AUDIT_DETAILTYPE_DOCUMENT_TYPE = 61724;
   public static final int IDS_AUDIT_DETAILTYPE_REPORT_NAME = 61725;

   ///
   /// Save format strings
   ///

   public static final int IDS_WEBI_SAVE_AS_EXCEL = 61726;
   public static final int IDS_WEBI_SAVE_AS_PDF = 61727;
   public static final int IDS_WEBI_SAVE_AS_CSV = 61728;

   /**
    * Numbering jumps from 61728 to 61745 here, so 61729–61744 are not assigned anywhere in this
    * interface.
    */
   public static final int IDS_PUBLISHING_GLOBAL_DELIVERY_RULE_JOB_PENDING = 61745;
   public static final int IDS_PUBLISHING_DISTRIBUTION_JOB_PENDING = 61746;
   public static final int IDS_PUBLISHING_JOB_PENDING = 61747;

   // SSO
   public static final int IDS_ERR_SSO_CACHE_DISABLED = 61748;
   /**
    * SSO error IDs are spread across the file: 61748–61749 here, 61773–61778, 61862–61869, 61906
    * and 61910. A range check over one block will not catch them all, so match them by constant
    * rather than by interval.
    */
   public static final int IDS_ERR_SSO_WRONG_PRINCIPAL = 61749;

   ///
   /// Cadenza refresh on open strings.
   ///
   public static final int IDS_AUDIT_CDZ_REFRESH_ON_OPEN = 61750;
   public static final int IDS_AUDIT_CDZ_REFRESH_MANUALLY = 61751;
   public static final int IDS_AUDIT_CDZ_TRUE = 61752;
   public static final int IDS_AUDIT_CDZ_FALSE = 61753;

   // Relationship
   public static final int  IDS_ERR_RELATION_MUST_BE_TREE = 61754;
   public static final int  IDS_ERR_RELATION_MUST_BE_DAG  = 61755;

   // INDEX
   public static final int IDS_ERROR_INDEX_DATABASE_ERROR        = 61756;
   public static final int IDS_ERR_INDEX_BAD_VALUE               = 61757;

   // CDT
   public static final int IDS_APPLYOVERLOADTOUSER = 61758;
   public static final int IDS_NEWLISTOFVALS = 61759;
   public static final int IDS_PRNTUNV = 61760;
   public static final int IDS_SHOWTABLEOBJVALS = 61761;
   public static final int IDS_DATAACCESS = 61762;
   public static final int IDS_EDITOVERLOADS = 61763;
   /**
    * The previous constant is 61763 and this one is 61767, so 61764–61766 are not assigned in this
    * interface.
    */
   public static final int IDS_DONOTALWAYSREGENSQL = 61767;
   public static final int IDS_EDITQUERY = 61768;
   public static final int IDS_REFRESHLISTOFVAL = 61769;
   public static final int IDS_USELISTSOFVAL = 61770;
   public static final int IDS_VIEWSQL = 61771;

   // Relationship
   public static final int  IDS_ERR_RELATION_MISSING_ROOT_FOLDER = 61772;

   // SSO
   public static final int IDS_ERR_SSO_MUTUAL_AUTH_FAILED = 61773;
   public static final int IDS_ERR_SSO_PROPAGATE_FAILED = 61774;
   public static final int IDS_ERR_SSO_NO_CACHED_CONTEXT = 61775;
   public static final int IDS_ERR_SSO_IMPERSONATE_FAILED = 61776;
   public static final int IDS_ERR_SSO_INIT_PROVIDER = 61777;
   public static final int IDS_ERR_SSO_PROVIDER_NOT_SUPPORTED = 61778;

   // Index (Paging)
   public static final int IDS_CUSTOM_INDEX_CREATION_ERROR                       = 61779;
   public static final int IDS_CUSTOM_INDEX_DUPLICATED_INDEX                     = 61780;
   public static final int IDS_CUSTOM_INDEX_COLLISION                            = 61781;
   public static final int IDS_UNDETERMINABLE_PROPERTY_NAME             = 61782;

   public static final int IDS_ERR_SA_TOO_LARGE = 61783;


  //Universe strings for Universe Check Integrity process
  public static final int IDS_CHECK_UNIVERSE_INTEGRITY = 61784;
  public static final int IDS_REFRESH_STRUCTURE_WINDOW = 61785;
  public static final int IDS_USE_TABLE_BROWSE = 61786;

  //Universe strings for Universe Apply Constraints process
  public static final int IDS_APPLY_UNIVERSE_CONSTRAINTS = 61787;

  //Universe strings for Insert Universe Link process
  public static final int IDS_LINK_UNIVERSE = 61788;


	// %s: FDR processing: cannot get file size
	public static final int IDS_ERR_NO_FILE_SIZE			 = 61789;

	/**
	 * The previous constant is 61789 and the numbering continues without a gap from here through
	 * 61855.
	 */
	public static final int IDS_LISTING_ALL_DASHBOARDS		 = 61790;

   /** %s: right %d does not refer to object based right. */
   public static final int IDS_ERR_INCORRECT_RIGHTKIND      = 61791;

   /** %s: Only right values in predefined ranges are expected. */
   public static final int IDS_EXPECT_SYSTEM_RIGHT          = 61792;

	/** invalid combination of right and right kind. */
	public static final int IDS_ERR_WRONG_PLUINGKIND = 61793;

	/** Replaces the list of groups to be added or removed from a list of groups. */
	public static final int IDS_DEST_MANAGED_ADDREMOVE_GROUPS	  =	61794;
	/** Replaces the list of users to be added to a list of users. */
	public static final int IDS_DEST_MANAGED_ADD_USERS			  =	61795;
	/** Replaces the list of users to be removed from a list of users. */
	public static final int IDS_DEST_MANAGED_REMOVE_USERS		  =	61796;
	/** Replaces the defaults values for a job server selection list. */
	public static final int IDS_MANAGED_JOBSERVER_DEFAULTS		  =	61797;
	/** Replaces the the localized Shortcut column header in the job server selection list. */
	public static final int IDS_ACTION_SHORTCUT					  =	61798;
	/** Replaces the the localized Send To column header in the job server selection list. */
	public static final int IDS_ACTION_SEND						  =	61799;

	public static final int IDS_GROUPS_IN_SENDLIST				  =	61800;
	public static final int IDS_USERS_TO_BE_ADDED_TO_SENDLIST  	  =	61801;
	public static final int IDS_USERS_TO_BE_REMOVED_FROM_SENDLIST =	61802;

	/** WinAD error message for an unknown SPN. */
	public static final int IDS_ERR_WINAD_UNKNOWN_SPN      = 61803;

	/**
	 * "public final static" carries the same modifiers as "public static final" in another order.
	 * Inside an interface all three are implied anyway, so both spellings declare the same kind of
	 * constant.
	 */
	public final static int IDS_ERR_MAINTAIN_ORDER_RESTRICTION1     = 61804;
	public final static int IDS_QSCHED_RESCHEDULING                 = 61805;
	public final static int IDS_QSCHED_RESCHEDULE_AND_DELETE        = 61806;
	public final static int IDS_FDR_BC_TITLE_SENDTO        	       	= 61807;

	  // UnivMgrCmcInterface usage
	  public static final int IDS_UNLOCKUNIVERSE = 61808;

    public static final int IDS_PUBLISHING_NEEDS_LICENSE = 61809;

	/** Allow the user to modify user profile preferences */
	public static final int IDS_INFOVIEW_CHANGEPREFS_RIGHT = 61810;

	/** Allow the user to reorganize folders */
	public static final int IDS_INFOVIEW_ORGANIZEFOLDERS_RIGHT = 61811;

	/** Allow the user to perform a simple Search */
	public static final int IDS_INFOVIEW_SIMPLESEARCH_RIGHT = 61812;

	/** Allow the user to perform an Advanced Search */
	public static final int IDS_INFOVIEW_ADVANCEDSEARCH_RIGHT = 61813;

	/** Allow the user to access the selected filtering mode */
	public static final int IDS_INFOVIEW_FILTEROBJECTS_RIGHT = 61814;

	/** Allow the user to view favorites */
	public static final int IDS_INFOVIEW_VIEWFAVORITES_RIGHT = 61815;

	/** Allow the user to add external content */
	public static final int IDS_INFOVIEW_ADDEXTERNALCONTENT_RIGHT = 61816;

	/** Allow the user to change the home page */
	public static final int IDS_INFOVIEW_CHANGEHOMEPAGE_RIGHT = 61817;

	/** Allow the user to view the Inbox */
	public static final int IDS_INFOVIEW_VIEWINBOX_RIGHT = 61818;

	/** Allow the user to create own categories */
	public static final int IDS_INFOVIEW_CREATECATEGORIES_RIGHT = 61819;

	/** Allow the user to assign documents to existing categories*/
	public static final int IDS_INFOVIEW_USECATEGORIES_RIGHT = 61820;

	/** Allow the user to set recurrence parameters */
	public static final int IDS_INFOVIEW_SETSCHEDPARAMS_RIGHT = 61821;

	/** Allow the user to set rows returned */
	public static final int IDS_INFOVIEW_SETDATATBASE_RIGHT = 61822;

	/** Allow the user to change report format */
	public static final int IDS_INFOVIEW_SETFORMAT_RIGHT = 61823;

	/** Allow the user to change report destination */
	public static final int IDS_INFOVIEW_SETDESTINATION_RIGHT = 61824;

	/** Allow the user to print reports */
	public static final int IDS_INFOVIEW_PRINT_RIGHT = 61825;

	/** Allow the user to send documents */
	public static final int IDS_INFOVIEW_SENDDOCS_RIGHT = 61826;

	/** Allow the user to save report instances */
	public static final int IDS_INFOVIEW_SAVEDOCS_RIGHT = 61827;

	/** Allow the user to create dashboard documents */
	public static final int IDS_INFOVIEW_CREATEDASHBOARDS_RIGHT = 61828;

	// Display name of the System.ViewAndLogon right
	public static final int IDS_SEC_VIEWANDLOGONRIGHT_INFOVIEW 	= 61829;

	// Application description of app.infoview
	public static final int IDS_INFOVIEW_APP_DESCRIPTION 	= 61830;

	// Strategy Builder App name.
	public static final int IDS_SBSTRATEGYBUILDER 	= 61831;

	// Intelligence Management App name.
	public static final int IDS_SBINTELLIGENCEMANAGEMENT 	= 61832;

	// Performance Management App name.
	public static final int IDS_SBPERFORMANCEMANAGEMENT 	= 61833;

	/** Texts for ssl parse errors */
	public static final int IDS_SSL_MISSING_ARGUMENT		= 61834;
	/**
	 * The SSL parse error IDs run consecutively from 61834 to 61838.
	 */
	public static final int IDS_SSL_FILE_OPEN_FAILED		= 61835;
	public static final int IDS_SSL_BAD_PASSPHRASE			= 61836;
	public static final int IDS_SSL_BAD_CYPHER				= 61837;
	public static final int IDS_SSL_BAD_CERTIFICATE			= 61838;

	public static final int IDS_ERR_MEMBER_CANNOT_HAVE_CHILD 	= 61839;
	public static final int IDS_ERR_UNABLETOLOADDLL2	   	= 61840;
	public static final int IDS_ERR_ENSUREDATABASECLIENT 		= 61841;
	public static final int IDS_CMC_TAB_CATEGORIES					= 61842;
	public static final int IDS_CMC_TAB_CORPORATE					= 61843;
	public static final int IDS_CMC_TAB_PERSONAL						= 61844;
	public static final int IDS_ASSIGN_CORPORATE_CATEGORIES	= 61845;
	public static final int IDS_ASSIGN_PERSONAL_CATEGORIES	= 61846;
	public static final int IDS_ASSIGN_CORPORATE_CATEGORIES_TITLE		= 61847;
	public static final int IDS_ASSIGN_PERSONAL_CATEGORIES_TITLE		= 61848;
	public static final int IDS_AVAILABLE_CATEGORIES							= 61849;
	public static final int IDS_ASSIGNED_CATEGORIES								= 61850;
	public static final int IDS_CHANGE_USER_SAVE_CATEGORIES				= 61851;
	public static final int IDS_ERR_RELATION_OBJECTID_NOTFOUND		= 61852;
	public static final int IDS_ERR_PARAMETER_OBJECT							= 61853;
	public static final int IDS_ERR_LOVCONVERTOR									= 61854;
	public static final int IDS_LOV_REFRESH		= 61855;

   /**
    * The previous constant is 61855, so 61856–61859 are not assigned in this interface.
    */
   public static final int  IDS_UNIVERSE_MANAGER_GROUP_NAME			= 61860;
   public static final int  IDS_UNIVERSE_MANAGER_GROUP_DESC			= 61861;

	public static final int IDS_ERR_WINAD_INVALID_SSOPROVIDER		= 61862;
	public static final int IDS_ERR_SSOADMIN_CTXT_EXPIRY_OUT_OF_RANGE      = 61863;
	public static final int IDS_ERR_SSOADMIN_CTXT_EXPIRY_REG_UPDATE        = 61864;
	public static final int IDS_ERR_SSO_NOT_SUPPORTED             = 61865;
	public static final int IDS_ERR_SSO_NOT_ENABLED               = 61866;
	public static final int IDS_ERR_SSO_GEN_FAILURE               = 61867;
	public static final int IDS_ERR_SSO_FAILED_INVALID_TOKEN      = 61868;
	public static final int IDS_ERR_SSO_FAILED_NO_SECCTXT         = 61869;
	public static final int IDS_SSO_PAGE               = 61870;

	public static final int IDS_ADD_USER_OBJECT_LEVEL_HEADER      = 61871;
	public static final int IDS_ADD_USER_OBJECT_LEVEL_TARGET      = 61872;
	public static final int IDS_REMOVE_USER_OBJECT_LEVEL_HEADER   = 61873;
	public static final int IDS_REMOVE_USER_OBJECT_LEVEL_TARGET   = 61874;



	// PromptDLL
	public static final int IDS_ERR_PS_ERRORINPROMPTDLL        		= 61875;
	public static final int IDS_PROCREPORT_GEN_ERR_MSG        		= 61876;
	public static final int IDS_UNCATEGORIZED = 61877;

	/**
	 * The previous constant is 61877, so 61878 is not assigned in this interface.
	 */
	public static final int IDS_ERR_PAGING_INDICES = 61879;

	/** replaces localized "Schedule For" CMC tab label */
	public static final int IDS_CMC_TAB_SCHEDULE_FOR							= 61880;
	/** Adds a "Schedule For" option to the unscheduled rollup menu */
	public static final int IDS_QUICK_SCHEDULE_OPTION_SCHEDULE_FOR = 61881;
	/** Replaces the list of groups to be added or removed from a list of groups. */
	public static final int IDS_SCHEDULE_FOR_ADDREMOVE_GROUPS	  =	61882;
	/** Replaces the list of users to be added to a list of users. */
	public static final int IDS_SCHEDULE_FOR_ADD_USERS			  =	61883;
	/** Replaces the list of users to be removed from a list of users. */
	public static final int IDS_SCHEDULE_FOR_REMOVE_USERS		  =	61884;

	/**
	 * These three values come right after the schedule-for group and user list IDs at 61882–61884.
	 * They are separate from the send-list IDs at 61800–61802.
	 */
	public static final int IDS_GROUPS_TO_BE_ADDED				  =	61885;
	public static final int IDS_USERS_TO_BE_ADDED                 =	61886;
	public static final int IDS_USERS_TO_BE_REMOVED               =	61887;

	// Migration Tool
	public static final int IDS_MIGRATION_PARSER_INIT_FAILED	    = 61888;
	public static final int IDS_MIGRATION_REL_TBL_FAILED	        = 61889;

	public static final int IDS_SEC_DOWNLOADRIGHT				  = 61890;


	public static final int IDS_LISTING_SEARCH_INBOXES	= 61891;

	//For Boc Configuration
	public final static int IDS_INBOX_BC_TITLE_COPY = 61892;

	/**
	 * The next constant is 61895, so 61894 is not assigned in this interface.
	 */
	public final static int IDS_UNREAD = 61893;

   /** Replaces localized Text Document string */
   public static final int IDS_OBJ_NAME_TEXT_OBJ = 61895;

   /** Replaces localized Rich Text Document string */
   public static final int IDS_OBJ_NAME_RTF_OBJ = 61896;

   /** Replaces localized Acrobat Document string */
   public static final int IDS_OBJ_NAME_PDF_OBJ = 61897;

   /** Replaces localized Excel Spreadsheet string */
   public static final int IDS_OBJ_NAME_EXCEL_OBJ = 61898;

   /** Replaces localized Word Document string */
   public static final int IDS_OBJ_NAME_WORD_OBJ = 61899;

   /** Replaces localized Program string */
   public static final int IDS_OBJ_NAME_PROGRAM_OBJ = 61900;

   /** Replaces localized Microsoft Powerpoint Presentation string */
   public static final int IDS_OBJ_NAME_POWERPOINT_OBJ = 61901;

   /** Replaces localized  Hyperlink string */
   public static final int IDS_OBJ_NAME_HYPERLINK_OBJ = 61902;

   /** Replaces localized report string */
   public static final int IDS_OBJ_NAME_REPORT_LOWER  = 61903;

   // Right category "Menus"
	public static final int IDS_CMC_TAB_MENUS = 61904;

   // Generic error message for a failure to create a plugin help manager from a factory by its codename
   public static final int IDS_ERR_CREATEINST_HELPMGR = 61905;

   /**
    * This SSO error is numbered after the object-name and menu IDs, not next to the other SSO
    * errors at 61862–61869.
    */
   public static final int IDS_ERR_SSO_FAILED_CTXT_EXPIRED				= 61906;

   // Invalid InstanceCount and or LastRunTime props.
	public static final int IDS_ERR_SCHED_INVALID_PROP = 61907 ;

   // %s: cannot send to this type (does not support proper interface)
	public static final int IDS_ERR_CANNOT_SENDTO_TYPE		 = 61908;

	public static final int IDS_WAS_SERIALIZESESSIONFAILED     = 61909;

	// SSO not initialized
	public static final int IDS_ERR_SSO_NOT_INITIALIZED				= 61910;

	/**
	 * These two rights take consecutive values 61911 and 61912, with the owner variant second.
	 */
	public static final int		IDS_SEC_RESCHEDULERIGHT		= 61911;
	public static final int		IDS_SEC_OWNERRESCHEDULERIGHT = 61912;

	public static final int IDS_RELATION_NO_CYCLES_ERROR_MESSAGE =  61913;

	// String name for Destination.DiskUnmanaged
	public static final int IDS_DESTINATION_DISKUNMANAGED         =  61914;
	// Destination names
	public static final int IDS_DESTINATION_FTP = 61915;
	/**
	 * Destination names are not one closed block. Disk-unmanaged, FTP, SMTP and managed take
	 * 61914–61917, the schedule date message takes 61918, and StreamWork follows at 61919.
	 */
	public static final int IDS_DESTINATION_SMTP = 61916;
	public static final int IDS_DESTINATION_MANAGED = 61917;

    // Occurs when schedule end date is specified as earlier than a value that is set for begin date
  public static final int IDS_SCHEDULE_ENDDATA_BEFORE_BEGINDATE = 61918;

	// String name for the StreamWork destination
    public static final int IDS_DESTINATION_STREAMWORK = 61919;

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

    /**
     * Fields in an interface are implicitly public, static and final. Each one here is an int
     * compile-time constant, so javac copies the number into every class that reads it. Changing a
     * value without recompiling those classes leaves them on the old number. No two constants in
     * this interface share a value, so a name maps to exactly one ID. A duplicate would make the
     * two names indistinguishable at runtime.
     */
    public static final int     IDS_SS_NO_ENTERPRISE_NODE_FOUND_FOR_SERVER      =   62608;
    public static final int     IDS_SS_INVALID_CONFIG_FOR                       =   62609;
    public static final int     IDS_SS_TOO_MANY_CONTAINERS_FOR_SERVER           =   62610;
    public static final int     IDS_SS_TOO_MANY_SERVICES_FOR_SERVER             =   62611;
    public static final int     IDS_SS_TOO_FEW_CONTAINERS_FOR_SERVER            =   62612;
    public static final int     IDS_SS_TOO_FEW_SERVICES_FOR_SERVER              =   62613;
    public static final int     IDS_SS_MISSING_SERVICE_DEPENDENCY_FOR_SERVICE   =   62614;
    public static final int     IDS_SS_SERVICE_INCOMPATIBLE_WITH_CONTAINER      =   62615;
    public static final int     IDS_SS_SERVICE_INCOMPATIBLE_WITH_CONTAINER_DETAILS = 62616;
    public static final int     IDS_SS_INVALID_DIRECTORY                        =   62617;
    public static final int     IDS_SS_INVALID_VALUE                            =   62618;
    public static final int     IDS_SS_NOT_SUPPORTED                            =   62619;
    public static final int     IDS_SS_DEPRECATED_API                           =   62620;
    public static final int     IDS_AUDIT_NO_APPOBJ                             =   62621;
    public static final int     IDS_AUDIT_INVALID_APPOBJ                        =   62622;
    public static final int     IDS_AUDIT_NO_SERVICE                            =   62623;
    public static final int     IDS_AUDIT_FAIL_SENDMSG                          =   62624;
    public static final int     IDS_AUDIT_SERVICE_DISABLED                      =   62625;
    public static final int     IDS_AUDIT_EVENT_TYPE_DISABLED                   =   62626;
    /**
     * This run starts at 62800 after the previous run ended at 62626. 62627 to 62799 are not
     * assigned in this interface.
     */
    public static final int     IDS_TRUSTEDAUTH_SECRET_EXPIRE_SOON              =   62800;
    public static final int     IDS_TRUSTEDAUTH_SECRET_EXPIRED                  =   62801;
    public static final int     IDS_TRUSTEDAUTH_CLOCK_SKEW_TOO_BIG              =   62802;
    public static final int     IDS_AUDIT_DETAILTYPE_CLIENT_IPADDR              =   62803;
    public static final int     IDS_AUDIT_DETAILTYPE_CLIENT_HOSTNAME            =   62804;
    public static final int     IDS_AUDIT_DETAILTYPE_SERVER_IPADDR              =   62805;
    public static final int     IDS_AUDIT_DETAILTYPE_SERVER_HOSTNAME            =   62806;
    public static final int     IDS_WebI_RichClient_EnableUse                   =   62807;
    public static final int     IDS_WebI_RichClient_LocalSave                   =   62808;
    public static final int     IDS_WebI_RichClient_LocalSaveForAllUsers        =   62809;
    public static final int     IDS_WebI_RichClient_Print                       =   62810;
    public static final int     IDS_WebI_RichClient_Create                      =   62811;
    public static final int     IDS_WebI_RichClient_Import                      =   62812;
    public static final int     IDS_WebI_RichClient_Export                      =   62813;
    public static final int     IDS_WebI_TDC_EnableUse                          =   62814;
    public static final int     IDS_WebI_TDC_ChangeFormat                       =   62815;
    public static final int     IDS_WebI_ViewSQL                                =   62816;
    public static final int     IDS_WebI_AllowPersonalDataProviders             =   62817;
    public static final int     IDS_CANNOT_MAP_PUBLICATION_VALUES_TO_REPORT     =   62818;
    public static final int     IDS_CANNOT_MAP_MULTI_VALUES_TO_SINGLE_PARAMETER =   62819;
    public static final int     IDS_CANNOT_MAP_EXPRESSION_TO_PARAMETER          =   62820;
    public static final int     IDS_TYPE_CONVERSION_FAILURE                     =   62821;
    public static final int     IDS_CANNOT_PERSONALIZE_BOOLEAN_GROUP            =   62822;
    public static final int     IDS_DATA_PARARMETER_PERSONALIZATION_WARNING     =   62823;
    public static final int     IDS_WebI_EnableAutosave                         =   62824;
    /**
     * Numbering restarts at 62900 after 62824. 62825 to 62899 are not assigned here.
     */
    public static final int     IDS_WebI_RichClient_InstallFromIV               =   62900;
    public static final int     IDS_WebI_RichClient_SendByMail                  =   62901;
    public static final int     IDS_WebI_RichClient_RemoveDocumentSecurity      =   62902;
    public static final int     IDS_WebI_PublishDocumentContent                 =   62903;
    public static final int     IDS_WEBI_RE_CreateEditInputControls             =   62904;
    public static final int     IDS_WebI_EditDocumentFormatting                 =   62905;
    public static final int     IDS_WebI_Disable_Automatic_RefreshOnOpen        =   62906;
    public static final int     IDS_WebI_DisableExportToBIOD                    =   62907;
    public static final int     IDS_WebI_DisableImportFromBIOD                  =   62908;
    /**
     * 62999 sits directly below the 63000 lock block. 62909 to 62998 are not assigned in this
     * interface.
     */
    public static final int     IDS_AUDIT_DETAILTYPE_LOGONWITHTOKEN             =   62999;

    // Infoobject lock warnings
    public static final int     IDS_INFOOBJECTLOCK_RIGHTCHECKFAILED            = 63000;
    /**
     * Each name ending in C is the value right after its counterpart without the C. For example,
     * NOMODIFYLOCKEDOBJECT is 63001 and NOMODIFYLOCKEDOBJECTC is 63002. Keep the two adjacent if
     * either one moves.
     */
    public static final int     IDS_INFOOBJECTLOCK_NOMODIFYLOCKEDOBJECT        = 63001;
    public static final int     IDS_INFOOBJECTLOCK_NOMODIFYLOCKEDOBJECTC       = 63002;
    public static final int     IDS_INFOOBJECTLOCK_NODELETELOCKEDOBJECT        = 63003;
    public static final int     IDS_INFOOBJECTLOCK_NODELETELOCKEDOBJECTC       = 63004;
    public static final int     IDS_INFOOBJECTLOCK_NOLOCKLOCKEDOBJECT          = 63005;
    public static final int     IDS_INFOOBJECTLOCK_NOLOCKLOCKEDOBJECTC         = 63006;
    public static final int     IDS_INFOOBJECTLOCK_FWW_FAILEDMERGE             = 63007;
    public static final int     IDS_INFOOBJECTLOCK_FWW_FAILEDATTRIBUTEMERGE    = 63008;
    public static final int     IDS_INFOOBJECTLOCK_FWW_FAILEDATTRIBUTEREPLACE  = 63009;
    public static final int     IDS_INFOOBJECTLOCK_FWW_FAILEDDELETE            = 63010;
    public static final int     IDS_INFOOBJECTLOCK_FWW_FAILEDEXPLICITLISTUPDATE= 63011;
    public static final int     IDS_INFOOBJECTLOCK_FWW_OBJECTVERSIONTOOOLD     = 63012;
    public static final int     IDS_INFOOBJECTLOCK_GENTLE_MERGE_WARNING        = 63013;
    public static final int     IDS_INFOOBJECTLOCK_LWW_MERGE_WARNING           = 63014;
    /**
     * 63015 to 63019 and 63021 to 63036 are not assigned in this interface.
     */
    public static final int     IDS_ERR_RELATIONSHIP_EDGE_UPDATE_NOT_ALLOWED   = 63020;
    public static final int     IDS_ERR_DELIVERTO_NOTSUPPORTED                 = 63037;
    public static final int     IDS_ERR_NO_RECIPIENT                           = 63038;
    public static final int     IDS_ERR_NO_FILE                                = 63039;

    /**
     * ERR and LOG names are interleaved within 63101 to 63113. The number alone does not tell an
     * error ID from a log ID; only the name does.
     */
    public static final int     IDS_ERR_CMSSYSTEMDB_INVALIDCONNECTSTRING       = 63101;
    public static final int     IDS_ERR_CMSSYSTEMDB_CONNECTIONFAILED           = 63102;
    public static final int     IDS_ERR_CMSSYSTEMDB_NODATABASECONNECTIONSAVAILABLE = 63103;
    public static final int     IDS_ERR_CMSSYSTEMDB_CONNECTIONSSETTOZERO       = 63104;
    public static final int     IDS_LOG_CMSSYSTEMDB_LOSINGCONNECTION           = 63105;
    public static final int     IDS_LOG_CMSSYSTEMDB_PARTIALCONNECTION          = 63106;
    public static final int     IDS_LOG_CMSSYSTEMDB_NOCONNECTION               = 63107;
    public static final int     IDS_LOG_CMSSYSTEMDB_RECONNECTION               = 63108;
    public static final int     IDS_LOG_CMSSYSTEMDB_COMPLETECONNECTION         = 63109;
    public static final int     IDS_LOG_CMSSYSTEMDB_QUEUELENGTHEXCEEDED        = 63110;
    public static final int     IDS_ERR_CMSSYSTEMDB_LOSTCONNECTION             = 63111;
    public static final int     IDS_LOG_CMSSYSTEMDB_NOCONNECTIONRESTART        = 63112;
    public static final int     IDS_ERR_CMSSYSTEMDB_RETRYTRANSACTION           = 63113;

    /**
     * The audit database IDs mirror the system database IDs at +20 for the same suffix. For
     * example, INVALIDCONNECTSTRING is 63101 and 63121, and LOSTCONNECTION is 63111 and 63131. The
     * system side also has 63112 and 63113, which have no audit counterpart, so 63132 and 63133
     * are not paired values.
     */
    public static final int     IDS_ERR_CMSAUDITDB_INVALIDCONNECTSTRING        = 63121;
    public static final int     IDS_ERR_CMSAUDITDB_CONNECTIONFAILED            = 63122;
    public static final int     IDS_ERR_CMSAUDITDB_NODATABASECONNECTIONSAVAILABLE = 63123;
    public static final int     IDS_ERR_CMSAUDITDB_CONNECTIONSSETTOZERO        = 63124;
    public static final int     IDS_LOG_CMSAUDITDB_LOSINGCONNECTION            = 63125;
    public static final int     IDS_LOG_CMSAUDITDB_PARTIALCONNECTION           = 63126;
    public static final int     IDS_LOG_CMSAUDITDB_NOCONNECTION                = 63127;
    public static final int     IDS_LOG_CMSAUDITDB_RECONNECTION                = 63128;
    public static final int     IDS_LOG_CMSAUDITDB_COMPLETECONNECTION          = 63129;
    public static final int     IDS_LOG_CMSAUDITDB_QUEUELENGTHEXCEEDED         = 63130;
    public static final int     IDS_ERR_CMSAUDITDB_LOSTCONNECTION              = 63131;
    /**
     * This is 63141, outside the audit database run, which stops at 63131.
     */
    public static final int     IDS_ERR_CANT_MODIFY_READ_ONLY_OBJECTS          = 63141;

    // Recommendations and warnings
    public static final int     IDS_WARNING_PARENT_ID                          = 64001;
    public static final int     IDS_RECOMMENDATION_PARENT_ID                   = 64002;
    public static final int     IDS_WARNING_OWNER_ID                           = 64003;
    public static final int     IDS_RECOMMENDATION_OWNER_ID                    = 64004;
    public static final int     IDS_WARNING_SUBMITTER_ID                       = 64005;
    public static final int     IDS_RECOMMENDATION_SUBMITTER_ID                = 64006;
    public static final int     IDS_WARNING_LSI                                = 64009;
    public static final int     IDS_RECOMMENDATION_LSI                         = 64010;
    public static final int     IDS_WARNING_CALENDAR_ID                        = 64013;
    public static final int     IDS_RECOMMENDATION_CALENDAR_ID                 = 64014;
    public static final int     IDS_WARNING_MACHINE_ID                         = 64015;
    public static final int     IDS_RECOMMENDATION_MACHINE_ID                  = 64016;
    public static final int     IDS_WARNING_DEPENDENCIES                       = 64017;
    public static final int     IDS_RECOMMENDATION_DEPENDENCIES                = 64018;
    public static final int     IDS_WARNING_DEPENDANTS                         = 64019;
    public static final int     IDS_RECOMMENDATION_DEPENDANTS                  = 64020;
    public static final int     IDS_WARNING_ACL_INVALID_PRINCIPAL              = 64021;
    public static final int     IDS_RECOMMENDATION_ACL_INVALID_PRINCIPAL       = 64022;
    public static final int     IDS_REPOSCAN_SCANNING_PROGRESS                 = 64023;
    public static final int     IDS_REPOSCAN_REPAIRING_PROGRESS                = 64024;
    public static final int     IDS_REPOSCAN_DONE                              = 64025;
    /**
     * These two values sit far above their 64xxx neighbours and above the 65000 to 65102 run
     * further down. 64026 is not assigned anywhere in this interface. Listing order is not numeric
     * order, so pick a new ID by checking every value in the interface, not the lines next to it.
     */
    public static final int     IDS_REPOSCAN_WARNING_FILE_ACCESS               = 65336;
    public static final int     IDS_REPOSCAN_ACTION_FILE_ACCESS                = 65337;
    public static final int     IDS_WARNING_INPUT_FILE                         = 64027;
    public static final int     IDS_RECOMMENDATION_INPUT_FILE                  = 64028;
    public static final int     IDS_WARNING_OUTPUT_FILE                        = 64029;
    public static final int     IDS_RECOMMENDATION_OUTPUT_FILE                 = 64030;
    public static final int     IDS_WARNING_MACHINE_R21_PROC                   = 64031;
    public static final int     IDS_RECOMMENDATION_MACHINE_R21_PROC            = 64032;
    public static final int     IDS_WARNING_PROFILES                           = 64033;
    public static final int     IDS_RECOMMENDATION_PROFILES                    = 64034;
    public static final int     IDS_WARNING_FILE_NOT_LINKED                    = 64035;
    public static final int     IDS_RECOMMENDATION_FILE_NOT_LINKED             = 64036;
    public static final int     IDS_WARNING_FILE_SIZE                          = 64037;
    public static final int     IDS_RECOMMENDATION_FILE_SIZE                   = 64038;
    public static final int     IDS_WARNING_EMPTY_FOLDER                       = 64039;
    public static final int     IDS_RECOMMENDATION_EMPTY_FOLDER                = 64040;
    /**
     * 64044 is not assigned in this interface; 64043 is followed by 64045.
     */
    public static final int     IDS_GEN_INVALID_ARG_COUNT                      = 64041;
    public static final int     IDS_ERR_DYNAMICPROP_BADDEFINITION              = 64042;
    public static final int     IDS_CUSTOMDYNAMICPROPERTIES_FOLDER             = 64043;
    public static final int     IDS_GEN_DUPLICATE_PARAM                        = 64045;
    public static final int     IDS_GEN_UNEXPECTED_PARAM                       = 64046;
    public static final int     IDS_GEN_MISSING_PARAM                          = 64047;
    public static final int     IDS_DBINFO_FILE_IOERROR                        = 64048;
    public static final int     IDS_CUID_IS_NOT_FOR_CMS_INFOOBJECT             = 64049;
    public static final int     IDS_CUID_IS_FOR_NONEXISTANT_INFOOBJECT         = 64050;
    public static final int     IDS_INVALID_CUID                               = 64051;
    public static final int     IDS_FRIENDLYNAME_IS_NOT_FOR_CMS_INFOOBJECT     = 64052;
    public static final int     IDS_ERR_CMS_DOESNT_ALREADY_EXIST_IN_REPOSITORY = 64053;

    /**
     * The next value used is 64061. 64055 to 64060 are not assigned here.
     */
    public static final int     IDS_SEC_CREATEANDEDITQUERY_UNIVERSE            =   64054;

    public static final int IDS_ERR_S_CANNOT_DENY_ADMIN        = 64061;
    public static final int IDS_ERR_S_UNKNOWN_SCOPE            = 64062;

    public static final int IDS_SS_ERR_INCOMPLETE_MODEL                     = 64063;
    public static final int IDS_SS_ERR_OUTOFMEMORY                          = 64064;
    public static final int IDS_INFOVIEW_CREATEPERSONALCATEGORIES_RIGHT     = 64065;
    public static final int IDS_SERVERSTATUS_ERR_FILEPATH_IS_EMPTY          = 64066;
    public static final int IDS_SERVERSTATUS_ERR_INVALID_FILEPATH_OR_WORKDIR        = 64067;
    public static final int IDS_SERVERSTATUS_ERR_SERVER_FAILED      = 64068;
    public static final int IDS_SERVERSTATUS_ERR_CAD_UNAVAILABLE        = 64069;
    public static final int IDS_SERVERSTATUS_ERR_UNRECOGNIZED_EXPECTED_STATE        = 64070;
    public static final int IDS_SERVERSTATUS_ERR_CONFIGURATION_HAS_ERRORS   = 64071;
    public static final int IDS_INFOVIEW_SEARCHCONTENT_RIGHT    = 64072;
    
    /**
     * This pair follows the same rule as the earlier warnings: the recommendation is the warning
     * plus one.
     */
    public static final int     IDS_WARNING_SI_FILES                           = 64073;
    public static final int     IDS_RECOMMENDATION_SI_FILES                    = 64074;

    // Repo Scan
    public static final int     IDS_REPAIR_FOLDER                              = 64075;
    public static final int     IDS_REPAIR_FOLDER_DESCRIPTION                  = 64076;
    /**
     * Action IDs cannot be computed from their warning IDs by a fixed offset. PARENT_ID is 64001
     * to 64077 (+76), but OWNER_ID is 64003 to 64078 (+75). Look up each warning, recommendation
     * and action triple by name. 64080, 64082, 64088 and 64089 are not assigned in this interface.
     */
    public static final int     IDS_ACTION_PARENT_ID                           = 64077;
    public static final int     IDS_ACTION_OWNER_ID                            = 64078;
    public static final int     IDS_ACTION_SUBMITTER_ID                        = 64079;
    public static final int     IDS_ACTION_LSI                                 = 64081;
    public static final int     IDS_ACTION_CALENDAR_ID                         = 64083;
    public static final int     IDS_ACTION_MACHINE_ID                          = 64084;
    public static final int     IDS_ACTION_DEPENDENCIES                        = 64085;
    public static final int     IDS_ACTION_DEPENDANTS                          = 64086;
    public static final int     IDS_ACTION_ACL_INVALID_PRINCIPAL               = 64087;
    public static final int     IDS_ACTION_INPUT_FILE                          = 64090;
    public static final int     IDS_ACTION_OUTPUT_FILE                         = 64091;
    public static final int     IDS_ACTION_MACHINE_R21_PROC                    = 64092;
    public static final int     IDS_ACTION_PROFILES                            = 64093;
    public static final int     IDS_ACTION_FILE_NOT_LINKED                     = 64094;
    public static final int     IDS_ACTION_FILE_SIZE                           = 64095;
    public static final int     IDS_ACTION_EMPTY_FOLDER                        = 64096;
    public static final int     IDS_ACTION_SI_FILES             = 64097;

    /**
     * The missing-files pair keeps the rule that the recommendation is the warning plus one (64098
     * and 64099).
     */
    public static final int     IDS_WARNING_MISSING_FILES      = 64098;
    public static final int     IDS_RECOMMENDATION_MISSING_FILES   = 64099;

    /**
     * Object IDs run contiguously from 65000 to 65093 here. Each later _OBJ constant takes the
     * next value, and the run is shared with non-object IDs such as OCAFW_SERVICES_DOWN and the
     * 65096 to 65102 repair IDs.
     */
    public static final int     IDS_DOC_PROCESSING_CACHE_OBJ                           =   65000;
    public static final int     IDS_DOC_PROCESSING_ADMIN_OBJ                           =   65001;
    public static final int     IDS_AUDIT_EVENT_INFO_OBJ                               =   65002;
    public static final int     IDS_BI_APPLICATION_OBJ                                 =   65003;
    public static final int     IDS_CUSTOM_ROLE_OBJ                                    =   65004;
    public static final int     IDS_DELTA_STORE_OBJ                                    =   65005;
    public static final int     IDS_ENTERPRISE_NODE_OBJ                                =   65006;
    public static final int     IDS_FLASH_OBJ                                          =   65007;
    public static final int     IDS_INSTALL_OBJ                                        =   65008;
    public static final int     IDS_MANIFEST_OBJ                                       =   65009;
    public static final int     IDS_METRIC_DESCRIPTIONS_OBJ                            =   65010;
    public static final int     IDS_REMOTE_CLUSTER_OBJ                                 =   65011;
    public static final int     IDS_REPLICATION_OBJ                                    =   65012;
    public static final int     IDS_SERVICE_OBJ                                        =   65013;
    public static final int     IDS_SERVICE_CATEGORY_OBJ                               =   65014;
    public static final int     IDS_SERVICE_CONTAINER_OBJ                              =   65015;
    public static final int     IDS_XCELCIUS_OBJ                                       =   65016;
    public static final int     IDS_XCELCIUS_DM_TEMPLATE_OBJ                           =   65017;
    public static final int     IDS_AUDIT_ADMIN_OBJ                                    =   65018;
    public static final int     IDS_CMS_ADMIN_OBJ                                      =   65019;
    public static final int     IDS_EVENT_SERVER_ADMIN_OBJ                             =   65020;
    public static final int     IDS_FILE_SERVER_ADMIN_OBJ                              =   65021;
    public static final int     IDS_JOB_SERVER_ADMIN_OBJ                               =   65022;
    public static final int     IDS_SINGLE_SIGN_ON_ADMIN_OBJ                           =   65023;
    public static final int     IDS_ENT_AUTHENTICATION_OBJ                             =   65024;
    public static final int     IDS_LDAP_AUTHENTICATION_OBJ                            =   65025;
    public static final int     IDS_SECWINAD_AUTHENTICATION_OBJ                        =   65026;
    public static final int     IDS_SECWINNT_AUTHENTICATION_OBJ                        =   65027;
    public static final int     IDS_CONNECTION_OBJ                                     =   65028;
    public static final int     IDS_FAV_FOLDER_OBJ                                     =   65029;
    public static final int     IDS_FOLDER_OBJ                                         =   65030;
    public static final int     IDS_LICENSE_KEY_OBJ                                    =   65031;
    public static final int     IDS_SHORTCUT_OBJ                                       =   65032;
    public static final int     IDS_SEARCH_APP_OBJ                                     =   65033;
    /**
     * This is not an _OBJ name, even though its value lies inside the 65000 object run. Falling in
     * that range does not make an ID an object ID.
     */
    public static final int     IDS_OCAFW_SERVICES_DOWN                                =   65034;
    public static final int     IDS_AFDASHBOARDPAGE_OBJ                                =   65035;
    public static final int     IDS_APPFOUNDATION_OBJ                                  =   65036;
    public static final int     IDS_DESIGNER_OBJ                                       =   65037;
    public static final int     IDS_FEDERATION_OBJ                                     =   65038;
    public static final int     IDS_INFOVIEW_OBJ                                       =   65039;
    public static final int     IDS_MYINFOVIEW_OBJ                                     =   65040;
    public static final int     IDS_STRATEGYBUILDER_OBJ                                =   65041;
    public static final int     IDS_WEBI_ADMIN_OBJ                                     =   65042;
    public static final int     IDS_WEBI_ANALYSIS_OBJ                                  =   65043;
    public static final int     IDS_WEBI_INFOVIEW_OBJ                                  =   65044;
    public static final int     IDS_WEBI_PUBLICATIONS_OBJ                              =   65045;
    public static final int     IDS_WEBI_QUERY_WEBPANEL_OBJ                            =   65046;
    public static final int     IDS_ASSOCIATION_DEFN_OBJ                               =   65047;
    public static final int     IDS_ASSOCIATION_END_DEFN_OBJ                           =   65048;
    public static final int     IDS_ASSOCIATION_INSTANCE_OBJ                           =   65049;
    public static final int     IDS_ATTRIBUTE_DEFN_OBJ                                 =   65050;
    public static final int     IDS_ATTRIBUTE_VALUE_OBJ                                =   65051;
    public static final int     IDS_TOPIC_DEFN_OBJ                                     =   65052;
    public static final int     IDS_TOPIC_OBJ                                          =   65053;
    public static final int     IDS_EPORTFOLIO_OBJ                                     =   65054;
    public static final int     IDS_PLUGIN_ACTION_OBJ                                  =   65055;
    public static final int     IDS_REPORT_CONV_TOOL_OBJ                               =   65056;
    public static final int     IDS_WIZARD_OBJ                                         =   65057;
    public static final int     IDS_CLIENT_ACTION_OBJ                                  =   65058;
    public static final int     IDS_CLIENT_ACTION_SET_OBJ                              =   65059;
    public static final int     IDS_CLIENT_ACTION_USAGE_OBJ                            =   65060;
    public static final int     IDS_OVERLOAD_OBJ                                       =   65061;
    public static final int     IDS_UNIVERSE_OBJ                                       =   65062;
    public static final int     IDS_CACHE_SERVER_ADMIN_OBJ                             =   65063;
    public static final int     IDS_PAGE_SERVER_ADMIN_OBJ                              =   65064;
    public static final int     IDS_REPORT_APP_SERVER_ADMIN_OBJ                        =   65065;
    public static final int     IDS_ANALYTIC_OBJ                                       =   65066;
    public static final int     IDS_EPM_VIEW_OBJ                                       =   65067;
    public static final int     IDS_MULTIDIM_ANALYTIC_OBJ                              =   65068;
    public static final int     IDS_QUESTION_DOMAIN_OBJ                                =   65069;
    public static final int     IDS_M13N_TARGET_OBJ                                    =   65070;
    public static final int     IDS_M13N_TARGET_GROUP_OBJ                              =   65071;
    public static final int     IDS_MATERIALIZATION_OBJ                                =   65072;
    public static final int     IDS_PM_MODEL_M13N_OBJ                                  =   65073;
    public static final int     IDS_COMMON_CONNECTION_OBJ                              =   65074;
    public static final int     IDS_MD_ANALYSIS_OBJ                                    =   65075;
    public static final int     IDS_ABSTRACT_OBJECT_OBJ                                =   65076;
    public static final int     IDS_SL_METADATA_INFOOBJECT_OBJ                         =   65077;
    public static final int     IDS_FULL_CLIENT_CACHE_ADMIN_OBJ                        =   65078;
    public static final int     IDS_FULL_CLIENT_PROC_ADMIN_OBJ                         =   65079;
    public static final int     IDS_WEBI_SERVER_ADMIN_OBJ                              =   65080;
    public static final int     IDS_FULL_CLIENT_PLUGIN_OBJ                              =   65081;
    public static final int     IDS_FULL_CLIENT_ADDIN_PLUGIN_OBJ                              =   65082;
    public static final int     IDS_FULL_CLIENT_TEMPLATE_OBJ                              =   65083;
    public static final int     IDS_QAAWSF_OBJ                              =   65084;
    public static final int     IDS_WEBI_OBJ                              =   65085;
    public static final int     IDS_WEBINTELLIGENCE_OBJ                              =   65086;
    
    /**
     * These mixed-case names continue the object run at 65087. Use them as spelled; nothing else
     * treats them differently.
     */
    public static final int     IDS_Activity_OBJ                              =   65087;
    public static final int     IDS_ActivityRole_OBJ                              =   65088;
    public static final int     IDS_AnalysisProcess_OBJ                              =   65089;
    public static final int     IDS_Parameter_OBJ                              =   65090;
    public static final int     IDS_ParameterValue_OBJ                              =   65091;
    public static final int     IDS_ProcessRole_OBJ                              =   65092;
    public static final int     IDS_Role_OBJ                              =   65093;
    
    
    public static final int IDS_REPORT_OBJ                              =   65094;

    public static final int IDS_INBOX_OBJ                               =   65095;

    /**
     * The missing-files action is 65096, far from its warning and recommendation at 64098 and
     * 64099. This is the same kind of non-arithmetic pairing as the other actions.
     */
    public static final int IDS_ACTION_MISSING_FILES                    =   65096;
    
    /**
     * Unlike the older triples, this one is three consecutive values: warning 65097,
     * recommendation 65098, action 65099.
     */
    public static final int IDS_WARNING_ACL_INVALID_ROLE                =   65097;
    public static final int IDS_RECOMMENDATION_ACL_INVALID_ROLE         =   65098;
    public static final int IDS_ACTION_ACL_INVALID_ROLE                 =   65099;

    /**
     * Repair status IDs start at 65100. They are numbered far from IDS_REPAIR_FOLDER at 64075.
     */
    public static final int IDS_REPAIR_FOLDER_FAILED_TO_CREATE          =   65100;
    public static final int IDS_REPAIR_STATUS_SUCCESS                   =   65101;
    public static final int IDS_REPAIR_STATUS_FAILED                    =   65102;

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

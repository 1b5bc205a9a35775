package com.dranetor.sdk.exception.internal;

/**
 * This is a list of message IDs for the server-side.
 */
public interface ServerMsgIDs
{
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

}

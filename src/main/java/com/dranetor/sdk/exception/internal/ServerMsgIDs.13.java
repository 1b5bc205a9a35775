package com.dranetor.sdk.exception.internal;

/**
 * Numeric server message ID constants.
 */
public interface ServerMsgIDs
{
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

}

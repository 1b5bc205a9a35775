package com.dranetor.sdk.exception.internal;

/**
 * Message identifier constants for server errors and status messages. The
 * constants here cover plugin, naming service, information store, procedure
 * program, report, LDAP, destination and event service messages.
 */
public interface ServerMsgIDs
{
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

}

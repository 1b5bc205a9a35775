package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Public mirror of the property IDs held in PropertyIDs. No value is defined here. Each field is
 * set from the PropertyIDs field of the same name when this class is initialized, so an ID can
 * only be changed in PropertyIDs, and a field added here compiles only if PropertyIDs already
 * declares that name. The fields are Integer objects, not int, so they are not compile-time
 * constants. Callers do not inline them, and a changed PropertyIDs value reaches callers without
 * recompiling them. None of them can be used as a switch case label. Each field refers to the same
 * Integer object as its PropertyIDs counterpart, so == between the two holds for one constant.
 * Against an ID from any other source, such as define, compare with equals or unbox first, because
 * == on Integer compares identity. The fields are final and Integer is immutable, so no value here
 * changes after initialization.
 */
public class CePropertyID
  {
    /**
     * Reverse lookup from an ID to its property name, passed straight to PropertyIDs with no
     * checking or caching in this class. What comes back for an ID PropertyIDs does not know, or
     * for null, is decided by PropertyIDs alone.
     */
    public static String idToName(Integer id)
    {
    	return PropertyIDs.idToName(id);
    }
      
    /**
     * Obtains an ID for a name that has no constant in this class. The result comes straight from
     * PropertyIDs and is not kept here. Calling it adds no field to this class, and every call
     * reaches PropertyIDs again. Compare the returned Integer with equals rather than ==, since it
     * need not be the same object as any field here.
     */
    public static Integer define(String name)
    {
    	return PropertyIDs.define(name);
    }
      
    /**
     * Aggregate count
     */
    public static final Integer SI_AGGREGATE_COUNT = PropertyIDs.SI_AGGREGATE_COUNT;

    /**
     * Property ID within an Event Object
     */
    public static final Integer SI_ALERTS = PropertyIDs.SI_ALERTS;


    /**
     * Property ID for Auto-Add flag in Alias
     */
    public static final Integer SI_ALIAS_AUTOADD = PropertyIDs.SI_ALIAS_AUTOADD;

    /**
     * Property ID for field specifying the Alias target ID
     */
    public static final Integer SI_ALIAS_TARGETID = PropertyIDs.SI_ALIAS_TARGETID;

    /**
     * Property ID for field specifying the Alias target type
     */
    public static final Integer SI_ALIAS_TARGETPROGID = PropertyIDs.SI_ALIAS_TARGETPROGID;

    /**
     * Property ID of alias property of an object
     */
    public static final Integer SI_ALIASES = PropertyIDs.SI_ALIASES;

    /**
     * Ancestor property
     */
    public static final Integer SI_ANCESTOR = PropertyIDs.SI_ANCESTOR;


    /**
     * Administrator Password stored in APS
     */
    public static final Integer SI_APS_ADMIN_PWD = PropertyIDs.SI_APS_ADMIN_PWD;

    /**
     * Is this APS automatically loaded by AS at startup
     */
    public static final Integer SI_APS_LOAD = PropertyIDs.SI_APS_LOAD;

    /**
     * APS name
     */
    public static final Integer SI_APSNAME = PropertyIDs.SI_APSNAME;

    /**
     * Authentication method used by UserObject
     */
    public static final Integer SI_AUTHEN_METHOD = PropertyIDs.SI_AUTHEN_METHOD;


    /**
     * A separate field from SI_FORCE_PASSWORD_CHANGE, although both names refer to a password
     * change. Unlike several of the neighbouring password and account IDs, it has no SI_ENFORCE_
     * twin in this class.
     */
    public static final Integer SI_CHANGEPASSWORD = PropertyIDs.SI_CHANGEPASSWORD;

    /**
     * Property ID used in many objects that have children (such as Folder).
     */
    public static final Integer SI_CHILDREN = PropertyIDs.SI_CHILDREN;

    /**
     * Date and time when object was created
     */
    public static final Integer SI_CREATION_TIME = PropertyIDs.SI_CREATION_TIME;

    /**
     * Date associated with document/instance
     */
    public static final Integer SI_DATE = PropertyIDs.SI_DATE;


    /**
     * Description of object
     */
    public static final Integer SI_DESCRIPTION = PropertyIDs.SI_DESCRIPTION;


    /**
     * Keyword information associated with a document/instance
     */
    public static final Integer SI_KEYWORD = PropertyIDs.SI_KEYWORD;
    /**
     * Destination schedule options.
     */
    public static final Integer SI_DEST_SCHEDULEOPTIONS = PropertyIDs.SI_DEST_SCHEDULEOPTIONS;

    /**
     * Number of failed logins
     */
    public static final Integer SI_DISABLE_ACCOUNT_AFTER_N_FAILED_LOGINS = PropertyIDs.SI_DISABLE_ACCOUNT_AFTER_N_FAILED_LOGINS;

    /**
     * Logon disabled status
     */
    public static final Integer SI_DISABLED = PropertyIDs.SI_DISABLED;

    /**
     * End time used in calculating schedule time window
     */
    public static final Integer SI_ENDTIME = PropertyIDs.SI_ENDTIME;


    /**
     * Max password age
     */
    public static final Integer SI_ENFORCE_MAX_PASSWORD_AGE = PropertyIDs.SI_ENFORCE_MAX_PASSWORD_AGE;


    /**
     * Min password length
     */
    public static final Integer SI_ENFORCE_MIN_PASSWORD_LENGTH = PropertyIDs.SI_ENFORCE_MIN_PASSWORD_LENGTH;


    /**
     * Reenable account
     */
    public static final Integer SI_ENFORCE_REENABLE_ACCOUNT_TIME = PropertyIDs.SI_ENFORCE_REENABLE_ACCOUNT_TIME;


    /**
     * Number of previous passwords amount for comparison
     */
    public static final Integer SI_ENFORCE_UNABLE_TO_REPEAT_LAST_N_PASSWORDS = PropertyIDs.SI_ENFORCE_UNABLE_TO_REPEAT_LAST_N_PASSWORDS;

    /**
     * Expiration date for user account
     */
    public static final Integer SI_EXPIRY_DATE = PropertyIDs.SI_EXPIRY_DATE;


    /**
     * Time when the failed login counter was
     * Reset for user account
     */
    public static final Integer SI_FAILED_LOGIN_COUNTER_RESET_TIME = PropertyIDs.SI_FAILED_LOGIN_COUNTER_RESET_TIME;

    /**
     * Number of failed logins
     */
    public static final Integer SI_FAILEDLOGONCOUNT = PropertyIDs.SI_FAILEDLOGONCOUNT;
    /**
     * property ID for list of features for this object
     */
    public static final Integer SI_FEATURES = PropertyIDs.SI_FEATURES;

    /**
     * List of files for this object
     */
    public static final Integer SI_FILES = PropertyIDs.SI_FILES;

    /**
     * File system flags
     */
    public static final Integer SI_FLAGS = PropertyIDs.SI_FLAGS;

    /**
     * Mixed case use in password
     */
    public static final Integer SI_FORCE_MIXED_CASE = PropertyIDs.SI_FORCE_MIXED_CASE;


    /**
     * Force password change
     */
    public static final Integer SI_FORCE_PASSWORD_CHANGE = PropertyIDs.SI_FORCE_PASSWORD_CHANGE;


    /**
     * Friendly name information associated with a document/instance
     */
    public static final Integer SI_FRIENDLY_NAME = PropertyIDs.SI_FRIENDLY_NAME;

    /**
     * List of users in group
     */
    public static final Integer SI_GROUP_MEMBERS = PropertyIDs.SI_GROUP_MEMBERS;


    /**
     * Document or instance has a thumbnail
     */
    public static final Integer SI_HASTHUMBNAIL = PropertyIDs.SI_HASTHUMBNAIL;


    /**
     * Hidden objects child property
     */
    public static final Integer SI_HIDDEN_OBJECT = PropertyIDs.SI_HIDDEN_OBJECT;


    /**
     * Property ID used by many objects to represent their internal ID
     */
    public static final Integer SI_ID = PropertyIDs.SI_ID;

    /**
     * BIAR Globally Unique ID property
     */
    public static final Integer SI_GUID = PropertyIDs.SI_GUID;

    /**
     * CMS Universal ID
     */
    public static final Integer SI_CUID = PropertyIDs.SI_CUID;

    /**
     * Runtime UID
     */
    public static final Integer SI_RUID = PropertyIDs.SI_RUID;


    /**
     * Object used to access specific instance data
     */
    public static final Integer SI_INSTANCE = PropertyIDs.SI_INSTANCE;

    /**
     * Preferred language for this user
     */
    public static final Integer SI_LANGUAGE = PropertyIDs.SI_LANGUAGE;
    /**
     * Last access.
     */
    public static final Integer SI_LAST_ACCESS = PropertyIDs.SI_LAST_ACCESS;
    /**
     * Last logon date.
     */
    public static final Integer SI_LASTLOGONTIME = PropertyIDs.SI_LASTLOGONTIME;
    /**
     * Last run time.
     */
    public static final Integer SI_LAST_RUN_TIME = PropertyIDs.SI_LAST_RUN_TIME;

    /**
     * Id of last successful instance of document.
     */
    public static final Integer SI_LAST_SUCCESSFUL_INSTANCE_ID = PropertyIDs.SI_LAST_SUCCESSFUL_INSTANCE_ID;
    /**
     * Number of licenses allocated to this object
     */
    public static final Integer SI_LICENSE_COUNT = PropertyIDs.SI_LICENSE_COUNT;
    /**
     * License key
     */
    public static final Integer SI_LICENSE_KEY = PropertyIDs.SI_LICENSE_KEY;

    /**
     * License type
     */
    public static final Integer SI_LICENSE_TYPE = PropertyIDs.SI_LICENSE_TYPE;

    /**
     * Logon alias
     */
    public static final Integer SI_LOGON_ALIAS = PropertyIDs.SI_LOGON_ALIAS;


    /**
     * Machine name property ID for Remote configuration
     */
    public static final Integer SI_MACHINE = PropertyIDs.SI_MACHINE;
    /**
     * Declared right after SI_MACHINE and sharing its prefix, but read from its own PropertyIDs
     * field. The description above SI_MACHINE covers only that field.
     */
    public static final Integer SI_MACHINE_R21_PROC = PropertyIDs.SI_MACHINE_R21_PROC;

    /**
     * Machine choice property ID for Remote configuration
     * Note that this property, if present in Remote packages, can be used to
     * restrict
     * installation to a specific machine.  The property contains a list of
     * machines
     * (the SI_MACHINE property contains a single name).
     */
    public static final Integer SI_MACHINECHOICE = PropertyIDs.SI_MACHINECHOICE;
    /**
     * Follows SI_MACHINECHOICE the way the SI_MACHINE_R21_PROC field follows SI_MACHINE. The note
     * above about restricting installation to a list of machines is stated for SI_MACHINECHOICE
     * only.
     */
    public static final Integer SI_MACHINE_R21_PROC_CHOICE = PropertyIDs.SI_MACHINE_R21_PROC_CHOICE;

    /**
     * Max number of attempts to logon
     */
    public static final Integer SI_MAX_NUMBER_OF_ATTEMPTS = PropertyIDs.SI_MAX_NUMBER_OF_ATTEMPTS;


    /**
     * Max password age
     */
    public static final Integer SI_MAX_PASSWORD_AGE = PropertyIDs.SI_MAX_PASSWORD_AGE;


    /**
     * Min password length
     */
    public static final Integer SI_MIN_PASSWORD_LENGTH = PropertyIDs.SI_MIN_PASSWORD_LENGTH;


    /**
     * Min Time Between Password Changes
     */
    public static final Integer SI_MIN_TIME_BETWEEN_PASSWORD_CHANGES = PropertyIDs.SI_MIN_TIME_BETWEEN_PASSWORD_CHANGES;


    /**
     * Command name property ID for Remote configuration
     */
    public static final Integer SI_NAME = PropertyIDs.SI_NAME;

    /**
     * Flag for Named user
     */
    public static final Integer SI_NAMEDUSER = PropertyIDs.SI_NAMEDUSER;

    /**
     * New job id (used by WebI)
     */
    public static final Integer SI_NEW_JOB_ID = PropertyIDs.SI_NEW_JOB_ID;

    /**
     * Next processing time.
     */
    public static final Integer SI_NEXTRUNTIME = PropertyIDs.SI_NEXTRUNTIME;

    /**
     * NT Service name property ID for Remote configuration
     */
    public static final Integer SI_NTSERVICE_NAME = PropertyIDs.SI_NTSERVICE_NAME;

    /**
     * Owner.
     */
    public static final Integer SI_OWNER = PropertyIDs.SI_OWNER;

    /**
     * Owner ID-Deprecated.
     */
    public static final Integer SI_OWNERID = PropertyIDs.SI_OWNERID;

    /**
     * ID of parent folder
     */
    public static final Integer SI_PARENT_FOLDER = PropertyIDs.SI_PARENT_FOLDER;

    /**
     * ID of parent (container) object
     */
    public static final Integer SI_PARENTID = PropertyIDs.SI_PARENTID;


    /**
     * ID of parent (container) object
    */
    public static final Integer SI_PARENT_GUID = PropertyIDs.SI_PARENT_GUID;
    
    /**
     * ID of parent (container) object
    */
    public static final Integer SI_PARENT_CUID = PropertyIDs.SI_PARENT_CUID;


    /**
     * Password expiration data
     */
    public static final Integer SI_PASSWORDEXPIRE = PropertyIDs.SI_PASSWORDEXPIRE;

    /**
     * Path to file (on local or network file system)
     */
    public static final Integer SI_PATH = PropertyIDs.SI_PATH;

    /**
     * CLSID for plugin object
     */
    public static final Integer SI_PLUGIN_CLASSID = PropertyIDs.SI_PLUGIN_CLASSID;

    /**
     * Dlls name of plugin
     */
    public static final Integer SI_PLUGIN_DLLNAME = PropertyIDs.SI_PLUGIN_DLLNAME;

    /**
     * plugin code
     */
    public static final Integer SI_PLUGIN_OBJECT = PropertyIDs.SI_PLUGIN_OBJECT;

    /**
     * file name for IPrint plugin
     */
    public static final Integer SI_PLUGIN_PINFILE = PropertyIDs.SI_PLUGIN_PINFILE;

    /**
     * is it supported by secondary Job Server or not.
     */
    public static final Integer SI_PLUGIN_PROCESSINGDLL = PropertyIDs.SI_PLUGIN_PROCESSINGDLL;

    /**
     * rights for plugin
     */
    public static final Integer SI_PLUGIN_RIGHTS = PropertyIDs.SI_PLUGIN_RIGHTS;

    /**
     * Setup command for plugin
     */
    public static final Integer SI_PLUGIN_SETUPCMD = PropertyIDs.SI_PLUGIN_SETUPCMD;

    /**
     * File name for program.
     */
    public static final Integer SI_PLUGIN_SETUPFILE = PropertyIDs.SI_PLUGIN_SETUPFILE;

    /**
     * Uninstaller command for this plugin
     */
    public static final Integer SI_PLUGIN_UNINSTANNFILE = PropertyIDs.SI_PLUGIN_UNINSTANNFILE;

    /**
     * Plugin version
     */
    public static final Integer SI_PLUGIN_VERSION = PropertyIDs.SI_PLUGIN_VERSION;


    /**
     * Product's OS architecture
     * Example: "Win32, Linux, Solaris"
     */
    public static final Integer SI_PRODUCT_LEVEL = PropertyIDs.SI_PRODUCT_LEVEL;
    /**
     * Product name for CRS classifier for those registered in ASW as external
     */
    public static final Integer SI_PRODUCT_NAME = PropertyIDs.SI_PRODUCT_NAME;
    /**
     * Product Version for CRS classifier for those registered in ASW as external.
     */
    public static final Integer SI_PRODUCT_VERSION = PropertyIDs.SI_PRODUCT_VERSION;

    /**
     * Program the SIA to launch
     */
    public static final Integer SI_PROGID = PropertyIDs.SI_PROGID;

    /**
     * Associated machine class and/or instance ID property ID for Remote configuration
     */
    public static final Integer SI_PROGID_MACHINE = PropertyIDs.SI_PROGID_MACHINE;
    /**
     * Is document recurring.
     */
    public static final Integer SI_RECURRING = PropertyIDs.SI_RECURRING;


    /**
     * Reenable account time
     */
    public static final Integer SI_REENABLE_ACCOUNT_TIME = PropertyIDs.SI_REENABLE_ACCOUNT_TIME;

    /**
     * Referral password
     */
    public static final Integer SI_REFERRAL_PWD = PropertyIDs.SI_REFERRAL_PWD;

    /**
     * Property for registering with APS with updateable server status
     */
    public static final Integer SI_REGISTER_TO_APS = PropertyIDs.SI_REGISTER_TO_APS;

    /**
     * Command for remote configuration
     */
    public static final Integer SI_RUNNABLE_OBJECT = PropertyIDs.SI_RUNNABLE_OBJECT;

    /**
     * schedule status
     */
    public static final Integer SI_SCHEDULE_STATUS = PropertyIDs.SI_SCHEDULE_STATUS;


    /**
     * ServerDescriptor property ID for Remote configuration of Command
     * If the command is defined on the machine level, this
     * ServerDescriptor Object.
     * It may be undefined
     */
    public static final Integer SI_SERVER_DESCRIPTOR = PropertyIDs.SI_SERVER_DESCRIPTOR;

    /**
     * Server ID for ProcessingInfo object
     */
    public static final Integer SI_SERVER_ID = PropertyIDs.SI_SERVER_ID;

    /**
     * Server IOR for ProcessingInfo object
     */
    public static final Integer SI_SERVER_IOR = PropertyIDs.SI_SERVER_IOR;

    /**
     * Is the SIAs IOR valid or not.
     */
    public static final Integer SI_SERVER_IS_ALIVE = PropertyIDs.SI_SERVER_IS_ALIVE;

    /**
     * SIA kind for ProcessingInfo object
     */
    public static final Integer SI_SERVER_KIND = PropertyIDs.SI_SERVER_KIND;

    /**
     * SIA name for ProcessingInfo object
     */
    public static final Integer SI_SERVER_NAME = PropertyIDs.SI_SERVER_NAME;

    /**
     * Start time for schedule
     */
    public static final Integer SI_STARTTIME = PropertyIDs.SI_STARTTIME;
    /**
     * Displays the last status check time for the server group (SIA).
     */
    public static final Integer SI_STATUS_CHECK_TS = PropertyIDs.SI_STATUS_CHECK_TS;
    /**
     * Property ID to represent the ServerGroup property "StatusInfo"
     * Property has values defined in the enum StatusInfoType
     */
    public static final Integer SI_STATUSINFO = PropertyIDs.SI_STATUSINFO;

    /**
     * Property ID of list of subgroups
     */
    public static final Integer SI_SUBGROUPS = PropertyIDs.SI_SUBGROUPS;

    /**
     * Indicates if an object is part of a larger system and has child objects
     * the user isn't normally permitted to examine
     */
    public static final Integer SI_SYSTEM_OBJECT = PropertyIDs.SI_SYSTEM_OBJECT;

    /**
     * Indicates if an object is managed by a system app
     */
    public static final Integer SI_APPLICATION_OBJECT = PropertyIDs.SI_APPLICATION_OBJECT;

    /**
     * used to retrieve the list of rights of the object
     */
    public static final Integer SI_SYSTEM_RIGHTS = PropertyIDs.SI_SYSTEM_RIGHTS;

    /**
     * Time of latest document instance
     */
    public static final Integer SI_TIMESTAMP = PropertyIDs.SI_TIMESTAMP;

    /**
     * Turn on a thumbnail for document or instance
     */
    public static final Integer SI_TURNONTHUMBNAIL = PropertyIDs.SI_TURNONTHUMBNAIL;

    /**
     * Document or instance type (for Remote, plugin type)
     */
    public static final Integer SI_TYPE = PropertyIDs.SI_TYPE;
    /**
     * Unable to repeat last N passwords
     */
    public static final Integer SI_UNABLE_TO_REPEAT_LAST_N_PASSWORDS = PropertyIDs.SI_UNABLE_TO_REPEAT_LAST_N_PASSWORDS;
    /**
     * Last Update Timestamp
     */
    public static final Integer SI_UPDATE_TS = PropertyIDs.SI_UPDATE_TS;
    /**
     * Full name of specific user
     */
    public static final Integer SI_USERFULLNAME = PropertyIDs.SI_USERFULLNAME;

    /**
     * A separate field from SI_GROUP_MEMBERS and SI_SUBGROUPS, whose notes describe a group's
     * users and its subgroups. Neither description is stated for this one.
     */
    public static final Integer SI_USERGROUPS = PropertyIDs.SI_USERGROUPS;

    /**
     * Property ID of boolean indicating if user group has any child user group which
     *  belongs to an external application like, LDAP.
     */
    public static final Integer SI_USERGROUP_HAS_ENT_CHILDREN = PropertyIDs.SI_USERGROUP_HAS_ENT_CHILDREN;

    /**
     * Property ID of boolean indicating if server group has any child server groups.
     */
    public static final Integer SI_SERVERGROUP_HAS_CHILDREN = PropertyIDs.SI_SERVERGROUP_HAS_CHILDREN;

    /**
     * Type of user object
     */
    public static final Integer SI_USERID = PropertyIDs.SI_USERID;

    /**
     * Use saved data
     */
    public static final Integer SI_USESAVEDDATA = PropertyIDs.SI_USESAVEDDATA;

    /**
     * Does the document use a database needing logon information property ID
     */
    public static final Integer SI_DBNEEDLOGON = PropertyIDs.SI_DBNEEDLOGON;


    /**
     * Dependant on Changed Instance of a Document
     */
    public static final Integer SI_DEPENDS_ON_CIV = PropertyIDs.SI_DEPENDS_ON_CIV;

    /**
     * Information for client-side COMMAND in ServerJobObject used by FTEngine an CLOBBer an other kinds of objects
     */
    public static final Integer SI_FORMAT_INFO = PropertyIDs.SI_FORMAT_INFO;


    /**
     * Grouping information (formulas) for report generation
     */
    public static final Integer SI_GROUP_FORMULA = PropertyIDs.SI_GROUP_FORMULA;


    /**
     * Logon information for client-side COMMAND in ServerJobObject used by FTEngine
     */
    public static final Integer SI_LOGON_INFO = PropertyIDs.SI_LOGON_INFO;


    /**
     * Modification information (formulas) for report generation
     */
    public static final Integer SI_MODIFY_FORMULA = PropertyIDs.SI_MODIFY_FORMULA;


    /**
     * Stores the number of groups in the group tree of a report
     */
    public static final Integer SI_NUM_GROUPS = PropertyIDs.SI_NUM_GROUPS;


    /**
     * Printer information for 16-bit Crystal report generation
     */
    public static final Integer SI_PRINTER_INFO = PropertyIDs.SI_PRINTER_INFO;


    /**
     * List of processing extensions for FTEngine
     */
    public static final Integer SI_PROCESSING_EXTENSIONS = PropertyIDs.SI_PROCESSING_EXTENSIONS;


    /**
     * Prompts (if any) used at report generation
     */
    public static final Integer SI_PROMPTS = PropertyIDs.SI_PROMPTS;


    /**
     * Selections (formulas) for report generation
     */
    public static final Integer SI_RECORD_FORMULA = PropertyIDs.SI_RECORD_FORMULA;

    public static final Integer SI_ROW_LEVEL_SECURITY = PropertyIDs.SI_ROW_LEVEL_SECURITY;

    /**
     * Does the document need information about the current user and associated
     * config data
     */
    public static final Integer SI_SESSION_NEEDINFO = PropertyIDs.SI_SESSION_NEEDINFO;

    /**
     * Password for current user
     */
    public static final Integer SI_SESSION_PASSWORD = PropertyIDs.SI_SESSION_PASSWORD;

    /**
     * User name for current user
     */
    public static final Integer SI_SESSION_USER = PropertyIDs.SI_SESSION_USER;

    /**
     * Does the document use a file-based database
     */
    public static final Integer SI_USES_FILE_DB = PropertyIDs.SI_USES_FILE_DB;


    ///////////////////////////////////////////////////////////////////////////////
    // Event Object Property IDs
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * APS Name property ID for outcome
     */
    public static final Integer SI_APS_NAME = PropertyIDs.SI_APS_NAME;

    /**
     * APS Start Time property ID for outcome
     */
    public static final Integer SI_APS_STARTIME = PropertyIDs.SI_APS_STARTIME;


    /**
     * Dependants property ID for Remote configuration of Command
     * object.
     */
    public static final Integer SI_DEPENDANTS = PropertyIDs.SI_DEPENDANTS;

    /**
     * "Who am I dependant on" property ID for Remote configuration of Command
     * object.  These commands are initially dependants on all their
     * preceding peers at the same level.  If this property is present,
     * this is the exceptional list of dependencies.
     */
    public static final Integer SI_DEPENDENCIES = PropertyIDs.SI_DEPENDENCIES;

    /**
     * SIA used for scheduling
     */
    public static final Integer SI_DESTINATION = PropertyIDs.SI_DESTINATION;
    /**
     * Machine used for processing
     */
    public static final Integer SI_MACHINE_USED = PropertyIDs.SI_MACHINE_USED;
    /**
     * ID being processed
     */
    public static final Integer SI_OBJID = PropertyIDs.SI_OBJID;
    /**
     * Scheduling outcome
     */
    public static final Integer SI_OUTCOME = PropertyIDs.SI_OUTCOME;
    /**
     * Program IDs being processed (for debugging)
     */
    public static final Integer SI_PROGID_SCHEDULE = PropertyIDs.SI_PROGID_SCHEDULE;


    /**
     * Progress.
     */
    public static final Integer SI_PROGRESS = PropertyIDs.SI_PROGRESS;

    /**
     * Number of retries allowed/permitted
     */
    public static final Integer SI_RETRIES_ALLOWED = PropertyIDs.SI_RETRIES_ALLOWED;


    /**
     * Number of retries used (in InfoObject)
     */
    public static final Integer SI_RETRIES_ATTEMPTED = PropertyIDs.SI_RETRIES_ATTEMPTED;

    /**
     * Interval (in seconds) between retry attempts
     */
    public static final Integer SI_RETRY_INTERVAL = PropertyIDs.SI_RETRY_INTERVAL;

    /**
     * Object to run document on
     */
    public static final Integer SI_RUN_ON_TEMPLATE = PropertyIDs.SI_RUN_ON_TEMPLATE;


    ///////////////////////////////////////////////////////////////////////////////
    // InfoObject specific properties
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Scheduling flags
     */
    public static final Integer SI_SCHEDULE_FLAGS = PropertyIDs.SI_SCHEDULE_FLAGS;

    /**
     * Property ID for "Run Now"
     * These are fields in the InfoObject specifying the type of
     * recurrence
     */
    public static final Integer SI_SCHED_NOW = PropertyIDs.SI_SCHED_NOW;

    /**
     * Number of days for schedule interval
     */
    public static final Integer SI_SCHEDULE_INTERVAL_NDAYS = PropertyIDs.SI_SCHEDULE_INTERVAL_NDAYS;

    /**
     * Number of hours for schedule interval
     */
    public static final Integer SI_SCHEDULE_INTERVAL_HOURS = PropertyIDs.SI_SCHEDULE_INTERVAL_HOURS;

    /**
     * Number of minutes for schedule interval
     */
    public static final Integer SI_SCHEDULE_INTERVAL_MINUTES = PropertyIDs.SI_SCHEDULE_INTERVAL_MINUTES;

    /**
     * Number of months for schedule interval
     */
    public static final Integer SI_SCHEDULE_INTERVAL_MONTHS = PropertyIDs.SI_SCHEDULE_INTERVAL_MONTHS;

    /**
     * Day for Nth Day schedule interval
     */
    public static final Integer SI_SCHEDULE_INTERVAL_NTHDAY = PropertyIDs.SI_SCHEDULE_INTERVAL_NTHDAY;

    /**
     * Schedule type (e.g. monthly, daily, every Nth day, etc.).
     */
    public static final Integer SI_SCHEDULE_TYPE = PropertyIDs.SI_SCHEDULE_TYPE;

    /**
     * Type of user who scheduled document
     */
    public static final Integer SI_SUBMITTER = PropertyIDs.SI_SUBMITTER;

    /**
     * ID of user who scheduled document
     */
    public static final Integer SI_SUBMITTERID = PropertyIDs.SI_SUBMITTERID;
    /**
     * TimeZone Id for schedule time (e.g. "AST", "Canada/Pacific", etc.).
     */
    public static final Integer SI_TIMEZONE_ID = PropertyIDs.SI_TIMEZONE_ID;


    /**
     * Cluster-member servers, used in ServerGroupObject for Remote configuration
     */
    public static final Integer SI_CLUSTER_MEMBERS = PropertyIDs.SI_CLUSTER_MEMBERS;

    /**
     * Cluster-name of servergroup (only applies to servergroups)
     */
    public static final Integer SI_CLUSTER_NAME = PropertyIDs.SI_CLUSTER_NAME;

    /**
     * Number of folders being replicated
     */
    public static final Integer SI_NUM_FOLDERS = PropertyIDs.SI_NUM_FOLDERS;

    /**
     * Property ID for first folder name.  Subequent ones are handled with sequential
     * PIDs
     */
    public static final Integer SI_FOLDER_NAME0 = PropertyIDs.SI_FOLDER_NAME0;

    /**
     * Property ID for first folder ID.  Subequent ones are handled with sequential
     * PIDs
     */
    public static final Integer SI_FOLDER_ID0 = PropertyIDs.SI_FOLDER_ID0;


    /**
     * Property ID for first OBJTYPE value.  Subequent ones are handled with sequential
     * PIDs
     */
    public static final Integer SI_FOLDER_OBTYPE0 = PropertyIDs.SI_FOLDER_OBTYPE0;

    /**
     * Property ID for number of alerts in an event object
     */
    public static final Integer SI_NUM_ALERTS = PropertyIDs.SI_NUM_ALERTS;

    /**
     * Property ID for first alert.  Subequent ones are handled with sequential
     * PIDs
     */
    public static final Integer SI_ALERT0 = PropertyIDs.SI_ALERT0;

    /**
     * Property ID for name of alert
     */
    public static final Integer SI_ALERT_NAME = PropertyIDs.SI_ALERT_NAME;


    /**
     * Stores an alert message
     */
    public static final Integer SI_ALERT_MESSAGE = PropertyIDs.SI_ALERT_MESSAGE;

    /**
     * Database system information, returned by GetSystemInfo
     */
    public static final Integer SI_SYSTEM_INFO = PropertyIDs.SI_SYSTEM_INFO;


    ///////////////////////////////////////////////////////////////////////////////
    // SystemInfo Object related property IDs
    ///////////////////////////////////////////////////////////////////////////////
    /**
     * Indicates if the server can create user groups
     */
    public static final Integer SI_CAN_CREATE_GROUPS = PropertyIDs.SI_CAN_CREATE_GROUPS;

    /**
     * Indicates if the server can create/update/delete known users
     */
    public static final Integer SI_CAN_CREATE_USERS = PropertyIDs.SI_CAN_CREATE_USERS;

    /**
     * Indicates if the server can create new users
     */
    public static final Integer SI_CAN_CREATE_NEWUSERS = PropertyIDs.SI_CAN_CREATE_NEWUSERS;

    /**
     * Indicates if the server can schedule to a destination (machine or server)
     */
    public static final Integer SI_CAN_SCHEDULE_TO_DEST = PropertyIDs.SI_CAN_SCHEDULE_TO_DEST;

    /**
     * Indicates if the server's product key is valid
     */
    public static final Integer SI_IS_VALID_PRODUCT = PropertyIDs.SI_IS_VALID_PRODUCT;
    /**
     * Description of this product
     */
    public static final Integer SI_PRODUCT_DESCRIPTION = PropertyIDs.SI_PRODUCT_DESCRIPTION;
    /**
     * Can print reports
     */
    public static final Integer SI_CAN_PRINT_REPORTS = PropertyIDs.SI_CAN_PRINT_REPORTS;

    /**
     * Indicates if this edition has a RAS key code
     */
    public static final Integer SI_RAS_KEYCODE_PRESENT = PropertyIDs.SI_RAS_KEYCODE_PRESENT;

    /**
     * Indicates if this edition has a premium key code
     */
    public static final Integer SI_PREMIUM_KEYCODE_PRESENT = PropertyIDs.SI_PREMIUM_KEYCODE_PRESENT;

    /**
     * Indicates if this edition has a professional key code
     */
    public static final Integer SI_PRO_KEYCODE_PRESENT = PropertyIDs.SI_PRO_KEYCODE_PRESENT;

    /**
     * Indicates if this edition has a standard key code
     */
    public static final Integer SI_STD_KEYCODE_PRESENT = PropertyIDs.SI_STD_KEYCODE_PRESENT;

    /**
     * Indicates if this edition has an OEM key code
     */
    public static final Integer SI_OEM_KEYCODE_PRESENT = PropertyIDs.SI_OEM_KEYCODE_PRESENT;

    /**
     * Indicates if this edition can use the metadata plugins
     */
    public static final Integer SI_CAN_USE_METADATA = PropertyIDs.SI_CAN_USE_METADATA;

    /**
     * Available servers for processing
     */
    public static final Integer SI_AVAIL = PropertyIDs.SI_AVAIL;

    /**
     * Default domain.
     */
    public static final Integer SI_DEFAULT_DOMAIN = PropertyIDs.SI_DEFAULT_DOMAIN;

    /**
     * Mapped groups.
     */
    public static final Integer SI_MAPPED_GROUPS = PropertyIDs.SI_MAPPED_GROUPS;


    /**
    * Host name and port of the LDAP Server that this SIR belongs
    * to.
    **/
    public static final Integer SI_HOST_AND_PORT = PropertyIDs.SI_HOST_AND_PORT;


    public static final Integer SI_BASE_DN = PropertyIDs.SI_BASE_DN;
    
    // Attr type for CONCEPTUAL selection
    public static final Integer SI_REFERRAL_DN = PropertyIDs.SI_REFERRAL_DN;

    /**
     * Shares the SI_APS_ADMIN_ prefix with SI_APS_ADMIN_PWD near the top, but each is read from
     * its own PropertyIDs field.
     */
    public static final Integer SI_APS_ADMIN_DN = PropertyIDs.SI_APS_ADMIN_DN;

    public static final Integer SI_MAX_REFERRAL_HOPS = PropertyIDs.SI_MAX_REFERRAL_HOPS;

    // Not in conceptual selection
    public static final Integer SI_AUTH_TYPE = PropertyIDs.SI_AUTH_TYPE;

    public static final Integer SI_CERTIFICATE_DB_PATH = PropertyIDs.SI_CERTIFICATE_DB_PATH;

    public static final Integer SI_KEY_DB_PATH = PropertyIDs.SI_KEY_DB_PATH;

    public static final Integer SI_SEC_MOD_PATH = PropertyIDs.SI_SEC_MOD_PATH;

    public static final Integer SI_USER_ATTR = PropertyIDs.SI_USER_ATTR;

    public static final Integer SI_STATIC_GROUP_ATTR = PropertyIDs.SI_STATIC_GROUP_ATTR;

    public static final Integer SI_DYNAMIC_GROUP_ATTR = PropertyIDs.SI_DYNAMIC_GROUP_ATTR;

    public static final Integer SI_STATIC_GROUP_MEMBER_ATTR = PropertyIDs.SI_STATIC_GROUP_MEMBER_ATTR;

    public static final Integer SI_DYNAMIC_GROUP_URL_ATTR = PropertyIDs.SI_DYNAMIC_GROUP_URL_ATTR;

    public static final Integer SI_DEFAULT_USER_SEARCH_ATTR = PropertyIDs.SI_DEFAULT_USER_SEARCH_ATTR;

    public static final Integer SI_DEFAULT_GROUP_SEARCH_ATTR = PropertyIDs.SI_DEFAULT_GROUP_SEARCH_ATTR;

    public static final Integer SI_USER_DESC_ATTR = PropertyIDs.SI_USER_DESC_ATTR;

    public static final Integer SI_GROUP_DESC_ATTR = PropertyIDs.SI_GROUP_DESC_ATTR;

    public static final Integer SI_OBJECT_CLASS_ATTR = PropertyIDs.SI_OBJECT_CLASS_ATTR;

    public static final Integer SI_USER_NAME_ATTR = PropertyIDs.SI_USER_NAME_ATTR;

    /**
     * Differs from SI_ALIAS_AUTOADD, declared with the alias IDs near the top, only in its last
     * word. It is read from its own PropertyIDs field, and the Auto-Add note on that field is not
     * stated for this one.
     */
    public static final Integer SI_ALIAS_AUTOCREATE = PropertyIDs.SI_ALIAS_AUTOCREATE;


    /**
     * A separate field from SI_INSTANCE, whose note describes an object used to access instance
     * data. That description is not stated for this field.
     */
    public static final Integer SI_INSTANCE_OBJECT = PropertyIDs.SI_INSTANCE_OBJECT;

    // Business View
    public static final Integer SI_REPOSITORY_USER = PropertyIDs.SI_REPOSITORY_USER;

    // Business View
    public static final Integer SI_REPOSITORY_PWD = PropertyIDs.SI_REPOSITORY_PWD;


    // Business View
    public static final Integer SI_TABLEPREFIXES = PropertyIDs.SI_TABLEPREFIXES;

    // Business View
    public static final Integer SI_TABLEPREFIX = PropertyIDs.SI_TABLEPREFIX;

    // Business View
    public static final Integer SI_MAPPED_TABLEPREFIX = PropertyIDs.SI_MAPPED_TABLEPREFIX;

    // Business View
    public static final Integer SI_USEMAPPED = PropertyIDs.SI_USEMAPPED;

    public static final Integer SI_IMPORT_USERS = PropertyIDs.SI_IMPORT_USERS;
    public static final Integer SI_CREATE_NAMEDUSERS = PropertyIDs.SI_CREATE_NAMEDUSERS;

    public static final Integer SI_COMPONENT = PropertyIDs.SI_COMPONENT;
    public static final Integer SI_FAIL_ON_A_COMPONENT = PropertyIDs.SI_FAIL_ON_A_COMPONENT;
    public static final Integer SI_SHARE_SETTINGS = PropertyIDs.SI_SHARE_SETTINGS;
    public static final Integer SI_SHARE_INTERVAL = PropertyIDs.SI_SHARE_INTERVAL;
    public static final Integer SI_RFSH_HITS_DB = PropertyIDs.SI_RFSH_HITS_DB;
    public static final Integer SI_SHARING = PropertyIDs.SI_SHARING;
    public static final Integer SI_REFRESH_OPTIONS = PropertyIDs.SI_REFRESH_OPTIONS;
    public static final Integer SI_EMAIL_ADDRESS = PropertyIDs.SI_EMAIL_ADDRESS;
    /**
     * A separate field from SI_USERFULLNAME, SI_SESSION_USER and SI_LOGON_ALIAS, which all name
     * users in some form. Each is read from its own PropertyIDs field.
     */
    public static final Integer SI_USERNAME = PropertyIDs.SI_USERNAME;
    public static final Integer SI_DOCUMENTS = PropertyIDs.SI_DOCUMENTS;
    public static final Integer SI_CORPORATE_CATEGORIES = PropertyIDs.SI_CORPORATE_CATEGORIES;
    public static final Integer SI_PERSONAL_CATEGORIES = PropertyIDs.SI_PERSONAL_CATEGORIES;

    // Restriction Properties
    public static final Integer SI_CONNECTION = PropertyIDs.SI_CONNECTION;
    /**
     * The restriction IDs come in pairs: an SI_LIMIT_ ID followed by an ID with the same stem
     * ending in _VALUE. The two members of a pair are read from separate PropertyIDs fields, so
     * code that handles one of them does not thereby handle the other.
     */
    public static final Integer SI_LIMIT_RESULTSETSIZE = PropertyIDs.SI_LIMIT_RESULTSETSIZE;
    public static final Integer SI_RESULTSETSIZE_VALUE = PropertyIDs.SI_RESULTSETSIZE_VALUE;
    public static final Integer SI_LIMIT_EXECUTIONTIME = PropertyIDs.SI_LIMIT_EXECUTIONTIME;
    public static final Integer SI_EXECUTIONTIME_VALUE = PropertyIDs.SI_EXECUTIONTIME_VALUE;
    public static final Integer SI_LIMIT_COSTESTIMATION = PropertyIDs.SI_LIMIT_COSTESTIMATION;
    public static final Integer SI_COSTESTIMATION_VALUE = PropertyIDs.SI_COSTESTIMATION_VALUE;
    public static final Integer SI_LIMIT_LONGTEXTOBJECTSSIZE = PropertyIDs.SI_LIMIT_LONGTEXTOBJECTSSIZE;
    public static final Integer SI_LONGTEXTOBJECTSSIZE_VALUE = PropertyIDs.SI_LONGTEXTOBJECTSSIZE_VALUE;

    // Properties related to SQL construction
    public static final Integer SI_ALLOW_SUBQUERIES = PropertyIDs.SI_ALLOW_SUBQUERIES;
    public static final Integer SI_ALLOW_UNIONINTERSECTMINUS = PropertyIDs.SI_ALLOW_UNIONINTERSECTMINUS;
    public static final Integer SI_ALLOW_COMPLEXOPERANDS = PropertyIDs.SI_ALLOW_COMPLEXOPERANDS;
    public static final Integer SI_ALLOW_MULTISQLSTATEMENTSEACHCONTEXT = PropertyIDs.SI_ALLOW_MULTISQLSTATEMENTSEACHCONTEXT;
    public static final Integer SI_ALLOW_MULTISQLSTATEMENTSEACHMEASURE = PropertyIDs.SI_ALLOW_MULTISQLSTATEMENTSEACHMEASURE;
    public static final Integer SI_ALLOW_MULTICONTEXTSELECTION = PropertyIDs.SI_ALLOW_MULTICONTEXTSELECTION;
    public static final Integer SI_PREVENT_CARTESIAN_PRODUCT = PropertyIDs.SI_PREVENT_CARTESIAN_PRODUCT;

    // Object Lists
    public static final Integer SI_OBJECTS = PropertyIDs.SI_OBJECTS;
    public static final Integer SI_ROWS = PropertyIDs.SI_ROWS;

    // For Universe table mappings
    public static final Integer SI_TABLEMAPPINGS = PropertyIDs.SI_TABLEMAPPINGS;

    // For connections and universes in business views
    public static final Integer SI_UNIVERSE = PropertyIDs.SI_UNIVERSE;

    // For WebI in business views
    public static final Integer SI_WEBI = PropertyIDs.SI_WEBI;
    public static final Integer SI_SHORTNAME = PropertyIDs.SI_SHORTNAME;
    /**
     * A separate field from SI_TYPE, SI_SERVER_KIND and SI_SOURCE_DOC_KIND. The note on SI_TYPE,
     * document or instance type, is stated for that field only.
     */
    public static final Integer SI_KIND = PropertyIDs.SI_KIND;

    // For Precaching in Repository
    public static final Integer SI_PRECACHE_HTML = PropertyIDs.SI_PRECACHE_HTML;
    public static final Integer SI_PRECACHE_PDF = PropertyIDs.SI_PRECACHE_PDF;
    public static final Integer SI_PRECACHE_XLS = PropertyIDs.SI_PRECACHE_XLS;
    public static final Integer SI_REFRESH = PropertyIDs.SI_REFRESH;
    public static final Integer SI_PRECACHE_OUTPUTS = PropertyIDs.SI_PRECACHE_OUTPUTS;
    public static final Integer SI_OUTPUT_TYPE = PropertyIDs.SI_OUTPUT_TYPE;
    public static final Integer SI_LOCALES = PropertyIDs.SI_LOCALES;
    public static final Integer SI_CONTENT_LOCALE = PropertyIDs.SI_CONTENT_LOCALE;

    // To support a better destination described in CMC
    public static final Integer SI_DERIVEDUNIVERSE  = PropertyIDs.SI_DERIVEDUNIVERSE;
    public static final Integer SI_COREUNIVERSE  = PropertyIDs.SI_COREUNIVERSE;
    public static final Integer SI_DATACONNECTION = PropertyIDs.SI_DATACONNECTION;
    public static final Integer SI_AUTHOR = PropertyIDs.SI_AUTHOR;

    // for one-time query refreshing
    public static final Integer SI_HASSAVEDDATA = PropertyIDs.SI_HASSAVEDDATA;

    //used for the  new authentication model
    public static final Integer SI_KERBEROS_ENABLED = PropertyIDs.SI_KERBEROS_ENABLED;
    public static final Integer SI_CACHE_SECCONTEXT = PropertyIDs.SI_CACHE_SECCONTEXT;

    /**
     * A separate field from SI_CLEANUP_SCOPEBATCH further down. The trailing note there, that the
     * scope batch is deleted at the end of the publication job, is stated for that field alone.
     */
    public static final Integer SI_CLEANUP = PropertyIDs.SI_CLEANUP;
    public static final Integer SI_COMMUNICATION_PROTOCOL = PropertyIDs.SI_COMMUNICATION_PROTOCOL;

    // for the dashboard manager
    public static final Integer SI_ENABLE_SCHEDULE = PropertyIDs.SI_ENABLE_SCHEDULE;
    public static final Integer SI_ENABLE_DASHBOARD_MANAGER = PropertyIDs.SI_ENABLE_DASHBOARD_MANAGER;
    public static final Integer SI_ENABLE_BCAP = PropertyIDs.SI_ENABLE_BCAP;
    public static final Integer SI_MULTIPASS = PropertyIDs.SI_MULTIPASS; // Turns Multi-pass mode on for a scheduled document
    public static final Integer SI_MARKED_AS_READ = PropertyIDs.SI_MARKED_AS_READ; // Used for a user specific read marker for a document
    public static final Integer SI_SENDABLE = PropertyIDs.SI_SENDABLE; // Used to determine whether email should be allower for the object
 
    public static final Integer SI_BUSINESSVIEWS = PropertyIDs.SI_BUSINESSVIEWS;

    // property ID to keep info about using old prompt style for query and utility mode
    public static final Integer SI_USE_OLD_PROMPTSTYLE = PropertyIDs.SI_USE_OLD_PROMPTSTYLE;

    // for server group in Remote configuration
    public static final Integer SI_LOCAL_FILEPATH = PropertyIDs.SI_LOCAL_FILEPATH;

    // For Enterprise publication
    public static final Integer SI_PROFILE_VALUES = PropertyIDs.SI_PROFILE_VALUES;
    public static final Integer SI_PROFILE_TARGETS = PropertyIDs.SI_PROFILE_TARGETS;//list of SI_UNIVERSE + SI_CU_ID
    public static final Integer SI_PRINCIPALS = PropertyIDs.SI_PRINCIPALS;//list of universes for which profileID refer
    public static final Integer SI_EXCLUDED_PRINCIPALS = PropertyIDs.SI_EXCLUDED_PRINCIPALS;//list of universes which are excluded
    public static final Integer SI_OPERATOR = PropertyIDs.SI_OPERATOR;//operator
    public static final Integer SI_PRINCIPAL_PROFILES = PropertyIDs.SI_PRINCIPAL_PROFILES;//ptr to profile objects
    public static final Integer SI_FORMATS = PropertyIDs.SI_FORMATS;//list of output formats
    public static final Integer SI_DESTINATIONS = PropertyIDs.SI_DESTINATIONS;//List of {SI_DESTINATION, list of SI_OPTIONS PropertyMaps} for this document
    /**
     * The trailing note here is word for word the note on SI_DESTINATIONS, yet this field is read
     * from a different PropertyIDs field. The note does not say how the two differ, so it is no
     * ground for using one in place of the other.
     */
    public static final Integer SI_DISTRIBUTEDDESTINATIONS = PropertyIDs.SI_DISTRIBUTEDDESTINATIONS;//List of {SI_DESTINATION, list of SI_OPTIONS PropertyMaps} for this document
    public static final Integer SI_PUBLICATION_DOCUMENTS = PropertyIDs.SI_PUBLICATION_DOCUMENTS;//List of info doc used in an reoport object - only for disteributed platform
    public static final Integer SI_CLASS = PropertyIDs.SI_CLASS;//class used in an universe object
    public static final Integer SI_VARIABLE = PropertyIDs.SI_VARIABLE;//variable used in a class object
    public static final Integer SI_ML_UNIVERSE_CUID = PropertyIDs.SI_ML_UNIVERSE_CUID;//Universe Global ID used in variable_mapping object
    public static final Integer SI_ML_VARIABLE_ID = PropertyIDs.SI_ML_VARIABLE_ID;//Variable ID used in variable_mapping object
    public static final Integer SI_PUBLICATION_PROFILES = PropertyIDs.SI_PUBLICATION_PROFILES;//profile list used in a publication object
    public static final Integer SI_PROFILE_PRINCIPALS = PropertyIDs.SI_PROFILE_PRINCIPALS;//principal list used in a profile object
    public static final Integer SI_DELIVER_PER_USER = PropertyIDs.SI_DELIVER_PER_USER;
    public static final Integer SI_PROFILE_PUBLICATIONS = PropertyIDs.SI_PROFILE_PUBLICATIONS;//pub list used in a profile object
    public static final Integer SI_TEST_MODE = PropertyIDs.SI_TEST_MODE;//uses saved data created before promt combination
    //END: For Enterprise publication

    //BEGIN: For Publication Event Handler
    public static final Integer SI_PUBLICATION_EVENT_HANDLERS = PropertyIDs.SI_PUBLICATION_EVENT_HANDLERS;//Plug-in objects to handle publication events
    public static final Integer SI_PUBLICATION_EVENT_PLUGINCLASS = PropertyIDs.SI_PUBLICATION_EVENT_PLUGINCLASS;//Plug-in class name
    public static final Integer SI_PUBLICATION_EVENT_METHODNAME = PropertyIDs.SI_PUBLICATION_EVENT_METHODNAME;//Method to call
    public static final Integer SI_PUBLICATION_EVENT_METHODPARAMS = PropertyIDs.SI_PUBLICATION_EVENT_METHODPARAMS;//Parameters to pass to the method
    //END: For Publication Event Handler

    //BEGIN: For Bursting Events
    public static final Integer SI_GLOBAL_DELIVERY_RULE_DOC_OBJECT_ID = PropertyIDs.SI_GLOBAL_DELIVERY_RULE_DOC_OBJECT_ID;//ID of the global delivery rule document object
    public static final Integer SI_GLOBAL_DELIVERY_RULE_EXPRESSION = PropertyIDs.SI_GLOBAL_DELIVERY_RULE_EXPRESSION;//Global delivery rule expression
    public static final Integer SI_PUBLICATION_DOCUMENTPROFILE_TARGETS = PropertyIDs.SI_PUBLICATION_DOCUMENTPROFILE_TARGETS;//Profile targets for a publication document
    //END: For Bursting Events

    // Profile and variable mappings
    public static final Integer SI_VARIABLE_MAPPINGS = PropertyIDs.SI_VARIABLE_MAPPINGS;
    public static final Integer SI_DYNAMIC_PROFILE_VARIABLE_MAPPINGS = PropertyIDs.SI_DYNAMIC_PROFILE_VARIABLE_MAPPINGS;
    public static final Integer SI_BOE_PROFILE_VARIABLE_MAPPINGS = PropertyIDs.SI_BOE_PROFILE_VARIABLE_MAPPINGS;
    /**
     * SI_PROVIDER_COLUMN and SI_PROVIDER_COLUMNS on the next line differ only by the plural. They
     * are bound to separate PropertyIDs fields.
     */
    public static final Integer SI_PROVIDER_COLUMN = PropertyIDs.SI_PROVIDER_COLUMN;
    public static final Integer SI_PROVIDER_COLUMNS = PropertyIDs.SI_PROVIDER_COLUMNS;
    public static final Integer SI_INDEX = PropertyIDs.SI_INDEX;
    public static final Integer SI_DELIVER_IF_ALERT_IS_TRUE = PropertyIDs.SI_DELIVER_IF_ALERT_IS_TRUE;
    public static final Integer SI_SHOW_ALL_DATA_FOR_NULL_PROFILE_VALUES = PropertyIDs.SI_SHOW_ALL_DATA_FOR_NULL_PROFILE_VALUES;
    public static final Integer SI_SCOPE_BATCH_SIZE = PropertyIDs.SI_SCOPE_BATCH_SIZE;
    public static final Integer SI_PROFILE_CREXPRESSION = PropertyIDs.SI_PROFILE_CREXPRESSION;
    public static final Integer SI_PROFILE_FCEXPRESSION = PropertyIDs.SI_PROFILE_FCEXPRESSION;
    public static final Integer SI_PROFILE_WEBIEXPRESSION = PropertyIDs.SI_PROFILE_WEBIEXPRESSION;
    public static final Integer SI_PROFILE_WEBIINTERNALEXPRESSION = PropertyIDs.SI_PROFILE_WEBIINTERNALEXPRESSION;

    public static final Integer SI_ON_READ_RECIPIENTS = PropertyIDs.SI_ON_READ_RECIPIENTS;
    public static final Integer SI_ON_POST_PROCESS_PERSONALIZED_DOCS = PropertyIDs.SI_ON_POST_PROCESS_PERSONALIZED_DOCS;
    public static final Integer SI_ON_AFTER_DELIVER_SCOPE_BATCH = PropertyIDs.SI_ON_AFTER_DELIVER_SCOPE_BATCH;

    public static final Integer SI_IS_PUBLICATION_JOB = PropertyIDs.SI_IS_PUBLICATION_JOB;//This flag will allow number of features
    public static final Integer SI_IS_PUBLICATION_GLOBAL_DELIVERY_RULE_JOB = PropertyIDs.SI_IS_PUBLICATION_GLOBAL_DELIVERY_RULE_JOB;
    public static final Integer SI_SCOPE_ID = PropertyIDs.SI_SCOPE_ID;
    public static final Integer SI_MULTIPASSBURSTING = PropertyIDs.SI_MULTIPASSBURSTING;//Turns on multi-pass fanout for publications
    public static final Integer SI_SOURCE_DOC_ID = PropertyIDs.SI_SOURCE_DOC_ID;
    public static final Integer SI_SOURCE_DOC_CUID = PropertyIDs.SI_SOURCE_DOC_CUID;
    public static final Integer SI_DELIVERY_SKIPPED = PropertyIDs.SI_DELIVERY_SKIPPED;//Skip the current scope
    public static final Integer SI_DELIVERY_RULE_RESULTS = PropertyIDs.SI_DELIVERY_RULE_RESULTS;
    public static final Integer SI_PUBLICATION_KEEP_SAVED_DATA = PropertyIDs.SI_PUBLICATION_KEEP_SAVED_DATA;
    /**
     * Differs from SI_FORMAT_INFO only by its last letter but is bound to its own PropertyIDs
     * field. The description given for SI_FORMAT_INFO is stated for that field only.
     */
    public static final Integer SI_FORMAT_INFOS = PropertyIDs.SI_FORMAT_INFOS;
    public static final Integer SI_DESTINATION_FORMATS = PropertyIDs.SI_DESTINATION_FORMATS;//List of evaluated formats for a given destination
    public static final Integer SI_FORMAT_NAME = PropertyIDs.SI_FORMAT_NAME;
    public static final Integer SI_DESTINATION_PLUGIN_FORMATS = PropertyIDs.SI_DESTINATION_PLUGIN_FORMATS;// list of diff plugin formats for a plugin dest
    public static final Integer SI_DESTINATION_STATIC_DOCUMENTS = PropertyIDs.SI_DESTINATION_STATIC_DOCUMENTS;// list of strings that represent attached static documents
    public static final Integer SI_DEFAULT_DESTINATION_PLUGIN_FORMATS = PropertyIDs.SI_DEFAULT_DESTINATION_PLUGIN_FORMATS;// A list of default plugin format for a plugin dest
    public static final Integer SI_IS_PUBLICATION_LOG_FILE = PropertyIDs.SI_IS_PUBLICATION_LOG_FILE;
    public static final Integer SI_PUBLICATION_RECIPIENT_LIMIT = PropertyIDs.SI_PUBLICATION_RECIPIENT_LIMIT;
    public static final Integer SI_HAS_REACHED_PUBLICATION_RECIPIENT_LIMIT = PropertyIDs.SI_HAS_REACHED_PUBLICATION_RECIPIENT_LIMIT;
    public static final Integer SI_CLEANUP_SCOPEBATCH = PropertyIDs.SI_CLEANUP_SCOPEBATCH; // If true, the scopeBatch should be deleted at the end of the publication job
    public static final Integer SI_LAST_LOG_UPLOAD_POSITION = PropertyIDs.SI_LAST_LOG_UPLOAD_POSITION;
    public static final Integer SI_PUBLICATION_LAST_STATE = PropertyIDs.SI_PUBLICATION_LAST_STATE;
    public static final Integer SI_PUBLICATION_LAST_STATE_DISTRIBUTION = PropertyIDs.SI_PUBLICATION_LAST_STATE_DISTRIBUTION;
    public static final Integer SI_PUBLICATION_LAST_STATE_SECURITY = PropertyIDs.SI_PUBLICATION_LAST_STATE_SECURITY;
    public static final Integer SI_PUBLICATION_LAST_STATE_PROFILERESOLUTION = PropertyIDs.SI_PUBLICATION_LAST_STATE_PROFILERESOLUTION;

    public static final Integer SI_PUBLICATION_STARTED_RECIPIENT_IDS = PropertyIDs.SI_PUBLICATION_STARTED_RECIPIENT_IDS;
    public static final Integer SI_LASTCREATEDDYNAMICRECIPIENTSSCOPEBATCHID = PropertyIDs.SI_LASTCREATEDDYNAMICRECIPIENTSSCOPEBATCHID;
    public static final Integer SI_PUBLICATION_LOG_FILE_ID = PropertyIDs.SI_PUBLICATION_LOG_FILE_ID;
    public static final Integer SI_SCOPEBATCH_SCOPES = PropertyIDs.SI_SCOPEBATCH_SCOPES;
    public static final Integer SI_SCOPEBATCH_SCOPE_PRINCIPALS = PropertyIDs.SI_SCOPEBATCH_SCOPE_PRINCIPALS;
    public static final Integer SI_SCOPEBATCH_SCOPE_PROFILEVALUES = PropertyIDs.SI_SCOPEBATCH_SCOPE_PROFILEVALUES;
    public static final Integer SI_SCOPEBATCH_SCOPE_PROFILEVALUE_VALUE = PropertyIDs.SI_SCOPEBATCH_SCOPE_PROFILEVALUE_VALUE;
    public static final Integer SI_IS_DYNAMICRECIPIENTS_SCOPES = PropertyIDs.SI_IS_DYNAMICRECIPIENTS_SCOPES;
    public static final Integer SI_SCOPEBATCH_SCOPE_RECIPIENTINFOS = PropertyIDs.SI_SCOPEBATCH_SCOPE_RECIPIENTINFOS;
    public static final Integer SI_SCOPEBATCH_SCOPE_RECIPIENTVALUESSET = PropertyIDs.SI_SCOPEBATCH_SCOPE_RECIPIENTVALUESSET;
    public static final Integer SI_REGENERATE_ARTIFACTS = PropertyIDs.SI_REGENERATE_ARTIFACTS;
    /**
     * SI_ARTIFACTS_SCOPEBATCH and SI_SCOPEBATCH_ARTIFACTS on the next line use the same two words
     * in reverse order. So do the SCOPEBATCHDOC pair and the SOURCEDOC pair below. Each of the six
     * is read from its own PropertyIDs field, so swapping the members of a pair still compiles but
     * names a different field.
     */
    public static final Integer SI_ARTIFACTS_SCOPEBATCH = PropertyIDs.SI_ARTIFACTS_SCOPEBATCH;
    public static final Integer SI_SCOPEBATCH_ARTIFACTS = PropertyIDs.SI_SCOPEBATCH_ARTIFACTS;
    public static final Integer SI_ARTIFACTS_SCOPEBATCHDOC = PropertyIDs.SI_ARTIFACTS_SCOPEBATCHDOC;
    public static final Integer SI_SCOPEBATCHDOC_ARTIFACTS = PropertyIDs.SI_SCOPEBATCHDOC_ARTIFACTS;
    public static final Integer SI_ARTIFACTS_SOURCEDOC = PropertyIDs.SI_ARTIFACTS_SOURCEDOC;
    public static final Integer SI_SOURCEDOC_ARTIFACTS = PropertyIDs.SI_SOURCEDOC_ARTIFACTS;
    public static final Integer SI_PRINCIPALRERUN_PUBLICATIONS = PropertyIDs.SI_PRINCIPALRERUN_PUBLICATIONS;
    public static final Integer SI_FORMATINFO_DOCKIND = PropertyIDs.SI_FORMATINFO_DOCKIND;
    public static final Integer SI_FORMATINFO_DOCID = PropertyIDs.SI_FORMATINFO_DOCID;
    public static final Integer SI_SOURCE_DOC_KIND = PropertyIDs.SI_SOURCE_DOC_KIND;
    public static final Integer SI_SOURCE_DOC_OBJECTS = PropertyIDs.SI_SOURCE_DOC_OBJECTS;
    public static final Integer SI_SOURCEDOC_PROC_INFO = PropertyIDs.SI_SOURCEDOC_PROC_INFO;
    /**
     * Separate field from SI_DESTINATION_FORMATS and SI_DESTINATION_PLUGIN_FORMATS above, and from
     * SI_FORMATS. The shortened stem does not make it an alias of any of them.
     */
    public static final Integer SI_DEST_FORMATS = PropertyIDs.SI_DEST_FORMATS;
    public static final Integer SI_IS_PLUGIN_ARTIFACT = PropertyIDs.SI_IS_PLUGIN_ARTIFACT;
    public static final Integer SI_DISTRIBUTION_MODE = PropertyIDs.SI_DISTRIBUTION_MODE;
    public static final Integer SI_DESTINATION_PROGIDS = PropertyIDs.SI_DESTINATION_PROGIDS;
    public static final Integer SI_PROCESSINFO_PER_DOC = PropertyIDs.SI_PROCESSINFO_PER_DOC; // One ProcessingInfo for all the source docs or one Processing info for each source doc
    /**
     * A separate field from SI_PUBLICATION_DOCUMENTS. Its name adds only the word ORDER.
     */
    public static final Integer SI_PUBLICATION_DOCUMENTS_ORDER = PropertyIDs.SI_PUBLICATION_DOCUMENTS_ORDER;
    public static final Integer SI_DELIVER_EMPTY_DOCUMENT = PropertyIDs.SI_DELIVER_EMPTY_DOCUMENT;
    /**
     * A separate field from SI_GLOBAL_DELIVERY_RULE_EXPRESSION in the bursting block above. The
     * global rule and this one are read through different PropertyIDs fields.
     */
    public static final Integer SI_DELIVERY_RULE_EXPRESSION = PropertyIDs.SI_DELIVERY_RULE_EXPRESSION;
    public static final Integer SI_DELIVERY_RULE_OPTIONS = PropertyIDs.SI_DELIVERY_RULE_OPTIONS;
    public static final Integer SI_DYNAMIC_RECIPIENTS = PropertyIDs.SI_DYNAMIC_RECIPIENTS;
    public static final Integer SI_EXCLUDED_DYNAMIC_RECIPIENTS = PropertyIDs.SI_EXCLUDED_DYNAMIC_RECIPIENTS;
    public static final Integer SI_DYNAMIC_RECIPIENTS_PROFILE_VALUES = PropertyIDs.SI_DYNAMIC_RECIPIENTS_PROFILE_VALUES;
    public static final Integer SI_DYNAMIC_RECIPIENTS_PROFILE_VALUE_MAPPINGS = PropertyIDs.SI_DYNAMIC_RECIPIENTS_PROFILE_VALUE_MAPPINGS;
    /**
     * Shares a stem with SI_PRINCIPALRERUN_PUBLICATIONS above but is a separate field. The same
     * holds for SI_DYNAMIC_RECIPIENTS_RERUN and SI_DYNAMIC_RECIPIENTS_RERUN_ALL below, which
     * differ only by the suffix.
     */
    public static final Integer SI_PRINCIPALS_RERUN = PropertyIDs.SI_PRINCIPALS_RERUN;
    public static final Integer SI_DYNAMIC_RECIPIENTS_RERUN = PropertyIDs.SI_DYNAMIC_RECIPIENTS_RERUN;
    public static final Integer SI_DYNAMIC_RECIPIENTS_RERUN_ALL = PropertyIDs.SI_DYNAMIC_RECIPIENTS_RERUN_ALL;
    public static final Integer SI_PERDOC_DYNAMIC_RECIPIENTS_PROFILE_MAPPINGS = PropertyIDs.SI_PERDOC_DYNAMIC_RECIPIENTS_PROFILE_MAPPINGS;
    public static final Integer SI_ARTIFACT_PARENT_ID = PropertyIDs.SI_ARTIFACT_PARENT_ID;
    public static final Integer SI_WARNING_MESSAGE = PropertyIDs.SI_WARNING_MESSAGE;

    // Format related properties
    public static final Integer SI_FORMAT_XLS_SHOW_GROUP_OUTLINES = PropertyIDs.SI_FORMAT_XLS_SHOW_GROUP_OUTLINES;
    public static final Integer SI_FORMAT_CREATE_BOOKMARKS_FROM_GROUPTREE = PropertyIDs.SI_FORMAT_CREATE_BOOKMARKS_FROM_GROUPTREE;
    public static final Integer SI_FORMAT_FIELD_DELIMITER = PropertyIDs.SI_FORMAT_FIELD_DELIMITER;
    public static final Integer SI_FORMAT_EXPORT_MODE = PropertyIDs.SI_FORMAT_EXPORT_MODE;
    public static final Integer SI_FORMAT_REPORT_SECTIONS_OPTION = PropertyIDs.SI_FORMAT_REPORT_SECTIONS_OPTION;
    public static final Integer SI_FORMAT_GROUP_SECTIONS_OPTION = PropertyIDs.SI_FORMAT_GROUP_SECTIONS_OPTION;

    // PMP
    public static final Integer SI_ENABLE_MYINFOVIEW_DASHBOARD = PropertyIDs.SI_ENABLE_MYINFOVIEW_DASHBOARD;

    // Connection Properties
    public static final Integer SI_CONNECTION_PARAMETERS = PropertyIDs.SI_CONNECTION_PARAMETERS;
    public static final Integer SI_CAPTION = PropertyIDs.SI_CAPTION;


    public static final Integer SI_UNIQUE_NAME = PropertyIDs.SI_UNIQUE_NAME; // Infoview Desktop feature: App Designer
    public static final Integer SI_NETWORK_LAYER = PropertyIDs.SI_NETWORK_LAYER; // Infoview Desktop feature: App Designer
    public static final Integer SI_EXPECTED_RUN_STATE = PropertyIDs.SI_EXPECTED_RUN_STATE; // Infoview Desktop feature: App Designer
    /**
     * A separate field from SI_PATH and SI_LOCAL_FILEPATH, which also name file locations. The
     * note on SI_PATH, a path on the local or network file system, is stated for that field only.
     */
    public static final Integer SI_FILEPATH = PropertyIDs.SI_FILEPATH; // Infoview Desktop feature: App Designer
    public static final Integer SI_EXECFLAGS = PropertyIDs.SI_EXECFLAGS; // Infoview Desktop feature: App Designer
    public static final Integer SI_MODELCUID_SET = PropertyIDs.SI_MODELCUID_SET;
    public static final Integer SI_CUID2DELTA_MAP = PropertyIDs.SI_CUID2DELTA_MAP;
    public static final Integer SI_RIGHT = PropertyIDs.SI_RIGHT;
    public static final Integer SI_PID = PropertyIDs.SI_PID;
    /**
     * A separate field from SI_DESCRIPTION. The same holds for SI_ML_DISPLAY_NAME on the next
     * line, which has no other display-name field in this class.
     */
    public static final Integer SI_ML_DESCRIPTION = PropertyIDs.SI_ML_DESCRIPTION;//Description in multi-lingual
    public static final Integer SI_ML_DISPLAY_NAME = PropertyIDs.SI_ML_DISPLAY_NAME;
    public static final Integer SI_BIND_SPEC = PropertyIDs.SI_BIND_SPEC;//Bookmarks in CMC
    public static final Integer SI_WEBI_APPLICATION_PROPERTIES = PropertyIDs.SI_WEBI_APPLICATION_PROPERTIES;//WebI Application properties
    public static final Integer SI_WEBI_PROPERTY_ID = PropertyIDs.SI_WEBI_PROPERTY_ID;//Name of WebI application property
    public static final Integer SI_WEBI_PROPERTY_VALUE = PropertyIDs.SI_WEBI_PROPERTY_VALUE;//Value of WebI application property
    public static final Integer SI_XSLT_INFO = PropertyIDs.SI_XSLT_INFO;
    public static final Integer SI_FILEEXTENSION = PropertyIDs.SI_FILEEXTENSION;
    public static final Integer SI_XMLEXPORTFORMATTYPE = PropertyIDs.SI_XMLEXPORTFORMATTYPE;
    /**
     * A separate field from SI_CONTENT_LOCALE, which sits with SI_LOCALES in the precaching block.
     * It shares only the word CONTENT with it.
     */
    public static final Integer SI_CONTENT = PropertyIDs.SI_CONTENT;
    public static final Integer SI_FORMAT_XML_ISGENERICXML = PropertyIDs.SI_FORMAT_XML_ISGENERICXML;
    public static final Integer SI_FORMAT_XML_ISGENERICXML_DATAORIENTED = PropertyIDs.SI_FORMAT_XML_ISGENERICXML_DATAORIENTED;
    public static final Integer SI_FORMAT_XML_SELECTED_XSLTNAME = PropertyIDs.SI_FORMAT_XML_SELECTED_XSLTNAME;

    // search result derivatives
    public static final Integer SI_HIT_DOCS = PropertyIDs.SI_HIT_DOCS;
    public static final Integer SI_HIT_CATEGORIES = PropertyIDs.SI_HIT_CATEGORIES;
    public static final Integer SI_HIT_SUGGESTIONS = PropertyIDs.SI_HIT_SUGGESTIONS;
    public static final Integer SI_HIT_QUERIES = PropertyIDs.SI_HIT_QUERIES;
    public static final Integer SI_HIT_INSTANCES = PropertyIDs.SI_HIT_INSTANCES;
    public static final Integer SI_HIT_TITLE_DECORATED = PropertyIDs.SI_HIT_TITLE_DECORATED;
    public static final Integer SI_HIT_DESCRIPTION_DECORATED = PropertyIDs.SI_HIT_DESCRIPTION_DECORATED;
    public static final Integer SI_HIT_KEYWORD_DECORATED = PropertyIDs.SI_HIT_KEYWORD_DECORATED;
    public static final Integer SI_HIT_TYPE = PropertyIDs.SI_HIT_TYPE;
    public static final Integer SI_HIT_PAGE = PropertyIDs.SI_HIT_PAGE;
    public static final Integer SI_HIT_RNAME = PropertyIDs.SI_HIT_RNAME;
    public static final Integer SI_HIT_RID = PropertyIDs.SI_HIT_RID;
    public static final Integer SI_HIT_SCORE = PropertyIDs.SI_HIT_SCORE;
    public static final Integer SI_HIT_LINKS = PropertyIDs.SI_HIT_LINKS;
    public static final Integer SI_HIT_NOTES = PropertyIDs.SI_HIT_NOTES;
    public static final Integer SI_HIT_TEXT = PropertyIDs.SI_HIT_TEXT;
    public static final Integer SI_HIT_PROMPTS = PropertyIDs.SI_HIT_PROMPTS;
    public static final Integer SI_HIT_TERM = PropertyIDs.SI_HIT_TERM;
    public static final Integer SI_HIT_DOCCOUNT = PropertyIDs.SI_HIT_DOCCOUNT;
    public static final Integer SI_HIT_GROUPID = PropertyIDs.SI_HIT_GROUPID;
    public static final Integer SI_HIT_VALUES = PropertyIDs.SI_HIT_VALUES;
    public static final Integer SI_HIT_OBJECTS = PropertyIDs.SI_HIT_OBJECTS;
    public static final Integer SI_HIT_FILTERS= PropertyIDs.SI_HIT_FILTERS;
    public static final Integer SI_HIT_OBJECT = PropertyIDs.SI_HIT_OBJECT;
    public static final Integer SI_HIT_QUERY = PropertyIDs.SI_HIT_QUERY;
    public static final Integer SI_HIT_HITCOUNT = PropertyIDs.SI_HIT_HITCOUNT;
    public static final Integer SI_HIT_GROUP_PATH = PropertyIDs.SI_HIT_GROUP_PATH;
    public static final Integer SI_HIT_GROUP_NAME = PropertyIDs.SI_HIT_GROUP_NAME;
    public static final Integer SI_HIT_PARTIAL_INSTANCES = PropertyIDs.SI_HIT_PARTIAL_INSTANCES;

    // Audit
    public static final Integer SI_ENABLED_AUDIT_EVENTS = PropertyIDs.SI_ENABLED_AUDIT_EVENTS;
    /**
     * SI_ENABLED_AUDIT_EVENTS, SI_SUPPORTED_AUDIT_EVENTS and SI_ENABLE_AUDIT are three separate
     * fields. The enabled and the supported event lists are read through different PropertyIDs
     * fields.
     */
    public static final Integer SI_SUPPORTED_AUDIT_EVENTS = PropertyIDs.SI_SUPPORTED_AUDIT_EVENTS;
    public static final Integer SI_EVENT_ID = PropertyIDs.SI_EVENT_ID;
    public static final Integer SI_ENABLE_AUDIT = PropertyIDs.SI_ENABLE_AUDIT;

    // Replication swiss army property
    public static final Integer SI_REPLICATION_CONFLICT_DETECTED = PropertyIDs.SI_REPLICATION_CONFLICT_DETECTED;

    // CMS events
    public static final Integer SI_SECPLUGIN_COMMIT_ACTION = PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION;

    // Graph related extra properties
    public static final Integer SI_NEXT_GRAPH_UPDATE_TIME = PropertyIDs.SI_NEXT_GRAPH_UPDATE_TIME;

    // Soft Delete
    public static final Integer SI_AUTOSAVE_ORIGINAL_DOCID = PropertyIDs.SI_AUTOSAVE_ORIGINAL_DOCID;

    /**
     * A per-document setting like SI_PROCESSINFO_PER_DOC, but a field of its own. The trailing
     * note there, one ProcessingInfo for all source documents or one for each, is stated for that
     * field only.
     */
    public static final Integer SI_OUTPUT_FILES_PER_DOC = PropertyIDs.SI_OUTPUT_FILES_PER_DOC;

    public static final Integer SI_MAIL_BCC = PropertyIDs.SI_MAIL_BCC;

    public static final Integer SI_TENANT_LIMIT = PropertyIDs.SI_TENANT_LIMIT;
    

}

package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.properties.IDHelper;

/*
 * Property ID constants, each registered by name through define.
 */
public class PropertyIDs extends IDHelper
{
  public final static Integer SI_ACTION_MAPPING = define("SI_ACTION_MAPPING");
  public final static Integer SI_MESSAGERECEIVER_CLASS = define("SI_MESSAGERECEIVER_CLASS");
  public final static Integer SI_INIT_METHOD = define("SI_INIT_METHOD");
  public final static Integer SI_DESTROY_METHOD = define("SI_DESTROY_METHOD");
  public final static Integer SI_DETECT_MODE = define("SI_DETECT_MODE");
  public final static Integer SI_CONSTRUCTOR_ATTRIBUTES = define("SI_CONSTRUCTOR_ATTRIBUTES");
  public final static Integer SI_CONSTRUCTOR_ARG_INDEX = define("SI_CONSTRUCTOR_ARG_INDEX");
  public final static Integer SI_REFERENCES = define("SI_REFERENCES");
  public final static Integer SI_NAME_TYPE = define("SI_NAME_TYPE");
  public final static Integer SI_REPLACED_METHODS = define("SI_REPLACED_METHODS");
  public final static Integer SI_REPLACED_METHOD = define("SI_REPLACED_METHOD");
  public final static Integer SI_REPLACING_METHOD = define("SI_REPLACING_METHOD");
  public final static Integer SI_BEAN_FACTORY_METHODS = define("SI_BEAN_FACTORY_METHODS");
  public final static Integer SI_METHOD_NAME = define("SI_METHOD_NAME");
  public final static Integer SI_BEAN_FACTORY_METHOD = define("SI_BEAN_FACTORY_METHOD");
  public final static Integer SI_BEAN_STATE = define("SI_BEAN_STATE");
  public final static Integer SI_CREATE_MANUALLY = define("SI_CREATE_MANUALLY");
  public final static Integer SI_BEAN_ATTRIBUTE = define("SI_BEAN_ATTRIBUTE");
  public final static Integer SI_REPLACED_ATTRIBUTES = define("SI_REPLACED_ATTRIBUTES");
  public final static Integer SI_SERVICE_NAME = define("SI_SERVICE_NAME");
  public final static Integer SI_MESSAGEINFO_METHOD = define("SI_MESSAGEINFO_METHOD");
  public final static Integer SI_FILEOP_TYPE = define("SI_FILEOP_TYPE");
  public final static Integer SI_FILEOP_INDEX = define("SI_FILEOP_INDEX");
  public final static Integer SI_FILEOP_URI = define("SI_FILEOP_URI");
  public final static Integer SI_FILEOP_PRE = define("SI_FILEOP_PRE");
  public final static Integer SI_FILEOP_EXT = define("SI_FILEOP_EXT");
  public final static Integer SI_FILEOP_DEST = define("SI_FILEOP_DEST");
  public final static Integer SI_FILEOP_SUBDIR = define("SI_FILEOP_SUBDIR");
  public final static Integer SI_FILEOP_DEL_LOCAL = define("SI_FILEOP_DEL_LOCAL");
  public final static Integer SI_FILEOP_KEY = define("SI_FILEOP_ENCRYPT");
  public final static Integer SI_FILEOP_UNIQUE = define("SI_FILEOP_UNIQUE");
  public final static Integer SI_DELTA_METAINFO = define("SI_DELTA_METAINFO");
  public final static Integer SI_DELTA_FILEOPS = define("SI_DELTA_FILEOPS");
  public final static Integer SI_SERIALIZATION_TMP = define("SI_SERIALIZATION_TMP");
  public final static Integer SI_BASE_LAST_PROPSET = define("SI_BASE_LAST_PROPSET");
  public final static Integer SI_BASE_ISNEW = define("SI_BASE_ISNEW");
  public final static Integer SI_BASE_ISUPDATE = define("SI_BASE_ISUPDATE");
  public final static Integer SI_BASE_OPTIONS = define("SI_BASE_OPTIONS");
  public final static Integer SI_BASE_LAST_TS = define("SI_BASE_LAST_TS");
  public final static Integer SI_BASE_SEC_SURROGATE = define("SI_SEC_SURROGATE");
  public final static Integer SI_INBOX_ISNEW = define("SI_INBOX_ISNEW");
  public final static Integer SI_FAVFOLDER_ISNEW = define("SI_FAVFOLDER_ISNEW");
  public final static Integer SI_CONTENT_MIME_TYPE = define("SI_CONTENT_MIME_TYPE");
  public final static Integer SI_CONTENT_FILE_INDEX = define("SI_CONTENT_FILE_INDEX");
  public final static Integer SI_SESSION_ID = define("SI_SESSION_ID");
  public final static Integer SI_COMMIT_LEVEL = define("SI_COMMIT_LEVEL");
  public final static Integer SI_OBJ_PROPS = define("SI_OBJ_PROPS");
  public final static Integer SI_EXTRA_PROPS = define("SI_EXTRA_PROPS");
  public final static Integer SI_IGNORE = define("SI_IGNORE");
  public final static Integer SI_FRSFILES = define("SI_FRSFILES");
  public final static Integer SI_LIMITS = define("SI_LIMITS");
  public final static Integer SI_ROLES = define("SI_ROLES");
  public final static Integer SI_ISINHERITFOLDERS = define("SI_ISINHERITFOLDERS");
  public final static Integer SI_ISINHERITGROUPS = define("SI_ISINHERITGROUPS");
  public final static Integer SI_GLOBALFOLDERINHERITANCE = define("SI_GLOBALFOLDERINHERITANCE");
  public final static Integer SI_SECURITYINFO = define("SI_SECURITYINFO");
  public final static Integer SI_SECURITYINFO2 = define("SI_SECURITYINFO2");
  public final static Integer SI_ROLE = define("SI_ROLE");
  public final static Integer SI_UPDATE_DB_CREDENTIAL = define("SI_UPDATE_DB_CREDENTIAL");
  public final static Integer SI_RIGHT = define("SI_RIGHT");
  public final static Integer SI_ENV_OVERWRITE = define("SI_ENV_OVERWRITE");
  public final static Integer SI_ENV_DELETE = define("SI_ENV_DELETE");
  public final static Integer SI_ENV_PREFIX = define("SI_ENV_PREFIX");
  public final static Integer SI_ENV_SUFFIX = define("SI_ENV_SUFFIX");
  public final static Integer SI_PID = define("SI_PID");
  public final static Integer SI_SMART_SERVER_VERSION = define("SI_SMART_SERVER_VERSION");
  public final static Integer SI_INSTALLED_SERVICES = define("SI_INSTALLED_SERVICES");
  public final static Integer SI_SERVICE_INSTALLS = define("SI_SERVICE_INSTALLS");
  public final static Integer SI_ADM_ADD_INSTALLED_SERVICE = define("SI_ADM_ADD_INSTALLED_SERVICE");
  public final static Integer SI_ADM_DEL_INSTALLED_SERVICE = define("SI_ADM_DEL_INSTALLED_SERVICE");
  public final static Integer SI_ADM_ADD_SI_ENTNODE_INSTALL = define("SI_ADM_ADD_SI_ENTNODE_INSTALL");
  public final static Integer SI_ADM_SET_SI_ENTNODE_INSTALL = define("SI_ADM_SET_SI_ENTNODE_INSTALL");
  public final static Integer SI_ADM_DEL_SI_ENTNODE_INSTALL = define("SI_ADM_DEL_SI_ENTNODE_INSTALL");
  public final static Integer SI_INSTALLED_CONTAINERS = define("SI_INSTALLED_CONTAINERS");
  public final static Integer SI_CONTAINER_INSTALLS = define("SI_CONTAINER_INSTALLS");
  public final static Integer SI_ADM_ADD_SI_CONTAINER = define("SI_ADM_ADD_SI_CONTAINER");
  public final static Integer SI_ADM_DEL_SI_CONTAINER = define("SI_ADM_DEL_SI_CONTAINER");
  public final static Integer SI_SERVICE_HOSTS = define("SI_SERVICE_HOSTS");
  public final static Integer SI_HOSTED_SERVICES = define("SI_HOSTED_SERVICES");
  public final static Integer SI_DEPENDENT_SERVICES = define("SI_DEPENDENT_SERVICES");
  public final static Integer SI_SERVICE_DEPENDENCIES = define("SI_SERVICE_DEPENDENCIES");
  public final static Integer SI_CONTAINER_INSTANCES = define("SI_CONTAINER_INSTANCES");
  public final static Integer SI_CONFIGURED_CONTAINERS = define("SI_CONFIGURED_CONTAINERS");
  public final static Integer SI_INSTALL_ENTNODE = define("SI_INSTALL_ENTNODE");
  public final static Integer SI_ENTNODE_INSTALL = define("SI_ENTNODE_INSTALL");
  public final static Integer SI_SUPPORTED_PROGIDS = define("SI_SUPPORTED_PROGIDS");
  public final static Integer SI_ADM_ADD_INSTALLED_CONTAINER = define("SI_ADM_ADD_INSTALLED_CONTAINER");
  public final static Integer SI_ADM_DEL_INSTALLED_CONTAINER = define("SI_ADM_DEL_INSTALLED_CONTAINER");
  public final static Integer SI_ADM_ADD_CONTAINER_INSTALL = define("SI_ADM_ADD_CONTAINER_INSTALL");
  public final static Integer SI_ADM_DEL_CONTAINER_INSTALL = define("SI_ADM_DEL_CONTAINER_INSTALL");
  public final static Integer SI_ADM_ADD_SI_SERVICE_INSTALL = define("SI_ADM_ADD_SI_SERVICE_INSTALL");
  public final static Integer SI_ADM_SET_SI_SERVICE_INSTALL = define("SI_ADM_SET_SI_SERVICE_INSTALL");
  public final static Integer SI_ADM_DEL_SI_SERVICE_INSTALL = define("SI_ADM_DEL_SI_SERVICE_INSTALL");
  public final static Integer SI_ADM_ADD_SI_SERVER4ENTNODE = define("SI_ADM_ADD_SI_SERVER4ENTNODE");
  public final static Integer SI_ADM_DEL_SI_SERVER4ENTNODE = define("SI_ADM_DEL_SI_SERVER4ENTNODE");
  public final static Integer SI_ADM_ADD_SI_INSTALL_ENTNODE = define("SI_ADM_ADD_SI_INSTALL_ENTNODE");
  public final static Integer SI_ADM_SET_SI_INSTALL_ENTNODE = define("SI_ADM_SET_SI_INSTALL_ENTNODE");
  public final static Integer SI_ADM_DEL_SI_INSTALL_ENTNODE = define("SI_ADM_DEL_SI_INSTALL_ENTNODE");
  public final static Integer SI_ADM_SET_CONTAINER_INSTALL = define("SI_ADM_SET_CONTAINER_INSTALL");
  public final static Integer SI_SERVICEC4SERVICE = define("SI_SERVICEC4SERVICE");
  public final static Integer SI_ADM_ADD_SI_SERVICE4SC = define("SI_ADM_ADD_SI_SERVICE4SC");
  public final static Integer SI_ADM_DEL_SI_SERVICE4SC = define("SI_ADM_DEL_SI_SERVICE4SC");
  public final static Integer SI_ADM_ADD_SI_SERVICEC4SERVICE = define("SI_ADM_ADD_SI_SERVICEC4SERVICE");
  public final static Integer SI_ADM_SET_SI_SERVICEC4SERVICE = define("SI_ADM_SET_SI_SERVICEC4SERVICE");
  public final static Integer SI_ADM_DEL_SI_SERVICEC4SERVICE = define("SI_ADM_DEL_SI_SERVICEC4SERVICE");
  public final static Integer SI_ADM_ADD_SI_SERVICE_DEPCHILD = define("SI_ADM_ADD_SI_SERVICE_DEPCHILD");
  public final static Integer SI_ADM_DEL_SI_SERVICE_DEPCHILD = define("SI_ADM_DEL_SI_SERVICE_DEPCHILD");
  public final static Integer SI_ADM_ADD_SI_SERVICE_DEPPARENT = define("SI_ADM_ADD_SI_SERVICE_DEPPARENT");
  public final static Integer SI_ADM_SET_SI_SERVICE_DEPPARENT = define("SI_ADM_SET_SI_SERVICE_DEPPARENT");
  public final static Integer SI_ADM_DEL_SI_SERVICE_DEPPARENT = define("SI_ADM_DEL_SI_SERVICE_DEPPARENT");
  public final static Integer SI_DEPENDENCY_TYPE = define("SI_DEPENDENCY_TYPE");
  public final static Integer SI_DEPLOYMENT_TYPE = define("SI_DEPLOYMENT_TYPE");
  public final static Integer SI_ADM_ADD_SI_SERVICE = define("SI_ADM_ADD_SI_SERVICE");
  public final static Integer SI_ADM_DEL_SI_SERVICE = define("SI_ADM_DEL_SI_SERVICE");
  public final static Integer SI_ADM_ADD_SI_SERVER = define("SI_ADM_ADD_SI_SERVER");
  public final static Integer SI_ADM_DEL_SI_SERVER = define("SI_ADM_DEL_SI_SERVER");
  public final static Integer SI_ADM_ADD_SI_SERVICE2SC = define("SI_ADM_ADD_SI_SERVICE2SC");
  public final static Integer SI_ADM_DEL_SI_SERVICE2SC = define("SI_ADM_DEL_SI_SERVICE2SC");
  public final static Integer SI_ADM_ADD_SI_SERVICECONTAINER = define("SI_ADM_ADD_SI_SERVICECONTAINER");
  public final static Integer SI_ADM_DEL_SI_SERVICECONTAINER = define("SI_ADM_DEL_SI_SERVICECONTAINER");
  public final static Integer SI_MAX_SERVICES_COUNT = define("SI_MAX_SERVICES_COUNT");
  public final static Integer SI_MIN_SERVICES_COUNT = define("SI_MIN_SERVICES_COUNT");
  public final static Integer SI_LOCALFILES = define("SI_LOCALFILES");
  public final static Integer SI_ADM_ADD_SI_SERVER2SC = define("SI_ADM_ADD_SI_SERVER2SC");
  public final static Integer SI_ADM_DEL_SI_SERVER2SC = define("SI_ADM_DEL_SI_SERVER2SC");
  public final static Integer SI_CHILD_NAME = define("SI_CHILD_NAME");
  public final static Integer SI_PARENT_NAME = define("SI_PARENT_NAME");
  public final static Integer SI_PLACEHOLDERS = define("SI_PLACEHOLDERS");
  public final static Integer SI_CONFIG_ERROR = define("SI_CONFIG_ERROR");
  public final static Integer SI_SERVER_VERSION = define("SI_SERVER_VERSION");
  public final static Integer SI_REPLICABLE_OBJECTS = define("SI_REPLICABLE_OBJECTS");
  public final static Integer SI_NODE_AUTH_ID = define("SI_NODE_AUTH_ID");
  public final static Integer SI_WEBI_TDC_FORMATS = define("SI_WEBI_TDC_FORMATS");
  public final static Integer SI_DATA_OPTION = define("SI_DATA_OPTION");
  public final static Integer SI_FONT_SELECTION = define("SI_FONT_SELECTION");
  public final static Integer SI_CHK_UNDERLINE = define("SI_CHK_UNDERLINE");
  public final static Integer SI_CHK_STRIKETHROUTH = define("SI_CHK_STRIKETHROUTH");
  public final static Integer SI_CHK_FORE_DEFAULT = define("SI_CHK_FORE_DEFAULT");
  public final static Integer SI_FORE_RED = define("SI_FORE_RED");
  public final static Integer SI_FORE_GREEN = define("SI_FORE_GREEN");
  public final static Integer SI_FORE_BLUE = define("SI_FORE_BLUE");
  public final static Integer SI_CHK_BACK_DEFAULT = define("SI_CHK_BACK_DEFAULT");
  public final static Integer SI_BACK_RED = define("SI_BACK_RED");
  public final static Integer SI_BACK_GREEN = define("SI_BACK_GREEN");
  public final static Integer SI_BACK_BLUE = define("SI_BACK_BLUE");
  public final static Integer SI_WEBI_TDC_TIMESTAMP = define("SI_WEBI_TDC_TIMESTAMP");
  public final static Integer SI_WEBI_APPLICATION_PROPERTIES = define("SI_WEBI_APPLICATION_PROPERTIES");
  public final static Integer SI_WEBI_PROPERTY_ID = define("SI_WEBI_PROPERTY_ID");
  public final static Integer SI_WEBI_PROPERTY_VALUE = define("SI_WEBI_PROPERTY_VALUE");
  public final static Integer SI_WEBI_DOC_PROPERTIES = define("SI_WEBI_DOC_PROPERTIES");
  public final static Integer SI_AUDIT_EVENTS = define("SI_AUDIT_EVENTS");
  public final static Integer SI_ENABLED_AUDIT_EVENTS = define("SI_ENABLED_AUDIT_EVENTS");
  public final static Integer SI_SUPPORTED_AUDIT_EVENTS = define("SI_SUPPORTED_AUDIT_EVENTS");
  public final static Integer SI_EVENT_ID = define("SI_EVENT_ID");
  public final static Integer SI_ENABLE_AUDIT = define("SI_ENABLE_AUDIT");
  public final static Integer SI_ML_DESCRIPTION = define("SI_ML_DESCRIPTION");
  public final static Integer SI_ML_DISPLAY_NAME = define("SI_ML_DISPLAY_NAME");
  public final static Integer SI_USER_ID = define("SI_USER_ID");
  public final static Integer SI_OBJECT_ID = define("SI_OBJECT_ID");
  public final static Integer SI_OBJECT_CUID = define("SI_OBJECT_CUID");
  public final static Integer SI_DURATION = define("SI_DURATION");
  public final static Integer SI_EVENT_DETAILS = define("SI_EVENT_DETAILS");
  public final static Integer SI_DETAIL_TYPE_ID = define("SI_DETAIL_TYPE_ID");
  public final static Integer SI_DETAIL_DESCRIPTION = define("SI_DETAIL_DESCRIPTION");
  public final static Integer SI_DISABLED_TARGET = define("SI_DISABLED_TARGET");
  public final static Integer SI_CURRENT_DISABLED_STATE = define("SI_CURRENT_DISABLED_STATE");
  public final static Integer SI_PLUGIN_XSD_VERSIONS = define("SI_PLUGIN_XSD_VERSIONS");
  public final static Integer SI_VERSION_MAJOR = define("SI_VERSION_MAJOR");
  public final static Integer SI_VERSION_MINOR = define("SI_VERSION_MINOR");
  public final static Integer SI_XSD_VALUE_PROP = define("SI_XSD_VALUE_PROP");
  public final static Integer SI_FIRST_IP = define("SI_FIRST_IP");
  public final static Integer SI_FIRST_HOSTNAME = define("SI_FIRST_HOSTNAME");
  public final static Integer SI_SECOND_IP = define("SI_SECOND_IP");
  public final static Integer SI_SECOND_HOSTNAME = define("SI_SECOND_HOSTNAME");
  public final static Integer SI_PLUGIN_OBJECTS_SUPPORT_CATEGORY = define("SI_PLUGIN_OBJECTS_SUPPORT_CATEGORY");
  public final static Integer SI_SERVERS = define("SI_SERVERS");
  public final static Integer SI_SUBSERVERGROUPS = define("SI_SUBSERVERGROUPS");
  public final static Integer SI_SERVERGROUPS = define("SI_SERVERGROUPS");
  public final static Integer SI_ADM_ADD_SUBSERVERGROUPS_TO_SERVERGROUP = define("SI_ADM_ADD_SUBSERVERGROUPS_TO_SERVERGROUP");
  public final static Integer SI_ADM_DEL_SUBSERVERGROUPS_FROM_SERVERGROUP = define("SI_ADM_DEL_SUBSERVERGROUPS_FROM_SERVERGROUP");
  public final static Integer SI_ADM_ADD_SERVERS_TO_SERVERGROUP = define("SI_ADM_ADD_SERVERS_TO_SERVERGROUP");
  public final static Integer SI_ADM_DEL_SERVERS_FROM_SERVERGROUP = define("SI_ADM_DEL_SERVERS_FROM_SERVERGROUP");
  public final static Integer SI_ADM_ADD_SERVERGROUPS_TO_SERVERGROUP = define("SI_ADM_ADD_SERVERGROUPS_TO_SERVERGROUP");
  public final static Integer SI_ADM_ADD_SERVERGROUPS_TO_SERVER = define("SI_ADM_ADD_SERVERGROUPS_TO_SERVER");
  public final static Integer SI_ADM_DEL_SERVERGROUPS = define("SI_ADM_DEL_SERVERGROUPS");
  public final static Integer SI_ADM_ADD_SUBUSERGROUPS_TO_USERGROUP = define("SI_ADM_ADD_SUBUSERGROUPS_TO_USERGROUP");
  public final static Integer SI_ADM_DEL_SUBUSERGROUPS_FROM_USERGROUP = define("SI_ADM_DEL_SUBUSERGROUPS_FROM_USERGROUP");
  public final static Integer SI_ADM_ADD_USERS_TO_USERGROUP = define("SI_ADM_ADD_USERS_TO_USERGROUP");
  public final static Integer SI_ADM_DEL_USERS_FROM_USERGROUP = define("SI_ADM_DEL_USERS_FROM_USERGROUP");
  public final static Integer SI_ADM_ADD_USERGROUPS_TO_USERGROUP = define("SI_ADM_ADD_USERGROUPS_TO_USERGROUP");
  public final static Integer SI_ADM_ADD_USERGROUPS_TO_USER = define("SI_ADM_ADD_USERGROUPS_TO_USER");

   public static final Integer SI_HIT_NOTES = (Integer) define("SI_HIT_NOTES");
   public static final Integer SI_HIT_TEXT = (Integer) define("SI_HIT_TEXT");
   public static final Integer SI_HIT_PROMPTS = (Integer) define("SI_HIT_PROMPTS");
   public static final Integer SI_HIT_TERM = (Integer) define("SI_HIT_TERM");
   public static final Integer SI_HIT_DOCCOUNT = (Integer) define("SI_HIT_DOCCOUNT");
   public static final Integer SI_HIT_GROUPID = (Integer) define("SI_HIT_GROUPID");
   public static final Integer SI_HIT_VALUES = (Integer) define("SI_HIT_VALUES");
   public static final Integer SI_HIT_OBJECTS = (Integer) define("SI_HIT_OBJECTS");
   public static final Integer SI_HIT_FILTERS = (Integer) define("SI_HIT_FILTERS");
   public static final Integer SI_HIT_OBJECT = (Integer) define("SI_HIT_OBJECT");
   public static final Integer SI_HIT_QUERY = (Integer) define("SI_HIT_QUERY");
   public static final Integer SI_HIT_HITCOUNT = (Integer) define("SI_HIT_HITCOUNT");
   public static final Integer SI_IS_FULL_INDEXING =
         (Integer) define("SI_IS_FULL_INDEXING");
   public static final Integer SI_HIT_GROUP_NAME =
         (Integer) define("SI_HIT_GROUP_NAME");
   public static final Integer SI_HIT_PARTIAL_INSTANCES =
         (Integer) define("SI_HIT_PARTIAL_INSTANCES");
   public static final Integer SI_CLEANUP_OPTIONS =
         (Integer) define("SI_CLEANUP_OPTIONS");
   public static final Integer SI_LAST_CLEANUP_TS =
         (Integer) define("SI_LAST_CLEANUP_TS");
   public static final Integer SI_MAX_CUIDS_RETURNED =
         (Integer) define("SI_MAX_CUIDS_RETURNED");
   public static final Integer SI_NEXT_START_CUID =
         (Integer) define("SI_NEXT_START_CUID");
   public static final Integer SI_REMOTE_OBJECTS =
         (Integer) define("SI_REMOTE_OBJECTS");
   public static final Integer SI_CLEANUP_INTERVAL =
         (Integer) define("SI_CLEANUP_INTERVAL");
   public static final Integer SI_CLEANUP_NOW = (Integer) define("SI_CLEANUP_NOW");
   public static final Integer SI_CRVERSION = (Integer) define("SI_CRVERSION");
   public static final Integer SI_MAJOR = (Integer) define("SI_MAJOR");
   public static final Integer SI_MINOR = (Integer) define("SI_MINOR");
   public static final Integer SI_LETTER = (Integer) define("SI_LETTER");
   public static final Integer SI_PLUGIN_CAN_USE_TYPE_SPECIFIC_RIGHTS =
         (Integer) define("SI_PLUGIN_CAN_USE_TYPE_SPECIFIC_RIGHTS");
   public static final Integer SI_SAP_RPT_PVL = (Integer) define("SI_SAP_RPT_PVL");
   public static final Integer SI_ACTUAL_RUN_STATE =
         (Integer) define("SI_ACTUAL_RUN_STATE");
   public static final Integer SI_ARGV = (Integer) define("SI_ARGV");
   public static final Integer SI_LAST_QUERY_TS =
         (Integer) define("SI_LAST_QUERY_TS");
   public static final Integer SI_EXPECTED_RUNSTATE_DESCRIPTIONS =
         (Integer) define("SI_EXPECTED_RUNSTATE_DESCRIPTIONS");
   public static final Integer SI_ACTUAL_RUNSTATE_DESCRIPTIONS =
         (Integer) define("SI_ACTUAL_RUNSTATE_DESCRIPTIONS");
   public static final Integer SI_SERVERSTATUS_DESCRIPTIONS =
         (Integer) define("SI_SERVERSTATUS_DESCRIPTIONS");
   public static final Integer SI_RESOURCEID_DESCRIPTIONS =
         (Integer) define("SI_RESOURCEID_DESCRIPTIONS");
   public static final Integer SI_STATE_ID = (Integer) define("SI_STATE_ID");
   public static final Integer SI_WEB_FORMATS = (Integer) define("SI_WEB_FORMATS");
   public static final Integer SI_TDC_TIMESTAMP = (Integer) define("SI_TDC_TIMESTAMP");
   public static final Integer SI_HIT_PROMPT_POSSIBLE_VALUES =
         (Integer) define("SI_HIT_PROMPT_POSSIBLE_VALUES");
   public static final Integer SI_SMTP_SKIP_MIME_HEADER =
         (Integer) define("SI_SMTP_SKIP_MIME_HEADER");
   public static final Integer SI_SERVICES = (Integer) define("SI_SERVICES");
   public static final Integer SI_INSTALL = (Integer) define("SI_INSTALL");
   public static final Integer SI_TOKEN = (Integer) define("SI_TOKEN");
   public static final Integer SI_MANAGED = (Integer) define("SI_MANAGED");
   public static final Integer SI_AVAILABILITY_PROPERTY =
         (Integer) define("SI_AVAILABILITY_PROPERTY");
   public static final Integer SI_APP_REFRESH_MODE =
         (Integer) define("SI_APP_REFRESH_MODE");
   public static final Integer SI_REFRESH_APP_OBJECTS =
         (Integer) define("SI_REFRESH_APP_OBJECTS");
   public static final Integer SI_DEL_OBJECTS = (Integer) define("SI_DEL_OBJECTS");
   public static final Integer SI_PUSH_FILTER = (Integer) define("SI_PUSH_FILTER");
   public static final Integer SI_LAST_PUSH_REMOTE_SCHEDULE_TS =
         (Integer) define("SI_LAST_PUSH_REMOTE_SCHEDULE_TS");
   public static final Integer SI_LAST_PUSH_LOCAL_INSTANCE_TS =
         (Integer) define("SI_LAST_PUSH_LOCAL_INSTANCE_TS");
   public static final Integer SI_LAST_PULL_INSTANCE_TS =
         (Integer) define("SI_LAST_PULL_INSTANCE_TS");
   public static final Integer SI_REPLICATION_TIMESTAMPS =
         (Integer) define("SI_REPLICATION_TIMESTAMPS");
   public static final Integer SI_DEFAULT_OBJECTS =
         (Integer) define("SI_DEFAULT_OBJECTS");
   public static final Integer SI_NON_REPLICABLE_PLUGINS =
         (Integer) define("SI_NON_REPLICABLE_PLUGINS");
   public static final Integer SI_FEDERATION_RULE =
         (Integer) define("SI_FEDERATION_RULE");
   public static final Integer SI_CHANGED_NAME = (Integer) define("SI_CHANGED_NAME");
   public static final Integer SI_CHANGED_PARENT =
         (Integer) define("SI_CHANGED_PARENT");
   public static final Integer SI_LAST_NOTIFIED =
         (Integer) define("SI_LAST_NOTIFIED");
   public static final Integer SI_WRITER_COUNT = (Integer) define("SI_WRITER_COUNT");
   public static final Integer SI_READER_COUNT = (Integer) define("SI_READER_COUNT");
   public static final Integer SI_CONFLICT_RESOLUTION_MODE =
         (Integer) define("SI_CONFLICT_RESOLUTION_MODE");
   public static final Integer SI_SUPPORTED_DEPENDENCIES =
         (Integer) define("SI_SUPPORTED_DEPENDENCIES");
   public static final Integer SI_RELATIONSHIP_IMPORT_OPTIONS =
         (Integer) define("SI_RELATIONSHIP_IMPORT_OPTIONS");
   public static final Integer SI_RELATIONSHIP_IMPORT_MODE_PARENT =
         (Integer) define("SI_RELATIONSHIP_IMPORT_MODE_PARENT");
   public static final Integer SI_RELATIONSHIP_IMPORT_MODE_CHILD =
         (Integer) define("SI_RELATIONSHIP_IMPORT_MODE_CHILD");
   public static final Integer SI_REQUIRED_DEPENDENCIES =
         (Integer) define("SI_REQUIRED_DEPENDENCIES");
   public static final Integer SI_PRINT_SCALEOPTION =
         (Integer) define("SI_PRINT_SCALEOPTION");
   public static final Integer SI_PRINT_CENTER = (Integer) define("SI_PRINT_CENTER");
   public static final Integer SI_PRINT_FITHORIZONTALPAGES =
         (Integer) define("SI_PRINT_FITHORIZONTALPAGES");
   public static final Integer SI_SDK_SESSION_LOCALE =
         (Integer) define("SI_SDK_SESSION_LOCALE");
   public static final Integer SI_USE_DEFAULT_VALUES =
         (Integer) define("SI_USE_DEFAULT_VALUES");
   public static final Integer SI_SERVER_IS_BUSY =
         (Integer) define("SI_SERVER_IS_BUSY");
   public static final Integer SI_PROPERTY_NAME =
         (Integer) define("SI_PROPERTY_NAME");
   public static final Integer SI_SERVER_BUSY_PROPERTY =
         (Integer) define("SI_SERVER_BUSY_PROPERTY");
   public static final Integer SI_INVOCATION_HANDLER =
         (Integer) define("SI_INVOCATION_HANDLER");
   public static final Integer SI_CLUSTER_CUID = (Integer) define("SI_CLUSTER_CUID");
   public static final Integer SI_REPLICATION_CONFLICT_DETECTED =
         (Integer) define("SI_REPLICATION_CONFLICT_DETECTED");
   public static final Integer SI_REPLICATION_PHASE =
         (Integer) define("SI_REPLICATION_PHASE");
   public static final Integer SI_LAST_SLAVE_VERSION =
         (Integer) define("SI_LAST_SLAVE_VERSION");
   public static final Integer SI_LAST_MASTER_VERSION =
         (Integer) define("SI_LAST_MASTER_VERSION");
   public static final Integer SI_SLAVE_COMMIT_COUNT =
         (Integer) define("SI_SLAVE_COMMIT_COUNT");
   public static final Integer SI_MASTER_COMMIT_COUNT =
         (Integer) define("SI_MASTER_COMMIT_COUNT");
   public static final Integer SI_REPLICATION_INFO =
         (Integer) define("SI_REPLICATION_INFO");
   public static final Integer SI_OBJ_VERSION_PSEUDO =
         (Integer) define("SI_OBJ_VERSION_PSEUDO");
   public static final Integer SI_RESEND_REQUIRED =
         (Integer) define("SI_RESEND_REQUIRED");
   public static final Integer SI_SHARED_DOC = (Integer) define("SI_SHARED_DOC");
   public static final Integer SI_ADM_ADD_SI_SHARED_DOC =
         (Integer) define("SI_ADM_ADD_SI_SHARED_DOC");
   public static final Integer SI_ADM_DEL_SI_SHARED_DOC =
         (Integer) define("SI_ADM_DEL_SI_SHARED_DOC");
   public static final Integer SI_SUPPORTS_PLACEHOLDERS =
         (Integer) define("SI_SUPPORTS_PLACEHOLDERS");
   public static final Integer SI_PLUGIN_ICON_1_A =
         (Integer) define("SI_PLUGIN_ICON_1_A");
   public static final Integer SI_PLUGIN_ICON_2_A =
         (Integer) define("SI_PLUGIN_ICON_2_A");
   public static final Integer SI_PLUGIN_ICON_3_A =
         (Integer) define("SI_PLUGIN_ICON_3_A");
   public static final Integer SI_REPLICATE_REMOTESCHEDULES =
         (Integer) define("SI_REPLICATE_REMOTESCHEDULES");
   public static final Integer SI_REPLICATE_DOCUMENTTEMPLATES =
         (Integer) define("SI_REPLICATE_DOCUMENTTEMPLATES");
   public static final Integer SI_REPLICATE_LOCALINSTANCES =
         (Integer) define("SI_REPLICATE_LOCALINSTANCES");
   public static final Integer SI_ERROR_STRING = (Integer) define("SI_ERROR_STRING");
   public static final Integer SI_COLLECTION = (Integer) define("SI_COLLECTION");
   public static final Integer SI_OBJECT = (Integer) define("SI_OBJECT");
   public static final Integer SI_VIRTUAL_ID = (Integer) define("SI_VIRTUAL_ID");
   public static final Integer SI_SHORTCUTS = (Integer) define("SI_SHORTCUTS");
   public static final Integer SI_ADM_ADD_SI_SHORTCUTS=
      (Integer) define("SI_ADM_ADD_SI_SHORTCUTS");
   public static final Integer SI_ADM_DEL_SI_SHORTCUTS=
      (Integer) define("SI_ADM_DEL_SI_SHORTCUTS");
   public static final Integer SI_HAS_JAVA_PLUGIN=
      (Integer) define("SI_HAS_JAVA_PLUGIN");
   public static final Integer SI_FAVORITES_FOLDER=
      (Integer) define("SI_FAVORITES_FOLDER");
   public static final Integer SI_INBOX=
      (Integer) define("SI_INBOX");
   public static final Integer SI_INBOX_USER=
      (Integer) define("SI_INBOX_USER");
   public static final Integer SI_PERSONALCATEGORY=
      (Integer) define("SI_PERSONALCATEGORY");
   public static final Integer SI_REMOTE_CLUSTER_CUID = (Integer) define("SI_REMOTE_CLUSTER_CUID");
   public static final Integer SI_CLUSTERS_WITH_CONFLICT = (Integer) define("SI_CLUSTERS_WITH_CONFLICT");
   public static final Integer SI_CONFLICTING_OBJECTS = (Integer) define("SI_CONFLICTING_OBJECTS");
   public static final Integer SI_TEMPLATE_CUID = (Integer) define("SI_TEMPLATE_CUID");
   public static final Integer SI_STRING_ID = (Integer) define("SI_STRING_ID");
   public static final Integer SI_STRING_TABLE = (Integer) define("SI_STRING_TABLE");
   public static final Integer SI_ORIGINAL_PARENT_CUID = (Integer) define("SI_ORIGINAL_PARENT_CUID");
   public static final Integer SI_AUTOSAVE_ORIGINAL_DOCID = (Integer) define("SI_AUTOSAVE_ORIGINAL_DOCID");
   public static final Integer SI_X509_CERTIFICATE_FILE_NAME = (Integer) define("SI_X509_CERTIFICATE_FILE_NAME");
   public static final Integer SI_ADMINISTRATION_WS_PROTOCOL=(Integer)define("SI_ADMINISTRATION_WS_PROTOCOL");
   public static final Integer SI_ADMINISTRATION_WS_PORT=(Integer)define("SI_ADMINISTRATION_WS_PORT");
   public static final Integer SI_DEPLOYED=(Integer)define("SI_DEPLOYED");
   public static final Integer SI_SOURCE_APPLICATION=(Integer)define("SI_SOURCE_APPLICATION");
   public static final Integer SI_PROVIDER=(Integer)define("SI_PROVIDER");
   public static final Integer SI_SERVER_ADDRESS=(Integer)define("SI_SERVER_ADDRESS");
   public static final Integer SI_SERVER_INSTANCE=(Integer)define("SI_SERVER_INSTANCE");
   public static final Integer SI_DATABASE=(Integer)define("SI_DATABASE");
   public static final Integer SI_WS_URL=(Integer)define("SI_WS_URL");
   public static final Integer SI_TRUSTED_CERTIFICATES=(Integer)define("SI_TRUSTED_CERTIFICATES");
   public static final Integer SI_X509_CERTIFICATE_PASSWORD=(Integer)define("SI_X509_CERTIFICATE_PASSWORD");
   public static final Integer SI_INDEX_READY=(Integer)define("SI_INDEX_READY");
   public static final Integer SI_FACET_SUB_DIR=
	  (Integer)define("SI_FACET_SUB_DIR");
   public static final Integer SI_FIRST_RECIPIENT=(Integer) define("SI_FIRST_RECIPIENT");
   public static final Integer SI_LAST_RECIPIENT=(Integer) define("SI_LAST_RECIPIENT");
   public static final Integer SI_NUM_PROCESSED_RECIPIENTS=(Integer) define("SI_NUM_PROCESSED_RECIPIENTS");
   public static final Integer SI_NUM_REMAINING_RECIPIENTS=(Integer) define("SI_NUM_REMAINING_RECIPIENTS");
   public static final Integer SI_NUM_SUCCEEDED_RECIPIENTS=(Integer) define("SI_NUM_SUCCEEDED_RECIPIENTS");
   public static final Integer SI_PREVIOUS_SERVER_NAME = (Integer) define("SI_PREVIOUS_SERVER_NAME");
   public static final Integer SI_READ_ONLY=(Integer) define("SI_READ_ONLY");
   public static final Integer SI_RECENT_DOCUMENTS=(Integer) define("SI_RECENT_DOCUMENTS");
   public static final Integer SI_LAST_ACCESSED_TS=(Integer) define("SI_LAST_ACCESSED_TS");
   public static final Integer SI_RECENT_DOCUMENT_MAXINUM=(Integer) define("SI_RECENT_DOCUMENT_MAXINUM");
   public static final Integer SI_RECENT_DOCUMENT_ACTION_TYPE=(Integer) define("SI_RECENT_DOCUMENT_ACTION_TYPE");
   public static final Integer SI_PLUGIN_OBJECTS_SUPPORT_RECENT_DOCS=(Integer) define("SI_PLUGIN_OBJECTS_SUPPORT_RECENT_DOCS");
   public static final Integer SI_VETO_SEC_IMPORT=(Integer) define("SI_VETO_SEC_IMPORT");
   public static final Integer SI_CHILD_OWNS_EDGES=(Integer) define("SI_CHILD_OWNS_EDGES");
   public static final Integer SI_PARENT_OWNS_EDGES=(Integer) define("SI_PARENT_OWNS_EDGES");
   public static final Integer SI_DEPENDEE_APPLICABLE_KIND=(Integer) define("SI_DEPENDEE_APPLICABLE_KIND");
   public static final Integer SI_DEPENDENT_APPLICABLE_KIND=(Integer) define("SI_DEPENDENT_APPLICABLE_KIND");
   public static final Integer SI_EXCLUDED_DEPENDENT_KINDS=(Integer) define("SI_EXCLUDED_DEPENDENT_KINDS");
   public static final Integer SI_PROPERTY_NAMES=(Integer) define("SI_PROPERTY_NAMES");
   public static final Integer SI_IS_COLLECTION=(Integer) define("SI_IS_COLLECTION");
   public static final Integer SI_FILTER=(Integer) define("SI_FILTER");
   public static final Integer SI_BASE_PROPERTY=(Integer) define("SI_BASE_PROPERTY");
   public static final Integer SI_RULE_START_VERSION=(Integer) define("SI_RULE_START_VERSION");
   public static final Integer SI_RULE_END_VERSION=(Integer) define("SI_RULE_END_VERSION");
   public static final Integer SI_USING_RELATIONSHIPS=(Integer) define("SI_USING_RELATIONSHIPS");
   public static final Integer SI_QUERY_PROPERTY=(Integer) define("SI_QUERY_PROPERTY");
   public static final Integer SI_EXPLICIT_PROPERTY=(Integer) define("SI_EXPLICIT_PROPERTY");
   public static final Integer SI_TABLES=(Integer) define("SI_TABLES");
   public static final Integer SI_TOP_LEVEL_CONTAINER=(Integer) define("SI_TOP_LEVEL_CONTAINER");
   public static final Integer SI_ROOT_FOLDERS=(Integer) define("SI_ROOT_FOLDERS");
   public static final Integer SI_CONTAINER_QUERY=(Integer) define("SI_CONTAINER_QUERY");
   public static final Integer SI_CONTENT_QUERY=(Integer) define("SI_CONTENT_QUERY");
   public static final Integer SI_DISPLAY_OPTION=(Integer) define("SI_DISPLAY_OPTION");
   public static final Integer SI_CONTAINER_NEED_DM=(Integer) define("SI_CONTAINER_NEED_DM");
   public static final Integer SI_CONTENT_NEED_DM=(Integer) define("SI_CONTENT_NEED_DM");
   public static final Integer SI_GROUP_BY_KIND=(Integer) define("SI_GROUP_BY_KIND");
   public static final Integer SI_IMPORT_ROOT_FOLDER_SECURITY=(Integer) define("SI_IMPORT_ROOT_FOLDER_SECURITY");
   public static final Integer SI_LG_APPLICATIONS=(Integer)define("SI_LG_APPLICATIONS");
   public static final Integer SI_APP_LOGICALGROUPS= (Integer) define("SI_APP_LOGICALGROUPS");
   public static final Integer SI_APP_PLUGINS= (Integer) define("SI_APP_PLUGINS");
   public static final Integer SI_DEPENDENCY_RULES= (Integer) define("SI_DEPENDENCY_RULES");
   public static final Integer SI_PHASE=(Integer)define("SI_PHASE");
   public static final Integer SI_OPTION=(Integer)define("SI_OPTION");
   public static final Integer SI_EXCLUDED_CUIDS_AND_PARENT_CUIDS=(Integer)define("SI_EXCLUDED_CUIDS_AND_PARENT_CUIDS");
   public static final Integer SI_EXCLUDED_PARENT_CUIDS=(Integer)define("SI_EXCLUDED_PARENT_CUIDS");
   public static final Integer SI_EXCLUDED_CUIDS=(Integer)define("SI_EXCLUDED_CUIDS");
   public static final Integer SI_EXCLUDED_ANCESTOR_CUIDS=(Integer)define("SI_EXCLUDED_ANCESTOR_CUIDS");

   public static final Integer SI_OVERWRITE_CONTENT_USER_CONFIGURABLE=(Integer) define("SI_OVERWRITE_CONTENT_USER_CONFIGURABLE");
   public static final Integer SI_DEPENDENTSERVICES_ENABLED=(Integer) define("SI_DEPENDENTSERVICES_ENABLED");
   public static final Integer SI_FALLBACK_LOCALE = (Integer) define("SI_FALLBACK_LOCALE");
   public static final Integer SI_OCASERVICE_NAME = (Integer) define("SI_OCASERVICE_NAME");
   public static final Integer SI_IS_SETTABLE = (Integer) define("SI_IS_SETTABLE");
   
   public static final Integer SI_AUDIT_DB_CONNECTION_DATABASE_DRIVER       = (Integer) define("SI_AUDIT_DB_CONNECTION_DATABASE_DRIVER");
   public static final Integer SI_AUDIT_DB_CONNECTION_DSN_NAME              = (Integer) define("SI_AUDIT_DB_CONNECTION_DSN_NAME");
   public static final Integer SI_AUDIT_DB_CONNECTION_USER_NAME             = (Integer) define("SI_AUDIT_DB_CONNECTION_USER_NAME");
   public static final Integer SI_AUDIT_DB_CONNECTION_USE_TRUSTED_CONNECTION= (Integer) define("SI_AUDIT_DB_CONNECTION_USE_TRUSTED_CONNECTION");
   public static final Integer SI_AUDIT_DB_CONNECTION_PASSWORD              = (Integer) define("SI_AUDIT_DB_CONNECTION_PASSWORD");
   public static final Integer SI_AUDIT_DB_CONNECTION                       = (Integer) define("SI_AUDIT_DB_CONNECTION");
   public static final Integer SI_AUDIT_DB_RESTART_ON_CONNECTION_LOSS       = (Integer) define("SI_AUDIT_DB_RESTART_ON_CONNECTION_LOSS");
   public static final Integer SI_AUDIT_LEVEL                               = (Integer) define("SI_AUDIT_LEVEL");
   public static final Integer SI_AUDIT_CATEGORY                            = (Integer) define("SI_AUDIT_CATEGORY");
   public static final Integer SI_AUDIT_DELETE_AFTER_N_WEEKS                = (Integer) define("SI_AUDIT_DELETE_AFTER_N_WEEKS");
   public static final Integer SI_AUDIT_DELETE_AFTER_N_DAYS                 = (Integer) define("SI_AUDIT_DELETE_AFTER_N_DAYS");
   public static final Integer SI_PREVIOUS_ENABLED_AUDIT_EVENTS             = (Integer) define("SI_PREVIOUS_ENABLED_AUDIT_EVENTS");

    public final static java.lang.Integer SI_DISABLED_AUDIT_EVENT_DETAILS = define("SI_DISABLED_AUDIT_EVENT_DETAILS");
    public final static java.lang.Integer SI_SUPPORTED_EVENT_DETAILS = define("SI_SUPPORTED_EVENT_DETAILS");
    public final static java.lang.Integer SI_MANDATORY_EVENT_DETAILS = define("SI_MANDATORY_EVENT_DETAILS");
    public final static java.lang.Integer SI_AUDIT_CATEGORIES = define("SI_AUDIT_CATEGORIES");
    public final static java.lang.Integer SI_AUDIT_LEVELS = define("SI_AUDIT_LEVELS");
    public final static java.lang.Integer SI_USER_CUID = define("SI_USER_CUID");
    public final static java.lang.Integer SI_SERVICE_TYPE_CUID = define("SI_SERVICE_TYPE_CUID");
    public final static java.lang.Integer SI_ACTION_ID = define("SI_ACTION_ID");
    public final static java.lang.Integer SI_SEQUENCE = define("SI_SEQUENCE");
    public final static java.lang.Integer SI_BUNCH = define("SI_BUNCH");
    public final static java.lang.Integer SI_TEMP_DIR = define("SI_TEMP_DIR");
    public final static java.lang.Integer SI_LOGON_CLIENT_TYPE = define("SI_LOGON_CLIENT_TYPE");
    public final static java.lang.Integer SI_ENABLED_DETAILS = define("SI_ENABLED_DETAILS");
    public final static java.lang.Integer SI_SESSION_CUID = define("SI_SESSION_CUID");
    public final static java.lang.Integer SI_TIME_OFFSET = define("SI_TIME_OFFSET");
    public final static java.lang.Integer SI_EVENT_SUBSCRIBERS = define("SI_EVENT_SUBSCRIBERS");
    public final static java.lang.Integer SI_SUBSCRIBED_EVENTS = define("SI_SUBSCRIBED_EVENTS");
    public final static java.lang.Integer SI_ALERT_DELIVERY_METHODS = define("SI_ALERT_DELIVERY_METHODS");
    public final static java.lang.Integer SI_EVENT_ALERTNOTIFICATIONS = define("SI_EVENT_ALERTNOTIFICATIONS");
    public final static java.lang.Integer SI_ALERTNOTIFICATION_EVENT = define("SI_ALERTNOTIFICATION_EVENT");
    public final static java.lang.Integer SI_RECEIVED_ALERTNOTIFICATIONS = define("SI_RECEIVED_ALERTNOTIFICATIONS");
    public final static java.lang.Integer SI_ALERTNOTIFICATION_RECIPIENTS = define("SI_ALERTNOTIFICATION_RECIPIENTS");
    public final static java.lang.Integer SI_EVENTSOURCE_EVENTS = define("SI_EVENTSOURCE_EVENTS");
    public final static java.lang.Integer SI_EVENT_SOURCE = define("SI_EVENT_SOURCE");
    public final static java.lang.Integer SI_EVENTSOURCE_ALERTNOTIFICATIONS = define("SI_EVENTSOURCE_ALERTNOTIFICATIONS");
    public final static java.lang.Integer SI_ALERTNOTIFICATION_EVENTSOURCE = define("SI_ALERTNOTIFICATION_EVENTSOURCE");
    public final static java.lang.Integer SI_EVENT_EXCLUDED_SUBSCRIBERS = define("SI_EVENT_EXCLUDED_SUBSCRIBERS");
    public final static java.lang.Integer SI_EXCLUDED_EVENTS = define("SI_EXCLUDED_EVENTS");
    public final static java.lang.Integer SI_ALERT_ENABLED = define("SI_ALERT_ENABLED");
    public final static java.lang.Integer SI_ALERT_IMPORTANCE = define("SI_ALERT_IMPORTANCE");
    public final static java.lang.Integer SI_ALERT_DELIVERY_CONFIG = define("SI_ALERT_DELIVERY_CONFIG");
    public final static java.lang.Integer SI_ALERT_DELIVERY_INBOX = define("SI_ALERT_DELIVERY_INBOX");
    public final static java.lang.Integer SI_ALERT_DELIVERY_EMAIL = define("SI_ALERT_DELIVERY_EMAIL");
    public final static java.lang.Integer SI_ALERT_MESSAGES = define("SI_ALERT_MESSAGES");
    public final static java.lang.Integer SI_ALERT_NOTIFICATION_CLEANUP = define("SI_ALERT_NOTIFICATION_CLEANUP");
    public final static java.lang.Integer SI_EXPIRY_PERIOD = define("SI_EXPIRY_PERIOD");
    public final static java.lang.Integer SI_MAX_NOTIFICATION_COUNT = define("SI_MAX_NOTIFICATION_COUNT");
    public final static java.lang.Integer SI_PLUGIN_PARENT_KIND = define("SI_PLUGIN_PARENT_KIND");
    public final static java.lang.Integer SI_PLUGIN_PARENT_PROGID = define("SI_PLUGIN_PARENT_PROGID");
    public final static java.lang.Integer SI_ALERT_SOURCE = define("SI_ALERT_SOURCE");
    public final static java.lang.Integer SI_DEFAULT_ALERT_MESSAGES = define("SI_DEFAULT_ALERT_MESSAGES");
    public final static java.lang.Integer SI_PLUGIN_CAN_SUBSCRIBE_DIRECTLY = define("SI_PLUGIN_CAN_SUBSCRIBE_DIRECTLY");
    public final static java.lang.Integer SI_TRIGGER_COMMIT = define("SI_TRIGGER_COMMIT");
    public final static java.lang.Integer SI_TRIGGER_ALERT_RECIPIENTS = define("SI_TRIGGER_ALERT_RECIPIENTS");
    public final static java.lang.Integer SI_SUBSCRIBER_ID = define("SI_SUBSCRIBER_ID");
    public final static java.lang.Integer SI_RECIPIENTS = define("SI_RECIPIENTS");
    public final static java.lang.Integer SI_ALERT_PARAMETER_VALUES = define("SI_ALERT_PARAMETER_VALUES");
    public final static java.lang.Integer SI_ML_NAME = define("SI_ML_NAME");
    public final static java.lang.Integer SOURCE = define("SOURCE");
    public final static java.lang.Integer SI_DF_DATA = define("SI_DF_DATA");
    public final static java.lang.Integer SI_PLUGIN_TRANSLATABLE = define("SI_PLUGIN_TRANSLATABLE");
    public final static java.lang.Integer SI_KEY_STATE = define("SI_KEY_STATE");
    public final static java.lang.Integer SI_SPECIFIC_PROGID = define("SI_SPECIFIC_PROGID");
    public final static java.lang.Integer SI_SPECIFIC_KIND = define("SI_SPECIFIC_KIND");
    public final static java.lang.Integer SI_GLOBAL_CONFIG = define("SI_GLOBAL_CONFIG");
    public final static java.lang.Integer SI_PLUGIN_FILE_EXTS = define("SI_PLUGIN_FILE_EXTS");
    public final static java.lang.Integer SI_DERIVED_KEY = define("SI_DERIVED_KEY");
    public final static java.lang.Integer SI_IS_COMPROMISED = define("SI_IS_COMPROMISED");
    public final static java.lang.Integer SI_IV = define("SI_IV");
    public final static java.lang.Integer SI_FILEKEY = define("SI_FILEKEY");
    public final static java.lang.Integer SI_MESSAGEINFO = define("SI_MESSAGEINFO");
    public final static java.lang.Integer SI_ML_STRINGS = define("SI_ML_STRINGS");
    public final static java.lang.Integer SI_CONFIDENTIALCHANNEL_ID = define("SI_CONFIDENTIALCHANNEL_ID");
    public final static java.lang.Integer SI_SESSION_KEY = define("SI_SESSION_KEY");
    public final static java.lang.Integer SI_LICENSE_RESTRICTIONS = define("SI_LICENSE_RESTRICTIONS");
    public final static java.lang.Integer SI_DEFAULT_THIRDPARTY_USER_LICENSE = define("SI_DEFAULT_THIRDPARTY_USER_LICENSE");
    public final static java.lang.Integer SI_ADM_SET_SI_SERVICECONTAINER = define("SI_ADM_SET_SI_SERVICECONTAINER");
    public final static java.lang.Integer SI_ADM_SET_SI_SERVICE = define("SI_ADM_SET_SI_SERVICE");
    public final static java.lang.Integer SI_PLUGIN_CUID = define("SI_PLUGIN_CUID");
    public final static java.lang.Integer SI_RUN_LOCALES = define("SI_RUN_LOCALES");
    public final static java.lang.Integer SI_PROCESSED_LOCALES = define("SI_PROCESSED_LOCALES");
    public final static java.lang.Integer SI_CHILDREN_ARRAY = define("SI_CHILDREN_ARRAY");
    public final static java.lang.Integer SI_CIPHER = define("SI_CIPHER");
    public final static java.lang.Integer SI_ENCRYPT = define("SI_ENCRYPT");
    public final static java.lang.Integer SI_PREVIOUS = define("SI_PREVIOUS");
    public final static java.lang.Integer SI_INFOSTORE_RENAMING_RESULTS = define("SI_INFOSTORE_RENAMING_RESULTS");
    public final static java.lang.Integer SI_STRINGS = define("SI_STRINGS");
    public final static java.lang.Integer SI_ML_STRING = define("SI_ML_STRING");
    public final static java.lang.Integer SI_DU_NAME = define("SI_DU_NAME");
    public final static java.lang.Integer SI_PPMS_SCV_ID = define("SI_PPMS_SCV_ID");
    public final static java.lang.Integer SI_TRANSLATION_STATE = define("SI_TRANSLATION_STATE");
    public final static java.lang.Integer NEW = define("NEW");
    public final static java.lang.Integer NEEDS_ADAPTATION = define("NEEDS_ADAPTATION");
    public final static java.lang.Integer NEEDS_L10N = define("NEEDS_L10N");
    public final static java.lang.Integer NEEDS_REVIEW_ADAPTATION = define("NEEDS_REVIEW_ADAPTATION");
    public final static java.lang.Integer NEEDS_REVIEW_L10N = define("NEEDS_REVIEW_L10N");
    public final static java.lang.Integer NEEDS_REVIEW_TRANSLATION = define("NEEDS_REVIEW_TRANSLATION");
    public final static java.lang.Integer NEEDS_TRANSLATION = define("NEEDS_TRANSLATION");
    public final static java.lang.Integer TRANSLATED = define("TRANSLATED");
    public final static java.lang.Integer SIGNED_OFF = define("SIGNED_OFF");
    public final static java.lang.Integer FINAL = define("FINAL");
    public final static java.lang.Integer SI_EXPLICIT_SECURITY = define("SI_EXPLICIT_SECURITY");
    public final static java.lang.Integer SI_EXPLICIT_ROLES = define("SI_EXPLICIT_ROLES");
    public final static java.lang.Integer SI_EXPLICIT_LIMITS = define("SI_EXPLICIT_LIMITS");
    public final static java.lang.Integer SI_EXPLICIT_RIGHTS = define("SI_EXPLICIT_RIGHTS");
    public final static java.lang.Integer SI_PRINCIPAL_ID = define("SI_PRINCIPAL_ID");
    public final static java.lang.Integer SI_DEPLOYMENT_FILE_STATE = define("SI_DEPLOYMENT_FILE_STATE");
    public final static java.lang.Integer SI_CONFIGURABLE = define("SI_CONFIGURABLE");
    public final static java.lang.Integer SI_AUDIT_USER_CUID = define("SI_AUDIT_USER_CUID");
    public final static java.lang.Integer SI_AUDIT_SESSION_CUID = define("SI_AUDIT_SESSION_CUID");
    public final static java.lang.Integer SI_AUDIT_CLIENT_TYPE_CUID = define("SI_AUDIT_CLIENT_TYPE_CUID");
    public final static java.lang.Integer SI_SECURED_INSTANCE = define("SI_SECURED_INSTANCE");
    public final static java.lang.Integer SI_LST_CONFIG = define("SI_LST_CONFIG");
    public final static java.lang.Integer SI_PBD_CONFIG = define("SI_PBD_CONFIG");
    public final static java.lang.Integer SI_RIGHTS_DIFF = define("SI_RIGHTS_DIFF");
    public final static java.lang.Integer SI_SET_BOOL_RIGHTS = define("SI_SET_BOOL_RIGHTS");
    public final static java.lang.Integer SI_REMOVE_BOOL_RIGHTS = define("SI_REMOVE_BOOL_RIGHTS");
    public final static java.lang.Integer SI_SET_LIMITS = define("SI_SET_LIMITS");
    public final static java.lang.Integer SI_REMOVE_LIMITS = define("SI_REMOVE_LIMITS");
    public final static java.lang.Integer SI_SET_ROLES = define("SI_SET_ROLES");
    public final static java.lang.Integer SI_REMOVE_ROLES = define("SI_REMOVE_ROLES");
    public final static java.lang.Integer SI_REMOVE_PRINCIPALS = define("SI_REMOVE_PRINCIPALS");
    public final static java.lang.Integer SI_REMOVE_ALL = define("SI_REMOVE_ALL");
    public final static java.lang.Integer SI_FORCE_DELETE = define("SI_FORCE_DELETE");
    public final static java.lang.Integer SI_FORCE_UPDATE_CONTENT = define("SI_FORCE_UPDATE_CONTENT");
    public final static java.lang.Integer SI_CHARACTER_SET = define("SI_CHARACTER_SET");
    public final static java.lang.Integer SI_IS_SEP_CSV_PERDP = define("SI_IS_SEP_CSV_PERDP");
    public final static java.lang.Integer SI_TEXT_QUALIFIER = define("SI_TEXT_QUALIFIER");
    public final static java.lang.Integer SI_COLUMN_DELIMITER = define("SI_COLUMN_DELIMITER");
    public final static java.lang.Integer SI_TRACELOG_LOG_LEVEL = define("SI_TRACELOG_LOG_LEVEL");
    public final static java.lang.Integer SI_ACCESS_URL = define("SI_ACCESS_URL");
    public final static java.lang.Integer SI_SERVER_ABBREVIATION = define("SI_SERVER_ABBREVIATION");
    public final static java.lang.Integer SI_PROCESSING_CONFIG = define("SI_PROCESSING_CONFIG");
    public final static java.lang.Integer SI_PREFERRED_VIEWING_LOCALE = define("SI_PREFERRED_VIEWING_LOCALE");
    public final static java.lang.Integer SI_TRACELOG_CONTEXT = define("SI_TRACELOG_CONTEXT");
    public final static java.lang.Integer SI_REMOVE_TREE_UPDATES = define("SI_REMOVE_TREE_UPDATES");
    public final static java.lang.Integer SI_INFOSTORE_USE_TEST_COMMIT = define("SI_INFOSTORE_USE_TEST_COMMIT");
    public final static java.lang.Integer SI_INFOSTORE_RENAMING_PATTERN = define("SI_INFOSTORE_RENAMING_PATTERN");
    public final static java.lang.Integer SI_INFOSTORE_RENAMING_ALGORITHM = define("SI_INFOSTORE_RENAMING_ALGORITHM");
    public final static java.lang.Integer SI_OUTPUT_FILES_PER_DOC = define("SI_OUTPUT_FILES_PER_DOC");
    public final static java.lang.Integer SI_PER_DOC_OPTIONS = define("SI_PER_DOC_OPTIONS");
    public final static java.lang.Integer SI_HOT_BACKUP_WINDOW = define("SI_HOT_BACKUP_WINDOW");
    public final static java.lang.Integer SI_ENABLE_HOT_BACKUP = define("SI_ENABLE_HOT_BACKUP");
    public final static java.lang.Integer SI_HOT_BACKUP_LEGACY_SUPPORT = define("SI_HOT_BACKUP_LEGACY_SUPPORT");
    public final static java.lang.Integer SI_MAIL_BCC = define("SI_MAIL_BCC");
    public final static java.lang.Integer SI_ACTION_INPUT_METADATA = define("SI_ACTION_INPUT_METADATA");
    public final static java.lang.Integer SI_ACTION_OUTPUT_METADATA = define("SI_ACTION_OUTPUT_METADATA");
    public final static java.lang.Integer SI_IS_OPTIONAL = define("SI_IS_OPTIONAL");
    public final static java.lang.Integer SI_ACTION_CONSUMERS = define("SI_ACTION_CONSUMERS");
    public final static java.lang.Integer SI_CONSUMED_ACTIONS = define("SI_CONSUMED_ACTIONS");
    public final static java.lang.Integer SI_EXTERNAL_NAME = define("SI_EXTERNAL_NAME");
    public final static java.lang.Integer SI_SOURCES = define("SI_SOURCES");
    public final static java.lang.Integer SI_SOURCE = define("SI_SOURCE");
    public final static java.lang.Integer SI_ATTRIBUTES = define("SI_ATTRIBUTES");
    public final static java.lang.Integer SI_CUSTOM_MAPPED_ATTRIBUTES = define("SI_CUSTOM_MAPPED_ATTRIBUTES");
    public final static java.lang.Integer SI_IDP_CERTIFICATE = define("SI_IDP_CERTIFICATE");
    public final static java.lang.Integer SI_IDP_ID = define("SI_IDP_ID");
    public final static java.lang.Integer SI_SP_ID = define("SI_SP_ID");
    public final static java.lang.Integer SI_SP_ACS_URL = define("SI_SP_ACS_URL");
    public final static java.lang.Integer SI_SP_SLO_URL = define("SI_SP_SLO_URL");
    public final static java.lang.Integer SI_SITE_URL = define("SI_SITE_URL");
    public final static java.lang.Integer SI_DOC_FOLLOWERS = define("SI_DOC_FOLLOWERS");
    public final static java.lang.Integer SI_ADM_ADD_SI_DOC_FOLLOWERS = define("SI_ADM_ADD_SI_DOC_FOLLOWERS");
    public final static java.lang.Integer SI_ADM_DEL_SI_DOC_FOLLOWERS = define("SI_ADM_DEL_SI_DOC_FOLLOWERS");
    public final static java.lang.Integer SI_DOC_UNFOLLOWERS = define("SI_DOC_UNFOLLOWERS");
    public final static java.lang.Integer SI_ADM_ADD_SI_DOC_UNFOLLOWERS = define("SI_ADM_ADD_SI_DOC_UNFOLLOWERS");
    public final static java.lang.Integer SI_ADM_DEL_SI_DOC_UNFOLLOWERS = define("SI_ADM_DEL_SI_DOC_UNFOLLOWERS");
    public final static java.lang.Integer SI_UNFOLLOWED_DOCS = define("SI_UNFOLLOWED_DOCS");
    public final static java.lang.Integer SI_ENABLE_JAM = define("SI_ENABLE_JAM");
    @Deprecated
    public final static java.lang.Integer SI_DOC_DISCUSSION = define("SI_DOC_DISCUSSION");
    public final static java.lang.Integer SI_DOC_HAS_STREAMWORK_DISCUSSION = define("SI_DOC_HAS_STREAMWORK_DISCUSSION");
    public final static java.lang.Integer SI_APPLICATIONS_WITH_DISCUSSION = define("SI_APPLICATIONS_WITH_DISCUSSION");
    public final static java.lang.Integer SI_ADD_DISCUSSION_IN_APPLICATION = define("SI_ADD_DISCUSSION_IN_APPLICATION");
    public final static java.lang.Integer SI_DOCUMENTS_WITH_DISCUSSION = define("SI_DOCUMENTS_WITH_DISCUSSION");
    public final static java.lang.Integer SI_ADD_DOCUMENTS_WITH_DISCUSSION = define("SI_ADD_DOCUMENTS_WITH_DISCUSSION");
    public final static java.lang.Integer SI_DISCUSSION_INSTANCES = define("SI_DISCUSSION_INSTANCES");
    public final static java.lang.Integer SI_FOLLOW_INSTANCES = define("SI_FOLLOW_INSTANCES");
    public final static java.lang.Integer SI_IS_SCHEDULABLE = define("SI_IS_SCHEDULABLE");
    public final static java.lang.Integer SI_RESTRICTED_CMC_TABACCESS = define("SI_RESTRICTED_CMC_TABACCESS");
    public final static java.lang.Integer SI_USES_THIS_SERVICE_AT_RUNTIME = define("SI_USES_THIS_SERVICE_AT_RUNTIME");
    public final static java.lang.Integer SI_SERVICE_NEEDS_AT_RUNTIME = define("SI_SERVICE_NEEDS_AT_RUNTIME");
    public final static java.lang.Integer SI_WORKLIST_ID = define("SI_WORKLIST_ID");
    public final static java.lang.Integer SI_OBJECTIVES = define("SI_OBJECTIVES");
    public final static java.lang.Integer SI_TEMPLATE_ID = define("SI_TEMPLATE_ID");
    public final static java.lang.Integer SI_ACTIVITY = define("SI_ACTIVITY");
    public final static java.lang.Integer SI_HTTP_PROXY_HOST = define("SI_HTTP_PROXY_HOST");
    public final static java.lang.Integer SI_HTTP_PROXY_PORT = define("SI_HTTP_PROXY_PORT");
    public final static java.lang.Integer SI_PARTICIPANTS_BY_EMAIL = define("SI_PARTICIPANTS_BY_EMAIL");
    public final static java.lang.Integer SI_PARTICIPANTS_BY_ID = define("SI_PARTICIPANTS_BY_ID");
    public final static java.lang.Integer SI_HTTP_PROXY_ENABLED = define("SI_HTTP_PROXY_ENABLED");
    public final static java.lang.Integer SI_CONSUMER_KEY = define("SI_CONSUMER_KEY");
    public final static java.lang.Integer SI_USER_PRINCIPAL_NAME_ATTR = define("SI_USER_PRINCIPAL_NAME_ATTR");
    public final static java.lang.Integer SI_DEFAULT_REALM = define("SI_DEFAULT_REALM");
    public final static java.lang.Integer SI_MOBILE_PROPERTIES = define("SI_MOBILE_PROPERTIES");
    public final static java.lang.Integer SI_MOBILE_READY = define("SI_MOBILE_READY");
    public final static java.lang.Integer SI_TENANTS = define("SI_TENANTS");
    public final static java.lang.Integer SI_TENANT_LIMIT = define("SI_TENANT_LIMIT");
    public final static java.lang.Integer SI_TENANCY = define("SI_TENANCY");
    public final static java.lang.Integer SI_WEIGHT = define("SI_WEIGHT");
    public final static java.lang.Integer SI_DEFAULT = define("SI_DEFAULT");
    public final static java.lang.Integer SI_TENANT_ID = define("SI_TENANT_ID");
    public final static java.lang.Integer SI_TENANCY_ENABLED = define("SI_TENANCY_ENABLED");
    public final static java.lang.Integer SI_IDENTIFY_PROVIDER_ID = define("SI_IDENTIFY_PROVIDER_ID");
    public final static java.lang.Integer SI_MACHINES = define("SI_MACHINES");
    public final static java.lang.Integer SI_EXCLUSIVE = define("SI_EXCLUSIVE");
    public final static java.lang.Integer SI_EFFECTIVE_SERVERS = define("SI_EFFECTIVE_SERVERS");
    public final static java.lang.Integer SI_IS_DYNAMICRECIPIENTS_DOCUMENT = define("SI_IS_DYNAMICRECIPIENTS_DOCUMENT");
    public final static java.lang.Integer SI_BATCH_EXPIRY_TIME_SECONDS = define("SI_BATCH_EXPIRY_TIME_SECONDS");

    public static String idToName(java.lang.Integer id) {
        return com.dranetor.celib.properties.IDHelper.idToName(id);
    }

    public static java.lang.Integer nameToID(String name) {
        return com.dranetor.celib.properties.IDHelper.nameToID(name);
    }

    public static java.lang.Integer define(String name) {
        return com.dranetor.celib.properties.IDHelper.nameToID(name);
    }

    public static String toQueryString(java.lang.Integer[] propIDs) {
        return com.dranetor.celib.properties.IDHelper.toQueryString(propIDs);
    }
}

package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.properties.IDHelper;

// Integer property identifiers, each created by registering its name through the inherited
// define helper.
public class PropertyIDs extends IDHelper {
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
}

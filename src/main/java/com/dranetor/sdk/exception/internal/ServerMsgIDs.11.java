package com.dranetor.sdk.exception.internal;

/**
 * Every field in an interface is implicitly public, static and final, and each one here is a
 * compile-time constant. Callers therefore compile the number itself into their own class files,
 * so changing a value here does not reach code built earlier until that code is rebuilt. Every
 * value in this interface is distinct, and a new ID needs a number not already used anywhere in
 * the file.
 */
public interface ServerMsgIDs {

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

}

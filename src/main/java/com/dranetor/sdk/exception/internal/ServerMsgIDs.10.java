package com.dranetor.sdk.exception.internal;

/**
 * Integer message identifier constants for server-side errors, status messages and labels.
 */
public abstract interface ServerMsgIDs
{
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
}

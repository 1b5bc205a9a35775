package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * class provides access to Property IDs for reports
 *
 */
public class PropertyIDs {

	/**
	 * The PS_PAGESERVER_REQ property ID identifies a 'Matilda' request(coming from
	 * a VB app). If this property is present then all other properties
	 * are ignored.
	 */
	public static final Integer PS_PAGESERVER_REQ = nameToID("Req");		

	/**
	 * The PS_CACHESVRREQMSG property ID lets the pageserver know that this message
	 * is NOT a request(coming from a VB app).
	 */
	public static final Integer PS_CACHESVRREQMSG = nameToID("CacheSvrReqMsg");
	
	/**
	 * identifies the request info
	 */
	public static final Integer PS_CACHESVRREQINFO = nameToID("CacheSvrReqInfo");
	
	/**
	 * identifies the set of options for this viewing instance
	 */
	public static final Integer PS_OPTIONS = nameToID("Opt");
	
	/**
	 * identifies the server info for cookies
	 */
	public static final Integer PS_COOKIE = nameToID("Cookie");
	
	/**
	 * The PS_REPORT_SECTION property ID identifies the section of the 
	 * report that the End user is interested in.
	 * 
	 */
	public static final Integer PS_REPORT_SECTION = nameToID("RptSct");   
	
	/**
	 * The PS_PAGE_NUMBER property ID identifies the page number of the report section
	 * selected by the property id "PS_REPORT_SECTION".
	 * 
	 */
	public static final Integer PS_PAGE_NUMBER = nameToID("PageN");		 
	
	
	/**
	 * The PS_GROUP_PATH property ID identifies the path of group contained in the 
	 * the Group Node Tree. All groups contained in the path following the root group
	 * must be selected by the end user.
	 * 
	 */
	public static final Integer PS_GROUP_PATH = nameToID("GrpPth");
	
    /**
     * identifies a property containing a SearchRequestParameters object
     */
	public static final Integer PS_SEARCH_PARAMETERS = nameToID("SearchParameters");

    /**
     * identifies a property containing a boolean indicating search forward or
     * backward
     */
	public static final Integer PS_SEARCH_FORWARD = nameToID("SearchFwd"); 

    /**
     * identifies a property containing a AutoSubReportParameters object
     */
	public static final Integer PS_AUTO_SUB_REPORT_PARAMETERS = nameToID("AutoSubReportParameters"); 

    /**
     * identifies a property containing a string record selection formula
     */
	public static final Integer PS_RECORD_SELECTION = nameToID("RecordSelection");   

	/**
	 * identifies a property containing a string base record selection formula
	 */
	public static final Integer PS_BASE_RECORD_SELECTION = nameToID("BRS");

	/**
	 * identifies a property containing a long containing group selection arguments
	 */
	public static final Integer PS_GROUP_SELECTION = nameToID("GroupSelection"); 	

	/**
	 * The PS_LOCALE_ID property identifies the locale ID: PCMID
	 * Locale IDs are supported by datasets in the data loaded and in the viewer.
	 */
	public static final Integer PS_LOCALE_ID = nameToID("LID");

	/**
	 * The PS_XPOS property identifies the x position sent to the request
	 *  processor by the viewing instance for drill-down.
	 */
	public static final Integer PS_XPOS = nameToID("XPos"); 

	/**
	 * The PS_YPOS property ID identifies the y position sent to the request processor 
	 * by the viewing instance. 
	 */
	public static final Integer PS_YPOS = nameToID("YPos"); 

	/**
	 * identifies a property containing a string formula used in searching
	 */
	public static final Integer PS_SEARCH_FORMULA = nameToID("SearchFormula");

	/**
	 * identifies a property containing the group path for an incompletetotaller
	 */
	public static final Integer PS_INCOMPLETE_TOTALLER_GROUP_PATH = nameToID("GrpPthIncTot");

	/**
	 * identifies a property containing the number of levels past the root for an incomplete totaller
	 */
	public static final Integer PS_INCOMPLETE_TOTALLER_NUM_LEVELS_PAST_ROOT = nameToID("TotNumLvl");

	/**
	 * identifies a property containing the maximum number of nodes for an incomplete totaller
	 */
	public static final Integer PS_INCOMPLETE_TOTALLER_MAX_NODES = nameToID("TotNds");

	/**
	 * identifies a property containing the start child for an incomplete totaller
	 */
	public static final Integer PS_INCOMPLETE_TOTALLER_START_CHILD = nameToID("TotStChd");

	/**
	 * identifies a property containing a list of database logon objects
	 */
	public static final Integer PS_DBLOGONS_LIST = nameToID("DBLogons");

	/**
	 * identifies a property containing a list of prompt objects (to set)
	 */
	public static final Integer PS_PROMPTS_LIST = nameToID("Prmpts");

	/**
	 * identifies a property containing a list of sort objects
	 */
	public static final Integer PS_SORTS_LIST = nameToID("SortInfo");

	/**
	 * identifies a property containing a list of change connection objects
	 */
	public static final Integer PS_CHANGE_RELATIONAL_CONNECTION_CONFIGURATION_LIST = nameToID("ChangeRCConfig");

  /**
   * identifies a property containing a list of change universe connection objects
   */
  public static final Integer PS_CHANGE_UNIVERSE_CONFIGURATION_LIST = nameToID("ChangeUnvConfig");

  /**
	 * This property identifies the engine type to use.
	 */
	public static final Integer PS_ENGINE_TYPE = nameToID("EngineType");

	/**
	 * This property identifies the name of the export dll to use
	 */
	public static final Integer PS_EXPORT_DLLNAME = nameToID("XDll");

	/**
	 * This property identifies the index of the export format to use
	 */
	public static final Integer PS_EXPORT_INDEX = nameToID("XIdx");

	/**
	 * This property identifies the extension of the export.
	 */
	public static final Integer PS_EXPORT_IMAGEEXT = nameToID("XExt");

	/**
	 * This property identifies the base url of the export.
	 */
	public static final Integer PS_EXPORT_BASEURL = nameToID("XBUr");

	/**
	 * This property identifies the oprional settings for the export
	 */
	public static final Integer PS_EXPORT_RANGEOPS = nameToID("XSPROPT");

	/**
	 * This property identifies the oprional settings for the export
	 */
	public static final Integer PS_EXPORT_BOOLDEFAULTOPTS = nameToID("bDFTOPTS");

	/**
	 * This property identifies the oprional settings for the export
	 */
	public static final Integer PS_EXPORT_BOOLRANGEOPS = nameToID("bXSPROPT");

	/**
	 * This property indictaes wether the report should just go ahead and print on load or not
	 */
	public static final Integer PS_EXPORT_PRINTONLOAD = nameToID("XPrintOnLoad");

	/**
	 * This property identifies the filename of the export
	 */
	public static final Integer PS_EXPORT_FILENAME = nameToID("XSTARGETFILE");

	/**
	 * This property identifies the starting byte to use for ranges
	 */
	public static final Integer PS_EXPORT_START_BYTE = nameToID("XSTARTBYTE");

	/**
	 * This property identifies the total # bytes to use for ranges
	 */
	public static final Integer PS_EXPORT_TOTAL_BYTES = nameToID("XTOTALBYTES");

	/**
	 * This property indicates that we support IExportSplitting
	 */
	public static final Integer PS_EXPORT_SUPPORT_SPLITTING = nameToID("XSUPPORTSPLITTING");

	/**
	 * identifies a property containing the string password of the DB logon object
	 */
	public static final Integer PS_PROC_DBPASSWORD = nameToID("DbPwd");

	/**
	 * identifies a property containing the string user of the DB logon object
	 */
	public static final Integer PS_PROC_DBUSER = nameToID("DbUser");

	/**
	 * identifies a property containing the string servername of the DB logon object
	 */
	public static final Integer PS_PROC_DBSERVERNAME = nameToID("DbSvrName");

	/**
	 * identifies a property containing the string database name of the DB logon object
	 */
	public static final Integer PS_PROC_DBNAME = nameToID("DbName");

	/**
	 * identifies a property containing the string subreport name of the DB logon object
	 */
	public static final Integer PS_PROC_SUBRPTNAME = nameToID("SubRptName");

	/**
	 * identifies a property containing the integer logon index of the DB logon object
	 */
	public static final Integer PS_PROC_LOGONINDEX = nameToID("LgnIdx");

	/**
	 * identifies a property containing the boolean flag to reuse lgons
	 */
	public static final Integer PS_PROC_REUSELOGON = nameToID("bReUseLogon");

	/**
	 * identifies a property containing the integer db server type
	 */
	public static final Integer PS_PROC_DBSERVERTYPE = nameToID("DbSvrType");

	/**
	 * identifies a property containing the integer sso flag
	 */
	public static final Integer PS_PROC_USESSO = nameToID("UseSSO");

	/**
	 * identifies a property containing the integer start index
	 */
	public static final Integer PS_PROC_START = nameToID("Start");

	/**
	 * identifies a property containing the integer end index
	 */
	public static final Integer PS_PROC_END = nameToID("End");

	/**
	 * identifies a property containing the string prompt values
	 */
	public static final Integer PS_PROC_PROMPTVALUES = nameToID("PrmptVals");

	/**
	 * identifies a property containing the string prompt name
	 */
	public static final Integer PS_PROC_PROMPTNAME = nameToID("PrmptName");

	/**
	 * identifies a property containing the string prompt report name
	 */
	public static final Integer PS_PROC_PROMPTRPTNAME = nameToID("PrmptRptName");

	/**
	 * identifies a property containing the integer prompt index
	 */
	public static final Integer PS_PROC_PROMPTINDEX = nameToID("PrmptIdx");

	/**
	 * identifies a property containing the integer param type
	 */
	public static final Integer PS_PROC_PROMPTPARAMTYPE = nameToID("PrmptParamType");

	/**
	 * identifies a property containing the boolean isoptional
	 */
	public static final Integer PS_PROC_PROMPTISOPTIONAL = nameToID("PrmptIsOptional");

	/**
	 * identifies a property containing the integer group number
	 */
	public static final Integer PS_PROC_GROUPNUMBER = nameToID("groupNum");

	/**
	 * identifies a property containing the sort field name
	 */
	public static final Integer PS_PROC_SORTFIELDNAME = nameToID("fieldName");

	/**
	 * identifies a property containing the sort direction
	 */
	public static final Integer PS_PROC_SORTDIRECTION = nameToID("direction");

	/**
	 * identifies a property containing the request string of a report part's object name
	 */
	public static final Integer PS_REPORTPARTOBJECTNAME = nameToID("RptPartObjName");		
	
	/**
	 * identifies a property containing the request string of a report part's data context
	 */
	public static final Integer PS_REPORTPARTDATACONTEXT = nameToID("RptPartDtCtxt");		
	
	/**
	 * identifies a property containing the int request string of a report part's page number
	 */
	public static final Integer PS_REPORTPARTPAGENUMBER = nameToID("RptPartPgNum");		

	/**
	 * identifies a property containing the int request string of a report part's page size
	 */
	public static final Integer PS_REPORTPARTPAGESIZE = nameToID("RptPartPgSz");		
	
	/**
	 * identifies a property containing the string request string of a report part's bookmark
	 */
	public static final Integer PS_REPORTPARTBOOKMARK = nameToID("RptPartBookmark");		

	/**
	 * identifies a property containing a section of report parts(s) request string
	 */
	public static final Integer PS_REPORTPARTOPTIONS = nameToID("RptPartOpts");		
	
	
	/**
	 * The PS_REQUEST_TYPE property ID represents a particular request type
	 */
	public static final Integer PS_REQUEST_TYPE = nameToID("RequestType"); 

    /**
     * identifies a property containing groups array representing a path
     * for the request type - Drill Down
     */

	public static final Integer PS_GROUPS_ARRAY = nameToID("GroupsArray");   

    

    /**
     * The PS_DRILL_GROUP_LEVEL property ID identifies the group level
     * for the request type - Drill Down
     */
	public static final Integer PS_DRILL_GROUP_LEVEL = nameToID("DrillGroupLevel");

    /**
     * The PS_DRILL_GROUP_NAME property ID identifies the group name
     * for the request type - Drill Down
     */
	public static final Integer PS_DRILL_GROUP_NAME = nameToID("DrillGroupName");

    /**
     * The PS_DRILL_DATACONTEXT property ID identifies the data context for the request type
     * Drill Down
     */
	public static final Integer PS_DRILL_DATACONTEXT = nameToID("DDaCo");

    /**
    * identifies a property containing a list of DbLogonInfo objects
    */
	public static final Integer PS_DBLOGONINFO_LIST = nameToID("DBLogonInfoList");

    /**
    * identifies a property containing a list of PromptInfo objects
    */
	public static final Integer PS_PROMPTINFO_LIST = nameToID("PromptInfoList");

    /**
    * identifies a property containing a list of SortInfo objects
    */
	public static final Integer PS_SORTINFO_LIST = nameToID("SortInfo");

    /**
    * identifies a property containing a NeedInfo objects
    */
	public static final Integer PS_NEEDINFO = nameToID("NeedInfo");

    /**
    * identifies a property containing the server name of a DbLogonInfo object
    */
	public static final Integer PS_SERVERNAME = nameToID("SvrName");

    /**
    * identifies a property containing the database name of a DbLogonInfo object
    */
	public static final Integer PS_DATABASENAME = nameToID("DbName");

    /**
    * identifies a property containing the index of a DbLogonInfo object
    */
	public static final Integer PS_INDEX = nameToID("Index");

    /**
    * identifies a property containing the cube name of a DbLogonInfo object
    */
	public static final Integer PS_CUBENAME = nameToID("CubeName");

    /**
    * identifies a property containing the connection string of a DbLogonInfo object
    */
	public static final Integer PS_CONNECTIONSTRING = nameToID("CnctStrng");

    /**
    * identifies a property containing the subreport name of a DbLogonInfo or PromptInfo object
    */
	public static final Integer PS_SUBREPORTNAME = nameToID("SubRptNm");

    /**
    * identifies a property containing the prompt name of a PromptInfo object
    */
	public static final Integer PS_PROMPTNAME = nameToID("PrmptName");

    /**
    * identifies a property containing the prompt type of a PromptInfo object
    */
	public static final Integer PS_PROMPTTYPE = nameToID("PrmptType");

	/**
		* identifies a property containing the prompt string of a PromptInfo object
		 */
	public static final Integer PS_PROMPTSTRING = nameToID("PrmptString");

    /**
    * identifies a property containing an encoded CacheServerMessage
    */
	public static final Integer PS_CACHESVRRESMSG = nameToID("CacheSvrResMsg");
	
	/**
	 * identifies a property containing the error machine on which error occurred
	 */
	public static final Integer PS_ERROR_MACHINE = nameToID("ErrMach"); 	

	/**
	 * identifies a property containing the error code
	 */
	public static final Integer PS_ERROR_CODE = nameToID("ErrCode"); 	

	/**
	 * identifies a property containing the use Error Resource ID
	 */
	public static final Integer PS_ERROR_RESID = nameToID("ErrId");	

	/**
	 * identifies a property containing the error substitute string array
	 */
	public static final Integer PS_ERROR_SUBSTSTR = nameToID("ErrSubStr"); 	

	/**
	 * identifies a property containing the error details for error messages if needed and filled in
	 */
	public static final Integer PS_ERROR_DETAILS = nameToID("ErrDetail");

	/**
	 * identifies a property containing a recommended client info text for error messages if needed and filled in
	 */
	public static final Integer PS_ERROR_RCI = nameToID("ErrRCI");
	
	/**
	 * When server encounters an error, if a field with this id is set to true, 
	 * it indicates that stack trace of the exception is available
	 */
	public static final Integer PS_ERROR_STACK_TRACE = nameToID("ErrStackTrace");


	
	
	/**
	 * identifies a property containing a ExportToHtmlRequestRecord
	 */
	public static final Integer PS_EXPORT_TO_HTML_RECORD = nameToID("ExpToHtml");
	
	/**
	 * identifies a property containing contenttype String
	 */
	public final static Integer PS_CONTENT_TYPE = nameToID("ContentType");

	/**
	 * identifies a property that contains the last page number
	 */
	public static final Integer PS_LAST_PAGE_NUMBER = nameToID("LstPn");


	/**
	 * identifies a property containing the current values, as 
	 * an array of strings, for a RPI-cHiLd object.
	 */
	public static final Integer PS_CURRENTVALUES = nameToID("CurrVals");

	/**
	 * identifies a property containing the default values, as 
	 * an array of strings, for a RPI-cHiLd object.
	 */
	public static final Integer PS_DEFAULTVALUES = nameToID("DefVals");

	/**
	 * identifies a property containing the value descriptions, as 
	 * an array of strings, for a RPI-cHiLd object.  In certain cases 
	 * (example: prompting) the value descriptions may be different 
	 * from the default values.  In this case, the descriptions 
	 * exist in this property, and the values exist in the DefaultValues property
	 */
	public static final Integer PS_DEFAULTVALUESDESC = nameToID("DefValsDesc");

	/**
	 * identifies a property containing the Minimum value, as 
	 * a string, for a RPI-cHiLd object.
	 */
	public static final Integer PS_MINVALUE = nameToID("MinVal");

	/**
	 * identifies a property containing the Maximum value, as 
	 * a string, for a RPI-cHiLd object.
	 */
	public static final Integer PS_MAXVALUE = nameToID("MaxVal");

	/**
	 * identifies a property containing the Edit Mask, as 
	 * a string, for a RPI-cHiLd object.
	 */
	public static final Integer PS_EDITMASK = nameToID("EditMsk");

	/**
	 * identifies a property containing the "ShowOnPanel" boolean value
	 */
	public static final Integer PS_PROMPT_SHOWONPANEL = nameToID("ShowOnPanel");



	/**
	 * identifies a property containing PackagedPageURI from PackagedPageServer
	 */
	public static final Integer PS_PGURI = nameToID("PGURI");

	/**
	  * identifies a property containing a list of initial parameter field values
	  */
	 public static final Integer PS_INITIALVALUES = nameToID("InitVals");

	/**
	 * identifies a property containing database dll name
	 */
	public static final Integer PS_DATABASE_DLL = nameToID("DbDll");

	/**
	 * identifies a property containing additional synchronization data for logon structures
	 */
	public static final Integer PS_DATABASE_TABLE_PREFIX_MAPPINGS = nameToID("DbTablePrefixMappings");

	/**
	 * identifies property containing database table prefix
	 */
	public static final Integer PS_DATABASE_TABLE_PREFIX = nameToID("DbTablePrefix");
	/**
	 * identifies a property containing the new database table prefix.
	 */
	public static final Integer PS_DATABASE_NEW_TABLE_PREFIX = nameToID("DbNewTablePrefix");
	/**
	 * identifies a property containing the flag for whether the new database table prefix is used.
	 */
	public static final Integer PS_DATABASE_USE_NEW_TABLE_PREFIX = nameToID("DbUseNewTablePrefix");

	/**
	 * identifies property containing the universe cuid
	 */
	public static final Integer PS_OLD_UNIVERSE_CUID       = nameToID("OldUniverseCuid");
	/**
	 * identifies a property containing the new universe cuid. The old one is under
	 * PS_OLD_UNIVERSE_CUID.
	 */
	public static final Integer PS_NEW_UNIVERSE_CUID       = nameToID("NewUniverseCuid");
	/**
	 * identifies a property containing the new universe alias.
	 */
	public static final Integer PS_NEW_UNIVERSE_ALIAS      = nameToID("NewUniverseAlias");

  /**
   * identifies a property containing the new connection name.
   */
  public static final Integer PS_NEW_CONNECTION_NAME = nameToID("NewConnectionName");
	
	
	
	
	/**
	 * identifies a property containing the request string of a report part's page number
	 */
	public static final Integer PS_RPTPART_PAGE_NUMBER = nameToID("RptPartPageN");		
	
	/**
	 * identifies a property containing the request string of a report part's section.
	 */
	public static final Integer PS_RPTPART_REPORT_SECTION = nameToID("RptPartSct");   

	/**
	 * identifies a property containing the request string of a report part's object name in unlimited concatenations
	 */
	public static final Integer PS_RPTINITPART_NAME = nameToID("RptInitPrtNme");		
	
	/**
	 * identifies a property containing the request string of a report part's data context in unlimited concatenations
	 */
	public static final Integer PS_RPTINITPART_CONTEXT = nameToID("RptInitPrtCxt");		


  /**
   * identifies a property containing a base record selection formula
   */
	public static final Integer PS_RES_BASE_SELECTION = nameToID("BSf");

	


  /**
   * identifies a property containing a PTS Report URI
   */
	public static final Integer PS_URIRPT = nameToID("UriRpt");

  /**
   * identifies a property containing a PTS Security URI
   */
	public static final Integer PS_URISEC = nameToID("UriSec");

  /**
   * identifies a property containing a PTS Report Object ID
   */
	public static final Integer PS_OBJID = nameToID("UriId");
	
	/**
	 * Finds the ID corresponding to a property name
	 * 
	 * @param idName
	 * @return ID for the given name
	 */
	public static Integer nameToID(String idName)
	{
		// Every constant in this class gets its value here, from the shared SDK PropertyIDs
		// registry, keyed by the name string. The string is the lookup key, so keep it stable;
		// renaming the Java constant does not change the ID. The field initializers above can call
		// this before its declaration because a static method needs no prior initialization.
		return com.dranetor.sdk.properties.internal.PropertyIDs.nameToID(idName);
	}
	
	/**
	 * Finds the Name corresponding to a property ID
	 * 
	 * @param id
	 * @return the property ID's name
	 */
	public static String idToName(Integer id)
	{
		// Several constants here pass the same name ("DbName", "SortInfo", "PrmptName"). So the
		// name returned for an ID does not tell which of those constants a caller used.
		return com.dranetor.sdk.properties.internal.PropertyIDs.idToName(id);
	}

	
	/**
	 * identifies a property for getting a list of all parameters.  
	 */
	public static final Integer PS_GETPROMPT_PARAMLIST = nameToID("GPPList");

	/**
	 * identifies a property for getting the format of a particular parameter.  
	 */
	public static final Integer PS_GETPROMPT_FORMAT = nameToID("GPFmt");


	/**
	 * identifies a property for setting the current parameter info array
	 */
	public static final Integer PS_PROMPT_PROMPTINGPARAMINFOS = nameToID("PrRi");


	/**
	 * identifies a property for setting the DatabaseInfo array
	 */
	public static final Integer PS_PROMPT_PROMPTINGDBINFOS = nameToID("PrDb");

	/**
	 * identifies a property for setting the current prompting result
	 */
	public static final Integer PS_PROMPT_PROMPTINGRESULT = nameToID("PrRt");


	/**
	 * identifies a property for setting the prompt units
	 */
	public static final Integer PS_PROMPTING_PROMPTUNITS = nameToID("PrPu");

	/**
	 * identifies a property for setting the info provider
	 */
	public static final Integer PS_PROMPTING_INFOPROVIDER = nameToID("PrIp");

	/**
	 * identifies a property for setting the prompting option
	 */
	public static final Integer PS_PROMPTING_OPTION = nameToID("PrOp");

	/**
	 * identifies a property for setting the prompting feedback
	 */
	public static final Integer PS_PROMPTING_FEEDBACK = nameToID("PrFb");


	/**
	 * identifies a property for setting the resolve units
	 */
	public static final Integer PS_PROMPTING_RESOLVEUNITS = nameToID("PrRu");


	/**
	 * identifies a property for setting the resolve result
	 */
	public static final Integer PS_PROMPTING_RESULT = nameToID("PrRs");	



	/**
	 * identifies a property for getting a list of values
	 */
	public static final Integer PS_LOVREQUEST_OPT = nameToID("LvOp");


	/**
	 * identifies a property for getting a parameter key
	 */
	public static final Integer PS_LOVREQUEST_KEY= nameToID("LvKy");


	/**
	 * identifies a property for getting a detail values
	 */
	public static final Integer PS_LOVREQUEST_DETAIL = nameToID("GLov");




	/**
	 * identifies binrecs
	 */
	public static final Integer PS_BINREC_STARTPROMPTING = nameToID("BRStartPr");


	/**
	 * identifies the binrec for processing prompting.
	 */
	public static final Integer PS_BINREC_PROCESSPROMPTING = nameToID("BRProcessPr");


	/**
	 * identifies the binrec for resolving prompting.
	 */
	public static final Integer PS_BINREC_RESOLVEPROMPTING = nameToID("BRResolvePr");
	

	/**
	 * identifies the binrec for getting parameter prompting info. Its name is the bare "binrec",
	 * not one of the "BR..." names above, so a lookup by that name only ever reaches this
	 * constant.
	 */
	public static final Integer PS_BINREC_GETPARAMPROMPTINGINFO = nameToID("binrec");	
		
	/**
	 * identifies a property containing the approximate key helper.
	 */
	public static final Integer PS_APPROXIMATE_KEY_HELPER= nameToID("Axky");


  /**
   * specifies number of default values to fetch
   */
  public static final Integer PS_GETPROMPT_MAXDEFAULTVALUES = nameToID("MaxDefVals");

  /**
   * whether to validate parameter value
   */
  public static final Integer PS_GETPROMPT_DOVERIFYPARAMETERS = nameToID("DoVerifyParameters");	
	
	
	/**
	 * identifies the name of the export format to use for parameter polishing
	 */
	public static final Integer PS_EXPORT_FORMAT_NAME = nameToID("ExportFormatName");

  /**
   * identifies the type of ExportInfo
   */
  public static final Integer PS_EXPORT_INFO_TYPE = nameToID("ExportInfoType");

  /**
   * identifies the strongly typed ExportInfo
   */
  public static final Integer PS_EXPORT_INFO = nameToID("ExportInfo");

	
	/**
	 * Adapter Version property
	 */
	public static final Integer PS_EROM_ADAPTERVERSION = nameToID("EoAV");
	
	/**
	 * EROM Request Type property
	 */
	public static final Integer PS_EROM_REQUESTTYPE = nameToID("EoRT");
	
	/**
	 * EROM Request options property
	 */
	public static final Integer PS_EROM_OPTIONS = nameToID("EoOP");
	
	/**
	 * EROM Document Id property
	 */
	public static final Integer PS_EROM_DOCUMENTID = nameToID("EoDI");
	
	/**
	 * EROM security context property
	 */
	public static final Integer PS_EROM_SECURITYCONTEXT = nameToID("EoSC");
	
	/**
	 * filled with an instance of either EROMZippedDetailRequest or EROMFileDetailRequest
	 */
	public static final Integer PS_EROM_REQUESTDETAIL = nameToID("EoRD");
	
	/**
	 * In response to a EROM request, denote the mimetype of the attached stream.
	 */
	public static final Integer PS_EROMRES_MIMETYPE = nameToID("EoMT");
	
	
	/**
	 * Data Driven Reports request options
	 */
	public static final Integer PS_DATADOCREQUEST_OPT = nameToID("DdOp");
	
	/**
	 * Data Driven Reports request report option
	 */
	public static final Integer PS_DATADOCREQUEST_REPORTNAME = nameToID("DdRn");
	
	/**
	 * Filled with an instance of DataDrivenReportsDetailRequest
	 */
	public static final Integer PS_DATADOCREQUEST_DETAIL = nameToID("DdDt");
	
	/**
	 * identifies a property for whether a parameter is prompted to the user.
	 */
	public static final Integer PS_PROMPT_TO_USER = nameToID("Prompt2User");
	
	/**
	 * indicates that this parameter has an initial values function
	 */
	public static final Integer PS_INITIAL_VALUES_FUNCTION = nameToID("ParameterInitialValuesFunction");
	
	/**
	 * indicates that this parameter is a data flow parameter
	 */
	public static final Integer PS_IS_DF_PARAM = nameToID("isDFparam");		
	
	/**
	 * indicates whether this parameter allows hierarchy values
	 */
	public static final Integer PS_ALLOW_HIERARCHY_VALUES = nameToID("allowHierarchyValues");

	/**
	 * indicates whether this parameter keeps the last value selected
	 */
	public static final Integer PS_KEEP_LAST_VALUE_SELECTED = nameToID("keepLastValueSelected");

	/**
	 * identifies the names of the direct prerequisite parameters of this parameter
	 */
	public static final Integer PS_DIRECT_PREREQUISITE_PARAMETER_NAMES = nameToID("directPrerequisiteParameterNames");

	/**
	 * identifies the type of this parameter
	 */
	public static final Integer PS_PARAMETER_TYPE = nameToID("parameterType");

	/**
	 * identifies a property containing the report alerts.
	 */
	public static final Integer PS_REPORT_ALERTS = nameToID("ReportAlerts");				
	
	/**
	 * Report width, if any, in twips
	 */
	public static final Integer PS_PAGE_WIDTH = nameToID("PageWidth");
	
	/**
	 * Report height, if any, in twips
	 */
	public static final Integer PS_PAGE_HEIGHT = nameToID("PageHeight");
	
	/**
	 * identifies a property containing the user's rights. ReportInfoRecord stores them as an int
	 * array encoded into one string, so read it as a string and parse it, not with an int getter.
	 */
	public static final Integer PS_USERRIGHTS = nameToID("URights");
	
  /** PTS data date (value of CRReport.DataDate)
   * Stored as a long representing time in millseconds
   * (The same as Date.getTime(), which returns the time as a long)
   */
  public static final Integer PS_DATA_DATE = nameToID("DataD");
  /**
   * identifies a property containing the time zone for PS_DATA_DATE. That value is plain
   * milliseconds and carries no zone of its own.
   */
  public static final Integer PS_DATA_TZ = nameToID("DataTZ");  
    
	/** PTS report capabilities (value of Report.RadPSCapabilities)
	 */
	public static final Integer PS_CAPABILITIES = nameToID("SCap");
  
 /**
   * identifies a property containing a CacheMgrItem api object
   * (As received in a ReportInfoRecord call)
   */
	public static final Integer PS_REPORT_INFO = nameToID("RptInfo");
}

package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.sdk.occa.report.application.ReportEngineType;
import com.dranetor.sdk.occa.report.lib.ReportSDKIllegalArgumentException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * A Page Server request message object.
 * <p>
 * It can be initialized from a URL-encoded request string and made back to
 * URL-encoded representation.
 */
public class CacheServerReq
{

    /**
     * Option - Send the actual incomplete data on requests.
     */
    public static final int OPTION_INCOMPLETE_DATA = 0x00000001;
    /**
     * Option - Send the approximate page count on requests.
     */
    public static final int OPTION_INCOMPLETE_PAGE_COUNT = 0x00000002;
    /**
     * Option - Fill FetchPageResp with first page on refresh.
     */
    public static final int OPTION_SENDPAGEONREFRESH = 0x00000004;
    /**
     * Option - Do not return false cache hits for prompted reports.
     */
    public static final int OPTION_PROMPTONREFRESH = 0x00000008;
    /**
     * Option - Do not do complex field formatting.
     */
    public static final int OPTION_NOCOMPLEXFIELDFORMATTING = 0x00000010;
    /**
     * Option - Specify the LRU cache is only for cache server.
     */
    public static final int OPTION_NOCLIENTCACHING = 0x00000020;
    /**
     * Option - Search forward when fetching report part page.
     */
    public static final int OPTION_REPORTPARTSEARCHFORWARD = 0x00000040;
    /**
     * Option - Smart Images.
     */
    public static final int OPTION_SMARTIMAGES = 0x00000080;
    /**
     * Option - Reuse all logons in the logon list.
     */
    public static final int OPTION_REUSEALLLOGONS = 0x00000100;
    /**
     * Option - Do not match the request with the existing job cached.
     */
    public static final int OPTION_DONOTMATCHEXISTINGJOB = 0x00000200;
    /**
     * Option - Return all parameters.
     */
    public static final int OPTION_RETURNALLPARAMETERS = 0x00000400;
    /**
     * Option - Return fast parameter encoding.
     */
    public static final int OPTION_RETURNFASTPARAMENCODING = 0x00000800;
    /**
     * Option - Fetch HTML Page.
     */
    public static final int OPTION_FETCHPAGEASHTML = 0x00001000;
    /**
     * Option - Include on-demand subreports.
     */
    public static final int OPTION_INCLUDEONDEMANDSUBREPORT = 0x00002000;
    /**
     * Option - Fetch the take action infos.
     */
    public static final int OPTION_FETCHTAKEACTIONINFOS = 0x00004000;
    /**
     * Option - Disallow data refresh.
     */
    public static final int OPTION_DISALLOWDATAREFRESH = 0x00008000;
    /**
     * Request Type No Request.
     */
    public static final int DO_NoRequest = 0;
    /**
     * Request Type Get Page.
     */
    public static final int DO_GetPage = 1;
    /**
     * Request Type Get Totaller.
     */
    public static final int DO_GetTotaller = 2;
    /**
     * Request Type Find Group.
     */
    public static final int DO_FindGroup = 3;
    /**
     * Request Type Find Text.
     */
    public static final int DO_FindText = 4;
    /**
     * Request Type Drill Graph.
     */
    public static final int DO_DrillGraph = 5;
    /**
     * Request Type Drill Map.
     */
    public static final int DO_DrillMap = 6;
    /**
     * Request Type by Formula.
     */
    public static final int DO_SearchByFormula = 7;
    /**
     * Request Type Export.
     */
    public static final int DO_Export = 8;
    /**
     * Request Type Get Export Formats.
     */
    public static final int DO_GetExportFormats = 9;
    /**
     * Request Type Refresh.
     */
    public static final int DO_Refresh = 10;
    /**
     * Request Type Get Last Page Number.
     */
    public static final int DO_GetLastPageNumber = 11;
    /**
     * Request Type Get Part.
     */
    public static final int DO_GetPart = 12;
    /**
     * Request Type Get Initial Part.
     */
    public static final int DO_GetInitialPart = 13;
    /**
     * Request Type Find Part.
     */
    public static final int DO_FindPart = 14;
    /**
     * Request Type Drill Part.
     */
    public static final int DO_DrillPart = 15;
    /**
     * Request Type Get Base Selection.
     */
    public static final int DO_GetBaseSelection = 16;
    /**
     * Request Type Get Prompt Database Logon Infos.
     */
    public static final int DO_GetPromptDatabaseLogOnInfos = 17;
    /**
     * Request Type Get Prompt Parameter Fields.
     */
    public static final int DO_GetPromptParameterFields = 18;
    /**
     * Request Type Get Parameter Prompting Info.
     */
    public static final int DO_GetParamPromptingInfo = 20;
    /**
     * Request Type Resolve Parameter Prompting Result.
     */
    public static final int DO_ResolveParamPromptingResult = 21;
    /**
     * Request Type PromptEngineStartPrompting.
     */
    public static final int DO_PromptEngineStartPrompting = 22;
    /**
     * Request Type Process Prompting.
     */
    public static final int DO_PromptEngineProcessPrompting = 23;
    /**
     * Request Type Get List of Values.
     */
    public static final int DO_GetListOfValues = 24;
    /**
     * Request Type Get Primary Sort Info.
     */
    public static final int DO_GetPrimarySortInfo = 25;
    /**
     * Request Type Get parameter prompting info with specified parameters.
     */
    public static final int DO_GetSpecifiedParamPromptingInfo = 26;
    /**
     * Request Type Get Export Info.
     */
    public static final int DO_GetExportInfo = 27;
    /**
     * Request Type EROM operation.
     */
    public static final int DO_EromOperation = 28;
    /**
     * Request Type Get DataDocument.
     */
    public static final int DO_GetDataDocument = 29;
    /**
     * Request Type Fetch LOV.
     */
    public static final int DO_FetchLOV = 30;
    /**
     * Request Type Get Server Capabilities.
     */
    public static final int DO_GetServerCapabilites = 31;
    /**
     * Request Type Fetch Report Info.
     */
    public static final int DO_FetchReportInfo = 32;
    /**
     * Request Type Get Database.
     */
    public static final int DO_GetDatabase = 33;
    /**
     * Request Type Get report fields.
     */
    public static final int DO_GetFields = 34;
    /**
     * Request Type Get new report instance.
     */
    public static final int DO_NewInstance = 35;
    /**
     * Request used for updating the report file.
     */
    public static final int DO_UpdateReportFile = 36;
    /**
     * Request to check if the user has print right or not.
     */
    public static final int DO_CheckPrintRight = 37;
    /**
     * Class Name of the request object.
     */
    private static final String REQ_CLASS_NAME = "CCacheServerReq";
    /**
     * Class Name of the Request Info.
     */
    private static final String REQ_INFO_CLASS_NAME = "CCacheServerReqInfo";
    /**
     * Class Name of the Request Message.
     */
    private static final String REQ_MSG_CLASS_NAME = "CCacheServerReqMsg";
    /**
     * Default options enabled. OPTION_INCOMPLETE_PAGE_COUNT,
     * OPTION_NOCLIENTCACHING, OPTION_SMARTIMAGES, OPTION_REUSEALLLOGONS,
     * OPTION_RETURNFASTPARAMENCODING
     */
    private static final int DEFAULT_OPTIONS = 0x09A2;
    /**
     * string cookie of the page server.
     */
    private String m_sPageServerCookie = "";
    /**
     * A table of properties that will make URL for the main Page Server request
     * message.
     */
    private final PSPropertyBag m_csReqMsgBag = new PSPropertyBag();
    /**
     * Record the listed options.
     */
    private int m_options = DEFAULT_OPTIONS;
    /**
     * Raw request payload sent beside the URL-encoded message. Several setters overwrite it
     * (export options, prompting blocks, LOV rowset data, EROM detail, HTML render options), so
     * only the last one written survives.
     */
    private byte[] m_data = null;
    /**
     * Cached logon info list, serialized separately into the request message.
     */
    private List<LogonReqRecord> m_logonList = null;
	/** Same for prompt requests. */
	private List<PromptReqRecord> m_promptList = null;
	/**
	 * Same for param prompting requests.
	 */
	private List<PromptReqRecord> m_getParamPromptList = null;
	/**
	 * Same for sort requests.
	 */
	private List<SortReqRecord> m_sortList = null;
	/**
	 * Same for relational ChangeDatabaseConnectionRecords.
	 */
	private List<ChangeRelationalConnectionConfigurationRecord>
        m_changeRelationalConnectionConfigurationList = null;
	/**
	 * Same for universe ChangeDatabaseConnectionRecords.
	 */
	private List<ChangeUniverseConfigurationRecord>
        m_changeUniverseConfigurationList = null;

	/**
	 * Initialize request from prepared URL.
	 */
	public void initObjectFromURL(String i_sSerializedReq, byte[] i_data)
	{
	    // Resets state so that a reused object does not carry message properties or options from
	    // an earlier request. The cached record lists are cleared too, so their getters parse
	    // the lists of the new request message.
	    m_csReqMsgBag.clear();
	    m_logonList = null;
	    m_promptList = null;
	    m_getParamPromptList = null;
	    m_sortList = null;
	    m_changeRelationalConnectionConfigurationList = null;
	    m_changeUniverseConfigurationList = null;
	    m_options = DEFAULT_OPTIONS; // reset to default value.
	    m_data = i_data;
	    // The outer bag holds only the class name and the two nested encoded strings (request info
	    // and request message). Everything else lives inside those nested strings.
	    PSPropertyBag mainBag = new PSPropertyBag();
	    URLUnpacker unpacker = new URLUnpacker();
	    unpacker.initialize(i_sSerializedReq);
	    mainBag.unpack(unpacker);
	    String sClassName = mainBag
	            .getString(URLPacker.CLASS_NAME);
	    // Class name - page request.
	    if (false == (sClassName.equals(REQ_CLASS_NAME)))
	        {
	            throw new ReportSDKIllegalArgumentException("CRSDK00002524",
	                    "Wrong ObURL class name for CacheServerReq");
	        }
	    // CCacheServerReqInfo
	    String sCacheSvrReqInfo = mainBag
	            .getString(PropertyIDs.PS_CACHESVRREQINFO);
	    PSPropertyBag reqInfoBag = new PSPropertyBag();
	    // The request info part is unpacked into a local bag, and only the cookie is kept from it.
	    // Any other request info properties are dropped.
	    initReqInfoFromURL(sCacheSvrReqInfo, reqInfoBag);
	    m_sPageServerCookie = reqInfoBag.getString(PropertyIDs.PS_COOKIE);
	    // CCacheServerReqMsg
	    String sCacheSvrReqMsg = mainBag
	            .getString(PropertyIDs.PS_CACHESVRREQMSG);
	    // This replaces the whole message bag. Every message-level property set earlier is lost,
	    // not merged.
	    initReqMsgFromURL(sCacheSvrReqMsg, m_csReqMsgBag);
	    // Options are read back from the message bag, so the default assigned above only matters
	    // if this read never happens.
	    m_options = m_csReqMsgBag.getInt(PropertyIDs.PS_OPTIONS);
	}

	/**
	 * Makes URL for the request. This method converts object
	 * representation back into URL format.
	 *
	 * @return A URL for the request.
	 */
	public String makeURL()
	{
	    // Setup "CacheServerReq" bag.
	    PSPropertyBag mainBag = new PSPropertyBag();
	    // Setup "CacheServerReqInfo" bag.
	    PSPropertyBag reqInfoBag = new PSPropertyBag();
	    // The cookie is the only request info property ever written, and it is never null because
	    // the setter maps null to "".
	    reqInfoBag
	            .addItem(PropertyIDs.PS_COOKIE, m_sPageServerCookie,
	                    0);
	    String sReqInfoURL = makeReqInfoURL(reqInfoBag);
	    mainBag.setProperty(PropertyIDs.PS_CACHESVRREQINFO, sReqInfoURL);
	    // Setup "CacheServerReqMsg" bag.
	    // Set options into the message bag before serializing it.
	    m_csReqMsgBag.addItem(PropertyIDs.PS_OPTIONS, new Integer(m_options),
	            0);
	    String sReqMsgURL = makeReqMsgURL(m_csReqMsgBag);
	    mainBag.setProperty(PropertyIDs.PS_CACHESVRREQMSG, sReqMsgURL);

	    // Each nested level carries its own class name so the parse methods can check it. The
	    // three names must match the constants checked in initObjectFromURL, initReqInfoFromURL
	    // and initReqMsgFromURL.
	    mainBag.addItem(URLPacker.CLASS_NAME, REQ_CLASS_NAME,
	            PSProperty.HIDDEN);
	    URLPacker packer = new URLPacker();
	    String sRetURL = (String)packer.pack(mainBag);
	    return sRetURL;
	}

	/**
	 * @return PageRequest object message data.
	 */
	public byte[] getRequestData()
	{
	    return m_data;
	}

	/**
	 * Set whether or not to return all parameters.
	 *
	 * @param isAllParameters
	 */
	public void setIsAllParameters(boolean isAllParameters)
	{
	    if (isAllParameters)
	        {
	            m_options |= OPTION_RETURNALLPARAMETERS;
	        }
	    else
	        {
	            // Clears only this bit, and the other options stay as they were.
	            m_options &= ~OPTION_RETURNALLPARAMETERS;
	        }
	}

	/**
	 * @return true if returning all parameters, false otherwise.
	 */
	public boolean getIsAllParameters()
	{
	    // Every option getter tests a single bit, so the other option bits do not affect the
	    // result.
	    return (0 != (m_options & OPTION_RETURNALLPARAMETERS));
	}

	/**
	 * Set whether or not to use fast parameter encoding.
	 *
	 * @param fastParamEncoding
	 */
	public void setFastParameterEncoding(boolean fastParamEncoding)
	{
	    if (fastParamEncoding)
	        {
	            m_options |= OPTION_RETURNFASTPARAMENCODING;
	        }
	    else
	        {
	            m_options &= ~OPTION_RETURNFASTPARAMENCODING;
	        }
	}

	/**
	 * @return true if using fast parameter encoding, false otherwise.
	 */
	public boolean getFastParameterEncoding()
	{
	    return (0 != (m_options & OPTION_RETURNFASTPARAMENCODING));
	}

	/**
	 * Set whether or not to fetch page data as HTML.
	 *
	 * @param fetchPageAsHTML
	 */
	public void setFetchPageAsHTML(boolean fetchPageAsHTML)
	{
	    if (fetchPageAsHTML)
	        {
	            m_options |= OPTION_FETCHPAGEASHTML;
	        }
	    else
	        {
	            m_options &= ~OPTION_FETCHPAGEASHTML;
	        }
	}

	/**
	 * @return true if fetching page as HTML, false otherwise.
	 */
	public boolean getFetchPageAsHTML()
	{
	    return (0 != (m_options & OPTION_FETCHPAGEASHTML));
	}

	/**
	 * Set whether or not to fetch on demand subreport data.
     *
	 * @param includeOnDemandSubReport
	 */
	public void setIncludeOnDemandSubReport(boolean includeOnDemandSubReport)
	{
	    if (includeOnDemandSubReport)
	        {
	            m_options |= OPTION_INCLUDEONDEMANDSUBREPORT;
	        }
	    else
	        {
	            m_options &= ~OPTION_INCLUDEONDEMANDSUBREPORT;
	        }
	}

	/**
	 * @return true if fetching on demand subreport data, false otherwise.
	 */
	public boolean getIncludeOnDemandSubReport()
	{
	    return (0 != (m_options & OPTION_INCLUDEONDEMANDSUBREPORT));
	}

	/**
	 * Set the fetchTakeActionInfos flag.
     *
	 * @param bTakeActionInfos
	 */
	public void setFetchTakeActionInfos(boolean bTakeActionInfos)
	{
	    if (bTakeActionInfos)
	        {
	            m_options |= OPTION_FETCHTAKEACTIONINFOS;
	        }
	    else
	        {
	            m_options &= ~OPTION_FETCHTAKEACTIONINFOS;
	        }
	}

	/**
	 * @return true if fetchTakeActionInfos flag is set, false otherwise
	 */
	public boolean getFetchTakeActionInfos()
	{
	    return (0 != (m_options & OPTION_FETCHTAKEACTIONINFOS));
	}

	/**
	 * Set the disallow data refresh option.
     *
	 * @param b
	 */
	public void setDisallowDataRefresh(boolean b)
	{
	    if (b)
	        {
	            m_options |= OPTION_DISALLOWDATAREFRESH;
	        }
	    else
	        {
	            m_options &= ~OPTION_DISALLOWDATAREFRESH;
	        }
	}

	/**
	 * @return true if the disallow data refresh option is set, false otherwise.
	 */
	public boolean getDisallowDataRefresh()
	{
	    return (0 != (m_options & OPTION_DISALLOWDATAREFRESH));
	}

	/**
	 * Set report cookie.
	 *
	 * @param cookie
	 */
	public void setPageServerCookie(String cookie)
	{
	    // The cookie is kept non-null so that makeURL always writes a string.
	    if (null == cookie)
	        {
	            m_sPageServerCookie = "";
	        }
	    else
	        {
	            m_sPageServerCookie = cookie;
	        }
	}

	/**
	 * @return cookie.
	 */
	public String getPageServerCookie()
	{
	    return m_sPageServerCookie;
	}

	/**
	 * Sets the page server command.
	 *
	 * @param requestID
	 *            The page server request.
	 */
	public void setRequestType(int requestID)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_PAGESERVER_REQ, new Integer(
	            requestID));
	}

	/**
	 * @return the page server command.
	 */
	public int getRequestType()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_PAGESERVER_REQ);
	}

	/**
	 * sets the engine type (report or EROM) used for this request.
	 *
	 * @param engineType
	 *            EROM or regular engine.
	 */
	public void setEngineType(ReportEngineType engineType)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_ENGINE_TYPE, new Integer(
	            engineType.value()));
	}

	/**
	 * @return the engine type (report or EROM).
	 */
	public int getEngineType()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_ENGINE_TYPE);
	}

	/**
	 * Sets page number.
	 *
	 * @param pageN
	 *            page number.
	 */
	public void setPageN(int pageN)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_PAGE_NUMBER, new Integer(
	            pageN));
	}

	/**
	 * @return page number.
	 */
	public int getPageN()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_PAGE_NUMBER);
	}

	/**
	 * Sets a group path.
	 *
	 * @param path
	 *            group path.
	 */
	public void setGroupPath(String path)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_GROUP_PATH, path);
	}

	/**
	 * @return group path.
	 */
	public String getGroupPath()
	{
	    return m_csReqMsgBag.getString(PropertyIDs.PS_GROUP_PATH);
	}

	/**
	 * Sets group coordinates on the page.
	 *
	 * @param xPos
	 *            The x position.
	 * @param yPos
	 *            The y position.
	 */
	public void setXYPos(int xPos, int yPos)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_XPOS, new Integer(xPos));
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_YPOS, new Integer(yPos));
	}

	/**
	 * @return horizontal group coordinate of the left top corner on the page.
	 */
	public int getXPos()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_XPOS);
	}

	/**
	 * @return vertical group coordinate of the left top corner on the page.
	 */
	public int getYPos()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_YPOS);
	}

	/**
	 * Sets the search parameters.
	 *
	 * @param param
	 *            search parameters.
	 */
	public void setSearchParameters(String param)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_SEARCH_PARAMETERS, param);
	}

	/**
	 * get overall search string
	 *
	 * @return the search parameters.
	 */
	public String getSearchParameters()
	{
	    return m_csReqMsgBag.getString(PropertyIDs.PS_SEARCH_PARAMETERS);
	}

	/**
	 * Sets incomplete data option.
	 *
	 * @param b
	 *            true or false.
	 */
	public void setIncompleteData(boolean b)
	{
	    if (b)
	        {
	            m_options |= OPTION_INCOMPLETE_DATA;
	        }
	    else
	        {
	            m_options &= ~OPTION_INCOMPLETE_DATA;
	        }
	}

	/**
	 * @return true if incomplete data option is turned on.
	 */
	public boolean getIncompleteData()
	{
	    return (0 != (m_options & OPTION_INCOMPLETE_DATA));
	}

	/**
	 * Sets incomplete page count option.
	 *
	 * @param b
	 *            boolean
	 */
	public void setIncompletePageCount(boolean b)
	{
	    if (b)
	        {
	            m_options |= OPTION_INCOMPLETE_PAGE_COUNT;
	        }
	    else
	        {
	            m_options &= ~OPTION_INCOMPLETE_PAGE_COUNT;
	        }
	}

	/**
	 * @return true if incomplete page count option is turned on.
	 */
	public boolean getIncompletePageCount()
	{
	    return (0 != (m_options & OPTION_INCOMPLETE_PAGE_COUNT));
	}

	/**
	 * Sets page on refresh option.
	 *
	 * @param b
	 *            true or false.
	 */
	public void setSendPageOnRefresh(boolean b)
	{
	    if (b)
	        {
	            m_options |= OPTION_SENDPAGEONREFRESH;
	        }
	    else
	        {
	            m_options &= ~OPTION_SENDPAGEONREFRESH;
	        }
	}

	/**
	 * @return true if page on refresh option is turned on.
	 */
	public boolean getSendPageOnRefresh()
	{
	    return (0 != (m_options & OPTION_SENDPAGEONREFRESH));
	}

	/**
	 * Sets prompt on refresh option.
	 *
	 * @param b
	 *            boolean value indicates if prompt after refresh.
	 */
	public void setPromptOnRefresh(boolean b)
	{
	    if (b)
	        {
	            m_options |= OPTION_PROMPTONREFRESH;
	        }
	    else
	        {
	            m_options &= ~OPTION_PROMPTONREFRESH;
	        }
	}

	/**
	 * @return boolean value indicates if prompt on refresh.
	 */
	public boolean getPromptOnRefresh()
	{
	    return (0 != (m_options & OPTION_PROMPTONREFRESH));
	}

	/**
	 * Sets Complex Field Formatting option.
	 */
	void setNoComplexFieldFormatting(boolean b)
	{
	    if (b)
	        {
	            m_options |= OPTION_NOCOMPLEXFIELDFORMATTING;
	        }
	    else
	        {
	            m_options &= ~OPTION_NOCOMPLEXFIELDFORMATTING;
	        }
	}

	/**
	 * @return true if Complex Field Formatting is not activated.
	 */
	public boolean getNoComplexFieldFormatting()
	{
	    return (0 != (m_options & OPTION_NOCOMPLEXFIELDFORMATTING));
	}

	/**
	 * Sets No Client Caching option.
	 *
	 * @param b
	 *            true or false.
	 */
	public void setNoClientCaching(boolean b)
	{
	    if (b)
	        {
	            m_options |= OPTION_NOCLIENTCACHING;
	        }
	    else
	        {
	            m_options &= ~OPTION_NOCLIENTCACHING;
	        }
	}

	/**
	 * @return true if no client caching option is turned on.
	 */
	public boolean getNoClientCaching()
	{
	    return (0 != (m_options & OPTION_NOCLIENTCACHING));
	}

	/**
	 * Sets the report export format type using its format type, format index
	 * and image extension.
	 *
	 * @param exportDllName
	 *            export format type (i.e. "CRXF_PDF").
	 * @param index
	 *            The index of the export format among the same export formats
	 *            types.
	 * @param imageExt
	 *            the image extension for image based export.
	 * @param baseUrl
	 *            the base URL for image based export.
	 */
	public void setExportFormatType(String exportDllName, int index,
	        String imageExt, String baseUrl)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_DLLNAME, exportDllName);
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_INDEX, new Integer(
	            index));
	    m_csReqMsgBag
	            .setProperty(PropertyIDs.PS_EXPORT_IMAGEEXT, imageExt);
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_BASEURL, baseUrl);
	}

	/**
	 * Gets the report export format dll name.
	 *
	 * @return export dll name.
	 */
	public String getExportDLLName()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_EXPORT_DLLNAME);
	}

	/**
	 * Gets report export format index.
	 *
	 * @return an integer as an export index.
	 */
	public int getExportIndex()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_EXPORT_INDEX);
	}

	/**
	 * Gets report export format imageExt.
	 *
	 * @return a String as an export imageExt.
	 */
	public String getExportImageExt()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_EXPORT_IMAGEEXT);
	}

	/**
	 * Gets report export format baseUrl.
	 *
	 * @return a String as an export baseUrl.
	 */
	public String getExportBaseURL()
	{
	    return m_csReqMsgBag.getString(PropertyIDs.PS_EXPORT_BASEURL);
	}

	/**
	 * Sets page range options.
	 *
	 * @param useDefaultOptions
	 *            boolean Determines whether the print job should use the
	 *            default options.
	 * @param hasPageRange
	 *            boolean Determines whether the print job has a page range.
	 * @param pageRange
	 *            String The print job's page range
	 * @param printOnLoad
	 *            boolean Determines whether the job should be printed as soon
	 *            as it opens or if it should prompt before printing.
	 */
	public void setExportOptions(boolean useDefaultOptions,
	        boolean hasPageRange, String pageRange, boolean printOnLoad)
	{
	    // The flag is stored as 1 or 0 because the getters test for non-zero integers.
	    if (useDefaultOptions)
	        {
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_BOOLDEFAULTOPTS,
	                    new Integer(1));
	        }
	    else
	        {
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_BOOLDEFAULTOPTS,
	                    new Integer(0));
	        }
	    // The page range is written only when hasPageRange is true. Otherwise any range set
	    // earlier stays in the bag, and only the flag changes to 0.
	    if (hasPageRange)
	        {
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_BOOLRANGEOPS,
	                    new Integer(1));
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_RANGEOPS,
	                    pageRange);
	        }
	    else
	        {
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_BOOLRANGEOPS,
	                    new Integer(0));
	        }
	    m_csReqMsgBag
	            .setProperty(PropertyIDs.PS_EXPORT_PRINTONLOAD,
	                    (printOnLoad) ? new Integer(1) : new Integer(0));
	}

	/**
	 * Sets the export format options as the request data.
	 */
	public void setExportFormatOptions(String exportOptions)
	{
        // Replaces any earlier payload. A null argument throws NullPointerException from getBytes.
        try
        {
            // Protected against Illegal Charset Name Exception
            m_data = exportOptions.getBytes("UTF-8");
        }
        // Protected against Unsupported Encoding Exception
        catch (UnsupportedEncodingException except)
        {
            // Object remains uninitialized
            return;
        }
	}

	/**
	 * Gets the export format options from the request data.
	 */
	public String getExportFormatOptions()
	{
        // If m_data is null, the String constructor throws NullPointerException; it does not
        // return null.
        try
        {
            // Protected against Illegal Charset Name Exception
            return new String(m_data, "UTF-8");
        }
        // Protected against Unsupported Encoding Exception
        catch (UnsupportedEncodingException e)
        {
            return null;
        }
	}

	/**
	 * Sets export default options.
	 *
	 * @param useDefaultOptions
	 *            boolean Determines whether the print job should use the
	 *            default options.
	 */
	public void setExportUseDefaultOptions(boolean useDefaultOptions)
	{
	    if (useDefaultOptions)
	        {
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_BOOLDEFAULTOPTS,
	                    new Integer(1));
	        }
	    else
	        {
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_BOOLDEFAULTOPTS,
	                    new Integer(0));
	        }
	}

	/**
	 * @return default option of the print job.
	 */
	public boolean getExportUseDefaultOptions()
	{
	    int intVal = m_csReqMsgBag
	            .getInt(PropertyIDs.PS_EXPORT_BOOLDEFAULTOPTS);
	    boolean bRet = (0 != intVal);
	    return bRet;
	}

	/**
	 * @return true if there is a page range set for printing.
	 */
	public boolean getExportHasPageRange()
	{
	    // True if the PS_EXPORT_BOOLRANGEOPS value in the request message is
	    // non-zero.
	    int intVal = m_csReqMsgBag.getInt(PropertyIDs.PS_EXPORT_BOOLRANGEOPS);
	    boolean bRet = (0 != intVal);
	    return bRet;
	}

	/**
	 * @return boolean Determines whether the job should be printed as soon as
	 *         it opens or if it should prompt before printing.
	 */
	public boolean getExportPrintOnLoad()
	{
	    // True if the PS_EXPORT_PRINTONLOAD value in the request message is
	    // non-zero.
	    int intVal = m_csReqMsgBag.getInt(PropertyIDs.PS_EXPORT_PRINTONLOAD);
	    boolean bRet = (0 != intVal);
	    return bRet;
	}

	/**
	 * @return a list of page numbers that will be printed.
	 */
	public String getExportPageRange()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_EXPORT_RANGEOPS);
	}

	/**
	 * Sets whether export splitting is supported.
	 *
	 * @param supportSplitting
	 *            true if splitting is supported; false otherwise.
	 */
	public void setExportSupportSplitting(boolean supportSplitting)
	{
		if (supportSplitting)
	        m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_SUPPORT_SPLITTING, new Integer(1));
	    else
	        m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_SUPPORT_SPLITTING, new Integer(0));
	}

	/**
	 * @return true if export splitting is supported; false otherwise.
	 */
	public boolean getExportSupportSplitting()
	{
	    int intVal = m_csReqMsgBag.getInt(PropertyIDs.PS_EXPORT_SUPPORT_SPLITTING);
	    boolean bRet = (0 != intVal);
	    return bRet;
	}

	/**
	 * Sets name of the exported file
	 *
	 * @param exportFilename
	 *            name of the exported file
	 */
	public void setExportFilename(String exportFilename)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_FILENAME,
	            exportFilename);
	}

	/**
	 * @return name of the exported file
	 */
	public String getExportFilename()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_EXPORT_FILENAME);
	}

	/**
	 * Sets start position of a slice
	 *
	 * @param exportStartByte
	 *            start position of a slice.
	 */
	public void setExportStartByte(int exportStartByte)
	{
	    // This relies on autoboxing, unlike the explicit Integer wrapping elsewhere. The value is
	    // read back with getInt.
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_START_BYTE,
	            exportStartByte);
	}

	/**
	 * @return start position of a slice.
	 */
	public int getExportStartByte()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_EXPORT_START_BYTE);
	}

	/**
	 * Sets the report's section.
	 *
	 * @param rptSec
	 *            section number. zero indexed.
	 */
	public void setReportSection(int rptSec)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_REPORT_SECTION, new Integer(
	            rptSec));
	}

	/**
	 * @return report's section number.
	 */
	public int getReportSection()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_REPORT_SECTION);
	}

	/**
	 * Sets the report's search forward.
	 *
	 * @param b
	 *            true or false.
	 */
	public void setSearchForward(boolean b)
	{
	    if (b)
	        {
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_SEARCH_FORWARD,
	                    new Integer(1));
	        }
	    else
	        {
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_SEARCH_FORWARD,
	                    new Integer(0));
	        }
	}

	/**
	 * @return true if searching forward.
	 */
	public boolean getSearchForward()
	{
	    int searchForward = m_csReqMsgBag
	            .getInt(PropertyIDs.PS_SEARCH_FORWARD);
	    boolean bRet = 0 != searchForward;
	    return bRet;
	}

	/**
	 * Sets the Auto Sub Report Parameters string to the request.
	 *
	 * @param subrptParam
	 *            The sub report parameter string.
	 */
	public void setAutoSubReportParameters(String subrptParam)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_AUTO_SUB_REPORT_PARAMETERS,
	            subrptParam);
	}

	/**
	 * @return Auto Sub Report Parameters string.
	 */
	public String getAutoSubReportParameters()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_AUTO_SUB_REPORT_PARAMETERS);
	}

	/**
	 * Set the record selection string for one-time application at view time
	 * (the changes are not saved into the underlying report.)
     *
	 * @param s
	 *            string.
	 */
	public void setViewTimeSelection(String s)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_RECORD_SELECTION, s);
	}

	/**
	 * @return record selection string for one-time application at view time.
	 */
	public String getViewTimeSelection()
	{
	    return m_csReqMsgBag.getString(PropertyIDs.PS_RECORD_SELECTION);
	}

	/**
	 * Set the base record selection string.
     *
	 * @param s
	 *            string.
	 */
	public void setBaseRecordSelection(String s)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_BASE_RECORD_SELECTION, s);
	}

	/**
	 * @return record selection string.
	 */
	public String getBaseRecordSelection()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_BASE_RECORD_SELECTION);
	}

	/**
	 * Set the group selection string for one-time application at view time (the
	 * changes are not saved into the underlying report.)
     *
	 * @param s
	 *            string.
	 */
	public void setGroupSelection(String s)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_GROUP_SELECTION, s);
	}

	/**
	 * @return group selection string.
	 */
	public String getGroupSelection()
	{
	    return m_csReqMsgBag.getString(PropertyIDs.PS_GROUP_SELECTION);
	}

	/**
	 * sets Search Formula.
	 *
	 * @param s
	 *            string.
	 */
	public void setSearchFormula(String s)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_SEARCH_FORMULA, s);
	}

	/**
	 * @return search Formula.
	 */
	public String getSearchFormula()
	{
	    return m_csReqMsgBag.getString(PropertyIDs.PS_SEARCH_FORMULA);
	}

	/**
	 * Sets incomplete totaller group path.
	 *
	 * @param s
	 *            string.
	 */
	public void setIncompleteTotallerGroupPath(String s)
	{
	    m_csReqMsgBag.setProperty(
	            PropertyIDs.PS_INCOMPLETE_TOTALLER_GROUP_PATH, s);
	}

	/**
	 * @return incomplete totaller group path.
	 */
	public String getIncompleteTotallerGroupPath()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_INCOMPLETE_TOTALLER_GROUP_PATH);
	}

	/**
	 * Sets relational change database connection info.
     *
	 * @param dbConfigList
	 *            configuration list.
	 */
	public void setChangeRelationalConnectionConfigurationInfo(
	        List<ChangeRelationalConnectionConfigurationRecord> dbConfigList)
	{
	    // The list is cached as given, not copied. Later changes to the caller's list show up in
	    // the getter but not in the serialized property until this setter is called again.
	    m_changeRelationalConnectionConfigurationList = dbConfigList;

	    // Setup or clear PropertyIDs.PS_CHANGE_RELATIONAL_CONNECTION_CONFIGURATION_LIST property set.
	    if (null == m_changeRelationalConnectionConfigurationList)
	        {
	            m_csReqMsgBag
	                    .remove(PropertyIDs.PS_CHANGE_RELATIONAL_CONNECTION_CONFIGURATION_LIST);
	        }
	    else
	        {
	            // Convert each record into a String object, and setup
	            // into string array:
	            String[] sarr = new String[m_changeRelationalConnectionConfigurationList.size()];
	            for (int i = 0; i < sarr.length; i++)
	                {
	                    ChangeRelationalConnectionConfigurationRecord record = m_changeRelationalConnectionConfigurationList
	                            .get(i);
	                    sarr[i] = record.makeURL();
	                }
	            // Each record is encoded on its own and then packed as one string array. The
	            // getter reverses this in the same order, so the list order is preserved.
	            String sSerializedList = CacheServerMsgHelper
	                    .makeStringArrayURL(sarr);
	            m_csReqMsgBag
	                    .setProperty(
	                            PropertyIDs.PS_CHANGE_RELATIONAL_CONNECTION_CONFIGURATION_LIST,
	                            sSerializedList);
	        }
	}

	/**
	 * @return a relational connection configuration list.
	 */
	public List<ChangeRelationalConnectionConfigurationRecord> getChangeRelationalConnectionConfigurationInfo()
	{
	    // Lazy parse: the serialized property is decoded only on the first call, and afterwards
	    // the cached list is returned. If the property is absent, the result is null rather than
	    // an empty list.
	    if (null == m_changeRelationalConnectionConfigurationList)
	        {
	            // Parse from PropertyIDs.PS_CHANGE_RELATIONAL_CONNECTION_CONFIGURATION_LIST property.
	            if (m_csReqMsgBag
	                    .containsKey(PropertyIDs.PS_CHANGE_RELATIONAL_CONNECTION_CONFIGURATION_LIST))
	                {
	                    // It is a set of Object-URL-encoded strings that
	                    // specifies ChangeRelationalConnectionConfigurationRecord objects.
	                    String sSerializedList = m_csReqMsgBag
	                            .getString(PropertyIDs.PS_CHANGE_RELATIONAL_CONNECTION_CONFIGURATION_LIST);
	                    // Parse to a string array.
	                    String[] sarr = CacheServerMsgHelper
	                            .parseToStringArray(sSerializedList);
	                    // Make a record for each item in the string array.
	                    m_changeRelationalConnectionConfigurationList = new ArrayList<ChangeRelationalConnectionConfigurationRecord>();
	                    for (int i = 0; i < sarr.length; i++)
	                        {
	                            String sItem = sarr[i];
	                            ChangeRelationalConnectionConfigurationRecord record = new ChangeRelationalConnectionConfigurationRecord();
	                            record.initObjectFromURL(sItem);
	                            m_changeRelationalConnectionConfigurationList
	                                    .add(record);
	                        }
	                }
	            else
	                {
	                    m_changeRelationalConnectionConfigurationList = null;
	                }
	        }
	    return m_changeRelationalConnectionConfigurationList;
	}

	/**
	 * Sets universe change database connection info.
     *
	 * @param universeConfigList
	 *            configuration list.
	 */
	public void setChangeUniverseConfigurationInfo(
	        List<ChangeUniverseConfigurationRecord> universeConfigList)
	{
	    m_changeUniverseConfigurationList = universeConfigList;

	    // Setup or clear PropertyIDs.PS_CHANGE_UNIVERSE_CONFIGURATION_LIST property set.
	    if (null == m_changeUniverseConfigurationList)
	        {
	            m_csReqMsgBag
	                    .remove(PropertyIDs.PS_CHANGE_UNIVERSE_CONFIGURATION_LIST);
	        }
	    else
	        {
	            // Convert each record into a String object, and setup
	            // into string array:
	            String[] sarr = new String[m_changeUniverseConfigurationList.size()];
	            for (int i = 0; i < sarr.length; i++)
	                {
	                    ChangeUniverseConfigurationRecord record = m_changeUniverseConfigurationList
	                            .get(i);
	                    sarr[i] = record.makeURL();
	                }
	            String sSerializedList = CacheServerMsgHelper
	                    .makeStringArrayURL(sarr);
	            m_csReqMsgBag
	                    .setProperty(
	                            PropertyIDs.PS_CHANGE_UNIVERSE_CONFIGURATION_LIST,
	                            sSerializedList);
	        }
	}

	/**
	 * @return a universe configuration list.
	 */
	public List<ChangeUniverseConfigurationRecord> getChangeUniverseConfigurationInfo()
	{
	    if (null == m_changeUniverseConfigurationList)
	        {
	            // Parse from PropertyIDs.PS_CHANGE_UNIVERSE_CONFIGURATION_LIST property.
	            if (m_csReqMsgBag
	                    .containsKey(PropertyIDs.PS_CHANGE_UNIVERSE_CONFIGURATION_LIST))
	                {
	                    // It is a set of Object-URL-encoded strings that
	                    // specifies ChangeUniverseConfigurationRecord objects.
	                    String sSerializedList = m_csReqMsgBag
	                            .getString(PropertyIDs.PS_CHANGE_UNIVERSE_CONFIGURATION_LIST);
	                    // Parse to a string array.
	                    String[] sarr = CacheServerMsgHelper
	                            .parseToStringArray(sSerializedList);
	                    // Make a record for each item in the string array.
	                    m_changeUniverseConfigurationList = new ArrayList<ChangeUniverseConfigurationRecord>();
	                    for (int i = 0; i < sarr.length; i++)
	                        {
	                            String sItem = sarr[i];
	                            ChangeUniverseConfigurationRecord record = new ChangeUniverseConfigurationRecord();
	                            record.initObjectFromURL(sItem);
	                            m_changeUniverseConfigurationList.add(record);
	                        }
	                }
	            else
	                {
	                    m_changeUniverseConfigurationList = null;
	                }
	        }
	    return m_changeUniverseConfigurationList;
	}

	/**
	 * Sets database logon info.
     *
	 * @param logonList
	 *            logon list.
	 */
	public void setDBLogonInfo(List<LogonReqRecord> logonList)
	{
	    // Memorize the logon list in the cache.
	    m_logonList = logonList;

	    // Setup or clear PropertyIDs.PS_DBLOGONS_LIST property set.
	    if (null == m_logonList)
	        {
	            m_csReqMsgBag.remove(PropertyIDs.PS_DBLOGONS_LIST);
	        }
	    else
	        {
	            // Convert each LogonReqRecord into a String object, and setup
	            // into string array:
	            String[] sarr = new String[m_logonList.size()];
	            // An empty list still writes the property, as an empty array. That differs from
	            // null, which removes the property.
	            for (int i = 0; i < sarr.length; i++)
	                {
	                    LogonReqRecord record = m_logonList
	                            .get(i);
	                    sarr[i] = record.makeURL();
	                }
	            String sSerializedList = CacheServerMsgHelper
	                    .makeStringArrayURL(sarr);
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_DBLOGONS_LIST,
	                    sSerializedList);
	        }
	}

	/**
	 * @return a logon list.
	 */
	public List<LogonReqRecord> getDBLogonInfo()
	{
	    // Lazy parse, the same as the other list getters: a cached list takes precedence over the
	    // bag, and a missing property yields null.
	    if (null == m_logonList)
	        {
	            // Parse from PropertyIDs.PS_DBLOGONS_LIST property.
	            if (m_csReqMsgBag.containsKey(PropertyIDs.PS_DBLOGONS_LIST))
	                {
	                    // It is a set of Object-URL-encoded strings that
	                    // specifies LogonReqRecord objects.
	                    String sSerializedList = m_csReqMsgBag
	                            .getString(PropertyIDs.PS_DBLOGONS_LIST);
	                    // Parse to a string array.
	                    String[] sarr = CacheServerMsgHelper
	                            .parseToStringArray(sSerializedList);
	                    // Make LogonReqRecord for each item in the string array.
	                    m_logonList = new ArrayList<LogonReqRecord>();
	                    for (int i = 0; i < sarr.length; i++)
	                        {
	                            String sItem = sarr[i];
	                            LogonReqRecord record = new LogonReqRecord();
	                            record.initObjectFromURL(sItem);
	                            m_logonList.add(record);
	                        }
	                }
	            else
	                {
	                    m_logonList = null;
	                }
	        }
	    return m_logonList;
	}

	/**
	 * Sets prompts info.
     *
	 * @param promptList
	 *            prompt list.
	 */
	public void setPromptsInfo(List<PromptReqRecord> promptList)
	{
	    // Memorize the prompt list in the cache.
	    m_promptList = promptList;

	    // Setup or clear PropertyIDs.PS_PROMPTS_LIST property bag.
	    if (null == m_promptList)
	        {
	            m_csReqMsgBag.remove(PropertyIDs.PS_PROMPTS_LIST);
	        }
	    else
	        {
	            // Convert each PromptReqRecord into a String object, and setup
	            // into string array:
	            String[] sarr = new String[m_promptList.size()];
	            for (int i = 0; i < sarr.length; i++)
	                {
	                    PromptReqRecord record = m_promptList
	                            .get(i);
	                    sarr[i] = record.makeURL();
	                }
	            String sSerializedList = CacheServerMsgHelper
	                    .makeStringArrayURL(sarr);
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_PROMPTS_LIST,
	                    sSerializedList);
	        }
	}

	/**
	 * Gets prompts info.
	 *
	 * @return a prompt list.
	 */
	public List<PromptReqRecord> getPromptsInfo()
	{
	    if (null == m_promptList)
	        {
	            // Parse from PropertyIDs.PS_PROMPTS_LIST property.
	            if (m_csReqMsgBag.containsKey(PropertyIDs.PS_PROMPTS_LIST))
	                {
	                    // It is a set of Object-URL-encoded strings
	                    // that specifies PromptReqRecord objects.
	                    String sSerializedList = m_csReqMsgBag
	                            .getString(PropertyIDs.PS_PROMPTS_LIST);
	                    // Parse to a string array.
	                    String[] sarr = CacheServerMsgHelper
	                            .parseToStringArray(sSerializedList);
	                    // Make PromptReqRecord for each item in the
	                    // string array.
	                    m_promptList = new ArrayList<PromptReqRecord>();
	                    for (int i = 0; i < sarr.length; i++)
	                        {
	                            String sItem = sarr[i];
	                            PromptReqRecord record = new PromptReqRecord();
	                            record.initObjectFromURL(sItem);
	                            m_promptList.add(record);
	                        }
	                }
	            else
	                {
	                    m_promptList = null;
	                }
	        }
	    return m_promptList;
	}

	/**
	 * Sets parameter prompting info.
     *
	 * @param promptList
	 *            The param prompt list chosen by which portion of the caller is
	 *            interested in entering the param prompt workflow.
	 * @param format
	 *            The format of user preference used in prompting.
	 */
	public void setParameterPromptInfo(List<PromptReqRecord> promptList,
	        int format)
	{
	    // Setup prompt info format.
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_GETPROMPT_FORMAT, format);

	    // Memorize the param prompt list in the cache.
	    m_getParamPromptList = promptList;

	    // Setup or clear PropertyIDs.PS_GETPROMPT_PARAMLIST property bag.
	    if (null == m_getParamPromptList)
	        {
	            m_csReqMsgBag.remove(PropertyIDs.PS_GETPROMPT_PARAMLIST);
	        }
	    else
	        {
	            // Convert each PromptReqRecord into a String object, and setup
	            // into string array:
	            String[] sarr = new String[m_getParamPromptList.size()];
	            for (int i = 0; i < sarr.length; i++)
	                {
	                    PromptReqRecord record = m_getParamPromptList
	                            .get(i);
	                    sarr[i] = record.makeURL();
	                }
	            String sSerializedList = CacheServerMsgHelper
	                    .makeStringArrayURL(sarr);
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_GETPROMPT_PARAMLIST,
	                    sSerializedList);
	        }
	}

	/**
	 * Gets parameter prompting info.
	 *
	 * @return The param prompt list of params interested in the param prompt
	 *         workflow.
	 */
	public List<PromptReqRecord> getParameterPromptInfo()
	{
	    if (null == m_getParamPromptList)
	        {
	            // Parse from PropertyIDs.PS_GETPROMPT_PARAMLIST property.
	            if (m_csReqMsgBag
	                    .containsKey(PropertyIDs.PS_GETPROMPT_PARAMLIST))
	                {
	                    // It is a set of Object-URL-encoded strings
	                    // that specifies PromptReqRecord objects.
	                    String sSerializedList = m_csReqMsgBag
	                            .getString(PropertyIDs.PS_GETPROMPT_PARAMLIST);
	                    // Parse to a string array.
	                    String[] sarr = CacheServerMsgHelper
	                            .parseToStringArray(sSerializedList);
	                    // Make PromptReqRecord for each item in the
	                    // string array.
	                    m_getParamPromptList = new ArrayList<PromptReqRecord>();
	                    for (int i = 0; i < sarr.length; i++)
	                        {
	                            String sItem = sarr[i];
	                            PromptReqRecord record = new PromptReqRecord();
	                            record.initObjectFromURL(sItem);
	                            m_getParamPromptList.add(record);
	                        }
	                }
	            else
	                {
	                    m_getParamPromptList = null;
	                }
	        }
	    return m_getParamPromptList;
	}

	/**
	 * Gets format of the user preference used to interpret prompt info.
	 *
	 * @return the prompt info format.
	 */
	public int getParameterPromptInfoFormat()
	{
	    // Retrieve prompt info format from request message.
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_GETPROMPT_FORMAT);
	}

	/**
	 * Sets sort info.
     *
	 * @param sortList
	 *            a list of sort reqs.
	 */
	public void setSortInfo(List<SortReqRecord> sortList)
	{
	    // Memorize the sort list in the cache.
	    m_sortList = sortList;

	    // Setup or clear PropertyIDs.PS_SORTS_LIST property set.
	    if (null == m_sortList)
	        {
	            m_csReqMsgBag.remove(PropertyIDs.PS_SORTS_LIST);
	        }
	    else
	        {
	            // Convert each SortReqRecord into a String object, and setup
	            // into string array:
	            String[] sarr = new String[m_sortList.size()];
	            for (int i = 0; i < sarr.length; i++)
	                {
	                    SortReqRecord record = m_sortList.get(i);
	                    sarr[i] = record.makeURL();
	                }
	            String sSerializedList = CacheServerMsgHelper
	                    .makeStringArrayURL(sarr);
	            m_csReqMsgBag.setProperty(PropertyIDs.PS_SORTS_LIST,
	                    sSerializedList);
	        }
	}

	/**
	 * @return a list of sort reqs.
	 */
	public List<SortReqRecord> getSortInfo()
	{
	    if (null == m_sortList)
	        {
	            // Parse from PropertyIDs.PS_SORTS_LIST property.
	            if (m_csReqMsgBag.containsKey(PropertyIDs.PS_SORTS_LIST))
	                {
	                    // It is a set of Object-URL-encoded strings that
	                    // specifies SortReqRecord objects.
	                    String sSerializedList = m_csReqMsgBag
	                            .getString(PropertyIDs.PS_SORTS_LIST);
	                    // Parse to a string array.
	                    String[] sarr = CacheServerMsgHelper
	                            .parseToStringArray(sSerializedList);
	                    // Make SortReqRecord for each item in the string array.
	                    m_sortList = new ArrayList<SortReqRecord>();
	                    for (int i = 0; i < sarr.length; i++)
	                        {
	                            String sItem = sarr[i];
	                            SortReqRecord record = new SortReqRecord();
	                            record.initObjectFromURL(sItem);
	                            m_sortList.add(record);
	                        }
	                }
	            else
	                {
	                    m_sortList = null;
	                }
	        }
	    return m_sortList;
	}

	/**
	 * Sets the report part request properties.
     *
	 * @param partName
	 * @param dataContext
	 * @param pageN
	 * @param pageSize
	 */
	public void setReportPart(String partName, String dataContext, int pageN,
	        int pageSize)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_REPORTPARTOBJECTNAME,
	            partName);
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_REPORTPARTDATACONTEXT,
	            dataContext);
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_REPORTPARTPAGENUMBER,
	            new Integer(pageN));
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_REPORTPARTPAGESIZE,
	            new Integer(pageSize));
	}

	/**
	 * Get ReportName of ReportPart from the PageRequest object.
	 *
	 * @return ReportName
	 */
	public String getReportPartObjectName()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_REPORTPARTOBJECTNAME);
	}

	/**
	 * Get DataContext of ReportPart from the PageRequest object.
	 *
	 * @return DataContext
	 */
	public String getReportPartDataContext()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_REPORTPARTDATACONTEXT);
	}

	/**
	 * Get page number of ReportPart from the PageRequest object.
	 *
	 * @return PageNumber
	 */
	public int getReportPartPageNumber()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_REPORTPARTPAGENUMBER);
	}

	/**
	 * Get page size of ReportPart from the PageRequest object.
	 *
	 * @return PageSize
	 */
	public int getReportPartPageSize()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_REPORTPARTPAGESIZE);
	}

	/**
	 * The search direction is kept as an option bit in m_options, not in the bag, so it travels
	 * with PS_OPTIONS. The options argument is a separate integer property, not merged into
	 * m_options.
	 */
	public void setReportPartOptions(String bookmark,
	        boolean searchForward, int options)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_REPORTPARTBOOKMARK, bookmark);
	    if (searchForward)
	        {
	            m_options |= OPTION_REPORTPARTSEARCHFORWARD;
	        }
	    else
	        {
	            m_options &= ~OPTION_REPORTPARTSEARCHFORWARD;
	        }
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_REPORTPARTOPTIONS,
	            new Integer(options));
	}

	public String getReportPartBookmark()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_REPORTPARTBOOKMARK);
	}

	public boolean getReportPartSearchForward()
	{
	    return (0 != (m_options & OPTION_REPORTPARTSEARCHFORWARD));
	}

	public int getReportPartOptions()
	{
	    return m_csReqMsgBag.getInt(PropertyIDs.PS_REPORTPARTOPTIONS);
	}

	/**
	 * Sets Smart Images option.
	 *
	 * @param b
	 *            true or false.
	 */
	public void setSmartImages(boolean b)
	{
	    if (b)
	        {
	            m_options |= OPTION_SMARTIMAGES;
	        }
	    else
	        {
	            m_options &= ~OPTION_SMARTIMAGES;
	        }
	}

	/**
	 * @return true if smart images option is turned on.
	 */
	public boolean getSmartImages()
	{
	    return (0 != (m_options & OPTION_SMARTIMAGES));
	}

	/**
	 * Sets locale id.
	 *
	 * @param localeStr
	 *            the string rep of localeID passed in.
	 */
	public void setLocaleID(String localeStr)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_LOCALE_ID, localeStr);
	}

	/**
	 * Gets locale id.
	 *
	 * @return the string rep of localeID.
	 */
	public String getLocaleID()
	{
	    return m_csReqMsgBag.getString(PropertyIDs.PS_LOCALE_ID);
	}

	/**
	 * Set reuse all logons option
     *
	 * @param b
	 *            The flag indicating reuse all logons.
	 */
	public void setReuseAllLogons(boolean b)
	{
	    if (b)
	        {
	            m_options |= OPTION_REUSEALLLOGONS;
	        }
	    else
	        {
	            m_options &= ~OPTION_REUSEALLLOGONS;
	        }
	}

	/**
	 * @return true if reuse all logons option is turned on.
	 */
	public boolean getReuseAllLogons()
	{
	    return (0 != (m_options & OPTION_REUSEALLLOGONS));
	}

	/**
	 * Sets result options.
	 *
	 * @param i_resolveUnits
	 *            PromptResolveUnitsRecord
	 */
	public void setResolveParamPromptingResultOptions(
	        PromptResolveUnitsRecord i_resolveUnits)
	{
	    CombinedBinaryRecord binRecord = new CombinedBinaryRecord();
	    ByteArrayOutputStream baout = new ByteArrayOutputStream();
	    try
	        {
	            // set resolve units.
	            byte[] unitsBytes = i_resolveUnits.getUnitsData().getBytes("UTF-8");
	            // The block offset is the number of bytes already written, which must be read
	            // before the write. Here it is always 0 because this is the only block.
	            binRecord.addBlockInfo("units.dcp", baout.size(),
	                    unitsBytes.length);
	            baout.write(unitsBytes, 0, unitsBytes.length);
	        }
	    catch (UnsupportedEncodingException except)
	        {
	            // Object remains uninitialized
	            return;
	        }
	    String sBinRecord = binRecord.makeURL();
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_BINREC_RESOLVEPROMPTING,
	            sBinRecord);
	    m_data = baout.toByteArray();
	}

	/**
	 * @return PromptResolveUnitsRecord
	 */
	public PromptResolveUnitsRecord getResolveParamPromptingResultOptions()
	{
	    String sBinRecord = m_csReqMsgBag
	            .getString(PropertyIDs.PS_BINREC_RESOLVEPROMPTING);
	    // Both the block index in the bag and the payload in m_data are needed. Either one missing
	    // returns null.
	    if (null == sBinRecord || null == m_data)
	        {
	            return null;
	        }
	    CombinedBinaryRecord binRecord = new CombinedBinaryRecord();
	    if (false == binRecord.initObjectFromURL(sBinRecord))
	        {
	            return null;
	        }
	    // Get # of binary data blocks.
	    int numBlocks = binRecord.getNumberOfBlocks();
	    for (int recIndex = 0; recIndex < numBlocks; recIndex++)
	        {
	            // Retrieve info on the current block:
	            StringBuffer fileNameBuffer = new StringBuffer();
	            CombinedBinaryRecord.IntHolder startOffsetHolder = new CombinedBinaryRecord.IntHolder();
	            CombinedBinaryRecord.IntHolder sizeHolder = new CombinedBinaryRecord.IntHolder();
	            binRecord.getBlockInfo(recIndex, fileNameBuffer,
	                    startOffsetHolder, sizeHolder);
	            String sFileName = fileNameBuffer.toString();

	            // Get data for resolve units.
	            if (sFileName.equals("units.dcp"))
	                {
	                	// An empty units block is treated as no result rather than an empty
	                	// record.
	                	if (sizeHolder.value <= 0)
	                	{
                            return null;
	                	}

	                    PromptResolveUnitsRecord resolveUnits =
	                        new PromptResolveUnitsRecord();
	                    // Initialize resolve units with the data block
	                    byte[] resolveUnitBytes =
	                    	new byte[sizeHolder.value];

	                    // The offset and size come from the encoded record. If they point past the
	                    // end of m_data, System.arraycopy throws IndexOutOfBoundsException.
	                    System.arraycopy(m_data, startOffsetHolder.value,
	                        resolveUnitBytes, 0, sizeHolder.value);

	                    try
		                {
	    	                resolveUnits.initObjectFromRequestData(
	        	                new String(resolveUnitBytes,"UTF-8"));
		                }
		                catch (UnsupportedEncodingException except)
		                {
	    	                return null;
		                }
	                    return resolveUnits;
	                }
	        }
	    // Also reached when no block is named "units.dcp".
	    return null;
	}

	/**
	 * Sets parameter option.
     *
	 * @param units
	 *            PromptUnitsRecord
	 * @param infoProvider
	 *            PromptInfoProviderRecord
	 * @param option
	 *            PromptOptionRecord
	 */
	public void setPromptEngineStartPromptingOptions(PromptUnitsRecord units,
	        PromptInfoProviderRecord infoProvider, PromptOptionRecord option)
	{
	    CombinedBinaryRecord binRecord = new CombinedBinaryRecord();
	    ByteArrayOutputStream baout = new ByteArrayOutputStream();
	    try
	        {
	            // set units
	            byte[] unitsBytes = units.getUnitsData().getBytes("UTF-8");
	            // Each block starts where the previous one ended. Example: 10 unit bytes at offset
	            // 0, then 4 provider bytes at offset 10, then option bytes at offset 14. The
	            // record and m_data are only stored after all three blocks succeed.
	            binRecord.addBlockInfo("units.dcp", baout.size(),
	                    unitsBytes.length);
	            baout.write(unitsBytes, 0, unitsBytes.length);
	            // set info provider
	            byte[] providerBytes = infoProvider.getProviderData().getBytes("UTF-8");
	            binRecord.addBlockInfo("infoprovider.dcp", baout.size(),
	                    providerBytes.length);
	            baout.write(providerBytes, 0, providerBytes.length);
	            // set option
	            byte[] optionBytes = option.getOptionData().getBytes("UTF-8");
	            binRecord.addBlockInfo("option.dcp", baout.size(),
	                    optionBytes.length);
	            baout.write(optionBytes, 0, optionBytes.length);
	        }
	    catch (UnsupportedEncodingException except)
	        {
	            // Object remains uninitialized
	            return;
	        }
	    // Reached only if every encoding step succeeded. On failure the method returns early, and
	    // the bag and m_data keep their earlier values.
	    String sBinRecord = binRecord.makeURL();
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_BINREC_STARTPROMPTING,
	            sBinRecord);
	    m_data = baout.toByteArray();
	}

	/**
	 * Gets prompting options.
     *
	 * @param o_units
	 *            PromptUnitsRecord
	 * @param o_infoProvider
	 *            PromptInfoProviderRecord
	 * @param o_option
	 *            PromptOptionRecord
	 */
	public void getPromptEngineStartPromptingOptions(
	        PromptUnitsRecord o_units,
	        PromptInfoProviderRecord o_infoProvider,
	        PromptOptionRecord o_option)
	{
	    // Not implemented.
	    throw new UnsupportedOperationException();
	}

	/**
	 * Sets prompting options.
     *
	 * @param feedback
	 *            PromptFeedbackRecord
	 */
	public void setPromptEngineProcessPromptingOptions(
	        PromptFeedbackRecord feedback)
	{
	    CombinedBinaryRecord binRecord = new CombinedBinaryRecord();
	    ByteArrayOutputStream baout = new ByteArrayOutputStream();
	    try
	        {
	            byte[] feedbackBytes = feedback.getFeedbackData().getBytes("UTF-8");
	            binRecord.addBlockInfo("feedback.dcp", baout.size(),
	                    feedbackBytes.length);
	            baout.write(feedbackBytes, 0, feedbackBytes.length);
	        }
	    catch (UnsupportedEncodingException except)
	        {
	            // Object remains uninitialized
	            return;
	        }
	    String sBinRecord = binRecord.makeURL();
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_BINREC_PROCESSPROMPTING,
	            sBinRecord);
	    m_data = baout.toByteArray();
	}

	/**
	 * Gets prompting options.
     *
	 * @param o_feedback
	 *            PromptFeedbackRecord
	 */
	public void getPromptEngineProcessPromptingOptions(
	        PromptFeedbackRecord o_feedback)
	{
	    // Not implemented.
	    throw new UnsupportedOperationException();
	}

	/**
	 * For List of all approximate values.
     *
	 * @param keyHelper
	 *            the helper struct
	 */
	void setApproximateKeyHelper(String keyHelper)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_APPROXIMATE_KEY_HELPER,
	            keyHelper);
	}

	/**
	 * For List of all approximate values.
     *
	 * @return the helper string
	 */
	String getApproximateKeyHelper()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_APPROXIMATE_KEY_HELPER);
	}

	/**
	 * Sets the node information.
	 *
	 * @param numberOfLevelsPastRoot
	 * @param startChildNumber
	 * @param maxNodes
	 */
	public void setTotallerNodes(int numberOfLevelsPastRoot,
	        int startChildNumber, String maxNodes)
	{
	    // Levels and start child are stored as integers, while maxNodes stays a string and is read
	    // back with getString.
	    m_csReqMsgBag
	            .setProperty(
	                    PropertyIDs.PS_INCOMPLETE_TOTALLER_NUM_LEVELS_PAST_ROOT,
	                    numberOfLevelsPastRoot);
	    m_csReqMsgBag.setProperty(
	            PropertyIDs.PS_INCOMPLETE_TOTALLER_START_CHILD,
	            startChildNumber);
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_INCOMPLETE_TOTALLER_MAX_NODES,
	            maxNodes);
	}

	/**
	 * @return number of Totaller Nodes levels past root.
	 */
	public int getTotallerNodesNumLevelsPastRoot()
	{
	    return m_csReqMsgBag
	            .getInt(PropertyIDs.PS_INCOMPLETE_TOTALLER_NUM_LEVELS_PAST_ROOT);
	}

	/**
	 * @return starting node number of the Totaller Node.
	 */
	public int getTotallerNodesStartChildNumber()
	{
	    return m_csReqMsgBag
	            .getInt(PropertyIDs.PS_INCOMPLETE_TOTALLER_START_CHILD);
	}

	/**
	 * @return max number of Totaller nodes.
	 */
	public String getTotallerNodesMaxNodes()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_INCOMPLETE_TOTALLER_MAX_NODES);
	}

	public void setMaxDefaultValues(int maxDefaultValues)
	{
	    m_csReqMsgBag.setProperty(
	            PropertyIDs.PS_GETPROMPT_MAXDEFAULTVALUES,
	            maxDefaultValues);
	}

	/**
	 * @return int, the number of maximum default values to be returned by
	 *         getParameterPromptingInfo.
	 */
	public int getMaxDefaultValues()
	{
	    return m_csReqMsgBag
	            .getInt(PropertyIDs.PS_GETPROMPT_MAXDEFAULTVALUES);
	}

	public void setDoVerifyParameters(boolean doVerifyParameters)
	{
	    // This is stored as a boolean rather than 1 or 0, so it must be read with getBoolean, not
	    // getInt.
	    m_csReqMsgBag.setProperty(
	            PropertyIDs.PS_GETPROMPT_DOVERIFYPARAMETERS,
	            doVerifyParameters);
	}

	/**
	 * @return true if parameters should be verified.
	 */
	public boolean getDoVerifyParameters()
	{
	    return m_csReqMsgBag
	            .getBoolean(PropertyIDs.PS_GETPROMPT_DOVERIFYPARAMETERS);
	}

	public void setExportFormatName(String exportFormatName)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_FORMAT_NAME,
	            exportFormatName);
	}

	public String getExportFormatName()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_EXPORT_FORMAT_NAME);
	}

	public void setExportInfoType(String exportInfoType)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_EXPORT_INFO_TYPE,
	            exportInfoType);
	}

	public String getExportInfoType()
	{
	    return m_csReqMsgBag
	            .getString(PropertyIDs.PS_EXPORT_INFO_TYPE);
	}

	/**
	 * @param req
	 *            LOVRequestRecord
	 */
	public void setListOfValuesParameters(LOVRequestRecord req,
	        String rowsetRequestData)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_LOVREQUEST_DETAIL,
	            req.makeURL());
	    // Unlike the prompting setters, this writes the raw UTF-8 bytes without a block index. The
	    // LOV detail goes into the bag even if encoding fails afterwards.
	    ByteArrayOutputStream baout = new ByteArrayOutputStream();
	    try
	        {
	            byte[] rowsetReqBytes = rowsetRequestData.getBytes("UTF-8");

	            baout.write(rowsetReqBytes, 0, rowsetReqBytes.length);
	        }
	    catch (UnsupportedEncodingException except)
	        {
	            // Object remains uninitialized
	            return;
	        }
	    m_data = baout.toByteArray();
	}

	public LOVRequestRecord getListOfValuesParameters()
	{
	    String requestDetail = m_csReqMsgBag
	            .getString(PropertyIDs.PS_LOVREQUEST_DETAIL);
	    if (requestDetail == null)
	        {
	            return null;
	        }
	    // A new record is built on every call, so changes to the returned object do not reach this
	    // request.
	    LOVRequestRecord req = new LOVRequestRecord();
	    req.initObjectFromURL(requestDetail);
	    return req;
	}

	public void setEromOperationParameters(EromOperationRequestRecord req)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_EROM_REQUESTTYPE,
	            req.getRequestType());
	    byte[] data = req.getRequestDetail();
	    // A null detail is stored as an empty array, so m_data is never null after this call.
	    if (null != data)
	        {
	            m_data = data;
	        }
	    else
	        {
	            m_data = new byte[0];
	        }
	}

	public EromOperationRequestRecord getEromOperationParameters()
	{
	    // A new record is returned on every call. It shares the m_data array rather than a copy of
	    // it.
	    EromOperationRequestRecord ret = new EromOperationRequestRecord();
	    int requestType = m_csReqMsgBag.getInt(PropertyIDs.PS_EROM_REQUESTTYPE);
	    ret.setRequestType(requestType);
	    // m_data is passed as is, so it may belong to a different request kind if another setter
	    // ran later.
	    ret.setRequestDetail(m_data);
	    return ret;
	}

	public void setDataDocumentParameters(DataDocRequestRecord req)
	{
	    m_csReqMsgBag.setProperty(PropertyIDs.PS_DATADOCREQUEST_DETAIL,
	            req.makeURL());
	}

	public DataDocRequestRecord getDataDocumentParameters()
	{
	    String requestDetail = m_csReqMsgBag
	            .getString(PropertyIDs.PS_DATADOCREQUEST_DETAIL);
	    if (requestDetail == null)
	        {
	            return null;
	        }
	    DataDocRequestRecord req = new DataDocRequestRecord();
	    req.initObjectFromURL(requestDetail);
	    return req;
	}

	public void setPromptingRequestInfoIntoRequestData(String info)
	{
	    ByteArrayOutputStream baout = new ByteArrayOutputStream();
	    try
	        {
	            byte[] rowsetReqBytes = info.getBytes("UTF-8");

	            baout.write(rowsetReqBytes, 0, rowsetReqBytes.length);
	        }
	    catch (UnsupportedEncodingException except)
	        {
	            return;
	        }
	    m_data = baout.toByteArray();
	}

	public String getPromptingRequestInfoFromRequestData()
	{
	    try
	        {
	            return new String(m_data, "UTF-8");
	        }
	    catch (UnsupportedEncodingException e)
	        {
	            return null;
	        }
	}

	/**
	 * setHTMLPageRenderOptions
	 *
	 * @param serializedOptions
	 */
	public void setHTMLPageRenderOptions(String serializedOptions)
	{
            // A null argument leaves the existing m_data untouched instead of clearing it.
            if (serializedOptions != null)
            {
                try
                {
                    // Protected against Illegal Charset Name Exception
                    m_data = serializedOptions.getBytes("UTF-8");
                }
                // Protected against Unsupported Encoding Exception
                catch (UnsupportedEncodingException except)
                {
                    // Do nothing if the string is not initialized.
                }
            }
	}

	/**
	 * @return Report advanced alerts data, in encoded URL format.
	 */
	public String getReportAlertsData()
	{
	    // The key check makes an absent property return null explicitly.
	    if (m_csReqMsgBag.containsKey(PropertyIDs.PS_REPORT_ALERTS))
	        {
	            return m_csReqMsgBag
	                    .getString(PropertyIDs.PS_REPORT_ALERTS);
	        }

	    return null;
	}

	/**
	 * Sets the report advanced alerts data property in the req message.
	 *
	 * @param alertsStr
	 */
	public void setReportAlertsData(String alertsStr)
	{
	    m_csReqMsgBag
	            .setProperty(PropertyIDs.PS_REPORT_ALERTS, alertsStr);
	}

	/**
	 * Static function for returning a string representation of a request type.
	 *
	 * @param i_requestType
	 * @return the name of the request type, or "UNKNOWN".
	 */
	public static String getRequestTypeString(int i_requestType)
	{
	    // Values with no matching case, including numbers in gaps such as 19, map to "UNKNOWN".
	    String sRet = null;

	    switch (i_requestType)
	        {
	        case DO_NoRequest:
	            sRet = "NoRequest";
	            break;
	        case DO_GetPage:
	            sRet = "GetPage";
	            break;
	        case DO_GetTotaller:
	            sRet = "GetTotaller";
	            break;
	        case DO_FindGroup:
	            sRet = "FindGroup";
	            break;
	        case DO_FindText:
	            sRet = "FindText";
	            break;
	        case DO_DrillGraph:
	            sRet = "DrillGraph";
	            break;
	        case DO_DrillMap:
	            sRet = "DrillMap";
	            break;
	        case DO_SearchByFormula:
	            sRet = "SearchByFormula";
	            break;
	        case DO_Export:
	            sRet = "Export";
	            break;
	        case DO_GetExportFormats:
	            sRet = "GetExportFormats";
	            break;
	        case DO_Refresh:
	            sRet = "Refresh";
	            break;
	        case DO_GetLastPageNumber:
	            sRet = "GetLastPageNumber";
	            break;
	        case DO_GetPart:
	            sRet = "GetPart";
	            break;
	        case DO_GetInitialPart:
	            sRet = "GetInitialPart";
	            break;
	        case DO_FindPart:
	            sRet = "FindPart";
	            break;
	        case DO_DrillPart:
	            sRet = "DrillPart";
	            break;
	        case DO_GetBaseSelection:
	            sRet = "GetBaseSelection";
	            break;
	        case DO_GetPromptDatabaseLogOnInfos:
	            sRet = "GetPromptDatabaseLogOnInfos";
	            break;
	        case DO_GetPromptParameterFields:
	            sRet = "GetPromptParameterFields";
	            break;
	        case DO_GetParamPromptingInfo:
	            sRet = "GetParamPromptingInfo";
	            break;
	        case DO_ResolveParamPromptingResult:
	            sRet = "ResolveParamPromptingResult";
	            break;
	        case DO_PromptEngineStartPrompting:
	            sRet = "PromptEngineStartPrompting";
	            break;
	        case DO_PromptEngineProcessPrompting:
	            sRet = "PromptEngineProcessPrompting";
	            break;
	        case DO_GetListOfValues:
	            sRet = "GetListOfValues";
	            break;
	        case DO_GetPrimarySortInfo:
	            sRet = "GetPrimarySortInfo";
	            break;
	        case DO_GetSpecifiedParamPromptingInfo:
	            sRet = "GetSpecifiedParamPromptingInfo";
	            break;
	        case DO_GetExportInfo:
	            sRet = "GetExportInfo";
	            break;
	        case DO_EromOperation:
	            sRet = "EromOperation";
	            break;
	        case DO_GetDataDocument:
	            sRet = "GetDataDocument";
	            break;
	        case DO_FetchLOV:
	            sRet = "FetchLOV";
	            break;
	        case DO_GetServerCapabilites:
	            sRet = "GetServerCapabilites";
	            break;
	        case DO_FetchReportInfo:
	            sRet = "FetchReportInfo";
	            break;
	        case DO_GetDatabase:
	            sRet = "GetDatabase";
	            break;
	        case DO_GetFields:
	            sRet = "GetFields";
	            break;
	        case DO_NewInstance:
	            sRet = "NewInstance";
	            break;
	        case DO_UpdateReportFile:
	            sRet = "UpdateReportFile";
	            break;
	        default:
	            sRet = "UNKNOWN";
	            break;
	        }
	    return sRet;
	}

	/**
	 * Initializes CCacheServerReqInfo property bag from encoded URL string. If
	 * ObURL format in i_sReqInfo is invalid, this method will throw.
	 *
	 * @param i_sReqInfo
	 * @param o_csReqInfoBag
	 */
	private static void initReqInfoFromURL(String i_sReqInfo,
	        PSPropertyBag o_csReqInfoBag)
	{
	    if (null == o_csReqInfoBag)
	        {
	            throw new ReportSDKIllegalArgumentException("CRSDK00002525",
	                    "o_csReqInfoBag");
	        }

	    PSPropertyBag reqInfoBag = new PSPropertyBag();
	    URLUnpacker unpacker = new URLUnpacker();
	    unpacker.initialize(i_sReqInfo);
	    reqInfoBag.unpack(unpacker);
	    String sClassName = reqInfoBag
	            .getString(URLPacker.CLASS_NAME);

	    if (false == (sClassName.equals(REQ_INFO_CLASS_NAME)))
	        {
	            throw new ReportSDKIllegalArgumentException("CRSDK00002526",
	                    "Wrong ObURL class name for CacheServerReqInfo");
	        }
	    // Remove class name that was in serialized URL string.
	    reqInfoBag.remove(URLPacker.CLASS_NAME);
	    // The target bag is cleared only after the class check passes, so a rejected string leaves
	    // it unchanged.
	    o_csReqInfoBag.clear();
	    o_csReqInfoBag.putAll(reqInfoBag);
	}

	/**
	 * Makes encoded URL string of CCacheServerReqInfo property bag. If the bag
	 * is null, this method will throw.
	 *
	 * @param i_csReqInfoBag
	 * @return the encoded URL string.
	 */
	private static String makeReqInfoURL(PSPropertyBag i_csReqInfoBag)
	{
	    if (null == i_csReqInfoBag)
	        {
	            throw new ReportSDKIllegalArgumentException("CRSDK00002527",
	                    "i_csReqInfoBag");
	        }

	    // Setup "CacheServerReqInfo" bag.
	    PSPropertyBag reqInfoBag = new PSPropertyBag();
	    // The class name goes in first, and putAll follows. A CLASS_NAME key in the input bag
	    // would therefore overwrite it.
	    reqInfoBag.addItem(URLPacker.CLASS_NAME, REQ_INFO_CLASS_NAME,
	            PSProperty.HIDDEN);
	    reqInfoBag.putAll(i_csReqInfoBag);
	    URLPacker packer = new URLPacker();
	    String sRetURL = (String)packer.pack(reqInfoBag);
	    return sRetURL;
	}

	/**
	 * Initializes CCacheServerReqMsg property bag from encoded URL string. If
	 * ObURL format in i_sReqMsg is invalid, this method will throw.
	 *
	 * @param i_sReqMsg
	 * @param o_csReqMsgBag
	 */
	private static void initReqMsgFromURL(String i_sReqMsg,
	        PSPropertyBag o_csReqMsgBag)
	{
	    if (null == o_csReqMsgBag)
	        {
	            throw new ReportSDKIllegalArgumentException("CRSDK00002528",
	                    "o_csReqMsgBag");
	        }
	    PSPropertyBag reqMsgBag = new PSPropertyBag();
	    URLUnpacker unpacker = new URLUnpacker();
	    unpacker.initialize(i_sReqMsg);
	    reqMsgBag.unpack(unpacker);
	    String sClassName = reqMsgBag
	            .getString(URLPacker.CLASS_NAME);

	    if (false == (sClassName.equals(REQ_MSG_CLASS_NAME)))
	        {
	            throw new ReportSDKIllegalArgumentException("CRSDK00002529",
	                    "Wrong ObURL class name for CacheServerReqMsg");
	        }
	    // Remove class name that was in serialized URL string.
	    reqMsgBag.remove(URLPacker.CLASS_NAME);
	    // The clear comes after validation, so on a wrong class name the member bag keeps its
	    // previous content.
	    o_csReqMsgBag.clear();
	    o_csReqMsgBag.putAll(reqMsgBag);
	}

	/**
	 * Makes encoded URL string of ReqMsgBag property bag. If the bag is null,
	 * this method will throw.
	 *
	 * @param i_csReqMsgBag
	 * @return the encoded URL string.
	 */
	private static String makeReqMsgURL(PSPropertyBag i_csReqMsgBag)
	{
	    if (null == i_csReqMsgBag)
	        {
	            throw new ReportSDKIllegalArgumentException("CRSDK00002530",
	                    "i_csReqMsgBag");
	        }
	    // Setup "CacheServerReqMsg" bag.
	    PSPropertyBag reqMsgBag = new PSPropertyBag();
	    // This packs a new bag, so the class name is never added to the member message bag itself.
	    reqMsgBag.addItem(URLPacker.CLASS_NAME, REQ_MSG_CLASS_NAME,
	            PSProperty.HIDDEN);
	    reqMsgBag.putAll(i_csReqMsgBag);
	    URLPacker packer = new URLPacker();
	    String sRetURL = (String)packer.pack(reqMsgBag);
	    return sRetURL;
	}
}

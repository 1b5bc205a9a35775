/*
 * Forwards report viewing, export, prompting, rowset and action requests to a remote page or cache
 * server and turns the replies into SDK objects. Nearly every public operation takes the same
 * path: ensureRequester creates the main connection on first use, a CacheServerReq gets a numeric
 * request type plus the caller's report state through setReportStateInfo, and sendRequest returns
 * a CacheServerRes whose bytes are read directly or XML-deserialized. State shared across calls
 * lives in m_cacheInfo (report info, logon and prompting records, take-action infos), the cached
 * primary sorts, the last report state and the remembered prompting values, and refresh empties
 * m_cacheInfo. A second requester serves live list-of-values fetches. Externalizable support saves
 * and restores the connection state so a rebuilt object can resume the same server session.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.enterprisetakeactionservice.common.IActionParameter;
import com.torvevia.enterprisetakeactionservice.common.IActionService;
import com.torvevia.enterprisetakeactionservice.exception.CRTakeActionServiceException;
import com.torvevia.enterprisetakeactionservice.internal.ActionService;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.report.htmlrender.ReportHTMLRenderResult;
import com.dranetor.client.helper.SDKResourceManager;
import com.dranetor.proxy.remoteagent.RequestID;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.RowsetRequest;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory;
import com.dranetor.sdk.occa.report.application.AbstractRowsetCursor;
import com.dranetor.sdk.occa.report.application.ReportEngineType;
import com.dranetor.sdk.occa.report.application.RowsetProcessor;
import com.dranetor.sdk.occa.report.application.RowsetProcessorHost;
import com.dranetor.sdk.occa.report.application.RowsetSearchResult;
import com.dranetor.sdk.occa.report.data.Alerts;
import com.dranetor.sdk.occa.report.data.ConnectionInfo;
import com.dranetor.sdk.occa.report.data.ConnectionInfoKind;
import com.dranetor.sdk.occa.report.data.ConnectionInfos;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.GroupPath;
import com.dranetor.sdk.occa.report.data.ICursor;
import com.dranetor.sdk.occa.report.data.IDatabase;
import com.dranetor.sdk.occa.report.data.IFilter;
import com.dranetor.sdk.occa.report.data.IGroupPath;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.data.IRowset;
import com.dranetor.sdk.occa.report.data.IRowsetMetaData;
import com.dranetor.sdk.occa.report.data.ParameterDefaultValueDisplayType;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterValueRangeKind;
import com.dranetor.sdk.occa.report.data.RowsetMetaData;
import com.dranetor.sdk.occa.report.data.SortDirection;
import com.dranetor.sdk.occa.report.data.TakeActionInfos;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.occa.report.definition.IReportPartID;
import com.dranetor.sdk.occa.report.definition.ReportPartID;
import com.dranetor.sdk.occa.report.definition.ReportPartIDs;
import com.dranetor.sdk.occa.report.document.IReportDocument;
import com.dranetor.sdk.occa.report.exportoptions.ExportOptions;
import com.dranetor.sdk.occa.report.exportoptions.ExportOptionsList;
import com.dranetor.sdk.occa.report.exportoptions.IExportFormatOptions;
import com.dranetor.sdk.occa.report.exportoptions.IExportOptions;
import com.dranetor.sdk.occa.report.exportoptions.IPageBasedExportFormatOptions;
import com.dranetor.sdk.occa.report.exportoptions.IPaginatedTextExportFormatOptions;
import com.dranetor.sdk.occa.report.exportoptions.ITextExportFormatOptions;
import com.dranetor.sdk.occa.report.exportoptions.PDFExportFormatOptions;
import com.dranetor.sdk.occa.report.exportoptions.ReportExportFormat;
import com.dranetor.sdk.occa.report.lib.IStrings;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.ReportSDKClassCastException;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKExceptionBase;
import com.dranetor.sdk.occa.report.lib.ReportSDKIllegalArgumentException;
import com.dranetor.sdk.occa.report.lib.ReportSDKLogonException;
import com.dranetor.sdk.occa.report.lib.ReportSDKParameterFieldException;
import com.dranetor.sdk.occa.report.lib.ReportSDKRuntimeException;
import com.dranetor.sdk.occa.report.reportsource.DestinationPageInfo;
import com.dranetor.sdk.occa.report.reportsource.IAdvancedReportSource;
import com.dranetor.sdk.occa.report.reportsource.IDrillDownRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IDrillReportPartRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IFindGroupRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IFindTextRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IGetExportInfoRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IPageRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IPromptingRequestInfo;
import com.dranetor.sdk.occa.report.reportsource.IReportPartNavigationRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IReportPartNavigationResult;
import com.dranetor.sdk.occa.report.reportsource.IReportPartRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.IReportSourceFactory2;
import com.dranetor.sdk.occa.report.reportsource.IReportSourceInstanceCreator;
import com.dranetor.sdk.occa.report.reportsource.IReportSourceRowsetProvider;
import com.dranetor.sdk.occa.report.reportsource.IReportStateInfo;
import com.dranetor.sdk.occa.report.reportsource.IRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IRequestContextBase;
import com.dranetor.sdk.occa.report.reportsource.ISortInfo;
import com.dranetor.sdk.occa.report.reportsource.ISubreportRequestContext;
import com.dranetor.sdk.occa.report.reportsource.ITotallerNodeID;
import com.dranetor.sdk.occa.report.reportsource.ITotallerRequestContext;
import com.dranetor.sdk.occa.report.reportsource.ParameterShowOnPanelOption;
import com.dranetor.sdk.occa.report.reportsource.ReportInfo;
import com.dranetor.sdk.occa.report.reportsource.ReportPartNavigationResult;
import com.dranetor.sdk.occa.report.reportsource.ReportStateInfo;
import com.dranetor.sdk.occa.report.reportsource.RequestContext;
import com.dranetor.sdk.occa.report.reportsource.SearchMode;
import com.dranetor.sdk.occa.report.reportsource.SortInfo;
import com.dranetor.sdk.occa.report.reportsource.SortInfos;
import com.dranetor.sdk.occa.report.reportsource.TotallerNodeID;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.prompting.IPromptEngine;
import com.dranetor.sdk.prompting.IPromptingFeedback;
import com.dranetor.sdk.prompting.IPromptingHTMLFeedback;
import com.dranetor.sdk.prompting.IPromptingHTMLRenderOption;
import com.dranetor.sdk.prompting.IPromptingInfoProvider;
import com.dranetor.sdk.prompting.IPromptingOption;
import com.dranetor.sdk.prompting.IPromptingRenderOption;
import com.dranetor.sdk.prompting.IPromptingResolveUnits;
import com.dranetor.sdk.prompting.IPromptingResult;
import com.dranetor.sdk.prompting.IPromptingUnits;
import com.dranetor.sdk.prompting.PromptingException;
import com.dranetor.sdk.prompting.PromptingUnits;
import com.dranetor.sdk.prompting.report.PromptingInfoProvider;
import com.dranetor.sdk.prompting.report.PromptingInfoProviderFactory;
import com.dranetor.sdk.prompting.report.Util;
import com.dranetor.xml.serialization.IXMLSerializable;
import com.dranetor.xml.serialization.SaveOption;
import com.dranetor.xml.serialization.XMLObjectSerializer;

import java.io.ByteArrayInputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implementation of the CacheReportSource object
 */
public class CacheReportSource
		implements
			IReportSource,
			IAdvancedReportSource,
			IPromptEngine,
			IRequestTracing,
			Externalizable,
			RowsetProcessorHost,
			IReportSourceInstanceCreator,
			IReportSourceRowsetProvider,
			IActionService
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.CacheReportSource");

	/**
	 * Joins several part names into one string, both when fillReportPartRequest builds a request
	 * and when getInitialReportPartEx splits a reply, so the two sides must use the same
	 * character.
	 */
	private static final char REPORTPART_SEPARATOR = ';'; // Report Part separator for a sequence of parts for one report
	
	/**
	 * Keys under which writeExternal stores, and readExternal restores, the serialized state of
	 * the main connection and of the list-of-values connection.
	 */
	private static final String RPT_CONNECTION_STATE = "RPTConnState";
	private static final String LOV_CONNECTION_STATE = "LOVConnState";

	/**
	 * Server-side instance ID passed to the managed and unmanaged factory calls for the main
	 * connection. Only the transient-instance constructor sets it; every other constructor leaves
	 * it null and it is passed as is.
	 */
	private String m_serverInstanceIdentifier = null;
	
    /**
     * Locale for every resource-bundle error message, also handed to both requester factories;
     * setLocale and setProductLocale both overwrite it, and readExternal restores it.
     */
    private Locale m_ProductLocale = Locale.getDefault();
	/**
	 * Document locale given to the requester factories, the report source factory and the
	 * transient instance identifier; null unless a constructor, the transient path or readExternal
	 * supplies one.
	 */
	private Locale m_docLocale = null;
	/**
	 * Main connection, created lazily by ensureRequester under the object lock; sendRequest passes
	 * it as it stands, so every caller must run ensureRequester first.
	 */
	private IPageServerRequester m_psRequester = null;
	/**
	 * Second connection used only for live list-of-values fetches; ensureLOVRequester creates it
	 * and sendLOVRequest is its only user.
	 */
	private IPageServerRequester m_psLOVRequester = null;
	/**
	 * Serialized connection state for the main requester. loadState and readExternal fill it,
	 * ensureRequester hands it to the factory, and saveState refreshes it from a live requester.
	 */
	private String m_rpt_state = null;
	/**
	 * Serialized state for the list-of-values connection; only readExternal fills it, and
	 * ensureLOVRequester passes it to the factory.
	 */
	private String m_lov_state = null;

	// we may not need to spawn a seperate connection for LOV requests
	private boolean m_considerSeparateLOVRequester = true;
	
	/**
	 * Cookie restored by readExternal and applied to the main requester when ensureRequester
	 * creates it; m_psLOVCookie plays the same part in ensureLOVRequester.
	 */
	private String m_psCookie = null;
	private String m_psLOVCookie = null;
	/**
	 * Zero means no tracing ID. A positive value set by setRequestTracingID is pushed to each
	 * requester when it is created, and to an already existing main requester at once.
	 */
	private int m_requestTracingID = 0;

	/**
	 * Holds either an Integer (numeric constructors) or a String name or path; the requester
	 * factories and TransientInstanceIdentifier take it as a plain Object.
	 */
	private Object m_reportID = null;
	private String m_server = null;
	/**
	 * Non-null only after the port constructor. It sends ensureRequester and ensureLOVRequester
	 * down the unmanaged factory path, and it makes sendRequest and sendLOVRequest stamp the
	 * engine type on each request.
	 */
	private Integer m_serverPort = null;
	private ISecuritySession m_secSession = null;
	/**
	 * Set only through setReportSourceFactory or readExternal; newReportSource returns null while
	 * it is unset.
	 */
	private IReportSourceFactory2 m_RptSourceFactory = null;
	/**
	 * Deep copy of the last report state passed with updateCache true. getPrimarySortInfos,
	 * startPrompting and processPrompting resend it, and writeExternal saves it as XML.
	 */
	private IReportStateInfo m_CurrentReportStateInfo = null;
	/**
	 * Primary sorts fetched once from the server by getPrimarySortInfosIfNeeded.
	 * buildPrimarySortList overwrites entries in place, so interactive sort choices persist here
	 * for later requests.
	 */
	private SortInfos m_PrimarySortInfos = null;
	/**
	 * Accumulates the prompting values resolved so far; getParamPromptingInfo applies it to
	 * freshly fetched units so earlier selections reappear on a re-prompt.
	 */
	private IPromptingUnits m_resolvedPromptingUnits = null;
	/**
	 * Parameter values remembered for the jrc engine; filled from the first report state that
	 * carries parameters and updated by resolveParamPromptingResult, then offered by
	 * getParamPromptingInfo.
	 */
	private final Fields<IParameterField> m_PromptingParameterValues = new Fields<IParameterField>();
	/**
	 * Decides which export formats are allowed, which prompting calls run and whether the
	 * serializer writes the legacy format; defaults to crpe until setReportEngineType, the
	 * transient path or readExternal changes it.
	 */
	private ReportEngineType m_ReportEngineType = ReportEngineType.crpe;
	private boolean m_isRPTR = false;
	/**
	 * Per-object cache of server replies keyed by "ReportStateInfo", "DatabaseLogonInfo", "Units",
	 * "InfoProvider" and "ReportTakeActionInfos"; sendRequest rewrites "ReportStateInfo" after
	 * every main-connection request.
	 */
	private PropertyBag m_cacheInfo = new PropertyBag();

	private String m_ReportTitle = "";
	/**
	 * Built lazily by getActionService and reused for every later RRI call on this object.
	 */
	private IActionService m_ActionService = null;
	
	// BOE RESTful WS cuid
	private static final String RESTFUL_WS_CUID = "AZpJlb9HDtxPjLHwEmF8xD8";
	/**
	 * Property read from the info-store object whose SI_CUID equals RESTFUL_WS_CUID; its string
	 * value becomes the URI given to the action service.
	 */
	private static final String RESTFUL_WS_URL_PROP = "SI_ACCESS_URL";

    /**
     * Passed as the last factory argument only when the list-of-values connection is made; the
     * main connection passes null in that position.
     */
    private static final String liveLOVKey = "LiveLOV";

    /** FileInputStream that deletes its file when it is closed */
    private static class FileInputStreamDeleteOnClose extends FileInputStream
    {
        /**
         * File to remove once the stream is closed; the caller of export owns the stream and so
         * decides when the file goes away.
         */
        File outputFile;
        public FileInputStreamDeleteOnClose(File file) throws FileNotFoundException, SecurityException
        {
            super(file);
            this.outputFile = file;
        }
        /**
         * Closes first so the file handle is released before delete runs. A failed delete is
         * ignored, and the temp file's deleteOnExit registration remains as a fallback.
         */
        public void close() throws IOException
        {
            super.close();
            outputFile.delete();
        }
    }

	/**
	 * Public no-argument constructor required by Externalizable; readExternal fills the fields
	 * afterwards, and because the port is never restored the rebuilt object always takes the
	 * managed requester path.
	 */
	public CacheReportSource()
	{
	}

	/**
	 * Boxes the numeric report ID as an Integer so numeric and named reports share m_reportID; no
	 * connection is opened until the first request calls ensureRequester.
	 */
	CacheReportSource(int reportID, String server, ISecuritySession secSession)
			throws SDKException
	{
		m_reportID = new Integer(reportID);
		m_server = server;
		m_secSession = secSession;
	}

	/**
	 * Same as the numeric form, but keeps the report name as a String in m_reportID.
	 */
	CacheReportSource(String reportName, String server, ISecuritySession secSession)
			throws SDKException
	{
		m_reportID = reportName;
		m_server = server;
		m_secSession = secSession;
	}

	/**
	 * Numeric report ID plus a document locale that later reaches the requester factory and any
	 * report source made by newReportSource.
	 */
	CacheReportSource(int reportID, String server,
			ISecuritySession secSession, Locale docLocale) throws SDKException
	{
		m_reportID = new Integer(reportID);
		m_server = server;
		m_secSession = secSession;
		m_docLocale = docLocale;
	}

	/**
	 * Named report plus a document locale; no security session is needed beyond the one given.
	 */
	CacheReportSource(String reportName, String server,
			ISecuritySession secSession, Locale docLocale) throws SDKException
	{
		m_reportID = reportName;
		m_server = server;
		m_secSession = secSession;
		m_docLocale = docLocale;
	}

	/**
	 * Sets the port and no security session, so ensureRequester uses
	 * makeUnmanagedPageServerRequester and sendRequest stamps the engine type on each request.
	 */
	CacheReportSource(String reportPath, String server, int serverPort, Locale docLocale)
			throws SDKException
	{
		m_reportID = reportPath;
		m_server = server;
		m_serverPort = serverPort;
		m_docLocale = docLocale;
	}
	
	/**
	 * <p>
	 * Private constructor used by
	 * {@link CacheReportSource#newReportSourceForTransientInstance}. <br>
	 * It should not be used from outside this class.
	 * </p>
	 * 
	 * @param instanceIdObj
	 *            the parsed components of the transient ID string
     * @param secSession
     *           the security session to use (should be same that created the original instance)
	 */
	private CacheReportSource(TransientInstanceIdentifier instanceIdObj, ISecuritySession secSession)
	{
	    m_serverInstanceIdentifier = instanceIdObj.sServerInstanceId;
        m_server = instanceIdObj.sCacheServerName;
        m_reportID = instanceIdObj.reportId;
        m_docLocale = instanceIdObj.docLocale;
        m_ProductLocale = instanceIdObj.productLocale;
        // The engine type travels inside the identifier as its int value and is turned back into
        // the enum here; newInstance writes it with m_ReportEngineType.value().
        m_ReportEngineType = ReportEngineType.from_int(instanceIdObj.reportEngineType);
        m_isRPTR = instanceIdObj.bIsRPTR;
        m_ReportTitle = instanceIdObj.sReportTitle;
        m_secSession = secSession;
	}
	
    /**
     * <p>
     * Factory function, generates a ready-to-use CacheReportSource based on a transient instance. The passed
     * transient instance is assumed to be a valid transient instance, created by this component (
     * {@link CacheReportSource#newInstance}).
     * </p>
     * 
     * @param transientInstanceId
     *            the ID of the transient instance to connect to
     * @param secSession
     *            the security session to use for the new report source. The session should be same as the one used to
     *            originally generate the transient instance
     * @return a new report source, connected to the server instance identified by the passed transient instance
     *         ID
     * @throws ReportSDKException
     *             thrown if <code>transientInstanceId</code> could not be parsed, or if there was an
     *             error connecting to the Cache Server.
     */
    static CacheReportSource newReportSourceForTransientInstance(String transientInstanceId, ISecuritySession secSession)
            throws ReportSDKException
    {
        TransientInstanceIdentifier instanceIdObj = null;
        try
        {
            // Parses the string produced by TransientInstanceIdentifier.toString in newInstance,
            // so both sides must agree on its layout.
            instanceIdObj = TransientInstanceIdentifier.fromString(transientInstanceId);
        }
        catch (Throwable e)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("CacheReportSource: newReportSourceForTransientInstance: could not parse transient instance ID", e);
            }
            ReportSDKException.throwReportSDKException("CRSDK00002603", -2147217376, e.getMessage(), e); 
        }
        
        // The session is not part of the identifier and must be supplied by the caller; the other
        // fields come from the parsed ID.
        CacheReportSource rptSrc = new CacheReportSource(instanceIdObj, secSession);
        
        // force connection to the cache server
        rptSrc.ensureRequester();
        
        return rptSrc;
    }


	/** Clears m_cacheInfo & all of the entries */
	private void clearCachedInfo()
	{
		// Empties every cached reply, so the next report info, logon, prompting or take-action
		// lookup goes back to the server.
		m_cacheInfo.clear();
	}

	/**
	 * Creates an XML serializer configured for the current report engine.
	 */
	private XMLObjectSerializer getSerializer()
	{
		// A fresh serializer per call, so the legacy setting follows the engine type at the moment
		// of each serialize or deserialize.
		XMLObjectSerializer XMLSerializer = new XMLObjectSerializer();
		SaveOption saveOpt = XMLSerializer.getSaveOption();
		saveOpt.setExcludeNullObjects(true);
		saveOpt.setSkipWritingIdenticalObject(true);
		// Legacy output is chosen only for the crpe engine; a jrc source writes the default
		// format.
		saveOpt.setSaveAsLegacyCR(getReportEngineType() == ReportEngineType.crpe);

		return XMLSerializer;
	}

	/**
	 * Shared body of drillGraph and drillMap, which differ only in the request type (5 or 6). It
	 * copies report state, group path, page, click position and subreport context into the
	 * request. A reply error code of 61 becomes an exception; any other reply goes to
	 * getTotallerNodeIDFromResult, which gives an empty group name when the reply has an error.
	 */
	protected ITotallerNodeID drillDown(
			IDrillDownRequestContext drillDownRequestContext, int requestID)
			throws NullPointerException, ReportSDKException
	{
		if (null == drillDownRequestContext)
		{
			throw new NullPointerException();
		}
		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(requestID);
		// This overload also replaces m_CurrentReportStateInfo with a deep copy of the caller's
		// state.
		setReportStateInfo(drillDownRequestContext.getReportStateInfo(), request);
		setGroupPathFromTotallerNode(drillDownRequestContext, request);
		int lPageNumber = drillDownRequestContext.getPageNumber();
		request.setPageN(lPageNumber);
		request.setXYPos(drillDownRequestContext.getXPosition(),
				drillDownRequestContext.getYPosition());
		// The subreport context is encoded into the auto-subreport parameter string by
		// fillSubreportContext(ISubreportRequestContext, ...).
		fillSubreportContext(drillDownRequestContext, request);

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		if (result.getErrorCode() == 61)
		{
			ReportSDKException.throwReportSDKException("CRSDK00000798",
					PageServerError
							.GetReportSDKExceptionCode(61),
					PageServerError.GetErrorMessage(
							result,
							m_ProductLocale));
		}

		return getTotallerNodeIDFromResult(result);
	} // drillDown

	/**
	 * Drill down for a graph. The graph drilling interface is the same as the
	 * drillDown interface.
	 * 
	 * @param drillDownRequestContext
	 *            specifies the source for the drill down.
	 * @return totaller node id of the drill down result.
	 */
	public ITotallerNodeID drillGraph(
			IDrillDownRequestContext drillDownRequestContext)
			throws NullPointerException, ReportSDKException
	{		
		// The requester must exist before drillDown runs, because sendRequest hands m_psRequester
		// to the helper without checking it.
		ensureRequester();
		return drillDown(drillDownRequestContext,
				5);
	}

	public ITotallerNodeID drillMap(
			IDrillDownRequestContext drillDownRequestContext)
			throws NullPointerException, ReportSDKException
	{		
		// Same flow as drillGraph, but with request type 6.
		ensureRequester();
		return drillDown(drillDownRequestContext,
				6);
	}

	/**
	 * Drills into a report part: request type 15 carries the joined part names, data context, page
	 * fields, bookmark and the X/Y offsets, then the reply becomes a totaller node ID.
	 */
	public ITotallerNodeID drillReportPart(IDrillReportPartRequestContext context)
			throws ReportSDKException
	{		
		ensureRequester();
		if (null == context)
		{
			throw new NullPointerException();
		}
		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(15);
		setReportStateInfo(context.getReportStateInfo(), request);
		// Fills the part names and options, then the offsets; only this drill path sets the
		// position from the context's X and Y offsets.
		fillDrillReportPartRequest(context, request);

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		if (null == result)
			ReportSDKException.throwReportSDKException("CRSDK00001106", -2147215357, PsResourceBundle
					.getString("DrillDownReportPartFail", m_ProductLocale));

		// When the reply holds an error, the node has an empty group name and an empty path, but a
		// data context from the reply can still be set below.
		ITotallerNodeID totallerNodeID = getTotallerNodeIDFromResult(result);

		// We should get back a daco from the drill report part
		String daco = result.getDrillDataContext();
		if (daco != null)
		{
			// The drill data context from the reply replaces the group name path, so callers read
			// the new context there rather than from the group path.
			totallerNodeID.setGroupNamePath(daco);
		}
		return totallerNodeID;
	}
	
	/**
	 * Request type 12 with the joined part names and paging options; the reply bytes are returned
	 * unparsed, wrapped in an in-memory stream that needs no closing.
	 */
	public InputStream getReportParts(IReportPartRequestContext context)
			throws ReportSDKException
	{		
		ensureRequester();    
		if (null == context)
		{
			throw new NullPointerException();
		}
		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(12);
		setReportStateInfo(context.getReportStateInfo(), request);
		fillReportPartRequest(context, request);
		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		// deliver the serialized report parts data back to the caller as a stream
		return new ByteArrayInputStream(result.getResponseData());
	}
	
	/**
	 * Fetches report info only when nothing is cached or the caller forces a fetch. The reply is
	 * not read here: sendRequest stores its report info record under "ReportStateInfo", and this
	 * method only checks afterwards that the key is present.
	 */
	private void ensureCachedReportInfo(IRequestContextBase requestContext) throws ReportSDKException
	{
		if (!m_cacheInfo.containsKey("ReportStateInfo") || requestContext.getFetchFromServer())
		{			
			ensureRequester();
			// Request to cache server.
			CacheServerReq request = null;
			request = new CacheServerReq();
			request.setRequestType(32);
			// Sending the caller's state also makes it the new m_CurrentReportStateInfo.
			setReportStateInfo(requestContext.getReportStateInfo(), request);

			// send the request and receive the response
			sendRequest(request);

			if (!m_cacheInfo.containsKey("ReportStateInfo"))
			{
				ReportSDKException.throwReportSDKException("CRSDK00001186", -2147215357, PsResourceBundle
						.getString("GetReportInfoFail", m_ProductLocale));
			}
		}
	}

	/**
	 * Builds the result from the cached record, so it reflects the last reply of any
	 * main-connection request unless the context forces a fresh fetch.
	 */
	public ReportInfo getReportInfo(IRequestContextBase requestContext) throws ReportSDKException
	{
		ensureCachedReportInfo(requestContext);
		
		ReportStateInfo stateInfo = new ReportStateInfo();
		ReportInfo reportInfo = new ReportInfo();
		ReportInfoRecord cachedReportInfo = (ReportInfoRecord) m_cacheInfo.get("ReportStateInfo");
		reportInfo.setPageWidth(cachedReportInfo.getPageWidth());
		reportInfo.setPageHeight(cachedReportInfo.getPageHeight());
		reportInfo.setDataFetchDateTime(cachedReportInfo.getDataDateTime());
		// Only the base record selection formula is carried into the returned state; the other
		// state fields keep their defaults.
		stateInfo.setSelectionFormula(cachedReportInfo.getBaseRecordSelectionFormula());
		reportInfo.setReportStateInfo(stateInfo);

		return reportInfo;
	}

	/**
	 * Names the factory class that can rebuild this kind of report source.
	 */
	public String getClassFactoryName()
	{
		return "com.dranetor.sdk.occa.report.application.reportsourcefactory.PSReportSourceFactory";
	}

	/**
	 * Request type 14 asks where a report part lies. The reply supplies the page number, section
	 * number and a totaller node ID built from its group array.
	 */
	public IReportPartNavigationResult navigateToReportPart(
			IReportPartNavigationRequestContext context) throws ReportSDKException
	{
		ensureRequester();
		if (null == context)
		{
			throw new NullPointerException();
		}
		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(14);
		setReportStateInfo(context.getReportStateInfo(), request);
		// Only the first part's name and data context are sent, with page number and page size
		// both fixed at 1.
		request.setReportPart(context.getReportPart().getName(), context
				.getReportPart().getDataContext(), 1, 1);
		// This overload adds the subreport context only when the context names a subreport; a null
		// subreport name sends none.
		fillSubreportContext(context, request);

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		if (result.getErrorCode() == 61)
		{
			ReportSDKException.throwReportSDKException("CRSDK00000799",
					PageServerError
							.GetReportSDKExceptionCode(61),
					PageServerError.GetErrorMessage(
							result,
							m_ProductLocale));
		}

		if (null == result)
			ReportSDKException.throwReportSDKException("CRSDK00002557", -2147215357, PsResourceBundle
					.getString("NavigateReportPartFail", m_ProductLocale));

		// Page and section come straight from the reply; the drill-down context is the node built
		// from the reply's group array.
		IReportPartNavigationResult navigationResult = new ReportPartNavigationResult();
		navigationResult.setPageNumber(result.getReportPartPageNumber());
		navigationResult.setSectionNumber(result.getReportPartSection());
		TotallerNodeID totallerNode = getTotallerNodeIDFromResult(result);
		
		navigationResult.setDrillDownContext(totallerNode);

		return navigationResult;
	}

	/** helper function to handle creating a unique temp file */
	private File getUniqueTempFileExportHelper(String exportFilename) throws ReportSDKException
	{
	    File tempFile = null;
        try
        {
            tempFile = File.createTempFile("crx", "");
            tempFile.deleteOnExit();
        }
        catch (IOException e)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("Could not create temp file", e);
            }
            // A temp file that cannot be created is reported with the InvalidExportData message.
            ReportSDKException.throwReportSDKException("CRSDK00002605", 
                    -2147467259, 
                    PsResourceBundle.getString("InvalidExportData", getProductLocale()));
        }
	    return tempFile;
	}
	
    /**
     * Single-reply export: splitting is turned off so the whole export arrives in one response,
     * whose bytes go to the caller's stream. This method neither flushes nor closes that stream.
     */
    public void export(IExportOptions exportOptions,
            IRequestContext requestContext, OutputStream os) throws ReportSDKException {
        try
        {
            CacheServerReq request = exportInit(exportOptions, requestContext);
            request.setExportSupportSplitting(false);
            
            CacheServerRes result = exportInternal(request);
            
            os.write(result.getResponseData());
        }
        catch (IOException e) 
        {
            // A write failure on the caller's stream becomes a ReportSDKException with an empty
            // message.
            ReportSDKException.throwReportSDKException("CRSDK00000800",
                    -2147215357,
                            ""); 
        }
    }

	/**
	 * Chunked export into a temp file. Each round sends the next start byte and the server's file
	 * name, writes the reply bytes and moves on until the start byte reaches the server's total.
	 * The returned stream deletes the temp file on close, so the caller must close it.
	 */
	public InputStream export(IExportOptions exportOptions,
			IRequestContext requestContext) throws ReportSDKException
	{
        File outputFile = null;
        FileOutputStream fs = null;
		CacheServerReq request = exportInit(exportOptions, requestContext);
		try
        {
		    // Counts bytes written to the current temp file; it is reset whenever the transfer
		    // restarts.
		    int totalBytesWritten = 0;
		    int exportStartByte = 0;
		    int oldExportStartByte = 0;
		    String exportFilename = null;
		    String oldExportFilename = null;
		    int exportTotalBytes = 0;
		    boolean bSupportSplitting = true;		    
		    // Splitting lets the server return the export in pieces; the loop below reassembles
		    // them.
		    request.setExportSupportSplitting(true);
		    // Example: total 250 bytes sent in 100-byte pieces. Round 1 asks for start 0 and opens
		    // the file, leaving start at 100; round 2 continues at 100 to 200; round 3 reaches 250
		    // and the loop ends.
		    do {
		        // set data for receiving server.
		        request.setExportStartByte(exportStartByte);
		        // The first round sends a null file name; later rounds echo the name the server
		        // gave, so it can continue the same export.
		        request.setExportFilename(exportFilename);
		        
		        CacheServerRes result = exportInternal(request);
		        
		        // The total is re-read every round, so the loop end follows the latest reply.
		        exportTotalBytes = result.getExportTotalBytes();

		        oldExportFilename = exportFilename;
		        exportFilename = result.getExportFilename();
		        
		        oldExportStartByte = exportStartByte;
		        // The server's start byte for this piece is kept apart from the requested one,
		        // which lets the check below spot a restart or a gap.
		        exportStartByte = result.getExportStartByte();

		        // if we are changing filenames, which starts the next
		        // download or we have a hole in our transfer
		        // throw away the i/o stuff to restart our transfer.
		        if (oldExportFilename != null && 
		                (!oldExportFilename.equals(exportFilename) || oldExportStartByte != exportStartByte))
                {
		            if (LOG.isDebugEnabled())
                    {
                        LOG.debug("resetting values. old filename: "+oldExportFilename+", new filename: "+exportFilename);
                    }
		            // A new server file name, or a start byte other than the one requested, means
		            // the transfer started over; the partial file is closed and deleted before
		            // writing again.
		            if (fs != null)
		            {
		                fs.close();
		                fs = null;
		            }
		            if (outputFile != null)
		            {
		                outputFile.delete();
		                outputFile = null;
		            }
		            totalBytesWritten = 0;
                }

		        // open a new output file if we start at 0. no need to worry about reseting
		        // fields b/c we either overwrote it above or we didn't change anything
		        // in that case we want to continue with existing fields.
		        if (exportStartByte == 0) 
		        {
		            // use a unique output file here.
		            outputFile = getUniqueTempFileExportHelper(exportFilename);
		            // Opened in append mode so each later piece lands after the bytes already
		            // written.
		            fs = new FileOutputStream(outputFile, true);

		            if (LOG.isDebugEnabled())
		            {
		                LOG.debug("creating output: "+outputFile.getAbsolutePath()+", receving from server: "+exportFilename);
		            }
		        }
		        
		        // Each piece is written as soon as it arrives, so the whole export is never held
		        // in memory.
		        byte[] arr = result.getResponseData();
		        
		        fs.write(arr);
		        
		        totalBytesWritten += arr.length;

		        if (LOG.isDebugEnabled())
		        {
		            LOG.debug("Written piece starting at: "+exportStartByte+", #ofBytes: "+arr.length +" of "+exportTotalBytes+" WrittenBytes="+ (exportStartByte+arr.length));
		        }
		        
		        // Advances to the byte after this piece; this value is both the next request's
		        // start and the loop test.
		        exportStartByte += arr.length;
		    }
		    while (exportStartByte < exportTotalBytes);
		    
		    // close the stream here, as it may be buffered and will cause an
		    // file open issue later on.
		    fs.close();
		    // Closed before reopening for reading so buffered bytes reach the file; fs is nulled
		    // so the finally block does not close it twice.
		    fs = null;

		    // Ownership of the temp file moves to the caller, and closing the returned stream
		    // deletes it.
		    FileInputStreamDeleteOnClose returnInput = new FileInputStreamDeleteOnClose(outputFile);
		    return returnInput;
        }
        catch (Throwable e)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("Caught Exception While Exporting: ", e);
            }
            // On any failure the partial file is removed before the error is reported.
            if (outputFile != null)
            {
                outputFile.delete();
            }
            // Server-side errors keep their own code and message; any other failure is reported as
            // invalid export data.
            if (e instanceof ReportSDKException)
            {
                // send back the same exception from the cache server.
                throw (ReportSDKException)e;
            }
            ReportSDKException.throwReportSDKException("CRSDK00002606", 
                    -2147467259, 
                    PsResourceBundle.getString("InvalidExportData", getProductLocale()));
            // will not execute, but the compile complains about a missing return statement
            // if it isn't there.
            return null;
        }
        finally
        {
            // Closes a stream still open when an exception left the loop; a close failure is only
            // logged so it cannot hide the first error.
            try
            {
                if (fs != null)
                {
                    fs.close();
                }
            }
            catch (IOException e)
            {
                if (LOG.isErrorEnabled())
                {
                    LOG.error("Couldn't close file: ", e);
                }
            }
        }
	}

    /**
	 * Takes care of data that is common to both the export calls. 
	 * @param exportOptions
	 * @param requestContext
	 * @return the prepared export request
	 * @throws ReportSDKException
	 */
    private CacheServerReq exportInit(IExportOptions exportOptions,
            IRequestContext requestContext) throws ReportSDKException {
        
        // Shared request setup for both exports. Format and engine combinations are checked first,
        // then the format becomes a module name and index, and engine-specific options are added.
        // Last come the group path, the report state, the subreport context and the alert names.
        ReportEngineType engineType = getReportEngineType();
		// crpe refuses paginated-text option objects and jrc refuses plain-text option objects,
		// each before any connection is opened.
		if ((engineType == ReportEngineType.crpe) && exportOptions instanceof IPaginatedTextExportFormatOptions 
				|| (engineType == ReportEngineType.jrc) && exportOptions instanceof ITextExportFormatOptions)
		{
			String key = "Error_InvalidTextExportOptions";
			ReportSDKException.throwReportSDKException("CRSDK00001162", -2147213263, SDKResourceManager.getString(key, getProductLocale()));
		}

		// crpe also refuses the paginatedTxt, paginatedTtx and MHTML format types.
		if ((engineType == ReportEngineType.crpe) && (exportOptions.getExportFormatType() == ReportExportFormat.paginatedTxt 
					|| exportOptions.getExportFormatType() == ReportExportFormat.paginatedTtx
					|| exportOptions.getExportFormatType() ==  ReportExportFormat.MHTML))
		{
			String key = "Error_InvalidTextExportFormatType";
			ReportSDKException.throwReportSDKException("CRSDK00001163", -2147213263, SDKResourceManager.getString(key, getProductLocale()));
		}

		// jrc refuses the text and tabSeparatedText format types.
		if ((engineType == ReportEngineType.jrc) && ((exportOptions.getExportFormatType() == ReportExportFormat.text) 
					|| exportOptions.getExportFormatType() == ReportExportFormat.tabSeparatedText))
		{
			String key = "Error_InvalidTextExportFormatType";
			ReportSDKException.throwReportSDKException("CRSDK00001164", -2147213263, SDKResourceManager.getString(key, getProductLocale()));
		}

		// The connection is opened only after validation, so a rejected format never contacts the
		// server.
		ensureRequester();

		//  Now map the exporttype to dllname
		ReportExportFormat exportFormat = exportOptions.getExportFormatType();
		int value = exportFormat.value();

		// The index defaults to 0; several formats share one module name and differ only by index,
		// e.g. value 2 maps to crxf_xls with index 9 and value 6 to crxf_xls with index 10.
		int index = 0;
		String dllName = null;
		switch (value)
		{
			case 0:
				dllName = "u2fcr";
				break;
			case 1:
				dllName = "u2fwordw";
				break;
			case 2:
				index = 9;
				dllName = "crxf_xls";
				break;
			case 3:
				dllName = "u2frtf";
				break;
			case 4:
				dllName = "crxf_html";
				break;
			case 5:
				dllName = "u2fpdf";
				break;
			case 6:
				index = 10;
				dllName = "crxf_xls";
				break;
			case 7:
				dllName = "u2ftext";
				break;
			case 8:
				dllName = "u2fsepv";
				index = 3;
				break;
			case 9:
				dllName = "u2ftext";
				index = 1;
				break;
			case 10:
				dllName = "u2frtf";
				index = 1;
				break;
			case 11:
				dllName = "u2fxml2";
				break;
			case 12:
				dllName = "u2frdef.dll";
				break;
			case 13:
				dllName = "u2ftext";
				index = 3;
				break;
			case 14:
				dllName = "u2ftext";
				index = 4;
				break;             
			case 15:
				dllName = "crxf_html";
				index = 1;
				break;
			case 16:
				dllName = "crxf_xls";
				index = 11;
				break;
			case 17:
				dllName = "u2fcr";
				index = 2;
				break;
			// Any format value outside 0 to 17 is reported as out of bounds, with "ExportFormat"
			// put into the message.
			default:
				String errorMsg = PsResourceBundle.getString("OutOfBounds", getProductLocale());
				String formatMsg = MessageFormat.format(errorMsg,
						new String[]{"ExportFormat"});
				ReportSDKException.throwReportSDKException("CRSDK00000801",
						-2147352565,
						formatMsg);
				break;
		}

		CacheServerReq request = new CacheServerReq();
		request.setRequestType(8);
		// Fixed third and fourth arguments travel with every export request.
		request.setExportFormatType(dllName, index, "cri", "garbageURL");

		WireValue exportOption = null;
		boolean bPageRangeExists = false;
		String exportOptionInString = null;
		boolean bPrintOnLoad = false;

		// crpe exports send a flag set: a page range only when the options are page-based, and a
		// print-on-load flag only for PDF options.
		if (m_ReportEngineType == ReportEngineType.crpe)
		{
			Object formatOptions = exportOptions.getFormatOptions();
			if (formatOptions instanceof PDFExportFormatOptions)
			{
				bPrintOnLoad = ((PDFExportFormatOptions) formatOptions).getPrintOnLoad();
			}

			if (formatOptions instanceof IPageBasedExportFormatOptions)
			{
				IPageBasedExportFormatOptions exFormatOptions = (IPageBasedExportFormatOptions) formatOptions;

				int startNumber = exFormatOptions.getStartPageNumber(); //Get page range information
				int endNumber = exFormatOptions.getEndPageNumber();
				// A range is sent only when the start or end page is nonzero; both set to 0 means
				// the whole report. Example: start 2, end 5 gives an inclusive range whose start
				// and end values are "2" and "5".
				if (startNumber != 0 || endNumber != 0)
				{
					exportOption = new WireValue();
					exportOption.setStartValue(Integer.toString(startNumber));
					exportOption.setEndValue(Integer.toString(endNumber));
					exportOption.setRangeValue(true);
					exportOption.setRangeValueIncludeLowerBound(true);
					exportOption.setRangeValueIncludeUpperBound(true);

					bPageRangeExists = true;
					// The range is sent as the string makeURL builds from the inclusive bounds.
					exportOptionInString = exportOption.makeURL();
				}
		   }

			request.setExportOptions(true, bPageRangeExists, exportOptionInString, bPrintOnLoad);
		}
		else if (m_ReportEngineType == ReportEngineType.jrc)
		{
			// Pass the IExportFormatOptions object as the serialized request data to PageEngine.
			IExportFormatOptions formatOptions = (IExportFormatOptions) exportOptions.getFormatOptions();
			// jrc exports send the whole format-options object as XML, which requires it to be
			// IXMLSerializable; with null options no format data or default flag is set.
			if (formatOptions != null)
			{
				// Uses the same serializer settings as the rest of this class, so the crpe legacy
				// flag does not apply here.
				String reqData = serializeObject(formatOptions);
				request.setExportFormatOptions(reqData);

				// pass along the "use default" flag of the export options. Else, always use the default settings.
				if (exportOptions instanceof IExportOptions)
					request.setExportUseDefaultOptions(((ExportOptions) exportOptions).getUseDefault());
				else
					request.setExportUseDefaultOptions(true);
			}
		}

		setGroupPathFromTotallerNode(requestContext, request);
		//Get report state info to fill the needed info.
		IReportStateInfo rptState = null;
		// A null context sends no state; setGroupPathFromTotallerNode has already written an empty
		// group path for it.
		if (null != requestContext)
		{
			rptState = requestContext.getReportStateInfo();
		}
		// Non-null state also replaces m_CurrentReportStateInfo and validates its interactive
		// sorts.
		setReportStateInfo(rptState, request);
		if (null != requestContext)
		{
			fillSubreportContext(requestContext, request);
		}

		if (requestContext != null)
		{
			// The client may list alert names under "AlertNames"; they are serialized and passed
			// to the server with the export.
			PropertyBag clientCapability = requestContext.getClientCapability(); // read client's capabilites
			if (clientCapability != null)
            {
                Object alerts = clientCapability.get("AlertNames");
                if (alerts != null) { // pass the alerts named by the client along with the request
                    String alertsData = serializeObject(alerts);
                    request.setReportAlertsData(alertsData);
                } 
            }
		}
        return request;
    }

    /** helper function to send the internal request and check to see if the contents was a stream. */
    private CacheServerRes exportInternal(CacheServerReq request) throws ReportSDKException
    {
        // Returns the reply only when its content type contains "application", "text/plain" or
        // "text/xml". For example "application/pdf" passes, while "text/html" or a null type is
        // reported as invalid export data.
        CacheServerRes result = sendRequest(request);
        
        String contentType = result.getExportContentType();
        if (contentType == null || ((contentType.indexOf("application") < 0) && 
                (contentType.indexOf("text/plain") < 0) && 
                (contentType.indexOf("text/xml") < 0)
                ))
        {
            ReportSDKException.throwReportSDKException("CRSDK00000802", 
                    -2147467259, 
                    PsResourceBundle.getString("InvalidExportData", getProductLocale()));
        }
        return result;
    }
                                   
	/**
	 * Request type 3 sends the group path to look for as its string form; the reply's page number
	 * is returned.
	 */
	public int findGroup(IFindGroupRequestContext findGroupRequestContext)
			throws NullPointerException, ReportSDKException
	{
		ensureRequester();
		if (null == findGroupRequestContext)
		{
			throw new NullPointerException();
		}

		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(3);
		setReportStateInfo(findGroupRequestContext.getReportStateInfo(), request);
		fillSubreportContext(findGroupRequestContext, request);
		setGroupPathFromTotallerNode(findGroupRequestContext, request);
		IGroupPath navigationPath = findGroupRequestContext.getGroupPath();
		// The search target is the requested group path, while setGroupPathFromTotallerNode above
		// supplies the node the search starts from.
		request.setSearchParameters(navigationPath.toString());

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);
		return result.getPageNumber();
	}

	/**
	 * Request type 4 searches text from the given page in the requested direction; the reply's
	 * page number is returned.
	 */
	public int findText(IFindTextRequestContext findTextRequestContext)
			throws NullPointerException, ReportSDKException
	{
		ensureRequester();
		if (null == findTextRequestContext)
		{
			throw new NullPointerException();
		}

		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(4);
		setReportStateInfo(findTextRequestContext.getReportStateInfo(), request);
		fillSubreportContext(findTextRequestContext, request);
		setGroupPathFromTotallerNode(findTextRequestContext, request);
		int lPageNumber = findTextRequestContext.getPageNumber();
		request.setPageN(lPageNumber);
		String searchText = findTextRequestContext.getText();
		request.setSearchParameters(searchText);
		// Any direction other than SearchMode.forward searches backward.
		request.setSearchForward(findTextRequestContext.getSearchDirection() == SearchMode.forward);

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		return result.getPageNumber();
	}

	/**
	 * Always throws UnsupportedOperationException; getInitialReportPartEx is the working form.
	 */
	public ReportPartIDs getInitialReportPart() throws ReportSDKException
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Request type 13 returns the initial part names joined with REPORTPART_SEPARATOR and one data
	 * context that every returned part shares.
	 */
	public ReportPartIDs getInitialReportPartEx(IRequestContextBase requestContext)
			throws ReportSDKException
	{
		ensureRequester();
		if (null == requestContext)
		{
			throw new NullPointerException();
		}
		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(13);
		setReportStateInfo(requestContext.getReportStateInfo(), request);

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		ReportPartIDs parts = new ReportPartIDs();
		String partName = result.getInitialPartName();
		String partContext = result.getInitialPartContext();

		// Splits on the separator. Example: "A;B;C" gives A, B and C; "A;" gives only A, because
		// the tail after the last separator is empty; "A;;B" gives A, an empty name and B; an
		// empty string gives no parts.
		int index = partName.indexOf(REPORTPART_SEPARATOR);
		int start = 0;
		while (index >= 0)
		{
			String temp = partName.substring(start, index);
			ReportPartID reportPart = new ReportPartID();
			reportPart.setName(temp);
			reportPart.setDataContext(partContext);
			parts.add(reportPart);
			start = index + 1;
			index = partName.indexOf(REPORTPART_SEPARATOR, start);
		}
		// Adds the text after the last separator only when it is non-empty.
		if (start < partName.length())
		{
			ReportPartID reportPart = new ReportPartID();
			reportPart.setName(partName.substring(start));
			reportPart.setDataContext(partContext);
			parts.add(reportPart);
		}
		return parts;
	}

	/**
	 * Request type 11 with report state, group path and subreport context; the reply's last page
	 * number is returned as is.
	 */
	public int getLastPageNumber(IRequestContext requestContext)
			throws NullPointerException, ReportSDKException
	{
		ensureRequester();
		if (null == requestContext)
		{
			throw new NullPointerException();
		}
		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(11);
		setReportStateInfo(requestContext.getReportStateInfo(), request);
		setGroupPathFromTotallerNode(requestContext, request);
		fillSubreportContext(requestContext, request);

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		return result.getLastPageNumber();
	}

	/**
	 * Same value as getProductLocale; both read m_ProductLocale.
	 */
	public Locale getLocale()
	{
		return m_ProductLocale;
	}

    public Locale getProductLocale()
    {
        return m_ProductLocale;
    }

    /**
     * The session's preferred viewing locale wins when present. A null session, a null locale or
     * an SDKException from the session all fall back to the product locale, so callers never get
     * null from this path unless the product locale is null.
     */
    public Locale getPreferredViewingLocale()
    {
        try
        {
            Locale preferredViewingLocale = null;
            if (m_secSession != null) 
            {
                preferredViewingLocale = m_secSession.getEffectivePreferredViewingLocale();
            }
            if (preferredViewingLocale != null)
            {
                return preferredViewingLocale;
            }
            return m_ProductLocale;
        }
        catch (SDKException e)
        {
            return m_ProductLocale;
        }
    }
    
	/**
	 * Fetches one page as raw bytes rather than HTML; the reply data is returned unparsed in an
	 * in-memory stream.
	 */
	public InputStream getPage(IPageRequestContext pageRequestContext)
			throws NullPointerException, ReportSDKException
	{
		ensureRequester();
		
		CacheServerReq request = createGetPageCacheServerReq(pageRequestContext);
		request.setFetchPageAsHTML(false);
		
		// send the request and receive the response
		CacheServerRes result = sendRequest(request);
		return new ByteArrayInputStream(result.getResponseData());
	} // getPage

	/**
	 * Create a cache server req object that provides data for getting a page via one of the getPage API's
	 * @param pageRequestContext
	 * @return the prepared page request
	 * @throws ReportSDKException
	 */
	private CacheServerReq createGetPageCacheServerReq(IPageRequestContext pageRequestContext)
        throws ReportSDKException
	{
		// Builds the request type 1 shared by getPage and getHTMLPage; the callers then set the
		// HTML flag.
		if (null == pageRequestContext)
		{
			throw new NullPointerException();
		}

		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(1);

		int pageNo = pageRequestContext.getPageNumber();
		// Page numbers of 0 or below become 1, e.g. a request for page -3 fetches page 1.
		pageNo = (pageNo > 0) ? pageNo : 1;
		request.setPageN(pageNo);
		setReportStateInfo(pageRequestContext.getReportStateInfo(), request);
		fillSubreportContext(pageRequestContext, request);
		setGroupPathFromTotallerNode(pageRequestContext, request);
		// Passes the client's choice to accept an incomplete page and an incomplete page count.
		request.setIncompleteData(pageRequestContext.IsAllowIncompletePage());
		request.setIncompletePageCount(pageRequestContext.IsAllowIncompletePageCount());

		PropertyBag propBag = pageRequestContext.getClientCapability();
		if ((null != propBag) && propBag.containsKey("ImageFormat"))
		{
			// An "ImageFormat" capability of 1 turns off smart images; any other value keeps the
			// request's default.
			int format = propBag.getIntValue("ImageFormat");
			if (format == 1)
			{
				request.setSmartImages(false);
			}
		}

        return request;
    }


    /**
     * HTML page path for non-crpe engines. The reply must be a serialized ResultInfo that wraps a
     * ReportHTMLRenderResult; anything else is reported as GetHTMLPageFail.
     */
    public ReportHTMLRenderResult getHTMLPage(IPageRequestContext pageRequestContext)
    throws ReportSDKException
    {
		// crpe sources reject HTML pages before any connection is opened.
		if (m_ReportEngineType == ReportEngineType.crpe)
		{
			throw new UnsupportedOperationException();
		}
        ensureRequester();
        
        CacheServerReq request = createGetPageCacheServerReq(pageRequestContext);
        request.setFetchPageAsHTML(true);
        // The render options must be IXMLSerializable, or serializeObject reports an error before
        // anything is sent.
        request.setHTMLPageRenderOptions(serializeObject(pageRequestContext.getHTMLPageRenderOptions()));
        
        // send the request and receive the response
        CacheServerRes result = sendRequest(request);
        
        // assume the return data is a serialized ResultInfo containing a serialized ReportHTMLRenderResult:
        Object oResultInfo = deserializeObjectAsStream(result.getResponseData());
        // The outer object must be a ResultInfo; each of the two type checks has its own error
        // code.
        if (!(oResultInfo instanceof ResultInfo))
        {
            ReportSDKException.throwReportSDKException("CRSDK00001111", -2147217372, 
                    PsResourceBundle.getString("GetHTMLPageFail", m_ProductLocale));
        }
        
        ResultInfo resultInfo = (ResultInfo)oResultInfo;
        Object renderResult = resultInfo.getResultObj();
        if (!(renderResult instanceof ReportHTMLRenderResult))
        {
            ReportSDKException.throwReportSDKException("CRSDK00001112", -2147217372, 
                    PsResourceBundle.getString("GetHTMLPageFail", m_ProductLocale));
        }
        
        return (ReportHTMLRenderResult)renderResult;
    }

	/**
	 * Returns the database logons the report needs. The list is served from the
	 * "DatabaseLogonInfo" cache unless missing or a fresh fetch is asked for; otherwise request
	 * type 17 fetches and caches it. Each record becomes an SQL ConnectionInfo carrying server,
	 * database and subreport attributes.
	 */
	public ConnectionInfos getPromptDatabaseLogOnInfos(IPromptingRequestInfo promptingRequestInfo)
			throws ReportSDKException
	{
		List<LogonInfoRecord> list = null;
		// Try to get the required information from cached information
		if (m_cacheInfo.containsKey("DatabaseLogonInfo")
				&& !promptingRequestInfo.getFetchFromServer())
		{
			// The cached list is reused regardless of which subreport the current request names.
			list = (List<LogonInfoRecord>) m_cacheInfo.get("DatabaseLogonInfo");
		}
		else
		{
			ensureRequester();
			// Request to cache server if cached information is unavailable.
			CacheServerReq request = new CacheServerReq();
			request.setRequestType(17);

			if (null != promptingRequestInfo)
			{
				setReportStateInfo(promptingRequestInfo.getReportStateInfo(), request);
				String subreportName = promptingRequestInfo.getReportName();
				if (null != subreportName && subreportName.length() > 0)
				{
					// A subreport name is sent in the ":name:::" form, which leaves the position,
					// group branch and page fields of the full subreport string empty.
					request.setAutoSubReportParameters(":" + subreportName + ":::");
				}
				boolean bPromptingAll = promptingRequestInfo.getAll();
				request.setIsAllParameters(bPromptingAll);

				boolean bIncludeOndemandSubreport = promptingRequestInfo.getIncludeOndemandSubreport();
				request.setIncludeOnDemandSubReport(bIncludeOndemandSubreport);

				// The whole prompting request info is also sent as XML, so it must be
				// IXMLSerializable.
				String reqData = serializeObject(promptingRequestInfo);
				request.setPromptingRequestInfoIntoRequestData(reqData);
			}

			// send the request and receive the response
			CacheServerRes result = sendRequest(request);
			if (null == result)
			{
				ReportSDKException.throwReportSDKException("CRSDK00000803",
						-2147213267,
						PsResourceBundle.getString("GetPromptDatabaseLogonFail", m_ProductLocale));
			}

			// The fetched list replaces any cached one for later calls.
			list = result.getLogonInfo();

			// Cache the information.
			m_cacheInfo.put("DatabaseLogonInfo", list);
		}

		ConnectionInfos logonInfos = new ConnectionInfos();
		for (int i = 0; i < list.size(); i++)
		{
			LogonInfoRecord record = list.get(i);
			ConnectionInfo logon = new ConnectionInfo();
			// Every entry is SQL kind; the server name is always set, while the database name and
			// report name are added only when present.
			logon.setKind(ConnectionInfoKind.SQL);
			PropertyBag bag = new PropertyBag();
			bag.put("Server Name", record.getServerName());
			if (record.getDBName() != null)
			{
				bag.put("Database Name", record.getDBName());
			}
			if (record.getSubreportName() != null && record.getSubreportName().length() > 0)
			{
				bag.put("ReportName", record.getSubreportName());
			}
			logon.setAttributes(bag);
			logonInfos.add(logon);
		}
		return logonInfos;
	} // getPromptDatabaseLogOnInfos

	/**
	 * Request type 18 fetches the report's prompts and turns each PromptInfoRecord into a
	 * ParameterField with type, flags, current, default, initial, minimum and maximum values and a
	 * usage bit mask. Unlike the logon call, nothing here is cached.
	 */
	public Fields getPromptParameterFields(IPromptingRequestInfo promptingRequestInfo)
			throws ReportSDKException
	{
		ensureRequester();
		// Request to cache server
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(18);

		if (null != promptingRequestInfo)
		{

			request.setIsAllParameters(promptingRequestInfo.getAll());
			try
			{
				// Parameter field errors raised while copying the state are dropped so the prompts
				// can still be fetched.
				setReportStateInfo(promptingRequestInfo.getReportStateInfo(), request);
			}
            catch (ReportSDKParameterFieldException ex)
            {
                // parameter field errors are ignored here; continue with the request
            }
			PropertyBag requestOptions = promptingRequestInfo.getRequestOptions();

			if (null != requestOptions)
			{
				// "MaxDefaultValues" is honoured only when it is a Number, and
				// "DoVerifyParameters" only when it is a Boolean; other types are ignored.
				Object maxDefaultValuesObj = requestOptions.get("MaxDefaultValues");
				if (maxDefaultValuesObj instanceof Number)
				{
					int maxDefaultValues = ((Number) maxDefaultValuesObj).intValue();
					request.setMaxDefaultValues(maxDefaultValues);
				}

				Object doVerifyParametersObj = requestOptions.get("DoVerifyParameters");
				if (doVerifyParametersObj instanceof Boolean)
				{
					boolean doVerifyParameters = ((Boolean) doVerifyParametersObj).booleanValue();
					request.setDoVerifyParameters(doVerifyParameters);
				}
			}

			String subreportName = promptingRequestInfo.getReportName();
			if (null != subreportName && subreportName.length() > 0)
			{
				// The ":name:::" form selects the subreport whose prompts are wanted.
				request.setAutoSubReportParameters(":" + subreportName + ":::");
			}
			request.setIncludeOnDemandSubReport(promptingRequestInfo.getIncludeOndemandSubreport());
		}

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		if (null == result)
		{
			ReportSDKException.throwReportSDKException("CRSDK00000804",
					-2147213268,
					PsResourceBundle.getString("GetPromptParameterFieldFail", m_ProductLocale));
		}

		Fields fields = new Fields();
		List list = result.getPromptInfo();

		for (int i = 0; i < list.size(); i++)
		{
			ParameterField field = new ParameterField();
			PromptInfoRecord record = (PromptInfoRecord) list.get(i);

			field.setName(record.getPromptName());
			int valueType = record.getPromptType();
			// The record's numeric type is converted once here, and the same raw valueType is
			// reused below for every value conversion.
			field.setType(PropertyConversionHelper.convertPromptRecordValueTypeToFieldValueType(valueType));
			field.setAllowMultiValue(record.getAllowMultipleValues());
			field.setAllowNullValue(record.getAllowNullValues());
			field.setIsOptionalPrompt(record.getIsOptional());
			field.setAllowCustomCurrentValues(record.getAllowEditDefaultValues());
			field.setDescription(record.getPromptString());
			field.setPromptToUser(record.getPromptToUser());
			field.setInitialValuesFunction(record.getInitialValuesFunction());
			field.setParameterType(PropertyConversionHelper.convertParameterValueTypeToParameterFieldType(record.getParameterType()));
			field.setAllowHierarchyValues(record.getAllowHierarchyValues());
			field.setKeepLastValueSelected(record.getKeepLastValueSelected());
			// for choice parameters, advanced users may specify the directly dependent parameters names, and use these names to specify the dependent relationship among choice parameters
			field.setDirectPrerequisiteParameterNames( record.getDirectPrerequisiteParameterNames() );

			boolean isDisplayValue = record.getDisplayValue();

			// A record flagged as display value shows description and value; otherwise only the
			// description is shown.
			if (isDisplayValue)
			{
				field.setDefaultValueDisplayType(ParameterDefaultValueDisplayType.displayDescriptionAndValue);
			}
			else
			{
				field.setDefaultValueDisplayType(ParameterDefaultValueDisplayType.displayDescriptionOnly);
			}
			String mask = record.getEditMask();
			if (mask != null && mask.length() > 0)
			{
				field.setEditMask(mask);
			}
			String subrptName = record.getSubreportName();
			if (null != subrptName && subrptName.length() > 0)
			{
				field.setReportName(record.getSubreportName());
			}
			// Both flags give discreteAndRange, range alone gives range, and every other case,
			// neither flag included, gives discrete.
			boolean isRangeValue = record.getRangeValues();
			boolean isDiscreteValue = record.getDiscreteValues();
			if (isRangeValue && isDiscreteValue)
			{
				field.setValueRangeKind(ParameterValueRangeKind.discreteAndRange);
			}
			else if (isRangeValue)
			{
				field.setValueRangeKind(ParameterValueRangeKind.range);
			}
			else
			{
				field.setValueRangeKind(ParameterValueRangeKind.discrete);
			}
			List currentValues = record.getCurrentValues();

			// Current values are converted by the helper using the record's value type.
			PropertyConversionHelper.setCurrentValues(currentValues, valueType, field);

			String[] defStrings = record.getDefaultValues();
			String[] defDescString = record.getDefaultValuesDesc();
			if (defStrings != null && defStrings.length > 0)
			{
				// Descriptions are used only when there is exactly one per default value. Example:
				// 3 values and 2 descriptions give 3 values with no descriptions.
				boolean hasDefaultValueDesc = (defDescString != null
						&& defDescString.length == defStrings.length);
				Values defVal = new Values();
				for (int j = 0; j < defStrings.length; j++)
				{
					ParameterFieldDiscreteValue pfVal = new ParameterFieldDiscreteValue();
					if (hasDefaultValueDesc)
						pfVal.setDescription(defDescString[j]);
					pfVal.setValue(PropertyConversionHelper.convertPromptStringToFieldValue(defStrings[j], valueType));
					defVal.add(pfVal);
				}
				field.setDefaultValues(defVal);
			}

			List initialValues = record.getInitialValues();
			// Initial values are converted the same way as current values.
			PropertyConversionHelper.setInitialValues(initialValues, valueType, field);

			String minVal = record.getMinVal();
			if (minVal != null && minVal.length() > 0)
			{
				boolean hasMinVals = true;
				ParameterFieldDiscreteValue minFieldVal = new ParameterFieldDiscreteValue();
				// For value types 4, 7 and 8 the minimum is parsed as a Double; other types go
				// through the general prompt-string conversion.
				if (valueType != 4
						&& valueType != 7
						&& valueType != 8)
				{
					minFieldVal.setValue(PropertyConversionHelper.convertPromptStringToFieldValue(minVal, valueType));
				}
				else
				{
					try
					{
						// A string that does not parse as a Double leaves the field with no
						// minimum rather than failing.
						minFieldVal.setValue(new Double(minVal));
					}
					catch (NumberFormatException ex)
					{
						hasMinVals = false;// It could be variable....
					}
				}
				if (hasMinVals)
					field.setMinimumValue(minFieldVal);
			}

			String maxVal = record.getMaxVal();
			if (maxVal != null && maxVal.length() > 0)
			{
				boolean hasMaxVals = true;
				ParameterFieldDiscreteValue maxFieldVal = new ParameterFieldDiscreteValue();

				// For value types 4 and 7 the maximum is parsed as a Double; other types use the
				// general conversion.
				if (valueType != 4
						&& valueType != 7)
				{
					maxFieldVal.setValue(PropertyConversionHelper.convertPromptStringToFieldValue(maxVal, valueType));
				}
				else
				{
					try
					{
						maxFieldVal.setValue(new Double(maxVal));
					}
					catch (NumberFormatException ex)
					{
						// A string that does not parse leaves the field with no maximum.
						hasMaxVals = false;
					}
				}
				if (hasMaxVals)
					field.setMaximumValue(maxFieldVal);
			}

			// Usage bit mask: 1 or 2 for in use or not, 8 when shown on the panel, 0x10 when
			// editable there, 0x20 for a data parameter and 0x40 for a linked one. Example: in
			// use, editable and linked gives 1 | 8 | 0x10 | 0x40 = 0x59.
			int fieldUsage = 0;
			// Field Usage flags.
			boolean isInUse = record.getIsInUse();
			if (isInUse)
				fieldUsage |= 1;
			else
				fieldUsage |= 2;

			ParameterShowOnPanelOption showOnPanelOpt = record.getShowOnPanelOption();
			// Read-only adds only the shown bit, editable adds both shown and 0x10, and any other
			// option adds neither.
			if (showOnPanelOpt == ParameterShowOnPanelOption.readOnly)
			{
				fieldUsage |= 8;
			}
			else if (showOnPanelOpt == ParameterShowOnPanelOption.editable)
			{
				fieldUsage |= 8;
				fieldUsage |= 0x10;
			}
			if (record.getIsDataParameter())
				fieldUsage |= 0x20;
			if (record.getIsLinked())
				fieldUsage |= 0x40;

			field.setUsage(fieldUsage);
			PropertyBag attr = field.getAttributes();

			// "IsDCP" is always written, while "PGURI" is added only when the record has a
			// non-empty URI.
			attr.putBooleanValue("IsDCP", record.getIsDynamic());
			String uri = record.getPGURI();
			if (uri != null && uri.length() > 0)
				attr.put("PGURI", uri);

			fields.add(field);
		}
    
		return fields;
	} // getPromptParameterFields

	/**
	 * Request type 25 lists the report's primary sorts. It resends m_CurrentReportStateInfo
	 * without caching it again and without sort data, which would otherwise call back into this
	 * method.
	 */
	private SortInfos getPrimarySortInfos() throws ReportSDKException
	{		
		ensureRequester();
		// Request to cache server
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(25);
		setReportStateInfo(m_CurrentReportStateInfo, request, false, false);

		// send the request and receive the response
		CacheServerRes result = null;
		// Any exception from the send is printed and swallowed, so a failed request ends in the
		// GetPrimaryInteractiveSortInfoFail error below instead of its own error.
		try
		{
			result = sendRequest(request);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (null == result)
		{
			ReportSDKException.throwReportSDKException("CRSDK00001103", -2147215357, PsResourceBundle
					.getString("GetPrimaryInteractiveSortInfoFail", m_ProductLocale));
		}

		SortInfos sortInfos = new SortInfos();
		List list = result.getSortInfo();
		for (int i = 0; i < list.size(); i++)
		{
			SortInfoRecord record = (SortInfoRecord) list.get(i);
			SortInfo sortInfo = new SortInfo();

			sortInfo.setGroupNumber(record.getGroupNumber());
			sortInfo.setSortFieldName(record.getSortFieldName());
			// Converts the record's int direction to the SortDirection enum.
			sortInfo.setSortDirection(SortDirection.from_int(record.getDirection()));
			sortInfos.add(sortInfo);
		}

		return sortInfos;
	}

	/**
	 * Fetches the primary sorts at most once per object; no method here resets the field to null,
	 * so refresh keeps the list fetched first.
	 */
	private void getPrimarySortInfosIfNeeded() throws ReportSDKException
	{
		if (m_PrimarySortInfos == null)
		{
			m_PrimarySortInfos = getPrimarySortInfos();
		}
	}

	/**
	 * Request type 2 fetches the totaller, i.e. the group tree, as raw bytes. Depth, start child,
	 * per-level node limits and a root path narrow the request, and any of them marks it as
	 * incomplete data.
	 */
	public InputStream getTotaller(ITotallerRequestContext totallerRequestContext)
			throws NullPointerException, ReportSDKException
	{
		ensureRequester();
		if (null == totallerRequestContext)
		{
			throw new NullPointerException();
		}

		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(2);
		setReportStateInfo(totallerRequestContext.getReportStateInfo(), request);
		fillSubreportContext(totallerRequestContext, request);
		setGroupPathFromTotallerNode(totallerRequestContext, request);

		int levelPastRoot = totallerRequestContext.getNumberLevelsPastRoot();
		IGroupPath rootGroupPath = totallerRequestContext.getRootGroupPath();
		String strMaxNodes = "";
		java.util.ArrayList maxNodes = totallerRequestContext.getMaxNodeCounts();
		IGroupPath maxNumberOfNodes = null;

		// Per-level limits are built into a GroupPath only to reuse its string form; an empty or
		// null list sends none.
		if (null != maxNodes && maxNodes.size() > 0)
		{
			maxNumberOfNodes = new GroupPath();
			int n = maxNodes.size();
			for (int i = 0; i < n; i++)
			{
				Number node = (Number) maxNodes.get(i);
				maxNumberOfNodes.add(node);
			}
		}

		if (maxNumberOfNodes != null)
		{
			strMaxNodes = maxNumberOfNodes.toString();
		}
		int startNumber = totallerRequestContext.getStartingChildNumber();
		// The partial-tree fields are sent only when a limit exists. Example: depth 0, start 0, no
		// limits and no root path send a plain full request.
		if (levelPastRoot > 0 || startNumber > 0 || strMaxNodes.length() > 0
				|| rootGroupPath != null)
		{
			request.setIncompleteData(true);
			if (rootGroupPath != null)
			{
				request.setIncompleteTotallerGroupPath(rootGroupPath.toString());
			}
			// The limits string is empty when no per-level counts were given.
			request.setTotallerNodes(levelPastRoot, startNumber, strMaxNodes);
		}

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		return new ByteArrayInputStream(result.getResponseData());
	}

	public Alerts getTriggeredAlerts(IRequestContext requestContext)
	throws ReportSDKException
	{
		return null; // not supported
	}

	/**
	 * Drops all cached replies, then sends request type 10 with prompt-on-refresh set. Logon and
	 * parameter errors are swallowed so a refresh needing new credentials or values still
	 * succeeds; other errors reach the caller.
	 */
	public void refresh() throws ReportSDKException
	{
		clearCachedInfo();
		ensureRequester();
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(10);
		request.setPromptOnRefresh(true);

		try
		{
			sendRequest(request);
		}
		catch (ReportSDKLogonException e)
		{
		}
		catch (ReportSDKParameterFieldException e)
		{
		}
	}

	public void setLocale(Locale locale)
	{
		m_ProductLocale = locale;
	}

    public void setProductLocale(Locale productLocale)
    {
        m_ProductLocale = productLocale;
    }

	/**
	 * Every main-connection request passes through here. For unmanaged sources the engine type is
	 * stamped first, and after the helper returns, the reply's report info record is cached under
	 * "ReportStateInfo" for getReportInfo and getUserRights.
	 */
	protected CacheServerRes sendRequest(CacheServerReq cacheSvrReq)
			throws ReportSDKException
	{
		if (m_serverPort != null)
			cacheSvrReq.setEngineType(m_ReportEngineType);

		// Passing m_cacheInfo lets the helper work with the same cache this object reads.
		CacheServerRes result = SendRequestHelper.sendRequest(m_ProductLocale, cacheSvrReq, m_psRequester, m_cacheInfo);

		m_cacheInfo.put("ReportStateInfo", result.getReportInfoRecord());
		return result;
	}

	/**
	 * Sends on the list-of-values connection without the cache argument and without updating
	 * "ReportStateInfo", so list-of-values replies leave the cached report info unchanged.
	 */
	private CacheServerRes sendLOVRequest(CacheServerReq cacheSvrReq) throws ReportSDKException
	{
		if (m_serverPort != null)
			cacheSvrReq.setEngineType(m_ReportEngineType);

		return SendRequestHelper.sendRequest(m_ProductLocale, cacheSvrReq, m_psLOVRequester);
	}

	/** Set report state info. */
	protected void setReportStateInfo(IReportStateInfo reportStateInfo, CacheServerReq req)
			throws NullPointerException, ReportSDKException
	{
		// Both flags true: the state is cached as m_CurrentReportStateInfo and its interactive
		// sorts are validated and sent.
		setReportStateInfo(reportStateInfo, req, true, true);
	} // setReportStateInfo

	/**
	 * Constructs the primary sort list taking into account the primary sort and the supplied interactive sorts
	 * 
	 * @param sortInfos
	 * @return the interactive sorts
	 * @throws ReportSDKException
	 */
	protected List<SortReqRecord> buildPrimarySortList(SortInfos sortInfos) throws ReportSDKException
	{
		// No supplied sorts, or a report without primary sorts, means no sort list is sent at all.
		if (sortInfos == null || sortInfos.size() == 0)
		{
			return null;
		}
		// The first call with supplied sorts costs one extra server round trip to learn the
		// primary sorts.
		getPrimarySortInfosIfNeeded();
		if (m_PrimarySortInfos == null || m_PrimarySortInfos.size() == 0)
		{
			return null;
		}

		// Use the passed sorts to set any corresponding elements of m_PrimarySortInfos:

		int nSortInfos = sortInfos.size();
		if (sortInfos != null && nSortInfos > 0)
		{
			for (int iSortInfo = 0; iSortInfo < nSortInfos; ++iSortInfo)
			{
				ISortInfo sortInfo = sortInfos.getSortInfo(iSortInfo);
				int groupNumber = sortInfo.getGroupNumber();

				// Each supplied sort replaces the primary entry with the same group number.
				// isValidPrimarySortInfos has already checked that one exists, so the exception
				// below guards callers that skip that check.
				int index = m_PrimarySortInfos.find(groupNumber);
				// if the primary sort does not exist or not set then throw and exception
				if (index < 0)
				{
					throw new ReportSDKException("CRSDK00000811", -2147213309, "");
				}
				// The cached primary list itself is changed, so an override stays in effect for
				// later requests.
				m_PrimarySortInfos.set(index, sortInfo);
			}
		}
				
		// Construct the interactive sort list
		List<SortReqRecord> sortList = new ArrayList<SortReqRecord>();
		// The list sent always covers every primary sort, not just the supplied ones; directions
		// travel as their int values.
		for (int i = 0; i < m_PrimarySortInfos.size(); ++i)
		{
			ISortInfo info = m_PrimarySortInfos.getSortInfo(i);
			SortReqRecord record = new SortReqRecord();
			record.setGroupNumber(info.getGroupNumber());
			record.setSortFieldName(info.getSortFieldName());
			record.setSortDirection(info.getSortDirection().value());
			sortList.add(record);
		}
		return sortList;
	} // buildPrimarySortList
    
	/** Set report state info. */
	protected void setReportStateInfo(IReportStateInfo reportStateInfo, CacheServerReq req,
			boolean updateCache, boolean setSortInfo) throws NullPointerException,
			ReportSDKException
	{
		// With updateCache true a null state clears m_CurrentReportStateInfo; the prompting calls
		// and getPrimarySortInfos later resend that field with updateCache false.
		if (updateCache)
		{
			// save away a deep copy of the report state info because we need to validate any primary
			// sort manipulations at call time.
			if (reportStateInfo == null)
				m_CurrentReportStateInfo = null;
			else
				m_CurrentReportStateInfo = (IReportStateInfo) ((ReportStateInfo) reportStateInfo)
						.clone(true);
		}

		// A null state adds nothing to the request.
		if (null == reportStateInfo)
		{
			return;
		}

		ConnectionInfos connectionInfos = reportStateInfo.getDatabaseLogOnInfos();
		// Logons are set only when the helper builds a non-null list from the state's connection
		// infos.
		List<LogonReqRecord> logonList = PropertyConversionHelper.buildLogonList(connectionInfos);
		if (logonList != null)
		{
			req.setDBLogonInfo(logonList);
		}

		Fields<IParameterField> parameterFields = reportStateInfo.getParameterFields();
		// Prompting values are seeded only while the remembered set is empty, so the first state
		// with parameters fills it and later states do not overwrite it.
		if (m_PromptingParameterValues.isEmpty() && parameterFields != null)
		{
			for (IParameterField parameterField : parameterFields)
			{
				updatePromptingParameterValues(parameterField);
			}
		}
		// The parameter fields are turned into the request's prompt list by the conversion helper.
		List promptList = PropertyConversionHelper.buildPromptList(parameterFields);
		if (promptList != null)
		{
			req.setPromptsInfo(promptList);
		}

		// Each formula is sent only when it is non-null, so an empty string still overrides while
		// null leaves the server's value.
		String viewTimeSelectionFormula = reportStateInfo.getViewTimeSelectionFormula();
		if (viewTimeSelectionFormula != null)
		{
		    req.setViewTimeSelection(viewTimeSelectionFormula);
		}

		String recordSelectionFormula = reportStateInfo.getSelectionFormula();
		if (recordSelectionFormula != null)
		{
			req.setBaseRecordSelection(recordSelectionFormula);
		}

		String groupSelectionFormula = reportStateInfo.getGroupSelectionFormula();
		if (groupSelectionFormula != null)
		{
			req.setGroupSelection(groupSelectionFormula);
		}

		// Sorts are checked against the primary sorts before any are sent; an invalid list throws
		// before the request goes out.
		if (setSortInfo)
		{
		    SortInfos sortInfos = reportStateInfo.getInteractiveSortInfos();

			if (!isValidPrimarySortInfos(sortInfos))
			{
				String errorString = SDKResourceManager.getString("Error_InvalidInteractiveSort", m_ProductLocale);
				ReportSDKException.throwReportSDKException("CRSDK00000812", -2147213300, errorString);
			}

			List<SortReqRecord> sortList = buildPrimarySortList(sortInfos);
			if (sortList != null)
			{
				req.setSortInfo(sortList);
			}
		}

		// Both client flags are always copied, including the negation of caching support.
		boolean bClientSupportsCaching = reportStateInfo.getClientSupportsCaching();
		req.setNoClientCaching(!bClientSupportsCaching);
		boolean bClientDisallowsDataRefresh = reportStateInfo.getClientDisallowsDataRefresh();
		req.setDisallowDataRefresh(bClientDisallowsDataRefresh);
	} // setReportStateInfo

	/**
	 * Accepts an empty or null list. Otherwise each entry must be ascending or descending, match a
	 * primary group and appear only once, and the list may not be longer than the primary list.
	 * Example: primaries for groups 0, 1 and 2 with entries for group 1 ascending and group 1
	 * descending fail as a duplicate.
	 */
	private boolean isValidPrimarySortInfos(SortInfos sortInfos) throws ReportSDKException
	{
		if (sortInfos == null || sortInfos.size() == 0)
		{
			return true;
		}
		getPrimarySortInfosIfNeeded();
		// More supplied sorts than primary sorts cannot match one-to-one, so the list is rejected
		// before any entry is examined.
		if (m_PrimarySortInfos == null || m_PrimarySortInfos.size() < sortInfos.size())
		{
			return false;
		}

		int nSorts = sortInfos.size();
		for (int iSort = 0; iSort < nSorts; ++iSort)
		{
			ISortInfo sortInfo = sortInfos.getSortInfo(iSort);
			if (sortInfo.getSortDirection() != SortDirection.ascendingOrder
					&& sortInfo.getSortDirection() != SortDirection.descendingOrder)
			{
				// can only sort ascending and descending
				return false;
			}

			// the group # is fine, but is it in the list?

			int groupNum = sortInfo.getGroupNumber();
			boolean bGroupFound = false;
			// Linear scan of the primary list; its size is small enough for the nested loops here.
			int nPrimarySortInfos = m_PrimarySortInfos.size();
			for (int iPrimarySortInfo = 0; iPrimarySortInfo < nPrimarySortInfos; ++iPrimarySortInfo)
			{
				ISortInfo primarySortInfo = m_PrimarySortInfos.getSortInfo(iPrimarySortInfo);
				if (groupNum == primarySortInfo.getGroupNumber())
				{
					bGroupFound = true;
					break;
				}
			}
			if (!bGroupFound)
			{
				// group number does not match any of the primary sort group numbers
				return false;
			}

			if (iSort == nSorts - 1)
			{
				// we've reached the end of the list, it must be ok at this point
				return true;
			}

			// check each next element to see if another one has the same group number:
			for (int iNext = iSort + 1; iNext < nSorts; ++iNext)
			{
				ISortInfo nextSortInfo = sortInfos.getSortInfo(iNext);
				if (groupNum == nextSortInfo.getGroupNumber())
				{
					// duplicate group number
					return false;
				}
			}
		}
		return true;
	} // isValidPrimarySortInfos

	/**
	 * Adds the drill position to a normal report-part request; used only by drillReportPart.
	 */
	protected void fillDrillReportPartRequest(
			IDrillReportPartRequestContext requestContext,
			CacheServerReq request)
	{
		if (null == requestContext)
		{
			throw new NullPointerException();
		}
		if (requestContext instanceof IDrillReportPartRequestContext)
		{
			fillReportPartRequest(requestContext, request);
			request.setXYPos(requestContext.getXOffset(), requestContext.getYOffset());
		}
		else
		{
			throw new ReportSDKClassCastException("CRSDK00002520");
		}
	}

	protected void fillReportPartRequest(IReportPartRequestContext requestContext,
			CacheServerReq request)
	{
		if (null == requestContext)
		{
			throw new NullPointerException();
		}
		if (requestContext instanceof IReportPartRequestContext)
		{
		    // Builds the ';'-joined name list and takes the data context from the first part only.
		    // Example: names A, "" and C give "A;C" with A's context; no parts send empty name and
		    // context.
		    ReportPartIDs reportPartIDs = requestContext.getReportPartIDs();
		    String objectNames = "";
		    String dataContext = "";
		    if (null != reportPartIDs)
		    {
		        int nCount = reportPartIDs.size();
		        if (nCount > 0)
		        {
		            int index = 0;
		            IReportPartID reportPartID = reportPartIDs.getReportPartID(index);
		            dataContext =  reportPartID.getDataContext();
		            objectNames = reportPartID.getName();
		            for (int idx = 1; idx < nCount; ++idx)
		            {
		                reportPartID = reportPartIDs.getReportPartID(idx);
		                String name = reportPartID.getName();
		                // Empty names after the first are skipped, so the list never holds empty
		                // slots.
		                if (name.length() > 0)
		                {
		                    objectNames += REPORTPART_SEPARATOR;
		                    objectNames += name;
		                }
		            }
		        }
		    }
			request.setReportPart(objectNames, dataContext,
					requestContext.getPageNumber(), requestContext.getPageSize());
			// The bookmark and search direction travel with the paging fields; the last option is
			// always 0.
			request.setReportPartOptions(requestContext.getBookmark(), 
					requestContext.getIsSearchForward(), 0);
		}
		else
		{
			throw new ReportSDKClassCastException("CRSDK00002521");
		}
	}

	protected void fillSubreportContext(IRequestContext requestContext,
			CacheServerReq request)
	{
		// Passes the nested subreport context on even when it is null, which the next overload
		// treats as "no subreport".
		ISubreportRequestContext spSubreportRequestContext = requestContext.getSubreportRequestContext();
		fillSubreportContext(spSubreportRequestContext, request);
	}

	protected void fillSubreportContext(
			IReportPartNavigationRequestContext requestContext,
			CacheServerReq request)
	{
	    ISubreportRequestContext spSubreportRequestContext = requestContext.getSubreportRequestContext();
		// Unlike the general overload, a context without a subreport name sends no subreport
		// string here.
		if (null != spSubreportRequestContext.getSubreportName())
		{
			fillSubreportContext(spSubreportRequestContext, request);
		}
	}

	/**
	 * Encodes the subreport into one string as y-x:name:groupBranch:page:x-y. Example: x 10, y 20,
	 * name Sub, branch "0-1" and page 2 give "20-10:Sub:0-1:2:10-20"; a missing node or path
	 * leaves the branch empty.
	 */
	protected void fillSubreportContext(ISubreportRequestContext spSubreportRequestContext,
			CacheServerReq request)
	{
		if (null != spSubreportRequestContext)
		{
			int pageN = spSubreportRequestContext.getPageNumber();
			String groupBranch = "";
			ITotallerNodeID totallerNodeID = spSubreportRequestContext
					.getTotallerNodeID();
			if (null != totallerNodeID)
			{
				IGroupPath containingGroupPath = totallerNodeID.getGroupPath();
				if (null != containingGroupPath)
				{
					groupBranch = containingGroupPath.toString();
				}
			}
			String sSubreportName = spSubreportRequestContext.getSubreportName();
			int xOffset = spSubreportRequestContext.getXOffset();
			int yOffset = spSubreportRequestContext.getYOffset();
			String subrptParam = "" + yOffset + '-' + xOffset + ':' + sSubreportName
					+ ':' + groupBranch + ':' + pageN + ':' + xOffset + '-' + yOffset;
			request.setAutoSubReportParameters(subrptParam);
		}
	}

	/**
	 * Nothing to release; the requesters are kept as they are.
	 */
	public void dispose()
	{
	}

	/**
	 * Always sets a group path: the totaller node's path as a string, or an empty string when the
	 * context, node or path is missing.
	 */
	private void setGroupPathFromTotallerNode(IRequestContext requestContext,
			CacheServerReq request)
	{
		if (null == requestContext)
		{
			request.setGroupPath("");
			return;
		}

		ITotallerNodeID totallerNodeId = requestContext.getTotallerNodeID();
		if (null != totallerNodeId)
		{
			IGroupPath cGroupPath = totallerNodeId.getGroupPath();
			if (null != cGroupPath)
			{
				request.setGroupPath(cGroupPath.toString());
			}
			else
			{
				request.setGroupPath("");
			}
		}
		else
		{
			request.setGroupPath("");
		}
	}

	/*
	 * Builds a TotallerNodeID from the group name and the '&'-separated
	 * "name=value" group array of the response, so that the caller gets the
	 * group name and path of the drill down result.
	 */
	private TotallerNodeID getTotallerNodeIDFromResult(CacheServerRes result)
	{
		TotallerNodeID totallerNode = new TotallerNodeID();
		GroupPath gPath = new GroupPath();

		if (!result.hasError())
		{
			totallerNode.setGroupName(result.getGroupName());
            String groupArray = result.getGroupArray();
			if (null != groupArray)
			{
				StringBuffer pathStr = new StringBuffer();
				String temp = "";
				// Each '&'-separated "name=value" pair adds its value and a '-'. Example:
				// "a=0&b=3" gives "0-3", which fromString loads into the path.
				int index = groupArray.indexOf('&');
				while (index >= 0)
				{
					temp = groupArray.substring(0, index);
					pathStr.append(temp.substring(temp.indexOf('=') + 1) + '-');
					groupArray = groupArray.substring(index + 1);
					index = groupArray.indexOf('&');
				}
				pathStr.append(groupArray.substring(groupArray.indexOf('=') + 1));

				/** Finally load it into new GroupPath object */
				gPath.fromString(pathStr.toString());
			}
		}
		else
			totallerNode.setGroupName("");

		totallerNode.setGroupPath(gPath);
		return totallerNode;
	}

	/**
	 * Creates the main requester once; synchronized so two threads cannot both make one. Numeric
	 * error codes 55, 73 and 74 from the factory map to their own SDK codes, and every other
	 * failure gets the default code.
	 */
	private synchronized void ensureRequester() throws ReportSDKException
	{
		try
		{
			if (null == m_psRequester)
			{
				// A null port picks the managed factory with the security session; otherwise the
				// unmanaged factory uses the port and no session.
				if (m_serverPort == null)
					m_psRequester = PageServerRequesterFactory.getFactory()
							.makePageServerRequester(m_reportID, m_server, m_secSession,
									m_ProductLocale, m_docLocale, m_serverInstanceIdentifier, m_rpt_state, null);
				else
					m_psRequester = PageServerRequesterFactory.getFactory()
							.makeUnmanagedPageServerRequester(m_reportID, m_server, m_serverPort,
									m_ProductLocale, m_docLocale, m_serverInstanceIdentifier, m_rpt_state, null);
				// A tracing ID set before the connection existed is applied here, on creation.
				if (m_requestTracingID > 0)
				{
					m_psRequester.setRequestTracingID(m_requestTracingID);
				}
				// A cookie restored by readExternal is put back so the new requester can rejoin
				// the same server session.
				if (m_psCookie != null)
				{
					m_psRequester.setPageServerCookie(m_psCookie);
				}
			}
		}
		catch (SDKException e)
		{
            int reportSDKErrorCode = -2147215357;
            
            if (e instanceof PageServerError.PageServerErrorWithCode)
            {
                PageServerError.PageServerErrorWithCode psewc = (PageServerError.PageServerErrorWithCode)e;
                switch (psewc.getErrorCode())
                {
                    case 55:
                        reportSDKErrorCode = -2147217380;
                        break;
                    case 73:
                        reportSDKErrorCode = -2147217376;
                        break;
                    case 74:
                        reportSDKErrorCode = -2147217375;
                        break;
                    default:
                        reportSDKErrorCode = -2147215357;
                }
            }
            
            ReportSDKException.throwReportSDKException("CRSDK00000813", reportSDKErrorCode,
                    SendRequestHelper.getSDKExceptionMessage(m_ProductLocale, e), e);
		}
	}

	/**
	 * Same lazy pattern for the list-of-values connection, but with no instance identifier, the
	 * list-of-values state, the liveLOVKey argument and the list-of-values cookie.
	 */
	private synchronized void ensureLOVRequester() throws ReportSDKException
	{
		try
		{
			if (null == m_psLOVRequester)
			{
				if (m_serverPort == null)
                    m_psLOVRequester = PageServerRequesterFactory.getFactory()
							.makePageServerRequester(m_reportID, m_server, m_secSession,
									m_ProductLocale, m_docLocale, null, m_lov_state, liveLOVKey);
				else
                    m_psLOVRequester = PageServerRequesterFactory.getFactory()
							.makeUnmanagedPageServerRequester(m_reportID, m_server, m_serverPort,
									m_ProductLocale, m_docLocale, null, m_lov_state, liveLOVKey);
				if (m_requestTracingID > 0)
				{
					m_psLOVRequester.setRequestTracingID(m_requestTracingID);
				}
				if (m_psLOVCookie != null)
				{
					m_psLOVRequester.setPageServerCookie(m_psLOVCookie);
				}
			}
		}
		catch (SDKException e)
		{
            // Every failure uses the default code and a null message ID, unlike ensureRequester's
            // mapping.
            ReportSDKException.throwReportSDKException(null, 
                    -2147215357,
                    SendRequestHelper.getSDKExceptionMessage(m_ProductLocale, e), e);
		}		
	}
	
	/**
	 * Only stores the string; it affects the connection only when ensureRequester creates one
	 * later, not a requester that already exists.
	 */
	public void loadState(String state)
	{
		m_rpt_state = state;
	}

	/**
	 * Refreshes the stored state from a live requester; with no requester yet, whatever loadState
	 * or readExternal gave is returned, possibly null.
	 */
	public String saveState()
	{
		if (m_psRequester != null)
			m_rpt_state = m_psRequester.serializeConnection();
		return m_rpt_state;
	}

	// Interface for IAdvancedReportSource
	public DestinationPageInfo mapRecordToPage(IGroupPath groupPath,
			int recordNumber, IGroupPath parentGroupPath, String name)
			throws ReportSDKException
	{
		// Always throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	} // mapRecordToPage

	/**
	 * Non-numeric or empty IDs are ignored. A valid ID updates the main requester at once and is
	 * kept for any requester created later.
	 */
	public void setRequestTracingID(String reqTracingID)
	{
		if (null != reqTracingID && reqTracingID.length() > 0)
		{
			try
			{
				m_requestTracingID = Integer.parseInt(reqTracingID);
				if (m_psRequester != null)
					m_psRequester.setRequestTracingID(m_requestTracingID);
			}
			catch (NumberFormatException e)
			{
			}
		}
	}

	// Interface for IAdvancedReportSource
	public Object getDocument()
	{
		// Not used
		throw new UnsupportedOperationException();
	}

	// Interface for IAdvancedReportSource
	public Object newReportSource(Object newReport, Locale productLocale)
			throws ReportSDKException
	{
		// Returns null while no factory is set; a factory failure is re-reported with this class's
		// own code and the original message.
		if (m_RptSourceFactory == null)
		{
			return null;
		}
		try
		{
			return m_RptSourceFactory.createReportSource(newReport, productLocale, m_docLocale);
		}
		catch (ReportSDKException e)
		{
			ReportSDKException.throwReportSDKException("CRSDK00000814", -2147215357, e.getMessage());
			return null;
		}
	}

    /**
     * Accepts only IReportSourceFactory2 instances; anything else, null included, leaves the
     * current factory in place.
     */
    public void setReportSourceFactory(Object f)
    {
        if (f instanceof IReportSourceFactory2)
        {
            m_RptSourceFactory = (IReportSourceFactory2)f;
        }
    }

    /**
     * Restores fields from the Hashtable written by writeExternal. Keys that are missing leave the
     * default value; an empty or null table restores nothing.
     */
    public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException
	{
		Hashtable table = (Hashtable) in.readObject();
		if (null == table || table.isEmpty())
		{
			return;
		}
		// Recover the product locale.
		if (table.containsKey(new String("ProductLocale")))
		{
			m_ProductLocale = (Locale) table.get(new String(
					"ProductLocale"));
		}
		if (table.containsKey(RPT_CONNECTION_STATE))
		{
			m_rpt_state = (String) table.get(RPT_CONNECTION_STATE);
		}
		if (table.containsKey(LOV_CONNECTION_STATE))
		{
			m_lov_state = (String) table.get(LOV_CONNECTION_STATE);
		}
		if (table.containsKey(new String("ReportID")))
		{
			m_reportID = table.get(new String(
					"ReportID"));
		}
		if (table.containsKey(new String("Server")))
		{
			m_server = (String) table.get(new String(
					"Server"));
		}
		if (table.containsKey(new String("Session")))
		{
			m_secSession = (ISecuritySession) table.get(new String(
					"Session"));
		}
		if (table.containsKey(new String("PSCookie")))
		{
			m_psCookie = (String) table.get(new String(
					"PSCookie"));
		}

		// recover the reportstateinfo.
		if (table.containsKey(new String("ReportStateInfo")))
		{
			// The state is read back with a plain serializer, matching the one writeExternal uses;
			// a failure becomes an IOException with the RecoverReportStateInfoFail message.
			XMLObjectSerializer serializer = new XMLObjectSerializer();
			try
			{
				String temp = (String) table.get(new String(
						"ReportStateInfo"));
				StringReader reader = new StringReader(temp);
				m_CurrentReportStateInfo = (IReportStateInfo) serializer
						.load(reader);
			}
			catch (Exception ex)
			{
				String errorString = PsResourceBundle.getString("RecoverReportStateInfoFail",
						getProductLocale());
				IOException ioException = new IOException(errorString);
				throw ioException;
			}
		}		
		
		// A report source factory is recreated only when both server and session were restored;
		// its SDKException is wrapped as a serialization error.
		if (m_server != null && m_secSession != null)
		{
			try
			{
				m_RptSourceFactory = new PSReportSourceFactory(m_server, m_secSession);
			}
			catch (SDKException e)
			{
				throw new SDKException.Serialization(e);
			}
		}

		if (table.containsKey(new String("DocLocale")))
		{
			m_docLocale = (Locale) table.get(new String("DocLocale"));
		}
		
		if (table.containsKey(new String("IsRPTR")))
		{
			m_isRPTR = ((Boolean) table.get(new String("IsRPTR"))).booleanValue();
		}		
		if (table.containsKey(new String("ReportEngineType")))
		{
			// The engine type is stored as its int value and converted back here.
			m_ReportEngineType = ReportEngineType.from_int(((Integer) table.get(new String("ReportEngineType"))).intValue());
		}
		if (table.containsKey(new String("ReportTitle")))
		{
			m_ReportTitle = (String) table.get(new String("ReportTitle"));
		}		
	}

	/**
	 * Writes one Hashtable; null fields are left out, but engine type, RPTR flag and title are
	 * always written, with a null title included as is.
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		Hashtable table = new Hashtable(15);
		if (null != m_ProductLocale)
		{
			table.put(new String("ProductLocale"),
					m_ProductLocale);
		}
		if (null != m_reportID)
		{
			table.put(new String("ReportID"), m_reportID);
		}
		if (null != m_server)
		{
			table.put(new String("Server"), m_server);
		}
		if (null != m_secSession)
		{
			table.put(new String("Session"), m_secSession);
		}
		// The cookie and connection state come from live requesters, so an object that never
		// connected saves no connection state.
		if (null != m_psRequester && m_psRequester.getPageServerCookie() != null)
		{
			table.put(new String("PSCookie"), m_psRequester
					.getPageServerCookie());
		}

		if (m_psRequester != null)
			table.put(RPT_CONNECTION_STATE, m_psRequester.serializeConnection());
		if (m_psLOVRequester != null)
			table.put(LOV_CONNECTION_STATE, m_psLOVRequester.serializeConnection());

		// Store the reportstateinfo.
		if (null != m_CurrentReportStateInfo)
		{
			// The state is saved with a plain serializer, unlike the engine-aware getSerializer.
			XMLObjectSerializer serializer = new XMLObjectSerializer();
			StringWriter stringWriter = new StringWriter();
			serializer.save((IXMLSerializable) m_CurrentReportStateInfo,
					stringWriter);
			if (null != stringWriter.toString())
			{
				table.put(new String("ReportStateInfo"),
						stringWriter.toString());
			}
		}
		
		if (null != m_docLocale)
		{
			table.put(new String("DocLocale"), m_docLocale);
		}
		
		table.put(new String("ReportEngineType"), new Integer(m_ReportEngineType.value()));
		table.put(new String("IsRPTR"), new Boolean(m_isRPTR));
		table.put(new String("ReportTitle"), m_ReportTitle);
		
		out.writeObject(table);
	}

	public PropertyBag getServerCapabilities() throws ReportSDKException
	{
		throw new UnsupportedOperationException();
	}

	/** Deserializes the data into an object. */
	private Object deserializeObject(String data) throws ReportSDKException
	{
		// Parses an XML string with the engine-aware serializer; any load failure is logged and
		// reported as DeserializeObjectFail.
		try
		{
			XMLObjectSerializer serializer = getSerializer();
			if (null == serializer)
			{
			    LOG.error("deserializeObject(): Unexpected error - serializer is null!");
				ReportSDKException.throwReportSDKException("CRSDK00000815", -2147467259, PsResourceBundle
						.getString("InvalidXMLSerializer", m_ProductLocale));
			}
			StringReader reader = new StringReader(data);
			return serializer.load(reader);
		}
		catch (Exception e)
		{
		    LOG.error("deserializeObject(): XMLObjectSerializer.load() failed", e);
			ReportSDKException.throwReportSDKException("CRSDK00000816", -2147467259, PsResourceBundle
					.getString("DeserializeObjectFail", m_ProductLocale), e);
		}
		
		LOG.error("deserializeObject(): we should never get here!");
		return null;
	} // deserializeObject

	/** Deserializes the data into an object. */
	private Object deserializeObjectAsStream(byte[] data) throws ReportSDKException
	{
		// Same as deserializeObject, but reads the XML directly from a byte array, the form in
		// which the server's reply data arrives.
		try
		{
			XMLObjectSerializer serializer = getSerializer();
			if (null == serializer)
			{
			    LOG.error("deserializeObject(): Unexpected error - serializer is null!");
				ReportSDKException.throwReportSDKException("CRSDK00000817", -2147467259, PsResourceBundle
						.getString("InvalidXMLSerializer", m_ProductLocale));
			}
			ByteArrayInputStream iStream = new ByteArrayInputStream(data);
			return serializer.load(iStream);
		}
		catch (Exception e)
		{
            LOG.error("deserializeObject(): XMLObjectSerializer.load() failed", e);
			ReportSDKException.throwReportSDKException("CRSDK00000818", -2147467259, PsResourceBundle
					.getString("DeserializeObjectFail", m_ProductLocale), e);
		}
		
        LOG.error("deserializeObject(): we should never get here!");
		return null;
	} // deserializeObject

	/** Tries to perform a generic XML serialization. */
	private String serializeObject(Object obj) throws ReportSDKException
	{
		// A null object also fails this check, so every caller must pass a non-null
		// IXMLSerializable.
		if (!(obj instanceof IXMLSerializable))
		{
            LOG.error("serializeObject(): Unexpected error - object is not serializable!");
            ReportSDKException.throwReportSDKException("CRSDK00000819", -2147467259, PsResourceBundle
					.getString("ObjectNotSerializable", m_ProductLocale));
		}

		try
		{
			XMLObjectSerializer serializer = getSerializer();
			if (null == serializer)
			{
			    LOG.error("serializeObject(): Unexpected error - serializer is null!");
				ReportSDKException.throwReportSDKException("CRSDK00000820", -2147467259, PsResourceBundle
						.getString("InvalidXMLSerializer", m_ProductLocale));
			}

			StringWriter stringWriter = new StringWriter();
			serializer.save((IXMLSerializable) obj, stringWriter);
			return stringWriter.toString();
		}
		catch (Exception e)
		{
			LOG.error("serializeObject(): XMLObjectSerializer.save() failed", e);
			ReportSDKException.throwReportSDKException("CRSDK00000821", -2147467259, PsResourceBundle
					.getString("SerializeObjectFail", m_ProductLocale), e);
		}

		LOG.error("serializeObject(): we should never get here!");
		return null;
	}

	/**
	 * Returns "Units" and "InfoProvider" for prompting. The records come from cache unless absent
	 * or a fresh fetch is asked for; otherwise request type 20 fetches and caches both. Both are
	 * then deserialized and the provider gets the session's logon token.
	 */
	public PropertyBag getParamPromptingInfo(IPromptingRequestInfo promptingRequestInfo)
			throws ReportSDKException
	{
		ensureRequester();
		PromptInfoProviderRecord provider = null;
		PromptUnitsRecord units = null;
		// Both keys must be present to use the cache, and promptingRequestInfo must be non-null,
		// since its fetch flag is read here.
		if (m_cacheInfo.containsKey("Units")
				&& m_cacheInfo.containsKey("InfoProvider")
				&& !promptingRequestInfo.getFetchFromServer())
		// Try to get the required information from cached information
		{
			units = (PromptUnitsRecord) m_cacheInfo.get("Units");
			provider = (PromptInfoProviderRecord) m_cacheInfo.get("InfoProvider");
		}
		else
		{
			CacheServerReq request = new CacheServerReq();
			request.setRequestType(20);
			try
			{
				setReportStateInfo(promptingRequestInfo.getReportStateInfo(), request);
			}
            catch (ReportSDKParameterFieldException ex)
            {
                // parameter field errors are ignored here; continue with the request
            }
			String subreportName = promptingRequestInfo.getReportName();
			if (null != subreportName && subreportName.length() > 0)
			{
				request.setAutoSubReportParameters(":" + subreportName + ":::");
			}
			// The request info is sent as XML and must be IXMLSerializable.
			String reqData = serializeObject(promptingRequestInfo);
			request.setPromptingRequestInfoIntoRequestData(reqData);

			// send the request and receive the response
			CacheServerRes result = sendRequest(request);
			if (null == result)
			{
				ReportSDKException.throwReportSDKException("CRSDK00000822",
						-2147213266,
						PsResourceBundle.getString("GetParamPromptingInfoFail", m_ProductLocale));
			}

			units = result.getPromptUnits();
			provider = result.getPromptInfoProvider();
			// A reply missing either record is reported as a failure and nothing is cached.
			if (units == null || provider == null)
			{
				ReportSDKException.throwReportSDKException("CRSDK00000823",
						-2147213266,
						PsResourceBundle.getString("GetParamPromptingInfoFail", m_ProductLocale));

			}
			// Cache the information
			m_cacheInfo.put("Units", units);
			m_cacheInfo.put("InfoProvider", provider);
		}

		String unitsData = units.getUnitsData();
		Object unitsObj = deserializeObject(unitsData);

		String providerData = provider.getProviderData();
		Object providerObj = deserializeObject(providerData);

		// Do not set return result propertyBag
		if (unitsObj == null && providerObj == null)
		{
			// Only when both objects are null is null returned; one null value still ends up in
			// the bag.
			return null;
		}
		if (providerObj instanceof PromptingInfoProvider)
		{
			PromptingInfoProviderFactory
					.setEnterpriseToken(
							(PromptingInfoProvider) providerObj,
							m_secSession != null ? m_secSession.getLogonToken()
									: null);
		}

		// For IPromptingUnits the earlier resolved values are merged in; otherwise, for jrc with
		// remembered values, they are handed back under "RSParameterValues".
		PropertyBag paramPromptingInfo = new PropertyBag();
		paramPromptingInfo.put("Units", unitsObj);
		paramPromptingInfo.put("InfoProvider", providerObj);
		
		// Ensure that earlier prompting value selections are not lost on a re-prompt.
		if (unitsObj instanceof IPromptingUnits)
			Util.applyPreviousPromptingValues(m_resolvedPromptingUnits, (IPromptingUnits)unitsObj);
		else if (getReportEngineType() == ReportEngineType.jrc && !m_PromptingParameterValues.isEmpty())
	        paramPromptingInfo.put("RSParameterValues", m_PromptingParameterValues);

		return paramPromptingInfo;
	} // getParamPromptingInfo

	/**
	 * Request type 26 asks the server for prompting data for the given fields in a chosen "Format"
	 * (default 0). The reply is a serialized PropertyBag keyed "1" for units and "2" for the
	 * provider. jrc sources get null.
	 */
	public PropertyBag getParamPromptingInfo(IReportStateInfo stateInfo, Fields fields,
			PropertyBag options) throws ReportSDKException
	{
		if (m_ReportEngineType == ReportEngineType.jrc)
			return null;

		final String RQ_RETURNFORMAT = "Format";

		try
		{
			// Check arguments
			if (fields == null || fields.size() == 0)
			{
			    // An empty or null field list is refused before any request is sent.
			    LOG.error("getParamPromptingInfo(): Cannot handle empty field list.");
				ReportSDKException.throwReportSDKException("CRSDK00000825", -2147213266,
						PsResourceBundle.getString("GetParamPromptingInfoFail", m_ProductLocale));
			}
			int format = 0;
			if (options != null && options.containsKey(RQ_RETURNFORMAT))
				format = options.getIntValue(RQ_RETURNFORMAT);

			ensureRequester();
			CacheServerReq request = new CacheServerReq();
			request.setRequestType(26);
			try
			{
				// Parameter field errors from the state are dropped so the request is still sent.
				setReportStateInfo(stateInfo, request);
			}
            catch (ReportSDKParameterFieldException ex)
            {
                // parameter field errors are ignored here; continue with the request
            }
			List promptList = PropertyConversionHelper.buildPromptList(fields);
			// The prompt list is built from the caller's fields, not from the state's fields.
			request.setParameterPromptInfo(promptList, format);

			CacheServerRes result = sendRequest(request);
			if (null == result)
			{
				ReportSDKException.throwReportSDKException("CRSDK00000826", -2147213266,
						PsResourceBundle.getString("GetParamPromptingInfoFail", m_ProductLocale));
			}

			byte[] data = result.getResponseData();
			if (null == data)
			{
                LOG.error("getParamPromptingInfo(): No data returned from server.");
				ReportSDKException.throwReportSDKException("CRSDK00000827", -2147213266,
						PsResourceBundle.getString("GetParamPromptingInfoFail", m_ProductLocale));
			}

			// Any other type of reply object leads to the catch below, which reports
			// GetParamPromptingInfoFail.
			PropertyBag resBag = (PropertyBag) deserializeObjectAsStream(data);

			final String RS_PROMPTUNIT_KEY = "1";
			final String RS_PROMPTPROVIDER_KEY = "2";

			Object units = resBag.get(RS_PROMPTUNIT_KEY);
			Object infoProvider = resBag.get(RS_PROMPTPROVIDER_KEY);

			// Do not set return result propertyBag
			if (units == null && infoProvider == null)
			{
				return null;
			}
			if (infoProvider instanceof PromptingInfoProvider)
			{
				PromptingInfoProviderFactory.setEnterpriseToken((PromptingInfoProvider)infoProvider, 
						m_secSession != null ? m_secSession.getLogonToken() : null);
			}

			PropertyBag paramPromptingInfo = new PropertyBag();
			paramPromptingInfo.put("Units", units);
			paramPromptingInfo.put("InfoProvider", infoProvider);
			PromptingInfoProviderFactory.setEnterpriseToken((PromptingInfoProvider)infoProvider, 
						m_secSession != null ? m_secSession.getLogonToken() : null);

			// Ensure that earlier prompting value selections are not lost on a re-prompt.
			if (units instanceof IPromptingUnits)
				Util.applyPreviousPromptingValues(m_resolvedPromptingUnits, (IPromptingUnits)units);
			return paramPromptingInfo;
		}
		catch (Exception e)
		{
			LOG.error("getParamPromptingInfo(): get prompting info failed.", e);
			// Every failure in this method, argument checks included, ends here with the same code
			// and message.
			ReportSDKException.throwReportSDKException("CRSDK00000828", -2147213266,
					PsResourceBundle.getString("GetParamPromptingInfoFail", m_ProductLocale));
			
		}
		
	    LOG.error("getParamPromptingInfo(): we should never get here!");
		return null;
	}

	/**
	 * For jrc a parameter field is remembered locally and null is returned. Otherwise the resolve
	 * units are merged into m_resolvedPromptingUnits, sent as request type 21, and the reply is
	 * turned into "Parameters" and "DBConns" entries.
	 */
	public PropertyBag resolveParamPromptingResult(
			IPromptingRequestInfo promptingRequestInfo, Object resolveUnits)
			throws ReportSDKException
	{
		if (getReportEngineType() == ReportEngineType.jrc)
		{
			if (resolveUnits instanceof IParameterField)
			    updatePromptingParameterValues((IParameterField)resolveUnits);
			return null;
		}


		ensureRequester();
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(21);

		try
		{
			setReportStateInfo(promptingRequestInfo.getReportStateInfo(), request);
		}
        catch (ReportSDKParameterFieldException ex)
        {
            // parameter field errors are ignored here; continue with the request
        }
		// Only IPromptingResolveUnits are accumulated; other objects are still sent but leave the
		// remembered selections as they were.
		if (resolveUnits instanceof IPromptingResolveUnits)
		{
			if (m_resolvedPromptingUnits == null)
				m_resolvedPromptingUnits = new PromptingUnits();
			Util.buildPromptingUnits((IPromptingResolveUnits) resolveUnits,
					m_resolvedPromptingUnits);
		}

		// resolveUnits must be IXMLSerializable, or this call reports an error.
		String resolveUnitData = serializeObject(resolveUnits);
		PromptResolveUnitsRecord units = new PromptResolveUnitsRecord();
		units.initObjectFromRequestData(resolveUnitData);
		request.setResolveParamPromptingResultOptions(units);

		CacheServerRes result = sendRequest(request);
		if (null == result)
		{
			ReportSDKException.throwReportSDKException("CRSDK00000829",
					-2147213265,
					PsResourceBundle.getString("GetResolveParamPromptingResultFail",
							m_ProductLocale));
		}

		// Null entries in the reply's prompt list are skipped.
		Fields fields = new Fields();
		List promptInfoList = result.getWirePromptInfo();
		for (int i = 0; i < promptInfoList.size(); i++)
		{
			WirePromptInfo promptInfo = (WirePromptInfo) promptInfoList.get(i);
			if (promptInfo != null)
			{
				ParameterField field = new ParameterField();
				// Every returned field is marked with usage bit 1.
				field.setUsage(1);
				field.setName(promptInfo.getPromptName());
				String subrptName = promptInfo.getPromptRptName();
				if (null != subrptName && subrptName.length() > 0)
				{
					field.setReportName(subrptName);
				}
				field.setIsOptionalPrompt(promptInfo.getIsOptional());
				List values = promptInfo.getValues();
				int valueType = promptInfo.getPromptType();
				field.setType(PropertyConversionHelper.convertPromptRecordValueTypeToFieldValueType(valueType));

				PropertyConversionHelper.setCurrentValues(values, valueType, field);
				fields.add(field);
			}
		}

		// Returned logons carry user name and password as well as server, type, database and
		// report attributes.
		ConnectionInfos logonInfos = new ConnectionInfos();
		List logonInfoList = result.getWireLogonInfo();
		for (int i = 0; i < logonInfoList.size(); i++)
		{
			WireLogonInfo logonInfo = (WireLogonInfo) logonInfoList.get(i);
			ConnectionInfo logon = new ConnectionInfo();
			logon.setKind(ConnectionInfoKind.SQL);
			logon.setUserName(logonInfo.getUserName());
			logon.setPassword(logonInfo.getPassword());

			PropertyBag bag = new PropertyBag();
			bag.put("Server Name", logonInfo.getServerName());
			if (logonInfo.getServerType() != null)
			{
				bag.put("Server Type", logonInfo.getServerType());
			}
			if (logonInfo.getDatabaseName() != null)
			{
				bag.put("Database Name", logonInfo.getDatabaseName());
			}
			if (logonInfo.getSubReportName() != null && logonInfo.getSubReportName().length() > 0)
			{
				bag.put("ReportName", logonInfo.getSubReportName());
			}
			logon.setAttributes(bag);
			logonInfos.add(logon);

		}

		// Keys are added only for non-empty lists, so a reply with neither yields an empty bag
		// rather than null.
		PropertyBag resolvePromptingResult = new PropertyBag();
		if (fields.size() > 0)
			resolvePromptingResult.put("Parameters", fields);
		if (logonInfos.size() > 0)
			resolvePromptingResult.put("DBConns", logonInfos);
		return resolvePromptingResult;
	}
    
	
	/**
	 * Merges one parameter's values into the remembered set through the helper.
	 */
	private void updatePromptingParameterValues(IParameterField updatedParameter)
	{
	    Util.updateParameterValues(m_PromptingParameterValues, updatedParameter);
	}
	
	/**
	 * Request type 22 starts prompting on the server with units, provider and option as XML,
	 * resending m_CurrentReportStateInfo without caching it. The reply is deserialized as the
	 * result. jrc returns null, and every failure becomes PromptingException 15001.
	 */
	public IPromptingResult startPrompting(IPromptingUnits units,
			IPromptingInfoProvider infoProvider, IPromptingOption option)
			throws PromptingException
	{
		if (m_ReportEngineType == ReportEngineType.jrc)
			return null;

		try
		{
			ensureRequester();
			CacheServerReq request = new CacheServerReq();
			request.setRequestType(22);
			try
			{
				setReportStateInfo(m_CurrentReportStateInfo, request, false, true);
			}
            catch (ReportSDKParameterFieldException ex)
            {
                // parameter field errors are ignored here; continue with the request
            }
			if (option != null)
			{
				IPromptingRenderOption renderOption = option.getRenderOption();
				if (renderOption instanceof IPromptingHTMLRenderOption)
				{
					IPromptingHTMLRenderOption htmlRenderOption = (IPromptingHTMLRenderOption) renderOption;
					//Do not set the IHTMLContextHandler for PromptEngineOption, because the htmlRenderOption will be
					//deep copied and the IHRCompContextHandler will be invalid in this new deepcopied htmlRenderOption.
					//if the IHRCompContextHandler is null, getParentID of the IPromptingHTMLRenderOption will return "".
					htmlRenderOption.setContextHandleID(null);
				}
			}

			// All three objects must be non-null and IXMLSerializable; a null option fails
			// serialization and ends in the catch below.
			String unitsData = serializeObject(units);
			String infoProviderData = serializeObject(infoProvider);
			String optionData = serializeObject(option);

			if (unitsData == null || infoProviderData == null || optionData == null)
			{
				PromptingException.throwPromptingException(
						15001,
						PsResourceBundle.getString("StartPromptingFail", m_ProductLocale));
			}

			// Each XML string is wrapped in its record before the request is filled.
			PromptUnitsRecord promptUnits = new PromptUnitsRecord();
			promptUnits.initObjectFromRequestData(unitsData);

			PromptInfoProviderRecord promptProvider = new PromptInfoProviderRecord();
			promptProvider.initObjectFromRequestData(infoProviderData);

			PromptOptionRecord promptOption = new PromptOptionRecord();
			promptOption.initObjectFromRequestData(optionData);

			request.setPromptEngineStartPromptingOptions(promptUnits, promptProvider,
					promptOption);

			CacheServerRes result = sendRequest(request);
			if (null == result)
			{
				PromptingException.throwPromptingException(
						15001,
						PsResourceBundle.getString("StartPromptingFail", m_ProductLocale));
			}

			byte[] resultData = result.getResponseData();
			if (null == resultData)
			{
				PromptingException.throwPromptingException(
						15001,
						PsResourceBundle.getString("StartPromptingFail", m_ProductLocale));
			}

			Object resultObj = deserializeObjectAsStream(resultData);
			return (IPromptingResult) resultObj;
		}
		catch (Exception e)
		{
			// The original message is kept when there is one; otherwise the localized
			// StartPromptingFail text is used.
			LOG.error("startPrompting(): startPrompting failed.", e);
			String msg = e.getLocalizedMessage();
			if (msg == null || msg.length() == 0)
			{
				msg = PsResourceBundle.getString("StartPromptingFail", m_ProductLocale);
			}
			PromptingException.throwPromptingException(
					15001, msg, e);
		}
        
        LOG.error("startPrompting(): we should never get here!");
		return null;
	}

	/**
	 * Request type 23 sends prompting feedback as XML with the cached state and returns the
	 * deserialized result. jrc returns null, and every failure becomes PromptingException 15002.
	 */
	public IPromptingResult processPrompting(IPromptingFeedback feedback)
			throws PromptingException
	{
		if (m_ReportEngineType == ReportEngineType.jrc)
			return null;

		try
		{
			ensureRequester();
			CacheServerReq request = new CacheServerReq();
			request.setRequestType(23);

			try
			{
				setReportStateInfo(m_CurrentReportStateInfo, request, false, true);
			}
            catch (ReportSDKParameterFieldException ex)
            {
                // parameter field errors are ignored here; continue with the request
            }
			String feedbackData = serializeObject(feedback);
			if (feedbackData == null)
			{
				PromptingException.throwPromptingException(
						15002,
						PsResourceBundle.getString("ProcessPromptingFail", m_ProductLocale));
			}

			PromptFeedbackRecord promptFeedback = new PromptFeedbackRecord();
			promptFeedback.initObjectFromRequestData(feedbackData);

			request.setPromptEngineProcessPromptingOptions(promptFeedback);

			//The IHTMLContextHandler in incoming IPromptingHTMLFeedback is null,
			//Do not get it at middle-tier, but generate the approximateKey from key and context if there are unstored parameters in the HTMLFeedback
			if (feedback instanceof IPromptingHTMLFeedback)
			{
				// For HTML feedback its values string is also sent as the approximate-key helper,
				// but only when non-null.
				String key = ((IPromptingHTMLFeedback) feedback).getValues();
				if (key != null)
				{
					request.setApproximateKeyHelper(key);
				}
			}

			CacheServerRes result = sendRequest(request);
			if (null == result)
			{
				PromptingException.throwPromptingException(
						15002,
						PsResourceBundle.getString("ProcessPromptingFail", m_ProductLocale));
			}

			byte[] resultData = result.getResponseData();
			if (null == resultData)
			{
				PromptingException.throwPromptingException(
						15002,
						PsResourceBundle.getString("ProcessPromptingFail", m_ProductLocale));
			}

			Object resultObj = deserializeObjectAsStream(resultData);
			return (IPromptingResult) resultObj;
		}
		catch (Exception e)
		{
			LOG.error("processPrompting(): processPrompting failed.", e);
			String msg = e.getLocalizedMessage();
			if (msg == null || msg.length() == 0)
			{
				msg = PsResourceBundle.getString("ProcessPromptingFail", m_ProductLocale);
			}
			PromptingException.throwPromptingException(
					15002, msg, e);
		}

        LOG.error("processPrompting(): we should never get here!");
		return null;
	}// processPrompting

	/**
	 * Request type 27 asks for export information of the named format and info type; the reply's
	 * export info string is returned as is.
	 */
	public String getExportInfo(IGetExportInfoRequestContext getExportInfoRequestContext)
			throws ReportSDKException
	{
		ensureRequester();

		if (null == getExportInfoRequestContext)
		{
			throw new NullPointerException();
		}

		// create the request
		CacheServerReq request = new CacheServerReq();
		request.setRequestType(27);
		setReportStateInfo(getExportInfoRequestContext.getReportStateInfo(),
				request);
		request.setExportFormatName(getExportInfoRequestContext.getExportFormatName());
		request.setExportInfoType(getExportInfoRequestContext.getExportInfoType());
		fillSubreportContext(getExportInfoRequestContext, request);

		// send the request and receive the response
		CacheServerRes result = sendRequest(request);

		return result.getExportInfo();
	}

	/**
	 * Linear search; returns false for an empty array.
	 */
	private boolean hasRight(int[] userRightsArray, int rightID)
	{
		for (int rightIdx = 0; rightIdx < userRightsArray.length; ++rightIdx)
		{
			if (userRightsArray[rightIdx] == rightID)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps server right IDs found in the cached report info to flag bits: 3 to 4, 6 to 1, 131131
	 * to 0x20, 131132 to 0x10 and 131087 to 0x40. Example: rights 3 and 131132 give 0x14. Returns
	 * 0 until some main-connection request has cached report info.
	 */
	public int getUserRights() throws ReportSDKException
	{
		if (!m_cacheInfo.containsKey("ReportStateInfo"))
		{
			return 0;
		}

		ReportInfoRecord cachedReportInfo = (ReportInfoRecord) m_cacheInfo.get("ReportStateInfo");
		int[] userRightsArray = cachedReportInfo.getUserRights();
		if (userRightsArray == null)
		{
			return 0;
		}

		// map the server right IDs to the user rights flags
		int userRights = 0;
		if (hasRight(userRightsArray, 3))
		{
			userRights |= 4;
		}

		if (hasRight(userRightsArray, 6))
		{
			userRights |= 1;
		}

		if (hasRight(userRightsArray, 131131)) 
		{
			userRights |= 0x20;
		}

		if (hasRight(userRightsArray, 131132)) 
		{
			userRights |= 0x10;
		}

		if (hasRight(userRightsArray, 131087)) 
		{
			userRights |= 0x40;
		}

		return userRights;
	}

	public String getReportTitle() throws ReportSDKException
	{
		return m_ReportTitle;
	}

    /** 
     * Not supported.
     */
	public ExportOptionsList getAvailableExportFormats() throws ReportSDKExceptionBase
    {
		throw new UnsupportedOperationException();
    }


    /**
     * Request type 29 fetches a report document for non-crpe engines. A null or empty subreport
     * name returns the main document directly from the ResultInfo; any other name expects a
     * PropertyBag holding it under "Document".
     */
    public IReportDocument getReportDocument(IRequestContextBase requestContext, String subreportName)
    throws ReportSDKException
    {
		if (m_ReportEngineType == ReportEngineType.crpe)
		{
			throw new UnsupportedOperationException();
		}

        ensureRequester();

        boolean requestingMainDocument = (subreportName == null) || (subreportName.length() == 0);
        
        DataDocRequestRecord ddReq = new DataDocRequestRecord();
        ddReq.setSubreportName(subreportName);
        // Options are fixed at 0 for document requests.
        ddReq.setOptions(0);        

        CacheServerReq request = new CacheServerReq();
        request.setRequestType(29);
        request.setDataDocumentParameters(ddReq);
        setReportStateInfo(requestContext.getReportStateInfo(), request);

        CacheServerRes response = sendRequest(request);
        if (null == response)
        {
            ReportSDKException.throwReportSDKException("CRSDK00000831", -2147213250, PsResourceBundle.getString(
                    "GetReportDocumentFail", m_ProductLocale));
        }

        byte[] responseData = response.getResponseData();
        if (null == responseData)
        {
            ReportSDKException.throwReportSDKException("CRSDK00000832", -2147213250, PsResourceBundle.getString(
                    "GetReportDocumentFail", m_ProductLocale));
        } 

        ResultInfo resultInfo = (ResultInfo)deserializeObjectAsStream(responseData); 
     
        if (requestingMainDocument) {
            // main document expected as the direct return object
            IReportDocument document = (IReportDocument)resultInfo.getResultObj(); 
            return document;
            
        } else { 
			// subreport reportdocument expected as an entry within propertybag
         
			PropertyBag resultBag = (PropertyBag) resultInfo.getResultObj();
            // subreport expected as key entry within propertybag
            IReportDocument document =
                (IReportDocument)resultBag.get("Document");
            return document;
        }       
    }

    /**
     * Request type 33 fetches the database object for the main report or a subreport; a result of
     * any other type yields null instead of an error.
     */
    public IDatabase getDatabase(IRequestContextBase requestContext, String subreportName)
    throws ReportSDKException
    {
        ensureRequester();
        
        DataDocRequestRecord ddReq = new DataDocRequestRecord();
        ddReq.setSubreportName(subreportName);
        ddReq.setOptions(0);        

        CacheServerReq request = new CacheServerReq();
        request.setRequestType(33);
        request.setDataDocumentParameters(ddReq);
        setReportStateInfo(requestContext.getReportStateInfo(), request);

        CacheServerRes response = sendRequest(request);
        if (null == response)
        {
            ReportSDKException.throwReportSDKException("CRSDK00002507", -2147482862, PsResourceBundle.getString(
                    "GetDatabaseFail", m_ProductLocale));
        }

        byte[] responseData = response.getResponseData();
        if (null == responseData)
        {
            ReportSDKException.throwReportSDKException("CRSDK00002508", -2147482862, PsResourceBundle.getString(
                    "GetDatabaseFail", m_ProductLocale));
        } 

        ResultInfo resultInfo = (ResultInfo)deserializeObjectAsStream(responseData); 
        if (resultInfo.getResultObj() instanceof IDatabase)
        {
            return (IDatabase) resultInfo.getResultObj();
        }
        return null;	// no database
    }

    /**
     * Request type 34 passes the caller's options to the server and returns the PropertyBag inside
     * the reply's ResultInfo.
     */
    public PropertyBag getFields(IRequestContextBase requestContext, String subreportName, int options)
    throws ReportSDKException
    {
        ensureRequester();
        
        DataDocRequestRecord ddReq = new DataDocRequestRecord();
        ddReq.setSubreportName(subreportName);
        ddReq.setOptions(options);        

        CacheServerReq request = new CacheServerReq();
        request.setRequestType(34);
        request.setDataDocumentParameters(ddReq);
        setReportStateInfo(requestContext.getReportStateInfo(), request);

        CacheServerRes response = sendRequest(request);
        if (null == response)
        {
            ReportSDKException.throwReportSDKException("CRSDK00002509", -2147482863, PsResourceBundle.getString(
                    "GetResultFieldsFail", m_ProductLocale));
        }

        byte[] responseData = response.getResponseData();
        if (null == responseData)
        {
            ReportSDKException.throwReportSDKException("CRSDK00002510", -2147482863, PsResourceBundle.getString(
                    "GetResultFieldsFail", m_ProductLocale));
        } 

        ResultInfo resultInfo = (ResultInfo)deserializeObjectAsStream(responseData); 
        return (PropertyBag)resultInfo.getResultObj();
    }
    
    /**
     * Creates a RowsetProcessor hosted by this object with the given batch size and returns the
     * cursor of its search result, passing the caller's report state as the search context.
     */
    public ICursor createSearchCursor(IRequestContextBase requestContext,
            IGroupPath groupPath,
            IRowsetMetaData selectedFields,
            IFilter filter,
            boolean recursiveGroupSearch,
            int batchSize) throws ReportSDKException
    {
        ensureRequester();
        
        RowsetProcessor controller = new RowsetProcessor(this);

        controller.setRowsetBatchSize(batchSize);
        
        RowsetSearchResult searchResult = controller.getSearchResult(
                groupPath, 
                filter, 
                selectedFields, 
                batchSize, 
                recursiveGroupSearch, 
                requestContext.getReportStateInfo());
        
        return searchResult.createCursor();
    }
    
    /**
     * Defaults to batches of 4000 rows and -1 cached batches.
     */
    public ICursor createRowsetCursor(IRequestContextBase requestContext,
                                               IGroupPath groupPath,
                                               IRowsetMetaData metaData) throws ReportSDKException
    {
        return createRowsetCursor( requestContext,   
                groupPath,  
                metaData,  
                4000,
                -1);
    }
	
    /**
     * Builds a rowset cursor whose fetch info is either a bag with state and rowset description
     * (list-of-values use) or just the report state. performFetchRowsetRequest later picks its
     * path by that object's type. moveFirst loads the first batch before returning.
     */
    public ICursor createRowsetCursor(IRequestContextBase requestContext,
                                               IGroupPath groupPath,
                                               IRowsetMetaData metaData,
                                               int batchSize,
                                               int numBatchesToCache) throws ReportSDKException
    {
    	ensureRequester();
    	CacheReportSourceRowsetCursor cursor = null;
    	
    	// The "RowsetDescription" capability selects the list-of-values form; "LOVFetchLiveData"
    	// is copied only when the client gave it.
    	PropertyBag clientCapBag = requestContext.getClientCapability();
    	if (clientCapBag != null && clientCapBag.containsKey("RowsetDescription"))
    	{
    	   PropertyBag additionalFetchRowsetInfoBag = new PropertyBag();
    	   additionalFetchRowsetInfoBag.put("ReportStateInfo", requestContext.getReportStateInfo());
    	   additionalFetchRowsetInfoBag.putStringValue("RowsetDescription", clientCapBag.getStringValue("RowsetDescription"));
    	   if (clientCapBag.containsKey("LOVFetchLiveData"))
    	   {
    	       additionalFetchRowsetInfoBag.putBooleanValue("LOVFetchLiveData", clientCapBag.getBooleanValue("LOVFetchLiveData"));
    	   }

    	   cursor = new CacheReportSourceRowsetCursor(additionalFetchRowsetInfoBag);
    	}
    	else
    	{
    	   cursor = new CacheReportSourceRowsetCursor(requestContext.getReportStateInfo());
    	}
    	
        RowsetProcessor controller = new RowsetProcessor(this);
        controller.setRowsetBatchSize(batchSize);
        
        // The processor is hosted by this object, so its fetch requests come back through the
        // RowsetProcessorHost methods below.
        cursor.setRowsetControllerInternal(controller);
        
        cursor.setGroupPath(groupPath); 
        cursor.setMetaData(metaData);
        cursor.setNumOfCachedBatches(numBatchesToCache);
        
        // initialize batch  
        cursor.moveFirst();
     
        return cursor;
    }    

    /**
     * Request type 24 sends the rowset request as XML along with the report state and options on
     * the main connection; the reply must be a serialized ResultInfo.
     */
    private ResultInfo fetchRowset(IReportStateInfo reportStateInfo, int reqOptions,  RowsetRequest rowsetRequest)
    throws ReportSDKException
    {
        ///////////////////////////////////////
        // PREPARE THE RPT STATE INFO REQUEST:
        ///////////////////////////////////////
        
        CacheServerReq request = new CacheServerReq();                  
        request.setRequestType(24);
        
        // The state also becomes m_CurrentReportStateInfo and its interactive sorts are validated.
        setReportStateInfo(reportStateInfo, request);
        
        String reqData = serializeObject(rowsetRequest);
        LOVRequestRecord lovReq = new LOVRequestRecord();
                       
        lovReq.setOptions(reqOptions);
        request.setListOfValuesParameters(lovReq, reqData);
                            
        
        
        /////////////////////////////////////////////
        // SEND PREPARED GET LOV REQUEST TO BACKEND:
        /////////////////////////////////////////////
        
        CacheServerRes response = sendRequest(request);
        byte[] responseData = response.getResponseData();
        ResultInfo info = (ResultInfo)deserializeObjectAsStream(responseData);		
        return info;
    }


    /**
     * Uses the separate list-of-values connection only when separate requesters are allowed and
     * the bag asks for live data; every other case uses the main connection.
     */
    private ResultInfo fetchLOVRowset(PropertyBag lovRowsetInfoBag, int reqOptions,  RowsetRequest rowsetRequest)
    throws ReportSDKException
    {
		boolean useLOVRequester = true;
    	if (m_considerSeparateLOVRequester)
    	{
		    assert lovRowsetInfoBag.containsKey("LOVFetchLiveData");
		    boolean isLiveDataRequest = lovRowsetInfoBag.getBooleanValue("LOVFetchLiveData");
		    if (!isLiveDataRequest)
		    	useLOVRequester = false;
    	}
    	else
    	{
    		useLOVRequester = false;
    	}
    	return useLOVRequester ? fetchLOVRowsetFromLOVRequester(lovRowsetInfoBag, reqOptions, rowsetRequest) :
    		fetchLOVRowsetFromRequester(lovRowsetInfoBag, reqOptions, rowsetRequest);
    }

    /**
     * Live list-of-values fetch on the second connection. It works on a deep copy of the state
     * that keeps only data foundation parameters and drops all formulas and interactive sorts, so
     * the caller's state and m_CurrentReportStateInfo stay untouched.
     */
    private ResultInfo fetchLOVRowsetFromLOVRequester(PropertyBag lovRowsetInfoBag, int reqOptions,  RowsetRequest rowsetRequest)
    throws ReportSDKException
    {
        ///////////////////////////////////////
        // PREPARE THE RPT STATE INFO REQUEST:
        ///////////////////////////////////////
        
        CacheServerReq request = new CacheServerReq();                  
        request.setRequestType(30);
        
	    assert lovRowsetInfoBag.containsKey("ReportStateInfo");
	    IReportStateInfo reportStateInfo = (IReportStateInfo) lovRowsetInfoBag.get("ReportStateInfo");
	    if (reportStateInfo != null)
	    {
		    // We must duplicate as we are going to modify it
		    reportStateInfo = (IReportStateInfo) reportStateInfo.clone(true); 
		    // Parameters that are not data foundation parameters are removed from the copy; a null
		    // parameter list is left as it is.
		    Fields<IParameterField> currentParameterFields = reportStateInfo.getParameterFields();
		    if (currentParameterFields != null)
		    {
		        Fields<IParameterField> dfParameterFields = new Fields<IParameterField>();
		        for (IParameterField paramField : currentParameterFields)
		        {
		            if (paramField.getIsDataFoundationParameter())
		            {
		                dfParameterFields.add(paramField);
		            }
		        }
		        reportStateInfo.setParameterFields(dfParameterFields);
		    }
			
		    // Whenever we do LOV, we should nullify following if exist to override what the user has set.
		    reportStateInfo.setGroupSelectionFormula(null);
		    reportStateInfo.setInteractiveSortInfos(null);
		    reportStateInfo.setSelectionFormula(null);
		    reportStateInfo.setViewTimeSelectionFormula(null);
	    }
	    // Neither caching nor sort validation is done, since the sorts were just cleared.
	    setReportStateInfo(reportStateInfo, request, false, false);
        
	    assert lovRowsetInfoBag.containsKey("RowsetDescription");
	    String rowsetDesStr = lovRowsetInfoBag.getStringValue("RowsetDescription");
	    // The rowset description from the bag is set on the caller's request object before it is
	    // serialized.
	    rowsetRequest.setRowsetDescription(rowsetDesStr);
	    String reqData = serializeObject(rowsetRequest);
        LOVRequestRecord lovReq = new LOVRequestRecord();
        lovReq.setOptions(1); // this tells the PS not to update info bag                      
        request.setListOfValuesParameters(lovReq, reqData);
                            
        
        
        /////////////////////////////////////////////
        // SEND PREPARED GET LOV REQUEST TO BACKEND:
        /////////////////////////////////////////////
        
        ensureLOVRequester();
        // The LOV connection does not update the cached "ReportStateInfo" entry.
        CacheServerRes response = sendLOVRequest(request);
        byte[] responseData = response.getResponseData();
        ResultInfo info = (ResultInfo)deserializeObjectAsStream(responseData);		
        return info;
    }

    /**
     * Non-live list-of-values fetch on the main connection. The bag's state is sent unchanged,
     * with no filtering, and the request options stay at their defaults.
     */
    private ResultInfo fetchLOVRowsetFromRequester(PropertyBag lovRowsetInfoBag, int reqOptions,  RowsetRequest rowsetRequest)
    throws ReportSDKException
    {
        ///////////////////////////////////////
        // PREPARE THE RPT STATE INFO REQUEST:
        ///////////////////////////////////////
        
        CacheServerReq request = new CacheServerReq();
        request.setRequestType(30);
        
	    assert lovRowsetInfoBag.containsKey("ReportStateInfo");
	    IReportStateInfo reportStateInfo = (IReportStateInfo) lovRowsetInfoBag.get("ReportStateInfo");
	    setReportStateInfo(reportStateInfo, request, false, false);
        
	    assert lovRowsetInfoBag.containsKey("RowsetDescription");
	    String rowsetDesStr = lovRowsetInfoBag.getStringValue("RowsetDescription");
	    rowsetRequest.setRowsetDescription(rowsetDesStr);
	    String reqData = serializeObject(rowsetRequest);
        LOVRequestRecord lovReq = new LOVRequestRecord();
        request.setListOfValuesParameters(lovReq, reqData);
                            
        
        
        /////////////////////////////////////////////
        // SEND PREPARED GET LOV REQUEST TO BACKEND:
        /////////////////////////////////////////////
        
        ensureRequester();
        // Unlike the live path, sendRequest here refreshes the cached report info.
        CacheServerRes response = sendRequest(request);
        byte[] responseData = response.getResponseData();
        ResultInfo info = (ResultInfo)deserializeObjectAsStream(responseData);		
        return info;
    }

    
    @Deprecated
    public void updateReportFile(IRequestContextBase requestContext,
            List<ChangeDatabaseConfigurationRecord> dbConfigList,
            List<ChangeUniverseConfigurationRecord> unvConfigList) throws ReportSDKException
    {
        // Always throws UnsupportedOperationException; updateReportFileEx is the working form.
        throw new UnsupportedOperationException();  
    }
    
    /**
     * Request type 36 sends relational-connection and universe changes. A nonzero result code is
     * reported with the server's message ID and text, falling back to CRSDK00002602 and the
     * UpdateReportFileFail text when either is empty.
     */
    public void updateReportFileEx(IRequestContextBase requestContext,
            List<ChangeRelationalConnectionConfigurationRecord> rcConfigList,
            List<ChangeUniverseConfigurationRecord> unvConfigList)
    throws ReportSDKException
    {
        ensureRequester();
        
        CacheServerReq request = new CacheServerReq();
        request.setRequestType(36);
        // A null context sends no report state; the change lists are sent either way.
        if (requestContext != null)
        {
            setReportStateInfo(requestContext.getReportStateInfo(), request);            
        }
        request.setChangeRelationalConnectionConfigurationInfo(rcConfigList);
        request.setChangeUniverseConfigurationInfo(unvConfigList);

        CacheServerRes response = sendRequest(request);
        if (null == response)
        {
            ReportSDKException.throwReportSDKException("CRSDK00002600", -2147467259, PsResourceBundle.getString(
                    "UpdateReportFileFail", m_ProductLocale));
        }

        byte[] responseData = response.getResponseData();
        if (null == responseData)
        {
            ReportSDKException.throwReportSDKException("CRSDK00002601", -2147467259, PsResourceBundle.getString(
                    "UpdateReportFileFail", m_ProductLocale));
        }

        ResultInfo resultInfo = (ResultInfo) deserializeObjectAsStream(responseData);
        
        if (resultInfo.getResultCode() != 0)
        {
            String errorRCI = resultInfo.getErrorRCI();
            if (null == errorRCI || 0 == errorRCI.length())
            {
                errorRCI = "CRSDK00002602";
            }
            
            String errorMsg = resultInfo.getErrorMsg();
            if (null == errorMsg || 0 == errorMsg.length())
            {
                errorMsg = PsResourceBundle.getString(
                        "UpdateReportFileFail", m_ProductLocale);
            }
            
            ReportSDKException.throwReportSDKException(errorRCI, -2147467259, errorMsg);
        }
    }
    
    
    /**
     * Host callbacks with no effect here; the rowset processor may call them freely.
     */
    public void applyParameterFields(RowsetRequest request)
    {
        // do nothing
    }
    
    public void fireOnRowsetMoreBatchChanged(IRowset rowset, int batchNumber)
    {
        // do nothing
    }
    
    public void fireOnRowsetBatchChanged(IGroupPath groupPath, IRowset rowset)
    {
        // do nothing
    }


    public void fireOnSearchResultChanged(RowsetSearchResult searchHandle, boolean moreRecords)
    {
        // do nothing
    }


    /**
     * Returns a new, empty metadata object on every call, whatever the group path.
     */
    public IRowsetMetaData getDefaultMetaData(IGroupPath groupPath)
    {
        return new RowsetMetaData();
    }


    /**
     * Dispatches on the fetch info object: a PropertyBag goes to the list-of-values path and
     * report state to the plain rowset path; any other type, null included, is rejected.
     */
    public ResultInfo performFetchRowsetRequest(RowsetRequest request, int requestOptions, Object additionalInfo)
            throws ReportSDKException
    {
        if (additionalInfo instanceof PropertyBag)
        {
        	// parameter live LOV request
        	return fetchLOVRowset((PropertyBag)additionalInfo, requestOptions, request);
        }
        else if (additionalInfo instanceof IReportStateInfo)
        {
        	// non parameter request such as rowset cursor
        	return fetchRowset((IReportStateInfo) additionalInfo, requestOptions, request);
        }
        throw new ReportSDKIllegalArgumentException("CRSDK00002468", "InvalidAdditionalFetchRowsetInfo");
    }


    /**
     * Search results always take the plain rowset path; the info object is cast to report state
     * without a type check.
     */
    public ResultInfo performFetchSearchResultRequest(RowsetRequest request, int requestOptions, Object additionalInfo)
            throws ReportSDKException
    {    	
        return fetchRowset( (IReportStateInfo) additionalInfo, requestOptions, request);
    }

	public ReportEngineType getReportEngineType() {
		return m_ReportEngineType;
	}
	
	void setReportEngineType(ReportEngineType reportEngineType) {
		m_ReportEngineType = reportEngineType;
	}

    public boolean getIsRPTR() throws ReportSDKExceptionBase
	{
		return m_isRPTR;
	}

    /**
     * Request type 31 fetches take-action infos. When the reply is a ResultInfo, its bag has its
     * nested serialized entries decoded and is cached under "ReportTakeActionInfos".
     */
    private void fetchTakeActionInfoFromServer() throws ReportSDKException{
		ensureRequester();
		CacheServerReq request = new CacheServerReq();
		request.setFetchTakeActionInfos(true);
		request.setRequestType(31);
		CacheServerRes result = sendRequest(request);

		byte[] data = result.getResponseData();
		if (null == data)
		{
		    LOG.error("fetchTakeActionInfos(): No data returned from server.");
			ReportSDKException.throwReportSDKException("CRSDK00002601", -2147482864, PsResourceBundle
					.getString("GetReportTakeActionInfoFail", m_ProductLocale));
		}

		Object returnedObj = deserializeObjectAsStream(data);

		PropertyBag resultBag = null;
		if(returnedObj instanceof ResultInfo)
		{
			Object resultObj = ((ResultInfo)returnedObj).getResultObj();
			assert(resultObj instanceof PropertyBag);
			resultBag = (PropertyBag) resultObj;
			
			// Decoding happens once, before caching, so later reads of the cache see objects
			// rather than XML strings.
			retrieveBOETakeActionInfoFromSserializeObject(resultBag);
		}
		m_cacheInfo.put("ReportTakeActionInfos", resultBag);
	}
	
	/**
	 * Replaces the serialized take action infos in the BOE take action info bag by their deserialized objects.
	 * 
	 * @param rptTakeActionPropertyBag the take action info bag returned by the server
	 * @throws ReportSDKException
	 */
	private void retrieveBOETakeActionInfoFromSserializeObject(PropertyBag rptTakeActionPropertyBag) 
	throws ReportSDKException
	{
		// Walks the two-level bag under "BOETakeActionInfos" (report name, then object name) and
		// replaces each String value in place with its deserialized TakeActionInfos. Non-string
		// values and non-bag entries are left as they are.
		if(null == rptTakeActionPropertyBag || (!rptTakeActionPropertyBag.containsKey("BOETakeActionInfos"))){
			return;
		}
		
		PropertyBag boeTakeActionInfoBag = (PropertyBag)rptTakeActionPropertyBag.get("BOETakeActionInfos");
		if(null == boeTakeActionInfoBag || 0 == boeTakeActionInfoBag.size()){
			return;
		}
				
		Set<Object> reportNameKeySet = boeTakeActionInfoBag.keySet();					
		if(null == reportNameKeySet)
		{
			return;
		}
		
		for(Object reportNameKey : reportNameKeySet)
		{
			Object value = boeTakeActionInfoBag.get(reportNameKey);
			if(null != value && value instanceof PropertyBag)
			{
				PropertyBag reportBOETakeActionInfoBag = (PropertyBag)value;
				Set<Object> reportObjectNameKeySet = reportBOETakeActionInfoBag.keySet();
				if(null == reportObjectNameKeySet || 0 == reportObjectNameKeySet.size()){
					continue;
				}
				for(Object reportObjectNameKey : reportObjectNameKeySet)
				{
					Object takeActionInfoValue = reportBOETakeActionInfoBag.get(reportObjectNameKey);
					if(takeActionInfoValue instanceof String){
						TakeActionInfos takeActionInfos = (TakeActionInfos)deserializeObject((String)takeActionInfoValue);
						reportBOETakeActionInfoBag.put(reportObjectNameKey, takeActionInfos);
					}
				}
				
			}
		}
	}
	
	/**
	 * 
	 * @param subReportName: if null then it's main report
	 * @return: a PropertyBag containing up to three keys: "BExQueryWithSystemAndClientIDs", "DBFieldTechnicalNames" and 
	 * "IncludeDynamicRRIActions". You can retrieve back with correspond get**Value()
	 * @throws ReportSDKException
	 */
	public PropertyBag getReportTakeActionInfos(String subReportName) throws ReportSDKException
	{
		// crpe rejects the call. Otherwise it makes sure the take-action infos are cached, then
		// copies entries for the named subreport, or for the main report when the name is null or
		// empty, into a new bag under the keys DBFieldTechnicalNames,
		// BExQueryWithSystemAndClientIDs and IncludeDynamicRRIActions.
		if (m_ReportEngineType == ReportEngineType.crpe)
			throw new UnsupportedOperationException();
		else 
		{
			// A failed fetch surfaces as a ReportSDKRuntimeException from ensureTakeActionInfo.
			ensureTakeActionInfo();
			PropertyBag infoBag = new PropertyBag();
			if(null != m_cacheInfo && m_cacheInfo.containsKey("ReportTakeActionInfos"))
			{
				Object takeActionInfosBag = m_cacheInfo.get("ReportTakeActionInfos");
				
				assert(takeActionInfosBag instanceof PropertyBag);
							
				Object dbFieldTakeActionInfosBag = ((PropertyBag)takeActionInfosBag).get("DBFieldTechnicalNames");
				Object bwQueryIDBag = ((PropertyBag)takeActionInfosBag).get("BExQueryWithSystemAndClientIDs");
				Object includeDynamicRRIActionsBag = null;
				if( ((PropertyBag)takeActionInfosBag).containsKey("IncludeDynamicRRIActions") )
				{
				    includeDynamicRRIActionsBag = ((PropertyBag)takeActionInfosBag).get("IncludeDynamicRRIActions");
				}
				// Subreports are looked up by their own name, while the main report uses fixed key
				// names in each inner bag.
				if(null != subReportName && subReportName.length() > 0)
				{
					if(null != dbFieldTakeActionInfosBag)
					{
						assert(dbFieldTakeActionInfosBag instanceof PropertyBag);
						if( ((PropertyBag)dbFieldTakeActionInfosBag).containsKey(subReportName)){
							infoBag.put("DBFieldTechnicalNames", ((PropertyBag)dbFieldTakeActionInfosBag).get(subReportName));
						}
					}
					
					if(null != bwQueryIDBag)
					{
						assert(bwQueryIDBag instanceof PropertyBag);
						if( ((PropertyBag)bwQueryIDBag).containsKey(subReportName)){
							infoBag.putStringValue("BExQueryWithSystemAndClientIDs", (String)((PropertyBag)bwQueryIDBag).get(subReportName));
						}
					}
					
					if(null!=includeDynamicRRIActionsBag)
					{
					    assert(includeDynamicRRIActionsBag instanceof PropertyBag);
					    if ( ((PropertyBag)includeDynamicRRIActionsBag).containsKey(subReportName) )
					    {
					        // Only the presence of the key matters; its stored value is not read,
					        // and true is recorded.
					        infoBag.putBooleanValue("IncludeDynamicRRIActions", true);
					    }
					}
					
				}else{
					if(null != dbFieldTakeActionInfosBag)
					{
						assert(dbFieldTakeActionInfosBag instanceof PropertyBag);
						if( ((PropertyBag)dbFieldTakeActionInfosBag).containsKey("MainReportDBFieldTechnicalNames")){
							infoBag.put("DBFieldTechnicalNames", ((PropertyBag)dbFieldTakeActionInfosBag).get("MainReportDBFieldTechnicalNames"));
						}
					}
					
					if(null != bwQueryIDBag)
					{
						assert(bwQueryIDBag instanceof PropertyBag);
						if( ((PropertyBag)bwQueryIDBag).containsKey("MainReportBExQueryWithSystemAndClientID")){
							infoBag.putStringValue("BExQueryWithSystemAndClientIDs", (String)((PropertyBag)bwQueryIDBag).get("MainReportBExQueryWithSystemAndClientID"));
						}
					}
					
					if(null!=includeDynamicRRIActionsBag)
					{
					    assert(includeDynamicRRIActionsBag instanceof PropertyBag);
					    if ( ((PropertyBag)includeDynamicRRIActionsBag).containsKey("MainReportIncludeDynamicRRIActions"))
					    {
					        infoBag.putBooleanValue("IncludeDynamicRRIActions", true);
					    }
					}
					
				}
			}
			
			return infoBag;
		}
	}

    /**
     * Request type 35 creates a server-side instance. The new instance ID and cache server name
     * from the reply are combined with this object's report ID, locales, engine type, RPTR flag
     * and title into a string that newReportSourceForTransientInstance can later parse to
     * reconnect.
     */
    public String newInstance(IRequestContextBase requestContext) throws ReportSDKExceptionBase
    {
        ensureRequester();
        
        CacheServerReq request = new CacheServerReq();
        request.setRequestType(35);
        setReportStateInfo(requestContext.getReportStateInfo(), request);
        
        CacheServerRes result = sendRequest(request);
        String sServerInstanceId = result.getNewInstanceIdentifier();
        String sCacheServerName = result.getNewInstanceCacheServerName();
        TransientInstanceIdentifier fullInstanceIdObj = 
            new TransientInstanceIdentifier(sServerInstanceId, 
                    sCacheServerName, 
                    m_reportID, 
                    m_docLocale, 
                    m_ProductLocale, 
                    m_ReportEngineType.value(), 
                    m_isRPTR, 
                    m_ReportTitle);
        
        String sRet = fullInstanceIdObj.toString();
        if (LOG.isInfoEnabled())
        {
            LOG.info("CacheReportSource.newInstance(): returning new instance ID '" + sRet + "'");
        }
        return sRet;
    }
    
    /**
     * Package-level setter; the flag is saved by writeExternal and carried in transient instance
     * IDs.
     */
    void setIsRPTR(boolean isRPTR) {
		m_isRPTR = isRPTR;
	}

	void setReportTitle(String rptTitle) {
		m_ReportTitle = rptTitle;
	}
	
	/**
	 * With false, every list-of-values fetch uses the main connection, even for live data.
	 */
	void setConsiderSeparateLOVRequester(boolean considerSeparateLOVRequester) {
	    m_considerSeparateLOVRequester = considerSeparateLOVRequester;
	}

    /**
     * Plain cursor subclass; the object given to the constructor is the fetch info that
     * performFetchRowsetRequest later dispatches on.
     */
    private static class CacheReportSourceRowsetCursor extends AbstractRowsetCursor implements ICursor
    {

        public CacheReportSourceRowsetCursor(Object additionalFetchRowsetInfo)
        {
            super(additionalFetchRowsetInfo);
        }
    }

    
	/**
	 * Generic operation request: the detail is serialized to UTF-8 XML bytes, wrapped in an
	 * operation record and sent as request type 28 with the context's state, and the reply must be
	 * a serialized ResultInfo.
	 */
	public ResultInfo sendRequest(IRequestContextBase requestContext,RequestID requestID, IXMLSerializable requestDetail) 
	throws ReportSDKException 
	{
		ensureRequester();

		EromOperationRequestRecord eromReq = new EromOperationRequestRecord();
		eromReq.setRequestType(requestID.value());
		// A null detail is sent as an empty PropertyBag, because serializeObject rejects null.
		if (requestDetail == null)
		    requestDetail = new PropertyBag();
		try {
		    // UTF-8 is always supported by the platform, so the catch below is not expected to
		    // run.
		    eromReq.setRequestDetail( serializeObject(requestDetail).getBytes("UTF-8") );
		} catch (UnsupportedEncodingException e) {
            assert(false) : "UnsupportedEncodingException when trying to encode as UTF-8!!!";
            return null;
        }
		// prepare the request
		CacheServerReq cacheServerReq = new CacheServerReq();
		cacheServerReq.setRequestType(28);
		cacheServerReq.setEromOperationParameters(eromReq);
		setReportStateInfo(requestContext.getReportStateInfo(), cacheServerReq);

		// send the request and receive the response
		CacheServerRes response = sendRequest(cacheServerReq);
		byte[] responseData = response.getResponseData();		      
		   
		ResultInfo info = (ResultInfo)deserializeObjectAsStream(responseData);		
		
		return info;
	}
	
	/**
	 * The service is built on first use from the service URI and the session ID, then reused; the
	 * session must be non-null by then.
	 */
	private IActionService getActionService() throws CRTakeActionServiceException{
		if(null == m_ActionService){
			m_ActionService = ActionService.buildActionService(getBOERESTFulWSURI(), m_secSession.getSessionID(), 
					getProductLocale(), getPreferredViewingLocale());
		}
		return m_ActionService;
	}
	
	/**
	 * Looks up the service URL in the info store: it queries for the object with the fixed CUID,
	 * reads its URL property from the first hit, and returns null when there is no session, no
	 * result or an empty property.
	 */
	private URI getBOERESTFulWSURI(){
		if(null == m_secSession){
			return null;
		}
		
		InternalInfoStoreFactory iStoreFactory = InternalInfoStoreFactory.getFactory();
		IInternalInfoStore infoStore = null;
		URI cypressURI = null;
		try
		{
			infoStore = (IInternalInfoStore)iStoreFactory.makeOCCA(m_secSession.getAPSName(), m_secSession);
			StringBuffer queryBuf = new StringBuffer();
			queryBuf.append("SELECT ");
			queryBuf.append(RESTFUL_WS_URL_PROP);
			queryBuf.append(" FROM CI_APPOBJECTS WHERE SI_CUID= '");
			queryBuf.append(RESTFUL_WS_CUID);
			queryBuf.append("'");
			
			// The query asks only for the URL property of the objects whose SI_CUID matches.
			IInfoObjects infoObjects = infoStore.query(queryBuf.toString());
			if (null == infoObjects || infoObjects.size() == 0) 
			{
				if (LOG.isInfoEnabled())
					LOG.info("Query did not return any objects: " + queryBuf); 
				return null;
			}

			IInfoObject infoObject = (IInfoObject)infoObjects.get(0);
			assert(null != infoObject);
			
			String cypressURIStr = infoObject.properties().getString(RESTFUL_WS_URL_PROP);
			if(null != cypressURIStr && cypressURIStr.length() > 0)
			    cypressURI = new URI(cypressURIStr);
			
			return cypressURI;
		}
		catch (SDKException sdkException)
		{
			// Info-store errors and malformed URIs are rethrown unchecked, both under
			// CRSDK00002597; the URI error uses its index as the code.
			throw new ReportSDKRuntimeException("CRSDK00002597", sdkException.getExceptionCode(), 
					"Error_Internal", getProductLocale(), sdkException);
		}
		catch (URISyntaxException uRISyntaxException )
		{
			throw new ReportSDKRuntimeException("CRSDK00002597", uRISyntaxException.getIndex(), 
					"Error_Internal", getProductLocale(), uRISyntaxException);
		}
	}
	
	/**
	 * Fetches take-action infos once per cache lifetime; refresh clears the cache, so the next
	 * read fetches them again. Fetch errors are rethrown unchecked.
	 */
	private void ensureTakeActionInfo() {
		if(m_cacheInfo == null || !m_cacheInfo.containsKey("ReportTakeActionInfos")){
			try {
				fetchTakeActionInfoFromServer();
			} catch (ReportSDKException e) {
				throw new ReportSDKRuntimeException("CRSDK00002580", e.errorCode(), 
						"Error_Internal", getProductLocale(), e);
			}
		}
		
	}
	
	/**
	 * @param sBWQueryID
	 * @param rriTargetID: if you are invoking a BEx query or BEx query with auto selections(RRI), the value will be null
	 * @param invokeParameters
	 * @return the result of the invocation
	 */
	public String invokeRRITarget(String sBWQueryID, String rriTargetID, List<IActionParameter> invokeParameters) throws CRTakeActionServiceException{
		// Delegates to the lazily built action service; the ID, target and parameters are passed
		// through unchanged.
		return getActionService().invokeRRITarget(sBWQueryID, rriTargetID, invokeParameters);
	}
	
	/**
	 * 
	 * @param sBWQueryID
	 * @param selectedActionParameters
	 * @return the RRI targets that are relevant for this BEx Query
	 */
	public Set<String> getRRITargets(String sBWQueryID, List<IActionParameter> selectedActionParameters) throws CRTakeActionServiceException{
		// Delegates to the same shared action service used by invokeRRITarget.
		return getActionService().getRRITargets(sBWQueryID, selectedActionParameters);
	}
	
	/**
	 * Always throws UnsupportedOperationException; the preferred viewing locale comes from the
	 * session instead.
	 */
	public void setPreferredViewingLocale(Locale newPVL)throws CRTakeActionServiceException{
		throw new UnsupportedOperationException();
	}
	/**
     * Sets whether dynamic RRI actions are included.
     */
	public void setIncludeDynamicRRIActions(boolean bIncludeDynamicRRIAction) throws CRTakeActionServiceException
    {
        // Also forces the action service to be built if it has not been yet.
        getActionService().setIncludeDynamicRRIActions(bIncludeDynamicRRIAction);
    }
	
    /** 
     * This method fetches subreport names embedded in main report file. 
     */
    public IStrings getSubReportNames() throws ReportSDKException
    {
        // Uses a fresh, empty request context, so no report state is sent, and casts the result
        // object to IStrings; null is returned only when the send returns null.
        ResultInfo result = sendRequest(new RequestContext(), RequestID.fetchSubreportNames, null);
        return result != null ? (IStrings) result.getResultObj() : null;
    }
	
    /**
     * Request type 37 with no report state. Logon and parameter errors are ignored, so only other
     * failures reach the caller.
     */
    public void checkPrintRight() throws ReportSDKException 
    {
        ensureRequester();

		CacheServerReq cacheServerReq = new CacheServerReq();
		cacheServerReq.setRequestType(37);
		
        // ignore password/promptfields errors
        try
        {
            sendRequest(cacheServerReq);
        }
        catch (ReportSDKLogonException ex)
        {
            // ignore password error 
        }
        catch (ReportSDKParameterFieldException ex)
        {
            // ignore prompting error 
        }
	}
}

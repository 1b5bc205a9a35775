package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.sdk.occa.report.lib.ReportSDKIllegalArgumentException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class has information regarding the returned results 
 * going from the PageServer to the CacheServer 
 * this class represents a response type that goes from the 
 * PageServer to the CacheServer, it does the necessary (un)marshalling
 * and (un)serializing of the response type, CacheServerRes.
 */
public class CacheServerRes {

	//	Name of the "class" used for a CacheServerRes's outermost URL
	//		when serialized.
	private static final String RES_CLASS_NAME =	"CCacheServerRes";
	//	Name of the "class" used for a CacheServerRes's PS Property Bag
	//		when serialized.
	private static final String RES_MSG_CLASS_NAME =	"CCacheServerResMsg";
	
	// property bag to hold the members
	private final PSPropertyBag	m_csResMsgBag = new PSPropertyBag();
	
	/**
	 * Response data.
	 */
	private byte[] m_data = new byte[0];

	/** Transient storage for a new instance identifier, if one exists
	 * for this response.  Not to be transmitted to the Page Server.
	 */
	private String m_sNewInstanceIdentifier = null;

	/** Transient storage for a new cache server name, if one exists
	 * for this response.  Not to be transmitted to the Page Server.
	 */
	private String m_sNewInstanceCacheServerName = null;
	

	/**
	 * Create a CacheServerRes from a serialized form, using the URL-style
	 * serialization format.
	 * 
	 * @param i_sSerializedRes the serialized response
	 * @param i_data the response data.  Must not be null.
	 * @throws ReportSDKIllegalArgumentException if 'i_data' is null or the
	 * serialized class name is wrong.
	 */
	public void initObjectFromURL(String i_sSerializedRes, byte[] i_data)
	{
		// Only initObjectFromURL rejects null data; initObjectFromResMsgURL accepts it, which is
		// why getResponseData can return null.
		if(null == i_data)
		{
			throw new ReportSDKIllegalArgumentException(	"CRSDK00002531",
					"i_data is null");
		}
		
		//	Clear the property bag.
		m_csResMsgBag.clear();
		// Existing state is reset before parsing, so if parsing throws, the object is left with
		// empty properties and the new data.
		m_data = i_data;
		
		//	Reset the transient new instance identifier.
		m_sNewInstanceIdentifier = null;
		//	Reset the transient server name.
		m_sNewInstanceCacheServerName = null;
		
		//	Initialize a PSPropertyBag.
		PSPropertyBag	mainBag =	new PSPropertyBag();
		
		URLUnpacker unpacker = new URLUnpacker();
		// initialize the unpacker with an input string
		unpacker.initialize(i_sSerializedRes);
		mainBag.unpack(unpacker);
		
		//	Confirm that this is the right class.
		String sClassName = mainBag.getString(URLPacker.CLASS_NAME);
		// A missing class name makes this comparison throw a NullPointerException rather than the
		// illegal-argument exception.
		if(!sClassName.equals(RES_CLASS_NAME))
		{
			throw new ReportSDKIllegalArgumentException(	"CRSDK00002532",
														"Wrong ObURL class name for CacheServerRes");
		}
		
		//	Get the resource message from the bag.
		String sCacheSvrResMsg =
			mainBag.getString(PropertyIDs.PS_CACHESVRRESMSG);
		
		// This parses straight into the member bag, which initResMsgFromURL clears again before
		// filling.
		initResMsgFromURL(sCacheSvrResMsg, m_csResMsgBag);
			
	}

	/**
	 * Create a CacheServerRes from a serialized form, using the URL-style
	 * serialization format, with CacheServerResMsg as the principal object (no
	 * class name)
	 * 
	 * @param i_sSerializedResMsg the serialized response message
	 * @param i_data the response data.
	 */
	public void initObjectFromResMsgURL(String i_sSerializedResMsg, byte[] i_data)
	{
		//	Clear the property bag.
		m_csResMsgBag.clear();
		// Null is stored as given; the getters that read binary blocks check for null before using
		// the data.
		m_data = i_data;
		
		//	Reset the transient new instance identifier.
		m_sNewInstanceIdentifier = null;
		//	Reset the transient cache server name.
		m_sNewInstanceCacheServerName = null;
		
		initResMsgFromURL( i_sSerializedResMsg, m_csResMsgBag );
	}
	
	
	/**
	 * Serialize a CacheServerRes in the URL-style serialization format.
	 * 
	 */
	public String makeURL()
	{
		//	Add in the Properties in the Response Message Objurl.
		//	Construct a PSPropertyBag representing the main, outermost
		//		object.
		PSPropertyBag	mainBag =	new PSPropertyBag();
		
		//	Get the real contents in another property bag.
		String sResMsgURL =	makeResMsgURL(m_csResMsgBag);
		
		//	Put the contents into the outer property bag, along with the
		//		class-name "property" which ObURL uses to decode class
		//		types.
		mainBag.setProperty(PropertyIDs.PS_CACHESVRRESMSG, sResMsgURL);
		// The class-name entry goes only into this outer bag; the HIDDEN flag matches the one
		// used for the inner class name in makeResMsgURL.
		mainBag.addItem(URLPacker.CLASS_NAME, RES_CLASS_NAME,	
			PSProperty.HIDDEN);

		//	Finally, serialize.
		URLPacker packer = new URLPacker();
		String sRetURL = (String)packer.pack(mainBag);
			
		return sRetURL;
	}
	
	
	/**
	 * Generates the urlstyle representation of the cacheserver res message.
	 * 
	 * @return the serialized response message
	 */
	public String makeResMsgURL()
	{
		String sRetURL = makeResMsgURL(m_csResMsgBag);
		
		return sRetURL;
	}
	
	
	/**
	 * @return The data for a message-type response.  Can be null.
	 */
	public byte[] getResponseData()
	{
		return m_data;
	}
	
	/**
	 * 	Get whether there were any errors.
	 *	@return true if the error code is not zero
	 */
	public boolean hasError()
	{
		// This relies on getInt for an error code that was never set; the result depends on what
		// getInt returns for a missing key.
		return 	m_csResMsgBag.getInt(PropertyIDs.PS_ERROR_CODE) != 0;
	}
	
	

	/**
	 * Set the ReportInfoRecord to pass into the paging engine
	 * 
	 * @param reportInfoRecord the new report info to use
	 */
	public void setReportInfoRecord(ReportInfoRecord reportInfoRecord)
	{
		if( reportInfoRecord != null )
		{
			m_csResMsgBag.setProperty( PropertyIDs.PS_REPORT_INFO,
					reportInfoRecord.makeURL() );
		}
		else
		{
			// Remove the property bag entry.
			m_csResMsgBag.remove( PropertyIDs.PS_REPORT_INFO);
		}
	}
	
	/**
	 * Returns the ReportInfoRecord from this instance's PSPropertyBag.
	 * 
	 * return null if it doesnt exist
	 */
	public ReportInfoRecord getReportInfoRecord()
	{
		String reportInfoStr = m_csResMsgBag.getString( PropertyIDs.PS_REPORT_INFO);
		
		if( reportInfoStr == null )
		{
			return null;
		}
		else
		{
			ReportInfoRecord reportInfoRecord =
				new ReportInfoRecord( reportInfoStr);
			
			return reportInfoRecord;
		}
	}
	
	/**
	 * 	Set the name of the Drill Group to drill down to.
	 */
	public void setGroupName(	String		i_sGroupName)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_DRILL_GROUP_NAME,
			i_sGroupName);
	}
	
	/**
	 * 	@return The name of the Drill Group to drill down to.
	 */
	public String getGroupName()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_DRILL_GROUP_NAME);
	}


	/**
	 *	Set the string continaing the GroupInformation
	 */
	public void setGroupArray(String i_sGroupArray)
	{
		m_csResMsgBag.setProperty( PropertyIDs.PS_GROUPS_ARRAY,
			i_sGroupArray);
	}

	/**
	* 	@return The String containing the GroupInfo
	*/
	public String getGroupArray()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_GROUPS_ARRAY);
	}

	/**
	 *	Set the data context for the Drill operation.
	 */
	public void setDrillDataContext(	String		i_sDrillDataContext)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_DRILL_DATACONTEXT,
			i_sDrillDataContext);
	}
	
	/**
	 *	Get the data context for the Drill operation.
	 */
	public String getDrillDataContext()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_DRILL_DATACONTEXT);
	}
	
	
	/**
	 *	Set the page number for the requested data.
	 *	@param i_pageNumber The page number to set
	 */
	public void setPageNumber(int i_pageNumber)
	{
		m_csResMsgBag.setProperty( PropertyIDs.PS_PAGE_NUMBER, i_pageNumber);
	}
	

	/**
	 *	Get the page number for the reference page.
	 *	@return Page number
	 */
	public int getPageNumber()
	{
		return m_csResMsgBag.getInt(PropertyIDs.PS_PAGE_NUMBER);
	}


	/**
	 *	Set the last page number. 
	 * @param i_lastPageNumber The last page number to set
	 */
	public void setLastPageNumber(int i_lastPageNumber)
	{
		m_csResMsgBag.setProperty( PropertyIDs.PS_LAST_PAGE_NUMBER,
				i_lastPageNumber);
	}



	/**
	 *	get the last page number.
	 * @return Last page number
	 */
	public  int getLastPageNumber()
	{
		return m_csResMsgBag.getInt(PropertyIDs.PS_LAST_PAGE_NUMBER);
	}

	
	/**
	 *	Set page server cookie.
	 *	@param i_sCookie	Cookie to set
	 */
	public void setPageServerCookie (String i_sCookie)
	{
		m_csResMsgBag.setProperty( PropertyIDs.PS_COOKIE, i_sCookie);
	}

	/**
	 *	Get Page server cookie.
	 */
	public String getPageServerCookie ()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_COOKIE);
	}	


	/**
	 *	Set the request type.
	 */
	public void setRequestType(	int		i_requestType)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_REQUEST_TYPE, i_requestType);
	}

	/**
	 *	Get the request type.
	 */
	public int getRequestType()
	{
		return m_csResMsgBag.getInt(PropertyIDs.PS_REQUEST_TYPE);
	}


	/**
	 *	Set the report section for the requested data
	 *
	 *	@param i_reportSection the report section
	 *
	 */
	public void setReportSection(int i_reportSection)
	{
	   m_csResMsgBag.setProperty(PropertyIDs.PS_REPORT_SECTION, i_reportSection);
	}

	/**
	 *	Get the report section for the requested data
	 *	@return The report section for the requested data
	 */
	public int getReportSection()
	{
	   return m_csResMsgBag.getInt(PropertyIDs.PS_REPORT_SECTION);
	}

	/**
	 *	Set the DrillGroupLevel.
	 *
	 */
	public void setGroupLevel(	int		i_groupLevel)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_DRILL_GROUP_LEVEL, i_groupLevel);
	}

	/**
	 *	Get the DrillGroupLevel.
	 */
	public int getGroupLevel()
	{
		return m_csResMsgBag.getInt(PropertyIDs.PS_DRILL_GROUP_LEVEL);
	}


	/**
	 * Set the export content type
	 * @param i_sContentType the export content type.
	 */	
	public void setExportContentType(String i_sContentType)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_CONTENT_TYPE, i_sContentType);
	}

	/**
	 * Get the export content type
	 * @return the export content type.
	 */	
	public String getExportContentType()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_CONTENT_TYPE);
	}
	
	
	/**
	 *	Set the export to html record.
	 */
	 
	public void setExportToHTMLRecord(String i_sExportToHTMLRecord) 
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_EXPORT_TO_HTML_RECORD,
				i_sExportToHTMLRecord);
	}

	/**
	 *	Get the export html record 
	 */
	public String getExportToHTMLRecord()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_EXPORT_TO_HTML_RECORD);
	}

	
	/**
	 * Set the export filename
	 * @param exportFilename the export filename.
	 */	

	public void setExportFilename (String exportFilename) {
		m_csResMsgBag.setProperty (PropertyIDs.PS_EXPORT_FILENAME,
				exportFilename);
		
	}

	/**
	 * Get the export filename
	 * @return the export filename
	 */	
	public String getExportFilename()
	{
		return m_csResMsgBag.getString (PropertyIDs.PS_EXPORT_FILENAME);
	}
	

	/**
	 * Set the Export start byte.
	 *	@param startByte the start byte
	 */
	public void setExportStartByte(int startByte)
	{
		m_csResMsgBag.setProperty(	PropertyIDs.PS_EXPORT_START_BYTE,
								startByte);
	}

	/**
	 * Get the export start byte.
	 *	@return the export start byte
	 */
	 
	public int getExportStartByte()
	{
		return m_csResMsgBag.getInt(PropertyIDs.PS_EXPORT_START_BYTE);
	}

	/**
	 * Set the total bytes for the export.
	 *	@param exportTotalBytes the total bytes
	 */
	public void setExportTotalBytes(int exportTotalBytes)
	{
		m_csResMsgBag.setProperty(	PropertyIDs.PS_EXPORT_TOTAL_BYTES,
								exportTotalBytes);
	}

	/**
	 * Get the total byets for export.
	 *	@return the export total bytes
	 */
	public int getExportTotalBytes()
	{
		return m_csResMsgBag.getInt(PropertyIDs.PS_EXPORT_TOTAL_BYTES);
	}


	/**
	*	Set the error.
	*	@param i_errorCode an integer describing the error condition
	*/
	public void setErrorCode(int i_errorCode)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_ERROR_CODE, i_errorCode);
	}	

	/**
	*	Get the error.
	*	@return An integer describing the error condition
	*/
	public int getErrorCode()
	{
		return m_csResMsgBag.getInt(PropertyIDs.PS_ERROR_CODE);
	}	

	/**
	*	Get the RCI.
	*	@return the RCI as a string
	*/
	public String getRCI()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_ERROR_RCI);	
	}	


	/**
	*	Set the RCI.
	*	@param m_rci The RCI text that is set.
	*/
	public void setRCI(String m_rci)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_ERROR_RCI, m_rci);
	}	
		
		
	
	/**
	*	Get the exception's stacktrace.
	*	@return the stack trace object if this is a server-side error or null.
	*/
	public Exception getStackTrace()
	{
		Exception exceptionObject = null;	
		String stackTraceURL = m_csResMsgBag.getString(PropertyIDs.PS_ERROR_STACK_TRACE);
		// An empty string counts as "no trace", just like a missing one, so null is returned for
		// both.
		if( stackTraceURL != null && !stackTraceURL.equals("") )
		{
			exceptionObject = deserializeStackTrace(stackTraceURL);
		}
		
		return exceptionObject;
	}
			
	/**
	*	Set the exception's stack trace.
	*	@param exceptionObject Exception object 
	*/
	public void setStackTrace(Exception exceptionObject)
	{
		// Passing null writes an explicit null entry rather than removing the key, so
		// getStackTrace sees null and returns null.
		if( exceptionObject != null && exceptionObject.getStackTrace() != null )
		{
			m_csResMsgBag.setProperty( PropertyIDs.PS_ERROR_STACK_TRACE,
					serializeStackTrace( exceptionObject) );
		}
		else
		{
			//	Clear this member.
			m_csResMsgBag.setProperty(PropertyIDs.PS_ERROR_STACK_TRACE,
							(String)null);
		}
	}	

	/**
	 * Serialize an exception object including any nested exceptions
	 * (Exception.getCause()) and the supporting stacktraces.  
	 * @param throwable the exception to serialize
	 * @return the serialized exception chain
	 */
	private String serializeStackTrace(Throwable throwable)
	{
		String[] stackTraceURLArray;
		String retURL;

		List<String> stackTraceURLList = new ArrayList<String>();
		
		// The cause chain is followed from the outermost throwable inward, and entry order in the
		// list is that nesting order. A throwable that returns itself from getCause would keep
		// this loop going indefinitely.
		for (; throwable != null; throwable = throwable.getCause())
		{
			StackTraceElement[] stackTrace = throwable.getStackTrace();
			if (stackTrace == null)
			{
				break;
			}
	
			String [] stackTraceElementURL = new String [stackTrace.length];
			for (int i = 0; i < stackTrace.length; i++)
			{
				stackTraceElementURL[i] = 
					CacheServerMsgHelper.makeStringArrayURL(new String[]{
						stackTrace[i].getClassName(),
						stackTrace[i].getMethodName(),
						stackTrace[i].getFileName(),
						String.valueOf(stackTrace[i].getLineNumber())});
			}
			
			String stackTraceURL =
				CacheServerMsgHelper.makeStringArrayURL(stackTraceElementURL);
			
			String sMessage = throwable.getMessage();
			
			PSPropertyBag bag = new PSPropertyBag();
			if (sMessage != null)
				bag.addItem(PropertyIDs.nameToID("M"), sMessage, 0);
			bag.addItem(PropertyIDs.nameToID("S"), stackTraceURL, 0);
			URLPacker packer = new URLPacker();
			String exceptionURL = (String)packer.pack(bag);

			stackTraceURLList.add(exceptionURL);
		}
		
		stackTraceURLArray =
			stackTraceURLList.toArray(new String[stackTraceURLList.size()]);
		retURL = CacheServerMsgHelper.makeStringArrayURL(stackTraceURLArray);

		return retURL;
	}
	
	
	private Exception deserializeStackTrace(String stackTraceArrayURL)
	{
		String[] stackTraceURLArray =
			CacheServerMsgHelper.parseToStringArray(stackTraceArrayURL);		
		Exception exception = null;
		// Walks the serialized chain from the innermost cause outward, so each new Exception wraps
		// the one built before it. With entries [outer, middle, inner], inner is built first with
		// no cause, then middle wrapping inner, then outer wrapping middle, which matches the
		// order serializeStackTrace wrote them in.
		for (int si = stackTraceURLArray.length - 1; si >= 0; si--)
		{
			String exceptionURL = stackTraceURLArray[si];
			
			PSPropertyBag bag = new PSPropertyBag();
			URLUnpacker unpacker = new URLUnpacker();
			unpacker.initialize(exceptionURL);
			bag.unpack(unpacker);
			
			if (bag.containsKey(PropertyIDs.nameToID("M")))
			{
				String sMessage = bag.getString(PropertyIDs.nameToID("M"));
				exception = new Exception(sMessage, exception);
			}
			else
			{
				// With no message key the cause constructor is used; Exception then takes the
				// cause's toString as its message, or null when there is no cause.
				exception = new Exception(exception);
			}
			
			String stackTraceURL = bag.getString(PropertyIDs.nameToID("S"));
			String[] stackTraceElementURL =
				CacheServerMsgHelper.parseToStringArray(stackTraceURL);
			StackTraceElement[] stackTrace = new StackTraceElement[stackTraceElementURL.length];
			for (int i = 0; i < stackTraceElementURL.length; i++)
			{
				String[] stackTraceField =
					CacheServerMsgHelper.parseToStringArray(
						stackTraceElementURL[i]);
			
				// Each element string must parse to at least four fields: class, method, file,
				// line. A shorter array throws ArrayIndexOutOfBoundsException, and a non-numeric
				// line field throws NumberFormatException.
				stackTrace[i] = new StackTraceElement(
					stackTraceField[0],		// className
					stackTraceField[1],		// methodName
					stackTraceField[2],		// fileName
					Integer.parseInt(stackTraceField[3]) );	// lineNumber
			}						
			
			exception.setStackTrace(stackTrace);
		}
		
		return exception;
	}

	/**
	*	Set the current error resource id.
	*	@param i_sResourceID error resource id
	*/
	public void setErrorResourceID(String i_sResourceID)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_ERROR_RESID, i_sResourceID);
	}	

	/**
	*	Get the current error resource id.
	*	@return error resource id
	*/
	public String getErrorResourceID()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_ERROR_RESID);
	}	
	

	/**
	*	Set the machine that generated the error.
	*	@param i_sErrorMachine machine name that created error
	*/
	public void setErrorMachine(String i_sErrorMachine)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_ERROR_MACHINE, i_sErrorMachine);
	}	

	/**
	*	Get the machine that generated the error.
	*	@return machine name that created error
	*/
	public String getErrorMachine()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_ERROR_MACHINE);
	}	
	
	/**
	*	Set the current error message substrings.
	*	@param i_substrings error substrings to set
	*/
	public void setErrorSubstrings(String[] i_substrings)
	{
		// Passing null removes the entry, so getErrorSubstrings then passes null to
		// parseToStringArray.
		if (null==i_substrings)
		{
			m_csResMsgBag.remove(PropertyIDs.PS_ERROR_SUBSTSTR);			
		}
		else
		{
			String sSubstringURL = 
				CacheServerMsgHelper.makeStringArrayURL(i_substrings);
			m_csResMsgBag.addItem(
				PropertyIDs.PS_ERROR_SUBSTSTR, sSubstringURL, 0);
		}
	}	

	/**
	*	Get the error substrings
	*	@return String array containing current error message substrings.
	*/
	public String[] getErrorSubstrings()
	{
		String sSubstrURL =
			m_csResMsgBag.getString(PropertyIDs.PS_ERROR_SUBSTSTR);
		String[] errSubstrings =
			CacheServerMsgHelper.parseToStringArray(sSubstrURL);
		return errSubstrings;
	}	

	/**
	*	Set the current error details.
	*	@param i_sErrorDetail a detailed description of the error
	*/
	public void setErrorDetail(String i_sErrorDetail)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_ERROR_DETAILS, i_sErrorDetail);
	}	

	/**
	*	Get the current error details.
	*	@return a detailed description of the error
	*/
	public String getErrorDetail()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_ERROR_DETAILS);
	}	


	/**
	*	Set the database logon info.
	*	@param i_logonInfo a List of LogonInfoRecord objects.
	*/
	public void setLogonInfo(List<LogonInfoRecord> i_logonInfo) 
	{
		// A null or empty list removes the entry, so needLogonInfo returns false.
		if (null != i_logonInfo && i_logonInfo.size() > 0)
		{
			int size = i_logonInfo.size();
			String[]valueArray = new String[size];
			for (int i = 0; i < size; i++)
			{
				LogonInfoRecord logonInfo = i_logonInfo.get(i);
				valueArray[i] = logonInfo.makeURL();
			}
			String sLogonInfoURL = CacheServerMsgHelper.makeStringArrayURL(valueArray);
			m_csResMsgBag.setProperty(PropertyIDs.PS_DBLOGONINFO_LIST, sLogonInfoURL);
		}
		else 
		{
			m_csResMsgBag.remove(PropertyIDs.PS_DBLOGONINFO_LIST);
		}
	}
	
	/**
	* Does the page server need some logon info from the client
	*/
	public boolean needLogonInfo() 
	{
		String sLogonInfoURL = m_csResMsgBag.getString(PropertyIDs.PS_DBLOGONINFO_LIST);
		return (sLogonInfoURL != null);
	}

	/**
	*	Get the database logon info.
	*	@return a List of LogonInfoRecords.
	*/
	public List<LogonInfoRecord> getLogonInfo() 
	{
		String sLogonInfoURL = m_csResMsgBag.getString(PropertyIDs.PS_DBLOGONINFO_LIST);
		String[] valueArray = CacheServerMsgHelper.parseToStringArray(sLogonInfoURL);
		
		List<LogonInfoRecord> list = new ArrayList<LogonInfoRecord>();
		if (valueArray == null) { return list; }
		
		for (int i = 0; i < valueArray.length; i++)
		{
			String sRec = valueArray[i];
			LogonInfoRecord record = new LogonInfoRecord(sRec);
			list.add(record);
		}	
		return list;
	}


	/**
	*	Set the report prompts.
	*	@param i_promptList a list of PromptInfoRecord objects
	*/
	public  void setPromptInfo(List<PromptInfoRecord> i_promptList, 
			boolean i_bFastParamEncoding) 
	{
		// A null or empty list removes the entry, so needPromptInfo reports false unless the
		// binary prompting record is set.
		if (null != i_promptList && i_promptList.size() > 0)
		{
			int numPrompts = i_promptList.size();
			String[]valueArray = new String[numPrompts];
			// cache overridden Values and Description for fast param encoding.
			String[]arrValueDescOverrides = null;
			if (i_bFastParamEncoding) {
				arrValueDescOverrides = new String[numPrompts];
			}
			Iterator<PromptInfoRecord> promptIter = i_promptList.iterator();				
			PromptInfoRecord promptInfoRec = null;
			int promptIndex = 0;
			while(promptIter.hasNext()) {
				promptInfoRec = promptIter.next();
				valueArray[promptIndex] = promptInfoRec.makeURL(
						i_bFastParamEncoding);
				if (i_bFastParamEncoding) {
					arrValueDescOverrides[promptIndex] = 
						promptInfoRec.getValuesAndDescriptionsOverrides();
				}
				promptIndex++;
			}
			String sPromptInfoURL = CacheServerMsgHelper.makeStringArrayURL(valueArray);
			// addItem is used here with flag 0 rather than setProperty, so the entry is stored the
			// same way as the error substrings.
			m_csResMsgBag.addItem(PropertyIDs.PS_PROMPTINFO_LIST, sPromptInfoURL, 0);
	
			if (i_bFastParamEncoding) {
				String sValueDescOverrides = 
					CacheServerMsgHelper.makeStringArrayMessageFast(
							arrValueDescOverrides,'!',false);
				try {
					// store as UTF-8 bytes in the response data.
					m_data = sValueDescOverrides.getBytes("UTF-8");
				}
				catch (UnsupportedEncodingException except) {
					// ignore
				}
			}
		}
		else 
		{
			m_csResMsgBag.remove(PropertyIDs.PS_PROMPTINFO_LIST);
		}
	}

	/**
	* Does the page server need some decisions about what prompts to ask?
	*/
	public boolean needPromptInfo() 
	{
		String sPromptInfoURL = m_csResMsgBag.getString(PropertyIDs.PS_PROMPTINFO_LIST);
		String result = m_csResMsgBag.getString(
				PropertyIDs.PS_BINREC_GETPARAMPROMPTINGINFO);
		// Either a prompt list or a binary prompting record is enough to report that prompt info
		// is needed.
		return (sPromptInfoURL != null || result != null);
	}

	/**
	*	Get the report prompts.
	*	@return a List of PromptInfoRecords.
	*/
	public List<PromptInfoRecord> getPromptInfo() 
	{
		String sPromptInfoURL = m_csResMsgBag.getString(PropertyIDs.PS_PROMPTINFO_LIST);
		String[] valueArray = CacheServerMsgHelper.parseToStringArray(sPromptInfoURL);
		
		ArrayList<PromptInfoRecord> list = new ArrayList<PromptInfoRecord>();
		if (valueArray == null) { return list; }
		
		String[] arrValueDescOverrides = null;
	
		// The presence of binary data indicates that we are doing
		// Fast Param encoding. In this case - any otherDescOverrides will
		// be in the binary data.
		if (m_data != null && m_data.length > 0) {
			String sAllValueDescOverrides = null;	
			try {
				// create a string "encoded" using UTF-8.
				sAllValueDescOverrides = new String(m_data,"UTF-8");
			}
			catch (UnsupportedEncodingException except) {
				// IGNORE
			}
			if (sAllValueDescOverrides != null) {
				arrValueDescOverrides = 
					CacheServerMsgHelper.parseToStringArrayFast(
							sAllValueDescOverrides,'!',false);	
			}
		}


		for (int i = 0; i < valueArray.length; i++)
		{
			String sRec = valueArray[i];
			PromptInfoRecord record = new PromptInfoRecord(sRec);
			// Overrides are matched to prompts by position; prompts beyond the end of the override
			// array keep their own values.
			if (arrValueDescOverrides != null && 
					i < arrValueDescOverrides.length) {
				record.setValuesAndDescriptionsOverrides(
						arrValueDescOverrides[i]);
			}
			list.add(record);
		}	
		return list;
	}


	/**
	*	Set the report sort info
	*	@param i_sortInfo a list of SortInfoRecord objects
	*/
	public void setSortInfo(List<SortInfoRecord> i_sortInfo) 
	{
		// Unlike setLogonInfo, a null list throws NullPointerException here, and an empty list
		// still stores an entry, which makes needSortInfo return true.
		int size = i_sortInfo.size();
		String[]valueArray = new String[size];
		for (int i = 0; i < size; i++)
		{
			SortInfoRecord sortInfo = i_sortInfo.get(i);
			valueArray[i] = sortInfo.makeURL();
		}
		String sSortInfoURL = CacheServerMsgHelper.makeStringArrayURL(valueArray);
		m_csResMsgBag.setProperty(PropertyIDs.PS_SORTINFO_LIST, sSortInfoURL);
	}

	/**
	*	Does the page server need sort info from the client
	*/
	public boolean needSortInfo() 
	{
		String sSortInfoURL = m_csResMsgBag.getString(PropertyIDs.PS_SORTINFO_LIST);
		return (sSortInfoURL != null);
	}

	/**
	*	Get the report sort info.
	*	@return a List of SortInfoRecords.
	*/
	public List<SortInfoRecord> getSortInfo() 
	{
		String sSortInfoURL = m_csResMsgBag.getString(PropertyIDs.PS_SORTINFO_LIST);
		String[] valueArray = CacheServerMsgHelper.parseToStringArray(sSortInfoURL);
		
		ArrayList<SortInfoRecord> list = new ArrayList<SortInfoRecord>();
		if (valueArray == null) { return list; }
		
		for (int i = 0; i < valueArray.length; i++)
		{
			String sRec = valueArray[i];
			SortInfoRecord record = new SortInfoRecord(sRec);
			list.add(record);
		}	
		return list;
	}
	
	/**
	* Set the logon info (PageServer to CacheServer)
	* 
	* @param i_wireLogonInfo the logon info
	*/
	public void setWireLogonInfo(List<WireLogonInfo> i_wireLogonInfo)
	{
		// A null list throws NullPointerException, and an empty list stores an empty array entry.
		String[] valueArray = new String[i_wireLogonInfo.size()];
		
		int i=0;
		for (WireLogonInfo wireLogonInfo:i_wireLogonInfo)
		{
			valueArray[i] = wireLogonInfo.makeURL();
			i++;
		}
		
		String value = CacheServerMsgHelper.makeStringArrayURL(valueArray);
		m_csResMsgBag.setProperty(PropertyIDs.PS_PROMPT_PROMPTINGDBINFOS,value);
	}
	
	/**
	* Get the logon info (PageServer to CacheServer)
	* 
	* @return a List of WireLogonInfo objects
	*/
	public List<WireLogonInfo> getWireLogonInfo()
	{
		String sLogonInfoURL = m_csResMsgBag.getString(PropertyIDs.PS_PROMPT_PROMPTINGDBINFOS);
		String[] valueArray = CacheServerMsgHelper.parseToStringArray(sLogonInfoURL);
		
		List<WireLogonInfo> list = new ArrayList<WireLogonInfo>();
		if (valueArray == null) { return list; }
		
		for (int i = 0; i < valueArray.length; i++)
		{
			String sInfo = valueArray[i];
			WireLogonInfo logonInfo = new WireLogonInfo(sInfo);
			list.add(logonInfo);
		}	
		
		return list;
	}
	
	/**
	* Set the prompt info (PageServer to CacheServer)
	* 
	* @param i_wirePromptInfo a List of WirePromptInfo objects
	*/
	public void setWirePromptInfo(List<WirePromptInfo> i_wirePromptInfo)
	{
		// A null list throws NullPointerException, and an empty list stores an empty array entry.
		String[] valueArray = new String[i_wirePromptInfo.size()];
		
		int i=0;
		for (WirePromptInfo wirePromptInfo:i_wirePromptInfo)
		{
			valueArray[i] = wirePromptInfo.makeURL();
			i++;
		}
		
		String value = CacheServerMsgHelper.makeStringArrayURL(valueArray);
		m_csResMsgBag.setProperty(PropertyIDs.PS_PROMPT_PROMPTINGPARAMINFOS,value);
	}
	
	/**
	* Get the prompt info (PageServer to CacheServer)
	* 
	* @return a List of WirePromptInfo objects
	*/
	public List<WirePromptInfo> getWirePromptInfo()
	{
		String sPromptInfoURL = m_csResMsgBag.getString(PropertyIDs.PS_PROMPT_PROMPTINGPARAMINFOS);
		String[] valueArray = CacheServerMsgHelper.parseToStringArray(sPromptInfoURL);
		
		List<WirePromptInfo> list = new ArrayList<WirePromptInfo>();
		if (valueArray == null) { return list; }
		
		for (int i = 0; i < valueArray.length; i++)
		{
			String sInfo = valueArray[i];
			WirePromptInfo promptInfo = new WirePromptInfo(sInfo);
			list.add(promptInfo);
		}	
		
		return list;
	}

	/**
	* Get the prompt units.
	* 
	* @return PromptUnitsRecord, or null if not found.
 	*/
	public PromptUnitsRecord getPromptUnits() 
	{
		String sBinRecord = m_csResMsgBag.getString(
				PropertyIDs.PS_BINREC_GETPARAMPROMPTINGINFO);
		// Both the block table and the data bytes are needed, because blocks are only offsets into
		// m_data.
		if (null == sBinRecord || null == m_data) {
			return null;
		}
		
		CombinedBinaryRecord binRecord = new CombinedBinaryRecord();
		if (!binRecord.initObjectFromURL(sBinRecord)) {
			return null;
		}
		
		int numBlocks = binRecord.getNumberOfBlocks();
		StringBuffer fileNameBuffer;
		com.dranetor.sdk.occa.managedreports.ps.internal.CombinedBinaryRecord.IntHolder startOffsetHolder;
		com.dranetor.sdk.occa.managedreports.ps.internal.CombinedBinaryRecord.IntHolder sizeHolder;
		for (int recIndex = 0; recIndex < numBlocks; recIndex++) {			
			fileNameBuffer = new StringBuffer();
			startOffsetHolder = new CombinedBinaryRecord.IntHolder();
			sizeHolder = new CombinedBinaryRecord.IntHolder();
			binRecord.getBlockInfo(recIndex,fileNameBuffer,startOffsetHolder,sizeHolder);
			if (fileNameBuffer.toString().equals("units.dcp")) {
				// A zero or negative size counts as absent, so null is returned without decoding
				// anything.
				if (sizeHolder.value <= 0) {
					return null;
				}
				PromptUnitsRecord units = new PromptUnitsRecord();
				byte []unitsBytes = new byte[sizeHolder.value];
				// The offset and size come from the binary record and are not checked against
				// m_data's length; a block reaching past the end of the data makes arraycopy throw
				// IndexOutOfBoundsException.
				System.arraycopy(m_data,startOffsetHolder.value,
						unitsBytes,0,sizeHolder.value);
				try {
					units.initObjectFromRequestData(new String(unitsBytes,"UTF-8"));
					return units;
				} catch (UnsupportedEncodingException except) {
					// ignore
				}
				// Only the first block named units.dcp is considered; if it fails to decode, the
				// search stops and null is returned.
				break;
			}
		}
				
		return null;
	}
	
	/**
	 * Set the prompt info provider and units, from the GetParameterPromptingInfo response.
	 * They are stored in a binary wire record.
	 * 
	 * @param i_promptInfoProvider prompt info provider to set into the response.
	 * @param i_promptUnits prompt unit info to set into the response.
	 */
	public void setGetParamPromptingInfoResult(PromptInfoProviderRecord i_promptInfoProvider,
			PromptUnitsRecord i_promptUnits) 
	{
		CombinedBinaryRecord binRecord = new CombinedBinaryRecord();

		ByteArrayOutputStream baout = new ByteArrayOutputStream();
		try {
			// Add the units.dcp
			byte[] unitsBytes = i_promptUnits.getUnitsData().getBytes("UTF-8");
			// Each block's offset is the stream size before its bytes are written, so blocks sit
			// back to back. For example, with 10 units bytes and 6 provider bytes, units is at
			// (0,10) and infoprovider is at (10,6), giving 16 bytes of data in total.
			binRecord.addBlockInfo("units.dcp",baout.size(),unitsBytes.length);
			baout.write(unitsBytes,0,unitsBytes.length);
	
			// Add the infoprovider.dcp
			byte[] providerBytes = i_promptInfoProvider.getProviderData().getBytes("UTF-8");
			binRecord.addBlockInfo("infoprovider.dcp",baout.size(),providerBytes.length);
			baout.write(providerBytes, 0,providerBytes.length);
		}
		catch (UnsupportedEncodingException except) {
			// If the encoding fails, neither the record property nor m_data is changed, so no
			// half-written block table is left behind.
			return;
		}			
		String sBinRecord = binRecord.makeURL();
		m_csResMsgBag.setProperty(PropertyIDs.PS_BINREC_GETPARAMPROMPTINGINFO,sBinRecord);
		// This replaces m_data completely, so any fast-param override bytes placed there by
		// setPromptInfo are lost; getPromptInfo would then read this block data as overrides.
		m_data = baout.toByteArray();				
	}

	/**
	 * Get the prompt info provider
	 * 
	 * @return The record or null if it does not exist.
 	 */
	public PromptInfoProviderRecord getPromptInfoProvider() {
		String sBinRecord = m_csResMsgBag.getString(
				PropertyIDs.PS_BINREC_GETPARAMPROMPTINGINFO);
		if (null == sBinRecord || null == m_data) {
			return null;
		}
		
		CombinedBinaryRecord binRecord = new CombinedBinaryRecord();
		if (!binRecord.initObjectFromURL(sBinRecord)) {
			return null;
		}
		
		int numBlocks = binRecord.getNumberOfBlocks();
		StringBuffer fileNameBuffer;
		com.dranetor.sdk.occa.managedreports.ps.internal.CombinedBinaryRecord.IntHolder startOffsetHolder;
		com.dranetor.sdk.occa.managedreports.ps.internal.CombinedBinaryRecord.IntHolder sizeHolder;
		for (int recIndex = 0; recIndex < numBlocks; recIndex++) {
			fileNameBuffer = new StringBuffer();
			startOffsetHolder = new CombinedBinaryRecord.IntHolder();
			sizeHolder = new CombinedBinaryRecord.IntHolder();			
			binRecord.getBlockInfo(recIndex,fileNameBuffer,startOffsetHolder,sizeHolder);
			if (fileNameBuffer.toString().equals("infoprovider.dcp")) {
				if (sizeHolder.value <= 0) {
					return null;
				}
				PromptInfoProviderRecord infoProvider = new PromptInfoProviderRecord();
				byte []providerBytes = new byte[sizeHolder.value];
				// As with the units block, offset and size are taken from the record unchecked
				// against m_data's length.
				System.arraycopy(m_data,startOffsetHolder.value,
						providerBytes,0,sizeHolder.value);
				try {
					infoProvider.initObjectFromRequestData(new String(providerBytes,"UTF-8"));	
					return infoProvider;
				}
				catch (UnsupportedEncodingException except) {
					// ignore
				}
				break;
			}
		}		
		
		return null;
	}

	/**
	 * Set the result of a StartPrompting request.
	 * @param i_promptResultRecord result to set in Response.
	 */
	public void setStartPromptingResult(PromptResultRecord i_promptResultRecord) 
	{
		// Intentionally does nothing.
	}

	/**
	 * Get the result of a StartPrompting request.
	 * @return If a PromptResult record was found, it is returned.  Otherwise,
	 * null is returned.
	 */
	public PromptResultRecord getStartPromptingResult() {
		String result = m_csResMsgBag.getString(PropertyIDs.PS_PROMPT_PROMPTINGRESULT);
		// Start and ProcessPrompting results share one property, so both getters return the same
		// record.
		if (result == null || result.length() == 0) {
			return null;
		}
		PromptResultRecord promptResult = new PromptResultRecord();
		promptResult.initObjectFromResultURL(result);
		return promptResult;
	}
	
	
	/**
	 * Set the result of a ProcessPrompting request.
	 * @param i_promptResultRecord result to set in Response.
	 */
	public void setProcessPromptingResult(PromptResultRecord i_promptResultRecord) 
	{
		// Intentionally does nothing.
	}

	/**
	 * Get the result of a ProcessPrompting request.
	 * @return If a PromptResult record was found, it is returned.  Otherwise,
	 * null is returned.
	 */
	public PromptResultRecord getProcessPromptingResult() {
		String result = m_csResMsgBag.getString(PropertyIDs.PS_PROMPT_PROMPTINGRESULT);
		if (result == null || result.length() == 0) {
			return null;
		}
		PromptResultRecord promptResult = new PromptResultRecord();
		promptResult.initObjectFromResultURL(result);
		return promptResult;
	}
		
	/**
	 * Sets the page number of a reportpart within a report
	 * 
	 * @param i_pageNumber the new page number
	 */
	public void setReportPartPageNumber(int i_pageNumber)
	{
		m_csResMsgBag.setProperty(
			PropertyIDs.PS_RPTPART_PAGE_NUMBER, i_pageNumber);
	}
	
	/**
	 * Gets the report part page number
	 * 
	 * @return the page number
	 */
	public int getReportPartPageNumber()
	{
		return m_csResMsgBag.getInt(PropertyIDs.PS_RPTPART_PAGE_NUMBER);
	}

	/**
	 * Sets the section of a reportpart with a report
	 * 
	 * @param i_section the new report section
	 */
	public void setReportPartSection(int i_section)
	{
		m_csResMsgBag.setProperty(
			PropertyIDs.PS_RPTPART_REPORT_SECTION, i_section);
	}
	
	/**
	 * gets the report part section
	 * 
	 * @return the report section
	 */
	public int getReportPartSection()
	{
		return m_csResMsgBag.getInt(PropertyIDs.PS_RPTPART_REPORT_SECTION);
	}
	
	/**
	 * Set the name of the initial Report Part 
	 * 
	 * @param i_sPartName the name
	 */
	public void setInitialPartName(String i_sPartName)
	{
		m_csResMsgBag.setProperty(PropertyIDs.PS_RPTINITPART_NAME, i_sPartName);
	}
	
	/**
	 * Get the name of the initial Report Part
	 * 
	 * @return the name of the initial Report Part
	 */
	public String getInitialPartName()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_RPTINITPART_NAME);
	}
	

	/**
	 * Set the initial Report Part context
	 *
	 * @param i_sPartContext the context
	 */
	public void setInitialPartContext(String i_sPartContext)
	{
		m_csResMsgBag.setProperty(
			PropertyIDs.PS_RPTINITPART_CONTEXT, i_sPartContext);
	}
	
	/**
	 * Get the initial Report Part context
	 *
	 * @return the context
	 */
	public String getInitialPartContext()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_RPTINITPART_CONTEXT);
	}
	
	
	public void setBaseSelectionFormula(String i_sBaseSelection)
	{
		m_csResMsgBag.setProperty(
			PropertyIDs.PS_RES_BASE_SELECTION, i_sBaseSelection);
	}
	
	public String getBaseSelectionFormula()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_RES_BASE_SELECTION);
	}
	
	
	public void setExportInfo(String i_sExportInfo)
	{
		m_csResMsgBag.setProperty(
			PropertyIDs.PS_EXPORT_INFO, i_sExportInfo);
	}
	
	public String getExportInfo()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_EXPORT_INFO);
	}
	
	
	public void setEromOperationMimeType(String i_sMimeType)
	{
		m_csResMsgBag.setProperty(
			PropertyIDs.PS_EROMRES_MIMETYPE, i_sMimeType);
	}
	
	public String getEromOperationMimeType()
	{
		return m_csResMsgBag.getString(PropertyIDs.PS_EROMRES_MIMETYPE);
	}
	
	/**
	 * 	Set New Instance Identifier.
	 */
	public void setNewInstanceIdentifier(String i_sNewInstanceIdentifier)
	{
		// This is kept outside the property bag, so it is never packed into makeURL output, and
		// both init methods reset it to null.
		m_sNewInstanceIdentifier = i_sNewInstanceIdentifier;
	}
	
	/**
	 * 	@return the current identifier, which may be empty.
	 */
	public String getNewInstanceIdentifier()
	{
		return m_sNewInstanceIdentifier;
	}
	
	
	/**
	 * 	Set New Instance's Cache Server name.
	 */
	public void setNewInstanceCacheServerName(String i_sNewInstanceCacheServerName)
	{
		m_sNewInstanceCacheServerName = i_sNewInstanceCacheServerName;
	}
	
	/**
	 * 	@return the current cache server name, which may be empty.
	 */
	public String getNewInstanceCacheServerName()
	{
		return m_sNewInstanceCacheServerName;
	}
	
	
	private static void initResMsgFromURL(	String				i_sResMsg,
											PSPropertyBag	o_csResMsgBag)
	{
		if(null == o_csResMsgBag)
		{
			throw new ReportSDKIllegalArgumentException("CRSDK00002533",
				"o_csResMsgBag");
		}
		
		//	Extract the cache server response.
		//	Define the object that properties will be put into.
		PSPropertyBag	reqMsgBag =	new PSPropertyBag();
		
		URLUnpacker unpacker = new URLUnpacker();
		// initialize the unpacker with an input string
		unpacker.initialize(i_sResMsg);
		reqMsgBag.unpack(unpacker);

		
		//	Confirm that this is the right class type.
		String sClassName = reqMsgBag.getString(URLPacker.CLASS_NAME);
		// A missing class-name entry makes this comparison throw a NullPointerException rather
		// than the illegal-argument exception; the check only rejects a present but different
		// name.
		if(!sClassName.equals(RES_MSG_CLASS_NAME))
		{
			throw new ReportSDKIllegalArgumentException("CRSDK00002534",
				"Wrong ObURL class name for CacheServerResMsg");
		}
		
		//	Delete the property that was used for the class-name.
		reqMsgBag.remove(URLPacker.CLASS_NAME);
		//	Completely replace the values in the outgoing bag with the
		//		bag we got in the URL.

		// need to clear the bag of old properties first
		o_csResMsgBag.clear();
		
		// The class-name entry was removed above, so the member bag holds only real properties;
		// makeResMsgURL adds it back on the way out, keeping a parse-then-make round trip
		// symmetric.
		o_csResMsgBag.putAll(reqMsgBag);
	}
	
	
	private static String makeResMsgURL(PSPropertyBag i_csResMsgBag)
	{
		if(null == i_csResMsgBag)
		{
			throw new ReportSDKIllegalArgumentException("CRSDK00002535",
				"i_csResMsgBag");
		}
		
		//	Add a property to the Response Message Objurl.
		//	"class" is used to store the name of the class.
		
		//	Construct a PSPropertyBag representing the main, outermost
		//		object.
		PSPropertyBag	resMsgBag =	new PSPropertyBag();
		//	Add the "class" property to the bag.
		resMsgBag.addItem(URLPacker.CLASS_NAME, RES_MSG_CLASS_NAME,
			PSProperty.HIDDEN);
		//	Copy the other property values into the new bag.
		resMsgBag.putAll(i_csResMsgBag);

		//	Finally, serialize.
		URLPacker packer = new URLPacker();
		String sRetURL = (String)packer.pack(resMsgBag);
			
		return sRetURL;
	}
}

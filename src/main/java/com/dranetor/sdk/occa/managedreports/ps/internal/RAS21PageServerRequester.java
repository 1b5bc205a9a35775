/*
 * Opens a connection to a report server through a client connection factory and relays page-server
 * requests over it. Every constructor funnels into init. init either restores a serialized
 * connection or builds a GetConnection request from the report ID, then opens one of three kinds:
 * a managed connection by server group (querying the info store for the group and CUID when the
 * caller gave none), a managed connection by server name, or an unmanaged connection to a host and
 * port. handleRequest wraps each CacheServerReq with the shared cookie and tracing ID, sends it,
 * keeps the returned cookie for the next call and turns the reply or any server error into a
 * CacheServerRes. free releases the connection, and finalize calls it if it is still held.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.ras21.clientsdk.IServerConnection;
import com.torvevia.ras21.clientsdk.RAS21SDKException;
import com.torvevia.ras21.clientsdk.SerializationException;
import com.torvevia.ras21.clientsdk.ServerConnectionException;
import com.torvevia.ras21.clientsdk.ServerConnectionFactory;
import com.torvevia.ras21.clientsdk.errors.RAS21SDKResourceBundle;
import com.torvevia.ras21.clientsdk.messages.ConnectionConfiguration;
import com.torvevia.ras21.clientsdk.messages.FullRequest;
import com.torvevia.ras21.clientsdk.messages.FullResult;
import com.torvevia.ras21.clientsdk.messages.GetConnection;
import com.torvevia.ras21.clientsdk.messages.ServerCoreRequest;
import com.torvevia.ras21.clientsdk.messages.ServerCoreResult;
import com.dranetor.celib.conversion.LocaleConversion;
import com.dranetor.celib.digest.Digest;
import com.dranetor.celib.digest.MD5;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory;
import com.dranetor.sdk.occa.report.lib.RequestTracer;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;

/**
 * Each instance owns one server connection and one cookie; handleRequest overwrites m_cookie after
 * every round trip, so calls on one instance depend on the order of earlier calls.
 */
public class RAS21PageServerRequester implements IPageServerRequester
{
    /** used to log messages */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.RAS21PageServerRequester");

    /** CacheServer API version this class supports */
    private static final int m_version = 950;
    /**
     * Report IDs that are Strings containing this text are treated as CUID URLs, and the CUID is
     * the text after it.
     */
    private static final String PREFIX_CECUID = "cecuid:///";
    /**
     * Passed as the document type to every connection factory call in init.
     */
    private static final String SERVER_DOCUMENT_TYPE = "CrystalEnterprise.Report";

    /** connection to code in the server */
    private IServerConnection m_rasConnection;

    /** global pageserver connection cookie */
    private String m_cookie;

    /** cached copy of the product locale */
    private Locale m_productLocale;

    /** cached formatted copy of the product locale */
    private String m_localeStr;

    /**
     * Sent with every request made by handleRequest; it stays 0 until setRequestTracingID is
     * called and plays no part in connection setup.
     */
    private int m_requestTracingID = 0;

    /**
     * No port and no group info are passed, so init opens a managed connection by server name when
     * i_serverName is non-empty, and otherwise queries the info store for the report's server
     * group.
     */
    public RAS21PageServerRequester(Object i_reportID,
                                    String i_serverName,
                                    ISecuritySession i_securitySession,
                                    Locale i_productLocale,
                                    Locale i_requestedDisplayLocale,
                                    String i_transientInstanceId,
                                    String i_serializedConnection,
                                    String i_additionalCachePredictionInfo) throws SDKException
    {
        init(i_reportID, i_serverName, i_securitySession, null, null, i_productLocale, i_requestedDisplayLocale, i_transientInstanceId, i_serializedConnection, i_additionalCachePredictionInfo);
    }

    /**
     * With a port and a non-empty server name, init takes the unmanaged branch: the name is
     * resolved to an address and the report ID is sent as a server-file ID, so it must be a String
     * there.
     */
    public RAS21PageServerRequester(Object i_reportID,
                                    String i_serverName,
                                    int i_serverPort,
                                    Locale i_productLocale,
                                    Locale i_requestedDisplayLocale,
                                    String i_transientInstanceId,
                                    String i_serializedConnection,
                                    String i_additionalCachePredictionInfo) throws SDKException
    {
        init(i_reportID, i_serverName, null, i_serverPort, null, i_productLocale, i_requestedDisplayLocale, i_transientInstanceId, i_serializedConnection, i_additionalCachePredictionInfo);
    }

    /**
     * The report ID should be a CUID URL.
     */
    public RAS21PageServerRequester(String i_reportCUID,
                                    int i_serverGroupSelChoice,
                                    int i_serverGroupID,
                                    ISecuritySession i_securitySession,
                                    Locale i_productLocale,
                                    Locale i_requestedDisplayLocale,
                                    String i_transientInstanceId,
                                    String i_serializedConnection,
                                    String i_additionalCachePredictionInfo) throws SDKException
    {
        // The group info comes from the caller, so init skips the info-store query; the cuid field
        // keeps i_reportCUID exactly as passed, and that string is what feeds the cache prediction
        // key.
        ServerGroupInfo sgi = new ServerGroupInfo(i_serverGroupID, i_serverGroupSelChoice, i_reportCUID);
        init(i_reportCUID, null, i_securitySession, null, sgi, i_productLocale, i_requestedDisplayLocale, i_transientInstanceId, i_serializedConnection, i_additionalCachePredictionInfo);
    }

    /**
     * A struct for storing the serverGroupID, serverGroupMode and CUID for server groups
     * @see #getServerQueryResults
     */
    private static class ServerGroupInfo
    {
        /**
         * Server group ID handed to the managed connection factory; it is 0 when the queried
         * object lacks either machine property.
         */
        private final int serverGroupID;

        /**
         * Selection mode passed to the factory along with the ID; read from the machine choice
         * property, 0 by default.
         */
        private final int serverGroupMode;

        /**
         * CUID mixed into the cache prediction key in init.
         */
        private final String cuid;

        public ServerGroupInfo(int serverGroupID, int serverGroupMode, String cuid)
        {
            this.serverGroupID = serverGroupID;
            this.serverGroupMode = serverGroupMode;
            this.cuid = cuid;
        }
    }

    /**
     * The steps run in order: derive m_localeStr from the product locale, try to restore a
     * serialized connection, else build a GetConnection request and open one of three connection
     * kinds. Any ServerConnectionException from the factory or from the info-store query is
     * rethrown as an SDKException whose message joins the server message with its root cause.
     */
    void init(Object i_reportID, 
              String i_serverName, 
              ISecuritySession i_securitySession, 
              Integer i_serverPort, 
              ServerGroupInfo i_queryResults, 
              Locale i_productLocale, 
              Locale i_docViewingLocale, 
              String i_transientInstanceId, 
              String i_serializedConnection, 
              String i_additionalCachePredictionInfo)
            throws SDKException {

        if (LOG.isDebugEnabled()) {
            LOG.debug("enter: init()");
            String msg = "Object id: " + i_reportID + "\nServer: " + i_serverName + "\nPort: " + i_serverPort;
            LOG.debug(msg);
        }

        // Kept because serializeConnection later asks the factory for this same locale.
        m_productLocale = i_productLocale;

        // Examples: en_US gives "en-US", zh with no country gives "zh-CN", fr with no country
        // gives "fr". A null product locale leaves m_localeStr null, and handleRequest sets that
        // value on every request.
        if (m_productLocale != null) {
            m_localeStr = m_productLocale.getLanguage();
            String country = m_productLocale.getCountry();
            // Chinese without a country defaults to "zh-CN".
            if (country != null && m_productLocale.getCountry().length() > 0) {
                m_localeStr += "-" + country;
            } else if (m_localeStr.equals("zh")) {
                m_localeStr += "-CN";
            }
        }

        // The same configuration object is passed to each GetConnection built below.
        ConnectionConfiguration connectionConfiguration = new ConnectionConfiguration();

        try {
            ServerConnectionFactory serverConnectionFactory = ServerConnectionFactory.getFactory(i_productLocale);

            // A non-empty string from serializeConnection is tried first. On success init returns
            // at once, skipping the server lookup and the exit log; on SerializationException it
            // logs the error and falls through to open a fresh connection.
            if (i_serializedConnection != null && i_serializedConnection.length() > 0) {
                try {
                    m_rasConnection = serverConnectionFactory.deserializeServerConnection(i_productLocale, i_serializedConnection, null);

                    // Successfully deserialized the connection. Nothing further needs to be done.
                    return;
                } catch (SerializationException e) {
                    if (LOG.isErrorEnabled()) {
                        LOG.error("Could not deserialize server connection", e);
                    }
                }
            }

            GetConnection.DocumentId docID = null;
            GetConnection documentIdentifierRequest;
            boolean enableCachePrediction = false;
            // sReportID is null only when i_reportID is null.
            String sReportID = i_reportID == null ? null : i_reportID.toString();

            // check if the report ID looks like a new report document
            if (i_reportID == null) {
                // No report ID means a new document, and cache prediction stays off for it.
                docID = new GetConnection.DocumentId(GetConnection.DocumentId.IdType.NEW_DOCUMENT, null);
            }
            // check if the report ID looks like a CUID URL in "cecuid" protocol
            else if (i_reportID instanceof String && sReportID.indexOf(PREFIX_CECUID) != -1) 
            {
                enableCachePrediction = true;
                String cuid = sReportID.substring(PREFIX_CECUID.length()); // the CUID
                docID = new GetConnection.DocumentId(GetConnection.DocumentId.IdType.CUID, cuid);
            } // else check if the report ID looks like an object ID
            else {
                enableCachePrediction = true;
                // Any other ID, String or not, is sent in its toString form as an object ID;
                // getServerQueryResults later requires it to parse as an integer.
                docID = new GetConnection.DocumentId(GetConnection.DocumentId.IdType.OBJECT_ID, sReportID);
            }

            // Built with the caller's session; the unmanaged branch below replaces it with a
            // request that carries no session.
            documentIdentifierRequest = new GetConnection(i_productLocale,
                                                          i_docViewingLocale,
                                                          i_securitySession,
                                                          docID,
                                                          i_transientInstanceId,
                                                          connectionConfiguration);

            // Server-group path, taken only for an existing report when no server name is given or
            // group info was supplied. Supplied group info wins even if a server name is also set.
            if ((i_serverName == null || i_serverName.length() == 0 || i_queryResults != null) && i_reportID != null) {
                if (i_queryResults == null) {
                    // We have not yet done a server query, we must do it now
                    i_queryResults = getServerQueryResults(i_productLocale, i_securitySession, docID);
                }
                if (enableCachePrediction) {
                    // The key mixes the group's CUID, the request's browser locale, the viewing
                    // locale and the extra info, so requests differing in any of these get
                    // different keys.
                    Integer cachePredictionKey = makeCachePredictionKey(i_securitySession, documentIdentifierRequest.getBrowserLocale(), i_docViewingLocale,
                                                                        i_queryResults.cuid, i_additionalCachePredictionInfo);
                    documentIdentifierRequest.getConfiguration().setInteger(CACHE_PREDICTION_KEY, cachePredictionKey);
                }

                // create a managed connection for the RAS code
                m_rasConnection = serverConnectionFactory.getManagedServerConnection(i_productLocale, SERVER_DOCUMENT_TYPE,
                        i_queryResults.serverGroupMode, i_queryResults.serverGroupID, documentIdentifierRequest, null);
            }
            // connect to the named server
            else {
                // check if serverName and port number were specified together
                if (i_serverPort == null) { // managed connection by server name
                    // Managed connection by server name: no info-store query runs and no cache
                    // prediction key is set on this path.
                    m_rasConnection = serverConnectionFactory.getManagedServerConnection(i_productLocale, SERVER_DOCUMENT_TYPE, i_serverName,
                                                                                         documentIdentifierRequest, null );
                } else {
                    if (LOG.isInfoEnabled()) {
                        LOG.info("RAS21PageServerRequester: About to create unmanaged connection");
                    }

                    // A single entry, so the unmanaged connection targets exactly this host and
                    // port.
                    InetSocketAddress[] serverSpecs = new InetSocketAddress[1];
                    try {
                        // getByName accepts either a host name or a literal address.
                        InetAddress addr = InetAddress.getByName(i_serverName);
                        serverSpecs[0] = new InetSocketAddress(addr, i_serverPort.intValue());
                    } catch (Exception e) {
                        LOG.info("Caught exception creating InetSocketAddress object");
                        // Any failure here becomes an SDKException. For exceptions that keep
                        // Throwable's default getLocalizedMessage, a message "x" yields the text
                        // "x [x]".
                        throw getExceptionWithRootCause(e.getLocalizedMessage(), e.getMessage(), e);
                    }

                    // The request is rebuilt with a server-file ID and no session, replacing the
                    // one made above.
                    docID = new GetConnection.DocumentId(GetConnection.DocumentId.IdType.SERVER_FILE, (String) i_reportID);
                    documentIdentifierRequest = new GetConnection(i_productLocale, i_docViewingLocale, null, docID, i_transientInstanceId, connectionConfiguration);


                    // Unmanaged connection straight to the given address, with no server group and
                    // no cache prediction key.
                    m_rasConnection = serverConnectionFactory.getUnmanagedServerConnection(i_productLocale, SERVER_DOCUMENT_TYPE, serverSpecs,
                                                                                           documentIdentifierRequest, null );
                }
            }
        } catch (ServerConnectionException exceptionObject) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("handleRequest(): Could not get connection to server", exceptionObject);
            }
            // The root cause is bracketed after the message, for example "Cannot connect
            // [refused]".
            throw getExceptionWithRootCause(exceptionObject.getMessage(), exceptionObject.getRootCause(), exceptionObject);
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("exit: init()");
        }
    }

    // *****************************************************************************************
    // public virtual methods
    // *****************************************************************************************
    public CacheServerRes handleRequest(CacheServerReq i_cacheSvrReq) throws SDKException
    {

        if (LOG.isDebugEnabled()) {
            LOG.debug("enter: handleRequest()");
        }

        // The locale string computed in init is set on every request.
        i_cacheSvrReq.setLocaleID(m_localeStr);

        // Construct the request and result swap space.
        FullRequest fullRequest = new FullRequest();
        // Filled in place by processRequest below.
        FullResult fullResult = new FullResult();

        //The subset of the request and result being used
        ServerCoreRequest serverCoreRequest = new ServerCoreRequest();

        // On a new instance this is null until setPageServerCookie is called or a reply sets it.
        serverCoreRequest.setCookie(m_cookie);
        
        // Pass the ID to the RAS server
        serverCoreRequest.setReqTraceId(this.m_requestTracingID);
        
        fullRequest.setServerCoreRequest(serverCoreRequest);

        //Send over the CacheServerReq object that has been created
        fullRequest.setProcessingRequest( i_cacheSvrReq.makeURL() );
        // The request travels as a URL string from makeURL plus a separate data payload.
        fullRequest.setData(i_cacheSvrReq.getRequestData());

        // Filled only on the no-error path; the error paths return fresh results from
        // getErrorCacheServerRes.
        CacheServerRes csResult = new CacheServerRes();
        
        try 
        {
            if ( RequestTracer.isEnabled() ) 
            {
                // The request type is turned into a string only when tracing is on.
                String strRequestType = CacheServerReq.getRequestTypeString( i_cacheSvrReq.getRequestType() );
                RequestTracer.beginTrace(this.getClass(),"rasConnection.processRequest",strRequestType);
            }
            
            m_rasConnection.processRequest(fullRequest, fullResult);
        } 
        catch (ServerConnectionException exceptionObject) 
        {
            if (LOG.isDebugEnabled()) 
            {
                LOG.debug("handleRequest(): Could not process request", exceptionObject);
            }
            // A connection failure does not throw: it becomes an error result with code 64 and the
            // exception's stack trace, and the stored cookie is left unchanged.
            return getErrorCacheServerRes(exceptionObject.getMessage(), exceptionObject.getRootCause(),
                        exceptionObject.getDebugString(), 64, exceptionObject);
        }
        finally
        {
            // Tell the RequestTracer that we've finished
            RequestTracer.endTrace(this.getClass(),"rasConnection.processRequest",null); 
        }

        // Place the cookie back into our global cookie variable
        this.m_cookie = fullResult.getServerCoreResult().getCookie();
        
        String sResultText = "";
        // The cookie was replaced before this check, so the new cookie is kept even when the reply
        // carries an error description.
        ServerCoreResult.ErrorDescription errorDescription = fullResult.getServerCoreResult().getError();
        
        if(errorDescription == null)
        {
            // With no server error, the result URL and data are parsed into csResult, which may
            // still report its own error.
            sResultText = fullResult.getProcessingResult();
            csResult.initObjectFromResMsgURL(sResultText, fullResult.getData());

            // For request type 35, pass on the stateful processor id and cache server name
            // returned by the server.
            if ( !csResult.hasError() && i_cacheSvrReq.getRequestType() == 35 ) 
            {
                String sNewInstanceId = fullResult.getServerCoreResult().getStatefulDocumentProcessorId();
                String sCacheServerName = fullResult.getServerCoreResult().getStatefulCacheServerName();

                csResult.setNewInstanceIdentifier(sNewInstanceId);
                csResult.setNewInstanceCacheServerName(sCacheServerName);
            }
            
            if (LOG.isDebugEnabled()) 
            {
                LOG.debug("leaving: handleRequest()");
            }
            return csResult;
        }
        else if(4 == errorDescription.getErrorCode())
        {
            // The server's codes 4, 5 and 6 map to result codes 55, 73 and 74, the same mapping
            // getExceptionWithResource applies. These three cases are logged only at debug level.
            if (LOG.isDebugEnabled()) 
            {
                LOG.debug("handleRequest(): Got FlushCache error from server: "
                                + errorDescription.toDebugString());
            }
            return getErrorCacheServerRes( errorDescription.getMessage(), errorDescription.getRootCause(), 
                    errorDescription.getDebugString(), 55, null );
        }
        else if(5 == errorDescription.getErrorCode() )
        {    	    
                if (LOG.isDebugEnabled()) 
                {
                    LOG.debug("handleRequest(): Got StatefulProcNotFound error from server: "
                                    + errorDescription.toDebugString());
                }
                return getErrorCacheServerRes( errorDescription.getMessage(), errorDescription.getRootCause(), 
                        errorDescription.getDebugString(), 73, null );
        }
        else if(6 == errorDescription.getErrorCode() )
        {    	    
                if (LOG.isDebugEnabled()) 
                {
                    LOG.debug("handleRequest(): Got DataRefreshNotAllowed error from server: "
                                    + errorDescription.toDebugString());
                }
                return getErrorCacheServerRes( errorDescription.getMessage(), errorDescription.getRootCause(), 
                        errorDescription.getDebugString(), 74, null );
        }
        else
        {   
                
                // An unrecognized code is logged at error level and returned with code 64, the
                // same code used for connection failures.
                if (LOG.isErrorEnabled())
                {
                    LOG.error("handleRequest(): Got ErrorDescription from server: " + errorDescription.toDebugString());
                }
        
                // Any other error is reported as an internal error
                return getErrorCacheServerRes( errorDescription.getMessage(), errorDescription.getRootCause(), 
                        errorDescription.getDebugString(), 64, null );
    
        }
    }

    /**
     * Create an error {@link CacheServerRes}.
     * 
     * @param i_sLocalizedMsg   - A <code>String</code> containing a message in the client locale.
     * @param i_sRootCause      - A root cause string.
     * @param i_errorDetail     - A debug string describing the error.
     * @param i_errorCode       - The error code to set on the result.
     * @param i_exceptionObject - An exception object, or <code>null</code>.
     * 
     * @return  A newly initialized CacheServerRes object using the input parameters.
     */    
    private static CacheServerRes getErrorCacheServerRes( String i_sLocalizedMsg, String i_sRootCause,
                                                          String i_errorDetail, int i_errorCode,
                                                          Exception i_exceptionObject )
    {
        CacheServerRes csResult = new CacheServerRes();
        
        // The message becomes the single substring under resource ID "35208". Example: ("Timeout",
        // rc, detail, 55, null) gives ID "35208", substrings {"Timeout"} and code 55.
        String sResId = "35208";

        // A null message switches to resource ID "42093" with an empty substring, so the substring
        // array never holds null.
        if( null == i_sLocalizedMsg )
        {
            if( LOG.isErrorEnabled())
                LOG.error( "getErrorCacheServerRes(): Got invalid message" );

            // Found invalid message for error description; so returning
            // default error description.
            sResId = "42093";
            i_sLocalizedMsg = "";
        }
        String[] substrings = {i_sLocalizedMsg};
        csResult.setErrorSubstrings( substrings );
        csResult.setErrorResourceID(sResId);
        csResult.setRCI(i_sRootCause);
        csResult.setErrorDetail(i_errorDetail);
        csResult.setErrorCode(i_errorCode);
        // Every error result built here names the same error machine string.
        csResult.setErrorMachine("CacheServer");

        // In this class only connection failures pass an exception, so only they carry a stack
        // trace.
        if (null != i_exceptionObject) 
        {
            csResult.setStackTrace( i_exceptionObject );
        }
        
        return csResult;
    }
    
    /**
     * Create a {@link SDKException} with detailed root cause.
     * 
     * @param i_sLocalizedMsg A <code>String</code> containing a message in the client locale.
     * @param i_sRootCause A root cause string.
     * @param i_exceptionObject An exception object, or <code>null</code>.
     * @return A newly initialized SDKException object using the input parameters.
     */    
    private static SDKException getExceptionWithRootCause(String i_sLocalizedMsg, String i_sRootCause, Exception i_exceptionObject)
    {
        // Example: ("Timeout", "socket closed") combines to "Timeout [socket closed]" and goes out
        // under ID "35208".
        String sMsgWithRootCause = getErrorMessageWithRootCause(i_sLocalizedMsg, i_sRootCause);
        
        String sResId = "35208";

        // The combined text is null only when both inputs are null or empty; the exception then
        // uses "42093" with no substrings.
        if( null == sMsgWithRootCause )
        {

            if( LOG.isErrorEnabled())
                LOG.error( "getExceptionWithRootCause(): Got ErrorDescription with invalid message" );

            // Found invalid message for error description; so returning default error description.
            sResId = "42093";
            
            return getExceptionWithResource( sResId, null, i_exceptionObject );
        }
        else
        {
            String[] errSubstrings = new String[ 1 ];
            errSubstrings[ 0 ] = sMsgWithRootCause;
            
            return getExceptionWithResource( sResId, errSubstrings, i_exceptionObject );
        }
    }
    
    /**
     * Combine a message and a root cause into one string of the form "message [root cause]".
     * 
     * @param i_sLocalizedMsg A <code>String</code> containing a message in the client locale.
     * @param i_sRootCause A root cause string.
     * @return The combined message, or <code>null</code> if both inputs are null or empty.
     */    
    private static String getErrorMessageWithRootCause(String i_sLocalizedMsg, String i_sRootCause)
    {
        String sRet = null;
        // Examples: ("A", "B") gives "A [B]", ("A", null) gives "A", and ("", "B") gives "[B]",
        // because the space is added only after a non-empty message.
        if( ( null != i_sLocalizedMsg && i_sLocalizedMsg.length() > 0 ) || ( null != i_sRootCause && i_sRootCause.length() > 0 ) )
        {
            StringBuffer strBuf = new StringBuffer();
            
            if( null != i_sLocalizedMsg )
                strBuf.append( i_sLocalizedMsg );

            if( null != i_sRootCause && i_sRootCause.length() > 0 )
            {
                if( strBuf.length() > 0 )
                    strBuf.append( " " );
                
                strBuf.append( "[" );
        	    strBuf.append( i_sRootCause );
                strBuf.append( "]" );
            }
            
            sRet = strBuf.toString();
        }
        
        return sRet;
    }
    
    /**
     * Builds the page-server exception. A RAS21SDKException with code 4, 5 or 6 gets page-server
     * code 55, 73 or 74, the mapping handleRequest applies to error descriptions. Any other code,
     * any other exception type or a null exception goes to PageServerError.getException with the
     * same resource ID and substrings.
     */
    private static SDKException getExceptionWithResource( String i_sResourceId,
                                                          String [] i_sarrErrorSubstrings,
                                                          Exception i_exceptionObject )
    {
        // Map RAS21 error codes to page server error codes.
        if (i_exceptionObject instanceof RAS21SDKException)
        {
            RAS21SDKException ras21Except = (RAS21SDKException)i_exceptionObject;

            if ( ras21Except.getErrorCode() == 4)
                return PageServerError.getPageServerErrorWithCode( 55,
                                                                   i_sResourceId,
                                                                   i_sarrErrorSubstrings,
                                                                   i_exceptionObject );
            else if (ras21Except.getErrorCode() == 5)
                return  PageServerError.getPageServerErrorWithCode( 73,
                                                                    i_sResourceId,
                                                                    i_sarrErrorSubstrings,
                                                                    i_exceptionObject );
            else if (ras21Except.getErrorCode() == 6)
                return  PageServerError.getPageServerErrorWithCode( 74,
                                                                    i_sResourceId,
                                                                    i_sarrErrorSubstrings,
                                                                    i_exceptionObject );
        }
    
        return PageServerError.getException( i_sResourceId, i_sarrErrorSubstrings, i_exceptionObject );
    }

    /**
     * Get the version of the API supported by this PageServer.
     */

    public int getVersion()
    {
        // Returns the constant 950 from m_version; no instance state is involved.
        return m_version;
    }
    
    public void setRequestTracingID(int tracingID)
    {
        // Takes effect on the next handleRequest call; requests already sent are not affected.
        this.m_requestTracingID = tracingID;
    }

    public void setPageServerCookie(String pageServerCookie)
    {
        // Replaces the cookie sent with the next request; handleRequest overwrites it again from
        // the server's reply.
        m_cookie = pageServerCookie;
    }
    
    public String getPageServerCookie()
    {
        // Returns the cookie from the last reply or setter, which can be handed to another
        // requester through setPageServerCookie.
        return m_cookie;
    }
    
    /**
     * Finalizer called by the GC to clean up the server connection.
     * 
     * @see com.dranetor.sdk.occa.managedreports.ps.internal.IPageServerRequester#free()
     */
    protected void finalize() throws Throwable
    {
        // free nulls the field, so an explicit earlier free makes this step do nothing;
        // super.finalize runs even if free throws.
        try 
        {
            // if free() has not already been called, do it now
            if (null != m_rasConnection) 
            {
                free();
            }
        } 
        finally 
        {
            super.finalize();
        }
    }

    /**
     * Release all resources.
     * 
     * @see com.dranetor.sdk.occa.managedreports.ps.internal.IPageServerRequester#free()
     */
    public void free()
    {
        // Repeated calls do nothing after the first because the field is nulled. A failure to free
        // is logged at info level, and the field is cleared anyway.
        if (null != m_rasConnection) {
            try {
                m_rasConnection.free();
            } catch (ServerConnectionException except) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("Could not free server connection", except);
                }
            }

            m_rasConnection = null;
        }
    }

    /**
     * Serializes the RAS21 connection.
     * 
     * @see com.dranetor.sdk.occa.managedreports.ps.internal.IPageServerRequester#serializeConnection()
     */
    public String serializeConnection()
    {
        // Returns null when there is no connection, for example after free, or when serialization
        // fails. A non-null result can be passed back as i_serializedConnection to a constructor,
        // where init restores the connection instead of opening one.
        try {
            if (m_rasConnection == null) {
                return null;
            }

            // Uses the product locale saved by init, the same one init used to obtain the factory.
            ServerConnectionFactory serverConnectionFactory = ServerConnectionFactory.getFactory(m_productLocale);

            String serializedConnection = serverConnectionFactory.serializeServerConnection(m_rasConnection);

            // Serialize was successful. Nothing more to do.
            return serializedConnection;
        } catch (ServerConnectionException e) {
            if (LOG.isErrorEnabled()) {
                LOG.error("Could not serialize server connection", e);
            }
            return null;
        }

    }
    
    /**
     * Configuration key under which init stores the cache prediction key on the managed connection
     * request.
     */
    public static final String CACHE_PREDICTION_KEY = "RAS21_CPK";

    /**
     * Make a cache prediction key.
     * 
     * @param i_session        Security session.
     * @param i_browserLocale  Browser Locale.
     * @param i_requestedDisplayLocale  Requested Product Viewing Locale.
     * @param i_objectCUID     Object CUID
     * @param i_additionalInfo Additional info, optional (may be <code>null</code>).
     * 
     * @return A <code>Integer</code> key, or <code>null</code> if it could not be computed.
     */
    private static Integer makeCachePredictionKey(ISecuritySession i_session, 
                                                  Locale i_browserLocale, 
                                                  Locale i_requestedDisplayLocale, 
                                                  String i_objectCUID, 
                                                  String i_additionalInfo)
    {
        try 
        {
            // No checked exception escapes: an encoding or digest failure is logged and gives
            // null.
            return makeCachePredictionKeyHelper(i_session, i_browserLocale, i_requestedDisplayLocale,
                                                i_objectCUID, i_additionalInfo);
        } 
        catch (UnsupportedEncodingException uee) 
        {
            // Can't happen
            LOG.error( "Caught exception while computing report key: ", uee );
            return null;
        } 
        catch (SILibException sile) 
        {
            LOG.error( "Error computing digest of request: ", sile );
        }
        return null;
    }

    /**
     * Builds the text "CUID-pl-pvl", adding "-info" when the extra info is non-empty, hashes it
     * with MD5 and folds the first four digest bytes into an int. The product locale ID starts as
     * the browser locale and is replaced by the user's locale when the session yields one. The
     * viewing locale ID also starts as the browser locale and is replaced by the requested display
     * locale, or else by the session's effective preferred viewing locale.
     */
    private static Integer makeCachePredictionKeyHelper( ISecuritySession i_session, 
                                                         Locale i_browserLocale, 
                                                         Locale i_requestedDisplayLocale,
                                                         String i_objectCUID, 
                                                         String i_additionalInfo ) 
            throws UnsupportedEncodingException, SILibException
    {
        Integer result;

        // Both locale IDs start from the browser locale, so any failed lookup below still leaves a
        // usable value.
        int browserLocaleAsInt = LocaleConversion.convertToID( i_browserLocale );
        int pvlAsInt = browserLocaleAsInt;
        int plAsInt = browserLocaleAsInt;

    IUserInfo userInfo = null;
    try 
    {
        // A session that cannot give user info is not an error here; the browser locale is kept.
        userInfo = i_session.getUserInfo();
    } 
    catch (SDKException se) 
    {
        if ( LOG.isDebugEnabled()) 
        {
            LOG.debug( "Unable to obtain user info from session", se );
        }
    }    

    if (userInfo != null  ) 
    {
        try
        {
            Locale userProductLocale = userInfo.getLocale();
            
            if  ( userProductLocale != null )
                plAsInt = LocaleConversion.convertToID(userProductLocale);
            
        } catch (SDKException se) 
        {
            // This will throw if a user does not actually have a locale
            if ( LOG.isInfoEnabled() ) 
            {
                LOG.info( "User does not have product locale defined.  " +
                    "Using browser locale for cache prediction" );
            }
        }
    } 
    else 
    {
        if( LOG.isDebugEnabled()) 
        {
            LOG.debug( "User info on session is null" );
        }
    }    

        // Obtain the user's preferred viewing locale
        if ( i_requestedDisplayLocale != null) {
            // An explicit display locale takes priority over the session's preference.
            pvlAsInt = LocaleConversion.convertToID( i_requestedDisplayLocale );
            
        } else {
            try 
            {
                Locale effectivePVL = i_session.getEffectivePreferredViewingLocale();
                pvlAsInt = LocaleConversion.convertToID( effectivePVL );
                
            } 
            catch (SDKException se) 
            {
                LOG.info( "Unable to fetch effective PVL, using browser locale", se );
            }
            
        }
        
        StringBuffer reportKeyBuilder = new StringBuffer();
        // Example: CUID "Ab1", product locale ID 10, viewing ID 20 and extra info "x" give
        // "Ab1-10-20-x"; with null or empty info the text is "Ab1-10-20".
        reportKeyBuilder.append(i_objectCUID).append('-').append(Integer.toString(plAsInt)).append( '-' ).append(Integer.toString(pvlAsInt));
        if(null != i_additionalInfo && i_additionalInfo.length() > 0)
            reportKeyBuilder.append('-').append( i_additionalInfo );

        // Encoded as UTF-8 explicitly, so the key does not depend on the platform's default
        // charset.
        byte[] reportKeyBytes = reportKeyBuilder.toString().getBytes( "UTF-8" );
        Digest digest = MD5.digest( reportKeyBytes, reportKeyBytes.length );
        // No digest, or one shorter than four bytes, yields null rather than a partial key.
        if ((null != digest) && (digest.getLength() >= 4) )
        {
            // Create a 32 bit integer as the cache prediction key out of the first
            // 4 bytes of the digest.
            int reportKey = 0;
            for (int digestIdx = 0; digestIdx < 4; digestIdx++) 
            {
                int byteReturned = digest.getAt( digestIdx );
                // The digest byte comes back signed; convert it to its unsigned value.
                if( byteReturned < 0 )
                {
                    byteReturned += 256;
                }
                
                // Bytes are combined little-endian. Example: digest bytes 01, FF, 00, 80 give 1 +
                // 255·256 + 0 + 128·2^24, and the top term wraps to -2147483648, so the key is
                // -2147418367. Negative keys are therefore normal.
                reportKey += ( byteReturned << (digestIdx * 8 ));
            }
            
            result = new Integer( reportKey );
        } 
        else 
        {
            if (LOG.isDebugEnabled()) 
            {
                LOG.debug("Invalid digest generated!");
            }
            
            result = null;
        }
        
        return result;
    }

    /**
     * Queries the CMS for the server group settings and CUID of a document.
     * 
     * @param i_productLocale    Product locale used for error messages.
     * @param i_securitySession  Security session used to access the CMS.
     * @param i_docID            Document to look up.
     * @throws ServerConnectionException
     */
    private ServerGroupInfo getServerQueryResults(Locale i_productLocale, ISecuritySession i_securitySession,
                                                  GetConnection.DocumentId i_docID)
            throws ServerConnectionException {

        // The CMS name comes from the session, so this path needs a non-null session.
        String sCMSName = i_securitySession.getAPSName();
        InternalInfoStoreFactory iStoreFactory = InternalInfoStoreFactory.getFactory();

        IInternalInfoStore infoStore = null;

        try {
            // Failure to open the info store becomes a ServerConnectionException with code 3,
            // which init turns into an SDKException.
            infoStore = (IInternalInfoStore) iStoreFactory.makeOCCA(sCMSName, i_securitySession);
        } catch (SDKException e) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ServerConnectionFactoryHelper.getServerSpec(): ", e);
            }
            throw new ServerConnectionException(3, e.getMessage(i_productLocale),
                    "CRSDK00001185", "RAS21PageServerRequester.getServerQueryResults() " + e.getDetailMessage(), e);
        }

        StringBuilder queryBuf = new StringBuilder();
        // Only the CUID and the two machine properties read below are fetched.
        queryBuf.append( "SELECT SI_CUID, SI_MACHINE, SI_MACHINECHOICE from CI_INFOOBJECTS WHERE " );
        if ( i_docID.getIdType().equals( GetConnection.DocumentId.IdType.OBJECT_ID ) )
        {
            int objectId;
            try {
                // The ID is trimmed before parsing, so " 42 " gives SI_ID=42; a null or
                // non-numeric ID is reported as document-not-found rather than as a parse error.
                objectId = Integer.parseInt( i_docID.getId() == null ? "" : i_docID.getId().trim() );
            } catch (NumberFormatException e) {
                if (LOG.isErrorEnabled()) {
                    LOG.error("Object ID is not numeric");
                }

                throw new ServerConnectionException(0,
                        RAS21SDKResourceBundle.getString("ERR_DOCUMENT_NOT_FOUND", i_productLocale, i_docID
                                .getId()), "CRSDK00001182", "RAS21PageServerRequester.getServerQueryResults()");
            }
            queryBuf.append( "SI_ID=" ).append( objectId );
            
        } else {
            // escape quotes so the CUID cannot break out of the string literal
            String sCuid = i_docID.getId() == null ? null : i_docID.getId().replace("'", "''");
            // Example: the CUID a'b becomes SI_CUID='a''b'.
            queryBuf.append( "SI_CUID='" + sCuid + "'" );
            
        }

        String sQuery = queryBuf.toString();
        IInfoObjects objs = null;

        try {
            objs = infoStore.query(sQuery);
        } catch (SDKException e) {
            if (LOG.isWarnEnabled()) {
                LOG.warn("ServerConnectionFactoryHelper.getServerSpec(): ", e);
            }
            throw new ServerConnectionException(3, e.getMessage(i_productLocale),
                    "CRSDK00001181", "RAS21PageServerRequester.getServerQueryResults() " + e.getDetailMessage(), e);
        }

        // Exactly one match is required; no match and several matches both report the document as
        // not found.
        if (objs.getResultSize() != 1) {
            if (LOG.isErrorEnabled()) {
                LOG.error("objs.getResultSize() is not 1");
            }

            throw new ServerConnectionException(0,
                    RAS21SDKResourceBundle.getString("ERR_DOCUMENT_NOT_FOUND", i_productLocale, i_docID
                            .getId()), "CRSDK00001182", "RAS21PageServerRequester.getServerQueryResults()");
        }

        IInfoObject infoObj = (IInfoObject) objs.get(0);
        IProperties props = infoObj.properties();
        // Both values stay 0 unless the object has both machine properties.
        int serverGroupID = 0;
        int serverGroupChoice = 0;
        IProperty prop = props.getProperty(PropertyIDs.SI_MACHINECHOICE);

        if (prop != null) {
            Integer servergroupChoiceInteger = (Integer) prop.getValue();
            
            // The machine choice property defines how the server group is selected.

            prop = props.getProperty(PropertyIDs.SI_MACHINE);

            if (prop != null) {
                Integer servergroupIDInteger = (Integer) prop.getValue();
                
                // Assigned together, and only after both properties are found, so a machine choice
                // without a machine ID is ignored.
                serverGroupChoice = servergroupChoiceInteger.intValue();
                serverGroupID = servergroupIDInteger.intValue();
            }
        }

        // A missing CUID property and a null CUID value fail with different code strings.
        prop = props.getProperty(PropertyIDs.SI_CUID);
        if (prop == null) {
            if (LOG.isWarnEnabled()) {
                LOG.warn("CUID cannot be found in query results");
            }

            throw new ServerConnectionException(0,
                    RAS21SDKResourceBundle.getString("ERR_DOCUMENT_NOT_FOUND", i_productLocale, i_docID
                            .getId()), "CRSDK00001183", "RAS21PageServerRequester.getServerQueryResults()");
            
        }

        String cuid = (String)prop.getValue();
        if ( cuid == null ) {
            if (LOG.isWarnEnabled()) {
                LOG.warn("CUID returned by query is null");
            }

            throw new ServerConnectionException(0,
                    RAS21SDKResourceBundle.getString("ERR_DOCUMENT_NOT_FOUND", i_productLocale, i_docID
                            .getId()), "CRSDK00001184", "RAS21PageServerRequester.getServerQueryResults()");
            
        }
        
        // Arguments go in the constructor's order, ID then mode; init passes the mode before the
        // ID to the factory.
        return new ServerGroupInfo(serverGroupID, serverGroupChoice, cuid);
    }  
}

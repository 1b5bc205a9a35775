package com.dranetor.sdk.occa.managedreports.ras.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.client.helper.ISecurityContext;
import com.dranetor.client.helper.SDKResourceManager;
import com.dranetor.client.helper.SecurityContext;
import com.dranetor.client.helper.XMLSerializationHelper;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.proxy.remoteagent.FetchDataDocumentRequest;
import com.dranetor.proxy.remoteagent.ICommunicationAdapter;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.ServerAgentInfo;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.managedreports.ps.internal.CacheServerReq;
import com.dranetor.sdk.occa.managedreports.ps.internal.CacheServerRes;
import com.dranetor.sdk.occa.managedreports.ps.internal.EromOperationRequestRecord;
import com.dranetor.sdk.occa.managedreports.ps.internal.RAS21PageServerRequester;
import com.dranetor.sdk.occa.managedreports.ps.internal.SendRequestHelper;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKServerException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.xml.serialization.ClassFactory;
import com.dranetor.xml.serialization.IXMLSerializable;
import com.dranetor.xml.serialization.SaveOption;
import com.dranetor.xml.serialization.XMLConverter;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.dranetor.xml.serialization.XMLSerializationContext;
import com.dranetor.xml.serialization.XMLWriter;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import org.xml.sax.Attributes;

/**
    Communication Adapter proxy object, the client side glue
    from the client communication requestor to the report application server
 */
// serialization is delegated to other classes.
public class RAS21CommunicationAdapter implements ICommunicationAdapter, IXMLSerializable
{

    public RAS21CommunicationAdapter() throws ReportSDKException
    {
        // With no server spec, any error message built by throwReportSDKException gets an empty
        // server name.
        this( null, null, null );
    }

    /**

     @param svr server name; not used here.
     @param session Security session for this communication adapter.
     @param spec ServerSpec identifying the server group to connect to; also used in error messages.
        Can be null.
     @throws ReportSDKException if the ORB could not be obtained.
     */
    public RAS21CommunicationAdapter( String svr, ISecuritySession session, ServerSpec spec ) throws ReportSDKException
    {
        //get the ORB for this locale
        m_ORB = ORBHelper.getORB( m_ProductLocale );

        // The session and spec are kept only for later connections. Nothing connects here; the
        // first page server connection is made lazily inside request().
        m_securitySession = session;
        m_serverSpec = spec;

        // serialization
        m_XMLObjectSerializer = new XMLObjectSerializer();
        
        // serialization, need to read it and/or write it.
        SaveOption saveOpt = m_XMLObjectSerializer.getSaveOption();
        // Null members are left out of the XML sent to the server. An object identical to one
        // already written is not repeated.
        saveOpt.setExcludeNullObjects( true );
        saveOpt.setSkipWritingIdenticalObject( true );

    }

    /**
       Connect to the specified server.  Not currently used.
     */
    public void connect( String serverName ) throws ReportSDKException {}

    /**
       free up ORB, etc - close everything we can close, etc.
     */
    public void free()
    {
        try
        {
            //release the ORB for this locale
            if( null != m_ORB )
            {
                // The ORB is released through ORBHelper under the same locale key it was obtained
                // with. Call free() before m_ProductLocale is cleared below, or the release would
                // use a null key.
                ORBHelper.releaseORB( m_ProductLocale );
                m_ORB = null;
            }
        }
        catch( Exception e ) // log and go on, we're closing anyway.
        {
            // A failed ORB release must not stop the rest of the cleanup, so it is only logged.
            LOG.error( "[RWard] "+e.getMessage(), e);
        }

        if( null != m_psRequester )
        {
            // The page server requester is freed before the reference is dropped, so its
            // connection is closed explicitly rather than just abandoned.
            m_psRequester.free();
        }

        // now clear everything we know about that is not already gone:
        m_psRequester = null;
        // After free() the locale and serializer are null, so any further request() on this
        // adapter fails. It gets wrapped as a connect failure.
        m_securitySession = null;
        m_ProductLocale = null;
        m_PreferredViewingLocale = null;
        m_XMLObjectSerializer = null;
    }

    /**
       get a unique request ID
     */
    private synchronized int getCORBARequestID()
    {
        // Pre-increment means the first ID handed out is 1. The method is synchronized so
        // concurrent callers never share an ID. The counter wraps to negative after
        // Integer.MAX_VALUE requests.
        m_CORBARequestID++;
        return m_CORBARequestID;
    }

    /**
       Get the locale of this communication adapter.  This is the same as the
       product locale.

       @return the product Locale
     */
    public Locale getLocale()
    {
        return m_ProductLocale;
    }

    /**
       get the product locale, the locale that the server's product code
       is running in.  The communication adapter is also running in the product
       locale.
       @return the product Locale
     */
    public Locale getProductLocale()
    {

        return m_ProductLocale;
    }

    /**
       get the Preferred Viewing Locale for this communication adapter.  It may be the
       same as the product locale, or it may be different.
       @return the user's preferred Viewing Locale
     */
    public Locale getPreferredViewingLocale()
    {
        return m_PreferredViewingLocale;
    }

    /**
       get the time zone of this communication adapter.  It may be
       a different timezone than the local timezone.
       @return the time zone for this communication adapter.
     */
    public TimeZone getTimeZone()
    {
        return m_TimeZone;
    }

    /**
       Are we "in the same process" with all
       the server code - in other words running an in-proc engine
       that is no different from the client code itself
       @return false. Proxy objects always say false.
     */
    public boolean isInSameProcess()
    {
        return false;
    }

    /**
       @return false
     */
    public boolean isOverTheWeb()
    {
        return false;
    }

    /**
       do all requests through this dispatcher.
       @param requestID an int request ID
       @param options Options bitfield - not currently used.
       @param agentID string Agent ID for requests - not currently used.
       @param securityContext security context for login token - not currently used.
       @param requestDetail XML object for the request detail, for example FetchDataDocumentRequest

       @return resultInfo
     */
    public synchronized ResultInfo request( int requestID, int options, String agentID, ISecurityContext securityContext, IXMLSerializable requestDetail ) throws ReportSDKException
    {
        if( LOG.isDebugEnabled() ) {
            LOG.debug( "enter RAS21CommunicationAdapter.request()" );
        }

        // An ID is consumed even if the request later fails, so IDs seen in the log can have gaps.
        int newCORBARequestID = getCORBARequestID();
        try
        {
            // Classify the request once. The flags pick both the connection handling and whether
            // the server is contacted at all.
            boolean bRequestIsFetchDocument = requestIsFetchDocument( m_ProductLocale, requestID );
            boolean bRequestIsCreateDocument = requestIsCreateDocument( m_ProductLocale, requestID );
            boolean bRequestIsReportAdd = requestIsReportAdd( m_ProductLocale, requestID );
            boolean bRequestRequiresServer = requestRequiresServer( m_ProductLocale, requestID );

            // now, reset the state of our members.  These are used to keep track of the current server connection:
            boolean bGetConnectionSucceeded = false;
            try
            {
                // if it's time to set up a connection...
                if( bRequestIsFetchDocument )
                {
                    // Fetch requests (103, 261) switch to the page server for this document's
                    // path. The requester is replaced only when the path differs from the one it
                    // serves.
                    String sDocumentPath = getDocumentPath( m_ProductLocale, requestID, requestDetail );
                    m_psRequester = ensureServerConnection( m_ProductLocale, m_securitySession, m_serverSpec, sDocumentPath, m_sCurrentDocumentPath, m_psRequester );
                    // Record the path only after ensureServerConnection returned, so
                    // m_sCurrentDocumentPath always describes m_psRequester.
                    m_sCurrentDocumentPath = sDocumentPath;
                }
                else if( bRequestIsCreateDocument )
                {
                    // A create request passes a null path. This forces any requester bound to a
                    // document to be dropped and a new one made.
                    m_psRequester = ensureServerConnection( m_ProductLocale, m_securitySession, m_serverSpec, null, m_sCurrentDocumentPath, m_psRequester );
                    m_sCurrentDocumentPath = null;
                }
                else if( null == m_psRequester && bRequestIsReportAdd )
                {
                    // if we don't have a server connection and this a report add action,
                    // create the first server connection on this report add.
                    m_psRequester = ensureServerConnection( m_ProductLocale, m_securitySession, m_serverSpec, null, m_sCurrentDocumentPath, m_psRequester );
                    // A report add (404) opens a connection only when none exists. Otherwise it
                    // reuses whatever requester the previous fetch or create left in place.
                    m_sCurrentDocumentPath = null;
                }

                // Mark the call to ensureServerConnection as successful - if we get
                // here then no exception has been thrown.
                bGetConnectionSucceeded = true;
            }
            finally
            {
                // On any failure both the requester and its path are cleared together. The next
                // fetch or create then always reconnects instead of trusting a half-replaced
                // connection.
                if( !bGetConnectionSucceeded )
                {
                    // if we didn't get a server connection for some reason, reset our current document path as well as the server requester.
                    // Propagate to the caller so they can deal with it.
                    m_psRequester = null;
                    m_sCurrentDocumentPath = null;
                }
            }

            if( LOG.isDebugEnabled() ) {
                LOG.debug( "sendCORBARequest - CORBARequestID: " + newCORBARequestID + "   RequestID: " + requestID );
            }

            RequestData dataStruct = null;
            // Requests 3, 4 and 154 are answered locally without a server round trip. All others
            // need m_psRequester.
            if( bRequestRequiresServer )
            {
                dataStruct = sendCORBARequest( newCORBARequestID, requestID, options, agentID, securityContext, requestDetail );
            }
            else
            {
                dataStruct = doLocalRequest( requestID, requestDetail );
            }

            // A null result is only logged here. RequestHelper.getResultObject decides what it
            // yields for it.
            if( dataStruct == null )
            {
                if( LOG.isDebugEnabled() ) {
                    LOG.debug( "RAS21CommunicationAdapter.request() data is null" );
                }
            }

            // now we've sent our request and gotten some data back. Convert it to a result
            IXMLSerializable xmlObject = RequestHelper.getResultObject( m_ProductLocale, m_serverSpec, dataStruct, m_XMLObjectSerializer );

            // if the object is not a resultinfo, then
            // assume the result is a successful response,
            // Then wrap the xmlObject inside a resultinfo
            ResultInfo result = null;
            // No result object at all becomes a ResultInfo carrying a failure code, not a null
            // return.
            if (xmlObject == null)
            {
                result = new ResultInfo();
                result.setResultCode(-2147467259);
            }
            else if( !(xmlObject instanceof ResultInfo) )
            {
                // Any non-ResultInfo object is treated as success. It is wrapped with result code
                // 0.
                result = new ResultInfo();
                result.setResultObj(xmlObject);
                result.setResultCode(0);
            }
            else
            {
                result = (ResultInfo) xmlObject;
            }

            if( LOG.isDebugEnabled() ) {
                LOG.debug( "exit RAS21CommunicationAdapter.request()" );
            }
            return( result );
        }
        catch( ReportSDKException ReportSDKExcept )
        {
            // SDK exceptions pass through unchanged so their own RCI and code are kept, not
            // replaced by the generic connect error below.
            throw ReportSDKExcept;
        }
        catch( Throwable t )
        {
            if( LOG.isErrorEnabled() )
            {
                logException( "RAS21CommunicationAdapter.request() Throwable", t );
            }
            if( t instanceof ReportSDKException )
            {
                throw( (ReportSDKException)t );
            }

            // Convert all other throwables to a ReportSDKException that carries
            // the original throwable as its cause.
            String newRCI = "CRSDK00000862";
            String sResourceName = "Error_ConnectServerFailed";
            // Every other throwable becomes a ReportSDKException with code -2147217387 and the
            // cause attached. The return below is reached only if that call returns.
            throwReportSDKException( m_ProductLocale, t, newRCI, -2147217387, sResourceName, m_serverSpec );
            LOG.error( "RAS21CommunicationAdapter.request() about to return null - we should never get here!" );
            return( null );
        }
    }

    /**
     * is the request a fetch document request
     * @param i_productLocale the product locale we're running in.
     * @param i_requestID The request ID that got passed to the request method.
     * @return whether the request is a fetch document request
     */
    private static boolean requestIsFetchDocument( Locale i_productLocale, int i_requestID )
    {
        // Only IDs 103 and 261 count as fetch document. getDocumentPath accepts exactly the same
        // set, so keep the two in step.
        boolean bRet = ( 103 == i_requestID || 261 == i_requestID );
        return bRet;
    }

    /**
     * is the request an "create document" request.
     * @param i_productLocale The report locale
     * @param i_requestID The incoming request.
     * @return whether the request is a create document request.
     */
    private static boolean requestIsCreateDocument( Locale i_productLocale, int i_requestID )
    {
        // Only ID 105 is a create document request.
        boolean bRet = ( 105 == i_requestID );
        return bRet;
    }

    /**
     * is the request a report add request
     * @param i_productLocale The product locale to use
     * @param i_requestID The incoming request ID
     * @return whether the incoming request ID is a report add request.
     */
    private static boolean requestIsReportAdd( Locale i_productLocale, int i_requestID )
    {
        // Only ID 404 is a report add request.
        boolean bRet = ( 404 == i_requestID );
        return bRet;
    }

    /**
     * does the request need to go to the server for answers?
     * @param i_productLocale the product locale to use
     * @param i_requestID The incoming request ID.
     * @return do we need to go to the server?  Or can we handle the request locally?
     */
    private static boolean requestRequiresServer( Locale i_productLocale, int i_requestID )
    {
        boolean bRet;
        // IDs 3, 4 and 154 are handled by doLocalRequest. Any ID not listed here, including
        // unknown ones, goes to the server.
        switch( i_requestID )
        {
        // requests answered locally
        case 3:
        case 4:
        case 154:
            bRet = false;
            break;
        default:
            bRet = true;
            break;
        }
        return bRet;
    }

    /**
     * get the document path from the incoming fetch document request.
     * @param i_productLocale The product locale to use
     * @param i_requestID the incoming request ID
     * @param i_requestDetail the request detail from the incoming request
     * @return the document path of the report document
     */
    private static String getDocumentPath( Locale i_productLocale, int i_requestID, IXMLSerializable i_requestDetail ) throws ReportSDKException
    {
        // Same ID set as requestIsFetchDocument. Any other ID fails with code -2147467259 before
        // the request detail is cast.
        if( 103 != i_requestID && 261 != i_requestID )
        {
            if( LOG.isErrorEnabled() )
            {
                LOG.error( "Could not get document path from request object" );
            }
            String sErrorMessage = SDKResourceManager.getString("Error_Failed",i_productLocale);
            throw new ReportSDKException( "CRSDK00000853", -2147467259, sErrorMessage );
        }

        // The detail must be a FetchDataDocumentRequest whose UID bag holds a "path" entry. A
        // wrong type surfaces in request() as a wrapped connect failure.
        FetchDataDocumentRequest fetchDocReq = (FetchDataDocumentRequest)i_requestDetail;
        PropertyBag uidBag = fetchDocReq.getDocumentUID();
        String sRetDocumentPath = uidBag.getStringValue( "path" );

        return sRetDocumentPath;
    }



    /**
     * ensure that there is a server connection to the document specified in i_documentPath.  Return a server connection
     * object that is capable of handling the document specified.
     * @param i_productLocale the locale the product is running in.
     * @param i_securitySession What is the current security session for the request
     * @param i_serverSpec server spec identifying the server group to use.
     * @param i_sDocumentPath The document path we need to connect to the page server for.  May be null.  If null, we create a new page server requester.
     * @param i_sCurrentDocumentPath The current document path for the existing current server
     * @param i_currentServerRequester The existing server requester to use.  Null if we have to create a server connection.
     * @return the server get connection to use.
     *
     * @throws ReportSDKException if unable to get or create a server connection
     */
    private static RAS21PageServerRequester ensureServerConnection(
        Locale i_productLocale, ISecuritySession i_securitySession, ServerSpec i_serverSpec, String i_sDocumentPath, String i_sCurrentDocumentPath, RAS21PageServerRequester i_currentServerRequester
    ) throws ReportSDKException
    {
        // if the current server connection has a different document path than the
        // the document path of the request.
        RAS21PageServerRequester retServerRequester = i_currentServerRequester;
        // Drop the existing requester when it serves a known document and the new path is null or
        // different. Example: current "a", new "b" gets freed; current "a", new "a" is reused;
        // current path null is always reused.
        if( null != retServerRequester && null != i_sCurrentDocumentPath && ( null == i_sDocumentPath || ( null != i_sDocumentPath && !i_sDocumentPath.equals( i_sCurrentDocumentPath ) ) ) )
        {
            if( LOG.isInfoEnabled() ) {
                LOG.info( "Need to close existing server connection to handle different document" );
            }
            // The old requester is freed here. The caller must replace its reference with the
            // returned one, never keep the old one.
            retServerRequester.free();
            retServerRequester = null;
        }

        if( null == retServerRequester )
        {
            if( LOG.isInfoEnabled() ) {
                LOG.info( "Need to create connection to server" );
            }
            // Reached with no requester or after freeing a mismatched one. A null path here asks
            // for a requester not bound to a document.
            retServerRequester = connectToServer( i_productLocale, i_securitySession, i_serverSpec, i_sDocumentPath );
        }

        return( retServerRequester );
    }

    /**
     * connect to the server specified by the server spec.  Will return an open server connection
     * base on the server group specified in i_serverSpec.
     * @param i_productLocale the product locale this is running in.
     * @param i_securitySession Security session to use for the request.
     * @param i_serverSpec server spec identifying the server group to use.
     * @param i_sDocumentPath The current document path to get a server for.
     * @return a connected page server requester
     * @throws ReportSDKException if unable to create a page server requester
     */
    private static RAS21PageServerRequester connectToServer( Locale i_productLocale, ISecuritySession i_securitySession, ServerSpec i_serverSpec, String i_sDocumentPath ) throws ReportSDKException
    {
        RAS21PageServerRequester retServerRequester = null;
        try
        {
            // The server spec must be non-null here, since its group mode and group pick the page
            // server. The path may be null.
            retServerRequester = new RAS21PageServerRequester(i_sDocumentPath,
                                                               i_serverSpec.getGroupMode(),
                                                               i_serverSpec.getGroup(),
                                                               i_securitySession,
                                                               i_productLocale,
                                                               null, null, null, null );
        }
        catch( SDKException except )
        {
            if( LOG.isErrorEnabled() )
            {
                logException( "RAS21CommunicationAdapter.request() SDKException", except );
            }
            String newRCI = "CRSDK00000855";
            String sResourceName = "Error_ConnectServerFailed";
            // A construction failure is rethrown with RCI CRSDK00000855. Normally the null below
            // is never returned.
            throwReportSDKException( i_productLocale, except, newRCI, -2147217387, sResourceName, i_serverSpec );
        }

        return( retServerRequester );
    }

    /**
     * Sends through m_psRequester as request() left it. For IDs that set up no connection, this is
     * whatever the previous fetch, create or add established.
     */
    private RequestData sendCORBARequest( int CORBARequestID, int requestID, int options, String agentID, ISecurityContext securityContext, IXMLSerializable requestDetail ) throws ReportSDKException
    {
        // convert the request detail into byte array
        byte[] reqDetailBytes = new byte[0];
        try {
            // The request detail travels as serialized bytes using this adapter's serializer, so
            // its save options and time zone apply.
            reqDetailBytes = RequestHelper.object2ByteArray(
                                        requestDetail,
                                        m_XMLObjectSerializer);
        }
        catch( IOException except )
        {
            if( LOG.isErrorEnabled() )
            {
                logException( "RAS21CommunicationAdapter.request() IOException", except );
            }
            String newRCI = "CRSDK00000856";
            String sResourceName = "Error_DoRequestFailed";
            throwReportSDKException( m_ProductLocale, except, newRCI, -2147217387, sResourceName, m_serverSpec );
        }

        // send the request detail for processing in the server
        EromOperationRequestRecord eromReq = new EromOperationRequestRecord();
        eromReq.setRequestType(requestID);
        eromReq.setRequestDetail(reqDetailBytes);

        // now let's pack the request data detail in the request structure
        CacheServerReq cacheServerReq = new CacheServerReq();
        // The outer cache server request always has type 28. The caller's real request ID travels
        // inside the erom record set above.
        cacheServerReq.setRequestType( 28 );
        cacheServerReq.setEromOperationParameters( eromReq );

        // send the request, get response
        CacheServerRes cacheServerRes = SendRequestHelper.sendRequest( m_ProductLocale, cacheServerReq, m_psRequester );
        // A server-side error carries no cause, so the thrown message holds only the localized
        // text with the server name.
        if( cacheServerRes.hasError() )
        {
            // the server reported an error. Convert it to a ReportSDKException
            String newRCI = "CRSDK00000857";
            String sResourceName = "Error_DoRequestFailed";
            throwReportSDKException( m_ProductLocale, null, newRCI, -2147217387, sResourceName, m_serverSpec );
        }

        // All the data is in the byte array.
        String sMimeType = cacheServerRes.getEromOperationMimeType();
        byte[] outData = cacheServerRes.getResponseData();

        // Wrap the server's MIME type and raw bytes for RequestHelper.getResultObject, using the
        // same tag 1 as local results.
        RequestData ret = new RequestData( 1,
                                           sMimeType, outData );

        return( ret );
    }

    private RequestData doLocalRequest( int i_requestID, IXMLSerializable i_requestDetail ) throws ReportSDKException
    {

        // for requests that do not require the server, we will manufacture a local resultInfo.
        ResultInfo resultInfo = new ResultInfo();

        // let's initialize the manufactured resultInfo
        if( 154 == i_requestID )
        {
            // we return an empty security context
            com.dranetor.client.helper.SecurityContext securityContext = new SecurityContext();
            // For 154 an empty SecurityContext is returned. The caller's context is not consulted.
            resultInfo.setResultObj(securityContext);
        }
        else if( 3 == i_requestID )
        {
            // return a non-null agent id
            ServerAgentInfo serverAgentInfo = new ServerAgentInfo();
            // For 3 a fixed non-null agent ID is returned. ID 4 falls through with an empty
            // ResultInfo.
            String sAgentID = "AGENT";
            serverAgentInfo.setAgentId( sAgentID );
            resultInfo.setResultObj( serverAgentInfo );
        }

        // and then convert the resultInfo into byte array
        String sMimeType = "text/xml";
        byte[] outData = new byte[0];
        try
        {
            // The local result is serialized exactly as a server reply would be, so request()
            // decodes both paths the same way.
            outData = RequestHelper.object2ByteArray( resultInfo, m_XMLObjectSerializer );
        }
        catch( IOException except )
        {
            if( LOG.isErrorEnabled() )
            {
                logException( "RAS21CommunicationAdapter.doLocalRequest() IOException", except );
            }
            String newRCI = "CRSDK00000858";
            String sResourceName = "Error_DoRequestFailed";
            throwReportSDKException( m_ProductLocale, except, newRCI, -2147217387, sResourceName, m_serverSpec );
        }

        RequestData ret = new RequestData( 1, sMimeType, outData );
        return ret;
    }

    /**
     @param i_productLocale the product locale that we're running in.
     @param i_cause Exception to attach - can be null
     @param i_newRCI The RCI you want to use to define the ReportSDKException
     @param i_reportSDKServerErrorCode The error code to use
     @param i_sResourceName Resource name of the message to be loaded.
     @param i_serverSpecForErrorMsg This method assumes the resource name defined above will take one parameter - the server name.  If a server name is necessary, then pass in a server spec.  It is used only for this parameter.  It can be null if no server name is to be displayed.
     */
    private static void throwReportSDKException( Locale i_productLocale, Throwable i_cause, String i_newRCI, int i_reportSDKServerErrorCode, String i_sResourceName, ServerSpec i_serverSpecForErrorMsg ) throws ReportSDKException
    {
        // the server name is the only message parameter; empty if there is no server spec.
        Object[] param = { "" };
        // The message resource takes one parameter. Without a spec it gets an empty string rather
        // than null.
        if( i_serverSpecForErrorMsg != null )
        {
            param[ 0 ] = i_serverSpecForErrorMsg.getName();
        }

        String sLocalizedMsg = SDKResourceManager.getStringWithParams( i_sResourceName, i_productLocale, param );
        if( i_cause != null )
        {
            String sCauseMsg = i_cause.getMessage();
            // A non-empty cause message is appended after the localized text, e.g. "Connect
            // failed" plus "timeout" gives "Connect failed --- timeout".
            if( sCauseMsg != null && sCauseMsg.length() > 0 )
            {
                sLocalizedMsg += " --- " + sCauseMsg;
            }
        }

        ReportSDKServerException.throwReportSDKServerException( i_newRCI, i_reportSDKServerErrorCode, sLocalizedMsg, i_cause );
    }

    private static void logException( String i_sPrefix, Throwable i_except )
    {
        if( LOG.isErrorEnabled() )
        {
            // The log line reads "prefix: Caught ClassName: message". The prefix and message parts
            // are left out when null.
            String sExceptMessage = i_except.getMessage();
            String sRootCause = null;
            StringBuilder builder = new StringBuilder();
            if( null != i_sPrefix )
            {
                builder.append( i_sPrefix );
                builder.append( ": " );
            }
            builder.append( "Caught " );
            builder.append( i_except.getClass().getName() );
            if( null != sExceptMessage )
            {
                builder.append( ": " );
                builder.append( sExceptMessage );
            }
            if( null != sRootCause )
            {
                builder.append( " [" );
                builder.append( sRootCause );
                builder.append( "]" );
            }
            String sLogMessage = builder.toString();
            LOG.error( sLogMessage, i_except );
        }
    }

    /**
       set the locale of this communication adapter.  This also
       changes the Preferred Viewing Locale - something you might not want.
       @param locale The Locale for this communication adapter
     */
    public void setLocale( Locale locale )
    {
        // Sets both locales to the same value, overwriting any separately chosen preferred viewing
        // locale.
        m_ProductLocale = locale;
        m_PreferredViewingLocale = locale;
    }

    /**
       set the product locale for this communication adapter.
       @param productLocale The Locale for this communication adapter
     */
    public void setProductLocale( Locale productLocale )
    {
        // This changes the key free() uses to release the ORB. The ORB was obtained under the
        // locale current at construction.
        m_ProductLocale = productLocale;
    }

    /**
       set the Preferred Viewing Locale of this communication adapter.
       @param preferredViewingLocale The preferred viewing Locale for this communication adapter
     */
    public void setPreferredViewingLocale ( Locale preferredViewingLocale )
    {
        m_PreferredViewingLocale = preferredViewingLocale;
    }

    /**
       set the time zone of this communication adapter and of its serializer.
       @param timeZone The TimeZone for this communication adapter
     */
    public void setTimeZone( TimeZone timeZone )
    {
        m_TimeZone = timeZone;
        // The serializer is null after free(). The time zone is then stored but reaches no
        // serializer.
        if( m_XMLObjectSerializer != null )
        {
            SaveOption saveOpt = m_XMLObjectSerializer.getSaveOption();
            saveOpt.setTimeZone( m_TimeZone );
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            if( LOG.isDebugEnabled() ) {
                LOG.debug( "RAS21CommunicationAdapter.finalize() enter" );
                LOG.debug( "RAS21CommunicationAdapter.finalize() total CORBA requests have been sent - " + m_CORBARequestID );
            }
            // free() clears everything and logs its own errors, so finalization still reaches
            // super.finalize().
            free();
            if( LOG.isDebugEnabled() ) {
                LOG.debug( "RAS21CommunicationAdapter.finalize() exit" );
            }
        }
        finally
        {
            super.finalize();
        }
    }

    /**
       Logger.
     */
    private static final ILogger LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.managedreports.ras.internal.RAS21CommunicationAdapter" );

    // members
    private ORB m_ORB = null;  // The CORBA object Request Broker
    private int m_CORBARequestID = 0; // last CORBA request ID
    private XMLObjectSerializer m_XMLObjectSerializer = null; // serialization
    private Locale m_ProductLocale = Locale.getDefault();
    private Locale m_PreferredViewingLocale = Locale.getDefault();
    private TimeZone m_TimeZone = null;
    private ISecuritySession m_securitySession = null; // our security session
    private ServerSpec m_serverSpec = null; // the server group to connect to; its name is also used in error messages
    private RAS21PageServerRequester m_psRequester = null; // the page server requester we use to talk to a current page server.  Gets cleared every time we know we might be talking to a different page server.

    /**
     * Round-trips through saveContents and readElement only. Starts empty, so a new adapter saves
     * an empty element.
     */
    private String m_sServerCookie = ""; // persisted server info; not otherwise used.
    private static final String XML_TAG_SERVERCOOKIE = "ServerCookie";
    // the document path of the server that the m_psRequester is currently connected to.  we need this to ensure that we
    // connect to the proper server when handling multiple loaded requests.  Kept current by request().
    private String m_sCurrentDocumentPath = null;

    // the following strings are used like enums by save, readElement, etc
    private final static String XML_TAG = "CrystalReports.CORBACommAdapter";
    private final static String XML_TAG_RASCONNECTION = "RASConnection";
    // -------------------------------------------------------------------
    // Serialization.  Only the server cookie is saved; the server
    // connection is not restored on load.
    // -------------------------------------------------------------------

    // implements IXMLSerializable
    public String getConnectionServerName()
    {
        String serverName = "";
        if (m_serverSpec != null){
            serverName = m_serverSpec.getName();
        }
        return serverName;
    }
    public Object createMember( String eleName,
                                Attributes attrs, XMLSerializationContext context, Map objState,  boolean[] bLoaded )
    {
        Object obj = ClassFactory.createObject(attrs,  context , bLoaded );
        return obj;
    }
    public void endElement( String eleName, Map objState ) {}
    public void readElement( String eleName, String sVal, Attributes attrs, Map objState )
    {
        if( eleName.equals( XML_TAG_RASCONNECTION ))
        {
            // A stored connection is never restored. Loading one clears any requester, so the next
            // request reconnects.
            m_psRequester = null;
            return;
        }
        if( eleName.equals( XML_TAG_SERVERCOOKIE ))
        {
            m_sServerCookie = sVal;
            return;
        }
    }
    public void startElement( String eleName,
                              Map objState, Attributes attrs
                              ) {}

    public void save( XMLWriter writer, XMLSerializationContext context ) throws IOException
    {
        // The outer element name is fixed. The type attributes come from this class's name.
        String xmlType = XMLConverter.getXMLFromClassName( this.getClass().getName() );

        Properties attrs = XMLSerializationHelper.getHeaderAttributes( xmlType );
        writer.writeStartElement( XML_TAG, attrs );

        saveContents( writer, context );

        writer.writeEndElement( XML_TAG );
    }

    public void save( XMLWriter writer, String tag, XMLSerializationContext context ) throws IOException
    {
        // Version "2" is written for this element. Contents are identical to the untagged save.
        writer.writeStartObjectElement( tag , "2", this, context );
        saveContents( writer, context );
        writer.writeEndElement( tag );
    }

    public void saveContents( XMLWriter writer, XMLSerializationContext context ) throws IOException
    {
        // Only the server cookie is persisted. Locales, time zone, session and connection are not.
        writer.writeTextElement( XML_TAG_SERVERCOOKIE, m_sServerCookie, null );
    }
    // end of serialization

    public <T> T getInternal(Class<T> internal) {
        // Both getInternal overloads always return null for any type or name.
        return null;
    }
    public <T> T getInternal(String name, Class<T> internal) {
        return null;
    }
}
// end of RAS21CommunicationAdapter

package com.dranetor.sdk.occa.managedreports.ras.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.client.helper.ISecurityContext;
import com.dranetor.client.helper.SDKResourceManager;
import com.dranetor.client.helper.XMLSerializationHelper;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage.dts_request_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.proxy.remoteagent.ClientSDKOptions;
import com.dranetor.proxy.remoteagent.ICommunicationAdapter;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKServerException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.xml.serialization.ClassFactory;
import com.dranetor.xml.serialization.IXMLSerializable;
import com.dranetor.xml.serialization.SaveOption;
import com.dranetor.xml.serialization.XMLConverter;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.dranetor.xml.serialization.XMLSerializationContext;
import com.dranetor.xml.serialization.XMLWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import org.xml.sax.Attributes;

/**
 * This class implements the CORBA based Bi-Tier communication adaptor.
 */

public class CECORBACommunicationAdapter implements ICommunicationAdapter, IXMLSerializable
{
    /**
     * logger for this class
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ras.internal.CECORBACommunicationAdapter");
    
    private     ORB                     m_ORB                   = null;
    private     DTSReplyListenerImpl    m_ReplyListener         = null;
    private     DTSRequestOperations    m_requestProxy          = null;
    private     int                     m_CORBARequestID        = 0;
    private     XMLObjectSerializer     m_XMLObjectSerializer   = null;
    private     Locale                  m_ProductLocale         = Locale.getDefault();
    private     Locale                  m_PreferredViewingLocale= Locale.getDefault();
    private     TimeZone                m_TimeZone = null;
    private     RequestMap              m_RequestMap            = new RequestMap();
    private     String                  m_userURL               = null;
    private     String                  m_logonToken            = null;
    private     ServerSpec              m_serverSpec            = null;
    
    private DTSReplyListenerImpl.Cleaner m_cleaner;

    private static final Map s_noRetries;

    private static final String XML_TAG                 		= "CrystalReports.CORBACommAdapter";
    private static final String XML_TAG_USERURL         		= "UserURL";
    private static final String XML_TAG_LOGONTOKEN      		= "LogonToken";
    private static final String XML_TAG_NAME            		= "Name";
    private static final String XML_TAG_KIND            	    = "Kind";
    private static final String XML_TAG_APS              		= "CMS";
    private static final String XML_TAG_CLUSTER         		= "Cluster";
    private static final String XML_TAG_GROUP           		= "Group";
    private static final String XML_TAG_GROUPMODE       	    = "GroupMode";
    private static final String XML_TAG_REPLACEALLOWED  	    = "ReplaceAllowed";

    private static class MyIHelperFactory implements IManagedService.IHelperFactory {
        public IManagedService.IStubHelper makeHelper()
        {
            return new AbstractStubHelper() {
                public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object object) {
                    return DTSRequestHelper.narrow(object);
                }

                public void release(Object object) {
                    ((DTSRequestOperations) object).free();
                }

                public boolean isStateful() {
                    return true;
                }               
            };
        }
    }
    
    static {
        // managed service options: do not retry failed service calls
        s_noRetries = new HashMap(1);
        s_noRetries.put("SERVICE_NO_RETRIES", Boolean.TRUE);
    }

    
    /**
     * Constructor with no argument so java.lang.Class.newInstance() can be called to create
     * objects of this class.
     */
    public CECORBACommunicationAdapter()
    throws ReportSDKException
    {
		this (null, null, null);
    }
    
    /**
     * Constructor with arguments.
     * Sets the m_userURL and the m_logonToken properties from the security session
     * and prepares the XML serializer.
     * @param   svr     Server name.
     * @param   ss     Security session object.
     * @param   serverSpec Server specification.
     */
    public CECORBACommunicationAdapter(String svr, ISecuritySession ss, ServerSpec serverSpec)
    throws ReportSDKException
    {
        // ORBHelper counts the users of its one ORB; the locale only picks the language of its
        // error messages.
        m_ORB = ORBHelper.getORB(m_ProductLocale);
        
        // set the user and session token
        if (ss != null)
        {
	        m_userURL = ss.getUserURI();
	        m_logonToken = ss.getLogonToken();
        }
        
        // May be null here (the no-argument constructor passes null); readElement() then creates
        // one lazily when server fields are deserialized.
        m_serverSpec = serverSpec;
        m_XMLObjectSerializer = new XMLObjectSerializer();
        
        // setup the SaveOption
		SaveOption saveOpt = m_XMLObjectSerializer.getSaveOption();
		// These save options apply to every request and security-context object this adapter
		// serializes, since the one serializer is shared by sendCORBARequest().
		saveOpt.setExcludeNullObjects(true);
        saveOpt.setSkipWritingIdenticalObject(true);
        saveOpt.setSaveAsLegacyCR(true);
    }
    
    /**
     * Connects the client to the server.
     * @param   serverName      Name of server.
     */
    public void connect(String serverName) throws ReportSDKException
    {
        
        try
        {
            
            //create a managed service for the server
            IManagedService proxy = ServiceMgrFactory.getServiceMgr().getManagedService("LB_ID",
    				"DTSRequestor",
    				m_serverSpec,
    				m_userURL,
    				m_logonToken,
    				new MyIHelperFactory());            
            
            // Wraps the managed service with the no-retry option, so a failed DoRequestBlocking
            // surfaces immediately instead of being resent to the stateful service.
            m_requestProxy = new _DTSRequestProxy(proxy,  s_noRetries);            
        }
        catch (OCAFrameworkException e)
        {
            // The server name is optional in the message; with no ServerSpec the placeholder is
            // filled with an empty string.
            Object[] param = { "" };
            if (m_serverSpec != null)
            {
                param[0] = m_serverSpec.getName();
            }
            
            String errMsg = SDKResourceManager.getStringWithParams("Error_ConnectServerFailed", m_ProductLocale, param);
            String detail = e.getMessage(m_ProductLocale);
            if (detail != null && detail.length() > 0)
            {
                errMsg = errMsg + " - " + detail;
            }
            
            // This helper throws, so control never reaches the listener setup below on a failed
            // connect.
            ReportSDKServerException.throwReportSDKServerException("CRSDK00000838",
                                                                -2147217387,
                                                                errMsg,
                                                                e);
            
        }
        
        // create the reply object
        m_ReplyListener = new DTSReplyListenerImpl(m_RequestMap);
  
        // create the cleaner. When garbage-collected, this object will finalize() the listener.
        // ie: No more active references to the listener.
        m_cleaner = new DTSReplyListenerImpl.Cleaner(m_ReplyListener);
    }
    
    /**
     * Follows IDisposableInternal, and frees up this object and other resources.
     */
    public void free()
    {   
        // A failure to release the ORB is only logged so that the listener and fields below are
        // still released.
        if (m_ORB != null) {
            try {
                ORBHelper.releaseORB(m_ProductLocale);
            } catch(Exception ex) {
                LOG.error("[JLin] "+ex.getMessage(), ex);
            }
            m_ORB = null;
        }
        // m_ReplyListener is null if connect() never succeeded or free() already ran.
        if (m_ReplyListener != null) {
            m_ReplyListener.free();
            m_ReplyListener = null;
        }

        m_ProductLocale = null;
        m_PreferredViewingLocale = null;
        
        if (m_RequestMap != null) {
            m_RequestMap = null;
        }

        if (m_requestProxy != null) {
            m_requestProxy = null;
        }

        if (m_XMLObjectSerializer != null) {
            m_XMLObjectSerializer = null;
        }
    }
    
    /**
     * Synchronized so concurrent callers never get the same ID; IDs start at 1 and increase by one
     * per request.
     */
    private synchronized int getCORBARequestID()
    {
        return ++m_CORBARequestID;
    }
   
    /**
     * Gets the product locale used by the communication adaptor.
     * This is the same as getLocale().
     * Obsolete - Use getPreferredViewingLocale instead.
     */
    public Locale getLocale()
    {
        return m_ProductLocale;
    }
   
    /**
     * Gets the product locale used by the communication adaptor.
     */
    public Locale getProductLocale()
    {
        return m_ProductLocale;
    }

    /**
     * Gets the preferred viewing locale used by the communication adaptor.
     */
    public Locale getPreferredViewingLocale()
    {
        return m_PreferredViewingLocale;
    }

    /**
     * Getting the set time zone here
     * @return
     */
    public TimeZone getTimeZone()
    {
    	return m_TimeZone;
    }
    
    /**
     * Determines whether the client and server are in the same process.
     * @return  Boolean value indicating whether the client and server are in the same process.
     */
    public boolean isInSameProcess()
    {
        return false;
    }

    /**
     * Determines whether the client and server are running over the web.
     * @return  Boolean value indicating whether the client and server are running over the web.
     */
    public boolean isOverTheWeb()
    {
        return false;
    }
    
    /**
     * Send a Request to the server and waits for the reply.
     * @param   requestID       ID for the request to be sent to the server.
     * @param   options         Options for the request.
     * @param   agentID        ID of document/stream associated with the request.
     * @param   secCon          Security context for the request.
     * @param   requestDetail   Information about the request.
     * @return  Information about the request result.
     * @exception   ReportSDKException              If there is a problem processing the request.
     */
    public synchronized ResultInfo request(int requestID,
                                            int options,
                                            String agentID,
                                            ISecurityContext secCon,
                                            IXMLSerializable requestDetail) throws ReportSDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("enter CECORBACommunicationAdapter.request()");
        }
        
        // get the corba request id
        int newCORBARequestID = getCORBARequestID();
        
        ResultInfo ri = null;
        char[] ca = null;
        // A null agent ID is sent as an empty string because the document property always carries
        // a string.
        String eiID = agentID;
        if (agentID == null)
        {
            eiID = "";
        }

        try
        {
            // The ID must be registered before sending, because the reply listener stores its
            // result under this key.
            m_RequestMap.add(newCORBARequestID);
            
            int waitTime = ClientSDKOptions.m_CORBARequestTimeout;
            
            if (LOG.isDebugEnabled())
            {
                LOG.debug("sendCORBARequest - CORBARequestID: " + newCORBARequestID + "   RequestID: " + requestID);
            }
            
            sendCORBARequest(newCORBARequestID, requestID, options, eiID, secCon, requestDetail);
            // Null here means no reply data was recorded for this ID; RequestHelper then yields a
            // null result, mapped to the failure code below.
            RequestData resultData = m_RequestMap.getData(newCORBARequestID);

            if (resultData == null && LOG.isDebugEnabled())
            {
                LOG.debug("CECORBACommunicationAdapter.request() request must have timeout with - " + waitTime);
            }

            IXMLSerializable resultObj = RequestHelper.getResultObject(m_ProductLocale, m_serverSpec, resultData, m_XMLObjectSerializer);
            ResultInfo resultinfo = null;
            // A missing result becomes a ResultInfo with an error code rather than null, so
            // callers always receive a ResultInfo from the normal path.
            if (resultObj == null)
            {
                resultinfo = new ResultInfo();
                resultinfo.setResultCode(-2147467259);
            }
			else if (!(resultObj instanceof ResultInfo))
			{
				resultinfo = new ResultInfo();
				resultinfo.setResultObj(resultObj);
				resultinfo.setResultCode(0);
			}
			else
			{
				resultinfo = (ResultInfo) resultObj;
			}
            
            // Removal happens only on success; on an exception the entry for this ID stays in the
            // map.
            m_RequestMap.remove(newCORBARequestID);

            if (LOG.isDebugEnabled())
            {
                LOG.debug("exit CECORBACommunicationAdapter.request()");
            }
            
            return resultinfo;            
        }
        catch (dts_request_abuse e)
        {
            LOG.error("CECORBACommunicationAdapter.request() DTSRequestPackage.dts_request_abuse exception - " + e.getMessage());
            String msg = SDKResourceManager.getString("Error_DoRequestFailed", m_ProductLocale);

            ReportSDKServerException.throwReportSDKServerException("CRSDK00000846",
                                                                -2147217387,
                                                                msg,
                                                                e);
        }
        catch (Throwable t)
        {
            LOG.error("CECORBACommunicationAdapter.request() Throwable - " + t.getMessage());

            // SDK exceptions are rethrown unchanged so their own codes and messages are kept;
            // anything else is wrapped as a connection failure.
            if (t instanceof ReportSDKException)
            {
                throw (ReportSDKException)t;
            }
                
            Object[] param = { "" };
            if (m_serverSpec != null)
            {
                param[0] = m_serverSpec.getName();
            }
            
            String msg = SDKResourceManager.getStringWithParams("Error_ConnectServerFailed", m_ProductLocale, param);
            String detail = t.getMessage();
            if (detail != null && detail.length() > 0)
            {
                msg = msg + " --- " + detail;
            }
            ReportSDKServerException.throwReportSDKServerException("CRSDK00000847",
                                                                -2147217387,
                                                                msg,
                                                                t);
        }
        
        // Reached only if the throw helpers above return without throwing.
        LOG.error("CECORBACommunicationAdapter.request() about to return null - we should never get here!");
        
        return null;                                                                              
    }
    
   
    /**
      * Does the CORBA request to the server.
      * @param   CORBARequestID  ID into the request map.
      * @param   requestID       ID for the request to be sent to the server.
      * @param   options         Options for the request.
      * @param   eiID            ID of entity associated with the request.
      * @param   secCon          Security context for the request.
      * @param   requestDetail   Information about the request.
      * @exception   dts_request_abuse       If the server rejects the request.
      * @exception   IOException             If serializing the request fails.
      */
    protected void sendCORBARequest(int CORBARequestID,
                                    int requestID,
                                    int options,
                                    String eiID,
                                    ISecurityContext secCon,
                                    IXMLSerializable requestDetail)
                    throws dts_request_abuse, IOException
    {
        // Four properties are always sent; security context and request detail each add one when
        // present, so the array is 4 to 6 long.
        int numProperties = 6;
        if (secCon == null)
        {
            numProperties--;
        }
        
        if (requestDetail == null)
        {
            numProperties--;
        }
        
        property[] seqProperty = new property[numProperties];

        // add the adapter version
        property pro_adapterVersion = new property();
        pro_adapterVersion.name = CommunicationAdapterHelper.CREQP_ADAPTERVERSION;
        Any any_adapterVersion = m_ORB.create_any();
        any_adapterVersion.insert_long(CommunicationAdapterHelper.ADAPTER_VERSION_ONE);
        pro_adapterVersion.value = any_adapterVersion;
        seqProperty[0] = pro_adapterVersion;

        // add request type property
        property pro_requestType = new property();
        pro_requestType.name = CommunicationAdapterHelper.CREQP_REQUSTTYPE;
        Any any_requestType = m_ORB.create_any();
        any_requestType.insert_long(requestID);
        pro_requestType.value = any_requestType;
        seqProperty[1] = pro_requestType;
        
        // add option property
        property pro_options = new property();
        pro_options.name = CommunicationAdapterHelper.CREQP_OPTIONS;
        Any any_options = m_ORB.create_any();
        any_options.insert_long(options);
        pro_options.value = any_options;
        seqProperty[2] = pro_options;
        
        // add document id property
        property pro_docId = new property();
        pro_docId.name = CommunicationAdapterHelper.CREQP_DOCUMENT;
        Any any_docId = m_ORB.create_any();
        any_docId.insert_string(eiID);
        pro_docId.value = any_docId;
        seqProperty[3] = pro_docId;
        
        // Reused as the next free slot index: 4 for the first optional property, 5 for request
        // detail when a security context is also present.
        numProperties = 4;
        
        // add security context property if included
        if (secCon != null)
        {
            property pro_secCon = new property();
            pro_secCon.name = CommunicationAdapterHelper.CREQP_SECURITYCONTEXT;
            Any any_secCon = m_ORB.create_any();
            String xml = RequestHelper.object2String((IXMLSerializable)secCon, m_XMLObjectSerializer);
            any_secCon.insert_string(xml);
            pro_secCon.value = any_secCon;
            seqProperty[numProperties] = pro_secCon;
            numProperties++;
        }

        // add request detail property if included
        if (requestDetail != null)
        {
            property pro_detail = new property();
            pro_detail.name = CommunicationAdapterHelper.CREQP_REQUESTDETAIL;
            Any any_detail = m_ORB.create_any();
            String detailRequestXML = RequestHelper.object2String(requestDetail, m_XMLObjectSerializer);
            any_detail.insert_string(detailRequestXML);
            pro_detail.value = any_detail;
            seqProperty[numProperties] = pro_detail;
        }
        
        SeqPropertyHolder result = new SeqPropertyHolder();
        // The call blocks until the server replies; the reply is then handed to the listener
        // directly so it is recorded in the request map under the same ID.
        m_requestProxy.DoRequestBlocking(CORBARequestID, seqProperty, result);
        m_ReplyListener.Reply(CORBARequestID, result.value);
    }

    /**
    * Sets the product Locale 
    * @param   locale Locale of the product.
    * $obsolete - Use setPreferredViewingLocale instead. 
    */
   public void setLocale(Locale locale)
   {
        m_ProductLocale = locale;
        m_PreferredViewingLocale = locale;
   }
   
   /**
    * Sets the product Locale used by communication adaptor.
    * @param   locale Locale of the product.
    */
   public void setProductLocale(Locale locale)
   {
        m_ProductLocale = locale;
   }
   
   /**
    * Sets the preferred viewing locale used by communication adaptor.
    * @param   locale Preferred viewing locale.
    */
   public void setPreferredViewingLocale(Locale locale)
   {
       m_PreferredViewingLocale = locale;
   }
      
   /**
    * Setter method that will be used for the time zone
    * @param timeZone
    */
   public void setTimeZone(TimeZone timeZone)
   {
	   m_TimeZone = timeZone;
	   
	   // need to change the settimezone also for the save option
	   if(null != m_XMLObjectSerializer)
		{
			SaveOption saveOpt = m_XMLObjectSerializer.getSaveOption();
			saveOpt.setTimeZone(m_TimeZone);
		}
   }
    
	/**
	 * Delivers an instance of a specific implementation type.
	 * No implementation types are supported; always returns null.
	 */
	public <T> T getInternal(Class<T> nameOrClass)
	{
		return null;
	}

	/**
	 * Delivers an instance of a specific implementation type.
	 * No implementation types are supported; always returns null.
	 */
	public <T> T getInternal(java.lang.String name, Class<T> nameOrClass)
	{
		return null;
	}

    //implements finalize even though free is being used to cleanup
    protected void finalize() throws Throwable {
        try {
            if (LOG.isDebugEnabled()) {
                LOG.debug("CECORBACommunicationAdapter.finalize() enter");
                LOG.debug("CECORBACommunicationAdapter.finalize() total CORBA requests have been sent - " + m_CORBARequestID);
            }

            // call free() to lets go of the server
            free();
            
             if (LOG.isDebugEnabled()) {
                LOG.debug("CECORBACommunicationAdapter.finalize() exit");
            }
        }
        finally {
            super.finalize();
        }
    }


	public Object createMember(String eleName, Attributes attrs, XMLSerializationContext context, Map objState, boolean[] bLoaded)
	{
		// Use class factory method to return an instance of the class corresponding to the eleName.
		return ClassFactory.createObject(attrs, context, bLoaded);
	}


	public void endElement(String eleName, Map objState)
	{
		
	}


	public void readElement(String eleName, String sVal, Attributes attrs, Map objState)
	{
        // Each element name sets one field and returns; user URL and logon token are handled
        // before the server spec is created so they never force one into existence.
        if (eleName.equals(XML_TAG_USERURL) == true)
        {
            m_userURL = sVal;
            return;
        } 
        
        if (eleName.equals(XML_TAG_LOGONTOKEN) == true)
        {
            m_logonToken = sVal;
            return;
        }

        if (m_serverSpec == null)
        {
            // Any other element, even an unknown one, creates an empty ServerSpec if none exists
            // yet.
            m_serverSpec = new ServerSpec("", "", "", "", false);
        }

        if (eleName.equals(XML_TAG_NAME) == true)
        {
            m_serverSpec.setName(sVal);
            return;
        }
        
        if (eleName.equals(XML_TAG_KIND) == true)
        {
            m_serverSpec.setKind(sVal);
            return;
        }
        
        if (eleName.equals(XML_TAG_APS) == true)
        {
            m_serverSpec.setAPS(sVal);
            return;
        }

        if (eleName.equals(XML_TAG_CLUSTER) == true)
        {
            m_serverSpec.setCluster(sVal);
            return;
        }
        
        if (eleName.equals(XML_TAG_GROUP) == true)
        {
            // Group and group mode are stored as integers, matching writeIntElement in
            // saveContents().
            m_serverSpec.setGroup(XMLConverter.getInt(sVal));
            return;
        }
        
        if (eleName.equals(XML_TAG_GROUPMODE) == true)
        {
            m_serverSpec.setGroupMode(XMLConverter.getInt(sVal));
            return;
        }
	}


	public void startElement(String eleName, Map objState, Attributes attrs)
	{
	}


	public void save(XMLWriter writer, XMLSerializationContext context) throws IOException
	{
		String xmlType = XMLConverter.getXMLFromClassName(this.getClass().getName());
		Properties attrs = XMLSerializationHelper.getHeaderAttributes(xmlType);
		writer.writeStartElement(XML_TAG, attrs);
		saveContents(writer, context);
		writer.writeEndElement(XML_TAG);
	}


	public void save(XMLWriter writer, String tag, XMLSerializationContext context) throws IOException
	{
		writer.writeStartObjectElement(tag, "2", this, context);
		saveContents(writer, context);
		writer.writeEndElement(tag);
	}


	public void saveContents(XMLWriter writer, XMLSerializationContext context) throws IOException
	{
		// Element names here must match those checked in readElement() for a saved adapter to load
		// back.
		writer.writeTextElement(XML_TAG_USERURL, m_userURL, null);
        writer.writeTextElement(XML_TAG_LOGONTOKEN, m_logonToken, null);

        // Server fields are written only when a ServerSpec exists; a null spec round-trips as
        // none.
        if (m_serverSpec != null)
        {
            writer.writeTextElement(XML_TAG_NAME, m_serverSpec.getName(), null);
            writer.writeTextElement(XML_TAG_KIND, m_serverSpec.getKind(), null);
            writer.writeTextElement(XML_TAG_APS, m_serverSpec.getAPS(), null);
            writer.writeTextElement(XML_TAG_CLUSTER, m_serverSpec.getCluster(), null);
            writer.writeIntElement(XML_TAG_GROUP, m_serverSpec.getGroup(), null);
            writer.writeIntElement(XML_TAG_GROUPMODE, m_serverSpec.getGroupMode(), null);
        }
	}

    
    /**
     * Gets the connected server name.   
     * @return the server name as String.
     */
    public String getConnectionServerName() {
        String serverName = "";
        if (m_serverSpec != null) {
            serverName = m_serverSpec.getName();
        }
        return serverName;
    }
}

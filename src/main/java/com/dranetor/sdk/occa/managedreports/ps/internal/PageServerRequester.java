/*
 * Sends page server requests to a cache server through a managed CORBA blocking report source and
 * returns the parsed replies. init builds a service key from report id, requester key and locale,
 * and registers a ServiceHelper factory with the service manager. ServiceHelper is the stub helper
 * that finds the report source: it either reuses a CORBA service handed in once, or asks a
 * blocking report source repository for one using a report URL. The helper also holds the page
 * server cookie, which handleRequest sends with each request and replaces from each reply.
 * Framework and server errors are logged and mapped to SDKException.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr.BlockingReportSourceExHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr.BlockingReportSourceExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr.BlockingReportSourceHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr.BlockingReportSourceRepositoryHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr.BlockingReportSourceRepositoryOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKServerException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.util.Locale;

public class PageServerRequester implements IPageServerRequester
{
	private static final ILogger LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.managedreports.ps.internal.PageServerRequester" );
	private static final int MIN_PAGESERVER_TIMEOUT = 5;		
	private final static int m_version = 950;
	private final static String RPT_REPOSITORY_SERVICE =
			"BlockingReportSourceRepository";
	private final static String RPT_SOURCE_SERVICE =
			"BlockingReportSourceRepository";
	private final static String PREFIX_CECUID = "cecuid:///";
	/**
	 * Counter shared by all instances and guarded by s_lock, used only when the caller gives no
	 * key; the first generated key is "0", the next "1".
	 */
	private static long s_nextKey = 0;
	/**
	 * Static, so each init overwrites it for every instance; init keeps it at
	 * MIN_PAGESERVER_TIMEOUT or above.
	 */
	private static long m_pageServerTimeout = MIN_PAGESERVER_TIMEOUT;
    
    private ServiceHelper m_helper;
	private BlockingReportSourceExOperations m_rptSrc;
	private IManagedService m_handler;
	private String m_key;
	/**
	 * Stays empty when init gets a null locale; it becomes part of the service key and the request
	 * locale ID.
	 */
	private String m_localeStr = "";	
	/**
	 * Passed as the first argument of every postEx call; 0 until setRequestTracingID is called.
	 */
	private int    m_requestTracingID = 0;

	private static final Object s_lock = new Object();


	public PageServerRequester(String key, Object reportID, String svr,
						ISecuritySession session, Locale locale,
						com.dranetor.thirdparty.org.omg.CORBA.Object service)
	  throws SDKException
	{
		init(key, reportID, svr, session, locale, service);
	}

	void init(String key, final Object id, final String svr, final ISecuritySession session,
			  Locale locale, final com.dranetor.thirdparty.org.omg.CORBA.Object service)
	  throws SDKException
	{
		if (LOG.isDebugEnabled())
		{
			LOG.debug("enter: init()");
		}
		
		try
		{
			if (key == null || key.length() == 0)
			{
				long nextKey;
				synchronized (s_lock)
				{
					nextKey = s_nextKey++;
				}
				key = Long.toString(nextKey);
			}
			m_key = key;
			
			// language-country; Chinese without a country defaults to zh-CN
			if(locale != null){
				m_localeStr = locale.getLanguage();
				String country = locale.getCountry();
				// Examples: Locale("en","US") gives "en-US", Locale("fr") gives "fr", Locale("zh")
				// gives "zh-CN".
				if((country != null) && (locale.getCountry().length() > 0)){
					m_localeStr += "-"+country;
				}
				else if (m_localeStr.equals("zh")) {
					m_localeStr += "-CN";
				}
			}

		  // Each report, key and locale combination gets its own managed service, e.g. id 42, key
		  // "0" and en-US give "42:0:en-US"; id must be non-null or toString throws.
		  final String svckey = id.toString() + ':' + key + ':' + m_localeStr;
		  
		  m_handler = ServiceMgrFactory.getServiceMgr().
			getManagedService(svckey, 
							  RPT_SOURCE_SERVICE,
							  new ServerSpec(svr, "cacheserver", session.getAPSName()),
							  session.getUserURI(), session.getLogonToken(),
							  new IManagedService.IHelperFactory() {
					// When a CORBA service was passed in, the helper is marked to hand it out on
					// its first getService call instead of fetching a new one.
					public IManagedService.IStubHelper makeHelper()
					{
						ServiceHelper helper = new ServiceHelper(session, id, svckey,
																 RPT_SOURCE_SERVICE,
																 new ServerSpec(svr, "cacheserver", session.getAPSName())
																 );
						if (null != service)
						{
							helper.setCORBAService(service);
							helper.setUseExist(true);
						}
						
						return helper;
					}
				});

		  m_rptSrc = new _BlockingReportSourceExProxy(m_handler);		  
		    
		  // The cast holds because the factory above only makes ServiceHelper; that helper stores
		  // the cookie used by handleRequest.
		  m_helper = (ServiceHelper)m_handler.getHelper();
		  // Timeout rules: property absent or not an integer gives 5, "3" is raised to 5, "30"
		  // stays 30.
		  String tempTimeout = System.getProperty("PAGESERVERTIMEOUT");
		  
		  if (tempTimeout == null)
		  {
			  m_pageServerTimeout = MIN_PAGESERVER_TIMEOUT;
		  }
		  else
		  {
			  try 
			  {	  
				  m_pageServerTimeout = (Integer.parseInt(tempTimeout));
				  if ( m_pageServerTimeout < MIN_PAGESERVER_TIMEOUT)
				  {
					  m_pageServerTimeout = MIN_PAGESERVER_TIMEOUT;												
				  }				  
			  }
			  catch (NumberFormatException e)
			  {
				  m_pageServerTimeout = MIN_PAGESERVER_TIMEOUT;			  
			  }
		  }		  
		}
		catch (OCAFrameworkException e)
		{
			LOG.error("init(): srv=" + svr + " reportID=" + id + " key=" + key, e);
			// Connection failures become error 42093; every other framework error goes through
			// SDKException.map.
			if (e instanceof OCAFrameworkException.ServiceConnection) {
				throw PageServerError.getException("42093",
												   null, null);
			}
			
			throw SDKException.map(e);
		}
		catch (StubHelperException e) 
		{
			LOG.error("init(): srv=" + svr + " reportID=" + id + " key=" + key, e);
			// StubHelperException is unchecked, so it can leave getService through framework
			// calls; map turns its cause back into an SDKException.
			throw e.map();
		}
		
		if (LOG.isDebugEnabled()) 
		{
			LOG.debug("exit: init()");
		}
		
	}


	/**
	 * The request gets the current cookie and locale before makeURL() is evaluated in the postEx
	 * call, and the reply's cookie is saved so the next call sends it.
	 */
	public CacheServerRes handleRequest(CacheServerReq cacheSvrReq) throws SDKException
	{
		if (LOG.isDebugEnabled()) 
		{
			LOG.debug("enter: handleRequest()");
		}
		
		try
		{
			CacheServerRes reply = null;
			
			// Pass the current page server cookie with the request.
			cacheSvrReq.setPageServerCookie(m_helper.m_psCookie);
			
			// Set the req locale ID
			cacheSvrReq.setLocaleID(m_localeStr);
			
			// get a ByteArray of the RequestData
			byte [] reqData = cacheSvrReq.getRequestData();
			// postEx always receives a byte array, empty when the request has none.
			if (null == reqData) {
				// no request data is sent... set it to an empty ByteArray.
				reqData = new byte[0];
			}
			
			StringHolder response = new StringHolder();
			SeqOctetHolder resData = new SeqOctetHolder();
			m_rptSrc.postEx(m_requestTracingID, cacheSvrReq.makeURL(), reqData, response, resData);
					
			reply = new CacheServerRes();
			reply.initObjectFromURL(response.value, resData.value);
			//update the page server cookie
			if (reply != null)
			{
				m_helper.m_psCookie = reply.getPageServerCookie();
			}
			
			return reply;
		}
		catch (oca_abuse e)
		{
			LOG.error("handleRequest(): ", e);
			throw SDKException.map(e);
		}
		catch (StubHelperException e) 
		{
			LOG.error("handleRequest(): ", e);
			throw e.map();
		}
		catch (RuntimeException re)
		{
			/*
			  Log the RuntimeException and throw a PageServerError error
			  instead of letting it percolate up the stack.
			*/
			LOG.error("handleRequest(): request=" + cacheSvrReq.makeURL(), re);
			// StubHelperException is caught by the clause above, so only other runtime failures
			// reach here and become error 42093.
			throw PageServerError.getException("42093", null, null);					
		}		
	}


	public String getKey()
	{
		return m_key;
	}


	public int getVersion()
	{
		return m_version;
	}

	public void setRequestTracingID(int id)
	{
		m_requestTracingID = id;
	}

	/**
	 * m_helper is set only once init succeeds; before that the cookie is dropped.
	 */
	public void setPageServerCookie(String pageServerCookie)
	{
		if (null != m_helper)
		{
			m_helper.m_psCookie = pageServerCookie;
		}
	}
	
	/**
	 * Returns null until init has set m_helper.
	 */
	public String getPageServerCookie()
	{
		if (null != m_helper)
		{
			return m_helper.m_psCookie;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Always returns null.
	 */
	public String serializeConnection()
	{
		return null;
	}
	
	public com.dranetor.thirdparty.org.omg.CORBA.Object getCORBAService()
	{
		if (null != m_helper) 
		{
			return m_helper.getCORBAService();
		}
		
		return null;
	}

	/**
	 * Stub helper the managed service uses to obtain, narrow, release and judge the report source,
	 * and also the holder of the page server cookie between requests.
	 */
	static class ServiceHelper extends AbstractStubHelper
	  implements IManagedService.IStubHelper
	{
		private static final ILogger HELPER_LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.managedreports.ps.internal.PageServerRequester.ServiceHelper" );
		private Object m_rptID;
		/**
		 * Starts empty and is read and written directly by the outer class.
		 */
		private String m_psCookie = "";
		private ISecuritySession m_session;
		private ServerSpec m_server;
		private String m_makeRptSrcUrl;
		private boolean m_useExist = false;
		/**
		 * Holds either the service handed in through setCORBAService or the one most recently
		 * fetched in getService.
		 */
		private com.dranetor.thirdparty.org.omg.CORBA.Object m_service = null;
		
		void setUseExist(boolean v)
		{
			m_useExist = v;
		}

		void setCORBAService(com.dranetor.thirdparty.org.omg.CORBA.Object p_ior)
		{
			m_service = p_ior;
		}
		
		com.dranetor.thirdparty.org.omg.CORBA.Object getCORBAService()
		{
			return m_service;
		}
		
		public ServiceHelper(ISecuritySession session, Object rptID,
							 String id, String svc, ServerSpec spec)
		{
			m_session = session;
			m_rptID = rptID;
			m_server = spec;
			
			// Build the report source URL once; getService reuses it.
			m_makeRptSrcUrl = makeURL();
		}
		
                protected String makeURL()
                {
                        String url = null;

                        PSPropertyBag bag = new PSPropertyBag();
			if(m_rptID instanceof String && ((String)m_rptID).indexOf(PREFIX_CECUID) != -1)
			{
				bag.setProperty(PropertyIDs.PS_URIRPT, m_rptID);
			}
			else
			{
                        	bag.setProperty(PropertyIDs.PS_OBJID, m_rptID);
			}
                        bag.setProperty(PropertyIDs.PS_URISEC, m_session.getLogonToken());

                        URLPacker packer = new URLPacker();
                        url = (String)packer.pack(bag);

                        return url;
                }

		public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object object)
		{
			return BlockingReportSourceExHelper.narrow(object);
		}
			   
		public void release(Object object)
		{
			((BlockingReportSourceExOperations)object).free();
		}
	
		/**
		 * The handed-in service is returned once; later calls get a repository through the service
		 * manager with an empty key and ask it for the report source matching m_makeRptSrcUrl.
		 */
		public com.dranetor.thirdparty.org.omg.CORBA.Object getService(String svc, ServerSpec spec,
											   String uri, String token)
		  throws OCAFrameworkException
		{
			// On reload or drill an existing CORBA service may be handed in;
			// it is used once before anything new is fetched.
			if ( m_useExist && (null != m_service) ) 
			{
				// Only used once; later calls fetch a fresh service
				m_useExist = false;
				return m_service;
			}

			// most of the time we need to start the process from the beginning and 
			// get a CORBA service bref for the blocking repository source
			
			// first get a blocking repository on that machine
			IManagedService repositoryHandler = ServiceMgrFactory.getServiceMgr().
			getManagedService("", RPT_REPOSITORY_SERVICE,
					m_server,
					m_session.getUserURI(),
					m_session.getLogonToken(),
					new IManagedService.IHelperFactory()
					{
						public IManagedService.IStubHelper makeHelper()
						{
							return new AbstractStubHelper()
							{
								public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
								{
									return BlockingReportSourceRepositoryHelper.narrow(obj);
								}
								
								public void release(Object obj)
								{
									((BlockingReportSourceRepositoryOperations) obj).free();
								}
								
								// Base rules first; after that only oca_abuse with errCode 2 or 3
								// lets the framework retry the repository call.
								public boolean isRecoverable(Throwable thr)
								{
									if (super.isRecoverable(thr))
									{
										return true;
									}
									else if (thr instanceof oca_abuse)
									{
										oca_abuse ex = (oca_abuse)thr;
										
										// error codes 3 and 2 are treated as recoverable
										return (ex.errCode == 3 ||
												ex.errCode == 2);
									}
									else
									{
										return false;
									}
								}
							};
						}
					});
			
			// Calls on this proxy go through the managed repository service, so failures there
			// pass through the isRecoverable rules above.
			BlockingReportSourceRepositoryOperations rptSourceRepos = new _BlockingReportSourceRepositoryProxy(repositoryHandler);
			if ( HELPER_LOG.isErrorEnabled() )
			{
				if (rptSourceRepos == null) 
				{
					HELPER_LOG.error("rptSourceRepos is null");
				}
			}
			try
			{
				// get the bref of the blocking report source in CORBA service
				BlockingReportSourceHolder blkRptSrcH = new BlockingReportSourceHolder();
				new IntHolder();
				rptSourceRepos.getBlockingReportSource(m_makeRptSrcUrl, blkRptSrcH);
				// Stored so getCORBAService returns the latest service and a later reuse sees it.
				m_service = blkRptSrcH.value;		
			}
			catch(oca_abuse ca)
			{
				// Wrapped in the unchecked StubHelperException, which init and handleRequest catch
				// and map.
				throw new StubHelperException(ca);
			}
			return m_service;
		}
		
		/**
		 * Same rules as the repository helper: base recoverability, then oca_abuse errCode 2 or 3;
		 * anything else is not retried.
		 */
		public boolean isRecoverable(Throwable thr)
		{
			if (super.isRecoverable(thr))
			{
				return true;
			}
			else if (thr instanceof oca_abuse)
			{
				oca_abuse ex = (oca_abuse)thr;
                
				// error codes 3 and 2 are treated as recoverable
				return (ex.errCode == 3 ||
						ex.errCode == 2);
			}
			else
			{
				return false;
			}
		}
	}


	/**
	 * Unchecked carrier for a checked cause, so it can cross methods whose signatures do not
	 * declare it.
	 */
	private static class StubHelperException extends RuntimeException
	{
		private Exception m_cause;

		public StubHelperException(Exception cause)
		{
			m_cause = cause;
		}

		public Throwable getCause() { return m_cause; }

		/**
		 * An oca_abuse cause goes through SDKServerException.map, an SDKException cause is
		 * returned as is, and any other cause is wrapped in SDKException.Unexpected.
		 */
		public SDKException map()
		{
                if (m_cause instanceof oca_abuse)
                {
                    return SDKServerException.map((oca_abuse)m_cause);
                }
                else if (m_cause instanceof SDKException)
                {
                    return (SDKException)m_cause;
                }
                else
                {
                    return new SDKException.Unexpected(m_cause);
                }
		}
	}
}

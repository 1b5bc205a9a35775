/*
 * Sends audit events through a transport sender and reports which event and detail types are
 * supported or enabled. The constructor resolves a sender for the audit proxy service.
 * setAuditEventSourceCUID must be called before any event or supported-type lookup, because those
 * read the event source object fetched by that CUID through a per-instance cache. Enabled-type
 * lookups read a configuration object held in a static cache that all instances share, keyed by
 * cluster name. event validates every event, sends the enabled ones in batches of at most
 * BATCH_SIZE, then throws if any were disabled.
 */
package com.dranetor.sdk.occa.audit.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEventInfo;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.collections.ISimpleCache;
import com.dranetor.celib.collections.SimpleCache;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.audit.IAudit;
import com.dranetor.sdk.occa.audit.IAuditAdmin;
import com.dranetor.sdk.occa.audit.IEventDetail;
import com.dranetor.sdk.occa.audit.IEventDetails;
import com.dranetor.sdk.occa.audit.IEventObject;
import com.dranetor.sdk.occa.audit.IEventObjects;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.transport.internal.AbstractTransportServiceHelper;
import com.dranetor.sdk.occa.transport.internal.ITransportEntity;
import com.dranetor.sdk.occa.transport.internal.ITransportSender;
import com.dranetor.sdk.occa.transport.internal.ITransportService;
import com.dranetor.sdk.occa.transport.internal.ITransportServiceHelper;
import com.dranetor.sdk.occa.transport.internal.TransportServiceFactory;
import com.dranetor.sdk.occa.transport.internal.TransportUtils;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// =====================================================================================
public class Audit implements IAudit, IAuditAdmin
{

   // =====================================================================================  
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.audit.internal.Audit"); 
   
   /**
    * Upper bound on events per message; auditEvents splits larger collections into full batches of
    * this size plus one remainder batch.
    */
   private static int BATCH_SIZE=100;
   
   // Internal properties
   private ISecuritySession m_session;
   private IInternalInfoStore m_infoStore;
   /**
    * Sender for the audit proxy service, resolved once in the constructor; every batch goes out
    * through it as a single request.
    */
   private ITransportSender m_internalService;
   /**
    * Null until setAuditEventSourceCUID is called, and getSourceObject refuses to run while it is
    * null or empty.
    */
   private String m_sourceID;
   
   /**
    * Read once in the static block below when the class loads, so later changes to the system
    * property have no effect.
    */
   private static final String EVENTSOURCE_CACHEAGE = 
	   "businessobjects.enterprise.eventsource.cacheage"; // minute
   /**
    * Like the property above, read only at class load; it sets the lifetime of the shared
    * enabled-events cache.
    */
   private static final String AUDITEVENTINFO2_CACHEAGE =
	   "businessobjects.enterprise.auditeventinfo2.cacheage"; // minute
   
   /**
    * One factory for every instance; getSender receives it, so each sender built here gets the
    * helper defined inside it.
    */
   private static final ITransportServiceHelper.IFactory s_helperFactory = 
   	new ITransportServiceHelper.IFactory() {
   		public ITransportServiceHelper makeHelper(){
   			return new AbstractTransportServiceHelper(){
   					// Every failure is treated as recoverable
   					public boolean isRecoverable(String serializedException){
   						return true;
   					}//end isRecoverable   
   			}; //end anonymous class           					
			}//end makeHelper
   }; //end anonymous class          

	/**
	 * Keyed by cluster name rather than CUID, so a new source CUID lands in the same slot and the
	 * refresher's CUID check forces the reload. Entries also expire after s_eventSourceCacheAgeInt
	 * minutes.
	 */
	private final ISimpleCache m_sourceAuditInfoCache;

   /**
    * Stays 60 when the property is absent or not an integer; a value of "abc", for example, leaves
    * 60.
    */
   private static int s_eventSourceCacheAgeInt;
	static {
		// Configure the default settings for cache age using the system property
		String eventSourceCacheAge=System.getProperty(EVENTSOURCE_CACHEAGE,"60");
		// Preset before parsing so that a NumberFormatException leaves this default in place.
		s_eventSourceCacheAgeInt = 60;
		try {
			s_eventSourceCacheAgeInt = Integer.parseInt(eventSourceCacheAge);
		} catch (NumberFormatException nfe) {
			// ignore. not valid number specified probably, doesn't matter materially; use default value we already set.
		}
   }

    /**
     * Static, so a cluster's entry is shared across all Audit instances and threads; that sharing
     * is why readers lock the cached info object.
     */
    private static final ISimpleCache s_auditEventInfo2Cache;

	static {
		 // Configure the default settings for cache age using the system property
		String auditEventInfo2CacheAge=System.getProperty(AUDITEVENTINFO2_CACHEAGE,"2");
		int auditEventInfo2CacheAgeInt = 2;
		try {
			auditEventInfo2CacheAgeInt = Integer.parseInt(auditEventInfo2CacheAge);
		} catch (NumberFormatException nfe) {
			// ignore. not valid number specified probably, doesn't matter materially; use default value we already set.
		}
		// Minutes converted to milliseconds: the default 2 gives 2*60*1000 = 120,000 ms.
		s_auditEventInfo2Cache=new SimpleCache(new HashMap(),auditEventInfo2CacheAgeInt*60*1000);
   }
	
	
  /**
    * Construct an Audit for the given server and session
    */
   public Audit(String srv,ISecuritySession session) throws SDKException
   {
      // Stored first because the info store and the sender lookups below both read the session.
      m_session = session;
      m_infoStore = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(
         m_session.getAPSName(), m_session);
                
      // obtain a transport service for this session           
      ITransportService transportService = (ITransportService)
								TransportServiceFactory.getFactory().makeOCCA(srv, session);      
		//Make sure we got the transport service
      if( transportService == null ){
      	if (LOG.isDebugEnabled())
      	{
      		LOG.debug("Audit(): Failed to create transportservice.  Server: "+srv);
      	}
         // The constructor fails outright rather than leave an Audit without a sender, since every
         // later send depends on one.
         throw new SDKException.ServiceNotFound("transportservice", null);                     				
      }
		
		// Spec built from the session's APS and cluster names only, with the first two fields left
		// empty.
		ServerSpec svrSpec = new ServerSpec("", "", m_session.getAPSName(), 
														m_session.getClusterName(), true);     	
     	// Address built by TransportUtils from the fixed "bip" string, this server spec and the
     	// proxy service name; it is logged below if no sender can be made for it.
     	String serviceAddress= TransportUtils.toAddress(
			"bip", svrSpec, 
			"AuditProxyService", null);
      
   	
      // The sender is requested with s_helperFactory, so its failure handling uses the helper that
      // reports every failure as recoverable.
      m_internalService = 
         transportService.getSender(serviceAddress, s_helperFactory);
   	
   	//Make sure transportService was able to create the sender
   	if (m_internalService==null){
         //Failed to get Audit Service
         if (LOG.isDebugEnabled())
         {
            LOG.debug("Audit(): Failed to get audit service. Service Address: "+serviceAddress);
         }
			throw new SDKException.ServiceNotFound("AuditProxyService", null);                           					
   	}
		// Assigned last, after both service lookups succeeded; the default age of 60 minutes
		// becomes 3,600,000 ms.
		m_sourceAuditInfoCache = new SimpleCache(new HashMap(), s_eventSourceCacheAgeInt*60*1000);      
   }
   
   /*
    *  Returns the audit event source object for the CUID that has been set, using the cache
    */
   private IInfoObject getSourceObject() throws SDKException
   {
		// Precondition: setAuditEventSourceCUID must have set a non-empty CUID. Both event and
		// getSupportedEventTypeIDs fail here otherwise.
		if (m_sourceID == null || m_sourceID.equals(""))
		{
			if (LOG.isDebugEnabled())
			{
				LOG.debug("Audit(): Source Object CUID has not been set.");
			}
			throw new SDKException.ApplicationObjectCUIDNotSet();
		}
      
      try{
         // The cache calls the refresher with the session and CUID when the entry is missing,
         // expired, or holds a different CUID; otherwise it returns the cached object as is.
         return (IInfoObject)m_sourceAuditInfoCache.get(									  
            m_session.getClusterName(), new Object[] {m_session, m_sourceID},
            m_sourceAuditInfoCacheRefresher );
      }catch( ISimpleCache.RefreshException re){
         if (LOG.isDebugEnabled())
			{
         	LOG.debug("Audit(): Exception when refreshing audit source object", 
         		re.getReason());
         }   		
         // Unwraps the cause so callers see the refresher's own SDKException rather than the
         // cache's wrapper.
         throw (SDKException)re.getReason();         
      }
   }
      
   private void sendMessage(String msg) throws SDKException
   {
      try
      {
         // A fresh entity is built for every call, so each batch travels as its own request.
         ITransportEntity entity = m_internalService.createEntity();
         // UTF-8 is a charset every Java platform must support, so the catch below is not expected
         // to run.
         entity.setBody(msg.getBytes("UTF-8"));
    		
         m_internalService.request(entity);
      }
      catch (UnsupportedEncodingException ex)
      {
         if (LOG.isErrorEnabled())
         {
            LOG.error("Audit(): converting msg to UTF-8 failed", ex);
         }
         throw new SDKException.Unexpected((Throwable) ex);
      }
   }
  
   private void auditEvents (IEventObjects objs) throws SDKException
   {
      
    // Worked example: 250 events give num_batchs = 2 and partialBatch = 50, so the messages cover
    // [0,100), [100,200) and then [200,250).
    int num_objs = objs.size();
    int num_batchs = num_objs / BATCH_SIZE;
    int  partialBatch = num_objs % BATCH_SIZE;

    List aList;
    String msg;
    int startNum;
    int endNum;

    // Each batch is serialized and sent before the next one is built, so a failed send stops the
    // loop and later batches are not sent.
    for (int i=0; i<num_batchs; i++)
    {
        startNum = i * BATCH_SIZE;
      endNum = startNum + BATCH_SIZE;
      aList = objs.subList(startNum, endNum);

        // Called once per batch. The cache normally serves it without a query, but an expired
        // entry reloads the source object in the middle of sending.
        msg = AuditEventHelper.toXRL3(aList,getSourceObject().getCUID(),
                                      m_session.getTimeOffset(),m_session.getClientTypeCUID());
        sendMessage(msg);
    }
    // Runs only when the count is not a multiple of BATCH_SIZE; exactly 200 events send two
    // messages and nothing here.
    if (partialBatch > 0)
    {
        startNum = num_batchs * BATCH_SIZE;
        endNum = num_objs;
        aList = objs.subList(startNum, endNum);
       msg = AuditEventHelper.toXRL3(aList,getSourceObject().getCUID(),
                                  m_session.getTimeOffset(),m_session.getClientTypeCUID());
        sendMessage(msg);
    }

  }
   
   /**
    * Log a group of audit event objects using this Audit impl
    * @aspect com.torvevia.sdk.aspect.LoggingContextAspect
    */
   public void event(IEventObjects objs) throws SDKException
   {
	  // Trace only when not already inside a traced SDK call
	  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
		  // Outside a traced call: the advice pushes a trace scope, runs eventBody, and then pops
		  // the scope.
		  eventAdvice(this,objs,LoggingContextAspect.aspectOf(),null,eventJoinPoint);
		  return;
	  }
	  // Already inside a traced call, so the body runs directly and no second scope is pushed.
	  eventBody(this, objs);
   }
  
  private String getIDList(IEventObjects eventObjs) throws SDKException
  {
  	// Null and empty collections both give an empty string.
  	String ret ="";
  	if (eventObjs == null || eventObjs.size()==0)
  	{
  	   return ret;
  	}
  	
  	// IDs are joined with commas in iteration order, with no trailing separator and duplicates
  	// kept: types 3, 3 and 7 give "3,3,7".
  	StringBuffer ids = new StringBuffer();
  	Iterator iter = eventObjs.iterator();
  	while (iter.hasNext())
  	{
  	   IEventObject eventObj =(IEventObject) iter.next();
  	   ids.append(eventObj.getEventTypeID());
  	   if (iter.hasNext())
  	   {
  	   	ids.append(',');
  	   }
  	}
  	
  	ret = ids.toString();
  	 
  	return ret;
  }
  
     /**
    * Create an empty event objects collection to hold the audit data in.
    */
   public IEventObjects createEventObjects()
   {
      return new EventObjects();
   }
	

   private IAuditEventInfo getAuditEventInfo() throws SDKException
   {
   		try{
   			// Keyed by cluster name in the static cache, so sessions on the same cluster share one
   			// info object; the session is passed only for the refresher's query.
   			return (IAuditEventInfo)s_auditEventInfo2Cache.get(									  
   				m_session.getClusterName(), new Object[] {m_session},
   				m_auditEventInfo2CacheRefresher );
   		}catch( ISimpleCache.RefreshException re){
   			if (LOG.isDebugEnabled())
   			{
   				LOG.debug("Audit(): Exception when refreshing audit source object", 
   					re.getReason());
   			}   		
   			// Rethrows the refresher's own SDKException, unwrapped from the cache's exception.
   			throw (SDKException)re.getReason();         
   		}
   }

   /**
    * Get the set of event type IDs that are currently enabled
    * @aspect com.torvevia.sdk.aspect.LoggingContextAspect
    */    
   public Set getEnabledEventTypeIDs() throws SDKException
   {
	  // Same dispatch as event: a trace scope is pushed outside a traced call, and the body is
	  // called directly inside one.
	  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
		  return (Set)getEnabledEventTypeIDsAdvice(this,LoggingContextAspect.aspectOf(),null,enabledEventTypeIDsJoinPoint);
	  }
	  return getEnabledEventTypeIDsBody(this);
   }
   
    /**
    * Get the set of event detail type IDs that are currently enabled
    * @aspect com.torvevia.sdk.aspect.LoggingContextAspect
    */
   public Set getEnabledDetailTypeIDs() throws SDKException
   {
	  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
		  return (Set)getEnabledDetailTypeIDsAdvice(this,LoggingContextAspect.aspectOf(),null,enabledDetailTypeIDsJoinPoint);
	  }
	  return getEnabledDetailTypeIDsBody(this);
   }
   
    /**
    * No longer supported; use getSupportedEventTypeIDs. Always throws.
    * @aspect com.torvevia.sdk.aspect.LoggingContextAspect
    */   
   public Set getEventTypeIDs() throws SDKException
   {
	  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
		  // Both paths end in DeprecatedMethodAccessed, which is a runtime exception.
		  return (Set)getEventTypeIDsAdvice(this,LoggingContextAspect.aspectOf(),null,eventTypeIDsJoinPoint);
	  }
	  return getEventTypeIDsBody(this);
   }
   

    /**
    * Get the set of event type IDs the audit event source object supports
    * @aspect com.torvevia.sdk.aspect.LoggingContextAspect
    */   
   public Set getSupportedEventTypeIDs() throws SDKException
   {
	  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
		  // The body reads the supported list from the event source object, so
		  // setAuditEventSourceCUID must have been called first.
		  return (Set)getSupportedEventTypeIDsAdvice(this,LoggingContextAspect.aspectOf(),null,supportedEventTypeIDsJoinPoint);
	  }
	  return getSupportedEventTypeIDsBody(this);
   }
   
   
   /**
    * No longer supported; always throws.
   */
   public boolean isAuditServiceEnabled() throws SDKException {
      throw new SDKRuntimeException.DeprecatedMethodAccessed("isAuditServiceEnabled", "");
   }

   /**
    * Return whether the event type ID is enabled or not
    * @aspect com.torvevia.sdk.aspect.LoggingContextAspect
    */
   public boolean isEventTypeIDEnabled(int eventTypeID) throws SDKException
   {
	  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
		  // The advice returns a boxed Boolean, which Conversions unwraps here.
		  return Conversions.booleanValue(isEventTypeIDEnabledAdvice(this, eventTypeID, LoggingContextAspect.aspectOf(), null,
				  eventTypeIDEnabledJoinPoint));
	  }
	  return isEventTypeIDEnabledBody(this, eventTypeID);
   }

   /**
    * Return whether the event type ID is supported by the audit event source object
    */
   private boolean isEventTypeIDSupported(int eventTypeID) throws SDKException
   {
      // Called from eventBody, where the flow counter is already raised, so this lookup runs its
      // body without another trace scope.
      Set supportedIDs = getSupportedEventTypeIDs();
      // The lookup uses an Integer key, so it matches only if the set stores IDs as Integer.
      return supportedIDs.contains(new Integer(eventTypeID));
   }
      
   /**
    * Return whether the event detail type ID is enabled or not
    * @aspect com.torvevia.sdk.aspect.LoggingContextAspect
    */
   public boolean isDetailTypeIDEnabled(int detailTypeID) throws SDKException
   {
	  if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
		  return Conversions.booleanValue(isDetailTypeIDEnabledAdvice(this, detailTypeID, LoggingContextAspect.aspectOf(), null,
				  detailTypeIDEnabledJoinPoint));
	  }
	  return isDetailTypeIDEnabledBody(this, detailTypeID);
   }

/**
    * @see com.dranetor.sdk.occa.audit.IAuditAdmin#setAuditEventSourceCUID(java.lang.String)
    */
   public void setAuditEventSourceCUID(String cuid)
      throws SDKException
   {
      // No validation happens here; a null or empty CUID is rejected only later, in
      // getSourceObject. A new value takes effect on the next lookup, when the cache sees the CUID
      // mismatch and reloads.
      m_sourceID = cuid;      
   }

	
   /**
    * No longer supported; use setAuditEventSourceCUID. Always throws.
    * @see com.dranetor.sdk.occa.audit.IAuditAdmin#setApplicationObjCUID(String)
    */
   public void setApplicationObjCUID(String appObjCUID) throws SDKException {
      throw new SDKRuntimeException.DeprecatedMethodAccessed("setApplicationObjCUID", "setAuditEventSourceCUID");
   }
   
/**
    * Refresh helper for the audit event source object.
    */   
   private final static ISimpleCache.IRefreshHelper m_sourceAuditInfoCacheRefresher=
   new ISimpleCache.IRefreshHelper(){
      // Stateless and static. Every call receives the session at params[0] and the CUID at
      // params[1], in the order getSourceObject passes them.
      public boolean isCacheOutdated(Object cached, Object[] params){
      	IInfoObject obj = (IInfoObject)cached;         
         String sourceObjId = (String)params[1];         
         try {
            // The entry is outdated when the cached object's CUID differs from the requested one;
            // this is how a changed m_sourceID replaces it.
            return !obj.getCUID().equals(sourceObjId);
         } catch (SDKException e) {
         	if (LOG.isWarnEnabled() ){
         		LOG.warn("Audit source object's CUID info isn't available", e);
         	}
         	// If the cached CUID cannot be read, the entry is discarded and reloaded.
         	return true;
         }
      }
                
     public Object refresh(Object key,Object[] params) throws SDKException{
        ISecuritySession session = (ISecuritySession) params[0];
        String sourceObjId = (String) params[1];
        // The info store is built from the passed session rather than an instance field, because
        // this helper is static.
        IInternalInfoStore is = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(
          "", session );

        // A CUID never contains a quote; reject it rather than let it alter the query
        if (sourceObjId != null && sourceObjId.indexOf('\'') != -1) {
           // Thrown as ObjectNotFound, the same error a CUID that matches nothing would produce.
           throw new SDKException.ObjectNotFound(sourceObjId);
        }

        // Both hidden and visible application objects are searched. SI_SUPPORTED_AUDIT_EVENTS is
        // fetched because getSupportedEventTypeIDsBody reads it from the returned object.
        String strQuery = "SELECT SI_CUID, SI_SUPPORTED_AUDIT_EVENTS FROM CI_APPOBJECTS WHERE SI_HIDDEN_OBJECT in (0, 1) AND SI_CUID = '" + sourceObjId + "'";

		//searching through the applicationobjects
        IInfoObjects objs = is.query( strQuery );
        // Service objects are searched only when no application object matched.
        if( objs.size()<= 0 ) {
			//Not found, searching through the systemobjects
			strQuery = "SELECT SI_CUID, SI_SUPPORTED_AUDIT_EVENTS FROM CI_SYSTEMOBJECTS WHERE SI_KIND='service' AND SI_CUID = '"+ sourceObjId + "'";			
			objs = is.query( strQuery );
			if  ( objs.size()<= 0 )  {
           	throw new SDKException.ObjectNotFound(sourceObjId);
			}
         }
         // Only the first match is used; any further matches are ignored.
         return (IInfoObject) objs.get(0);
     }
   };
   
   /**
    * Refresh helper for audit event info object.
    */
   private static final ISimpleCache.IRefreshHelper m_auditEventInfo2CacheRefresher =
	   new ISimpleCache.IRefreshHelper(){
      // Entries never count as outdated, so the shared info reloads only when the cache age
      // expires. Changes to enabled events can therefore take up to that age to show.
      public boolean isCacheOutdated(Object cached, Object[] params){
         return false; // a cached entry is never considered outdated
      }

      public Object refresh(Object key, Object[] params) throws SDKException {
         // Only the session is used; the query does not depend on the cache key.
         ISecuritySession session=(ISecuritySession)params[0];
         IInternalInfoStore is = (IInternalInfoStore)
            InternalInfoStoreFactory.getFactory().makeOCCA("", session);
         String strQuery = "select SI_ENABLED_AUDIT_EVENTS, " +
                     "SI_DISABLED_AUDIT_EVENT_DETAILS, " +
                     "SI_AUDIT_EVENT_DETAILS  " +
                     "from ci_systemobjects where si_kind='AuditEventInfo2'";
         IInfoObjects objs = is.query(strQuery);
         // A missing AuditEventInfo2 object fails every enabled-type lookup.
         if (objs.size() <= 0) {
            throw new SDKException.ObjectNotFound("AuditEventDefinitions");
         }
         return (IInfoObject)objs.get(0);
      }
   };
   
   /**
    * Static descriptors of the traced methods; each advice reads the declaring type and method
    * name from its descriptor to label the trace scope.
    */
   private static final JoinPoint.StaticPart eventJoinPoint;
   private static final JoinPoint.StaticPart enabledEventTypeIDsJoinPoint;
   private static final JoinPoint.StaticPart enabledDetailTypeIDsJoinPoint;
   private static final JoinPoint.StaticPart eventTypeIDsJoinPoint;
   private static final JoinPoint.StaticPart supportedEventTypeIDsJoinPoint;
   private static final JoinPoint.StaticPart eventTypeIDEnabledJoinPoint;
   private static final JoinPoint.StaticPart detailTypeIDEnabledJoinPoint;
   
   static {
	   try {
			// Built once at class load. Class.forName can throw a checked exception, which the
			// catch passes on through rethrow.
			Factory factory = new Factory("Audit.java",Class.forName("com.dranetor.sdk.occa.audit.internal.Audit"));
			eventJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-event-com.dranetor.sdk.occa.audit.internal.Audit-com.dranetor.sdk.occa.audit.IEventObjects:-objs:-com.dranetor.sdk.exception.SDKException:-void-"), 273);
			enabledEventTypeIDsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getEnabledEventTypeIDs-com.dranetor.sdk.occa.audit.internal.Audit---com.dranetor.sdk.exception.SDKException:-java.util.Set-"), 366);
			enabledDetailTypeIDsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getEnabledDetailTypeIDs-com.dranetor.sdk.occa.audit.internal.Audit---com.dranetor.sdk.exception.SDKException:-java.util.Set-"), 385);
			eventTypeIDsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getEventTypeIDs-com.dranetor.sdk.occa.audit.internal.Audit---com.dranetor.sdk.exception.SDKException:-java.util.Set-"), 402);
			supportedEventTypeIDsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getSupportedEventTypeIDs-com.dranetor.sdk.occa.audit.internal.Audit---com.dranetor.sdk.exception.SDKException:-java.util.Set-"), 406);
			eventTypeIDEnabledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-isEventTypeIDEnabled-com.dranetor.sdk.occa.audit.internal.Audit-int:-eventTypeID:-com.dranetor.sdk.exception.SDKException:-boolean-"), 416);
			detailTypeIDEnabledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-isDetailTypeIDEnabled-com.dranetor.sdk.occa.audit.internal.Audit-int:-detailTypeID:-com.dranetor.sdk.exception.SDKException:-boolean-"), 426);
	   } catch (Throwable e) {
			// Writing throw lets the final descriptor fields count as definitely assigned; rethrow
			// itself always throws and never returns.
			throw rethrow(e);
	   }
   }

   // Rethrows the given throwable unchanged, without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	   // The generic cast is unchecked after erasure, so a checked exception passes through
	   // without being declared or wrapped.
	   throw (T) thrown;
   }

   private static final void eventBody(Audit audit, IEventObjects objs) throws SDKException {
	   // Raises the flow counter so that nested public calls such as isEventTypeIDSupported run
	   // their bodies without another trace scope; the finally below lowers it on every exit.
	   LoggingContextAspect.ajc$cflowCounter$0.inc();
	   try {
		   // Null is rejected. An empty collection passes validation and sends nothing.
		   if (objs == null) {
			   throw new SDKException.InvalidArg("objs");
		   }
		   // Valid events are sorted by enabled state, and nothing is sent until every event has
		   // been checked, so one invalid event anywhere rejects the whole collection.
		   EventObjects enabled = new EventObjects();
		   EventObjects disabled = new EventObjects();
		   Iterator iter = objs.iterator();
		   while (iter.hasNext())
		   {
			   // Each element must be an EventObject; any other IEventObject implementation fails
			   // this cast with a ClassCastException.
			   EventObject eventObject = (EventObject) iter.next();
			   if (!audit.isEventTypeIDSupported(eventObject.getEventTypeID()))
			   {
				   if (LOG.isDebugEnabled())
				   {
					   LOG.debug("Audit(): Event Type ID " + eventObject.getEventTypeID() + " is not supported.");
				   }
				   // The error carries the unsupported type ID and the source object's kind.
				   throw new SDKException.EventTypeNotSupported(eventObject.getEventTypeID(),
						   audit.getSourceObject().getKind());
			   }
			   // Every event needs user, session and object CUIDs and a non-negative duration
			   if (eventObject.getUserCUID() != null && eventObject.getUserCUID().length() != 0
					   && eventObject.getSessionCUID() != null && eventObject.getSessionCUID().length() != 0
					   && eventObject.getObjectCUID() != null && eventObject.getObjectCUID().length() != 0
					   && eventObject.getDuration() >= 0)
			   {
				   // Details are checked only for otherwise valid events; a single null detail
				   // value rejects the whole call.
				   IEventDetails details = eventObject.getEventDetails();
				   Iterator detailIter = details.iterator();
				   while (detailIter.hasNext())
				   {
					   IEventDetail detail = (IEventDetail) detailIter.next();
					   String value = detail.getDetailValue();
					   if (value == null)
					   {
						   if (LOG.isDebugEnabled())
						   {
							   LOG.debug("Audit(): EventDetail value can't be null.");
						   }
						   throw new SDKException.InvalidEventDetailValue();
					   }
				   }
				   // Checked once per event, each time through the public lookup, which builds a
				   // fresh copy of the enabled set.
				   if (audit.isEventTypeIDEnabled(eventObject.getEventTypeID()))
				   {
					   enabled.add(eventObject);
				   }
				   else
				   {
					   disabled.add(eventObject);
				   }
				   // Skips the invalid-values error below. Reaching that error means a CUID was
				   // null or empty or the duration was negative.
				   continue;
			   }
			   if (LOG.isDebugEnabled())
			   {
				   LOG.debug("Audit(): EventObject may have invalid values: UserCUID= " + eventObject.getUserCUID()
						   + " SessionCUID= " + eventObject.getSessionCUID() + " ObjectCUID= "
						   + eventObject.getObjectCUID() + " Duration= " + eventObject.getDuration());
			   }
			   throw new SDKException.InvalidEventValues();
		   }
		   // Enabled events are sent before the disabled check, so a mixed collection is partly
		   // audited and still ends in EventTypeDisabled.
		   if (enabled.size() > 0)
		   {
			   audit.auditEvents(enabled);
			   if (LOG.isDebugEnabled())
			   {
				   // The ID list is built only when debug logging is on.
				   String IDList = audit.getIDList(enabled);
				   LOG.debug("Audit(): These event types will be audited: " + IDList);
			   }
		   }
		   if (disabled.size() > 0)
		   {
			   // Built outside the debug check because the exception message needs it as well.
			   String IDList = audit.getIDList(disabled);
			   if (LOG.isDebugEnabled())
			   {
				   LOG.debug("Audit(): These event types are disabled: " + IDList);
			   }
			   throw new SDKException.EventTypeDisabled(IDList);
		   }
	   } finally {
		   LoggingContextAspect.ajc$cflowCounter$0.dec();
	   }
   }

   private static final Object eventAdvice(Audit audit, IEventObjects objs,
		   LoggingContextAspect aspectInstance, AroundClosure closure, JoinPoint.StaticPart joinPoint) throws SDKException {
	   
		// The trace scope is labelled with the simple class name and the method name taken from
		// the join point.
		java.lang.String className = joinPoint.getSignature().getDeclaringTypeName();
		// Strips the package from the declaring type name, so
		// "com.dranetor.sdk.occa.audit.internal.Audit" becomes "Audit". A name with no dot
		// is used as is.
		int lastIndex = className.lastIndexOf('.');
		
		if (lastIndex != -1) {
			className = className.substring(lastIndex + 1);
		}
		java.lang.String methodName = joinPoint.getSignature().getName();
		
		// push fills the holder and pop reads it, so both calls must receive this same instance.
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			AroundClosure localClosure = closure;
			eventBody(audit, objs);
			// event returns void, so the advice returns null.
			return null;
		} finally {
			// Popped in finally so that the scope also closes when the body throws.
			TraceHelper.pop(scoper, setBySDK);
		}
	   
   }
   
   private static final Set getEnabledEventTypeIDsBody(Audit audit) throws SDKException {
	   LoggingContextAspect.ajc$cflowCounter$0.inc();
	   
	   try {
		   IAuditEventInfo info  = audit.getAuditEventInfo();
		   Set eventIDs = null;
		      
		   // The info object comes from the static cache and can be shared by all instances, so
		   // reads of it are serialized on the object itself.
		   synchronized (info)
		   {
		      eventIDs = info.getEnabledEventTypeIDs();
		   }
		   // The result is a new HashSet, so callers can change it without touching the shared
		   // cached info.
		   Set ids = new HashSet();
		   Iterator iter = eventIDs.iterator();
		   while (iter.hasNext())
		   {
		   	 ids.add(iter.next());
		   }
		   return ids;
		   
	   } finally {
		   LoggingContextAspect.ajc$cflowCounter$0.dec();
	   }
   }

   /**
    * Same scope handling as eventAdvice, except that it returns the body's set.
    */
   private static final Object getEnabledEventTypeIDsAdvice(Audit audit, LoggingContextAspect aspectInstance, AroundClosure closure, JoinPoint.StaticPart joinPoint) throws SDKException {
		java.lang.String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastIndex = className.lastIndexOf('.');
		
		if (lastIndex != -1) {
			className = className.substring(lastIndex + 1);
		}
		java.lang.String methodName = joinPoint.getSignature().getName();
		
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			AroundClosure localClosure = closure;
			return getEnabledEventTypeIDsBody(audit);
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
   }
   
   private static final Set getEnabledDetailTypeIDsBody(Audit audit) throws SDKException {
	   LoggingContextAspect.ajc$cflowCounter$0.inc();
	   try {
		   IAuditEventInfo info = audit.getAuditEventInfo();
		   Set detailIDs = null;
		   // Same locking and copying as getEnabledEventTypeIDsBody, applied to detail type IDs.
		   synchronized (info)
		   {
		     detailIDs = info.getEnabledDetailTypeIDs();
		   }
			Set ids = new HashSet();
		   Iterator iter = detailIDs.iterator();
		   while (iter.hasNext())
		   {
		   	 ids.add(iter.next());
		   }  
		   return ids;
	   } finally {
		   LoggingContextAspect.ajc$cflowCounter$0.dec();
	   }
   }

   private static final Object getEnabledDetailTypeIDsAdvice(Audit audit, LoggingContextAspect aspectInstance, AroundClosure closure, JoinPoint.StaticPart joinPoint) throws SDKException {
		java.lang.String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastIndex = className.lastIndexOf('.');
		
		if (lastIndex != -1) {
			className = className.substring(lastIndex + 1);
		}
		java.lang.String methodName = joinPoint.getSignature().getName();
		
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			AroundClosure localClosure = closure;
			return getEnabledDetailTypeIDsBody(audit);
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
   }

   private static final Set getEventTypeIDsBody(Audit audit) {
	   LoggingContextAspect.ajc$cflowCounter$0.inc();
	   try {
		   // The body only throws; the finally still restores the counter.
		   throw new SDKRuntimeException.DeprecatedMethodAccessed("getEventTypeIDs", "getSupportedEventTypeIDs");
	   } finally {
		   LoggingContextAspect.ajc$cflowCounter$0.dec();
	   }
   }

   private static final Object getEventTypeIDsAdvice(Audit audit, LoggingContextAspect aspectInstance, AroundClosure closure, JoinPoint.StaticPart joinPoint) {
		java.lang.String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastIndex = className.lastIndexOf('.');
		
		if (lastIndex != -1) {
			className = className.substring(lastIndex + 1);
		}
		java.lang.String methodName = joinPoint.getSignature().getName();
		
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			AroundClosure localClosure = closure;
			// The body always throws, so this return is never reached, and finally still pops the
			// scope.
			return getEventTypeIDsBody(audit);
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
   }
   
   private static final Set getSupportedEventTypeIDsBody(Audit audit) throws SDKException {
	   LoggingContextAspect.ajc$cflowCounter$0.inc();
	   try {
		   // Reads the supported-events bag loaded by the source refresher's query, and
		   // AuditEventHelper turns it into a set of IDs.
		   IProperties bag = audit.getSourceObject().properties()
			   .getProperties(PropertyIDs.SI_SUPPORTED_AUDIT_EVENTS);
		   return AuditEventHelper.getEventIDs(bag);
	   } finally {
		   LoggingContextAspect.ajc$cflowCounter$0.dec();
	   }
   }

   private static final Object getSupportedEventTypeIDsAdvice(Audit audit, LoggingContextAspect aspectInstance, AroundClosure closure, JoinPoint.StaticPart joinPoint) throws SDKException {
		java.lang.String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastIndex = className.lastIndexOf('.');

		if (lastIndex != -1) {
			className = className.substring(lastIndex + 1);
		}
		java.lang.String methodName = joinPoint.getSignature().getName();
		
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);

		try {
			AroundClosure localClosure = closure;
			return getSupportedEventTypeIDsBody(audit);
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
   }

   private static final boolean isEventTypeIDEnabledBody(Audit audit, int eventTypeID) throws SDKException {
	   LoggingContextAspect.ajc$cflowCounter$0.inc();
	   try {
		   // Goes through the public getEnabledEventTypeIDs, which calls its body directly while
		   // the counter is raised.
		   Set enabledIDs = audit.getEnabledEventTypeIDs();
		   return enabledIDs.contains(new Integer(eventTypeID));
	   } finally {
		   LoggingContextAspect.ajc$cflowCounter$0.dec();
	   }
   }
   
   private static final Object isEventTypeIDEnabledAdvice(Audit audit, int eventTypeID,
		   LoggingContextAspect aspectInstance, AroundClosure closure, JoinPoint.StaticPart joinPoint) throws SDKException {
	   
	   java.lang.String className = joinPoint.getSignature().getDeclaringTypeName();
	   int lastIndex = className.lastIndexOf('.');
       
	   if(lastIndex != -1) {
		   className = className.substring(lastIndex + 1);
	   }

	   java.lang.String methodName = joinPoint.getSignature().getName();
       
	   BooleanHolder setBySDK = new BooleanHolder();
	   Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
	   try {
		   AroundClosure localClosure = closure;
		   // Boxed because the advice returns Object; isEventTypeIDEnabled unwraps it.
		   return Conversions.booleanObject(isEventTypeIDEnabledBody(audit, eventTypeID));
	   } finally {
		   TraceHelper.pop(scoper, setBySDK);
	   }
   }


   private static final boolean isDetailTypeIDEnabledBody(Audit audit, int detailTypeID) throws SDKException {
	   LoggingContextAspect.ajc$cflowCounter$0.inc();
	   try {
		   Set enabledIDs = audit.getEnabledDetailTypeIDs();
		   // Uses an Integer key as for event IDs; a detail ID missing from the enabled set
		   // returns false.
		   return enabledIDs.contains(new Integer(detailTypeID));
	   } finally {
		   LoggingContextAspect.ajc$cflowCounter$0.dec();
	   }
   }
   
   private static final Object isDetailTypeIDEnabledAdvice(Audit audit, int detailTypeID,
			   LoggingContextAspect aspectInstance, AroundClosure closure, JoinPoint.StaticPart joinPoint) throws SDKException {
	   
	   java.lang.String className = joinPoint.getSignature().getDeclaringTypeName();
	   int lastIndex = className.lastIndexOf('.');

	   if(lastIndex != -1) {
		   className = className.substring(lastIndex + 1);
	   }
	   java.lang.String methodName = joinPoint.getSignature().getName();
       
	   BooleanHolder setBySDK = new BooleanHolder();
	   Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
	   try {
		   AroundClosure localClosure = closure;
		   // Mirrors isEventTypeIDEnabledAdvice, applied to detail type IDs.
		   return Conversions.booleanObject(isDetailTypeIDEnabledBody(audit, detailTypeID));
	   } finally {
		   TraceHelper.pop(scoper, setBySDK);
	   }
   }
}

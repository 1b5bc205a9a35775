package com.dranetor.sdk.occa.managedreports.ras.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.client.helper.ISecurityContext;
import com.dranetor.client.helper.SDKResourceManager;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.proxy.remoteagent.ICommunicationAdapter;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.managedreports.IReportAppFactory;
import com.dranetor.sdk.occa.managedreports.IReportSourceFactory;
import com.dranetor.sdk.occa.report.application.ReportAppSession;
import com.dranetor.sdk.occa.report.application.ReportClientDocument;
import com.dranetor.sdk.occa.report.application.SendOneRequestHelper;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.IReportSourceFactory2;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SessionLocal;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.xml.serialization.IXMLSerializable;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
*
* IReportAppFactory implementation for the managed report client.
*
*/
public class  RASReportAppFactory implements IReportSourceFactory, IReportAppFactory, IReportSourceFactory2 {


    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ras.internal.RASReportAppFactory");
    /**
     * Starting capacity of each per-session map; every cached object takes two entries, its ID to
     * CUID and its CUID to ServerGroupInfo.
     */
    private static final int INITIAL_CAPACITY = 50;

    /**
     * The maximum number to store.
     */
    private static final int MAXIMUM_SIZE = 100;

    /**
     * The prefix for a CE CUID URI.
     */
    private static final String PREFIX_CECUID = "cecuid:///";


    /**
     * The timeout for an infoobject property query [millis].
     */
    private static final int INFOOBJECT_PROPERTY_TIMEOUT = 300000; // 5 minutes

    /**
     * The report engine type ID property.
     */
    private static final Integer PROP_REPORT_ENGINE_TYPE = PropertyIDs.define("SI_REPORT_ENGINE_TYPE");
    /**
     * The default report engine type value.
     */
    private static final int DEFAULT_REPORT_ENGINE_TYPE = 1;

    /**
     * A cache of property lookups for performance.
     * Maps object IDs to CUIDs and CUIDs to their ServerGroupInfo.
     */
    private static SessionLocal s_cache = new SessionLocal() {
        /**
         * This is called once per APS session.
         */
        protected Object initialValue() {
            // Standard LinkedHashMap load factor; with 50 buckets the map resizes once it holds
            // more than 37 entries.
            final float loadFactor = 0.75F;
            // Access order makes iteration run from least to most recently used, so the eldest
            // entry is the least recently read one and the map works as an LRU cache.
            final boolean accessOrder = true;
            return new LinkedHashMap(INITIAL_CAPACITY, loadFactor, accessOrder) {
                /**
                 * @see java.util.LinkedHashMap#removeEldestEntry(java.util.Map.Entry)
                 */
                protected boolean removeEldestEntry(final Map.Entry eldest) {
                    // Removes the least recently used entry once an insert pushes the size past
                    // 100. Since each object adds two entries, roughly 50 objects fit, and
                    // eviction can remove one half of an ID/CUID pair while keeping the other.
                    return size() > MAXIMUM_SIZE;
                }
            };
        }
    };

    /**
     * The persistent data store.
     */
    private IInfoStore m_store;

    /**
     * The APS session.
     */
    private ISecuritySession m_session;
    /**
     * The server(s) handed to the communication adapters.
     */
    private String m_server;

    /**
     * Maximum number of retries on ManagedServiceRetryException.
     */
    private static final int RAS_RETRIES_INSANITY = 20;

    /**
     * Maximum number of attempts to obtain a report application session.
     */
    private static final int RAS_RETRIES_REDIRECT = 20;


    /**
     * Implementation details of a server group.
     */
    private static class ServerGroupInfo {

        /**
         * The group mode.
         */
        private final int m_groupMode;

        /**
         * The group ID.
         */
        private final int m_group;

        /**
        * The report engine type.
        */
       private final int m_reportEngineType;

        /**
         * Constructor with explicit arguments.
         * @param mode
         * @param groupID
         * @param reportEngineType
         */
        public ServerGroupInfo(final int mode, final int groupID, final int reportEngineType) {
            super();
            m_groupMode = mode;
            m_group = groupID;
            m_reportEngineType = reportEngineType;
        }

        /**
         * Constructor with a ServerSpec.
         * @param spec
         * @param reportEngineType
         */
        public ServerGroupInfo(final ServerSpec spec, final int reportEngineType) {
            // Copies the group mode and group that a ServerSpec already carries, pairing them with
            // a separately given engine type.
            super();
            m_groupMode = spec.getGroupMode();
            m_group = spec.getGroup();
            m_reportEngineType = reportEngineType;
        }

        /**
         * Returns the group mode.
         * @return
         */
        public int getGroupMode() {
            return m_groupMode;
        }


        /**
         * Returns the group.
         * @return
         */
        public int getGroup() {
            return m_group;
        }

        /**
        * Returns the report engine type.
        * @return
        */
       public int getReportEgnineType() {
           // Value 1 selects the rptappserver kind and any other value the cacheserver kind
           // wherever a ServerSpec is built.
           return m_reportEngineType;
       }

    }


    /**
     * Only the factory method should call it.
     * @param svr the server(s) to use
     * @param session The APS session
     * @throws SDKException
     */
    RASReportAppFactory(final String svr, final ISecuritySession session) throws SDKException
    {
        // The guard avoids building the message string when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("RASReportAppFactory(): svr=" +svr);
        }
        // m_store is not set here; it stays null until the first cache miss creates the InfoStore.
        m_session = session;
        m_server = svr;
    }


    public String toString() {
        // Names the APS, user URI and server string, the same values written into this class's
        // error logs.
        return "(RASReportAppFactory:aps=" + m_session.getAPSName() + ",uri=" + m_session.getUserURI() + ",server=" + m_server + ")";
    }
    /**
     * Delegates with no viewing locale override and turns an SDKException into a
     * ReportSDKException carrying the localized message.
     */
    public Object createReportSource(Object arg, Locale productLocale) throws ReportSDKException {
        try {
            return openReportSourceInternal(arg, productLocale, null);
        } catch (final SDKException e) {
            ReportSDKException.throwReportSDKException(
                    "CRSDK00000864", -2147215357,
                    e.getMessage(productLocale));
            // Reached only if the helper above returns instead of throwing.
            return null;
        }
    }

    /**
     * Dispatches on the argument's runtime type, opens a client document with option 65536, takes
     * its report source and closes the document, so callers never get the document itself.
     */
    private IReportSource openReportSourceInternal(Object obj, Locale productLocale, Locale viewingLocaleOverride) throws SDKException {
        ReportClientDocument clientDoc = null;
        if (obj instanceof IInfoObject) {
            final IInfoObject infoObject = (IInfoObject) obj;
            // The InfoObject route can reuse the object's own CUID and group properties and skip
            // the InfoStore query.
            clientDoc = openDocument(infoObject, 65536, productLocale, viewingLocaleOverride);
        } else if (obj instanceof Number) {
            // intValue narrows any Number, so a Long or Double ID is truncated to an int before
            // lookup.
            final int objID = ((Number) obj).intValue();
            clientDoc = openDocument(objID, 65536, productLocale, viewingLocaleOverride);
        } else if (obj instanceof String) {
            clientDoc = openDocument((String) obj, 65536, productLocale, null, viewingLocaleOverride);
        } else {
            // Anything else, including null, is rejected as an invalid argument.
            throw new SDKException.InvalidArg();
        }

        if (LOG.isErrorEnabled() && clientDoc == null) {
            LOG.error("clientDoc is null");
        }

        // The report source is read before close so it is still available once the document is
        // released.
        final IReportSource rptSource =  clientDoc.getReportSource();
        try {
            clientDoc.close();
        } catch (final Exception e) {
            final String errorString = SDKResourceManager.getString("Error_FailCloseDocument", productLocale);
            // A close failure is reported through throwSDKException, so the caller gets a
            // ManagedRASException rather than the report source.
            throwSDKException(e, errorString);
        }
        return rptSource;
    }


    public IReportSource openReportSource(final int objID, final Locale productLocale) throws SDKException {
        // Boxing the int sends it down the Number branch of the dispatcher.
        return openReportSourceInternal(new Integer(objID), productLocale, null);
    }

    public IReportSource openReportSource(final IInfoObject object,
            final Locale productLocale) throws SDKException {
        return openReportSourceInternal(object, productLocale, null);
    }

    public IReportSource openReportSource(final String strID, final Locale productLocale) throws SDKException {
        return openReportSourceInternal(strID, productLocale, null);
    }

    public ReportClientDocument openDocument(final int objID,
        final int options, final Locale productLocale, final TimeZone timeZone) throws SDKException {
        // Convert the SI_ID within InfoStore to SI_CUID
        final String cuid = getInfoObjProperties(new Integer(objID));
        final String cecuid = PREFIX_CECUID + cuid ;
        return openDocument(cecuid, options, productLocale, timeZone, null);
    }

   /**
    * Same as the time zone variant but passes neither a time zone nor a viewing override.
    */
   public ReportClientDocument openDocument(final int objID,
       final int options, final Locale productLocale) throws SDKException {
       // Convert the SI_ID within InfoStore to SI_CUID
       final String cuid = getInfoObjProperties(new Integer(objID));
       final String cecuid = PREFIX_CECUID + cuid ;
       return openDocument(cecuid, options, productLocale, null, null);
   }

    /**
     * Same ID-to-URI path, passing a viewing locale override instead of a time zone.
     */
    private ReportClientDocument openDocument(final int objID,
        final int options, final Locale productLocale, final Locale viewingLocaleOverride) throws SDKException {
        // Convert the SI_ID within InfoStore to SI_CUID
        final String cuid = getInfoObjProperties(new Integer(objID));
        final String cecuid = PREFIX_CECUID + cuid ;
        return openDocument(cecuid, options, productLocale, null, viewingLocaleOverride);
    }


    /**
     * Returns the SI_CUID for an object.  As a side-effect, it also stores this in the session
     * cache along with the corresponding ServerGroupInfo.
     * @param obj either an ID (an integer) or an IInfoObject.
     * @return
     * @throws SDKException
     */
    private String getInfoObjProperties(final Object obj) throws SDKException {
        // Accepts an Integer ID or an IInfoObject; any other type leaves objID null.
        Integer objID = null;
        ServerGroupInfo groupInfo = null;

        if (obj instanceof Integer) {
            objID = (Integer)obj;
        } else  if (obj instanceof IInfoObject ) {
            final IInfoObject infoObj = (IInfoObject) obj;
            objID = new Integer(infoObj.getID());
            // When the InfoObject already carries both server group properties, the group info is
            // built from them and the query below only needs SI_CUID.
            if (infoObj.properties().getProperty(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE) != null &&
                    infoObj.properties().getProperty(PropertyIDs.SI_MACHINE_R21_PROC) != null) {
                groupInfo = newServerGroupInfo(infoObj);
            }
        }

        // A null objID is only logged here; it then fails with a NullPointerException at
        // objID.intValue() below.
        if (LOG.isErrorEnabled()) {
            if (objID == null) {
                LOG.error("The object ID should not be null!");
            }
        }

        // Cache lookup.
        final Integer key = objID;
        // The map is fetched for this factory's security session and locked for the whole
        // lookup-and-fill, so another thread reaching the same map sees both entries or neither.
        final Map cache = (Map) s_cache.get(m_session);
        synchronized (cache) {
            String cuid = (String) cache.get(key);
            // A hit needs both the ID-to-CUID entry and the CUID-to-group entry, because LRU
            // eviction may have dropped one; with only half present the object is queried again so
            // getServerGroupInfo can still find the group.
            if (cuid != null && cache.get(cuid) != null) {
                return cuid;
            }

            // Not found.  Get it the hard way.
            if (m_store == null) {
                m_store = (IInfoStore) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("InfoStore").makeOCCA(m_session.getAPSName(), m_session);
            }

            String queryString = "SELECT SI_CUID from CI_INFOOBJECTS, CI_APPOBJECTS WHERE SI_ID=";
            if (groupInfo == null) {
                // Without ready group info the query also fetches the two server group properties
                // and the engine type.
                queryString = "SELECT SI_MACHINE_R21_PROC, SI_MACHINE_R21_PROC_CHOICE, SI_REPORT_ENGINE_TYPE, SI_CUID from CI_INFOOBJECTS, CI_APPOBJECTS WHERE SI_ID=";
            }

            // objID is numeric, so the query ends e.g. in "WHERE SI_ID=42".
            IInfoObjects objs = m_store.query(queryString + objID.intValue());

            // No matching object means the ID is unknown to the InfoStore.
            if (0 == objs.size()) {
                throw new SDKException.InvalidObjectID(objID);
            }


            // Only the first returned object is used.
            final IInfoObject infoObj = (IInfoObject) objs.iterator().next();
            cuid = infoObj.getCUID();
            if (groupInfo == null) {
                groupInfo = newServerGroupInfo(infoObj);
            }

            // Both entries are stored so later lookups by ID or by CUID hit; they count as two
            // toward the 100-entry limit.
            cache.put(key, cuid); // id to cuid
            cache.put(cuid, groupInfo); // cuid to ServerGroupInfo

            return infoObj.getCUID();
        }
    }


    public ReportClientDocument openDocument(final IInfoObject object,
        final int options, final Locale productLocale) throws SDKException {

       // The casts pick the private five-argument overload over the public ones with the same
       // arity.
       return openDocument(object, options, productLocale, (TimeZone)null, (Locale)null);
    }

    public ReportClientDocument openDocument(final IInfoObject object,
        final int options, final Locale productLocale, final Locale viewingLocale) throws SDKException {

       return openDocument(object, options, productLocale, (TimeZone)null, viewingLocale);
    }

    public ReportClientDocument openDocument(final IInfoObject object,
        final int options, final Locale productLocale, final TimeZone timeZone) throws SDKException {

       return openDocument(object, options, productLocale, timeZone, (Locale)null);
    }


    /**
     * Uses the InfoObject's own CUID and, when it carries both group properties and the CUID is
     * not yet cached, seeds the cache with no query. If reading the CUID or a property throws
     * PropertyNotFound, the CUID is fetched with getInfoObjProperties instead.
     */
    private ReportClientDocument openDocument(final IInfoObject object,
        final int options, final Locale productLocale, final TimeZone timeZone, final Locale viewingLocaleOverride) throws SDKException {
        String cuid = null;
        try {
            final String sCUID = object.getCUID();
            cuid = sCUID;

            final Map cache = (Map) s_cache.get(m_session);
            synchronized (cache) {
                // A CUID already in the cache is left alone; an object without the group
                // properties seeds nothing, so getServerGroupInfo will query by CUID later.
                if (sCUID != null && cache.get(cuid) == null)

                {
                    if (object.properties().getProperty(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE) != null &&
                        object.properties().getProperty(PropertyIDs.SI_MACHINE_R21_PROC)        != null) 
                    {
                        final ServerGroupInfo groupInfo = newServerGroupInfo(object);
                        
                        // Cached under the object's ID too, so later opens by numeric ID hit the
                        // cache.
                        cache.put(new Integer(object.getID()), sCUID);
                        cache.put(sCUID, groupInfo);
                    }
                }
            }
        }
        catch(final SDKException.PropertyNotFound p) {
            //Get Properties
            cuid = getInfoObjProperties(object);
        }
                   
        final String cecuid = PREFIX_CECUID + cuid ;
        return openDocument(cecuid, options, productLocale, timeZone, viewingLocaleOverride);
    }



    public ReportClientDocument openDocument(final String path,
        final int options, final Locale productLocale) throws SDKException {
        return openDocument(path, options, productLocale, (TimeZone)null, (Locale)null);
    }

    /**
     * Central open path: CUID to group info to ServerSpec to app session to client document, with
     * the time zone and viewing override applied on the way.
     */
    private ReportClientDocument openDocument(final String cecuid,
            final int options, final Locale productLocale, final TimeZone timeZone, final Locale viewingLocaleOverride)  throws SDKException 
    {

        if (cecuid.indexOf(PREFIX_CECUID) == -1) {
            final String errorString = SDKResourceManager.getString("Error_InvalidURLFormat", productLocale);
            // The exception passed has no message, so the thrown ManagedRASException carries only
            // the localized text.
            throwSDKException(new Exception(), errorString);
        }

        final ServerGroupInfo groupInfo = getServerGroupInfo(cecuid.substring(PREFIX_CECUID.length()));
        final int reportEngineType = groupInfo.getReportEgnineType();

        // Engine type 1 selects the rptappserver kind; every other value selects cacheserver.
        final String sServerKind = reportEngineType == 1 ? "rptappserver" : "cacheserver"; 

        // The server kind and APS name select the service, and the cached group mode and group
        // narrow it to a server group.
        final ServerSpec spec = new ServerSpec("", sServerKind, m_session.getAPSName());
        spec.setGroupMode(groupInfo.getGroupMode());
        spec.setGroup(groupInfo.getGroup());
        // Throws ManagedRASException if no session can be initialized after all redirect passes.
        final ReportAppSession appSession = getReportAppSession(spec, reportEngineType, productLocale);

        // The time zone is set on the session before the document is opened so it applies to that
        // open; a null time zone leaves the session's own setting.
        if (timeZone != null) {
            appSession.setTimeZone(timeZone);
        }
        
        if (timeZone != null) {
            appSession.setTimeZone(timeZone);
        }

        ReportClientDocument cliDoc = null;
        int numRetries = 0;
        try {
            // The plugin wraps this factory's security session for the client document.
            final EnterprisePlugin plugin = new EnterprisePlugin(m_session);
            cliDoc = new ReportClientDocument(plugin);
            cliDoc.setReportAppSession(appSession);
            // A null override is passed through when none was given.
            cliDoc.setPVLOverride(viewingLocaleOverride);

            // Open is retried only when the cause is ManagedServiceRetryException: numRetries runs
            // 0 to 19 before failing the check, giving 20 retries and 21 attempts in all; any
            // other ReportSDKException ends the loop at once.
            while (true) {
                try {
                    cliDoc.open(cecuid, options);
                    break;
                } catch (final ReportSDKException e) {
                    // Retry a limited number of times on ManagedServiceRetryException
                    if (e.getCause() instanceof IManagedService.ManagedServiceRetryException) {
                        if (numRetries++ < RAS_RETRIES_INSANITY) {
                            continue;
                        }
                    }
                    throw e;
                }
            }

        } catch (final Exception e) {
            LOG.error("RASReportAppFactory(): ,aps=" + m_session.getAPSName() + ",uri=" + m_session.getUserURI(), e);
            String errorString = SDKResourceManager.getString("Error_FailOpenDocument", productLocale);
            throwSDKException(e, errorString);
        }

        return cliDoc;
    }

    /**
     * New documents always use engine type 1, so they go to rptappserver.
     */
    public ReportClientDocument newDocument(final Locale productLocale) throws SDKException {
        //Default report engine type.
        final int reportEngineType = 1; 
        return newDocument(productLocale, (TimeZone)null, reportEngineType);
    }

    public ReportClientDocument newDocument(final Locale productLocale, final TimeZone timeZone) throws SDKException {
        //Default report engine type.
        final int reportEngineType = 1; 
        return newDocument(productLocale, timeZone, reportEngineType);
    }

    /**
     * Unlike openDocument, the spec gets no group mode or group, so any server of that kind may
     * serve it.
     */
    private ReportClientDocument newDocument(final Locale productLocale, final TimeZone timeZone, final int reportEngineType) throws SDKException {
        final String sServerKind = reportEngineType == 1 ? "rptappserver" : "cacheserver"; 

        final ServerSpec spec = new ServerSpec("", sServerKind, m_session.getAPSName());
        final ReportAppSession appSession = getReportAppSession(spec, reportEngineType, productLocale);
        ReportClientDocument cliDoc = null;
        int numRetries = 0;
        try {
            final EnterprisePlugin plugin = new EnterprisePlugin(m_session);
            cliDoc = new ReportClientDocument(plugin);
            cliDoc.setReportAppSession(appSession);
            
        	// Applied before newDocument so the new document is created under that time zone.
        	if (timeZone != null) {
        		appSession.setTimeZone(timeZone);
        	}

        	if (timeZone != null) {
        		appSession.setTimeZone(timeZone);
        	}
        	
            // Same bounded retry as opening: up to 21 newDocument calls when the cause is
            // ManagedServiceRetryException.
            while (true) {
                try {
                    cliDoc.newDocument();
                    break;
                } catch (final ReportSDKException e) {
                    // Retry a limited number of times on ManagedServiceRetryException
                    if (e.getCause() instanceof IManagedService.ManagedServiceRetryException) {
                        if (numRetries++ < RAS_RETRIES_INSANITY) {
                            continue;
                        }
                    }
                    throw e;
                }
            }

        } catch (final Exception e) {
            LOG.error("RASReportAppFactory(): ,aps=" + m_session.getAPSName() + ",uri=" + m_session.getUserURI(), e);
            final String errorString = SDKResourceManager.getString("Error_FailNewDocument", productLocale);
            throwSDKException(e, errorString);
        }

        return cliDoc;
    }

    /**
     * Sends one request to a server chosen by engine type (1 is rptappserver, anything else
     * cacheserver) on a freshly built app session, with no server group set.
     */
    public ResultInfo sendOneRequest(final Locale i_productLocale, final int i_nRequestID, final IXMLSerializable i_requestDetail, final int i_reportEngineType) throws SDKException {
        final String serverName = i_reportEngineType == 1 ? "rptappserver" : "cacheserver"; 
        
        ResultInfo retResultInfo = null;
        ReportAppSession appSession = null;
        try {
            final ServerSpec spec = new ServerSpec("", serverName, m_session.getAPSName());
        
            appSession = getReportAppSession(spec, i_reportEngineType, i_productLocale);
            retResultInfo = SendOneRequestHelper.sendOneRequest(i_nRequestID, i_requestDetail, appSession);
        } catch (final ReportSDKException except) {
            if (LOG.isErrorEnabled()) {
                LOG.error("RASReportAppFactory.sendOneRequest: caught exception while sending request to server", except);
            }
            
            // A ReportSDKException is wrapped in ExceptionWrapper; an SDKException from
            // getReportAppSession passes through unchanged.
            throw new SDKException.ExceptionWrapper(except);
        }


        return retResultInfo;
    }

    /**
     * Returns a ReportAppSession that is suitable for the given ServerSpec.
     * @param spec
     * @return a non-null object
     * @throws SDKException
     */
    private ReportAppSession getReportAppSession(
            final ServerSpec spec, 
            final int reportEngineType, 
            final Locale productLocale) throws SDKException {

        // An outer loop rebuilds the whole session after a ReportSDKException, up to 20 times; an
        // inner loop retries initialize up to 20 times on ManagedServiceRetryException. In the
        // worst case that is 21 passes of 21 initialize calls, 441 calls in total.
        ReportAppSession appSession = null;

        // Retry a limited number of times if the session cannot be obtained.
        int numRedirect = 0;
        boolean needRediret = true;
        while (needRediret) {

            ICommunicationAdapter commAdapter = null;
            try {
                    // Engine type 1 uses the CORBA adapter and any other value the RAS21 adapter;
                    // both receive the server string, session and spec.
                    if (reportEngineType == 1)
                        commAdapter = new CECORBACommunicationAdapter(m_server, m_session, spec);
                    else
                        commAdapter = new RAS21CommunicationAdapter(m_server, m_session, spec);
                    
                    commAdapter.setProductLocale(productLocale);
                    // preferred viewing locale, falling back to the product locale
                    commAdapter.setPreferredViewingLocale(getPreferredViewingLocale(productLocale));
                    commAdapter.connect(""); 

                    appSession = new ReportAppSession();
                    appSession.setCommunicationAdapter(commAdapter);

                    // The security context is filled before initialize so the token and user reach
                    // the server on the first call.
                    initSecurityContext(appSession, productLocale);
                
                    appSession.setProductLocale(productLocale);
                    // preferred viewing locale, falling back to the product locale
                    appSession.setPreferredViewingLocale(getPreferredViewingLocale(productLocale));

                    int numRetries = 0;
                    // The engine type is set before initialize so the session starts with it.
                    appSession.setReportEngineTypeValue(reportEngineType);
                    
                    while (true) {
                        try {
                            appSession.initialize();
                            // Clearing the flag here is the only way the outer loop ends normally,
                            // so a returned session is always initialized.
                            needRediret = false;
                            break;
                        } catch (final ReportSDKException e) {
                            // Retry a limited number of times on ManagedServiceRetryException
                            if (e.getCause() instanceof IManagedService.ManagedServiceRetryException) {
                                if (numRetries++ < RAS_RETRIES_INSANITY) {
                                    continue;
                                }
                            }
                            throw e;
                        }
                    }

                } catch (final ReportSDKException e) {
                    if (commAdapter != null) {
                        try {
                            commAdapter.free();
                        } catch (final Exception ignore) {
                            // the failed pass is discarded either way
                        }
                    }
                    if (numRedirect++ < RAS_RETRIES_REDIRECT) {
                        // Drops the half-built session so a failed pass is never returned.
                        appSession = null;
                        continue;
                    }

                    LOG.error("getReportAppSession(): svr=" + m_server + ",aps=" + m_session.getAPSName(), e);
                    final String errorString = SDKResourceManager.getString("Error_FailInitReportAppSession", productLocale);
                    // After 21 failed passes the last error is logged and throwSDKException ends
                    // the loop, since it always throws.
                    throwSDKException(e, errorString);
                }
        }

        return appSession;
    }


    /**
     * Get preferred viewing locale for the given prodLocale
     * @param fallbackLocale fall back locale if we can't get the PVL - usually prodLocale
     */
    private Locale getPreferredViewingLocale(final Locale fallbackLocale) {
        // Falls back to the given locale both when the session has no preferred viewing locale and
        // when reading it throws.
        final ISecuritySession secSession = m_session;
        try {
            final Locale preferredViewingLocale = secSession.getEffectivePreferredViewingLocale();
            return preferredViewingLocale != null ? preferredViewingLocale : fallbackLocale;
        } catch (final SDKException e) {
            return fallbackLocale;
        }
    }

    /**
     * @param e
     * @param string
     * @throws SDKException
     */
    private void throwSDKException(final Exception e, String string) throws SDKException {
        // Appends the cause's message when it has one, e.g. "Open failed" and cause "timeout" give
        // "Open failed --- timeout"; a null or empty message leaves the text unchanged.
        final String msg = e.getMessage();
        if (msg != null && msg.length() > 0) {
            string += " --- " + msg;
        }

        final String[] message = new String[1];
        message[0] = string;

        // Always throws, with a one-element message array and the original exception as cause.
        throw new ManagedRASException(message, e);
    }


    /**
     * Returns the ServerGroupInfo for the given CUID.
     * @param cuid
     * @return
     * @throws SDKException
     */
    private ServerGroupInfo getServerGroupInfo(final String cuid) throws SDKException {

        // Returns the cached group for a CUID, or queries it by CUID and caches both the object's
        // ID-to-CUID and CUID-to-group entries.
        ServerGroupInfo info = null;

        // Cache lookup.
        final Map cache = (Map) s_cache.get(m_session);
        synchronized (cache) {
            info = (ServerGroupInfo) cache.get(cuid);
            if (info != null) {
                return info;
            }

            // A quote would break out of the query's string literal.
            if (cuid.indexOf('\'') != -1) {
                throw new SDKException.InvalidArg(cuid);
            }

            // Not found.  Get it the hard way.
            if (m_store == null) {
                m_store = (IInfoStore) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("InfoStore").makeOCCA(m_session.getAPSName(), m_session);
            }
            // Fetches only the group properties and engine type; the CUID is already known.
            IInfoObjects objs = m_store.query("SELECT SI_MACHINE_R21_PROC, SI_MACHINE_R21_PROC_CHOICE, SI_REPORT_ENGINE_TYPE from CI_INFOOBJECTS, CI_APPOBJECTS WHERE SI_CUID='" + cuid + "'");
            if (0 == objs.size()) {
                // No match means the CUID is unknown, reported as an invalid argument.
                throw new SDKException.InvalidArg(cuid);
            }
            // Only the first returned object is used.
            final IInfoObject obj = (IInfoObject) objs.iterator().next();

            info = newServerGroupInfo(obj);

            final Integer id = new Integer(obj.getID());
            cache.put(id, cuid); // id to cuid
            cache.put(cuid, info); // cuid to ServerGroupInfo
            
            return info;
        }
    }
    

    /**
     * Creates a ServerGroupInfo from an InfoObject
     * @param i_infoObject
     * @return
     */
    private static ServerGroupInfo newServerGroupInfo(final IInfoObject i_infoObject) {
        // Missing properties default to 0 for group mode and group and to engine type 1, so an
        // object without SI_REPORT_ENGINE_TYPE goes to rptappserver.
        final ServerGroupInfo retGroupInfo = new ServerGroupInfo(getInt(i_infoObject.properties(), PropertyIDs.SI_MACHINE_R21_PROC_CHOICE, new Integer(0)), 
                                            getInt(i_infoObject.properties(), PropertyIDs.SI_MACHINE_R21_PROC, new Integer(0)),
                                            getInt(i_infoObject.properties(), PROP_REPORT_ENGINE_TYPE, new Integer(DEFAULT_REPORT_ENGINE_TYPE)));
        return retGroupInfo;
    }

    /**
     * Returns the default when the property is absent; a present value must be an Integer, or the
     * cast throws ClassCastException.
     */
    private static int getInt(final IProperties props, final Integer id, final Integer defaultID) {
        final IProperty prop = props.getProperty(id);
        if (prop == null) {
            return defaultID.intValue();
        }
        
        return ((Integer) prop.getValue()).intValue();
    }

    /**
     * Copies security context from the original security session to the application session,
     * using the logon token instead of a password.
     * 
     * @param appSession 
     * @param productLocale 
     * 
     * @throws ReportSDKException 
     */
    private void initSecurityContext(final ReportAppSession appSession, final Locale productLocale) throws ReportSDKException {
        // With no security session nothing is copied, and the app session keeps its own security
        // context.
        if (m_session != null) {
            String APSName = null;
            String userName = null;
            String authenMethod = null;
            String token = null;

            try {
                APSName = m_session.getAPSName();

                final IUserInfo userInfo = m_session.getUserInfo();
                // Without user info the user name and authentication method stay null.
                if (userInfo != null) {
                    userName = userInfo.getUserName();
                    authenMethod = userInfo.getAuthenMethod();
                }

                // The logon token replaces a password, which is explicitly cleared.
                token = m_session.getLogonToken();


                final ISecurityContext securityContext = appSession.getSecurityContext();
                // A null security context on the app session leaves nothing to fill.
                if (securityContext != null) {
                    securityContext.setServerName(APSName);
                    securityContext.setUserName(userName);
                    securityContext.setPassword(null);
                    securityContext.setToken(token);
                    securityContext.setAuthentication(authenMethod);
                }
                
            } catch (final SDKException ex) {
                // An SDKException from reading the session is rethrown through the
                // ReportSDKException helper with the localized message and the original as cause.
                ReportSDKException.throwReportSDKException("CRSDK00000865", 
                        -2147213269, ex.getMessage(productLocale), ex);
            }
        }
    }

    public IReportSource openReportSource(final IInfoObject object,
           final Locale productLocale, final Locale viewingLocaleOverride) throws SDKException {
       // Same dispatch as the two-argument form, adding a viewing locale override for the opened
       // document.
       return openReportSourceInternal(object, productLocale, viewingLocaleOverride);
    }

    public IReportSource openReportSource(final String strID,
           final Locale productLocale, final Locale viewingLocaleOverride) throws SDKException {
       return openReportSourceInternal(strID, productLocale, viewingLocaleOverride);
    }

    /**
     * Same as the two-argument createReportSource but passes the viewing override and reports
     * failures under its own message code.
     */
    public Object createReportSource(final Object arg,  final Locale productLocale, final Locale viewingLocaleOverride) throws ReportSDKException {
        try {
            return openReportSourceInternal(arg, productLocale, viewingLocaleOverride);
        } catch (final SDKException e) {
            ReportSDKException.throwReportSDKException(
                    "CRSDK00002567", -2147215357,
                    e.getMessage(productLocale));
            return null;
        }
    }
}

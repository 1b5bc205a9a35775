/*
 * Extends the base server handler so that servers are also tracked by the services they host.
 * buildServerInfo reads server entries from a directory, stamps each with a timestamp, cluster,
 * APS and name, and decides its validity. It then clears the server's old rows, may fetch a pinger
 * IOR, and for valid servers asks the server over CORBA for its service names, keeping one
 * (cluster, server, service) row per name in m_services. queryServer narrows the base results to
 * servers holding a row for the requested service, and selectServer lets that service's handler
 * pick among them when the handler asks to. Service handlers come first from a static custom
 * resolver and then from a per-instance default resolver, while static maps cache service ID and
 * CUID to name lookups, refilled from a service directory on a miss.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.CaseInsensComparator;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.QBSet;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactory;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryHelper;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.UserException;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An AbstractServerHandler with smart server features.
 */
public abstract class AbstractSmartServerHandler extends AbstractServerHandler
    implements IServerHandler {

    private static final ILogger LOG
        = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.AbstractSmartServerHandler");

    protected static final Integer SI_STATUS
        = PropertyIDs.define("SI_STATUS");

    protected static final Integer SI_DISABLED
        = PropertyIDs.define("SI_DISABLED");

    protected static final Integer SI_CUID
        = PropertyIDs.define("SI_CUID");

    /**
     * Holds the stringified pinger IOR that setPinger stores on a server bag.
     */
    protected static final Integer SERVER_PINGER
        = PropertyIDs.define("SERVER_PINGER");

    /**
     * Shared by every instance and guarded by synchronizing on the map itself;
     * populateServicesMaps fills it and getServiceName reads it.
     */
    protected static HashMap s_serviceIDMap = new HashMap(); // [ID] -> [Name]
    /**
     * Filled alongside s_serviceIDMap under its own lock, keyed by the CUID string.
     */
    protected static HashMap s_serviceCUIDMap = new HashMap(); // [CUID] -> [Name]
    private static ServiceDirectory s_serviceDirectory = new ServiceDirectory();
    /**
     * Property list that buildServerInfo asks the directory for; it includes the disabled and
     * alive flags that setServerValidity reads.
     */
    private static final String DEFAULT_QUERY_IDS
        = IDHelper.toQueryString(
        new Integer[] {
            PropertyIDs.SI_SERVER_NAME,
            PropertyIDs.SI_SERVER_KIND,
            PropertyIDs.SI_SERVER_IOR,
            PropertyIDs.SI_TIMESTAMP,
            PropertyIDs.SI_DISABLED,
            PropertyIDs.SI_SERVER_IS_ALIVE       
       });    
    /**
     * Passed to both resolvers as the handler to return when no service-specific factory is found.
     */
    private IServiceHandler m_defaultServiceHandler = new AbstractServiceHandler(){
        // default service handler, handed to the resolvers as their fallback
    };
    /**
     * Consulted only after s_Resolver is null or yields null.
     */
    private ISmartServerServiceResolver m_defaultResolver = new DefaultSmartServerServiceResolver();
    /**
     * Static, so one resolver set through setSmartServerServiceResolver applies to every smart
     * server handler; null means only the default resolver is used.
     */
    private static ISmartServerServiceResolver s_Resolver = null;
    /**
     * One row per (cluster, server name, service); with the constructors that supply their own
     * indexes, the three keys are compared case-insensitively.
     */
    private QBSet m_services;
    /**
     * Stateless, so one instance is shared by all handlers.
     */
    private static final IInvocationHandler s_handler = new GetPingerIORHandler();
    private static final GetServicesHandler s_getServicesHandler = new GetServicesHandler();

    
    /**
     * Read once at class load; Boolean.valueOf gives true only for "true" in any case, so any
     * other value turns the liveness check off.
     */
    private static final Boolean CHECK_LIVE_BEFORE_VALIDITY
        = Boolean.valueOf(System.getProperty("bobje.check_live_before_validity", "true"));
    
    protected QBSet getServices() {
        return m_services;
    }

    /**
     * The base class keeps its default server indexes; only the service set and the query property
     * list are set here.
     */
    protected AbstractSmartServerHandler() {
        this.m_services = new QBSet(
            new Integer[] {
                PropertyIDs.SI_CLUSTER_NAME,
                PropertyIDs.SI_SERVICE,
                SERVER_NAME },
            new Comparator[] {
                new CaseInsensComparator(),
                new CaseInsensComparator(),
                new CaseInsensComparator() });
        // Replaces the inherited query string so buildServerInfo requests DEFAULT_QUERY_IDS.
        this.m_queryIDsString = DEFAULT_QUERY_IDS;
    }

    protected AbstractSmartServerHandler(
        Integer[] indexes,
        Comparator[] comparators) {

        super(indexes, comparators);
        this.m_services = new QBSet(
            new Integer[] {
                PropertyIDs.SI_CLUSTER_NAME,
                PropertyIDs.SI_SERVICE,
                SERVER_NAME },
            new Comparator[] {
                new CaseInsensComparator(),
                new CaseInsensComparator(),
                new CaseInsensComparator() });
        this.m_queryIDsString = DEFAULT_QUERY_IDS;
    }

    /**
     * queryServer and clearServerInfo always query m_services on cluster, server name and service,
     * whatever indexes are passed here.
     */
    protected AbstractSmartServerHandler(
        Integer[] indexes,
        Comparator[] comparators,
        Integer[] serviceIndexes,
        Comparator[] serviceComparators) {

        super(indexes, comparators);
        this.m_services = new QBSet(serviceIndexes, serviceComparators);
        this.m_queryIDsString = DEFAULT_QUERY_IDS;
    }

    
    /**
     * setSmartServerServiceResolver is a static method used to set the service
     * resolver instance for smart services.  The resolver is used by one or 
     * more smart servers to resolve the service and to return the corresponding
     * service handler for given service
     * @param resolver The service resolver which is set as a singleton.
     * @see AbstractSmartServerHandler
     */ 
    public static void setSmartServerServiceResolver(
            ISmartServerServiceResolver resolver){
        // Replaces the resolver for every instance at once, since the field is static.
        s_Resolver = resolver;
    }
    
    /**
     * Queries all the known servers by way of their properties and,
     * where appropriate, the required capabilities of those servers.
     * @param spec the server properties to look for
     * @param validOnly true to only include valid entries
     * @return a set of properties containing knowledge about all the
     * entries found matching the query
     */
    public Set queryServer(ServerSpec spec, boolean validOnly) {
        Set results = super.queryServer(spec, validOnly);

        String serviceName = spec.getServiceName();
        // Without a service name the base results are returned unfiltered.
        if (serviceName == null || serviceName.length() <= 0) {
            return results;
        }

        // keep only the servers that provide the requested service
        Set filtered = new LinkedHashSet();
        Iterator iter = results.iterator();
        while (iter.hasNext()) {
            PropertyBag bag = (PropertyBag) iter.next();
            String serverName = bag.getString(SERVER_NAME);
            String clusterName = bag.getString(PropertyIDs.SI_CLUSTER_NAME);
            // A server passes only if m_services has a row with its name, its cluster and the
            // requested service; for example, server CMS1 with rows for services A and B matches a
            // request for "b" under the case-insensitive comparators.
            QBSet.Query query = new QBSet.Query();
            query.addTerm(SERVER_NAME, serverName);
            query.addTerm(PropertyIDs.SI_CLUSTER_NAME, clusterName);
            query.addTerm(PropertyIDs.SI_SERVICE, serviceName);
            if (m_services.query(query).size() != 0) {
                // The service name goes on the result of copy() rather than on the cached bag, and
                // selectServer later reads it from the first entry.
                PropertyBag copy = bag.copy();
                copy.setProperty(PropertyIDs.SI_SERVICE, serviceName);
                filtered.add(copy);
            }
        }
        return filtered;
    }
      
    public IPropertyBag selectServer(Collection servers) {
        Iterator iter = servers.iterator();
        // An empty collection yields null.
        if (!iter.hasNext()) {
            return null;
        }
        // Only the first entry's SI_SERVICE is checked; bags without one, as from a query without
        // a service name, go to base selection.
        IPropertyBag firstServer = (IPropertyBag) iter.next();
        if (firstServer != null) {
            String serviceName = firstServer.getString(PropertyIDs.SI_SERVICE);
            if (serviceName != null) {
                IServiceHandler handler = getServiceHandler(serviceName);
                // The service handler takes over only when it opts in; otherwise base selection
                // applies.
                if (handler != null && handler.isServiceBasedServerSelection()) {
                    return handler.selectServer(servers);
                }
            }
        }
        return super.selectServer(servers);
    }

    public void clearServerInfo(ServerSpec spec) {
        // After the base class clears its entries, matching service rows are removed; only
        // non-empty cluster and server values become query terms.
        super.clearServerInfo(spec);
        String serverName = spec.getName();
        String clusterName = spec.getCluster();
        QBSet.Query query = new QBSet.Query();
        if (clusterName != null && clusterName.length() != 0) {
            query.addTerm(PropertyIDs.SI_CLUSTER_NAME, clusterName);
        }
        if (serverName != null && serverName.length() != 0) {
            query.addTerm(SERVER_NAME, serverName);
        }
        Set results = m_services.query(query);
        m_services.removeAll(results);
    }

    public void buildServerInfo(
        ServerSpec spec,
        String uri,
        IDirectory directory)
        throws OCAFrameworkException {

        // Each returned bag is annotated below and then added to the inherited m_servers set.
        IPropertyBag[] found =
            directory.find(spec, uri, this.m_queryIDsString, 0);

        // prepare values for the duration of the call
        Long now = new Long(System.currentTimeMillis());
        // store results and cache as working set
        for (int i = 0; i < found.length; ++i) {
            IPropertyBag bag = found[i];
            // All bags found in one call share the same timestamp.
            bag.setProperty(SERVER_TIMESTAMP, now);
            String cluster = spec.getCluster();
            bag.setProperty(PropertyIDs.SI_CLUSTER_NAME, cluster);
            bag.setProperty(APS_NAME, spec.getAPS());
            String serverName = bag.getString(PropertyIDs.SI_NAME);
            // SERVER_NAME is the key used by m_services and by the queries in queryServer and
            // clearServerInfo.
            bag.setProperty(SERVER_NAME, serverName);
            // Validity must be set first, because isValidServer below and in addServices reads
            // SERVER_VALID.
            setServerValidity(bag);
            // Drops this server's previous cache entries and service rows before they are rebuilt,
            // so a rebuild leaves no stale services; the call is virtual, so subclass overrides
            // run too.
            clearServerInfo(
                new ServerSpec(
                    serverName,
                    bag.getString(PropertyIDs.SI_SERVER_KIND),
                    spec.getAPS(),
                    cluster));
            // Pingers are fetched only when a subclass overrides isPingerNeeded.
            if (isPingerNeeded() && isValidServer(bag)) {
                setPinger(bag);
            }
            // Invalid servers are still cached but get no service rows, so queryServer with a
            // service name never returns them.
            if (isValidServer(bag)) {
                addServices(bag, cluster, serverName, uri);
            }
            // The cast requires the directory to return PropertyBag instances.
            LOG.assertTrue(
                this.m_servers.add((PropertyBag) bag),
                "buildServerInfo(): adding to cache should succeed");
        }
    }

    
    /**
     * Example: alive = 1 and not disabled gives getTrustedServerState(bag, true); alive = 0 with
     * the check on gives INVALID; with the check off, alive is ignored and only SI_DISABLED and
     * the trusted state decide.
     */
    protected void setServerValidity(IPropertyBag bag) {
            
        boolean checkValidity = true;
 
        /*
         * When enabled, SI_SERVER_IS_ALIVE is checked first; a server that
         * is not alive is invalid. Otherwise SI_DISABLED and then the
         * trusted state decide.
         */
        
        if (CHECK_LIVE_BEFORE_VALIDITY && bag.getInt(PropertyIDs.SI_SERVER_IS_ALIVE) != 1) {
            checkValidity = false;
        }
        
        if (checkValidity && !bag.getBoolean(PropertyIDs.SI_DISABLED)) {
            bag.setProperty(
                SERVER_VALID,
                getTrustedServerState(bag, true));
        } else
            bag.setProperty(SERVER_VALID, INVALID);

    }
    
    
 

    /**
     * Asks the server for its service names over CORBA and adds one row per name; a failure adds
     * no rows.
     */
    protected void addServices(
        IPropertyBag bag,
        String cluster,
        String serverName,
        String uri) {

        if (!isValidServer(bag)) {
            return; // no point in checks
        }
            
        String ior = bag.getString(PropertyIDs.SI_SERVER_IOR);
        try {
            // The handler narrows the server object to a factory and returns its getServices()
            // result, cast here to String[].
            String[] services =
                (String[])ServerHelper.invokeServer(
                    bag,
                    ior,
                    uri,
                    s_getServicesHandler
                );
            for (int j = 0; j < services.length; ++j) {
                String serviceName = services[j];
                FrameworkPropertyBag serviceBag = new FrameworkPropertyBag();
                serviceBag.setProperty(PropertyIDs.SI_CLUSTER_NAME, cluster);
                serviceBag.setProperty(SERVER_NAME, serverName);
                serviceBag.setProperty(PropertyIDs.SI_SERVICE, serviceName);
                m_services.add(serviceBag);
            }
        } catch (UserException connection_failure) {
            // The server stays cached with no service rows, so it is left out of any
            // service-filtered query.
            if (LOG.isInfoEnabled()) {
                LOG.info(
                    "(addServices:248) connection failure when getting service, ignore",
                    connection_failure);
            }            
        }
        catch (SystemException t) {
            if (LOG.isInfoEnabled()) {
                LOG.info(
                    "(addServices:253) system exceptiong when getting services, ignore",
                    t);
            }            
        }
    }

    /**
     * Subclasses return true to have buildServerInfo fetch a pinger for each valid server.
     */
    protected boolean isPingerNeeded() {
        return false; // default
    }

    /**
     * A null bag or a missing SERVER_VALID property counts as invalid; only a value equal to VALID
     * passes.
     */
    protected boolean isValidServer(IPropertyBag serverInfo) {
        if (serverInfo != null) {
            IProperty prop = serverInfo.getProperty(SERVER_VALID);
            if (prop != null) {
                return VALID.equals(prop.getValue());
            }
        }
        return false;
    }

    /**
     * Calls the server with an empty URI; on a CORBA failure the exception is logged and
     * SERVER_PINGER stays unset.
     */
    private void setPinger(IPropertyBag bag) {
        if (isValidServer(bag)) {
            String ior = bag.getString(PropertyIDs.SI_SERVER_IOR);
            if (LOG.isDebugEnabled()) {
                LOG.debug("setPinger(): ior=" + ior);
            }
                
            Object pingerior = null;
            try {
                pingerior = ServerHelper.invokeServer(
                                bag, 
                                ior,
                                "",
                                s_handler);

                bag.setProperty(SERVER_PINGER, pingerior);
            }
            catch (UserException e) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("(setPinger:278) exception during get pinger", e);
                }
            }
            catch (SystemException e) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("(setPinger:283) system exception during getting pinger", e);
                }
            }
        }
    }

    protected String getServiceName(
        ServerSpec spec,
        Integer id)
        throws OCAFrameworkException {

        // Null or zero IDs return null without any lookup.
        if (id == null || 0 == id.intValue()) {
            return null;
        }
        String serviceName;
        synchronized (s_serviceIDMap) {
            serviceName = (String)s_serviceIDMap.get(id);
        }
        // On a cache miss the whole service list is reloaded and the map read again; the result is
        // still null when the directory has no such ID. The lock is released during the reload, so
        // concurrent misses may each query.
        if (serviceName == null) {
            populateServicesMaps(spec);

            synchronized (s_serviceIDMap) {
                serviceName = (String)s_serviceIDMap.get(id);
            }                
        }
        return serviceName;
    }

    private void populateServicesMaps(ServerSpec spec)
        throws OCAFrameworkException {

        // Loads name, ID and CUID for every service the directory returns; put overwrites existing
        // entries and none are removed here.
        IPropertyBag[] services = s_serviceDirectory.find(
            spec,
            "osca:iiop://;BYPASSSEC=true",
            "SI_NAME, SI_ID, SI_CUID",
            0);

        // [CUID] -> [Name]
        synchronized (s_serviceCUIDMap) {
            for (int i = 0; i < services.length; ++i) {
                IPropertyBag service = services[i];
                String svcName = service.getString(PropertyIDs.SI_NAME);
                String svcCuid = service.getString(PropertyIDs.SI_CUID);
                s_serviceCUIDMap.put(svcCuid, svcName);
            }
        }
        // [ID] -> [Name]
        synchronized (s_serviceIDMap) {
            for (int i = 0; i < services.length; ++i) {
                IPropertyBag service = services[i];
                String name = service.getString(PropertyIDs.SI_NAME);
                // Boxed to Integer so the key matches the Integer lookup in getServiceName.
                int id = service.getInt(PropertyIDs.SI_ID);
                s_serviceIDMap.put(new Integer(id), name);
            }
        }    
    }

    /**
     * getServiceHandler is a method used by smart servers to retrieve the service handler
     * for a given service.  This method attempts to resolve the handler for a service
     * as follows:
     * 1.) Use custom ISmartServerServiceResolver set using 
     * setSmartServerServiceResolver
     * 2.) Use default ISmartServerServiceResolver set in this class
     * 3.) Return null if neither resolver yields a handler.
     * @param serviceName is the name of the service for which a handler is requested
     * @return the IServiceHandler used to support the given service, or null.
     */
    synchronized IServiceHandler getServiceHandler(String serviceName) {
        // Synchronized on the instance, so lookups through one handler run one at a time.
        IServiceHandler serviceHandler = null;
        //First try specified resolver
        if (s_Resolver != null) {
            serviceHandler = s_Resolver.getServiceHandler(serviceName, m_defaultServiceHandler);
            if (serviceHandler != null) {
                return serviceHandler;
            }
        }  
        
        //Second try default resolver
        if (m_defaultResolver != null) {
            serviceHandler = m_defaultResolver.getServiceHandler(serviceName, m_defaultServiceHandler);
            if (serviceHandler != null) {
                return serviceHandler;
            }
        }
        return null;
    }

    /**
     * Asks the server's factory for a new "Pinger" service and returns its stub converted to an
     * IOR string through the service manager's ORB.
     */
    private static class GetPingerIORHandler implements IInvocationHandler {

        public Object invoke(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
            throws SystemException, UserException {

            OSCAFactory f = OSCAFactoryHelper.narrow(obj);
            com.dranetor.thirdparty.org.omg.CORBA.Object pingstub = f.newService("Pinger", "");
            return ServiceMgrFactory.getServiceMgr().getORB().object_to_string(pingstub);
        }

        public String toString() {
            return "GetPingerIORHandler";
        }
    }

    /**
     * Returns the server factory's service name list, which addServices casts to String[].
     */
    private static class GetServicesHandler
        implements IInvocationHandler {

        public Object invoke(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
            throws SystemException, UserException {

            OSCAFactory f = OSCAFactoryHelper.narrow(obj);
            return f.getServices();
        }

        public String toString() {
            return "GetServiceshandler";
        }
    }
}

/*
 * Manages servers of the PJS kind on top of the smart server handler. It pings live servers with
 * the services each one runs, stores a service-factory IOR on each "_Factory_" service entry, and
 * resolves a request for a service to that factory's IOR when one is known. pingServers copies
 * pinger IORs under the service manager lock, then fetches service info and calls each pinger
 * after the lock is released. addServices asks the server for one factory object per "_Factory_"
 * service, and getServerIOR later reads those stored IORs back. buildServerInfo adds the property
 * named by a spec's criteria to this handler's query-ID string before the base class builds server
 * info.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.parser.Operator;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.QBSet;
import com.dranetor.celib.properties.QueryEngine;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactory;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryHelper;
import com.dranetor.enterprise.ocaframework.idl.PingerEx;
import com.dranetor.enterprise.ocaframework.idl.PingerExHelper;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.UserException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Server handler for PJS servers.
 */
class PJSServerHandler extends AbstractSmartServerHandler implements IServerHandler
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.PJSServerHandler");

    
    /**
     * The five properties queried for each server by default. buildServerInfo appends to the
     * per-instance m_queryIDsString, which starts as this value, and never changes this constant.
     */
    private static final String DEFAULT_QUERY_IDS = IDHelper.toQueryString(new Integer[]
    {
                    PropertyIDs.SI_SERVER_NAME, 
                    PropertyIDs.SI_SERVER_KIND, 
                    PropertyIDs.SI_SERVER_IOR, 
                    PropertyIDs.SI_DISABLED, 
                    PropertyIDs.SI_SERVER_IS_ALIVE
                   }
                    );
    
    
    protected PJSServerHandler()
    {
        // Each handler starts from the default list, so properties added by one instance's
        // buildServerInfo do not carry over to another instance.
        m_queryIDsString=DEFAULT_QUERY_IDS;
    }

    protected PJSServerHandler( final Integer[] indexProperties, final Comparator[] indexComparators )
    {
        super( indexProperties, indexComparators );
        m_queryIDsString=DEFAULT_QUERY_IDS;
    }

    public String toString()
    {
        return "PJSServerHandler: servers=" + m_servers;
    }

    public void pingServers()
    {
        ServiceMgr svcMgr = (ServiceMgr) ServiceMgrFactory.getServiceMgr();
        HashMap serviceInfoMap = new HashMap();  // server name -> service info
        HashMap pingers = new HashMap();  // server name -> pinger ior

        // The lock covers only the scan of m_servers; getServiceInfo and the remote PingEx calls
        // run after releaseLock.
        svcMgr.lock();
        try
        {
            Iterator iter = m_servers.bags().iterator();
            while (iter.hasNext())
            {
                PropertyBag bag = (PropertyBag)iter.next();

                // Only bags whose SERVER_VALID is VALID or INVALID are considered; a missing
                // property or any other value skips the server.
                Property validProp = bag.getItem(SERVER_VALID);
                if (validProp == null
                        || !(VALID.equals(validProp.getValue()) || INVALID.equals(validProp.getValue())))
                    continue;  // server is not alive or broken
                
                Property pingerProp = bag.getItem(SERVER_PINGER);
                // Both maps are filled together below, so every server in serviceInfoMap also has
                // a pinger IOR.
                if (pingerProp == null)
                    continue;
                String pingerIOR = pingerProp.getString();
                
                String server = bag.getString(SERVER_NAME);
                pingers.put(server, pingerIOR);
                
                // The empty set is handed to getServiceInfo below; a server whose set is still
                // null or empty afterwards is not pinged.
                serviceInfoMap.put(server, new HashSet());
            }
        }
        finally
        {
            svcMgr.releaseLock();
        }

        // No remote work is done when no server qualified.
        if (serviceInfoMap.isEmpty())
            return;
        
        svcMgr.getServiceInfo(serviceInfoMap);
        
        Iterator iter = serviceInfoMap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            String server = (String)entry.getKey();
            HashSet serviceInfo = (HashSet)entry.getValue();
            if (serviceInfo == null || serviceInfo.size()==0)
                continue;
            
            String pingIOR = (String)pingers.get(server);
            
            if (pingIOR != null)
            {
                try
                {
                    // Any failure converting, narrowing or calling the pinger is caught and logged
                    // for that server, so the remaining servers are still pinged.
                    final PingerEx pinger = PingerExHelper.narrow(svcMgr.getORB().string_to_object(pingIOR));
                    if (pinger != null)
                    {
                        pinger.PingEx((String[])serviceInfo.toArray(new String[serviceInfo.size()]));
                    }
                }
                catch (Exception e)
                {
                    LOG.warn("ping(): when pinging, pjs=" + server, e);
                }
            }
        }
    }
    
     /**
     * {@inheritDoc}
     */
    protected boolean isPingerNeeded()
    {
       return true;
    }
    

    // overriding 
    protected void addServices(final IPropertyBag bag,
            final String cluster,
            final String serverName,
            final String uri)
    {
        super.addServices(bag, cluster, serverName, uri);
        
        String ior = bag.getString(PropertyIDs.SI_SERVER_IOR);
        ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
        
        QBSet.Query query = new QBSet.Query();
        query.addTerm(SERVER_NAME, serverName );
        query.addTerm(PropertyIDs.SI_CLUSTER_NAME, cluster);
        Collection services = getServices().query(query);
        
        // get a list of all the service factories for new services
        List factoryServices = new LinkedList();
        List serviceNames = new LinkedList();
        Iterator iterator = services.iterator();
        // The scan stops as soon as isValidServer(bag) is false, leaving only the factories
        // collected so far, possibly none, for the remote call below.
        while (iterator.hasNext() && isValidServer(bag))
        {
            final PropertyBag serviceBag = (PropertyBag)iterator.next();
            String serviceName = serviceBag.getString(PropertyIDs.SI_SERVICE);
            // Only names ending in "_Factory_" are collected; for example "X_Factory_" is kept and
            // "X" is not.
            if (serviceName.endsWith("_Factory_"))
            {
                factoryServices.add(serviceBag);
                serviceNames.add(serviceName);
            }
        }
        
        try
        {
            // One remote newServices call covers all collected factory names. The returned array
            // is read by position: element i belongs to the i-th bag in factoryServices, since
            // both lists were filled in the same order.
            final com.dranetor.thirdparty.org.omg.CORBA.Object[] serviceFactories = (com.dranetor.thirdparty.org.omg.CORBA.Object[])ServerHelper.invokeServer(bag,
                                                                   ior,
                                                                   uri,
                                                                   new NewServicesFactoryInvocationHandler((String[])serviceNames.toArray(new String[serviceNames.size()])));
            Iterator iter = factoryServices.iterator();
            int i=0;
            while (iter.hasNext())
            {
                final PropertyBag serviceBag = (PropertyBag)iter.next();
                com.dranetor.thirdparty.org.omg.CORBA.Object serviceFactory =  serviceFactories[i] ;
                // A null entry leaves that service's existing SI_SERVER_IOR unchanged.
                if ( serviceFactory != null)
                {
                    String serviceFactoryIOR = orb.object_to_string(serviceFactory);
                    // getServerIOR returns this stored value when a caller asks for the matching
                    // plain service name.
                    serviceBag.setProperty(PropertyIDs.SI_SERVER_IOR, serviceFactoryIOR);
                }
                i++;
            }
        }
        catch ( UserException e ) 
        {
            // skip setting the service factory IORs if the server reports an error
            if (LOG.isInfoEnabled())
            {
                // Only invokeServer can throw the UserException, so when it is caught, no factory
                // IOR from this call has been stored.
                LOG.info("(addServices:156) connection failure when get the service factory: ,serverBag=" + bag,e);
            }
        }
    }
    

    /**
     * This routine returns the IOR based on the server spec: since the services for the PJS
     * servers contain factories to the service, we return that instead of the IOR of the server.
     * @param server (IPropertyBag) the server
     * @param spec (ServerSpec) the spec of the server
     */
    public String getServerIOR( final IPropertyBag server,
                                final ServerSpec spec) 
    {
        // A null service name, or a name that already ends in "_Factory_", resolves to the
        // server's own IOR. Any other name is looked up as "<name>_Factory_" on the same server
        // and cluster; for example "Foo" looks for "Foo_Factory_".
        final String serviceName = spec.getServiceName();
        //for a SI_SERVER ask the PJS itself. 
        if (serviceName == null || serviceName.endsWith ("_Factory_") )
        { 
          return super.getServerIOR( server, spec );
        }
        //for a service ask the PJS for a service factory
        QBSet.Query query = new QBSet.Query();
        query.addTerm(SERVER_NAME, server.getString(SERVER_NAME) );
        query.addTerm(PropertyIDs.SI_CLUSTER_NAME, server.getString(PropertyIDs.SI_CLUSTER_NAME));
        query.addTerm(PropertyIDs.SI_SERVICE,serviceName+"_Factory_");
        
        Collection result = getServices().query(query);
        // With no matching factory entry, the server's own IOR is returned instead.
        if (result.size()==0)
        {
            // there is no service factory return the server instead
            return super.getServerIOR( server, spec );
        }
        // If several entries match, the first one the iterator returns is used.
        PropertyBag bag = (PropertyBag)result.iterator().next();
        return bag.getString(PropertyIDs.SI_SERVER_IOR);
    }
    
    /**
     * Passed to ServerHelper.invokeServer: narrows the server object to OSCAFactory and asks it
     * for factories for the given service names.
     */
    private static class NewServicesFactoryInvocationHandler implements IInvocationHandler
    {
        
        private final String[] m_services; 
        public NewServicesFactoryInvocationHandler(final String[] services)
        {
            m_services=services;
        }

        public Object invoke( final com.dranetor.thirdparty.org.omg.CORBA.Object obj ) throws SystemException, UserException
        {
            OSCAFactory factory = OSCAFactoryHelper.narrow(obj);
            // One descriptor per service name, all empty strings, so both arrays passed to
            // newServices have the same length.
            String[] descriptors = new String[m_services.length];
            // empty descriptor for each service
            Arrays.fill(descriptors,"");
            return factory.newServices(m_services,descriptors);
        }
       
        public String toString()
        {
            return "NewServiceFactoryHandler";
        }
        
    }
    
    /**
     * Adds the property used by the criteria to the queried IDs before
     * building the server info.
     */
    public void buildServerInfo( ServerSpec spec, String uri, IDirectory directory ) throws OCAFrameworkException 
    {
        final String criteria = spec.getCriteria();
        // A null or empty criteria leaves the query-ID list unchanged.
        if (criteria==null || criteria.length()==0)
                {
                // nothing to add, keep the default query IDs
                }
            else
                {
                Operator op = getOperator(criteria);
                // When no operator is parsed from the criteria, nothing is added.
                if (op==null)
                    {
                    // do nothing
                    }
                else
                    {
                    final String propName = QueryEngine.getProperyName (op);
                    if (propName==null || propName.length()==0)
                        {
                        // do nothing
                        }
                    else
                        {
                        // The check is a case-insensitive substring match, so a name that already
                        // appears anywhere in the list, even inside a longer name, is not appended
                        // again. Additions stay on this handler and accumulate across calls.
                        if (m_queryIDsString.toLowerCase(Locale.ENGLISH).indexOf(propName.toLowerCase(Locale.ENGLISH))==-1)
                            {
                            m_queryIDsString += ", ";
                            m_queryIDsString += propName;
                            }
                        }
                    }
                }
        // Runs last, after any addition to m_queryIDsString.
        super.buildServerInfo( spec, uri, directory );
    } 
    
}

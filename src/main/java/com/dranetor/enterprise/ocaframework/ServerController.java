package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.idl.BufferHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.PingerEx;
import com.dranetor.enterprise.ocaframework.idl.PingerEx2;
import com.dranetor.enterprise.ocaframework.idl.PingerEx2Helper;
import com.dranetor.enterprise.ocaframework.idl.PingerExHelper;
import com.dranetor.enterprise.ocaframework.idl.SeqStatusHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.FRSHandler;
import com.dranetor.sdk.occa.filerepository.internal.FRSHandlerFactory;
import com.dranetor.sdk.occa.security.internal.CCItem;
import com.dranetor.sdk.occa.security.internal.CCMap;
import com.dranetor.sdk.occa.security.internal.ConfidentialChannelService;
import com.dranetor.sdk.occa.security.internal.DHHelper;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServerController
{
    /** Logger for the framework. */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.ServerController");

    static final Integer SERVER_NAME = PropertyIDs.define("SERVER_NAME");
    
    static final Integer SERVER_VALID = PropertyIDs.define("SERVER_VALID");
    
    static final Integer VALID = new Integer(0);
    
    static final Integer INVALID = new Integer(1);

    static final Integer INVALID_FAILED = new Integer(2);
    
    static final String DOLLAR_ID_DELIMITER = "$";

    /** Handler for handling the APS and failover CMS servers. */
    private APSServerHandler m_apsHandler; 
    
    /* Handler for query FRS info */
    private FRSHandler m_frsHandler = null; 
    
    /** Handler for handling unspecified servers. */
    private IServerHandler m_defaultServerHandler; 
    
    /** Manager for the lock. */
    private ServiceMgr m_mgr; 

    /** The directory for querying repository information. */
    private IDirectory m_directory; 
    
    /** boolean for whether frs ping is enabled */
    private static final String FRS_PING_ENABLED = "com.torvevia.enterprise.frsping";
    private boolean m_frs_ping_enabled; 
    
    /** Session logging for debug purpose. */
    private static boolean s_sessLogging = false; 
    /**
     * The flag is read once, when the class is loaded. Only the exact value "1", after trimming,
     * turns it on. Errors such as a security denial leave it off.
     */
    static 
    {
        try 
        {
            String sessLogging = System.getenv("SESSION_LOGGING");
            if (sessLogging != null && 
                sessLogging.trim().equals("1"))
            {
                s_sessLogging = true;
            }
        }
        catch (Throwable t) 
        {
            // no way to change logging level now since OCA logging properties file is not inited 
            // at this time
        }
    }    

    /**
     * The server handler resolver. Resolver determines which server handler to
     * use according to the criteria.
     */
    private IServerHandlerResolver m_defaultServerHandlerResolver = new DefaultServerHandlerResolver();

    /**
     * Constructor.
     * 
     * @param mgr [IN] the manager for the lock.
     */
    /* package */ServerController(ServiceMgr mgr)
    {
        m_apsHandler = new APSServerHandler();
        m_defaultServerHandler = new AbstractServerHandler()
        {
        };
        // Any value other than "true" in some case, or a missing property, turns FRS pinging off.
        // The setting is read once per controller.
        String sFrsPing = System.getProperties().getProperty(FRS_PING_ENABLED);
        if (sFrsPing != null && sFrsPing.equalsIgnoreCase("TRUE"))
            m_frs_ping_enabled = true;
        else
            m_frs_ping_enabled = false;
        m_mgr = mgr;
    }

    /**
     * Sets the directory.
     * 
     * @param directory [IN] the directory for looking up repository information.
     */
    void setDirectory(IDirectory directory)
    {
        m_directory = directory;
    }

    /**
     * Invalidates a server in the cache.
     * 
     * @param spec [IN] the spec for the server to invalidate.
     */
    void invalidateServer(ServerSpec spec, String uri)
    {
        // The handler is chosen before the write lock is taken. The uri argument is not used.
        IServerHandler handler = getServerHandler(spec.getKind());

        m_mgr.lockModify();
        try
        {
            handler.invalidateServer(spec);
        }
        finally
        {
            m_mgr.releaseLock();
        }

    }

    /**
     * Returns the IOR for the OSCAFactory for the given server.
     * 
     * @param spec [IN] the spec for the server to query for the IOR.
     * @param uri [IN] the URI for the unspecified server.
     * @return the IOR of the OSCAFactory of the specified server.
     * @throws OCAFrameworkException if the IOR is not found in the directory.
     */
    String getOSCAFactoryIOR(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        String kind = spec.getKind();
        String aps = spec.getAPS();
        String cluster = spec.getCluster();

        /*
         * boolean used to keep track if the read lock had been upgraded to write lock. If the read
         * lock had been upgraded, then there is no need to upgrade again.
         */
        boolean upgraded = false;

        // Works under the read lock and switches to the write lock only when the cache has to be
        // built. The switch releases the read lock first, so another thread may fill the cache in
        // between. That is why each query is repeated right after lockModify.
        m_mgr.lock();
        try
        {
            // An empty cluster means the spec names only an APS, so the APS entry is resolved
            // first and fillServerSpec completes the spec with its cluster details.
            if (cluster.equals("")) // must be the aps
            {
                ServerSpec apsSpec = new ServerSpec(aps, "aps", aps);
                Set apsInfo = m_apsHandler.queryServer(apsSpec, false);
                // upgrade the lock
                if (apsInfo.size() == 0)
                {
                    m_mgr.releaseLock();
                    m_mgr.lockModify();
                    upgraded = true;
                    apsInfo = m_apsHandler.queryServer(apsSpec, false);
                    if (apsInfo.size() == 0)
                    {
                        m_apsHandler.buildServerInfo(apsSpec, uri, m_directory);
                        apsInfo = m_apsHandler.queryServer(apsSpec, false);
                    }
                }

                // The APS lookup failed even after building from the directory, so the caller gets
                // NotFoundInDirectory for the APS name.
                if (apsInfo.size() == 0)
                {
                    LOG.warn("(getOSCAFactoryIOR:173): not found server " + aps);

                    throw new OCAFrameworkException.NotFoundInDirectory(aps, null);
                }

                IPropertyBag apsBag = (IPropertyBag)apsInfo.iterator().next();
                m_apsHandler.fillServerSpec(apsBag, spec);
            }
            else
            {
                // Only the cluster is known, so any APS in that cluster is chosen and copied into
                // the spec before the target server is looked up.
                if (aps.equals(""))
                {
                    Set apsSet = m_apsHandler.queryCluster(spec, false);
                    if (apsSet.size() == 0)
                        throw new OCAFrameworkException.ServiceConnection("", spec.getName(), aps, uri);

                    IPropertyBag server = m_apsHandler.selectServer(apsSet);
                    m_apsHandler.fillServerSpec(server, spec);
                }
            }

            IServerHandler handler = getServerHandler(kind);

            LOG.assertTrue(!aps.equals("") || !cluster.equals(""),
                "getOSCAFactoryIOR(): both aps and cluster must be specified at this point");

            Set svrResults = handler.queryServer(spec, false);

            // The upgraded flag prevents a second release and relock when the APS step already
            // holds the write lock.
            if (svrResults.size() == 0)
            { // must be in read lock mode
                if (!upgraded)
                {
                    m_mgr.releaseLock();
                    m_mgr.lockModify();
                    upgraded = true;
                    svrResults = handler.queryServer(spec, false);
                }
                if (svrResults.size() == 0)
                {
                    handler.buildServerInfo(spec, uri, m_directory);
                    svrResults = handler.queryServer(spec, false);
                }
            }

            if (svrResults.size() == 0)
            {
                // Group mode 1 falls back to a query with group mode 0 on a copy. The caller's
                // spec keeps its group mode, and any server that matches is accepted.
                if (spec.getGroupMode() == 1) // spec.groupmode
                    // ==
                    // singleserver
                {
                    ServerSpec noGroupSpec = new ServerSpec(spec);
                    noGroupSpec.setGroupMode(0);
                    svrResults = handler.queryServer(noGroupSpec, false); // query for the first
                    // available
                }
            }

            if (svrResults.size() == 0)
            {
                LOG.warn("getOSCAFactoryIOR(): IOR not found, spec=" + spec);

                throw new OCAFrameworkException.NotFoundInDirectory(spec.getName(), null);
            }

            /*
             * Pick an instance (Server Instances) and then get the IOR from that instance.
             * Maybe the picked instance does not responds because we rely on the timer for
             * checking invalidation and it may not be up-to-date. So if the read lock is upgraded
             * before, we can delete this instance from the cache (hasn't been implemented yet).
             */
            
            IPropertyBag server = handler.selectServer(svrResults);
            
            if (LOG.isDebugEnabled())
                LOG.debug("getOSCAFactoryIOR(): pick " + server);

            handler.fillServerSpec(server, spec);
            return handler.getServerIOR(server, spec);
        }
        finally
        {
            // This single release matches whichever lock is held at this point, read or write,
            // since each upgrade released the read lock before taking the write lock.
            m_mgr.releaseLock();
        }
    }
    
    /**
     * Returns the IOR for the OSCAFactory for the given server.
     * 
     * @param spec [IN] the spec for the server to query for the IOR.
     * @param uri [IN] the URI for the unspecified server.
     * @return the IOR Information of the specified servers.
     * @throws OCAFrameworkException if the IOR is not found in the directory.
     */
    Set getOSCAFactoryIORInfo(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        String kind = spec.getKind();
        String aps = spec.getAPS();
        String cluster = spec.getCluster();

        /*
         * boolean used to keep track if the read lock had been upgraded to write lock. If the read
         * lock had been upgraded, then there is no need to upgrade again.
         */
        boolean upgraded = false;

        // Follows the same lookup and lock upgrade steps as getOSCAFactoryIOR, but returns every
        // matching bag instead of choosing one.
        m_mgr.lock();
        try
        {
            if (cluster.equals("")) // must be the aps
            {
                ServerSpec apsSpec = new ServerSpec(aps, "aps", aps);
                Set apsInfo = m_apsHandler.queryServer(apsSpec, false);
                // upgrade the lock
                if (apsInfo.size() == 0)
                {
                    m_mgr.releaseLock();
                    m_mgr.lockModify();
                    upgraded = true;
                    apsInfo = m_apsHandler.queryServer(apsSpec, false);
                    // As in getOSCAFactoryIOR, an empty result after the build ends in
                    // NotFoundInDirectory for the APS name.
                    if (apsInfo.size() == 0)
                    {
                        m_apsHandler.buildServerInfo(apsSpec, uri, m_directory);
                        apsInfo = m_apsHandler.queryServer(apsSpec, false);
                    }
                }
                if (apsInfo.size() == 0)
                {
                    LOG.warn("getOSCAFactoryIORInfo(): not found server " + aps);

                    throw new OCAFrameworkException.NotFoundInDirectory(aps, null);
                }
                IPropertyBag apsBag = (IPropertyBag)apsInfo.iterator().next();
                m_apsHandler.fillServerSpec(apsBag, spec);
            }
            else
            {
                if (aps.equals(""))
                {
                    Set apsSet = m_apsHandler.queryCluster(spec, false);
                    if (apsSet.size() == 0)
                        throw new OCAFrameworkException.ServiceConnection("", spec.getName(), aps, uri);
                    IPropertyBag server = m_apsHandler.selectServer(apsSet);
                    m_apsHandler.fillServerSpec(server, spec);
                }
            }

            IServerHandler handler = getServerHandler(kind);

            LOG.assertTrue(!aps.equals("") || !cluster.equals(""),
                "getOSCAFactoryIOR(): both aps and cluster must be specified at this point");

            Set svrResults = handler.queryServer(spec, false);

            if (svrResults.size() == 0)
            { // must be in read lock mode
                if (!upgraded)
                {
                    m_mgr.releaseLock();
                    m_mgr.lockModify();
                    upgraded = true;
                    svrResults = handler.queryServer(spec, false);
                }
                if (svrResults.size() == 0)
                {
                    handler.buildServerInfo(spec, uri, m_directory);
                    svrResults = handler.queryServer(spec, false);
                }
            }

            if (svrResults.size() == 0)
            {
                if (spec.getGroupMode() == 1) // spec.groupmode
                    // ==
                    // singleserver
                {
                    ServerSpec noGroupSpec = new ServerSpec(spec);
                    noGroupSpec.setGroupMode(0);
                    svrResults = handler.queryServer(noGroupSpec, false); // query for the first
                    // available
                }
            }

            if (svrResults.size() == 0)
            {
                LOG.warn("getOSCAFactoryIOR(): IOR not found, spec=" + spec);

                throw new OCAFrameworkException.NotFoundInDirectory(spec.getName(), null);
            }

            return svrResults;
        }
        finally
        {
            m_mgr.releaseLock();
        }
    }


    /**
     * Validates that the specified server is avaiable. If the server is available, then just
     * returns its name. If it's not available, but there's failover servers, select one as
     * available.
     * 
     * @param spec [IN] the specification for the server to validate.
     * @param uri [IN] the uri for the unspecified server.
     * @return a server that can be used according to the spec. If the specified server is still
     *         available, return the specified server. Otherwise try to find an available failover
     *         server.
     * @throws OCAFrameworkException thrown if there is no server available.
     */
    String validateServer(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        // There are two phases. The first, under the read lock, uses only cached data and returns
        // at once if a server is found. The second, under the write lock, may rebuild cluster data
        // from the directory before giving up.
        IServerHandler handler = getServerHandler(spec.getKind());

        m_mgr.lock();
        try
        {
            // check if the server is still available
            Set svrResults = handler.queryServer(spec, true);
            // A replaceable spec may be answered by another member of its cluster. If none is
            // cached, the clusters from serversIterator are tried in order until one yields
            // results.
            if (svrResults.size() == 0 && spec.isReplaceable())
            {
                svrResults = handler.queryCluster(spec, true);
                if (svrResults.size() == 0)
                {
                    Iterator iter = handler.serversIterator(spec, uri, m_directory);
                    while (iter.hasNext() && svrResults.size() == 0)
                    {
                        ServerSpec querySpec = (ServerSpec)iter.next();
                        svrResults = handler.queryCluster(querySpec, true);
                    }
                }
            }
            if (svrResults.size() != 0)
            {
                IPropertyBag serverInfo = handler.selectServer(svrResults);
                return serverInfo.getString(SERVER_NAME);
            }
        }
        finally
        {
            m_mgr.releaseLock();
        }

        m_mgr.lockModify();
        try
        {
            // Because we have been querying the CMS and didn't find it, we should MAKE SURE
            // that the CMS/cluster is indeed down. To do so, we need to upgrade the lock to
            // actually make a connection and check if it is up or not. This is why there is
            // this second lock region.
            Set svrResults = handler.queryServer(spec, true);
            if (svrResults.size() == 0)
            {
                // the server is not available
                if (spec.isReplaceable())
                {
                    svrResults = handler.queryCluster(spec, true);
                }
                if (svrResults.size() == 0)
                {
                    try
                    {
                        // A failure to build the cluster is only logged, so the failover search
                        // below still runs with whatever data is cached.
                        handler.buildClusterInfo(spec, uri, m_directory);
                    }
                    catch (OCAFrameworkException e)
                    {
                        LOG.warn(
                            "validateServer(): exception caugh when building cluster info for spec=" + spec, e);
                    }

                    if (spec.isReplaceable())
                    {
                        /* for an APS spec whose cluster is not set,
                         * fill the spec with the valid APS and cluster information.
                         */
                        if (spec.getKind().equals ("aps") && 
                        	spec.getCluster().equalsIgnoreCase(""))
                        {
                       		// An APS spec with no cluster is filled from its own cached entry
                       		// first, so the preferred and cluster queries that follow have a
                       		// cluster to match.
                       		Set apsInfo = handler.queryServer(spec, true) ;
                       		if ( apsInfo.size()  != 0)
                       			handler.fillServerSpec((IPropertyBag)apsInfo.iterator().next(), spec) ;
                        }
                        /*
                         * First query preferred cluster, then cluster the failoverAPS's failoverCMS
                         */
                        svrResults = queryPreferredServer(spec, handler);
                        if (svrResults.size() == 0)
                        {
                            svrResults = handler.queryCluster(spec, true);
                            if (svrResults.size() == 0)
                            {
                                Iterator iter =
                                    handler.serversIterator(spec, uri, m_directory);
                                while (iter.hasNext() && svrResults.size() == 0)
                                {
                                    ServerSpec querySpec = (ServerSpec)iter.next();
                                    svrResults = handler.queryCluster(querySpec, true);
                                    if (svrResults.size() == 0)
                                    {
                                        try
                                        {
                                            // Each alternative is rebuilt from the directory only
                                            // if its cluster is not cached. CORBA and framework
                                            // errors from one alternative are logged, and the loop
                                            // moves on to the next.
                                            handler.buildClusterInfo(querySpec, uri, m_directory);
                                            svrResults = queryPreferredServer(querySpec, handler);
                                            if (svrResults.size() == 0)
                                            {
                                                svrResults = handler.queryCluster(querySpec, true);
                                            }
                                        }
                                        catch (OCAFrameworkException e)
                                        {
                                            LOG.warn(
                                                "validateServer(): exception caught when validating "
                                                    + spec + ",querySpec=" + querySpec, e);
                                        }
                                        catch (SystemException e)
                                        {
                                            LOG.warn(
                                                "validateServer(): exception caught when validating "
                                                    + spec + ",querySpec=" + querySpec, e);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        svrResults = handler.queryServer(spec, true);
                    }
                }
                if (svrResults.size() == 0)
                {
                    String kind = spec.getKind();
                    // For an APS spec the error reports kind "cms".
                    if ("aps".equals(kind))
                    {
                        kind = "cms";
                    }
                    throw new OCAFrameworkException.AllServicesDown(spec.getAPS(), spec.getCluster(), kind,
                        spec.getCriteria(), null);
                }

            }
            // the server is now available
            IPropertyBag serverInfo = handler.selectServer(svrResults);
            // When the server is found this way, the caller's spec is also updated with the chosen
            // server's details.
            handler.fillServerSpec(serverInfo, spec);
            return serverInfo.getString(SERVER_NAME);
        }
        finally
        {
            m_mgr.releaseLock();
        }
    }

    /**
     * Flushes the information for a single server.
     * 
     * @param spec [IN] the spec for the server to flush.
     */
    void flushServer(ServerSpec spec)
    {
        IServerHandler handler = getServerHandler(spec.getKind());

        m_mgr.lockModify();
        try
        {
            handler.clearServerInfo(spec);
        }
        finally
        {
            m_mgr.releaseLock();
        }
    }

    /**
     * Checks if the specified server is valid according to the cache
     * 
     * @param spec [IN] the spec for the server to validate.
     * @return true if the server is still considered active, false otherwise.
     */
    boolean isServerValid(ServerSpec spec)
    {
        IServerHandler handler = getServerHandler(spec.getKind());

        m_mgr.lock();
        try
        {
            Set servers = handler.queryServer(spec, true);
            return servers.size() != 0; // at least one server is active
        }
        finally
        {
            m_mgr.releaseLock();
        }
    }
    
    /**
     * Checks if the specified server is marked as invalidated by client, return true when client
     * marked it as invalid_failed.
     * 
     * @param spec [IN] the spec for the server to validate.
     * @return true if the server is invalidated.
     */
    boolean isServerFailed(ServerSpec spec)
    {
        IServerHandler handler = getServerHandler(spec.getKind());

        m_mgr.lock();
        try
        {
            Set servers = handler.queryServer (spec, false) ;
            for (Iterator iterator = servers.iterator(); iterator.hasNext();)
            {
                IPropertyBag bag = (IPropertyBag) iterator.next();
                // Only the INVALID_FAILED state counts here. Plain INVALID entries return false.
                if (bag.getInt(SERVER_VALID) == INVALID_FAILED.intValue()) 
                    return true;
            }
            return false;
        }
        finally
        {
            m_mgr.releaseLock();
        }
    }
    /**
     * Manages the server cache. Cleans up the invalid servers.
     */
    void manageCache(boolean bRefreshCluster)
    {
        // The handler list is gathered before lockModify, so a resolver is never called under the
        // write lock.
        Iterator handlers = getAllHandlers();

        m_mgr.lockModify();
        try
        {
            if (LOG.isDebugEnabled())
                LOG.debug("manageCache(): invalidating servers");

            while (handlers.hasNext())
            {

                IServerHandler handler = (IServerHandler)handlers.next();
                try
                {
                    // A failure in one handler is logged and the remaining handlers are still
                    // processed.
                    handler.manageCache();
                }
                catch (Throwable t)
                {
                    // catch everything so the background thread isn't killed.
                    if (LOG.isWarnEnabled())
                    {
                        LOG.warn("manageCache(): unknown exception", t);
                    }
                }
            }
            
            if (bRefreshCluster)
            {
                if (LOG.isDebugEnabled())
                    LOG.debug("ServerController.manageCache(): refresh cluster info");
                    
                // Explicetly check if the cluster information of CMS is up-to-date.
                m_apsHandler.refreshClusterInfo(m_directory);
            }
        }
        finally
        {
            m_mgr.releaseLock();
        }
    }

    /**
     * Returns the number of servers according to the given criteria.
     * 
     * @param spec [IN] the spec to look for the servers.
     * @param validOnly true if only valid instances are counted, false if expired instances count
     *            as well.
     * @return the number of instances found.
     */
    int getServerCount(ServerSpec spec, boolean validOnly)
    {
        IServerHandler handler = getServerHandler(spec.getKind());
        m_mgr.lock();
        try
        {
            Set servers = handler.queryServer(spec, validOnly);
            return servers.size();
        }
        finally
        {
            m_mgr.releaseLock();
        }
    }

    /**
     * Fill in the given serverspec with the information from an active CMS given the information
     * specified in the server spec.
     * 
     * @param spec the server spec to fill for the failover active CMS.
     * @param uri the URI for the unspecified server.
     * @throws OCAFrameworkException thrown if anything goes wrong
     */
    void redirectServer(ServerSpec spec, String uri) throws OCAFrameworkException
    {
        // Most lookups use a copy so that the caller's spec changes only in its cluster field
        // (from the APS branch) or in fields filled on success. The aps-empty branch fills the
        // caller's spec directly.
        ServerSpec copy = new ServerSpec(spec);
        String kind = copy.getKind() ;
        String aps = copy.getAPS();
        String cluster = copy.getCluster();
        
        /* 
         * boolean used to keep track if the read lock had been upgraded to write lock. If the read 
         * lock had been upgraded, then there is no need to upgrade again.
         */
        boolean upgraded = false;
       
        IServerHandler handler;
        Set servers;
        
        m_mgr.lock();
        try
        {
            if (cluster.equals(""))
            {
                ServerSpec apsSpec = new ServerSpec(aps, "aps", aps);
                Set possibleServerSet = m_apsHandler.queryServer(apsSpec, false);
                // upgrade the lock
                if (possibleServerSet.size() == 0)
                {
                    m_mgr.releaseLock();
                    m_mgr.lockModify();
                    upgraded = true;
                    possibleServerSet = m_apsHandler.queryServer(apsSpec, false);
                    if (possibleServerSet.size() == 0)
                    {
                        m_apsHandler.buildServerInfo(apsSpec, uri, m_directory);
                        possibleServerSet = m_apsHandler.queryServer(apsSpec, false);
                        if (possibleServerSet.size() == 0)
                        {
                            throw new OCAFrameworkException.AllServicesDown(aps, cluster, "cms", 
                                apsSpec.getCriteria(), null);
                        }
                    }
                }
                IPropertyBag server = m_apsHandler.selectServer(possibleServerSet);
                m_apsHandler.fillServerSpec(server, copy);
                // Only the cluster is copied back at this point. The rest of the spec is filled
                // after a server is finally chosen.
                spec.setCluster(copy.getCluster()); // fill in the cluster
            }
            else if (aps.equals("")) // do not currently know the APS, only cluster
            {
                Set possibleServerSet = m_apsHandler.queryCluster(spec, false);
                if (possibleServerSet.size() == 0)
                {
                    m_mgr.releaseLock();
                    m_mgr.lockModify();
                    upgraded = true;
                    possibleServerSet = m_apsHandler.queryCluster(spec, false);
                    if (possibleServerSet.size() == 0)
                    {
                        m_apsHandler.buildClusterInfo(spec, uri, m_directory);
                        possibleServerSet = m_apsHandler.queryCluster(spec, false);
                        if (possibleServerSet.size() == 0)
                        {
                            throw new OCAFrameworkException.ServiceConnection("", spec.getName(), aps, uri);
                        }
                    }
                }
                
                IPropertyBag server = m_apsHandler.selectServer(possibleServerSet);
                m_apsHandler.fillServerSpec(server, spec); 
            }
                
            // find the handler for managing clusters.
            handler = getServerHandler(kind);

            LOG.assertNotNull(handler, "handler is null.");
                       
            
            /*
             * First query preferred cluster, then cluster the failoverAPS's failoverCMS
             */
            servers = queryPreferredServer(copy, handler);
            if (servers.size() == 0)
            {
                servers = handler.queryCluster(copy, true); // retrieve the failover
                if (servers.size() == 0)
                {
                    // The flag is not set after this upgrade. The finally block releases only once
                    // either way.
                    if (!upgraded)
                    { 
                        m_mgr.releaseLock();
                        m_mgr.lockModify(); // start attempting connections.
                        servers = handler.queryCluster(copy, true);
                    }
                    if (servers.size() == 0)
                    {
                        try
                        {
                            handler.buildClusterInfo(copy, uri, m_directory);
                            servers = queryPreferredServer(copy, handler);
                            if (servers.size() == 0)
                            {
                                servers = handler.queryCluster(copy, true);
                            }
                        }
                        catch (OCAFrameworkException e)
                        {
                            // try to see if we can find a verified server for the cluster name.
                            // if we failover to other aps, we cannot garantee that the uri
                            // of the cluster is going to be valid, but it at least gives us
                            // a chance of getting one cluster to work.
                            Iterator iter = m_apsHandler.serversIterator(copy, uri, m_directory);
                            while (iter.hasNext())
                            {
                                ServerSpec apsSpec = (ServerSpec)iter.next();
                                if (apsSpec.getName().equalsIgnoreCase(copy.getAPS()))
                                {
                                    continue; // skip the APS that is not responsive.
                                }
                                ServerSpec querySpec = new ServerSpec(copy);
                                querySpec.setAPS(apsSpec.getName());
                                try
                                {
                                    handler.buildClusterInfo(querySpec, uri, m_directory);
                                }
                                catch (OCAFrameworkException e1)
                                {
                                    LOG.warn(
                                        "redirectServer(): exception caught when validating "
                                            + querySpec + ",querySpec=" + querySpec, e1);
                                    continue;
                                }
                                catch (SystemException e1)
                                {
                                    LOG.warn(
                                        "redirectServer(): exception caught when validating "
                                            + querySpec + ",querySpec=" + querySpec, e1);
                                    continue;
                                }
                                break;
                            }
                            servers = queryPreferredServer(copy, handler);
                            if (servers.size() == 0)
                            {
                                servers = handler.queryCluster(copy, true);
                            }
                            if (servers.size() == 0)
                            {
                                LOG.warn("redirectServer(): failed to build cluster info", e);
                                throw e;
                            }
                        }
                    }
                }
            }
            if (servers.size() == 0)
            {
                // The copy's group mode is cleared as a last resort, so any server in the cluster
                // is accepted.
                if (copy.getGroupMode() == 1) // spec.groupmode ==
                // singleserver
                {
                    copy.setGroupMode(0);
                    servers = queryPreferredServer(copy, handler); // query for the first available
                    if (servers.size() == 0)
                    {
                        servers = handler.queryCluster(copy, true);
                    }
                }
            }
        }
        finally
        {
            m_mgr.releaseLock();
        }
        // The server is chosen and the spec filled after the lock has been released. The
        // AllServicesDown error reports the original aps and cluster values.
        if (servers.size() != 0)
        {
            IPropertyBag server = handler.selectServer(servers);
            handler.fillServerSpec(server, spec);
        }
        else
        {
            // there is no failover cluster CMS available
            throw new OCAFrameworkException.AllServicesDown(aps, cluster, kind, copy.getServiceName(), null);
        }
    }

    /**
     * A preferred server is queried only when the spec is marked preferred and has a non-empty
     * name. Otherwise the result is an immutable empty set, and callers must not add to it.
     */
    Set queryPreferredServer(ServerSpec copy, IServerHandler handler) 
    {
        Set servers;
        /*
         * if preferred specified in serverDef, just go to directly fetch from CMS.
         */
        if (copy.isPreferred() && !"".equals(copy.getName()))
        {
            servers =  handler.queryServer(copy, true);
        }
        else
        {
            servers = Collections.EMPTY_SET;
        }
        return servers;
    }

    /**
     * Returns the APS bags in the current cache. Package access only
     * 
     * @return the property bags for the APS servers.
     */
    Set getAPSCache()
    {
        return m_apsHandler.getServers().bags();
    }

    /**
     * Bootstraps from a given APS cluster machine.
     * 
     * @param aps [IN] the APS cluster machine to bootstrap from.
     * @throw OCAFrameworkException if no APS can be found from the directory.
     */
    void bootstrapAPS(String aps)
        throws OCAFrameworkException
    {
        m_apsHandler.buildBootstrapAPSInfo(aps);
    }

    /**
     * Builds the APS information for a given APS.
     * 
     * @param spec [IN] the spec for the APS.
     * @param uri [IN] the URI to bootstrap with.
     */
    void buildAPSInfo(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        m_apsHandler.buildServerInfo(spec, uri, m_directory);
    }

    /**
     * Sets the directory to be used when bootstrapping.
     * 
     * @param directory [IN] the directory to use for bootstrapping.
     */
    void setBootstrapDirectory(IDirectory directory)
    {
        m_apsHandler.setBootstrapDirectory(directory);
    }

    /**
     * Merge the host information with the servers specified.
     * 
     * @param servers [IN] the servers to merge.
     */
    void merge(Set servers)
    {
        // The write lock is taken only when needsMerge says it is needed. Because the read lock is
        // dropped first, merge must still be correct if another thread merged in the gap.
        m_mgr.lock();
        try
        {
            if (m_apsHandler.needsMerge(servers))
            {
                m_mgr.releaseLock();
                m_mgr.lockModify();
                m_apsHandler.merge(servers);
            }
        }
        finally
        {
            m_mgr.releaseLock();
        }
    }

    /**
     * Pings for a particular APS. If failover pinger IOR is used when the given cms is down,
     * a map of session IDs to the failover CMS name will be returned. Otherwise will
     * return null.
     * 
     * @param aps [IN] the APS to ping.
     * @param sessionIDs [IN] the list of session IDs to ping
     */
    Map<String, String> ping(String aps, String[] sessionIDs)
    {
        // A null APS or null id array returns null before any lock is taken, the same result as
        // "no failover".
        if (aps == null || sessionIDs == null)
            return null;
        HashMap<String, String> failoverMap = null;
        String pingior = null;
        Set frsPingiors = null;
        
        // The pinger IORs are copied out under the read lock. All remote PingEx calls happen after
        // the lock is released, so a slow server does not block other cache users.
        m_mgr.lock();
        try
        {
            // get a pinger IOR for the aps
            pingior = m_apsHandler.getPingerIOR(aps);
            // m_frsHandler is read here without going through getServerHandler. It is non-null
            // only after an earlier getServerHandler("fileserver") or getAllHandlers call has
            // created it.
            if (m_frs_ping_enabled)
                frsPingiors = m_frsHandler.getPingerIORs(aps);
        }
        finally
        {
            m_mgr.releaseLock();
        }

        // retry stays true unless the primary pinger narrows to a non-null object and PingEx
        // returns normally. Any exception, including one from narrow, falls through to the
        // failover loop.
        boolean retry = true;
        if (pingior != null)
        {
            try
            {
                PingerEx pinger = PingerExHelper.narrow(m_mgr.getORB().string_to_object(pingior));
                if (pinger != null)
                {
                    if (s_sessLogging)
                    {
                        // Session-id logging is gated only by the SESSION_LOGGING environment
                        // flag. It is written at error level so that it appears whatever the
                        // configured log level is.
                        StringBuilder sb = new StringBuilder(sessionIDs.length*20);
                        for (int i=0; i<sessionIDs.length; i++)
                        {
                            sb.append(sessionIDs[i]);
                            sb.append(" ");
                        }
                        LOG.error("ping(): aps=" + aps + ", allids=" + sb.toString());
                    }
                    pinger.PingEx(sessionIDs);
                    retry = false; // done
                }
            }
            catch (Exception e)
            {
                // need to retry since the pinger might be down. If the retry fails, the
                // next ping will try again
                if (LOG.isWarnEnabled())
                    LOG.warn("ping(): when pinging aps=" + aps, e);
            }
        }
        // try each pinger IOR on this APS until it succeeds.
        if (retry)
        {
            Map<String,String> pingerIORs = m_apsHandler.getActivePingerIORs(aps);
            Iterator iorIter = pingerIORs.entrySet().iterator(); 
            while (iorIter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iorIter.next();
                String failoverCMS = (String)entry.getKey();
                String activePingerIOR = (String)entry.getValue();
                // The failover map is built only when the successful pinger's CMS name differs
                // from aps, ignoring case. Success on the same CMS through another IOR still
                // returns null.
                if (activePingerIOR.equals(pingior))
                	continue;//already try it as pingior
                PingerEx activePinger = PingerExHelper.narrow(m_mgr.getORB().string_to_object(activePingerIOR));
                if (activePinger == null)
                	continue;
                if (s_sessLogging)
                {
                    StringBuilder sb = new StringBuilder(sessionIDs.length*20);
                    for (int i=0; i<sessionIDs.length; i++)
                    {
                        sb.append(sessionIDs[i]);
                        sb.append(" ");
                    }
                    LOG.error("ping failover: allids=" + sb.toString());
                }
                try
                {// pinger failed over
                	activePinger.PingEx(sessionIDs);
                	if (!failoverCMS.equalsIgnoreCase(aps))
                	{
                		// Every session id in the batch is mapped to the one failover CMS that
                		// answered.
                		failoverMap = new HashMap<String, String>(sessionIDs.length);
                        if (failoverMap != null)
                        {
                            for (int i = 0; i<sessionIDs.length; i++) 
                            	failoverMap.put(sessionIDs[i], failoverCMS);
                        }
                	}
                	break;
                }
                catch (Exception ec)
                {
                	if (LOG.isWarnEnabled())
                    	LOG.warn("Ping failover failed, continue try the next available pinger", ec);
                }
            }
        }
        
        // FRS pings are best effort. A failure on one IOR is logged and the loop moves on to the
        // next, and no FRS result changes the returned map.
        if (m_frs_ping_enabled)
        {
            //Ping FRS in a best effort way
            Iterator iter = frsPingiors.iterator();
            while (iter.hasNext())
            {
                try
                {
                    String frsPingiorStr = (String)iter.next();
                    PingerEx pinger = PingerExHelper.narrow(m_mgr.getORB().string_to_object(frsPingiorStr));
                    if (pinger != null)
                        pinger.PingEx(sessionIDs);
                }
                catch (Exception e)
                {
                    // although failed to ping FRS should not prevent client from ping XI layers
                    // and need to retry in next ping. If fails to ping, try again in next ping
                    if (LOG.isWarnEnabled())
                        LOG.warn("ping(): when pinging, frs of aps=" + aps, e);
                }
            }
        }
        return failoverMap;
    }
    
    /**
     * Superior ping to prolong sessions and exchange/renew failover tokens. If the given CMS is
     * down, the call will be failover/redirected to a backup CMS. In which case, a mapping of
     * the sessionIDs that need to be redirected to the failover CMS name will be returned. Otherwise this
     * method returns null. Any sessions to be redirected will be redirected automatically
     * @param cms [IN] The name of the currently active CMS for these sessions. This name will be included
     * in the failover ID mapping the client remembers.
     * @param list [IN] The list of sessions that fall on that CMS. The are renewed together.
     */
    HashMap<String, String> superPing(String cms, List<IPingTokenCallback> list)
    {
        // Nothing is sent when there are no sessions or the confidential channel service is off,
        // and the caller gets null just as when no failover happened.
        if (list == null || list.size() == 0 || !ConfidentialChannelService.isEnabled() )
        {
            return null;
        }
        int initializeSize = 40*list.size();
        StringBuilder sessionIdsSB = new StringBuilder(initializeSize);
        StringBuilder oldTokenSB = new StringBuilder(initializeSize);
        // Builds two parallel "$"-joined strings with one entry per callback in list order. For
        // example, ids A and B with tokens x and y give "A$B" and "x$y". Position is the only link
        // between a session and its token.
        for (IPingTokenCallback eachCallback : list)
        {
            // The length of the session id builder is used to decide whether a delimiter is
            // needed, so an empty token still gets its delimiter and the two strings stay in step.
            if (sessionIdsSB.length() > 0)
            {
                sessionIdsSB.append(DOLLAR_ID_DELIMITER);
                oldTokenSB.append(DOLLAR_ID_DELIMITER);
            }
            sessionIdsSB.append(eachCallback.getSessionID());
            oldTokenSB.append(eachCallback.getFailoverTokenNoHost());
        }
        
        if (s_sessLogging)
        {
            String myIDs = sessionIdsSB.toString().replace(DOLLAR_ID_DELIMITER, " ");
            LOG.debug("superPing(): cms=" + cms + " allids=" + myIDs);
        }
        boolean pinged = false;
        // get a pinger IOR for the current CMS
        String pingIOR;
        // Only the IOR lookup is done under the read lock. The remote call that follows runs
        // without holding it.
        m_mgr.lock();
        try
        {
            pingIOR = m_apsHandler.getPingerIOR(cms);
        }
        finally
        {
            m_mgr.releaseLock();
        }

        if (pingIOR != null)
        {
            try
            {
                pinged = trySuperPing(cms, pingIOR, sessionIdsSB, oldTokenSB, list);
                if (s_sessLogging)
                {
                    String myIDs = sessionIdsSB.toString().replace(DOLLAR_ID_DELIMITER, " ");
                    LOG.debug("superPing(): successful ping to cms=" + cms + ", allids=" + myIDs);
                }
            }
            catch (Exception ex)
            {
                // need to retry since the pinger of the current CMS might be down.
                // If the retry fails, the next ping will try again
                LOG.error("superPing(): Will try to fail over to other CMS because exception was "
                    + "encountered during super ping" + cms, ex);
            }
        }
        
        // try each pinger IOR on this APS until it succeeds.
        if (!pinged)
        {
            // get the IORs of the failover CMSs
            Map<String,String> pingFailoverIORMap = m_apsHandler.getActivePingerIORs(cms);
            // Entries whose IOR equals the one already tried are skipped. The first failover CMS
            // that succeeds ends the loop.
            for (String failoverCMS : pingFailoverIORMap.keySet())
            {
                String failoverIOR = pingFailoverIORMap.get(failoverCMS);
                if (failoverIOR.equals(pingIOR))
                      continue;//already try it as pingior
                boolean failedOver = false;
                try
                {// pinger failed over
                    failedOver = trySuperPing(failoverCMS, failoverIOR, sessionIdsSB, oldTokenSB, list);
                }
                catch (Exception ex)
                {
                    LOG.warn("superPing(): Exception encountered while trying to failover to "
                        + failoverCMS, ex);
                }
                if (failedOver)
                {
                    // Every session id in the batch is mapped to the failover CMS that answered.
                    HashMap<String, String> failoverMap = new HashMap<String, String>();
                    for (IPingTokenCallback callback : list)
                    {
                          failoverMap.put(callback.getSessionID(), failoverCMS);
                    }
                    return failoverMap;
                }
            }
        }
        return null;
    }
    
    private boolean trySuperPing(String cms, String pingIOR, StringBuilder sessionIdsSB, 
        StringBuilder oldTokenSB, List<IPingTokenCallback> list)
        throws SDKException, oca_abuse
    {
        // Retries the renew call when the confidential channel is rejected with error 10522: the
        // cached channel for this CMS is dropped and a new one is located on the next pass. Any
        // other oca_abuse, or 10522 once tries reaches 5, is rethrown to the caller. A true return
        // means the sessions were renewed and the callbacks were updated from the reply.
        for (int tries = 1;;)
        {
            // The channel is looked up again on every pass so that a retry after CCMap.remove
            // picks up a fresh key and id instead of the one the server rejected.
            CCItem confidentialChannelDetails = CCMap.locateCCItem(cms);
            byte[] sessionIdEncrypted = DHHelper.encryptFromString(sessionIdsSB.toString(),
                confidentialChannelDetails.getKey());
            byte[] oldTokenEncrypted = DHHelper.encryptFromString(oldTokenSB.toString(),
                confidentialChannelDetails.getKey());
            BufferHolder bh = new BufferHolder();
            SeqStatusHolder seqStatusHolder = new SeqStatusHolder ();
            IntHolder ih = new IntHolder ();
            // The timeout grows with the batch size in steps of ten sessions. For example, 35
            // sessions give 35 / 10 = 3 by integer division, so 3 * 2000 + 20000 = 26000 ms; 9
            // sessions get the 20000 ms floor.
            com.dranetor.thirdparty.org.omg.CORBA.Object pingerObject = m_mgr.getORB()
                .string_to_object(pingIOR);
            // calculate timout based on number of sessions
            // sessionNumber / 10 *2 seconds of wating and 20 sec for processing.
            int timeout = list.size() / 10 * 2000 + 20000;
            pingerObject = m_mgr.setTimeoutPolicy(timeout, pingerObject);
            PingerEx2 pinger = PingerEx2Helper.narrow(pingerObject);
            try
            {
                pinger.RenewSessions (confidentialChannelDetails.getId(), oldTokenEncrypted,
                    sessionIdEncrypted, bh, seqStatusHolder, ih) ;
            }
            catch(oca_abuse abuse)
            {
                // Reset the channel.
                if (abuse.errCode == CCMap.ERR_INVALID_CHANNEL_ID && tries < 5) 
                {
                    // The removal is done while holding the map instance's monitor, so it is
                    // serialized with any other code that synchronizes on the same instance.
                    synchronized (CCMap.getInstance())
                    {
                        CCMap.remove(cms);
                    }
                    // This test cannot succeed here, because the branch is entered only when tries
                    // < 5. After the increment tries is at most 5, and the loop always continues.
                    if (++tries > 5)
                        return false;
                    continue;                    
                }
                else 
                    throw abuse;
            }
                            
            // Status entries are read by position. Entry i belongs to list.get(i), matching the
            // order in which session ids were joined in superPing, so the reply is expected to
            // hold at least list.size() entries.
            if (seqStatusHolder.value != null && seqStatusHolder.value.length > 0)
            {
                // flag session for deletion in case they've been timed out.
                int[] sessionStatus = seqStatusHolder.value;
                for (int i = 0 ; i < list.size(); i++)
                {
                    switch (sessionStatus[i])
                    {
                    // No Session or expired session error that needs to delete the ping callback
                    case 2 :  
                    // Statuses 2 and 3 mark the callback for deletion. Every other status leaves
                    // the callback untouched.
                    case 3 :
                    {
                        IPingTokenCallback tokenCallback = list.get (i);
                        tokenCallback.setDeleteMe ();
                        break;
                    }
                    default:
                    }
                }
            }
            
            if (bh.value != null)
            {
                // Set the failover tokens back.
                String failoverTokensInMoney = DHHelper.decryptToString(bh.value,
                    confidentialChannelDetails.getKey());
                // The decrypted reply is split on a literal "$", so the escape is needed because
                // "$" is a regex anchor. Token i is handed back to callback i, which relies on the
                // same ordering as the request.
                String[] failoverTokens = failoverTokensInMoney.split("\\" + DOLLAR_ID_DELIMITER, -1);
                for (int i = 0; i < list.size(); i++)
                {
                    IPingTokenCallback tokenCallback = list.get(i);
                    tokenCallback.setFailoverTokenNoHost(failoverTokens[i]);
                    if (LOG.isDebugEnabled())
                    {
                        LOG.debug("trySuperPing(): Set failover token of session " + 
                            tokenCallback.getSessionID() + " to " + tokenCallback.getFailoverTokenNoHost());
                    }
                }
            }
            // The server may suggest a ping interval in seconds, which is converted to
            // milliseconds here. Zero or negative values leave the interval as it is.
            if (ih.value > 0 ) 
                PingTime.setPingIntervalIfNecessary (ih.value*1000);
            return true;
        }
    }
    
    /**
     * Get all the servers in the same cluster.
     * 
     * @param spec [IN] the specification for the server to retrieve its cluster.
     * @param alive true to just return the alive servers.
     * @return the server names in the cluster. 
     */
    String[] getClusterMembers(ServerSpec spec, boolean alive)
    {
        m_mgr.lock();
        try 
        {
            Set members = m_apsHandler.queryCluster(spec,alive);
        
            // If the full spec finds no members, the query is retried with the APS name alone,
            // provided one is set.
            if (members.size() == 0)
            {   //retry with APS only
                if (spec.getAPS().length() > 0)
                    members = m_apsHandler.queryCluster(spec.getAPS(), alive);
            }
            
            // Names are collected in a set, so duplicates appear once, and the array order is not
            // defined.
            Set<String> result = new HashSet<String>(members.size());
            for (Iterator iterator = members.iterator(); iterator.hasNext();)
            {
                IPropertyBag bag = (IPropertyBag)iterator.next();
                result.add(bag.getString(SERVER_NAME));
            }
            return result.toArray(new String[result.size()]);
        }
        finally
        {
            m_mgr.releaseLock();
        }
    }

    private static IServerHandlerResolver s_resolver = null;
    
    /**
     * Sets the server handler resolver provided by the client.
     * 
     * @param resolver
     */
    public static void setServerHandlerResolver(IServerHandlerResolver resolver) 
    {
        s_resolver = resolver;
    }
    
    /**
     * Synchronized so that concurrent callers create only one FRS handler lazily. The resolution
     * order is aps, then empty kind, then fileserver, then the client resolver, then the default
     * resolver, then the default handler. Kind matching ignores case.
     */
    private synchronized IServerHandler getServerHandler(String kind)
    {
        if (kind.equalsIgnoreCase("aps"))
            return m_apsHandler;
        
        if (kind.equalsIgnoreCase(""))
            return m_defaultServerHandler;
        
        if (kind.equalsIgnoreCase("fileserver"))
        {
            if (m_frsHandler == null)
                m_frsHandler = (FRSHandler)FRSHandlerFactory.getFactory().makeHandler();
            return m_frsHandler;
        }
        
        // try resolver provided by client
        if (s_resolver != null) {
	        IServerHandler serverHandler = s_resolver.getServerHandler(kind, m_defaultServerHandler);
	        if (serverHandler != null)
	            return serverHandler;
        }
        
        // try our default server handler resolver
        if (m_defaultServerHandlerResolver != null) {
	        IServerHandler serverHandler = m_defaultServerHandlerResolver.getServerHandler(kind, m_defaultServerHandler);
	        if (serverHandler != null)
	            return serverHandler;
        }
        
        // otherwise, return default
        return m_defaultServerHandler;
    }

    public void pingServers()
    {
        Iterator handlersIter = getAllHandlers();
        while (handlersIter.hasNext())
        {
            IServerHandler handler = (IServerHandler)handlersIter.next();
            // The handlers are pinged without holding the cache lock, so slow pings do not block
            // lookups.
            handler.pingServers(); // move the call outside the lock
        }
    }
    
    /**
     * Builds a new list on each call, so callers iterate a snapshot. The resolver handlers come
     * first, then the APS handler, the default handler and, if FRS ping is enabled, the FRS
     * handler.
     */
    private Iterator<IServerHandler> getAllHandlers()
    {
        Collection<IServerHandler> allHhandlers = new LinkedList<IServerHandler>();
        // get handlers from resolver provided by client
        synchronized(this) {
            if (s_resolver != null) {
	            s_resolver.getAllHandlers(allHhandlers);
            }
            if (m_defaultServerHandlerResolver != null) {
	            m_defaultServerHandlerResolver.getAllHandlers(allHhandlers);
            }
            allHhandlers.add(m_apsHandler);
            allHhandlers.add(m_defaultServerHandler);
            if (m_frs_ping_enabled)
            {
                if (m_frsHandler == null)
                    m_frsHandler = (FRSHandler)FRSHandlerFactory.getFactory().makeHandler();
                allHhandlers.add(m_frsHandler);
            }
        } // end of synchronized
        return allHhandlers.iterator();
    }
}

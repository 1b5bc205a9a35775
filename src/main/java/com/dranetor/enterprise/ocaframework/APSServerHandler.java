package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.CaseInsensComparator;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.QBSet;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactory;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryHelper;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This is a server type "aps". The handler populates APS property bags in the cache from the directory.
 * APSServerHandler also manages the bootstrap cluster built from the bootstrap directory. APS cluster information is
 * persisted so that cluster members can be used to rebuild cluster information later.
 */
class APSServerHandler extends AbstractServerHandler implements IServerHandler
{

   /** Local copy of the logging object */
   private final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.ServiceMgr.APSServerHandler");

   /**
    * Bootstrap directory for the one non-cluster bootstrap cluster.
    */
   private IDirectory m_bootstrapDirectory;

   /** Property id for pinger. */
   private static final Integer PINGER = PropertyIDs.define("PINGER");

   /**
    * Cluster name given to an APS taken from the bootstrap directory while the real APS cluster is being fetched.
    */
   final static String BOOTSTRAP_CLUSTER = "@____BOOTSTRAPCLUSTER";

   /** Default port suffix in case it is not specified in aps host string. */
   private static final String DEFAULT_PORT_SUFFIX = ":6400";

   /**
    * Persisted APS cluster info, used to find other members of a cluster when the requested APS can't be reached.
    */
   private PersistedClustersInfo m_persistedClustersInfo = new PersistedClustersInfo();

   /** Special comparator used to compare and sort APS names. */
   private static final APSComparator APS_COMPARATOR = new APSComparator();

   /** Case-insensitive comparator used for cluster, server and SI names. */
   private static final CaseInsensComparator CASE_INSENS_COMPARATOR = new CaseInsensComparator();

   /**
    * Creates an instance of APSServerHandler
    */
   public APSServerHandler() {
      // Each index property is paired with the comparator at the same position; APS names use
      // APS_COMPARATOR so "host" and "host:6400" match.
      super(new Integer[] { PropertyIDs.SI_CLUSTER_NAME, AbstractServerHandler.APS_NAME,
            AbstractServerHandler.SERVER_NAME, PropertyIDs.SI_NAME }, new Comparator[] {
            CASE_INSENS_COMPARATOR, APS_COMPARATOR, CASE_INSENS_COMPARATOR, CASE_INSENS_COMPARATOR });
      m_queryIDsString = IDHelper.toQueryString(new Integer[] { PropertyIDs.SI_SERVER_NAME,
            PropertyIDs.SI_SERVER_IS_ALIVE, PropertyIDs.SI_SERVER_IOR });
   }

   /**
    * Finds the index of the port separator. Examples: "http://machine:8000",
    * "[3ffe:80ee:123:3:21f:29ff:fe9a:72f4]:6400", "203.0.113.13:6400"
    * 
    * @param uri
    *           APS name to be parsed.
    * @return int index of the colon before the port number, or -1 if there is none
    */
   static int findPortIndex(String uri)
   {

      // No colon at all means no port.
      int lastColon = uri.lastIndexOf(':');
      if (lastColon == -1)
         return -1;

      int lastCloseBrace = uri.lastIndexOf(']');
      if (lastCloseBrace == -1)
      {
         int firstColon = uri.indexOf(':');
         boolean hasPercentOrPeriod = (uri.indexOf('%') > 0) || (uri.indexOf('.') > 0);
         if (firstColon != lastColon && !hasPercentOrPeriod)
         {
            return -1; // lastColon is part of path
         }
         return lastColon; // lastColon is the port index
      } 
      else if (lastCloseBrace < lastColon)
      {
         return lastColon;
      }
      return -1; // lastColon is part of path

   }

   /**
    * Does nothing; APS info is not cleared by spec.
    * 
    * @param spec
    *           ignored.
    */
   public void clearServerInfo(ServerSpec spec)
   {
      return;
   }

   /**
    * See <code>IServerHandler.queryServer</code>
    * 
    * @see IServerHandler.queryServer(ServerSpec, boolean)
    */
   public Set queryServer(ServerSpec spec, boolean validOnly)
   {
      Set svrResults = getServerPropertyBag(spec);
      if (validOnly)
         filterServers(svrResults, SERVER_VALID, 0, VALID);
      return svrResults;
   }

   /**
    * Helper function to perform the query in cache server set with the ServerSpec without filtering out the invalid
    * servers. This function is meant to be used to find out both valid and invalid servers.
    * 
    * @param spec
    *           ServerSpec used to query servers in cache.
    * @return Set contains the property bags matching the query in cache.
    */
   protected Set getServerPropertyBag(ServerSpec spec)
   {
      String name = spec.getName();
      String cluster = spec.getCluster();
      String aps = spec.getAPS();
      QBSet.Query apsQuery = new QBSet.Query();
      // An empty cluster puts no constraint on the cluster name.
      if (!"".equalsIgnoreCase(cluster))
         apsQuery.addTerm(PropertyIDs.SI_CLUSTER_NAME, cluster);

      Set svrResults;
      // The name takes precedence over the APS; with both empty every cached APS in the cluster is
      // returned.
      if (!name.equals(""))
      {
         svrResults = queryAPSWithName(apsQuery, name);
      } 
      else if (!aps.equals(""))
      {
         svrResults = queryAPSWithName(apsQuery, aps);
      } 
      else
      {
         svrResults = getServers().query(apsQuery);
      }

      if (LOG.isDebugEnabled())
         LOG.debug("queryServer(): results=" + svrResults);
      return svrResults;
   }

   /**
    * Builds the APS cluster info for the APS of the spec, or for a persisted member of the spec's cluster when no APS
    * is given.
    * 
    * @param spec
    *           ServerSpec identifying the APS or the cluster.
    * @param uri
    *           not used in this function.
    * @param directory
    *           IDirectory from which the APS cluster is to be fetched.
    * @exception com.dranetor.enterprise.ocaframework.OCAFrameworkException
    *               If the APS cluster can't be built from the bootstrap directory.
    */
   public void buildServerInfo(ServerSpec spec, String uri, IDirectory directory) throws OCAFrameworkException
   {
      buildAPSClusterInfo(spec, directory);
   }

   /**
    * See <code>IServerHandler.serversIterator</code>
    * 
    * @see IServerHandler.serversIterator(ServerSpec, String, IDirectory)
    */
   public Iterator serversIterator(ServerSpec spec, String uri, IDirectory directory) throws OCAFrameworkException
   {
      return new ServersIterator(spec, this);
   }

   /**
    * See <code>IServerHandler.fillServerSpec</code>
    * 
    * @see IServerHandler.fillServerSpec(IPropertyBag, ServerSpec)
    */
   public void fillServerSpec(IPropertyBag bag, ServerSpec spec)
   {
      String aps = bag.getString(SERVER_NAME);
      String cluster = bag.getString(PropertyIDs.SI_CLUSTER_NAME);
      spec.setAPS(aps);
      spec.setCluster(cluster);
      // An unset kind defaults to "aps", and only for that kind is the spec name overwritten with
      // the server name.
      if ("".equalsIgnoreCase(spec.getKind()))
      {
         spec.setKind("aps");
      }
      if ("aps".equalsIgnoreCase(spec.getKind()))
      {
         spec.setName(bag.getString(SERVER_NAME));
      }
   }

   /*
    * ( non-Javadoc)
    * 
    * @see com.dranetor.enterprise. ocaframework.IServerHandler#queryCluster(com.dranetor.
    * enterprise.ocaframework.ServerSpec, boolean)
    */
   public Set queryCluster(ServerSpec spec, boolean validOnly)
   {
      ServerSpec copy = new ServerSpec(spec);
      // Name and APS are blanked on a copy so the query matches every member of the cluster; the
      // caller's spec is left unchanged.
      if (!"".equalsIgnoreCase(spec.getCluster()))
      {
         copy.setName("");
         copy.setAPS("");
         return queryServer(copy, validOnly);
      }

      return Collections.EMPTY_SET;
   }

   /*
    * ( non-Javadoc)
    * 
    * @see com.dranetor.enterprise. ocaframework.IServerHandler#queryCluster(java.lang.String, boolean)
    */
   public Set<String> queryCluster(String cms, boolean validOnly)
   {
      String clusterName = "";
      PropertyBag apsInfo = getAPS(cms);
      if (apsInfo != null)
      {
         clusterName = apsInfo.getString(PropertyIDs.SI_CLUSTER_NAME);
      }
      Set<String> members = new HashSet(5);
      // An unknown APS or one without a cluster name yields an empty, modifiable set.
      if (clusterName == null || clusterName.trim().length() == 0)
         return members;

      ServerSpec spec = new ServerSpec("", "aps", "", clusterName);
      return queryCluster(spec, validOnly);
   }

   /**
    * See <code>IServerHandler.buildClusterInfo</code>
    * 
    * @see IServerHandler.buildClusterInfo(ServerSpec, String, IDirectory)
    */
   public void buildClusterInfo(ServerSpec spec, String uri, IDirectory directory) throws OCAFrameworkException
   {
      buildAPSClusterInfo(spec, directory);
   }

   /**
    * Sets the bootstrap directory that APS cluster should point to.
    * 
    * @param bootstrapDirectory
    *           IDirectory to be set as the bootstrap directory.
    */
   void setBootstrapDirectory(IDirectory bootstrapDirectory)
   {
      m_bootstrapDirectory = bootstrapDirectory;
   }

   /**
    * Gets the APS from the bootstrap directory and adds it to the cache as the only member of the bootstrap cluster.
    * 
    * @param aps
    *           name of the APS to look up in the bootstrap directory.
    * 
    * @exception com.dranetor.enterprise.ocaframework.OCAFrameworkException
    *               If the APS can't be found in the bootstrap directory.
    */
   void buildBootstrapAPSInfo(String aps) throws OCAFrameworkException
   {

      ServerSpec spec = new ServerSpec("", "aps", aps);
      // The bootstrap directory is expected to return exactly one bag for the APS; an empty result
      // makes found[0] fail below.
      IPropertyBag[] found = m_bootstrapDirectory.find(spec, "", null, 0);
      LOG.assertTrue(found.length == 1, "buildBootstrapAPSInfo(): should find one");

      // aps is a good bootstrap directory, so we clean the aps set for that aps only, rather than clearing all
      clearBootstrapAPSInfo(aps);

      // aps is a good bootstrap directory, change its cluster to bootstrap cluster
      found[0].setProperty(APS_NAME, aps);
      found[0].setProperty(SERVER_NAME, aps);
      // Marking the entry alive and valid in the bootstrap cluster lets it be used to fetch the
      // real cluster before that cluster is known.
      found[0].setProperty(PropertyIDs.SI_CLUSTER_NAME, BOOTSTRAP_CLUSTER);
      found[0].setProperty(PropertyIDs.SI_SERVER_IS_ALIVE, 1);
      found[0].setProperty(SERVER_VALID, VALID);
      super.addServer(found[0]);

   }

   /**
    * True as soon as one bag has no cached entry for its APS name in its cluster, valid or not.
    */
   boolean needsMerge(Set servers)
   {
      Iterator iter = servers.iterator();
      while (iter.hasNext())
      {
         PropertyBag bag = (PropertyBag) (iter.next());
         ServerSpec spec = new ServerSpec(bag.getString(APS_NAME), "aps", bag.getString(APS_NAME), bag
               .getString(PropertyIDs.SI_CLUSTER_NAME));
         if (queryServer(spec, false).size() == 0)
         {
            return true;
         }
      }
      return false;

   }


   /**
    * Merges the given APS cluster topology into the cache if any of its members is not in the cache yet. Merging
    * replaces each cached entry with the same APS name by the given one, stamped with the current time.
    * 
    * @param servers
    *           Set of APS property bags to merge into existing cluster topology.
    */
   void merge(Set servers)
   {
      if (needsMerge(servers))
      {
         Iterator iter = servers.iterator();
         // All merged bags share one timestamp so they age out together.
         Long now = new Long(System.currentTimeMillis());
         while (iter.hasNext())
         {
            IPropertyBag bag = (IPropertyBag) (iter.next());
            bag.setProperty(SERVER_TIMESTAMP, now);
            // Old entries under the same APS name are removed first so the cache holds one entry
            // per name.
            clearAPSInfo(bag.getString(APS_NAME));
            addServer(bag);
         }
      }
   }

   /**
    * Gets pinger IOR for the APS (whether valid or not) named aps from the cache.
    * 
    * @param aps
    *           String, name of the APS whose pinger IOR to be returned. The aps is in the form of either aps:port,
    *           hostname:port or ip:port
    * @return the pinger IOR of the APS, or null if the APS is not in the cache.
    */
   String getPingerIOR(String aps)
   {
      PropertyBag apsInfo = getAPS(aps);
      if (apsInfo != null)
      {
         return apsInfo.getString(PINGER);
      }
      return null;
   }

   /**
    * Gets pinger IORs for all the valid APSes in the cached cluster that the aps belongs to.
    * 
    * @param aps
    *           String, name of the APS whose cluster is to be used to get the pinger IORs for all the alive APSes. The
    *           aps is in the form of either aps:port, hostname:port or ip:port
    * @return Map <String, String> where string keys are names of the valid APSes from the cluster and strings are the
    *         pinger IORs for the corresponding APSes.
    */
   Map<String, String> getActivePingerIORs(String aps)
   {
      String clusterName = "";
      PropertyBag apsInfo = getAPS(aps);
      if (apsInfo != null)
      {
         clusterName = apsInfo.getString(PropertyIDs.SI_CLUSTER_NAME);
      }
      Map<String, String> iors = new HashMap();
      // Without a cluster name there is nothing to look up, so an empty map is returned.
      if (clusterName == null || clusterName.trim().length() == 0)
         return iors;
      ServerSpec spec = new ServerSpec("", "aps", "", clusterName);
      Set servers = queryServer(spec, true);
      Iterator iter = servers.iterator();
      while (iter.hasNext())
      {
         apsInfo = (PropertyBag) iter.next();
         if (apsInfo != null)
         {
            // Bags stored under several address aliases appear once per alias, each keyed by its
            // own APS name.
            iors.put(apsInfo.getString(APS_NAME), apsInfo.getString(PINGER));
         }
      }
      return iors;

   }
   
   /**
    * Tries to refresh info for all clusters. Groups the cached APSes by cluster and, for each cluster, builds the
    * cluster info from the first member for which this succeeds.
    * 
    * @param directory
    *           IDirectory on which we fetch cluster info again for all the clusters.
    */
   public void refreshClusterInfo(IDirectory directory)
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("APSServerHander.refreshClusterInfo(): begin");
      }
      // Members are grouped by cluster so that each cluster is refreshed once rather than once per
      // member.
      Map<String, ArrayList> cluster2CMSs = new HashMap(); // clusterName => ArrayList<String>(cmsNames)
      Iterator iter = m_servers.bags().iterator();
      while (iter.hasNext())
      {
         PropertyBag server = (PropertyBag) (iter.next());
         String clusterName = server.getString(PropertyIDs.SI_CLUSTER_NAME);
         String cmsName = server.getString(APS_NAME);
         ArrayList members = cluster2CMSs.get(clusterName);
         if (members == null)
         {
            members = new ArrayList();
            cluster2CMSs.put(clusterName, members);
         }
         members.add(cmsName);
      }
      if (LOG.isDebugEnabled())
      {
         LOG.debug("APSServerHander.refreshClusterInfo(): refreshing " + cluster2CMSs.size() + " clusters");
      }
      iter = cluster2CMSs.entrySet().iterator();
      while (iter.hasNext())
      {
         Map.Entry entry = (Map.Entry) iter.next();
         String clusterName = (String) entry.getKey();
         ArrayList members = (ArrayList) entry.getValue();
         if (LOG.isDebugEnabled())
         {
            LOG.debug("APSServerHander.refreshClusterInfo(): refreshing cluster " + clusterName);
         }
         Iterator cmsIter = members.iterator();
         while (cmsIter.hasNext())
         {
            String cmsName = (String) cmsIter.next();
            ServerSpec spec = new ServerSpec("", "aps", cmsName, clusterName);
            try
            {
               if (LOG.isDebugEnabled())
               {
                  LOG.debug("APSServerHander.refreshClusterInfo(): refresh cluster info from cms " + cmsName);
               }
               buildClusterInfo(spec, "osca:iiop://;BYPASSSEC=true", directory);
               // One successful member is enough for the whole cluster; later members are tried
               // only after a failure.
               break;
            } 
            catch (OCAFrameworkException e)
            {
               if (LOG.isWarnEnabled())
                  LOG
                        .warn("refreshClusterInfo(): exception caugh when building cluster info for spec=" + spec, e);
            }

         }
      }
   }

   /**
    * Helper function to get APS property bags from cache based on the name of the APS. The name is tried as server
    * name, SI name and APS name, then as the IP addresses the host part resolves to.
    * 
    * @param apsQuery
    *           QBSet.Query object that represents the qualifications for the aps server query.
    * @param name
    *           String, APS name to be searched in the cache.
    * @return Set of property bags that contain APS info.
    */
   private Set queryAPSWithName(QBSet.Query apsQuery, String name)
   {

      // Lookups go from most to least specific name field and stop at the first non-empty result,
      // so later terms never override a hit.
      apsQuery.addTerm(SERVER_NAME, name);
      Set svrResults = getServers().query(apsQuery);
      if (svrResults.size() != 0)
         return svrResults;

      // need to check both aps name and server name, because this can be called from setWatchers,
      // which provides only cms/ps that does not contain any aps info at all.
      apsQuery.removeTerm(SERVER_NAME);
      apsQuery.addTerm(PropertyIDs.SI_NAME, name);
      svrResults = getServers().query(apsQuery);
      if (svrResults.size() != 0)
         return svrResults;

      apsQuery.removeTerm(PropertyIDs.SI_NAME);
      apsQuery.addTerm(APS_NAME, name);
      svrResults = getServers().query(apsQuery);
      if (svrResults.size() != 0)
         return svrResults;

      // caller may not use the name the APS is cached under,
      // so try the IP addresses the host name resolves to
      int index = findPortIndex(name);
      String apsMachineName;
      String apsPort;
      // A name without a port gets ":6400", the suffix matching how buildAPSInfo stores names
      // without a port.
      if (index < 0)
      {
         apsMachineName = name;
         apsPort = DEFAULT_PORT_SUFFIX;
      } 
      else
      {
         apsMachineName = name.substring(0, index);
         // The suffix keeps its leading colon, so appending it to an address gives "ip:port".
         apsPort = name.substring(index);
      }
      InetAddress[] addresses;
      try
      {
         addresses = InetAddress.getAllByName(apsMachineName);
      } 
      catch (UnknownHostException e)
      {
         if (LOG.isDebugEnabled())
            LOG.debug("queryAPSWithName: Unknown host " + e.getMessage(), e);
         // Returns the empty set from the last query when the host cannot be resolved.
         return svrResults;
      }
      for (int i = 0; i < addresses.length; i++)
      {
         // query again with the IP address and port
         InetAddress address = addresses[i];

         // The term is replaced rather than added, so each query carries one APS name.
         apsQuery.removeTerm(APS_NAME);
         apsQuery.addTerm(APS_NAME, address.getHostAddress() + apsPort);

         svrResults = getServers().query(apsQuery);
         if (svrResults.size() != 0)
            return svrResults;

         // query with the local host address if is is a loop back address
         if (address.isLoopbackAddress())
         {
            try
            {
               apsQuery.removeTerm(APS_NAME);
               apsQuery.addTerm(APS_NAME, InetAddress.getLocalHost().getHostAddress() + apsPort);
               svrResults = getServers().query(apsQuery);
               if (svrResults.size() != 0)
                  return svrResults;
            } 
            catch (UnknownHostException e)
            {
               if (LOG.isInfoEnabled())
               {
                  LOG.info("(queryAPSWithName:297) ", e);
               }
            }
         }
      }

      return svrResults;
   }

   /**
    * Rebuilds APS cluster info from directory for the APS specified by ServerSpec spec, or for the first persisted
    * member of the spec's cluster when no APS is given. The APS is first taken from the bootstrap directory; if it is
    * not found there, the other persisted members of its cluster are tried. Nothing is done unless both the directory
    * and the bootstrap directory are set.
    * 
    * @param spec
    *           ServerSpec containing any necessary info (e.g. cluster or APS) to identify the APS cluster.
    * @param directory
    *           Directory used to retrieve cluster info.
    */
   private void buildAPSClusterInfo(ServerSpec spec, IDirectory directory)
            throws OCAFrameworkException
   {

      String aps = spec.getAPS();
      // With no APS but a cluster, any persisted member stands in; an empty member set ends the
      // build silently.
      if (aps.trim().length() == 0 && !"".equalsIgnoreCase(spec.getCluster()))
      {
         // if aps is empty, then pick any APS instead.
         Set apses = m_persistedClustersInfo.getPersistedClusterMembers(spec.getCluster());
         if (apses.size() <= 0)
            // no APS in the cluster is found.
            return;
         // Set iteration order decides which member is picked.
         aps = (String) apses.toArray()[0];
      }

      IPropertyBag[] cluster;
      if (directory != null && m_bootstrapDirectory != null)
      {
         OCAFrameworkException.NotFoundInDirectory originalEx = null;
         boolean succeed = false;
         try
         {
            buildBootstrapAPSInfo(aps);
            succeed = true;
         } 
         catch (OCAFrameworkException.NotFoundInDirectory e)
         {
            originalEx = e; // take the first exception
            // Members are looked up by the APS name, not by the cluster name.
            Set members = m_persistedClustersInfo.getPersistedClusterMembers(aps);
            if (members == null || members.size() == 0)
               throw e;
            // if this fails, try the other APSes from the persisted member APS
            Iterator memberIter = members.iterator();
            while (memberIter.hasNext())
            {
               String member = (String) memberIter.next();
               // Skips names that compare equal to the APS that already failed, including
               // port-default aliases.
               if (APS_COMPARATOR.compare(member, aps) != 0)
               {
                  // not querying the same APS again
                  try
                  {
                     buildBootstrapAPSInfo(member);
                     aps = member;
                     succeed = true;
                     break;
                  } 
                  catch (OCAFrameworkException.NotFoundInDirectory ex)
                  {
                  }
               }

            }
         }
         // Only the first NotFoundInDirectory is rethrown; failures of other members are dropped.
         if (!succeed)
            throw originalEx;

         try
         {
            ServerSpec bootStrapSpec = new ServerSpec("", "aps", aps, APSServerHandler.BOOTSTRAP_CLUSTER);
            cluster = directory.find(bootStrapSpec, "osca:iiop://;BYPASSSEC=true", m_queryIDsString, 0);
         } 
         finally
         {
            // always clean up the bootstrap cluster in Service Mgr cache regardless whether we get
            // the aps cluster topology from the directory.
            clearBootstrapAPSInfo(aps);
         }

         buildAPSInfo(cluster); // add servers into cache

         // Persisting after the cache is rebuilt lets later lookups find the new members.
         m_persistedClustersInfo.updatePersistedClustersInfo(this);
      }
   }

   /**
    * Helper method that adds APS info bags into the cache property bag set.
    * 
    * Each server is marked valid or invalid from its alive state; for valid servers a pinger is requested and its IOR
    * stored. An invalid entry is skipped if a valid one with the same name was already added. Each bag is cached under
    * its server name and the IP addresses its host name resolves to.
    * 
    * @param cluster
    *           Array of directory property bags, one for each server with in the cluster.
    */
   private void buildAPSInfo(IPropertyBag[] cluster)
   {
      // Records names already added as valid so a later dead duplicate of the same server cannot
      // replace the live entry.
      Set validAPSNames = new HashSet(cluster.length);
      Long time = new Long(System.currentTimeMillis());

      ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
      for (int i = 0; i < cluster.length; i++)
      {
         IPropertyBag apsInfo = cluster[i];

         String serverName = apsInfo.getString(PropertyIDs.SI_SERVER_NAME);
         if (serverName != null)
         {
            // append the default port if the server name has none
            int index = findPortIndex(serverName);
            String apsHostName;
            String portNumber;
            // Names without a port are stored with ":6400", so callers using either form find the
            // same entry.
            if (index < 0)
            {
               apsHostName = serverName;
               portNumber = DEFAULT_PORT_SUFFIX;
               serverName = serverName + portNumber;
            } 
            else
            {
               apsHostName = serverName.substring(0, index);
               portNumber = serverName.substring(index);
            }
            apsInfo.setProperty(SERVER_TIMESTAMP, time);

            // Always set validity to be valid or invalid.
            // No pinger's IOR will be added if aps is invalid.
            if (apsInfo.getInt(PropertyIDs.SI_SERVER_IS_ALIVE) == 1)
            {
               apsInfo.setProperty(SERVER_VALID, VALID);
            } 
            else if (validAPSNames.contains(serverName))
            {
               continue;
            } 
            else
            {
               apsInfo.setProperty(SERVER_VALID, INVALID);
            }
            apsInfo.setProperty(SERVER_NAME, serverName);
            if (isValidServer(apsInfo))
            {
               try
               {
                  // Get the aps pinger's IOR while we are here.
                  String ior = apsInfo.getString(PropertyIDs.SI_SERVER_IOR);
                  if (LOG.isDebugEnabled())
                  {
                     LOG.debug("buildAPSInfo(): ior=" + ior);
                  }
                  // Only valid servers get a pinger; a failure to reach the factory leaves the
                  // server valid without a pinger, while a CORBA system error marks it failed.
                  OSCAFactory f = OSCAFactoryHelper.narrow(orb.string_to_object(ior));
                  com.dranetor.thirdparty.org.omg.CORBA.Object pingstub = f.newService("Pinger",
                        "osca:iiop://;BYPASSSEC=true");
                  String pingior = orb.object_to_string(pingstub);
                  apsInfo.setProperty(PINGER, pingior);
               } 
               catch (connection_failure connection_failure)
               {
                  // not adding pinger IOR if ImplServ can't be reached
                  LOG.warn("buildAPSInfo(): aps=" + apsInfo.getString(AbstractServerHandler.APS_NAME) + ",ior="
                           + apsInfo.getString(PropertyIDs.SI_SERVER_IOR), connection_failure);
               } 
               catch (SystemException e)
               {
                  // on a SystemException the APS is marked as failed
                  LOG.warn("buildAPSInfo(): aps=" + apsInfo.getString(AbstractServerHandler.APS_NAME) + ",ior="
                           + apsInfo.getString(PropertyIDs.SI_SERVER_IOR), e);
                  apsInfo.setProperty(SERVER_VALID, INVALID_FAILED);
               }
               // Added even after INVALID_FAILED, so later dead duplicates of the name are still
               // skipped.
               validAPSNames.add(serverName);
            }
            // done handling pinger's IOR

            Set apsNames = new HashSet();
            apsNames.add(serverName);

            // Add all the addresses that the APS name resolves into.
            String hostName = apsHostName;
            // On an unknown host the name is cut to the part before its first dot and resolved
            // again; a name with no dot ends the loop.
            boolean retried; // try the short form
            do
            {
               try
               {
                  InetAddress[] allAddress = InetAddress.getAllByName(hostName);
                  for (int j = 0; j < allAddress.length; j++)
                  {
                     InetAddress address = allAddress[j];
                     if (LOG.isInfoEnabled())
                     {
                        LOG.info("(buildAPSInfo:429) address for host " + hostName + ":" + address);
                     }
                     if (LOG.isDebugEnabled())
                        LOG.debug("(buildAPSInfo:433): address " + address.getHostAddress() + portNumber);
                     apsNames.add(address.getHostAddress() + portNumber);

                     // if the host is given as an IP address, also store its canonical host name
                     if (hostName.equals(address.getHostAddress()))
                     {
                        apsNames.add(address.getCanonicalHostName() + portNumber);
                     }
                  }
                  retried = false;
               } 
               catch (UnknownHostException e)
               {
                  // try a short form
                  if (LOG.isInfoEnabled())
                  {
                     LOG.info("(buildAPSInfo:438) host not found, try short form name " + hostName, e);
                  }
                  int dot = hostName.indexOf('.');
                  if (dot != -1)
                  {
                     hostName = hostName.substring(0, dot);
                     retried = true;
                  } 
                  else
                  {
                     retried = false;
                  }
               }
            } 
            while (retried);

            Iterator apsIter = apsNames.iterator();
            while (apsIter.hasNext())
            {
               String apsName = (String) (apsIter.next());
               // Each alias gets its own copy, so changing APS_NAME on one does not affect the
               // others.
               IPropertyBag apsInfoBag = apsInfo.copyBag();
               // add an APS server for the APS name in the cache
               apsInfoBag.setProperty(APS_NAME, apsName);
               // always replace any cached entry for the same APS name
               if (LOG.isDebugEnabled())
                  LOG.debug("(buildAPSInfo:448): removing aps from cache " + apsName);
               // The alias is cleared first so at most one cached bag holds each APS name.
               clearAPSInfo(apsName);
               if (LOG.isDebugEnabled())
                  LOG.debug("(buildAPSInfo:454): adding aps info bag " + apsInfoBag);
               super.addServer(apsInfoBag);
            }
         }
      }
   }

   /**
    * Removes all cached APS info with the given APS name.
    * 
    * @param aps
    *           Alias for aps to use in determination of which servers will have their info cleared.
    */
   private void clearAPSInfo(String aps)
   {
      QBSet.Query apsQuery = new QBSet.Query();
      apsQuery.addTerm(APS_NAME, aps);
      Set svrResults = getServers().query(apsQuery);
      getServers().removeAll(svrResults);
   }

   /**
    * Removes the bootstrap cluster info cached for the given APS name.
    * 
    * @param aps
    *           Alias for aps to use in determination of which servers will have their info cleared.
    */
   private void clearBootstrapAPSInfo(String aps)
   {
      QBSet.Query apsQuery = new QBSet.Query();
      apsQuery.addTerm(APS_NAME, aps);
      // Restricting to the bootstrap cluster leaves any real cluster entry with this name
      // untouched.
      apsQuery.addTerm(PropertyIDs.SI_CLUSTER_NAME, APSServerHandler.BOOTSTRAP_CLUSTER);
      Set svrResults = getServers().query(apsQuery);
      getServers().removeAll(svrResults);
   }

   /**
    * Returns the first cached APS PropertyBag matching the name, whether valid or not.
    * 
    * @param aps
    *           Alias of APS to attempt to retrieve an APS PropertyBag for from the cache.
    * @returns PropertyBag of the APS, or null if not found.
    */
   private PropertyBag getAPS(String aps)
   {
      // get any aps server whether valid or not.
      Set results = queryServer(new ServerSpec(aps, "aps", aps), false);
      if (results.size() == 0)
         return null;
      else
         return (PropertyBag) (results.iterator().next());
   }

   /**
    * Determines whether aps is valid or not.
    * 
    * @param serverInfo
    *           Property bag representing properties of an APS server
    * @returns True if APS property bag is valid, False otherwise.
    */
   private boolean isValidServer(IPropertyBag serverInfo)
   {
      if (serverInfo != null)
      {
         IProperty prop = serverInfo.getProperty(SERVER_VALID);
         // A bag without a validity property counts as invalid.
         return prop != null ? VALID.equals(prop.getValue()) : false;
      } 
      else
      {
         return false;
      }
   }

} // class APSServerHandler

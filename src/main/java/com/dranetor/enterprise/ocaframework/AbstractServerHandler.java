package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.collections.EmptyCollections;
import com.dranetor.celib.parser.Driver;
import com.dranetor.celib.parser.Operator;
import com.dranetor.celib.parser.ParseException;
import com.dranetor.celib.properties.CaseInsensComparator;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.QBSet;
import com.dranetor.celib.properties.QueryEngine;
import com.dranetor.celib.uri.OcaURI;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Abstract base class for server handler's. We place all of the common code you probably would
 * want to use in server handlers here.
 */
public abstract class AbstractServerHandler implements IServerHandler
{
   /**
    * logging
    */
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.AbstractServerHandler");

   /**
    * The properties used by the OCA framework.
    */
   protected static final Integer APS_NAME = PropertyIDs.define("APS_NAME");
   /**
    * Both IDs are shared with ServerController, so bags in this cache use the same property keys
    * that ServerController reads and writes.
    */
   protected static final Integer SERVER_NAME = ServerController.SERVER_NAME;
   protected static final Integer SERVER_VALID = ServerController.SERVER_VALID;

   /**
    * The timestamp of the server info. The server info will be considered invalid if the
    * timestamp is older than 60 seconds.
    */
   protected static final Integer SERVER_TIMESTAMP = PropertyIDs.define("SERVER_TIMESTAMP");

   /**
    * The SI_TIMESTAMP property.
    */
   protected static final Integer SI_TIMESTAMP = PropertyIDs.SI_TIMESTAMP;

   /**
    * Magic parameter which indicates that the callee is a server trying to connect to another
    * server and as a result we want to bypass the security checks. This is mainly used by object
    * managers who internally have to address other servers while under no authentication context.
    */
   protected static final String MAGIC_URI = "osca:iiop://;BYPASSSEC=true";

   /**
    * Factoring out the URI that marks a "server to server trust" URI. Instead of searching just
    * for any one token, search for all of them
    */
   protected static final String MAGIC_URI2 = "osca:iiop://;S2SDSCVRY=true";
   /**
    * isMagicURI checks these keys, so each must match the property named in MAGIC_URI and
    * MAGIC_URI2; a new trust URI needs its token added here.
    */
   protected static final String MAGIC_TOKENS[] = new String[] { "BYPASSSEC", "S2SDSCVRY" };

   /**
    * Some common server validity codes for use in the SERVER_VALID property.
    */
   protected static final Integer VALID = ServerController.VALID;
   /**
    * manageCache demotes only VALID entries to INVALID. INVALID_FAILED entries keep that state
    * until they are rebuilt or cleared.
    */
   protected static final Integer INVALID = ServerController.INVALID;
   protected static final Integer INVALID_FAILED = ServerController.INVALID_FAILED;

   /**
    * Contains all the server information. The difference is that we now need to not only support
    * querying the cache for servers with a given name or kind, but also we need to support those
    * two with cluster and/or aps.
    */
   protected QBSet m_servers;

   // filter modes used by filterServers
   protected static final int MATCH = 0;

   // filter modes used by filterServers
   protected static final int NOT_MATCH = 1;

   // default property IDs queried from the directory
   private static final String DEFAULT_QUERY_IDS = IDHelper.toQueryString(new Integer[] {
      PropertyIDs.SI_SERVER_NAME, //
      PropertyIDs.SI_SERVER_KIND, //
      PropertyIDs.SI_SERVER_IS_ALIVE, //
      PropertyIDs.SI_SERVER_IOR, //
      PropertyIDs.SI_TIMESTAMP, //
      PropertyIDs.SI_DISABLED //
      });

   /**
    * Holds the list of properties of interest (used in queries) at any given time
    */
   protected String m_queryIDsString = DEFAULT_QUERY_IDS;

   /**
    * SI_SERVER_IS_ALIVE is compared as an integer against this value; any other value counts as
    * not alive.
    */
   protected static final int TRUE = 1;

   /**
    * A default string comparator to ignore the case.
    */
   private static final Comparator m_defaultComparator = new CaseInsensComparator();

   /**
    * Constructs the server handler with built-in keys. These keys will always be indexed in the
    * server information cache.
    */
   protected AbstractServerHandler()
   {
      // The indexes and comparators arrays are parallel: comparators[i] applies to indexes[i], so
      // reorder or extend both together.
      Integer[] indexes = new Integer[] { PropertyIDs.SI_CLUSTER_NAME, APS_NAME, SERVER_NAME,
         PropertyIDs.SI_NAME, PropertyIDs.SI_SERVER_KIND, PropertyIDs.GROUP_ID};
      Comparator[] comparators = new Comparator[] { m_defaultComparator, new APSComparator(),
         m_defaultComparator, m_defaultComparator, m_defaultComparator, null};
      m_servers = new QBSet(indexes, comparators);
   }

   /**
    * Constructs the server handler with the specified comparators for the keys.
    */
   protected AbstractServerHandler(Integer[] indexes, Comparator[] comparators)
   {
      // Each index needs its own comparator entry; a length mismatch would pair keys with the
      // wrong comparators.
      LOG.assertTrue(indexes.length == comparators.length, "length should be equal");
      m_servers = new QBSet(indexes, comparators);
   }

   /**
    * Adds a property ID as an index for the server cache. This must be called before building the
    * caches.
    */
   protected void addIndexProperty(Integer id, Comparator comparator)
   {
      if (comparator == null)
      {
         // A null comparator becomes case-insensitive matching, like the built-in string keys.
         comparator = m_defaultComparator;
      }
      m_servers.addIndex(id, comparator);
   }

   /**
    * Adds a property ID for querying from the directory. This should be called before building the
    * cache.
    */
   protected void addQueryProperty(Integer id)
   {
      // Appends a comma and the ID's name to the query list. Only later buildServerInfo calls
      // fetch it; bags already cached stay without it.
      m_queryIDsString += ',' + IDHelper.idToName(id);
   }

   /**
    * Performs the cache management of the server information we keep in the cache. In this part,
    * what we do initially is to mark all servers which are older than 60 seconds as invalid.
    */
   public void manageCache()
   {
      Iterator iter = m_servers.bags().iterator();
      // Expiry example: a bag stamped at 1,000,000 ms stays VALID until now passes 1,060,000 ms,
      // then becomes INVALID.
      long now = System.currentTimeMillis();
      while (iter.hasNext())
      {
         PropertyBag bag = (PropertyBag)iter.next();
         Property validProp = bag.getItem(SERVER_VALID);
         if (validProp != null) // has to be true, but just in case.
         {
            // Only VALID entries expire; INVALID and INVALID_FAILED entries are left unchanged.
            if (VALID.equals(validProp.getValue()))
            {
               long timestamp = bag.getLong(SERVER_TIMESTAMP);
               if ((timestamp + 60000L) < now)
               {
                  // this cached server data has
                  // expired. In this case, we shall
                  // set the entry to be INVALID.
                  bag.setProperty(SERVER_VALID, INVALID);
               }
            }
         }
      }

   }

   /**
    * This is invoked by the OCA framework when a server invocation has failed. For each server
    * object, what we need to do is to invalidate all the servers matching the ServerSpec.
    */
   public void invalidateServer(ServerSpec spec)
   {
      Set results = getServerPropertyBag(spec);
      Iterator iterator = results.iterator();
      // now set these servers as invalid-failed.
      while (iterator.hasNext())
      {
         IPropertyBag bag = (IPropertyBag)iterator.next();
         // Marks every cached match as failed, not just one, so a broad spec such as one with an
         // empty name invalidates all servers of that kind.
         bag.setProperty(SERVER_VALID, INVALID_FAILED);
      }
   }

   /**
    * This is invoked when the framework has decided that the cache needs to be built. In this
    * method we need to query the directory for the matching servers and build the cache. For
    * example, if the server name is the key, then we need to query the directory for all the
    * servers with that name and cache all such information.
    */
   public void buildServerInfo(ServerSpec spec, String uri, IDirectory directory)
      throws OCAFrameworkException
   {
      IPropertyBag[] found = directory.find(spec, uri, m_queryIDsString, 0);
      // All bags from one directory query share this timestamp, so they expire together.
      Long now = new Long(System.currentTimeMillis());
      // for each of the servers found, we will add them into
      // the cache, replacing any old entries for the same server.
      for (int i = 0; i < found.length; i++)
      {
         IPropertyBag bag = found[i];
         bag.setProperty(SERVER_TIMESTAMP, now);
         // add all the search keys we use internally
         bag.setProperty(PropertyIDs.SI_CLUSTER_NAME, spec.getCluster());
         // The cluster and APS keys come from the request spec, not the directory. The same server
         // found through another APS is therefore cached as a separate entry.
         bag.setProperty(APS_NAME, spec.getAPS());
         // SERVER_NAME must be set before spec2 is built below, because spec2 takes its name from
         // it.
         bag.setProperty(SERVER_NAME, bag.getString(PropertyIDs.SI_NAME));
         // set the validity
         setServerValidity(bag);
         // clear the old entries first
         ServerSpec spec2 = new ServerSpec(bag.getString(SERVER_NAME), bag
            .getString(PropertyIDs.SI_SERVER_KIND), spec.getAPS(), spec.getCluster());
         // Removing entries with the same name, kind, APS and cluster prevents duplicate cache
         // entries for one server on rebuild.
         clearServerInfo(spec2);
         // we need this check to deal with uninitialized case
         // where ServerSpec did not have a kind set.
         String svrKind = bag.getString(PropertyIDs.SI_SERVER_KIND);
         if (!svrKind.equals("INVALID"))
         {
            // This changes the caller's spec, so later lookups with it carry the discovered kind.
            // "INVALID" is the ServerSpec default and is never copied in.
            spec.setKind(svrKind);
         }
         LOG.assertTrue(m_servers.add((PropertyBag)bag), "buildServerInfo(): adding to cache "
            + "should succeed");
      }
   }

   /**
    * Sets the validity (dynamically during server enumeration) of the server. This is a method
    * called by buildServerInfo().
    */
   protected void setServerValidity(IPropertyBag bag)
   {
      // the validity is keyed off SI_SERVER_IS_ALIVE: a server which is alive and
      // not disabled gets the state trusted from the cache, otherwise it is INVALID.
      if ((bag.getInt(PropertyIDs.SI_SERVER_IS_ALIVE) == TRUE)
         && !(bag.getBoolean(PropertyIDs.SI_DISABLED)))
      {
         // Alive and enabled servers can still end up INVALID_FAILED if the cache recorded a
         // failure that a ping confirms.
         bag.setProperty(SERVER_VALID, getTrustedServerState(bag, false));
      }
      else
      {
         bag.setProperty(SERVER_VALID, INVALID);
      }

   }

   /**
    * This is invoked when the framework has decided that the cache needs to be built. In this
    * method we need to query the directory for the matching servers and build the cache. For
    * example, if the server name is the key, then we need to query the directory for all the
    * servers with that name and cache all such information.
    */
   public void buildClusterInfo(ServerSpec spec, String uri, IDirectory directory)
      throws OCAFrameworkException
   {
      // find all the servers of the kind instead of just
      // the named one.
      buildServerInfo(getClusterSpec(spec), uri, directory);
   }

   /**
    * Generates a cluster specific spec.
    * 
    * @param spec ServerSpec of server
    */
   private ServerSpec getClusterSpec(ServerSpec spec)
   {
      ServerSpec clusterSpec = new ServerSpec(spec);
      // An empty name makes the directory search and cache query cover every server of the kind.
      // The copy leaves the caller's spec, including any kind set during the build, unchanged.
      clusterSpec.setName("");
      return clusterSpec;
   }

   /**
    * This is invoked when we need to query the handler for a server with a given key. For example,
    * if we are interested in the cache key (name, kind), then what we require is a server with the
    * given name and kind. The server handler needs to construct the proper query to lookup the
    * cache and return the information.
    */
   public Set queryServer(ServerSpec spec, boolean validOnly)
   {
      // Server preference 2 means the named server is not preferred.
      // In that case the name is cleared, so the query covers all
      // servers of the kind.
      ServerSpec svr = spec;
      // Server preference value 2 means "avoid the named server if possible"; any other value
      // leaves the spec as given.
      boolean bUnpreferServer  = ((2 == svr.getAdditionalConfig().getInt(ServerSpecConst.AdditionalConfigParameters.SI_SERVERSPEC_SERVER_PREF_N)) ? true : false);
      if (bUnpreferServer)
      {
         // if server preference // 2
         svr = new ServerSpec(spec);
         svr.setName("");
      }
      QBSet.Query svrQuery = buildServerQuery(svr);
      // if the criteria does not come from a cached spec, then we will set
      // it here. If it already exist in the cached spec, then this will
      // usually not result in lookuping for the cached ServerSpec.
      processCriteria(svr, svrQuery);
      // execute the query
      Set results = m_servers.query(svrQuery);
      // now if we are requesting validOnly server, we
      // will need to remove all the invalid servers.
      if (validOnly)
      {
         // Filtering on VALID also drops bags that have no SERVER_VALID property.
         filterServers(results, SERVER_VALID, MATCH, VALID);
      }
      // now check whether we need to filter any servers..
      filterExcludedServers(spec, results);
      
      // if server preference is 2 and other servers are available,
      // the server with the name given in the spec is removed from
      // the result set.
      if (bUnpreferServer && !"".equals(spec.getName())
            && results.size() > 1)
      {
         // The named server is removed only when at least one other server remains, so a single
         // match is still returned. NOT_MATCH also drops bags without SERVER_NAME.
         filterServers(results, SERVER_NAME, NOT_MATCH, spec.getName()); 
      }
      return results;
   }

   /**
    * THis method filters excluded servers from provided cached list of servers.
    * 
    * @param spec : Server spec containing exclusion list.
    * @param results : Resultant cached servers to filter.
    */
   private void filterExcludedServers(ServerSpec spec, Set results)
   {
     if(results == null || results.size() == 0 || spec == null)
     {
         return;
     }
      
     String srvListExcluded = spec.getAdditionalConfig().getString(ServerSpecConst.AdditionalConfigParameters.SI_SERVERSPEC_EXCLUDED_SERVERS_N);
     if(srvListExcluded == null || srvListExcluded.length() == 0)
     {
        return;
     }
     // exclusion list is specified as a single string. The individual server names
     // are separated by ";" (semicolon)
     String[] srvList = srvListExcluded.split(";");
     if(srvList == null || srvList.length == 0)
     {
         return;
     }
     // build regular expression to find servers based on
     // specified exclusion list, matching any of the
     // listed names as a whole: "^(name1|name2|name3)$"
     StringBuilder sb = new StringBuilder("^(");
     for(String server : srvList)
     {
         if(server != null)
         {
             // The builder starts as "^(", so a length above 2 means at least one name was already
             // added and needs a separator.
             if(sb.length() > 2)
             {
                sb.append("|");
             }
             
             // Replace all non alphabet and non numeric 
             // symbol to '.' so they match any character
             server = server.replaceAll("[^\\w]",".").trim();
             sb.append(server);
         }
     }
     
     sb.append(")$");
     Pattern serverPattern = Pattern.compile(sb.toString());
     
     for(Iterator iter = results.iterator(); iter.hasNext(); )
     {
         PropertyBag bag = (PropertyBag)iter.next();
         String srvName = bag.getString(PropertyIDs.SI_NAME);
         // Bags without a name are never excluded.
         if(srvName == null || srvName.length() == 0)
         {
            continue;
         }
         
         // check whether the server should be excluded,
         // if yes then remove from cached list in the result set.
         if(serverPattern.matcher(srvName).matches())
         {
            iter.remove();
         }
     }
   }

   /**
    * This method builds the query to lookup a server. This will be used by queryServer(). This
    * method considers the case when Name is used and when Kind is used for the query.
    */
   protected QBSet.Query buildServerQuery(ServerSpec spec)
   {
      String name = spec.getName();
      String kind = spec.getKind();
      String cluster = spec.getCluster();
      String aps = spec.getAPS();
      QBSet.Query svrQuery = new QBSet.Query();
      // A name narrows the query to one server; kind is added only as an extra filter and only
      // when it is not the default "INVALID".
      if (!name.equals(""))
      {
         svrQuery.addTerm(SERVER_NAME, name);
         if (!kind.equals("") && !kind.equals("INVALID")) // ServerSpec default
         {
            svrQuery.addTerm(PropertyIDs.SI_SERVER_KIND, kind);
         }
      }
      else
      {
         if (kind.equals(""))
         {
            // With neither name nor kind, the query gets no kind term and relies on APS, cluster
            // and criteria only.
            LOG.assertTrue(false, "queryServer(): either name or kind must be specified");
         }
         else
         {
            svrQuery.addTerm(PropertyIDs.SI_SERVER_KIND, kind);
         }
         // The group term applies only to kind-based queries, never to name queries.
         if (spec.getGroupMode() != 0)
         {
            svrQuery.addTerm(PropertyIDs.GROUP_ID, new Integer(spec.getGroup()));
         }

      }
      // add the aps and cluster only if they are specified, i.e. not empty.
      if (!"".equals(aps))
      {
         svrQuery.addTerm(APS_NAME, aps);
      }
      if (!"".equals(cluster))
      {
         svrQuery.addTerm(PropertyIDs.SI_CLUSTER_NAME, cluster);
      }
      return svrQuery;
   }

   /**
    * Parse and select the query criteria is available. Otherwise, it will do nothing at all.
    */
   protected void processCriteria(ServerSpec spec, QBSet.Query svrQuery)
   {
      // now parse and enque the criteria is available.
      String criteria = spec.getCriteria();
      if (criteria != null && criteria.length() != 0)
      {
         // see whether we have an operator in the server spec,
         // if not then we will parse the criteria string to get one.
         Operator op = spec.getOperator();
         // The parsed operator is stored on the spec, so a reused spec parses its criteria only
         // once. A failed parse stores null, so that spec is parsed again on each call.
         if (op == null)
         {
            op = getOperator(criteria);
            // save it back so we don't have to parse next time.
            spec.setOperator(op);
         }
         QueryEngine.execute(svrQuery, op);
      }
   }

   /**
    * Get an operator from the query.
    * 
    * @param criteria The criteria containing a query expression.
    * @return <code>null</code> if the criteria is not a valid one. Otherwise, it returns
    *         the parsed <code>Operator</code>.
    */
   protected Operator getOperator(String criteria)
   {
      StringReader sr = new StringReader(criteria);
      Reader r = new BufferedReader(sr);
      Driver dr = new Driver(r);
      try
      {
         // Any ParseException results in null rather than being thrown to the caller.
         return dr.SQLExpression();
      }
      catch (ParseException e) // syntax error
      {
         if (LOG.isDebugEnabled())
         {
            LOG.debug("getOperator: syntax error." + e.getMessage(), e);
         }
         return null;
      }
   }

   /**
    * NOTE: At the moment, the AbstractServerHandler does not really implements a "serverGroup"
    * concept. Thus it is implemented in a rather simple manner and server group only contains the
    * server specified, i.e., the primary server.
    */
   public Iterator serversIterator(ServerSpec spec, String uri, IDirectory directory)
      throws OCAFrameworkException
   {
      ServerSpec svr = spec;
      // we will only return the server in the "server group" if
      // group mode is 1.
      if (svr.getGroupMode() == 1)
      {
         svr = new ServerSpec(spec);
         svr.setGroupMode(0);
         return Arrays.asList(new ServerSpec[] { svr }).iterator();
      }
      else
      {
         // Every other group mode yields no servers.
         return EmptyCollections.SET.iterator();
      }
   }

   /**
    * NOTE: At the moment, the AbstractServerHandler can only search within the set of servers it
    * has under the ServerSpec. So effectively it uses the cluster/aps pairs as filters when
    * it tries to compile the set of servers.
    */
   public Set queryCluster(ServerSpec spec, boolean validOnly)
   {
      // The name is cleared on a copy, so the caller's spec keeps its name.
      ServerSpec copy = new ServerSpec(spec);
      copy.setName("");
      return queryServer(copy, validOnly);
   }

   /**
    * Select a random server from the set.
    */
   public IPropertyBag selectServer(Collection servers)
   {
      // choice lies in [0, size-1]. For example, size 3 and a random 0.7 give choice 2, so the
      // loop stops on the third element. An empty collection returns null.
      int choice = (int)(Math.random() * servers.size());
      Iterator iter = servers.iterator();
      int i = 0;
      IPropertyBag server = null;
      while (i <= choice && iter.hasNext())
      {
         server = (IPropertyBag)iter.next();
         i++;
      }
      return server;
   }

   /**
    * Checks the aliveness of the server object.
    * 
    * @param bag the IPropertyBag describing the server. The return value is either INVALID_FAILED
    *           or VALID.
    */
   protected Integer checkServerAliveness(IPropertyBag bag)
   {
      // see if anyone marks it as invalid server
      String name = bag.getString(SERVER_NAME);
      String aps = bag.getString(APS_NAME);
      String cluster = bag.getString(PropertyIDs.SI_CLUSTER_NAME);
      String kind = bag.getString(PropertyIDs.SI_SERVER_KIND);
      // The query uses validOnly=false, so failed entries for the same server are included and can
      // be detected below.
      Set failedServers = queryServer(new ServerSpec(name, kind, aps, cluster), false);
      filterServers(failedServers, SERVER_VALID, MATCH, INVALID_FAILED);
      Integer valid;
      // A ping happens only when the cache holds a failed entry. Otherwise the server is taken as
      // VALID without contacting it.
      if (failedServers.size() != 0)
      {
         valid = INVALID_FAILED;
         String ior = bag.getString(PropertyIDs.SI_SERVER_IOR);
         if (ior != null)
         {
            try
            {
               ServiceMgr serviceMgr = (ServiceMgr)ServiceMgrFactory.getServiceMgr();
               com.dranetor.thirdparty.org.omg.CORBA.Object object = serviceMgr.getORB()
                  .string_to_object(ior);
               // set the CORBA timeout policy and get new reference
               object = serviceMgr.setTimeoutPolicy(object);
               // A null IOR or a SystemException leaves the result INVALID_FAILED.
               if (!object._non_existent())
               {
                  valid = VALID;
               }
            }
            catch (SystemException t)
            {
               LOG
                  .warn(
                     "buildServerInfo() 307: server probably has crashed, aps=" + aps + ",name=" 
                     + name, t);
            }
         }
      }
      else
      {
         valid = VALID;
      }
      return valid;
   }

   /**
    * get available/not available using cached server if present else ping the server.
    * 
    * @return the state reported by the CMS, unless the cache holds a conflicting state for the
    *         server (or, with pingWhenNotCached, has no entry for it); then the server is pinged.
    * @param pingWhenNotCached By default should this function ping if the server entry is not
    *           found in the cache.
    */
   protected Integer getTrustedServerState(IPropertyBag server, boolean pingWhenNotCached)
   {
      // getInt is unboxed below, so this property must be present on the bag.
      Integer serverStateByCMS = server.getInt(PropertyIDs.SI_SERVER_IS_ALIVE);
      // state used if there is a conflict CMS reports server alive but
      // local cache says server is not alive
      Integer cachedConflictingState = (serverStateByCMS.intValue() == TRUE
         ? INVALID_FAILED : VALID);
      Integer trustedState = mapToCachedServerState(serverStateByCMS.intValue() == TRUE);
      String name = server.getString(SERVER_NAME);
      String aps = server.getString(APS_NAME);
      String cluster = server.getString(PropertyIDs.SI_CLUSTER_NAME);
      String kind = server.getString(PropertyIDs.SI_SERVER_KIND);
      Set cachedServers = queryServer(new ServerSpec(name, kind, aps, cluster), false);
      // When pingWhenNotCached is false, an uncached server simply gets the CMS state.
      boolean ping = (pingWhenNotCached && ((cachedServers == null) || cachedServers.isEmpty()));
      if (!ping)
      {
         filterServers(cachedServers, SERVER_VALID, MATCH, cachedConflictingState);
         // A ping decides only when the cache disagrees with CMS; agreeing or absent entries keep
         // the CMS state.
         ping = (cachedServers.size() != 0); // cachedServers contain cached states
      }
      if (ping)
      {
         trustedState = mapToCachedServerState(pingServerFactory(server));
      }
      return trustedState;
   }

   /**
    * Converts boolean server state (based on pinging/CMS flag) to Integer corresponding to one of
    * cached server state
    * 
    * @param serverIsUp
    * @return Server State
    */
   private Integer mapToCachedServerState(boolean serverIsUp)
   {
      return (serverIsUp ? VALID : INVALID_FAILED);
   }

   /**
    * Ping the factory for the server.
    * 
    * @param bag
    * @return true if the server exists, false otherwise.
    */
   private boolean pingServerFactory(IPropertyBag bag)
   {
      // now we need to see if the object exists.
      String ior = bag.getString(PropertyIDs.SI_SERVER_IOR);
      // Returns false for a null IOR, a non-existent object, or any CORBA SystemException, so
      // callers map all of these to INVALID_FAILED.
      if (ior != null)
      {
         try
         {
            ServiceMgr serviceMgr = (ServiceMgr)ServiceMgrFactory.getServiceMgr();
            com.dranetor.thirdparty.org.omg.CORBA.Object object = serviceMgr.getORB()
               .string_to_object(ior);
            // set the CORBA timeout policy and get new reference
            object = serviceMgr.setTimeoutPolicy(object);
            if (object._non_existent() == false)
               return true;
         }
         catch (SystemException t)
         {
            if (LOG.isWarnEnabled())
            {
               String name = bag.getString(SERVER_NAME);
               String cms = bag.getString(APS_NAME);
               String kind = bag.getString(PropertyIDs.SI_SERVER_KIND);
               LOG.warn("pingServerFactory(): server doesn't exist, cms=" + cms 
                  +",name=" + name + ",kind=" + kind, t);
            }
         }
      }
      return false;
   }

   /**
    * This will filter the servers on one property. Servers without the property are always
    * removed.
    * 
    * @param servers the set of servers to filter.
    * @param filteredName the property to check.
    * @param mode MATCH keeps servers with the value, NOT_MATCH removes them.
    * @param filteredValue the value to compare with.
    */
   protected void filterServers(Set servers, Object filteredName, int mode, Object filteredValue)
   {
      Iterator iter = servers.iterator();
      while (iter.hasNext())
      {
         PropertyBag bag = (PropertyBag)iter.next();
         Property prop = bag.getItem(filteredName);
         // A missing property removes the bag in both modes.
         if (prop != null)
         {
            switch (mode)
            {
               case MATCH:
                  {
                     // filteredValue.equals is called, so filteredValue must not be null. With an
                     // unknown mode, bags that have the property are kept.
                     if (!filteredValue.equals(prop.getValue()))
                     {
                        iter.remove();
                     }
                     break;
                  }
               case NOT_MATCH:
                  {
                     if (filteredValue.equals(prop.getValue()))
                     {
                        iter.remove();
                     }
                     break;
                  }
            }
         }
         else
         {
            iter.remove();
         }
      }
   }

   /**
    * Clears all the server infos matching the ServerSpec.
    */
   public void clearServerInfo(ServerSpec spec)
   {
      Set results = getServerPropertyBag(spec);
      m_servers.removeAll(results);
   }

   /**
    * This gets all the property bags matching the ServerSpec.
    */
   protected Set getServerPropertyBag(ServerSpec spec)
   {
      String name = spec.getName();
      String kind = spec.getKind();
      String cluster = spec.getCluster();
      String aps = spec.getAPS();
      QBSet.Query svrQuery = new QBSet.Query();
      // Unlike buildServerQuery, kind is applied even when a name is given, and group is never
      // used.
      if (!name.equals(""))
      {
         svrQuery.addTerm(SERVER_NAME, name);
      }
      if (!kind.equals("") && !kind.equals("INVALID")) // the default value in ServerSpec.
      {
         svrQuery.addTerm(PropertyIDs.SI_SERVER_KIND, kind);
      }
      if (!"".equals(aps))
      {
         svrQuery.addTerm(APS_NAME, aps);
      }
      if (!"".equals(cluster))
      {
         svrQuery.addTerm(PropertyIDs.SI_CLUSTER_NAME, cluster);
      }
      // A spec with criteria narrows removal and invalidation to matching entries only.
      processCriteria(spec, svrQuery);
      return m_servers.query(svrQuery);
   }

   /**
    * Given a server property bag and a server spec, this method fills in all necessary information
    * in the ServerSpec.
    */
   public void fillServerSpec(IPropertyBag bag, ServerSpec spec)
   {
      spec.setName(bag.getString(SERVER_NAME));
      // Only an empty kind is filled; the default "INVALID" is kept. Name, cluster and APS are
      // always overwritten.
      if ("".equals(spec.getKind()))
      {
         spec.setKind(bag.getString(PropertyIDs.SI_SERVER_KIND));
      }
      spec.setCluster(bag.getString(PropertyIDs.SI_CLUSTER_NAME));
      spec.setAPS(bag.getString(APS_NAME));
   }

   /**
    * Performs a search for servers with the given server parameters in the cache.
    * 
    * @param map the map containing the list of properties and values.
    * @return the set of servers.
    */
   protected Set query(Map map)
   {
      QBSet.Query query = new QBSet.Query();
      Iterator iterator = map.entrySet().iterator();
      // fill in all the key and value pairs in the map.
      while (iterator.hasNext())
      {
         Map.Entry term = (Map.Entry)iterator.next();
         // Entries with non-Integer keys or null values are ignored rather than rejected.
         if (term.getKey() instanceof Integer && term.getValue() != null)
         {
            query.addTerm((Integer)term.getKey(), term.getValue());
         }
      }
      return m_servers.query(query);
   }

   /**
    * This method does no real verification at all, so it is fast.
    */
   protected void addServer(IPropertyBag serverInfo)
   {
      // The result of add is ignored, so no existing entry is replaced and no failure is reported.
      m_servers.add((PropertyBag)serverInfo);
   }

   /**
    * For subclass use, to get all direct access to the cached servers.
    */
   QBSet getServers()
   {
      return m_servers;
   }

   /**
    * For subclass use, to set the cached servers directly.
    */
   void setServers(QBSet servers)
   {
      m_servers = servers;
   }

   /**
    * The most basic one, the return string contains all the servers and nothing more. This can be
    * overridden in subclasses for debugging purposes.
    */
   public String toString()
   {
      return "AbstractServerHandler: servers=" + m_servers;
   }

   /**
    * Overrides, do nothing. This is for handlers who do not wish to implement a server validity
    * checking facility.
    */
   public void pingServers()
   {
   }

   /**
    * By default we return all servers as is. A specific server handler can choose to re-write this
    * method if it has to modify the propertybag to reflect the correct ior to assign to the given
    * entry.
    */
   public String getServerIOR(IPropertyBag server, ServerSpec spec)
   {
      return server.getString(PropertyIDs.SI_SERVER_IOR);
   }
   /*
    * returns true if the OCA URI corresponds to a server trust magic URI
    * @param ocaUri - The OCA URI to search on
    * @return true if any of the tokens corresponding to MAGIC_URI are found, false otherwise
    */
   public static boolean isMagicURI(OcaURI ocaUri) {
     if (ocaUri != null) {
        for (String magicUriToken: MAGIC_TOKENS) {
           // A token counts only when the URI property has a non-null value; any one token is
           // enough.
           if (ocaUri.getProperties().get(magicUriToken) != null) { return true; } 
        }
     }
     return false;
   }
  
}

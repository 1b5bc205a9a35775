/*
 * Loads plugin descriptions from a remote plugin distribution service and caches them in a static
 * map that every instance shares. The map is keyed by cluster plus a progID, kind, type number,
 * category or feature key. Before any lookup by key, the "unknown" category is fetched once per
 * cluster, which fills the per-category arrays, the per-plugin entries and the feature lists. A
 * key still missing is then fetched on its own, and keys the service rejects are remembered in a
 * second map so later requests fail at once. The service stub is created lazily, and each map is
 * guarded by synchronizing on the map itself.
 */
package com.dranetor.sdk.occa.pluginmgr.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage.Platform;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionVerHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionVerOperations;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Plugin manager that loads plugin descriptions from the plugin distribution service
 * and caches them per cluster.
 * @exclude
 */
class PluginMgr implements IPluginMgr
{
   private static final ILogger LOG =
      LoggerManager.getLogger("com.dranetor.sdk.occa.pluginmgr.internal.PluginMgr");

   /**
    * Connection values handed to the service manager when getStub first builds the stub; nothing
    * here contacts the server.
    */
   private String m_svr;  
   private String m_aps;
   private String m_uri;
   /**
    * Scopes every cache key this instance makes, so managers for different clusters never see each
    * other's entries.
    */
   private String m_cluster;
   private String m_token; 

   /**
    * Cache keyed by PluginInfoKey (cluster plus progID, kind, type, category or feature key).
    * String keys are not case sensitive.
    */
   static final private Map s_cache = new HashMap();

   
   
   /**
    * Built lazily by getStub and read or written under the instance lock; once set it is never
    * replaced.
    */
   private PluginDistributionVerOperations m_stub;
   
   static final private IManagedService.IHelperFactory s_helperFactory = new PluginMgrHelperFactory();
   /**
    * Keys for which a single-plugin lookup threw oca_abuse, mapped to Boolean.TRUE; once a key is
    * here, getPluginInfo throws PluginNotFoundAtCMS without calling the service, and no code here
    * removes entries.
    */
   static final private Map s_nonExisting = new HashMap();
   /**
    * @param svr  Server name.
    * @param aps  APS name.
    * @param cluster Cluster name.
    * @param uri User URI.
    * @param token Token used to authenticate.
    * @exception SDKException declared for callers; not thrown here.
    */
   public PluginMgr(String svr, String aps, String cluster,  
                    String uri, String token) throws SDKException     
   {
      if (LOG.isDebugEnabled()) {
         LOG.debug("PluginMgr(): svr="+svr+
        		 		",aps="+aps+
        		 		",uri="+uri);
      }
      // Only stores the values, so a bad server or token shows up on the first lookup, not here.
      m_svr=svr;  
      m_aps=aps; 
      m_uri=uri;
      m_token=token;
      m_cluster=cluster;       
   }      
   /**
    * Optimization
    * Make sure that the Plugins (for the particular cluster)
    * have been loaded already. This speeds up subsequent PluginInfo 
    * (by ProgID) retrievals by filling the cache for the cluster.
    * @exception SDKException Failed to load list of plugins
    */
   private void loadKnownPluginsForCluster() throws SDKException 
   {
	   // The marker shares s_cache with plugin entries, hence the Boolean cast; callers hold the
	   // s_cache lock, so the load runs once per cluster.
	   Boolean dummy = (Boolean)s_cache.get(new PluginInfoKey(m_cluster,""));
	   if (dummy==null)
	   {  
	      // If this throws, the marker below is not stored, so the next lookup retries the whole
	      // load.
	      getPlugins("unknown");	      
	      s_cache.put(new PluginInfoKey(m_cluster,""),  Boolean.TRUE);
	   }
   }  // end loadKnownPluginsForCluster
   /**
    * Get plugin distribution stub (creating it if necessary)
    * @return valid reference to stub
    * @exception SDKException Failed to create stub
    */
   private PluginDistributionVerOperations getStub() throws SDKException
   {
      // The stub is read under the lock but built outside it, so the service call does not hold
      // the instance lock; two racing threads may each build a proxy, but only the first one
      // stored is kept.
      PluginDistributionVerOperations evictedStub = null;

      synchronized (this) {
          evictedStub = m_stub;
      }

      if(evictedStub == null) {
            LOG.debug("getStub(): called!");
            try {     
                   // s_helperFactory supplies the helper that narrows the remote reference to the
                   // plugin distribution interface and frees it on release.
                   IManagedService handler = ServiceMgrFactory.getServiceMgr().getManagedService(
                                               "NO_ID",
                                               "PluginDistribution",
                                               new ServerSpec(m_svr,"aps",m_aps,m_cluster),
                                               m_uri,
                                               m_token,s_helperFactory);
                   LOG.assertNotNull(handler, "handler");
                   evictedStub = new _PluginDistributionVerProxy(handler);
            } 
            catch(OCAFrameworkException e) {
               LOG.warn("getStub(): failed to initialize plugin manager," +
               "svr="+m_svr +
               ", aps="+m_aps+
               ",uri="+m_uri,e);
               // m_stub stays null on failure, so a later call tries to build the stub again.
               throw SDKException.map(e);
            }
          synchronized (this) {
              // keep a stub another thread may have set in the meantime
              if (m_stub == null) {
                  m_stub = evictedStub;
              }
          }
      }//end if (m_stub == null)
      // Returns the field rather than the local, so a caller that lost the race gets the stub the
      // other thread stored.
      return m_stub;
   }  //end getStub
   /**
    * Get plugins that are web application content.
    * @return An array of plug-in info objects, or null if none are cached.
    * Involves a hash lookup
    * @exception SDKException see exception for specifics
    */
   public IPluginInfo[] getWebAppContentPlugins() throws SDKException {
       if (LOG.isDebugEnabled()) {
    	   LOG.debug("getWebAppContentPlugins()");
       }
       return getPluginsForKey(KEY_WEBAPP_CONTENT);
   }
   
   /**
    * getPlugins caches each category array, so only the first call per category reaches the
    * service; matching uses List.contains, so fileExt must already be trimmed and lower-cased to
    * match.
    */
   void getPluginsByFileExtensionsHelper(String cat, String fileExt, Collection pinfos) throws SDKException
   {
   	  IPluginInfo[] plugins = getPlugins(cat);
      for (int i=0;i<plugins.length;i++)
      {
      	IPluginInfo plugin = plugins[i];
      	List exts = plugin.getFileExtensions();
      	if (exts!=null && exts.contains(fileExt))
       	   pinfos.add(plugin);
      }
   }  // end getPluginsByFileExtensionsHelper

   public IPluginInfo[] getPluginsByFileExtensions(String fileExt) throws SDKException  
   {
      if ( LOG.isDebugEnabled())
      {
         LOG.debug("getPluginsBFileExtensions()");
      }
      Collection pinfos = new ArrayList();
   	  //normalize
   	  String fileExtLower = fileExt;
   	  // Normalizes the argument, e.g. " PDF " becomes "pdf", before it is compared with each
   	  // plugin's extension list.
   	  fileExtLower = fileExtLower.trim();
      fileExtLower = fileExtLower.toLowerCase(Locale.ENGLISH);
      //get appropriate plugins only
      getPluginsByFileExtensionsHelper("desktop",fileExtLower,pinfos);
      getPluginsByFileExtensionsHelper("auth",fileExtLower,pinfos);
      getPluginsByFileExtensionsHelper("dest",fileExtLower,pinfos);
      IPluginInfo[] pinfosResult = null;
      //convert to array
      pinfosResult = (IPluginInfo[])pinfos.toArray(new IPluginInfo[pinfos.size()]);
      return pinfosResult;
   } // end getPluginsByFileExtensions

   /**
    * Get plugins with RecentDocument handler.
    * @return An array of plug-in info objects, or null if none are cached.
    * Involves a hash lookup
    * @exception SDKException see exception for specifics
    */
   public IPluginInfo[] getPluginsSupportRecentDocuments() throws SDKException  
   {
      if ( LOG.isDebugEnabled())
      {
         LOG.debug("getPluginsSupportRecentDocuments()");
      }
      return getPluginsForKey(KEY_RECENT_DOCS);
   }  //end getPluginsSupportRecentDocuments
   /**
    * Returns an array of Plugin infos - those that can use TypeSpecific rights
    * @return An array of plug-in info objects
    * @exception SDKException Loading of plugins failed.
    */
   public IPluginInfo[] getPluginsWithTypeSpecificRights() throws SDKException  
   {
      if ( LOG.isDebugEnabled())
      {
         LOG.debug("getPluginsWithTypeSpecificRights()");
      }
      return getPluginsForKey(KEY_TYPE_SPECIFIC_RIGHTS);
   }  //end getPluginsWithTypeSpecificRights
   /**
    * Returns plugins that can subscribe directly.
    * @return An array of plug-in info objects
    * @exception SDKException see exception for specifics
    */
   public IPluginInfo[] getPluginsCanSubscribeDirectly() throws SDKException
   {
      if ( LOG.isDebugEnabled())
      {
         LOG.debug("getPluginsCanSubscribeDirectly()");
      }
      return getPluginsForKey(KEY_SUBSCRIBE_DIRECTLY);
   }  //end getPluginsCanSubscribeDirectly
   /**
    * Feature lists are only built by fillCacheHelper during category loads, so the forced load of
    * the cluster is what fills them; the list is copied into a new array so callers cannot change
    * the cached list, and null means no loaded plugin has that feature.
    */
   private IPluginInfo[] getPluginsForKey(String realKey) throws SDKException
   {
      IPluginInfo[] plugins = null;
      PluginInfoKey cacheKey = new PluginInfoKey(m_cluster,realKey);
      synchronized(s_cache)
      {
         loadKnownPluginsForCluster();
         ArrayList list = (ArrayList) s_cache.get(cacheKey);
         if (list != null)
         {
            plugins = new IPluginInfo[list.size()];
            list.toArray(plugins);
         }    
      }
      return plugins;
   }
   /**
    * Return PluginInfo retrievable by either Type (Internal key) number, ProgID string or 'PluginKind' string
    * @param key The key (type ID or progId) of the plugin we're seeking to get
    * @return  The plugin info interface
    * @exception  SDKException.InvalidArg Invalid argument (key is null or empty string) 
    * @exception  SDKException.PluginNotFoundAtCMS The specified plugin is not found
    */
   public IPluginInfo getPluginInfo(Object key) throws SDKException
   {   
      if (key == null) 
      {
    	  throw new SDKException.InvalidArg("null");
      }
      // An empty key is rejected because it would build the same cache key as the per-cluster
      // loaded marker, whose Boolean value would fail the IPluginInfo cast below.
      if (key.toString().length() == 0)
      {
    	  throw new SDKException.InvalidArg(key.toString());
      }    
      
      // String keys are upper-cased inside PluginInfoKey, so "abc" and "ABC" find the same entry.
      Object cacheKey = new PluginInfoKey(m_cluster,key);
      IPluginInfo info = null;
      
      if (LOG.isDebugEnabled())
      {
         LOG.debug("getPluginInfo(): key="+key);
      }
      synchronized(s_cache)
      {
         // After the first lookup in a cluster, most keys are answered here from the bulk load,
         // without a service call.
         loadKnownPluginsForCluster();
         info = (IPluginInfo)s_cache.get(cacheKey);
      }  // end synchronized
      
      if (info == null)
      {
         if (LOG.isDebugEnabled())
         {
            LOG.debug("getPluginInfo(): PluginInfo not found in cache");
         }
         String xrl = null;
       
         // Checked before calling the service, so a key that failed once fails again without a
         // round trip.
         synchronized(s_nonExisting) {
        	 if(s_nonExisting.get(cacheKey) == Boolean.TRUE){
        		 if (LOG.isDebugEnabled()) {
        			 LOG.debug("(getPluginInfo:161): plugin found in the non existing map");
        		 }
        		 throw new SDKException.PluginNotFoundAtCMS(key.toString(), null);
        	 }
         }
         try {
            // An Integer is narrowed to short for the by-type call, so values above 32767 wrap,
            // e.g. 32768 becomes -32768; a String is sent as is, not upper-cased.
            if (key instanceof Integer)
            {         	            
               xrl = getStub().getPluginInfoByTypeVer(s_version, Platform.PLATFORM_INDEPENDENT, ((Integer)key).shortValue());
            } 
            else if (key instanceof String)
            { 
               String theKey = (String)key;
               xrl = getStub().getPluginInfoVer(s_version, Platform.PLATFORM_INDEPENDENT,theKey);
            }
            else
            {
               LOG.assertTrue(false,"key must be either Integer or String");
            }
         }
         catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
         {
        	 // Only oca_abuse marks the key as non-existing; other exceptions propagate and leave
        	 // it eligible for a retry.
        	 synchronized(s_nonExisting){
        		 s_nonExisting.put(cacheKey, Boolean.TRUE);
        	 }
        	 LOG.warn("getPluginInfo(): Failed to get plugin:key="+cacheKey,e);
        	 throw new SDKException.PluginNotFoundAtCMS(key.toString(),e);
         }        
         // The description is parsed outside the lock, so other lookups are not blocked while it
         // is built.
         PluginInfo newInfo = new PluginInfo(xrl);

         // Another thread may have stored this plugin since the first check; the entry stored
         // first wins and the freshly parsed object is dropped, so callers share one instance.
         synchronized(s_cache)
         {
            // check the plugin is not already added
            info = (IPluginInfo)s_cache.get(cacheKey);            
            if (info == null)
            {
               if ( LOG.isDebugEnabled())
               {
                  LOG.debug("getPluginInfo(): PluginInfo still not found in cache");
               }
               info = newInfo;
               // Storing under type number, progID and kind lets any of the three forms find it
               // later; feature lists and category arrays are not updated by this path.
               s_cache.put(new PluginInfoKey(m_cluster,new Integer(info.getType())), info);
               s_cache.put(new PluginInfoKey(m_cluster,info.getProgID()), info);
               s_cache.put(new PluginInfoKey(m_cluster,info.getKind()), info);
            }
         }
      }
      LOG.debug("getPluginInfo(): exit");
      return info;
   }  //end getPluginInfo
   /**
    * Create a plugin instance of a specified type and category.  
    * @param plgkey The key (type Id or prog Id) of the plugin
    * @param type   The type of plug in (i.e. desktop, dest, auth, etc.)
    * @return       An instance of the plugin
    * @exception com.dranetor.sdk.exception.SDKException
    */
   public Object getPluginInterface(Object plgkey, String type) throws SDKException
   {
	   if (LOG.isDebugEnabled())
	   {
		   LOG.debug("getPluginProcessingInterface(): key="+plgkey+",category="+type);
	   }
	   // If the plugin has no factory, only its direct parent kind is tried; a grandparent is
	   // never consulted.
	   PluginInfo info = (PluginInfo)getPluginInfo(plgkey);
	   IPluginFactory factory = info.getFactory(); 
	   if (factory == null)
	   {
		   String kind = info.getKind();   // Name of Plugin
		   String parentKind = info.getParentKind();
		   // Comparing with its own kind avoids looking up the same plugin again when it names
		   // itself as parent.
		   if (parentKind !=null && !kind.equals(parentKind))
		   {
			   info = (PluginInfo)getPluginInfo(parentKind);
			   factory = info.getFactory(); 
		   }
	   }
	   if (factory != null)
		   return factory.makePlugin(type);
	   else
		   throw new SDKException.PluginNotFound(plgkey.toString());  // we cannot construct this plugin  
   }  //end getPluginInterface
   
   /**
    * Get Plugin Info classes by category.
    * @param cat desktop, admin, auth, dest, meta, unknown
    * @return Plugin info objects that describe the plugins of the category
    * @exception SDKException For details see SDKException description
    */
   public IPluginInfo[] getPlugins(String cat) throws SDKException 
   {
	   // Category names are matched case-sensitively, so "Desktop" is rejected with PluginCategory
	   // while "desktop" is accepted.
	   if (cat.equals("unknown"))
	   {
		   return getPluginsUnknown();
	   }
	   
	   return getPluginsHelper(cat);	   
   } //end getPlugins()
   
   
   private IPluginInfo[] getPluginsHelper(String cat) throws SDKException 
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("getPlugins(): category="+cat);
      }   
      try
      {
         plugin_category pc = null;
         if (cat.equals("desktop"))
            pc = plugin_category.Desktop;
         else if (cat.equals("admin"))
            pc = plugin_category.Admin;
         else if (cat.equals("auth"))
            pc = plugin_category.Auth;
         else if (cat.equals("dest"))
            pc = plugin_category.Dest;
         else if (cat.equals("meta"))
            pc = plugin_category.Meta;
         else if (cat.equals("unknown"))
            return getPluginsUnknown();
         else
         {
            LOG.warn("Category not recognized:"+cat);
            throw new SDKException.PluginCategory(cat);
         }
         
         IPluginInfo info[] = null;
         // Keyed by the category enum rather than a string, so no upper-casing applies to this
         // key.
         Object cacheKey = new PluginInfoKey(m_cluster,pc);
         synchronized(s_cache)
         {
            info = (IPluginInfo[])s_cache.get(cacheKey);
         } 
         
         if (info == null)
         {
            LOG.info("Not loaded");
            // Fetched outside the lock, so two threads may both fetch; fillCacheHelper keeps
            // whichever array is stored first.
            String[] xrls = getStub().getPluginInfosVer(s_version, Platform.PLATFORM_INDEPENDENT,pc);
            IPluginInfo newInfos[] = new IPluginInfo[xrls.length];
            for (int i=0;i<xrls.length;i++)
            {
            	// A description that fails to parse is logged and its slot left null; the array is
            	// still cached and returned with that null in it.
            	try
                {
                   newInfos[i] = new PluginInfo(xrls[i]);
                }
            	catch(Exception e) {
      			  LOG.error("(getPlugins:292): unexpected exception",e);
      			 }
                
            }  
            
            synchronized(s_cache)
            {
               // Returns the array another thread may have cached meanwhile instead of newInfos.
               info = fillCacheHelper(cacheKey, newInfos);
            } // end synchronized   
         } // end if
         LOG.assertNotNull(info,"info");
         LOG.debug("getPlugins(): exit");   
         return info;
      }
      catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
      {
         LOG.warn("getPlugins(): Failed to load plugins, category="+cat,e);
         throw new SDKException.PluginCategory(cat,e);
      }     
   }	        
   
      /**
       * One service call fetches every plugin and, in the same pass, builds whichever of the five
       * category arrays are not cached yet, so later category requests need no further calls.
       */
      public IPluginInfo[] getPluginsUnknown() throws SDKException 
      {
         String cat = "unknown";
         if (LOG.isDebugEnabled())
         {
            LOG.debug("getPlugins(): category="+cat);
         }   
         try
         {
            plugin_category pc = plugin_category.Unknown;

            IPluginInfo info[] = null;
            Object cacheKey = new PluginInfoKey(m_cluster,pc);
            
            IPluginInfo infoDesktop[] = null;
            IPluginInfo infoAdmin[] = null;
            IPluginInfo infoAuth[] = null;
            IPluginInfo infoDest[] = null;
            IPluginInfo infoMeta[] = null;
            
            Object cacheKeyDesktop = new PluginInfoKey(m_cluster,plugin_category.Desktop);
            Object cacheKeyAdmin = new PluginInfoKey(m_cluster,plugin_category.Admin);
            Object cacheKeyAuth = new PluginInfoKey(m_cluster,plugin_category.Auth);
            Object cacheKeyDest = new PluginInfoKey(m_cluster,plugin_category.Dest);
            Object cacheKeyMeta = new PluginInfoKey(m_cluster,plugin_category.Meta);
            // All six reads happen under one lock, so they show the cache at a single moment.
            synchronized(s_cache)
            {
               info = (IPluginInfo[])s_cache.get(cacheKey);
               infoDesktop = (IPluginInfo[])s_cache.get(cacheKeyDesktop);
               infoAdmin = (IPluginInfo[])s_cache.get(cacheKeyAdmin);
               infoAuth = (IPluginInfo[])s_cache.get(cacheKeyAuth);
               infoDest = (IPluginInfo[])s_cache.get(cacheKeyDest);
               infoMeta = (IPluginInfo[])s_cache.get(cacheKeyMeta);
            } 
            
            if (info == null)
            {
               LOG.info("Not loaded");
               
               ArrayList infoDesktopArr = null;
               ArrayList infoAdminArr = null;
               ArrayList infoAuthArr = null;
               ArrayList infoDestArr = null;
               ArrayList infoMetaArr = null;
               
               // Lists are created only for categories missing from the cache, and each add below
               // repeats the same null test, so a list is never touched while still null.
               if (infoDesktop == null)
                  infoDesktopArr = new ArrayList();
               if (infoAdmin == null)
                  infoAdminArr = new ArrayList();
               if (infoAuth == null)
                  infoAuthArr = new ArrayList();
               if (infoDest == null)
                  infoDestArr = new ArrayList();
               if (infoMeta == null)
                  infoMetaArr = new ArrayList();
               
               String[] xrls = getStub().getPluginInfosVer(s_version, Platform.PLATFORM_INDEPENDENT,pc);
               IPluginInfo newInfos[] = new IPluginInfo[xrls.length];
               for (int i=0;i<xrls.length;i++)
               {
                  try
                  {
                     newInfos[i] = new PluginInfo(xrls[i]);
                     
                     // Category numbers 1 to 5 go to desktop, admin, auth, dest and meta in that
                     // order; any other value leaves the plugin only in the unknown array.
                     int infoCat = ((PluginInfo)newInfos[i]).getCategoryInt();
                     if ((infoCat == 1) && (infoDesktop == null))
                        infoDesktopArr.add(newInfos[i]);
                     else if ((infoCat == 2) && (infoAdmin == null))
                        infoAdminArr.add(newInfos[i]);
                     else if ((infoCat == 3) && (infoAuth == null))
                        infoAuthArr.add(newInfos[i]);
                     else if ((infoCat == 4) && (infoDest == null))
                        infoDestArr.add(newInfos[i]);
                     else if ((infoCat == 5) && (infoMeta == null))
                        infoMetaArr.add(newInfos[i]);
                  }
                  catch(Exception e) {
            			  // A parse failure leaves the slot null and the plugin in no category
            			  // array.
            			  LOG.error("(getPlugins:292): unexpected exception",e);
            			 }
               }  
               
               if (infoDesktop == null)
               {
                  infoDesktop = new IPluginInfo[infoDesktopArr.size()];
                  infoDesktopArr.toArray(infoDesktop);
               }
               if (infoAdmin == null)
               {
                  infoAdmin = new IPluginInfo[infoAdminArr.size()];
                  infoAdminArr.toArray(infoAdmin);
               }
               if (infoAuth == null)
               {
                  infoAuth = new IPluginInfo[infoAuthArr.size()];
                  infoAuthArr.toArray(infoAuth);
               }
               if (infoDest == null)
               {
                  infoDest = new IPluginInfo[infoDestArr.size()];
                  infoDestArr.toArray(infoDest);
               }
               if (infoMeta == null)
               {
                  infoMeta = new IPluginInfo[infoMetaArr.size()];
                  infoMetaArr.toArray(infoMeta);
               }
               
               // Each category array is stored only if still absent, because another thread may
               // have stored one since the snapshot; the arrays stored here are not themselves
               // indexed, but their plugins are indexed through the unknown array below.
               synchronized(s_cache)
               {
                  if (s_cache.get(cacheKeyDesktop) == null)
                     s_cache.put(cacheKeyDesktop, infoDesktop);
                  if (s_cache.get(cacheKeyAdmin) == null)
                     s_cache.put(cacheKeyAdmin, infoAdmin);
                  if (s_cache.get(cacheKeyAuth) == null)
                     s_cache.put(cacheKeyAuth, infoAuth);
                  if (s_cache.get(cacheKeyDest) == null)
                     s_cache.put(cacheKeyDest, infoDest);
                  if (s_cache.get(cacheKeyMeta) == null)
                     s_cache.put(cacheKeyMeta, infoMeta);
                  info = fillCacheHelper(cacheKey, newInfos);
               } // end synchronized   
            } // end if
            LOG.assertNotNull(info,"info");
            LOG.debug("getPlugins(): exit");   
            return info;
         }
         catch(com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse e)
         {
            LOG.warn("getPlugins(): Failed to load plugins, category="+cat,e);
            throw new SDKException.PluginCategory(cat,e);
         }     
      }	  // end getPluginsUnknown() 
      
   /**
    * Callers must hold the s_cache lock. If an array is already cached under cacheKey it is
    * returned and nothing else changes; otherwise each non-null plugin is indexed by progID, kind
    * and type, replacing any entry under the same key, including one made earlier by
    * getPluginInfo.
    */
   private IPluginInfo[] fillCacheHelper(Object cacheKey, IPluginInfo[] newInfos) {
      IPluginInfo info[] = (IPluginInfo[])s_cache.get(cacheKey);
      if (info == null)
      {
         info = newInfos;
         s_cache.put(cacheKey, info);
         for (int i=0;i<newInfos.length;i++)
         {
            IPluginInfo newInfo = newInfos[i];
            if (newInfo != null) // robustness measures
            {
               s_cache.put(new PluginInfoKey(m_cluster,newInfo.getProgID()),newInfo);
               s_cache.put(new PluginInfoKey(m_cluster,newInfo.getKind()),newInfo);
               s_cache.put(new PluginInfoKey(m_cluster,new Integer(newInfo.getType())),newInfo);
               // This progID is compared case-sensitively, even though the two extra keys it adds
               // are case-insensitive.
               if (newInfo.getProgID().equals("CrystalEnterprise.CMSAdmin"))
               {
                  s_cache.put(new PluginInfoKey(m_cluster,"CrystalEnterprise.APSAdmin"),newInfo);
                  s_cache.put(new PluginInfoKey(m_cluster,"APSAdmin"),newInfo);
               }

               // add the new cache entries (if applicable)
               if (newInfo.isWebAppContent())
               {
                  addPluginToCache(newInfo, KEY_WEBAPP_CONTENT);
               } 
               if (newInfo.isSupportRecentDocs())
               {
                  addPluginToCache(newInfo, KEY_RECENT_DOCS);
               } 
               if (newInfo.hasTypeSpecificRights())
               {
                  addPluginToCache(newInfo, KEY_TYPE_SPECIFIC_RIGHTS);
               } 
               if (newInfo.canSubscribeDirectly())
               {
                  addPluginToCache(newInfo, KEY_SUBSCRIBE_DIRECTLY);
               } 
            } // end if
         } // end for
      }    
      
      return info;
   }
	/**
	* Adds the plugin to the cached list stored under the given feature key.
	*/
	private void addPluginToCache(IPluginInfo info, String realKey)
	{
	   // The list is created on first use; whether two separately parsed infos for one plugin
	   // count as duplicates depends on IPluginInfo.equals.
	   PluginInfoKey key = new PluginInfoKey(m_cluster,realKey);
	   ArrayList list = (ArrayList)s_cache.get(key);
	   if (list == null)
	   {
	      list = new ArrayList();
	      s_cache.put(key, list);
	   }
	   if (list.contains(info) == false)
	      list.add(info);
	}
   /**
    * Wraps a cluster name and a lookup value so one map can hold entries for many clusters; the
    * cluster name is compared ignoring case in equals.
    */
   static class PluginInfoKey {

	   private String m_clusterName;
	   private Object m_realKey;

	   public PluginInfoKey(String clusterName, Object realKey) {
	      m_clusterName = clusterName;
	      // Only strings are upper-cased; Integer and enum keys are kept as given, so Integer 5
	      // and the string "5" are different keys.
	      if (realKey instanceof String) {
	         m_realKey = realKey.toString().toUpperCase(Locale.ENGLISH);
	      }
	      else {
	         m_realKey = realKey;
	      }
	   }

	   public boolean equals(Object obj) {
	      if (this == obj) {
	         return true;
	      }

	      if (obj instanceof PluginInfoKey) {
	    	  PluginInfoKey inputKey = (PluginInfoKey)obj;   	         
	         return m_clusterName.equalsIgnoreCase(inputKey.m_clusterName) && m_realKey.equals(inputKey.m_realKey);
	      }

	      return false;
	   }

	   public int hashCode() {
	      // Adds both hashes; equal keys with the same cluster spelling land in the same bucket.
	      return m_clusterName.hashCode() + m_realKey.hashCode();
	   }
	   public String toString() {
	      // Used in log output, e.g. cluster "c1" with key "abc" prints "c1:ABC".
	      return m_clusterName+":"+m_realKey;
	   }
	}  //end  PluginInfoKey
   
   //begin plugin cache management 
   static private final String KEY_WEBAPP_CONTENT = "SI_PLUGIN_IS_WEBAPP_CONTENT";
   /**
    * List-valued feature keys share the map with plugin entries; they are already upper case, so
    * PluginInfoKey leaves them unchanged.
    */
   static private final String KEY_TYPE_SPECIFIC_RIGHTS = "SI_PLUGIN_CAN_USE_TYPE_SPECIFIC_RIGHTS";
   static private final String KEY_RECENT_DOCS = "SI_PLUGIN_SUPPORT_RECENT_DOCS";
   static private final String KEY_SUBSCRIBE_DIRECTLY = "SI_PLUGIN_CAN_SUBSCRIBE_DIRECTLY";
   //end plugin cache management
   
   // SDK version comes from the bobj.sdk.version system property, 1400 if unset
   private static int getSDKVersion() {
        // Read once during class initialization through s_version; "1500" yields 1500, while a
        // non-numeric value makes parseInt throw and class initialization fail.
        String versionStr = System.getProperty("bobj.sdk.version");
        if(versionStr == null) {
            return 1400;
        }
        else {
            return Integer.parseInt(versionStr);
        }
   }
  /**
   * Passed as the version argument of every service call made by this class.
   */
  private static final int s_version = getSDKVersion();
   
   /**
    * Each makeHelper call returns a new StubHelper; narrow converts the remote reference to the
    * typed interface, and release calls free on it.
    */
   private static class PluginMgrHelperFactory implements IManagedService.IHelperFactory {

      public IManagedService.IStubHelper makeHelper() {
         return new StubHelper();
      }

      private static class StubHelper extends AbstractStubHelper {

         public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object object) {
            return PluginDistributionVerHelper.narrow(object);
         }

         public void release(Object object) {
            ((PluginDistributionVerOperations)object).free();
         }
      }
   }
 
  
}

package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.digest.Digest;
import com.dranetor.celib.digest.MD5;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.io.PersistentConfiguration;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.IPAddressUtility;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Provide a persistence mechanism for caching APS to cluster mapping
 * in case the CMS of the cluster is not available all the time.
 */
class PersistedClustersInfo

{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.PersistedClustersInfo");

    private static final String ENABLE_PERSIST_CLUSTERS_INFO_SYSTEM_PROP = "com.torvevia.enterprise.persistclustersinfo";
    private static final String PREFERENCES_NODE_NAME_CLUSTERSINFO = "clusterinfo.1400";
    /**
     * Backing store for the cluster map, which is read once when the class loads and rewritten
     * only when the map gains new data.
     */
    private static PersistentConfiguration clustersInfo = new PersistentConfiguration(PREFERENCES_NODE_NAME_CLUSTERSINFO);
    private static boolean s_isPersistClustersInfoEnabled = false;
    private static final int INITIAL_CAPACITY = 5; 
    /**
     * Maps a cluster name to a HashSet of CMS names. It is replaced wholesale in
     * updatePersistedClustersInfo and is guarded by synchronized(this) in the instance methods.
     */
    private static Map s_clustersMap  = new HashMap(INITIAL_CAPACITY);
    
    static {
    	loadPersistClustersInfoEnabled();
    	if (LOG.isInfoEnabled()) {
    		LOG.info("Persist clusters info is enabled:" + s_isPersistClustersInfoEnabled);
    	}
    	if (s_isPersistClustersInfoEnabled) {
    		readPreferences();
    	} 
    }
    
    
    public void updatePersistedClustersInfo(APSServerHandler apsHandler)
    {
        if (!s_isPersistClustersInfoEnabled) return;
        if (LOG.isInfoEnabled()) {
        	LOG.info("Start updating persisted cluster info");
        }
        // Finds all APS servers with an empty name and cluster, and groups their CMS names by
        // cluster.
        Set servers =apsHandler.queryServer(new ServerSpec("","aps",""),false);
        
        Map newClustersInfoMap = buildNewClustersInfoMap(servers);
        synchronized (this) {
            // if the new map is subset of the old map, do nothing
            if (!isNewClusterMapSubsetOfOld(s_clustersMap, newClustersInfoMap)) {
                Object clusterName;
                for (Iterator iter=s_clustersMap.keySet().iterator(); iter.hasNext();) {
                    clusterName = iter.next();
                    if (!newClustersInfoMap.containsKey(clusterName)) {
                        ((HashMap)newClustersInfoMap).put (clusterName, s_clustersMap.get(clusterName));
                    }
                }
                    
                s_clustersMap = newClustersInfoMap;
                // persist the merged map
                writePreferences();
            }

        }
        if (LOG.isInfoEnabled()) {
        	LOG.info("End updating persisted cluster info");
        }
    }
    
    public Set getPersistedClusterMembers(final String name)
    {
        // When persistence is disabled this always returns an empty set.
        if (!s_isPersistClustersInfoEnabled) return Collections.EMPTY_SET;
        synchronized (this) {
            
            // Loop thru the clusters
            for(Iterator iter=s_clustersMap.entrySet().iterator(); iter.hasNext();)
            {
                final Map.Entry entry = (Map.Entry)iter.next();

                // Check for a cluster match
                final String clusterName = (String)entry.getKey();
                final HashSet cmsNames = (HashSet)entry.getValue();
                
                // Service the simple case
                if (!name.startsWith("@"))
                {
                    // Service the sideways lookup 
                    // --> Change the APS to the equivalent machine name and check against the cluster
                    
                    // Look for the matching cms
                    final APSComparator c = new APSComparator();

                    for(Iterator it=cmsNames.iterator(); it.hasNext(); )
                    {
                        String cmsName = (String)it.next();
                        
                        // Look for a match of the APS    
                        int compareApsResult = c.compare(cmsName, name);
                        if (compareApsResult==0)
                        {
                            // Found a cluster entry matching the supplied APS 
                            // Return all the cluster members
                            return (cmsNames);
                        }
                        
                    }
                   
                    
                    // Second pass: for each fully qualified host entry that is not an IPv4
                    // address, keep only the first label plus the port and compare that to the
                    // name. Example: "host.domain.com:6400" becomes "host:6400".
                    for(Iterator cmsNamesIter=cmsNames.iterator(); cmsNamesIter.hasNext(); )
                    {
                        String cmsNameEntry = (String)cmsNamesIter.next();
                        int firPos = cmsNameEntry.indexOf(".");
                        if (firPos>0)
                        {
                            // Check if not an IP address
                            int portPos = APSServerHandler.findPortIndex(cmsNameEntry);
                            // Get the component before the port
                            String aps1 = (portPos==-1) ? cmsNameEntry : cmsNameEntry.substring(0, portPos);
                            if (IPAddressUtility.isIpv4(aps1))
                                continue;
                            
                            // If we have a port get it
                            String aps2 = (portPos==-1) ? "" : cmsNameEntry.substring(portPos);
                            
                            // Append the port to the host name
                            aps1 = cmsNameEntry.substring(0, firPos) + aps2;                            
                            int compareApsResult = c.compare(aps1, name);
                            if (compareApsResult==0)
                            {
                                // Found a cluster entry matching the derived APS
                                // Return all the cluster members
                                return (cmsNames);
                            }
                        }
                    }
                    
                    // Found nothing not more to do -- look for another cluster
                }
                else                
                {
                    
                    // Found a cluster entry matching the supplied cluster name
                    // Return all the cluster members
                    if ( name.equalsIgnoreCase(clusterName))
                        return (cmsNames);
                }
            }
        }
        
        // Return an empty set if not found
        return (Collections.EMPTY_SET);
    }
    
    /**
     * Persistence is on unless the system property is exactly "false", ignoring case; leaving the
     * property unset enables it.
     */
    private static void loadPersistClustersInfoEnabled(){
        String enabled = System.getProperty(ENABLE_PERSIST_CLUSTERS_INFO_SYSTEM_PROP);
        if (enabled != null && enabled.equalsIgnoreCase("false")) {
            s_isPersistClustersInfoEnabled = false;
        } else {
            s_isPersistClustersInfoEnabled = true;
        }
    }
    private Map buildNewClustersInfoMap(Set servers)
    {
        HashMap newClustersInfoMap = new HashMap(INITIAL_CAPACITY);
        for (Iterator iter = servers.iterator(); iter.hasNext();)
        {
            PropertyBag bag = (PropertyBag)iter.next();
            Property prop = bag.getItem(PropertyIDs.SI_CLUSTER_NAME);
            if (prop == null) 
            {
                // not valid info, ignore it
                continue;
            }

            String clusterName = (String)prop.getValue();
            // A cluster with no APS name still gets an empty set; writePreferences skips empty
            // sets, so such a cluster is kept in memory but never stored.
            if (!newClustersInfoMap.containsKey(clusterName)) 
            {
                newClustersInfoMap.put(clusterName, new HashSet(INITIAL_CAPACITY));
            }
            Property cmsProp = bag.getItem(APSServerHandler.APS_NAME);
            if (cmsProp == null) 
            {
               // not valid info, ignore it
                continue;
            }
           
            String cmsName = (String)cmsProp.getValue();
            HashSet cmsNamesSet = (HashSet)newClustersInfoMap.get(clusterName);
            cmsNamesSet.add(cmsName);
        }
        return newClustersInfoMap;
    }
    
    private boolean isNewClusterMapSubsetOfOld (Map old,Map updated)
    {
        // Compares whole entries, so a cluster whose member set changed in any way counts as new.
        return old.entrySet().containsAll(updated.entrySet());
    }

    /**
     * clusterinfo is stored in node clusterinfo
     * each entry has a key of cluster name and a value of String from cms names plus a trailing MD5 digest
     * to check whether we have mess with persisted stuff 
     * <clusterName,value>
     *      value = cms1;cms2;...;cmsN;MD5digest ( cms just names without any prefix)
     */
    static private void writePreferences() 
    {
        if (LOG.isInfoEnabled()) {
        	LOG.info("Start writing cluster info to preferences");
        }
        
        // remove those entries which have tampered
        try {
            clustersInfo.refresh();
            LinkedList corruptedCluster = null;
            for (Iterator iter=clustersInfo.keySet().iterator(); iter.hasNext();){
                boolean deleteCluster = false;
            
                String clusterName = (String)iter.next();
                
                String cmsNamesString = clustersInfo.getProperty(clusterName, null);
                if (cmsNamesString == null || cmsNamesString.trim().length() == 0) 
                {
                    //bad entry, you need to mark for purging later
                    deleteCluster = true;
                }
                else 
                {
                    // The digest is the text after the last ';', and it covers everything up to
                    // and including that ';'. Example: "a;b;D" is checked as MD5("a;b;") against
                    // "D".
                    int lastIndex = cmsNamesString.lastIndexOf(';');
                    String oldStrDigest = cmsNamesString.substring (lastIndex + 1);
                    cmsNamesString = cmsNamesString.substring(0, lastIndex + 1);
                     
                    byte cmsNamesBytes[]=null;
                    try {
                       cmsNamesBytes= cmsNamesString.getBytes("UTF-8");
                    }catch (UnsupportedEncodingException e) {
                        LOG.error("Should never happen.",e);

                    }
                    Digest newDigest = MD5.digest(cmsNamesBytes,cmsNamesBytes.length);
                    String newStrDigest = newDigest.toString();
                    if (!newStrDigest.equals(oldStrDigest)) 
                    {
                        // mess with persisted data, you need to mark for purging later
                        deleteCluster = true;
                    }
                }
                if (deleteCluster) 
                {
                    if (corruptedCluster == null)
                    {
                        corruptedCluster = new LinkedList();
                    }
                    corruptedCluster.add(clusterName);
                }
            }
        
            // purge the marked entries
            if (corruptedCluster!=null)
                {
                for (Iterator iter = corruptedCluster.iterator(); iter.hasNext();) 
                    {
                    String clusterName = (String)iter.next();
                    clustersInfo.remove(clusterName);
                    }
                }
            }
         catch (SILibException e) 
         {
            // we might have something out of date in the persisted store.
            if (LOG.isInfoEnabled()) {
            	LOG.info("An error removing cluster info preferences, ingore it and continue writing, so there might have out of date entries",e);
            }
        }
        
        
        
        HashSet cmsNames;
        Map.Entry entry;
        for (Iterator iter = s_clustersMap.entrySet().iterator(); iter.hasNext();) {
            entry   = (Map.Entry) iter.next();
            String clusterName = (String)entry.getKey();
            cmsNames = (HashSet)entry.getValue();
            // Empty sets are not persisted, because an entry with no names would not pass the
            // digest check on read.
            if (cmsNames == null || cmsNames.size() == 0) continue;
            String cmsNamesString = "";
            //now cms names, semi colon and digest
            for (Iterator cmsNameIter = cmsNames.iterator();cmsNameIter.hasNext();) 
            {
                String cmsName = (String)cmsNameIter.next();
                cmsNamesString +=cmsName;
                cmsNamesString +=';';
            }
            try
            {
                byte cmsNamesBytes[]= cmsNamesString.getBytes("UTF-8");
                Digest digest = MD5.digest(cmsNamesBytes,cmsNamesBytes.length);
                String strDigest = digest.toString();
                cmsNamesString +=strDigest;
                clustersInfo.setProperty(clusterName,cmsNamesString);
                if (LOG.isInfoEnabled()) {
                    LOG.info("Writing cluster info to preferences for cluster " + clusterName);
                }
            }catch (Exception e) 
            {
                // ignore this entry, nothing serious to stop
                if (LOG.isInfoEnabled())
                {
                    LOG.info("An error occured while making digest, no write to preferences for the entry",e);
                }
            }
        }
        try
        {
            // A failed flush leaves the store as it was and the in-memory map as it is now; the
            // failure is only logged.
            clustersInfo.flush();
        }
        catch (SILibException e) {
            // the persisted cluster info is not updated
            if (LOG.isInfoEnabled()) {
            	LOG.info("Flush clusterinfo node failed, ignore it and continue, we won't have updated clusterinfo",e);
            }
        }
        if (LOG.isInfoEnabled()) {
        	LOG.info("End writing cluster info to preferences");
        }
    }
    
    /**
     * Any exception clears the whole map, so a partly read store is never used.
     */
    static private void readPreferences() {
    	if (LOG.isInfoEnabled()) {
    		LOG.info("Start reading from preferences");
    	}
        
        try {
            clustersInfo.refresh();
            HashSet cmsNamesSet;
            s_clustersMap.clear();
            // now you have cluster/digest and you need to cache them into memory
           
            for (Iterator iter=clustersInfo.keySet().iterator(); iter.hasNext();) {
            
                String clusterName = (String)iter.next();
                String cmsNamesString = clustersInfo.getProperty(clusterName, null);
                if (cmsNamesString == null || cmsNamesString.trim().length() == 0) 
                {
                    // skip no good entry, it is purged on the next write
                    continue;
                }
                int lastIndex = cmsNamesString.lastIndexOf(';');
                String oldStrDigest = cmsNamesString.substring (lastIndex + 1);
                cmsNamesString = cmsNamesString.substring(0, lastIndex + 1);
                byte cmsNamesBytes[] = cmsNamesString.getBytes("UTF-8");
                Digest newDigest = MD5.digest(cmsNamesBytes,cmsNamesBytes.length);
                String newStrDigest = newDigest.toString();
                if (newStrDigest.equals(oldStrDigest)) 
                {
                    // The names end with ';', and split drops trailing empty strings, so "a;b;"
                    // yields ["a","b"].
                    String [] cmsNames = cmsNamesString.split(";");
                    if (cmsNames != null && cmsNames.length > 0) 
                    {
                        cmsNamesSet = new HashSet(cmsNames.length);
                        for (int j=0; j < cmsNames.length; j++) 
                        {
                            cmsNamesSet.add(cmsNames[j]);
                        }
                        s_clustersMap.put(clusterName, cmsNamesSet);
                        if (LOG.isInfoEnabled()) {
                        	LOG.info("Read cluster info from preferences for cluster " + clusterName);
                        }
                        
                    }
                }
                else {
                    if (LOG.isInfoEnabled()) {
                        //log tampered data
                       LOG.info("Persisted cluster info are corrupted, ignore them");
                    }
                }
            }
        } catch (Exception e) {
            //ignore the persisted data entirely
            if (LOG.isInfoEnabled()) {
            	LOG.info("An error occured while reading preferences for cluster info, ignore reading from preferences",e);
            }
            s_clustersMap.clear();
        }
        if (LOG.isInfoEnabled()) {
        	LOG.info("End reading from preferences");
        }
	}
   
}

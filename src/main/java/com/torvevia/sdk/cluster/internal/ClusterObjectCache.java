package com.torvevia.sdk.cluster.internal;

import com.dranetor.celib.collections.ISimpleCache;
import com.dranetor.celib.collections.SimpleCache;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.internal.InfoStoreFactory;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collections;
import java.util.HashMap;

/**
 * Caches per cluster (keyed by cluster name) the cluster's own InfoStore object (kind Cluster),
 * read with the property asked for: e.g. its SI_GUID or its SI_SYSTEM_INFO.
 */
public final class ClusterObjectCache
{
    /** entries are refreshed when not visited for this long (ms) */
    private static final long TIMEOUT = 10 * 60 * 1000L;

    /**
     * Entries that change while the cluster runs (such as the system information) are read again
     * after TIMEOUT.
     */
    public static final ISimpleCache CLUSTER_OBJECT_CACHE =
        new SimpleCache(Collections.synchronizedMap(new HashMap()), TIMEOUT);

    /**
     * Entries that never change for a cluster (such as its GUID) are read once.
     */
    public static final ISimpleCache CLUSTER_OBJECT_NO_EXPIRE_CACHE =
        new SimpleCache(Collections.synchronizedMap(new HashMap()), Long.MAX_VALUE);

    /**
     * Reads the cluster object; the arguments are the session to ask and the property wanted. The
     * result is the object's property bag.
     */
    public static final ISimpleCache.IRefreshHelper CLUSTER_OBJECT_HELPER = new ClusterObjectHelper();

    public static final ISimpleCache.IRefreshHelper CLUSTER_OBJECT_NO_EXPIRE_HELPER = CLUSTER_OBJECT_HELPER;

    private ClusterObjectCache()
    {
    }

    private static final class ClusterObjectHelper implements ISimpleCache.IRefreshHelper
    {
        public Object refresh(Object key, Object[] args) throws Exception
        {
            ISecuritySession session = (ISecuritySession) args[0];
            String property = PropertyIDs.idToName((Integer) args[1]);
            IInfoStore infoStore = (IInfoStore) InfoStoreFactory.getFactory().makeOCCA(session.getAPSName(), session);
            IInfoObjects objects = infoStore.query("SELECT SI_ID, " + property
                + " FROM CI_SYSTEMOBJECTS WHERE SI_KIND='Cluster'");
            if (objects.size() == 0)
            {
                return null;
            }
            return ((IInfoObject) objects.get(0)).properties();
        }

        public boolean isCacheOutdated(Object content, Object[] args)
        {
            return content == null || ((IProperties) content).getProperty(args[1]) == null;
        }
    }
}

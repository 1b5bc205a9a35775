/*
 * Admin plugin for a cache server that extends the page server admin with cache-specific settings
 * and metrics. Settings ending in "Update" read and write configuration properties through the
 * service admin, using the property set that initialize fetches. Plain getters read live metrics
 * instead. initialize must run before any other method, because it sets up the service admin and
 * the configuration properties. getPageServerConnection unpacks a nested packed metric into
 * PageServerConnection objects.
 */
package com.dranetor.sdk.plugin.admin.cachepageserveradmin.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.admin.cachepageserveradmin.ICacheServerAdmin;
import com.dranetor.sdk.plugin.admin.cachepageserveradmin.IPageServerConnection;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Iterator;

class CacheServerAdmin extends PageServerAdmin
    implements ICacheServerAdmin
{

    /**
     * Separate from the private field of the same name in PageServerAdmin, and the only one this
     * class's Update methods use. It stays null unless the target object is an IServer and the
     * trimmed admin type is "CacheServerAdmin".
     */
    private IConfigProperties m_configProps;

    CacheServerAdmin()
    {
        m_configProps = null;
    }

    public void initialize(String adminType, Object session, String locale, IInfoObject object, IInternalInfoStore infoStore)
        throws SDKException
    {
        // Runs first, and has already called initServiceAdmin with the processing admin name
        // before this class calls it with the cache admin name.
        super.initialize(adminType, session, locale, object, infoStore);
        String adminName = "DocProcessingCacheAdmin";
        initServiceAdmin(adminName);
        adminName = adminType;
        // Trimmed so that a type padded with whitespace still matches the exact comparison below.
        adminName = adminName.trim();
        if(object instanceof IServer && adminName.equals("CacheServerAdmin"))
            m_configProps = getServiceAdmin().getConfigProperties((IServer)object, "AXPgzfTXG45JhO4CX4BS.4s");
    }

    public int getCacheSizeUpdate()
        throws SDKException
    {
        return getIntProp("CacheSizeKB", m_configProps);
    }

    public void setCacheSizeUpdate(int cacheSize)
        throws SDKException
    {
        getServiceAdmin().setServerProperty("CacheSizeKB", new Integer(cacheSize), m_configProps);
    }

    public int getRefreshUpdate()
        throws SDKException
    {
        // The value is stored in seconds and returned in whole minutes, and integer division
        // truncates, so 150 seconds reads back as 2.
        return getIntProp("RefreshIntervalSeconds", m_configProps) / 60;
    }

    public void setRefreshUpdate(int refresh)
        throws SDKException
    {
        // Minutes are converted to seconds before storing, so 5 is stored as 300. The int
        // multiplication wraps for inputs above Integer.MAX_VALUE / 60.
        getServiceAdmin().setServerProperty("RefreshIntervalSeconds", new Integer(refresh * 60), m_configProps);
    }

    public boolean isDbAlwaysHitOnRefreshUpdate()
        throws SDKException
    {
        return getBoolProp("RefreshAlwaysHitsDb", m_configProps);
    }

    public void setDbAlwaysHitOnRefreshUpdate(boolean dbAlwaysHitOnRefresh)
        throws SDKException
    {
        // The boolean is stored as the Integer 1 or 0, not as a Boolean.
        getServiceAdmin().setServerProperty("RefreshAlwaysHitsDb", dbAlwaysHitOnRefresh ? new Integer(1) : new Integer(0), m_configProps);
    }

    public int getCacheSize()
        throws SDKException
    {
        return getIntMetric("CacheSize");
    }

    public int getRefresh()
        throws SDKException
    {
        return getIntMetric("Refresh");
    }

    public boolean isDbAlwaysHitOnRefresh()
        throws SDKException
    {
        // Only a case-insensitive "true" counts as true; any other text, such as "1", gives false.
        return getStringMetric("RefreshAlwaysHitsDb").equalsIgnoreCase("true");
    }

    public long getDriveSpaceUsed()
        throws SDKException
    {
        return getLongMetric("DriveSpaceUsed");
    }

    public double getHitRate()
        throws SDKException
    {
        return getDoubleMetric("HitRt");
    }

    /**
     * Returns null when the PgSvrDesc metric is null or its array is empty. Otherwise returns one
     * PageServerConnection per array entry, in the order the helper iterates them.
     */
    public IPageServerConnection[] getPageServerConnection()
        throws SDKException
    {
        IBagUnpacker unpacker = null;
        IPageServerConnection connArray[] = null;
        String field = getStringMetric("PgSvrDesc");
        if(field != null)
        {
            unpacker = new WireOb3Unpacker();
            unpacker.initialize(field);
            SDKPropertyBag bag = new SDKPropertyBag();
            bag.merge(unpacker);
            // The outer bag holds an array counted by SI_TOTAL, and each element is another packed
            // string.
            PropertyArrayHelper paHelper = new PropertyArrayHelper(bag, PropertyIDs.SI_TOTAL);
            if(paHelper == null)
                return null;
            if(paHelper.size() == 0)
                return null;
            connArray = new IPageServerConnection[paHelper.size()];
            if(connArray == null)
                return null;
            int pageServerConnIndex = 0;
            // each entry is itself a packed property bag describing one page server connection
            for(Iterator itPageServerConnection = paHelper.iterator(); itPageServerConnection.hasNext();)
            {
                String pageServerConn = (String)itPageServerConnection.next();
                unpacker = new WireOb3Unpacker();
                unpacker.initialize(pageServerConn);
                SDKPropertyBag serverBag = new SDKPropertyBag();
                serverBag.merge(unpacker);
                // Each connection copies its server name and connection count from its own bag
                // when it is built.
                connArray[pageServerConnIndex] = new PageServerConnection(serverBag);
                pageServerConnIndex++;
            }

        }
        return connArray;
    }
}

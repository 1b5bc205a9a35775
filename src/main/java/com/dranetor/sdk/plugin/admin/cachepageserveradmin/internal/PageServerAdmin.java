/*
 * Admin plugin for page servers that reads and writes processing settings and exposes live server
 * metrics. initialize selects the service admin and, when the target is an IServer, loads the
 * configuration property set for the processing service it hosts. Methods ending in "Update" read
 * or change that configuration through the service admin, and commit sends the pending changes.
 * Plain getters read the server's current metrics. CacheServerAdmin extends this class and reuses
 * the metric getters.
 */
package com.dranetor.sdk.plugin.admin.cachepageserveradmin.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.admin.cachepageserveradmin.IPageServerAdmin;
import com.dranetor.sdk.plugin.desktop.server.IServer;

import java.util.Iterator;

class PageServerAdmin extends AbstractServerAdmin
    implements IPageServerAdmin
{

    /**
     * The two service identifiers that getProcessingServiceCUID chooses between. The methods pass
     * the same literals rather than these fields.
     */
    private static final String CUID_CRYSTAL_REPORTS_PROCESSING_SERVICE = "Ab3MmM3LsHlBpUBEcOKp7hI";
    private static final String CUID_CRYSTAL_REPORTS_JAVA_PROCESSING_SERVICE = "AXhQGpO1S31Ct.WdVLxj.Qg";
    /**
     * Stays null when the object is not an IServer or the admin type matches neither known name.
     */
    private IConfigProperties m_configProps;

    PageServerAdmin()
    {
        m_configProps = null;
    }

    public void initialize(String adminType, Object session, String locale, IInfoObject object, IInternalInfoStore infoStore)
        throws SDKException
    {
        super.initialize(adminType, session, locale, object, infoStore);
        initServiceAdmin("DocProcessingProcAdmin");
        // Trimmed so that surrounding whitespace does not defeat the exact equals checks below.
        adminType = adminType.trim();
        // Page server admins take the properties of whichever processing service the server hosts,
        // and cache server admins take a fixed service identifier.
        if(object instanceof IServer)
            if(adminType.equals("PageServerAdmin"))
                m_configProps = getServiceAdmin().getConfigProperties((IServer)object, getProcessingServiceCUID((IServer)object));
            else
            if(adminType.equals("CacheServerAdmin"))
                m_configProps = getServiceAdmin().getConfigProperties((IServer)object, "AXPgzfTXG45JhO4CX4BS.4s");
    }

    // prefers the Java processing service when the server hosts it
    private String getProcessingServiceCUID(IServer server)
        throws SDKException
    {
        // If the first identifier is hosted, it is returned; otherwise the second is returned
        // without checking that it is hosted.
        if(hasService(server, "AXhQGpO1S31Ct.WdVLxj.Qg"))
            return "AXhQGpO1S31Ct.WdVLxj.Qg";
        else
            return "Ab3MmM3LsHlBpUBEcOKp7hI";
    }

    /**
     * A linear scan over every configured service ID on the server, comparing each service's CUID
     * exactly. It returns false when the server hosts no services.
     */
    private boolean hasService(IServer server, String CUID)
        throws SDKException
    {
        IConfiguredServices services = server.getHostedServices();
        for(Iterator iterator = services.getConfiguredServiceIDs().iterator(); iterator.hasNext();)
        {
            Integer id = (Integer)iterator.next();
            if(services.get(id).getCUID().equals(CUID))
                return true;
        }

        return false;
    }

    public String getDirectoryUpdate()
        throws SDKException
    {
        return getStringProp("TempDir", m_configProps);
    }

    public void setDirectoryUpdate(String directory)
        throws SDKException
    {
        getServiceAdmin().setServerProperty("TempDir", directory, m_configProps);
    }

    public int getMaxThreadsUpdate()
        throws SDKException
    {
        return getIntProp("MaxThreads", m_configProps);
    }

    public void setMaxThreadsUpdate(int maxThreads)
        throws SDKException
    {
        getServiceAdmin().setServerProperty("MaxThreads", new Integer(maxThreads), m_configProps);
    }

    public int getMaxIdleTimeUpdate()
        throws SDKException
    {
        return getIntProp("MaxIdleTimeMinutes", m_configProps);
    }

    public void setMaxIdleTimeUpdate(int maxIdleTime)
        throws SDKException
    {
        getServiceAdmin().setServerProperty("MaxIdleTimeMinutes", new Integer(maxIdleTime), m_configProps);
    }

    public int getDBRecordNumUpdate()
        throws SDKException
    {
        return getIntProp("LimitedDBRecNum", m_configProps);
    }

    public void setDBRecordNumUpdate(int dbRecordNum)
        throws SDKException
    {
        getServiceAdmin().setServerProperty("LimitedDBRecNum", new Integer(dbRecordNum), m_configProps);
    }

    public boolean isRefreshAlwaysHitsDBUpdate()
        throws SDKException
    {
        return getBoolProp("RefreshAlwaysHitsDb", m_configProps);
    }

    public void setRefreshAlwaysHitsDBUpdate(boolean refreshAlwaysHitsDB)
        throws SDKException
    {
        // This flag is stored as the Integer 1 or 0, while the automatic-disconnect flag below is
        // stored as the string "true" or "false".
        getServiceAdmin().setServerProperty("RefreshAlwaysHitsDb", refreshAlwaysHitsDB ? new Integer(1) : new Integer(0), m_configProps);
    }

    public int getRefreshUpdate()
        throws SDKException
    {
        // The value is stored in seconds and read back as truncated minutes, for example 90
        // seconds gives 1. The setter multiplies by 60 and wraps for very large ints.
        return getIntProp("RefreshIntervalSeconds", m_configProps) / 60;
    }

    public void setRefreshUpdate(int refresh)
        throws SDKException
    {
        getServiceAdmin().setServerProperty("RefreshIntervalSeconds", new Integer(refresh * 60), m_configProps);
    }

    public int getMaxProcessingTimeUpdate()
        throws SDKException
    {
        return getIntProp("ProcThreadIdleTimeMinutes", m_configProps);
    }

    public void setMaxProcessingTimeUpdate(int maxProcessingTime)
        throws SDKException
    {
        getServiceAdmin().setServerProperty("ProcThreadIdleTimeMinutes", new Integer(maxProcessingTime), m_configProps);
    }

    public boolean isAutomaticDBDisconnectUpdate()
        throws SDKException
    {
        // The stored property has the opposite meaning, so the result is negated: a stored true
        // means automatic disconnect is off.
        return !getBoolProp("noAutomaticDBDisconnect", m_configProps);
    }

    public void setAutomaticDBDisconnectUpdate(boolean automaticDBDisconnect)
        throws SDKException
    {
        // The value is inverted and written as text, so passing true stores "false".
        getServiceAdmin().setServerProperty("noAutomaticDBDisconnect", automaticDBDisconnect ? "false" : "true", m_configProps);
    }

    /**
     * Setter changes are only sent when this is called; until then they remain pending in the
     * service admin.
     */
    public void commit()
        throws SDKException
    {
        getServiceAdmin().commit();
    }

    /**
     * Metric getters report what the running server is using, which may differ from pending or
     * uncommitted Update values.
     */
    public String getDirectory()
        throws SDKException
    {
        return getStringMetric("Directory");
    }

    public int getMaxThreads()
        throws SDKException
    {
        return getIntMetric("MaxThreads");
    }

    public int getMaxIdleTime()
        throws SDKException
    {
        return getIntMetric("MaxIdleTime");
    }

    public int getConnections()
        throws SDKException
    {
        return getIntMetric("NumConnections");
    }

    public int getQueuedRequests()
        throws SDKException
    {
        return getIntMetric("NumQueuedReqs");
    }

    public int getThreads()
        throws SDKException
    {
        return getIntMetric("NumThreads");
    }

    public int getTotalRequests()
        throws SDKException
    {
        return getIntMetric("TotalReqs");
    }

    public int getBytesTransferred()
        throws SDKException
    {
        return getIntMetric("BytesTransfered");
    }

    public String getServerLoad()
        throws SDKException
    {
        // This method always throws, even though the ServerLoad metric key exists.
        throw new SDKException.NotImplemented("ServerLoad");
    }

    public int getDBRecordNum()
        throws SDKException
    {
        return getIntMetric("LimitedDBRecNum");
    }

    public boolean isRefreshAlwaysHitsDB()
        throws SDKException
    {
        return getBoolMetric("RefreshAlwaysHitsDb");
    }

    public int getRefresh()
        throws SDKException
    {
        return getIntMetric("Refresh");
    }

    public int getMaxProcessingTime()
        throws SDKException
    {
        return getIntMetric("ProcThreadIdleTime");
    }

    public boolean isAutomaticDBDisconnect()
        throws SDKException
    {
        // Negated for the same reason as isAutomaticDBDisconnectUpdate, since the metric reports
        // the "no disconnect" flag.
        return !getBoolMetric("noAutomaticDBDisconnect");
    }
}

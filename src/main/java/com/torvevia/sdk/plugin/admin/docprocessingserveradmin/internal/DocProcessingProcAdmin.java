/*
 * Administers a document processing server that runs child processes, with the same structure as
 * the cache admin. initialize binds the service admin to the parent server and stores the config
 * properties of the first hosted service whose CUID is not one of two fixed values; it must run
 * before any Update accessor. Update getters and setters read or write keys in those config
 * properties through the base class and the service admin, commit forwards to the service admin,
 * and the remaining getters read named server metrics, including child process limits and failed
 * request counts.
 */
package com.torvevia.sdk.plugin.admin.docprocessingserveradmin.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.admin.docprocessingserveradmin.IDocProcessingProcAdmin;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.enadmin.internal.IInternalAdminService;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.server.IServer;

/**
 * Document Processing Proc Server Admin Object
 *
 */
class DocProcessingProcAdmin extends AbstractServerAdmin implements IDocProcessingProcAdmin, IInternalAdminService
{
	/**
	 * The logger for this class.
	 */
	private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.admin.docprocessingserveradmin.internal.DocProcessingProcAdmin");

	/**
	 * Left null when the parent is not an IServer, in which case every Update accessor passes
	 * null.
	 */
	private IConfigProperties m_configProps = null;

	/**
	 * @see com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin#initialize(String, Object, String, IInfoObject, IInternalInfoStore)
	 */
	public void initialize(String tag, Object parentWrapper, String metricView,
			IInfoObject parentInfoObj, IInternalInfoStore infoStore)
			throws SDKException
	{
		super.initialize(tag, parentWrapper, metricView, parentInfoObj, infoStore);

		//Create the Server Admin inside an check that the parentInfoObject instanceof IServer
		initServiceAdmin("DocProcessingProcAdmin");
		// Any other parent type leaves the admin unbound and m_configProps null, with no
		// exception.
		if(parentInfoObj instanceof IServer)
		{
			getServiceAdmin().setServerObject((IServer)parentInfoObj);
	        IConfiguredServices serviceContainer = ((IServer) parentInfoObj).getHostedServices();
	        // The first usable service is decided by the iteration order of the configured service
	        // IDs.
	        Object[] keys = serviceContainer.getConfiguredServiceIDs().toArray();
            // Take the config properties of the first hosted service other than the two excluded ones
            for( int i = 0; i < keys.length; i++)
            {
                Integer key = (Integer) keys[i];
                IConfiguredService service = serviceContainer.get(key);
                // Skips services with either listed CUID and keeps the first other one, so with A
                // (excluded), B and C the properties of B are used.
                if(!service.getCUID().equals("AeQVheJwf41Bvnk6Ww1vbYs") &&
                        !service.getCUID().equals("AU4X8Y8d9HVOgCcoxJVTGS4"))
                {
                    m_configProps = service.getConfigProps();
                    break;
                }
            }
            // An empty service list, or one holding only excluded services, ends initialize with a
            // logged error and Unexpected.
            if(m_configProps == null)
            {
                LOG.error("initialize(): Unable to obtain configProps");
                throw new SDKException.Unexpected();
            }
		}
	}

	public void commit() throws SDKException
	{
		getServiceAdmin().commit();
	}

	public String getDirectoryUpdate() throws SDKException
	{
		// The directory setting lives under the TempDir config key, while getDirectory reads the
		// Directory metric.
		return getStringProp("TempDir", m_configProps);
	}

	public void setDirectoryUpdate(String directory) throws SDKException
	{
		getServiceAdmin().setServerProperty("TempDir", directory, m_configProps);
	}

	public int getMaxThreadsUpdate() throws SDKException
	{
		return getIntProp("MaxThreads", m_configProps);
	}

	public void setMaxThreadsUpdate(int maxThreads) throws SDKException
	{
        // Ints are boxed as Integer before being passed with the config properties.
        getServiceAdmin().setServerProperty("MaxThreads", new Integer(maxThreads), m_configProps);
	}

	public int getMaxIdleTimeUpdate() throws SDKException
	{
		return getIntProp("MaxIdleTimeMinutes", m_configProps);
	}

	public void setMaxIdleTimeUpdate(int maxIdleTime) throws SDKException
	{
		getServiceAdmin().setServerProperty("MaxIdleTimeMinutes", new Integer(maxIdleTime), m_configProps);
	}

	public boolean isRefreshAlwaysHitsDBUpdate() throws SDKException
	{
		return getBoolProp("RefreshAlwaysHitsDb", m_configProps);
	}

	public void setRefreshAlwaysHitsDBUpdate(boolean refreshAlwaysHitsDB) throws SDKException
	{
		// Written as the string true or false; isRefreshAlwaysHitsDBUpdate reads the same key back
		// with getBoolProp.
		getServiceAdmin().setServerProperty("RefreshAlwaysHitsDb", refreshAlwaysHitsDB ? "true" : "false", m_configProps);
	}

	public int getRefreshUpdate() throws SDKException
	{
		return getIntProp("RefreshIntervalSeconds", m_configProps);
	}

	public void setRefreshUpdate(int refresh) throws SDKException
	{
		getServiceAdmin().setServerProperty("RefreshIntervalSeconds", new Integer(refresh), m_configProps);
	}

	public int getMaxProcessingTimeUpdate() throws SDKException
	{
		// Max processing time is stored under the ProcThreadIdleTime key, which
		// getMaxProcessingTime also uses for its metric.
		return getIntProp("ProcThreadIdleTime", m_configProps);
	}

	public void setMaxProcessingTimeUpdate(int maxProcessingTime) throws SDKException
	{
		getServiceAdmin().setServerProperty("ProcThreadIdleTime", new Integer(maxProcessingTime), m_configProps);
	}

	public int getMaxNumPrestartedChildrenUpdate() throws SDKException
	{
		return getIntProp("MaxNumPrestartedChildren", m_configProps);
	}

	public void setMaxNumPrestartedChildrenUpdate(int maxNumPrestartedChildren) throws SDKException
	{
		getServiceAdmin().setServerProperty("MaxNumPrestartedChildren", new Integer(maxNumPrestartedChildren), m_configProps);
	}

	public int getMaxLifetimeJobsPerChildUpdate() throws SDKException
	{
		return getIntProp("MaxLifetimeJobsPerChild", m_configProps);
	}

	public void setMaxLifetimeJobsPerChildUpdate(int maxLifetimeJobsPerChild) throws SDKException
	{
		getServiceAdmin().setServerProperty("MaxLifetimeJobsPerChild", new Integer(maxLifetimeJobsPerChild), m_configProps);
	}

	public boolean isShareDataUpdate() throws SDKException
	{
		return getBoolProp("ShareData", m_configProps);
	}

	public void setShareDataUpdate(boolean shareData) throws SDKException
	{
		getServiceAdmin().setServerProperty("ShareData", shareData ? "true" : "false", m_configProps);
	}

	public String getDirectory() throws SDKException
	{
		return getStringMetric("Directory");
	}

	public int getMaxThreads() throws SDKException
	{
		return getIntMetricAsString("MaxThreads");
	}

	public int getMaxIdleTime() throws SDKException
	{
		// Unlike the cache admin, the idle time metric here is read under MaxIdleTimeMinutes.
		return getIntMetricAsString("MaxIdleTimeMinutes");
	}

	public boolean isRefreshAlwaysHitsDB() throws SDKException
	{
		return getBoolMetric("RefreshAlwaysHitsDb");
	}

	public int getRefresh() throws SDKException
	{
		// Refresh is read under the metric key Refresh, whereas its config counterpart is
		// RefreshIntervalSeconds.
		return getIntMetricAsString("Refresh");
	}

	public int getMaxProcessingTime() throws SDKException
	{
		return getIntMetricAsString("ProcThreadIdleTime");
	}

	public int getMaxNumPrestartedChildren() throws SDKException
	{
		return getIntMetricAsString("MaxNumPrestartedChildren");
	}

	public int getMaxLifetimeJobsPerChild() throws SDKException
	{
		return getIntMetricAsString("MaxLifetimeJobsPerChild");
	}

	public boolean isShareData() throws SDKException
	{
		return getBoolMetric("ShareData");
	}

	public int getConnections() throws SDKException
	{
		return getIntMetricAsString("NumConnections");
	}

	public int getQueuedRequests() throws SDKException
	{
		return getIntMetricAsString("NumQueuedReqs");
	}

	public int getThreads() throws SDKException
	{
		return getIntMetricAsString("NumThreads");
	}

	public int getTotalRequests() throws SDKException
	{
		return getIntMetricAsString("TotalReqs");
	}

	public int getBytesTransferred() throws SDKException
	{
		return getIntMetricAsString("BytesTransfered");
	}

	public String getObjectTypeName() throws SDKException
	{
		return getStringMetric("ObjectType");
	}

	public String getObjectDLLName() throws SDKException
	{
		return getStringMetric("ObjectDllName");
	}

	public int getFailedRequests() throws SDKException
	{
		// Failed requests come from the TotalReqsFailed metric; the value is read live and has no
		// Update counterpart.
		return getIntMetricAsString("TotalReqsFailed");
	}

	public int getMaxChildProcesses() throws SDKException
	{
		// Read only as a metric; no config key for it is read or written here.
		return getIntMetricAsString("MaxChildProcesses");
	}


}

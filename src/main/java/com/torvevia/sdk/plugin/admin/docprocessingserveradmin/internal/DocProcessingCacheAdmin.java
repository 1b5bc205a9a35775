/*
 * Administers a document processing cache server by drawing on two sources of values. initialize
 * must run first: it binds the service admin to the parent server and stores, in m_configProps,
 * the config properties of the first hosted service whose CUID is not one of two fixed values. The
 * methods ending in Update read those config properties or pass new values to the service admin
 * together with them, and commit forwards to the service admin. The other getters read named
 * metrics of the running server, and getDocProcessingProcServerConnection unpacks a packed metric
 * string into connection objects.
 */
package com.torvevia.sdk.plugin.admin.docprocessingserveradmin.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.admin.docprocessingserveradmin.IDocProcessingCacheAdmin;
import com.torvevia.sdk.plugin.admin.docprocessingserveradmin.IDocProcessingProcServerConnection;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.enadmin.internal.IInternalAdminService;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Iterator;

/**
 * Document Processing Cache Server Admin Object
 *
 */
class DocProcessingCacheAdmin extends AbstractServerAdmin implements IDocProcessingCacheAdmin, IInternalAdminService
{
 	/**
 	 * The logger for this class.
 	 */
	private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.admin.docprocessingserveradmin.internal.DocProcessingCacheAdmin");

	/**
	 * Config properties of the chosen hosted service; filled only by initialize when the parent is
	 * an IServer, otherwise left null and passed as null by every Update accessor.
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
		initServiceAdmin("DocProcessingCacheAdmin");
		// A parent that is not an IServer skips the server binding and the config lookup without
		// any error.
		if(parentInfoObj instanceof IServer)
		{
			getServiceAdmin().setServerObject((IServer)parentInfoObj);
	        IConfiguredServices serviceContainer = ((IServer) parentInfoObj).getHostedServices();
	        // The array follows the iteration order of the configured service ID collection, so
	        // that order decides which service counts as first.
	        Object[] keys = serviceContainer.getConfiguredServiceIDs().toArray();
            // Take the config properties of the first hosted service other than the two excluded ones
            for( int i = 0; i < keys.length; i++)
            {
                // Keys are expected to be Integer IDs; the cast throws ClassCastException for any
                // other type.
                Integer key = (Integer) keys[i];
                IConfiguredService service = serviceContainer.get(key);
                // Services whose CUID equals either listed value are skipped, and the break keeps
                // the first match, so with three services A (excluded), B and C, the properties of
                // B are used.
                if(!service.getCUID().equals("AeQVheJwf41Bvnk6Ww1vbYs") &&
                        !service.getCUID().equals("AU4X8Y8d9HVOgCcoxJVTGS4"))
                {
                    m_configProps = service.getConfigProps();
                    break;
                }
            }
            // Reached when there are no hosted services or all of them are excluded; initialize
            // then logs and fails with Unexpected.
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
		// Reads the configured value from m_configProps, unlike getDirectory, which reads the
		// server's Directory metric.
		return getStringProp("Directory", m_configProps);		
	}

	public void setDirectoryUpdate(String directory) throws SDKException
	{
		getServiceAdmin().setServerProperty("Directory", directory, m_configProps);
	}

	public int getMaxThreadsUpdate() throws SDKException
	{
		return getIntProp("MaxThreads", m_configProps);		
	}

	public void setMaxThreadsUpdate(int maxThreads) throws SDKException
	{
		// Ints are boxed as Integer before being handed to the service admin.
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

	public int getCacheSizeUpdate() throws SDKException
	{
		return getIntProp("CacheSizeKB", m_configProps);		
	}

	public void setCacheSizeUpdate(int cacheSize) throws SDKException
	{
		getServiceAdmin().setServerProperty("CacheSizeKB", new Integer(cacheSize), m_configProps);
	}

	public boolean isRefreshAlwaysHitsDBUpdate() throws SDKException
	{
		return getBoolProp("RefreshAlwaysHitsDb", m_configProps);		
	}

	public void setRefreshAlwaysHitsDBUpdate(boolean refreshAlwaysHitsDB) throws SDKException
	{
		// Booleans are written as the strings true or false, and isRefreshAlwaysHitsDBUpdate reads
		// the same key back through getBoolProp.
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
		// The metric key here is MaxIdleTime, while the matching config key is MaxIdleTimeMinutes.
		return getIntMetricAsString("MaxIdleTime");		
	}

	public int getCacheSize() throws SDKException
	{
		return getIntMetricAsString("CacheSize");		
	}

	public boolean isRefreshAlwaysHitsDB() throws SDKException
	{
		return getBoolMetric("RefreshAlwaysHitsDb");		
	}

	public int getRefresh() throws SDKException
	{
		return getIntMetricAsString("Refresh");		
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

	public long getDriveSpaceUsed() throws SDKException
	{
		// The metric is read as a double and narrowed to long, so values above Integer.MAX_VALUE
		// are reported as they are.
		return (long) getDoubleMetricAsString("DriveSpaceUsed");		
	}

	public double getHitRate() throws SDKException
	{
		return getDoubleMetricAsString("HitRt");		
	}

	public IDocProcessingProcServerConnection[] getDocProcessingProcServerConnection() throws SDKException
	{
		// PgSvrDesc holds a packed description of the connections; when the metric is null the
		// method returns null.
		String strServerDesc = getStringMetric("PgSvrDesc");	
			 
		if (strServerDesc != null)
		{
			IBagUnpacker wireOb3Unpacker = new WireOb3Unpacker();
			wireOb3Unpacker.initialize(strServerDesc);
			SDKPropertyBag unpackedPropertyBag = new SDKPropertyBag();
			// The outer string is unpacked into a fresh property bag that the array helper below
			// reads from.
			unpackedPropertyBag.merge(wireOb3Unpacker);
			
			// The helper views the unpacked bag as an array, keyed by PropertyIDs.SI_TOTAL.
			PropertyArrayHelper connOD = new PropertyArrayHelper(unpackedPropertyBag, PropertyIDs.SI_TOTAL);
			if(connOD == null)
				return null;
			
			// An empty list gives null rather than an empty array, so callers must handle null
			// both for a missing metric and for zero connections.
			if(connOD.size() == 0)
				return null;

			IDocProcessingProcServerConnection[] acon = new IDocProcessingProcServerConnection[connOD.size()];
			
			if(acon == null)
				return null;

			int i =0;
			// Each element is itself a packed string, unpacked into its own bag; i advances with
			// the iterator so acon fills from index 0 to size - 1.
			for(Iterator conIter = connOD.iterator();conIter.hasNext(); i++)
			{
				String strServerGroupDesc = (String)conIter.next();
	            wireOb3Unpacker = new WireOb3Unpacker();
	            wireOb3Unpacker.initialize(strServerGroupDesc);
	            SDKPropertyBag subPropertyBag = new SDKPropertyBag();
	            subPropertyBag.merge(wireOb3Unpacker);
	            // The connection object copies SvrName and NumConn from the sub bag at
	            // construction.
	            acon[i] = new DocProcessingProcServerConnection(subPropertyBag);
			}
			return acon;
		}
		return null;
	}

	public String getObjectTypeName() throws SDKException
	{
		return getStringMetric("ObjectType");		
	}

	public String getObjectDLLName() throws SDKException
	{
		return getStringMetric("ObjectDllName");		
	}
	

}

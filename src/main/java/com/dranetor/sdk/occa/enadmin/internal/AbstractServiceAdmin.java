/*
 * Forwards every IServiceAdmin call, and the protected typed getters, to one wrapped ServiceAdmin,
 * giving subclasses a place to change behaviour for particular server types. The wrapped object is
 * supplied through initialize, which must run before any other member, since each one dereferences
 * that field. This class keeps no state of its own: the server object, info store and property
 * values all live in the wrapped admin.
 */
package com.dranetor.sdk.occa.enadmin.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.service.IService;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.server.IServer;

/**
 * AbstractServiceAdmin class implements the interface {@link IServiceAdmin}.
 * It delegates all calls to a wrapped ServiceAdmin, and its subclasses can
 * adapt to certain server types if needed.
 */
public abstract class AbstractServiceAdmin implements IServiceAdmin,IInternalServiceAdmin
{
	/**
	 * Only initialize assigns it; it stays null after construction.
	 */
	private ServiceAdmin m_serviceAdmin;
	
    /**
     * This is a protected constructor. This class is abstract and cannot be
     * instantiated on its own.
     */
    protected AbstractServiceAdmin()
    {
    }
    
    /**
     * Wrapper of initialization method.
     * @param serviceAdmin the ServiceAdmin to delegate to.
     */
    public void initialize(Object serviceAdmin)
    {
        // The argument must be a ServiceAdmin or the cast throws ClassCastException; calling again
        // replaces the delegate, and every later call goes to the new one.
        m_serviceAdmin=(ServiceAdmin)serviceAdmin;
    }

	public void setServerObject(IServer serverObj)
	{
		// The server object is held by the wrapped admin, so replacing the delegate through
		// initialize means it has to be set again.
		m_serviceAdmin.setServerObject(serverObj);
	}
	
	public IServer getServerObject()
	{
		return m_serviceAdmin.getServerObject();
	}
	
	public void setInfoStore(IInternalInfoStore infoStore)
	{
		// Like the server object, the info store is held by the wrapped admin, so it has to be set
		// again after a new delegate is installed.
		m_serviceAdmin.setInfoStore(infoStore);
	}
	
	public IService getServiceObject(String serviceCUID) throws SDKException
	{
		return m_serviceAdmin.getServiceObject(serviceCUID);
	}
	
	public Object getMetric(String name) throws SDKException
	{
		return m_serviceAdmin.getMetric(name);
	}
	
	public String[] getMetricNames() throws SDKException
	{
		return m_serviceAdmin.getMetricNames();
	}
	
	public Object[] getMetrics(String[] names) throws SDKException
	{
		return m_serviceAdmin.getMetrics(names);
	}
	
	public String getName() throws SDKException
	{
		return m_serviceAdmin.getName();
	}
	
	public Object getServerAdminBlob(String name) throws SDKException
	{
		return m_serviceAdmin.getServerAdminBlob(name);
	}
	
	public String[] getServerAdminBlobNames() throws SDKException
	{
		return m_serviceAdmin.getServerAdminBlobNames();
	}
	
	public Object[] getServerProperties(Integer[] ids) throws SDKException
	{
		return m_serviceAdmin.getServerProperties(ids);
	}
	
	public Object getServerProperty(Integer propID) throws SDKException
	{
		return m_serviceAdmin.getServerProperty(propID);
	}
	
	public Object getServerProperty(String name,IConfigProperties configProps) throws SDKException
	{
        return m_serviceAdmin.getServerProperty(name, configProps);
	}
	
	public String[] getServerPropertyNames() throws SDKException
	{
        return m_serviceAdmin.getServerPropertyNames();
	}
	
	public void setServerProperites(Integer[] propIDs,Object[] values) throws SDKException
	{
		// Keeps the delegate's method name as spelled; propIDs and values are passed on as
		// parallel arrays.
		m_serviceAdmin.setServerProperites(propIDs, values);
	}
	
	public void setServerProperty(Integer propID,Object value) throws SDKException
	{
		m_serviceAdmin.setServerProperty(propID,value);
	}

    
    public void setServerProperty(String name,Object value,
    		IConfigProperties configProps) throws SDKException
    {
    	m_serviceAdmin.setServerProperty(name, value, configProps);
    }
	
	/**
	 * Java picks this overload at compile time when a primitive boolean is passed, so the value is
	 * not boxed into the Object overload.
	 */
	public void setServerProperty(Integer propID,boolean value) throws SDKException
	{
		m_serviceAdmin.setServerProperty(propID,value);
	}
	
	public void commit() throws SDKException
	{
		// Writes happen in the delegate; this class holds no copy of set values to flush.
		m_serviceAdmin.commit();
	}
	
	public IConfigProperties getConfigProperties(IServer serverObj, String cuid)
			throws SDKException
			{
		return m_serviceAdmin.getConfigProperties(serverObj, cuid);
			}
	
	/**
	 * The typed getters are protected so only subclasses can read values through them; they add no
	 * conversion of their own.
	 */
	protected boolean getBoolMetric(String key) throws SDKException
	{
		return m_serviceAdmin.getBoolMetric(key);
	}
	
	protected boolean getBoolProp(Integer key) throws SDKException
	{
		return m_serviceAdmin.getBoolProp(key);
	}
	
	protected double getDoubleMetric(String key) throws SDKException
	{
		return m_serviceAdmin.getDoubleMetric(key); 
	}
	
	protected double getDoubleProp(Integer key) throws SDKException
	{
		return m_serviceAdmin.getDoubleProp(key);
	}
	
	protected int getIntMetric(String key) throws SDKException
	{
		return m_serviceAdmin.getIntMetric(key);
	}
	
	protected int getIntProp(Integer key) throws SDKException
	{
		return m_serviceAdmin.getIntProp(key);
	}
	
	protected long getLongMetric(String key) throws SDKException
	{
		return m_serviceAdmin.getLongMetric(key);
	}
	
	protected long getLongProp(Integer key) throws SDKException
	{
		return m_serviceAdmin.getLongProp(key);
	}
	
	/**
	 * SSO settings are addressed by two keys, passed in the same order to the delegate along with
	 * the config properties.
	 */
	public void setSSOServerProperty(String key1, String key2, Object value, IConfigProperties configProps) throws SDKException
	{
		m_serviceAdmin.setSSOServerProperty(key1, key2, value, configProps);
	}
}

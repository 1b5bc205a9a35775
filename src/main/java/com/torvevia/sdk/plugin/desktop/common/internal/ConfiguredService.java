/*
 * Wraps one service's edge property bag, exposing status, config error, version, type and CUID as
 * typed reads and writes over PropertyIDs keys, with config-prop handling taken from
 * ConfiguredHolder. The constructor chosen decides where defaults come from. The info-store
 * constructor leaves m_configProps null, so ensureConfigProps later queries the system object. The
 * bag constructor fills m_configProps directly, so no query is needed.
 * setConfigPropsAsDefaultsNoCommit needs an info store: it writes this holder's values into the
 * service object, pushes them to edges that use service defaults, and returns the object unsaved.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.ServiceState;
import com.torvevia.sdk.plugin.desktop.service.IService;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.server.IServiceDeploymentConfig;
import com.dranetor.sdk.plugin.desktop.server.internal.ServiceDeploymentConfig;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Iterator;

/**
 * This class returns information about a server pertaining to the 
 * edge going from one container to another.
 * 
 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService
 * @see com.torvevia.sdk.plugin.desktop.common.IConfigProperties
 */
public class ConfiguredService extends ConfiguredHolder implements IConfiguredService 
{
	private static final ILogger LOG = LoggerManager.getLogger(ConfiguredService.class);

	/**
	 * m_configProps stays null here, so the first applyConfigProps calls ensureConfigProps, which
	 * runs its query against this store.
	 */
	ConfiguredService( PropertyBag bag, IInternalInfoStore infoStore ) 
	{
		m_bag = bag;
		m_infoStore = infoStore;
	}

	/**
	 * m_infoStore stays null here, so setConfigPropsAsDefaultsNoCommit throws InvalidOperation for
	 * holders built this way.
	 */
	public ConfiguredService( PropertyBag bag, PropertyBag configProps )
	{
		m_bag = bag;
		m_configProps = new ConfigProperties( configProps );
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#getDeploymentConfig()
	 */
	public IServiceDeploymentConfig getDeploymentConfig()
	{
		return new ServiceDeploymentConfig( m_bag );
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#getServiceStatus()
	 */
	public Integer getServiceStatus()
	{
		// When SI_STATUS is absent, the status is reported as ServiceState.UNKNOWN.val, which
		// getServiceStatusEnum then maps back through FromInt.
		if ( m_bag.containsKey(PropertyIDs.SI_STATUS) )
			return new Integer( m_bag.getInt( PropertyIDs.SI_STATUS ) );
		else 
			return ServiceState.UNKNOWN.val;
	}

	public ServiceState getServiceStatusEnum()
	{
		int status = getServiceStatus().intValue();
		return ServiceState.FromInt(status);
	}


	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#setServiceStatus(int)
	 */
	public void setServiceStatus( int status )
	{
		m_bag.setProperty( PropertyIDs.SI_STATUS, status );
	}

	public void setServiceStatusEnum( ServiceState status )
	{
		m_bag.setProperty( PropertyIDs.SI_STATUS, status.val );
	}


	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#getConfigError()
	 */
	public Integer getConfigError()
	{
		return new Integer( m_bag.getInt( PropertyIDs.SI_CONFIG_ERROR ) );
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#setConfigError(int)
	 */
	public void setConfigError( int errorState )
	{
		m_bag.setProperty(PropertyIDs.SI_CONFIG_ERROR, errorState);
	}


	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#getServiceVersion()
	 */
	public int getServiceVersion()
	{
		return m_bag.getInt( PropertyIDs.SI_SERVICE_VERSION );
	}

	public void setServiceVersion( int version )
	{
		m_bag.setProperty( PropertyIDs.SI_SERVICE_VERSION, version );
	}


	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#getType()
	 */
	public String getType()
	{
		return m_bag.getString( PropertyIDs.SI_SERVICE_TYPE );
	}

	public void setType( String type )
	{
		m_bag.setProperty( PropertyIDs.SI_SERVICE_TYPE, type );
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#getCUID()
	 */
	public String getCUID()
	{
		return m_bag.getString( PropertyIDs.SI_CUID );
	}
	
	public void setCUID( String cuid )
	{
		m_bag.setProperty( PropertyIDs.SI_CUID, cuid );
	}

	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#isUsingServiceConfigProps()
	 */
	public boolean isUsingServiceConfigProps()
	{
		return isUsingDefaultValues();
	}


	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#useServiceConfigProps()
	 */
	public void useServiceConfigProps() throws SDKException 
	{
		// useDefaultConfigProps applies the defaults and then sets SI_USE_DEFAULT_VALUES to true.
		// resetToServiceConfigProps below only applies the values and leaves the flag as it was.
		useDefaultConfigProps();
	}


	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.IConfiguredService#resetToServiceConfigProps()
	 */
	public void resetToServiceConfigProps() throws SDKException
	{
		applyConfigProps();
	}

	public IInfoObject setConfigPropsAsDefaultsNoCommit() throws SDKException
	{
		if ( m_infoStore != null )
		{
			// Fetches both the service's config and its hosts, filtered by SI_PARENTID 52 and this
			// holder's id. ensureConfigPropsQuery uses the same filter but selects only SI_CONFIG.
			String queryStr = "select SI_CONFIG, SI_SERVICE_HOSTS" +
			" from CI_SYSTEMOBJS where SI_PARENTID = 52" +
			" and SI_ID = " + getID();
			IInfoObjects objs = m_infoStore.query( queryStr );
			// Zero matches and several matches are both treated as an invalid id.
			if ( objs.size() != 1 )
				throw new SDKException.InvalidObjectID( getID() );
			IService svc = (IService) objs.get(0);

			// First, this holder's values go into the service's config props, skipping final ones;
			// a null holder value throws PropertyNotFound.
			copyConfigPropsToHolder( (ConfigProperties)svc.getConfigProps() );

			ConfiguredServices css = (ConfiguredServices)svc.getServiceHosts();
			Iterator edgeIter = css.iterator();
			while ( edgeIter.hasNext() )
			{
				ConfiguredService cs = (ConfiguredService)edgeIter.next();
				/// Only set the properties of the edge using default props
				if ( !cs.isUsingServiceConfigProps() )
					continue;
				setConfigPropsAsDefaultsNoCommitHelper( cs.getConfigProps(), svc.getConfigProps() );
			}
			// Nothing is saved here; setConfigPropsAsDefaults in the holder saves the returned
			// object when it is non-null.
			return svc;
		}
		else
		{
			LOG.error( "setConfigPropsAsDefaults(): must obtain the configured container from the Server" );
			throw new SDKException.InvalidOperation();
		}
	}

	public void applyServiceConfigProps() throws SDKException
	{
		applyConfigProps();
	}

	public int getServiceClass() { return m_bag.getInt(PropertyIDs.SI_SERVICE_CLASS); }


	/**
	 * This query will get the SI_CONFIG property bag from the systemobj object.
	 * @return the query
	 */
	protected String ensureConfigPropsQuery( int id )
	{
		return "select SI_CONFIG from CI_SYSTEMOBJS where SI_PARENTID = 52" +
		" and SI_ID = " + id;
	}


}

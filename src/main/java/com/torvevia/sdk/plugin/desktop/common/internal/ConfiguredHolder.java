package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperty;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperty;
import com.torvevia.sdk.plugin.desktop.common.IExecProps;
import com.torvevia.sdk.plugin.desktop.common.IIntegerProps;
import com.torvevia.sdk.plugin.desktop.common.IMessageInfo;
import com.torvevia.sdk.plugin.desktop.common.IRestartRequired;
import com.torvevia.sdk.plugin.desktop.common.IStringProps;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Wraps one property bag; m_bag must be set by the subclass constructor before any method is
 * called, and m_configProps is either given up front or fetched lazily by ensureConfigProps.
 */
public abstract class ConfiguredHolder implements IRestartRequired, IConfiguredHolder
{
	//
	// Constructor
	//

	public ConfiguredHolder() 
	{
	}


	public IConfigProperties getConfigProps() 
	{
		// SI_CONFIG is created empty on first read, so this getter never returns null but can
		// change the bag.
		PropertyBag confBag = m_bag.getPropertyBag( PropertyIDs.SI_CONFIG );
		if ( confBag == null )
			confBag = m_bag.addPropertyBag( PropertyIDs.SI_CONFIG, null ).getPropertyBag();
		return new ConfigProperties( confBag );
	}


	public IActualConfigProperties getActualConfigProps()
	{
		// Unlike the config bag, a missing actual bag is not created and null is returned, which
		// checkRestartRequired reads as no restart needed.
		PropertyBag confBag = m_bag.getPropertyBag( PropertyIDs.SI_CONFIG_ACTUAL );
		if ( confBag == null )
			return null;
		return new ActualConfigProperties( confBag );
	}

	public IExecProps getExecProps()
	{
		PropertyBag execBag = m_bag.getPropertyBag( PropertyIDs.SI_EXEC );
		if ( execBag == null )
			execBag = m_bag.addPropertyBag( PropertyIDs.SI_EXEC, null ).getPropertyBag();
		return new ExecProps( execBag );
	}

	public IStringProps getLocalFiles()
	{
		PropertyBag localFiles = m_bag.getPropertyBag( PropertyIDs.SI_LOCALFILES );
		if ( localFiles == null )
			localFiles = m_bag.addArray( PropertyIDs.SI_LOCALFILES ).getPropertyBag();
		return new StringProps( localFiles );
	}


	public IIntegerProps getEnabledAuditEvents()
	{
		PropertyBag bag = m_bag.getPropertyBag( PropertyIDs.SI_ENABLED_AUDIT_EVENTS );
		if ( bag == null )
			bag = m_bag.addArray( PropertyIDs.SI_ENABLED_AUDIT_EVENTS ).getPropertyBag();
		return new IntegerProps( bag, false );
	}


	public void useCustomConfigProps()
	{
		m_bag.setProperty( PropertyIDs.SI_USE_DEFAULT_VALUES, Boolean.FALSE );
	}

	/**
	 * Applies the default config props and marks the holder as using them.
	 */
	protected void useDefaultConfigProps() throws SDKException
	{
		// The defaults are copied before the flag is set, so if applyConfigProps throws the holder
		// is left not marked as using default values.
		applyConfigProps();
		m_bag.setProperty( PropertyIDs.SI_USE_DEFAULT_VALUES, Boolean.TRUE );
	}

	public boolean isUsingDefaultValues()
	{
		return m_bag.getBoolean( PropertyIDs.SI_USE_DEFAULT_VALUES );
	}


	public void resetToFactoryConfigProps() throws SDKException
	{
		((ConfigProperties)getConfigProps()).reset();
	}

	public void setConfigPropsAsDefaults() throws SDKException
	{
		IInfoObject svc = setConfigPropsAsDefaultsNoCommit();
		if ( svc != null )
			svc.save();
	}

	/**
	 * Copies the container's values into the defaultable, non-final props
	 * of the edge, walking nested config properties.
	 */
	protected void setConfigPropsAsDefaultsNoCommitHelper( IConfigProperties edgeCPs, IConfigProperties containerCPs ) throws SDKException
	{
		// The two lists are walked in step as a breadth-first queue: index i of one always pairs
		// with index i of the other, so entries must be added and removed together.
		ArrayList edgeCPList = new ArrayList();
		ArrayList containerCPList = new ArrayList();
		edgeCPList.add( edgeCPs );
		containerCPList.add( containerCPs );

		while ( edgeCPList.size() > 0 )
		{
			ConfigProperties edgeProps = (ConfigProperties) edgeCPList.remove( 0 );
			ConfigProperties holderProps = (ConfigProperties) containerCPList.remove( 0 );
			
			Iterator edgeConfigPropsIter = edgeProps.iterator();

			while ( edgeConfigPropsIter.hasNext() )
			{
				ConfigProperty edgeConfigProp = (ConfigProperty) edgeConfigPropsIter.next();
				// Check to see if this property is a child propertybag
				if ( edgeConfigProp.getValue() instanceof ConfigProperties )
				{
					edgeCPList.add( edgeConfigProp.getValue() );
					// Assumes the container has a property of the same name; a missing one fails
					// with a NullPointerException here.
					containerCPList.add( holderProps.getProp(edgeConfigProp.getName()).getValue() );
				}
				// if the property is defaultable and not final, set it to 
				// the default value
				else if ( edgeConfigProp.getDefaultable() && !edgeConfigProp.isFinal() )
				{
					// Final or non-defaultable edge values are left as they are; nested bags are
					// queued and not copied as a whole.
					edgeConfigProp.setValue( holderProps.getProp(edgeConfigProp.getName()).getValue() );
				}
			}
		}
	}


	/**
	 * @see com.torvevia.sdk.plugin.desktop.common.internal.IConfiguredHolder#getPropertyBag()
	 */
	public PropertyBag getPropertyBag() { return m_bag; }


	/**
	 * This query will get the SI_CONFIG property bag from the systemobj object.
	 * @return the query
	 */
	protected abstract String ensureConfigPropsQuery( int objectId );
	

	/**
	 * Query the systemobj to get the default service configuration object.  This
	 * is so that we can do something smart like set this value as the default
	 * for the service container or apply it as the service configuration.
	 */
	protected void ensureConfigProps() throws SDKException
	{
		int id = m_bag.getInt( PropertyIDs.SI_ID );
		String queryStr = ensureConfigPropsQuery(id);
		IInfoObjects objs = m_infoStore.query( queryStr );

		// Zero matches and several matches both count as an invalid ID.
		if ( objs.size() != 1 )
			throw new SDKException.InvalidObjectID( id );

		IProperty prop = ((IInfoObject)objs.get(0)).properties().getProperty( PropertyIDs.SI_CONFIG );

		if ( prop == null )
			throw new SDKException.PropertyNotFound( PropertyIDs.SI_CONFIG );

		// Caches the defaults so later applyConfigProps calls skip the query.
		m_configProps = new ConfigProperties( ((Property)prop).getPropertyBag() );
	}

	/**
	 * Copies the holder's config properties into the given config properties.
	 * @param serviceProps the config properties which receive the
	 * holder's values.
	 * @throws SDKException
	 */
	protected void copyConfigPropsToHolder( ConfigProperties serviceProps ) throws SDKException
	{
		/// These are the holder's props whose values are copied
		ArrayList currNested = new ArrayList();
		/// These are the corresponding props that receive the values
		ArrayList origNested = new ArrayList();
		// Copies in the opposite direction to applyConfigProps: the holder's values go into
		// serviceProps, walking nested bags breadth-first in step.
		currNested.add( getConfigProps() );
		origNested.add( serviceProps );

		while ( currNested.size() > 0 )
		{
			ConfigProperties currConfigProps = (ConfigProperties)currNested.remove(0);
			ConfigProperties origConfigProps = (ConfigProperties)origNested.remove(0);
			
			Iterator currIter = currConfigProps.iterator();

			while ( currIter.hasNext() )
			{
				ConfigProperty currProp = (ConfigProperty) currIter.next();
				String propName = currProp.getName();
				
				if ( currProp.getValue() instanceof ConfigProperties )
				{
					currNested.add( currProp.getValue() );
					origNested.add( origConfigProps.getProp(propName).getValue() );
				}
				else
				{
					ConfigProperty origCP = (ConfigProperty) origConfigProps.getProp( propName );
					// Only non-final properties take the holder's value
					if( !origCP.isFinal() )
					{
						Object val = currProp.getValue();
						// A null holder value aborts the copy part way, so values already set on
						// serviceProps stay changed.
						if ( val == null )
							throw new SDKException.PropertyNotFound(PropertyIDs.SI_VALUE);
						origCP.setValue(val);
					}
				}
			}
		}
	}

	public int getID() { return m_bag.getInt(PropertyIDs.SI_ID); }

	public IMessageInfo getMessageInfo()
	{
		// Cached after the first hit; while the bag has no message info this returns null and
		// looks again on the next call.
		if ( m_msgInfo == null )
		{
			PropertyBag msgInfoBag = m_bag.getPropertyBag( PropertyIDs.SI_MESSAGEINFO );
			if ( msgInfoBag != null )
				m_msgInfo = new MessageInfo(msgInfoBag);
		}
		return m_msgInfo;
	}
	//
	// Helper Functions
	//

	/**
	 * This method will change the configured service's config props to the
	 * default values as retrieved by the system object.  It will also handle 
	 * setting default values on service containers.
	 * 
	 * @throws SDKException 
	 */
	public void applyConfigProps() throws SDKException 
	{
		// Fetched only when not given by the constructor, which needs m_infoStore to be set.
		if ( m_configProps == null )
			ensureConfigProps();

		/// These are all the props the user wants to set in the holder
		ArrayList currNested = new ArrayList();
		/// These are the corresponding default props
		ArrayList origNested = new ArrayList();
		currNested.add( getConfigProps() );
		origNested.add( m_configProps );

		while ( currNested.size() > 0 )
		{
			ConfigProperties currConfigProps = (ConfigProperties)currNested.remove(0);
			ConfigProperties origConfigProps = (ConfigProperties)origNested.remove(0);
			
			Iterator currIter = currConfigProps.iterator();

			while ( currIter.hasNext() )
			{
				ConfigProperty currProp = (ConfigProperty) currIter.next();
				String propName = currProp.getName();
				
				if ( currProp.getValue() instanceof ConfigProperties )
				{
					currNested.add( currProp.getValue() );
					origNested.add( origConfigProps.getProp(propName).getValue() );
				}
				else if ( currProp.getDefaultable() && !currProp.isFinal() )
				{
					ConfigProperty origCP = (ConfigProperty) origConfigProps.getProp( propName );

					/// The default value for this container property
					Object defaultVal = origCP.getValue();
					/// The default value is not defined in the default service's config props
					if ( defaultVal == null )
						throw new SDKException.PropertyNotFound( PropertyIDs.SI_VALUE );

					currProp.setValue(defaultVal);
				}
			}
		}
	}

	public String getLSTConfigFile()
	{
		return m_bag.getString(PropertyIDs.SI_LST_CONFIG);
	}

	public String getPBDConfigFile()
	{
		return m_bag.getString(PropertyIDs.SI_PBD_CONFIG);
	}

	public boolean checkRestartRequired( )
	{
		return configPropertiesRequiresRestart( getConfigProps(), getActualConfigProps() );
	}

	private boolean configPropertiesRequiresRestart( IConfigProperties configProps, IActualConfigProperties actualConfigProps )
	{
		// If actual props are missing, assume no restart needed.
		if ( actualConfigProps == null )
			return false;
		
		// Only names present in the configured props are checked; extra actual props are ignored.
		String[] propNames = configProps.getPropNames();
		
		for ( int i = 0; i < propNames.length; i++ )
		{
			IConfigProperty configProp = configProps.getProp( propNames[i] );
			IActualConfigProperty actualConfigProp = actualConfigProps.getProp( propNames[i] );
			if ( configPropertyRequiresRestart( configProp, actualConfigProp ) )
				return true;
		}

		return false;
	}

	private boolean configPropertyRequiresRestart( IConfigProperty configProp, IActualConfigProperty actualConfigProp )
	{
		// If actual prop is missing, assume no restart needed.
		if ( actualConfigProp == null )
			return false;

		Object value = configProp.getValue();
		Object actualValue = actualConfigProp.getValue();
		// The actual value is assumed to be a nested bag whenever the configured value is one;
		// otherwise the cast fails.
		if ( value instanceof IConfigProperties )
			return configPropertiesRequiresRestart( (IConfigProperties)value, (IActualConfigProperties)actualValue );
		else
			return  ( value != null ) &&
					( actualValue != null ) &&
					actualConfigProp.getRequiresRestart() &&
					!value.equals( actualValue );		
	}

	protected PropertyBag m_bag;
	protected ConfigProperties m_configProps = null;
	protected IInternalInfoStore m_infoStore = null;
	private MessageInfo m_msgInfo = null;
}

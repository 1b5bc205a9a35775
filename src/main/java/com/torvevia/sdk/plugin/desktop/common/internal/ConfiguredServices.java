/*
 * Keeps a keyed collection of configured-service bags under a parent info object, hands out
 * ConfiguredService wrappers, and checks whether any of them needs a restart. One initialize
 * overload must run first. It sets the inherited relatives state and picks either an info store or
 * a config-props bag as the defaults source. add and get use the bag whenever it is non-null.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;

import java.util.Iterator;
import java.util.Set;

public class ConfiguredServices extends AttributedObjectRelatives<IConfiguredService> implements IConfiguredServices
{
	public ConfiguredServices()
	{
	}


	public void initialize( Object key, String deltaSuffix, AbstractInfoObject parent, IInternalInfoStore infoStore ) throws SDKException
	{
		super.initialize( key, deltaSuffix, parent, false );
		m_infoStore = infoStore;
	}

	public void initialize( Object key, String deltaSuffix, AbstractInfoObject parent, PropertyBag configProps ) throws SDKException
	{
		super.initialize( key, deltaSuffix, parent, false );
		m_configProps = configProps;
	}

	public Set getConfiguredServiceIDs()
	{
		return getIDs();
	}

	public IConfiguredService add( int id ) 
	{
		PropertyBag bag = addAttributedBag( new Integer(id) );
		if ( m_configProps == null )
			return new ConfiguredService( bag, m_infoStore );
		else
			return new ConfiguredService( bag, m_configProps );
	}

	public IConfiguredService get( int serviceId )
	{
		// The id is boxed to Integer to match the collection's keys, and a missing id returns
		// null.
		PropertyBag bag = getPropertyBag( new Integer(serviceId) );
		if ( bag == null )
			return null;
		else if ( m_configProps == null )
			return new ConfiguredService( bag, m_infoStore );
		else
			return new ConfiguredService( bag, m_configProps );
	}

	//
	// Internal overrides
	//

	protected IConfiguredService getItem( int objId ) 
	{
		return get( objId );
	}

	public boolean checkRestartRequired( )
	{
		// Walks every id from getIDs and stops at the first service whose configured value differs
		// from its actual value on a restart-requiring property. An empty collection returns
		// false.
		Iterator iter = getConfiguredServiceIDs().iterator();
		while ( iter.hasNext() )
		{
			int serviceID = ((Integer)iter.next()).intValue();
			IConfiguredService service = get( serviceID );
			if ( service.checkRestartRequired() )
				return true;
		}
		return false;
	}


	private IInternalInfoStore	m_infoStore = null;
	private PropertyBag			m_configProps = null;
}

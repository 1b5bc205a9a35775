/*
 * Keeps a keyed collection of configured-container property bags under a parent info object and
 * hands out ConfiguredContainer wrappers for them. One of the two initialize overloads must run
 * first. It sets up the inherited relatives state and records where defaults come from: either an
 * info store or a config-props bag. add and get then wrap the bag for an integer id with that
 * source, and they use the config-props bag whenever it is non-null.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainer;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainers;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;

import java.util.Set;

public class ConfiguredContainers extends AttributedObjectRelatives<IConfiguredContainer> implements IConfiguredContainers
{
	//
	// Constructor
	//
	
	public ConfiguredContainers()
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


	public Set getConfiguredContainerIDs()
	{
		return getIDs();
	}

	public IConfiguredContainer add( int id )
	{
		PropertyBag bag = addAttributedBag( new Integer( id ) );
		if ( m_configProps == null )
			return new ConfiguredContainer( bag, m_infoStore );
		else
			return new ConfiguredContainer( bag, m_configProps );
	}

	public IConfiguredContainer get( int id )
	{
		PropertyBag bag = getPropertyBag( new Integer( id ) );
		// A missing id yields null rather than an empty wrapper, and getItem passes that null
		// straight on.
		if ( bag == null )
			return null;
		else if ( m_configProps == null )
			return new ConfiguredContainer( bag, m_infoStore );
		else 
			return new ConfiguredContainer( bag, m_configProps );
	}

	//
	// Internal overrides
	//

	protected IConfiguredContainer getItem( int objId )
	{
		return get( objId );
	}


	private IInternalInfoStore	m_infoStore = null;
	private PropertyBag			m_configProps = null;
}

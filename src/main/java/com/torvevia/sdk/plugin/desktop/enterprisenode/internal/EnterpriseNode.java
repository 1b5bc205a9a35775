/*
 * Exposes a server node's host, user, process, temp directory and configuration details, all read
 * from and written to the info object's property set. The related servers and the install id are
 * kept as ObjectRelatives sets keyed by relation property ids. Each set is built from the
 * properties on first use and then cached in a field, and the placeholders are cached the same
 * way. initialize marks the node as a system object with a fixed parent CUID and parent id.
 * getInfoObjectEventListener wraps the superclass listener, and for event type 5 on a new node it
 * forces the server set to be built.
 */
package com.torvevia.sdk.plugin.desktop.enterprisenode.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.INameValuePairs;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.internal.NameValuePairs;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Set;

public class EnterpriseNode extends AbstractInfoObject implements IInternalEnterpriseNode
{
	public void initialize( final ISecuritySession session, final IInfoObjects parent, final ObjectID_Ex objId, final short sPersistence )
			throws SDKException
	{
		// Runs first so the system flag and parent values below are written over anything the
		// superclass sets.
		super.initialize( session, parent, objId, sPersistence );

		setProperty( PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE );

		final String cuidParent = "ATvEG0bT3opIppAfXbfeGMw";
		setProperty( PropertyIDs.SI_PARENT_CUID, cuidParent );

		final int iParent = 59;
		setProperty( PropertyIDs.SI_PARENTID, iParent );
	}

	/**
	 * Null until the first getServers call, then reused by every later call.
	 */
	private Set m_ServerInstanceIDSet;
	/**
	 * getInstallID and setInstallID use this as a set holding one Integer.
	 */
	private Set m_installSet;
	/**
	 * Package-private cache for getPlaceholders, wrapping the SI_PLACEHOLDERS bag.
	 */
	NameValuePairs m_placeholders;


	EnterpriseNode()
	{
	}


	EnterpriseNode( final IProperties properties )
	{
		super( properties );
	}


	public String getHostName()
	{
		return properties().getString( PropertyIDs.SI_SERVER_NAME );
	}


	public Set getServers() throws SDKException
	{
		if( m_ServerInstanceIDSet == null ) {
			// The isNew flag is passed in when the set is first built; later calls return the
			// cached set unchanged even if the node is no longer new.
			m_ServerInstanceIDSet = new ObjectRelatives();
			((ObjectRelatives) m_ServerInstanceIDSet).initialize( PropertyIDs.SI_SERVER4ENTNODE, properties(), false, this.isNew() );
		}
		return m_ServerInstanceIDSet;
	}


	private Set initInstalls() throws SDKException
	{
		if( m_installSet == null ) {
			m_installSet = new ObjectRelatives();
			((ObjectRelatives) m_installSet).initialize( PropertyIDs.SI_ENTNODE_INSTALL, properties(), false, this.isNew() );
		}
		return m_installSet;
	}


	/**
	 * @inheritedDoc
	 * @see com.torvevia.sdk.plugin.desktop.enterprisenode.IEnterpriseNodeBase#getInstallID()
	 */
	public int getInstallID() throws SDKException
	{
		if( m_installSet == null ) {
			// initInstalls assigns the field itself, so its return value is not needed here.
			initInstalls();
		}

		// Only a set with exactly one entry yields an id; an empty set, or one with two or more
		// entries, returns 0.
		if( m_installSet.size() == 1 ) {
			// The entry is cast to Integer, matching the Integer that setInstallID adds.
			return ((Integer) m_installSet.toArray()[0]).intValue();
		}
		else {
			return 0;
		}
	}


	/**
	 * @inheritedDoc
	 * @see com.torvevia.sdk.plugin.desktop.enterprisenode.IEnterpriseNodeBase#setInstallID(int)
	 */
	public void setInstallID( int installID ) throws SDKException
	{
		if( m_installSet == null ) {
			initInstalls();
		}

		// Clearing first leaves exactly one entry, so after setInstallID(7) a getInstallID call
		// returns 7.
		m_installSet.clear();
		m_installSet.add( new Integer( installID ) );
	}


	public INameValuePairs getPlaceholders()
	{
		if( m_placeholders == null ) {
			PropertyBag bag = (PropertyBag) properties().getProperties( PropertyIDs.SI_PLACEHOLDERS );
			// When the bag is absent it is created as an array property, so the returned pairs
			// always have a bag to write into.
			if( bag == null ) {
				bag = ((PropertyBag) properties()).addArray( PropertyIDs.SI_PLACEHOLDERS ).getPropertyBag();
			}
			m_placeholders = new NameValuePairs( bag );
		}
		return m_placeholders;
	}


	public String getUserName()
	{
		return properties().getString( PropertyIDs.SI_USERNAME );
	}


	public boolean isAlive() throws SDKException
	{
		Property prop = (Property) properties().getProperty( PropertyIDs.SI_SERVER_IS_ALIVE );
		if( prop == null ) {
			throw new SDKException.PropertyNotFound( PropertyIDs.SI_SERVER_IS_ALIVE );
		}
		// Only the integer 1 counts as alive; 0 or any other value returns false.
		return prop.getInt() == (1) ? true : false;
	}


	public int getPID() throws SDKException
	{
		Property prop = (Property) properties().getProperty( PropertyIDs.SI_PID );
		// Unlike getHostName and getUserName, a missing property throws instead of returning null.
		if( prop == null ) {
			throw new SDKException.PropertyNotFound( PropertyIDs.SI_PID );
		}
		return prop.getInt();
	}


	public String getTempDir() throws SDKException
	{
		Property prop = (Property) properties().getProperty( PropertyIDs.SI_TEMP_DIR );
		// A missing temp directory throws, although setTempDir can add the property at any time.
		if( prop == null ) {
			throw new SDKException.PropertyNotFound( PropertyIDs.SI_TEMP_DIR );
		}
		return prop.getString();
	}


	public void setTempDir( String tempdir )
	{
		properties().setProperty( PropertyIDs.SI_TEMP_DIR, tempdir );
	}


	public IConfigProperties getConfigProps()
	{
		IProperty confBag = properties().getProperty( PropertyIDs.SI_CONFIG );
		// A missing config entry is added as an empty nested bag, so the returned ConfigProperties
		// always has a bag to work on. A new wrapper is built over that same bag on each call.
		if( confBag == null ) {
			// property flag marking a nested property bag
			confBag = properties().add( PropertyIDs.SI_CONFIG, null, Property.BAG );
		}
		PropertyBag bag = (PropertyBag) confBag.getValue();
		return new ConfigProperties( bag );
	}


	public IInfoObjectEventListener getInfoObjectEventListener( int type )
	{
		// Types 2 and 5 get a new listener whose getSuperEventListener returns this superclass
		// listener; every other type gets the superclass listener unchanged.
		final IInfoObjectEventListener superListener = super.getInfoObjectEventListener( type );
		if( type == 2 ) {
			return new AbstractInfoObjectEventListener() {
				protected void processEvent( IInfoObjectEvent event ) throws SDKException
				{
					// nothing to do here
				}


				protected IInfoObjectEventListener getSuperEventListener()
				{
					return superListener;
				}
			};
		}
		if( type == 5 ) {
			return new AbstractInfoObjectEventListener() {
				protected void processEvent( IInfoObjectEvent event ) throws SDKException
				{
					// Only a new node builds the set here, and the set is cached in
					// m_ServerInstanceIDSet, where getServers later finds it.
					if( isNew() ) {
						// getServers sets up the server relatives while the node is still new
						getServers();
					}
				}


				protected IInfoObjectEventListener getSuperEventListener()
				{
					return superListener;
				}
			};
		}
		return superListener;
	}
}

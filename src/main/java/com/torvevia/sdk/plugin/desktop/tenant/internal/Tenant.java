/*
 * Tenant is an info object whose settings all live in the property bag inherited from
 * AbstractInfoObject. initialize seeds the defaults, and the accessors read and write the same
 * property keys. For events of type 2 it wraps the inherited event listener so that existing
 * tenants also process their object relatives. The server group choices helper is created on first
 * request and bound to this tenant's SI_MACHINES property.
 */
package com.torvevia.sdk.plugin.desktop.tenant.internal;

import com.torvevia.sdk.plugin.desktop.common.IServerGroupChoices;
import com.torvevia.sdk.plugin.desktop.common.internal.ServerGroupChoices;
import com.torvevia.sdk.plugin.desktop.tenant.ITenant;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Set;

/**
 * The internal class that implements ITenant
 */
class Tenant extends AbstractInfoObject implements ITenant
{  
	/**
	 * This is a collection of this Tenant's object relatives, i.e. the
	 * objects that have a relationship with this tenant.
	 */
	private Set m_objectRelatives = new HashSet();
	
	/**
	 * Server Group Choices Plugin
	 */
	private ServerGroupChoices m_serverGroupChoices;
			
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject#initialize(com.dranetor.sdk.occa.security.internal.ISecuritySession, com.dranetor.sdk.occa.infostore.IInfoObjects, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex, short)
	 */
	@Override
	public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id,short type)
			throws SDKException
	{
		// The base set-up runs first, so the three defaults below are written over whatever it
		// stored for those keys.
		super.initialize( session, collection, id, type );
		
		setProperty( PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE );

		// Set the CUID of the parent folder
		setProperty( PropertyIDs.SI_PARENT_CUID, "AcyEtdI_1RxKp5AHSjavFCU");
		
		// Initial concurrent logon limit
		setProperty( PropertyIDs.SI_TENANT_LIMIT, -1 );

	}
	
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject#getInfoObjectEventListener(int)
	 */
	@Override
	public IInfoObjectEventListener getInfoObjectEventListener(int type)
	{
		IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
		
		// Any other event type gets the inherited listener unchanged.
		IInfoObjectEventListener listener = superListener;
		// for events of type 2, process the object relatives here
		if (type == 2)
		{
			// The wrapper handles the relatives and hands back the inherited listener through
			// getSuperEventListener.
			listener = new AbstractInfoObjectEventListener()
			{
				protected void processEvent(IInfoObjectEvent event)
					throws SDKException
				{
					// Process any deferred object relative relationships
					if (!isNew())
					{
						// A new object is skipped, so relatives are processed only for tenants
						// that already exist.
						processObjectRelatives(getObjectRelatives());
					}					
				}

				protected IInfoObjectEventListener getSuperEventListener()
				{
					return superListener;
				}

			};
		}
		return listener;
	}

	@Override
	public Set getObjectRelatives()
	{
		// Returns the field itself, not a copy, so callers fill the same set the type-2 listener
		// later reads.
		return m_objectRelatives;
	}	
	
	public int getResourceAllocationWeight()
	{
		// The weight is stored under SI_WEIGHT, the same key the setter writes.
		return properties().getInt( PropertyIDs.SI_WEIGHT );
	}

	public void setResourceAllocationWeight( int weight )
	{
		properties().setProperty( PropertyIDs.SI_WEIGHT, weight );
	}	
	
	/****************************************************************************
	 * ITenant methods 
	 ****************************************************************************/	

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.tenant.ITenantBase#getConcurrentLogonLimit()
	 */
	@Override
	public int getConcurrentLogonLimit()
	{
		// Reads the key initialize seeds with -1, so a fresh tenant returns -1 until the setter
		// runs.
		return properties().getInt( PropertyIDs.SI_TENANT_LIMIT);
	}
	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.tenant.ITenantBase#setConcurrentLogonLimit(int)
	 */
	@Override
	public void setConcurrentLogonLimit( int numConcurrentLogons )
	{
		properties().setProperty( PropertyIDs.SI_TENANT_LIMIT, numConcurrentLogons );
	}		
	
	public IServerGroupChoices getServerGroupChoices() throws SDKException
	{
		// Lazy creation: the first call builds the helper and later calls return that same
		// instance.
		if (m_serverGroupChoices == null)
		{
			m_serverGroupChoices = new ServerGroupChoices();
			// Binds the helper to the SI_MACHINES property under the name "MACHINES", with this
			// tenant as its owner.
			m_serverGroupChoices.initialize(PropertyIDs.SI_MACHINES, "MACHINES", this);
		}
	
		return m_serverGroupChoices; 
	}	

}

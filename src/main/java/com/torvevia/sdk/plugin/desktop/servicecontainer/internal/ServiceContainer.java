/*
 * Models a service container info object: setup marks it as a system object under a fixed parent,
 * and event listeners for types 2 and 5 write into or delete the servers attached to it. For type
 * 2, pushEdgeProperties fills each new server-to-container edge from the matching install and from
 * container-level config, then reapplies changed config to instances that use it; for existing
 * objects it also deletes servers whose installs are listed for removal. For type 5, listed
 * servers are deleted directly. The services, configured instances and installs are built on first
 * use and cached in fields.
 */
package com.torvevia.sdk.plugin.desktop.servicecontainer.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainer;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainers;
import com.torvevia.sdk.plugin.desktop.common.IInstalledObjects;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperty;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfiguredContainer;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfiguredContainers;
import com.torvevia.sdk.plugin.desktop.common.internal.InstalledObject;
import com.torvevia.sdk.plugin.desktop.common.internal.InstalledObjects;
import com.torvevia.sdk.plugin.desktop.servicecommon.ServiceCommon;
import com.torvevia.sdk.plugin.desktop.servicecontainer.IServiceContainer;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class ServiceContainer extends ServiceCommon implements IServiceContainer
{
	/**
	 * Runs after super.initialize, so the base state exists before the system-object flag and the
	 * fixed parent CUID and parent ID are set.
	 */
	public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException
	{
		super.initialize(session, collection, id, type);
		setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
		setProperty(PropertyIDs.SI_PARENT_CUID, "AUqIth9qbA9AmPDPV1crYCU");
		setProperty(PropertyIDs.SI_PARENTID, 55);
	}

	/**
	 * Wraps the base listener for event types 2 and 5; any other type gets the base listener
	 * unchanged. Each wrapper returns superListener from getSuperEventListener so the chain can
	 * still reach the base handling.
	 */
	public IInfoObjectEventListener getInfoObjectEventListener(int type)
	{
		final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
		switch (type)
		{
		case 2:
			return new AbstractInfoObjectEventListener()
			{
				// Edge properties are pushed for every object, while relative processing and
				// install-driven server deletion run only for objects that are not new.
				protected void processEvent(IInfoObjectEvent iioe) throws SDKException
				{
					IInternalInfoStore infoStore = iioe.getInfoStore();
					pushEdgeProperties(infoStore);
					if (!isNew())
					{
						processObjectRelatives(m_objRels);
						propagateInstalledContainerRemoval(infoStore);
					}
				}
				
				protected IInfoObjectEventListener getSuperEventListener()
				{
					return superListener;					
				}														
			};			
		case 5:
			return new AbstractInfoObjectEventListener()
			{
				// Type 5 only deletes the servers listed in the removal-edge property; no edge
				// properties are pushed.
				protected void processEvent(IInfoObjectEvent iioe) throws SDKException
				{
					IInternalInfoStore infoStore = iioe.getInfoStore();
					propagateConfiguredContainerRemoval(infoStore);					
				}
				
				protected IInfoObjectEventListener getSuperEventListener()
				{
					return superListener;					
				}														
			};			
			
		}
		return superListener;
	}
	
	
	/**
	 * Each container-typed item in the add-edge bag is one server-to-container edge, and
	 * non-container items are skipped. For each edge, install values are merged first, and
	 * container config follows only when an SI_CONFIG item exists. Afterwards, a dirty config bag
	 * is reapplied to each instance that still uses container config props, so a change made at
	 * container level reaches them.
	 */
	void pushEdgeProperties(IInternalInfoStore istore) throws SDKException
	{
		Property prop = (Property) properties().get(PropertyIDs.SI_ADM_ADD_SI_SERVER2SC);
		if (prop != null)
		{
			PropertyBag bag = prop.getPropertyBag();
			Iterator<Property> propIter = bag.allIterator();
			while (propIter.hasNext())
			{
				Property p = propIter.next();
				if (p.isContainer())
				{
					PropertyBag pb = p.getPropertyBag();
					pushInstallProps(istore, pb);
					if (properties().get(PropertyIDs.SI_CONFIG) != null)
					{
						// assign the container configuration props to the edge
						pushContainerConfigProps(pb);
					}
				}
			}
		}
		// if we changed config props at the Container level, then push them to all instances that are
		// dependent on the container properties					
		Property cp = (Property) properties().getProperty(PropertyIDs.SI_CONFIG);
		if (cp != null)
		{
			PropertyBag configProps = cp.getPropertyBag();
			if (configProps.isDirty())
			{
				IConfiguredContainers ccs = getContainerInstances();
				Iterator<IConfiguredContainer> ccsIter = ccs.iterator();
				while (ccsIter.hasNext())
				{
					ConfiguredContainer cc = (ConfiguredContainer) ccsIter.next();
					if (cc.isUsingContainerConfigProps())
					{
						cc.applyContainerConfigProps();
					}
				}
			}
		}
	}
	
	/**
	 * Wraps the edge bag in a ConfiguredContainer, switches it to custom config props and copies
	 * each container-level property the edge lacks. Example: container config A and B, edge
	 * already has B, so only A is added and the edge's B is kept. Nothing changes when the
	 * container config is null or empty.
	 */
	void pushContainerConfigProps(PropertyBag destBag)
	{
		// assumes that the destBag contains the properties for the destination edge
		// SI_SERVER2SC
		ConfiguredContainer edge = new ConfiguredContainer(destBag, new PropertyBag());	

		IConfigProperties configProps = getConfigProps();
		if (configProps != null && !configProps.isEmpty())
		{
			edge.useCustomConfigProps();
			ConfigProperties edgeConfigProps = (ConfigProperties) edge.getConfigProps();
			String[] names = configProps.getPropNames();
			for (int i=0; i < names.length; ++i)
			{
				if (edgeConfigProps.getProp(names[i]) == null)
				{
					ConfigProperty srcConfig =(ConfigProperty) configProps.get(names[i]);
					edgeConfigProps.addProp(srcConfig); 
				}
			}
		}
	}
		
	/**
	 * Finds the install for the edge's server in two parent queries, first server ID to its
	 * enterprise node and then node to its install, using the first hit of each. An empty query
	 * result, or an install missing from this container's installs, throws PropagationNotPossible.
	 */
	void pushInstallProps(IInternalInfoStore istore, PropertyBag destBag) throws SDKException
	{
		int serverID = destBag.getInt(PropertyIDs.SI_ID);
		// the server must be a child of the Enterprise Node 
		String q = "SELECT SI_ID FROM CI_SYSTEMOBJECTS WHERE PARENTS(\"SI_NAME='EnterpriseNode-Server'\", \"SI_ID=" + serverID + "\")";		
		IInfoObjects objs = istore.query(q);
		if (objs.size() > 0)
		{
			IInfoObject enterpriseNode = (IInfoObject)objs.get(0);
			int enterpriseNodeID = enterpriseNode.getID();
			
			// the enterprise node must be a child of the Install of this/the servercontainer
			String q2 = "SELECT SI_ID FROM CI_SYSTEMOBJECTS WHERE PARENTS(\"SI_NAME='Install-EnterpriseNode'\", \"SI_ID=" + enterpriseNodeID + "\")";		
			IInfoObjects objs2 = istore.query(q2);
			if (objs2.size() > 0)
			{
				IInfoObject install = (IInfoObject)objs2.get(0);
				int installID = install.getID();

				InstalledObject instObj = (InstalledObject) getContainerInstalls().get(installID);
				if (instObj == null)
				{
					throw new SDKException.PropagationNotPossible("Install", "ServiceContainer", getID());
				}							

				PropertyBag origProps = instObj.getPropertyBag();
				
				// for each property p in the install 
				Iterator<Property> origPropIter = origProps.allIterator();
				while (origPropIter.hasNext())
				{
					Property origProp = origPropIter.next();
					// if p is not SI_ID or SI_OBJ_VERSION
					Integer origPropID = origProp.getID(); 
					// Skipping these two means the copy never replaces the edge's own ID or object
					// version.
					if (origPropID.equals(PropertyIDs.SI_ID) || origPropID.equals(PropertyIDs.SI_OBJ_VERSION))
					{
						continue;
					} 
					// get p from server
					Property destProp = destBag.getItem(origPropID);
					
					// !in server or in server and (value == null or value == "")
					if (destProp == null || destProp.getValue() == null || "".equals(destProp.getValue()))
					{
						destBag.addItem(origPropID, origProp.getValue(), 0);
					}
					else
					{
						// in server and server value != null and server value != ""
						if (origProp.isContainer())
						{
							// When the edge already has a value, a container sub-bag is merged one
							// level deep only if it has no SI_TOTAL item and the edge's item is
							// also a container. Its items use the same missing-or-empty rule, and
							// any other case leaves the edge value untouched.
							PropertyBag origPropSubBag = origProp.getPropertyBag();
							// if the sub bag has no SI_TOTAL item
							if (origPropSubBag.getItem(PropertyIDs.SI_TOTAL) == null)
							{
								if (destProp.isContainer())
								{
									PropertyBag destPropSubBag = destProp.getPropertyBag();
									// for all properties in sub bag	
									Iterator<Property> origPropSubBagIter = origPropSubBag.allIterator();
									while (origPropSubBagIter.hasNext())
									{
										Property prop = origPropSubBagIter.next();
										// get specific item
										Property item = destPropSubBag.getItem(prop.getID());
										// if item not in server or if in server and (value == null or value == "")
										if (item == null || item.getValue() == null || "".equals(item.getValue()))
										{
											destPropSubBag.addItem(prop.getID(), prop.getValue(), 0);									
										}
									}
								}
							}							
						}
					}
				}					
			}
			else
			{
				throw new SDKException.PropagationNotPossible("Install", "Enterprise Node", enterpriseNodeID);
			}			
		}
		else
		{
			throw new SDKException.PropagationNotPossible("Enterprise Node", "Server", serverID);
		}
	}

	/**
	 * Collects the SI_ID of each bag item into a set, so an install listed twice is queried once.
	 * It then looks up the server under that install's enterprise node and deletes it immediately.
	 * A lookup that finds no server, or more than one, deletes nothing and raises no error.
	 */
	void propagateInstalledContainerRemoval(IInternalInfoStore infoStore) throws SDKException
	{
		Property prop = (Property) properties().get(PropertyIDs.SI_ADM_DEL_CONTAINER_INSTALL);
		if (prop != null)
		{
			PropertyBag bag = prop.getPropertyBag();
			Iterator<Property> iter = bag.allIterator();
			Set<Integer> ids = new HashSet<Integer>();
			while (iter.hasNext())
			{
				Property p = iter.next();
				if ((p.getFlags() & Property.BAG) != 0)
				{
					PropertyBag pb = p.getPropertyBag();
					ids.add(new Integer( pb.getInt(PropertyIDs.SI_ID)));
				}
			}
			Iterator<Integer> iter2 = ids.iterator();
			while (iter2.hasNext())
			{
				Integer installID = iter2.next();
				String query = "select SI_ID from CI_SYSTEMOBJECTS where CHILDREN(\"SI_NAME='EnterpriseNode-Server'\",\"CHILDREN('SI_NAME=''Install-EnterpriseNode''', 'SI_ID=" + installID + "')\")";
				IInfoObjects infoObjs = infoStore.query(query);
				if (infoObjs.size() == 1)
				{
					IServer server = (IServer)infoObjs.get(0);
					server.deleteNow();
				}
			}
		}
	}
	/**
	 * The IDs collected here are server IDs, deleted directly. A lookup that does not return
	 * exactly one object throws ObjectNotFound, which stops the loop with the remaining IDs
	 * unprocessed, while servers already deleted stay deleted.
	 */
	void propagateConfiguredContainerRemoval(IInternalInfoStore infoStore) throws SDKException
	{
		Property prop = (Property) properties().get(PropertyIDs.SI_ADM_DEL_SI_SERVER2SC);
		if (prop != null)
		{
			PropertyBag bag = prop.getPropertyBag();
			Iterator<Property> iter = bag.allIterator();
			Set<Integer> ids = new HashSet<Integer>();
			while (iter.hasNext())
			{
				Property p = iter.next();
				if ((p.getFlags() & Property.BAG) != 0)
				{
					PropertyBag pb = p.getPropertyBag();
					ids.add(new Integer( pb.getInt(PropertyIDs.SI_ID)));
				}
			}
			Iterator<Integer> iter2 = ids.iterator();
			while (iter2.hasNext())
			{
				int serverID = iter2.next().intValue();
				String query = "select SI_ID from CI_SYSTEMOBJECTS where SI_ID = " + serverID;
				IInfoObjects infoObjs = infoStore.query(query);
				if (infoObjs.size() == 1)
				{
					IServer server = (IServer)infoObjs.get(0);
					server.deleteNow();
				}
				else
				{
					throw new SDKException.ObjectNotFound("");
				}
			}
		}
	}

	/**
	 * Returns a new ConfigProperties view over the SI_CONFIG bag, or null when the bag is absent;
	 * pushContainerConfigProps checks for that null.
	 */
	public IConfigProperties getConfigProps()
	{
		PropertyBag bag = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_CONFIG);
		if (bag == null)
		{
			return null;
		}
		else
		{
			return new ConfigProperties(bag);
		}			
	}

	/**
	 * Unlike getConfigProps, this never returns null: when absent, it first adds an empty
	 * SI_CONFIG bag under the name that idToName gives.
	 */
	public IConfigProperties addConfigProps()
	{
		PropertyBag propertyBag = ((PropertyBag) properties());
		PropertyBag bag = propertyBag.getPropertyBag(PropertyIDs.SI_CONFIG);
		if (bag == null)
		{
			String s = PropertyIDs.idToName(PropertyIDs.SI_CONFIG);
			bag = propertyBag.addItem(s, null, Property.BAG).getPropertyBag();
		}
		return new ConfigProperties(bag);			
	}
	
	
	/**
	 * Built from the SI_SERVICE4SC relatives on the first call, then the cached set is returned on
	 * every later call.
	 */
	public Set<Integer> getServices() throws SDKException
	{
		if (m_ServicesIDSet == null)
		{
			m_ServicesIDSet = new ObjectRelatives();
			((ObjectRelatives)m_ServicesIDSet).initialize(PropertyIDs.SI_SERVICE4SC, this.properties(), false, isNew());	 
		}
		return m_ServicesIDSet;		
	}

	/**
	 * Adds an SI_CONFIG bag with value 0 when none exists, because the instances are initialized
	 * with that bag. A call made before an event therefore also makes the SI_CONFIG check in
	 * pushEdgeProperties succeed.
	 */
	public IConfiguredContainers getContainerInstances() throws SDKException
	{
		if (m_configuredContainers == null)
		{
			m_configuredContainers = new ConfiguredContainers();
			Property configProp = (Property) properties().getProperty(PropertyIDs.SI_CONFIG);
			if (configProp == null)
			{
				configProp = (Property) properties().add(PropertyIDs.SI_CONFIG, Integer.valueOf(0), Property.BAG);
			}
			PropertyBag configProps = configProp.getPropertyBag();			
			m_configuredContainers.initialize(PropertyIDs.SI_CONTAINER_INSTANCES, "SI_SERVER2SC", this, configProps);
		}
		return m_configuredContainers;
	}

	/**
	 * Cached after the first call; pushInstallProps looks up installs here by ID and fails
	 * propagation when the ID is absent.
	 */
	public IInstalledObjects getContainerInstalls() throws SDKException
	{
		if (m_installedContainers == null)
		{
			m_installedContainers = new InstalledObjects();
			m_installedContainers.initialize(PropertyIDs.SI_CONTAINER_INSTALLS , "CONTAINER_INSTALL", this);
		}
		return m_installedContainers;
	}

	public String getServerKind()
	{
		return properties().getString(PropertyIDs.SI_SERVER_KIND);
	}
	
	public void setServerKind(String serverKind)
	{
		properties().setProperty(PropertyIDs.SI_SERVER_KIND, serverKind);
	}
	
	/**
	 * Returns null only when both the abbreviation and the server kind are unset.
	 */
	public String getServerAbbreviation()
	{
		String abbreviation = properties().getString(PropertyIDs.SI_SERVER_ABBREVIATION);
		
		// Special case: if there is no abbreviation, the server kind is used.
		if (abbreviation == null)
		{
			abbreviation = getServerKind();
		}
		
		return abbreviation;
	}
	
	public void setServerAbbreviation(String abbreviation)
	{
		properties().setProperty(PropertyIDs.SI_SERVER_ABBREVIATION, abbreviation);
	}
	
	public int getMaxServiceCount()
	{
		return properties().getInt(PropertyIDs.SI_MAX_SERVICE_COUNT);
	}
		
	/**
	 * Returns the live set itself, which the type-2 listener passes to processObjectRelatives.
	 */
	public Set<ObjectRelatives> getObjectRelatives()
	{
		return m_objRels;
	}

	/**
	 * Caches for getServices, getContainerInstalls and getContainerInstances; each stays null
	 * until its getter first runs.
	 */
	private Set<Integer> m_ServicesIDSet;	
	private InstalledObjects m_installedContainers;
	private ConfiguredContainers m_configuredContainers;
	Set<ObjectRelatives> m_objRels = new HashSet<ObjectRelatives>();	
	private static final ILogger LOG = LoggerManager.getLogger(ServiceContainer.class);
		
}

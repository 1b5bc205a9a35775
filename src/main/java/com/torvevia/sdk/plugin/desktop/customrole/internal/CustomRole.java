/*
 * Represents a custom role as an info object whose rights are kept in the SI_ROLE_RIGHTS property
 * array and read through a lazily built RoleRights wrapper. getRoleRights fills that wrapper using
 * a plugin manager and the known rights that getKnownRights takes from a static cache, keyed by
 * cluster name and shared by every instance. For listener type 2, a wrapping listener rejects
 * duplicate rights and then defers to the parent listener. During migration, updateInfoObject
 * strips rights whose plugin is not found before the migration store updates the included rights.
 */
package com.torvevia.sdk.plugin.desktop.customrole.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.torvevia.sdk.plugin.desktop.common.internal.StringProps;
import com.torvevia.sdk.plugin.desktop.customrole.ICustomRole;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRight;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRights;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.infostore.internal.PluginBasedRightIDs;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * @exclude
 */
public class CustomRole extends AbstractInfoObject implements ICustomRole
{
    private static final ILogger LOG = LoggerManager.getLogger(CustomRole.class.getName());
    /**
     * Built once by getRoleRights; once it is non-null, the type 2 listener validates rights even
     * if the raw property is not dirty.
     */
    RoleRights           m_roleRights= null;
    
    /**
     * Wraps the SI_INTENDED_PLUGINS bag; it is created on the first call to
     * getIntendedPluginKinds.
     */
    private StringProps m_intendedPlugins = null;
    
    private Set         m_assignedObjects = null;
    /**
     * Both maps are filled only by getKnownRights and stay null when there is no session or
     * loading fails.
     */
    private Map			m_knownRights;
    private	Map			m_uniqueRightIDs;
    /**
     * Entries are never removed here, so a cluster's rights are loaded at most once per class
     * loader; every access locks this map.
     */
    private static final Map<String, IPluginBasedRightIDs>    s_cachedKnownRights= new HashMap<String, IPluginBasedRightIDs>();
    
    
    private static final int CMS_ID = 4;
	//
    // IInfoObject method
    // 

    public void initialize (ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException 
    {
        // The parent must initialize first so that properties() is available to the setters below.
        super.initialize(session, collection, id, type);

        // Set the property Bag for this object
        this.setProperty(PropertyIDs.SI_SYSTEM_OBJECT, true);
        this.setProperty(PropertyIDs.SI_PARENTID, 57);
        PropertyBag propertyBag = (PropertyBag) properties();
        // Makes sure a new object already holds the role-rights array that getRoleRights reads.
        propertyBag.addArray(PropertyIDs.SI_ROLE_RIGHTS);

    }

    public synchronized IRoleRights getRoleRights()
    {
        if (m_roleRights == null)
        {

        	PropertyBag propertyBag = (PropertyBag) properties();
        	PropertyBag roleRightsBag = propertyBag.getPropertyBag(PropertyIDs.SI_ROLE_RIGHTS);
        	// If the array is absent, an empty one is added, so RoleRights always receives a bag.
        	if (null == roleRightsBag)
        	{
				Property roleRights =  propertyBag.addArray(PropertyIDs.SI_ROLE_RIGHTS);
				roleRightsBag = roleRights.getPropertyBag();
        	}
            IPluginMgr pluginMgr = null;
            // pluginMgr stays null when there is no session or creation fails; the failure is only
            // logged and RoleRights is still built.
            if (getSession() != null)
            {
                try {
                    pluginMgr = (IPluginMgr)
                        OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution")
                        .makeOCCA(getSession().getAPSName(), getSession());
                } catch (SDKException sdke) {
                    if (LOG.isErrorEnabled())
                    {
                        LOG.error("CustomRole.getRoleRight - error creating the plugin manager", sdke);
                    }
                }
            }
            try {
            	// A load failure is logged at debug level only; the maps stay null and RoleRights
            	// then gets null unique rights.
            	getKnownRights();
            } catch (SDKException e) {
                if (LOG.isDebugEnabled())
                {
                	LOG.debug("CustomRole.getRoleRights: failed to get known rights", e);
                }
            }
            // Created once; later calls return this same instance under the object lock.
            m_roleRights = new RoleRights(pluginMgr, roleRightsBag, m_knownRights, 
            		m_uniqueRightIDs  == null ? null :  m_uniqueRightIDs.values());

        }

        return m_roleRights;
    }

    public synchronized Set getIntendedPluginKinds()
    {
        // The property is added as an empty bag when missing, so the result is never null.
        if (m_intendedPlugins == null) {
            Property prop = (Property) properties().getProperty(PropertyIDs.SI_INTENDED_PLUGINS);
            if (prop == null) {
                prop = (Property) properties().add(PropertyIDs.SI_INTENDED_PLUGINS, null, Property.BAG);
            }
            m_intendedPlugins = new StringProps(prop.getPropertyBag());
        }

        return m_intendedPlugins;

    }

	public IInfoObjectEventListener getInfoObjectEventListener(int type)
	{
		final IInfoObjectEventListener superListener=
			super.getInfoObjectEventListener(type);

		// Any other type gets the parent listener unchanged.
		IInfoObjectEventListener l = superListener;

		// client object listeners reject duplicate role rights
		if ( type == 2 )
		{
			l = new AbstractInfoObjectEventListener()
			{
				protected void processEvent (IInfoObjectEvent ev) throws SDKException
				{
					Property prop;
					// Validation runs only if the wrapper exists or the stored rights property is
					// dirty; otherwise there is nothing edited to check.
					if (m_roleRights!= null
					||
					(null!=(prop =((Property)properties().getProperty(PropertyIDs.SI_ROLE_RIGHTS)))
					&&
					prop.isDirty()  ) )
					{
						IRoleRights rr = getRoleRights();
						// Duplicates follow IRoleRight equals and hashCode, so rights A, B, A make
						// add return false on the third entry and the save fails.
						HashSet<IRoleRight>	rightIDs = new HashSet<IRoleRight>(rr.size());
						for (IRoleRight r:rr)
						{
							if (null == r) // null entries are skipped
								continue;
							if ( ! rightIDs.add(r))
								throw new SDKException.DuplicateEntry();
						}
					}

				}

				protected IInfoObjectEventListener getSuperEventListener ()
				{
					return superListener;
				}
			};
		}

		return l;
	}
	
	
	public synchronized Set getAssignedObjects() throws SDKException
    {
        if (m_assignedObjects == null) {
            // Built once from SI_OBJECTS_ASSIGNED_ROLE in this object's properties, with isNew
            // passed through.
            m_assignedObjects = new ObjectRelatives();
            ((ObjectRelatives) m_assignedObjects).initialize(PropertyIDs.SI_OBJECTS_ASSIGNED_ROLE, PropertyIDs.idToName(PropertyIDs.SI_OBJECTS_ASSIGNED_ROLE), properties(), false, isNew());
        }

        return m_assignedObjects;
    }

	private void getKnownRights() throws SDKException
	{
//		 get the known rights & unique right IDs from CMS cache
		if ( getSession() != null  &&  ( m_knownRights == null  ||  m_uniqueRightIDs == null ) )
		{
			// The shared lock serialises loading across instances, so concurrent callers for one
			// cluster fetch it only once.
			synchronized(s_cachedKnownRights)
			{
				IPluginBasedRightIDs pbr = s_cachedKnownRights.get(getSession().getClusterName());
				if (null == pbr)
				{
					// ensure they have been loaded
					{
						ISecCacheControllerAdmin cacheAdmin = getSession().getSecCacheAdminEx();
						// The caching request runs in a batch; any failure rolls back, and a
						// non-SDK throwable is wrapped in an ExceptionWrapper before it is
						// rethrown.
						cacheAdmin.batch();
						try
						{ 
							cacheAdmin.cacheKnownRightsByPlugin(CMS_ID);
							cacheAdmin.commit();
						}
						catch (SDKException e)
						{
						    cacheAdmin.rollback();
							throw ((e));
						}
						catch (Throwable e)
						{
						    cacheAdmin.rollback();
							final SDKException sdke = new SDKException.ExceptionWrapper(e);
							throw sdke;
						}
					}
					
					final ISecRightsAdmin rightsAdmin= getSession().getRightsAdminEx();
					// Queried after the cache commit; the result is stored under the cluster name
					// for later instances.
					final ISecurityResult r = rightsAdmin.getKnownRightsByPlugin(CMS_ID);
					pbr = (IPluginBasedRightIDs) r.getResult();
					s_cachedKnownRights.put(getSession().getClusterName(), pbr);
				}
				m_knownRights = pbr.getPluginRights();
				// The cached value must be the concrete PluginBasedRightIDs, or this cast throws.
				m_uniqueRightIDs = ((PluginBasedRightIDs)pbr).getUniqueRights();
			}
		
		}	
	}
	
	/**
	 * Stores and removes rights whose plugin is not found, then lets the
	 * migration store update the included rights of this role.
	 */
	public IMigrationUpdateResult updateInfoObject(int sourceVer,IMigrationSource source,IMigrationDestination destination,IMigrationStore migrationStore,
			Locale pseudoLocale) throws SDKException
	{
		IMigrationUpdateResult result = migrationStore.newUpdateResultInstance();
		
		boolean readOnly  = isReadOnly();
		// A read-only role is left untouched and gets an empty result.
		if (readOnly) {
			return result;
		}
		
		RoleRights roleRights = (RoleRights)getRoleRights();
		// Runs on the same cached RoleRights instance before the migration store update.
		roleRights.storeAndRemovePluginNotFoundRights();
		
		migrationStore.updateIncludedRightsOnCustomRole(result, sourceVer, getInfoStore(), pseudoLocale, this);
		return result;
	}
}

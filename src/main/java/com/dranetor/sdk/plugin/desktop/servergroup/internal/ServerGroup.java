/*
 * Models a server group whose members are kept in property bags rather than fields. Server IDs and
 * subgroup IDs are exposed as object-relative sets over SI_SERVERS and SI_SUBSERVERGROUPS, each
 * with its own add and delete bags. Server names are exposed as a set over SI_GROUP_MEMBERS with
 * add and delete bags. Each accessor builds its set on the first call, creating an empty bag with
 * SI_TOTAL 0 if it is missing, and caches the set in a field. A migration step for older sources
 * turns member names into server IDs through a static name-to-ID map, copies legacy subgroups, and
 * drops SI_GROUP_MEMBERS.
 */
package com.dranetor.sdk.plugin.desktop.servergroup.internal;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.servergroup.IServerGroup;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The three cached sets start as null and are built by their accessors. getServerIDs and
 * getSubGroupsEx leave the field null when initialization throws, so the next call tries again.
 */
class ServerGroup extends AbstractInfoObject implements IServerGroup {
	private Set<String> m_servers;
	private Set<Integer> m_serverIDs;
	private SubServerGroupRelatives m_subGroups;

	public void initialize(ISecuritySession session, IInfoObjects subsetInfo, ObjectID_Ex rid, short retrievalOptions) throws SDKException {
		super.initialize(session, subsetInfo, rid, retrievalOptions);
		// A freshly initialized group gets its parent folder, is flagged as a system object and
		// starts non-exclusive.
		this.setProperty(PropertyIDs.SI_PARENTID, SEC_ID_SERVERGROUP_FOLDER);
		this.setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
		this.setProperty(PropertyIDs.SI_EXCLUSIVE, Boolean.FALSE);

		// Each of the three membership bags starts with an SI_TOTAL of 0, the count the array
		// helpers read. Because the bags now exist, the accessors skip their own bag creation.
		PropertyBag bag = (PropertyBag)(properties().add(PropertyIDs.SI_SERVERS, null,
														 Property.BAG).getValue());
		bag.addItem(PropertyIDs.SI_TOTAL, new Integer(0), 0);
		bag = (PropertyBag)(properties().add(PropertyIDs.SI_SUBSERVERGROUPS, null,
											 Property.BAG).getValue());
		bag.addItem(PropertyIDs.SI_TOTAL, new Integer(0), 0);
		bag = (PropertyBag)(properties().add(PropertyIDs.SI_GROUP_MEMBERS, null,
											 Property.BAG).getValue());
		bag.addItem(PropertyIDs.SI_TOTAL, new Integer(0), 0);
	}

	public IInfoObjectEventListener getInfoObjectEventListener(final int infoObjectEventListenerType) {
		final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(infoObjectEventListenerType);
		final IInfoObjectEventListener listener;

		// Only listener type 2 is wrapped; for any other type the parent's listener is returned
		// unchanged. getSuperEventListener hands the parent listener to the wrapper so it can
		// chain to it.
		if (infoObjectEventListenerType == 2) {
			listener = new AbstractInfoObjectEventListener() {
				protected void processEvent(IInfoObjectEvent iInfoObjectEvent) throws SDKException {
					// Only new objects build their sets when the event fires; existing objects
					// build them lazily when an accessor is first called.
					if (isNew()) {
						// touch the server relatives, so that they are initialized.
						getServers();
						getServerIDs();
						getSubGroupsEx();
					}
				}

				protected IInfoObjectEventListener getSuperEventListener() {
					return superListener;
				}
			};
		} else {
			listener = superListener;
		}

		return listener;
	}

	/**
	 * The returned set is live: adds and removes write straight into the property bags of this
	 * object.
	 */
	public synchronized Set<String> getServers() {
		if (m_servers == null) {
			// Puts back an empty SI_GROUP_MEMBERS bag if it is absent, for example after
			// updateInfoObject has removed it.
			if (properties().getProperty(PropertyIDs.SI_GROUP_MEMBERS) == null) {
				IProperties bag = (IProperties)(properties().add(PropertyIDs.SI_GROUP_MEMBERS, null, Property.BAG).getValue());
				bag.add(PropertyIDs.SI_TOTAL, new Integer(0), 0);
			}

			// Passing isNew makes the name set copy any existing members into the add bag when it
			// is constructed.
			m_servers = new ServerNameRelatives(isNew());
		}

		return m_servers;
	}

	public Set<Integer> getServerIDs() {
		if (m_serverIDs == null) {
			try {
				if (properties().getProperty(PropertyIDs.SI_SERVERS) == null) {
					IProperties bag = (IProperties)(properties().add(PropertyIDs.SI_SERVERS, null, Property.BAG).getValue());
					bag.add(PropertyIDs.SI_TOTAL, new Integer(0), 0);
				}

				// Binds the set to SI_SERVERS plus the bags for added and deleted servers, so
				// changes are recorded as pending adds and deletes.
				m_serverIDs = new ObjectRelatives();
				((ObjectRelatives)m_serverIDs).initialize(properties(),
					IDHelper.idToName(PropertyIDs.SI_SERVERS),
					IDHelper.idToName(PropertyIDs.SI_ADM_ADD_SERVERS_TO_SERVERGROUP),
					IDHelper.idToName(PropertyIDs.SI_ADM_DEL_SERVERS_FROM_SERVERGROUP),
					null, null, false, false, false, isNew());
			} catch(SDKException e) {
				// Callers receive null on failure; because the field stays null, a later call
				// retries.
				m_serverIDs = null;
			}
		}

		return m_serverIDs;
	}

   /**
    * add support for both SubgroupsEx and legacy SubGroups...
    */
	public synchronized Set<Integer> getSubGroups() {
		IProperty exProp=properties().getProperty(PropertyIDs.SI_SUBSERVERGROUPS);
		IProperty lgProp=properties().getProperty(PropertyIDs.SI_SUBGROUPS);
		// Migrates only when the legacy SI_SUBGROUPS exists and SI_SUBSERVERGROUPS does not. Every
		// legacy entry is appended in order, so legacy entries [4, 9] become [4, 9]. If both bags
		// exist, the legacy bag is ignored here.
		if(exProp==null && lgProp!=null){
			// Uses the same flag value that getSubGroupsEx passes when it creates this bag.
			exProp=properties().add(PropertyIDs.SI_SUBSERVERGROUPS, null, 167772160);
			PropertyArrayHelper pahLS = new PropertyArrayHelper((PropertyBag)lgProp.getValue(),
					PropertyIDs.SI_TOTAL, new Integer(0));
			PropertyArrayHelper pahEX = new PropertyArrayHelper((PropertyBag)exProp.getValue(),
					PropertyIDs.SI_TOTAL, new Integer(0));
			// add all the Legacy entries to the subservergroup collection
			for(int i=0;i<pahLS.size();i++){
				pahEX.add(pahLS.get(i));
			}
		}
		return getSubGroupsEx();
	}
		
	/**
	 * for internal uses
	 */
	final Set<Integer> getSubGroupsEx(){
		// Not synchronized itself. It is reached from the synchronized getSubGroups, from the
		// listener and from the migration step.
		if (m_subGroups == null) {
			try {
				if (properties().getProperty(PropertyIDs.SI_SUBSERVERGROUPS) == null) {
					IProperties bag = (IProperties)properties().add(PropertyIDs.SI_SUBSERVERGROUPS, null, 167772160).getValue();
					bag.add(PropertyIDs.SI_TOTAL, new Integer(0), 0);
				}
				m_subGroups = new SubServerGroupRelatives(properties(), isNew());
			} catch(SDKException e) {
				m_subGroups = null;
			}
		}

		return m_subGroups;
	}
	
	/**
     * {@inheritDoc}
     */
	public IMigrationUpdateResult updateInfoObject(int srcVersion, IMigrationSource sourceMigrationKnowledge, IMigrationDestination migrationDestination,IMigrationStore migrationStore, Locale locale) throws SDKException {
		// The result comes from the store and is returned without further changes.
		IMigrationUpdateResult result = migrationStore.newUpdateResultInstance();
		// Any source version below 1400 loses SI_GROUP_MEMBERS. Only versions below 1200 also have
		// their names translated and legacy subgroups copied first. For example, 1300 only removes
		// the bag, while 1100 does all three steps.
		if (srcVersion < 1400) {
			if (srcVersion < 1200) {
          		// Translate the server names in SI_GROUP_MEMBERS to server IDs.
				if (null == m_sServerNameRef.get()) {
					// Look up the server IDs by name once; the map is shared by all server groups.
					String qry = "SELECT" + " TOP " + Integer.toString(1000) + " SI_ID, SI_NAME" + " FROM CI_SYSTEMOBJECTS WHERE SI_PARENTID=16";
					IInfoObjects servers = getInfoStore().query(qry);
					int size = servers.size();
					HashMap<String, Integer> serverName2ID = new HashMap<String, Integer>(size);
					for (int i = 0; i < size; i++) {
						IInfoObject server = (IInfoObject) servers.get(i);
						serverName2ID.put(server.getTitle(), server.getID());
               	}

               	// If two groups build the map at the same time, compareAndSet keeps the one stored
               	// first and discards the other. The map is static and is never rebuilt afterwards.
               	m_sServerNameRef.compareAndSet(null, serverName2ID);
            	}
          		
				PropertyBag groupMemberBag = (PropertyBag)properties().getProperties(PropertyIDs.SI_GROUP_MEMBERS);
				if (null != groupMemberBag) {
					HashMap<String, Integer> serverName2ID = m_sServerNameRef.get();
	
					PropertyArrayHelper memberServers = new PropertyArrayHelper(groupMemberBag, PropertyIDs.SI_TOTAL);
	
					// We will merge the data we get from SI_GROUP_MEMBERS into SI_ADM_ADD_SERVERS_TO_SERVERGROUP
					PropertyBag addServerBag = (PropertyBag) properties().getProperties(PropertyIDs.SI_ADM_ADD_SERVERS_TO_SERVERGROUP, true);
					PropertyArrayHelper addServers = new PropertyArrayHelper(addServerBag, PropertyIDs.SI_TOTAL);
	
					int size = memberServers.size();
					// Walks the names from last to first and drops any name missing from the map.
					// For names [A, B, C] where B is unknown, the add bag receives the ID of C and
					// then the ID of A.
					for (int i = size - 1; i >= 0; i--) {
						String currentName = (String) memberServers.get(i);
						Integer serverID = serverName2ID.get(currentName);
	
						// skip names without a matching server
						if (null != serverID) {
							addServers.add(serverID);
						}
					}
				}
				// needed in order to make sure the subgroup relatives are initialized
				this.getSubGroups();
				
				// copy SI_SUBGROUPS to SI_SUBSERVERGROUPS
				m_subGroups.forceAddLegacySubgroups();
          	}
          
			// Remove SI_GROUP_MEMBERS
			properties().removeLocal(PropertyIDs.SI_GROUP_MEMBERS);
		}

		return result;
	}

	/**
	 * @hide
	 */
	public boolean isExclusive() {
		// Reads the SI_EXCLUSIVE flag that initialize sets to false for new groups.
		return m_props.getBoolean(PropertyIDs.SI_EXCLUSIVE);
	}

	/**
	 * @hide
	 */
	public void setExclusive( boolean isExclusive ) {
		m_props.setProperty(PropertyIDs.SI_EXCLUSIVE, isExclusive);
	}
	/*
	* Dynamic Relative to handle legacy SI_SUBGROUPS
	*/
	private static class SubServerGroupRelatives extends ObjectRelatives {
		/**
		 * Constructor
		 * @param rootProps the parent properties
		 * @param isNewObj a flag indicate if the object is new or not
		 */
		public SubServerGroupRelatives(IProperties rootProps, boolean isNewObj) throws SDKException {
			// Binds SI_SUBSERVERGROUPS to its add and delete subgroup bags, mirroring how
			// getServerIDs sets up the server ID set.
			initialize(rootProps,
					IDHelper.idToName(PropertyIDs.SI_SUBSERVERGROUPS),
					IDHelper.idToName(PropertyIDs.SI_ADM_ADD_SUBSERVERGROUPS_TO_SERVERGROUP),
					IDHelper.idToName(PropertyIDs.SI_ADM_DEL_SUBSERVERGROUPS_FROM_SERVERGROUP),
					null, null, false, false, false, isNewObj);
		}
		
		protected void forceAddLegacySubgroups(){
			// Hands the legacy SI_SUBGROUPS name to the base class. updateInfoObject calls this
			// only after getSubGroups has made sure m_subGroups exists.
			super.forceAddQueriedRelatives(CePropertyID.idToName(CePropertyID.SI_SUBGROUPS));
		}
	}
	
	/**
	 * Shared by every server group and filled lazily by updateInfoObject.
	 */
	private static AtomicReference<HashMap<String, Integer>> m_sServerNameRef = new AtomicReference<HashMap<String, Integer>>();
	
	@Deprecated
	private class ServerNameRelatives extends AbstractCollection<String> implements Set<String> {
		private PropertyBag m_topLevelBag;
		private PropertyArrayHelper m_groupBagHelper;
		private PropertyArrayHelper m_addBagHelper;
		private PropertyArrayHelper m_remBagHelper;

		public ServerNameRelatives( boolean isNew ) {
			m_topLevelBag = (PropertyBag)ServerGroup.this.properties();

			// if new, copy all data from SI_GROUP_MEMBERS into SI_ADM_ADD_MEMBERS.
			if (isNew && findPropertyBag(PropertyIDs.SI_GROUP_MEMBERS, false) != null) {
				PropertyArrayHelper groupBagHelper = getGroupBagHelper();
				int size = groupBagHelper.size();
				if (size > 0) {
					 PropertyArrayHelper addBagHelper = getAddBagHelper();
					 for (int i = 0; i < size; i++) {
						 Object groupId = groupBagHelper.get(i);
						 addBagHelper.add(groupId);
					 }
				}
			}
		}

		public boolean add( String serverName ) {
			PropertyArrayHelper bagHelper = getGroupBagHelper();

			// must not be present in the group bag
			if (bagHelper.indexOf(serverName) == -1 ) {
				bagHelper.add(serverName);

				//if its in the DelBag, remove it from there.
				boolean wasRemoved = false;
				if (findPropertyBag(PropertyIDs.SI_ADM_DEL_MEMBERS, false) != null) {
					PropertyArrayHelper remBagHelper = getRemBagHelper();
					// A name waiting in the delete bag is simply taken out of it, which cancels
					// the delete instead of queuing an add.
					wasRemoved = remBagHelper.remove(serverName);
				}

				// otherwise, we add to the addbag.
				if (!wasRemoved) {
					PropertyArrayHelper addBagHelper = getAddBagHelper();
					addBagHelper.add(serverName);
				}
			} else {
				// already present in the group bag
				return false;
			}

			return true;
		}

		/**
		 * Returns the group count plus the add count minus the delete count, clamped at zero. For
		 * example, 3 + 1 − 2 gives 2, and 0 + 0 − 1 gives 0.
		 */
		public int size() {
			int result = 0;

			if (findPropertyBag(PropertyIDs.SI_GROUP_MEMBERS, false) != null) {
				result += getGroupBagHelper().size();
			}

			if (findPropertyBag(PropertyIDs.SI_ADM_ADD_MEMBERS, false) != null) {
				result += getAddBagHelper().size();
			}

			if (findPropertyBag(PropertyIDs.SI_ADM_DEL_MEMBERS, false) != null) {
				result -= getRemBagHelper().size();
			}

			if (result < 0) {
				result = 0;
			}

			return result;
		}

		/**
		 * {@inheritDoc}
		 */
		public Iterator<String> iterator() {
			return new ServerNamesIterator();
		}

		private PropertyArrayHelper getGroupBagHelper() {
			if (m_groupBagHelper == null) {
				m_groupBagHelper = new PropertyArrayHelper(findPropertyBag(PropertyIDs.SI_GROUP_MEMBERS, true), PropertyIDs.SI_TOTAL);
			}

			return m_groupBagHelper;
		}

		private PropertyArrayHelper getAddBagHelper() {
			if (m_addBagHelper == null) {
				m_addBagHelper = new PropertyArrayHelper(findPropertyBag(PropertyIDs.SI_ADM_ADD_MEMBERS, true), PropertyIDs.SI_TOTAL);
			}

			return m_addBagHelper;
		}

		private PropertyArrayHelper getRemBagHelper() {
			if (m_remBagHelper == null) {
				m_remBagHelper = new PropertyArrayHelper(findPropertyBag(PropertyIDs.SI_ADM_DEL_MEMBERS, true), PropertyIDs.SI_TOTAL);
			}

			return m_remBagHelper;
		}

		/**
		 * With createIfNotFound false, returns null instead of creating the bag, so read-only
		 * checks leave the top-level bag unchanged.
		 */
		private PropertyBag findPropertyBag( Object id, boolean createIfNotFound ) {
			Property prop = m_topLevelBag.getItem(id);
			if (prop == null) {
				if (createIfNotFound) {
					prop = m_topLevelBag.addItem(id, null, Property.BAG);
					return (PropertyBag)prop.getValue();
				} else {
					return null;
				}
			} else {
				return (PropertyBag)prop.getValue();
			}
		}

		/**
		 * Walks the group bag and then the add bag, skipping deleted names. pos counts the names
		 * returned so far, against size().
		 */
		protected class ServerNamesIterator implements Iterator<String> {
			private int pos = 0;
			Iterator it = null;
			private String last = null;
			boolean queries = true;

			public ServerNamesIterator() {
				if ( findPropertyBag(PropertyIDs.SI_GROUP_MEMBERS, false) != null) {
					it = getGroupBagHelper().iterator();
				}
			}

			public boolean hasNext() {
				// Iteration ends after size() names, however many entries the bags hold.
				return pos < size();
			}

			public String next() {
				if (hasNext()) {
					// Switches to the add bag when there is no group bag or it has run out.
					if (it == null || !it.hasNext()) {
						it = getAddBagHelper().iterator();
					}

					getNext();

					// When every remaining group entry was deleted, restarts on the add bag.
					if (last == null) {
						it = getAddBagHelper().iterator();
						getNext();
					}

					pos++;
					return last;
				} else {
					throw new NoSuchElementException();
				}
			}

			private void getNext() {
				last = null;
				// grab the next undeleted item from the list.
				while (it.hasNext() && last == null) {
					last = it.next().toString();
					// Names found in the delete bag are skipped.
					if (findPropertyBag(PropertyIDs.SI_ADM_DEL_MEMBERS, false) != null && getRemBagHelper().contains(last)) {
						last = null;
					}
				}
			}

			/**
			 * A name still in the add bag is just dropped from it; otherwise it is recorded in the
			 * delete bag. Clearing last makes a second remove throw IllegalStateException.
			 */
			public void remove() {
				if (last == null) {
					throw new IllegalStateException();
				}

				boolean removed = false;
				if (findPropertyBag(PropertyIDs.SI_ADM_ADD_MEMBERS, false) != null) {
					removed = getAddBagHelper().remove(last);
				}

				if (!removed) {
					getRemBagHelper().add(last);
				}

				last = null;
			}
		}
	}

	/**
	 * Used as SI_PARENTID for every group set up by initialize.
	 */
	public static final Integer SEC_ID_SERVERGROUP_FOLDER = new Integer(17);
}

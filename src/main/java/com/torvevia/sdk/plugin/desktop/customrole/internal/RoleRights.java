package com.torvevia.sdk.plugin.desktop.customrole.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRight;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRights;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRightsView;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.RightsFilterCriteria;
import com.dranetor.sdk.occa.infostore.RightsSortCriteria;
import com.dranetor.sdk.occa.infostore.internal.IPersistRightID;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;
import com.dranetor.sdk.occa.infostore.internal.RightsFilterHelper;
import com.dranetor.sdk.occa.infostore.internal.SecurityRight2Comparator;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A role's rights backed by a property bag. It also serves rights views that combine the specified
 * rights with synthesized unspecified ones from the persisted per-plugin rights.
 */
@SuppressWarnings("unchecked")
public class RoleRights extends AbstractSDKSet<IRoleRight> implements IRoleRights, IRightsView {
	private static final ILogger LOG =
		LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRights");

	public static final boolean DEFAULT_BOOLVAL = true;

	private IPluginMgr m_pluginMgr;

	//<key = rightPluginID>, <value = map <key= rightID, value = persistRight>>
	private Map<String, Map> m_persistRights;

	//all rights of all plugin types
	private HashSet m_uniqueRightIDs;

	private Set<Integer> iPluginNotFoundRights = new HashSet<Integer>();

	private List<IPluginNotFoundRight> pluginNotFoundRights = null;


	public RoleRights(IPluginMgr pluginMgr, PropertyBag bag, Map pluginRightsMap, Collection uniqueRightIDs) {
		super(bag, PropertyIDs.SI_TOTAL, false);
		m_pluginMgr = pluginMgr;
		// The given IDs are copied, so later changes to the caller's collection do not reach this
		// object. A null collection becomes an empty set.
		m_uniqueRightIDs = (uniqueRightIDs == null ? new HashSet() : new HashSet(uniqueRightIDs));

		// Each plugin's right set is re-keyed by integer right ID. If two rights share an ID, the
		// later one wins.
		if (pluginRightsMap != null) {
			m_persistRights = new HashMap<String, Map>(pluginRightsMap.size());
			Iterator iter = pluginRightsMap.entrySet().iterator();

			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String progID = (String) entry.getKey();
				Set pluginRights = (Set) entry.getValue();
				Map thisPluginRightsMap = new HashMap(pluginRights.size());
				Iterator iter1 = pluginRights.iterator();

				while (iter1.hasNext()) {
					IRightID rightID = (IRightID) iter1.next();

					thisPluginRightsMap.put(new Integer(rightID.getID()), rightID);
				}
				m_persistRights.put(progID, thisPluginRightsMap);
			}
		} else {
			m_persistRights = new HashMap<String, Map>();
		}
	}

	/**
	 * This method is called by the user to add a new right to the right
	 * collection.
	 * 
	 * @param right
	 *            this is the right that the user wants to
	 *            create/add/grant/settodefault
	 * @param granted
	 *            whether the right is granted
	 * @return the new right, bound to the current property bag
	 */
	public IRoleRight addRoleRight(RightDescriptor right, boolean granted) throws SDKException {
		if (getReadOnly()) {
			throw new UnsupportedOperationException();
		}
		RoleRight roleRight = new RoleRight(
			m_pluginMgr,
			right.id,
			right.kind,
			right.isOwner,
			right.applicableObjectType,
			right.scope,
			granted,
			true);

		// The lookup can yield null when no persisted rights were supplied for the plugin, and
		// that null is passed to makePersistRightID.
		Map relevantPersistRights =
			m_persistRights.get(RoleRight.getRealProgID(m_pluginMgr, roleRight.getCategoryType()));
		roleRight.makePersistRightID(relevantPersistRights);

		// A right that matches an existing element is rejected as a duplicate, not replaced.
		if (!addNewObjectToCollection(roleRight)) {
			throw new SDKException.DuplicateEntry();
		}

		return roleRight;
	}

	/**
	 * This method is called by the user to get an existing right of the right
	 * collection. Called when the user wants to
	 * grant/revoke/setToDefault/setToUnspecified/inspect an existing right
	 * 
	 * @param right
	 *            this is the right that the user wants to
	 *            grant/grant/settodefault/setToUnspecified/inspect
	 * @return the matching right, or null if there is none
	 */
	public IRoleRight getRoleRight(RightDescriptor right) throws SDKException {
		for (Iterator iter = iterator(); iter.hasNext();) {
			RoleRight rr = (RoleRight) iter.next();
			// Elements whose creation failed come back as null and are skipped.
			if (null != rr) {
				// A match needs the same ID and owner flag, plus kind, applicable kind and scope
				// compared without case after normalizing the descriptor values.
				if (rr.getID() == right.id
					&& (SecurityValidator.getRealKind(m_pluginMgr, right.kind)).equalsIgnoreCase(rr.getKind())
					&& rr.getOwnerRight() == right.isOwner
					&& (RoleRight.getRealApplicableKind(m_pluginMgr, right.applicableObjectType)).equalsIgnoreCase(
						rr.getApplicableKind())
					&& rr.getScope().equalsIgnoreCase(SecurityValidator.validateScope(right.scope))) {
					return rr;
				}
			}
		}

		return null;
	}

	/**
	 * This method is called by the user to remove a right from the right
	 * collection, leaving it unspecified.
	 * 
	 * @param right
	 *            this is the right that the user wants to
	 *            grant/grant/settodefault/setToUnspecified/inspect
	 * @return true if the right was found and removed
	 */
	public boolean removeRoleRight(RightDescriptor right) throws SDKException {
		if (getReadOnly()) {
			throw new UnsupportedOperationException();
		}
		boolean removed = false;
		IRoleRight roleRight = getRoleRight(right);

		if (roleRight != null) {
			// Returns false when no matching right exists. A read-only set throws instead.
			removed = super.remove(roleRight);
		}

		return removed;
	}

	protected IRoleRight createCollectionObject(int index) {
		RoleRight roleRight = null;

		// An index whose plugin was missing at the CMS stays null, so the lookup is not repeated
		// and the exception is not raised again.
		if (iPluginNotFoundRights.contains(index)) {
			return null;
		}

		try {
			roleRight = new RoleRight(m_pluginMgr, (IProperties) m_bag.get(index));
			Map relevantPersistRights =
					m_persistRights.get(
							RoleRight.getRealProgID(m_pluginMgr, roleRight.getCategoryType()));
			roleRight.makePersistRightID(relevantPersistRights);
		} catch (SDKException.PluginNotFoundAtCMS e) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("plugin not found at cms", e);
			}
			// Only a missing plugin is remembered. Other SDK failures return null but are tried
			// again on the next access.
			iPluginNotFoundRights.add(index);
			return null;
		} catch (SDKException e) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("unable to get create custom role rights", e);
			}
			return null;
		}

		return roleRight;
	}

	/**
	 * subjectToChange - internal helper method : this allows for dynamic
	 * filtering of PluginNotFound Rights
	 */
	public void storeAndRemovePluginNotFoundRights() {
		if (getReadOnly()) {
			throw new UnsupportedOperationException();
		}

		// The work runs only once. After the first call the index set is emptied and the list is
		// fixed, so calling again returns at once.
		if (null != pluginNotFoundRights) {
			return;
		}

		Iterator<IRoleRight> iter = iterator();
		
		// populate our object with existing objects to bring PluginNotFoundRights information in to place
		while (iter.hasNext()) {
			iter.next();
		}

		List<IPluginNotFoundRight> result = new ArrayList<IPluginNotFoundRight>(iPluginNotFoundRights.size());
		for (Integer v : iPluginNotFoundRights) {
			result.add(
				RoleRight.getPluginNotFoundRight(
					(IProperties)m_bag.get(v.intValue()) ));
		}
		pluginNotFoundRights = Collections.unmodifiableList(result);

		// The counter i follows bag positions only while iteration and removal stay in step, so
		// each removed element must be the one at index i.
		int i = 0;
		for (iter = iterator(); iter.hasNext(); i++) {
			iter.next();
			if (iPluginNotFoundRights.contains(i)) {
				iter.remove();
			}
		}

		// Clearing the set lets later index lookups create objects again. Any PluginNotFound
		// entries from now on are reached through pluginNotFoundRights only.
		iPluginNotFoundRights = Collections.emptySet();
	}

	/**
	 * Returns null until storeAndRemovePluginNotFoundRights has run. After that the list cannot be
	 * modified.
	 */
	public List<IPluginNotFoundRight> getPluginNotFoundRights() {
		return pluginNotFoundRights;
	}

	/**
	 * The view holds the specified rights first, then any requested unspecified ones, and is
	 * sorted only when sort criteria are given. The list returned cannot be modified.
	 */
	public List getView(RightsFilterCriteria filterCriteria, RightsSortCriteria sortCriteria) {
		List view = new ArrayList();

		//all specified rights = the rights object
		filterSpecified(filterCriteria, view);

		//all unspecified rights
		if (RightsFilterHelper.isFilterUnspecifiedRights(filterCriteria)) {
			// Type-specific mode builds one entry per plugin for each persisted right. Otherwise
			// one entry is built per unique right ID.
			if (filterCriteria.getHelper().isUnspecifiedRightsIncludeTypeSpecific()) {
				filterUnspecifiedAll(filterCriteria, view);
			} else {
				filterUnspecifiedUnique(filterCriteria, view);
			}
		}

		if (sortCriteria != null) {
			Collections.sort(view, new SecurityRight2Comparator(sortCriteria));
		}

		return Collections.unmodifiableList(view);
	}

	private void filterSpecified(RightsFilterCriteria filterCriteria, List view) {
		Iterator iter = iterator();
		while (iter.hasNext()) {
			RoleRight right = (RoleRight) iter.next();

			if (right == null) {
				continue;
			}
			//--
			// For defined owner rights, must make
			// sure that the persist rights exist
			//--
			if (right.isOwner()) {
				try {
					Map relevantPersistRights =
						m_persistRights.get(RoleRight.getRealProgID(m_pluginMgr, right.getCategoryType()));
					// A defined owner right is left out of the view when its authentic ID is
					// missing from the persisted rights of its plugin. If no map exists for that
					// prog ID, the right is left out as well.
					if (relevantPersistRights == null
						|| !relevantPersistRights.containsKey(new Integer(right.getAuthenticID()))) {
						continue;
					}
				} catch (SDKException e) {
					if (LOG.isDebugEnabled()) {
						LOG.debug("unable to get relevant persistent rights", e);
					}
					continue;
				}

			}
			if (RightsFilterHelper.match(right, filterCriteria)) {
				view.add(right);
			}
		}
	}

	private void filterUnspecifiedAll(RightsFilterCriteria filterCriteria, List view) {
		Iterator iter;
		LOG.assertNotNull(m_persistRights);
		Map<String, Map> unspecifiedRights = m_persistRights;

		if (unspecifiedRights != null) {
			for (Map.Entry<String, Map> entry : unspecifiedRights.entrySet()) {
				String progID = entry.getKey();
				Map pluginRights = entry.getValue();
				iter = pluginRights.values().iterator();
				while (iter.hasNext()) {
					IRightID right = (IRightID) iter.next();

					try {
						// A right whose plugin type is greater than zero is shown with the
						// applicable kind "Any", not the prog ID it was stored under.
						String actualKind = ((right.getRightPluginType() > 0) ? "Any" : progID);

						RoleRight unspecifiedRight = new RoleRight(
							m_pluginMgr,
							right.getBaseID(),
							right.getRightPluginKind(),
							right.isOwner(),
							actualKind,
							"",
							false,
							false);

						unspecifiedRight.setPersistRight((IPersistRightID) right);

						RightDescriptor desc = unspecifiedRight.getRightDescriptor();
						RightDescriptor thisDesc = new RightDescriptor(desc);
						thisDesc.scope = "this";
						RightDescriptor descendantsDesc = new RightDescriptor(desc);
						descendantsDesc.scope = "descendants";

						// An unspecified right is listed only when neither its "this" nor its
						// "descendants" scope is present in the collection.
						if (getRoleRight(thisDesc) == null && getRoleRight(descendantsDesc) == null
							&& RightsFilterHelper.match(unspecifiedRight, filterCriteria)) {
							view.add(unspecifiedRight);
						}
					} catch (SDKException e) {
						if (LOG.isDebugEnabled()) {
							LOG.debug("Failed to add unspecified right " + right, e);
						}
					}
				}
			}
		}
	}

	private void filterUnspecifiedUnique(RightsFilterCriteria filterCriteria, List view) {
		Iterator iter;
		LOG.assertNotNull(m_uniqueRightIDs);
		Set unspecifiedRights = m_uniqueRightIDs;

		if (unspecifiedRights != null) {
			Set<Integer> specifiedRights = new HashSet<Integer>(size());
			iter = iterator();
			while (iter.hasNext()) {
				RoleRight right = (RoleRight) iter.next();
				if (null != right && right.isSpecified()) {
					try {
						int maskedID = SecurityIDs.getAuthenticRightID(right.getID(), right.getKind(), right.isOwner(),
							m_pluginMgr);

						specifiedRights.add(maskedID);
					} catch (SDKException e) {
						if (LOG.isDebugEnabled()) {
							LOG.debug("Failed to add specified right " + right, e);
						}
					}
				}
			}

			iter = unspecifiedRights.iterator();
			while (iter.hasNext()) {
				IRightID right = (IRightID) iter.next();
				// Specified rights are compared by authentic (masked) ID, so one specified right
				// hides the unique unspecified entry with that ID, whatever its scope or
				// applicable kind.
				if (!specifiedRights.contains(right.getID())) {
					try {
						RoleRight unspecifiedRight = new RoleRight(
							m_pluginMgr,
							right.getBaseID(),
							right.getRightPluginKind(),
							right.isOwner(),
							"Any",
							"",
							false,
							false);
						unspecifiedRight.setPersistRight((IPersistRightID) right);

						if (RightsFilterHelper.match(unspecifiedRight, filterCriteria)) {
							view.add(unspecifiedRight);
						}
					} catch (SDKException e) {
						if (LOG.isDebugEnabled()) {
							LOG.debug("Failed to add unspecified right " + right, e);
						}
					}
				}
			}

		}
	}

}

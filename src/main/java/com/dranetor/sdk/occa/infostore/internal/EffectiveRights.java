/*
 * Keeps a set of effective rights on top of AbstractSecuritySet, each entry keyed by right ID,
 * scope and object type. Lookups go either through getRight with a RightDescriptor, or through
 * getRealRightID and then getValue with the resolved integer ID. importRight adds an
 * EffectiveRight only when none exists for the right's descriptor. It fills description, category
 * and collection from the matching known right ID when there is one. The set records no removal
 * entries, and its update does nothing.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IEffectiveRight;
import com.dranetor.sdk.occa.infostore.IEffectiveRights;
import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRightsView;
import com.dranetor.sdk.occa.infostore.ISecurityRightAdmin;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.RightIDDescriptor;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.util.Iterator;
import java.util.Map;

class EffectiveRights extends AbstractSecuritySet implements IEffectiveRights, IRightsView {
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.EffectiveRights");

	public EffectiveRights() {
	}

	public EffectiveRights(ISecuritySession secSession, IRightID rights[], int objID, int infoViewID, ISecEventListener loadListener) {		
		super (secSession, rights, objID, infoViewID, loadListener);
	}

	@SdkTrace(methodName="get")
	public IEffectiveRight get(RightDescriptor rd) {
		IEffectiveRight right = (IEffectiveRight)getRight(rd);
		return right;
	}
	
	/**
	 * getRealRightID maps the descriptor's id and kind to a real right ID, which getValue then
	 * looks up. A failed resolution is logged only at debug level, so the caller gets null both
	 * for a missing right and for an error.
	 */
	public IEffectiveRight get(RightIDDescriptor rd) {	
		try {
		int rightID = getRealRightID((rd).id, (rd).kind, false);
		IEffectiveRight right = (IEffectiveRight)getValue(new Integer(rightID));
		return right;
		}
		catch (SDKException e) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("EffectiveLimits.get - error getting the limit(" + rd.id + "," +  rd.kind + ")", e);
			}
		}
		return null;
	}
	
	@SdkTrace(methodName="iterator")
	public Iterator iterator() {
		return super.iterator();
	}

	@SdkTrace(methodName="size")
	public int size() {
		return super.size();
	}

	/**
	 * addValue is used here directly, so none of the existence checks that importRight makes are
	 * applied.
	 */
	public void addHidden(AbstractRight right) {
		addValue(right);
	}

	/**
	 * If a right with this descriptor is already present, it is kept and the imported one is
	 * dropped.
	 */
	public void importRight(ISecurityRightAdmin right) {
		IEffectiveRight ar = (IEffectiveRight)getRight(right.getRightDescriptor());
		if (ar == null) {
			IRightID id = findRightByID(right.getID());
			// These defaults are used when findRightByID knows no such ID: the NULL description,
			// an empty category and collection 0.
			DescriptionID descID = DescriptionID.NULL;
			String cuid = "";
			int col = 0;
			if (id != null) {
				// The cast requires every right ID that findRightByID returns to also be an
				// IPersistRightID; any other type throws ClassCastException.
				IPersistRightID persist = (IPersistRightID)id;
				descID = persist.getDescriptionIDEx();
				cuid = persist.getCategoryID();
				col = persist.getCollectionID();
			}
			EffectiveRight er = new EffectiveRight(right, descID, cuid, col, right.getSources(), m_pluginMgr, m_loadListener);
			importValue(er);
		}
	}

	/**
	 * Returning null means removed rights leave no marker entry behind.
	 */
	protected Object createRemovedEntry(Object rd) {
		return null;
	}

	/**
	 * Because scope and object type are part of the key, one right ID can appear several times,
	 * once for each scope and object type pair.
	 */
	protected Object getKey(Object right) {
		IEffectiveRight er = (IEffectiveRight)right;
		return new RightKey(er.getID(), er.getScope(), er.getObjectType());
	}

	protected void update(Object deletedRights) {
	}

	/**
	 * This builds a placeholder right with empty object type and scope, then marks it as not
	 * specified.
	 */
	protected Object makeUnspecifiedRight(IPersistRightID prid) {
		EffectiveRight er = new EffectiveRight(prid.getID(), prid.getDescriptionIDEx(), prid.getCategoryID(), prid.getCollectionID(),
			"", "", true, m_pluginMgr, m_loadListener);
		er.setSpeficied(false);
		return er;
	}
	
	/**
	 * This works like the overload above, but the placeholder carries the given object type and
	 * scope.
	 */
	protected Object makeUnspecifiedRight(IPersistRightID prid, String objectType, String scope) {
		EffectiveRight er = new EffectiveRight(prid.getID(), prid.getDescriptionIDEx(), prid.getCategoryID(), prid.getCollectionID(), objectType, scope,
			true, m_pluginMgr, m_loadListener);
		er.setSpeficied(false);
		return er;
	}

	/**
	 * The result is null when the event carries no plugin-based right IDs. The cast assumes those
	 * IDs are a PluginBasedRightIDs.
	 */
	protected Map<Integer, IRightID> getKnownRights(ISecUpdateEvent spur) throws SDKException {
		Map<Integer, IRightID> knownRights = null;
		IPluginBasedRightIDs pbrids = spur.getKnownRightsByPlugin();
		if (pbrids != null) {
			knownRights = ((PluginBasedRightIDs)pbrids).getUniqueRights();
		}
		return knownRights;
	}

	/**
	 * This returns the per-plugin grouping rather than the unique-ID map, and it is null under the
	 * same condition.
	 */
	protected Map getKnownRightsByPlugin(ISecUpdateEvent spur) throws SDKException {
		Map knownRights = null;
		IPluginBasedRightIDs pbrids = spur.getKnownRightsByPlugin();
		if (pbrids != null) {
			knownRights = pbrids.getPluginRights();
		}
		return knownRights;
	}
}

/*
 * Keeps a set of effective roles on top of AbstractRoleSet, keyed by the boxed integer role ID so
 * that get can look a role up by number. importRole builds an EffectiveRole from the incoming
 * role's ID, sources and inherited flag, taking title, CUID and description from the known role ID
 * or leaving them as empty strings. Saving, packing, update and removal entries all do nothing
 * here.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IEffectiveRole;
import com.dranetor.sdk.occa.infostore.IEffectiveRoles;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.util.Iterator;

class EffectiveRoles extends AbstractRoleSet implements IEffectiveRoles {
	public EffectiveRoles() {
	}

	public EffectiveRoles(ISecuritySession secSession, IRoleID roles[], ISecEventListener loadListener) {		
		super (secSession, roles, loadListener);
	}

	@SdkTrace(methodName="get")
	public IEffectiveRole get(int roleID) {
		return (IEffectiveRole)getValue(new Integer(roleID));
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
	 * Stored values must be RoleID instances, or this cast fails. The Integer key matches the one
	 * that get and importRole build.
	 */
	protected Object getKey(Object role) {
		RoleID rid = (RoleID)role;
		return new Integer(rid.getID());
	}

	protected Object createRemovedEntry(Object removedRole) {
		return null;
	}

	protected void update(Object deletedRoles) 
	{
	}

	void importRole(IEffectiveRole role) throws SDKException {
		String title = "";
		String cuid = "";
		String desc = "";
		IRoleID rid = findRoleByID(role.getID());
		if (rid != null) {
			title = rid.getTitle();
			cuid = rid.getCUID();
			desc = rid.getDescription();
		}
		// An existing entry that is dirty is left in place, so the import never overwrites local
		// changes; a clean or absent entry is replaced.
		SecurityRole er = (SecurityRole)getValue(new Integer(role.getID()));
		if (er == null || !er.isDirty())
		{
			EffectiveRole rightCP = new EffectiveRole(role.getID(), title, cuid, desc, role.getSources(),role.isInherited(), m_loadListener);
			importValue(rightCP);
		}
	}
	/**
	 * These overrides are empty, so nothing is written or packed for effective roles.
	 */
	void saveRights(ISecRightsAdmin admin, int objID, int infoViewID) throws SDKException {
	}	
	void packSecurity(SecurityPacker sp, int rightsFlags, boolean dirtyOnly) {
	}
}

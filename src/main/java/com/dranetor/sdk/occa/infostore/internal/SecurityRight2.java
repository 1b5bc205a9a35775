package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IRightBase;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.List;

/**
 * Represents a fixed security right holding a boolean value.
 */
abstract class SecurityRight2 extends AbstractRight2
{
	// value of the right
	private boolean m_value;
	
	public SecurityRight2() {}

	/**
	 * Instantiates a new right with default value (false)
	 * 
	 * @param id the right id
	 * @param descriptionID the description associated to the right (label + description IDs)
	 * @param category the right category.
	 * @param collection the collection the right belongs to.
	 * @param type the kind of objects to which the right applies.
	 * @param scope the scope of the right (see {@link IRightBase#getScope}).
	 * @param pluginManager the plugin manager
	 * @param eventListener the event listener that receives security-related events.
	 */
	public SecurityRight2(int id, DescriptionID descriptionID, String category, int collection, String type, String scope,
		IPluginMgr pluginManager, ISecEventListener eventListener)
	{
		// New rights start ungranted and not dirty, so packSecurity with dirtyOnly set skips them
		// until setGranted is called.
		super(id, descriptionID, category, collection, type, scope, null, pluginManager, eventListener);
		m_value = false;
	}

	/**
	 * Instantiates a right by copying an existing one
	 * 
	 * @param copy the object to copy
	 * @param descriptionID the description associated to the right (label + description IDs)
	 * @param category the right category.
	 * @param collection the collection the right belongs to.
	 * @param inheritedSources what this right inherits (or can inherit) from.
	 * @param pluginManager the plugin manager
	 * @param eventListener the event listener that receives security-related events.
	 */
	public SecurityRight2(IRightBase copy, DescriptionID descriptionID, String category, int collection,
		List inheritedSources, IPluginMgr pluginManager, ISecEventListener eventListener)
	{
		super(
			copy.getID(),
			descriptionID,
			category,
			collection,
			copy.getObjectType(),
			copy.getScope(),
			inheritedSources,
			pluginManager,
			eventListener);
		// Only the granted value is copied; the dirty flag keeps the base class default.
		m_value = copy.isGranted();
	}

	/**
	 * Gets the current value of the right.
	 */
	public boolean isGranted()
	{
		return m_value;
	}

	/**
	 * Change the current value of the right and marks it dirty.
	 * 
	 * @param value the new value
	 */
	public void setGranted(boolean value)
	{
		m_value = value;
		// Marking the right dirty is what makes saveRights and dirty-only packing pick up the
		// change.
		m_dirty = true;
	}

	/**
	 * Calls the base class implementation
	 * 
	 * @see com.dranetor.sdk.occa.infostore.internal.AbstractRight2#getRightDescriptor()
	 */
	public RightDescriptor getRightDescriptor()
	{
		return super.getRightDescriptor();
	}


	/*
	 * @see com.dranetor.sdk.occa.infostore.internal.AbstractRight2#saveRights(com.dranetor.sdk.occa.security.ISecRightsAdmin,
	 * int, int)
	 */
	public void saveRights(ISecRightsAdmin admin, int objectID, int userID) throws SDKException
	{
		// Clean rights are never written back to the admin.
		if (m_dirty)
		{
			admin.setRight(
				new RightDescriptor(getBaseID(), new Integer(getRightPluginType()), isOwner(), m_rightScope, m_objType),
				userID,
				objectID,
				m_value);
		}
	}

	/*
	 * @see com.dranetor.sdk.occa.infostore.internal.AbstractRight2#packSecurity(com.dranetor.sdk.occa.infostore.internal.SecurityPacker,
	 * int, boolean)
	 */
	public void packSecurity(SecurityPacker packer, int userID, boolean dirtyOnly)
	{
		// With dirtyOnly false every right is packed; with dirtyOnly true only dirty rights are.
		if (m_dirty || !dirtyOnly)
		{
			packer.setRight(userID, m_id, m_objType, m_rightScope, m_value);
		}
	}

	// //////////////////////////////////////////////////////////////////
	// Implementation of Externalizable
	// //////////////////////////////////////////////////////////////////
	
	/* 
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// base class
		super.writeExternal(out);
		// current class
		out.writeBoolean(m_value);
	}

	/* 
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// base class
		super.readExternal(in);
		// current class
		m_value = in.readBoolean();
	}

	// //////////////////////////////////////////////////////////////////
	// Internal utility methods
	// //////////////////////////////////////////////////////////////////

	protected void update(AbstractRight2 right)
	{
		// The cast throws ClassCastException unless the argument is a SecurityRight2. Because
		// setGranted is used, the right is marked dirty even when the value is unchanged.
		super.update(right);
		setGranted(((SecurityRight2)right).isGranted());
	}
}

package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.sdk.occa.infostore.IRightSource;

/**
 * Represents the source of a right, ie where a right value comes from: user/object pair, parent right, etc.
 */
public class SecurityRightSource implements IRightSource
{

	private int m_objectID;

	private int m_principalID;

	private String m_objectType;

	private boolean m_isFromRole;

	private int m_sourceRoleID;

	private boolean m_isInherited;

	private String m_scope;

	public SecurityRightSource(int objectID, int principalID, String applicableKind, String scope,
		boolean isFromRole, int sourceRoleID, boolean isInherited)
	{
		m_objectID = objectID;
		m_principalID = principalID;
		m_objectType = applicableKind;
		m_isFromRole = isFromRole;
		m_sourceRoleID = sourceRoleID;
		m_isInherited = isInherited;
		m_scope = scope;
	}

	/**
	 * Gets the ID of the object to which the right applies.
	 * 
	 * @return the ID of the object to which the right applies.
	 * @see com.dranetor.sdk.occa.infostore.IRightSource#getObjectID()
	 */
	public int getObjectID()
	{
		return m_objectID;
	}

	/**
	 * Gets the ID of the user/group to which the right applies.
	 * 
	 * @return the ID of the user/group to which the right applies.
	 * @see com.dranetor.sdk.occa.infostore.IRightSource#getPrincipalID()
	 */
	public int getPrincipalID()
	{
		return m_principalID;
	}

	/**
	 * Gets the kind of objects the right applies to.
	 * 
	 * @return the kind of objects the right applies to.
	 * @see com.dranetor.sdk.occa.infostore.IRightSource#getObjectType()
	 */
	public String getObjectType()
	{
		// Both getters return the same field, so the object type and the applicable kind are
		// always identical.
		return this.getApplicableKind();
	}

	/**
	 * Gets the kind of objects the right applies to.
	 * 
	 * @return the kind of objects the right applies to.
	 * @see com.dranetor.sdk.occa.infostore.IRightSource#getApplicableKind()
	 */
	public String getApplicableKind()
	{
		return m_objectType;
	}

	/**
	 * Tests if the right comes from a role assigned to a principal.
	 * 
	 * @return true if the right comes from a role assigned to a principal, false otherwise.
	 * @see com.dranetor.sdk.occa.infostore.IRightSource#isFromRole()
	 */
	public boolean isFromRole()
	{
		return m_isFromRole;
	}

	/**
	 * Gets the ID of the role this right comes from. This needs to be validated by a call to
	 * {@link #isFromRole}.
	 * 
	 * @return the ID of the role this right comes from.
	 * @see com.dranetor.sdk.occa.infostore.IRightSource#getSourceRole()
	 */
	public int getSourceRole()
	{
		// The role id is only meaningful when isFromRole is true; otherwise it holds whatever
		// value the constructor was given.
		return m_sourceRoleID;
	}

	/**
	 * Tests if we inherit this right.
	 * 
	 * @return true if this right is inherited, false otherwise.
	 * @see com.dranetor.sdk.occa.infostore.IRightSource#isInherited()
	 */
	public boolean isInherited()
	{
		return m_isInherited;
	}

	/**
	 * Returns the object scope associated with the right.
	 * 
	 * @return the object scope associated with the right.
	 * @see com.dranetor.sdk.occa.infostore.IRightSource#getScope()
	 */
	public String getScope()
	{
		return m_scope;
	}
}

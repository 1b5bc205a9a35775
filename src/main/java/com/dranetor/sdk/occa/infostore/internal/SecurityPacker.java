/*
 * Records pending security changes for one object as nested property bags under a single root
 * property of that object's properties. Each set or remove call goes through getSerializedRights
 * to reach, creating as needed, the bag for that operation kind and the list for one principal,
 * then appends entries built by newRightEntry or bare role IDs. Scope strings are converted by
 * SecurityValidator.toShortScope; scope 0 adds no entry and scope 3 is split into two entries with
 * scopes 1 and 2. cleanupChanges drops the whole root bag, and toString prints it or an empty
 * string when it was never created.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * Tool class to generate the packed security changes stored in an object's properties.
 */
public class SecurityPacker
{
	// the object's properties we'll modify
	private IProperties m_objProps;

	// the plugin manager, so we can verify kind
	private IPluginMgr m_pluginMgr;

	public SecurityPacker(IProperties objProps, IPluginMgr pluginMgr)
	{
		m_objProps = objProps;
		m_pluginMgr = pluginMgr;
	}

	public String toString()
	{
		// Passing false keeps printing from creating an empty root bag as a side effect.
		IProperties props = getRootBag(false);
		if (props != null)
		{
			return props.toString();
		}
		else
		{
			return "";
		}
	}

	/**
	 * Gets the property bag corresponding to the packed security
	 * 
	 * @param forceCreate should we create the bag if it doesnt exist already?
	 */
	private IProperties getRootBag(boolean forceCreate)
	{
		return m_objProps.getProperties(ROOT_PROPERTY, forceCreate);
	}

	void removeRights(int userId)
	{
		// This clears the principal's pending set-rights list, so rights already packed with
		// setRight for this user are discarded; it does not record a removal.
		SerializedRights rights = getSerializedRights(userId, PropertyIDs.SI_SET_BOOL_RIGHTS);
		rights.removeAll();
	}

	void removeLimits(int userId)
	{
		SerializedRights rights = getSerializedRights(userId, PropertyIDs.SI_SET_LIMITS);
		rights.removeAll();
	}

	void removeRoles(int userID)
	{
		SerializedRights rights = getSerializedRights(userID, PropertyIDs.SI_SET_ROLES);
		rights.removeAll();
	}

	void removePrincipal(int userID)
	{
		// Principal removals sit directly in the root bag as a flat ID array counted by SI_TOTAL,
		// not in per-principal lists.
		IProperties prop = this.getRootBag(true).getProperties(PropertyIDs.SI_REMOVE_PRINCIPALS, true);
		if (prop != null)
		{
			PropertyArrayHelper props = new PropertyArrayHelper((PropertyBag) prop, PropertyIDs.SI_TOTAL);
			props.add(new Integer(userID));
		}
	}

	/*
	 * be aware that previous operations can delete all rights or limits, while after this action,
	 * it deletes one right or limit
	 */
	void removeRight(int userId, int rightID, Object objType, String scopeValue)
	{
		// The bag is created before the scope is checked, so even a scope of 0 leaves an empty
		// removal list for this user.
		SerializedRights rights = getSerializedRights(userId, PropertyIDs.SI_REMOVE_BOOL_RIGHTS);
		short scope = SecurityValidator.toShortScope(scopeValue);

		if (scope != 0)
		{
			IProperties prop = null;
			// For example, scope 3 with right 5 yields two entries: right 5 with scope 1 and right
			// 5 with scope 2, both valued false.
			if (scope == 3) // same as unset the right for both sub to and this
			{
				prop = newRightEntry(rightID, objType, (short) 1);
				// The value here is only a filler; the SI_REMOVE_BOOL_RIGHTS bag is what marks the
				// entry as a removal.
				prop.setProperty(PropertyIDs.SI_VALUE, false);
				rights.add(prop);

				prop = newRightEntry(rightID, objType, (short) 2);
				prop.setProperty(PropertyIDs.SI_VALUE, false);
				rights.add(prop);
			}
			else
			{
				prop = newRightEntry(rightID, objType, scope);
				prop.setProperty(PropertyIDs.SI_VALUE, false);
				rights.add(prop);
			}
		}
	}

	void removeLimit(int userId, int rightID, Object objType, String scopeValue)
	{
		SerializedRights rights = getSerializedRights(userId, PropertyIDs.SI_REMOVE_LIMITS);
		short scope = SecurityValidator.toShortScope(scopeValue);

		if (scope != 0)
		{
			IProperties prop = null;
			if (scope == 3) // same as unset the right for both sub to and this
			{
				prop = newRightEntry(rightID, objType, (short) 1);
				// Limits use the integer 0 where boolean rights use false.
				prop.setProperty(PropertyIDs.SI_VALUE, 0);
				rights.add(prop);

				prop = newRightEntry(rightID, objType, (short) 2);
				prop.setProperty(PropertyIDs.SI_VALUE, 0);
				rights.add(prop);
			}
			else
			{
				prop = newRightEntry(rightID, objType, scope);
				prop.setProperty(PropertyIDs.SI_VALUE, 0);
				rights.add(prop);
			}
		}
	}

	void removeRole(int userID, int roleID)
	{
		SerializedRights rights = getSerializedRights(userID, PropertyIDs.SI_REMOVE_ROLES);
		// Roles are stored as bare Integer IDs, not as right entries with kind and scope.
		rights.add(new Integer(roleID));
	}

	void setRight(int userId, int rightID, Object objType, String scopeValue, boolean val)
	{
		SerializedRights rights = getSerializedRights(userId, PropertyIDs.SI_SET_BOOL_RIGHTS);
		short scope = SecurityValidator.toShortScope(scopeValue);

		if (scope != 0)
		{
			IProperties prop = null;
			if (scope == 3) // same as setting the right for both sub to and this
			{
				prop = newRightEntry(rightID, objType, (short) 1);
				prop.setProperty(PropertyIDs.SI_VALUE, val);
				rights.add(prop);

				prop = newRightEntry(rightID, objType, (short) 2);
				prop.setProperty(PropertyIDs.SI_VALUE, val);
				rights.add(prop);
			}
			else
			{
				prop = newRightEntry(rightID, objType, scope);
				prop.setProperty(PropertyIDs.SI_VALUE, val);
				rights.add(prop);
			}
		}
	}

	void setLimit(int userId, int rightID, Object objType, String scopeValue, int val)
	{
		SerializedRights rights = getSerializedRights(userId, PropertyIDs.SI_SET_LIMITS);
		short scope = SecurityValidator.toShortScope(scopeValue);

		if (scope != 0)
		{
			IProperties prop = null;
			if (scope == 3) // same as setting the limit for both sub to and this
			{
				prop = newRightEntry(rightID, objType, (short) 1);
				prop.setProperty(PropertyIDs.SI_VALUE, val);
				rights.add(prop);

				prop = newRightEntry(rightID, objType, (short) 2);
				prop.setProperty(PropertyIDs.SI_VALUE, val);
				rights.add(prop);
			}
			else
			{
				prop = newRightEntry(rightID, objType, scope);
				prop.setProperty(PropertyIDs.SI_VALUE, val);
				rights.add(prop);
			}
		}
	}

	void setRole(int userID, int roleID)
	{
		SerializedRights rights = getSerializedRights(userID, PropertyIDs.SI_SET_ROLES);
		rights.add(new Integer(roleID));
	}

	void setInherit(int userID, int inheritRightID, boolean isInheritOn)
	{
		// Turning inherit on removes the "this"-scope entry with kind "Any"; turning it off sets
		// that same entry to true.
		if (isInheritOn)
		{
			this.removeRight(userID, inheritRightID, "Any", "this");
		}
		else
		{
			this.setRight(userID, inheritRightID, "Any", "this", true);	//Turn on "this" value for inherit rights
		}
	}

	private SerializedRights getSerializedRights(int userId, Integer propType)
	{
		// Both lookups pass true, so any set or remove call creates the root and operation bags
		// even when no entry ends up added.
		IProperties prop = getRootBag(true);
		prop = prop.getProperties(propType, true);
		SerializedRights rights = null;
		if (prop != null)
		{
			SerializedSecuritySet principals = new SerializedSecuritySet(prop);
			// Passing true creates the principal's list on first use, so each user gets one list
			// per operation kind.
			rights = principals.get(userId, true);
		}
		return rights;
	}

	IProperties newRightEntry(int rid, Object objKind, short sc)
	{
		IProperties ret = new SDKPropertyBag();

		ret.setProperty(PropertyIDs.SI_RIGHT_ID, rid);

		Object realKind = objKind;
		try
		{
			// Kind conversion is skipped without a plugin manager and for empty or "Any" kinds,
			// which are stored as given.
			if (m_pluginMgr != null
				&& !(SecurityValidator.isEmptyType(objKind)) && !(SecurityValidator.isANYKind(objKind)))
			{
				realKind = SecurityValidator.getRealKind(m_pluginMgr, objKind);
			}
		}
		catch (SDKException ex)
		{
			// On failure the original objKind is kept and still stored in the entry; the error is
			// only logged.
			if (LOG.isErrorEnabled())
			{
				LOG.error("Failed to convert " + objKind + " to a valid kind", ex);
			}
		}

		ret.setProperty(PropertyIDs.SI_RIGHT_APPLIES_TO_KIND, realKind);
		ret.setProperty(PropertyIDs.SI_RIGHT_SCOPE, sc);

		return ret;
	}

	public void cleanupChanges()
	{
		// Only the root property is removed, which discards every pending operation bag and
		// principal list at once.
		m_objProps.removeLocal(ROOT_PROPERTY);
	}

	/**
	 * All packed changes live under this one property ID, which getRootBag and cleanupChanges both
	 * use.
	 */
	private static final Integer ROOT_PROPERTY = PropertyIDs.SI_RIGHTS_DIFF;

	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.SecurityPacker");

}

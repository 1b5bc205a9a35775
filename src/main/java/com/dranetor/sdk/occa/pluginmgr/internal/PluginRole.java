package com.dranetor.sdk.occa.pluginmgr.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRole;
import com.dranetor.sdk.occa.infostore.internal.IPersistRole;
import com.dranetor.sdk.occa.infostore.internal.Role;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginRole;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Role read from one plug-in role entry in the plug-in description, with the rights it grants;
 * updateRole merges these rights into the registered role of the same ID.
 */
class PluginRole implements IPluginRole
{
	private static final ILogger LOG = LoggerManager.getLogger(
		"com.dranetor.sdk.occa.pluginmgr.internal.PluginRole");
	private IRole m_role;
	private IRightID[] m_rightIDs;
	private boolean m_useOnlyOwnRights;

	/**
	 * Constructs PluginRole.
	 *
	 * @param properties the property bag with role and rights
	 * @param obType the object type of the plugin
	 * @param isMetaPlugin true if the plugin is a metaplugin
	 * @param pluginInfo the plugin info
	 */
	PluginRole(PropertyBag properties, int obType,
		boolean isMetaPlugin, IPluginInfo pluginInfo)
	{
		// Rights are loaded before the role, so the mask depends only on obType and isMetaPlugin,
		// never on the role's own properties.
		int rightMask = getRightMask(obType, isMetaPlugin);
		loadRights(properties, rightMask);
		loadRole(properties);
		// Assumes every IPluginInfo passed here also implements IInternalPluginInfo; any other
		// implementation fails with ClassCastException.
		IInternalPluginInfo internal = (IInternalPluginInfo)pluginInfo;
		m_useOnlyOwnRights = internal.isUseOnlyOwnRights();
	}


	/**
	 * If a meta plug-in is used, the right mask is 0.
	 * @param obType the object type of the plugin
	 * @param isMetaPlugin true if the plugin is a metaplugin
	 * @return the mask to combine with non-system right IDs
	 */
	public static int getRightMask(int obType, boolean isMetaPlugin)
	{
		// The object type fills the upper 16 bits of a non-system right ID, so the same local
		// right number from two plug-ins gives two different IDs. Example: obType 3 gives mask
		// 0x30000, and right 5 becomes 0x30005.
		return isMetaPlugin ? 0 : (obType << 16);
	}

	/**
	 *	Loads the the role from the PropertyBag
	 * @param properties the property bag with the role
	 */
	private void loadRole(PropertyBag properties)
	{
		int id = properties.getInt(PropertyIDs.SI_ID);
		String description = properties.getString(PropertyIDs.SI_DESCRIPTION);
		m_role = Role.makeRole(id, description);
	}

	/**
	 * Loads the rights associated with role.
	 * @param properties the property bag with the rights
	 * @param rightMask the mask to combine with non-system right IDs
	 */
	private void loadRights(PropertyBag properties, int rightMask)
	{
		// A role with no SI_RIGHTS entry gets an empty array, never null, so callers can iterate
		// getRights() directly.
		PropertyBag propBag = properties.getPropertyBag(PropertyIDs.SI_RIGHTS);
		if (propBag != null)
		{
			PropertyArrayHelper helper = new PropertyArrayHelper(properties.
				getPropertyBag(PropertyIDs.SI_RIGHTS), PropertyIDs.SI_TOTAL);
			// A set drops rights that compare equal, so duplicate entries leave one right each;
			// that also makes the size check below fire.
			HashSet result = new HashSet(helper.size());
			for (int i = 0; i < helper.size(); ++i)
			{
				PropertyBag bag = (PropertyBag)helper.get(i);
				if (bag == null)
				{
					LOG.warn(
						"Bad plugin xml, SI_TOTAL is different from the actual size.");
				}
				else
				{
					result.add(PluginSecurityInfo.makeRightID(bag, rightMask));
				}
			}
			// The sizes differ both when entries are missing and when duplicates were merged, so
			// this warning does not tell the two cases apart.
			if (helper.size() != result.size())
			{
				LOG.warn(
					"Bad plugin xml, SI_TOTAL is different from the actual size. SI_TOTAL=" +
					helper.size() + " actual size=" + result.size());
			}
			m_rightIDs = (IRightID[])result.toArray(new IRightID[result.size()]);
		}
		else
		{
			m_rightIDs = new IRightID[0];
		}
	}

	public IRightID[] getRights()
	{
		return m_rightIDs;
	}

	public IRole getRole()
	{
		return m_role;
	}

	/**
	 * Updates an existing role.
	 */
	public void updateRole()
	{
		/***
		 * Adds the rights to this role and merges them into the role registered under the same ID.
		 * A brute force merge is fine since duplicate rights are dropped by their equality.
		 */
		IRole role = getRole();
		if (role != null)
		{
			if (role instanceof IPersistRole)
			{
				IPersistRole persistRole = (IPersistRole)role;
				IRightID[] rights = getRights();
				persistRole.addPluginRights(rights);
				// The rights are added both to this role and to the role registered under the same
				// ID, which may be a different instance.
				IRole enumRole = Role.getRole(persistRole.getID());
				// Assumes the registered role is an IPersistRole; a null result or another role
				// type fails here.
				IPersistRole persistEnumRole = (IPersistRole)enumRole;
				/**
				 * Instead of taking all rights, we get only rights specific to the plug-in
				 */
				if (m_useOnlyOwnRights)
				{
					IRightID right;
					List effectiveRights = new ArrayList(rights.length);
					for (int i = 0; i < rights.length; i++)
					{
						right = rights[i];
						// Only plug-in specific right IDs are merged into the registered role;
						// this role still received every right above.
						if (SecurityIDs.isPluginSpecificRight(right.getID()))
							effectiveRights.add(right);
					}
					persistEnumRole.addPluginRights((IRightID[])effectiveRights.toArray(new IRightID[effectiveRights.size()]));
				}
				else
					persistEnumRole.addPluginRights(rights);
			}
		}
	}
}

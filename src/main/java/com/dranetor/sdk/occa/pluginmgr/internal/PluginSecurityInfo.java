package com.dranetor.sdk.occa.pluginmgr.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.internal.DescriptionID;
import com.dranetor.sdk.occa.infostore.internal.RightID;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginRole;
import com.dranetor.sdk.occa.pluginmgr.IPluginSecurityInfo;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Security data built from a plug-in description: custom roles, known rights and known limits,
 * each with duplicates removed.
 */
class PluginSecurityInfo
	implements IInternalPluginSecurityInfo, IPluginSecurityInfo
{
	private static final ILogger LOG = LoggerManager.getLogger(
		"com.dranetor.sdk.occa.pluginmgr.internal.PluginSecurityInfo");
	private IPluginRole[] m_customRights;
	private IRightID[] m_knownRights;
	private IRightID[] m_knownLimits;

	/**
	 * Constructs the PluginSecurityInfo object.
	 *
	 * @param properties the roles PropertyBag object
	 * @param rightsBag the rights PropertyBag object
	 * @param limitsBag the limits PropertyBag object
	 * @param obType the object type of the plugin
	 * @param isMetaPlugin true if the plugin is a metaplugin
	 * @param pluginInfo the plugin info
	 */
	PluginSecurityInfo(PropertyBag properties, PropertyBag rightsBag, PropertyBag limitsBag, int obType,
		boolean isMetaPlugin, IPluginInfo pluginInfo)
	{
		// Roles must load before known rights, because loadKnownRights merges the rights of every
		// plug-in role into its own result.
		loadPluginRoles(properties, obType, isMetaPlugin, pluginInfo);
		loadKnownLimits(limitsBag, obType, isMetaPlugin);
		loadKnownRights(rightsBag, obType, isMetaPlugin);
	}

	public IRightID[] getKnownLimits()
	{
		return m_knownLimits;
	}

	public IRightID[] getKnownRights()
	{
		return m_knownRights;
	}

	public IPluginRole[] getPluginRoles()
	{
		return m_customRights;
	}

	/**
	 * Loads the plugin roles.
	 *
	 * @param rolesBag the roles PropertyBag object
	 * @param obType the object type of the plugin
	 * @param metaPlugin true if the plugin is a metaplugin
	 * @param info the plugin info
	 */
	private void loadPluginRoles(PropertyBag rolesBag, int obType,
		boolean metaPlugin, IPluginInfo info)
	{
		PropertyArrayHelper helper = new PropertyArrayHelper(rolesBag,
			PropertyIDs.SI_TOTAL);
		// The set uses PluginRole equality to merge roles, so duplicate roles count as a size
		// mismatch in the warning below.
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
				result.add(new PluginRole(bag, obType, metaPlugin, info));
			}
		}
		if (helper.size() != result.size())
		{
			LOG.warn(
				"Bad plugin xml, SI_TOTAL is different from the actual size. SI_TOTAL=" +
				helper.size() + " actual size=" + result.size());
		}
		m_customRights = (IPluginRole[])result.toArray(new IPluginRole[result.
													size()]);
	}

	/**
	 * Loads the known rights, including the rights of the plugin roles.
	 *
	 * @param rightsBag the rights PropertyBag object
	 * @param obType the object type of the plugin
	 * @param metaPlugin true if the plugin is a metaplugin
	 */
	private void loadKnownRights(PropertyBag rightsBag, int obType,
		boolean metaPlugin)
	{
		PropertyArrayHelper helper = new PropertyArrayHelper(rightsBag,
			PropertyIDs.SI_TOTAL);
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
				int rightMask = PluginRole.getRightMask(obType, metaPlugin);
				IRightID rightID = makeRightID(bag, rightMask);
				result.add(rightID);
			}
		}
		if (helper.size() != result.size())
		{
			LOG.warn(
				"Bad plugin xml, SI_TOTAL is different from the actual size. SI_TOTAL=" +
				helper.size() + " actual size=" + result.size());
		}
		IPluginRole[] infos = getPluginRoles();
		IPluginRole info;
		IRightID[] rightIDs;
		for (int i = 0; i < infos.length; ++i)
		{
			info = infos[i];
			rightIDs = info.getRights();
			// Role rights are added after the size check, so they never trigger the mismatch
			// warning; a right shared with a role is stored once.
			result.addAll(Arrays.asList(rightIDs));
		}
		m_knownRights = (IRightID[])result.toArray(new IRightID[result.size()]);
	}

	/**
	 * Creates a RightID object
	 *
	 * @param bag the property bag describing the right
	 * @param rightMask the mask to combine with non-system right IDs
	 * @return the right ID
	 */
	public static IRightID makeRightID(PropertyBag bag, int rightMask)
	{
		// A missing description or category becomes an empty string rather than null.
		String description = "";
		Property descProp = bag.getItem(PropertyIDs.SI_DESCRIPTION);
		if (descProp != null)
		{
			description = descProp.getValue().toString();
		}
		String category = "";
		Property prop = bag.getItem(PropertyIDs.SI_CATEGORY);
		if (prop != null)
		{
			category = prop.getValue().toString();
		}

		int id = bag.getInt(PropertyIDs.SI_ID);
		boolean isSystemRight = bag.getBoolean(PropertyIDs.SI_SYSTEM_RIGHT);
		if (isSystemRight == false)
		{
			// System rights keep their raw ID; every other right is put in the plug-in's
			// object-type range by the mask.
			id = rightMask | id;
		}
		boolean isOwner = bag.getBoolean(PropertyIDs.SI_OWNER_RIGHT);
		if (isOwner)
		{
			// owner right flag
			id |= 0x20000000;
		}
		IRightID rightID = new RightID(id,
			DescriptionID.makeFromResourceID(description), category, 0);
		return rightID;
	}

	/**
	 * Loads the known limits.
	 *
	 * @param limitsBag the limits PropertyBag object
	 * @param obType the object type of the plugin
	 * @param metaPlugin true if the plugin is a metaplugin
	 */
	private void loadKnownLimits(PropertyBag limitsBag, int obType,
		boolean metaPlugin)
	{
		PropertyArrayHelper helper = new PropertyArrayHelper(limitsBag,
			PropertyIDs.SI_TOTAL);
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
				int rightMask = PluginRole.getRightMask(obType, metaPlugin);
				IRightID rightID = makeRightID(bag, rightMask);
				result.add(rightID);
			}
		}
		if (helper.size() != result.size())
		{
			LOG.warn(
				"Bad plugin xml, SI_TOTAL is different from the actual size. SI_TOTAL=" +
				helper.size() + " actual size=" + result.size());
		}
		m_knownLimits = (IRightID[])result.toArray(new IRightID[result.size()]);
	}

	public void updateRoles()
	{
		IPluginRole[] infos = getPluginRoles();
		for (int i = 0; i < infos.length; ++i)
		{
			// Assumes every role came from loadPluginRoles, which only creates PluginRole, so the
			// cast holds.
			PluginRole info = (PluginRole)infos[i];
			info.updateRole();
		}
	}
}

package com.dranetor.sdk.occa.pluginmgr;

import com.dranetor.sdk.occa.infostore.IRightID;

/**
 * The roles, rights and limits a plug-in defines.
 */
public interface IPluginSecurityInfo
{
	/**
	 * The plug-in's roles; the rights and limits it knows come separately.
	 */
	public IPluginRole[] getPluginRoles();

	public IRightID[] getKnownRights();

	public IRightID[] getKnownLimits();
}

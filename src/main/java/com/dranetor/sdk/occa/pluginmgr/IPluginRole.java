package com.dranetor.sdk.occa.pluginmgr;

import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRole;

/**
 * A role that a plug-in defines, with the rights it grants.
 */
public interface IPluginRole
{
	/**
	 * The role, with its granted rights given separately below.
	 */
	public IRole getRole();

	public IRightID[] getRights();
}

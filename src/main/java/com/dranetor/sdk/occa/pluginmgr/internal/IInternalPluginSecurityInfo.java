package com.dranetor.sdk.occa.pluginmgr.internal;

/**
 * Merges a plug-in's roles into the registered roles.
 */
public interface IInternalPluginSecurityInfo
{
	/**
	 * Takes no arguments and returns nothing; it acts on the registered roles.
	 */
	public void updateRoles();
}

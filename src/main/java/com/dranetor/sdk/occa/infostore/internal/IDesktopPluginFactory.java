package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

/**
 * The factory of a desktop plug-in (an InfoObject kind). makePlugin("desktop") gives a new,
 * empty object of the kind; any other subsystem throws PluginNotFound.
 */
public interface IDesktopPluginFactory extends IPluginFactory
{
	/**
	 * Refreshes the security roles the kind defines.
	 */
	public void updateRoles();
}

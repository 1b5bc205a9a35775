package com.dranetor.sdk.plugin.desktop.objectpackage.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.plugin.desktop.objectpackage.IObjectPackage;

import java.util.Locale;

public class ObjectPackageFactory implements IPluginFactory {
	public ObjectPackageFactory() {
	}

	/**
	 * Get an instance of a plugin implementing the specified interface.
	 * @param interfaceName Name of the interface to implement
	 * @return An instance of a new plugin implementing the specified interface
	 * @throws SDKException if interface is not found
	 */
	public Object makePlugin(String interfaceName) throws SDKException {
		// Only the "desktop" interface is supported; any other name fails, and a null name throws
		// NullPointerException here.
		if (interfaceName.equals("desktop"))
			return new ObjectPackage();
		else
			throw new SDKException.PluginNotFound(
			IObjectPackage.PROGID + "." + interfaceName);
	}

	/**
	 * Get the localized name for the plugin for the specified locale.
	 * 
	 * @param loc The locale used if localization is available
	 * @return A localized name for the plugin
	 */
	public String getLocalizedName(Locale loc) {
		// The name comes from the shared server message bundle, keyed by the number as a string.
		return ServerMsgResourcesBundle.getString(Integer.toString(60079), loc);
	}
	
	/**
	 * Get the localized description for the plugin for the specified locale.
	 * 
	 * @param loc The locale used if localization is available
	 * @return A localized description for the plugin
	 */
	public String getLocalizedDescription(Locale loc) {
		// No description is provided; callers get an empty string for every locale.
		return "";
	}
}

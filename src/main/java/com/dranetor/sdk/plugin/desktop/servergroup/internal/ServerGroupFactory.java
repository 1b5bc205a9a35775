package com.dranetor.sdk.plugin.desktop.servergroup.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ServerGroupFactory implements IPluginFactory {
	/**
	 * Creates a new instance of the plugin in question.
	 * @param type The ID of the plugin.
	 * @return the new instance of the plugin to use.
	 * @throws com.dranetor.sdk.exception.SDKException
	 */
	public Object makePlugin(String type)
		throws SDKException {
		// Only the "desktop" type is supported, and a null type throws NullPointerException.
		if (type.equals("desktop")) {
			return new ServerGroup();
		}

		// The error names the type as CrystalEnterprise.ServerGroup followed by the requested
		// suffix.
		throw new SDKException.PluginNotFound("CrystalEnterprise.ServerGroup." + type);
	}

	/**
	 * Gets the human readable, localized name of the plugin.
	 * @param locale the locale to get the string for.
	 * @return the localized string.
	 */
	public String getLocalizedName(Locale locale) {
		return ServerMsgResourcesBundle.getString("65124", locale);
	}

	/**
	 * Gets the human readable, localized description of the plugin.
	 * @param locale the locale to get the string for.
	 * @return the localized string.
	 */
	public String getLocalizedDescription(Locale locale) {
		// No localized description exists, so callers always receive an empty string.
		return "";
	}

}

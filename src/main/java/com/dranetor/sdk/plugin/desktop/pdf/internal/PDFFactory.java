package com.dranetor.sdk.plugin.desktop.pdf.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class PDFFactory implements IPluginFactory {
	public PDFFactory() {
	}

	/**
	 * Get an instance of a plugin implementing the specified interface.
	 * @param interfaceName Name of the interface to implement
	 * @return An instance of a new plugin implementing the specified interface
	 * @throws SDKException if interface is not found
	 */
	public Object makePlugin(String interfaceName) throws SDKException {
		// Only "desktop" yields an object; other names throw, and a null name throws
		// NullPointerException.
		if (interfaceName.equals("desktop"))
			return new PDF();
		else
			throw new SDKException.PluginNotFound(
			"CrystalEnterprise.PDF." + interfaceName);
	}

	/**
	 * Get the localized name for the plugin for the specified locale.
	 * 
	 * @param loc The locale used if localization is available
	 * @return A localized name for the plugin
	 */
	public String getLocalizedName(Locale loc) {
		// The localized name is looked up in the server message bundle by its numeric key.
		return ServerMsgResourcesBundle.getString(Integer.toString(60068), loc);
	}
	
	/**
	 * Get the localized description for the plugin for the specified locale.
	 * 
	 * @param loc The locale used if localization is available
	 * @return A localized description for the plugin
	 */
	public String getLocalizedDescription(Locale loc) {
		return "";
	}
}

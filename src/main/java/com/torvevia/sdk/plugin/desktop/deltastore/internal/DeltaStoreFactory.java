package com.torvevia.sdk.plugin.desktop.deltastore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Factory class for the DeltaStore plugin.
 */
public class DeltaStoreFactory implements IPluginFactory {

	/**
	 * Creates the plugin object. This is often used to create the plugin object
	 * so that we can program to the interface by instantiating the plugin code
	 * directly.
	 * 
	 * @param kind
	 *            containing the kind (type) of plugin to instantiate.
	 * @return plugin object
	 */
	public Object makePlugin(String kind) throws SDKException {
		// "desktop" is the only kind this factory builds. A null kind throws a
		// NullPointerException.
		if (kind.equals( "desktop" )) {
			return new DeltaStore();
		}
		// Any other kind reports the string built here as the plugin that was not found.
		throw new SDKException.PluginNotFound("CrystalEnterprise.DeltaStor." + kind);
	}


	/**
	 * Returns the localized name of the plugin. This should be a short kind
	 * string.
	 * 
	 * @param locale
	 * @return localized kind name
	 */
	public String getLocalizedName(Locale locale) {
	        // The name is looked up in the server message bundle by this key, localized to the
	        // given locale.
	        return ServerMsgResourcesBundle.getString("65005", locale);
	}

	/**
	 * Returns the localized description of the plugin. It should provide
	 * additional details about this plugin. The descripiton should be short,
	 * less than two sentences.
	 * 
	 * @param locale
	 * @return localized description
	 */
	public String getLocalizedDescription(Locale locale) {
		// No description is provided, so the empty string is returned for every locale.
		return "";
	}	
	

}

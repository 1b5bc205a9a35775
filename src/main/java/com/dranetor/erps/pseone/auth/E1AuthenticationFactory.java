package com.dranetor.erps.pseone.auth;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * This factory class serves as the main entry point of the authentication plugin.
 */
public class E1AuthenticationFactory implements IPluginFactory {

	/**
	 * Creates the plugin of the requested type. For this plugin only "auth" is supported.
	 */
	public Object makePlugin(String name) throws SDKException {
		// Matching is exact and case-sensitive. Any other name throws PluginNotFound with the
		// "secPSE1." prefix.
		if (name.equals("auth"))
			return new E1Authentication();
		else
			throw new SDKException.PluginNotFound("secPSE1." + name);
	}

	/**
	 * This function is called to get the name of the Authentication module in the required locale.
	 */
	public String getLocalizedName(Locale locale) {
		// The display name is looked up in the server message bundle under the string key "65108".
		return ServerMsgResourcesBundle.getString(
			Integer.toString(65108),
			locale);
	}

	/**
	 * Returns the description of the authentication plugin. It currently just returns no
	 * description.
	 */
	public String getLocalizedDescription(Locale locale) {
		return "";
	}
}

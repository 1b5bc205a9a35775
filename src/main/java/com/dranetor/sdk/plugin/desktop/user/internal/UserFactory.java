package com.dranetor.sdk.plugin.desktop.user.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class UserFactory implements IPluginFactory {

	/**
	 * Make a User PlugIn. The string should be "desktop".
	 * @param progID the string identifying the PlugIn to construct.
	 * @return the new PlugIn.
	 * @throws SDKException if the PlugIn could not be made.
	 */
	public Object makePlugin(String progID) throws SDKException {
		// Only the "desktop" prog ID is supported; a null progID throws NullPointerException here.
		if (progID.equals("desktop")) {
			return new User();
		} else {
			// The reported name is the full prog ID, e.g. "CrystalEnterprise.User.web" for progID
			// "web".
			throw new SDKException.PluginNotFound("CrystalEnterprise.User." + progID);
		}
	}

	/**
	 * Get the name of the User PlugIn.
	 * @param locale the resource locale
	 * @return the name of the User PlugIn.
	 */
	public String getLocalizedName(java.util.Locale locale) {
		return ServerMsgResourcesBundle.getString("65127", locale);
	}

	/**
	 * Get the description of the User PlugIn.
	 * @param locale the resource locale
	 * @return the description of the User PlugIn.
	 */
	public String getLocalizedDescription(java.util.Locale locale) {
		// No description is provided; callers always get an empty string.
		return "";
	}

}

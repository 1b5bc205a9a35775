/*
 * Creates web service objects for the plugin manager and supplies their localized display name;
 * only the desktop kind is supported.
 */
package com.torvevia.sdk.plugin.desktop.webservice.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class WebServiceFactory implements IPluginFactory {
	public Object makePlugin(String factoryKind) throws SDKException {
		// Any other kind throws PluginNotFound, naming the kind after a fixed prefix; a null kind
		// throws NullPointerException here.
		if (factoryKind.equals("desktop")) {
			return new WebService();
		}
		throw new SDKException.PluginNotFound("CrystalEnterprise.WebService"
				+ "." + factoryKind);
	}

	public String getLocalizedName(Locale locale) {
		return ServerMsgResourcesBundle.getString(
				Integer.toString(ServerMsgIDs.IDS_WEBSERVICE),
				locale);
	}

	public String getLocalizedDescription(Locale locale) {
		return "";
	}
}

/*
 * Plugin factory that builds a Publication when asked for the "desktop" proxy and rejects any
 * other proxy name. It also supplies the localized display name from the server message bundle and
 * an empty description.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Plugin factory for publication plugin
 * 
 */
public class PublicationFactory implements IPluginFactory
{

	/**
	 * makePlugin creates the concrete instance for the publication plugin.
	 * 
	 */
	public Object makePlugin(String proxyName) throws SDKException
	{
		// The comparison is exact and case-sensitive; a null proxyName fails here before the error
		// path.
		if (proxyName.equals("desktop")) {
			return new Publication();
		}
		// The PluginNotFound message carries the requested proxy name appended to the plugin kind.
		throw new SDKException.PluginNotFound("CrystalEnterprise.Publication." + proxyName);
	}

	public String getLocalizedName(Locale locale)
	{
		return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_OBJ_NAME_PUBLICATION), locale);
	}

	public String getLocalizedDescription(Locale locale)
	{
		// The description is the empty string for every locale.
		return "";
	}
}

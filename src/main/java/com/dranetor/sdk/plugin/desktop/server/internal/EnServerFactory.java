/*
 * Creates server plugin objects: the instance factory method accepts only the name "desktop" and
 * returns a fresh server, while the static overload builds a server around a given session's
 * properties.
 */
package com.dranetor.sdk.plugin.desktop.server.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.properties.IProperties;

import java.util.Locale;

/**
 * Creates server plugins.
 */
public class EnServerFactory implements IPluginFactory {
    
	public Object makePlugin(String name) throws SDKException {
		// Return a new generic managed server.
		if (name.equals("desktop")) {
			return new EnServer();
		}
      
		// Any other name fails with PluginNotFound, whose message is the fixed prefix followed by
		// the requested name.
		throw new SDKException.PluginNotFound("CrystalEnterprise.Server." + name);
	}

    public static Object makePlugin(IProperties session)
    {
      return new EnServer(session);
    }
    
    
	public String getLocalizedName(Locale desiredLocale) {
		// The localized name is looked up in the server message bundle under the number written as
		// a decimal string.
		return ServerMsgResourcesBundle.getString(Integer.toString(65125), desiredLocale);
	}

	public String getLocalizedDescription(Locale desiredLocale) {
		return "";
	}

}

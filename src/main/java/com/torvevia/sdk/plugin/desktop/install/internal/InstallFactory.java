/*
 * Creates installation profile objects and supplies their display texts. Objects come either empty
 * for the "desktop" architecture or built around an existing property set. The name comes from the
 * server message bundle for the given locale, and the description is empty.
 */
package com.torvevia.sdk.plugin.desktop.install.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.properties.IProperties;

import java.util.Locale;

/**
 * Plugin Factory for the Installation Profiles. Used for both Read Only and
 * Updatable varients.
 */
public class InstallFactory implements IPluginFactory {

    public String getLocalizedName(Locale localeIn) {
		return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_INSTALL_OBJ), localeIn);
	}

    public String getLocalizedDescription(Locale localeIn) {
		return "";
	}

    public Object makePlugin(String archID) throws SDKException {
        if (archID.equals("desktop")) {
            return new Install();
        } else {
            // Other architectures fail with PluginNotFound naming
            // "CrystalEnterprise.InstallationProfile." followed by the requested architecture.
            throw new SDKException.PluginNotFound("CrystalEnterprise.InstallationProfile." + archID);
        }
    }

    /**
     * Skips the architecture check and builds the object around props instead of starting from an
     * empty one.
     */
    public static Object makePlugin(IProperties props) {
        return new Install(props);
    }
}

/*
 * Plugin factory that builds Agnostic objects for the "desktop" interface name and supplies a
 * localized name from the server message bundle.
 */
package com.torvevia.sdk.plugin.desktop.agnostic.internal;

import com.torvevia.sdk.plugin.desktop.agnostic.IAgnosticBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class AgnosticFactory implements IPluginFactory {

    @Override
    public Object makePlugin(String interfaceName) throws SDKException {
        // Only the exact name "desktop" yields a plugin, and a null name makes equals throw
        // NullPointerException.
        if (interfaceName.equals("desktop")) {
            return new Agnostic();
        }
        else {
            // For example, "viewer" produces the message "CrystalEnterprise.Agnostic.viewer".
            throw new SDKException.PluginNotFound(IAgnosticBase.PROGID + "." + interfaceName);
        }
    }

    @Override
    public String getLocalizedName(Locale locale) {
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_OBJ_NAME_AGNOSTIC), locale);
    }

    @Override
    public String getLocalizedDescription(Locale locale) {
        // The description is the empty string for every locale.
        return "";
    }
}

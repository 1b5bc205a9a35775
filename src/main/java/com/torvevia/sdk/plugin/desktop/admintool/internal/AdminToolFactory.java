/*
 * Plugin factory that builds AdminTool objects and supplies a localized display name from the
 * server message bundle.
 */
package com.torvevia.sdk.plugin.desktop.admintool.internal;

import com.torvevia.sdk.plugin.desktop.admintool.IAdminToolBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class AdminToolFactory implements IPluginFactory {

    @Override
    public String getLocalizedDescription(Locale locale) {
        // The description is the empty string for every locale.
        return "";
    }

    @Override
    public String getLocalizedName(Locale locale) {
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_ADMIN_TOOL_OBJ), locale);
    }

    @Override
    public Object makePlugin(String interfaceName) throws SDKException {
        // Only the exact name "desktop" yields a plugin, and a null name makes equals throw
        // NullPointerException.
        if (interfaceName.equals("desktop")) {
            return new AdminTool();
        } else {
            // For example, "viewer" produces the message
            // "CrystalEnterprise.AdminToolFactory.viewer".
            throw new SDKException.PluginNotFound(IAdminToolBase.PROGID + "Factory." + interfaceName);
        }
    }

}

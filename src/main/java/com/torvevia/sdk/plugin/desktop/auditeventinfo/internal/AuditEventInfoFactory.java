/*
 * Plugin factory that builds an AuditEventInfo for the desktop plugin type and supplies a
 * localized display name from the server message bundle.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class AuditEventInfoFactory implements IPluginFactory
{
    /*
     * IPluginFactory interface implementation
     */
    public Object makePlugin(String pluginType) throws SDKException
    {
        // Only the exact, case-sensitive string "desktop" is accepted; any other type raises
        // PluginNotFound with the type appended to the program ID, and a null type throws
        // NullPointerException.
        if (pluginType.equals("desktop"))
        {
            return new AuditEventInfo();
        }
        else
        {
            throw new SDKException.PluginNotFound(
                    "CrystalEnterprise.AuditEventInfo." + pluginType);
        }
    }

    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_AUDIT_EVENT_INFO_OBJ), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}

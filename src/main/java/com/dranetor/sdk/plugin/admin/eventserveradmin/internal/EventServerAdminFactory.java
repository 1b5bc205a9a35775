/*
 * Plugin factory that creates the event server admin object for the "admin" info type and supplies
 * a localized name from the server message bundle, with an empty description.
 */
package com.dranetor.sdk.plugin.admin.eventserveradmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class EventServerAdminFactory implements IPluginFactory
{
    public EventServerAdminFactory()
    {
    }

    public Object makePlugin(String infoType) throws SDKException
    {
        // Any other info type raises PluginNotFound with infoType appended, and a null infoType
        // throws NullPointerException on this call.
        if (infoType.equals("admin"))
        {
            return new EventServerAdmin();
        }
        else
            throw new SDKException.PluginNotFound ("CrystalEnterprise.EventServerAdmin." + infoType);
    }

    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString (Integer.toString(65020), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}

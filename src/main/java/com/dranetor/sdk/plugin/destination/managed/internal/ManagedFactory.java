/*
 * Plugin factory that builds Managed objects and gives a localized display name from the server
 * message resources and an empty description.
 */
package com.dranetor.sdk.plugin.destination.managed.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.plugin.destination.managed.IManaged;

import java.util.Locale;

public class ManagedFactory
    implements IPluginFactory
{

    public Object makePlugin(String plugintype)
        throws SDKException
    {
        // Only the "desktop" type is built; any other, such as "mobile", fails with PluginNotFound
        // naming the program ID plus ".mobile", and a null type throws NullPointerException.
        if (plugintype.equals("desktop"))
        {
            return new Managed();
        }
        else
        {
            throw new SDKException.PluginNotFound(IManaged.PROGID + "." + plugintype);
        }
    }

    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString(Integer.toString(61917), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}

/*
 * Plugin factory that builds Connection objects. makePlugin accepts only the type "desktop"; for
 * any other type it throws PluginNotFound, naming the connection prog ID with that type appended.
 */
package com.dranetor.sdk.plugin.desktop.connection.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ConnectionFactory
    implements IPluginFactory
{

    public Object makePlugin(String type)
        throws SDKException
    {
        // equals is called on type itself, so a null type raises NullPointerException.
        if(type.equals("desktop"))
            return new Connection();
        else
            throw new SDKException.PluginNotFound("CrystalEnterprise.Connection." + type);
    }

    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString(Integer.toString(65028), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}

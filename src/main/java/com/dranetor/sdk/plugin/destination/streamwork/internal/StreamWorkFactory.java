/*
 * Creates StreamWork plugin objects by class id and supplies the plugin's localized name; only the
 * id "desktop" yields an object, and any other id raises PluginNotFound naming the plugin and that
 * id.
 */
package com.dranetor.sdk.plugin.destination.streamwork.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class StreamWorkFactory
    implements IPluginFactory
{

    public Object makePlugin(String clsid)
        throws SDKException
    {
        // A null clsid throws NullPointerException here, not PluginNotFound.
        if(clsid.equals("desktop"))
            return new StreamWork();
        else
            throw new SDKException.PluginNotFound("CrystalEnterprise.StreamWork." + clsid);
    }

    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString(Integer.toString(61919), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }

    public StreamWorkFactory()
    {
    }
}

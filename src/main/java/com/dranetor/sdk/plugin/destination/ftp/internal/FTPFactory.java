/*
 * Builds FTP plugin objects for the plugin manager and supplies its localized strings.
 */
package com.dranetor.sdk.plugin.destination.ftp.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Class that creates FTP destination plugins.
 */
public class FTPFactory implements IPluginFactory
{

    /**
     * Only "desktop" yields an FTP; another type, such as "server", raises PluginNotFound naming
     * CrystalEnterprise.FTP.server.
     */
    public Object makePlugin(String type)
        throws SDKException
    {
        if (type.equals("desktop"))
        {
            return new FTP();
        }
        throw new SDKException.PluginNotFound("CrystalEnterprise.FTP." + type);
    }

    /**
     * This method gets LocalizedName.
     * 
     * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedName(Locale)
     */
    public String getLocalizedName(Locale locale)
    {
        // Looked up in the server message bundle under key "61915" for the given locale.
        return ServerMsgResourcesBundle.getString(Integer.toString(61915), locale);
    }

    /**
     * This method gets LocalizedDescription.
     * 
     * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedDescription(Locale)
     */
    public String getLocalizedDescription(Locale locale)
    {
        // Every locale gets an empty description.
        return "";
    }
}

/*
 * Plugin factory that returns a FavoritesFolder for the "desktop" format and throws PluginNotFound
 * otherwise. The description is empty.
 */
package com.dranetor.sdk.plugin.desktop.favoritesfolder.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Factory class for favorites content
 */

public class FavoritesFolderFactory implements IPluginFactory
{

    // Implement IPluginFactory
    public Object makePlugin(String format) throws SDKException
    {
        // Exact, case-sensitive check; a null format throws NullPointerException.
        if (format.equals("desktop"))
            return new FavoritesFolder();

        // The error names the full prog-id, for example CrystalEnterprise.FavoritesFolder.web.
        throw new SDKException.PluginNotFound("CrystalEnterprise.FavoritesFolder." + format);
    }

    public String getLocalizedName(Locale locale)
    {
        // The name is looked up in the server message bundle for the caller's locale.
        return ServerMsgResourcesBundle.getString("65128", locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}

package com.torvevia.sdk.plugin.desktop.category.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Factory for creating instances of the ICategory interface.
 */
public class CategoryFactory implements IPluginFactory
{

    /**
     * creates an instance of the the ICategory interface. Only the "desktop" plugin type is supported.
     *
     * @return Category object instance
     * @throws SDKException if the plugin type is not supported
     */
    public Object makePlugin(String pluginPropID) throws SDKException
    {

        // The match is exact and case-sensitive, so "Desktop" is rejected. equals is called on the
        // argument, so a null ID throws NullPointerException instead of PluginNotFound. An ID of
        // "foo" is reported as "CrystalEnterprise.Category.foo".
        if (pluginPropID.equals("desktop"))
            return new Category();
        else
            throw new SDKException.PluginNotFound("CrystalEnterprise.Category." + pluginPropID);
    }

    /**
     * Gets the localized name for the Category object.
     *
     * @param locale The locale that this will be displayed in.
     */
    public String getLocalizedName(Locale locale)
    {
        // The resource key is passed as the decimal string "65120", not as an int.
        return ServerMsgResourcesBundle.getString(
                Integer.toString(ServerMsgIDs.IDS_CATEGORY),
                locale);
    }

    /**
     * Gets the description for a category object. It simply returns an empty string.
     *
     * @param locale The locale that the description is to be retrieved in.
     */
    public String getLocalizedDescription(Locale locale)
    {
        // Always empty, whatever locale is passed, including null.
        return "";
    }

}

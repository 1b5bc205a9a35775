/*
 * Plug-in factory for the report configuration: makePlugin builds a CRConfig for the type
 * "desktop" and refuses any other type, and the localized name and description are read by key
 * through CRConfigResourceBundle.
 */
package com.torvevia.sdk.plugin.desktop.crconfig.internal;

import com.torvevia.sdk.plugin.desktop.crconfig.ICRConfigBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Makes the report configuration object; "desktop" is the only plug-in type it supports.
 */
public class CRConfigFactory implements IPluginFactory
{
    public Object makePlugin(String type) throws SDKException
    {
        // equals is called on type, so a null type raises NullPointerException instead of
        // PluginNotFound.
        if (type.equals("desktop"))
            return new CRConfig();
        throw new SDKException.PluginNotFound(ICRConfigBase.PROGID + "." + type);
    }

    public String getLocalizedName(Locale locale)
    {
        return CRConfigResourceBundle.getString(locale, "CRConfig");
    }

    public String getLocalizedDescription(Locale locale)
    {
        return CRConfigResourceBundle.getString(locale, "CRConfigDescription");
    }
}

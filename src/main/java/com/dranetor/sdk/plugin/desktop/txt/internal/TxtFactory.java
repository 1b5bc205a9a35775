/*
 * Plugin factory for Txt objects: makePlugin returns a new Txt for the "desktop" request and
 * throws PluginNotFound for anything else, and the display name is fetched per locale from the
 * server message bundle.
 */
package com.dranetor.sdk.plugin.desktop.txt.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.plugin.desktop.txt.ITxtBase;

import java.util.Locale;

/**
 * the factory of class implementation.
 */
public class TxtFactory implements IPluginFactory
{
   // construction/destruction

    public TxtFactory() {}

   // attributes
    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString(Integer.toString(60066),
        		locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }

    public Object makePlugin(String what) throws SDKException
    {
        // The error id derives from ITxtBase.PROGID, so "mobile" yields
        // CrystalEnterprise.Txt.mobile.
        if (what.equals("desktop"))
            return new Txt();
        else
            throw new SDKException.PluginNotFound(ITxtBase.PROGID +  "." + what);
    }
}

/*
 * Maps a plug-in type name to a new plug-in object: "auth" yields an OraAppsAuthentication and
 * "desktop" an OraAppsDesktop. Any other name throws PluginNotFound, naming "secOraApps." plus the
 * type. The display name comes from a shared resource bundle, and the description is always empty.
 */
package com.dranetor.erps.oraapps.auth;

import com.dranetor.erps.oraapps.auth.secconfig.OraAppsDesktop;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class OraAppsAuthenticationFactory implements IPluginFactory
{
    public Object makePlugin(String type) throws SDKException
    {
        // Matching is exact and case-sensitive, and a null type throws NullPointerException here.
        if (type.equals("auth"))
        {
            return new OraAppsAuthentication();
        }
        if (type.equals("desktop"))
        {
            return new OraAppsDesktop();
        }
        throw new SDKException.PluginNotFound("secOraApps." + type);
    }

    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString(Integer.toString(65106), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }

}

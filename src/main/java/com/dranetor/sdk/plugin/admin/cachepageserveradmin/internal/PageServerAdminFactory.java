/*
 * Plugin factory that creates PageServerAdmin instances for the "admin" type and supplies a
 * localized display name.
 */
package com.dranetor.sdk.plugin.admin.cachepageserveradmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class PageServerAdminFactory
    implements IPluginFactory
{

    public PageServerAdminFactory()
    {
    }

    public Object makePlugin(String typeName)
        throws SDKException
    {
        // The exact, case-sensitive string "admin" is the only type accepted; anything else throws
        // PluginNotFound naming the requested type.
        if(typeName.equals("admin"))
            return new PageServerAdmin();
        else
            throw new SDKException.PluginNotFound("CrystalEnterprise.PageServerAdmin." + typeName);
    }

    public String getLocalizedName(Locale locale)
    {
        // The display name is looked up by a numeric resource key, localized to the given locale.
        return ServerMsgResourcesBundle.getString(Integer.toString(65064), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}

/*
 * Creates report application server admin plugins by name and supplies their localized display
 * name and description.
 */
package com.dranetor.sdk.plugin.admin.reportappserveradmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ReportAppServerAdminFactory
        implements IPluginFactory
{

    public ReportAppServerAdminFactory()
    {
    }

    public Object makePlugin(String name)
            throws SDKException
    {
        // Only the name admin is recognized, and it yields a new instance on each call; any other
        // name raises PluginNotFound carrying the full plugin name, and a null name throws
        // NullPointerException.
        if(name.equals("admin"))
            return new ReportAppServerAdmin();
        else
            throw new com.dranetor.sdk.exception.SDKException.PluginNotFound("CrystalEnterprise.ReportAppServerAdmin." + name);
    }

    public String getLocalizedName(Locale locale)
    {
        // The display name comes from the server message bundle under a fixed numeric key.
        return ServerMsgResourcesBundle.getString(Integer.toString(65065), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}

/*
 * Plugin factory that creates the job server admin object for the "admin" info type, with a
 * localized name from the server message bundle and an empty description.
 */
package com.dranetor.sdk.plugin.admin.jobserveradmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class JobServerAdminFactory implements IPluginFactory
{
    public JobServerAdminFactory()
    {
    }

    public Object makePlugin(String infoType) throws SDKException
    {
        // Any other value raises PluginNotFound with infoType appended, and a null infoType throws
        // NullPointerException.
        if (infoType.equals("admin"))
        {
            return new JobServerAdmin();
        }
        else
            throw new SDKException.PluginNotFound ("CrystalEnterprise.JobServerAdmin." + infoType);
    }

    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString (Integer.toString(65022), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}

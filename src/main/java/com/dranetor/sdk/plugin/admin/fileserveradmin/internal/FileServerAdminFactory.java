/*
 * Plugin factory that creates the file server admin object for the "admin" info type and reports a
 * localized name fetched from the server message bundle by numeric key; the description is empty.
 */
package com.dranetor.sdk.plugin.admin.fileserveradmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class FileServerAdminFactory implements IPluginFactory
{
    public FileServerAdminFactory()
    {
    }

    public Object makePlugin(String infoType) throws SDKException
    {
        // Other info types raise PluginNotFound carrying infoType, and a null infoType throws
        // NullPointerException here.
        if (infoType.equals("admin"))
        {
            return new FileServerAdmin();
        }
        else
            throw new SDKException.PluginNotFound ("CrystalEnterprise.FileServerAdmin." + infoType);
    }

    public String getLocalizedName(Locale locale)
    {
        // return name identifying this plugin factory...
        return ServerMsgResourcesBundle.getString (Integer.toString(65021), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }

}

/*
 * Plugin factory that returns a new Excel object for the "desktop" format and throws
 * PluginNotFound for any other format. The description is empty, and the name is read from the
 * server message bundle.
 */
package com.dranetor.sdk.plugin.desktop.excel.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ExcelFactory implements IPluginFactory
{

    // com.dranetor.sdk.occa.pluginmgr.IPluginFactory implementaton
    public Object makePlugin(String format) throws SDKException
    {

        // Case-sensitive; a null format throws NullPointerException.
        if (format.equals("desktop"))
            return new Excel();

        throw new SDKException.PluginNotFound("CrystalEnterprise.Excel." + format);

    }

    public String getLocalizedDescription(Locale l)
    {
        return "";
    }

    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString("60069", locale);
    }

}

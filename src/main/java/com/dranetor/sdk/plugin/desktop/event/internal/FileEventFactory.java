/*
 * Plugin factory producing FileEvent objects: only "desktop" yields an instance, and anything else
 * raises PluginNotFound. The name comes from the server message bundle by numeric key, and the
 * description is blank.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class FileEventFactory implements IPluginFactory {
    //
    // Implement com.dranetor.sdk.occa.pluginmgr.IPluginFactory
    //

    public Object makePlugin(String format) throws SDKException {

        // Exact, case-sensitive match; "Desktop" falls through to the exception.
        if (format.equals("desktop"))
            return new FileEvent();

        // The format is appended to the prog-id prefix so the error names the unsupported plugin.
        throw new SDKException.PluginNotFound("CrystalEnterprise.FileEvent." + format);

    }

    public String getLocalizedName(Locale locale) {

        // localizer
        return ServerMsgResourcesBundle.getString(Integer.toString(
                65277), locale);

    }

    public String getLocalizedDescription(Locale locale) {

        return "";

    }
}

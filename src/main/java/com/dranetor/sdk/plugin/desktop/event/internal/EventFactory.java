/*
 * Plugin factory that builds a new Event for the "desktop" format and rejects every other format
 * with PluginNotFound. The display name is looked up in the server message bundle, and the
 * description is always empty.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class EventFactory implements IPluginFactory {

    //
    // Implement com.dranetor.sdk.occa.pluginmgr.IPluginFactory
    //

    public Object makePlugin(String format) throws SDKException {

        // The match is case-sensitive, and a null format throws NullPointerException before the
        // not-found path.
        if (format.equals("desktop"))
            return new Event();

        // The message names the requested plugin, for example CrystalEnterprise.Event.web for
        // format "web".
        throw new SDKException.PluginNotFound("CrystalEnterprise.Event." + format);

    }

    public String getLocalizedName(Locale locale) {

        // localizer
        return ServerMsgResourcesBundle.getString(Integer.toString(
                65121), locale);

    }

    public String getLocalizedDescription(Locale locale) {

        return "";

    }
}

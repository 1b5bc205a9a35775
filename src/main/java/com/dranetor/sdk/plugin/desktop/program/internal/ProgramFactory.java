/*
 * Creates Program plugin objects by instance name and supplies the plugin's localized name; only
 * "desktop" is recognised.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * ProgramFactory implements IPluginFactory.
 * 
 */

public class ProgramFactory implements IPluginFactory {

    public Object makePlugin( String instanceName) throws SDKException {
        if ("desktop".equals(instanceName)) {
            return new Program();
        } else {
            // Any other name, including null, raises PluginNotFound naming the prog ID followed by
            // '.' and the instance name.
            throw new SDKException
                .PluginNotFound("CrystalEnterprise.Program" + '.' + instanceName);
        } 

    }

    public String getLocalizedName(Locale locale) {
        // Looks up the display name in the server message bundle under a fixed numeric key.
        return ServerMsgResourcesBundle.getString(
            Integer.toString(60071),
            locale);
    }

    public String getLocalizedDescription(Locale locale) {
        return "";
    }

}

/*
 * Creates SAP plug-in objects by type name: "auth" gives a new SAPR3Authentication, "desktop"
 * gives a new SAPR3Desktop, and any other name raises PluginNotFound carrying "secSAPR3." followed
 * by that name.
 */
package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class SAPR3AuthenticationFactory implements IPluginFactory {
    public SAPR3AuthenticationFactory() {
    }

    public Object makePlugin(String in_type) throws SDKException {
        // equals is called on the argument itself, so a null type raises NullPointerException
        // instead of PluginNotFound.
        if (in_type.equals("auth")) {
            return new SAPR3Authentication();
        }
        if (in_type.equals("desktop")) {
            return new SAPR3Desktop();
        }
        throw new SDKException.PluginNotFound("secSAPR3." + in_type);
    }

    public String getLocalizedName(Locale in_loc) {
        // The display name is a server message resource looked up by a fixed numeric ID for the
        // requested locale.
        String name = ServerMsgResourcesBundle.getString(Integer.toString(65105),
                                                         in_loc);
        return name;
    }

    public String getLocalizedDescription(Locale in_loc) {
        return "";
    }
}

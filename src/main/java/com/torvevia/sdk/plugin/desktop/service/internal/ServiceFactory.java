package com.torvevia.sdk.plugin.desktop.service.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ServiceFactory implements IPluginFactory {

    /**
     * Create a service.
     *
     * @param kind the category being requested. If "desktop" then create a Service.
     * @return the new service.
     * @exception SDKException if the category isn't handled by the Service plugin.
     */
    public Object makePlugin(String kind) throws SDKException {
        // Only "desktop" is handled; a null kind throws NullPointerException here.
        if (kind.equals("desktop")) {
            return new Service();
        }
        else {
            // The kind is joined after a dot, e.g. "foo" gives "CrystalEnterprise.Service.foo".
            throw new SDKException.PluginNotFound("CrystalEnterprise.Service." + kind);
        }
    }

    /**
     * Get the name of the Service object.
     *
     * @param locale the locale to get the name in.
     * @return the name of Service in the given locale.
     */
    public String getLocalizedName(Locale locale) {
        // Name comes from the server message bundle under key "65013" for the given locale.
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_SERVICE_OBJ), locale);
    }

    /**
     * Get the description of the Service object.
     *
     * @param locale the locale to get the description in.
     * @return the description in the given locale.
     */
    public String getLocalizedDescription(Locale locale) {

        // The description is always empty, whatever the locale.
        String description = "";
        return description;
    }
}

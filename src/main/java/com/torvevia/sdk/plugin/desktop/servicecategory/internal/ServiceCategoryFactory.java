package com.torvevia.sdk.plugin.desktop.servicecategory.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ServiceCategoryFactory implements IPluginFactory {

    /**
     * Create a Service Category.
     *
     * @param  kind the category being requested. If "desktop" then create a ServiceCategory.
     * @return the new ServiceCategory object, if kind == "desktop".
     * @exception SDKException if the category isn't handled by ServiceCategory
     */
    public Object makePlugin(String kind) throws SDKException {
        // Only "desktop" is handled; a null kind throws NullPointerException here.
        if (kind.equals("desktop")) {
            return new ServiceCategory();
        }
        else {
            // No separator is added, so "foo" gives "CrystalEnterprise.ServiceCategoryfoo", unlike
            // the Service factory.
            throw new SDKException.PluginNotFound("CrystalEnterprise.ServiceCategory" + kind);
        }
    }

    /**
     * Get the name of the Service Category object.
     *
     * @param locale the locale to get the name in.
     * @return the name of ServiceCategory in the given locale.
     */
    public String getLocalizedName(Locale locale) {
        // Name comes from the server message bundle under key "65014" for the given locale.
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_SERVICE_CATEGORY_OBJ), locale);
    }

    /**
     * Get the description of the Service Category object.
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

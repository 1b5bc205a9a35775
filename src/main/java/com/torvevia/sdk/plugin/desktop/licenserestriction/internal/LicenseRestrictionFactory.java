/*
 * Plugin factory for license restriction objects: makePlugin returns a new LicenseRestriction
 * whatever name is passed. The localized name is looked up in the server message bundle, and the
 * description is empty for every locale.
 */
package com.torvevia.sdk.plugin.desktop.licenserestriction.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class LicenseRestrictionFactory implements IPluginFactory
{

    public LicenseRestrictionFactory()
    {
        super();
    }

    public Object makePlugin(String plugin_name) throws SDKException
    {
        return new LicenseRestriction();
    }

    public String getLocalizedName(Locale locale)
    {
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_LICENSE_RESTRICTION_OBJ), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        return "";
    }
}

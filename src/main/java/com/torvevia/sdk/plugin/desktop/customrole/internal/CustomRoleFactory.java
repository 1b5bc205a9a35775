/*
 * Plugin factory that creates a CustomRole only for the "desktop" kind and supplies its localized
 * name from the server message bundle.
 */
package com.torvevia.sdk.plugin.desktop.customrole.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class CustomRoleFactory implements  IPluginFactory
{
    public Object makePlugin(String arg)
    throws SDKException
    {
	    // arg must be non-null; any other value throws PluginNotFound, with arg appended to the
	    // fixed name with no separator.
	    if (arg.equals("desktop"))
        {
	    	return new CustomRole();
        }
	    else
	    {
	        throw new SDKException.PluginNotFound("CrystalEnterprise.CustomRole"+arg);
	    }
    }

    public String getLocalizedName(Locale locale)
    {
        // The message id is turned into its decimal string to use as the bundle key.
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_CUSTOM_ROLE_OBJ), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {
        // Returns an empty description for every locale.
        return "";
    }

}

package com.dranetor.sdk.plugin.desktop.usergroup.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/// Factory class for registration with the plugin manager.
public class UserGroupFactory implements IPluginFactory
{
	/// Makes a UserGroup for the "desktop" type, fails for any other.
    @Override
    public Object makePlugin (String progID) throws SDKException{
    	// Only the "desktop" type is built, and the match is case sensitive; a null progID throws
    	// NullPointerException here.
    	if ( progID.equals( "desktop" ) ) {
    		return new UserGroup();
    	} else {
    		// The error names the full id, e.g. "CrystalEnterprise.UserGroup.web" for progID
    		// "web".
    		throw new SDKException.PluginNotFound("CrystalEnterprise.UserGroup" + "." + progID);
    	}
    }

    @Override
    public String getLocalizedName (Locale locale)
    {
        // The resource key is the number as text, "65126".
        return(ServerMsgResourcesBundle.getString(Integer.toString(I_NAME),locale));
    }

    @Override
    public String getLocalizedDescription (Locale locale)
    {
        // No localized description exists, so an empty string is returned.
        return "";
    }

    // resource id of the localized name
    private static final int  I_NAME                = 65126;
}

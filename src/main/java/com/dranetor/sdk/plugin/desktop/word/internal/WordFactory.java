package com.dranetor.sdk.plugin.desktop.word.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/// Factory class for registration with the plugin manager.
public class WordFactory implements IPluginFactory
{
	/// Makes a Word for the "desktop" type, fails for any other.
    @Override
    public Object makePlugin (String progID) throws SDKException{
    	// Only the "desktop" type is built, and the match is case sensitive; a null progID throws
    	// NullPointerException.
    	if ( progID.equals( "desktop" ) ) {
    		return new Word();
    	} else {
    		// For progID "web" the error names "CrystalEnterprise.Word.web".
    		throw new SDKException.PluginNotFound("CrystalEnterprise.Word" + "." + progID);
    	}
    }

    @Override
    public String getLocalizedName (Locale locale)
    {
        // The resource key is the number as text, "60070".
        return(ServerMsgResourcesBundle.getString(Integer.toString(I_NAME),locale));
    }

    @Override
    public String getLocalizedDescription (Locale locale)
    {
        // No localized description exists, so an empty string is returned.
        return "";
    }

    // resource id of the localized name
    private static final int  I_NAME                = 60070;
}

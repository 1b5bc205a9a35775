/*
 * Plugin factory for Note objects: makePlugin builds a Note only when asked for "desktop" and
 * throws PluginNotFound otherwise, while the display name is looked up in the server message
 * bundle for the caller's locale.
 */
package com.dranetor.sdk.plugin.desktop.txt.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * the factory of class implementation.
 */
public class NoteFactory implements IPluginFactory
{
   // construction/destruction

    public NoteFactory() {}

   // attributes
    public String getLocalizedName(java.util.Locale locale)
    {
        return ServerMsgResourcesBundle.getString(Integer.toString(60124),
        		locale);
    }

    public String getLocalizedDescription(java.util.Locale locale)
    {
        return "";
    }

    public Object makePlugin(String what) throws SDKException
    {
        // Matching is exact and case-sensitive; for "web" the error names
        // CrystalEnterprise.Note.web.
        if (what.equals("desktop"))
            return new Note();
        else
            throw new SDKException.PluginNotFound("CrystalEnterprise.Note." +  what);
    }
}

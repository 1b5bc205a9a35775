/*
 * Plugin factory for the Calendar kind. makePlugin builds a fresh Calendar for the name "desktop"
 * and rejects every other name, and the factory's display name is read from the server message
 * bundle for the requested locale.
 */
package com.dranetor.sdk.plugin.desktop.calendar.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class CalendarFactory
    implements IPluginFactory
{

    public CalendarFactory()
    {
        
    }

    public Object makePlugin(String plugin)
        throws SDKException
    {

        // equals is called on the argument, so a null name throws NullPointerException; any other
        // name fails with its prefixed form, e.g. "report" becomes
        // "CrystalEnterprise.Calendar.report".
        if(plugin.equals("desktop")) //$NON-NLS-1$
            return new Calendar();
        else
            throw new SDKException.PluginNotFound("CrystalEnterprise.Calendar." + plugin); //$NON-NLS-1$
    }

    public String getLocalizedName(Locale locale)
    {

        return ServerMsgResourcesBundle.getString(Integer.toString(65119), locale);
    }

    public String getLocalizedDescription(Locale locale)
    {

        // The description is always empty, whatever the locale.
        return ""; //$NON-NLS-1$
    }
}

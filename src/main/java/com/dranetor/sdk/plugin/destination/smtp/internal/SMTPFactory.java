/*
 * Creates the SMTP destination InfoObject for the plugin manager and supplies its localized name;
 * the description is always empty.
 */
package com.dranetor.sdk.plugin.destination.smtp.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class SMTPFactory implements IPluginFactory
{

    public Object makePlugin(String strKind) throws SDKException
    {
        // Only the kind "desktop" yields an object; any other kind throws PluginNotFound with the
        // kind appended, and a null kind throws NullPointerException from equals.
        if (strKind.equals("desktop"))
        {
            return new SMTP();
        }
        else
        {
            throw new SDKException.PluginNotFound("CrystalEnterprise.SMTP." + strKind);
        }

    }

    public String getLocalizedName(Locale locale )
    {
        // 61916 is the resource id of the SMTP plugin name
        return ( ServerMsgResourcesBundle.getString( Integer.toString( 61916 ) ,
                                                     locale ));
    }

    public String getLocalizedDescription(Locale locale )
    {
        // no description
        return( "" );
    }

}

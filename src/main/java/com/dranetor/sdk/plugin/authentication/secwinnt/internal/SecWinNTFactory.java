package com.dranetor.sdk.plugin.authentication.secwinnt.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

///////////////////////////////////////////////////////////////////////////////
//     S  D  K  W  I  N  T   F  A  C  T  O  R  Y
///////////////////////////////////////////////////////////////////////////////

/**
 * A <code>IPluginFactory</code> implementation for the Windows NT
 * security plugin.
 */
public class SecWinNTFactory implements IPluginFactory
{

    public SecWinNTFactory()
    {
    }

    /**
     * <p>Creates an instance of the plugin identified by <code>plugin</code>.</p>
     *
     * @param plugin a <code>String</code> identifying the plugin the
     * caller wishes to create. Only <code>"desktop"</code> is supported.
     * @exception SDKException
     * thrown if <code>plugin</code> is not <code>"desktop"</code>
     * @return A reference to the plugin
    */
    public Object makePlugin(String plugin)
    throws SDKException
    {
        // Throws NullPointerException on a null name; only the exact, case-sensitive "desktop" is
        // accepted.
        if(plugin.equals("desktop")) //$NON-NLS-1$
         {

            return new SecWinNTDesktop();
        } else
        {

            // The message names the plugin as "secWindowsNT." followed by the requested name, e.g.
            // "secWindowsNT.admin".
            throw new SDKException.PluginNotFound("secWindowsNT." + plugin); //$NON-NLS-1$
        }
    }

    /**
     * Gets the localized name of the plugin factory identified by this interface.
     * By <em>localized</em>, we mean that the method returns a string localized
     * for the requested locale. For example, if the requested locale is French and
     * the plugin has a French translation, the method returns the French translation.
     *
     * @param locale the requested locale in which the method returns
     * the name of the plugin factory.
     * @return a <code>String</code> localized for the requested locale
     * that represents the plugin factory's name.
    */
    public String getLocalizedName(Locale locale)
    {

        // The name is looked up by the decimal form of the resource key, so 0xfe03 becomes
        // "65027".
        return ServerMsgResourcesBundle.getString(Integer.toString(0xfe03),
                               locale);
    }

    /**
     * Gets the localized description of the plugin factory identified
     * by this interface. Always returns an empty string.
     *
     * @param locale the requested locale in which the method returns
     * the description of the plugin factory.
     * @return an empty <code>String</code>.
    */
    public String getLocalizedDescription(Locale locale)
    {

        return "";  //$NON-NLS-1$
    }
}

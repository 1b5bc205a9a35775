/*
 * Plug-in factory that maps an extension name to a new plug-in instance. It also supplies a
 * localized display name from the server message bundle and an empty description.
 */
package com.dranetor.sdk.plugin.authentication.enterprise.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class EnterpriseAuthenticationFactory implements IPluginFactory
{

    @Override
    public Object makePlugin(String extension) throws SDKException
    {
        // Only "auth" and "desktop" are recognised, and each call returns a fresh instance. Any
        // other name fails with PluginNotFound, which carries "secEnterprise." followed by the
        // extension.
        if (extension.equals("auth")) //$NON-NLS-1$
        {
            return new EnterpriseAuthentication();
        }
        else if (extension.equals("desktop")) //$NON-NLS-1$
        {
            return new EnterpriseDesktop();
        }
        else
        {
            throw new SDKException.PluginNotFound("secEnterprise." //$NON-NLS-1$
                + extension);
        }
    } // end makePlugin

    @Override
    public String getLocalizedName(Locale locale)
    {
        // Looks up the name by a fixed numeric resource key in the requested locale.
        return ServerMsgResourcesBundle.getString(Integer
            .toString(65024), locale);
    }

    @Override
    public String getLocalizedDescription(Locale locale)
    {
        return "";
    } // end getLocalizedDescription

} // end class

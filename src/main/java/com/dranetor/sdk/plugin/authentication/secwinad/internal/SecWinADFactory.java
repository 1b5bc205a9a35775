package com.dranetor.sdk.plugin.authentication.secwinad.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Factory for SecWinAD plugin.
 * Interface between the sia authentication server and the exterior.
 *
 */
public class SecWinADFactory implements IPluginFactory  {
    
    /**
     * returns a plugin object.
     * Check if the type of plugin exists and returns an authentication plugin or a SIAObject plugin.
     * @param type returned type parameter of the method makePlugin.
     * @return IAuthenticationObject iff type equals auth
     * @return SIAObject iff type equals desktop
     * @throws PluginNotFound iff type doesn't exist
     */
    @Override
    public Object makePlugin(String type) throws SDKException {
        // type must not be null, or equals throws NullPointerException before any plugin is built.
        if ( type.equals("auth") ) {                    //$NON-NLS-1$
            return new SecWinADAuthentication();
        }
        else if ( type.equals("desktop") ) {            //$NON-NLS-1$
            return new SecWinADDesktop();
        }
        else {
            // The error names the plugin as "secWinAD." followed by the requested type.
            throw new SDKException.PluginNotFound("secWinAD."+type); //$NON-NLS-1$
        }
    }

    
    /**
     * This method is only to be used in the built-in authentication plugins. 
     * Usually authentication plugins will not need to support i18n.
     * 
     * @param locale the locale specified
     * 
     * @return returns the localized name of the plugin. 
     */
    @Override
    public String getLocalizedName(Locale locale)
    {
        // 65026 is the resource id of the plugin name
        return ServerMsgResourcesBundle.getString(Integer.toString(65026), locale);
    }

    /**
     * This method is only to be used in the built-in authentication plugins. 
     * Usually authentication plugins will not need to support i18n.
     * 
     * @param locale the locale specified
     * 
     * @return returns the localized description of the plugin. 
     */
    @Override
    public String getLocalizedDescription(Locale locale)
    {
        // No localized description is given; an empty string is returned for every locale.
        return "";       //$NON-NLS-1$
    }

}

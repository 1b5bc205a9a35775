package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/** @sdk.internal */

public class UpgradeManagerFactory implements IPluginFactory
{
    /**
     * Cosntructs an upgrade manager.
	 * @param	aClassName		the plugin type to construct
     * @return	the new upgrade manager
     * @throws	com.dranetor.sdk.exception.SDKException.PluginNotFound		if the plugin type is not supported
     */
    public Object makePlugin(String aClassName) throws SDKException
    {
        // Only the "desktop" plugin type is supported; any other name throws. A null name throws
        // NullPointerException before reaching the check.
        if (aClassName.equals("desktop"))
        {
            return new UpgradeManager();
        }
        // The full plugin name in the exception includes the rejected type, to show which request
        // failed.
        throw new SDKException.PluginNotFound("CrystalEnterprise.UpgradeManager." + aClassName);
    }
    
    /**
     * Retrieves the localized name of the class whose constructor is invoked when
     * the makePlugin method of this object is executed.
     * @param   aLocale		   the locale
     */
    public String getLocalizedName(Locale aLocale)
    {
        // The name and description come from the server message bundle by numeric key, so the text
        // follows the requested locale.
        return ServerMsgResourcesBundle.getString(String.valueOf(ServerMsgIDs.IDS_UPGRADEMANAGEMENTTOOL_APP_TITLE), aLocale);
    }
    
    /**
     * Retrieves the localized description of the class whose constructor is invoked when
     * the makePlugin method of this object is executed.
     * @param   aLocale		   the locale
     */
    public String getLocalizedDescription(Locale aLocale)
    {
        return ServerMsgResourcesBundle.getString(String.valueOf(ServerMsgIDs.IDS_UPGRADEMANAGEMENTTOOL_APP_DESCRIPTION), aLocale);
    }
}

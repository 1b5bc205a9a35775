package com.torvevia.sdk.plugin.desktop.logicalgroup.internal;

import com.torvevia.sdk.plugin.desktop.logicalgroup.ILogicalGroup;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * The factory class to create an ILogicalGroup object.
 * 
 * 
 */
public class LogicalGroupFactory implements IPluginFactory
{

    /**
     * Creates a plugin based on a given target type of object in the enterprise
     * system.
     * 
     * @param type The target type of object for which to create a plugin.
     * @exception SDKException - Thrown if the plugin factory could not create
     * the requested plugin.
     */
    public Object makePlugin(String type) throws SDKException
    {
        // type must not be null. The comparison is case-sensitive, and "desktop" is the only type
        // this factory can build.
        if (type.equals("desktop"))
        {
            return new LogicalGroup();
        }

        // Any other type fails, and the error names the full ProgID, for example
        // "CrystalEnterprise.LogicalGroup.admin" for the type "admin".
        throw new SDKException.PluginNotFound(ILogicalGroup.PROGID + "." + type);
    }

    /**
     * Gets a localized name for the plugin supported by this factory.
     * 
     * @param locale The locale in which to return the plugin name.
     */
    public String getLocalizedName(Locale locale)
    {
        // The name is read from the server message resource bundle under a fixed numeric key. The
        // key is passed as its decimal string.
        String localizedName = ServerMsgResourcesBundle.getString(Integer
                .toString(ServerMsgIDs.IDS_LOGICALGROUP_OBJ), locale);
        return localizedName;
    }

    /**
     * Gets a localized description for the plugin supported by this factory.
     * 
     * @param locale The locale in which to return the plugin
     * description.
     */
    public String getLocalizedDescription(Locale locale)
    {
        // No localized description is provided; return an empty string.
        return "";
    }

}

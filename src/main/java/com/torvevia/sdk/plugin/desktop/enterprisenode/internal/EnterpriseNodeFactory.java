package com.torvevia.sdk.plugin.desktop.enterprisenode.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.properties.IProperties;

import java.util.Locale;

/**
 * Plugin factory for the Enterprise Node plugin.
 * @see com.torvevia.sdk.plugin.desktop.enterprisenode.internal.EnterpriseNode
 */
public class EnterpriseNodeFactory implements IPluginFactory
{
    /**
     * makePlugin is a call-back that is invoked by the SDK
     *
     * @param progID
     */
    public Object makePlugin(String progID) throws SDKException
    {
        // Only the "desktop" progID produces a plugin; any other value, including a differently
        // cased one, falls through to the exception below.
        if (progID.equals("desktop"))
        {
            return new EnterpriseNode();
        }
        else
        { // couldn't find one to create
            // The requested progID is appended directly after "InstallInstance" with no separator,
            // so "web" is reported as "CrystalEnterprise.InstallInstanceweb".
            throw new SDKException.PluginNotFound("CrystalEnterprise.InstallInstance" + progID);
        }

    }

    /**
     * Creates an Enterprise Node backed by the given properties
     *
     * @param bag
     */
    public static Object makePlugin(IProperties bag)
    {
        // Static variant used when an existing property bag must back the node, bypassing the
        // progID check.
        return new EnterpriseNode(bag);
    }

    /**
     * Return the common name for this object
     *
     * @param locale
     */
    public String getLocalizedName(Locale locale)
    {
        // The name is looked up by the numeric resource key 65006 in the server message bundle,
        // rendered as the string "65006".
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_ENTERPRISE_NODE_OBJ), locale);
    }

    /**
     * Return a localized description of this class
     *
     * @param locale
     */
    public String getLocalizedDescription(Locale locale)
    {
        // No description is localized; every locale gets the empty string.
        return ""; //$NON-NLS-1$
    }

}

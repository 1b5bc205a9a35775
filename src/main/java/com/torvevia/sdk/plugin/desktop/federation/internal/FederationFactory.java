package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Plugin factory for Federation Objects
 */
public class FederationFactory implements IPluginFactory
{

    /**
     * makePlugin is a call-back that is invoked by the SDK.
     *
     * @param progID
     */
    public Object makePlugin(String progID) throws SDKException
    {
        // Only "desktop" yields a Federation; the check is an exact, case-sensitive match.
        if (progID.equals("desktop"))
        {
            return new Federation();
        }
        else
        { // report the ProgID with the requested type appended to it.
            // Produces, for example, "CrystalEnterprise.Federation.web" when "web" is requested.
            throw new SDKException.PluginNotFound("CrystalEnterprise.Federation." + progID);
        }
    }

    /**
     * Return the common name for this object
     *
     * @param locale
     */
    public String getLocalizedName(Locale locale)
    {
        // The name comes from resource key 65038 in the server message bundle.
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_FEDERATION_OBJ), locale);
    }

    /**
     * Return a localized description of this class
     *
     * @param locale
     */
    public String getLocalizedDescription(Locale locale)
    {
        // The same empty description is returned for every locale.
        return ""; //$NON-NLS-1$
    }
}

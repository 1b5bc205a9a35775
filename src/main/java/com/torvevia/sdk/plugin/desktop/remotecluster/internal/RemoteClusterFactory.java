/*
 * Creates remote cluster plugin objects for the plugin manager and supplies the plugin's display
 * name and description for a locale.
 */
package com.torvevia.sdk.plugin.desktop.remotecluster.internal;

import com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteClusterBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Factory for the RemoteCluster plugin.
 */
public class RemoteClusterFactory implements IPluginFactory
{

    public Object makePlugin(String ProgID) throws SDKException
    {
        if ("desktop".equals(ProgID))
        {
            return new RemoteCluster();
        }
        else
        {
            // The error names the full prog id, so ProgID "admin" reports
            // "CrystalEnterprise.RemoteCluster.admin".
            throw new SDKException.PluginNotFound(IRemoteClusterBase.PROGID + "." + ProgID);
        }
    }

    public String getLocalizedName(Locale loc)
    {
        // The server message bundle is looked up by the message ID written as a decimal string.
        return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_REMOTE_CLUSTER_OBJ), loc);
    }

    public String getLocalizedDescription(Locale loc)
    {
        // Every locale gets an empty description.
        return "";
    }
}

package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;

/**
 * An interface to manage the mapping between plugin kinds and plugin implementations.
 */
public interface IMigrationPluginExternalManager {

    /**
     * Get the plugin related to the specified “kind” or “progId”.
     * @param pluginKindOrId – the plugin kind w.g. CrystalEnterprise.Webi
     * @return the registered plugin associated with the kind.
     * @throws MigrationSDKException.PluginRetrieval
     */
    IMigrationPlugin.IMigrationPluginExternal getPlugin(String pluginKindOrId) throws MigrationSDKException.PluginRetrieval;

}

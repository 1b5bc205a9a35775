package com.torvevia.sdk.plugin.desktop.upgrademanager;

import java.util.Set;

/**
 * Interface to access the plugins in {@link IUpgradeManager}.<br>
 * This class mainly store a set of {@link IUMPlugin}.
 */
public interface IUMPlugins extends Set<IUMPlugin> {

    /**
     * Returns a unmodifiable set of IDs of all UMAppPlugins.
     * 
     * @return The UMAppPlugin IDs of all UMAppPlugins.
     */
    Set<Integer> getUMAppPluginIDs();

    /**
     * Returns the UMAppPlugin object by the unique ID.
     * 
     * @param id The ID of the UMAppPlugin object to be retrieved.
     * @return The corresponding UMAppPlugin. Or return <TT>null</TT> if not found.
     */
    IUMPlugin get(int id);

    // Add other api when needed
}

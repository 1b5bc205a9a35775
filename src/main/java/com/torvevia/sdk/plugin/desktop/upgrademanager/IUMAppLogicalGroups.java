package com.torvevia.sdk.plugin.desktop.upgrademanager;

import java.util.Set;

/**
 * Interface to access the application logical groups in {@link IUpgradeManager}.<br>
 * This class mainly store a set of {@link IUMAppLogicalGroup}.
 */
public interface IUMAppLogicalGroups extends Set<IUMAppLogicalGroup> {

    /**
     * Returns a unmodifiable set of IDs of all UMAppLogicalGroups.
     * 
     * @return The UMAppLogicalGroup IDs of all UMAppLogicalGroups.
     */
    Set<Integer> getUMAppLogicalGroupIDs();

    /**
     * Returns the UMAppLogicalGroup object by the unique ID.
     * 
     * @param id The ID of the UMAppLogicalGroup object to be retrieved.
     * @return The corresponding UMAppLogicalGroup. Or return <TT>null</TT> if not found.
     */
    IUMAppLogicalGroup get(int id);

    // Add other api when needed
}

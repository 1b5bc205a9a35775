package com.torvevia.sdk.plugin.desktop.upgrademanager;

import java.util.Set;

/**
 * Interface to access the relationships in {@link IUpgradeManager}.<br>
 * This class mainly store a set of {@link IUMRelationship}.
 */
public interface IUMRelationships extends Set<IUMRelationship> {

    /**
     * Returns a unmodifiable set of IDs of all UMAppRelationships.
     * 
     * @return The UMAppRelationship IDs of all UMAppRelationships.
     */
    Set<Integer> getUMRelationshipIDs();

    /**
     * Returns the UMAppRelationship object by the unique ID.
     * 
     * @param id The ID of the UMAppRelationship object to be retrieved.
     * @return The corresponding UMAppRelationship. Or return <TT>null</TT> if not found.
     */
    IUMRelationship get(int id);

    // Add other api when needed
}

package com.torvevia.sdk.plugin.desktop.upgrademanager;

import java.util.List;

/**
 * Interface to access relationships which store bi-directional relationship between object types.
 */
public interface IUMRelationship {

    /**
     * Getter for the ID of this relationship.
     * 
     * @return The relationship ID.
     */
    int getID();

    /**
     * Getter for the options.
     * 
     * @return The options for this relationship.
     */
    List<IUMRelationshipOption> getOptions();
}

package com.torvevia.sdk.plugin.desktop.federation;

/**
 * A dependency required by a federation object
 */
public interface IRequiredDependency
{
    String getName();
    /**
     * Raw integer direction read straight from the property bag.
     */
    int getRelationshipDirection();

}

package com.torvevia.sdk.plugin.desktop.dependencyrule;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * DependencyRule object Represents the rules used as criteria for finding
 * dependents or dependees of an object.
 * 
 * <p>This object contains the metadata to handle dependencies among objects.
 * Sets of DependencyRule objects are associated with all incoming and outgoing "using"
 * relationships.
 */
public interface IDependencyRule extends IInfoObject, IDependencyRuleBase  {
    // intentionally empty.
}

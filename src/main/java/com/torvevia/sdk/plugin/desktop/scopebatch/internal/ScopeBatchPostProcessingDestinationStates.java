package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.dranetor.celib.properties.PropertyBag;

/**
 * The post-processing states of the destinations of a scope batch: one nested bag for each number.
 */
class ScopeBatchPostProcessingDestinationStates
{
    private final PropertyBag m_bag;

    ScopeBatchPostProcessingDestinationStates(PropertyBag bag)
    {
        // Keeps the caller's bag itself rather than a copy of it.
        m_bag = bag;
    }

    /**
     * The state numbered key; a missing one is added empty.
     */
    ScopeBatchPostProcessingDestinationState get(int key)
    {
        // Each call builds a new wrapper, so two calls for one key never return the same object.
        return new ScopeBatchPostProcessingDestinationState(StateHelper.stateBag(m_bag, key));
    }
}

package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.dranetor.celib.properties.PropertyBag;

/**
 * The distribution states of the destination plug-ins of a scope batch: one nested bag for each number.
 */
class ScopeBatchDistributionPluginStates
{
    private final PropertyBag m_bag;

    ScopeBatchDistributionPluginStates(PropertyBag bag)
    {
        // Keeps the caller's bag itself, not a copy.
        m_bag = bag;
    }

    /**
     * The state numbered key; a missing one is added empty.
     */
    ScopeBatchDistributionPluginState get(int key)
    {
        // Each call builds a new wrapper, so two calls for one key never return the same object.
        return new ScopeBatchDistributionPluginState(StateHelper.stateBag(m_bag, key));
    }
}

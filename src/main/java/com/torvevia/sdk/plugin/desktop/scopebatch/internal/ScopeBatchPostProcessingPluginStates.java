package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.dranetor.celib.properties.PropertyBag;

/**
 * The post-processing states of the plug-ins of a scope batch: one nested bag for each number.
 */
class ScopeBatchPostProcessingPluginStates
{
    private final PropertyBag m_bag;

    ScopeBatchPostProcessingPluginStates(PropertyBag bag)
    {
        // Keeps the caller's bag itself, not a copy.
        m_bag = bag;
    }

    /**
     * The state numbered key; a missing one is added empty.
     */
    ScopeBatchPostProcessingPluginState get(int key)
    {
        // Each call builds a new wrapper, so two calls for one key never return the same object.
        return new ScopeBatchPostProcessingPluginState(StateHelper.stateBag(m_bag, key));
    }
}

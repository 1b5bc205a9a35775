package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.dranetor.celib.properties.PropertyBag;

/**
 * The post-processing states of the scopes of a scope batch: one nested bag for each number.
 */
class ScopeBatchPostProcessingScopeStates
{
    private final PropertyBag m_bag;

    ScopeBatchPostProcessingScopeStates(PropertyBag bag)
    {
        // Keeps the caller's bag itself, not a copy.
        m_bag = bag;
    }

    /**
     * The state numbered key; a missing one is added empty.
     */
    ScopeBatchPostProcessingScopeState get(int key)
    {
        // Each call builds a new wrapper, so two calls for one key never return the same object.
        return new ScopeBatchPostProcessingScopeState(StateHelper.stateBag(m_bag, key));
    }
}

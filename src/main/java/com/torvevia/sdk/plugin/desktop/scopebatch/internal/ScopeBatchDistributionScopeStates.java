package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.dranetor.celib.properties.PropertyBag;

/**
 * The distribution states of the scopes of a scope batch: one nested bag for each number.
 */
class ScopeBatchDistributionScopeStates
{
    private final PropertyBag m_bag;

    ScopeBatchDistributionScopeStates(PropertyBag bag)
    {
        // Keeps the caller's bag itself, not a copy.
        m_bag = bag;
    }

    /**
     * The state numbered key; a missing one is added empty.
     */
    ScopeBatchDistributionScopeState get(int key)
    {
        // Every call builds a new wrapper; two calls for one key never give the same object.
        return new ScopeBatchDistributionScopeState(StateHelper.stateBag(m_bag, key));
    }
}

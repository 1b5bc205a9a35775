package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationState.cePublicationStatus;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;

/**
 * Checks of the values the scope batch states store, and the nested bag of one numbered state.
 */
final class StateHelper
{
    /**
     * No instances; the class only holds static checks.
     */
    private StateHelper()
    {
    }

    /**
     * A status is one of the cePublicationStatus codes.
     */
    static void verifyValidStatus(int status) throws SDKException
    {
        // The range is inclusive, so UNKNOWN and MAPPING_FAILURE themselves pass; anything outside
        // throws InvalidArg.
        if (status < cePublicationStatus.UNKNOWN || status > cePublicationStatus.MAPPING_FAILURE)
            throw new SDKException.InvalidArg("status");
    }

    /**
     * A distribution phase counts up from 0, the phase clearState resets to.
     */
    static void verifyValidDistributionPhase(int phase) throws SDKException
    {
        // Zero passes and no upper bound is checked.
        if (phase < 0)
            throw new SDKException.InvalidArg("phase");
    }

    /**
     * The nested bag that holds the state numbered key in bag; it is added when missing.
     */
    static PropertyBag stateBag(PropertyBag bag, int key)
    {
        Integer id = new Integer(key);
        PropertyBag stateBag = bag.getPropertyBag(id);
        // A later call with the same key finds the bag an earlier call added, so each key gets one
        // nested bag.
        if (stateBag == null)
            stateBag = bag.addPropertyBag(id, null).getPropertyBag();
        return stateBag;
    }
}

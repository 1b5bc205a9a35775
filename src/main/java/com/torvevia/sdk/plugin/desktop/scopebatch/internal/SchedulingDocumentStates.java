/*
 * Set of scheduling document states stored in one property bag, looked up by source document ID
 * and created on demand when absent.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * Represents a collection of scheduling document states.
 * 
 */
public class SchedulingDocumentStates extends AbstractSDKSet
{
    public SchedulingDocumentStates(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_SOURCE_DOC_ID, false);
    }

    protected Object createCollectionObject(int item)
    {
        return new SchedulingDocumentState((PropertyBag)m_bag.get(item));
    }

    public SchedulingDocumentState get(int sourceDocID)
    {
        // Get-or-create: an unknown ID never yields null but adds a fresh state in its own bag,
        // with the ID written under SI_SOURCE_DOC_ID, the property ID the constructor passes to
        // the base set.
        SchedulingDocumentState state = (SchedulingDocumentState) get(new Integer(sourceDocID));

        if (state == null)
        {
            PropertyBag bag = new SDKPropertyBag();
            state = new SchedulingDocumentState(bag);

            state.setSourceDocumentID(sourceDocID);
            addNewObjectToCollection(state);
        }

        return state;
    }

}

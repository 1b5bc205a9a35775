/*
 * Keeps a list of principal object IDs for inbox delivery directly in a property bag, so each
 * entry is the raw stored value rather than a wrapper object.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.IDeliverToInboxPrincipals;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class DeliverToInboxPrincipals extends AbstractSDKList implements IDeliverToInboxPrincipals {
    public DeliverToInboxPrincipals(PropertyBag bag) {
        super(bag, PropertyIDs.SI_TOTAL, null, false, true);
    }

    @Override
    protected Object createCollectionObject(int index) {
        return this.m_bag.get(index);
    }

    @Override
    public boolean add(Integer newObjectID) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The ID is appended to the bag first and the base list then picks up the new item;
            // the result is true on every call, with no check for duplicate IDs.
            this.m_bag.add(newObjectID);
            addNewObjectToCollection();
            return true;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
}

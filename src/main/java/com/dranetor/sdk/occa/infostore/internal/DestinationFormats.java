/*
 * Exposes the format entries of a destination as a list, wrapping the bag item at an index in a
 * DestinationFormat when the base list asks for it.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.occa.infostore.IDestinationFormat;
import com.dranetor.sdk.occa.infostore.IDestinationFormats;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class DestinationFormats extends AbstractSDKList implements IDestinationFormats {
    public DestinationFormats(PropertyBag bag) {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }

    @Override
    protected Object createCollectionObject(int index) {
        return new DestinationFormat((PropertyBag) this.m_bag.get(index));
    }

    @Override
    public IDestinationFormat add() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // A new empty bag item is appended to the backing bag first; the base list then
            // registers it and returns the object it registers, cast to the format interface.
            PropertyBag propBag = this.m_bag.add(null, Property.BAG).getPropertyBag();
            new DestinationFormat(propBag);
            return (IDestinationFormat) addNewObjectToCollection();
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
}

package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValues;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValuesSet;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * List collection
 */
public class DynamicRecipientProfileValuesSet extends AbstractSDKList implements
        IDynamicRecipientProfileValuesSet {

    /**
     * Creates a list wrapper around the given property bag.
     */
    public DynamicRecipientProfileValuesSet(PropertyBag pbag) {
        super(pbag, PropertyIDs.SI_TOTAL, null, false, false);
    }

    public IDynamicRecipientProfileValues add(String kind) {

        // Adds an unnamed entry whose bag holds the new set; the flag value is passed through as
        // it stands.
        Property p = m_bag.add(null, Property.BAG);
        PropertyBag plugInParamsBag = p.getPropertyBag();
        // The kind is kept in the new bag, so that createCollectionObject builds this set, and
        // any set read back from the bag, of that kind.
        plugInParamsBag.setProperty(PropertyIDs.SI_KIND, kind);
        // This instance is discarded; constructing it only attaches the set structure to the new
        // bag.
        new DynamicRecipientProfileValues(plugInParamsBag, kind);
        // The returned set comes from createCollectionObject.
        return (IDynamicRecipientProfileValues) addNewObjectToCollection();
    }

    /**
     * Retrieves the profile value at the specified position.
     */
    public IDynamicRecipientProfileValues getDynamicRecipientProfileValues(int pos)
            throws SDKException {
        if (0 <= pos && pos < size()) {
            return (IDynamicRecipientProfileValues) get(pos);
        } else {
            throw new SDKException.OutOfRange(pos, 0, size() - 1);
        }
    }

    /**
     * Create a collection object at the specified index.
     */
    protected Object createCollectionObject(int index) {
        // Each stored set is reopened as the kind kept in its bag; a bag without one (or with a
        // null kind) is "ScopeBatch".
        PropertyBag bag = (PropertyBag) m_bag.get(index);
        String kind = bag.getString(PropertyIDs.SI_KIND);
        return new DynamicRecipientProfileValues(bag, kind == null ? "ScopeBatch" : kind);
    }

}

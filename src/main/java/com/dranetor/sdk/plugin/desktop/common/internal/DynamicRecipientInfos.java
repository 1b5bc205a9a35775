package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfo;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientInfos;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * List collection
 */
public class DynamicRecipientInfos extends AbstractSDKList implements IDynamicRecipientInfos {

    public DynamicRecipientInfos(PropertyBag bag) {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }

    /**
     * Creates a new item for the collection and adds it to the list.
     */
    public IDynamicRecipientInfo add () {
        // Appends an unnamed entry whose bag backs the new item; the flag value is passed through
        // as it stands.
        Property p = m_bag.add(null, Property.BAG);
        PropertyBag plugInParamsBag = p.getPropertyBag();
        DynamicRecipientInfo pluginParam = new DynamicRecipientInfo (plugInParamsBag);
        // Initializing here fills the fresh bag before the collection wraps it, so the returned
        // wrapper sees the defaults.
        pluginParam.initialize();
        // The returned object is built by createCollectionObject over the bag just added, not the
        // local instance above.
        return (IDynamicRecipientInfo) addNewObjectToCollection();
    }

    /**
     * Retrieves the profile value at the specified position.
     */
    public IDynamicRecipientInfo getProfileValue(int pos) throws SDKException {
        // Valid positions run from 0 to size() - 1; an empty list rejects every position.
        if (0 <= pos && pos < size()) {
            return (IDynamicRecipientInfo)get(pos);
        }
        else {
            throw new SDKException.OutOfRange(pos, 0, size() - 1);
        }
    }

    /**
     * Create a collection object at the specified index.
     */
    protected Object createCollectionObject(int index) {
        // Each call wraps the bag at that index in a new object, so wrappers share state only
        // through the bag.
        return new DynamicRecipientInfo((PropertyBag)m_bag.get(index));
    }

}

/*
 * Live set of attribute sources kept in a property bag, one element per plugin kind.
 * AbstractSDKSet holds the entries and count; this class wraps each stored element bag in an
 * AttributeSource and adds lookup, add and remove by plugin kind.
 */
package com.torvevia.sdk.plugin.desktop.custommappedattribute.internal;

import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttributeSource;
import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttributeSources;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Represents the system view of the collection of AttributeSources.
 */
public class AttributeSources extends AbstractSDKSet<IAttributeSource> implements IAttributeSources {

    /**
     * SI_SOURCE is the property AttributeSource stores the plugin kind under, which is what get
     * and remove match on.
     */
    public AttributeSources(PropertyBag bag) {
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_SOURCE, false);
    }

    /**
     * Wraps the element bag at index cc; the AttributeSource keeps the bag it is given, so its
     * setters write into this set's data.
     */
    protected IAttributeSource createCollectionObject(int cc) {
        return new AttributeSource((PropertyBag) m_bag.get(cc));
    }

    public IAttributeSource getSource(String pluginKind) {
        return get(pluginKind);
    }

    /**
     * A duplicate plugin kind raises InvalidArg before anything is built; both names pass the
     * setters' empty checks before the new source is added, so a failing name leaves the set
     * unchanged.
     */
    public IAttributeSource addSource(String pluginKind, String externalName) throws SDKException {
        IAttributeSource def = get(pluginKind);
        if (def != null)
            throw new SDKException.InvalidArg(pluginKind);

        AttributeSource newDef = new AttributeSource();
        newDef.setSourceName(pluginKind);
        newDef.setExternalName(externalName);
        addNewObjectToCollection(newDef);
        def = newDef;
        return def;
    }

    public boolean removeSource(String pluginKind) {
        return remove(pluginKind);
    }
}

/*
 * Live set of attributes stored in a property bag and keyed by attribute name, mirroring
 * AttributeSources; each element bag is wrapped in an Attribute, whose own sources collection
 * lives inside that element.
 */
package com.torvevia.sdk.plugin.desktop.custommappedattribute.internal;

import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttribute;
import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttributes;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Represents the system view of the collection of Attributes.
 */
public class Attributes extends AbstractSDKSet<IAttribute> implements IAttributes {

    /**
     * SI_NAME is the property Attribute.setName writes, so get and remove match on the stored
     * name.
     */
    public Attributes(PropertyBag bag) {
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_NAME, false);
    }

    /**
     * Wraps the element bag at index cc; the Attribute keeps the bag it is given rather than a new
     * one.
     */
    protected IAttribute createCollectionObject(int cc) {
        return new Attribute((PropertyBag) m_bag.get(cc));
    }

    public IAttribute getAttribute(String name) {
        return get(name);
    }

    /**
     * A duplicate name raises InvalidArg; setName checks for empty and special characters and
     * trims, setFriendlyName checks for empty, and both run before the attribute is added, so a
     * failing name adds nothing.
     */
    public IAttribute addAttribute(String name, String friendlyName) throws SDKException {
        IAttribute def = get(name);
        if (def != null)
            throw new SDKException.InvalidArg(name);

        Attribute newDef = new Attribute();
        newDef.setName(name);
        newDef.setFriendlyName(friendlyName);
        addNewObjectToCollection(newDef);
        def = newDef;
        return def;
    }

    public boolean removeAttribute(String name) {
        return remove(name);
    }
}

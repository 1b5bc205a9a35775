package com.torvevia.sdk.plugin.desktop.custommappedattribute.internal;

import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttribute;
import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttributeSources;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * This is the attribute object such that it does not directly gets stored in
 * the information store, but rather upon saving it it goes into the collection
 * of attributes.
 */
public class Attribute implements ISDKElement, IAttribute {

    private PropertyBag m_bag;
    private AttributeSources m_sources;

    /**
     * A new attribute starts with its own empty bag, which later moves into the collection when it
     * is added.
     */
    public Attribute() {
        m_bag = new SDKPropertyBag();
    }

    /**
     * Wraps an existing element bag from the collection, so changes write straight into it.
     */
    public Attribute(PropertyBag bag) {
        m_bag = bag;
    }

    /*
     * The next set of functions implement the IAttribute interface.
     */

    public String getFriendlyName() {
        return m_bag.getString(PropertyIDs.SI_FRIENDLY_NAME);
    }

    public String getName() {
        return m_bag.getString(PropertyIDs.SI_NAME);
    }

    /**
     * Package-private so the name is fixed at creation through Attributes.addAttribute. It must be
     * non-empty and free of special characters, and it is stored trimmed.
     */
    void setName(String name) throws SDKException {
        StringChecker.checkEmptyString(name); // this function throws the actual exception if the name is empty
        StringChecker.checkSpecialCharacter(name);
        m_bag.setProperty(PropertyIDs.SI_NAME, name.trim());
    }

    public void setFriendlyName(String friendlyName) throws SDKException {
        // Trimmed before storing, so " Dept " is saved as "Dept".
        StringChecker.checkEmptyString(friendlyName);
        m_bag.setProperty(PropertyIDs.SI_FRIENDLY_NAME, friendlyName.trim());
    }

    /**
     * Synchronized so concurrent callers share one AttributeSources view. The SI_SOURCES array is
     * created on first access if it is missing, so the result is never null.
     */
    public synchronized IAttributeSources getSources() throws SDKException {
        if (m_sources == null) {
            PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_SOURCES);
            if (bag == null)
                bag = m_bag.addArray(PropertyIDs.SI_SOURCES).getPropertyBag();
            m_sources = new AttributeSources(bag);
        }
        return m_sources;
    }

    /*
     * The next set of functions implement the ISDKElement interface.
     */
    public void assumeProperties(IProperties bag) {
        // preserve any properties that came with the passed bag
        bag.putAll(m_bag);
        // use as our set of properties
        m_bag = (PropertyBag) bag;
    }

    /**
     * Copies this element's properties into the given target without switching to it, unlike
     * assumeProperties.
     */
    public void copy(IProperties properties) {
        properties.putAll(m_bag);
    }
}

package com.torvevia.sdk.plugin.desktop.custommappedattribute.internal;

import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttributeSource;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * This is the attribute source object such that it does not directly gets stored in
 * the information store, but rather upon saving it it goes into the collection
 * of attribute sources.
 */
public class AttributeSource implements ISDKElement, IAttributeSource {

    private PropertyBag m_bag;

    /**
     * A new source starts with its own empty bag until it is added to the collection.
     */
    public AttributeSource() {
        m_bag = new SDKPropertyBag();
    }

    /**
     * Wraps an existing element bag from the collection, so setters write straight into it.
     */
    public AttributeSource(PropertyBag bag) {
        m_bag = bag;
    }

    /*
     * The next set of functions implement the IAttributeSource interface.
     */

    public String getSourceName() {
        return m_bag.getString(PropertyIDs.SI_SOURCE);
    }

    /**
     * Package-private so the plugin kind is set only once, through AttributeSources.addSource. It
     * must be non-empty and is stored trimmed.
     */
    void setSourceName(String srcName) throws SDKException {
        StringChecker.checkEmptyString(srcName);
        m_bag.setProperty(PropertyIDs.SI_SOURCE, srcName.trim());
    }

    /**
     * The name must be non-empty and is stored trimmed, so "  mail " becomes "mail".
     */
    public void setExternalName(String externalName) throws SDKException {
        StringChecker.checkEmptyString(externalName);
        m_bag.setProperty(PropertyIDs.SI_EXTERNAL_NAME, externalName.trim());
    }

    public String getExternalName() {
        return m_bag.getString(PropertyIDs.SI_EXTERNAL_NAME);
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
     * Copies this element's properties into the target while this object keeps its own bag.
     */
    public void copy(IProperties properties) {
        properties.putAll(m_bag);
    }
}

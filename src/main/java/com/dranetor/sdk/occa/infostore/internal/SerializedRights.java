package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.AbstractList;

/**
 *  List view over the rights stored in a property bag for one principal.
 */
class SerializedRights extends AbstractList implements ISDKElement
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.SerializedRights");
    private IProperties m_bag;
    private int m_principalID;
    private PropertyArrayHelper m_arrayHelper;

    /** Wraps a bag that already holds the principal ID and the rights array.
     * @param bag is the intermediate holding bag of wire object propertyIDs
     */
    public SerializedRights(IProperties bag)
    {
        m_bag = bag;
        m_principalID = bag.getInt(PropertyIDs.SI_PRINCIPAL_ID);
        // The helper treats SI_TOTAL as the count of the indexed rights entries in the same bag.
        m_arrayHelper = new PropertyArrayHelper((PropertyBag) m_bag, PropertyIDs.SI_TOTAL);
    }

    /** Initializes the bag with an empty rights array for the given principal.
     * @param bag is the intermediate holding bag of wire object propertyIDs
     * @param principalID is used during initial construction of the object entry
     */
    public SerializedRights(IProperties bag, int principalID)
    {
        m_bag = bag;
        // The count starts at zero, so a new bag holds an empty rights array.
        m_bag.setProperty(PropertyIDs.SI_TOTAL, 0);
        m_bag.setProperty(PropertyIDs.SI_PRINCIPAL_ID, principalID);
        m_principalID = principalID;
        m_arrayHelper = new PropertyArrayHelper((PropertyBag) m_bag, PropertyIDs.SI_TOTAL);
    }

    /**
     * @see java.util.List#add(int, java.lang.Object)
     */
    public void add(int index, Object element)
    {
        m_arrayHelper.add(index, element);
    }

    /**
     * @see java.util.List#get(int)
     */
    public Object get(int index)
    {
        // Null checks cover an object whose helper has not been created yet.
        return (m_arrayHelper == null) ? null : m_arrayHelper.get(index);
    }

    /**
     * @see java.util.List#size()
     */
    public int size()
    {
        return (m_arrayHelper == null) ? 0 : m_arrayHelper.size();
    }

    /**
     * @see com.dranetor.sdk.properties.internal.ISDKElement#assumeProperties(com.dranetor.sdk.properties.IProperties)
     */
    public void assumeProperties(IProperties props)
    {
        // Copies only the header properties into the new bag; the rights entries are assumed to be
        // in props already.
        copyProperty(PropertyIDs.SI_REMOVE_ALL, props);
        copyProperty(PropertyIDs.SI_PRINCIPAL_ID, props);
        copyProperty(PropertyIDs.SI_TOTAL, props);

        m_bag = props;
        //create array helper after setting m_bag
        m_arrayHelper = new PropertyArrayHelper((PropertyBag) m_bag, PropertyIDs.SI_TOTAL);
    }

    /**
     * @see com.dranetor.sdk.properties.internal.ISDKElement#copy(com.dranetor.sdk.properties.IProperties)
     */
    public void copy(IProperties props)
    {
        props.putAll(m_bag);
    }

    void removeAll()
    {
        // Clearing local properties also drops the principal ID, so it is written back, along with
        // the remove-all marker and a zero count.
        m_arrayHelper.clear();
        ((PropertyBag) m_bag).removeAllLocal();

        m_bag.setProperty(PropertyIDs.SI_REMOVE_ALL, true);
        m_bag.setProperty(PropertyIDs.SI_PRINCIPAL_ID, m_principalID);
        m_bag.setProperty(PropertyIDs.SI_TOTAL, 0);
    }

    private void copyProperty(Integer propertyID, IProperties props)
    {
        // Properties missing from the current bag are skipped rather than written as null.
        IProperty p = m_bag.getProperty(propertyID);
        if (p != null)
        {
            props.setProperty(propertyID, p.getValue());
        }
    }
}

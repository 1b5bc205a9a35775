/*
 * Holds a list of scope profile values, one nested PropertyBag per entry, with list bookkeeping
 * from AbstractSDKList. add appends an empty nested bag and registers it. createCollectionObject
 * wraps the bag at a position in a ScopeProfileValue, and getProfileValue checks bounds before
 * returning that element.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue;
import com.dranetor.sdk.plugin.desktop.common.IScopeProfileValues;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 *
 * A collection of IScopeProfileValues
 *
 * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValues
 */
public class ScopeProfileValues extends AbstractSDKList implements IScopeProfileValues
{
    /**
     * Constructor.
     *
     * @param bag PropertyBag that holds all profile values for one document
     */
    public ScopeProfileValues(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }



    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValues#add()
     */
    public IScopeProfileValue add()
    {
        // An empty nested bag is appended with a null key.
        PropertyBag propBag = m_bag.add(null, Property.BAG)
            .getPropertyBag();

        // This local wrapper already has a bag, so initialize keeps it. The caller instead
        // receives the object returned by addNewObjectToCollection.
        IScopeProfileValue scopeValue = new ScopeProfileValue(propBag);
        ((ScopeProfileValue)scopeValue).initialize();

        return (IScopeProfileValue)super.addNewObjectToCollection();

    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValues#getProfileValue(int)
     */
    public IScopeProfileValue getProfileValue(int index) throws SDKException
    {
        // With no entries, any index throws OutOfRange(index, 0, -1).
        if (0 <= index && index < size())
        {
            return (IScopeProfileValue)get(index);
        }
        throw new SDKException.OutOfRange(index, 0, size() - 1);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.properties.internal.AbstractSDKList#createCollectionObject(int)
     */
    protected Object createCollectionObject(int index)
    {
        // Each entry in the bag must be a PropertyBag; it is wrapped without calling initialize.
        return new ScopeProfileValue((PropertyBag)m_bag.get(index));
    }
}

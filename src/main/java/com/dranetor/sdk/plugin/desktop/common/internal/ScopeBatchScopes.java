package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IScopeBatchScope;
import com.dranetor.sdk.plugin.desktop.common.IScopeBatchScopes;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * A collection of ScopeBatchScope items
 * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScopes.
 */
public class ScopeBatchScopes extends AbstractSDKList implements IScopeBatchScopes
{
    // The kind of scope batch for the items of this list
    String m_kind;

    /**
     * Construct a ScopeBatchScopes from a bag.
     *
     * @param bag IProperties which contains OCRs describing Scopes.
     */
    public ScopeBatchScopes(PropertyBag bag)
    {
        // The list size is tracked through SI_TOTAL in the bag.
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }

    /**
     * @param kind The kind of Scope batch of this list.
     */
    public IScopeBatchScope add(String kind)
    {
        // The kind is stored on the list so that createCollectionObject can pass it to the item
        // being created.
        m_kind = kind;
        PropertyBag propBag = m_bag.add(null, Property.BAG)
            .getPropertyBag();
        // The object built here is thrown away; the returned item comes from
        // createCollectionObject for the new bag entry.
        new ScopeBatchScope((IProperties)propBag, kind);
        return (IScopeBatchScope)super.addNewObjectToCollection();
    }

    public void add(IScopeBatchScope scope)
    {
        super.addNewObjectToCollection(scope);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeBatchScopes#getScope(int)
     */
    public IScopeBatchScope getScope(int index) throws SDKException
    {
        // A valid index runs from 0 to size()-1; on an empty list the error reports the range
        // 0..-1.
        if (0 <= index && index < size())
        {
            return (IScopeBatchScope)get(index);
        }
        throw new SDKException.OutOfRange(index, 0, size() - 1);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.properties.internal.AbstractSDKList#createCollectionObject(int)
     */
    protected Object createCollectionObject(int index)
    {
        return new ScopeBatchScope((IProperties)m_bag.get(index), m_kind);
    }
}

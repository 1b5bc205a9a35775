/*
 * A set view over a property bag whose elements are returned exactly as stored, each cast
 * unchecked to E without any wrapping.
 */
package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.properties.PropertyBag;

public class SimpleSDKSet<E> extends AbstractSDKSet<E>
{
    
    public SimpleSDKSet(PropertyBag bag, boolean propertiesChangeable)
    {
        super(bag, PropertyIDs.SI_TOTAL,propertiesChangeable);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    protected E createCollectionObject(int index)
    {
        return (E)m_bag.get(index);
    }

}

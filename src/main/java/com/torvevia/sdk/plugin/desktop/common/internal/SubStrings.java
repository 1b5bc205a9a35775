/*
 * Exposes a property bag's items as a java.util.List by casting each item at its index to String,
 * so reading a non-string item throws ClassCastException.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

public class SubStrings extends AbstractSDKList
    implements List
{

    public SubStrings(final PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, true);
    }

    protected Object createCollectionObject(final int index)
    {
        return (String)m_bag.get(index);
    }
}

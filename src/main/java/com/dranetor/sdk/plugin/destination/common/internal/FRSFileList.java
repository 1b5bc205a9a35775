/*
 * Exposes a property-bag array of file entries as a raw java.util.List, with the count kept under
 * SI_TOTAL.
 */
package com.dranetor.sdk.plugin.destination.common.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.AbstractList;

public class FRSFileList extends AbstractList
{
    public FRSFileList(PropertyBag bag)
    {
        m_bag = new PropertyArrayHelper(bag, PropertyIDs.SI_TOTAL, new Integer(0));
    }

    // List operations are backed by the property array helper.
    public boolean add(Object path)
    {
        // AbstractList builds iteration, contains and the rest on top of these four delegating
        // methods.
        return m_bag.add(path);
    }

    public int size()
    {
        return m_bag.size();
    }

    public Object get(int index)
    {
        return m_bag.get(index);
    }

    public Object remove(int index)
    {
        return m_bag.remove(index);
    }

    private PropertyArrayHelper m_bag;
}

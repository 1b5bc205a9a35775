/*
 * Presents a property bag as a set of NameValuePair entries keyed by name, with map-like add,
 * update, remove and lookup by name string. Because NameValuePair equality is by name, remove and
 * lookup can match an entry by its name alone. remove does this with a probe pair built with a
 * null value.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.INameValuePairs;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NameValuePairs extends AbstractSDKSet
    implements INameValuePairs
{

    public NameValuePairs(final PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_NAME, false);
    }

    protected Object createCollectionObject(final int index)
    {
        return new NameValuePair((PropertyBag)m_bag.get(index));
    }

    public Map getMap()
    {
        final HashMap map = new HashMap();
        for(Iterator iter = iterator(); iter.hasNext();)
        {
            final NameValuePair pair = (NameValuePair)iter.next();
            map.put(pair.getName(), pair.getValue());
        }
        return map;
    }

    public boolean add(final String name, final String value)
    {
        final NameValuePair pair = new NameValuePair(name, value);
        // The result is whatever the inherited addNewObjectToCollection reports for this pair.
        return addNewObjectToCollection(pair);
    }

    public boolean update(final String name, final String value)
    {
        // Update is remove followed by add, so it works whether or not the name was already
        // present. It returns the result of the add.
        remove(name);
        return add(name, value);
    }

    public boolean remove(final String name)
    {
        // The probe pair carries a null value. Only its name matters, because equals and hashCode
        // compare names.
        return super.remove(new NameValuePair(name, null));
    }

    public String getValue(final String name)
    {
        final NameValuePair pair = (NameValuePair)super.get(name);
        // Returns null when super.get finds no element for the name.
        return pair == null ? null : pair.getValue();
    }
}

/*
 * Holds one name/value entry in a PropertyBag under SI_NAME and SI_VALUE, either in a fresh bag
 * built from two strings or in an existing bag. Equality and the cached hash use only the name, so
 * two pairs with the same name and different values are equal. That lets a set find an entry by
 * name alone.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class NameValuePair
    implements ISDKElement
{

    NameValuePair(final String key, final String value)
    {
        if(m_bag == null)
            m_bag = new PropertyBag();
        m_bag.addItem(PropertyIDs.SI_NAME, key, 0);
        m_bag.addItem(PropertyIDs.SI_VALUE, value, 0);
        // The hash is cached once here, and assumeProperties recomputes it after swapping the bag.
        m_hashcode = getName().hashCode();
    }

    NameValuePair(final PropertyBag bag)
    {
        m_bag = bag;
        m_hashcode = getName().hashCode();
    }

    public void assumeProperties(final IProperties bag)
    {
        // Copies this pair's items into the given bag and then adopts that bag as its own storage,
        // so later reads go through it. The cast requires the argument to be a PropertyBag.
        bag.putAll(m_bag);
        m_bag = (PropertyBag)bag;
        m_hashcode = getName().hashCode();
    }

    public void copy(final IProperties props)
    {
        props.putAll(m_bag);
    }

    public boolean equals(final Object o)
    {
        if(o == this)
            return true;
        return (o instanceof NameValuePair) && ((NameValuePair)o).getName().equals(getName());
    }

    public int hashCode()
    {
        return m_hashcode;
    }

    public String getName()
    {
        return m_bag.getString(PropertyIDs.SI_NAME);
    }

    public String getValue()
    {
        return m_bag.getString(PropertyIDs.SI_VALUE);
    }

    private PropertyBag m_bag;
    private int m_hashcode;
}

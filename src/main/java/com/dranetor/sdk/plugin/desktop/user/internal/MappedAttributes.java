/*
 * Exposes a wrapped property bag as string-named attributes. Names come from converting each
 * integer key with PropertyIDs.idToName, and reads and writes go by name to the wrapped bag, not
 * to the inherited SDKPropertyBag state.
 */
package com.dranetor.sdk.plugin.desktop.user.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.user.IMappedAttributes;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.HashSet;
import java.util.Set;

public class MappedAttributes extends SDKPropertyBag implements IMappedAttributes
{
    private PropertyBag m_bag;

    public MappedAttributes(PropertyBag bag)
    {
        m_bag = bag;
    }

    public Set<String> getAttributeNames()
    {
        Set<String> strSet = new HashSet<String>();

        // A new set is built on each call, so two keys that map to the same name give one entry.
        for (Integer key : m_bag.keySet())
            strSet.add(PropertyIDs.idToName(key));

        return strSet;
    }

    public String getAttribute(String name)
    {
        return m_bag.getString(name);
    }

    public void setAttribute(String name, String value)
    {
        m_bag.setProperty(name, value);
    }
}

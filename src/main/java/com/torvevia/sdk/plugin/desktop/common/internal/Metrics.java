/*
 * Wraps the SI_METRICS sub-bag of the given property bag as a list of Metric elements, each built
 * from the element bag at its index, and keeps the outer bag's SI_NAME property as the service
 * interface name. getMap flattens the list into a name-to-value map.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IMetrics;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Metrics extends AbstractSDKList
    implements IMetrics
{

    public Metrics(final PropertyBag bag)
    {
        // The list is built over the SI_METRICS sub-bag, while the interface name below is read
        // from the outer bag that was passed in.
        super(bag.getPropertyBag(PropertyIDs.SI_METRICS), PropertyIDs.SI_TOTAL, PropertyIDs.SI_NAME, true, true);
        m_interfaceNameProp = bag.getItem(PropertyIDs.SI_NAME);
    }

    protected Object createCollectionObject(final int index)
    {
        return new Metric((PropertyBag)m_bag.get(index));
    }

    public Map getMap()
    {
        final HashMap map = new HashMap();
        for(Iterator iter = iterator(); iter.hasNext();)
        {
            final Metric met = (Metric)iter.next();
            // If a name repeats, the later element's value wins because HashMap.put overwrites.
            map.put(met.getName(), met.getValue());
        }
        return map;
    }

    public String getServiceInterfaceName()
    {
        // Returns null when the outer bag had no SI_NAME item at construction time.
        return m_interfaceNameProp == null ? null : m_interfaceNameProp.getString();
    }

    Property m_interfaceNameProp;
}

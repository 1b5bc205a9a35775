/*
 * Indexes per-service-interface metrics held in a property bag: each nested bag becomes a Metrics
 * object keyed by its SI_NAME string, and lookups read that map. It also decodes an encoded metric
 * string into a new property bag.
 */
package com.dranetor.sdk.plugin.desktop.server.internal;

import com.torvevia.sdk.plugin.desktop.common.IMetrics;
import com.torvevia.sdk.plugin.desktop.common.internal.Metrics;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.plugin.desktop.server.IServerMetrics;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** 
 * Implementation of IServerMetrics
 */
public class ServerMetrics implements IServerMetrics
{
    /**
     * Insertion order follows the bag's iteration order, and a repeated name replaces the earlier
     * value.
     */
    private Map m_metrics = new LinkedHashMap(2, 1);

    ServerMetrics(PropertyBag metricsBag)
    {
        Iterator iter = metricsBag.allIterator();
        while (iter.hasNext())
        {
            Property prop = (Property)iter.next();
            // Only container properties hold metrics, so scalar entries are skipped.
            if (prop.isContainer())
            {
                PropertyBag bag = prop.getPropertyBag();
                m_metrics.put(bag.getString(PropertyIDs.SI_NAME), new Metrics(bag));
            }
        }
    }
    
    public Set getServiceInterfaceNames()
    {
        // Returns the map's live key view, not a copy.
        return m_metrics.keySet();
    }

    public IMetrics getMetrics(String serviceInterface)
    {
        // Yields null for a name that is not in the bag.
        return (IMetrics)m_metrics.get(serviceInterface);
    }

    /**
     * This method is used to pass a proprietary encoded metric string.
     * It will return corresponding resolved metrics as a PropertiesBag.
     */
    public IProperties resolveMetricString(String encodedMetric)
    {
        IBagUnpacker unpacker = new WireOb3Unpacker();
        // The unpacker must be initialized with the string before the bag unpacks from it.
        unpacker.initialize(encodedMetric);
        IProperties props = new SDKPropertyBag();
        ((PropertyBag) props).unpack(unpacker);
        return props;
    }
}

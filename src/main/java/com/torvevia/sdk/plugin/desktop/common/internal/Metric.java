package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IMetric;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * One metric of a service: its name and its value, read from the metric's bag.
 */
class Metric implements IMetric
{
    /**
     * Keeps the bag itself, not a copy, so later changes to the bag show here.
     */
    Metric(final PropertyBag bag)
    {
        m_bag = bag;
    }

    public String getName()
    {
        return m_bag.getString(PropertyIDs.SI_NAME);
    }

    public Object getValue()
    {
        // A missing value item gives null rather than an exception.
        final Property value = m_bag.getItem(PropertyIDs.SI_VALUE);
        return value == null ? null : value.getValue();
    }

    private final PropertyBag m_bag;
}

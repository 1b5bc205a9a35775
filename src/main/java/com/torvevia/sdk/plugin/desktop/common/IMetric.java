package com.torvevia.sdk.plugin.desktop.common;

/**
 * One metric of a service: a name and its value.
 */
public interface IMetric
{
    public String getName();
    /**
     * May be null: Metric returns null when its bag has no value item.
     */
    public Object getValue();
}

/*
 * Wraps one property bag and reads or writes three of its entries by property ID. Getters go
 * through getProp, which throws PropertyNotFound when an entry is absent rather than returning
 * null, while setters write straight into the bag. populate copies only the mapped prefix and the
 * use-mapped flag into a destination property set; it ignores the refresh options it is given and
 * never copies SI_TABLEPREFIX itself.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.plugin.desktop.common.IReportTablePrefix;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * A table prefix of a report logon and the prefix it is mapped to on the server: SI_TABLEPREFIX,
 * SI_MAPPED_TABLEPREFIX and SI_USEMAPPED of one entry of SI_TABLEPREFIXES.
 */
class ReportTablePrefix implements IReportTablePrefix, IUpdateable
{
    /**
     * Setters write into this bag directly, so changes show in whatever else holds the same bag.
     */
    private PropertyBag m_bag;

    ReportTablePrefix(PropertyBag bag)
    {
        m_bag = bag;
    }

    public String getTablePrefix() throws SDKException
    {
        return (String) getProp(PropertyIDs.SI_TABLEPREFIX);
    }

    public void setTablePrefix(String tablePrefix) throws SDKException
    {
        m_bag.setProperty(PropertyIDs.SI_TABLEPREFIX, tablePrefix);
    }

    public String getMappedTablePrefix() throws SDKException
    {
        return (String) getProp(PropertyIDs.SI_MAPPED_TABLEPREFIX);
    }

    public void setMappedTablePrefix(String mappedTablePrefix) throws SDKException
    {
        m_bag.setProperty(PropertyIDs.SI_MAPPED_TABLEPREFIX, mappedTablePrefix);
    }

    public boolean getUseMappedTablePrefix() throws SDKException
    {
        // Same result as isUseMappedTablePrefix; both names read SI_USEMAPPED.
        return isUseMappedTablePrefix();
    }

    public boolean isUseMappedTablePrefix() throws SDKException
    {
        // The cast and unboxing assume the entry holds a Boolean; a missing entry throws from
        // getProp before the cast.
        return ((Boolean) getProp(PropertyIDs.SI_USEMAPPED)).booleanValue();
    }

    public void setUseMappedTablePrefix(boolean useMappedTablePrefix) throws SDKException
    {
        m_bag.setProperty(PropertyIDs.SI_USEMAPPED, useMappedTablePrefix ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Keeps the mapping made on the server in the entry refreshed from the report file.
     */
    public void populate(IProperties dest, IReportRefreshOptions options) throws SDKException
    {
        // If SI_MAPPED_TABLEPREFIX is missing, nothing is written; if only SI_USEMAPPED is
        // missing, this first line has already written when the second throws.
        dest.setProperty(PropertyIDs.SI_MAPPED_TABLEPREFIX, getMappedTablePrefix());
        dest.setProperty(PropertyIDs.SI_USEMAPPED, isUseMappedTablePrefix() ? Boolean.TRUE : Boolean.FALSE);
    }

    private Object getProp(Integer propID) throws SDKException
    {
        // An absent entry becomes an exception, so callers never see null for a missing property.
        Property prop = m_bag.getItem(propID);
        if (prop == null)
            throw new SDKException.PropertyNotFound(propID);
        return prop.getValue();
    }
}

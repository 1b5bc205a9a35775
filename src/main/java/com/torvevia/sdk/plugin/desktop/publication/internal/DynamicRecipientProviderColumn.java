/*
 * Represents one data provider column as an index and a name kept in one property container under
 * SI_INDEX and SI_VARIABLE. A column is either built from the two values in a fresh container or
 * wraps an existing container. The provider column set rebuilds columns through the second
 * constructor and keys them by SI_INDEX through KEY_ID. assumeProperties moves the current values
 * into another container before adopting it, so rebinding keeps the data.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientProviderColumn;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * Implementation of IDynamicRecipientProviderColumn interface
 *
 */
public class DynamicRecipientProviderColumn
    implements IDynamicRecipientProviderColumn, ISDKElement
{
    /**
     * Properties id key for Provider columns
     */
    static final Integer KEY_ID = PropertyIDs.SI_INDEX;

    /**
     * Backing container for the index and name; both getters read it on every call, and
     * assumeProperties replaces it.
     */
    private IProperties m_providerColumnProp;

    public DynamicRecipientProviderColumn(int indexValue, String columnName)
    {
        m_providerColumnProp = new SDKPropertyBag();
        m_providerColumnProp.setProperty(PropertyIDs.SI_INDEX, indexValue);
        m_providerColumnProp.setProperty(PropertyIDs.SI_VARIABLE, columnName);
    }

    public DynamicRecipientProviderColumn(IProperties columnProps)
    {
        m_providerColumnProp = columnProps;
    }

    /**
     * Get the index of provider column.
     *
     * @return int, the index of provider column
     */
    public int getIndex()
    {
        Property prop = (Property)
            m_providerColumnProp.getProperty(PropertyIDs.SI_INDEX);
        // A missing index reads as 0 instead of failing, so such a column matches, on index, one
        // stored at index 0.
        if (prop == null)
            return 0;
        else
            return prop.getInt();
    }

    /**
     * Get the name of provider column.
     *
     * @return String, the name of provider column
     */
    public String getProviderColumnName()
    {
        Property prop = (Property)
            m_providerColumnProp.getProperty(PropertyIDs.SI_VARIABLE);
        // A missing name reads as null.
        if (prop == null)
            return null;
        else
            return prop.getString();
    }

    /////////////////////////////////////////
    // ISDKElement specific methods
    /////////////////////////////////////////
    public void assumeProperties(IProperties bag)
    {
        // check for existence of properties and copy only if proprty is present
        this.copyProperty(PropertyIDs.SI_INDEX, bag);
        this.copyProperty(PropertyIDs.SI_VARIABLE, bag);

        // The copy has to happen first. If the reference were switched before copying, the new
        // container would be copied onto itself and the old values lost.
        m_providerColumnProp = bag;
    }

     private void copyProperty(Integer id, IProperties bag)
    {
        IProperty property = m_providerColumnProp.getProperty(id);

        if (property != null)
        {
            // Only present values are written, so a key absent here keeps whatever the target
            // container already holds.
            bag.setProperty(id, property.getValue());
        }

    }

    public void copy(IProperties properties)
    {
        // putAll passes every entry of this column's container to the target, not only index and
        // name.
        properties.putAll(m_providerColumnProp);
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof DynamicRecipientProviderColumn)
        {
            DynamicRecipientProviderColumn other = (DynamicRecipientProviderColumn)obj;
            return other.getIndex() == this.getIndex() &&
                   other.getProviderColumnName().equals(this.getProviderColumnName());
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // Combines the same two values that equals compares, so equal columns hash alike. For
        // example, a name hashing to 65 at index 3 gives 65 ^ 3 = 66.
        return this.getProviderColumnName().hashCode() ^ this.getIndex();
    }

}

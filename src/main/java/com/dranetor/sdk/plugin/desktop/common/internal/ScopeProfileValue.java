/*
 * Reads and writes the fields of one scope profile value kept in a PropertyBag: variable name,
 * index, value string, type, subreport name, multilingual variable id, and a nested bag of profile
 * value items. Missing optional fields read as defaults: index -1, subreport name and multilingual
 * id as "". getProfileValueData adds an empty nested bag when none exists. The default constructor
 * leaves the bag null until initialize creates one.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.profile.IProfileValueItems;
import com.torvevia.sdk.plugin.desktop.profile.internal.ProfileValueItems;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * AN IScopeProfileValue describes a single Profile ***Value*** that is associated with a ScopeBatch. It contains the profile value,
 * profile index, profile variable, profile subreport name and other information about this profile value
 *
 * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue
 */
public class ScopeProfileValue implements IScopeProfileValue
{
    /**
     * Every accessor dereferences this bag, so an instance made with the default constructor needs
     * initialize before use.
     */
    private PropertyBag m_bag;

    /**
     * Default construtor. Create an empty Scope Profile Value and access its internal information through the accessor methods
     */
    public ScopeProfileValue()
    {
    }

    /**
     * Constructor which takes in a PropertyBag. <BR>
     *
     * @param bag the PropertyBag that holds scope profile value information.
     */
    public ScopeProfileValue(PropertyBag bag)
    {
        m_bag = bag;
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#getProfileVariable()
     */
    public String getProfileVariable()
    {
        return m_bag.getString(PropertyIDs.SI_VARIABLE);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#getProfileVariableIndex()
     */
    public int getProfileVariableIndex()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_INDEX);

        // An unset index reads as -1. For example, a fresh value returns -1, and after
        // setProfileVariableIndex(2) it returns 2.
        if (prop == null)
        {
            return -1;
        }
        else
        {
            return prop.getInt();
        }

    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#setProfileVariableIndex(int)
     */
    public void setProfileVariableIndex(int indexVal) throws SDKException
    {
        m_bag.setProperty(PropertyIDs.SI_INDEX, indexVal);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#getProfileValue()
     */
    public String getProfileValue()
    {
        // No default is applied here; the result is whatever getString gives for a missing key.
        return m_bag.getString(PropertyIDs.SI_SCOPEBATCH_SCOPE_PROFILEVALUE_VALUE);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#getProfileValueType()
     */
    public int getProfileValueType()
    {
        return m_bag.getInt(PropertyIDs.SI_TYPE);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#setProfileVariable(java.lang.String)
     */
    public void setProfileVariable(String value) throws SDKException
    {
        m_bag.setProperty(PropertyIDs.SI_VARIABLE, value);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#setProfileValue(java.lang.String)
     */
    public void setProfileValue(String value) throws SDKException
    {
        m_bag.setProperty(PropertyIDs.SI_SCOPEBATCH_SCOPE_PROFILEVALUE_VALUE, value);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#setProfileValueType(int)
     */
    public void setProfileValueType(int valueType) throws SDKException
    {
        m_bag.setProperty(PropertyIDs.SI_TYPE, valueType);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#getProfileValueData()
     */
    public IProfileValueItems getProfileValueData()
    {
        Property prop = m_bag.getItem(PropertyIDs.SI_PROFILE_VALUES);

        // A missing SI_PROFILE_VALUES is created as an empty BAG, so reading the data adds an
        // entry to this value's bag.
        if (prop == null)
        {
            prop = m_bag.addItem(PropertyIDs.SI_PROFILE_VALUES, null,
                    Property.BAG);
        }

        // A new ProfileValueItems is created on each call over the same nested bag, so edits made
        // through any of them land in that bag.
        return new ProfileValueItems(prop.getPropertyBag());
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#getProfileSubreportName()
     */
    public String getProfileSubreportName()
    {
        Property subreportProp = m_bag.getItem(PropertyIDs.SI_SUBREPORTNAME);
        // An unset subreport name reads as "" rather than null.
        if (subreportProp == null)
        {
            return "";
        }
        else
        {
            return subreportProp.getString();
        }
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#setProfileSubreportName(String)
     */
    public void setProfileSubreportName(String subreportName) throws SDKException
    {
        m_bag.setProperty(PropertyIDs.SI_SUBREPORTNAME, subreportName);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopeProfileValue#getMultilingualVariableID()
     */
    public String getMultilingualVariableID()
    {
        Property multiVarIDProp = m_bag.getItem(PropertyIDs.SI_ML_VARIABLE_ID);
        // An unset multilingual variable id reads as ""; this class has no setter for it.
        if (multiVarIDProp == null)
        {
            return "";
        }
        else
        {
            return multiVarIDProp.getString();
        }
    }

    public void initialize()
    {
        // An existing bag is kept; a new SDKPropertyBag is created only when none was given.
        if (m_bag == null)
        {
            m_bag = new SDKPropertyBag();
        }
    }
}

/*
 * Plain mutable bean behind IPrompt: every getter returns its field as last set, and nothing
 * checks related fields against each other, so min and max are not compared, hasRangeLimit does
 * not require them, and the value list is not checked against allowMultipleValues. It adds public
 * setters for name, description, value type and pick list that IPrompt lacks, so code holding only
 * an IPrompt cannot change those four.
 */
package com.dranetor.sdk.prompting;

public class Prompt implements IPrompt, com.dranetor.xml.serialization.IXMLSerializable
{
    private String m_name;
    private String m_description;
    /**
     * Null until setValueType is called; there is no default type.
     */
    private ParameterValueType m_valueType;
    /**
     * Null until setPickList is called, so callers must check before reading columns or rows.
     */
    private IPromptPickList m_pickList;
    /**
     * All boolean rules start false, so a new Prompt requires no value and allows neither discrete
     * nor range values until they are set.
     */
    private boolean m_valueRequired;
    private boolean m_allowCustomValue;
    private boolean m_nullable;
    private boolean m_allowMultipleValues;
    private boolean m_allowDiscreteValue;
    private boolean m_allowRangeValue;
    private String m_editMask;
    private boolean m_hasRangeLimit;
    /**
     * Bounds are kept as strings whatever the value type; parsing them by m_valueType is left to
     * the caller.
     */
    private String m_min;
    private String m_max;
    /**
     * Held by reference: setValues stores the caller's list, and later changes to that list show
     * through getValues.
     */
    private IValues m_values;

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String value)
    {
        m_description = value;
    }

    public ParameterValueType getValueType()
    {
        return m_valueType;
    }

    public void setValueType(ParameterValueType value)
    {
        m_valueType = value;
    }

    public IPromptPickList getPickList()
    {
        return m_pickList;
    }

    public void setPickList(IPromptPickList value)
    {
        m_pickList = value;
    }

    public boolean getValueRequired()
    {
        return m_valueRequired;
    }

    public void setValueRequired(boolean value)
    {
        m_valueRequired = value;
    }

    public boolean getAllowCustomValue()
    {
        return m_allowCustomValue;
    }

    public void setAllowCustomValue(boolean value)
    {
        m_allowCustomValue = value;
    }

    public boolean getNullable()
    {
        return m_nullable;
    }

    public void setNullable(boolean value)
    {
        m_nullable = value;
    }

    public boolean getAllowMultipleValues()
    {
        return m_allowMultipleValues;
    }

    public void setAllowMultipleValues(boolean value)
    {
        m_allowMultipleValues = value;
    }

    public boolean getAllowDiscreteValue()
    {
        return m_allowDiscreteValue;
    }

    public void setAllowDiscreteValue(boolean value)
    {
        m_allowDiscreteValue = value;
    }

    public boolean getAllowRangeValue()
    {
        return m_allowRangeValue;
    }

    public void setAllowRangeValue(boolean value)
    {
        m_allowRangeValue = value;
    }

    public String getEditMask()
    {
        return m_editMask;
    }

    public void setEditMask(String value)
    {
        m_editMask = value;
    }

    public boolean getHasRangeLimit()
    {
        return m_hasRangeLimit;
    }

    public void setHasRangeLimit(boolean value)
    {
        m_hasRangeLimit = value;
    }

    public String getMin()
    {
        return m_min;
    }

    public void setMin(String value)
    {
        m_min = value;
    }

    public String getMax()
    {
        return m_max;
    }

    public void setMax(String value)
    {
        m_max = value;
    }

    public IValues getValues()
    {
        return m_values;
    }

    public void setValues(IValues value)
    {
        m_values = value;
    }
}

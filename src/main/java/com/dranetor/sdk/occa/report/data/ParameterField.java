/*
 * Holds the full setup of a report parameter as plain fields, extending Field and implementing
 * IParameterField. Each setter stores its argument as given and each getter returns the stored
 * reference, with no checks, copies or links between properties, so callers may fill them in any
 * order. Current, initial and default values are three separate Values sets, and an initial-values
 * function can be kept beside them. The data-foundation flag, the linked flag and the LOV info
 * have getters only, so nothing in this class moves them from false, false and null.
 */
package com.dranetor.sdk.occa.report.data;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class ParameterField extends Field implements IParameterField
{
    /**
     * Booleans default to false. A new field therefore allows no custom, multiple, null or
     * hierarchy values, and is not an optional prompt, until a setter says otherwise.
     */
    private boolean m_allowCustomCurrentValues;
    private boolean m_allowMultiValue;
    private boolean m_allowNullValue;
    private boolean m_allowHierarchyValues;
    /**
     * Enum settings start as null, not as their first constant, so code that calls value() on them
     * must check for null first.
     */
    private ParameterDefaultValueDisplayType m_defaultValueDisplayType;
    private ParameterSortMethod m_defaultValueSortMethod;
    private ParameterSortOrder m_defaultValueSortOrder;
    private String m_description;
    private String m_editMask;
    private boolean m_isOptionalPrompt;
    private boolean m_isPrerequisiteInfoAvailable;
    /**
     * Each bound is a whole discrete value that can carry a display value and a description beside
     * the raw value. Both bounds start null and are not checked against each other.
     */
    private ParameterFieldDiscreteValue m_maximumValue;
    private ParameterFieldDiscreteValue m_minimumValue;
    /**
     * A raw int that starts at 0; this class sets no range limit and names no constants for it.
     */
    private int m_usage;
    private ParameterValueRangeKind m_valueRangeKind;
    /**
     * Starts null rather than empty. The setter keeps the caller's list itself, so later edits to
     * that list show through the getter.
     */
    private List<String> m_directPrerequisiteParameterNames;
    private ParameterInitialValuesFunction m_initialValuesFunction;
    private boolean m_keepLastValueSelected;
    private ParameterFieldType m_parameterType;
    private boolean m_promptToUser;
    /**
     * This is the only field with an initializer, so getAttributes on a new object returns a fresh
     * PropertyBag rather than null.
     */
    private PropertyBag m_attributes = new PropertyBag();
    private String m_reportName;
    /**
     * Three independent references, all null at start. Passing the same Values to two setters
     * makes those two share one list.
     */
    private Values m_currentValues;
    private Values m_initialValues;
    private Values m_defaultValues;
    /**
     * Only the getters in this class read these fields.
     */
    private boolean m_isDataFoundationParameter;
    private boolean m_isLinkedParameter;
    private com.torvevia.lov.ILOVInfo m_lOVInfo;

    public boolean getAllowCustomCurrentValues()
    {
        return m_allowCustomCurrentValues;
    }

    public void setAllowCustomCurrentValues(boolean value)
    {
        m_allowCustomCurrentValues = value;
    }

    public boolean getAllowMultiValue()
    {
        return m_allowMultiValue;
    }

    public void setAllowMultiValue(boolean value)
    {
        m_allowMultiValue = value;
    }

    public boolean getAllowNullValue()
    {
        return m_allowNullValue;
    }

    public void setAllowNullValue(boolean value)
    {
        m_allowNullValue = value;
    }

    public boolean getAllowHierarchyValues()
    {
        return m_allowHierarchyValues;
    }

    public void setAllowHierarchyValues(boolean value)
    {
        m_allowHierarchyValues = value;
    }

    public ParameterDefaultValueDisplayType getDefaultValueDisplayType()
    {
        return m_defaultValueDisplayType;
    }

    public void setDefaultValueDisplayType(ParameterDefaultValueDisplayType value)
    {
        m_defaultValueDisplayType = value;
    }

    public ParameterSortMethod getDefaultValueSortMethod()
    {
        return m_defaultValueSortMethod;
    }

    public void setDefaultValueSortMethod(ParameterSortMethod value)
    {
        m_defaultValueSortMethod = value;
    }

    public ParameterSortOrder getDefaultValueSortOrder()
    {
        return m_defaultValueSortOrder;
    }

    public void setDefaultValueSortOrder(ParameterSortOrder value)
    {
        m_defaultValueSortOrder = value;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String value)
    {
        m_description = value;
    }

    public String getEditMask()
    {
        return m_editMask;
    }

    public void setEditMask(String value)
    {
        m_editMask = value;
    }

    public boolean getIsOptionalPrompt()
    {
        return m_isOptionalPrompt;
    }

    public void setIsOptionalPrompt(boolean value)
    {
        m_isOptionalPrompt = value;
    }

    public boolean getIsPrerequisiteInfoAvailable()
    {
        return m_isPrerequisiteInfoAvailable;
    }

    public void setIsPrerequisiteInfoAvailable(boolean value)
    {
        m_isPrerequisiteInfoAvailable = value;
    }

    /**
     * Returns the stored object itself, so editing it changes this parameter's maximum.
     */
    public ParameterFieldDiscreteValue getMaximumValue()
    {
        return m_maximumValue;
    }

    public void setMaximumValue(ParameterFieldDiscreteValue value)
    {
        m_maximumValue = value;
    }

    public ParameterFieldDiscreteValue getMinimumValue()
    {
        return m_minimumValue;
    }

    public void setMinimumValue(ParameterFieldDiscreteValue value)
    {
        m_minimumValue = value;
    }

    public int getUsage()
    {
        return m_usage;
    }

    /**
     * Accepts any int, including negatives.
     */
    public void setUsage(int value)
    {
        m_usage = value;
    }

    public ParameterValueRangeKind getValueRangeKind()
    {
        return m_valueRangeKind;
    }

    public void setValueRangeKind(ParameterValueRangeKind value)
    {
        m_valueRangeKind = value;
    }

    public List<String> getDirectPrerequisiteParameterNames()
    {
        return m_directPrerequisiteParameterNames;
    }

    public void setDirectPrerequisiteParameterNames(List<String> value)
    {
        m_directPrerequisiteParameterNames = value;
    }

    public ParameterInitialValuesFunction getInitialValuesFunction()
    {
        return m_initialValuesFunction;
    }

    public void setInitialValuesFunction(ParameterInitialValuesFunction value)
    {
        m_initialValuesFunction = value;
    }

    public boolean getKeepLastValueSelected()
    {
        return m_keepLastValueSelected;
    }

    public void setKeepLastValueSelected(boolean value)
    {
        m_keepLastValueSelected = value;
    }

    public ParameterFieldType getParameterType()
    {
        return m_parameterType;
    }

    public void setParameterType(ParameterFieldType value)
    {
        m_parameterType = value;
    }

    public boolean getPromptToUser()
    {
        return m_promptToUser;
    }

    public void setPromptToUser(boolean value)
    {
        m_promptToUser = value;
    }

    public PropertyBag getAttributes()
    {
        return m_attributes;
    }

    /**
     * Replacing the bag drops the one created with the object. Passing null makes later
     * getAttributes calls return null.
     */
    public void setAttributes(PropertyBag value)
    {
        m_attributes = value;
    }

    public String getReportName()
    {
        return m_reportName;
    }

    public void setReportName(String value)
    {
        m_reportName = value;
    }

    public Values getCurrentValues()
    {
        return m_currentValues;
    }

    /**
     * Stored as given, with no check against allowMultiValue, allowNullValue, the range kind or
     * the minimum and maximum bounds.
     */
    public void setCurrentValues(Values value)
    {
        m_currentValues = value;
    }

    public Values getInitialValues()
    {
        return m_initialValues;
    }

    public void setInitialValues(Values value)
    {
        m_initialValues = value;
    }

    public Values getDefaultValues()
    {
        return m_defaultValues;
    }

    public void setDefaultValues(Values value)
    {
        m_defaultValues = value;
    }

    public boolean getIsDataFoundationParameter()
    {
        return m_isDataFoundationParameter;
    }

    public boolean getIsLinkedParameter()
    {
        return m_isLinkedParameter;
    }

    /**
     * Null on any new object, since this class has no setter for it.
     */
    public com.torvevia.lov.ILOVInfo getLOVInfo()
    {
        return m_lOVInfo;
    }

}

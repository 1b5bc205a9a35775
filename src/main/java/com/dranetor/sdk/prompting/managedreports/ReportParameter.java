package com.dranetor.sdk.prompting.managedreports;

import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValues;

import java.util.Locale;

/**
 * Only the name, report name and current values are backed by fields; nearly every other accessor
 * throws UnsupportedOperationException, so callers must stick to those.
 */
class ReportParameter implements IReportParameter 
    {

    /**
     * The current values of the parameter.
     *
     * @return the <code>IReportParameterValues</code> object that contains the
     *     current values of the parameter.
     */
    public IReportParameterValues getCurrentValues() 
        {
        // Null until setCurrentValues is called.
        return m_currentValues;
        }

    /**
     * Gets the default values for the parameter.
     *
     * @return the <code>IReportParameterValues</code> object that contains the default
     *     values of the parameter.
     */
    public IReportParameterValues getDefaultValues() 
        {
        // Unsupported here; callers must not rely on default values from this class.
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether the editing of the parameter value is allowed or not.
     *
     * @return the boolean value indicating whether the parameter values can be edited or
     *     not.
     */
    public boolean isEditingDisallowed() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the mask that can be applied to the value of the parameter.
     *
     * @return the <code>String</code> giving the edit mask.
     */
    public String getEditMask() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether groups are exclusive.
     *
     * @return the boolean value indicating whether the parameter is part of an
     *     exclusive group or not.
     */
    public boolean isExclusiveGroupEnabled() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether the parameter allows multiple values.
     *
     * @return the boolean value indicating whether the parameter allows multiple values.
     */
    public boolean isMultipleValuesEnabled() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether the parameter allows the use of no value.
     *
     * @return the boolean value whether the parameter allows the use of no value.
     */
    public boolean isNullValueEnabled() 
        {       
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether the parameter is used to filter values from multiple values to a
     * single range of values.
     *
     * @return the boolean value indicating whether the parameter is used to filter values
     *     from multiple values to a single range of values.
     */
    public boolean isRangeLimitEnabled() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether only the description of the values will be displayed or both the
     * value description and the value.
     *
     * @return the boolean indicating whether only the description of the values will be
     *     displayed or both the value description and the value.
     */
    public boolean isShowDescriptionOnlyEnabled() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether the values are sorted by the string description or value.
     *
     * @return the boolean value indicating whether the values are sorted by the string
     *     description or value.
     */
    public boolean isSortBasedOnDescEnabled() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the group number the parameter belongs to.
     *
     * @return the <code>int</code> giving the group number of the parameter.
     */
    public int getGroupNumber() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether the current value has been entered for the parameter.
     *
     * @return the boolean value indicating whether the current value has been entered for
     *     the parameter or not.
     */
    public boolean isCurrentValueSet() 
        {
        // Throws NullPointerException if setCurrentValues was never called. A values object
        // flagged as the NO value but holding no entries still counts as not set.
        return m_currentValues.size() > 0;
        }

    /**
     * Returns whether the default value has been entered for the parameter.
     *
     * @return the boolean value indicating whether the default value has been entered for
     *     the parameter or not.
     */
    public boolean isDefaultValueSet() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the maximum value for that parameter.
     *
     * @return the maximum value as an <code>Object</code> for that parameter.
     */
    public Object getMaximumValue() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the minimum value for that parameter.
     *
     * @return the minimum value as an <code>Object</code> for that parameter.
     */
    public Object getMinimumValue() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the ParameterField.
     *
     * @return the ParameterField: the definition of the parameter ParameterField.
     */
    public ParameterField getParameterField() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the name of the parameter.
     *
     * @return the <code>String</code> giving the name of the parameter.
     */
    public String getParameterName() 
        {
        // Null until setParameterName is called.
        return m_name;
        }

    /**
     * Gets whether the parameter is a part of group or not.
     *
     * @return the boolean indicating whether the parameter is a part of group or not.
     */
    public boolean isPartOfGroup() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether Prompt on demand works or not.
     *
     * @return the boolean value indicating whether prompt on demand works or not.
     */
    public boolean isPromptOnDemandViewing() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Sets the prompt on demand option to the parameter. When true, prompt on demand
     * works, else not.
     *
     * @param bPromptOnDemand the boolean value indicating whether the prompt on demand is
     *     set on.
     */
    public void setPromptOnDemandViewing(boolean bPromptOnDemand)
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the prompt for the parameter.
     *
     * @return the prompt text for the parameter.
     */
    public String getPrompt() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the name of the report for which this parameter is defined.
     *
     * @return the report name for which this parameter is defined.
     */
    public String getReportName()
        {
        // Null until setReportName is called.
        return m_reportName;
        }

    /**
     * Returns whether the parameter allows the use of discrete values.
     *
     * @return the boolean value indicating whether the parameter allows the use of discrete
     *     values (single values); True signifies the parameter allows discrete values.
     */
    public boolean isDiscreteValueSupported() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether the parameter allows the use of range values.
     *
     * @return the boolean value indicating whether the parameter allows the use of range
     *     values; True signifies the parameter allows range values.
     */
    public boolean isRangeValueSupported() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether the parameter is being used or not.
     *
     * @return the boolean value indicating whether the parameter is being used or not.
     */
    public boolean isInUse() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns whether the prompt for the dynamic cascading parameter exists or not.
     *
     * @return True if the dynamic cascading prompt exists, False if the dynamic cascading
     *     prompt does not exist
     */
    public boolean isDynamicCascadePromptAvailable() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the dynamic cascade prompt data.
     *
     * @return A <code>byte[]</code> that contains the dynamic cascading prompt data.
     */
    public byte[] getDynamicCascadePromptData() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the GroupID for the dynamic parameter.
     *
     * @return the GroupID for the dynamic parameter.
     */
    public String getDynamicCascadePromptGroupID() 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Returns the current value of the parameter to be displayed.
     *
     * @param locale the UI locale
     * @return the <code>String</code> that gives the value of the parameter to be
     *     displayed.
     */
    public String getValueDisplayString(Locale locale) 
        {
        throw new UnsupportedOperationException();
        }

    /**
     * Gets the parameter value type.
     *
     * @return the <code>int</code> value defining the internal parameter type (e.g.
     *     parameter type of string, bool, date, currency, int).
     */
    public int getValueType() 
        {
        throw new UnsupportedOperationException();
        }
    
    /**
     * Sets the parameter name.
     * 
     * @param name 
     */
    void setParameterName( final String name )
        {
        // The setters are package-private, so only code in this package fills in a parameter.
        m_name = name;
        }
    
    /**
     * Sets the report name.
     * 
     * @param name 
     */
    void setReportName( final String name )
        {
        m_reportName = name;
        }
    
    /**
     * Set the current value.
     * 
     * @param values 
     */
    void setCurrentValues(IReportParameterValues values)
        {
        // The object is held, not copied; later changes through it show up in getCurrentValues and
        // isCurrentValueSet.
        m_currentValues = values;
        }
    
    /**
     * The current value of the parameter.
     */
    private IReportParameterValues m_currentValues;

    /**
     * The parameter name.
     */
    private String m_name;
    
    /**
     * The report name.
     */
    private String m_reportName;


    /**
     * The three methods below are also unsupported and throw UnsupportedOperationException for
     * every call.
     */
    public boolean isOptionalPrompt() 
        {
        throw new UnsupportedOperationException();
        }

    public boolean isDataParameter() 
        {
        throw new UnsupportedOperationException();
        }

    public boolean isPrerequisiteInfoAvailable() 
        {
        throw new UnsupportedOperationException();
        }
    }

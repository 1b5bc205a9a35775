/*
 * Holds a parameter value as a string together with a description, display value, ancestor list
 * and two flags. The conversions to a ParameterFieldValue and to a display string throw
 * UnsupportedOperationException, so the object only carries what prompting fills in. Each
 * constructor sets at most one field, and the rest are filled through setters.
 */
package com.dranetor.sdk.prompting.managedreports;

import com.dranetor.sdk.occa.report.data.ParameterFieldValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;

import java.util.List;
import java.util.Locale;

/**
 * A single (discrete) value, held as the string the prompting gives, with its description.
 */
class ReportParameterSingleValue implements IReportParameterSingleValue 
    {

    /**
     * Constructor
     */
    ReportParameterSingleValue()
        {
        }

    /**
     * @param isNull whether the value is the null value
     */
    ReportParameterSingleValue( final boolean isNull )
        {
        // Only the flag is set; the value string stays null.
        m_isNull = isNull;
        }

    /**
     * @param value the value
     */
    ReportParameterSingleValue( final String value )
        {
        // A null string here does not set the null flag; isNull stays false.
        m_value = value;
        }

    public ParameterFieldValue getParameterFieldValue(int valueType)
        {
        // Throws for every valueType; the string is never converted here.
        throw new UnsupportedOperationException();
        }

    public String makeDisplayString(Locale locale) 
        {
        // Throws for every locale; getDisplayValue returns the stored display string instead.
        throw new UnsupportedOperationException();
        }

    public boolean isNull() 
        {
        return m_isNull;
        }

    public void setNull(boolean isNull) 
        {
        m_isNull = isNull;
        }

    public String getDescription()
        {
        return m_description;
        }

    public void setDescription(String description)
        {
        m_description = description;
        }

    public boolean isShowDescriptionOnly()
        {
        // Only stored; nothing here reads it to choose what to show.
        return m_showDescriptionOnly;
        }

    public void setShowDescriptionOnly(boolean showDescriptionOnly)
        {
        m_showDescriptionOnly = showDescriptionOnly;
        }

    public String getValue()
        {
        return m_value;
        }

    public void setValue(String value)
        {
        m_value = value;
        }

    public List<String> getAncestors()
        {
        // Returned as stored, possibly null; setAncestors keeps the caller's list, so changes to
        // it show here.
        return m_ancestors;
        }

    public void setAncestors(List<String> ancestors)
        {
        m_ancestors = ancestors;
        }

    public String getDisplayValue()
        {
        return m_displayValue;
        }

    public void setDisplayValue(String displayValue)
        {
        m_displayValue = displayValue;
        }

    private String m_value;
    private String m_description;
    private String m_displayValue;
    private List<String> m_ancestors;
    /**
     * Both flags start false; the default constructor leaves every string and the ancestor list
     * null.
     */
    private boolean m_showDescriptionOnly = false;
    private boolean m_isNull = false;
    }

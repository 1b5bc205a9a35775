/*
 * Stores a single parameter value, its display form and its ancestors, and inherits the
 * description from ParameterFieldValue. Every accessor keeps references exactly as given.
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

public class ParameterFieldDiscreteValue extends ParameterFieldValue implements IParameterFieldDiscreteValue
{
    private Object m_value;
    private Object m_displayValue;
    /**
     * Null until set. setAncestors stores the caller's list, not a copy.
     */
    private List<IParameterFieldDiscreteValue> m_ancestors;

    public Object getValue()
    {
        return m_value;
    }

    public void setValue(Object value)
    {
        m_value = value;
    }

    public Object getDisplayValue()
    {
        return m_displayValue;
    }

    public void setDisplayValue(Object value)
    {
        m_displayValue = value;
    }

    public List<IParameterFieldDiscreteValue> getAncestors()
    {
        return m_ancestors;
    }

    public void setAncestors(List<IParameterFieldDiscreteValue> value)
    {
        m_ancestors = value;
    }

    /**
     * Sets the value and the display value on target in one call and leaves the description and
     * ancestors untouched. A null target throws NullPointerException at the first setter, before
     * anything is assigned.
     */
    public static void setParameterFieldDiscreteValue(ParameterFieldDiscreteValue target, Object value, Object displayValue)
    {
        target.setValue(value);
        target.setDisplayValue(displayValue);
    }
}

/*
 * Stores a range parameter value as begin and end objects, each with a display form and a bound
 * type, plus the description inherited from ParameterFieldValue.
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

public class ParameterFieldRangeValue extends ParameterFieldValue implements IParameterFieldRangeValue
{
    /**
     * Begin and end are plain Objects and are never compared here, so keeping begin at or below
     * end is up to the caller. For example, begin 10 and end 20 with an inclusive lower bound and
     * an exclusive upper bound describe 10 up to, but not including, 20.
     */
    private Object m_beginValue;
    private Object m_endValue;
    private Object m_displayBeginValue;
    private Object m_displayEndValue;
    /**
     * Both bound types start null rather than noBound, so a reader has to handle null as a
     * separate case.
     */
    private RangeValueBoundType m_lowerBoundType;
    private RangeValueBoundType m_upperBoundType;

    public Object getBeginValue()
    {
        return m_beginValue;
    }

    public void setBeginValue(Object value)
    {
        m_beginValue = value;
    }

    public Object getEndValue()
    {
        return m_endValue;
    }

    public void setEndValue(Object value)
    {
        m_endValue = value;
    }

    public Object getDisplayBeginValue()
    {
        return m_displayBeginValue;
    }

    public void setDisplayBeginValue(Object value)
    {
        m_displayBeginValue = value;
    }

    public Object getDisplayEndValue()
    {
        return m_displayEndValue;
    }

    public void setDisplayEndValue(Object value)
    {
        m_displayEndValue = value;
    }

    public RangeValueBoundType getLowerBoundType()
    {
        return m_lowerBoundType;
    }

    public void setLowerBoundType(RangeValueBoundType value)
    {
        m_lowerBoundType = value;
    }

    public RangeValueBoundType getUpperBoundType()
    {
        return m_upperBoundType;
    }

    public void setUpperBoundType(RangeValueBoundType value)
    {
        m_upperBoundType = value;
    }

}

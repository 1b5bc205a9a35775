/*
 * Declares a parameter value that spans from a begin value to an end value. Each end has its own
 * display form and a bound type that says how that end is treated.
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

public interface IParameterFieldRangeValue extends IParameterFieldValue
{
    public Object getBeginValue();

    public void setBeginValue(Object value);

    public Object getEndValue();

    public void setEndValue(Object value);

    public Object getDisplayBeginValue();

    public void setDisplayBeginValue(Object value);

    public Object getDisplayEndValue();

    public void setDisplayEndValue(Object value);

    /**
     * The bound type is set apart from the end's value. RangeValueBoundType offers noBound,
     * exclusive and inclusive, so an open end can be expressed by the bound type alone.
     */
    public RangeValueBoundType getLowerBoundType();

    public void setLowerBoundType(RangeValueBoundType value);

    public RangeValueBoundType getUpperBoundType();

    public void setUpperBoundType(RangeValueBoundType value);

}

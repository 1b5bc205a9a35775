/*
 * A raw List of parameter values, so get returns Object; addSingleValue and addRangeValue return
 * the typed values, and isNoValue is a flag kept apart from the list's size.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.occa.report.data.Values;

import java.util.List;

public interface IReportParameterValues extends List
{
    public IReportParameterSingleValue addSingleValue();
    
    public IReportParameterRangeValue addRangeValue();
    
    public Values getValues(int discreteValueType);
    
    public boolean isNoValue();
    
    public void setNoValue(boolean noMatchAvailable);
}

/*
 * A single parameter value held as a string, with a description, a flag to show only that
 * description, a separate display string and a list of ancestor strings; null handling and
 * conversion come from IReportParameterValue.
 */
package com.dranetor.sdk.plugin.desktop.common;

import java.util.List;

public interface IReportParameterSingleValue extends IReportParameterValue
{
    public String getDescription();
    
    public void setDescription(String description);
    
    public boolean isShowDescriptionOnly();
    
    public void setShowDescriptionOnly(boolean showDescriptionOnly);
    
    public String getValue();
    
    public void setValue(String value);
    
    public List<String> getAncestors();
    
    public void setAncestors(List<String> ancestors);
    
    public String getDisplayValue();
    
    public void setDisplayValue(String displayValue);
}

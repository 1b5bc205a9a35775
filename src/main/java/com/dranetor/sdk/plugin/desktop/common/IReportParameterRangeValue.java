/*
 * Models a range value as two single-value endpoints plus flags for each end: whether that bound
 * exists at all and whether it is included, with a null flag of its own apart from the endpoints'
 * flags.
 */
package com.dranetor.sdk.plugin.desktop.common;

public interface IReportParameterRangeValue
{
    public IReportParameterSingleValue getFromValue();
    
    public boolean isLowerBoundNotAvailable();
    
    public void setLowerBoundNotAvailable(boolean lbna);
    
    public boolean isUpperBoundNotAvailable();
    
    public void setUpperBoundNotAvailable(boolean ubna);
    
    public boolean isLowerBoundIncluded();
    
    public void setLowerBoundIncluded(boolean lbi);
    
    public boolean isUpperBoundIncluded();
    
    public void setUpperBoundIncluded(boolean ubi);
    
    public IReportParameterSingleValue getToValue();
    
    public boolean isNull();
    
    public void setNull(boolean nullValue);
}

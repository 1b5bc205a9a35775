/*
 * A table prefix paired with a mapped prefix and a flag for whether the mapped one is used; the
 * flag has two getter names, getUseMappedTablePrefix and isUseMappedTablePrefix, and every
 * accessor declares SDKException.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface IReportTablePrefix
{
    public String getTablePrefix() throws SDKException;
    
    public void setTablePrefix(String tablePrefix) throws SDKException;
    
    public String getMappedTablePrefix() throws SDKException;
    
    public void setMappedTablePrefix(String mappedTablePrefix) throws SDKException;
    
    public boolean getUseMappedTablePrefix() throws SDKException;
    
    public boolean isUseMappedTablePrefix() throws SDKException;
    
    public void setUseMappedTablePrefix(boolean useMappedTablePrefix) throws SDKException;
}

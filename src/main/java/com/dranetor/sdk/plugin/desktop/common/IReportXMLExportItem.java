/*
 * Read-only name, description and file extension of one XML export item, each of which may throw
 * SDKException.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface IReportXMLExportItem
{
    public String getName() throws SDKException;
    
    public String getDescription() throws SDKException;
    
    public String getFileExtension() throws SDKException;
}

/*
 * An int export selection with a getter and setter, plus setSavedExportSelection, which takes no
 * argument; all three declare SDKException.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface IXMLFormat
{
    public int getExportSelection() throws SDKException;
    
    public void setExportSelection(int exportSelection) throws SDKException;
    
    public void setSavedExportSelection() throws SDKException;
}

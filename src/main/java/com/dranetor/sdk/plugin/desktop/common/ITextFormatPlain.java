/*
 * Only a characters-per-inch setting, whose getter and setter both declare SDKException.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface ITextFormatPlain
{
    public int getCharactersPerInch() throws SDKException;
    
    public void setCharactersPerInch(int cpi) throws SDKException;
}

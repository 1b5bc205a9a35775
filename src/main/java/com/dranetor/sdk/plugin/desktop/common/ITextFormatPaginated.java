/*
 * Lines per page and characters per inch as ints; the cpi setter declares SDKException but the
 * lines setter does not.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface ITextFormatPaginated
{
    public int getLinesPerPage() throws SDKException;
    
    public void setLinesPerPage(int numberLines);
    
    public int getCharactersPerInch() throws SDKException;
    
    public void setCharactersPerInch(int cpi) throws SDKException;
}

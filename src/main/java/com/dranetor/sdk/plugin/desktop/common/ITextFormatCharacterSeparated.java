/*
 * Adds a quote string and same-number-format and same-date-format flags to the separated text
 * settings; only the getters declare SDKException.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface ITextFormatCharacterSeparated extends ITextFormatSeparated
{
    public String getQuote() throws SDKException;
    
    public void setQuote(String quote);
    
    public boolean isSameNumberFormat() throws SDKException;
    
    public void setSameNumberFormat(boolean sameNumberFormat);
    
    public boolean isSameDateFormat() throws SDKException;
    
    public void setSameDateFormat(boolean sameDateFormat);
}

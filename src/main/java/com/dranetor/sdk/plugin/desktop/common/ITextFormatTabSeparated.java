/*
 * Adds same-number-format and same-date-format flags to the separated text settings, the same flag
 * pair ITextFormatCharacterSeparated declares, but without its quote string.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface ITextFormatTabSeparated extends ITextFormatSeparated
{
    public boolean isSameNumberFormat() throws SDKException;
    
    public void setSameNumberFormat(boolean sameNumberFormat);
    
    public boolean isSameDateFormat() throws SDKException;
    
    public void setSameDateFormat(boolean sameDateFormat);
}

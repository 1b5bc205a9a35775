/*
 * Extends IPageFormat with one flag for a page break after each report page; only its getter
 * declares SDKException.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface IRichTextFormatEditable extends IPageFormat
{
    public boolean isPageBreakAfterEachReportPage() throws SDKException;
    
    public void setPageBreakAfterEachReportPage(boolean pageBreakAfterEachReportPage);
}

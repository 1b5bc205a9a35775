/*
 * Export formats, each tied to a fixed int code; the codes are not contiguous.
 */
package com.dranetor.sdk.occa.report.exportoptions;

public enum ReportExportFormat
{
    text(7),
    tabSeparatedText(9),
    XML(11),
    paginatedTxt(13),
    paginatedTtx(14),
    MHTML(15);

    private final int m_value;

    ReportExportFormat(int value)
    {
        m_value = value;
    }

    public int value()
    {
        return m_value;
    }

    /**
     * Does a linear scan of values(). For example, from_int(11) gives XML, and an unused code such
     * as 8 throws IllegalArgumentException with message "8".
     */
    public static ReportExportFormat from_int(int i)
    {
        for (ReportExportFormat f : values())
        {
            if (f.m_value == i)
                return f;
        }
        throw new IllegalArgumentException(String.valueOf(i));
    }
}

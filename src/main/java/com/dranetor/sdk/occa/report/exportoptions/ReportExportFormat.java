package com.dranetor.sdk.occa.report.exportoptions;

public enum ReportExportFormat
{
    text,
    tabSeparatedText,
    paginatedTxt,
    paginatedTtx,
    MHTML,
    XML;

    public int value()
    {
        return ordinal();
    }

    public static ReportExportFormat from_int(int i)
    {
        return values()[i];
    }
}

/*
 * Describes one export: a format type, format-specific options and a use-default flag.
 */
package com.dranetor.sdk.occa.report.exportoptions;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class ExportOptions implements IExportOptions, IXMLSerializable
{
    /**
     * Not part of IExportOptions, so code holding the interface must cast to read it; defaults to
     * false.
     */
    private boolean m_useDefault;
    /**
     * Null until set, and nothing checks that it matches the kind of object held in the format
     * options.
     */
    private ReportExportFormat m_exportFormatType;
    /**
     * Typed as Object, so any value is accepted, including one that does not implement
     * IExportFormatOptions, and callers cast on read.
     */
    private Object m_formatOptions;

    public boolean getUseDefault()
    {
        return m_useDefault;
    }

    public void setUseDefault(boolean value)
    {
        m_useDefault = value;
    }

    public ReportExportFormat getExportFormatType()
    {
        return m_exportFormatType;
    }

    public void setExportFormatType(ReportExportFormat value)
    {
        m_exportFormatType = value;
    }

    public Object getFormatOptions()
    {
        return m_formatOptions;
    }

    public void setFormatOptions(Object value)
    {
        m_formatOptions = value;
    }

}

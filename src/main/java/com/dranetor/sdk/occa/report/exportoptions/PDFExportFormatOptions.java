/*
 * Holds the settings for a PDF export as plain mutable values: whether to print on load, and a
 * start and end page number for page-based export. It implements IPageBasedExportFormatOptions and
 * IXMLSerializable.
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

public class PDFExportFormatOptions implements IPageBasedExportFormatOptions, IXMLSerializable
{
    private boolean m_printOnLoad;
    /**
     * Both page numbers start at 0. The setters store any int without checks, so the start can
     * exceed the end or be negative.
     */
    private int m_startPageNumber;
    private int m_endPageNumber;

    public boolean getPrintOnLoad()
    {
        return m_printOnLoad;
    }

    public void setPrintOnLoad(boolean value)
    {
        m_printOnLoad = value;
    }

    public int getStartPageNumber()
    {
        return m_startPageNumber;
    }

    public void setStartPageNumber(int value)
    {
        m_startPageNumber = value;
    }

    public int getEndPageNumber()
    {
        return m_endPageNumber;
    }

    public void setEndPageNumber(int value)
    {
        m_endPageNumber = value;
    }

}

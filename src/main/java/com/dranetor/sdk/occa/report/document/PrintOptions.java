/*
 * Print settings: a printer name and a page width and height.
 */
package com.dranetor.sdk.occa.report.document;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class PrintOptions implements IPrintOptions, IXMLSerializable
{
    /**
     * Exists only on the class, not on IPrintOptions, so code holding the interface type must cast
     * to read it.
     */
    private int m_pageWidth;
    /**
     * Same as the width: reachable only through the class, defaults to 0, and is stored without a
     * range check.
     */
    private int m_pageHeight;
    /**
     * Null until set; this is the only value that IPrintOptions exposes.
     */
    private String m_printerName;

    public int getPageWidth()
    {
        return m_pageWidth;
    }

    public void setPageWidth(int value)
    {
        m_pageWidth = value;
    }

    public int getPageHeight()
    {
        return m_pageHeight;
    }

    public void setPageHeight(int value)
    {
        m_pageHeight = value;
    }

    public String getPrinterName()
    {
        return m_printerName;
    }

    public void setPrinterName(String value)
    {
        m_printerName = value;
    }

}

/*
 * Holds facts about a rendered report: page width and height as ints, the date and time data was
 * fetched, and the ReportStateInfo it was viewed with. The state is typed as the concrete class,
 * not the interface.
 */
package com.dranetor.sdk.occa.report.reportsource;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class ReportInfo implements IXMLSerializable
{
    /**
     * Page sizes default to 0 and accept any int, including negative values, since the setters do
     * not check them.
     */
    private int m_pageWidth;
    private int m_pageHeight;
    private Date m_dataFetchDateTime;
    private ReportStateInfo m_reportStateInfo;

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

    public Date getDataFetchDateTime()
    {
        return m_dataFetchDateTime;
    }

    /**
     * Keeps the caller's Date object, which is mutable, so changing it afterwards changes what the
     * getter returns.
     */
    public void setDataFetchDateTime(Date value)
    {
        m_dataFetchDateTime = value;
    }

    public ReportStateInfo getReportStateInfo()
    {
        return m_reportStateInfo;
    }

    public void setReportStateInfo(ReportStateInfo value)
    {
        m_reportStateInfo = value;
    }

}

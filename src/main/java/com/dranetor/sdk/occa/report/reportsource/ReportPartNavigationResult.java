/*
 * Holds where a navigation landed: a page number, a section number and a drill-down context. The
 * context is typed as the concrete TotallerNodeID rather than ITotallerNodeID.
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

public class ReportPartNavigationResult implements IReportPartNavigationResult, IXMLSerializable
{
    /**
     * Both numbers start at 0 until set, so an unset result cannot be told apart from one set to
     * 0.
     */
    private int m_pageNumber;
    private int m_sectionNumber;
    private TotallerNodeID m_drillDownContext;

    public int getPageNumber()
    {
        return m_pageNumber;
    }

    public void setPageNumber(int value)
    {
        m_pageNumber = value;
    }

    public int getSectionNumber()
    {
        return m_sectionNumber;
    }

    public void setSectionNumber(int value)
    {
        m_sectionNumber = value;
    }

    public TotallerNodeID getDrillDownContext()
    {
        return m_drillDownContext;
    }

    /**
     * Stores the reference without copying it.
     */
    public void setDrillDownContext(TotallerNodeID value)
    {
        m_drillDownContext = value;
    }

}

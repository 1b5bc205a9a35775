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

public class ReportPartRequestContext extends RequestContext implements IReportPartRequestContext
{
    private String m_bookmark;
    private boolean m_searchForward;
    private int m_pageNumber;
    private int m_pageSize;
    private ReportPartIDs m_reportPartIDs;

    public String getBookmark()
    {
        return m_bookmark;
    }

    public void setBookmark(String value)
    {
        m_bookmark = value;
    }

    public boolean getIsSearchForward()
    {
        return m_searchForward;
    }

    public void setIsSearchForward(boolean value)
    {
        m_searchForward = value;
    }

    public int getPageNumber()
    {
        return m_pageNumber;
    }

    public void setPageNumber(int value)
    {
        m_pageNumber = value;
    }

    public int getPageSize()
    {
        return m_pageSize;
    }

    public void setPageSize(int value)
    {
        m_pageSize = value;
    }

    public ReportPartIDs getReportPartIDs()
    {
        return m_reportPartIDs;
    }

    public void setReportPartIDs(ReportPartIDs value)
    {
        m_reportPartIDs = value;
    }
}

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

public class PageRequestContext extends RequestContext implements IPageRequestContext
{
    private int m_pageNumber;
    private Object m_htmlPageRenderOptions;
    private boolean m_allowIncompletePage;
    private boolean m_allowIncompletePageCount;

    public int getPageNumber()
    {
        return m_pageNumber;
    }

    public void setPageNumber(int value)
    {
        m_pageNumber = value;
    }

    public Object getHTMLPageRenderOptions()
    {
        return m_htmlPageRenderOptions;
    }

    public void setHTMLPageRenderOptions(Object value)
    {
        m_htmlPageRenderOptions = value;
    }

    public boolean IsAllowIncompletePage()
    {
        return m_allowIncompletePage;
    }

    public void setAllowIncompletePage(boolean value)
    {
        m_allowIncompletePage = value;
    }

    public boolean IsAllowIncompletePageCount()
    {
        return m_allowIncompletePageCount;
    }

    public void setAllowIncompletePageCount(boolean value)
    {
        m_allowIncompletePageCount = value;
    }
}

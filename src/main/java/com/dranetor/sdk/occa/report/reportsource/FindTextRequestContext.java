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

public class FindTextRequestContext extends RequestContext implements IFindTextRequestContext
{
    private int m_pageNumber;
    private String m_text;
    private SearchMode m_searchDirection;

    public int getPageNumber()
    {
        return m_pageNumber;
    }

    public void setPageNumber(int value)
    {
        m_pageNumber = value;
    }

    public String getText()
    {
        return m_text;
    }

    public void setText(String value)
    {
        m_text = value;
    }

    public SearchMode getSearchDirection()
    {
        return m_searchDirection;
    }

    public void setSearchDirection(SearchMode value)
    {
        m_searchDirection = value;
    }
}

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

public class SubreportRequestContext implements ISubreportRequestContext, IXMLSerializable
{
    private int m_pageNumber;
    private String m_subreportName;
    private ITotallerNodeID m_totallerNodeID;
    private int m_xOffset;
    private int m_yOffset;

    public int getPageNumber()
    {
        return m_pageNumber;
    }

    public void setPageNumber(int value)
    {
        m_pageNumber = value;
    }

    public String getSubreportName()
    {
        return m_subreportName;
    }

    public void setSubreportName(String value)
    {
        m_subreportName = value;
    }

    public ITotallerNodeID getTotallerNodeID()
    {
        return m_totallerNodeID;
    }

    public void setTotallerNodeID(ITotallerNodeID value)
    {
        m_totallerNodeID = value;
    }

    public int getXOffset()
    {
        return m_xOffset;
    }

    public void setXOffset(int value)
    {
        m_xOffset = value;
    }

    public int getYOffset()
    {
        return m_yOffset;
    }

    public void setYOffset(int value)
    {
        m_yOffset = value;
    }
}

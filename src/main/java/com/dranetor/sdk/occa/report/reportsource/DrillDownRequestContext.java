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

public class DrillDownRequestContext extends RequestContext implements IDrillDownRequestContext
{
    private int m_pageNumber;
    private int m_xPosition;
    private int m_yPosition;

    public int getPageNumber()
    {
        return m_pageNumber;
    }

    public void setPageNumber(int value)
    {
        m_pageNumber = value;
    }

    public int getXPosition()
    {
        return m_xPosition;
    }

    public void setXPosition(int value)
    {
        m_xPosition = value;
    }

    public int getYPosition()
    {
        return m_yPosition;
    }

    public void setYPosition(int value)
    {
        m_yPosition = value;
    }
}

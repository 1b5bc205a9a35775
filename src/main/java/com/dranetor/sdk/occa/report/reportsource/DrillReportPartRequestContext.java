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

public class DrillReportPartRequestContext extends ReportPartRequestContext implements IDrillReportPartRequestContext
{
    private int m_xOffset;
    private int m_yOffset;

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

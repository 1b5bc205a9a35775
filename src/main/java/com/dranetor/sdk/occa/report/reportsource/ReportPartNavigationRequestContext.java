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

public class ReportPartNavigationRequestContext extends RequestContext implements IReportPartNavigationRequestContext
{
    private IReportPartID m_reportPart;

    public IReportPartID getReportPart()
    {
        return m_reportPart;
    }

    public void setReportPart(IReportPartID value)
    {
        m_reportPart = value;
    }
}

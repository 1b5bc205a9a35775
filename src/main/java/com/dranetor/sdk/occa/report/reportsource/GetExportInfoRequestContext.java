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

public class GetExportInfoRequestContext extends RequestContext implements IGetExportInfoRequestContext
{
    private String m_exportFormatName;
    private String m_exportInfoType;

    public String getExportFormatName()
    {
        return m_exportFormatName;
    }

    public void setExportFormatName(String value)
    {
        m_exportFormatName = value;
    }

    public String getExportInfoType()
    {
        return m_exportInfoType;
    }

    public void setExportInfoType(String value)
    {
        m_exportInfoType = value;
    }
}

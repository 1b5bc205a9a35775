package com.dranetor.sdk.occa.report.definition;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class FieldObject extends ReportObject
{
    private String m_dataSource;
    private FieldValueType m_fieldValueType;
    private String m_name;
    private IReportObjectFormat m_format;
    private IReportPartBookmark m_reportPartBookmark;
    private String m_linkedURI;

    public String getDataSource()
    {
        return m_dataSource;
    }

    public void setDataSource(String value)
    {
        m_dataSource = value;
    }

    public FieldValueType getFieldValueType()
    {
        return m_fieldValueType;
    }

    public void setFieldValueType(FieldValueType value)
    {
        m_fieldValueType = value;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public IReportObjectFormat getFormat()
    {
        return m_format;
    }

    public void setFormat(IReportObjectFormat value)
    {
        m_format = value;
    }

    public IReportPartBookmark getReportPartBookmark()
    {
        return m_reportPartBookmark;
    }

    public void setReportPartBookmark(IReportPartBookmark value)
    {
        m_reportPartBookmark = value;
    }

    public String getLinkedURI()
    {
        return m_linkedURI;
    }

    public void setLinkedURI(String value)
    {
        m_linkedURI = value;
    }

}

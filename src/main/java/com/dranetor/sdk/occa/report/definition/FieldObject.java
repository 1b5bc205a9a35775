/*
 * Report object that carries a data source string and a field value type on top of what
 * ReportObject provides.
 */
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
    /**
     * Held and returned as given, with no check or parsing, so it stays null until set.
     */
    private String m_dataSource;
    /**
     * Stays null until setFieldValueType is called.
     */
    private FieldValueType m_fieldValueType;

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

}

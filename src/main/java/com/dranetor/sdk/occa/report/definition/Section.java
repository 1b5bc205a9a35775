/*
 * Named section holding its report objects.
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

public class Section implements ISection, IXMLSerializable
{
    /**
     * Stored as given, null until set, and not checked for uniqueness among sections.
     */
    private String m_name;
    /**
     * Stored by reference, so adding objects to the list passed in changes this section; report
     * translation skips the section while this field is null.
     */
    private ReportObjects m_reportObjects;

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public ReportObjects getReportObjects()
    {
        return m_reportObjects;
    }

    public void setReportObjects(ReportObjects value)
    {
        m_reportObjects = value;
    }

}

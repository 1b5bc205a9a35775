/*
 * Holds the settings of a prompting request in plain fields with no checks. These are three flags,
 * a report name, the report state info and a property bag of request options.
 */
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

public class PromptingRequestInfo implements IPromptingRequestInfo, IXMLSerializable
{
    /**
     * The three flags start false, and the three references start null until their setters run.
     */
    private boolean m_all;
    private boolean m_fetchFromServer;
    private boolean m_includeOndemandSubreport;
    private String m_reportName;
    private IReportStateInfo m_reportStateInfo;
    private PropertyBag m_requestOptions;

    public boolean getAll()
    {
        return m_all;
    }

    public void setAll(boolean value)
    {
        m_all = value;
    }

    /**
     * This fetch flag belongs to this object alone; setting it does not change the flag in any
     * request context.
     */
    public boolean getFetchFromServer()
    {
        return m_fetchFromServer;
    }

    public void setFetchFromServer(boolean value)
    {
        m_fetchFromServer = value;
    }

    public boolean getIncludeOndemandSubreport()
    {
        return m_includeOndemandSubreport;
    }

    public void setIncludeOndemandSubreport(boolean value)
    {
        m_includeOndemandSubreport = value;
    }

    public String getReportName()
    {
        return m_reportName;
    }

    public void setReportName(String value)
    {
        m_reportName = value;
    }

    public IReportStateInfo getReportStateInfo()
    {
        return m_reportStateInfo;
    }

    /**
     * Stores the caller's object itself, not a copy. Later changes made to it through another
     * reference therefore show up here too, and the same holds for the request options bag.
     */
    public void setReportStateInfo(IReportStateInfo value)
    {
        m_reportStateInfo = value;
    }

    public PropertyBag getRequestOptions()
    {
        return m_requestOptions;
    }

    public void setRequestOptions(PropertyBag value)
    {
        m_requestOptions = value;
    }

}

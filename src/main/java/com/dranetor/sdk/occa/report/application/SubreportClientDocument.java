/*
 * Exposes one report document, such as a named subreport found by SubreportController, through
 * data-definition, database and report-definition controllers that all work on that same document.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

class SubreportClientDocument implements ISubreportClientDocument
{
    /**
     * Every controller this object hands out is built over this one document, so none of them gets
     * a separate copy of it.
     */
    private final ReportDocument m_doc;

    SubreportClientDocument(ReportDocument doc)
    {
        m_doc = doc;
    }

    public DataDefController getDataDefController()
    {
        // Each call builds a new controller rather than returning a cached one.
        return new DataDefController(m_doc);
    }

    public DatabaseController getDatabaseController()
    {
        return new DatabaseController(m_doc);
    }

    public ReportDefController getReportDefController()
    {
        return new ReportDefController(m_doc);
    }

    public boolean getEnableOnDemand()
    {
        return m_doc.getEnableOnDemand();
    }
}

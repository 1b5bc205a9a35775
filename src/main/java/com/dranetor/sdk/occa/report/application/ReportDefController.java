/*
 * Hands out the layout of one report document and the controllers built on it. An empty
 * ReportDefinition is created on first use, so this class and the area and object controllers it
 * makes never work on a null definition.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** Reads and changes the layout of a document. */
public class ReportDefController
{
    private final ReportDocument m_doc;

    ReportDefController(ReportDocument doc)
    {
        m_doc = doc;
    }

    public IReportDefinition getReportDefinition()
    {
        // The new definition is stored on the document, so later calls and other controllers get
        // the same object.
        if (m_doc.getReportDefinition() == null)
            m_doc.setReportDefinition(new ReportDefinition());
        return m_doc.getReportDefinition();
    }

    public ReportAreaController getReportAreaController()
    {
        return new ReportAreaController(getReportDefinition());
    }

    public ReportObjectController getReportObjectController()
    {
        return new ReportObjectController(getReportDefinition());
    }
}

/*
 * Finds subreports by name in the map that one report document returns, and wraps each one found
 * in a SubreportClientDocument so it can be worked on with its own controllers.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** The subreports of a document, by name. */
public class SubreportController
{
    private final ReportDocument m_doc;

    SubreportController(ReportDocument doc)
    {
        m_doc = doc;
    }

    public IStrings getSubreportNames() throws ReportSDKException
    {
        Strings names = new Strings();
        // A document with no subreport map gives an empty name list rather than an error.
        if (m_doc.getSubreports() != null)
            names.addAll(m_doc.getSubreports().keySet());
        return names;
    }

    public ISubreportClientDocument getSubreport(String name) throws ReportSDKException
    {
        // The lookup uses the map's own get, so name matching is exactly as that map defines it. A
        // missing map and an unknown name both end in the same exception.
        ReportDocument sub = m_doc.getSubreports() == null ? null : m_doc.getSubreports().get(name);
        if (sub == null)
            throw new ReportSDKIllegalArgumentException("CRSDK00001162", name);
        // Each call makes a new wrapper around the subreport document held in the map.
        return new SubreportClientDocument(sub);
    }
}

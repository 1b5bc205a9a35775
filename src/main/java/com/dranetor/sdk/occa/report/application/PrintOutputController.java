/*
 * Gives callers the print options of one report document, and creates them on the first request so
 * that callers never receive null.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** The print settings of a document. */
public class PrintOutputController
{
    private final ReportDocument m_doc;

    PrintOutputController(ReportDocument doc)
    {
        m_doc = doc;
    }

    public IPrintOptions getPrintOptions()
    {
        // A document without print options gets a new PrintOptions stored on it, so later calls
        // and the document share that one object.
        if (m_doc.getPrintOptions() == null)
            m_doc.setPrintOptions(new PrintOptions());
        return m_doc.getPrintOptions();
    }
}

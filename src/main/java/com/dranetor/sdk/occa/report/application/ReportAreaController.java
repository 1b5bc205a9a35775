/*
 * Wraps a report definition to hand out its areas. It keeps no state of its own, so each call
 * reads the definition's current areas.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** The areas of a document's layout. */
public class ReportAreaController
{
    private final IReportDefinition m_def;

    ReportAreaController(IReportDefinition def)
    {
        m_def = def;
    }

    public Areas getAreas()
    {
        return m_def.getAreas();
    }
}

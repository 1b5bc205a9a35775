/*
 * Adds one query to the client document interface: the boolean getEnableOnDemand of a subreport,
 * which can throw ReportSDKException like the other document calls.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** A subreport of a document. */
public interface ISubreportClientDocument extends IReportClientDocument
{
    boolean getEnableOnDemand() throws ReportSDKException;
}

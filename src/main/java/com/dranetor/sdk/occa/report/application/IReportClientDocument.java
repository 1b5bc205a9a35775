/*
 * Callers reach a document's data definition, its connections and its report definition only
 * through the controllers these getters return, and each getter may throw ReportSDKException
 * instead.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

/** A report document and the controllers that read and change it. */
public interface IReportClientDocument
{
    DataDefController getDataDefController() throws ReportSDKException;

    DatabaseController getDatabaseController() throws ReportSDKException;

    ReportDefController getReportDefController() throws ReportSDKException;
}

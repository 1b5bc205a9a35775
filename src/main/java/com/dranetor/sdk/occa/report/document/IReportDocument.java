/*
 * Contract for a report document: its definition, summary info, database and a major and minor
 * version pair.
 */
package com.dranetor.sdk.occa.report.document;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public interface IReportDocument
{
    /**
     * ReportTranslator reaches areas through a controller's definition, and this is the kind of
     * value it walks.
     */
    public IReportDefinition getReportDefinition();

    public void setReportDefinition(IReportDefinition value);

    public ISummaryInfo getSummaryInfo();

    public void setSummaryInfo(ISummaryInfo value);

    public IDatabase getDatabase();

    public void setDatabase(IDatabase value);

    /**
     * An int pair with no ordering or range rule required here.
     */
    public int getMajorVersion();

    public void setMajorVersion(int value);

    public int getMinorVersion();

    public void setMinorVersion(int value);

}

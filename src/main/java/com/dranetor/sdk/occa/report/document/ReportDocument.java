/*
 * Holds every part of a report document as separate properties with no logic between them. These
 * are the definition, data definition, database, summary, print and export settings, saved data
 * and nested subreports. Setters store the given reference and getters return it, so a map or list
 * passed in stays shared with the caller. Until a setter runs, object fields are null, booleans
 * false and versions 0.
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

/** The content of a report file: definition, data, summary, print and export settings, subreports. */
public class ReportDocument implements IReportDocument, IXMLSerializable
{
    /**
     * Kept apart from the report definition; nothing here keeps the two consistent.
     */
    private IDataDefinition m_dataDefinition;
    /**
     * Typed as the interface, so page size is reachable only by casting to PrintOptions.
     */
    private IPrintOptions m_printOptions;
    private XMLExportFormats m_xMLExportFormats;
    /**
     * Keyed by string, and each value is a full ReportDocument, so subreports can nest to any
     * depth with their own definitions and settings.
     */
    private Map<String, ReportDocument> m_subreports;
    /**
     * Keyed by string, with values typed as the marker interface, so callers must cast to a
     * concrete options type.
     */
    private Map<String, IExportFormatOptions> m_savedExportOptions;
    private PropertyBag m_userSpecificInfoUsage;
    /**
     * Held as a ByteArray object, with no link enforced to the summary's saving-with-preview flag.
     */
    private ByteArray m_previewThumbnail;
    /**
     * Defaults to false, like the other boolean fields, until the setter runs.
     */
    private boolean m_enableOnDemand;
    private boolean m_serverCacheFilled;
    /**
     * Stored with the document and independent of the database field; nothing here refreshes it.
     */
    private Rowset m_savedData;
    /**
     * java.util.Date is mutable, so the getter exposes the stored instance itself.
     */
    private Date m_dataDate;
    private boolean m_processUsingJavaEngine;
    /**
     * Typed as the interface so any IReportDefinition implementation can be plugged in.
     */
    private IReportDefinition m_reportDefinition;
    private ISummaryInfo m_summaryInfo;
    private IDatabase m_database;
    /**
     * Defaults to 0 with no range check; together with the minor version it forms a plain int
     * pair.
     */
    private int m_majorVersion;
    private int m_minorVersion;

    public IDataDefinition getDataDefinition()
    {
        return m_dataDefinition;
    }

    public void setDataDefinition(IDataDefinition value)
    {
        m_dataDefinition = value;
    }

    public IPrintOptions getPrintOptions()
    {
        return m_printOptions;
    }

    public void setPrintOptions(IPrintOptions value)
    {
        m_printOptions = value;
    }

    public XMLExportFormats getXMLExportFormats()
    {
        return m_xMLExportFormats;
    }

    public void setXMLExportFormats(XMLExportFormats value)
    {
        m_xMLExportFormats = value;
    }

    /**
     * Returns the live map, so put or remove on it changes this document's subreports.
     */
    public Map<String, ReportDocument> getSubreports()
    {
        return m_subreports;
    }

    public void setSubreports(Map<String, ReportDocument> value)
    {
        m_subreports = value;
    }

    public Map<String, IExportFormatOptions> getSavedExportOptions()
    {
        return m_savedExportOptions;
    }

    public void setSavedExportOptions(Map<String, IExportFormatOptions> value)
    {
        m_savedExportOptions = value;
    }

    public PropertyBag getUserSpecificInfoUsage()
    {
        return m_userSpecificInfoUsage;
    }

    public void setUserSpecificInfoUsage(PropertyBag value)
    {
        m_userSpecificInfoUsage = value;
    }

    public ByteArray getPreviewThumbnail()
    {
        return m_previewThumbnail;
    }

    public void setPreviewThumbnail(ByteArray value)
    {
        m_previewThumbnail = value;
    }

    public boolean getEnableOnDemand()
    {
        return m_enableOnDemand;
    }

    public void setEnableOnDemand(boolean value)
    {
        m_enableOnDemand = value;
    }

    public boolean getServerCacheFilled()
    {
        return m_serverCacheFilled;
    }

    public void setServerCacheFilled(boolean value)
    {
        m_serverCacheFilled = value;
    }

    public Rowset getSavedData()
    {
        return m_savedData;
    }

    public void setSavedData(Rowset value)
    {
        m_savedData = value;
    }

    public Date getDataDate()
    {
        return m_dataDate;
    }

    public void setDataDate(Date value)
    {
        m_dataDate = value;
    }

    public boolean getProcessUsingJavaEngine()
    {
        return m_processUsingJavaEngine;
    }

    public void setProcessUsingJavaEngine(boolean value)
    {
        m_processUsingJavaEngine = value;
    }

    public IReportDefinition getReportDefinition()
    {
        return m_reportDefinition;
    }

    public void setReportDefinition(IReportDefinition value)
    {
        m_reportDefinition = value;
    }

    public ISummaryInfo getSummaryInfo()
    {
        return m_summaryInfo;
    }

    public void setSummaryInfo(ISummaryInfo value)
    {
        m_summaryInfo = value;
    }

    public IDatabase getDatabase()
    {
        return m_database;
    }

    public void setDatabase(IDatabase value)
    {
        m_database = value;
    }

    public int getMajorVersion()
    {
        return m_majorVersion;
    }

    public void setMajorVersion(int value)
    {
        m_majorVersion = value;
    }

    public int getMinorVersion()
    {
        return m_minorVersion;
    }

    public void setMinorVersion(int value)
    {
        m_minorVersion = value;
    }

}

/*
 * Reads a report file, or a report document the caller already has open, and gathers its metadata
 * into a property bag. That metadata covers summary fields, formulas, printer defaults,
 * hyperlinks, alerts, repository links, connection CUIDs, version, XML export formats and
 * saved-data state. extractProperties drives everything and closes the document only when it
 * opened the document itself. The extractors run in a fixed order on the shared m_doc and
 * m_properties. The connection CUID sets and the custom-LOV flag build up across the main report
 * and each subreport. Call getProperties, getPrivateInfoObjects and the CUID getters only after
 * extractProperties has returned.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.reports.common.engine.ConfigurationManager;
import com.dranetor.reports.common.engine.Engine;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.ISessionMgr;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.report.application.IReportClientDocument;
import com.dranetor.sdk.occa.report.application.ISubreportClientDocument;
import com.dranetor.sdk.occa.report.application.ReportClientDocument;
import com.dranetor.sdk.occa.report.application.SubreportController;
import com.dranetor.sdk.occa.report.data.Alerts;
import com.dranetor.sdk.occa.report.data.Connections;
import com.dranetor.sdk.occa.report.data.CustomFunction;
import com.dranetor.sdk.occa.report.data.CustomFunctions;
import com.dranetor.sdk.occa.report.data.IAlert;
import com.dranetor.sdk.occa.report.data.IConnection;
import com.dranetor.sdk.occa.report.data.IConnectionInfo;
import com.dranetor.sdk.occa.report.data.ICustomFunction;
import com.dranetor.sdk.occa.report.data.IDataDefinition;
import com.dranetor.sdk.occa.report.definition.Areas;
import com.dranetor.sdk.occa.report.definition.HyperlinkType;
import com.dranetor.sdk.occa.report.definition.IArea;
import com.dranetor.sdk.occa.report.definition.IReportDefinition;
import com.dranetor.sdk.occa.report.definition.IReportObject;
import com.dranetor.sdk.occa.report.definition.ISection;
import com.dranetor.sdk.occa.report.definition.PictureObject;
import com.dranetor.sdk.occa.report.definition.ReportObjects;
import com.dranetor.sdk.occa.report.definition.Sections;
import com.dranetor.sdk.occa.report.definition.TextObject;
import com.dranetor.sdk.occa.report.document.IPrintOptions;
import com.dranetor.sdk.occa.report.document.ISummaryInfo;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.exportoptions.ReportExportFormat;
import com.dranetor.sdk.occa.report.exportoptions.XMLExportFormat;
import com.dranetor.sdk.occa.report.exportoptions.XMLExportFormatOptions;
import com.dranetor.sdk.occa.report.exportoptions.XMLExportFormats;
import com.dranetor.sdk.occa.report.lib.IByteArray;
import com.dranetor.sdk.occa.report.lib.IStrings;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKInvalidDBDriverException;
import com.dranetor.sdk.plugin.desktop.report.IReportHyperlinkResolve;
import com.dranetor.sdk.plugin.desktop.report.IReportHyperlinkResolves;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class ReportAdd {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.report.internal.ReportAdd");

    /**
     * Path passed to open when no document is supplied; its base name also becomes SI_NAME when
     * the report has no title.
     */
    final String m_reportFilename;
    final boolean m_enableThumbnail;
    /**
     * When true, a temporary copy of the report is always saved, even if the saved data is kept.
     */
    final boolean m_genReport;
    final IReportHyperlinkResolves m_hyperlinkResolves;
    final boolean m_keepSavedData;
    final boolean m_storePasswordInfo;
    final Map<String, PasswordInfo> m_passwordInfos;
    /**
     * Used only to look up the CMS name that rewrites linked repository URIs; if the lookup fails,
     * the URIs are left as they are.
     */
    final String m_serializedEnterpriseSession;

    /**
     * True when the caller supplied the document. In that case the document is never closed here,
     * its saved data is not refreshed, and the view-time filter is merged into the record formula.
     */
    boolean m_usingExistingDoc;
    ReportClientDocument m_doc;

    PropertyBag m_properties;

    /**
     * Set from the prompt extractor during extractPropertiesInternal; null until then.
     */
    private List<IInfoObject> m_privateInfoObjects;

    /**
     * Filled by extractNSLInfo from the main report and every subreport, and cleared at the start
     * of each extraction; the getters return these same set objects.
     */
    Set<String> dslCuids = new HashSet<String>();
    Set<String> pQueryCuids = new HashSet<String>();
    Set<String> commonConnectionCuids = new HashSet<String>();
    Set<String> relationalConnectionCuids = new HashSet<String>();

    /**
     * Carries the custom-LOV-share decision from one extractNSLInfo call to the next, so that any
     * connection that disables it stays disabling for all later calls.
     */
    private boolean m_useCustomLOVShareSettings = true;

    private static final String ALLOW_UNMANAGED_DATA_CONNECTIONS = "AllowUnmanagedDataConnections";

    public ReportAdd(String reportFilename, boolean enableThumbnail, boolean genReport, IReportHyperlinkResolves hyperlinkResolves,
            boolean keepSavedData, boolean storePasswordInfo, Map<String, PasswordInfo> passwordInfos,
            String serializedEnterpriseSession, Object existingRCD) {
        m_reportFilename = reportFilename;
        m_enableThumbnail = enableThumbnail;
        m_genReport = genReport;
        m_hyperlinkResolves = hyperlinkResolves;
        m_keepSavedData = keepSavedData;
        m_storePasswordInfo = storePasswordInfo;
        m_passwordInfos = passwordInfos;
        m_serializedEnterpriseSession = serializedEnterpriseSession;
        // existingRCD must be null or a ReportClientDocument; any other type fails this cast in
        // the constructor.
        m_doc = (ReportClientDocument) existingRCD;
        if (m_doc == null) {
            m_usingExistingDoc = false;
        } else {
            m_usingExistingDoc = true;
        }
    }

    /**
     * Entry point. It turns ReportSDKException and IOException into SDKException, and the finally
     * block releases a document opened here whether extraction succeeds or fails.
     */
    public void extractProperties() throws SDKException {
        try {
            extractPropertiesInternal();
        }
        catch (ReportSDKException rse) {
            throw new SDKException.ExceptionWrapper(rse);
        }
        catch (IOException ioe) {
            throw new SDKException.ExceptionWrapper(ioe);
        }
        finally {
            try {
                // A failure while closing is only logged, so it never hides the original exception
                // or a successful result.
                if (!m_usingExistingDoc && m_doc != null) {
                    m_doc.close();
                }
            }
            catch (ReportSDKException rse) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("Unable to close document after finishing report add");
                }
            }
        }
    }

    /**
     * The order matters: the connection sets are cleared before the main report and subreports are
     * scanned, and saved data is handled after every metadata read so a refresh cannot change what
     * was already recorded. isRefreshing is always false here, so the alert defaults are always
     * written.
     */
    private void extractPropertiesInternal() throws ReportSDKException, IOException {
        boolean isRefreshing = false;

        if (m_doc == null) {
            // Opened in-process through the "inproc:jrc" report application server with open
            // option 0.
            m_doc = new ReportClientDocument();
            m_doc.setReportAppServer("inproc:jrc");
            m_doc.open(m_reportFilename, 0);
        }

        // A fresh bag on each run, so no values from an earlier run remain.
        m_properties = new SDKPropertyBag();
        m_properties.setStringHandler(StringHandlerFactory.getDefaultStringHandler());

        extractSummaryInfo();
        extractSelectionFormulas();
        extractGroupInfo();
        extractPrinterInfo();
        extractHyperlinkInfo();

        // Logon/prompt extractors fill in other parts of property bag
        ReportAddLogonExtractor logonExtractor = new ReportAddLogonExtractor(m_doc, m_properties, isRefreshing, m_storePasswordInfo,
                m_passwordInfos);

        logonExtractor.extract();

        ReportAddPromptExtractor promptExtractor = new ReportAddPromptExtractor(m_doc, m_properties);
        promptExtractor.extract();
        m_privateInfoObjects = promptExtractor.getPrivateInfoObjects();

        extractAlerts(isRefreshing);
        extractRepositoryObjectInfo();

        // Reset before the main report's connections are read; without this, a second run would
        // add CUIDs left over from the first.
        dslCuids.clear();
        pQueryCuids.clear();
        commonConnectionCuids.clear();
        relationalConnectionCuids.clear();
        // Starts each run with custom LOV sharing allowed; a connection or user-specific content
        // can turn it off in extractNSLInfo.
        m_useCustomLOVShareSettings = true;

        // The main report is processed first and each subreport after it; each call rewrites the
        // CUID arrays and both flags, so the values stored last cover everything seen so far.
        extractNSLInfo(m_doc.getDatabase().getConnections());

        // Extract connection information from subreports
        SubreportController subreportCtr = m_doc.getSubreportController();
        IStrings subreportNames = subreportCtr.getSubreportNames();
        for (String s : subreportNames) {
            ISubreportClientDocument subreportDoc = subreportCtr.getSubreport(s);
            Connections connections = subreportDoc.getDatabaseController().getDatabase().getConnections();
            extractNSLInfo(connections);
        }

        extractOnDemandSubreportInfo();

        extractVersionInfo();

        extractXsltExportInfo();

        // Process Saved Data related items
        boolean hasSavedData = m_doc.getRowsetController().isServerCacheFilled();
        if (m_usingExistingDoc) {
            // Cannot modify data
            m_properties.addItem(PropertyIDs.SI_HASSAVEDDATA, hasSavedData, 0);
        } else {
            // Example: saved data present and m_keepSavedData false gives discardSavedData true,
            // so the rowset is refreshed, SI_HASSAVEDDATA is stored as false and needNewReportCopy
            // forces a temporary copy.
            boolean discardSavedData = hasSavedData && !m_keepSavedData;

            if (discardSavedData) {
                m_doc.getRowsetController().refresh();
            }

            m_properties.addItem(PropertyIDs.SI_HASSAVEDDATA, (m_keepSavedData && hasSavedData), 0);

            if (needNewReportCopy(discardSavedData)) {
                // The temporary file gives a unique name; saveAs then writes the report under that
                // name and directory with save option 1, and the canonical path is stored for the
                // caller to use.
                File tempReportFile = File.createTempFile("ReportAdd", ".rpt");
                m_doc.saveAs(tempReportFile.getName(), tempReportFile.getParent(), 1);
                m_properties.addItem(PropertyIDs.SI_LOCAL_FILEPATH, tempReportFile.getCanonicalFile(), 0);
            }
        }

        // Engine type is always recorded as 0 by this code.
        int reportEngineType = 0;
        m_properties.addItem(ReportPropertyIDs.SI_REPORT_ENGINE_TYPE, reportEngineType, 0);

        m_properties.addItem(PropertyIDs.SI_PSS_SERVICE, "CrystalReportsSchedulingService", 0);
        // Add SI_IS_RPTR property
        m_properties.addItem(ReportPropertyIDs.SI_IS_RPTR, m_doc.getReportDocument().getReportDefinition().getRptrReportFlag(),
                0);

        extractDataSourceLanguageLevel();
    }

    /**
     * Sorts each connection's "Info Object Cuid" into a set chosen by its "Database DLL" value,
     * and rejects EBIS connections, plus unmanaged drivers unless the configuration allows them.
     * It then decides the custom-LOV-share flag and user-specific content, and rebuilds the four
     * CUID arrays from the accumulated sets. A CUID is stored only if it is non-empty and its
     * driver matches; bics and hana both go to the common-connection set, and the sets drop
     * duplicates across reports.
     */
    private void extractNSLInfo(Connections connections) throws ReportSDKException {
        boolean useCustomLOVShareSettings = m_useCustomLOVShareSettings;
        for (IConnection connection : connections) {
            String dslCuid = (String) connection.getConnectionInfo().getAttributes().get("Info Object Cuid");

            String databaseDriverDll = (String) connection.getConnectionInfo().getAttributes().get("Database DLL");
            if (dslCuid != null && dslCuid.length() != 0 && databaseDriverDll.equals("crdb_dsl.dll")) {
                dslCuids.add(dslCuid);
            } else if (dslCuid != null && dslCuid.length() != 0 && databaseDriverDll.equals("crdb_pquery.dll")) {
                pQueryCuids.add(dslCuid);
            } else if (dslCuid != null && dslCuid.length() != 0 && databaseDriverDll.equals("crdb_bics.dll")) {
                commonConnectionCuids.add(dslCuid);
            } else if (dslCuid != null && dslCuid.length() != 0 && databaseDriverDll.equals("crdb_hana.dll")) {
                commonConnectionCuids.add(dslCuid);
            } else if (dslCuid != null && dslCuid.length() != 0 && databaseDriverDll.equals("crdb_ManagedRelational.dll")) {
                relationalConnectionCuids.add(dslCuid);
            }

            // Check if we are trying to add a report which has EBIS connection properties defined
            if (connection.getConnectionInfo().isEBISConnection()) {
                // Any EBIS connection stops the whole extraction with this exception.
                ReportSDKInvalidDBDriverException.throwReportSDKIvalidDBDriverException(
                        "CRSDK00002628", -2147213236,
                        ReportPluginResourceBundle.getString(m_doc.getProductLocale(), "Error_EbisNotSupported"));
            }

            ConfigurationManager configManager = Engine.getDefault().getConfigurationManager();
            // Check if we are trying to add a report which has unmanaged data connections
            if (configManager.getBoolean(ALLOW_UNMANAGED_DATA_CONNECTIONS, false) == false
                    && !databaseDriverDll.equals("PushDataDriver")
                    && !databaseDriverDll.equals("crdb_ManagedRelational.dll") && !databaseDriverDll.equals("crdb_bics.dll")
                    && !databaseDriverDll.equals("crdb_pquery.dll") && !databaseDriverDll.equals("crdb_dsl.dll")
                    && !databaseDriverDll.equals("crdb_javabeans.dll") && !databaseDriverDll.equals("crdb_xml.dll")
                    && !databaseDriverDll.equals("crdb_hana.dll")) {
                ReportSDKInvalidDBDriverException.throwReportSDKIvalidDBDriverException(
                        "CRSDK00002623", -2147213237,
                        ReportPluginResourceBundle.getString(m_doc.getProductLocale(), "Error_Direct2DataNotSupported"));
            }

            // bics, pquery and hana connections switch custom LOV sharing off, and it stays off
            // for the rest of the run.
            if (databaseDriverDll.equals("crdb_bics.dll") || databaseDriverDll.equals("crdb_pquery.dll")
                    || databaseDriverDll.equals("crdb_hana.dll")) {
                useCustomLOVShareSettings = false;
            }
        }

        // Set SI_HAS_USER_SPECIFIC_CONTENT from the report's user specific info usage
        com.dranetor.sdk.occa.report.lib.PropertyBag userSpecificInfoUsageBag = m_doc.getUserSpecificInfoUsage();
        // Retrieve the value of report UsesUserSpecificInfoInReport
        Object retBool = userSpecificInfoUsageBag.get("UsesUserSpecificInfoInReport");
        // Assumed true when the report gives no value, which also turns custom LOV sharing off.
        boolean hasUserSpecificContent = true;
        if (retBool != null) {
            hasUserSpecificContent = (Boolean) retBool;
        } else if (LOG.isDebugEnabled()) {
            LOG.debug("Unable to obtain value for setting SI_HAS_USER_SPECIFIC_CONTENT");
        }

        if (hasUserSpecificContent) {
            useCustomLOVShareSettings = false;
        }

        // getOrCreateArrayHelper sets the array count to 0 and every CUID in the accumulated set
        // is added again. Each call therefore rebuilds the array from the set rather than
        // appending to it, so the main report's CUIDs are not written twice.
        PropertyArrayHelper dslCuidArray = getOrCreateArrayHelper(m_properties, ReportPropertyIDs.SI_DSL_UNIVERSE,
                PropertyIDs.SI_TOTAL);
        for (String dslCuid : dslCuids) {
            dslCuidArray.add(dslCuid);
        }

        PropertyArrayHelper pQueryCuidArray = getOrCreateArrayHelper(m_properties, ReportPropertyIDs.SI_PERSISTENCY_QUERY,
                PropertyIDs.SI_TOTAL);
        for (String pQueryCuid : pQueryCuids) {
            pQueryCuidArray.add(pQueryCuid);
        }

        PropertyArrayHelper commonConnCuidArray = getOrCreateArrayHelper(m_properties, ReportPropertyIDs.SI_COMMON_CONNECTION,
                PropertyIDs.SI_TOTAL);
        for (String commonConnCuid : commonConnectionCuids) {
            commonConnCuidArray.add(commonConnCuid);
        }

        PropertyArrayHelper relationalConnCuidArray = getOrCreateArrayHelper(m_properties, ReportPropertyIDs.SI_RELATIONAL_CONNECTION,
                PropertyIDs.SI_TOTAL);
        for (String relationalConnCuid : relationalConnectionCuids) {
            relationalConnCuidArray.add(relationalConnCuid);
        }

        // These two flags are also written once per call. The last call, made for the last
        // subreport, decides the stored values, and useCustomLOVShareSettings carries over the
        // connections of every call so far.
        m_useCustomLOVShareSettings = useCustomLOVShareSettings;
        m_properties.addItem(ReportPropertyIDs.SI_USE_CUSTOM_LOV_SHARE_SETTINGS, useCustomLOVShareSettings, 0);
        m_properties.addItem(ReportPropertyIDs.SI_HAS_USER_SPECIFIC_CONTENT, hasUserSpecificContent, 0);
    }

    /**
     * Stops at the first on-demand subreport found; false when there are no subreports.
     */
    private void extractOnDemandSubreportInfo() throws ReportSDKException {
        boolean hasOnDemandSubreport = false;
        IStrings subreportNames = m_doc.getSubreportController().getSubreportNames();
        Iterator subreportIter = subreportNames.iterator();
        while (subreportIter.hasNext()) {
            String subreportName = (String) subreportIter.next();
            ISubreportClientDocument subreportDoc = m_doc.getSubreportController().getSubreport(subreportName);
            if (subreportDoc.getEnableOnDemand()) {
                hasOnDemandSubreport = true;
                break;
            }
        }
        m_properties.addItem(ReportPropertyIDs.SI_HAS_ONDEMAND_SUBREPORT, hasOnDemandSubreport, 0);
    }

    /**
     * A copy is needed when a report copy was requested or the saved data was refreshed away; only
     * when both are false is no copy saved.
     */
    private boolean needNewReportCopy(boolean discardSavedData) {
        if (m_genReport == false && discardSavedData == false) {
            return false;
        }
        return true;
    }

    /**
     * Returns the nested bag stored under ID, creating and attaching an empty one if none exists.
     * The asserts are checked only when Java assertions are enabled.
     */
    static PropertyBag getOrCreatePropertyBag(PropertyBag container, Integer ID) {
        assert container != null;
        assert ID != null;

        PropertyBag bag = container.getPropertyBag(ID);
        if (bag == null) {
            bag = new SDKPropertyBag();
            container.addItem(ID, bag, 0);
        }
        return bag;
    }

    /**
     * The count is reset to 0 even when the bag already exists, so adding through the new helper
     * starts from the beginning of the array.
     */
    static PropertyArrayHelper getOrCreateArrayHelper(PropertyBag container, Integer ID, Integer countID, Integer baseID) {
        PropertyBag bag = getOrCreatePropertyBag(container, ID);
        bag.setProperty(countID, 0);
        PropertyArrayHelper arrayHelper = new PropertyArrayHelper(bag, countID, baseID);

        return arrayHelper;
    }

    /**
     * Same as the four-argument form with a base ID of 0.
     */
    static PropertyArrayHelper getOrCreateArrayHelper(PropertyBag container, Integer ID, Integer countID) {
        Integer baseID = 0;
        return ReportAdd.getOrCreateArrayHelper(container, ID, countID, baseID);
    }

    /**
     * Given a filename, removes the extension and returns the filename. Examples: "foo.rpt" -> "foo", "bar" -> "bar", "bla.bla.rpt" ->
     * "bla.bla", ".rpt" -> "", etc.
     *
     * @param path the filename parameter.
     * @return the basestring of the filename.
     */
    static String getBaseFilename(String path) {
        // Directory parts are dropped first, so "reports/sales.v2.rpt" becomes "sales.v2.rpt" and
        // then "sales.v2"; only the last dot counts.
        String filename = new File(path).getName();
        String baseFilename;
        int indexOfDot = filename.lastIndexOf('.');
        if (indexOfDot != -1) {
            baseFilename = filename.substring(0, indexOfDot);
        } else {
            baseFilename = filename;
        }
        return baseFilename;
    }

    /**
     * Records the name, description, keywords, thumbnail and author. SI_HASTHUMBNAIL follows the
     * report's saved-with-preview setting even when no thumbnail file is written.
     */
    private void extractSummaryInfo() throws ReportSDKException, IOException {
        String tempThumbnailFileName;
        ISummaryInfo summaryInfo = m_doc.getReportDocument().getSummaryInfo();

        // Get Title and use that as name or if none use base filename
        String name = summaryInfo.getTitle();
        if (name == null || name.length() == 0) {
            name = getBaseFilename(m_reportFilename);
        }
        m_properties.addItem(PropertyIDs.SI_NAME, name, 0);

        m_properties.addItem(PropertyIDs.SI_DESCRIPTION, emptyStringIfNull(summaryInfo.getSubject()), 0);
        m_properties.addItem(PropertyIDs.SI_KEYWORD, emptyStringIfNull(summaryInfo.getKeywords()), 0);
        m_properties.addItem(PropertyIDs.SI_HASTHUMBNAIL, summaryInfo.getIsSavingWithPreview(), 0);

        tempThumbnailFileName = null;
        // Copy thumbnail into temp file if thumbnail exists and it was requested
        if (summaryInfo.getIsSavingWithPreview() && m_enableThumbnail) {
            IByteArray thumbnail = m_doc.fetchPreviewThumbnail();

            if (thumbnail != null) {
                tempThumbnailFileName = ReportAdd.copyToTempFile(thumbnail.getBytes());
            }
        }

        if (tempThumbnailFileName != null) {
            m_properties.addItem(ReportPropertyIDs.SI_THUMBNAIL_FILENAME, tempThumbnailFileName, 0);
        } else {
            // no thumbnail or thumbnail not requested
            m_properties.remove(ReportPropertyIDs.SI_THUMBNAIL_FILENAME);
        }

        String author = summaryInfo.getAuthor();
        m_properties.addItem(PropertyIDs.SI_AUTHOR, ReportAdd.emptyStringIfNull(author), 0);
    }

    /**
     * For a caller-supplied document, the stored record formula also includes the view-time
     * filter.
     */
    private void extractSelectionFormulas() throws ReportSDKException {
        IDataDefinition dataDefinition = m_doc.getDataDefController().getDataDefinition();

        String recordFormula = dataDefinition.getRecordFilter().getText();

        String mergedRecordSelection = null;
        if (m_usingExistingDoc) {
            String vtsFormula = dataDefinition.getViewTimeFilter().getText();
            mergedRecordSelection = mergeRecordSelectionFormulae(recordFormula, vtsFormula);
        } else {
            mergedRecordSelection = recordFormula;
        }
        m_properties.addItem(PropertyIDs.SI_RECORD_FORMULA, ReportAdd.emptyStringIfNull(mergedRecordSelection),
                0);

        String groupFormula = dataDefinition.getGroupFilter().getText();
        m_properties.addItem(PropertyIDs.SI_GROUP_FORMULA, ReportAdd.emptyStringIfNull(groupFormula), 0);
    }

    /**
     * Joins the two formulas with "and" unless one of them is empty. Example: "{a} = 1" and "{b} =
     * 2" become "(\r\n{a} = 1\r\n)\r\nand (\r\n{b} = 2\r\n)". A record formula that holds only
     * "//" comments and whitespace is replaced by the view-time formula.
     */
    private String mergeRecordSelectionFormulae(String recordSelection, String vtSelection) {
        if (vtSelection == null || vtSelection.length() == 0) {
            return recordSelection;
        }
        if (recordSelection == null || recordSelection.length() == 0) {
            return vtSelection;
        }
        // make sure recordSelection truly contains non-comment text
        String testRecordSelection = removeComments(recordSelection, "//");
        testRecordSelection = testRecordSelection.trim();
        if (testRecordSelection.length() == 0) {
            recordSelection = vtSelection;
        } else {
            // 18 is the length of the three fixed literals appended below (3 + 12 + 3 characters).
            int capacity = recordSelection.length() + vtSelection.length() + 18;
            StringBuilder builder = new StringBuilder(capacity);
            builder.append("(\r\n");
            builder.append(recordSelection);
            builder.append("\r\n)\r\nand (\r\n");
            builder.append(vtSelection);
            builder.append("\r\n)");
            recordSelection = builder.toString();
        }
        return recordSelection;
    }

    /**
     * Removes each stretch from the delimiter up to, but not including, the next "\n", or to the
     * end of the text on the last line. Example: "a // x\nb // y" becomes "a \nb ". The search
     * does not skip delimiters inside quoted strings.
     */
    private static String removeComments(String inText, String delimiter) {
        // If the input text is null, empty, or doesn't contain the
        // delimiter, just bail out
        if (inText == null || inText.length() == 0 || delimiter == null || delimiter.length() == 0) {
            return inText;
        }

        int delimiterIdx = inText.indexOf(delimiter);
        if (delimiterIdx < 0) {
            return inText;
        }
        StringBuilder outText = new StringBuilder(inText);

        while (delimiterIdx >= 0) {
            int lineEndLoc = outText.indexOf("\n", delimiterIdx + 1);
            if (lineEndLoc < 0) {
                outText.delete(delimiterIdx, outText.length());
                break;
            } else {
                outText.delete(delimiterIdx, lineEndLoc);
            }
            // The search resumes at the point of deletion, which now holds the kept newline, so
            // comments on the following lines are also found.
            delimiterIdx = outText.indexOf(delimiter, delimiterIdx);
        }

        return outText.toString();
    }

    /**
     * Stores only the number of groups in the main report's data definition.
     */
    private void extractGroupInfo() throws ReportSDKException {
        IDataDefinition dataDefinition = m_doc.getDataDefController().getDataDefinition();

        int numGroups = dataDefinition.getGroups().size();
        m_properties.addItem(PropertyIDs.SI_NUM_GROUPS, numGroups, 0);
    }

    /**
     * Keeps only the printer name from the report. Every other printer entry gets the fixed values
     * below, and SI_ENABLED is false.
     */
    private void extractPrinterInfo() throws ReportSDKException {
        IPrintOptions printOptions = m_doc.getPrintOutputController().getPrintOptions();
        PropertyBag printerInfo = ReportAdd.getOrCreatePropertyBag(m_properties, PropertyIDs.SI_PRINTER_INFO);

        // Only save name of printer
        String name = printOptions.getPrinterName();
        printerInfo.addItem(PropertyIDs.SI_NAME, ReportAdd.emptyStringIfNull(name), 0);

        // Set the copies and page range to default values
        printerInfo.addItem(PropertyIDs.SI_COPIES, 1, 0);
        printerInfo.addItem(PropertyIDs.SI_FROMPAGE, 1, 0);
        printerInfo.addItem(PropertyIDs.SI_TOPAGE, 65535, 0);

        printerInfo.addItem(PropertyIDs.SI_PRINTCOLLATION, 1, 0);

        printerInfo.addItem(PropertyIDs.SI_ENABLED, false, 0);

        // The remaining properties are set to default values
        printerInfo.addItem(PropertyIDs.SI_PAGELAYOUT, 0, 0);
        printerInfo.addItem(PropertyIDs.SI_SIZE, 0, 0);
        printerInfo.addItem(PropertyIDs.SI_WIDTH, 0, 0);
        printerInfo.addItem(PropertyIDs.SI_HEIGHT, 0, 0);
        printerInfo.addItem(PropertyIDs.SI_LANDSCAPE, false, 0);
    }

    /**
     * True for the three report-object hyperlink types; every other type is left out of
     * SI_HYPERLINK_INFO.
     */
    private static boolean isReportObjectHyperlink(HyperlinkType hyperlinkType) {
        return (hyperlinkType == HyperlinkType.reportObject) || (hyperlinkType == HyperlinkType.reportObjectAbsolute)
                || (hyperlinkType == HyperlinkType.reportObjectRelative);
    }

    /**
     * A link counts as a formula when it starts with '{', a single quote or a double quote; null
     * or empty text never does.
     */
    private static boolean isHyperlinkFormula(String str) {
        if (str == null || str.length() < 1) {
            return false;
        }
        char firstChar = str.charAt(0);
        if (firstChar != '{' && firstChar != '\'' && firstChar != '\"') {
            return false;
        }
        return true;
    }

    /**
     * Adds one bag to SI_HYPERLINK_INFO for each report-object hyperlink that has a bookmark URI.
     * When m_hyperlinkResolves maps that URI, the type and URI are first rewritten to a cecuid or
     * ceruid form. The change is made in the document and stored in the bag. Objects without a
     * bookmark or URI are skipped.
     */
    private void extractHyperlinkInfo() throws ReportSDKException {
        ReportObjects reportObjects = m_doc.getReportDefController().getReportObjectController().getAllReportObjects();

        PropertyArrayHelper hyperlinkInfoArray = getOrCreateArrayHelper(m_properties, PropertyIDs.SI_HYPERLINK_INFO,
                PropertyIDs.SI_TOTAL);

        for (int i = 0; i < reportObjects.size(); i++) {
            IReportObject reportObject = reportObjects.getReportObject(i);
            HyperlinkType hyperlinkType = reportObject.getFormat().getHyperlinkType();

            // Process if report object is an hyperlink type
            if (ReportAdd.isReportObjectHyperlink(hyperlinkType)) {
                // instantiate and fill in a property bag for each hyperlink
                // Since ReportBookmark returns null if no reportPartBookmark exists, we have to check for
                // null everywhere
                if (reportObject.getReportPartBookmark() != null && reportObject.getReportPartBookmark().getReportURI() != null) {

                    String hyperlinkText = reportObject.getReportPartBookmark().getReportURI();

                    // Resolve the report URI to a CUID or RUID if we have a mapping.
                    if (m_hyperlinkResolves != null) {
                        IReportHyperlinkResolve resolve = (IReportHyperlinkResolve) m_hyperlinkResolves.get(hyperlinkText);
                        if (resolve != null) {
                            if (resolve.isCUID()) {
                                hyperlinkType = HyperlinkType.reportObjectAbsolute;
                                hyperlinkText = "cecuid:///" + resolve.getResolveID();
                            } else {
                                hyperlinkType = HyperlinkType.reportObjectRelative;
                                hyperlinkText = "ceruid:///" + resolve.getResolveID();
                            }
                            // Need to update the RCD to reflect the changes to the hyperlink
                            IReportObject newReportObject = (IReportObject) reportObject.clone(true);
                            newReportObject.getFormat().setHyperlinkType(hyperlinkType);
                            newReportObject.getReportPartBookmark().setReportURI(hyperlinkText);
                            m_doc.getReportDefController().getReportObjectController().modify(reportObject, newReportObject);
                        }
                    }

                    PropertyBag hyperlinkBag = new SDKPropertyBag();
                    hyperlinkBag.addItem(PropertyIDs.SI_HYPERLINK_STRING, ReportAdd.emptyStringIfNull(hyperlinkText),
                            0);

                    // The type is stored as its integer value, after any rewrite.
                    hyperlinkBag.addItem(PropertyIDs.SI_HYPERLINK_TYPE, hyperlinkType.value(), 0);

                    boolean isFormula = isHyperlinkFormula(hyperlinkText);

                    hyperlinkBag.addItem(PropertyIDs.SI_HYPERLINK_ISFORMULA, isFormula, 0);

                    // append the completed hyperlink property bag.
                    hyperlinkInfoArray.add(hyperlinkBag);
                }
            }
        }
    }

    /**
     * Collects alerts from the main report and from subreports that are not on-demand into one
     * SI_ALERT_INFO array whose count starts at 0, then adds an empty SI_BODY.
     */
    private void extractAlerts(boolean isRefreshing) throws ReportSDKException {
        PropertyBag alertArrayBag = getOrCreatePropertyBag(m_properties, PropertyIDs.SI_ALERT_INFO);
        alertArrayBag.setProperty(PropertyIDs.SI_TOTAL, 0);
        PropertyArrayHelper alertArray = new PropertyArrayHelper(alertArrayBag, PropertyIDs.SI_TOTAL);

        // extract alerts information from main report
        extractAlertsFromDoc(isRefreshing, m_doc, alertArray);

        // Extract alerts information from subreports that are not on-demand
        IStrings subreportNames = m_doc.getSubreportController().getSubreportNames();
        Iterator subreportIter = subreportNames.iterator();
        while (subreportIter.hasNext()) {
            String subreportName = (String) subreportIter.next();
            ISubreportClientDocument subreportDoc = m_doc.getSubreportController().getSubreport(subreportName);
            if (!subreportDoc.getEnableOnDemand()) {
                extractAlertsFromDoc(isRefreshing, subreportDoc, alertArray);
            }
        }
        alertArrayBag.addItem(PropertyIDs.SI_BODY, "", 0);
    }

    /**
     * Adds one bag per alert with its name and enabled state. When not refreshing, it also adds an
     * empty viewer URL and an alert set size of 5.
     */
    private void extractAlertsFromDoc(boolean isRefreshing, IReportClientDocument doc, PropertyArrayHelper alertArray)
            throws ReportSDKException {
        Alerts alerts = doc.getDataDefController().getDataDefinition().getAlerts();

        Iterator alertIter = alerts.iterator();
        while (alertIter.hasNext()) {
            PropertyBag alertBag = new SDKPropertyBag();
            IAlert alert = (IAlert) alertIter.next();
            alertBag.addItem(PropertyIDs.SI_NAME, alert.getName(), 0);
            alertBag.addItem(PropertyIDs.SI_ENABLED, alert.isEnable(), 0);

            // Set an empty URL and a default alert set size
            if (!isRefreshing) {
                alertBag.addItem(PropertyIDs.SI_VIEWER_URL, "", 0);
                alertBag.addItem(PropertyIDs.SI_ALERTSET_SIZE, 5, 0);
            }
            alertArray.add(alertBag);
        }
    }

    public static String emptyStringIfNull(String str) {
        return (str == null) ? "" : str;
    }

    /**
     * Null becomes "", otherwise the UUID's standard string form.
     */
    public static String emptyStringIfNull(UUID uuid) {
        return (uuid == null) ? "" : uuid.toString();
    }

    /**
     * Starts SI_REPOSITORY_OBJECTS at count 0 and fills it from the main report and from
     * subreports that are not on-demand.
     */
    private void extractRepositoryObjectInfo() throws ReportSDKException {
        PropertyBag repositoryArrayBag = getOrCreatePropertyBag(m_properties, ReportPropertyIDs.SI_REPOSITORY_OBJECTS);
        repositoryArrayBag.setProperty(PropertyIDs.SI_TOTAL, 0);
        PropertyArrayHelper repositoryArray = new PropertyArrayHelper(repositoryArrayBag, PropertyIDs.SI_TOTAL);

        // Extract repository information from main report
        extractRepositoryInfoFromDoc(m_doc, repositoryArray);

        // Extract repository information from subreports that are not on-demand
        IStrings subreportNames = m_doc.getSubreportController().getSubreportNames();
        Iterator subreportIter = subreportNames.iterator();
        while (subreportIter.hasNext()) {
            String subreportName = (String) subreportIter.next();
            ISubreportClientDocument subreportDoc = m_doc.getSubreportController().getSubreport(subreportName);
            if (!subreportDoc.getEnableOnDemand()) {
                extractRepositoryInfoFromDoc(subreportDoc, repositoryArray);
            }
        }
    }

    /**
     * Fills in CUIDs of linked repository objects into repositoryArray and, when a CMS name is available, updates the
     * report objects' linked URIs to eor URIs using setLinkedURI.
     */
    public void extractRepositoryInfoFromDoc(IReportClientDocument reportDocument, PropertyArrayHelper repositoryArray)
            throws ReportSDKException {
        IReportDefinition reportDef = reportDocument.getReportDefController().getReportDefinition();

        // Loop through images and text objects with linked URIs. Fill in repositoryArray property and update the reportObjects
        Areas areas = reportDef.getAreas();
        Iterator<IArea> areaIter = areas.iterator();

        // No CMS name means no CMS on this box.
        String cmsName = null;
        try {
            ISessionMgr sessionMgr = CrystalEnterprise.getSessionMgr();
            IEnterpriseSession session = sessionMgr.getSession(m_serializedEnterpriseSession);
            cmsName = session.getCMSName();
        } catch (SDKException se) {
            // Ignored: this only decides whether the linked URIs are updated.
        }

        // Each area's sections and each section's report objects are walked in order, so
        // repository entries follow the report's layout order.
        while (areaIter.hasNext()) {
            IArea area = areaIter.next();
            Sections sections = area.getSections();
            Iterator<ISection> sectionIter = sections.iterator();
            while (sectionIter.hasNext()) {
                ISection section = sectionIter.next();
                ReportObjects reportObjects = section.getReportObjects();
                Iterator<IReportObject> reportObjectIter = reportObjects.iterator();
                while (reportObjectIter.hasNext()) {
                    IReportObject reportObject = reportObjectIter.next();
                    if (reportObject instanceof TextObject || reportObject instanceof PictureObject) {
                        String uri = reportObject.getLinkedURI();
                        if (uri != null && uri.length() != 0) {
                            String objectCUID = ReportAdd.getObjectIDFromURI(uri);
                            repositoryArray.add(objectCUID);
                            // Also update the linkedURI on the report's reportObject
                            if (cmsName != null) {
                                String newObjectURI = "eor://" + cmsName + "/" + objectCUID;
                                reportObject.setLinkedURI(newObjectURI);
                            }
                        }
                    }
                }
            }
        }
        // add uris of custom functions
        IDataDefinition dataDef = reportDocument.getDataDefController().getDataDefinition();
        CustomFunctions functions = dataDef.getCustomFunctions();
        Iterator<ICustomFunction> functionIter = functions.iterator();
        while (functionIter.hasNext()) {
            CustomFunction function = (CustomFunction) functionIter.next();
            String uri = function.getLinkedURI();
            if (uri != null && uri.length() != 0) {
                repositoryArray.add(ReportAdd.getObjectIDFromURI(uri));
            }
        }
    }

    /**
     * Set version information in properties.
     *
     * @throws ReportSDKException
     */
    private void extractVersionInfo() throws ReportSDKException {
        // Major and minor versions come from the main report document.
        PropertyBag versionInfoPropertyBag = getOrCreatePropertyBag(m_properties, PropertyIDs.SI_CRVERSION);
        versionInfoPropertyBag.addItem(PropertyIDs.SI_MAJOR, m_doc.getReportDocument().getMajorVersion(),
                0);
        versionInfoPropertyBag.addItem(PropertyIDs.SI_MINOR, m_doc.getReportDocument().getMinorVersion(),
                0);
        // Letter version is left blank.
        versionInfoPropertyBag.addItem(PropertyIDs.SI_LETTER, "", 0);
    }

    private void extractXsltExportInfo() throws ReportSDKException {
        // The cast requires the report document to be a ReportDocument.
        XMLExportFormats xmlExportFormats = ((ReportDocument) m_doc.getReportDocument()).getXMLExportFormats();

        // Unlike the other arrays, this one keeps its count in SI_NUM_VALUES and numbers entries
        // from SI_VALUE0, with one bag for each XML export format.
        PropertyArrayHelper xsltInfoArray = getOrCreateArrayHelper(m_properties, PropertyIDs.SI_XSLT_INFO, PropertyIDs.SI_NUM_VALUES,
                PropertyIDs.SI_VALUE0);

        for (XMLExportFormat xmlExportFormat : xmlExportFormats) {
            PropertyBag xmlExportFormatBag = new PropertyBag();
            xmlExportFormatBag.addItem(PropertyIDs.SI_DESCRIPTION, ReportAdd.emptyStringIfNull(xmlExportFormat.getDescription()),
                    0);
            xmlExportFormatBag
                    .addItem(PropertyIDs.SI_FILEEXTENSION, ReportAdd.emptyStringIfNull(xmlExportFormat.getFileExtension()),
                            0);
            xmlExportFormatBag.addItem(PropertyIDs.SI_NAME, ReportAdd.emptyStringIfNull(xmlExportFormat.getName()),
                    0);

            xsltInfoArray.add(xmlExportFormatBag);
        }

        // The same SI_XSLT_INFO bag that holds the array also receives the default index and
        // format type.
        PropertyBag xsltInfoBag = getOrCreatePropertyBag(m_properties, PropertyIDs.SI_XSLT_INFO);
        // Reads the saved XML export options; the cast requires them to be XMLExportFormatOptions.
        XMLExportFormatOptions xef = (XMLExportFormatOptions) m_doc.getSavedExportOptions(ReportExportFormat.XML);

        // get the default xml export format from these options
        int xmlDefaultExportFormatSelection = xef.getXMLExportSelection();

        xsltInfoBag.addItem(PropertyIDs.SI_DEFAULTITEM_INDEX, xmlDefaultExportFormatSelection, 0);
        xsltInfoBag.addItem(PropertyIDs.SI_XMLEXPORTFORMATTYPE, xmlExportFormats.getDefaultExportSelection(),
                0);
    }

    /**
     * Keeps the highest language level, by enum order, among the main report's connections only.
     * It starts at UNILINGUAL, so that is the result when there are no connections, and it is
     * stored as an ordinal.
     */
    private void extractDataSourceLanguageLevel() throws ReportSDKException {
        IConnectionInfo.DataSourceLanguageLevel maxLevel = IConnectionInfo.DataSourceLanguageLevel.UNILINGUAL;

        for (IConnection connection : m_doc.getReportDocument().getDatabase().getConnections()) {
            IConnectionInfo.DataSourceLanguageLevel currentLevel = connection.getConnectionInfo().getDataSourceLanguageLevel();
            if (currentLevel.compareTo(maxLevel) > 0) {
                maxLevel = currentLevel;
            }
        }

        m_properties.addItem(ReportPropertyIDs.SI_DATA_SOURCE_LANGUAGE_LEVEL, maxLevel.ordinal(), 0);

    }

    /**
     * Strip the object ID from a URI. e.g. eor://cms.example/32953 we just want 32953
     *
     * @param uri the URI.
     * @return the Object ID encoded in the URI.
     */
    static String getObjectIDFromURI(String uri) {
        int entryPos = uri.indexOf("://");

        if (entryPos == -1) {
            return null;
        }

        entryPos += 3; // if URI isn't properly formed, crash later

        int IDPos = uri.indexOf("/", entryPos);

        if (IDPos == -1) {
            return null;
        }

        IDPos++;

        if (uri.charAt(IDPos) == '{') {
            IDPos++;
        }

        int endPos = uri.indexOf(":", IDPos);

        if (endPos == -1) {
            endPos = uri.length();
        }

        endPos--; // Move before the symbol we found
        if (uri.charAt(endPos) == '"') {
            endPos--;
        }
        if (uri.charAt(endPos) == '}') {
            endPos--;
        }

        return uri.substring(IDPos, endPos + 1);
    }

    /**
     * Null until extractProperties has run.
     */
    public PropertyBag getProperties() {
        return m_properties;
    }

    /**
     * Null until extractPropertiesInternal has run the prompt extractor.
     */
    public List<IInfoObject> getPrivateInfoObjects() {
        return m_privateInfoObjects;
    }

    /*
     * Write the data to a temporary file and return the name of that file.
     */
    private static String copyToTempFile(byte[] binary) throws IOException {
        File outFile = File.createTempFile("ReportAdd", ".jpg");
        FileOutputStream outStream = null;

        try {
            outStream = new FileOutputStream(outFile);
            outStream.write(binary);
        } finally {
            if (outStream != null) {
                outStream.close();
            }
        }

        return outFile.getAbsolutePath();
    }

    /**
     * Returns the field itself, so later extractions change what callers hold; the same applies to
     * the three getters below.
     */
    public Collection<String> getDSLCuidsFromReport() {
        return dslCuids;
    }

    public Collection<String> getPQueryCuidsFromReport() {
        return pQueryCuids;
    }

    public Collection<String> getCommonConnectionCuidsFromReport() {
        return commonConnectionCuids;
    }

    public Collection<String> getRelationalConnectionCuidsFromReport() {
        return relationalConnectionCuids;
    }
}

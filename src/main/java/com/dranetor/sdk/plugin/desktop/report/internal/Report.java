/*
 * Implements a report repository object whose settings live in two property bags: the object's
 * top-level properties and its processing info. Many accessors throw PropertyNotFound when a
 * property is absent, while a few create an empty bag on first access. Refreshing reads properties
 * out of the report file: doRefreshProperties calls prepareRefresh, resolves a local copy of file
 * entry 0 with getReportFileLocalPath, and extracts and merges properties through
 * readPropertiesFromFile and smartMerge. It then swaps the regenerated report, thumbnail and
 * per-locale translation files into the file collections. Alerts are kept in step with separate
 * event objects in m_eventObjects, which setUpEvents and initFromSerialization fill and an event
 * listener commits with the report. Migration hooks upgrade old objects, and reports whose refresh
 * is put off go into a static CUID list that postCommit works through and clears.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.sdk.om.internal.IInternalObjectManager;
import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.torvevia.sdk.plugin.desktop.common.IPluginDependency;
import com.torvevia.sdk.plugin.desktop.common.internal.EventSource;
import com.torvevia.sdk.plugin.desktop.common.internal.IInternalEventSource;
import com.torvevia.sdk.plugin.desktop.customrole.ICustomRole;
import com.torvevia.sdk.plugin.desktop.dependencyrule.IDependencyRule;
import com.dranetor.celib.conversion.EncodeUtils;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.SIStringHandler;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.CommitMode;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.infostore.ISupportJobServer;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalFiles;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.IPersistInfoObject;
import com.dranetor.sdk.occa.infostore.internal.ISecurityFiles;
import com.dranetor.sdk.occa.infostore.internal.InfoStoreFactory;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.infostore.internal.SecurityInfoException;
import com.dranetor.sdk.occa.managedreports.document.DocumentReader;
import com.dranetor.sdk.occa.managedreports.reportadd.internal.IReportAddService;
import com.dranetor.sdk.occa.managedreports.reportadd.internal.ReportAddFactory;
import com.dranetor.sdk.occa.report.application.ReportClientDocument;
import com.dranetor.sdk.occa.report.definition.ReportTranslator;
import com.dranetor.sdk.occa.report.definition.TranslationTable;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKIllegalArgumentException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.common.IFormatInfos;
import com.dranetor.sdk.plugin.desktop.common.IProcessingExtensions;
import com.dranetor.sdk.plugin.desktop.common.IProcessingPublicationInfo;
import com.dranetor.sdk.plugin.desktop.common.IReportFormatOptions;
import com.dranetor.sdk.plugin.desktop.common.IReportLogon;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportPrinterOptions;
import com.dranetor.sdk.plugin.desktop.common.IReportProcessingExtensions;
import com.dranetor.sdk.plugin.desktop.common.IReportProcessingInfo;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.plugin.desktop.common.IScopeBatchScopes;
import com.dranetor.sdk.plugin.desktop.common.internal.AbstractContentObject;
import com.dranetor.sdk.plugin.desktop.common.internal.ProcessingPublicationInfoHelper;
import com.dranetor.sdk.plugin.desktop.event.IReportEvent;
import com.dranetor.sdk.plugin.desktop.event.internal.ReportEvent;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.plugin.desktop.report.IReportGlobal;
import com.dranetor.sdk.plugin.desktop.report.IReportHyperlinkResolves;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.ISDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.dranetor.xml.serialization.XMLObjectSerializer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.xml.sax.SAXException;

/**
 * Implements this plugin's CrystalReport object
 */
final class Report extends AbstractContentObject implements IReport, IReportGlobal, IReportInternal,
        ISupportJobServer, IPluginDependency, IMigrationPlugin, IMigrationPlugin.IMigrationPostCommitHandler,
        IMigrationPlugin.IMigrationInheritableRightHandler, IInternalEventSource {

    /**
     * Logger for this class.
     */
    protected final static ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.plugin.desktop.report.internal.Report");

    private static final String REPORT_ARG = "report";
    private static final String SI_NAME_ARG = "si_name";
    private static final String SAVE_ARG = "newrpt";
    private static final String DISCARD_ARG = "discard";
    private static final String VERSION_ARG = "version";
    private static final String THUMBNAIL_ARG = "thumbnail";
    private static final String OUTFILE_ARG = "outfile";
    private static final String REPOSITORY_ARG = "repository";
    private static final String TOKEN_ARG = "token";
    private static final String HYLKRESOLVE_ARG = "hylkresolve";
    private static final String OLDPROMPTSTILE_ARG = "oldpromptstyle";
    private static final String RETAIN_DCPS_ON_SAVE_ARG = "retaindcpsonsave";

    /**
     * Reported through getRetainDCPsOnSave; updateInfoObject sets it to true around its refresh
     * and file-update steps and back to false before its pre-1400 steps.
     */
    private boolean retainDCPsOnSave = false;

    /**
     * Scheduling service name that updateInfoObject writes into SI_PSS_SERVICE when it marks an
     * object older than version 1400 as engine type 1.
     */
    static final String CPP_SCHEDULE_SERVICE = "CRCPPSchedulingService";
    static final String JAVA_SCHEDULE_SERVICE = "CrystalReportsSchedulingService";

    /**
     * Icon ids returned by getIconFileName, chosen in this order: read-only (isRPTR) first, then
     * engine type 1, otherwise the remaining id.
     */
    static final String NEXT_GEN_REPORT_ICON_ID = "SI_PLUGIN_ICON_1_A";
    static final String LEGACY_REPORT_ICON_ID = "SI_PLUGIN_ICON_2_A";
    static final String READ_ONLY_REPORT_ICON_ID = "SI_PLUGIN_ICON_3_A";

    /**
     * Both 300 defaults are written by initialize, one for report sharing and one for
     * list-of-values sharing.
     */
    private static final int DEFAULT_VIEWING_SHARE_INTERVAL = 300;
    private static final int DEFAULT_LOV_VIEWING_SHARE_INTERVAL = 300;
    private static final int DEFAULT_CRPE_TIMEOUT_COUNT = 420;
    private static final int ONE_SECOND = 1000;
    private static final int HALF_SECOND = 500;
    private static final int CRPE_OUTPUT_TIMEOUT_COUNT = 2;
    /**
     * Positions in the object's file collection: entry 0 holds the report file and entry 1 the
     * thumbnail, which doRefreshProperties adds or replaces after the report file.
     */
    private static final int REPORT_FILE_INDEX = 0;
    private static final int THUMBNAIL_FILE_INDEX = 1;

    /**
     * Key in the serialization bag for the packed event objects: prepareForSerialization writes
     * it, and initFromSerialization reads it back and then removes it.
     */
    static final String SI_SER_EVENTS = "SI_SER_EVENTS";

    /**
     * Constructor.
     */
    Report() {
        // The MIME type given here goes to the base content object; getMimeType below returns its
        // own fixed string and does not read this value.
        super(0, "application/x-rpt");
        // The helper is bound to this object's processing info properties and scheduling info, so
        // every delivery, publication and scope batch accessor further down reads and writes those
        // bags through it.
        m_publishingProcessingInfoHelper = new ProcessingPublicationInfoHelper(getProcessingInfo().properties(),
                getSchedulingInfo());
    }

    public void initialize(ISecuritySession securitySession, IInfoObjects rootobjs, ObjectID_Ex oid, short verifyLevel)
            throws SDKException {
        // The base class sets up the session and property bags first. The defaults below are
        // written into those bags: the sharing values go into the processing info, and the
        // thumbnail, repository and refresh options go into the top level.
        super.initialize(securitySession, rootobjs, oid, verifyLevel);
        // set some defaults
        setThumbnailEnabled(true);
        setProperty(PropertyIDs.SI_TURNONREPOSITORY, false);
        setViewingUseReportSharingSettings(false);
        setViewingShareReport(true);
        setViewingShareInterval(DEFAULT_VIEWING_SHARE_INTERVAL);
        setViewingShareHitDBOnRefresh(true);
        setProperty(PropertyIDs.SI_REFRESH_OPTIONS, ReportRefreshOptions.DEFAULT_OPTIONS);
        setViewingUseLOVCustomSharingSettings(true);
        setViewingLOVShareInterval(DEFAULT_LOV_VIEWING_SHARE_INTERVAL);
    }

    /**
     * Called by the listener for event type 1 with the target session and copy mode. Only mode 2
     * or 3 copies of an already stored object are checked, and only inside the same cluster (names
     * compared ignoring case) and from a session that is not a server logon session.
     * SecurityInfoException.checkThrow is handed this object's security info and right 90, and any
     * exception it throws stops the copy.
     */
    protected void prepareCopy(ISecuritySession targetSession, int mode) throws SDKException {
        // check the download right for copies (modes 3 and 2) within the same cluster
        if (!isNew() && (mode == 3 || mode == 2)) {
            boolean bCopyWithinCluster = targetSession.getClusterName().equalsIgnoreCase(getSession().getClusterName());

            if (bCopyWithinCluster && false == getSession().isServerLogonSession()) {
                SecurityInfoException.checkThrow(this.getSecurityInfo(), 90);
            }
        }
    }

    /**
     * Overrides getFiles by setting the enforceDownloadRight
     */
    public IFiles getFiles(Locale locale, IInfoObject.LocaleOption optionForNewLocale) throws SDKException {
        // Unlike the no-argument overload, this result is not cached. Each call asks the base
        // class again and, for sessions other than server logon sessions, turns on download-right
        // enforcement with right 90 on the returned collection, which must be an ISecurityFiles.
        IFiles baseFiles = super.getFiles(locale, optionForNewLocale);

        if (!(getSession().isServerLogonSession())) {
            ISecurityFiles files = (ISecurityFiles) baseFiles;
            files.setEnforceDownloadRight(true, 90);
        }

        return baseFiles;
    }

    public IFiles getFiles() throws SDKException {

        // The collection is fetched and configured once and then cached in m_reportFiles. The
        // session on that first call decides the enforcement flag, and later calls return the same
        // object without checking again.
        if (null == m_reportFiles) {
            IFiles baseFiles = super.getFiles();
            if (!(getSession().isServerLogonSession())) {
                ISecurityFiles files = (ISecurityFiles) baseFiles;
                files.setEnforceDownloadRight(true, 90);
                // set the member files for the next invocation
                m_reportFiles = baseFiles;

            } else {
                m_reportFiles = baseFiles;
            }
        }

        return m_reportFiles;
    }

    /**
     * Overrides getSourceFiles by setting the enforceDownloadRight
     */
    public IFiles getSourceFiles(IInfoObject.LocaleOption optionForNewLocale) throws SDKException {
        // Source files may be null here, so enforcement is set only on a collection that exists
        // and only for sessions that are not server logon sessions.
        IFiles sourceFiles = super.getSourceFiles(optionForNewLocale);
        if ((null != sourceFiles) && !(getSession().isServerLogonSession())) {
            ISecurityFiles files = (ISecurityFiles) sourceFiles;
            files.setEnforceDownloadRight(true, 90);
        }

        return sourceFiles;
    }

    // IReport implementation

    /*
     * Get report name directly from the main report file
     */
    public String getReportFileName() throws SDKException {
        // The name comes from file entry 0 of the cached collection rather than from a property;
        // getFiles above decides whether download-right enforcement applies to it.
        IFile file = (IFile) getFiles().get(REPORT_FILE_INDEX);

        return file.getName();
    }

    /*
     * Retrieve the viewing server group choice option
     */
    public int getViewingServerGroupChoice() throws SDKException {
        // Viewing and processing share SI_MACHINE_R21_PROC_CHOICE and SI_MACHINE_R21_PROC, so the
        // viewing and processing getters and setters read and write the same values and setting
        // one changes what the other returns.
        Property prop = (Property) properties().getProperty(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE);
        if (null == prop) {
            // A missing choice is an error here rather than a default; doRefreshProperties writes
            // choice 0 when it finds none or finds a non-Integer value.
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE);
        }

        return prop.getInt();
    }

    public void setViewingServerGroupChoice(int mode) {
        properties().setProperty(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE, mode);
    }

    /*
     * Retrieve the viewing server group
     */
    public int getViewingServerGroup() throws SDKException {

        Property prop = (Property) properties().getProperty(PropertyIDs.SI_MACHINE_R21_PROC);
        if (null == prop) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_MACHINE_R21_PROC);
        }

        return prop.getInt();

    }

    public void setViewingServerGroup(int groupID) {
        properties().setProperty(PropertyIDs.SI_MACHINE_R21_PROC, groupID);
    }

    /*
     * Retrieve the processing server group choice option
     */
    public int getProcessingServerGroupChoice() throws SDKException {

        Property prop = (Property) properties().getProperty(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE);
        if (null == prop) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE);
        }

        return prop.getInt();
    }

    public void setProcessingServerGroupChoice(int mode) {
        properties().setProperty(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE, mode);
    }

    /*
     * Retrieve the processing server group
     */
    public int getProcessingServerGroup() throws SDKException {
        Property prop = (Property) properties().getProperty(PropertyIDs.SI_MACHINE_R21_PROC);
        if (null == prop) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_MACHINE_R21_PROC);
        }

        return prop.getInt();
    }

    public void setProcessingServerGroup(int groupID) {
        properties().setProperty(PropertyIDs.SI_MACHINE_R21_PROC, groupID);
    }

    /*
     * Retrieve the cache server group choice option
     */
    public int getCacheServerGroupChoice() throws SDKException {
        // Cache server settings use their own pair, SI_MACHINECHOICE and SI_MACHINE, separate from
        // the pair shared by viewing and processing.
        Property prop = (Property) properties().getProperty(PropertyIDs.SI_MACHINECHOICE);
        if (null == prop) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_MACHINECHOICE);
        }

        return prop.getInt();
    }

    public void setCacheServerGroupChoice(int mode) {
        properties().setProperty(PropertyIDs.SI_MACHINECHOICE, mode);
    }

    /*
     * Retrieve the cache server group
     */
    public int getCacheServerGroup() throws SDKException {
        Property prop = (Property) properties().getProperty(PropertyIDs.SI_MACHINE);
        if (null == prop) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_MACHINE);
        }

        return prop.getInt();
    }

    /*
     * Sets the cache server group
     */
    public void setCacheServerGroup(int groupID) {
        properties().setProperty(PropertyIDs.SI_MACHINE, groupID);
    }

    /*
     * Get the DeliveryRuleExpression
     */
    public String getDeliveryRuleExpression() {
        return m_publishingProcessingInfoHelper.getDeliveryRuleExpression();
    }

    /*
     * Set the DeliveryRuleExpression
     */
    public void setDeliveryRuleExpression(String deliveryRuleExpression) throws SDKException {
        m_publishingProcessingInfoHelper.setDeliveryRuleExpression(deliveryRuleExpression);
    }

    /*
     * Get the DeliverEmptyDocument
     */
    public boolean isDeliverEmptyDocument() {
        return m_publishingProcessingInfoHelper.isDeliverEmptyDocument();
    }

    /*
     * Set the DeliverEmptyDocument
     */
    public void setDeliverEmptyDocument(boolean bDeliveryEmptyDocument) {
        m_publishingProcessingInfoHelper.setDeliverEmptyDocument(bDeliveryEmptyDocument);
    }

    /*
     * Get the DeliverySkipped
     */
    public boolean getDeliverySkipped() throws SDKException {
        return m_publishingProcessingInfoHelper.getDeliverySkipped();
    }

    /*
     * Set the DeliverySkipped
     */
    public void setDeliverySkipped(boolean lDeliverySkipped) {
        m_publishingProcessingInfoHelper.setDeliverySkipped(lDeliverySkipped);
    }

    /*
     * Get the DeliveryRuleResults
     */
    public boolean getDeliveryRuleResults(int scopeIDWithinScopeBatch) throws SDKException {
        // Results are addressed by a scope id within the scope batch; setDeliveryRuleResults and
        // removeDeliveryRuleResults take the same id.
        return m_publishingProcessingInfoHelper.getDeliveryRuleResults(scopeIDWithinScopeBatch);
    }

    /*
     * Set the DeliveryRuleResults
     */
    public void setDeliveryRuleResults(int scopeIDWithinScopeBatch, boolean bDeliverySkipped) {
        m_publishingProcessingInfoHelper.setDeliveryRuleResults(scopeIDWithinScopeBatch, bDeliverySkipped);
    }

    /*
     * Get the DeliverIfAlertIsTrue
     */
    public boolean isDeliverIfAlertIsTrue() {
        return m_publishingProcessingInfoHelper.isDeliverIfAlertIsTrue();
    }

    /*
     * Set the DeliverIfAlertIsTrue
     */
    public void setDeliverIfAlertIsTrue(boolean value) throws SDKException {
        m_publishingProcessingInfoHelper.setDeliverIfAlertIsTrue(value);
    }

    /*
     * Remove the DeliveryRuleResults
     */
    public void removeDeliveryRuleResults(int scopeIDWithinScopeBatch) {
        m_publishingProcessingInfoHelper.removeDeliveryRuleResults(scopeIDWithinScopeBatch);
    }

    /*
     * Get the PublicationKeepSavedData
     */
    public boolean getPublicationKeepSavedData() throws SDKException {
        return m_publishingProcessingInfoHelper.getPublicationKeepSavedData();
    }

    /*
     * Set the PublicationKeepSavedData
     */
    public void setPublicationKeepSavedData(boolean bKeepSavedData) {
        m_publishingProcessingInfoHelper.setPublicationKeepSavedData(bKeepSavedData);
    }

    /*
     * Get the PublicationLastState
     */
    public long getPublicationLastState() throws SDKException {
        return m_publishingProcessingInfoHelper.getPublicationLastState();
    }

    /*
     * Set the PublicationLastState
     */
    public void setPublicationLastState(long lPublicationLastSavedState) {
        m_publishingProcessingInfoHelper.setPublicationLastState(lPublicationLastSavedState);
    }

    /**
     * This method provides a list of format information records for this report.
     *
     * @return an ISDKList of instances of IFormatInfo.
     */
    public IFormatInfos getFormatInfos() {
        return m_publishingProcessingInfoHelper.getFormatInfos();
    }

    /*
     * Is there a logon required?
     */
    public boolean isLogonNeeded() throws SDKException {
        boolean needsLogon;
        IProperties processingProps = this.getProcessingInfo().properties();
        // getProp throws PropertyNotFound when SI_DBNEEDLOGON is absent from the processing info,
        // so there is no default of false.
        Boolean narrowingNeedsLogon = (Boolean) getProp(processingProps, PropertyIDs.SI_DBNEEDLOGON);
        needsLogon = narrowingNeedsLogon.booleanValue();
        return needsLogon;
    }

    /*
     * Sets whether a database logon is needed
     */
    public void setLogonNeeded(boolean bNeedsLogon) {
        this.getProcessingInfo().properties().setProperty(PropertyIDs.SI_DBNEEDLOGON,
                (bNeedsLogon) ? Boolean.TRUE : Boolean.FALSE);
    }

    /*
     * Get the report object's logons ReportLogon objects
     */
    public ISDKList getReportLogons() throws SDKException {
        IProperties processingProps = this.getProcessingInfo().properties();
        // The logons bag lives in the processing info and the returned list is built from it; the
        // not-found exception names the property through idToName rather than passing the id.
        Property logons = (Property) processingProps.getProperty(PropertyIDs.SI_LOGON_INFO);
        if (null == logons) {
            throw new SDKException.PropertyNotFound(new String(PropertyIDs.idToName(PropertyIDs.SI_LOGON_INFO)));
        }
        ISDKList reportlogons = new ReportLogons(logons.getPropertyBag());
        return reportlogons;
    }

    /*
     * Get the report object's record selection formula
     */
    public String getRecordFormula() throws SDKException {
        IProperties processingProps = this.getProcessingInfo().properties();

        // getProp throws when the formula property is missing; a property that is present but
        // holds null comes back as null.
        String retVal = (String) getProp(processingProps, PropertyIDs.SI_RECORD_FORMULA);
        return retVal;
    }

    /**
     * getReportEngineType may open the report file when SI_REPORT_ENGINE_TYPE is absent, so this
     * setter can read the file before refusing engine type 0; the group formula setter behaves the
     * same way.
     */
    public void setRecordFormula(String RecordFormula) {
        // not supported for the Java engine (0)
        if (this.getReportEngineType() == 0) {
            throw new java.lang.UnsupportedOperationException();
        }
        this.getProcessingInfo().properties().setProperty(PropertyIDs.SI_RECORD_FORMULA, RecordFormula);

    }

    /*
     * Get the report object's group selection formula
     */
    public String getGroupFormula() throws SDKException {
        IProperties processingProps = this.getProcessingInfo().properties();

        String retVal = (String) getProp(processingProps, PropertyIDs.SI_GROUP_FORMULA);
        return retVal;
    }

    public void setGroupFormula(String groupFormula) {
        // not supported for the Java engine (0)
        if (this.getReportEngineType() == 0) {
            throw new java.lang.UnsupportedOperationException();
        }
        this.getProcessingInfo().properties().setProperty(PropertyIDs.SI_GROUP_FORMULA, groupFormula);
    }

    /*
     * Get the ReportFormatOption object that represents the report object's formatting specificity
     */
    public IReportFormatOptions getReportFormatOptions() {
        // Delegates to the overload with this object's own processing info; see that overload for
        // the side effects of what looks like a plain read.
        return getReportFormatOptions(getProcessingInfo());
    }

    protected IReportFormatOptions getReportFormatOptions(IProcessingInfo info) {
        // A null processing info yields null instead of options; the event-type-3 listener checks
        // for this when the event's object has none.
        if (null == info) {
            return null;
        }
        IProperties processingProps = info.properties();

        Property formatInfo = (Property) processingProps.getProperty(PropertyIDs.SI_FORMAT_INFO);

        // A missing SI_FORMAT_INFO is created as an empty bag, so this getter changes the
        // processing info the first time it is called.
        if (null == formatInfo) {
            formatInfo = (Property) processingProps.add(PropertyIDs.SI_FORMAT_INFO, null, Property.BAG);
        }

        // The program id is written to this object's top-level properties even when the processing
        // info passed in belongs to another object, as it does from the event-type-3 listener.
        properties().setProperty(PropertyIDs.SI_PROGID_MACHINE, "CrystalEnterprise.Report");
        IReportFormatOptions options = new ReportFormatOptions(formatInfo.getPropertyBag(), getSchedulingInfo(), this);

        return options;
    }

    /*
     * Get the ReportPrinterOptions object that represents the report object's printer specifics
     */
    public IReportPrinterOptions getReportPrinterOptions() {
        IProperties processingProps = this.getProcessingInfo().properties();

        Property printerInfo = (Property) processingProps.getProperty(PropertyIDs.SI_PRINTER_INFO);

        // Like the format options, a missing printer bag is created empty so that the returned
        // options have a bag to write to.
        if (null == printerInfo) {
            printerInfo = (Property) processingProps.add(PropertyIDs.SI_PRINTER_INFO, null, Property.BAG);
        }

        IReportPrinterOptions options = new ReportPrinterOptions(printerInfo.getPropertyBag());
        return options;
    }

    /*
     * Return the ReportProcessingSecurityExtensions object for this report
     */
    public IReportProcessingExtensions getProcessingSecurityExtensions() {
        PropertyBag processingProps = (PropertyBag) this.getProcessingInfo().properties();

        // These extensions are an array in the processing info, built with flag false;
        // getProcessingExtensions keeps a separate top-level array built with flag true.
        Property processExtensions = processingProps.getItem(PropertyIDs.SI_PROCESSING_EXTENSIONS);
        if (processExtensions == null) {
            processExtensions = processingProps.addArray(PropertyIDs.SI_PROCESSING_EXTENSIONS);
        }

        IReportProcessingExtensions ext = new ProcessingExtensions(processExtensions.getPropertyBag(), false);
        return ext;
    }

    /*
     * Get the report object's parameters
     */
    public List getReportParameters() throws SDKException {
        IProperties info = this.getProcessingInfo().properties();
        IProperty promptsProperties = info.getProperty(PropertyIDs.SI_PROMPTS);

        // Prompts are required, and their absence is an error; smartMerge relies on this exception
        // to stop its in-place updates.
        if (promptsProperties == null) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_PROMPTS);
        }

        IProperties defaultValuesBag = null;
        // Default values are optional and come from the top-level extended process info, which
        // readPropertiesFromFile moves out of the file bag. They are used only when both the outer
        // and the inner property hold property bags; otherwise null is passed.
        IProperty extendedInfoProp = properties().getProperty(PropertyIDs.SI_EXTENDED_PROCESSINFO);
        if (extendedInfoProp != null && extendedInfoProp.getValue() instanceof IProperties) {
            IProperties extendedInfoBag = (IProperties) extendedInfoProp.getValue();
            IProperty defaultValuesProp = extendedInfoBag.getProperty(PropertyIDs.SI_PROMPT_DEFAULT_VALUES);
            if (defaultValuesProp != null && defaultValuesProp.getValue() instanceof IProperties) {
                defaultValuesBag = (IProperties) defaultValuesProp.getValue();
            }
        }

        // The preferred viewing locale from getPVL and the object's fallback locale, which
        // translateLocalFile may have set from the translation table, are handed to the list along
        // with the two bags.
        List reportparams = new ReportParameters((IProperties) promptsProperties.getValue(), defaultValuesBag,
                getPVL(), getFallbackLocale());
        return reportparams;
    }

    /*
     * @return true iff the prompt info for this report contains at least one Dynamic Cascade Prompt
     */
    public boolean hasDynamicCascadePrompt() {
        IProperty prop = this.getProcessingInfo().properties().getProperty(PropertyIDs.SI_HAS_DCP);
        if (prop == null) {
            // be defensive
            return false;
        }

        // A present property is expected to hold a Boolean; getDependees uses this flag to decide
        // whether to scan the parameters for prompt groups.
        return ((Boolean) prop.getValue()).booleanValue();

    }

    /**
     * @param groupID
     *            CUID of the prompt group.
     * @return List a list of IReportParameter(s) that correspond to the prompts in the prompts group
     * @throws SDKException
     */
    public List getPromptGroupMembers(String groupID) throws SDKException {
        IProperties info = this.getProcessingInfo().properties();
        IProperty promptsProperties = info.getProperty(PropertyIDs.SI_PROMPTS);

        if (promptsProperties == null) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_PROMPTS);
        }

        // Same prompt source as getReportParameters, narrowed by the group id and built without
        // the default values bag.
        List reportparams = new PromptGroupMembers((IProperties) promptsProperties.getValue(), groupID, getPVL(),
                getFallbackLocale());
        return reportparams;
    }

    /**
     * Falls back to the JVM default locale only on InvalidLocale; other SDKExceptions from the
     * session propagate to the caller.
     */
    private Locale getPVL() throws SDKException {
        Locale pvl = null;
        try {
            pvl = m_session.getEffectivePreferredViewingLocale();
        } catch (SDKException.InvalidLocale e) {
            pvl = Locale.getDefault();
        }
        return pvl;
    }

    /*
     * Get the report object's report alerts
     */
    public ISDKList getReportAlerts() throws SDKException {
        IProperties processingProps = this.getProcessingInfo().properties();
        // Alerts and hyperlinks are required processing info bags; setUpEvents and
        // deleteEventsForCopy read the same alert bag directly and treat its absence as no alerts
        // instead.
        Property alerts = (Property) processingProps.getProperty(PropertyIDs.SI_ALERT_INFO);
        if (alerts == null) {
            throw new SDKException.PropertyNotFound(new String(PropertyIDs.idToName(PropertyIDs.SI_ALERT_INFO)));
        }
        ISDKList reportalerts = new ReportAlerts(alerts.getPropertyBag());
        return reportalerts;
    }

    /*
     * Get the report object's report hyper links
     */
    public List getReportHyperlinks() throws SDKException {
        IProperties processingProps = this.getProcessingInfo().properties();
        Property hyperlinks = (Property) processingProps.getProperty(PropertyIDs.SI_HYPERLINK_INFO);
        if (hyperlinks == null) {
            throw new SDKException.PropertyNotFound(new String(PropertyIDs.idToName(PropertyIDs.SI_HYPERLINK_INFO)));
        }
        List reporthyplnks = new ReportHyperlinks(hyperlinks.getPropertyBag());
        return reporthyplnks;
    }

    public boolean isRepositoryEnabled() {
        // The repository flag reads as false when absent; initialize writes false for the objects
        // it initializes.
        Property prop = (Property) properties().getProperty(PropertyIDs.SI_TURNONREPOSITORY);
        if (prop == null) {
            return false;
        }
        return prop.getBoolean();
    }

    public void setRepositoryEnabled(boolean enabled) {
        properties().setProperty(PropertyIDs.SI_TURNONREPOSITORY, enabled);
    }

    public void queryRepositoryOptions() throws SDKException {
        // this request is silently ignored
    }

    public boolean isViewingUseReportSharingSettings() throws SDKException {
        // The use-settings flags read as false when absent, while the values they govern (share
        // flag, intervals, hit-DB flag) throw PropertyNotFound when absent.
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                PropertyIDs.SI_SHARE_SETTINGS);
        if (prop == null) {
            return false;
        }
        return prop.getBoolean();
    }

    public void setViewingUseReportSharingSettings(boolean useReportSpecificSharing) {
        this.getProcessingInfo().properties().setProperty(PropertyIDs.SI_SHARE_SETTINGS,
                useReportSpecificSharing);
    }

    public boolean isViewingShareReport() throws SDKException {
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(PropertyIDs.SI_SHARING);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_SHARING);
        }
        return prop.getBoolean();
    }

    public void setViewingShareReport(boolean bShareReport) {
        this.getProcessingInfo().properties().setProperty(PropertyIDs.SI_SHARING, bShareReport);
    }

    public int getViewingShareInterval() throws SDKException {
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                PropertyIDs.SI_SHARE_INTERVAL);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_SHARE_INTERVAL);
        }
        return prop.getInt();
    }

    public void setViewingShareInterval(int newVal) {
        // The interval is stored as given, with no range check; initialize sets it to 300.
        this.getProcessingInfo().properties().setProperty(PropertyIDs.SI_SHARE_INTERVAL, newVal);
    }

    public boolean isViewingUseLOVCustomSharingSettings() throws SDKException {
        // The list-of-values settings are looked up by ids from ReportPropertyIDs rather than
        // PropertyIDs, but live in the processing info like the other sharing settings.
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                ReportPropertyIDs.SI_USE_CUSTOM_LOV_SHARE_SETTINGS);
        if (prop == null) {
            return false;
        }
        return prop.getBoolean();
    }

    public void setViewingUseLOVCustomSharingSettings(boolean useLOVCustomSpecificSharing) {
        this.getProcessingInfo().properties().setProperty(
                ReportPropertyIDs.SI_USE_CUSTOM_LOV_SHARE_SETTINGS, useLOVCustomSpecificSharing);
    }

    public int getViewingLOVShareInterval() throws SDKException {
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                ReportPropertyIDs.SI_LOV_SHARE_INTERVAL);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(ReportPropertyIDs.SI_LOV_SHARE_INTERVAL);
        }
        return prop.getInt();
    }

    public void setViewingLOVShareInterval(int newVal) {
        this.getProcessingInfo().properties().setProperty(ReportPropertyIDs.SI_LOV_SHARE_INTERVAL, newVal);
    }

    public boolean isViewingShareHitDBOnRefresh() throws SDKException {
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                PropertyIDs.SI_RFSH_HITS_DB);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_RFSH_HITS_DB);
        }
        return prop.getBoolean();
    }

    public void setViewingShareHitDBOnRefresh(boolean hitDB) {
        this.getProcessingInfo().properties().setProperty(PropertyIDs.SI_RFSH_HITS_DB, hitDB);
    }

    public boolean isSchedulingUseReportPageCountSettings() throws SDKException {
        // Page count settings follow the same split: the use-report-settings flags read as false
        // when absent, and the numbers throw when absent.
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                ReportPropertyIDs.SI_SCHEDULING_USE_REPORT_PAGE_COUNT_SETTINGS);
        if (prop == null) {
            return false;
        }
        return prop.getBoolean();
    }

    public void setSchedulingUseReportPageCountSettings(boolean useReportSettings) {
        this.getProcessingInfo().properties().setProperty(
                ReportPropertyIDs.SI_SCHEDULING_USE_REPORT_PAGE_COUNT_SETTINGS, useReportSettings);
    }

    public boolean isSchedulingEnableTotalPageCount() throws SDKException {
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                ReportPropertyIDs.SI_SCHEDULING_ENABLE_TOTAL_PAGE_COUNT);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(ReportPropertyIDs.SI_SCHEDULING_ENABLE_TOTAL_PAGE_COUNT);
        }
        return prop.getBoolean();
    }

    public void setSchedulingEnableTotalPageCount(boolean enablePageCount) {
        this.getProcessingInfo().properties().setProperty(
                ReportPropertyIDs.SI_SCHEDULING_ENABLE_TOTAL_PAGE_COUNT, enablePageCount);
    }

    public boolean isSchedulingUseReportGenerateCacheSettings() throws SDKException {
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                ReportPropertyIDs.SI_SCHEDULING_USE_REPORT_GENERATE_CACHE_SETTINGS);
        if (prop == null) {
            return false;
        }
        return prop.getBoolean();
    }

    public void setSchedulingUseReportGenerateCacheSettings(boolean useReportSettings) {
        this.getProcessingInfo().properties().setProperty(
                ReportPropertyIDs.SI_SCHEDULING_USE_REPORT_GENERATE_CACHE_SETTINGS, useReportSettings);
    }

    public int getSchedulingNumPagesToGenerate() throws SDKException {
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                ReportPropertyIDs.SI_SCHEDULING_NUM_PAGES_TO_GENERATE);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(ReportPropertyIDs.SI_SCHEDULING_NUM_PAGES_TO_GENERATE);
        }
        return prop.getInt();
    }

    public void setSchedulingNumPagesToGenerate(int numPages) {
        this.getProcessingInfo().properties().setProperty(
                ReportPropertyIDs.SI_SCHEDULING_NUM_PAGES_TO_GENERATE, numPages);
    }

    public int getTotalPageCount() throws SDKException {
        // No method of this class writes SI_TOTAL_PAGE_COUNT; the getter only reads it.
        Property prop = (Property) this.getProcessingInfo().properties().getProperty(
                ReportPropertyIDs.SI_TOTAL_PAGE_COUNT);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(ReportPropertyIDs.SI_TOTAL_PAGE_COUNT);
        }
        return prop.getInt();
    }

    public boolean isThumbnailEnabled() throws SDKException {
        // Top-level property that throws when absent. doRefreshProperties reads it to decide
        // whether ReportAdd extracts a thumbnail, and may switch it off afterwards.
        Boolean enable = (Boolean) getProp(properties(), PropertyIDs.SI_TURNONTHUMBNAIL);
        return enable.booleanValue();
    }

    public void setThumbnailEnabled(boolean bEnable) {
        setProperty(PropertyIDs.SI_TURNONTHUMBNAIL, bEnable);
    }

    /**
     * @return an object (type of IReportRefreshOptions) for getting and setting the refresh options when updating this
     *         report's properties from its file.
     * @throws com.dranetor.sdk.exception.SDKException.PropertyNotFound
     *             If this infoobject doesn't have the ReportRefreshOptions property
     */
    public IReportRefreshOptions getReportRefreshOptions() throws SDKException {
        // The returned object wraps the property itself rather than a copied value, and
        // doRefreshProperties casts it back to ReportRefreshOptions to test option bits.
        IProperty prop = properties().getProperty(PropertyIDs.SI_REFRESH_OPTIONS);
        if (null == prop) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_REFRESH_OPTIONS);
        }
        return new ReportRefreshOptions(prop);
    }

    public IReportHyperlinkResolves getHyperlinkResolves() throws SDKException {
        // Created lazily with an empty bag. readPropertiesFromFile passes m_hyperlinkResolves to
        // ReportAdd, so ReportAdd receives null if this getter was never called.
        if (m_hyperlinkResolves == null) {
            m_hyperlinkResolvesBag = new SDKPropertyBag();
            m_hyperlinkResolves = new ReportHyperlinkResolves(m_hyperlinkResolvesBag);
        }
        return m_hyperlinkResolves;
    }

    /*
     * Refreshes the report object's properties from its file, either through the report add service or natively
     * depending on the report add process type and the bobj.reportadd.nativereportadd system property.
     */
    public void refreshProperties() throws SDKException {
        Properties props = System.getProperties();
        // The native path is chosen only when this system property equals true ignoring case and
        // the process type is not 4. The process type defaults to 4, so by default the service is
        // used. Example: type 1 with the property set to TRUE refreshes locally, while type 4 with
        // the same property uses the service.
        String useNativeReportAdd = props.getProperty("bobj.reportadd.nativereportadd", "false");

        // Type 3 is checked before the system property, so that property has no effect on it.
        if (m_ReportAddProcType == 3) {
            // ask the service to refresh and commit
            ISecuritySession session = getSession();
            IReportAddService reportAddService = (IReportAddService) ReportAddFactory.getFactory().makeOCCA(
                    "", session);
            Locale productLocale = getUserProductLocale(session);
            reportAddService.refreshAndCommitReportObject(productLocale, this);
        } else {
            if (useNativeReportAdd.equalsIgnoreCase("true")
                    && m_ReportAddProcType != 4) {
                // Local refresh with no password info; the generated file names it returns are
                // dropped here.
                doRefreshProperties(false, null);
            } else {
                ISecuritySession session = getSession();

                IReportAddService reportAddService = (IReportAddService) ReportAddFactory.getFactory().makeOCCA(
                        "", session);
                Locale productLocale = getUserProductLocale(session);

                // Service refresh only, without the commit that type 3 asks for.
                reportAddService.refreshReportObjectProperties(productLocale, this);
            }
        }
    }

    /**
     * Refreshes properties according to the commit mode: 3 refreshes and commits, 4 refreshes through the service,
     * 1 refreshes locally without saving.
     *
     * @param commitmode
     *            what operation to call (save | refresh)
     * @return the return code of refresh and commit, otherwise 0
     */
    private int refreshProperties(int commitmode) throws SDKException {
        // Modes 3 and 4 go through the report add service in the user's product locale. Mode 3
        // returns the service's return code, modes 4 and 1 return 0, and any other mode does
        // nothing and returns 0. The file-update listener calls this with 3 when the client skips
        // commit and with 4 otherwise.
        if (commitmode == 3 || commitmode == 4) {
            ISecuritySession session = getSession();
            IReportAddService reportAddService = (IReportAddService) ReportAddFactory.getFactory().makeOCCA(
                    "", session);
            Locale productLocale = getUserProductLocale(session);
            if (3 == commitmode) {
                return reportAddService.refreshAndCommitReportObject(productLocale, this);
            } else if (4 == commitmode) {
                reportAddService.refreshReportObjectProperties(productLocale, this);
            }
        } else if (commitmode == 1) {
            // refresh only, no save to infostore
            doRefreshProperties(false, null);
        }
        return 0;
    }

    /*
     * Sets up event objects for this report's alerts.
     */
    private void setUpEvents() {

        // Ids of events that are matched or created for an alert; deleteIndividualEvents later
        // removes every event in m_eventObjects whose id is not in this list.
        ArrayList processedEvents = new ArrayList();

        // query the event objects linked to this event source
        String queryString = "Select SI_ID, SI_NAME from ci_systemobjects where SI_SPECIFIC_KIND='ReportEvent' AND children(\"SI_NAME='EventSource-Event'\",\"SI_ID="
                + this.getID() + "\")";
        // Stored objects query the ReportEvent children linked to this id; new objects have no
        // stored events and start from an empty collection instead.
        try {
            IInfoStore infoStore = (IInfoStore) InfoStoreFactory.getFactory().makeOCCA(
                    getSession().getAPSName(), getSession());
            if (!this.isNew()) {
                m_eventObjects = infoStore.query(queryString);
            } else {
                m_eventObjects = infoStore.newInfoObjectCollection();
            }
        } catch (SDKException sdke) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Failed to create alert event objects. Error message: " + sdke.getMessage());
            }
            // Returning here leaves m_eventObjects and the alert bags as they were; the failure is
            // logged only at debug level.
            return;
        }

        // Without an alert bag the processed list stays empty, so every event found by the query
        // is deleted.
        IProperties processingProps = this.getProcessingInfo().properties();
        Property alerts = (Property) processingProps.getProperty(PropertyIDs.SI_ALERT_INFO);

        if (alerts == null) {
            if (LOG.isInfoEnabled()) {
                LOG.info("Report with " + this.getID() + " does not contain any alerts.");
            }

            // Nothing to process...all events should be removed for this source.
            deleteIndividualEvents(processedEvents);
            return;
        }

        // Lookup maps over the existing events, one by title and one by id, so each alert can be
        // matched either way; with duplicate titles the later event replaces the earlier one in
        // the title map.
        HashMap name2event = new HashMap();
        HashMap id2event = new HashMap();

        for (int i = 0; i < m_eventObjects.size(); i++) {
            IReportEvent event = (IReportEvent) m_eventObjects.get(i);
            name2event.put(event.getTitle(), event);
            id2event.put(new Integer(event.getID()), event);
        }

        PropertyArrayHelper alertsBag = new PropertyArrayHelper(alerts.getPropertyBag());
        int alertSize = alertsBag.size();
        for (int i = 0; i < alertSize; i++) {
            PropertyBag alertBag = (PropertyBag) alertsBag.get(i);
            if (alertBag != null) {
                // Each alert bag carries the id of its event and its name; an id of 0 marks an
                // alert with no event yet, which is how deleteEventsForCopy leaves it.
                int bagEventID = alertBag.getInt(PropertyIDs.SI_EVENT_ID);
                String bagEventName = alertBag.getString(PropertyIDs.SI_NAME);

                // Matching tries the id first so that a renamed event is still found, and the
                // alert then takes the event's title. A match by name only writes the event's id
                // back into the alert. Example: alert id 57 named Sales with event 57 titled
                // Revenue renames the alert to Revenue, while alert id 0 named Sales with event 60
                // titled Sales sets the alert id to 60.
                if ((id2event.containsKey(new Integer(bagEventID))) || (name2event.containsKey(bagEventName))) {
                    // An existing event matches by id or by name.
                    IReportEvent event = null;
                    if (id2event.containsKey(new Integer(bagEventID))) {
                        // Try with ID first since the event name may have changed
                        event = (IReportEvent) id2event.get(new Integer(bagEventID));
                        alertBag.addItem(PropertyIDs.SI_NAME, event.getTitle(), 524288);
                    } else {
                        event = (IReportEvent) name2event.get(bagEventName);
                        alertBag.addItem(PropertyIDs.SI_EVENT_ID, event.getID(), 524288);
                    }

                    processedEvents.add(new Integer(event.getID()));

                } else if ((this.isNew() && bagEventID == 0) || !this.isNew()) {
                    // Create a new event object for this alert and add it to the events list.
                    try {
                        // An unmatched alert gets a new event when the object is already stored,
                        // or when it is new and the alert's id is 0; a new object whose alert
                        // still holds a non-zero id gets none.
                        if (m_eventObjects != null) {
                            // The event is created by kind first so that its id exists and can be
                            // written into the alert bag, with the same flag used above, before
                            // anything is committed. It is then tied to this object as its event
                            // source.
                            IReportEvent event = (IReportEvent) m_eventObjects.add("ReportEvent");
                            bagEventID = event.getID();
                            event.setTitle(bagEventName);
                            event.setAlertEnabled(true);
                            alertBag.addItem(PropertyIDs.SI_EVENT_ID, bagEventID, 524288);
                            event.setEventSourceID(this.getID());
                            m_eventObjects.add(event);
                            processedEvents.add(new Integer(event.getID()));
                        } else {
                            if (LOG.isErrorEnabled()) {
                                LOG.error("Failed to set up event objects for report with id " + this.getID());
                            }
                        }
                    } catch (SDKException sdke) {
                        if (LOG.isErrorEnabled()) {
                            LOG.error("Failed to set up event objects for report with id " + this.getID()
                                    + " Error message: " + sdke.getMessage());
                        }
                    }
                }
            }
        }

        // Remove the events that no alert refers to anymore.
        deleteIndividualEvents(processedEvents);
    }

    /*
     * Remove the individual events that were not matched up against the list of processed ones.
     */
    private void deleteIndividualEvents(ArrayList processedEvents) {

        // Deletes every event whose id is not in processedEvents; the deletion goes through
        // m_eventObjects, the collection the event-type-5 listener commits.
        for (int i = 0; i < m_eventObjects.size(); i++) {
            IReportEvent event = (IReportEvent) m_eventObjects.get(i);
            if (!processedEvents.contains(new Integer(event.getID()))) {
                try {
                    m_eventObjects.delete(event);
                } catch (SDKException sdke) {
                    if (LOG.isErrorEnabled()) {
                        LOG.error("Failed to remove an event object for report with id " + this.getID()
                                + " Error message: " + sdke.getMessage());
                    }
                }
            }
        }

    }

    /**
     * Used on a copy by the event-type-12 listener. Every alert's event id is reset to 0, so the
     * copy no longer points at the original's events, and setUpEvents, which creates events for
     * new objects whose alerts carry id 0, can give it fresh ones.
     */
    private void deleteEventsForCopy() {
        IProperties processingProps = this.getProcessingInfo().properties();
        Property alerts = (Property) processingProps.getProperty(PropertyIDs.SI_ALERT_INFO);

        if (alerts == null) {
            if (LOG.isInfoEnabled()) {
                LOG.info("Report with " + this.getID() + " does not contain any alerts.");
            }

            return;
        }

        PropertyArrayHelper alertsBag = new PropertyArrayHelper(alerts.getPropertyBag());
        int alertSize = alertsBag.size();
        for (int i = 0; i < alertSize; i++) {
            PropertyBag alertBag = (PropertyBag) alertsBag.get(i);
            if (alertBag != null) {
                alertBag.addItem(PropertyIDs.SI_EVENT_ID, 0, 524288);
            }
        }
    }

    public IProcessingExtensions getProcessingExtensions() throws SDKException {
        // Top-level processing extensions are allowed only on objects whose parent id is 27;
        // others get UnexpectedValue.
        ensureIsSystemObject();

        Property processingExtensions = (Property) properties().getProperty(
                PropertyIDs.SI_PROCESSING_EXTENSIONS);
        if (processingExtensions == null) /* not there yet..create it */{
            PropertyBag propBag = (PropertyBag) properties();
            processingExtensions = propBag.addArray(PropertyIDs.SI_PROCESSING_EXTENSIONS);
        }

        IProcessingExtensions processboundlist = new ProcessingExtensions(processingExtensions.getPropertyBag(),
                true);
        return processboundlist;
    }

    public String getEmbeddedLinkURL() throws SDKException {
        ensureIsSystemObject();
        // Also restricted to parent id 27; an absent URL reads as an empty string rather than
        // null.
        IProperty prop = properties().getProperty(PropertyIDs.SI_VIEWER_URL);

        return (prop == null) ? new String("") : (String) prop.getValue();
    }

    public void setEmbeddedLinkURL(String strURL) throws SDKException {
        ensureIsSystemObject();
        setProperty(PropertyIDs.SI_VIEWER_URL, strURL);
    }

    /*
     * Gets the user's product locale from the session, falling back to the system default locale.
     */
    private static Locale getUserProductLocale(ISecuritySession i_session) {
        // Tries three sources in order: the user info's locale, then the session's locale, then
        // the JVM default. An SDKException from either of the first two is logged at info level
        // and the next source is tried, and a null session goes straight to the default.
        Locale retLocale = null;

        try {
            if (i_session != null && i_session.getUserInfo() != null) {
                retLocale = i_session.getUserInfo().getLocale();
            }
        } catch (SDKException except) {
            if (LOG.isInfoEnabled()) {
                LOG.info("Could not get product locale from the session user info", except);
            }
        }

        try {
            if (retLocale == null && i_session != null) {
                retLocale = i_session.getLocale();
            }
        } catch (SDKException except) {
            if (LOG.isInfoEnabled()) {
                LOG.info("Could not get product locale from the session", except);
            }
        }

        if (retLocale == null) {
            if (LOG.isInfoEnabled()) {
                LOG
                        .info("Could not get product locale from the session, so using system default locale");
            }

            retLocale = Locale.getDefault();
        }

        return retLocale;
    }

    public GeneratedFileNames doRefreshProperties(boolean storePasswordInfo,
            Map<String, PasswordInfo> passwordInfos) throws SDKException {
        // Server logon sessions use the JVM default locale rather than a user's product locale
        // when the file is read.
        ISecuritySession session = getSession();
        Locale productLocale = null;
        if (session.isServerLogonSession()) {
            productLocale = Locale.getDefault();
        } else {
            productLocale = getUserProductLocale(session);
        }
        // the list of (temporary) files that were generated
        List<String> generatedFileNames = new ArrayList<String>();
        // map from locale to (temporary) file name
        Map<Locale, String> translationFileNames = null;

        // Stored objects loaded without refresh options, prompts, alerts or logons get them from
        // the store first, because getReportRefreshOptions below throws without them and
        // smartMerge updates those lists in place.
        prepareRefresh();

        BooleanHolder deleteAfterRefresh = new BooleanHolder();
        // Resolves a local path for file entry 0, downloading or copying it when needed.
        // deleteAfterRefresh comes back true when that path is a temporary file this refresh must
        // remove. A null path means there is no file entry 0, and the file steps below are
        // skipped.
        String reportFileName = getReportFileLocalPath(deleteAfterRefresh);
        ReportRefreshOptions reportRefreshOptions = (ReportRefreshOptions) getReportRefreshOptions();

        if (null != reportFileName) {
            boolean enableThumbnail = isThumbnailEnabled();
            IFiles files = getFiles();
            if (LOG.isErrorEnabled()) {
                if (!(files.size() > 0)) {
                    LOG.error("Report's files size should be greater than zero");
                }
            }
            IFile reportFileObject = (IFile) files.get(REPORT_FILE_INDEX);
            // Whether entry 0 is a local file decides both how ReportAdd treats the file and which
            // replacement branch applies below.
            boolean genReport = reportFileObject instanceof ILocalFile;

            boolean success = false;
            try {
                String genReportFileName = null;
                try {
                    // The returned name differs from the input when the file bag named an existing
                    // local file through SI_LOCAL_FILEPATH.
                    genReportFileName = readPropertiesFromFile(reportFileName, enableThumbnail, genReport,
                            reportRefreshOptions, productLocale, storePasswordInfo, passwordInfos);

                    // regenerate the translated files if the localization option (128) is enabled
                    if (reportRefreshOptions.isOptionEnabled(128)) {
                        // Option 128 regenerates one translated file per visible locale from the
                        // refreshed file; the map stays null when the option is off, the engine
                        // type is 1 or no translation table is stored.
                        translationFileNames = translateLocalFile(genReportFileName);
                    }
                } catch (SDKException e) {
                    // On failure, temporary files are removed before the exception is rethrown:
                    // the downloaded or copied input when it is flagged, and the generated file
                    // when it differs from the input. genReportFileName is non-null only when the
                    // read succeeded and the translation step failed. Translation files are
                    // handled by translateLocalFile itself and by the finally block below.
                    if (deleteAfterRefresh.get()) {
                        boolean succeeded = (new File(reportFileName)).delete();
                        if (succeeded) {
                            if (LOG.isDebugEnabled()) {
                                LOG
                                        .debug("refreshProperties(): succesfully deleted file "
                                                + reportFileName);
                            }
                        } else {
                            LOG
                                    .info("refreshProperties(): failed to delete temporary file "
                                            + reportFileName);
                        }
                    }

                    if (null != genReportFileName && reportFileName.equals(genReportFileName) == false) {
                        boolean succeeded = (new File(genReportFileName)).delete();
                        if (succeeded) {
                            if (LOG.isDebugEnabled()) {
                                LOG.debug("refreshProperties(): succesfully deleted file "
                                        + genReportFileName);
                            }
                        } else {
                            LOG.info("refreshProperties(): failed to delete temporary file "
                                    + genReportFileName);
                        }
                    }
                    throw e;
                }

                if (LOG.isDebugEnabled()) {
                    LOG.debug("refreshProperties(): new report file name=" + genReportFileName);
                }

                // There are three outcomes for the report file. A local entry whose name changed
                // is replaced by the new file, uniquely for a new object and by its existing name
                // and extension otherwise. A remote entry is replaced when the repository is
                // enabled or the name changed. In every other case the entry stays and the
                // temporary files are deleted. Names added to generatedFileNames are handed back
                // to the caller rather than deleted here.
                if (genReport && (false == reportFileName.equals(genReportFileName))) {
                    // 1. if it was locally generated (ILocalFile)
                    // 2. and the file name has changed
                    // if it's a new object, replace unique; otherwise replace by name
                    generatedFileNames.add(genReportFileName);
                    if (isNew()) {
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("refreshProperties(): replace unique");
                        }
                        files.replaceUnique(REPORT_FILE_INDEX, genReportFileName, true);
                    } else {
                        replaceFile(getFiles(), REPORT_FILE_INDEX, genReportFileName);
                    }
                }

                else if ((reportFileObject instanceof IRemoteFile)
                        && (isRepositoryEnabled() || !(reportFileName.equals(genReportFileName)))) {
                    // remote file: replace it with the regenerated one
                    generatedFileNames.add(genReportFileName);
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("refreshProperties(): replace remote file");
                    }
                    // replaceFile keeps the entry's current name and extension and swaps in the
                    // generated content.
                    replaceFile(getFiles(), REPORT_FILE_INDEX, genReportFileName);
                } else {
                    // editing the original file in place, do nothing to the
                    // files.
                    if (deleteAfterRefresh.get()) {
                        boolean succeeded = (new File(reportFileName)).delete();
                        if (succeeded) {
                            if (LOG.isDebugEnabled()) {
                                LOG
                                        .debug("refreshProperties(): succesfully deleted file "
                                                + reportFileName);
                            }
                        } else {
                            LOG
                                    .info("refreshProperties(): failed to delete temporary file "
                                            + reportFileName);
                        }
                    }

                    if (null != genReportFileName && genReportFileName.equals(reportFileName) == false) {
                        boolean succeeded = (new File(genReportFileName)).delete();
                        if (succeeded) {
                            if (LOG.isDebugEnabled()) {
                                LOG.debug("refreshProperties(): succesfully deleted file "
                                        + genReportFileName);
                            }
                        } else {
                            LOG.info("refreshProperties(): failed to delete temporary file "
                                    + genReportFileName);
                        }
                    }
                }

                // SI_HASTHUMBNAIL was just written by readPropertiesFromFile from the file bag.
                // The thumbnail file name comes from the processing info, where smartMerge dropped
                // any old name before merging in the file's properties.
                if (enableThumbnail) {
                    // Set filename if file exists.
                    boolean hasThumbnail = ((Boolean) (this.getProperty(PropertyIDs.SI_HASTHUMBNAIL)
                            .getValue())).booleanValue();
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("refreshProperties(): hasThubmnail=" + hasThumbnail);
                    }

                    if (hasThumbnail) {
                        IProperty prop = this.getProcessingInfo().properties().getProperty(
                                ReportPropertyIDs.SI_THUMBNAIL_FILENAME);
                        String thumbnailFile = null;
                        if (prop != null) {
                            thumbnailFile = (String) prop.getValue();
                            if (thumbnailFile != null && !thumbnailFile.equals("")) {
                                if (LOG.isDebugEnabled()) {
                                    LOG.debug("refreshProperties(): thumbnail file=" + thumbnailFile
                                            + ",hasThubmnail=" + hasThumbnail);
                                }

                                // if there is just the report file, then add the thumbnail
                                if (((files.size() - 1) < THUMBNAIL_FILE_INDEX)) {
                                    // With only the report entry (size 1, and 1 - 1 < 1), the
                                    // thumbnail is appended as entry 1. With two or more entries,
                                    // entry 1 is replaced, uniquely for a new object and by name
                                    // for a stored one.
                                    files.addUniqueFile(thumbnailFile, true);

                                }
                                // new object: replace unique
                                else if (isNew()) {
                                    files.replaceUnique(THUMBNAIL_FILE_INDEX, thumbnailFile, true);
                                }
                                // existing object: replace by name
                                else {
                                    replaceFile(getFiles(), THUMBNAIL_FILE_INDEX, thumbnailFile);
                                }
                                // Each attached thumbnail name is returned to the caller along
                                // with the generated report file name.
                                generatedFileNames.add(thumbnailFile);

                            }

                        }

                    }
                    // turn off the thumbnail if the file doesn't exist
                    this.setThumbnailEnabled(hasThumbnail && (files.size() > THUMBNAIL_FILE_INDEX));
                }
                // success is set only after all file work. An InterruptedException from the read
                // leaves it false, so the finally block deletes any translation files and empties
                // the map, and the method still returns normally.
                success = true;
            } catch (InterruptedException e) {
                LOG.error("[JLin] " + e.getMessage(), e);
            } finally {
                if (false == success && null != translationFileNames) {
                    deleteTranslationFiles(translationFileNames.values());
                    translationFileNames.clear();
                }
            }
        }

        // Runs whether or not a file was found: a missing or non-Integer processing server group
        // choice is set to 0 so that later reads of it succeed.
        IProperty machineChoiceProp = this.getProperty(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE);

        // default the processing server group choice to 0 if it isn't set
        if (machineChoiceProp == null || (!(machineChoiceProp.getValue() instanceof Integer))) {
            this.setProperty(PropertyIDs.SI_MACHINE_R21_PROC_CHOICE, 0);
        }

        // The map is null unless option 128 produced translations, and empty if they were cleaned
        // up after an interrupt.
        return new IReportInternal.GeneratedFileNames(generatedFileNames, translationFileNames);
    }

    /**
     * Generates the translated report files for each visible locale of the translation table.
     * 
     * @throws SDKException
     */
    private Map<Locale, String> translateLocalFile(String i_genReportFileName) throws SDKException {
        // not for CRPE reports (1)
        if ((getReportEngineType() == 1)) {
            // Engine type 1 reports get no translated files; callers then see a null map, the same
            // as when there is no translation table.
            return null;
        }
        Set<Locale> locales = null;
        TranslationTable table = getTranslations();
        if (null == table) {
            return null;
        }

        locales = table.getVisibleLocales();
        Locale fallbackLocale = table.getFallbackLocale();
        // The table's fallback locale becomes this object's fallback locale, which
        // getReportParameters later passes to the parameter list.
        this.setFallbackLocale(fallbackLocale);

        File localFile = new File(i_genReportFileName);
        Map<Locale, String> translationFileNames = new HashMap<Locale, String>();
        boolean success = false;
        try {
            // Each visible locale gets its own translated temp file. That file replaces entry 0 of
            // the locale's file set, or is added as a new rpt entry if the set is empty;
            // CREATE_IF_NOT_EXIST makes the set for a locale that had none.
            for (Locale locale : locales) {
                String tempFile = translateDoc(table, fallbackLocale, localFile, locale);
                translationFileNames.put(locale, tempFile);

                IFiles mlFiles = getFiles(locale, IInfoObject.LocaleOption.CREATE_IF_NOT_EXIST);
                if (mlFiles.size() > 0) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("translateLocalFile(): replaceFile " + tempFile);
                    }
                    replaceFile(mlFiles, 0, tempFile);
                } else {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("translateLocalFile(): addUniqueFile " + tempFile);
                    }
                    mlFiles.addUniqueFile(tempFile, null, "rpt", null, true);
                }
            }
            // remove any old files that aren't in current table
            List<Locale> existingLocales = getFileLocales();
            // Locales that have files but are no longer visible in the table lose those files.
            // Example: with files for de and fr and visible locales de and ja, de is replaced and
            // ja added in the loop above, and fr goes to removeFiles here.
            if (null != existingLocales) {
                existingLocales.removeAll(translationFileNames.keySet());
                for (Locale locale : existingLocales) {
                    removeFiles(locale);
                }
            }
            success = true;
        } finally {
            // On any failure the temp files made so far are deleted; on success the caller
            // receives their names and is responsible for them.
            if (!success) {
                deleteTranslationFiles(translationFileNames.values());
            }
        }

        return translationFileNames;
    }

    private void deleteTranslationFiles(Collection<String> translationFileNames) {
        // Accepts null and skips names whose file is already gone; a failed delete is logged only
        // at debug level.
        if (null == translationFileNames) {
            return;
        }
        // clean up
        for (String tempFileName : translationFileNames) {
            File tempFile = new File(tempFileName);
            if (tempFile.exists()) {
                boolean succeeded = tempFile.delete();
                if (succeeded) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("refreshProperties(): succesfully deleted temp translation file "
                                + tempFileName);
                    }

                } else {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("refreshProperties(): could not delete temp translation file "
                                + tempFileName);
                    }

                }
            }
        }
    }

    /**
     * Translates the report into the given locale and saves it to a temp file.
     * 
     * @return the name of the temp file that contains the translation
     */
    private String translateDoc(TranslationTable table, Locale fallbackLocale, File localFile, Locale locale)
            throws SDKException {
        File tempFile = null;
        boolean success = false;
        try {
            try {
                // The document is opened from the same regenerated local file for every locale, so
                // each translation starts from untranslated content rather than from the previous
                // locale's result.
                ReportClientDocument doc = null;
                try {
                    doc = ReportClientDocument.openReport(localFile);
                    ReportTranslator translator = new ReportTranslator(doc, table, fallbackLocale);
                    translator.translate(locale);
                    tempFile = File.createTempFile("crystal", ".rpt");
                    // The translated document is saved under the temp file's name in the temp
                    // file's directory, and option 1 is passed to saveAs unchanged.
                    doc.saveAs(tempFile.getName(), tempFile.getParent(), 1);
                } catch (IOException e) {
                    throw new SDKException.Unexpected(e);
                } finally {
                    // The document is closed even when translation or saving fails, before the
                    // ReportSDKException is wrapped.
                    if (doc != null) {
                        doc.close();
                    }
                }

            } catch (ReportSDKException e) {
                throw new SDKException.Unexpected(e);
            }
            success = true;
        } finally {
            // A temp file that was created but not completed is deleted before the exception
            // leaves; on success its absolute path is returned.
            if ((!success) && (tempFile != null) && (tempFile.exists())) {
                tempFile.delete();
            }
        }
        return tempFile.getAbsolutePath();
    }

    public void setTranslations(TranslationTable table) throws SDKException {
        String translations = null;
        // The table is stored as XML, deflated, then base64-encoded into one string property. A
        // null table stores null, which getTranslations reads back as no table.
        if (null != table) {
            XMLObjectSerializer xml = new XMLObjectSerializer();

            ByteArrayOutputStream compressedBytes = new ByteArrayOutputStream();

            OutputStream os = new DeflaterOutputStream(compressedBytes);
            try {
                xml.save(table, os);
                // Closing the deflater stream writes the end of the compressed data; reading
                // compressedBytes before this would give incomplete input to the inflater in
                // getTranslations.
                os.close();
            } catch (IOException e) {
                throw new SDKException.Unexpected(e);
            }

            translations = EncodeUtils.base64Encode(compressedBytes.toByteArray());
        }
        setProperty(ReportPropertyIDs.SI_TRANSLATION_INFO, translations);
    }

    public TranslationTable getTranslations() throws SDKException {
        IProperty property = getProperty(ReportPropertyIDs.SI_TRANSLATION_INFO);
        if (null == property) {
            return null;
        }
        String base64 = (String) property.getValue();
        // An absent property, a null value and an empty string all mean no translations.
        if ((null == base64) || (base64.length() == 0)) {
            return null;
        }

        XMLObjectSerializer xml = new XMLObjectSerializer();

        // Reverses setTranslations: base64 decode, inflate, then parse the XML back into a
        // TranslationTable; IO and parse errors become SDKException.Unexpected.
        InputStream is = new InflaterInputStream(new ByteArrayInputStream(EncodeUtils.base64Decode(base64)));

        try {
            return (TranslationTable) xml.load(is);
        } catch (IOException e) {
            throw new SDKException.Unexpected(e);
        } catch (SAXException e) {
            throw new SDKException.Unexpected(e);
        }

    }

    /**
     * Checks to verify this is a system object
     *
     * @throws SDKException
     *             if this isn't a system object
     */
    private void ensureIsSystemObject() throws SDKException {
        if (getParentID() != 27) {
            throw new SDKException.UnexpectedValue(PropertyIDs.SI_PARENTID, getParentID());
        }
    }

    /**
     * Convenience function for getting properties from an IProperties
     *
     * @param propBag
     *            the IProperties to get the property from
     * @param propid
     *            the id of the property to retrieve
     * @return the value of the property inside the passed in IProperties that matches the passed in id
     */
    private Object getProp(IProperties propBag, Integer propid) throws SDKException {
        // Absence throws PropertyNotFound with the id; a present property with a null value
        // returns null.
        IProperty prop = propBag.getProperty(propid);
        if (null == prop) {
            throw new SDKException.PropertyNotFound(propid);
        }
        return prop.getValue();
    }

    private String getReportFileLocalPath(BooleanHolder deleteAfterRefresh) throws SDKException {
        // The flag is cleared first so that callers delete only a file this method created.
        deleteAfterRefresh.set(false);
        String reportFileName = null;
        IFiles files = getFiles();

        // Only a collection with at least one entry is examined; otherwise null is returned and
        // nothing is flagged.
        if (null != files && ((files.size() - 1) >= REPORT_FILE_INDEX)) {
            IFile reportFile = (IFile) files.get(REPORT_FILE_INDEX);

            // The remote branch is taken only for a non-local entry with no temporary path
            // property; a temporary path property, even on a remote entry, sends control to the
            // else branch.
            if (!(reportFile instanceof ILocalFile) && (this.properties().getString("SI_TempLocalFilePath") == null)) {
                // it's a remote file, try to get its local path
                IRemoteFile remoteFileObject = (IRemoteFile) reportFile;
                String preexistingLocalFilePath = remoteFileObject.getLocalFilePath();
                // An existing local copy of the remote file is used as it is and is not flagged
                // for deletion.
                if (preexistingLocalFilePath != null && preexistingLocalFilePath.length() > 0) {
                    // use this existing file, don't download
                    reportFileName = preexistingLocalFilePath;
                } else {
                    // else download this remote object to a temp file
                    try {
                        // Otherwise the file is downloaded into a new temp file, the remote entry
                        // is committed, and the flag tells the caller to delete that temp file.
                        File tempFile = File.createTempFile("crystal", ".rpt");
                        String tempLocalFileName = tempFile.getCanonicalPath();
                        remoteFileObject.download(tempLocalFileName);
                        remoteFileObject.commit();
                        deleteAfterRefresh.set(true); // tell caller to delete this file afterwards
                        reportFileName = tempLocalFileName;
                    } catch (IOException e) {
                        throw new SDKException.Unexpected(e);
                    }

                }
            } else {
                // a temporary local file path was set on the object, use it
                if (this.properties().getString("SI_TempLocalFilePath") != null) {
                    // The temporary path is consumed: it is read and then removed, so a second
                    // refresh falls back to the file entry itself.
                    reportFileName = this.properties().getString("SI_TempLocalFilePath");
                    this.properties().remove("SI_TempLocalFilePath");
                } else {
                    ILocalFile file = (ILocalFile) reportFile;
                    // A local entry whose content has no path on disk signals
                    // UnsupportedOperationException, and its stream is then copied into a temp
                    // file flagged for deletion.
                    try {
                        // The file is really local
                        reportFileName = file.getLocalFile();
                    } catch (java.lang.UnsupportedOperationException use) {
                        // No local path: copy the stream into a temp file
                        InputStream stream = null;
                        BufferedOutputStream bf = null;
                        try {
                            stream = file.getInputStream();

                            File tempFile = File.createTempFile("crystal", ".rpt");
                            deleteAfterRefresh.set(true);
                            String tempLocalFileName = tempFile.getCanonicalPath();

                            bf = new BufferedOutputStream(new java.io.FileOutputStream(tempLocalFileName));
                            // Copies one byte per read call through the buffered writer until end
                            // of stream; both streams are closed in finally, and close failures
                            // are only logged.
                            int ch = stream.read();
                            while (ch != -1) {
                                bf.write(ch);
                                ch = stream.read();
                            }
                            bf.flush();
                            reportFileName = tempLocalFileName;
                        } catch (IOException e) {
                            throw new SDKException.Unexpected(e);
                        } finally {
                            if (bf != null) {
                                try {
                                    bf.close();
                                } catch (IOException e) {
                                    LOG.error("[JLin] " + e.getMessage(), e);
                                }
                            }
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    LOG.error("[JLin] " + e.getMessage(), e);
                                }
                            }
                        }
                    }
                }
            }
        }
        return reportFileName;
    }

    /**
     * Merge in properties from the file the report object's been given. Keep new properties, but not lose any old
     * settings we can't refresh.
     *
     * @param newReportFileName
     *            the name of the new report file from which we extract the properties.
     * @param bRecalculateThumbNail
     *            whether to extract the thumbnail
     * @param isLocal
     *            whether the report file is a local file
     * @return the report file name to use afterwards
     */
    private String readPropertiesFromFile(String newReportFileName, boolean bRecalculateThumbNail,
            boolean isLocal, ReportRefreshOptions reportRefreshOptions, Locale productLocale,
            boolean storePasswordInfo, Map<String, PasswordInfo> passwordInfos) throws SDKException,
            InterruptedException {
        // Starts as the input file name and changes only if the file bag names an existing local
        // file.
        String reportFileName = newReportFileName;
        if (LOG.isDebugEnabled()) {
            LOG.debug("readPropertiesFromFile(): file name=" + reportFileName + ",enabledThumbnail="
                    + bRecalculateThumbNail + ",genReport=" + isLocal);
        }

        String title = getTitle();
        if (LOG.isInfoEnabled()) {
            LOG.info("Title:" + title);
        }

        PropertyBag reportFileBag = new SDKPropertyBag();

        if (reportFileBag.getStringHandler() == null) {
            reportFileBag.setStringHandler(s_encryptor);
        }

        Collection<String> dslCuidsFromReport = null;
        Collection<String> pQueryCuidsFromReport = null;
        Collection<String> commonConnectionCuidsFromReport = null;
        Collection<String> relationalConnectionCuidsFromReport = null;

        // CRPE reports (1) are not read here
        if (getReportEngineType() == 1) {
            // Engine type 1 files are refused with ReportSDKIllegalArgumentException after an
            // error log; only other engine types are read through ReportAdd.
            LOG
                    .error("readPropertiesFromFile(): id="
                            + getID()
                            + ",title="
                            + getTitle()
                            + ",file name="
                            + reportFileName
                            + ", CEReportEngineType == CRPE report properties should not be read in from here.");
            throw new ReportSDKIllegalArgumentException("CRSDK00002638",
                    "readPropertiesFromFile() Unsupported for CEReportEngineType.CRPE reports.");
        } else {
            // ReportAdd receives the hyperlink resolves (null unless getHyperlinkResolves was
            // called), the keep-saved-data flag, the password options, the session id and any
            // document set by setExistingReportClientDocument. The bag it extracts replaces the
            // empty one created above.
            ReportAdd jrcReportAdd = new ReportAdd(reportFileName, bRecalculateThumbNail, isLocal,
                    m_hyperlinkResolves, isKeepSavedData(), storePasswordInfo, passwordInfos, getSession()
                            .getSessionID(), m_existingRCD);
            jrcReportAdd.extractProperties();
            reportFileBag = jrcReportAdd.getProperties();

            // These CUID lists feed the relatives sets below and may be null, which
            // convertCUIDstoIDs turns into an empty list.
            dslCuidsFromReport = jrcReportAdd.getDSLCuidsFromReport();
            pQueryCuidsFromReport = jrcReportAdd.getPQueryCuidsFromReport();
            commonConnectionCuidsFromReport = jrcReportAdd.getCommonConnectionCuidsFromReport();
            relationalConnectionCuidsFromReport = jrcReportAdd.getRelationalConnectionCuidsFromReport();
        }

        // name: set when empty or when the name refresh option (1) is enabled
        if (title == null || title.length() == 0 || reportRefreshOptions.isOptionEnabled(1)) {
            // The name comes from the file when the current title is null or empty or when option
            // 1 is on; otherwise the current title is kept.
            setProperty(PropertyIDs.SI_NAME, reportFileBag.getString(PropertyIDs.SI_NAME));
        }

        // description (option 2)
        if (reportRefreshOptions.isOptionEnabled(2)) {
            setProperty(PropertyIDs.SI_DESCRIPTION, reportFileBag.getString(PropertyIDs.SI_DESCRIPTION));
        }
        // Description and keywords are removed from the file bag whether or not they were copied,
        // so the final merge never puts them into the processing info. Each top-level field below
        // follows the same remove-after-copy rule.
        reportFileBag.removeLocal(PropertyIDs.SI_DESCRIPTION);

        // keywords (option 256)
        if (reportRefreshOptions.isOptionEnabled(256)) {
            setProperty(PropertyIDs.SI_KEYWORD, reportFileBag.getString(PropertyIDs.SI_KEYWORD));
        }
        reportFileBag.removeLocal(PropertyIDs.SI_KEYWORD);

        // Thumbnail presence, author, saved-data flag, engine type and scheduling service are
        // copied to the top level on every read through this method, regardless of the refresh
        // options.
        setProperty(PropertyIDs.SI_HASTHUMBNAIL, (reportFileBag.getBoolean(PropertyIDs.SI_HASTHUMBNAIL) ? Boolean.TRUE
                : Boolean.FALSE));
        reportFileBag.removeLocal(PropertyIDs.SI_HASTHUMBNAIL);

        setProperty(PropertyIDs.SI_AUTHOR, reportFileBag.getString(PropertyIDs.SI_AUTHOR));
        reportFileBag.removeLocal(PropertyIDs.SI_AUTHOR);

        setProperty(PropertyIDs.SI_HASSAVEDDATA, (reportFileBag.getBoolean(PropertyIDs.SI_HASSAVEDDATA) ? Boolean.TRUE
                : Boolean.FALSE));
        reportFileBag.removeLocal(PropertyIDs.SI_HASSAVEDDATA);

        // Once SI_REPORT_ENGINE_TYPE is written here, later getReportEngineType calls read the
        // property instead of opening the file.
        setProperty(ReportPropertyIDs.SI_REPORT_ENGINE_TYPE, reportFileBag
                .getInt(ReportPropertyIDs.SI_REPORT_ENGINE_TYPE));
        reportFileBag.removeLocal(ReportPropertyIDs.SI_REPORT_ENGINE_TYPE);

        setProperty(PropertyIDs.SI_PSS_SERVICE, reportFileBag.getString(PropertyIDs.SI_PSS_SERVICE));
        reportFileBag.removeLocal(PropertyIDs.SI_PSS_SERVICE);

        // If the report has any business view, business view bag need to be updated.
        // The report file may be updated with the new business views.
        Set bvCollection = getBusinessViews();
        // Each relatives set is cleared and refilled from this refresh, so relatives the file no
        // longer names are dropped. Business views are copied as stored in the file bag, while the
        // other sets receive ids looked up from CUIDs.
        if (null != bvCollection) {
            bvCollection.clear();
            PropertyBag bvBag = reportFileBag.getPropertyBag(PropertyIDs.SI_BUSINESSVIEWS);
            if (null != bvBag) {
                PropertyArrayHelper updatedBVs = new PropertyArrayHelper(bvBag, PropertyIDs.SI_TOTAL);
                bvCollection.addAll(updatedBVs);
            }
        }
        // Business views are removed from the file bag, but the universe info is not. The universe
        // info therefore also lands in the processing info, where getReferencedUniverses reads it.
        reportFileBag.removeLocal(PropertyIDs.SI_BUSINESSVIEWS);

        // If the report has any universe, universe bag need to be updated.
        // The report file may be updated with the new universes.
        Set universes = getUniverses();
        if (universes != null) {
            universes.clear();
            PropertyBag universeBag = reportFileBag.getPropertyBag(ReportPropertyIDs.SI_UNIVERSE_INFO);
            if (universeBag != null) {
                PropertyArrayHelper universeCUIDs = new PropertyArrayHelper(universeBag, PropertyIDs.SI_TOTAL);
                // Universe CUIDs are looked up in CI_APPOBJECTS and persistency queries below in
                // CI_INFOOBJECTS; CUIDs with no stored object produce no id.
                Collection universeIDs = convertCUIDstoIDs(universeCUIDs, "CI_APPOBJECTS");
                universes.addAll(universeIDs);
            }
        }

        // If the report has any DSL, the DSL bag also needs to be updated.
        // The report file may have been updated with the new DSLs.
        Set nsl = getDSL();
        if (nsl != null) {
            nsl.clear();
            Collection nslIDs = convertCUIDstoIDs(dslCuidsFromReport, "CI_APPOBJECTS");
            nsl.addAll(nslIDs);
        }

        // If the report has any PQuery, the PQuery bag also needs to be updated.
        // The report file may have been updated with the new PQuerys.
        Set pQuery = getPQuery();
        if (pQuery != null) {
            pQuery.clear();
            Collection pQueryIDs = convertCUIDstoIDs(pQueryCuidsFromReport, "CI_INFOOBJECTS");
            pQuery.addAll(pQueryIDs);
        }

        // If the report has any common connections, the common connections bag needs to be updated.
        // The report file may have been updated with new common connections.
        Set commonConnections = getCommonConnections();
        if (commonConnections != null) {
            commonConnections.clear();

            Collection bicsIDs = convertCUIDstoIDs(commonConnectionCuidsFromReport, "CI_APPOBJECTS");
            commonConnections.addAll(bicsIDs);
        }

        // If the report has any relational connections, the relational connections bag needs to be updated.
        // The report file may have been updated with new relational connections.
        Set relationalConnections = getRelationalConnections();
        if (relationalConnections != null) {
            relationalConnections.clear();

            Collection relationalIDs = convertCUIDstoIDs(relationalConnectionCuidsFromReport, "CI_APPOBJECTS");
            relationalConnections.addAll(relationalIDs);
        }

        PropertyBag versionBag = reportFileBag.getPropertyBag(PropertyIDs.SI_CRVERSION);
        if (versionBag != null) {
            // The version bag is rebuilt at the top level with only major, minor and letter,
            // whatever else the file bag held.
            Property prop = (Property) addProperty(PropertyIDs.SI_CRVERSION, "", Property.BAG);
            PropertyBag vBag = prop.getPropertyBag();

            vBag.setProperty(PropertyIDs.SI_MAJOR, versionBag.getInt(PropertyIDs.SI_MAJOR));
            vBag.setProperty(PropertyIDs.SI_MINOR, versionBag.getInt(PropertyIDs.SI_MINOR));
            vBag.setProperty(PropertyIDs.SI_LETTER, versionBag.getString(PropertyIDs.SI_LETTER));
        }
        reportFileBag.removeLocal(PropertyIDs.SI_CRVERSION);

        // content key is set as a top level property
        String contentKey = reportFileBag.getString(PropertyIDs.SI_CONTENT_KEY);
        // Content key, license info and data source language level move to the top level only when
        // present; an absent one leaves the current top-level value untouched.
        if (contentKey != null) {
            setProperty(PropertyIDs.SI_CONTENT_KEY, contentKey);
            reportFileBag.removeLocal(PropertyIDs.SI_CONTENT_KEY);
        }

        // maintain license information is set as a top level property.
        Property maintainLicense = reportFileBag.get(PropertyIDs.SI_MAINTAIN_LICENSE_INFO);
        if (maintainLicense != null) {
            setProperty(PropertyIDs.SI_MAINTAIN_LICENSE_INFO, maintainLicense.getValue());
            reportFileBag.removeLocal(PropertyIDs.SI_MAINTAIN_LICENSE_INFO);
        }

        // Data source language level is set as a top level property.
        Property dataSourceLanguageLevel = reportFileBag.get(ReportPropertyIDs.SI_DATA_SOURCE_LANGUAGE_LEVEL);
        if (dataSourceLanguageLevel != null) {
            setProperty(ReportPropertyIDs.SI_DATA_SOURCE_LANGUAGE_LEVEL, dataSourceLanguageLevel.getInt());
            reportFileBag.removeLocal(ReportPropertyIDs.SI_DATA_SOURCE_LANGUAGE_LEVEL);
        }

        // the extended process info is kept out of the processing info and stored as a top level property
        IProperties extendedInfoBag = null;
        // The extended process info is pulled out of the file bag and handed to smartMerge. A
        // non-bag value counts as none, and smartMerge then removes the top-level property.
        IProperty extendedInfoProp = (IProperty) reportFileBag.get(PropertyIDs.SI_EXTENDED_PROCESSINFO);
        if (extendedInfoProp != null) {
            if (extendedInfoProp.getValue() instanceof IProperties) {
                extendedInfoBag = (IProperties) extendedInfoProp.getValue();
            }
            reportFileBag.remove(PropertyIDs.SI_EXTENDED_PROCESSINFO);
        }

        // localfilepath must be carried over from file
        String localFilePath = reportFileBag.getString(PropertyIDs.SI_LOCAL_FILEPATH);
        // A local file path from the file bag becomes the returned name only if that file exists;
        // the property is removed from the bag in both cases.
        if (localFilePath != null) {
            File localFile = new File(localFilePath);
            // make sure the file exist
            if (localFile.exists()) {
                reportFileName = localFilePath;
            }
            reportFileBag.remove(PropertyIDs.SI_LOCAL_FILEPATH);
        }

        // Finally merge in all the properties we refreshed.
        smartMerge(reportFileBag, reportRefreshOptions, extendedInfoBag);
        if (LOG.isDebugEnabled()) {
            LOG.debug("readPropertiesFromFile(): new report file=" + reportFileName);
        }

        return reportFileName;
    }

    /**
     * Merge in properties from the report file bag into the processing info.
     *
     * @param reportFileBag
     *            the properties coming in from the report file.
     * @param reportRefreshOptions
     *            the refresh options deciding which properties are refreshed.
     * @param io_extendedInfoBag
     *            the extended process info, stored as a top level property.
     * @throws SDKException
     */
    private void smartMerge(PropertyBag reportFileBag, ReportRefreshOptions reportRefreshOptions,
            IProperties io_extendedInfoBag) throws SDKException {
        // processBag is this object's processing info, which receives the whole remaining file bag
        // at the end.
        PropertyBag processBag = (PropertyBag) getProcessingInfo().properties();

        // For stored objects the existing prompt, logon and alert lists are updated in place from
        // the file's bags according to the refresh options; only lists that implement IUpdateable
        // take part.
        if (!isNew()) {
            try {
                // A missing prompts, logons or alerts property ends this block at that point, so
                // when prompts are missing, logons and alerts are not updated either.
                List params = getReportParameters();
                if (params instanceof IUpdateable) {
                    IUpdateable updateable = (IUpdateable) params;
                    PropertyBag reportPromptsBag = reportFileBag.getPropertyBag(PropertyIDs.SI_PROMPTS);
                    updateable.populate((IProperties) reportPromptsBag, reportRefreshOptions);
                }

                ISDKList logons = getReportLogons();
                if (logons instanceof IUpdateable) {
                    IUpdateable updateable = (IUpdateable) logons;
                    PropertyBag reportLogonsBag = reportFileBag.getPropertyBag(PropertyIDs.SI_LOGON_INFO);
                    updateable.populate((IProperties) reportLogonsBag, reportRefreshOptions);
                }

                ISDKList alerts = getReportAlerts();
                if (alerts instanceof IUpdateable) {
                    IUpdateable updateable = (IUpdateable) alerts;
                    PropertyBag reportAlertsBag = reportFileBag.getPropertyBag(PropertyIDs.SI_ALERT_INFO);
                    updateable.populate((IProperties) reportAlertsBag, reportRefreshOptions);
                }
            } catch (SDKException.PropertyNotFound pnf) {
                // just in case the properties aren't there
            }

            // Remove the default values if the prompt default values option (4) is not enabled
            if (io_extendedInfoBag != null && !reportRefreshOptions.isOptionEnabled(4)) {
                // Unless option 4 is on, the file's prompt default values are removed from the bag
                // before it is stored; new objects keep them.
                io_extendedInfoBag.remove(PropertyIDs.SI_PROMPT_DEFAULT_VALUES);
            }
        }

        // store or remove the extended process info
        if (io_extendedInfoBag == null) {
            // With no extended info from the file the top-level property is removed, so a stale
            // one does not outlive the refresh.
            properties().remove(PropertyIDs.SI_EXTENDED_PROCESSINFO);
        } else {
            properties().setProperty(PropertyIDs.SI_EXTENDED_PROCESSINFO, io_extendedInfoBag);
        }

        // These three calls remove the formula or printer entries from the file bag when their
        // option (8, 16, 64) is off, so the merge below leaves the current values in the
        // processing info.
        refreshRecordSelectionFormula(reportFileBag, reportRefreshOptions);
        refreshGroupSelectionFormula(reportFileBag, reportRefreshOptions);
        // The old thumbnail file name is removed right after this call and before the merge, so
        // afterwards the name is present only if this file supplied one; doRefreshProperties reads
        // it next.
        refreshPrinterInformation(reportFileBag, reportRefreshOptions);

        // remove any old local thumbnail file name
        processBag.remove(ReportPropertyIDs.SI_THUMBNAIL_FILENAME);

        // finally merge in all props, even those we haven't refreshed
        processBag.putAllWithoutEncryption(reportFileBag);
    }

    /**
     * Removing the entry from the file bag is what preserves the current value:
     * putAllWithoutEncryption in smartMerge then has nothing to overwrite it with.
     */
    private void preserveTopLevelCustomProperty(PropertyBag reportFileBag,
            ReportRefreshOptions reportRefreshOptions, int rt_option, Integer propId) {
        // Keep the old value if the refresh option is not enabled
        if (!reportRefreshOptions.isOptionEnabled(rt_option)) {
            reportFileBag.removeLocal(propId);
        }
    }

    /*
     * Keep the old record selection formula if the refresh option (8) is not selected
     */

    private void refreshRecordSelectionFormula(PropertyBag reportFileBag,
            ReportRefreshOptions reportRefreshOptions) {
        preserveTopLevelCustomProperty(reportFileBag, reportRefreshOptions, 8, PropertyIDs.SI_RECORD_FORMULA);
    }

    /*
     * Keep the old group selection formula if the refresh option (16) is not selected
     */

    private void refreshGroupSelectionFormula(PropertyBag reportFileBag,
            ReportRefreshOptions reportRefreshOptions) {
        preserveTopLevelCustomProperty(reportFileBag, reportRefreshOptions, 16, PropertyIDs.SI_GROUP_FORMULA);
    }

    /*
     * Keep the old printer information if the refresh option (64) is not selected
     */
    private void refreshPrinterInformation(PropertyBag reportFileBag,
            ReportRefreshOptions reportRefreshOptions) {
        preserveTopLevelCustomProperty(reportFileBag, reportRefreshOptions, 64, PropertyIDs.SI_PRINTER_INFO);
    }

    /**
     * Splits a file name at its last dot. Example: sales.q1.rpt gives fileName sales.q1 and ext
     * rpt, while a name with no dot keeps the whole name and an empty ext.
     */
    private class DecodedFileName {
        final String fullName, fileName, ext;

        DecodedFileName(String fullName_) {
            fullName = fullName_;
            int delim = fullName.lastIndexOf('.');
            if (delim != -1) {
                fileName = fullName.substring(0, delim);
                ext = fullName.substring(delim + 1);
            } else {
                fileName = fullName;
                ext = "";
            }
        }
    }

    /**
     * Replaces the content of an entry while keeping its current name and extension, split at the
     * last dot as in DecodedFileName. Example: an entry named Sales.rpt replaced with a temp file
     * keeps fileName Sales and ext rpt.
     */
    private void replaceFile(IFiles files, int index, String localFileName) throws SDKException {
        IFile file = (IFile) files.get(index);

        if (LOG.isDebugEnabled() && file == null) {
            LOG.debug("file is null");
        }

        // get and parse the full name
        String fullName = file.getName();
        String fileName, ext;
        int delim = fullName.lastIndexOf('.');
        if (delim != -1) {
            fileName = fullName.substring(0, delim);
            ext = fullName.substring(delim + 1);
        } else {
            fileName = fullName;
            ext = "";
        }
        if (LOG.isDebugEnabled()) {
            LOG
                    .debug("(replaceFile:796): full name=" + fullName + ",fileName=" + fileName
                            + ",ext=" + ext);
        }

        files.replace(index, localFileName, null, ext, fileName, null, true);
    }

    /**
     * Called at the start of doRefreshProperties. New objects are skipped. A stored object missing
     * its top-level refresh options, or its prompts, alerts or logons in the processing info, is
     * queried by id for just those properties.
     */
    protected void prepareRefresh() throws SDKException {
        // query the refresh options and processing properties that are missing on an existing object
        if (isNew()) {
            return;
        }

        String select = null;
        boolean missingRefreshOptions = false;

        if (properties().getProperty(PropertyIDs.SI_REFRESH_OPTIONS) == null) {
            missingRefreshOptions = true;
            select = PropertyIDs.idToName(PropertyIDs.SI_REFRESH_OPTIONS);
        }

        ArrayList missingProps = new ArrayList();
        IProperties processBag = getProcessingInfo().properties();
        if (processBag.getProperty(PropertyIDs.SI_PROMPTS) == null) {
            missingProps.add(PropertyIDs.SI_PROMPTS);
        }
        if (processBag.getProperty(PropertyIDs.SI_ALERT_INFO) == null) {
            missingProps.add(PropertyIDs.SI_ALERT_INFO);
        }
        if (processBag.getProperty(PropertyIDs.SI_LOGON_INFO) == null) {
            missingProps.add(PropertyIDs.SI_LOGON_INFO);
        }

        if (missingRefreshOptions || missingProps.size() > 0) {
            String propName;
            Iterator iter = missingProps.iterator();
            while (iter.hasNext()) {
                // Each missing processing info property is named as the processing info name and
                // the property name joined by a dot, and appended after the refresh options name
                // with a comma and space. Example: with refresh options and alerts missing, the
                // select list is the refresh options name followed by the processing info alert
                // entry.
                propName = PropertyIDs.idToName(PropertyIDs.SI_PROCESSINFO) + "."
                        + PropertyIDs.idToName((Integer) iter.next());

                if (select == null) {
                    select = propName;
                } else {
                    select += ", " + propName;
                }
            }

            IInfoStore infostore = (IInfoStore) InfoStoreFactory.getFactory().makeOCCA(
                    getSession().getAPSName(), getSession());
            IInfoObjects col = infostore.query("select " + select + " from ci_infoobjects where si_id = "
                    + this.getID());

            // The query is by this object's id, so its first result is taken as this object.
            IInfoObject obj = (IInfoObject) col.get(0);
            if (missingRefreshOptions) {
                // getProp throws PropertyNotFound when the stored object has no refresh options
                // either; the default applies only when the property exists with a null value.
                Integer options = (Integer) getProp(obj.properties(), PropertyIDs.SI_REFRESH_OPTIONS);
                if (null == options) {
                    options = ReportRefreshOptions.DEFAULT_OPTIONS;
                }
                this.properties().setProperty(PropertyIDs.SI_REFRESH_OPTIONS, options);
            }
            if (missingProps.size() > 0) {
                // Whatever processing info properties the query returned are copied into this
                // object's processing info.
                this.getProcessingInfo().properties().putAll(obj.getProcessingInfo().properties());
            }
        }
    }

    // set event handlers
    public IInfoObjectEventListener getInfoObjectEventListener(int eventType) {
        // Listeners are supplied per event type: 1 copy check, 2 pre-commit set-up, 3 processing
        // info fix-ups, 11 file update, 5 event commit and 12 copy clean-up; every other type gets
        // the base listener unchanged. The listeners for types 1, 2, 3, 5 and 12 hand the base
        // listener back through getSuperEventListener.
        final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(eventType);

        if (eventType == 1) {
            return new AbstractInfoObjectEventListener() {

                protected void processEvent(IInfoObjectEvent event) throws SDKException {
                    // Only the target session and the copy mode from the event reach prepareCopy.
                    prepareCopy(event.getSecuritySession(), event.getMode());
                }

                protected IInfoObjectEventListener getSuperEventListener() {
                    return superListener;
                }
            };
        } else if (eventType == 2) {
            return new AbstractInfoObjectEventListener() {
                protected void processEvent(IInfoObjectEvent event) throws SDKException {
                    // initialize the relatives of new reports
                    if (Report.this.isNew()) {
                        // Touching these four relatives sets creates their ObjectRelatives while
                        // the object is still new, so each is initialized with isNew true and
                        // keeps that setting.
                        Report.this.getBusinessViews();
                        Report.this.getUniverses();
                        Report.this.getDSL();
                        Report.this.getPQuery();
                    }

                    // set up the alert events for Java engine (0) reports that aren't instances
                    if (Report.this.getReportEngineType() == 0) {
                        // Events are set up only for engine type 0 objects that are neither child
                        // instances nor instances; the instance flags are read from the event's
                        // object, which is cast to Report.
                        IProperties properties = ((Report) event.getInfoObject()).properties();
                        Boolean isChildInstance = (Boolean) properties.getBoolean(PropertyIDs.SI_CHILD_INSTANCE);
                        Boolean isInstance = ((Report) event.getInfoObject()).isInstance();
                        if (!isChildInstance.booleanValue() && !isInstance.booleanValue()) {
                            Report.this.setUpEvents();
                        }
                    }
                }

                protected IInfoObjectEventListener getSuperEventListener() {
                    return superListener;
                }
            };

        } else if (eventType == 3) {
            return new AbstractInfoObjectEventListener() {
                protected void processEvent(IInfoObjectEvent event) throws SDKException {
                    IInfoObject rpt = null;

                    // The object to fix is the event's own object or, failing that, the first
                    // object in the event's collection; with neither, the listener does nothing.
                    IPersistInfoObject o = event.getInfoObject();
                    if (o instanceof IInfoObject) {
                        rpt = (IInfoObject) o;
                    } else if (null != event.getInfoObjects() && !event.getInfoObjects().isEmpty()) {
                        Object obj = event.getInfoObjects().get(0);
                        if (obj instanceof IInfoObject) {
                            rpt = (IInfoObject) obj;
                        }
                    }

                    if (null != rpt) {
                        IProcessingInfo processingInfo = rpt.getProcessingInfo();
                        if (processingInfo != null) {
                            // getReportFormatOptions creates an empty format bag in the target's
                            // processing info if needed, and it also sets this object's program
                            // id.
                            IReportFormatOptions rptFmtOption = Report.this
                                    .getReportFormatOptions(processingInfo);
                            if (!(rptFmtOption == null)) {
                                // for CRPE (1) reports, mark the report as RPTR depending on the format
                                if (Report.this.getReportEngineType() == 1) {
                                    // For engine type 1, format code 17 marks the processing info
                                    // as SI_IS_RPTR true and code 0 as false, and other codes
                                    // leave it. Example: format 17 makes isRPTR true, so
                                    // getIconFileName returns the read-only icon.
                                    if (rptFmtOption.getFormat() == 17) {
                                        IProperties properties = processingInfo.properties();
                                        if (properties != null) {
                                            properties.setProperty(ReportPropertyIDs.SI_IS_RPTR,
                                                    Boolean.TRUE);
                                        }
                                    } else if (rptFmtOption.getFormat() == 0) {
                                        IProperties properties = processingInfo.properties();
                                        if (properties != null) {
                                            properties.setProperty(ReportPropertyIDs.SI_IS_RPTR,
                                                    Boolean.FALSE);
                                        }
                                    }
                                }

                                if (rpt instanceof Report) {
                                    // Format code 16 on a Report also sets that object's MIME type
                                    // to the spreadsheet type shown.
                                    if (rptFmtOption.getFormat() == 16) {
                                        ((Report) rpt)
                                                .setMimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                                    }
                                }
                            }

                            // si_prt_processedlocales needs to have a non-null value
                            IProperties properties = processingInfo.properties();
                            if (properties != null) {
                                // SI_PROCESSED_LOCALES is added as an empty bag if absent, so
                                // getProcessedLocales on that object returns an empty list rather
                                // than null.
                                IProperty prop = properties.getProperty(ReportPropertyIDs.SI_PROCESSED_LOCALES);
                                if (null == prop) {
                                    // if it doesn't exist, add an empty one
                                    properties.add(ReportPropertyIDs.SI_PROCESSED_LOCALES, null, Property.BAG);
                                }
                            }
                        }
                        IProperties properties = rpt.properties();
                        if (properties != null) {
                            // The saved-data flag is set at the top level whether or not a
                            // processing info was found.
                            properties.setProperty(PropertyIDs.SI_HASSAVEDDATA, true);
                        }
                    }
                }

                protected IInfoObjectEventListener getSuperEventListener() {
                    return superListener;
                }
            };
        } else if (eventType == 11) {
            return new AbstractInfoObjectEventListener() {
                protected void processEvent(IInfoObjectEvent event) throws SDKException {
                    IFiles files = Report.this.getFiles();
                    // The update-event flag on the files collection also guards against re-entry;
                    // when it has been switched off, the event is ignored.
                    boolean isEventEnabled = ((IInternalFiles) files).isAfterFileUpdatedEventEnabled();
                    if (isEventEnabled == false) {
                        // events have been turned off
                        return;
                    }
                    Integer index = (Integer) event.getEventInfo();
                    // Only an update to entry 0, the report file, triggers a refresh. The flag is
                    // cleared during the refresh so that file replacements made by it do not come
                    // back here, and it is switched on again in finally.
                    if (index != null && index.intValue() == REPORT_FILE_INDEX) {
                        try {
                            ((IInternalFiles) files).enableAfterFileUpdatedEvent(false);
                            // When the client supports skipping commit, the object is marked to
                            // skip it and refreshed through mode 3; otherwise mode 4 refreshes
                            // through the service without commit.
                            if (Report.this.isClientAppSkipCommitSupported()) /* Skip Commit*/{
                                Report.this.setSkipCommit(true);
                                Report.this.refreshProperties(3);
                            } else {
                                Report.this.refreshProperties(4);
                            }
                        } finally {
                            ((IInternalFiles) files).enableAfterFileUpdatedEvent(true);
                        }
                    }
                }
            };
        } else if (eventType == 5) {
            return new AbstractInfoObjectEventListener() {
                protected void processEvent(IInfoObjectEvent event) throws SDKException {
                    // event objects need to be committed whenever report object is...
                    if (Report.this.getReportEngineType() == 0) {
                        if (Report.this.m_eventObjects != null) {
                            // Event objects created or deleted by setUpEvents are committed in
                            // STRICT mode when the report commits, only for engine type 0 and only
                            // once m_eventObjects has been set.
                            IInfoStore infostore = (IInfoStore) InfoStoreFactory.getFactory().makeOCCA(
                                    Report.this.getSession().getAPSName(), Report.this.getSession());
                            infostore.commit(Report.this.m_eventObjects, false, CommitMode.STRICT, "%1 (%2)");
                        }
                    }
                }

                protected IInfoObjectEventListener getSuperEventListener() {
                    return superListener;
                }
            };
        } else if (eventType == 12) {
            return new AbstractInfoObjectEventListener() {
                protected void processEvent(IInfoObjectEvent event) throws SDKException {
                    // the copy must not keep the original's event objects
                    if (Report.this.getReportEngineType() == 0) {
                        // Mode 0 is left alone. Any other copy mode resets the copy's alert event
                        // ids and clears its modifiable event set, which the copy received from
                        // the original.
                        if (event.getMode() != 0) {
                            // remove copied events..they do not belong to us.
                            Report report = (Report) event.getInfoObject();
                            report.deleteEventsForCopy();
                            report.getEventsModifiable().clear();
                        }
                    }
                }

                protected IInfoObjectEventListener getSuperEventListener() {
                    return superListener;
                }
            };
        }
        return superListener;
    }

    public boolean isKeepSavedData() throws SDKException {
        boolean bKeepSavedData = false;

        // An absent, null or non-Boolean SI_USESAVEDDATA reads as false; readPropertiesFromFile
        // passes this value to ReportAdd.
        IProperty keepDataProp = getProperty(PropertyIDs.SI_USESAVEDDATA);
        if (null != keepDataProp) {
            Object dataValue = keepDataProp.getValue();
            if (dataValue != null && dataValue instanceof Boolean) {
                bKeepSavedData = ((Boolean) dataValue).booleanValue();
            }
        }

        return bKeepSavedData;
    }

    public void setKeepSavedData(boolean keep) throws SDKException {
        setProperty(PropertyIDs.SI_USESAVEDDATA, keep);
    }

    public Set getBusinessViews() throws SDKException {
        // Each relatives set is created on first access and cached, and the isNew value at that
        // moment is fixed into it; this is why the event-type-2 listener touches them while the
        // object is new.
        if (m_businessviews == null) {
            m_businessviews = new ObjectRelatives();
            ((ObjectRelatives) m_businessviews).initialize(PropertyIDs.SI_BUSINESSVIEWS, properties(),
                    false, isNew());
        }

        return m_businessviews;
    }

    public Set getUniverses() throws SDKException {
        if (m_universes == null) {
            m_universes = new ObjectRelatives();
            ((ObjectRelatives) m_universes).initialize(PropertyIDs.SI_UNIVERSE, properties(), false, isNew());
        }

        return m_universes;
    }

    public Set getDSL() throws SDKException {
        if (m_dsl == null) {
            m_dsl = new ObjectRelatives();
            // These sets use the name-based initializer: the query, add and delete property names
            // are looked up from their ids, with the query name passed twice.
            String queryName = IDHelper.idToName(ReportPropertyIDs.SI_DSL_UNIVERSE);
            String addName = IDHelper.idToName(ReportPropertyIDs.SI_ADM_ADD_SI_DSL_UNIVERSE);
            String remName = IDHelper.idToName(ReportPropertyIDs.SI_ADM_DEL_SI_DSL_UNIVERSE);
            ((ObjectRelatives) m_dsl).initialize(properties(), queryName, addName, remName, queryName, null,
                    false, false, true, isNew());
        }

        return m_dsl;
    }

    public Set getPQuery() throws SDKException {
        if (m_pQuery == null) {
            m_pQuery = new ObjectRelatives();
            String queryName = IDHelper.idToName(ReportPropertyIDs.SI_PERSISTENCY_QUERY);
            String addName = IDHelper.idToName(ReportPropertyIDs.SI_ADM_ADD_SI_PERSISTENCY_QUERY);
            String remName = IDHelper.idToName(ReportPropertyIDs.SI_ADM_DEL_SI_PERSISTENCY_QUERY);
            ((ObjectRelatives) m_pQuery).initialize(properties(), queryName, addName, remName, queryName, null, false,
                    false, true, isNew());
        }
        return m_pQuery;
    }

    public Set getCommonConnections() throws SDKException {
        if (m_commonConnections == null) {
            m_commonConnections = new ObjectRelatives();
            String queryName = IDHelper.idToName(ReportPropertyIDs.SI_COMMON_CONNECTION);
            String addName = IDHelper.idToName(ReportPropertyIDs.SI_ADM_ADD_SI_COMMON_CONNECTION);
            String remName = IDHelper.idToName(ReportPropertyIDs.SI_ADM_DEL_SI_COMMON_CONNECTION);
            ((ObjectRelatives) m_commonConnections).initialize(properties(), queryName, addName, remName, queryName, null, false,
                    false, true, isNew());
        }
        return m_commonConnections;
    }


    public Set getRelationalConnections() throws SDKException {
        if (m_relationalConnections == null) {
            m_relationalConnections = new ObjectRelatives();
            String queryName = IDHelper.idToName(ReportPropertyIDs.SI_RELATIONAL_CONNECTION);
            String addName = IDHelper.idToName(ReportPropertyIDs.SI_ADM_ADD_SI_RELATIONAL_CONNECTION);
            String remName = IDHelper.idToName(ReportPropertyIDs.SI_ADM_DEL_SI_RELATIONAL_CONNECTION);
            ((ObjectRelatives) m_relationalConnections).initialize(properties(), queryName, addName, remName, queryName, null, false,
                    false, true, isNew());
        }
        return m_relationalConnections;
    }

    public void setUseOldPromptStyle(boolean useOldStyle) throws SDKException {
        setProperty(PropertyIDs.SI_USE_OLD_PROMPTSTYLE, useOldStyle);
    }

    public boolean isUseOldPromptStyle() throws SDKException {
        IProperty prop = getProperty(PropertyIDs.SI_USE_OLD_PROMPTSTYLE);

        if (prop != null) {
            return ((Boolean) prop.getValue()).booleanValue();
        }

        return false;
    }

    public Set getReferencedUniverses() throws SDKException {
        // Reads the universe CUIDs kept in the processing info universe info, which
        // readPropertiesFromFile leaves in the merged bag, rather than the linked universe ids of
        // getUniverses.
        IProperties processingProps = getProcessingInfo().properties();

        IProperty universeInfo = processingProps.getProperty(ReportPropertyIDs.SI_UNIVERSE_INFO);

        if (universeInfo != null && universeInfo.getValue() instanceof PropertyBag) {
            PropertyBag universeInfoBag = (PropertyBag) universeInfo.getValue();
            PropertyArrayHelper universes = new PropertyArrayHelper(universeInfoBag, PropertyIDs.SI_TOTAL);
            return new HashSet(universes);
        }

        // The empty result is the shared immutable empty set, so callers must not add to it; a
        // non-empty result is a new HashSet.
        return Collections.EMPTY_SET;
    }

    public IScopeBatchScopes getScopeBatchScopes() throws SDKException {
        return m_publishingProcessingInfoHelper.getScopeBatchScopes();
    }

    /**
     * Returns if the recipients of the scope batch should be dynamically generated
     *
     * @return true if the recipients are dynamically generated
     */
    public boolean getIsDynamicRecipientsScopeBatch() {
        return m_publishingProcessingInfoHelper.getIsDynamicRecipientsScopeBatch();
    }

    /**
     * Sets if the recipients of the scope batch should be dynamically generated
     */

    public void setIsDynamicRecipientsScopeBatch(boolean dynamicRecipientScopes) throws SDKException {
        m_publishingProcessingInfoHelper.setIsDynamicRecipientsScopeBatch(dynamicRecipientScopes);
    }

    public int getSourceDocumentID() {
        return m_publishingProcessingInfoHelper.getSourceDocumentID();
    }

    public void setSourceDocumentID(int value) throws SDKException {
        m_publishingProcessingInfoHelper.setSourceDocumentID(value);
    }

    /**
     * @return the XSLT information of the report's XML export, or null if there is none
     */
    public ISDKList getReportXMLInfo() {
        IProperties processingProps = this.getProcessingInfo().properties();

        Property xsltInfo = (Property) processingProps.getProperty(PropertyIDs.SI_XSLT_INFO);
        if (null == xsltInfo) {
            return null;
        }

        ISDKList xmlList = new ReportXsltInfo(xsltInfo.getPropertyBag());
        return xmlList;
    }

    /**
     * @return (int) Index of the default choice in the list that getReportXMLInfo returns
     */
    public int getReportDefaultXMLExportSelection() {
        IProperties processingProps = this.getProcessingInfo().properties();

        Property xsltInfo = (Property) processingProps.getProperty(PropertyIDs.SI_XSLT_INFO);
        // -1 means there is no XSLT info; otherwise the value is read from the entry inside the
        // info bag.
        if (null == xsltInfo) {
            return -1;
        }

        return xsltInfo.getPropertyBag().getInt(PropertyIDs.SI_XMLEXPORTFORMATTYPE);
    }

    /**
     * @return (int) Index of the last one chosen in the list that getReportXMLInfo returns
     */
    public int getReportSavedXMLExportSelection() {
        IProperties processingProps = this.getProcessingInfo().properties();

        Property xsltInfo = (Property) processingProps.getProperty(PropertyIDs.SI_XSLT_INFO);
        if (null == xsltInfo) {
            return -1;
        }

        return xsltInfo.getPropertyBag().getInt(PropertyIDs.SI_DEFAULTITEM_INDEX);
    }

    /**
     * Converts a collection of CUIDs to IDs
     *
     * @param cuids the cuids to convert
     * @param table the table which CUIDs are in
     * @return the converted IDs
     */
    private Collection<Integer> convertCUIDstoIDs(Collection<String> cuids, String table) throws SDKException {
        // Null or empty input returns an empty list without a query; otherwise one IN query is
        // built. Example: CUIDs a and b with table CI_APPOBJECTS give SELECT SI_ID FROM
        // CI_APPOBJECTS WHERE SI_CUID IN ('a', 'b'). The result holds one id per object found, so
        // unknown CUIDs are simply missing.
        if (cuids == null || cuids.isEmpty()) {
            return new ArrayList(0);
        } else {
            // SELECT SI_ID FROM table WHERE SI_CUID IN (cuid1, cuid2, ... )
            StringBuffer builder = new StringBuffer();
            builder.append("SELECT SI_ID FROM " + table + " WHERE SI_CUID IN (");

            String[] cuidStrings = cuids.toArray(new String[cuids.size()]);
            for (int i = 0; i < cuidStrings.length; i++) {
                if (i != 0) {
                    builder.append(", ");
                }
                builder.append("'");
                builder.append(cuidStrings[i]);
                builder.append("'");
            }
            builder.append(")");

            IInfoObjects infoObjects = this.getInfoStore().query(builder.toString());
            Collection<Integer> ids = new ArrayList();
            for (Iterator it = infoObjects.iterator(); it.hasNext();) {
                IInfoObject infoObject = (IInfoObject) it.next();
                ids.add(new Integer(infoObject.getID()));
            }

            return ids;
        }
    }

    /**
     * Check the SI_IS_RPTR property and return its value, or false if the property does not exist. Throws no
     * exceptions.
     *
     * @return whether this might be a read-only report.
     */
    public boolean isRPTR() {

        // The processing info is checked first and the top level second; with neither, the report
        // counts as not read-only. A present value is cast to Boolean.
        IProperty siIsRPTR = null;

        IProcessingInfo processingInfo = getProcessingInfo();

        if (processingInfo != null) {
            IProperties properties = processingInfo.properties();

            if (properties != null) {
                siIsRPTR = properties.getProperty(ReportPropertyIDs.SI_IS_RPTR);
            }
        }

        // retry in case it was added as top-level property
        if (siIsRPTR == null) {
            siIsRPTR = getProperty(ReportPropertyIDs.SI_IS_RPTR);
        }

        if (siIsRPTR != null) {
            Boolean value = (Boolean) siIsRPTR.getValue();

            return value.booleanValue();
        }

        return false;
    }

    /*
     * Report engine type: 0 = Java engine, 1 = CRPE.
     */
    public int getReportEngineType() {
        // The stored property wins. Without it, every call opens the report file through
        // isProcessUsingJavaEngine, and any failure counts as engine type 1.
        IProperty prop = getProperty(ReportPropertyIDs.SI_REPORT_ENGINE_TYPE);
        if (prop != null) {
            Integer value = (Integer) prop.getValue();
            return value.intValue();
        } else {
            // determine it from the report file
            try {
                return isProcessUsingJavaEngine() ? 0 : 1;
            } catch (Exception e) {
                // Consider it as CRPE report
                return 1;
            }
        }
    }

    /*
     * Sets an already opened ReportClientDocument to be used when reading the report's properties.
     */
    public void setExistingReportClientDocument(Object rcd) {
        // The document is held only in m_existingRCD and handed to ReportAdd on the next
        // readPropertiesFromFile; it is typed as Object here.
        m_existingRCD = rcd;
    }

    private Object m_existingRCD = null;

    public void getDependees(IDependencyRule ruleObj, IInfoStore infoStore, IInfoObject inputObj, Set<Integer> dependeeIDs, Set<String> dependeeCUIDs)
            throws SDKException {
        // Both overloads ignore the rule, the store or object manager and the id set, and add
        // CUIDs only.
        getDependees(inputObj, dependeeCUIDs);
    }

    public void getDependees(IDependencyRule ruleObj, IInternalObjectManager objectMgr, IInfoObject inputObj, Set<Integer> dependeeIDs, Set<String> dependeeCUIDs)
            throws SDKException {
        getDependees(inputObj, dependeeCUIDs);
    }

    private void getDependees(IInfoObject inputObj, Set<String> newCUIDs) throws SDKException {
        IReport report = (IReport) inputObj;
        // Prompt groups are collected only from reports that report a dynamic cascade prompt.
        if (!report.hasDynamicCascadePrompt()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("CrystalReport: " + inputObj.getCUID() + " does not have dynamic prompts");
            }
        } else {
            String FORWARD_SLASH = "/";

            List reportParameters = report.getReportParameters();
            Iterator reportParametersItr = reportParameters.iterator();
            while (reportParametersItr.hasNext()) {
                IReportParameter parameter = (IReportParameter) reportParametersItr.next();
                String groupCUID = parameter.getDynamicCascadePromptGroupID();
                if (groupCUID != null && groupCUID.trim().length() > 0) {
                    // The group CUID is the part after the last slash of the group id. Example:
                    // a/b/G7 gives G7, and an id with no slash is skipped.
                    int index = groupCUID.lastIndexOf(FORWARD_SLASH);
                    if (index >= 0) {
                        String promptGroupCUID = groupCUID.substring(index + 1);
                        newCUIDs.add(promptGroupCUID);
                    }
                }
            }
        }

        // add the referenced universes if they differ from the linked ones
        Set universes = getUniverses();
        // Universes are compared by count only, and both sets are read from this object rather
        // than from inputObj. When the counts differ, every referenced universe CUID is added; for
        // example, 2 linked and 3 referenced adds all 3.
        Set<String> legacyUniverseBag = getReferencedUniverses();
        // check to see if the sizes are same
        if (universes.size() != legacyUniverseBag.size()) {
            for (String s : legacyUniverseBag) {
                newCUIDs.add(s);
            }
        }

    }

    /**
     * Checks whether a processing server group choice other than 0 is set while no processing server group is set.
     */
    private boolean isToUpdateCRProcessingServerGroup() {
        // True when a non-zero processing server group choice is stored but no group id is.
        // Example: choice 2 without SI_MACHINE_R21_PROC returns true and updateInfoObject resets
        // the choice to 0, while choice 0, or choice 2 with a group, returns false.
        IProperty prop = properties().getProperty(CePropertyID.SI_MACHINE_R21_PROC_CHOICE);

        if (null != prop && 0 != ((Integer) prop.getValue()).intValue()
                && false == properties().containsKey(CePropertyID.SI_MACHINE_R21_PROC)) {
            return true;
        }

        return false;
    }

    public IMigrationUpdateResult updateInfoObject(int version, IMigrationSource source,
            IMigrationDestination destination, IMigrationStore store, Locale locale) throws SDKException {
        LOG.info("updateInfoObject called for object: " + this.getID() + ": " + this.getTitle());
        // Errors are collected in the result, and several branches below return it early.
        IMigrationUpdateResult result = store.newUpdateResultInstance();

        // Create a migration plugin helper object.
        ReportMigrationPluginHelper migrationHelper = new ReportMigrationPluginHelper();

        // Read current report object from source.
        IReport sourceRptObj = (IReport) source.read(getCUID());

        // Objects older than version 1400 are switched to engine type 1 with the matching
        // scheduling service, and their processing info is marked not read-only.
        if (version < 1400) {
            // Set report engine type to CRPE (1)
            this.properties().setProperty(ReportPropertyIDs.SI_REPORT_ENGINE_TYPE, 1);
            this.properties().setProperty(PropertyIDs.SI_PSS_SERVICE, CPP_SCHEDULE_SERVICE);

            IProcessingInfo objProcessingInfo = this.getProcessingInfo();
            if (objProcessingInfo != null) {
                IProperties processingProperties = objProcessingInfo.properties();
                if (processingProperties != null) {
                    processingProperties.setProperty(ReportPropertyIDs.SI_IS_RPTR, Boolean.FALSE);
                }
            }
        }

        if (isToUpdateCRProcessingServerGroup()) {
            this.properties().setProperty(CePropertyID.SI_MACHINE_R21_PROC_CHOICE, 0);
        }

        // Objects under this one parent CUID only lose the repository user and password (below
        // version 1200) and return before any refresh or migration step.
        if (this.getParentCUID().equals("AZTuljjHVn1LnsUsZK6gSos")) {
            if (version < 1200) {
                this.properties().remove(CePropertyID.SI_REPOSITORY_USER);
                this.properties().remove(CePropertyID.SI_REPOSITORY_PWD);
            }
            return result;
        }

        if (version < 1200) {
            // Below version 1200 the keep-saved-data setting is copied from whether the source
            // object has saved data.
            this.setKeepSavedData(sourceRptObj.properties().getBoolean(PropertyIDs.SI_HASSAVEDDATA));
        }

        IProperty objRefreshOptProp = this.properties().getProperty(CePropertyID.SI_REFRESH_OPTIONS);
        if (objRefreshOptProp == null) {
            // A missing refresh options property is added with value -2 and flag 0.
            int DEFAULT_REFRESH_OPTIONS = -2;
            objRefreshOptProp = this.properties().add(PropertyIDs.SI_REFRESH_OPTIONS, DEFAULT_REFRESH_OPTIONS, 0);
        }

        // keep the dynamic cascade prompts while the object is being upgraded
        this.retainDCPsOnSave = true;

        // Instances need scheduling info; without it an Unexpected error is recorded and nothing
        // else is done.
        if (this.isInstance()) {
            ISchedulingInfo objSchedulingInfo = this.getSchedulingInfo();
            if (objSchedulingInfo == null) {
                LOG
                        .info("Crystal Report Migration: Skipping update because this instance doesn't have SchedulingInfo.");
                result.addError(new SDKRuntimeException.Unexpected());
                return result;
            }
            try {
                // After doRefreshPropertiesFakeForInstances and the download-right step, only
                // instances with status 1 go on to the pre-1400 steps; others return here without
                // an error.
                migrationHelper.doRefreshPropertiesFakeForInstances(this);

                migrationHelper.migrateCRPluginDownloadRight(this, version);

                // only complete instances (status 1) are updated
                if (objSchedulingInfo.getStatus() != 1) {
                    LOG
                            .info("Crystal Report Migration: Skipping update because this is not a COMPLETE instance.");
                    return result;
                }
            } catch (SDKException e) {
                LOG
                        .info("Crystal Report Migration: Skipping update because retrieving instance scheduling status failed");
                result.addError(e);
                return result;
            }
        } else {

            try {
                // Reports with business views, and reports whose refresh throws, are queued by
                // CUID in the static list and refreshed in postCommit instead.
                if (sourceRptObj.getBusinessViews().isEmpty()) {
                    this.refreshProperties();
                } else {
                    // reports with business views are refreshed later in postCommit
                    LOG
                            .info("Upgrage Manager CRPlugin: "
                                    + this.getCUID()
                                    + " has BV delaying refreshProperties to IMigrationUpdateResult.postCommit Stage");
                    delayedMigrationReports.add(this.getCUID()); // add to run refreshProperties later
                }
            } catch (SDKException e) {
                LOG.info("Upgrage Manager CRPlugin: " + this.getCUID()
                        + " error thrown during refreshProperties " + e.getStackTrace());
                delayedMigrationReports.add(this.getCUID()); // add to run refreshProperties later
            }

            // Update the si_files property bag in the processing info property bag.
            IFiles files = getFiles();
            // The processing info's SI_FILES copy is updated only when it already exists.
            if (files != null
                    && this.getProcessingInfo().properties().getProperties(PropertyIDs.SI_FILES) != null) {
                this.getProcessingInfo().properties().setProperty(PropertyIDs.SI_FILES, files.properties());
            }

            migrationHelper.migrateOverridableInfoObjectProperties(sourceRptObj, this);
            migrationHelper.migrateCRPluginDownloadRight(this, version);

        }

        this.retainDCPsOnSave = false;

        // Below are for pre 14.0 version only 
        if (version < 1400) {
            // The pre-1400 steps stop at the first missing piece and return the result with that
            // message added as an error.
            IReportFormatOptions objReportFormatOptions = this.getReportFormatOptions();
            if (objReportFormatOptions == null) {
                return result.addError("Infoobject report format objects is null.");
            }

            IProcessingInfo objProcessingInfo = this.getProcessingInfo();
            if (objProcessingInfo == null) {
                return result.addError("Infoobject processing info is null.");
            }

            IProperties objProcessingInfoProps = objProcessingInfo.properties();
            if (objProcessingInfoProps == null) {
                return result.addError("Infoobject processing info properties is null.");
            }

            migrationHelper.migrateFormatInfo(objProcessingInfoProps);

            migrationHelper.migrateLogonInfo(objProcessingInfoProps, version);

            migrationHelper.migratePrompts(objProcessingInfoProps, this);

            if (version < 1200) {
                migrationHelper.migrateJupiterUniverses(this, destination);
                migrationHelper.migrateJupiterServerSettings(this);
            }
        }

        return result;
    }

    public IProperties updateProcessingInfo(int srcVersion, IProperties objProcessingInfoProps,
            IMigrationSource source, IMigrationDestination destination, Locale locale,
            IMigrationUpdateResult updateResult) throws SDKException {
        // migrate the "u2fsepv:1" and "u2fsepv:2" formats to "u2fsepv:3"
        IProperty objFormatInfoProp = objProcessingInfoProps
                .getProperty(CePropertyID.SI_FORMAT_INFO);
        // Renames the two older separated-value format codes to the newer one. Example: u2fsepv:2
        // and u2fsepv:1 both become u2fsepv:3, and any other format string is written back
        // unchanged.
        if (objFormatInfoProp != null) {
            IProperties objFormatInfoBag = (IProperties) objFormatInfoProp.getValue();
            if (objFormatInfoBag != null) {
                // old formats
                String FORMATTABSEPVALUES = "u2fsepv:1";
                String FORMATCSV85 = "u2fsepv:2";
                // new format
                String FORMATCSV90 = "u2fsepv:3";

                IProperty objFormatProp = (IProperty) objFormatInfoBag
                        .get(PropertyIDs.SI_FORMAT);
                if (objFormatProp != null) {
                    String strFormat = (String) objFormatProp.getValue();
                    if (strFormat.equals(FORMATCSV85)) {
                        strFormat = FORMATCSV90;
                    } else if (strFormat.equals(FORMATTABSEPVALUES)) {
                        strFormat = FORMATCSV90;
                    }
                    objFormatProp.setValue(strFormat);
                }
            }
        }

        // For pre-1400 sources, each logon's viewing-prompt and SSO flags are replaced by one
        // logon mode: 1 by default, 0 when prompting is on, 2 when SSO is on. SSO is checked last,
        // so it wins when both are set.
        if (srcVersion < 1400) {
            // replace the viewing prompt and SSO flags of each logon with a logon mode
            IProperty objLogonInfoProp = objProcessingInfoProps
                    .getProperty(PropertyIDs.SI_LOGON_INFO);
            if (objLogonInfoProp != null) {
                IProperties objLogonInfoBag = (IProperties) objLogonInfoProp.getValue();
                IProperty objNumLogonsProp = objLogonInfoBag.getProperty(PropertyIDs.SI_NUM_LOGONS);
                if (objNumLogonsProp != null) {
                    Integer objNumLogonsInt = (Integer) objNumLogonsProp.getValue();
                    int numLogons = objNumLogonsInt.intValue();
                    for (int logonIdx = 0; logonIdx < numLogons; logonIdx++) {
                        // Logon entries are named by the logon property name plus a 1-based index.
                        // Example: with a count of 2, the entries with suffixes 1 and 2 are
                        // visited, and entries missing from the bag are skipped.
                        String logonPropName = PropertyIDs.idToName(ReportPropertyIDs.SI_LOGON)
                                + Integer.toString(logonIdx + 1);
                        IProperty objLogonProp = objLogonInfoBag.getProperty(logonPropName);
                        if (objLogonProp != null) {
                            int logonMode = 1;
                            IProperties objLogonBag = (IProperties) objLogonProp.getValue();
                            IProperty objPromptUserViewingProp = objLogonBag
                                    .getProperty(PropertyIDs.SI_PROMPT_USER_VIEWING);
                            if (objPromptUserViewingProp != null) {
                                Boolean promptUserViewing = (Boolean) objPromptUserViewingProp.getValue();
                                if (promptUserViewing == Boolean.TRUE) {
                                    logonMode = 0;
                                }
                                objLogonBag.removeLocal(PropertyIDs.SI_PROMPT_USER_VIEWING);
                            }
                            IProperty objUseSSOProp = objLogonBag.getProperty(PropertyIDs.SI_SSO_ENABLED);
                            if (objUseSSOProp != null) {
                                Boolean useSSO = (Boolean) objUseSSOProp.getValue();
                                if (useSSO == Boolean.TRUE) {
                                    logonMode = 2;
                                }
                                objLogonBag.removeLocal(PropertyIDs.SI_SSO_ENABLED);
                            }
                            objLogonBag.add(ReportPropertyIDs.SI_LOGON_MODE, new Integer(logonMode), 0);
                        }
                    }
                }
            }
            // point the prompt group IDs at the current CMS
            IProperty objPromptInfoProp = objProcessingInfoProps
                    .getProperty(PropertyIDs.SI_PROMPTS);
            // Each prompt's group id is rebuilt as an eor URI on the current APS name, keeping the
            // object id that ReportAdd.getObjectIDFromURI extracts from the old value.
            if (objPromptInfoProp != null) {
                IProperties objPromptInfoBag = (IProperties) objPromptInfoProp.getValue();
                IProperty objNumPromptsProp = objPromptInfoBag.getProperty(PropertyIDs.SI_NUM_PROMPTS);
                if (objNumPromptsProp != null) {
                    Integer objNumPromptsInt = (Integer) objNumPromptsProp.getValue();
                    int numPrompts = objNumPromptsInt.intValue();
                    for (int promptIdx = 0; promptIdx < numPrompts; promptIdx++) {
                        String promptPropName = PropertyIDs.idToName(PropertyIDs.SI_PROMPT)
                                + Integer.toString(promptIdx + 1);
                        IProperty objPromptProp = objPromptInfoBag.getProperty(promptPropName);
                        if (objPromptProp != null) {
                            IProperties objPromptBag = (IProperties) objPromptProp.getValue();
                            IProperty groupProperty = objPromptBag.getProperty(PropertyIDs.SI_GROUP_ID);
                            if (groupProperty != null) {
                                String groupId = (String) groupProperty.getValue();
                                if (groupId != null) {
                                    String id = ReportAdd.getObjectIDFromURI(groupId);
                                    objPromptBag.setProperty(PropertyIDs.SI_GROUP_ID,
                                            "eor://" + getSession().getAPSName() + "/" + id);
                                }
                            }
                        }
                    }
                }
            }
        }
        return objProcessingInfoProps;
    }

    public String getMimeType() {
        // Returns this fixed string and does not read the type given to the constructor or set by
        // the event-type-3 listener.
        String mimeType = "application/rpt";
        return mimeType;
    }

    public Set<Locale> getVisibleLocales() throws SDKException {
        List<Locale> locales = getFileLocales();
        // Null when there are no per-locale files, otherwise the distinct locales from
        // getFileLocales.
        return (null != locales) ? new HashSet(locales) : null;
    }

    public List<Locale> getRunLocales() {
        return getLocalesProperty(ReportPropertyIDs.SI_RUN_LOCALES);
    }

    public void setRunLocales(List<Locale> runLocales) {
        setLocalesProperty(ReportPropertyIDs.SI_RUN_LOCALES, runLocales);
    }

    public List<Locale> getProcessedLocales() {
        return getLocalesProperty(ReportPropertyIDs.SI_PROCESSED_LOCALES);
    }

    public void setProcessedLocales(List<Locale> processedLocales) {
        setLocalesProperty(ReportPropertyIDs.SI_PROCESSED_LOCALES, processedLocales);
    }

    private void setLocalesProperty(Integer propertyId, List<Locale> locales) {
        IProperties processingProps = this.getProcessingInfo().properties();

        // A null list removes the property. Otherwise the bag is created if needed, emptied and
        // refilled, so the stored list matches the argument, with null entries stored as empty
        // strings.
        if (null == locales) {
            processingProps.remove(propertyId);
        } else {
            // get a new/existing property
            Property property = (Property) processingProps.getProperty(propertyId);
            if (property == null) {
                property = (Property) processingProps.add(propertyId, null, Property.BAG);

            }

            // create the helper on a property bag to put it all back in
            PropertyArrayHelper runLocales = new PropertyArrayHelper(property.getPropertyBag(),
                    PropertyIDs.SI_TOTAL);

            // clear it all out and convert the locales to strings
            runLocales.clear();

            runLocales.addAll(localesToStrings(locales));
        }
    }

    /**
     * @param propertyId
     *            The property that contains the locale information.
     * @return the java locales, or null if the property doesn't exist.
     */
    private List<Locale> getLocalesProperty(Integer propertyId) {
        IProperties processingProps = this.getProcessingInfo().properties();

        // An absent property gives null, not an empty list; empty strings come back as null
        // locales, mirroring localesToStrings.
        Property runLocalesProperty = (Property) processingProps.getProperty(propertyId);
        if (null == runLocalesProperty) {
            return null;
        }

        PropertyArrayHelper runLocales = new PropertyArrayHelper(runLocalesProperty.getPropertyBag(),
                PropertyIDs.SI_TOTAL);

        // map canonical locales to java locales and return them.
        return stringsToLocales(runLocales);
    }

    public IReportProcessingInfo.DataSourceLanguageLevel getDataSourceLanguageLevel() {
        Property dsllProp = (Property) properties().getProperty(
                ReportPropertyIDs.SI_DATA_SOURCE_LANGUAGE_LEVEL);
        // An absent property means unilingual; otherwise the stored int is mapped by fromInt.
        if (dsllProp == null) {
            return IReportProcessingInfo.DataSourceLanguageLevel.UNILINGUAL;
        } else {
            return IReportProcessingInfo.DataSourceLanguageLevel.fromInt(dsllProp.getInt());
        }
    }

    public String getIconFileName() throws SDKException {
        // Same precedence as getCustomizedPluginName: read-only first, then engine type 1, then
        // the remaining choice.
        if (isRPTR()) {
            return READ_ONLY_REPORT_ICON_ID;
        } else if (getReportEngineType() == 1) {
            return LEGACY_REPORT_ICON_ID;
        } else {
            return NEXT_GEN_REPORT_ICON_ID;
        }
    }

    public String getCustomizedPluginName(Locale locale) throws SDKException {
        String sResourceID = null;
        if (isRPTR()) {
            sResourceID = "ReadOnlyCrystalReport";
        } else if (getReportEngineType() == 1) {
            sResourceID = "LegacyCrystalReport";
        } else {
            sResourceID = "NextGenerationCrystalReport";
        }
        // The chosen resource id is looked up in the plugin resource bundle for the given locale.
        return ReportPluginResourceBundle.getString(locale, sResourceID);
    }

    private List<String> localesToStrings(List<Locale> locales) {
        if (null == locales) {
            return null;
        }

        List<String> result = new ArrayList(locales.size());

        // convert each locale to its string form.
        for (Locale locale : locales) {
            // Each locale is converted with LocaleConversion, and a null locale becomes an empty
            // string so positions are kept.
            result.add((null != locale) ? LocaleConversion.fromJavaLocale(locale) : "");
        }

        return result;
    }

    private List<Locale> stringsToLocales(List<String> strings) {
        if (null == strings) {
            return null;
        }

        List<Locale> result = new ArrayList(strings.size());

        for (String string : strings) {
            // map null or zero length string to a null locale
            result.add((null != string && string.length() > 0) ? LocaleConversion.toJavaLocale(string)
                    : null);
        }

        return result;
    }

    public boolean hasDisplayOriginalDBConfiguration() throws SDKException {
        ISDKList rptLogons = null;

        // When the logons cannot be read, the answer is reported as false; otherwise the result is
        // true as soon as one logon asks to display its original configuration.
        try {
            rptLogons = getReportLogons();
        } catch (SDKException e) {
            // Unable to determine the answer to the question
            return false;
        }

        for (int i = 0; i < rptLogons.size(); i++) {
            IReportLogon rptLogon = (IReportLogon) rptLogons.get(i);
            if (rptLogon.shouldDisplayOriginalConfiguration()) {
                return true;
            }
        }

        return false;
    }

    public boolean hasDisplayCustomDBConfiguration() throws SDKException {
        // Read-only reports never offer custom configuration; otherwise one customizable logon is
        // enough.
        if (isRPTR()) {
            return false;
        }
        ISDKList rptLogons = null;

        try {
            rptLogons = getReportLogons();
        } catch (SDKException e) {
            // Unable to determine the answer to the question
            return false;
        }

        for (int i = 0; i < rptLogons.size(); i++) {
            IReportLogon rptLogon = (IReportLogon) rptLogons.get(i);
            if (rptLogon.isCustomizable()) {
                return true;
            }
        }

        return false;
    }

    public Set<Integer> getEventsModifiable() throws SDKException {
        ensureDelegate();
        return m_delegate.getEventsModifiable();
    }

    public Set<Integer> getEvents() throws SDKException {
        ensureDelegate();
        return m_delegate.getEvents();
    }

    public Set<Integer> getAlertNotifications() throws SDKException {
        ensureDelegate();
        return m_delegate.getAlertNotifications();
    }

    /**
     * The delegate is built once over the top-level properties with isNew() passed as its second
     * argument; all three event getters go through it.
     */
    private void ensureDelegate() {
        if (m_delegate == null) {
            boolean isLoaded = this.isNew();
            m_delegate = new EventSource(properties(), isLoaded);
        }
    }

    /*
     * Checks the source file of the report and tells if it is to be handled by the Java engine or CRPE
     */

    private boolean isProcessUsingJavaEngine() throws Exception {
        if (LOG.isInfoEnabled()) {
            LOG.info("isProcessUsingJavaEngine() called for object: " + this.getID() + ": "
                    + this.getTitle());
        }

        boolean bProcessUsingJavaEngine = false;

        // The path stays empty when entry 0 is missing or gives no path, and DocumentReader.create
        // is then called with the empty string. Any exception is logged and rethrown, and
        // getReportEngineType turns it into engine type 1.
        String reportPath = "";

        try {
            IFiles files = getFiles();
            if (files != null && files.size() > 0) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("Report has" + files.size() + "files");
                }
                // Entry 0 may be a plain File, a local file entry, or a remote entry with an
                // existing local copy; each yields its absolute or stored path.
                Object localFile = files.get(0);
                if (localFile != null) {
                    if (localFile instanceof File) {
                        reportPath = ((File) localFile).getAbsolutePath();
                    } else if (localFile instanceof ILocalFile) {
                        File file = ((ILocalFile) localFile).getFile();
                        if (file != null) {
                            reportPath = file.getAbsolutePath();
                        }
                    } else if (localFile instanceof IRemoteFile) {
                        String tempRemoteFilePath = ((IRemoteFile) localFile).getLocalFilePath();
                        if (tempRemoteFilePath != null && tempRemoteFilePath.length() > 0) {
                            reportPath = tempRemoteFilePath;
                        }
                    }
                }
            }
            LOG.info("Report file absolute path:" + reportPath);

            DocumentReader docReader = DocumentReader.create(reportPath);
            bProcessUsingJavaEngine = docReader.processUsingJavaEngine();

        } catch (Exception e) {
            if (LOG.isErrorEnabled()) {
                LOG
                        .error("isProcessUsingJavaEngine(): id=" + this.getID() + ",title=" + this.getTitle()
                                + ",file name=" + reportPath + ", error=" + e.getLocalizedMessage());
            }
            throw e;
        }

        return bProcessUsingJavaEngine;
    }

    public int getReportAddProcType() {
        return m_ReportAddProcType;
    }

    public void setReportAddProcType(int procType) {
        // Read by refreshProperties and save: 3 makes the service refresh and commit, and 4 rules
        // out the native refresh path.
        m_ReportAddProcType = procType;
    }

    @Override
    public void save() throws SDKException {
        // Only a new object with process type 3 is committed through the service; all other cases,
        // including stored type 3 objects, use the base save.
        if (m_ReportAddProcType == 3 && this.isNew()) {
            // ask the service to refresh and commit
            ISecuritySession session = getSession();
            IReportAddService reportAddService = (IReportAddService) ReportAddFactory.getFactory().makeOCCA(
                    "", session);
            Locale productLocale = getUserProductLocale(session);
            reportAddService.refreshAndCommitReportObject(productLocale, this);
        } else {
            super.save();
        }
    }

    public Locale getScheduledPVL() {
        IProperties processingProps = this.getProcessingInfo().properties();
        Property pvl = (Property) processingProps.getProperty(PropertyIDs.SI_PREFERRED_VIEWING_LOCALE);
        if (null == pvl) {
            return null;
        }
        String localeStr = pvl.getString();
        // The stored string is canonicalized first, and a null or empty canonical form gives no
        // locale, as does an absent property.
        String canonical = LocaleConversion.canonicalize(localeStr);
        return (canonical != null && canonical.length() > 0) ? LocaleConversion.toJavaLocale(canonical) : null;
    }

    public boolean getRetainDCPsOnSave() {
        return retainDCPsOnSave;
    }

    public void updateIncludedRightsOnCustomRole(IMigrationUpdateResult updateResult, int srcVersion,
            IMigrationStore store, Locale locale, ICustomRole customRole) {
        // Errors from the download-right migration are recorded in updateResult rather than
        // thrown.
        try {
            ReportMigrationPluginHelper migrationHelper = new ReportMigrationPluginHelper();
            migrationHelper.migrateCRPluginDownloadRight(customRole, srcVersion);
        } catch (SDKException e) {
            updateResult.addError(e);
        }
    }

    public void updateInheritableRights(IMigrationUpdateResult updateResult, int srcVersion, IMigrationStore store,
            Locale locale, IInfoObject infoObj) {
        try {
            ReportMigrationPluginHelper migrationHelper = new ReportMigrationPluginHelper();
            migrationHelper.migrateCRPluginDownloadRight(infoObj, srcVersion);
        } catch (SDKException e) {
            updateResult.addError(e);
        }
    }

    @Override
    public void initFromSerialization(ISecuritySession session, String packedRootProps, String packedSerProps,
            IFiles files, ISecurityInfo deltaSecurityInfo, ISecurityInfo2 deltaSecurityInfo2) throws SDKException {
        // Event objects are restored only when the serialization bag has the events key. The
        // collection is created if needed, and if the info store cannot be reached the method
        // returns with the key still in the bag.
        super.initFromSerialization(session, packedRootProps, packedSerProps, files, deltaSecurityInfo,
                deltaSecurityInfo2);
        if (m_serBag.getItem(SI_SER_EVENTS) != null) {
            try {
                IInternalInfoStore infoStore = getInfoStore();
                if (m_eventObjects == null) {
                    m_eventObjects = infoStore.newInfoObjectCollection();
                }
            } catch (SDKException sdke) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Failed to create alert event objects. Error message: " + sdke.getMessage());
                }
                return;
            }
            // restore the serialized event objects
            Property serEvent = m_serBag.getItem(SI_SER_EVENTS);
            if (serEvent.isBinary()) {
                try {
                    byte[] events = (byte[]) serEvent.getValue();
                    ByteArrayInputStream bis = new ByteArrayInputStream(events);
                    // Reads the count first and then that many ReportEvent objects, which is the
                    // layout prepareForSerialization writes. Events read before an I/O or class
                    // error stay in the collection, and the error is only logged.
                    ObjectInputStream in = new ObjectInputStream(bis);
                    int eventSize = in.readInt();
                    for (int i = 0; i < eventSize; i++) {
                        ReportEvent event = (ReportEvent) in.readObject();
                        m_eventObjects.add(event);
                    }
                    in.close();
                } catch (IOException e) {
                    LOG.info("Failed to deserialize the object:" + e.getMessage());
                } catch (ClassNotFoundException e) {
                    LOG.info("Failed to deserialize the object:" + e.getMessage());
                }
            }
            // The key is removed even when the data was not binary or could not be read.
            m_serBag.remove(SI_SER_EVENTS);
        }
    }

    @Override
    protected void prepareForSerialization() {
        // Base state is prepared first. Event objects are added only when there are any, as an int
        // count followed by each object; a write failure is logged and leaves the key out.
        super.prepareForSerialization();
        // serialize the event objects into the serialization bag
        if (m_eventObjects != null && m_eventObjects.size() > 0) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bos);
                out.writeInt(m_eventObjects.size());
                for (int i = 0; i < m_eventObjects.size(); i++) {
                    out.writeObject(m_eventObjects.get(i));
                }
                out.close();
                m_serBag.addItem(SI_SER_EVENTS, bos.toByteArray(), 0);
            } catch (IOException e) {
                LOG.info("Failed to serialize the object:" + e.getMessage());
            }
        }
    }

    /**
     * Runs after the migration commit for the reports queued by updateInfoObject; the static list
     * is shared by every object of this class in the JVM.
     */
    public IMigrationUpdateResult postCommit(IMigrationStore store, Locale locale) {
        LOG.info("preforming postCommit");
        IMigrationUpdateResult result = store.newUpdateResultInstance();

        // query the reports whose refresh was delayed during the upgrade
        StringBuffer queryBuf = new StringBuffer();
        queryBuf.append("SELECT static, relationships FROM CI_INFOOBJECTS WHERE SI_CUID IN (");
        // Builds one IN query over all queued CUIDs. Example: queued CUIDs X and Y give WHERE
        // SI_CUID IN ('X', 'Y'), and with nothing queued the query is not run.
        for (int i = 0; i < delayedMigrationReports.size(); i++) {
            if (i != 0) {
                queryBuf.append(", ");
            }
            queryBuf.append("'");
            queryBuf.append(delayedMigrationReports.get(i));
            queryBuf.append("'");
        }
        queryBuf.append(")");

        IInfoObjects infoObjects = null;
        try {
            String query = queryBuf.toString();
            if (delayedMigrationReports.size() > 0) {
                infoObjects = getInfoStore().query(query);
            }
        } catch (SDKException sdkException) {
            result.addError(sdkException);
            // A failed query returns early and leaves the queue as it is; only the normal path
            // clears it.
            return result;
        }

        if (infoObjects != null) {
            for (int i = 0; i < infoObjects.size(); i++) {
                IReport rptObject = (IReport) infoObjects.get(i);
                try {
                    LOG.info("updating BVReport in post commit: " + rptObject.getCUID());
                    IProperty objRefreshOptProp = rptObject.properties().getProperty(CePropertyID.SI_REFRESH_OPTIONS);
                    Object refreshOptValue = (objRefreshOptProp == null) ? null : objRefreshOptProp.getValue();
                    // refresh with no refresh options, then restore them
                    int REFRESH_OPTIONS = 0;
                    // Each report is refreshed with refresh options 0, then its previous value is
                    // put back, or the property is removed if it had none.
                    rptObject.properties().setProperty(PropertyIDs.SI_REFRESH_OPTIONS, Integer.valueOf(REFRESH_OPTIONS));
                    rptObject.refreshProperties();
                    if (refreshOptValue != null) {
                        rptObject.properties().setProperty(PropertyIDs.SI_REFRESH_OPTIONS, refreshOptValue);
                    } else {
                        rptObject.properties().remove(PropertyIDs.SI_REFRESH_OPTIONS);
                    }

                    IFiles files = rptObject.getFiles();
                    if (files != null
                            && rptObject.getProcessingInfo().properties().getProperties(PropertyIDs.SI_FILES) != null) {
                        rptObject.getProcessingInfo().properties().setProperty(PropertyIDs.SI_FILES, files.properties());
                    }
                    // The SI_FILES copy is updated as in updateInfoObject before saving; a failure
                    // on one report is recorded and the loop moves on.
                    rptObject.save();
                } catch (SDKException e) {
                    result.addError(e);
                }
            }
        }
        // The queue is cleared whether or not individual reports failed.
        delayedMigrationReports.clear();
        return result;
    }

    /**
     * Process type read by refreshProperties and save; the default 4 selects the service refresh
     * path unless a caller sets another type.
     */
    private int m_ReportAddProcType = 4;

    /**
     * Created by getHyperlinkResolves; the bag declared next is the one the resolves object was
     * built on.
     */
    private IReportHyperlinkResolves m_hyperlinkResolves;
    private PropertyBag m_hyperlinkResolvesBag;
    private static final String TRACE = "trace";
    private static final String CRPE_TRACE = "crpetrace";
    /**
     * One string handler shared by all instances, set on the empty file bag in
     * readPropertiesFromFile when that bag has none.
     */
    private static final SIStringHandler s_encryptor;
    static {
        s_encryptor = new SIStringHandler();
    }

    /**
     * Cache for the no-argument getFiles, set on its first call and not cleared anywhere in this
     * class.
     */
    private IFiles m_reportFiles;

    private IProcessingPublicationInfo m_publishingProcessingInfoHelper;

    /**
     * Lazily created relatives sets, each cached by its getter and refilled by
     * readPropertiesFromFile on refresh.
     */
    private Set m_businessviews;

    private Set m_universes;

    private Set m_dsl;

    private Set m_pQuery;

    private Set m_commonConnections;

    private Set m_relationalConnections;

    /**
     * alert events that will need to be linked up with the alert
     */
    private IInfoObjects m_eventObjects;

    /*
     * CUIDs of the reports whose refresh is delayed until postCommit.
     */
    private static List<String> delayedMigrationReports = new ArrayList();

    /*
     * Delegate managing the event source's events.
     */
    private EventSource m_delegate;
}

/*
 * Supports a report-add round trip with a report server. First it stages the report's first source
 * file in a temporary agnostic info object in the session folder. It then builds a property bag
 * from the report's pending changes, sends it through the RAS report factory as a generic request,
 * and applies the returned delta, title and files back onto the same report object. The ID
 * returned by createFileTransferObject links these steps: it goes into the request as
 * FileTransferObjectID, and processGetPropertiesResult later queries that object to pull the
 * server's output files into the report, while deleteInfoObject can remove it by ID. Failures are
 * logged and thrown as ReportAddException with a message localized from ReportAddResourceBundle,
 * often naming the server kind picked from the engine type.
 */
package com.dranetor.sdk.occa.managedreports.reportadd.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.agnostic.IAgnostic;
import com.dranetor.proxy.remoteagent.GenericRequest;
import com.dranetor.proxy.remoteagent.RequestID;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.IStreamingDownloadFile;
import com.dranetor.sdk.occa.infostore.internal.IInternalFiles;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoObject;
import com.dranetor.sdk.occa.managedreports.ras.internal.RASReportAppFactory;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.plugin.desktop.report.MultilingualFilesHelper;
import com.dranetor.xml.serialization.IXMLSerializable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static helpers and is declared abstract, so it is never instantiated. Calls go
 * through the public methods in request order: create the transfer object, build the request bag,
 * send it, then process the result.
 */
abstract class ReportAddServiceHelper {
    /**
     * Every use below is guarded by the matching is*Enabled check, so message strings are only
     * built when that level is on.
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.reportadd.internal.ReportAddServiceHelper");

    /**
     * Picks a name for error text: the name of the first source file when that file is an
     * ILocalFile, otherwise the report title. A remote first file or an empty file list falls
     * through to the title. A null report, or no name from either source, raises
     * ReportAddException with the ErrInternal text.
     */
    public static String getReportNameForErrorMessages(Locale i_productLocale, IReport i_reportObject) throws SDKException {
        if (null == i_reportObject) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.getReportNameForErrorMessages: error: report object is null");
            }
            String sResourceID = "ErrInternal";
            throw new ReportAddException(ReportAddResourceBundle.getString(i_productLocale, "ErrInternal"));
        }
        String sRetName = null;
        // Only index 0 is looked at; any further source files are ignored for naming.
        IFiles srcFiles = MultilingualFilesHelper.getSourceFiles(i_reportObject);
        if (null != srcFiles && srcFiles.size() >= 1) {
            Object fileObj = srcFiles.get(0);
            if (fileObj instanceof ILocalFile) {
                ILocalFile localFile = (ILocalFile) fileObj;
                sRetName = localFile.getName();
            }
        }
        if (null == sRetName) {
            sRetName = i_reportObject.getTitle();
        }
        if (null == sRetName) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.getReportNameForErrorMessages: error: could not find a name to use");
            }
            String sResourceID2 = "ErrInternal";
            throw new ReportAddException(ReportAddResourceBundle.getString(i_productLocale, "ErrInternal"));
        }
        return sRetName;
    }

    /**
     * Returns the report's isNew flag, which getRequestPropertyBag treats as "not yet committed".
     * The report must be non-null and an IInternalInfoObject; otherwise ReportAddException with
     * the ErrInternal text is thrown rather than a cast error.
     */
    public static boolean isNewInfoObject(Locale i_productLocale, IReport i_reportObject) throws SDKException {
        if (null == i_reportObject) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.isNewInfoObject: error: report object is null");
            }
            String sResourceID = "ErrInternal";
            throw new ReportAddException(ReportAddResourceBundle.getString(i_productLocale, "ErrInternal"));
        }
        if (!(i_reportObject instanceof IInternalInfoObject)) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.isNewInfoObject: error: report object is not an IInternalInfoObject");
            }
            String sResourceID2 = "ErrInternal";
            throw new ReportAddException(ReportAddResourceBundle.getString(i_productLocale, "ErrInternal"));
        }
        boolean bRet = ((IInternalInfoObject) i_reportObject).isNew();
        return bRet;
    }

    /**
     * Creates a CrystalEnterprise.Agnostic info object in a fresh collection, tags it with the
     * ReportAddFile mime type and places it in the session folder. It copies the report's first
     * source file into it, commits it and returns its ID. For ID 1234 the title becomes
     * ReportAddServiceTEMP1234. An empty source file list commits nothing and throws with the
     * ErrMissingInputFile text.
     */
    public static int createFileTransferObject(Locale i_productLocale, IReport i_srcReportObject, ISecuritySession i_userSession) throws SDKException {
        int retObjectID = 0;
        IInfoStore infoStore = getInfoStore(i_productLocale, i_userSession);
        IInfoObjects tempInfoObjects = infoStore.newInfoObjectCollection();
        IAgnostic fileTransferObject = (IAgnostic) tempInfoObjects.add("CrystalEnterprise.Agnostic");
        fileTransferObject.setMimeType("ReportAddFile");
        // The ID is read before the commit; this same value is returned and later sent to the
        // server as FileTransferObjectID.
        retObjectID = fileTransferObject.getID();
        String tempNameID = "" + retObjectID;
        String sTitle = "ReportAddServiceTEMP" + tempNameID;
        fileTransferObject.setTitle(sTitle);
        // Parenting the object under the session folder keeps it out of any user folder while it
        // is only a transfer vehicle.
        int nTempFolderID = infoStore.getSessionFolderID();
        fileTransferObject.setParentID(nTempFolderID);
        IFiles srcFiles = MultilingualFilesHelper.getSourceFiles(i_srcReportObject);
        if (srcFiles.size() >= 1) {
            IFile file = (IFile) srcFiles.get(0);
            // A first file that is neither remote nor local is only logged; the transfer object is
            // still committed and returned with no file in it.
            if (!(file instanceof IRemoteFile) && !(file instanceof ILocalFile)) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("ReportAddServiceHelper.createFileTransferObject: no report file to add to file transfer object");
                }
            } else {
                IFiles destFiles = fileTransferObject.getFiles();
                // The after-file-updated event is turned off only if it was on, and the finally
                // block turns it back on, so an exception during the copy does not leave it
                // disabled.
                boolean isAfterFileUpdateEventEnabled = ((IInternalFiles) destFiles).isAfterFileUpdatedEventEnabled();
                if (isAfterFileUpdateEventEnabled) {
                    ((IInternalFiles) destFiles).enableAfterFileUpdatedEvent(false);
                }
                try {
                    if (file instanceof IRemoteFile) {
                        IRemoteFile remoteFile = (IRemoteFile) file;
                        String filePath = remoteFile.getLocalFilePath();
                        // A remote file is added by its local path only when that path is
                        // non-empty; otherwise the object is committed without a file.
                        if (filePath != null && filePath.length() > 0) {
                            destFiles.addUniqueFile(filePath);
                        }
                    } else if (file instanceof ILocalFile) {
                        ILocalFile localFile = (ILocalFile) file;
                        addLocalFileToFileTransferObject(i_productLocale, localFile, destFiles);
                    }
                } finally {
                    if (isAfterFileUpdateEventEnabled) {
                        ((IInternalFiles) destFiles).enableAfterFileUpdatedEvent(true);
                    }
                }
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("ReportAddServiceHelper.createFileTransferObject: committing file transfer object, id=" + retObjectID);
            }
            // The commit covers the whole temporary collection, which holds just the new transfer
            // object.
            infoStore.commit(tempInfoObjects);
            return retObjectID;
        }
        // Reached only when the source file list is empty.
        if (LOG.isErrorEnabled()) {
            LOG.error("ReportAddServiceHelper.createFileTransferObject: error: object has no report file");
        }
        String sResourceID = "ErrMissingInputFile";
        throw new ReportAddException(ReportAddResourceBundle.getString(i_productLocale, "ErrMissingInputFile"));
    }

    /**
     * Builds the request bag with these keys: UserSession, CommittedObjectID, InfoObjectDelta,
     * ReportTitle, ParentObjectID, HyperlinkResolves, FileTransferObjectID, ServerCommit and
     * RetainDCPsOnSave. The cast below relies on the same IInternalInfoObject precondition that
     * isNewInfoObject checks.
     */
    public static PropertyBag getRequestPropertyBag(Locale i_productLocale, IReport i_srcReportObject, int i_nFileTransferObjectID, boolean i_bServerCommit, ISecuritySession i_userSession) throws SDKException {
        PropertyBag retRequestBag = new PropertyBag();
        retRequestBag.putStringValue("UserSession", i_userSession.getSessionID());
        boolean bHasCommittedObject = !((IInternalInfoObject) i_srcReportObject).isNew();
        // A report that has never been committed sends 0 instead of its ID, which marks it as
        // having no committed object.
        int nCommittedObjectID = bHasCommittedObject ? i_srcReportObject.getID() : 0;
        retRequestBag.putIntValue("CommittedObjectID", nCommittedObjectID);
        addReportObjectChangesToRequest(i_productLocale, i_srcReportObject, retRequestBag);
        retRequestBag.putIntValue("FileTransferObjectID", i_nFileTransferObjectID);
        retRequestBag.putBooleanValue("ServerCommit", i_bServerCommit);
        retRequestBag.putBooleanValue("RetainDCPsOnSave", i_srcReportObject.getRetainDCPsOnSave());
        if (LOG.isDebugEnabled()) {
            LOG.debug("ReportAddService.getRequestPropertyBag: request:  CommittedObjectID[" + nCommittedObjectID + "] FileTransferObjectID[" + i_nFileTransferObjectID + "] ServerCommit[" + i_bServerCommit + "]");
        }
        return retRequestBag;
    }

    /**
     * Gets the RAS report factory for the session's APS name and wraps the bag and request ID in a
     * GenericRequest. It sends the request once and returns the result bag. Success needs a
     * non-null result, result code 0 and a PropertyBag result object; each other outcome throws
     * ReportAddException.
     */
    public static PropertyBag sendRequestToServer(Locale i_productLocale, RequestID i_requestID, PropertyBag i_requestBag, ISecuritySession i_userSession, int i_reportEngineType) throws SDKException {
        if (LOG.isInfoEnabled()) {
            LOG.info("ReportAddServiceHelper.sendRequestToServer: getting RASReportAppFactory");
        }
        IOCCAFactory rasOCCAFactory = (IOCCAFactory) OCCAMgrFactory.getOCCAMgr().getOCCAFactory2("RASReportFactory");
        RASReportAppFactory rasReportAppFactory = (RASReportAppFactory) rasOCCAFactory.makeOCCA(i_userSession.getAPSName(), i_userSession);
        GenericRequest genericRequest = new GenericRequest();
        genericRequest.setID(i_requestID);
        genericRequest.setObject(i_requestBag);
        if (LOG.isInfoEnabled()) {
            LOG.info("ReportAddServiceHelper.sendRequestToServer: sending the request to the server");
        }
        ResultInfo resultInfo = null;
        // Computed before the call so the error paths below can name the server kind in their
        // messages.
        String sServerKind = getServerKind(i_reportEngineType);
        try {
            resultInfo = rasReportAppFactory.sendOneRequest(i_productLocale, i_requestID.value(), genericRequest, i_reportEngineType);
        } catch (SDKException except) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.sendRequestToServer: sendOneRequest threw an SDKException", except);
            }
            String sResourceID = "ErrServerCommunicationError";
            String sLocalizedMessage = ReportAddResourceBundle.getString(i_productLocale, "ErrServerCommunicationError", sServerKind);
            // For engine type 1 the caller sees the localized communication error naming
            // rptappserver. Any other engine type passes through the SDKException's own message.
            // Both keep the original exception as the cause.
            if (i_reportEngineType == 1) {
                throw new ReportAddException(sLocalizedMessage, except);
            }
            throw new ReportAddException(except.getMessage(), except);
        }
        if (null == resultInfo) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.sendRequestToServer: resultInfo is null");
            }
            String sResourceID2 = "ErrInternal";
            String sLocalizedMessage2 = ReportAddResourceBundle.getString(i_productLocale, "ErrInternal");
            throw new ReportAddException(sLocalizedMessage2);
        }
        int resultCode = resultInfo.getResultCode();
        if (LOG.isDebugEnabled()) {
            LOG.debug("ReportAddServiceHelper.sendRequestToServer: got result from server, resultCode=" + resultCode);
        }
        // Any nonzero code is treated as failure; the server's text comes from getErrorMsg(true).
        if (resultCode != 0) {
            if (LOG.isInfoEnabled()) {
                LOG.info("ReportAddServiceHelper.sendRequestToServer: got error result, so throwing exception");
            }
            String sErrorFromServer = resultInfo.getErrorMsg(true);
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.sendRequestToServer: error from server: " + sErrorFromServer);
            }
            // these two result codes pass the server's message through without wrapping it
            String sLocalizedMessage3 = (resultInfo.getResultCode() != -2147213237 && resultInfo.getResultCode() != -2147213236) ? ReportAddResourceBundle.getString(i_productLocale, "ErrServerError", sServerKind, sErrorFromServer) : sErrorFromServer;
            throw new ReportAddException(sLocalizedMessage3);
        }
        if (LOG.isInfoEnabled()) {
            LOG.info("ReportAddServiceHelper.sendRequestToServer: got success result, so pulling out result bag");
        }
        IXMLSerializable resultObject = resultInfo.getResultObj();
        // instanceof is false for a null result object as well, so a missing result bag also ends
        // in ErrInvalidResult.
        if (!(resultObject instanceof PropertyBag)) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.sendRequestToServer: error: result object is not a property bag");
            }
            String sResourceID3 = "ErrInvalidResult";
            String sLocalizedMessage4 = ReportAddResourceBundle.getString(i_productLocale, "ErrInvalidResult", sServerKind);
            throw new ReportAddException(sLocalizedMessage4);
        }
        PropertyBag retResultBag = (PropertyBag) resultObject;
        return retResultBag;
    }

    /**
     * Reads the server's result bag, applies its InfoObjectDelta to the report with setting 1 and
     * sets the returned ReportTitle. It then copies any files the server placed on the transfer
     * object into the report. The report object is changed in place; nothing is committed here.
     */
    public static void processGetPropertiesResult(Locale i_productLocale, PropertyBag i_resultBag, int i_nFileTransferObjectID, ISecuritySession i_userSession, int i_reportEngineType, IReport io_reportObject) throws SDKException {
        String sResultDelta = i_resultBag.getStringValue("InfoObjectDelta");
        String sResultTitle = i_resultBag.getStringValue("ReportTitle");
        boolean bResultHasReportFile = i_resultBag.getBooleanValue("HasReportFile");
        boolean bResultHasThumbnailFile = i_resultBag.getBooleanValue("HasThumbnailFile");
        // HasMLTranslations is optional in the bag; when the key is absent it counts as false
        // instead of being read.
        boolean bResultHasMLTranslations = i_resultBag.containsKey("HasMLTranslations") ? i_resultBag.getBooleanValue("HasMLTranslations") : false;
        if (LOG.isDebugEnabled()) {
            LOG.debug("ReportAddService.processGetPropertiesResult: result:  ResultDelta[" + sResultDelta + "] ResultTitle[" + sResultTitle + "] ResultHasReportFile[" + bResultHasReportFile + "] ResultHasThumbnailFile[" + bResultHasThumbnailFile + "] ResultMLTranslations[" + bResultHasMLTranslations + "]");
        }
        String sJavaResultDelta = sResultDelta;
        io_reportObject.applyDelta(sJavaResultDelta, 1);
        io_reportObject.setTitle(sResultTitle);
        String sServerKind = getServerKind(i_reportEngineType);
        // The three Has* flags decide which files are fetched from the transfer object; when all
        // are false no InfoStore query is made.
        applyFileTransferObjectToReportInfoObject(i_productLocale, i_nFileTransferObjectID, bResultHasReportFile, bResultHasThumbnailFile, bResultHasMLTranslations, i_userSession, sServerKind, io_reportObject);
    }

    /**
     * Looks up the object by ID and deletes and commits the first match. A missing object is not
     * an error: it is only logged at info level, so the method can be called for an ID that may
     * already be gone.
     */
    public static void deleteInfoObject(Locale i_productLocale, int i_nObjectID, ISecuritySession i_userSession) throws SDKException {
        IInfoStore infoStore = getInfoStore(i_productLocale, i_userSession);
        IInfoObjects infoObjects = infoStore.query("SELECT SI_ID FROM CI_INFOOBJECTS WHERE SI_ID=" + i_nObjectID);
        if (infoObjects.size() > 0) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("ReportAddService.deleteInfoObject: deleting object " + i_nObjectID);
            }
            IInfoObject infoObject = (IInfoObject) infoObjects.get(0);
            infoObjects.delete(infoObject);
            infoStore.commit(infoObjects);
        } else if (LOG.isInfoEnabled()) {
            LOG.info("ReportAddService.deleteInfoObject: warning: object " + i_nObjectID + " does not exist");
        }
    }

    /**
     * Engine type 1 maps to rptappserver and every other value to cacheserver; the result is only
     * used as an argument for localized messages.
     */
    private static String getServerKind(int i_reportEngineType) {
        return i_reportEngineType == 1 ? "rptappserver" : "cacheserver";
    }

    /**
     * Requests an InfoStore from the OCCA manager's InfoStore factory for the session's APS name.
     * Nothing is cached here, so each caller asks the factory again.
     */
    private static IInfoStore getInfoStore(Locale i_productLocale, ISecuritySession i_userSession) throws SDKException {
        IOCCAFactory isOCCAFactory = (IOCCAFactory) OCCAMgrFactory.getOCCAMgr().getOCCAFactory2("InfoStore");
        IInfoStore retInfoStore = (IInfoStore) isOCCAFactory.makeOCCA(i_userSession.getAPSName(), i_userSession);
        return retInfoStore;
    }

    /**
     * Adds the report's delta with setting 1, a title that is non-empty when it can be derived,
     * and the parent folder ID to the request bag. The title comes from getValidReportTitle so a
     * new, untitled report still sends a name.
     */
    private static void addReportObjectChangesToRequest(Locale i_productLocale, IReport i_reportObject, PropertyBag io_requestBag) throws SDKException {
        String sInfoObjectDelta = i_reportObject.getDelta(1);
        io_requestBag.putStringValue("InfoObjectDelta", sInfoObjectDelta);
        String sReportTitle = getValidReportTitle(i_productLocale, i_reportObject);
        int nParentID = i_reportObject.getParentID();
        io_requestBag.putStringValue("ReportTitle", sReportTitle);
        io_requestBag.putIntValue("ParentObjectID", nParentID);
        String sHyperlinkResolves = "";
        // HyperlinkResolves is always sent as an empty string.
        io_requestBag.putStringValue("HyperlinkResolves", "");
        if (LOG.isDebugEnabled()) {
            LOG.debug("ReportAddService.getRequestPropertyBag: request:  InfoObjectDelta[" + sInfoObjectDelta + "] ReportTitle[" + sReportTitle + "] ParentObjectID[" + nParentID + "]");
        }
    }

    /**
     * Returns the report title when it is non-empty. Otherwise it uses the first source file's
     * name without its last extension, if that file is an ILocalFile backed by a File. For
     * example, Sales.Q1.rpt gives Sales.Q1, README stays README, and .rpt gives an empty string
     * because the dot is at index 0. With no usable local file, the original null or empty title
     * is returned.
     */
    private static String getValidReportTitle(Locale i_productLocale, IReport i_reportObject) throws SDKException {
        String sRet = i_reportObject.getTitle();
        if (null == sRet || 0 == sRet.length()) {
            IFiles files = MultilingualFilesHelper.getSourceFiles(i_reportObject);
            if (files.size() >= 1) {
                IFile file = (IFile) files.get(0);
                if (file instanceof ILocalFile) {
                    ILocalFile localFile = (ILocalFile) file;
                    File localFileObj = localFile.getFile();
                    if (null != localFileObj) {
                        String sLocalFileName = localFileObj.getName();
                        int extIndex = sLocalFileName.lastIndexOf(".");
                        if (extIndex >= 0) {
                            sRet = sLocalFileName.substring(0, extIndex);
                        } else {
                            sRet = sLocalFileName;
                        }
                    }
                }
            }
        }
        return sRet;
    }

    /**
     * Adds the local file to the transfer object by path when possible. An
     * UnsupportedOperationException from either getLocalFile or addUniqueFile marks the file as
     * stream-backed. In that case the whole stream is read into memory and added as a byte array.
     * An IOException while copying becomes ReportAddException with the ErrCopyInputFileFailed text
     * and the original cause.
     */
    private static void addLocalFileToFileTransferObject(Locale i_productLocale, ILocalFile i_localFile, IFiles io_destFiles) throws SDKException {
        boolean bIsStreamFile = false;
        try {
            String sLocalFileName = i_localFile.getLocalFile();
            if (LOG.isDebugEnabled()) {
                LOG.debug("ReportAddServiceHelper.addLocalFileToFileTransferObject: adding file '" + sLocalFileName + "' to file transfer object");
            }
            io_destFiles.addUniqueFile(sLocalFileName);
        } catch (UnsupportedOperationException except) {
            bIsStreamFile = true;
        }
        if (bIsStreamFile) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("ReportAddServiceHelper.addLocalFileToFileTransferObject: adding stream file to file transfer object");
            }
            try {
                InputStream inStream = null;
                ByteArrayOutputStream outStream = null;
                try {
                    inStream = i_localFile.getInputStream();
                    outStream = new ByteArrayOutputStream();
                    // Reads one byte per call until read returns -1, so the full file content is
                    // held in the byte array before it is added.
                    for (int b = inStream.read(); b != -1; b = inStream.read()) {
                        outStream.write(b);
                    }
                    byte[] arrFileBytes = outStream.toByteArray();
                    io_destFiles.addUniqueFile(arrFileBytes);
                } finally {
                    // Both streams are closed in the finally block, output first, so the input
                    // stream is released even if the add fails.
                    if (null != outStream) {
                        outStream.close();
                    }
                    if (null != inStream) {
                        inStream.close();
                    }
                }
            } catch (IOException except) {
                if (LOG.isErrorEnabled()) {
                    LOG.error("ReportAddServiceHelper.addLocalFileToFileTransferObject: caught IOException", except);
                }
                String sResourceID = "ErrCopyInputFileFailed";
                String sLocalizedMessage = ReportAddResourceBundle.getString(i_productLocale, "ErrCopyInputFileFailed");
                throw new ReportAddException(sLocalizedMessage, except);
            }
        }
    }

    /**
     * Does nothing when the result carries no report file, thumbnail or translations. Otherwise it
     * loads the transfer object with its files and copies the report file and thumbnail into the
     * report's source files. Depending on refresh option 128, it then clears existing locale
     * files, and finally copies each translated report file into the matching locale's file set. A
     * transfer object that cannot be found throws with the ErrCopyOutputFilesFailed text.
     */
    private static void applyFileTransferObjectToReportInfoObject(Locale i_productLocale, int i_nFileTransferObjectID, boolean i_bHasReportFile, boolean i_bHasThumbnailFile, boolean i_bHasMLTranslations, ISecuritySession i_userSession, String i_sServerKind, IReport io_reportObject) throws SDKException {
        if (!i_bHasReportFile && !i_bHasThumbnailFile && !i_bHasMLTranslations) {
            if (LOG.isInfoEnabled()) {
                LOG.info("ReportAddServiceHelper.applyResultFilesToReportInfoObject: result has no files");
            }
        } else {
            if (LOG.isInfoEnabled()) {
                LOG.info("ReportAddServiceHelper.applyResultFilesToReportInfoObject: result has files, so getting them");
            }
            IInfoStore infoStore = getInfoStore(i_productLocale, i_userSession);
            // SI_FILES is selected so the returned object carries its file list for the copies
            // below.
            IInfoObjects infoObjects = infoStore.query("SELECT SI_ID, SI_FILES FROM CI_INFOOBJECTS WHERE SI_ID=" + i_nFileTransferObjectID);
            if (infoObjects.size() < 1) {
                if (LOG.isErrorEnabled()) {
                    LOG.error("ReportAddServiceHelper.applyResultFilesToReportInfoObject: error: result has files, but file transfer object does not exist");
                }
                String sResourceID = "ErrCopyOutputFilesFailed";
                String sLocalizedMessage = ReportAddResourceBundle.getString(i_productLocale, "ErrCopyOutputFilesFailed", i_sServerKind);
                throw new ReportAddException(sLocalizedMessage);
            }
            IInfoObject fileTransferObject = (IInfoObject) infoObjects.get(0);
            if (i_bHasReportFile || i_bHasThumbnailFile) {
                applyFilesToReportInfoObject(i_productLocale, io_reportObject, MultilingualFilesHelper.getSourceFiles(fileTransferObject), MultilingualFilesHelper.getSourceFiles(io_reportObject), i_bHasReportFile, i_bHasThumbnailFile, i_sServerKind);
            }
            // This runs after the main files are copied and before translations are added. The
            // locale list is read here, so only locale files present beforehand are removed and
            // the ones added below remain.
            if (io_reportObject.getReportRefreshOptions().isOptionEnabled(128)) {
                List<Locale> currentFileLocales = io_reportObject.getFileLocales();
                if (currentFileLocales != null) {
                    for (Locale locale : currentFileLocales) {
                        io_reportObject.removeFiles(locale);
                    }
                }
            }
            if (i_bHasMLTranslations) {
                List<Locale> mlFileLocales = fileTransferObject.getFileLocales();
                if (mlFileLocales != null) {
                    for (Locale mlFileLocale : mlFileLocales) {
                        // Each locale's file set on the report is created if it does not exist.
                        // The flags true and false copy only the file at index 0 into index 0 of
                        // that set.
                        applyFilesToReportInfoObject(i_productLocale, io_reportObject, fileTransferObject.getFiles(mlFileLocale, IInfoObject.LocaleOption.DEFAULT), io_reportObject.getFiles(mlFileLocale, IInfoObject.LocaleOption.CREATE_IF_NOT_EXIST), true, false, i_sServerKind);
                    }
                }
            }
        }
    }

    /**
     * Copies the report file from source index 0 to destination index 0. It copies the thumbnail
     * from source index 1 when a report file came too, or from index 0 when it did not, always to
     * destination index 1. With both flags the source [report, thumb] maps to destination 0 and 1.
     * With only a thumbnail, source 0 goes to destination 1, which needs the destination to hold
     * at least one file already.
     */
    private static void applyFilesToReportInfoObject(Locale i_productLocale, IReport io_reportObject, IFiles i_srcFiles, IFiles io_destFiles, boolean i_bHasReportFile, boolean i_bHasThumbnailFile, String i_sServerKind) throws SDKException {
        // The after-file-updated event is suspended for both copies and restored in the finally
        // block only if it was on before.
        boolean bIsAfterFileUpdateEventEnabled = ((IInternalFiles) io_destFiles).isAfterFileUpdatedEventEnabled();
        if (bIsAfterFileUpdateEventEnabled) {
            ((IInternalFiles) io_destFiles).enableAfterFileUpdatedEvent(false);
        }
        try {
            if (i_bHasReportFile) {
                int nReportFileIndex = 0;
                if (LOG.isDebugEnabled()) {
                    LOG.debug("ReportAddServiceHelper.applyResultFilesToReportInfoObject: copying main report file from file transfer object, srcIndex=" + 0);
                }
                copyRemoteFileToReportInfoObject(i_productLocale, 0, 0, i_sServerKind, true, i_srcFiles, io_destFiles);
            }
            if (i_bHasThumbnailFile) {
                int nSrcThumbnailIndex = i_bHasReportFile ? 1 : 0;
                int nDestThumbnailIndex = 1;
                if (LOG.isDebugEnabled()) {
                    LOG.debug("ReportAddServiceHelper.applyResultFilesToReportInfoObject: copying thumbnail file from file transfer object, srcIndex=" + nSrcThumbnailIndex);
                }
                copyRemoteFileToReportInfoObject(i_productLocale, nSrcThumbnailIndex, 1, i_sServerKind, false, i_srcFiles, io_destFiles);
            }
        } finally {
            if (bIsAfterFileUpdateEventEnabled) {
                ((IInternalFiles) io_destFiles).enableAfterFileUpdatedEvent(true);
            }
        }
    }

    /**
     * The source file must be an IRemoteFile. It is downloaded to a new temp file, then placed at
     * the destination index. When the index equals the destination size the file is appended; when
     * it is smaller it replaces the file there and keeps its name; an index above the size or
     * below zero throws. For example, size 1 and index 1 appends, size 2 and index 1 replaces, and
     * size 0 and index 1 fails.
     */
    private static void copyRemoteFileToReportInfoObject(Locale i_productLocale, int i_nSrcFileIndex, int i_nDestFileIndex, String i_sServerKind, boolean i_bIsReportFile, IFiles i_srcFiles, IFiles io_destFiles) throws SDKException {
        Object srcFileBase = i_srcFiles.get(i_nSrcFileIndex);
        if (!(srcFileBase instanceof IRemoteFile)) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.copyRemoteFileToReportInfoObject: error: file is not a remote file");
            }
            String sResourceID = "ErrCopyOutputFilesFailed";
            String sLocalizedMessage = ReportAddResourceBundle.getString(i_productLocale, "ErrCopyOutputFilesFailed", i_sServerKind);
            throw new ReportAddException(sLocalizedMessage);
        }
        IRemoteFile srcFile = (IRemoteFile) srcFileBase;
        boolean bDeleteOnCommit = true;
        File tempFile = getTemporaryFile(i_productLocale, srcFile, i_sServerKind);
        if (LOG.isDebugEnabled()) {
            LOG.debug("ReportAddServiceHelper.copyRemoteFileToReportInfoObject: copying file at index " + i_nSrcFileIndex + " to temporary file '" + tempFile.getPath() + "'");
        }
        // The download happens before the index check, so a failing index still leaves a
        // downloaded temp file behind, which deleteOnExit later removes.
        downloadToLocalFile(i_productLocale, srcFile, tempFile, i_sServerKind);
        if (io_destFiles.size() >= i_nDestFileIndex && i_nDestFileIndex >= 0) {
            if (io_destFiles.size() == i_nDestFileIndex) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("ReportAddServiceHelper.copyRemoteFileToReportInfoObject: adding new unique file at index " + i_nDestFileIndex);
                }
                // The second argument is passed as true here, as replaceFile below also receives
                // true for its delete flag.
                io_destFiles.addUniqueFile(tempFile, true);
                return;
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("ReportAddServiceHelper.copyRemoteFileToReportInfoObject: replacing file at index " + i_nDestFileIndex + ", but preserving name");
            }
            replaceFile(i_productLocale, i_nDestFileIndex, tempFile, true, i_bIsReportFile, io_destFiles);
            return;
        }
        if (LOG.isErrorEnabled()) {
            LOG.error("ReportAddServiceHelper.copyRemoteFileToReportInfoObject: error: cannot add file at index " + i_nDestFileIndex);
        }
        String sResourceID2 = "ErrCopyOutputFilesFailed";
        String sLocalizedMessage2 = ReportAddResourceBundle.getString(i_productLocale, "ErrCopyOutputFilesFailed", i_sServerKind);
        throw new ReportAddException(sLocalizedMessage2);
    }

    /**
     * Creates a temp file whose suffix is the remote name from its last dot on, dot included. For
     * example, report.rpt gives a name like ReportAddServiceTEMP<random>.rpt, which keeps the file
     * type for the later add or replace. deleteOnExit makes the JVM remove it at exit if it still
     * exists.
     */
    private static File getTemporaryFile(Locale i_productLocale, IRemoteFile i_srcFile, String i_sServerKind) throws SDKException {
        String sRemoteFileName = i_srcFile.getName();
        int lastDot = sRemoteFileName.lastIndexOf(".");
        String sExtension = sRemoteFileName.substring(lastDot);
        File retFile = null;
        try {
            retFile = File.createTempFile("ReportAddServiceTEMP", sExtension);
            retFile.deleteOnExit();
        } catch (IOException except) {
            if (LOG.isErrorEnabled()) {
                LOG.error("Could not create temporary file", except);
            }
            String sResourceID = "ErrCopyOutputFilesFailed";
            String sLocalizedMessage = ReportAddResourceBundle.getString(i_productLocale, "ErrCopyOutputFilesFailed", i_sServerKind);
            throw new ReportAddException(sLocalizedMessage, except);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("ReportAddServiceHelper.getTemporaryFile: created temporary file '" + retFile.getPath() + "'");
        }
        return retFile;
    }

    /**
     * Streams the remote file in chunks into the local file, overwriting it. closeFile runs in an
     * inner finally, so the download stream is closed before the output file. An IOException from
     * either side becomes ReportAddException with the ErrCopyOutputFilesFailed text and the
     * original cause.
     */
    private static void downloadToLocalFile(Locale i_productLocale, IRemoteFile i_file, File i_localFile, String i_sServerKind) throws SDKException {
        try {
            FileOutputStream fout = new FileOutputStream(i_localFile);
            try {
                IStreamingDownloadFile downloadStream = i_file.getStreamingDownloadFile(0);
                downloadStream.openFile();
                try {
                    while (downloadStream.hasNextChunk()) {
                        byte[] chunk = downloadStream.nextChunk();
                        // Each chunk is written in full; the chunk's own length decides how many
                        // bytes are written.
                        fout.write(chunk, 0, chunk.length);
                    }
                } finally {
                    downloadStream.closeFile();
                }
            } finally {
                fout.close();
            }
        } catch (IOException except) {
            if (LOG.isErrorEnabled()) {
                LOG.error("ReportAddServiceHelper.downloadToLocalFile caught IOException", except);
            }
            String sResourceID = "ErrCopyOutputFilesFailed";
            String sLocalizedMessage = ReportAddResourceBundle.getString(i_productLocale, "ErrCopyOutputFilesFailed", i_sServerKind);
            throw new ReportAddException(sLocalizedMessage, except);
        }
    }

    /**
     * Replaces the file at the given index with the local file and keeps that entry's existing
     * base name. The extension is always rpt for a report file, and for a thumbnail it is taken
     * from the old name.
     */
    private static void replaceFile(Locale i_productLocale, int i_nFileIndex, File i_localFile, boolean i_bDeleteOnCommit, boolean i_bIsReportFile, IFiles io_files) throws SDKException {
        Character EXTENSION_DELIMITER = '.';
        String REPORT_EXTENSION = "rpt";
        IFile file = (IFile) io_files.get(i_nFileIndex);
        String sRemoteFileName = file.getName();
        // Found on the current name before branching; in the report branch it is only used when
        // the name ends with .rpt, where it marks that final dot.
        int delim = sRemoteFileName.lastIndexOf(EXTENSION_DELIMITER.charValue());
        String sShortFileName;
        String sExtension;
        if (i_bIsReportFile) {
            // The Character plus String concatenation builds ".rpt", and the check ignores case.
            // Sales.RPT gives base name Sales, while Sales.v2 is kept whole as the base name. The
            // extension is rpt in both cases.
            if (sRemoteFileName.toLowerCase(Locale.ENGLISH).endsWith(EXTENSION_DELIMITER + REPORT_EXTENSION)) {
                sShortFileName = sRemoteFileName.substring(0, delim);
            } else {
                sShortFileName = sRemoteFileName;
            }
            sExtension = REPORT_EXTENSION;
        } else if (delim != -1) {
            sShortFileName = sRemoteFileName.substring(0, delim);
            sExtension = sRemoteFileName.substring(delim + 1);
        } else {
            sShortFileName = sRemoteFileName;
            sExtension = "";
        }
        io_files.replace(i_nFileIndex, i_localFile, null, sExtension, sShortFileName, null, true);
    }
}

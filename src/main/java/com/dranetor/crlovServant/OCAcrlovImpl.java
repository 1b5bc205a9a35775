package com.dranetor.crlovServant;

import OCA.OCAcrlov.ErrorInfoHolder;
import OCA.OCAcrlov.SeqOctetHolder;
import OCA.OCAcrlov.crlovOperations;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.ISessionMgr;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.managedreports.IReportAppFactory;
import com.dranetor.sdk.occa.report.application.DataDefController;
import com.dranetor.sdk.occa.report.application.DatabaseController;
import com.dranetor.sdk.occa.report.application.ParameterFieldController;
import com.dranetor.sdk.occa.report.application.ReportClientDocument;
import com.dranetor.sdk.occa.report.application.ReportDefController;
import com.dranetor.sdk.occa.report.application.ReportObjectController;
import com.dranetor.sdk.occa.report.application.RowsetCursor;
import com.dranetor.sdk.occa.report.data.ConnectionInfos;
import com.dranetor.sdk.occa.report.data.Database;
import com.dranetor.sdk.occa.report.data.DateCondition;
import com.dranetor.sdk.occa.report.data.FieldDisplayNameType;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.FormulaField;
import com.dranetor.sdk.occa.report.data.Group;
import com.dranetor.sdk.occa.report.data.GroupPath;
import com.dranetor.sdk.occa.report.data.IDateGroupOptions;
import com.dranetor.sdk.occa.report.data.IField;
import com.dranetor.sdk.occa.report.data.IGroup;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.data.IRecordBatch;
import com.dranetor.sdk.occa.report.data.IRowset;
import com.dranetor.sdk.occa.report.data.IRowsetMetaData;
import com.dranetor.sdk.occa.report.data.ITable;
import com.dranetor.sdk.occa.report.data.RecordBatches;
import com.dranetor.sdk.occa.report.data.Rowset;
import com.dranetor.sdk.occa.report.data.RowsetMetaData;
import com.dranetor.sdk.occa.report.data.SortDirection;
import com.dranetor.sdk.occa.report.data.Tables;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.occa.report.definition.FieldObject;
import com.dranetor.sdk.occa.report.definition.IArea;
import com.dranetor.sdk.occa.report.definition.IReportDefinition;
import com.dranetor.sdk.occa.report.definition.ISection;
import com.dranetor.sdk.occa.report.definition.Sections;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKExceptionBase;
import com.dranetor.sdk.occa.report.reportsource.IPromptingRequestInfo;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.PromptingRequestInfo;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.xml.serialization.XMLObjectSerializer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import org.xml.sax.SAXException;

public class OCAcrlovImpl implements crlovOperations {
    final int initialCapacity = 10;
    private Hashtable threadHashTable;

    crlovHelper m_crlovhlp = null;

    final int SUCCESS = 0;
    final int FAIL = -1;

    public OCAcrlovImpl() {
        threadHashTable = new Hashtable(initialCapacity);
    }

    static private final Integer PROP_REPORT_ENGINE_TYPE = PropertyIDs.define("SI_REPORT_ENGINE_TYPE");

    /**
     * Per-dataset state held in threadHashTable under the caller's object ID. Methods that look up
     * a missing ID fail with a caught exception or, where nothing catches it, throw.
     */
    private class LOVState {
        ReportClientDocument m_rptDoc = null;
        IEnterpriseSession m_entSession = null;
        List m_groupPaths = null;
        IRowsetMetaData m_rsMetaData = null;
        List m_cursors = null;
        int m_currentCursorIndex = 0;
        /**
         * The per-dataset record cap; 0 means no cap in getBatchRowset.
         */
        int m_maxRecords = 1000;
        ConnectionInfos m_KnownConnInfos = null;
        Fields m_KnownParamFieldsWithValues = null;
        Fields m_ParamFieldsMissingValues = null;

        /**
         * Counts the batches already returned from the current cursor and sets the next record
         * offset as m_nBatches times the batch size.
         */
        int m_nBatches = 0;
        
        
    }

    /**
     * This method prepares the implementation for use. It logs on with the given token, opens the
     * report attached to the object with the given CUID (or builds one from its metadata) and
     * stores the state under the given object ID.
     * 
     * @param token
     *            - The logon token.
     * @param cuid
     *            - The CUID of the object.
     * @param className
     *            - Not used.
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * 
     * @return 0 if success, -1 otherwise
     */
    public int initialization(String token, String cuid, String className, IntHolder objectID) {
        // Logs on, loads the object by CUID, and stores the opened or newly built report under
        // objectID.value. The session is kept in the state, and failures are printed and release it.
        LOVState stateObj = new LOVState();
        boolean stored = false;
        try {
            ISessionMgr sessionMgr = CrystalEnterprise.getSessionMgr();
            IEnterpriseSession entSession = sessionMgr.logonWithToken(token);
            stateObj.m_entSession = entSession;
            IInfoStore infoStore = (IInfoStore) entSession.getService("", "InfoStore");

            IReportAppFactory rasService = (IReportAppFactory) entSession.getService("", "RASReportFactory");
            m_crlovhlp = new crlovHelper();
            // find attached report from CUID
            IInfoObjects infoObjs = null;

            String sql = "SELECT TOP 1 SI_FILES FROM CI_APPOBJECTS WHERE SI_CUID='";
            sql += escapeQueryValue(cuid);
            sql += "'";
            infoObjs = m_crlovhlp.getInfoObjectsFromCUID(sql, infoStore);

            if (infoObjs == null || infoObjs.size() == 0)
                throw new SDKException.ObjectNotFound("");
            IInfoObject infoObj = (IInfoObject) infoObjs.get(0);

            IProperties props = infoObj.properties();
            props.setProperty(PROP_REPORT_ENGINE_TYPE, 1);
            infoStore.commit(infoObjs);

            // Defaults to true, so an object without SI_FILES is opened as an attached report. The
            // report is built from metadata only when SI_FILE1 ends in ".tmp".
            boolean hasAttachedReport = true;

            IProperty filesProp = props.getProperty("SI_FILES");
            if (filesProp != null) {
                IProperties bag = (IProperties) filesProp.getValue();
                IProperty fileProp = bag.getProperty("SI_FILE1");
                if (fileProp != null) {
                    String fileName = (String) fileProp.getValue();
                    // A file name ending in ".tmp" means there is no real report attached.
                    hasAttachedReport = !fileName.endsWith(".tmp");
                }
            }

            if (hasAttachedReport) {
                stateObj.m_rptDoc = rasService.openDocument(infoObj, 0, Locale.getDefault());
            } else {
                stateObj.m_rptDoc = rasService.newDocument(Locale.getDefault());
                createReportFromCUID(stateObj.m_rptDoc, cuid, infoStore);
            }
            m_crlovhlp.updateDocumentOptions(stateObj.m_rptDoc, stateObj.m_maxRecords);
            // The key is the value the caller placed in objectID; this method does not assign it.
            threadHashTable.put(new Integer(objectID.value), stateObj);
            stored = true;
        } catch (SDKException e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        } catch (SystemException er) {
            System.out.println("ERROR:" + er.getMessage());
            return FAIL;
        } catch (Exception err) {
            System.out.println("ERROR:" + err.getMessage());
            return FAIL;
        } finally {
            if (!stored)
                releaseState(stateObj);
        }
        return SUCCESS;
    }

    /**
     * This method stashes the list of group paths that will be needed by the dataset during
     * creation.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlgroupPaths
     *            - A sequence of XML-formatted group paths.
     */
    public int putGroupPaths(int objectID, byte[ ][ ] xmlgroupPaths) {
        LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));

        // New group paths discard existing cursors, so iteration restarts once cursors are
        // rebuilt.
        stateObj.m_cursors = null;
        stateObj.m_currentCursorIndex = 0;
        try {
            int size = xmlgroupPaths.length;
            stateObj.m_groupPaths = new ArrayList();
            for (int i = 0; i < size; i++) {
                ByteArrayInputStream byteStream = new ByteArrayInputStream(xmlgroupPaths[i]);
                XMLObjectSerializer serializer = new XMLObjectSerializer();
                GroupPath path = (GroupPath) serializer.load(byteStream);
                stateObj.m_groupPaths.add(path);
            }
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method returns the table or tables required for creation of the dataset.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlSchema
     *            - [out] The XML-formatted required table or tables.
     */
    public int getSchema(int objectID, SeqOctetHolder xmlSchema) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            Database database = (Database) stateObj.m_rptDoc.getDatabase();
            m_crlovhlp.objectToSeqOctetHolder(database, xmlSchema);
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method stashes the rowset metadata that will be needed by the dataset during creation.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlRowsetMetaData
     *            - The XML-formatted rowset metadata required for the creation of the dataset.
     */
    public int putRowsetMetaData(int objectID, byte[ ] xmlRowsetMetaData) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            stateObj.m_rsMetaData = (RowsetMetaData) m_crlovhlp.byteArryToObject(xmlRowsetMetaData);
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method specifies the batch size to be used for retrieval of rowsets.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param size
     *            - The batch size.
     * @return 0 if success, -1 otherwise
     */

    public int putBatchSize(int objectID, int size) {
        return SUCCESS;
    }

    /**
     * This method returns the current rowset batch size.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param size
     *            - The current batch size to be used for rowsets.
     */

    public int getBatchSize(int objectID, IntHolder size) {
        return SUCCESS;
    }

    /**
     * This method retrieves the first rowset.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlRecordBatch
     *            - [out] The XML-formatted first rowset.
     */

    public int getFirstRecordBatch(int objectID, SeqOctetHolder xmlRecordBatch) {
        return FAIL;
    }

    /**
     * This method retrieves the next rowset.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlRecordBatch
     *            - [out] The XML-formatted next rowset.
     * @param bMoreBatches
     *            - [out] A flag set to true if more rowsets remain, false otherwise.
     */

    public int getNextRecordBatch(int objectID, SeqOctetHolder xmlRecordBatch, BooleanHolder bMoreBatches) {
        return FAIL;
    }

    /**
     * This method is invoked when the implementation is no longer needed, or to handle clean-up
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     */
    public int termination(int objectID) {

        try {
            Integer integerID = new Integer(objectID);
            LOVState stateObj = (LOVState) threadHashTable.get(integerID);
            // The report is closed before the entry is removed, so if closing throws, the entry
            // remains and FAIL is returned.
            stateObj.m_rptDoc.close();
            if (stateObj.m_entSession != null)
                stateObj.m_entSession.logoff();
            synchronized (threadHashTable) {
                threadHashTable.remove(integerID);
            }
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method retrieves the rowset of the current cursor and advances to the next cursor.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlRecordBatch
     *            - [out] The XML-formatted rowset.
     * @param bMoreBatches
     *            - [out] A flag set to true if more rowsets remain, false otherwise.
     */

    int getCurrentBatch(int objectID, SeqOctetHolder xmlRecordBatch, BooleanHolder bMoreBatches) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));

            // no cursors were created: nothing to return
            if (stateObj.m_cursors == null)
                return 0;

            int nCursors = stateObj.m_cursors.size();
            RowsetCursor cursor = null;
            // An index beyond the last cursor means everything has been returned: no more batches,
            // and FAIL.
            if (stateObj.m_currentCursorIndex > nCursors - 1) {
                bMoreBatches.value = false;
                return FAIL;
            }

            // The index stops on the last cursor without advancing, so later calls keep returning
            // that cursor's rowset.
            if (stateObj.m_currentCursorIndex == nCursors - 1) {
                cursor = (RowsetCursor) stateObj.m_cursors.get(stateObj.m_currentCursorIndex);
                bMoreBatches.value = false;
            } else {
                cursor = (RowsetCursor) stateObj.m_cursors.get(stateObj.m_currentCursorIndex++);
                bMoreBatches.value = true;
            }

            IRowset rs = cursor.getRowset();
            m_crlovhlp.objectToSeqOctetHolder((Rowset) rs, xmlRecordBatch);
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method returns the list of parameters still requiring values.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlParameters
     *            - [out] The list of parameters, XML-formatted.
     */
    public int getParametersForMissingInfo(int objectID, SeqOctetHolder xmlParameters) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            IReportSource reportSource = stateObj.m_rptDoc.getReportSource();
            IPromptingRequestInfo promptingRequestInfo = new PromptingRequestInfo();
            // Asks only for parameters still missing values, including those in on-demand
            // subreports; the report source is disposed of before the fields are serialized.
            promptingRequestInfo.setAll(false);
            promptingRequestInfo.setIncludeOndemandSubreport(true);
            Fields paramFields = reportSource.getPromptParameterFields(promptingRequestInfo);
    
            reportSource.dispose();

            m_crlovhlp.objectToSeqOctetHolder(paramFields, xmlParameters);
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method sets the values of a given parameter that is required for the creation of the
     * dataset.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlParameterFieldsWithValues
     *            - The XML-formatted parameter with a value set to it.
     */
    public int putParameterValuesForMissingInfo(int objectID, byte[ ] xmlParameterFieldsWithValues) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            stateObj.m_KnownParamFieldsWithValues = (Fields) m_crlovhlp.byteArryToObject(xmlParameterFieldsWithValues);

            if (stateObj.m_KnownParamFieldsWithValues != null) {
                DataDefController dbDefController = stateObj.m_rptDoc.getDataDefController();
                ParameterFieldController paramController = null;
                if (dbDefController != null)
                    paramController = dbDefController.getParameterFieldController();
    
                if (paramController != null) {
                    int nFields = stateObj.m_KnownParamFieldsWithValues.size();
                    for (int idx = 0; idx < nFields; idx++) {
                        IParameterField paramField = (IParameterField) stateObj.m_KnownParamFieldsWithValues.getField(idx);
                        Values paramValues = paramField.getCurrentValues();
                        long numValues = paramValues.size();
                        try {
                            // Parameters with no current values are skipped. If setting values
                            // fails, the parameter's current values are cleared instead, and the
                            // loop goes on to the next field.
                            if (numValues > 0) {
                                Object objValues[] = new Object[1];
                                objValues[0] = paramValues;
    
                                paramController.setCurrentValues("", paramField.getName(), objValues);
                            }
                        } catch (ReportSDKException ex) {
                            // fall back to clearing the current values
                            paramController.setCurrentValues("", paramField.getName(), null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        }
        return SUCCESS;
    
    }

    /**
     * This method returns the list of connection info elements required for creation of the
     * dataset.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlConnInfos
     *            - [out] The list of connection info elements, XML-formatted.
     */
    public int getConnInfosForMissingInfo(int objectID, SeqOctetHolder xmlConnInfos) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            DatabaseController dbController = stateObj.m_rptDoc.getDatabaseController();
            PropertyBag promptProperties = new PropertyBag();
            // Connection prompts include metadata sub-connections but exclude OLAP connections and
            // on-demand subreports.
            promptProperties.putBooleanValue("IncludeMetaDataSubConnections", true);
            promptProperties.putBooleanValue("IncludeOlapConnections", false);
            promptProperties.putBooleanValue("IncludeOndemandSubreport", false);
            promptProperties.putBooleanValue("All", false);
            ConnectionInfos connInfos = dbController.getConnectionInfos(promptProperties);
            m_crlovhlp.objectToSeqOctetHolder(connInfos, xmlConnInfos);
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method sets a connection info element that is required for the creation of the dataset.
     * 
     * @param objectID
     *            - The opaque object ID identifying the dataset.
     * @param xmlConnInfos
     *            - The connection info element, XML-formatted.
     */
    public int putConnInfosForMissingInfo(int objectID, byte[ ] xmlConnInfos) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            stateObj.m_KnownConnInfos = (ConnectionInfos) m_crlovhlp.byteArryToObject(xmlConnInfos);
            DatabaseController dbController = stateObj.m_rptDoc.getDatabaseController();
            // The decoded connection infos are kept in the state and applied to the report
            // database.
            dbController.setConnectionInfos(stateObj.m_KnownConnInfos);
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method prepares the implementation for use. A typical implementation will establish a
     * session with the CMS and access a ReportApplication service, among other things. The returned
     * opaque ID identifies this dataset; subsequent method calls return this ID to identify for
     * which dataset information must be returned.
     * 
     * @param token -- The logon token.
     * @param cuid -- The CUID of the object.
     * @param driverType -- Not used.
     * @param objectID -- The opaque object ID identifying the dataset.
     * @param errInfo -- [out] The error information.
     * 
     * @return 0 if success, -1 otherwise
     */
    public int initializationEx(String token, String cuid, String driverType, IntHolder objectID, ErrorInfoHolder errInfo) {
        // This keeps the enterprise session in the state so terminationEx can log it off. Every
        // failure is reported through errInfo, releases the session and report, and returns FAIL.
        LOVState stateObj = new LOVState();
        boolean stored = false;
        try {
            
            ISessionMgr sessionMgr = CrystalEnterprise.getSessionMgr();
            // The token is given a "SERVER" suffix unless it already ends with one, so a token is
            // never suffixed twice.
            if(!token.endsWith("SERVER"))
                token += "SERVER";
            stateObj.m_entSession = sessionMgr.logonWithToken(token);
            IInfoStore infoStore = (IInfoStore) stateObj.m_entSession.getService("", "InfoStore");

            IReportAppFactory rasService = (IReportAppFactory) stateObj.m_entSession.getService("", "RASReportFactory");
            m_crlovhlp = new crlovHelper();
            // find attached report from CUID
            IInfoObjects infoObjs = null;

            // Prefers the newest instance of the object, ordered by SI_ENDTIME descending.
            String sql = "SELECT TOP 1 SI_FILES, SI_CUID, SI_SCHEDULE_STATUS FROM CI_APPOBJECTS WHERE SI_PARENT_CUID='";
            sql += escapeQueryValue(cuid);
            sql += "' AND SI_INSTANCE_OBJECT=1 ORDER BY SI_ENDTIME DESC";
            infoObjs = m_crlovhlp.getInfoObjectsFromCUID(sql, infoStore);

            IInfoObject infoObj = null;
            // The status starts at 3 and is replaced only by a status read from the instance;
            // unless that status is 1, the object itself is loaded by CUID below.
            int shedulingStatus = 3;
            if(infoObjs != null && infoObjs.size() > 0)
            {
                infoObj = (IInfoObject) infoObjs.get(0);
                try
                {
                    ISchedulingInfo schedulingInfo = infoObj.getSchedulingInfo();
                    if(schedulingInfo != null)
                        shedulingStatus = schedulingInfo.getStatus();
                }
                catch (Exception e)
                {
                    // ignored: the default status is kept
                }
            }
            // Any status other than 1, including the default when there is no instance or the
            // status cannot be read, switches to the object itself.
            if(shedulingStatus != 1)
            {
                sql = "SELECT TOP 1 SI_FILES FROM CI_APPOBJECTS, CI_INFOOBJECTS WHERE SI_CUID='";
    			sql += escapeQueryValue(cuid);
    			sql += "'";
    			infoObjs = m_crlovhlp.getInfoObjectsFromCUID(sql, infoStore);
    
    			if(infoObjs == null || infoObjs.size() <= 0){
    				errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "The pass in CUID is invalid");
    				return FAIL;
    			}

                infoObj = (IInfoObject) infoObjs.get(0);
            }

            IProperties props = infoObj.properties();
            // Setting the engine type and committing happen before the report is opened or built,
            // so this change is stored even if a later step fails.
            props.setProperty(PROP_REPORT_ENGINE_TYPE, 1);
            infoStore.commit(infoObjs);

            // Here the default is false, unlike initialization, so an object with no SI_FILES
            // entry gets a report built from its metadata.
            boolean hasAttachedReport = false;

            IProperty filesProp = props.getProperty("SI_FILES");
            if (filesProp != null) {
                IProperties bag = (IProperties) filesProp.getValue();
                IProperty fileProp = bag.getProperty("SI_FILE1");
                if (fileProp != null) {
                    String fileName = (String) fileProp.getValue();
                    hasAttachedReport = !fileName.endsWith(".tmp");
                }
            }

            if (hasAttachedReport) {
                // Unlike initialization, which passes 0, the report is opened with option flag
                // 0x0010000.
                stateObj.m_rptDoc = rasService.openDocument(infoObj, 0x0010000, Locale.getDefault());
                m_crlovhlp.updateDocumentOptions(stateObj.m_rptDoc, stateObj.m_maxRecords);
            } else {
                stateObj.m_rptDoc = rasService.newDocument(Locale.getDefault());
                int success = createReportFromCUID(stateObj.m_rptDoc, cuid, infoStore);
                if (success == FAIL) {
                    errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Failed at createReportFromCUID@initializationEx");
                    return FAIL;
                }

                m_crlovhlp.updateDocumentOptions(stateObj.m_rptDoc, stateObj.m_maxRecords);

                File tempFile = File.createTempFile("~lov", ".rpt");
                String tempDir = tempFile.getParent();

                String rasTempDir = "rassdk://";
                rasTempDir += tempDir;
                stateObj.m_rptDoc.saveAs(tempFile.getName(), rasTempDir, 1);

                IFiles files = infoObj.getFiles();

                if (files != null) {
                    int nFiles = files.size();
                    // Removing by increasing index while the collection shrinks may not visit
                    // every file; any change to this loop must keep the replacement behavior that
                    // follows.
                    for (int iFile = 0; iFile < nFiles; iFile++)
                        files.remove(iFile);

                    files.addFile(tempFile.getPath(), true);

                    infoStore.commit(infoObjs);
                }
            }

            // The state is stored only after every step has succeeded, so a failed call leaves
            // nothing under this ID for later calls to find.
            threadHashTable.put(new Integer(objectID.value), stateObj);
            stored = true;
        } catch (SDKException sdkErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "SDKException:" + sdkErr.getMessage());
            return FAIL;
        } catch (SystemException corbaErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "CORBA.SystemException:" + corbaErr.getMessage());
            return FAIL;
        } catch (ReportSDKException rptSDKErr) {
            errInfo.value = m_crlovhlp
                    .setErrorInfo(FAIL, "ReportSDKException(" + Integer.toString(rptSDKErr.errorCode()) + "):" + rptSDKErr.getMessage());
            return FAIL;
        } catch (RuntimeException err) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "RuntimeException:" + err.getMessage());
            return FAIL;
        } catch (java.lang.Exception e) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Exception:" + e.getMessage());
            return FAIL;
        } catch (Throwable unknownErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Throwable:" + unknownErr.getMessage());
            return FAIL;
        } finally {
            if (!stored)
                releaseState(stateObj);
        }

        return SUCCESS;
    }

    /**
     * This method returns the table or tables required for creation of the dataset.
     * 
     * @param objectID -- The opaque object ID identifying the dataset.
     * @param xmlSchema -- The XML-formatted required table or tables.
     * @param errInfo -- [out] The error information.
     * 
     * @return 0 if success, -1 otherwise
     */
    public int getDbSchema(int objectID, SeqOctetHolder xmlSchema, ErrorInfoHolder errInfo) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            Database database = (Database) stateObj.m_rptDoc.getDatabase();
            m_crlovhlp.objectToSeqOctetHolder(database, xmlSchema);
        } catch (java.io.IOException ioErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "IOException:" + ioErr.getMessage());
            return FAIL;
        } catch (java.lang.Exception e) {
            // Errors other than IOException are only printed and leave errInfo unset.
            System.out.println("Exception:" + e.getMessage());
            return FAIL;
        } catch (Throwable unknownErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Throwable:" + unknownErr.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method prepares the implementation to create rowsets.
     * 
     * @param objectID
     * @param xmlgroupPaths
     * @param xmlRowsetMetaData
     * @param errInfo
     * 
     * @return 0 if success, -1 otherwise
     */
    public int createRowsets(int objectID, byte[ ][ ] xmlgroupPaths, byte[ ] xmlRowsetMetaData, ErrorInfoHolder errInfo) {
        // Parses the group paths and rowset metadata, then builds the cursors that getNextRowset
        // reads from. Returns the result of fillCursors when that is not SUCCESS.
        try {
            int i =0;
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            // Each call starts a fresh cursor list, cursor index and batch counter, so the
            // getNextRowset iteration restarts from the first cursor.
            stateObj.m_cursors = new ArrayList();
            stateObj.m_currentCursorIndex = 0;
            stateObj.m_nBatches = 0;

            int size = xmlgroupPaths.length;
            stateObj.m_groupPaths = new ArrayList();
            for (i = 0; i < size; i++) {
                ByteArrayInputStream byteStream = new ByteArrayInputStream(xmlgroupPaths[i]);
                XMLObjectSerializer serializer = new XMLObjectSerializer();
                GroupPath path = (GroupPath) serializer.load(byteStream);
                stateObj.m_groupPaths.add(path);
            }

            stateObj.m_rsMetaData = (RowsetMetaData) m_crlovhlp.byteArryToObject(xmlRowsetMetaData);

            Fields rsMetaFields = stateObj.m_rsMetaData.getDataFields();
            Fields resultFields = stateObj.m_rptDoc.getDataDefinition().getResultFields();
            int c = rsMetaFields.size();
            for (i = 0; i < c; i++) {
                IField field = rsMetaFields.getField(i);
                String name = null;
                // Formula fields sent by the caller are swapped for the matching result field of
                // the report, matched first by long name and then by formula name; if neither
                // matches, the whole call fails.
                if (field instanceof FormulaField) {
                    name = ((FormulaField)field).getText();
                    int index = resultFields.find(name, FieldDisplayNameType.longName, Locale.getDefault());
                    if (index < 0)
                        index = resultFields.find(name, FieldDisplayNameType.formulaName, Locale.getDefault());
                    if(index < 0)
                    {
                        errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Fail to find the formula field in Result fields");
                        return FAIL;
                    }
                    // Replaces the entry in place, so the metadata passed to fillCursors refers to
                    // the report's own field objects.
                    stateObj.m_rsMetaData.getDataFields().set(i, resultFields.get(index));
                }
            }

            // m_cursors was replaced by a new empty list above, so this early return applies only
            // when that list already holds cursors; otherwise fillCursors fills it.
            if (stateObj.m_cursors == null || stateObj.m_cursors.size() != 0) {
                return SUCCESS;
            }

            int rt = m_crlovhlp.fillCursors(stateObj.m_rptDoc, stateObj.m_groupPaths, stateObj.m_rsMetaData, stateObj.m_cursors, errInfo);
            if (rt != SUCCESS) {
                return rt;
            }
        }catch (IOException ioErr) {
            // An IOException returns FAIL without filling errInfo.
            return FAIL;
        }catch (SAXException saxErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "SAXException:" + saxErr.getMessage());
            return FAIL;
        }catch (ReportSDKExceptionBase rptSDKErr) {
            errInfo.value = m_crlovhlp
                    .setErrorInfo(FAIL, "ReportSDKException(" + Integer.toString(rptSDKErr.errorCode()) + "):" + rptSDKErr.getMessage());
            return FAIL;
        } catch (java.lang.Exception e) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Exception:" + e.getMessage());
            return FAIL;
        } catch (Throwable unknownErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Throwable:" + unknownErr.getMessage());
            return FAIL;
        }

        return SUCCESS;
    }

    /**
     * This method Sets the maximum number of records to retrieve.
     * 
     * @param objectID
     * @param maxRecords
     * @param errInfo
     * 
     * @return 0 if success, -1 otherwise
     */
    public int setMaximumRecords(int objectID, int maxRecords, ErrorInfoHolder errInfo) {
        LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
        // The value is stored but not checked; 0 removes the record cap in getBatchRowset and in
        // the document's rowset controller.
        stateObj.m_maxRecords = maxRecords;
        try {
            m_crlovhlp.updateDocumentOptions(stateObj.m_rptDoc, maxRecords);
        } catch (ReportSDKException rptSDKErr) {
            errInfo.value = m_crlovhlp
                    .setErrorInfo(FAIL, "ReportSDKException(" + Integer.toString(rptSDKErr.errorCode()) + "):" + rptSDKErr.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method retrieves the next record batch of the current rowset cursor, moving on to the
     * next cursor once the current one is exhausted.
     * 
     * @param objectID
     * @param xmlRecordBatch
     * @param bMoreBatches
     * @param errInfo
     * 
     * @return 0 if success, -1 otherwise
     */
    public int getNextRowset(int objectID, SeqOctetHolder xmlRecordBatch, BooleanHolder bMoreBatches, ErrorInfoHolder errInfo) {
        // Returns one record batch per call, walking the cursors in order; callers keep calling
        // while bMoreBatches is true.
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
    
            // no cursors were created: nothing to return
            if (stateObj.m_cursors == null)
                return SUCCESS;
    
            int nCursors = stateObj.m_cursors.size();
            RowsetCursor cursor = null;
            IRowset rs = null;
            BooleanHolder lastBatch = new BooleanHolder();

            // m_currentCursorIndex is never advanced past the last cursor, so this stays in range
            // once cursors exist; an empty cursor list would fail here and be reported as an
            // Exception.
            cursor = (RowsetCursor) stateObj.m_cursors.get(stateObj.m_currentCursorIndex);

            rs = getBatchRowset(cursor, lastBatch, stateObj);

            // On the last cursor, more batches remain only while that cursor has unfetched
            // records; on any earlier cursor the answer is always true, because a later cursor
            // still follows.
            if (stateObj.m_currentCursorIndex == nCursors - 1)
                bMoreBatches.value = !lastBatch.value;
            else {
                // The index moves on only after the current cursor reports its last batch, and the
                // batch counter restarts so the next cursor is read from record zero.
                if (lastBatch.value) {
                    stateObj.m_currentCursorIndex++;
                    stateObj.m_nBatches = 0;
                }
                bMoreBatches.value = true;
            }
    
            if (rs != null) {
                m_crlovhlp.objectToSeqOctetHolder((Rowset) rs, xmlRecordBatch);
            } else {
                errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Fail to get next rowset");
                // On failure the output holder gets a one-byte array instead of being left unset,
                // so the caller always receives a value.
                xmlRecordBatch.value = new byte[1];
                return FAIL;
            }
        } catch (ReportSDKException rptSDKErr) {
            errInfo.value = m_crlovhlp
                    .setErrorInfo(FAIL, "ReportSDKException(" + Integer.toString(rptSDKErr.errorCode()) + "):" + rptSDKErr.getMessage());
            xmlRecordBatch.value = new byte[1];
            return FAIL;
        } catch (java.io.IOException ioErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "IOException:" + ioErr.getMessage());
            xmlRecordBatch.value = new byte[1];
            return FAIL;
        } catch (java.lang.Exception e) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Exception:" + e.getMessage());
            xmlRecordBatch.value = new byte[1];
            return FAIL;
        } catch (Throwable unknownErr) {
            // Unlike the other failure paths, this one leaves xmlRecordBatch unset.
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Throwable:" + unknownErr.getMessage());

            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method returns the list of connection info elements required for creation of the
     * dataset.
     * 
     * @param objectID
     * @param xmlConnInfos
     * @param errInfo
     * 
     * @return 0 if success, -1 otherwise
     */

    public int getConnectionInfosForMissingInfo(int objectID, SeqOctetHolder xmlConnInfos, ErrorInfoHolder errInfo) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            DatabaseController dbController = stateObj.m_rptDoc.getDatabaseController();
            PropertyBag promptProperties = new PropertyBag();
            promptProperties.putBooleanValue("IncludeMetaDataSubConnections", true);
            promptProperties.putBooleanValue("IncludeOlapConnections", false);
            promptProperties.putBooleanValue("IncludeOndemandSubreport", false);
            promptProperties.putBooleanValue("All", false);
    
            ConnectionInfos connInfos = dbController.getConnectionInfos(promptProperties);
            m_crlovhlp.objectToSeqOctetHolder(connInfos, xmlConnInfos);
        } catch (ReportSDKException rptSDKErr) {
            errInfo.value = m_crlovhlp
                    .setErrorInfo(FAIL, "ReportSDKException(" + Integer.toString(rptSDKErr.errorCode()) + "):" + rptSDKErr.getMessage());
            return FAIL;
        } catch (java.io.IOException ioErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "IOException:" + ioErr.getMessage());
            return FAIL;
        } catch (java.lang.Exception e) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Exception:" + e.getMessage());
            return FAIL;
        } catch (Throwable unknownErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Throwable:" + unknownErr.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method sets a connection info element that is required for creation of the dataset.
     * 
     * @param objectID
     * @param xmlConnInfos
     * @param errInfo
     * 
     * @return 0 if success, -1 otherwise
     */

    public int putConnectionInfosForMissingInfo(int objectID, byte[ ] xmlConnInfos, ErrorInfoHolder errInfo) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            stateObj.m_KnownConnInfos = (ConnectionInfos) m_crlovhlp.byteArryToObject(xmlConnInfos);
            DatabaseController dbController = stateObj.m_rptDoc.getDatabaseController();
    
            dbController.setConnectionInfos(stateObj.m_KnownConnInfos);
        } catch (java.io.IOException ioErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "IOException:" + ioErr.getMessage());
            return FAIL;
        } catch (SAXException saxErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "SAXException:" + saxErr.getMessage());
            return FAIL;
        } catch (ReportSDKException rptSDKErr) {
            errInfo.value = m_crlovhlp
                    .setErrorInfo(FAIL, "ReportSDKException(" + Integer.toString(rptSDKErr.errorCode()) + "):" + rptSDKErr.getMessage());
            return FAIL;
        } catch (java.lang.Exception e) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Exception:" + e.getMessage());
            return FAIL;
        } catch (Throwable unknownErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Throwable:" + unknownErr.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method returns the list of parameters still requiring values.
     * 
     * @param objectID
     * @param xmlParameters
     * @param errInfo
     * 
     * @return 0 if success, -1 otherwise
     */
    public int getParamsForMissingInfo(int objectID, SeqOctetHolder xmlParameters, ErrorInfoHolder errInfo) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            IReportSource reportSource = stateObj.m_rptDoc.getReportSource();
            IPromptingRequestInfo promptingRequestInfo = new PromptingRequestInfo();
            promptingRequestInfo.setAll(false);
            promptingRequestInfo.setIncludeOndemandSubreport(true);
            Fields paramFields = reportSource.getPromptParameterFields(promptingRequestInfo);
    
            reportSource.dispose();
    
            m_crlovhlp.objectToSeqOctetHolder(paramFields, xmlParameters);
        } catch (ReportSDKExceptionBase rptSDKErr) {
            errInfo.value = m_crlovhlp
                    .setErrorInfo(FAIL, "ReportSDKException(" + Integer.toString(rptSDKErr.errorCode()) + "):" + rptSDKErr.getMessage());
            return FAIL;
        } catch (java.io.IOException ioErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "IOException:" + ioErr.getMessage());
            return FAIL;
        } catch (java.lang.Exception e) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Exception:" + e.getMessage());
            return FAIL;
        } catch (Throwable unknownErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Throwable:" + unknownErr.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method sets the values of a given parameter that is required for the creation of the
     * dataset.
     * 
     * @param objectID
     * @param xmlParameterFieldsWithValues
     * @param errInfo
     * 
     * 
     * @return 0 if success, -1 otherwise
     */
    public int putParamValuesForMissingInfo(int objectID, byte[ ] xmlParameterFieldsWithValues, ErrorInfoHolder errInfo) {
        try {
            LOVState stateObj = (LOVState) threadHashTable.get(new Integer(objectID));
            stateObj.m_KnownParamFieldsWithValues = (Fields) m_crlovhlp.byteArryToObject(xmlParameterFieldsWithValues);
    
            if (stateObj.m_KnownParamFieldsWithValues != null) {
                DataDefController dbDefController = stateObj.m_rptDoc.getDataDefController();
                ParameterFieldController paramController = null;
                if (dbDefController != null)
                    paramController = dbDefController.getParameterFieldController();
    
                if (paramController != null) {
                    int nFields = stateObj.m_KnownParamFieldsWithValues.size();
                    for (int idx = 0; idx < nFields; idx++) {
                        IParameterField paramField = (IParameterField) stateObj.m_KnownParamFieldsWithValues.getField(idx);
                        Values paramValues = paramField.getCurrentValues();
                        long numValues = paramValues.size();
                        try {
                            if (numValues > 0) {
                                Object objValues[] = new Object[1];
                                objValues[0] = paramValues;
    
                                paramController.setCurrentValues("", paramField.getName(), objValues);
                            }
                        } catch (ReportSDKException ex) {
                            // fall back to clearing the current values
                            paramController.setCurrentValues("", paramField.getName(), null);
                        }
                    }
                }
            }
        } catch (java.io.IOException ioErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "IOException:" + ioErr.getMessage());
            return FAIL;
        } catch (SAXException saxErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "SAXException:" + saxErr.getMessage());
            return FAIL;
        } catch (ReportSDKExceptionBase rptSDKErr) {
            errInfo.value = m_crlovhlp
                    .setErrorInfo(FAIL, "ReportSDKException(" + Integer.toString(rptSDKErr.errorCode()) + "):" + rptSDKErr.getMessage());
            return FAIL;
        } catch (java.lang.Exception e) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Exception:" + e.getMessage());
            return FAIL;
        } catch (Throwable unknownErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Throwable:" + unknownErr.getMessage());
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * This method is invoked when the implementation is no longer needed, or to handle clean-up
     * 
     * @param objectID
     * @param errInfo
     * 
     * @return 0 if success, -1 otherwise
     */
    public int terminationEx(int objectID, ErrorInfoHolder errInfo) {

        try {
            Integer intObjectID = new Integer(objectID);
            LOVState stateObj = null;
            if (threadHashTable != null)
                stateObj = (LOVState) threadHashTable.get(intObjectID);
    
            // Only states with an open report are closed, logged off and removed; an unknown ID
            // returns SUCCESS.
            if (stateObj != null && stateObj.m_rptDoc != null) {
                stateObj.m_rptDoc.close();
                // m_entSession is set by both initialization methods before the state is stored.
                stateObj.m_entSession.logoff();
                stateObj.m_rptDoc = null;
                stateObj.m_entSession = null;
                threadHashTable.remove(intObjectID);
            }
        } catch (ReportSDKException rptSDKErr) {
            errInfo.value = m_crlovhlp
                    .setErrorInfo(FAIL, "ReportSDKException(" + Integer.toString(rptSDKErr.errorCode()) + "):" + rptSDKErr.getMessage());
            return FAIL;
        } catch (java.lang.Exception e) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Exception:" + e.getMessage());
            return FAIL;
        } catch (Throwable unknownErr) {
            errInfo.value = m_crlovhlp.setErrorInfo(FAIL, "Throwable:" + unknownErr.getMessage());
    
            return FAIL;
        }
        return SUCCESS;
    }

    /**
     * Builds the report from the object's metadata: it adds its data source, one group per LOV
     * field in order, sorts the groups, and places the description fields in each group header.
     * Null infoStore or doc raises NullPointerException.
     */
    public int createReportFromCUID(ReportClientDocument doc, String cuid, IInfoStore infoStore) throws ReportSDKException, SDKException {
        if (infoStore == null || doc == null)
            throw new java.lang.NullPointerException();

        DatabaseController dbCrtl = doc.getDatabaseController();
        DataDefController dbDefCrtl = doc.getDataDefController();
        ReportDefController rptDefCrtl = doc.getReportDefController();
        IReportDefinition rptDef = rptDefCrtl.getReportDefinition();
        rptDefCrtl.getReportAreaController();
        ReportObjectController rptObjCrtl = rptDefCrtl.getReportObjectController();
        String sql = "SELECT * FROM CI_APPOBJECTS WHERE SI_CUID='";
        sql += escapeQueryValue(cuid);
        sql += "'";

        IInfoObject infoObj = m_crlovhlp.getInfoObjectFromCUID(sql, infoStore);
        IProperties props = infoObj.properties();

        IProperty metaProp = props.getProperty("SI_METADATA_PROPERTIES");
        // With no SI_METADATA_PROPERTIES, the document is left empty and SUCCESS is still
        // returned.
        if (metaProp != null) {
            String bvCuid = "";
            IProperties metaBag = (IProperties) metaProp.getValue();

            IProperty metaCuidProp = metaBag.getProperty("SI_METADATA_BVCONN_ATTRIBUTES");
            bvCuid += (String) metaCuidProp.getValue();

            sql = "SELECT SI_CUID,SI_PROGID FROM CI_APPOBJECTS WHERE SI_CUID='";
            sql += escapeQueryValue(bvCuid);
            sql += "'";

            IInfoObject bvInfoObj = m_crlovhlp.getInfoObjectFromCUID(sql, infoStore);
            dbCrtl.addDataSource(bvInfoObj);

            // setup data fields

            IProperty fieldProp = props.getProperty("SI_METADATA_CHILDREN");
            IProperty fieldDescsProp = props.getProperty("WP_SI_METADATA_LOV_FIELD_DESC");
            if (fieldProp != null && fieldDescsProp != null) {
                IProperties fieldBag = (IProperties) fieldProp.getValue();
                IProperty fieldCountProp = fieldBag.getProperty("SI_TOTAL");

                IProperties fieldDescsBag = (IProperties) fieldDescsProp.getValue();
                IProperty fieldDescsCountProp = fieldDescsBag.getProperty("SI_TOTAL");

                if (fieldCountProp != null && fieldDescsCountProp != null) {
                    ((Integer) fieldCountProp.getValue()).intValue();
                    int fieldDescsCount = ((Integer) fieldDescsCountProp.getValue()).intValue();
                    IProperty sortProp = metaBag.getProperty("WP_SI_METADATA_LOV_FIELD_SORTS");
                    IProperties sortProps = (IProperties) sortProp.getValue();
                    Tables tables = dbCrtl.getDatabase().getTables();

                    // Metadata entries are keyed "1" to SI_TOTAL, while group indexes and sort
                    // keys are zero-based, hence the i - 1 lookups below.
                    for (int i = 1; i <= fieldDescsCount; i++) {
                        String fieldName = m_crlovhlp.getFieldNameFromMetaChilderProperties(fieldBag, Integer.toString(i), infoStore);
                        int nTables = tables.size();

                        ITable table = null;
                        IField field = null;
                        for (int iTable = 0; iTable < nTables; iTable++) {
                            table = tables.get(iTable);
                            field = table.getDataFields().findField(fieldName, FieldDisplayNameType.fieldName, Locale.getDefault());
                            if (field != null)
                                break;
                        }

                        // If a field is not found in any table, building stops and returns SUCCESS
                        // with only the groups added so far.
                        if (field == null)
                            return SUCCESS;

                        // add the field and make it a group header

                        IGroup group = new Group();
                        group.setConditionField(field);
                        // add time related groups
                        FieldValueType fType = field.getType();
                        // Date-time and time fields are grouped per second, so each distinct value
                        // forms its own group rather than being merged by day.
                        if (fType == FieldValueType.dateTimeField || fType == FieldValueType.timeField) {
                            IDateGroupOptions dateGroupOptions = (IDateGroupOptions) group.getOptions();
                            if (dateGroupOptions != null)
                                dateGroupOptions.setDateCondition(DateCondition.second);
                        }
                        // Adding at -1 appends the group, so the group order follows the metadata
                        // order and matches the header area i - 1 used below.
                        int idx = dbDefCrtl.getGroupController().add(-1, group);

                        IProperty itemSortProp = sortProps.getProperty(Integer.toString(i - 1));
                        int sort = ((Integer) itemSortProp.getValue()).intValue();
                        // A sort value of 0 keeps the default order; positive values map to
                        // SortDirection from_int(sort - 1).
                        if (sort > 0) {
                            SortDirection sortDir = SortDirection.from_int(sort - 1);
                            dbDefCrtl.getGroupSortController().modifySortDirection(idx, sortDir);
                        }

                        IProperty fieldDescsItemProp = fieldDescsBag.getProperty(Integer.toString(i));
                        IProperties fieldDescsProps = (IProperties) fieldDescsItemProp.getValue();
                        IProperty fieldDescProp = fieldDescsProps.getProperty("SI_METADATA_CHILDREN");
                        if (fieldDescProp != null) {
                            IProperties fieldDescBag = (IProperties) fieldDescProp.getValue();
                            IProperty fieldDescCountProp = fieldDescBag.getProperty("SI_TOTAL");
                            int fieldDescCount = ((Integer) fieldDescCountProp.getValue()).intValue();

                            IArea groupHeaderArea = rptDef.getGroupHeaderArea(i - 1);
                            Sections groupHeaderAreaSecions = groupHeaderArea.getSections();
                            ISection groupHeaderAreaSecion = groupHeaderAreaSecions.getSection(0);
                            for (int j = 1; j <= fieldDescCount; j++) {
                                String fieldDescName = m_crlovhlp.getFieldNameFromMetaChilderProperties(fieldDescBag, Integer.toString(j),
                                        infoStore);

                                IField fieldDesc = null;

                                for (int iTable = 0; iTable < nTables; iTable++) {
                                    table = tables.get(iTable);
                                    fieldDesc = table.getDataFields().findField(fieldDescName, FieldDisplayNameType.fieldName,
                                            Locale.getDefault());
                                    if (fieldDesc != null)
                                        break;
                                }

                                // An unresolved description field ends the descriptions for this
                                // group only; the next group is still processed.
                                if (fieldDesc == null)
                                    break;

                                FieldObject fieldObj = new FieldObject();
                                String formulaForm = fieldDesc.getFormulaForm();
                                FieldValueType fieldType = fieldDesc.getType();
                                fieldObj.setDataSource(formulaForm);
                                fieldObj.setFieldValueType(fieldType);
                                // Description fields go into the first section of this group's
                                // header area, appended in metadata order.
                                rptObjCrtl.add(fieldObj, groupHeaderAreaSecion, -1);
                            }
                        }
                    }
                }
            }
        }
        return SUCCESS;
    }

    /**
     * Builds a rowset holding only the latest record batch of the cursor and sets lastBatch when
     * the next batch would start at or past the record limit. When more remain, the cursor is
     * moved ahead one batch.
     */
    IRowset getBatchRowset(RowsetCursor cursor, BooleanHolder lastBatch, LOVState lovStateObj) throws ReportSDKException {
        IRowset batchRowset = null;

        Rowset rowset = cursor.getRowset();
        int totalRecords = rowset.getTotalRecordCount();
        int batchSize = rowset.getBatchSize();
        cursor.getCurrentRecordNumber();

        // Adjust the total records to fetch if the size of the total records is greater
        // than the maximum records requested.

        int nTotalRecordsShoudBeFetched = totalRecords;
        // A zero m_maxRecords means no cap; otherwise the smaller of the cap and the rowset's
        // total wins, e.g. cap 1000 with 350 records still fetches 350.
        if (lovStateObj.m_maxRecords != 0 && lovStateObj.m_maxRecords < totalRecords)
            nTotalRecordsShoudBeFetched = lovStateObj.m_maxRecords;

        RecordBatches rdBatches = rowset.getRecordBatches();
        int nBatches = rdBatches.size();

        batchRowset = new Rowset();

        // With no batches fetched, an empty Rowset is returned and neither lastBatch nor the batch
        // counter is touched.
        if (nBatches >= 1) {
            // Only the most recently fetched batch is returned, so each call yields one batch
            // rather than everything the cursor has gathered so far.
            IRecordBatch batch = rdBatches.getRecordBatch(nBatches - 1); // grab the last batch fetched.
            RecordBatches batchHolder = new RecordBatches();
            batchHolder.add(batch);
            batchRowset.setRecordBatches(batchHolder);
            batchRowset.setMetaData(rowset.getMetaData());
            batchRowset.setTotalRecordCount(nTotalRecordsShoudBeFetched);

            // Worked example: with batchSize 100, m_nBatches 2 and a limit of 250,
            // nextRecordNumber is 300, which is at least 250, so this batch is marked last; with
            // m_nBatches 1 it is 200, so the cursor moves to record 200 and another batch follows.
            int nextRecordNumber = (lovStateObj.m_nBatches + 1) * batchSize;
            if (nextRecordNumber >= nTotalRecordsShoudBeFetched)
                lastBatch.value = true;
            else {
                lastBatch.value = false;
                cursor.moveTo(nextRecordNumber);
            }
            // This counter is per state object and is reset by getNextRowset whenever it moves to
            // the next cursor, so record offsets restart at zero for each cursor.
            lovStateObj.m_nBatches++;
        }
        return batchRowset;
    }

    // Closes the report and logs off the session of a state that was not stored.
    private void releaseState(LOVState stateObj) {
        try {
            if (stateObj.m_rptDoc != null)
                stateObj.m_rptDoc.close();
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
        }
        try {
            if (stateObj.m_entSession != null)
                stateObj.m_entSession.logoff();
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
        }
        stateObj.m_rptDoc = null;
        stateObj.m_entSession = null;
    }

    // Doubles single quotes so a value can be embedded in a quoted query literal.
    private static String escapeQueryValue(String value) {
        if (value == null)
            return value;
        // Doubling single quotes keeps the value inside the quoted query literal; a null value is
        // returned unchanged.
        return value.replace("'", "''");
    }
}

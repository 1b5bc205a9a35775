package com.dranetor.data.javabeans;

import OCA.OCAdbdll.DbBindingHandleHolder;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfo;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFetchTableInfoOptions;
import OCA.OCAdbdll.DbFetchTableOptions;
import OCA.OCAdbdll.DbFieldBindingInfo;
import OCA.OCAdbdll.DbFieldInfo;
import OCA.OCAdbdll.DbFieldInfoHolder;
import OCA.OCAdbdll.DbFieldKind;
import OCA.OCAdbdll.DbFieldRangeNode;
import OCA.OCAdbdll.DbInfoType;
import OCA.OCAdbdll.DbInitializationInfo;
import OCA.OCAdbdll.DbLogonInfo;
import OCA.OCAdbdll.DbLogonInfoHolder;
import OCA.OCAdbdll.DbMatchLogonInfoOptions;
import OCA.OCAdbdll.DbParameterDirection;
import OCA.OCAdbdll.DbParameterInfo;
import OCA.OCAdbdll.DbQueryDefinition1;
import OCA.OCAdbdll.DbQueryDefinition2;
import OCA.OCAdbdll.DbQueryOptions;
import OCA.OCAdbdll.DbQueryType;
import OCA.OCAdbdll.DbReadLocation;
import OCA.OCAdbdll.DbReadRecordOptions;
import OCA.OCAdbdll.DbRelationshipValue;
import OCA.OCAdbdll.DbServerFunctionSupportInfoHolder;
import OCA.OCAdbdll.DbSortFieldInfo;
import OCA.OCAdbdll.DbSummaryOperation;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableInfoHolder;
import OCA.OCAdbdll.DbTableType;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.DbValueTypeHolder;
import OCA.OCAdbdll.SeqDbFieldInfosHolder;
import OCA.OCAdbdll.SeqDbForeignKeyInfosHolder;
import OCA.OCAdbdll.SeqDbIndexInfosHolder;
import OCA.OCAdbdll.SeqDbParameterInfosHolder;
import OCA.OCAdbdll.SeqDbTableInfosHolder;
import OCA.OCAdbdll.SeqDbValuesHolder;
import OCA.OCAdbdll.SeqOctetHolder;
import OCA.OCAdbdll.SeqRowDataHolder;
import OCA.OCAdbdll.SeqWstringHolder;
import OCA.OCAdbdll.datetime_value;
import OCA.OCAdbdll.datum_value;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CRDB_JavaBeansImpl implements DbDLLOperations {

    private ResourceBundleManager resMgr;
    private ORB orb;
    private Hashtable serverHandleHashTab;
    private Hashtable rowsetHandleHashTab;
    private boolean fMatchFound;

    private static final int SHORT_COLUMN_WIDTH = 4;
    private static final int INT_COLUMN_WIDTH = 9;
    private static final int LONG_COLUMN_WIDTH = 18;
    private static final int DOUBLE_COLUMN_WIDTH = 38;

    private static final int MAX_LEN_FOR_SQL_LONGVARCHAR_TYPE = Integer.MAX_VALUE;

    private static final int FLOAT_COLUMN_WIDTH = 53;
    private static final int REAL_COLUMN_WIDTH = 24;

    public static final int QUALIFIER_STATE_INVALID = -1;

    static private final Logger logger = Logger.getLogger("com.dranetor.data.javabeans");

    static final private String SPECIFIC_FUNC_FOR_PARAMETERINFO = "getParameterInfoForMethod";
    static final private String RESMGRBASECLASSNAME = "JavaBeansServerRes";

    public CRDB_JavaBeansImpl(String sIORFile, long javabeanServerTimeout) {
        this.orb = ServiceMgrFactory.getServiceMgr().getORB();
        logger.log(Level.DEBUG, "Entering CRDB_JavaBeansImpl");
        try {
            this.resMgr = new ResourceBundleManager(RESMGRBASECLASSNAME);

        } catch (Throwable t) {
            logger.log(Level.FATAL, t.getMessage());
            if (t instanceof MissingResourceException)
                throw new MissingResourceException(t.getMessage(), this.getClass().getName(), RESMGRBASECLASSNAME);
            else
                throw new Error(t.getMessage(), t);
        }

        this.serverHandleHashTab = new Hashtable(10);
        this.rowsetHandleHashTab = new Hashtable(10);
        this.fMatchFound = false;
        logger.log(Level.DEBUG, "Leaving CRDB_JavaBeansImpl");
    }

    public CRDB_JavaBeansImpl() {
        this.orb = ServiceMgrFactory.getServiceMgr().getORB();
        logger.log(Level.DEBUG, "Entering CRDB_JavaBeansImpl");
        try {
            this.resMgr = new ResourceBundleManager(RESMGRBASECLASSNAME);

        } catch (Throwable t) {
            logger.log(Level.FATAL, t.getMessage());
            if (t instanceof MissingResourceException)
                throw new MissingResourceException(t.getMessage(), this.getClass().getName(), RESMGRBASECLASSNAME);
            else
                throw new Error(t.getMessage(), t);
        }
        this.serverHandleHashTab = new Hashtable(10);
        this.rowsetHandleHashTab = new Hashtable(10);
        this.fMatchFound = false;
        logger.log(Level.DEBUG, "Leaving CRDB_JavaBeansImpl");

    }

    public DbError DbHandleThrowableExecption(Throwable twe) {
        if (twe instanceof OutOfMemoryError) {
            return DbError.DbErr_MemoryFull;
        } else {
            return DbError.DbErr_Unexpected;
        }
    }

    private DbErrorInfo getDbErrorInfo(DbError errCode, String errmsg) {
        logger.log(Level.DEBUG, "Entering getDbErrorInfo");
        DbErrorInfo[] dummy = new DbErrorInfo[0];
        int nativeCode = 0;
        DbErrorInfo dbErrorInfo = new DbErrorInfo(dummy, errCode, errmsg, nativeCode);
        logger.log(Level.DEBUG, "Leaving getDbErrorInfo");
        return dbErrorInfo;
    }

    private DbErrorInfo getDbErrorInfo(DbError errCode, String errmsg, int nativeCode) {
        logger.log(Level.DEBUG, "Entering getDbErrorInfo");
        DbErrorInfo[] dummy = new DbErrorInfo[0];
        DbErrorInfo dbErrorInfo = new DbErrorInfo(dummy, errCode, errmsg, nativeCode);
        logger.log(Level.DEBUG, "Leaving getDbErrorInfo");
        return dbErrorInfo;
    }

    public DbError DbLogonServer(DbLogonInfo inLogonInfo, DbLogonInfoHolder outLogonInfo, String currentDirectory,
            String languageCode, IntHolder serverHandle, DbErrorInfoHolder errInfo) {
        logger.log(Level.DEBUG, "Entering DbLogonServer");
        ResourceBundle res = resMgr.getResBundleByLangCode(languageCode);
        String SEPARATE_TOKEN_STRING = "\u0006";
        String JPE_SEPARATE_TOKEN_STRING = "!";
        ServerType databaseType = ServerType.UNKNOWN;
        String callBackFunction = "CrystalReportsLogoff";
        StringTokenizer tokenizer = new StringTokenizer(inLogonInfo.logonProperties, SEPARATE_TOKEN_STRING);
        int tokenCount;
        String BeanName = "";
        tokenCount = tokenizer.countTokens();
        for (int i = 0; i < tokenCount; i++) {
            Hashtable htParm = new Hashtable();
            String[] sTemp = tokenizer.nextToken().split("=");
            if (2 == sTemp.length) {
                htParm.put(sTemp[0], sTemp[1]);
            } else {
                htParm.put(sTemp[0], "");
            }
            if (htParm.get("JavaBeanName") != null) {
                BeanName = htParm.get("JavaBeanName").toString();
            }
            if (htParm.get("CallBackFunction") != null) {
                String temp = htParm.get("CallBackFunction").toString();
                if (temp != null && !temp.trim().equals("")) {
                    callBackFunction = temp.trim();
                }
            }
        }

        BeanAgent bean = new BeanAgent(BeanName);
        if (!BeanName.equalsIgnoreCase("") && !bean.isClass()) {
            outLogonInfo.value = inLogonInfo;
            outLogonInfo.value.logonProperties = "xxxxx";
            errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed, res.getString("Unexpected"));
            return DbError.DbErr_LogonFailed;
        }

        // build server handle.
        bean.setCallBackFunction_(callBackFunction);
        serverHandleHashTab.put(new Integer(serverHandle.value), bean);
        // remember the language code of this server handle
        resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
        // populate the out logon info, masking the logon properties
        outLogonInfo.value = inLogonInfo;
        outLogonInfo.value.logonProperties = "xxxxx";
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        logger.log(Level.DEBUG, "Leaving DbLogonServer");
        return DbError.DbErr_NoError;
    }

    public DbError DbLogoffServer(int serverHandle, DbErrorInfoHolder errInfo) {
        logger.log(Level.DEBUG, "Entering DbLogoffServer");
        ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
        BeanAgent bean = (BeanAgent) (serverHandleHashTab.get(new Integer(serverHandle)));

        bean.logOff();
        serverHandleHashTab.remove(new Integer(serverHandle));
        resMgr.removeServerHandlelangCode(serverHandle);
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        logger.log(Level.DEBUG, "Leaving DbLogoffServer");
        return DbError.DbErr_NoError;
    }

    public DbError DbMatchLogonInfo(DbLogonInfo logonInfo1, DbLogonInfo logonInfo2, String currentDirectory1,
            String currentDirectory2, String languageCode, DbMatchLogonInfoOptions[] matchOptions,
            BooleanHolder matchFound) {
        logger.log(Level.DEBUG, "Entering DbMatchLogonInfo");
        matchFound.value = fMatchFound;
        logger.log(Level.DEBUG, "Leaving DbMatchLogonInfo");
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchLogonUIInfo(int serverHandle, DbLogonInfo inLogonInfo, String currentDirectory,
            String languageCode, DbLogonInfoHolder logonUIInfo, DbErrorInfoHolder errInfo) {
        ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
        try {
            logger.log(Level.DEBUG, "Entering DbFetchLogonUIInfo");
            LibManager lib = new LibManager();
            lib.setClassPath(currentDirectory);
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            logonUIInfo.value = inLogonInfo;
            logonUIInfo.value.logonProperties = lib.getAllClassByString(";");
            logger.log(Level.DEBUG, "Leaving DbFetchLogonUIInfo");
            return DbError.DbErr_NoError;
        } catch (Throwable e) { // Handle all error and Inherented
            DbError dbErr = DbHandleThrowableExecption(e);
            logger.log(Level.FATAL, "Exception thrown in DbFetchLogonUIInfo");
            String errMsg = res.getString("Exception") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, errMsg);
            return dbErr;
        }
    }

    public DbError DbFetchTableList(int serverHandle, DbFetchTableOptions fetchOptions, String parentQualifier,
            boolean qualifierNodesAtThisLevel, SeqDbTableInfosHolder tables, IntHolder nTables,
            DbErrorInfoHolder errInfo) {
        ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
        try {
            logger.log(Level.DEBUG, "Entering DbFetchTableList");
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

            BeanAgent bean = (BeanAgent) (serverHandleHashTab.get(new Integer(serverHandle)));
            List list = bean.getAvailableMethods();
            int number = list.size();
            DbTableInfo[] tableInfoValue = new DbTableInfo[number];

            String[] returnQualifiers = { "" };
            DbTableType tableType = DbTableType.TableType_BaseTable;
            byte[] binaryData = { 0 };

            for (int i = 0; i < number; ++i) {
                DbTableInfo temp = new DbTableInfo(0, (String) list.get(i), " ", " ", 0,
                        returnQualifiers, tableType, " ", false, true, " ", false, " ", binaryData, 0, false, " ");
                tableInfoValue[i] = temp;
            }
            tables.value = tableInfoValue;
            nTables.value = number;
            logger.log(Level.DEBUG, "Leaving DbFetchTableList");
            return DbError.DbErr_NoError;

        } catch (Throwable e) { // Handle all error and Inherented
            DbError dbErr = DbHandleThrowableExecption(e);
            logger.log(Level.FATAL, "Exception thrown in DbFetchTableList");
            String errMsg = res.getString("Exception") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, errMsg);
            return dbErr;
        }
    }

    public DbError DbFetchTableFields(int serverHandle, DbTableInfo table, int nParameters,
            DbParameterInfo[] parameters, DbValue[] paramInputValues, IntHolder nFields, SeqDbFieldInfosHolder fields,
            DbErrorInfoHolder errInfo) {
        logger.log(Level.DEBUG, "Entering DbFetchTableFields");
        ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
        try {

            BeanAgent bean = (BeanAgent) (serverHandleHashTab.get(new Integer(serverHandle)));
            String methodname = table.tableName;
            ResultSet rs = null;
            if (nParameters <= 0) {
                rs = (ResultSet) bean.invokeMethod(methodname, null);
            } else {
                rs = (ResultSet) bean.invokeMethod(methodname, marshalValue(parameters, paramInputValues));

            }

            DbFieldInfo[] fieldInfoValue = getFieldsInfo(rs, table);
            fields.value = fieldInfoValue;
            nFields.value = fieldInfoValue.length;

            if (rs != null) {
                rs.close();
            }
        } catch (Throwable sqlExcptn) { // Handle all error and Inherented
            logger.log(Level.FATAL, "sqlException thrown in DbFetchTableFields");
            logger.log(Level.FATAL, sqlExcptn.toString());

            Throwable nextLevelExcp = sqlExcptn.getCause();
            if (nextLevelExcp != null) {
                errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, nextLevelExcp.getMessage());
            } else {
                errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlExcptn.toString());
            }

            nFields = new IntHolder(0);
            //Set return value if there are any problems
            //create an empty table
            DbTableInfo tableInfo = createEmptyDbTableInfo();
            DbFieldInfo aDefaultInfo = createEmptyDbFieldInfo(tableInfo);
            DbFieldInfo aDbFieldInfo[] = { aDefaultInfo };
            fields.value = aDbFieldInfo;
            logger.log(Level.DEBUG, "Leaving DbFetchTableFields:" + sqlExcptn.toString());
            return DbError.DbErr_VendorError;
        }

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        logger.log(Level.DEBUG, "Leaving DbFetchTableFields");
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchTableParameters(int serverHandle, DbTableInfo table, IntHolder nParameters,
            SeqDbParameterInfosHolder parameters, DbErrorInfoHolder errInfo) {

        ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
        try {
            logger.log(Level.DEBUG, "Entering DbFetchTableParameters");

            BeanAgent bean = (BeanAgent) (serverHandleHashTab.get(new Integer(serverHandle)));
            Class[] pars = bean.getMethodParameter(table.tableName);
            // create the number of DbParameterInfo base on the total length of methods
            DbParameterInfo[] parameterInfoValue = new DbParameterInfo[pars.length];
            nParameters.value = pars.length;

            Object[] parameterInfoList = null;

            if (bean.hasSpecificMethod(SPECIFIC_FUNC_FOR_PARAMETERINFO)) {
                try {
                    Method tempMethod = bean.getMethod(SPECIFIC_FUNC_FOR_PARAMETERINFO);
                    Class tempParaType[] = tempMethod.getParameterTypes();
                    if (tempParaType.length != 1
                            || !tempParaType[0].getName().equalsIgnoreCase("java.lang.String")
                            || !tempMethod.getReturnType().isArray()) {
                        String errMsg = res.getString("ErrMsg") + "The prototype of the function \""
                                + SPECIFIC_FUNC_FOR_PARAMETERINFO + "\" is invalid.\n"
                                + "The valid prototype should be \"" + SPECIFIC_FUNC_FOR_PARAMETERINFO
                                + "(String methodName)\" which returns an array.";
                        logger.log(Level.FATAL, errMsg);

                        setDbFetchTableParametersErrorInfo(errMsg, DbError.DbErr_MethodFailed, nParameters,
                                parameters, errInfo);

                        return DbError.DbErr_MethodFailed;
                    }
                    
                    Object[] obj = (Object[]) bean.invokeMethod(SPECIFIC_FUNC_FOR_PARAMETERINFO,
                            new Object[] { table.tableName });

                    if (obj == null) {
                        String errMsg = res.getString("ErrMsg") + "No parameters info, please verify function \""
                                + SPECIFIC_FUNC_FOR_PARAMETERINFO + "()\"!";
                        logger.log(Level.FATAL, errMsg);

                        setDbFetchTableParametersErrorInfo(errMsg, DbError.DbErr_MethodFailed, nParameters,
                                parameters, errInfo);

                        return DbError.DbErr_MethodFailed;
                    }

                    if (obj.length != pars.length) {
                        String errMsg = res.getString("ErrMsg")
                                + "The length of parameter information array doesn't match the count of parameters exists in the calling method";
                        logger.log(Level.FATAL, errMsg);

                        setDbFetchTableParametersErrorInfo(errMsg, DbError.DbErr_MethodFailed, nParameters,
                                parameters, errInfo);

                        return DbError.DbErr_MethodFailed;
                    }
                    // succeed to get parameter information from the Object
                    parameterInfoList = obj;

                } catch (Throwable e) {
                    String errMsg = res.getString("Exception") + "Failed to invoke \""
                            + SPECIFIC_FUNC_FOR_PARAMETERINFO + "()\" to get the parameter information.\n" + "Details: "
                            + e.getCause().getMessage();
                    logger.log(Level.FATAL, errMsg);

                    setDbFetchTableParametersErrorInfo(errMsg, DbError.DbErr_MethodFailed, nParameters, parameters,
                            errInfo);

                    return DbError.DbErr_MethodFailed;
                }
            }

            int fieldLength = 0; // default
            int attribute = 0; // default
            DbValueType dbType;
            List paraNameList = new ArrayList();
            
            for (int i = 0; i < pars.length; i++) {
                String parTem = (pars[i]).getName();
                fieldLength = 0;
                attribute = 0; // default
                if (parTem.equalsIgnoreCase("java.lang.Byte") || parTem.equalsIgnoreCase("byte")) {
                    dbType = DbValueType.int8sValue;
                } else if (parTem.equalsIgnoreCase("java.lang.Short") || parTem.equalsIgnoreCase("short")) {
                    dbType = DbValueType.int16sValue;
                } else if (parTem.equalsIgnoreCase("java.lang.Integer") || parTem.equalsIgnoreCase("int")) {
                    dbType = DbValueType.int32sValue;
                } else if (parTem.equalsIgnoreCase("java.lang.Long") || parTem.equalsIgnoreCase("long")) {
                    dbType = DbValueType.numberValue;
                    attribute = 3;
                } else if (parTem.equalsIgnoreCase("java.lang.Float") || parTem.equalsIgnoreCase("float")) {
                    dbType = DbValueType.numberValue;
                    attribute = 2;
                } else if (parTem.equalsIgnoreCase("java.lang.Double") || parTem.equalsIgnoreCase("double")) {
                    dbType = DbValueType.numberValue;
                } else if (parTem.equalsIgnoreCase("java.lang.String")) {
                    dbType = DbValueType.stringValue;
                    
                } else if (parTem.equalsIgnoreCase("java.lang.Character") || parTem.equalsIgnoreCase("char")) {
                    dbType = DbValueType.stringValue;
                    fieldLength = 1; // for a single char
                    attribute = 2;
                } else if (parTem.equalsIgnoreCase("java.lang.Boolean") || parTem.equalsIgnoreCase("boolean")) {
                    dbType = DbValueType.booleanValue;
                    
                } else if (parTem.equalsIgnoreCase("java.sql.Date")) {
                    dbType = DbValueType.dateValue;
                    
                } else if (parTem.equalsIgnoreCase("java.sql.Time")) {
                    dbType = DbValueType.timeValue;
                    
                } else if (parTem.equalsIgnoreCase("java.sql.Timestamp")) {
                    dbType = DbValueType.datetimeValue;

                } else if (parTem.equalsIgnoreCase("java.math.BigDecimal")) {
                    dbType = DbValueType.decimalValue;
                } else {
                    dbType = DbValueType.unknownValue;
                }

                // Set Default value for default value
                DbValueKind aDbValueKind = DbValueKind.DbNullValueKind;
                DbValueType aDbValueType = DbValueType.unknownValue;
                Any anyValue = this.orb.create_any();
                anyValue.insert_long(0);
                DbValue aDbValue = new DbValue(0, aDbValueKind, aDbValueType, anyValue);
                
                // try to get the parameter info from the parameter info list if available
                String[] parameterName = new String[1];
                parameterName[0] = parTem;
                
                String[] parameterDesc = new String[1];
                parameterDesc[0] = "";
                
                boolean[] nullable = new boolean[1];
                nullable[0] = false;
                
                if(parameterInfoList != null){
                    
                    try {
                        String[] errMsg = new String[1];
                        errMsg[0] = "unknow error";
                        
                        boolean successToGetParameterInfo 
                            = getTableParametersInfo(parameterInfoList[i], paraNameList,
                                    parameterName, parameterDesc, nullable, errMsg);
                        
                        if(!successToGetParameterInfo){
                            logger.log(Level.FATAL, errMsg[0]);
                            
                            setDbFetchTableParametersErrorInfo(errMsg[0], DbError.DbErr_MethodFailed,
                                    nParameters, parameters, errInfo);
                            
                            return DbError.DbErr_MethodFailed;
                        }
                        
                    } catch (Throwable e) {
                        String errMsg = res.getString("Exception") 
                                + "Failed to retrieve parameter information from the parameter information array.\n"
                                + "Details: " + e.getMessage();
                        logger.log(Level.FATAL, errMsg);
                        
                        setDbFetchTableParametersErrorInfo(errMsg, DbError.DbErr_MethodFailed,
                                nParameters, parameters, errInfo);
                        
                        return DbError.DbErr_MethodFailed;
                    }
                }
                else{
                    parameterName[0] = table.tableName + " - Parameter " + Integer.toString(i + 1) 
                        + " (" + parTem.substring(parTem.lastIndexOf(".")+1, parTem.length()) + ")";
                }
                 
                if(pars[i].isPrimitive()){
                    nullable[0] = false; // primitive types are not nullable
                }
                
                parameterInfoValue[i] = new DbParameterInfo(0, parameterName[0], parameterDesc[0], 
                        DbParameterDirection.InputParameter,
                        dbType, fieldLength, attribute, 0, nullable[0], false, false,
                        aDbValue, false, false, (short) 0, false, false, false);
            }
            parameters.value = parameterInfoValue;

            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, "No_error");
            logger.log(Level.DEBUG, "Leaving DbFetchTableParameters");
            return DbError.DbErr_NoError;

        } catch (Throwable e) { // Handle all error and Inherented
            DbError dbErr = DbHandleThrowableExecption(e);
            logger.log(Level.FATAL, "Exception thrown in DbFetchTableParameters");
            String errMsg = res.getString("Exception") + e.getMessage();
            logger.log(Level.FATAL, errMsg);

            setDbFetchTableParametersErrorInfo(errMsg, dbErr, nParameters, parameters, errInfo);

            return dbErr;
        }
    }

    public DbError DbCloseRowset(int rowsetHandle, DbErrorInfoHolder errInfo) {

        logger.log(Level.DEBUG, "Entering DbCloseRowset");
        ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
        try {
            ResultSet rs = (ResultSet) rowsetHandleHashTab.remove(new Integer(rowsetHandle));
            resMgr.removeRowsetHandleServerHandle(rowsetHandle);
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException sqle) {
            logger.log(Level.FATAL, "SQLException thrown in DbCloseRowset:");
            String sqlErrMsg = fetchErrorInfo(sqle);
            logger.log(Level.FATAL, sqlErrMsg);
            errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlErrMsg, sqle.getErrorCode());
            return DbError.DbErr_VendorError;
        } catch (Throwable e) { // Handle all error and Inherented
            DbError dbErr = DbHandleThrowableExecption(e);
            logger.log(Level.FATAL, "Exception thrown in DbCloseRowset");
            String errMsg = res.getString("Exception") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, errMsg);
            return dbErr;
        }

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        logger.log(Level.DEBUG, "Leaving DbCloseRowset");
        return DbError.DbErr_NoError;
    }

    public DbError DbReadRecord(int rowsetHandle, DbReadLocation readLocation, DbReadRecordOptions options,
            DbErrorInfoHolder errInfo) {
        logger.log(Level.DEBUG, "Entering DbReadRecord");
        ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
        DbError err = DbError.DbErr_NoError;
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

        if (readLocation.value() == 4) {
            logger.log(Level.FATAL, "Leaving DbReadRecord");
            errInfo.value = getDbErrorInfo(DbError.DbErr_NotImplemented, res.getString("NotImplemented"));
            return DbError.DbErr_NotImplemented;
        }

        ResultSet rs = (ResultSet) rowsetHandleHashTab.get(new Integer(rowsetHandle));

        try {
            // only probes the result set; a failure here is irrecoverable
            if (rs.isBeforeFirst()) {
            }
        } catch (SQLException sqlExcptn) { // Handle all error and Inherented
            logger.log(Level.FATAL, "sqlException thrown when leaving DbReadRecord");
            logger.log(Level.FATAL, "SQL Exception: " + sqlExcptn.getMessage() + " -- Irrecoverable.");
            errInfo.value = getDbErrorInfo(DbError.DbErr_NotImplemented, res.getString("NotImplemented"));
            return DbError.DbErr_NotImplemented;
        }

        try {
            if (rs.getFetchDirection() == ResultSet.FETCH_FORWARD) {
                if (readLocation.value() == 0) {
                    if (rs.isBeforeFirst()) {
                        if (!rs.next()) {
                            err = DbError.DbErr_Unexpected;
                        } else {
                            err = DbError.DbErr_NoError;
                        }
                    } else {
                        err = DbError.DbErr_ForwardOnlyResultSet;
                    }
                } else if (readLocation.value() == 2) {
                    err = DbError.DbErr_ForwardOnlyResultSet;
                } else if (readLocation.value() == 1) {
                    if (!rs.next()) {
                        err = DbError.DbErr_NoMoreRecords;
                    } else {
                        err = DbError.DbErr_NoError;
                    }
                } else {
                    err = DbError.DbErr_Unexpected;
                }
            } else {
                if (readLocation.value() == 0) {
                    if (!rs.first()) {
                        err = DbError.DbErr_Unexpected;
                    } else {
                        err = DbError.DbErr_NoError;
                    }
                } else if (readLocation.value() == 1) {
                    if (!rs.next()) {
                        err = DbError.DbErr_NoMoreRecords;
                    } else {
                        err = DbError.DbErr_NoError;
                    }
                } else if (readLocation.value() == 2) {
                    if (!rs.previous()) {
                        err = DbError.DbErr_Unexpected;
                    } else {
                        err = DbError.DbErr_NoError;
                    }
                } else {
                    err = DbError.DbErr_Unexpected;
                }
            }

        } catch (SQLException sqle) {
            logger.log(Level.FATAL, "SQLException thrown in DbReadRecord");
            String sqlErrMsg = fetchErrorInfo(sqle);
            logger.log(Level.FATAL, sqlErrMsg);
            errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed, sqlErrMsg, sqle.getErrorCode());
            err = DbError.DbErr_Unexpected;
        }

        rowsetHandleHashTab.put(new Integer(rowsetHandle), rs);
        logger.log(Level.DEBUG, "Leaving DbReadRecord");
        return err;
    }

    public DbError DbExecuteQuery(int serverHandle, DbQueryType queryType,
            DbQueryDefinition1 queryDef1, DbQueryDefinition2 queryDef2,
            DbQueryOptions queryOptions, String commandText,
            DbRelationshipValue parentRelationship,
            IntHolder rowsetHandle, SeqDbValuesHolder paramOutputValues,
            DbErrorInfoHolder errInfo) {
        logger.log(Level.DEBUG, "Entering DbExecuteQuery");
        ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
        try {
            BeanAgent bean = (BeanAgent) (serverHandleHashTab.get(new Integer(serverHandle)));
            String methodname = commandText;
            int nParameter = queryDef2.nParameters;
            ResultSet rs;

            if (nParameter <= 0) {
                rs = (ResultSet) bean.invokeMethod(methodname, null);
            } else {
                rs = (ResultSet) bean.invokeMethod(methodname, marshalValue(queryDef2.parameters,
                        queryDef2.parameterInputValues));
            }

            rowsetHandleHashTab.put(new Integer(rowsetHandle.value), rs);
            resMgr.putRowsetHandleServerHandle(rowsetHandle.value, serverHandle);

            DbValueKind aDbValueKind = DbValueKind.DbSingleValueKind;
            DbValueType aDbValueType = DbValueType.unknownValue;
            DbValue aDbValue[] = new DbValue[1];

            Any anyValue = this.orb.create_any();
            DbValue aDefaultValue = new DbValue(100, aDbValueKind, aDbValueType, anyValue);
            aDbValue[0] = aDefaultValue;
            paramOutputValues.value = aDbValue;

            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

        } catch (Throwable e) { // Handle all error and Inherented
            logger.log(Level.FATAL, "Exception thrown in DbExecuteQuery");
            logger.log(Level.FATAL, e.toString());
            
            DbValueKind aDbValueKind = DbValueKind.DbSingleValueKind;
            DbValueType aDbValueType = DbValueType.unknownValue;
            DbValue aDbValue[] = new DbValue[1];

            Any anyValue = this.orb.create_any();
            DbValue aDefaultValue = new DbValue(100, aDbValueKind, aDbValueType, anyValue);
            aDbValue[0] = aDefaultValue;
            paramOutputValues.value = aDbValue;

            errInfo.value = getDbErrorInfo(DbError.DbErr_FailedToOpenRowset, e.toString());
            return DbError.DbErr_FailedToOpenRowset;
        }

        logger.log(Level.DEBUG, "Leaving DbExecuteQuery");
        return DbError.DbErr_NoError;
    }

    public DbError DbReadNRecords(int rowsetHandle, int recordCount,
            SeqRowDataHolder records,
            IntHolder nRecordsReturn,
            BooleanHolder endOfRecords,
            DbErrorInfoHolder errInfo) {
        logger.log(Level.DEBUG, "Entering DbReadNRecords");
        ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
        ResultSet rs = null;
        if (recordCount <= 0) {
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            endOfRecords.value = true;
            nRecordsReturn.value = -1;
            // create DbValue with null
            datum_value[][] aValue = { { new datum_value() }, { new datum_value() } };
            records.value = aValue;
            logger.log(Level.FATAL, "Leaving DbReadNRecords");
            return DbError.DbErr_InvalidArgument;
        }
        try {            
            rs = (ResultSet) rowsetHandleHashTab.get(new Integer(rowsetHandle));
            ResultSetMetaData rsmd = rs.getMetaData();

            int iColCount = rsmd.getColumnCount();

            datum_value[][] data = new datum_value[recordCount][iColCount];
            
            for (int i = 0; i < recordCount; i++) {
                for (int j = 0; j < iColCount; j++) {
                    data[i][j] = new datum_value();
                    data[i][j]._null(true);
                }
            }
            records.value = data;
            endOfRecords.value = false;
            nRecordsReturn.value = 0;

            int nRows = 0;

            while (endOfRecords.value == false && recordCount > 0) {
                if (nRows >= recordCount) {
                    break;
                }
                if (!rs.next()) {
                    endOfRecords.value = true;
                    continue;
                }
                for (int i = 1; i <= iColCount; i++) {
                    int iColType = rsmd.getColumnType(i);
                    String iColTypeName = rsmd.getColumnTypeName(i);
                    int colSize = rsmd.getColumnDisplaySize(i);
                    int precision;
                    try {
                        precision = rsmd.getPrecision(i);
                    } catch (NumberFormatException nfe) {
                        precision = Integer.MAX_VALUE;
                    } catch (SQLException sqle) {
                        precision = Integer.MAX_VALUE;
                    }
                    if (precision == 0) {
                        precision = colSize;
                    }
                    
                    DbError returnError
                        = storeData(data, rs, nRows, i, iColType, iColTypeName, rsmd, precision);
                    
                    if(returnError == DbError.DbErr_NotImplemented){
                        errInfo.value = getDbErrorInfo(DbError.DbErr_NotImplemented, res.getString("No_error"));
                        endOfRecords.value = true;
                        nRecordsReturn.value = -1;
                        // create DbValue with null
                        datum_value[][] aValue = { { new datum_value() }, { new datum_value() } };
                        records.value = aValue; 
                        return DbError.DbErr_NotImplemented;
                    }                   
                }
                nRows++;
            }
            rowsetHandleHashTab.put(new Integer(rowsetHandle), rs);
            records.value = data;
            nRecordsReturn.value = nRows;
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
            logger.log(Level.DEBUG, "Leaving DbReadNRecords");
            return DbError.DbErr_NoError;
        } catch (NullPointerException npe) {//Handle all error and Inherented
            logger.log(Level.FATAL, "nullPointerException thrown in DbReadNRecords");
            logger.log(Level.FATAL, npe.getMessage());
            errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, res.getString("No_error"));
            endOfRecords.value = true;
            nRecordsReturn.value = -1;
            datum_value null_value = new datum_value();
            null_value._null(true);
            // create DbValue with null
            datum_value[][] aValue = { { null_value }, { null_value } };
            records.value = aValue; 
            logger.log(Level.FATAL, "Leaving DbReadNRecords");
            return DbError.DbErr_InvalidArgument;
        } catch (SQLException sqlExcptn) {
            logger.log(Level.FATAL, "SQLException thrown in DbReadNRecords");
            String sqlErrMsg = fetchErrorInfo(sqlExcptn);
            logger.log(Level.FATAL, sqlErrMsg);
            errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlErrMsg, sqlExcptn.getErrorCode());
            endOfRecords.value = true;
            nRecordsReturn.value = -1;
            datum_value null_value = new datum_value();
            null_value._null(true);
            // create DbValue with null
            datum_value[][] aValue = { { null_value }, { null_value } };
            records.value = aValue;
             
            logger.log(Level.FATAL, "Leaving DbReadNRecords");
            return DbError.DbErr_VendorError;
        } catch (Throwable e) { // Handle all error and Inherented
            DbError dbErr = DbHandleThrowableExecption(e);
            logger.log(Level.FATAL, "Exception thrown in DbReadNRecords");
            logger.log(Level.FATAL, e.getMessage());
            String sqlErrMsg = res.getString("Exception") + e.getMessage();
            errInfo.value = getDbErrorInfo(dbErr, sqlErrMsg);
            endOfRecords.value = true;
            nRecordsReturn.value = -1;
            datum_value null_value = new datum_value();
            null_value._null(true);
            // create DbValue with null
            datum_value[][] aValue = { { null_value }, { null_value } };
            records.value = aValue;          

            logger.log(Level.DEBUG, "Leaving DbReadNRecords");
            return dbErr;
        }
    }

    private DbError storeData(datum_value[][] data, ResultSet rs,
            int nRows, int i, int iColType, String iColTypeName,
            ResultSetMetaData rsmd, int precision) throws SQLException, IOException {
        logger.log(Level.DEBUG, "Entering storeData");
        switch (iColType) {

        case Types.BIT: {
            data[nRows][i - 1] = new datum_value();
            boolean b = rs.getBoolean(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                data[nRows][i - 1].bool(b);
            }
        }
            break;

        case Types.TINYINT:
        case Types.SMALLINT: {
            data[nRows][i - 1] = new datum_value();
            short s = rs.getShort(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                data[nRows][i - 1].s16(s);
            }
        }
            break;

        case Types.BIGINT: {
            data[nRows][i - 1] = new datum_value();
            long l = rs.getLong(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                data[nRows][i - 1].number(l);
            }
        }
            break;

        case Types.LONGVARBINARY: {
            data[nRows][i - 1] = new datum_value();
            InputStream oInput;
            ByteArrayOutputStream boInput = new ByteArrayOutputStream();
            boInput.reset();
            oInput = rs.getBinaryStream(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                byte bpRead[] = new byte[1024];
                int nbpRead = 0;

                while ((nbpRead = oInput.read(bpRead)) != -1) {
                    boInput.write(bpRead, 0, nbpRead);
                }
                boInput.close();
                data[nRows][i - 1].blob(boInput.toByteArray());
            }
        }
            break;

        case Types.BINARY:
        case Types.VARBINARY: {
            // binary columns are passed on as text
            if ("TIMESTAMP".equalsIgnoreCase(iColTypeName)) {
                data[nRows][i - 1] = new datum_value();
                String s = rs.getString(i);
                if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                } else {
                    data[nRows][i - 1].text(s);
                }
            } else {
                data[nRows][i - 1] = new datum_value();
                String str = rs.getString(i);
                if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                } else {
                    data[nRows][i - 1].text(str);
                }
            }
        }
            break;

        case Types.LONGVARCHAR: {
             data[nRows][i - 1] = new datum_value();
             try {
                String sTemp = "";
                if ("CLOB".equalsIgnoreCase(iColTypeName)
                        || "LONG".equalsIgnoreCase(iColTypeName)) {
                    sTemp = rs.getString(i);
                } else {
                    // long data has to be retrieved from a ResultSet
                    // as a Stream
                    Reader inputReader = rs.getCharacterStream(i);
                    int iBufferLength = 10240;
                    int nRead = 0;
                    char cbuff[] = new char[iBufferLength];
                    StringBuffer sbuff = new StringBuffer();
                    while (inputReader != null && (nRead = inputReader.read(cbuff)) != -1) {
                        sbuff.append(cbuff, 0, nRead);
                    }
                    sTemp = sbuff.toString();

                }

                if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                } else {
                    data[nRows][i - 1].p_memo(sTemp.trim());
                }
             }catch(Exception e){
                 data[nRows][i - 1]._null(true);
             }
        }
            break;

        case Types.CHAR:
        case Types.VARCHAR: {
            data[nRows][i - 1] = new datum_value();
            String s = rs.getString(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                data[nRows][i - 1].text(s);
            }
        }
            break;

        case Types.NUMERIC:
        case Types.DECIMAL: {
            data[nRows][i - 1] = new datum_value();
            int scale = 0;
            if ((scale = rsmd.getScale(i)) == 0 && rsmd.getColumnType(i) != Types.DECIMAL) {
                if (precision <= SHORT_COLUMN_WIDTH) {
                    short shortValue = rs.getShort(i);
                    if (rs.wasNull()) {
                        data[nRows][i - 1]._null(true);
                    } else {
                        data[nRows][i - 1].s16(shortValue);
                    }
                } else if (precision <= INT_COLUMN_WIDTH) {
                    int intValue = rs.getInt(i);
                    if (rs.wasNull()) {
                        data[nRows][i - 1]._null(true);
                    } else {
                        data[nRows][i - 1].s32(intValue);
                    }
                } else if (precision <= LONG_COLUMN_WIDTH) {
                    try {
                        double d = rs.getDouble(i);
                        if (rs.wasNull()) {
                            data[nRows][i - 1]._null(true);
                        } else {
                            data[nRows][i - 1].number(d);
                        }
                    } catch (NullPointerException npe) {
                        BigDecimal bd = rs.getBigDecimal(i);
                        if (rs.wasNull()) {
                            data[nRows][i - 1]._null(true);
                        } else {
                            data[nRows][i - 1].number(bd.doubleValue());
                        }
                    } catch (SQLException sqle) {
                        if (sqle.getErrorCode() == 0) {
                            BigDecimal bd = rs.getBigDecimal(i);
                            if (rs.wasNull()) {
                                data[nRows][i - 1]._null(true);
                            } else {
                                data[nRows][i - 1].number(bd.doubleValue());
                            }
                        } else {
                            throw sqle;
                        }
                    }
                } else {
                    double d = 0.0D;
                    if (precision <= DOUBLE_COLUMN_WIDTH) {
                        try {
                            d = rs.getDouble(i);
                        } catch (NullPointerException npe) {
                            d = rs.getBigDecimal(i).doubleValue();
                        } catch (SQLException sqle) {
                            if (sqle.getErrorCode() == 0) {
                                d = rs.getBigDecimal(i).doubleValue();
                            } else {
                                throw sqle;
                            }
                        }
                    } else {
                        try {
                            d = rs.getBigDecimal(i).doubleValue();
                        } catch (NullPointerException npe) {
                            d = rs.getDouble(i);
                        } catch (SQLException sqle) {
                            if (sqle.getErrorCode() == 0) {
                                d = rs.getDouble(i);
                            } else {
                                throw sqle;
                            }
                        }
                    }
                    if (rs.wasNull()) {
                        data[nRows][i - 1]._null(true);
                    } else {
                        if (iColTypeName != null &&
                                (iColTypeName.toUpperCase(Locale.ENGLISH)
                                        .indexOf("(EXTRACT(HOURFROM(CURRENT_TIMESTAMP)))") !=
                                -1)) {
                            // shift the extracted hour by the local time zone offset
                            Calendar cal = new GregorianCalendar();
                            long ldate = cal.getTimeInMillis();
                            int itzOffset = (cal.getTimeZone()).getOffset(ldate);
                            Calendar tempcal = new GregorianCalendar(2003, 0, 1,
                                    rs.getInt(i), 0);
                            tempcal.add(Calendar.HOUR_OF_DAY, itzOffset / (60 * 60 * 1000));
                            d = tempcal.get(Calendar.HOUR_OF_DAY);
                        }
                        data[nRows][i - 1].number(d);
                    }
                }
            } else {
                double d = 0.0D;
                if ((precision <= DOUBLE_COLUMN_WIDTH) && (scale <= 15)) {
                    try {
                        d = rs.getDouble(i);
                    } catch (NullPointerException npe) {
                        d = rs.getBigDecimal(i).doubleValue();
                    } catch (SQLException sqle) {
                        if (sqle.getErrorCode() == 0) {
                            d = rs.getBigDecimal(i).doubleValue();
                        } else {
                            throw sqle;
                        }
                    }
                } else {
                    try {
                        d = rs.getBigDecimal(i).doubleValue();
                    } catch (NullPointerException npe) {
                        d = rs.getDouble(i);
                    } catch (SQLException sqle) {
                        if (sqle.getErrorCode() == 0) {
                            d = rs.getDouble(i);
                        } else {
                            throw sqle;
                        }
                    }
                }
                if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                } else {
                    if ("MONEY".equalsIgnoreCase(iColTypeName) ||
                            "SMALLMONEY".equalsIgnoreCase(iColTypeName)) {
                        data[nRows][i - 1].currency(d);
                    } else {
                        data[nRows][i - 1].number(d);
                    }
                }
            }
        }
            break;

        case Types.INTEGER: {
            data[nRows][i - 1] = new datum_value();
            int iNum = rs.getInt(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                data[nRows][i - 1].s32(iNum);
            }
        }
            break;

        case Types.FLOAT:
        case Types.REAL: {
            float f = rs.getFloat(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                data[nRows][i - 1].number(f);
            }
        }
            break;

        case Types.DOUBLE: {
            double dl = rs.getDouble(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                data[nRows][i - 1].number(dl);
            }
        }
            break;

        case Types.BOOLEAN: {
            data[nRows][i - 1] = new datum_value();
            boolean b = rs.getBoolean(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                data[nRows][i - 1].bool(b);
            }
        }
            break;

        case Types.DATE: {
            if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("oracle")
                    != -1) {
                // Oracle DATE columns carry a time part as well
                data[nRows][i - 1] = new datum_value();
                Timestamp ts = rs.getTimestamp(i);
                if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                } else {
                    Calendar cal = new GregorianCalendar();
                    cal.setTime(ts);
                    long mSecs = ts.getTime();
                    if (iColTypeName != null &&
                            (iColTypeName.toUpperCase(Locale.ENGLISH).indexOf("((CURRENT_DATE))")
                                    != -1)) {
                        // shift by the local time zone offset
                        long ldate = cal.getTimeInMillis();
                        int itzOffset = (cal.getTimeZone()).getOffset(ldate);
                        mSecs += itzOffset;
                    }
                    cal.setTimeInMillis(mSecs);
                    datetime_value tsv = new datetime_value((short) cal.get(Calendar.YEAR),
                            (short) cal.get(Calendar.MONTH),
                            (short) cal.get(Calendar.DAY_OF_MONTH),
                            (short) cal.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 +
                                    (short) cal.get(Calendar.MINUTE) * 60 * 1000 +
                                    (short) cal.get(Calendar.SECOND) * 1000 +
                                    ts.getNanos() / 1000000);

                    data[nRows][i - 1].datetime(tsv);
                }
            } else {
                data[nRows][i - 1] = new datum_value();
                Date dt = rs.getDate(i);
                if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                } else {
                    Calendar cal = new GregorianCalendar();

                    cal.setTime(dt);
                    datetime_value dtv = new datetime_value((short)
                            (cal.get(Calendar.YEAR)),
                            (short) (cal.get(Calendar.MONTH)),
                            (short) (cal.get(Calendar.DAY_OF_MONTH)),
                            0);
                    data[nRows][i - 1].date(dtv);
                }
            }
        }
            break;

        case Types.TIME: {
            data[nRows][i - 1] = new datum_value();
            Time t = rs.getTime(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(t.getTime());
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);
                int second = cal.get(Calendar.SECOND);
                long ms = (hour * 3600 + minute*60 + second)* 1000;
                datetime_value tv = new datetime_value((short)0, // YEAR
                        (short)0, // MONTH
                        (short)0, // DATE
                        (int)(ms) // timekey
                        );
                data[nRows][i - 1].time(tv);
            }
        }
            break;

        case Types.TIMESTAMP: {
            data[nRows][i - 1] = new datum_value();
            Timestamp ts = null;
            try {
                ts = rs.getTimestamp(i);
            } catch (SQLException sqle) {
                if (!"Timezone not supported".equals(sqle.getMessage())) {
                    throw sqle;
                } else {
                    sqle.printStackTrace();
                }
            }
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                if (ts == null) {
                    ts = rs.getTimestamp(i);
                }
                Calendar cal = new GregorianCalendar();
                cal.setTime(ts);

                long mSecs = ts.getTime();
                if (iColTypeName != null &&
                        (iColTypeName.toUpperCase(Locale.ENGLISH)
                                .indexOf("((CURRENT_TIMESTAMP))") != -1)) {
                    // shift by the local time zone offset
                    long ldate = cal.getTimeInMillis();
                    int itzOffset = (cal.getTimeZone()).getOffset(ldate);
                    mSecs += itzOffset;
                }
                cal.setTimeInMillis(mSecs);

                datetime_value tsv = new datetime_value((short)
                        (cal.get(Calendar.YEAR)),
                        (short) (cal.get(Calendar.MONTH)),
                        (short) (cal.get(Calendar.DAY_OF_MONTH)),
                        (short) (cal.get(Calendar.HOUR_OF_DAY)) * 60 * 60 * 1000 +
                                (short) (cal.get(Calendar.MINUTE)) * 60 * 1000 +
                                (short) (cal.get(Calendar.SECOND)) * 1000 +
                                ts.getNanos() / 1000000);

                data[nRows][i - 1].datetime(tsv);
            }
        }
            break;

        case Types.BLOB: {
            data[nRows][i - 1] = new datum_value();
            Blob blob = rs.getBlob(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                byte bValue[] = blob.getBytes(1L, (int) blob.length());
                data[nRows][i - 1].blob(bValue);
            }
        }
            break;

        case Types.CLOB: {
            data[nRows][i - 1] = new datum_value();
            Clob clob = rs.getClob(i);
            if (rs.wasNull()) {
                data[nRows][i - 1]._null(true);
            } else {
                Reader inputReader = clob.getCharacterStream();

                int iClobLength = (int) clob.length();
                if (iClobLength > 0) {
                    char cbuff[] = new char[iClobLength];
                    int readLength = 0;
                    int nRead = 0;
                    while (readLength < iClobLength
                            && (nRead = inputReader.read(cbuff, readLength, iClobLength - readLength)) != -1) {
                        readLength += nRead;
                    }
                    int strLen = ((readLength < iClobLength) ? readLength : iClobLength);
                    String sTemp = new String(cbuff, 0, strLen).trim();
                    data[nRows][i - 1].p_memo(sTemp);
                } else {
                    data[nRows][i - 1].p_memo("");
                }
            }
        }
            break;

        default:
            if ("NCHAR".equalsIgnoreCase(iColTypeName) ||
                    "NVARCHAR".equalsIgnoreCase(iColTypeName) ||
                    "UNIQUEIDENTIFIER".equalsIgnoreCase(iColTypeName)) {
                data[nRows][i - 1] = new datum_value();
                String s2 = rs.getString(i);
                if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                } else {
                    data[nRows][i - 1].text(s2);
                }
            } else if ("NTEXT".equalsIgnoreCase(iColTypeName)) {
                data[nRows][i - 1] = new datum_value();
                try {
                    if (rs.wasNull()) {
                        data[nRows][i - 1]._null(true);
                    } else {
                        String sTemp = "";
                        sTemp = rs.getString(i).trim();
                        data[nRows][i - 1].p_memo(sTemp);
                    }
                } catch (Exception e) {
                    data[nRows][i - 1]._null(true);
                }
            } else {
                logger.log(Level.FATAL, "Leaving storeData");
                return DbError.DbErr_NotImplemented;
            }
            break;
        }
        logger.log(Level.DEBUG, "Leaving storeData");
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchRowsetFields(int rowsetHandle, IntHolder nFields,
            SeqDbFieldInfosHolder dbFields,
            DbErrorInfoHolder errInfo) {
        logger.log(Level.DEBUG, "Entering DbFetchRowsetFields");
        ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
        try {
            /* dafault value */
            byte[] binaryData = { 0 };
            //Defult value for table field
            DbTableType tableType = DbTableType.TableType_Unknown;
            String[] schemaName = { "" };
            // Set Default value for default value
            DbTableInfo tableInfoValue = new DbTableInfo(0, " ", " ", " ", 0,
                    schemaName,
                    tableType, " ", false, false, " ", false, " ",
                    binaryData, 0, false, " ");

            ResultSet rs = (ResultSet) rowsetHandleHashTab.get(new Integer(rowsetHandle));

            // Set the dbField value
            DbFieldInfo[] fieldInfoValue = getFieldsInfo(rs, tableInfoValue);

            dbFields.value = fieldInfoValue;
            nFields.value = fieldInfoValue.length;

            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

        } catch (Throwable sqlExcptn) { // Handle all error and Inherented
            logger.log(Level.FATAL, "SQLException thrown in DbFetchRowsetFields");
            logger.log(Level.FATAL, sqlExcptn.toString());

            errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlExcptn.toString());

            nFields = new IntHolder(0);
            logger.log(Level.FATAL, "Leaving DbFetchRowsetFields");
            return DbError.DbErr_VendorError;
        }

        logger.log(Level.DEBUG, "Leaving DbFetchRowsetFields");
        return DbError.DbErr_NoError;
    }

    private DbFieldInfo[] getFieldsInfo(ResultSet rs, DbTableInfo table) throws SQLException {
        logger.log(Level.DEBUG, "Entering getFieldsInfo");
        ResultSetMetaData rsmd = rs.getMetaData();
        int columns = rsmd.getColumnCount();

        // create the corresponding array and set the return array
        DbFieldInfo[] fieldInfoValue = new DbFieldInfo[columns];
        for (int i = 1; i <= columns; i++) {
            byte[] binaryData = {0};
            // Defult value for table field
            DbTableType tableType = DbTableType.TableType_Unknown;
            String[] schemaName = { "" };   
            // Set Default value for default value
            DbTableInfo tableInfoValue = new DbTableInfo(0, " ", " ", " ", 0,
                    schemaName,
                    tableType, " ", false, false, " ", false, " ",
                    binaryData, 0, false, " ");
            //Set the corresponding value of the table field
            String colName = rsmd.getColumnName(i);
            int colType = rsmd.getColumnType(i);
            String colTypeName = rsmd.getColumnTypeName(i);
            int colSize = rsmd.getColumnDisplaySize(i);
            int precision;
            try {
                precision = rsmd.getPrecision(i);
            } catch (NumberFormatException nfe) {
                precision = Integer.MAX_VALUE;
            } catch (SQLException sqle) {
                precision = Integer.MAX_VALUE;
            }
            if (precision == 0) {
                precision = colSize;
            }
            int scale = rsmd.getScale(i);

            int attributes = JavaBeansServerHelper.SQLType2Attribute(colType);
            int fieldLength = 0;
            DbValueType dbType;
            switch (colType) {

            case Types.BIT:
                dbType = DbValueType.booleanValue;
                break;

            case Types.TINYINT:
                dbType = DbValueType.int16sValue;
                break;

            case Types.BIGINT:
                dbType = DbValueType.numberValue;
                break;

            case Types.LONGVARBINARY:
                dbType = DbValueType.blobValue;
                break;

            case Types.BINARY:
            case Types.VARBINARY:
                fieldLength = JavaBeansServerHelper.SQL2CrystalSize(Types.VARCHAR,
                        colSize);
                dbType = DbValueType.stringValue;
                if ("RAW".equalsIgnoreCase(colTypeName)) {
                    fieldLength = JavaBeansServerHelper.SQL2CrystalSize(Types.VARCHAR,
                            colSize * 2);
                }
                break;

            case Types.LONGVARCHAR:
                //String without any predefined fix length
                dbType = DbValueType.memoValue;
                fieldLength = 0;
                break;

            case Types.CHAR:
            case Types.VARCHAR:
                fieldLength = JavaBeansServerHelper.SQL2CrystalSize(Types.VARCHAR,
                        colSize);
                dbType = DbValueType.stringValue;
                break;

            case Types.NUMERIC:
            case Types.DECIMAL:
                dbType = DbValueType.numberValue;
                if (scale == 0 && colType != Types.DECIMAL) {
                    if (precision <= SHORT_COLUMN_WIDTH) {
                        dbType = DbValueType.int16sValue;
                    } else if (precision <= INT_COLUMN_WIDTH) {
                        dbType = DbValueType.int32sValue;
                    } else if (precision <= LONG_COLUMN_WIDTH) {
                        dbType = DbValueType.numberValue;
                    } else if (precision <= DOUBLE_COLUMN_WIDTH) {
                        dbType = DbValueType.numberValue;
                    } else {
                        dbType = DbValueType.numberValue;
                    }
                } else {
                    dbType = DbValueType.numberValue;
                }
                // check for money datatype in case of MSSQL            
                if ("MONEY".equalsIgnoreCase(colTypeName) 
                    || "SMALLMONEY".equalsIgnoreCase(colTypeName)) {
                    // for money datatype in MSSQL
                    dbType = DbValueType.currencyValue;
                }
                break;

            case Types.INTEGER:
                dbType = DbValueType.int32sValue;
                break;

            case Types.SMALLINT:
                dbType = DbValueType.int16sValue;
                break;

            case Types.FLOAT:
            case Types.DOUBLE:
                fieldLength = FLOAT_COLUMN_WIDTH;
                precision = FLOAT_COLUMN_WIDTH;
                dbType = DbValueType.numberValue;
                break;

            case Types.REAL:
                fieldLength = REAL_COLUMN_WIDTH;
                precision = REAL_COLUMN_WIDTH;
                dbType = DbValueType.numberValue;
                break;

            case Types.BOOLEAN:
                dbType = DbValueType.booleanValue;
                break;

            case Types.DATE:
                if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("oracle")
                        != -1) {
                    // Oracle DATE columns carry a time part as well
                    dbType = DbValueType.datetimeValue;
                } else {
                    dbType = DbValueType.dateValue;
                }
                break;

            case Types.TIME:
                dbType = DbValueType.timeValue;
                break;

            case Types.TIMESTAMP:
                dbType = DbValueType.datetimeValue;
                break;

            case Types.BLOB:
                dbType = DbValueType.blobValue;
                fieldLength = 0; // in the case of BLOB
                break;

            case Types.CLOB: {
                dbType = DbValueType.memoValue;
            }
                break;

            default:
                if ("NCHAR".equalsIgnoreCase(colTypeName)
                        || "NVARCHAR".equalsIgnoreCase(colTypeName)
                        || "UNIQUEIDENTIFIER".equalsIgnoreCase(colTypeName)) {
                    fieldLength = JavaBeansServerHelper.SQL2CrystalSize(
                            Types.VARCHAR, colSize);
                    dbType = DbValueType.stringValue;
                } else if ("NTEXT".equalsIgnoreCase(colTypeName)) {
                    dbType = DbValueType.memoValue;
                    fieldLength = 0;
                } else {
                    if (colTypeName != null
                            && colTypeName.toUpperCase(Locale.ENGLISH).indexOf("TIMESTAMP")
                                    != -1) {
                        dbType = DbValueType.datetimeValue;
                    } else {
                        dbType = DbValueType.stringValue;
                        fieldLength = JavaBeansServerHelper.SQL2CrystalSize(
                                Types.VARCHAR, colSize);
                    }
                }
                break;
            }
            fieldInfoValue[i - 1] = new DbFieldInfo(0, tableInfoValue,
                    DbFieldKind.DbFieldKind_Database,
                    colName, " ", DbSummaryOperation.NoOp, " ", dbType,
                    fieldLength, attributes, precision);
        }
        logger.log(Level.DEBUG, "Leaving getFieldsInfo");
        return fieldInfoValue;
    }

    // Create an Empty DbTableInfo structure which will be used as return value
    // if there are any problems.
    private DbTableInfo createEmptyDbTableInfo() {
        logger.log(Level.DEBUG, "Entering createEmptyDbTableInfo");
        String qualifiers[] = { " " };
        DbTableType tableType = DbTableType.TableType_Unknown;

        byte[] binaryData = { 1 };

        DbTableInfo table = new DbTableInfo(0, " ", " ", " ", 0, qualifiers,
                tableType, " ", false, false, " ", false, " ", binaryData,
                binaryData.length, false, " ");
        logger.log(Level.DEBUG, "Leaving createEmptyDbTableInfo");
        return table;
    }

    private DbFieldInfo createEmptyDbFieldInfo(DbTableInfo table) {
        DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
        DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
        DbValueType fieldType = DbValueType.unknownValue;
        DbFieldInfo aDefaultInfo = new DbFieldInfo(0, table, fieldKind, " ",
                " ", summaryOp, " ", fieldType, 0, 0, 0);

        return aDefaultInfo;
    }

    /**
     * NOT IMPLEMENTED
     */
    public DbError DbReadRecordEx(int rowsetHandle, DbReadLocation readLocation,
            int bookmark,
            DbReadRecordOptions options,
            int bindingHandle,
            DbValueType expectedType,
            int expectedLength,
            int nFieldsToRead,
            BooleanHolder isNull, DbValueTypeHolder returnedType,
            IntHolder valueFlags, DbErrorInfoHolder errInfo) {

        return DbError.DbErr_NoError;
    }

    public DbError DbReadNRecordValues(int rowsetHandle, int recordCount, SeqDbValuesHolder records, IntHolder recordReturn, BooleanHolder endOfRecords, DbErrorInfoHolder errInfo) {

        return DbError.DbErr_NoError;
    }

    public DbError DbHandleUIPropertyRequest(int serverHandle, int RequestHandlerID, String
            message, String currentDirectory, String languageCode, String dbParameters, StringHolder newParameters,
            DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError DbBindToFieldEx(int rowsetHandle, DbFieldBindingInfo fieldBindingInfo, DbBindingHandleHolder
            bindingHandle, DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchTableInfoEx(int serverHandle, String tableName, DbFetchTableInfoOptions exOptions, DbTableInfoHolder tableInfo, DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError DbFreeTableInfo(DbTableInfo tableInfo) {
        return DbError.DbErr_NoError;
    }

    /**
     * Not implemented.
     */
    public DbError DbFetchTableQualifiers(int serverHandle, DbFetchTableOptions fetchOptions, String parentQualifier,
            SeqWstringHolder qualifiers,
            IntHolder nQualifiers, DbErrorInfoHolder errInfo) {

        return DbError.DbErr_NoError;
    }

    /**
     * Not implemented; the command text passed to DbExecuteQuery is the bean method name.
     */
    public DbError DbBuildCommand(int serverHandle, DbQueryDefinition1
            queryDef1,
            DbQueryDefinition2 queryDef2,
            DbQueryOptions queryOptions,
            boolean forDisplayOnly,
            StringHolder commandText,
            DbErrorInfoHolder errInfo) {

        return DbError.DbErr_NoError;
    }

    public DbError DbCancelQuery(int serverHandle, int rowsetHandle, DbErrorInfoHolder errInfo) {


        return DbError.DbErr_NoError;
    }

    public DbError DbFetchServerName(int serverHandle, StringHolder serverName, DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    /**
     * Not implemented.
     */
    public DbError DbFetchTableIndexes(int serverHandle,
            DbTableInfo table,
            IntHolder nIndexes,
            SeqDbIndexInfosHolder indexes,
            DbErrorInfoHolder errInfo) {

        return DbError.DbErr_NoError;
    }


    public DbError DbGetForeignKeyInfo(int serverHandle, DbTableInfo primaryKeyTable, 
                  DbTableInfo foreignKeyTable, IntHolder nForeignKeyInfoItems,
                  SeqDbForeignKeyInfosHolder foreignKeyInfo, DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError DbGetServerFunctionInfo(int serverHandle, int options,
                                          DbServerFunctionSupportInfoHolder serverFunctionSupport,
                                          DbErrorInfoHolder errInfo) {
      return DbError.DbErr_NoError;
    }
    // no implementation required
    public DbError DbParseExpressionOnServer(int serverHandle, 
                                            DbFieldInfoHolder exprFieldInfo,
                                            int nTables,
                                            DbTableInfo [] tables,
                                            DbErrorInfoHolder errInfo){
        return DbError.DbErr_NoError;
    }

    public DbError DbUpdateLogonInfo(int serverHandle,
            DbLogonInfo inLogonInfo,
            DbLogonInfoHolder outLogonInfo,
            String currentDirectory,
            String languageCode,
            DbErrorInfoHolder errInfo) {

        return DbError.DbErr_NoError;
    }

    public DbError DbUpdateFilter(int rowsetHandle,
            DbFieldRangeNode rangeInfoTree,
            DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError DbUpdateSort(int rowsetHandle,
            int nSortFields,
            DbSortFieldInfo[] sortFields,
            DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError DbInitialize(DbInitializationInfo initInfo, String languageCode,
            DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError ReadLOB(int rowsetHandle, int rowHandle, int fieldHandle,
            short intLobType, SeqOctetHolder returnBuffer, DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError DbTerminate(String languageCode, DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError DbGetInfo(int serverHandle, DbInfoType infoType,
            IntHolder value,
            DbErrorInfoHolder errInfo) {
        return DbError.DbErr_NoError;
    }

    public DbError DbFetchDatabaseType(String languageCode,
            StringHolder databaseType,
            DbErrorInfoHolder errInfo) {

        return DbError.DbErr_NoError;
    }

    private Object[] marshalValue(DbParameterInfo[] params, DbValue[] paraInputValues) {
        logger.log(Level.DEBUG, "Entering marshalValue");

        if (params == null || paraInputValues == null ||
                params.length != paraInputValues.length) {
            logger.log(Level.FATAL, "params or values is not valid in marshalValue");
            return null;
        }

        String str_t = null;
        Timestamp timestamp_t = null;

        Object[] ret = new Object[paraInputValues.length];
        for (int i = 0; i < paraInputValues.length; i++) {
            if (paraInputValues[i].valueKind == DbValueKind.DbNullValueKind) {
                ret[i] = null;
            } else {
                switch (paraInputValues[i].dataType.value()) {
                case 0:
                    ret[i] = new Byte((paraInputValues[i].value.extract_octet()));
                    break;
                case 1:
                case 3:
                case 5:
                case 7:
                case 12:
                case 13:
                case 14:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                    ret[i] = null;
                    break;
                case 2:
                    ret[i] = new Short((paraInputValues[i].value.extract_short()));
                    break;
                case 4:
                    ret[i] = new Integer((paraInputValues[i].value.extract_long()));
                    break;
                case 6:
                    ret[i] = new Double(paraInputValues[i].value.extract_double());
                    if (params[i].attributes == 2) { //Treat as Float
                        ret[i] = new Float(((Double) ret[i]).floatValue());
                    } else if (params[i].attributes == 3) { //Treat as Long
                        ret[i] = new Long(((Double) ret[i]).longValue());
                    }
                    break;
                case 8:
                    ret[i] = new Boolean((paraInputValues[i].value.extract_boolean()));
                    break;
                case 9:
                    str_t = paraInputValues[i].value.extract_string();
                    timestamp_t = Timestamp.valueOf(getFormatedTimestampString(str_t));
                    ret[i] = new Date(timestamp_t.getTime());
                    break;
                case 10:
                    str_t = paraInputValues[i].value.extract_string();
                    timestamp_t = Timestamp.valueOf(getFormatedTimestampString(str_t));
                    ret[i] = new Time(timestamp_t.getTime());
                    break;
                case 11:
                    ret[i] = paraInputValues[i].value.extract_wstring();
                    if (params[i].attributes == 2) { //char is represented as a string
                        ret[i] = new Character(((String) ret[i]).charAt(0));
                    }
                    break;
                case 15:
                    str_t = paraInputValues[i].value.extract_string();
                    ret[i] = Timestamp.valueOf(getFormatedTimestampString(str_t));
                    break;
                case 16:
                    ret[i] = paraInputValues[i].value.extract_fixed();
                    break;
                case 17:
                    ret[i] = new Long(paraInputValues[i].value.extract_longlong());
                    break;
                default: {
                    // pass the any value directly
                    ret[i] = paraInputValues[i].value;
                }
                }
            }
        }

        logger.log(Level.DEBUG, "Leaving marshalValue");
        return ret;
    }

    private String fetchErrorInfo(SQLException sqle) {
        ResourceBundle res = resMgr.getResourceBundle();
        String errmsg = res.getString("SQLException") + res.getString("SQLState") +
                sqle.getSQLState() + "   " + res.getString("SQLErrMsg") +
                sqle.getMessage();
        return errmsg;
    }    

    private void setDbFetchTableParametersErrorInfo(String errMsg, DbError dbErrorType,
            IntHolder nParameters, SeqDbParameterInfosHolder parameters,
            DbErrorInfoHolder errInfo) {
        // Set Default value for default value
        DbValueKind aDbValueKind = DbValueKind.DbSingleValueKind;
        DbValueType aDbValueType = DbValueType.unknownValue;
        Any anyValue = this.orb.create_any();
        anyValue.insert_long(0);

        DbValue aDbValue = new DbValue(0, aDbValueKind, aDbValueType, anyValue);
        DbParameterInfo[] dbParameterInfoValue = new DbParameterInfo[1];
        dbParameterInfoValue[0] = new DbParameterInfo(0, " ", " ",
                DbParameterDirection.UnknownParameterDirection,
                DbValueType.unknownValue, 0, 0, 0, false, false, false, aDbValue, false,
                false, (short) 0, false, false, false);
        parameters.value = dbParameterInfoValue;

        nParameters.value = -1;
        errInfo.value = getDbErrorInfo(dbErrorType, errMsg);
    }

    private boolean getTableParametersInfo(Object parameterInfo,
            List paraNameList,
            String[] parameterName, String[] parameterDesc, boolean[] nullable, String[] errMsg){
        
        ResourceBundle res = resMgr.getResourceBundle();
        
        try{ 
            boolean callingStatus = true;
            
            Class c = parameterInfo.getClass();
            Field f = c.getField("name");
            String n_ = new String();
            
            if (f != null) {
                n_ = (String)f.get(parameterInfo);
                
                if (!paraNameList.contains(n_)){
                    parameterName[0] = n_;
                    paraNameList.add(parameterName[0]);
                }
                else{
                    errMsg[0] = res.getString("ErrMsg") +
                        "Duplicated parameter name exists in parameter infomation array";
                    
                    logger.log(Level.FATAL, errMsg[0]);
                    
                    callingStatus = false;
                }
            }
            
            f = c.getField("description");
            if (f != null) {
                String d_ = (String)f.get(parameterInfo);
                parameterDesc[0] = d_;
            }
            
            f = c.getField("nullable");
            if (f != null) {
                n_ = (String)f.get(parameterInfo);
                
                if (n_.compareToIgnoreCase("true")==0){
                    nullable[0] = true;
                } 
                else{
                    nullable[0] = false;
                }
            }
            
            return callingStatus;
        }
        catch (Throwable e)
        {
            errMsg[0] = res.getString("Exception") 
                    + "Failed to retrieve parameter information from the parameter information array.\n"
                    + "Details: " + e.getMessage();
            
            logger.log(Level.FATAL, errMsg[0]);
            
            return false;
        }
    }

    public DbError DbBuildFullyQualifiedTableName(int serverHandle, String catalog, String schema,
            String tableName, StringHolder fullyQualifiedName,
            DbErrorInfoHolder errInfo) {

        return DbError.DbErr_DllMissingFunction;
    }

    /**
     * Normalizes a timestamp string. Input Format:
     * yyyy-[m]m-[d]d[Whitespace][h]h:mm:ss[.f...] Output Format
     * yyyy-mm-dd [h]h:mm:ss[.f...] the [] means optinal
     */

    private static String getFormatedTimestampString(String in) {
        String formated = in.trim();
        String datePart = formated.substring(0, formated.indexOf(' '));
        String timePart = formated.substring(formated.indexOf(' ') + 1);
        if (datePart.length() < 10) {
            datePart = getFormatedDateString(datePart);
            formated = datePart + " " + timePart;
        }
        return formated;
    }

    /**
     * Normalizes a date string. Input Format: yyyy-[m]m-[d]d Output
     * Format yyyy-mm-dd the [] means optinal
     */

    private static String getFormatedDateString(String in) {
        String formated = in;
        String[] parts = new String[3];
        StringTokenizer tokenizer = new StringTokenizer(formated, "-");
        int index = 0;
        while (tokenizer.hasMoreTokens()) {
            parts[index++] = tokenizer.nextToken();
        }
        formated = adjustLenghth(parts[0], 4) + "-" + adjustLenghth(parts[1], 2) +
                "-" + adjustLenghth(parts[2], 2);
        return formated;
    }

    /**
     * Pads the string with leading zeros up to the given length. Example: 34 with
     * length 3 becomes 034; longer strings are returned unchanged
     */
    private static String adjustLenghth(String in, int length) {
        String str = in;
        while (str.length() < length) {
            str = "0" + str;
        }
        return str;
    }
}

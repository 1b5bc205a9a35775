package com.dranetor.data.jdbc;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbParameterDirection;
import OCA.OCAdbdll.DbParameterInfo;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableType;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.SeqDbParameterInfosHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * JDBC implementation of the database DLL operations.
 */
public class CRDB_JDBCImpl implements DbDLLOperations {
    private ResourceBundleManager resMgr; // language-dependent messages

    /**
     * Return an sepcific table's parameter
     */
    public DbError DbFetchTableParameters(int serverHandle, DbTableInfo table, IntHolder nParameters,
            SeqDbParameterInfosHolder parameters, DbErrorInfoHolder errInfo) {

        // Fills nParameters and parameters with the procedure parameters of the given table. The
        // count is -1 on every error return. Both out-holders are always set before returning from
        // within the try block.
        ConnectionInfo connectionInfo;
        Connection conn;
        ServerType databaseType;
        DatabaseMetaData dmd = null;
        String dbStructureParameter;
        String dbStoredProcType;
        boolean storedProcType = false;
        String qualifiersValue1 = null;
        String qualifiersValue2 = null;

        // log the call into this method
        logger.log(Level.DEBUG, "Enter DbFetchTableParameters()");

        // get the resource bundle containing the language-dependent messages
        ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        // determine what the qualifier(s) are, if they have been passed
        if (table.nQualifiers == 1) {
            // Only one or two qualifiers are read. Any other count leaves both qualifiers null.
            qualifiersValue1 = table.qualifiers[0];
        } else if (table.nQualifiers == 2) {
            qualifiersValue1 = table.qualifiers[0];
            qualifiersValue2 = table.qualifiers[1];
        }

        try {

            // get db connection
            connectionInfo = (ConnectionInfo) serverHandleHashTab.get(new Integer(serverHandle));

            // get db type
            databaseType = connectionInfo.getDatabaseType();

            conn = connectionInfo.getConnection();

            // get the dbStructureParameter
            dbStructureParameter = connectionInfo.getDBStructureParameter();

            dbStoredProcType = connectionInfo.getStoredProcType();
            // storedProcType is passed to mappingTypes and the column lookup. It is true only when
            // the configured stored procedure type is "Oracle", ignoring case.
            if (dbStoredProcType.compareToIgnoreCase("Oracle") == 0) {
                storedProcType = true;
            }

            dmd = conn.getMetaData();

            // get vendor specific, qualifying extra information
            DbTableType tableType = table.tableType;

            /**
             * check whether non-unique parameter names should be excluded
             */
            boolean[] needExcludeDuplicatedParameterNames = { false };

            // get qualifiers
            if (table.nQualifiers > 0 && qualifiersValue1.equals("!OvERriDe!")) {
                // The "!OvERriDe!" marker in the first qualifier asks the helper to work out the
                // qualifiers itself. The helper also sets needExcludeDuplicatedParameterNames. The
                // array has nQualifiers slots. The second qualifier is only taken when two were
                // requested and two slots exist.
                String[] qualifiers = new String[table.nQualifiers];
                JDBCServerHelper.genericGetQualifiers(dbStructureParameter, databaseType, dmd, qualifiers,
                        table.fullyQualifiedName, table.tableName, needExcludeDuplicatedParameterNames);
                qualifiersValue1 = qualifiers[0];
                if (table.nQualifiers == 2 && qualifiers.length == 2)
                    qualifiersValue2 = qualifiers[1];
            }
            // A marker still left in either qualifier becomes null, so the marker text is never
            // passed to the procedure column lookup.
            if (qualifiersValue1 != null)
                qualifiersValue1 = qualifiersValue1.equals("!OvERriDe!") ? null : qualifiersValue1;
            if (qualifiersValue2 != null)
                qualifiersValue2 = qualifiersValue2.equals("!OvERriDe!") ? null : qualifiersValue2;

            /*
             * split the fully qualified name into catalog, schema and table parts
             */
            ResultSet rsParameters = null;
            String catalogNamePart = null;
            String schemaNamePart = null;
            String tableNamePart = table.tableName;

            // Only the first two dots split the name. "cat.sch.proc" gives catalog "cat", schema
            // "sch", table "proc". "sch.proc" gives schema "sch", table "proc". "a.b.c.d" gives
            // table "c.d". With no dot, the table part stays table.tableName.
            int firstQualifierIndex = table.fullyQualifiedName.indexOf('.');
            if (firstQualifierIndex != -1) {
                String temp = table.fullyQualifiedName.substring(0, firstQualifierIndex);
                logger.log(Level.INFO, "first: " + temp);
                String restOfName = table.fullyQualifiedName.substring(firstQualifierIndex + 1);
                logger.log(Level.INFO, "second: " + restOfName);
                int secondQualifierIndex = restOfName.indexOf('.');
                if (secondQualifierIndex != -1) {
                    logger.log(Level.INFO, "got another: " + restOfName + " at " + secondQualifierIndex);
                    tableNamePart = restOfName.substring(secondQualifierIndex + 1);
                    logger.log(Level.INFO, "table Name: " + tableNamePart);
                    schemaNamePart = restOfName.substring(0, secondQualifierIndex);
                    catalogNamePart = temp;
                } else { // first must be schema name
                    tableNamePart = restOfName;
                    schemaNamePart = temp;
                }
            }

            Vector parameterList = new Vector();
            DbParameterInfo[] parameterInfoValue = null;
            // set default value for out-parameter
            DbValueKind aDbValueKind = DbValueKind.DbNullValueKind;
            DbValueType aDbValueType = DbValueType.unknownValue;
            // This default value (null kind, unknown type, an Any holding 0) is shared by every
            // parameter entry built below.
            Any anyValue = orb.create_any();
            anyValue.insert_long(0);
            DbValue aDbValue = new DbValue(0, aDbValueKind, aDbValueType, anyValue);

            /**
             * names of the parameters added so far, used to skip duplicated parameter names when they are to be
             * excluded.
             */
            List parameterNames = new ArrayList();

            // Oracle handling applies to an Oracle server, or to a generic JDBC server whose
            // stored procedure type is "Oracle" (case ignored). Only that case looks up by the
            // last part of the fully qualified name. All others use table.tableName.
            if (!databaseType.isOracle()
                    && (!databaseType.isGenericJDBC() || dbStoredProcType.compareToIgnoreCase("Oracle") != 0)) {
                // non-Oracle procedures are looked up by the table name
                rsParameters = JDBCServerHelper.genericGetProcedureColumns(dbStructureParameter, databaseType, dmd,
                        qualifiersValue1, qualifiersValue2, table.tableName, null, storedProcType);
            } else
                // Oracle procedures are looked up by the last part of the fully qualified name
                rsParameters = JDBCServerHelper.genericGetProcedureColumns(dbStructureParameter, databaseType, dmd,
                        qualifiersValue1, qualifiersValue2, tableNamePart, null, storedProcType);

            // interate through the results of the query to store
            String columnName;
            int colType;
            DbValueType dbType;
            int fieldLength;
            int precision;
            boolean nullable;
            String remarks;
            short columnType;
            DbParameterDirection parameterDirection;
            int attribute;
            int decimalDigits;
            int colSize;

            // Rows with a null COLUMN_NAME are skipped. Repeated names are skipped only when the
            // helper asked for it.
            while (rsParameters.next()) {
                // column name
                columnName = rsParameters.getString("COLUMN_NAME");
                if (columnName == null) {
                    continue;
                }

                /**
                 * if non-unique parameter names should be excluded, skip a parameter whose name has been added to the
                 * list previously.
                 */
                if (needExcludeDuplicatedParameterNames[0] && parameterNames.contains(columnName))
                    continue;

                // column type (+parameter direction because of store procedure)
                columnType = rsParameters.getShort("COLUMN_TYPE");

                // database type (temporary variable used for porting data)
                colType = mappingTypes(databaseType, rsParameters, storedProcType);

                /**
                 * for Oracle stored procedures only IN parameters and REF parameters are returned.
                 */
                if ((!databaseType.isOracle()
                        && (!databaseType.isGenericJDBC() || dbStoredProcType.compareToIgnoreCase("Oracle") != 0))
                        || columnType == DatabaseMetaData.procedureColumnIn || colType == Types.REF) {

                    // parameter direction
                    parameterDirection = DbParameterDirection.UnknownParameterDirection;
                    // Every direction constant maps one to one, except INOUT. Under Oracle
                    // handling, an INOUT REF becomes an output parameter. The outer condition
                    // already keeps only IN and REF parameters there.
                    switch (columnType) {
                    // Indicates that the type of the parameter is unknown.
                    case DatabaseMetaData.procedureColumnUnknown:
                        parameterDirection = DbParameterDirection.UnknownParameterDirection;
                        break;
                    // /< Indicates that the
                    // parameter's type is IN.
                    case DatabaseMetaData.procedureColumnIn:
                        parameterDirection = DbParameterDirection.InputParameter;
                        break;
                    // /< Indicates that the
                    // parameter's type is INOUT.
                    case DatabaseMetaData.procedureColumnInOut: {
                        // for Oracle stored procedures an INOUT REF parameter is returned
                        // as an output parameter
                        if ((databaseType.isOracle() || (databaseType.isGenericJDBC()
                                && dbStoredProcType.compareToIgnoreCase("Oracle") == 0)) && colType == Types.REF)
                            parameterDirection = DbParameterDirection.OutputParameter;
                        else
                            parameterDirection = DbParameterDirection.InputOutputParameter;
                        break;
                    }
                    // /< Indicates that the
                    // parameter is a column of a result set
                    case DatabaseMetaData.procedureColumnResult:
                        parameterDirection = DbParameterDirection.ReturnColumnParameter;
                        break;
                    // /< Indicates that the
                    // parameter is an OUT parameter
                    case DatabaseMetaData.procedureColumnOut:
                        parameterDirection = DbParameterDirection.OutputParameter;
                        break;
                    // /< Indicates that the
                    // parameter is the return value of the procedure
                    case DatabaseMetaData.procedureColumnReturn:
                        parameterDirection = DbParameterDirection.ReturnValueParameter;
                        break;
                    default:
                        parameterDirection = DbParameterDirection.UnknownParameterDirection;
                        break;
                    }

                    // based on DataType to get the Crystal data type
                    colSize = 0;

                    /*
                     * PRECISION may be missing from the result, so protect against it.
                     */
                    try {
                        // If PRECISION is absent, colSize stays 0. Then a MySQL BIT maps to
                        // boolean, and a scale-0 DECIMAL/NUMERIC maps to int16.
                        colSize = rsParameters.getInt("PRECISION");
                    } catch (SQLException sqle) { /* leave the value as zero */
                    }
                    precision = 0;
                    fieldLength = 0;
                    attribute = 0;

                    // NULLABLE is read as a boolean, so a driver value of 0 gives false.
                    nullable = rsParameters.getBoolean("NULLABLE");
                    decimalDigits = 0;

                    // same protection as for PRECISION.
                    try {
                        // A missing SCALE counts as 0, which sends DECIMAL/NUMERIC into the
                        // integer narrowing below.
                        decimalDigits = rsParameters.getShort("SCALE");
                    } catch (SQLException sqle) { /* leave the value as zero */
                    }

                    switch (colType) {
                    case Types.SMALLINT:
                    case Types.TINYINT:
                        dbType = DbValueType.int16sValue;
                        break;
                    case Types.BIT:
                        // Width buckets for MySQL BIT(n): BIT(7) gives int8, BIT(8) to BIT(15)
                        // give int16, BIT(16) to BIT(31) give int32, and BIT(32) and wider give
                        // int64. BIT(1) stays boolean.
                        if (databaseType == ServerType.MYSQL && colSize > 1) { // MySQL BIT(n) as an integer of
                                                                               // matching width
                            if (colSize < 8) {
                                dbType = DbValueType.int8sValue;
                            } else if (colSize < 16) {
                                dbType = DbValueType.int16sValue;
                            } else if (colSize < 32) {
                                dbType = DbValueType.int32sValue;
                            } else {
                                dbType = DbValueType.int64sValue;
                            }
                            break;
                        } else {
                            dbType = DbValueType.booleanValue;
                            break;
                        }
                    case Types.INTEGER:
                        precision = colSize;
                        dbType = DbValueType.int32sValue;
                        break;
                    case Types.CHAR:
                        dbType = DbValueType.stringValue;
                        // CHAR is sized like VARCHAR. An NCHAR type name sets attribute 2, the
                        // same value the default branch marks as Unicode.
                        fieldLength = JDBCServerHelper.SQL2CrystalSize(Types.VARCHAR, colSize);
                        if (rsParameters.getString("TYPE_NAME").equalsIgnoreCase("NCHAR"))
                            attribute = 2;
                        break;
                    // Binary types set attribute 1 and then share the string sizing below. The
                    // type name checks that follow may still overwrite the attribute or the
                    // length.
                    case Types.VARBINARY:
                    case Types.BINARY:
                        attribute = 1;
                        // fall through
                    case Types.NVARCHAR:
                    case Types.VARCHAR: // varchar type
                        dbType = DbValueType.stringValue;
                        fieldLength = JDBCServerHelper.SQL2CrystalSize(Types.VARCHAR, colSize);
                        if (rsParameters.getString("TYPE_NAME").equalsIgnoreCase("NVARCHAR"))
                            attribute = 2;
                        // This runs after the NVARCHAR check, so a TIMESTAMP type name always ends
                        // with attribute 1. Its size is twice the column size, e.g. a size of 19
                        // is sized as 38.
                        if (rsParameters.getString("TYPE_NAME").equalsIgnoreCase("TIMESTAMP")) {
                            attribute = 1;// must be fixed length
                            fieldLength = JDBCServerHelper.SQL2CrystalSize(Types.VARCHAR, colSize * 2);
                        }
                        // These lengths replace the computed one. ROWID is 18 * 2 + 2 = 38. BYTEA
                        // is 2 * 65535 = 131070. RAW/BINARY/VARBINARY use twice the column size.
                        if (rsParameters.getString("TYPE_NAME").equalsIgnoreCase("SQL_VARIANT"))
                            fieldLength = 16002;
                        else if (rsParameters.getString("TYPE_NAME").equalsIgnoreCase("RAW")
                                || rsParameters.getString("TYPE_NAME").equalsIgnoreCase("BINARY")
                                || rsParameters.getString("TYPE_NAME").equalsIgnoreCase("VARBINARY"))
                            fieldLength = JDBCServerHelper.SQL2CrystalSize(Types.VARCHAR, colSize * 2);
                            // /< rowid (as string not binary) (Oracle)
                        else if (rsParameters.getString("TYPE_NAME").equalsIgnoreCase("ROWID"))
                            fieldLength = 18 * 2 + 2;
                            // /< Postgres bytea
                        else if (rsParameters.getString("TYPE_NAME").equalsIgnoreCase("BYTEA"))
                            fieldLength = 2 * (64 * 1024 - 1);

                        // if no fieldLength was calculated use a default one.
                        if (fieldLength == 0) {
                            // The default only applies when no earlier step gave a nonzero length.
                            // Hive gets 131070, every other server gets 512.
                            if (databaseType == ServerType.HIVE) {
                                fieldLength = 2 * (64 * 1024 - 1);
                            } else {
                                fieldLength = 512;
                            }
                        }
                        break;
                    case Types.LONGVARCHAR:
                        dbType = DbValueType.memoValue;
                        // LONGVARCHAR maps to memo and keeps length 0.
                        fieldLength = 0; // length of memo need not be specified.
                        break;
                    case Types.REAL:
                        precision = 24;
                        dbType = DbValueType.numberValue;
                        break;
                    case Types.FLOAT:
                        precision = 53;
                        dbType = DbValueType.numberValue;
                        break;
                    case Types.DOUBLE:
                        precision = 53;
                        dbType = DbValueType.numberValue;
                        break;
                    case Types.BIGINT:
                        dbType = DbValueType.numberValue;
                        break;
                    case Types.DECIMAL:
                    case Types.NUMERIC: {
                        dbType = DbValueType.numberValue;
                        // With scale 0, precision picks the type: 4 or less gives int16 (e.g.
                        // NUMBER(4,0)), 5 to 9 gives int32 (e.g. NUMBER(9,0)), and anything larger
                        // stays a number.
                        if (decimalDigits == 0) {
                            // no scale: use an integer type where the precision allows it
                            if (colSize <= 4) {
                                dbType = DbValueType.int16sValue;
                            } else if (colSize <= 9) {
                                dbType = DbValueType.int32sValue;
                            } else if (colSize <= 18) {
                                dbType = DbValueType.numberValue;
                            } else if (colSize <= 38) {
                                dbType = DbValueType.numberValue;
                            }
                        }
                        // money types as currency
                        if ((databaseType == ServerType.MICROSOFT || databaseType == ServerType.MICROSOFT2005
                                || databaseType == ServerType.MYSQL || databaseType == ServerType.INFINFORMIX
                                || databaseType == ServerType.UNKNOWN)
                                && (rsParameters.getString("TYPE_NAME").equalsIgnoreCase("MONEY")
                                        || rsParameters.getString("TYPE_NAME").equalsIgnoreCase("SMALLMONEY")
                                )) {
                            // This check comes after the narrowing, so MONEY and SMALLMONEY on the
                            // listed servers always become currency, whatever their scale.
                            dbType = DbValueType.currencyValue;
                        }

                        // Precision always takes the column size here, whichever type was chosen.
                        precision = colSize;
                    }
                        break;
                    case Types.LONGVARBINARY:
                        dbType = DbValueType.blobValue;
                        break;
                    case Types.BLOB:
                        dbType = DbValueType.blobValue;
                        fieldLength = 0; // length of Blob need not be specified.
                        break;
                    case Types.CLOB:
                        dbType = DbValueType.memoValue;
                        fieldLength = 0; // length of memo need not be specified.
                        break;
                    case Types.DATE:
                        // An Oracle DATE becomes a datetime with precision 0. Other servers keep
                        // the column size as precision.
                        if (databaseType.isOracle()) {
                            // Oracle DATE holds a time as well
                            dbType = DbValueType.datetimeValue;
                        } else {
                            dbType = DbValueType.dateValue;
                            precision = colSize;
                        }
                        break;
                    case Types.TIME: // Time of day only
                        dbType = DbValueType.timeValue;
                        precision = colSize;
                        break;
                    case Types.BOOLEAN:
                        dbType = DbValueType.booleanValue;
                        break;
                    case Types.TIMESTAMP:
                        dbType = DbValueType.datetimeValue;

                        break;
                    case Types.REF:
                        dbType = DbValueType.pointerValue;
                        break;
                    case Types.ARRAY:
                        // Postgres arrays as memo
                        if (databaseType == ServerType.POSTGRESQL) {
                            dbType = DbValueType.memoValue;
                            // PostgreSQL arrays map to memo with length 0 and skip the type name
                            // checks.
                            fieldLength = 0;
                            break;
                        }
                        // caution !!! fall-through intended
                    default:
                        // decide by the type name
                        String sqlTypeName = rsParameters.getString("TYPE_NAME");
                        if (sqlTypeName.equalsIgnoreCase("NVARCHAR") || sqlTypeName.equalsIgnoreCase("NCHAR"))
                            {
                            dbType = DbValueType.stringValue;
                            attribute = 2;// .eUNICODE
                            fieldLength = JDBCServerHelper.SQL2CrystalSize(Types.VARCHAR, colSize);
                        } else if (sqlTypeName.equalsIgnoreCase("LONGNVARCHAR")) {
                            dbType = DbValueType.memoValue;
                            attribute = 2;// .eUNICODE
                            fieldLength = 0; // length of memo need not be specified.
                        } else if (sqlTypeName.equalsIgnoreCase("TABLE_TYPE")
                                && connectionInfo.getDatabaseType() == ServerType.HANA) {
                            dbType = DbValueType.stringValue;
                            attribute = 2;// .eUNICODE
                            fieldLength = 0;
                        } else {
                            dbType = DbValueType.unknownValue;
                            errInfo.value = getDbErrorInfo(DbError.DbErr_NotImplemented, res.getString("NotImplemented"));
                            aDbValueKind = DbValueKind.DbNullValueKind;
                            aDbValueType = DbValueType.unknownValue;
                            anyValue = orb.create_any();
                            anyValue.insert_long(0);
                            aDbValue = new DbValue(0, aDbValueKind, aDbValueType, anyValue);
                            parameterInfoValue = new DbParameterInfo[1];
                            remarks = rsParameters.getString("REMARKS");
                            if (remarks == null)
                                remarks = "";
                            parameterInfoValue[0] = new DbParameterInfo(0, " ", remarks,
                                    DbParameterDirection.UnknownParameterDirection, DbValueType.unknownValue, 0, 0, 0,
                                    false, false, false, aDbValue, false, false, (short) 0, false, false, false);
                            parameters.value = parameterInfoValue;
                            nParameters.value = -1;
                            // Closed here because this early return skips the close after the
                            // loop.
                            rsParameters.close();
                            logger.log(Level.FATAL, "Return DbErr_NotImplemented in DbFetchTableParameters");
                            return DbError.DbErr_NotImplemented;
                        }
                        break;
                    }

                    remarks = rsParameters.getString("REMARKS");
                    if (remarks == null)
                        remarks = "";

                    // construct parameter info
                    DbParameterInfo tempParaInfo = new DbParameterInfo(0, columnName, remarks, parameterDirection, dbType,
                            fieldLength, attribute, precision, nullable,
                            false, false, aDbValue, false, false, (short) 0, false, false, false
                    );
                    // A name is recorded only after its parameter is added. A same-named parameter
                    // skipped by the Oracle filter does not block a later one.
                    parameterList.add(tempParaInfo);

                    /*
                     * add the parameter name to the list of parameter names so that duplicated parameter names can be
                     * filtered out.
                     */
                    parameterNames.add(columnName);
                } // end of if
            } // end of while loop
            rsParameters.close();
            rsParameters = null;

            // The list order follows the driver's row order.
            parameters.value = (DbParameterInfo[]) ((DbParameterInfo[]) parameterList.toArray(new DbParameterInfo[0]));
            nParameters.value = parameterList.size();

            // special for no parameter case
            if (nParameters.value <= 0) {
                nParameters.value = 0;

                parameterInfoValue = new DbParameterInfo[1];
                parameterInfoValue[0] = new DbParameterInfo(0, " ", "", DbParameterDirection.UnknownParameterDirection,
                        DbValueType.unknownValue, 0, 0, 0, false, false, false, aDbValue, false, false, (short) 0, false,
                        false, false);
                parameters.value = parameterInfoValue;
            }
        } // end of try
        catch (SQLException sqlExcptn) {
            String sqlErrMsg = fetchErrorInfo(sqlExcptn);

            logger.log(Level.FATAL, sqlErrMsg);
            errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlErrMsg, sqlExcptn.getErrorCode());
            // set default value for out-parameter
            DbValueKind aDbValueKind = DbValueKind.DbNullValueKind;
            DbValueType aDbValueType = DbValueType.unknownValue;
            Any anyValue = orb.create_any();
            anyValue.insert_long(0);
            DbValue aDbValue = new DbValue(0, aDbValueKind, aDbValueType, anyValue);

            DbParameterInfo[] parameterInfoValue = new DbParameterInfo[1];
            parameterInfoValue[0] = new DbParameterInfo(0, " ", "", DbParameterDirection.UnknownParameterDirection,
                    DbValueType.unknownValue, 0, 0, 0, false, false, false, aDbValue, false, false, (short) 0, false,
                    false, false);
            parameters.value = parameterInfoValue;
            nParameters.value = -1;

            return DbError.DbErr_VendorError;
        } // end of catch
        catch (Throwable e) {
            DbError dbErr = DbHandleThrowableExecption(e);

            String errMsg = res.getString("Exception") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, errMsg);

            // set default value for out-parameter
            DbValueKind aDbValueKind = DbValueKind.DbNullValueKind;
            DbValueType aDbValueType = DbValueType.unknownValue;
            Any anyValue = orb.create_any();
            anyValue.insert_long(0);
            DbValue aDbValue = new DbValue(0, aDbValueKind, aDbValueType, anyValue);
            DbParameterInfo[] parameterInfoValue = new DbParameterInfo[1];
            parameterInfoValue[0] = new DbParameterInfo(0, " ", "", DbParameterDirection.UnknownParameterDirection,
                    DbValueType.unknownValue, 0, 0, 0, false, false, false, aDbValue, false, false, (short) 0, false,
                    false, false);
            parameters.value = parameterInfoValue;
            nParameters.value = -1;

            return dbErr;
        } // end of catch

        // Only the normal path through the try block reaches this point and reports no error.
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        logger.log(Level.DEBUG, "Leave DbFetchTableParameters()");
        return DbError.DbErr_NoError;
    }

    /**
     * All instances share the one logger named for this package.
     */
    static private final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");

    /**
     * The ORB is taken from the service manager when the object is created. It is used to build
     * the Any values.
     */
    private ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
    /**
     * Keys are boxed server handles and values are ConnectionInfo, as cast in
     * DbFetchTableParameters.
     */
    private Hashtable serverHandleHashTab;

}

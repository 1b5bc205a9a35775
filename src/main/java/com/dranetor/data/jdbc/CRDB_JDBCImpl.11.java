package com.dranetor.data.jdbc;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFieldInfo;
import OCA.OCAdbdll.DbFieldKind;
import OCA.OCAdbdll.DbReadLocation;
import OCA.OCAdbdll.DbReadRecordOptions;
import OCA.OCAdbdll.DbSummaryOperation;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableType;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.SeqDbFieldInfosHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CRDB_JDBCImpl implements DbDLLOperations
{
    private ResourceBundleManager resMgr;

    private Hashtable rowsetHandleHashTab;   /* Store rowsetHandle as key, ResultSet as value */

    private static final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");

	// Fetch fields' information for a rowset
    public DbError DbFetchRowsetFields(int rowsetHandle, IntHolder nFields, SeqDbFieldInfosHolder dbFields, DbErrorInfoHolder errInfo)
    {
		logger.log(Level.DEBUG, "Enter DbFetchRowsetFields()");
		ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);

	// Handles are stored as Integer keys; a new Integer with the same value matches because
	// Integer compares by value.
	ResultSet rs = (ResultSet) rowsetHandleHashTab.get(new Integer(rowsetHandle));

        /* Detect the driver vendor from the result set class name */
		int databaseType = 0;
		// The vendor is taken from the driver's class name, so renaming or wrapping the driver
		// class changes every mapping below. Locale.ENGLISH keeps upper-casing independent of the
		// default locale.
		if( rs.getClass().toString().toUpperCase(Locale.ENGLISH).indexOf("POSTGRESQL") != -1){
			databaseType = 33;
		} else if( rs.getClass().toString().toUpperCase(Locale.ENGLISH).indexOf("SAP") != -1){
			databaseType = 37;
		} else if( rs.getClass().toString().toUpperCase(Locale.ENGLISH).indexOf("HIVE") != -1){
			databaseType = 38;
		}

        try
        {

            ResultSetMetaData rsmd = rs.getMetaData();
            int colType;
            String colName;
            int colSize;
            int scale;

            int iColCount = rsmd.getColumnCount();

            // JDBC columns are numbered from 1, so column i is stored at index i-1. A result set
            // with no columns yields an empty array and DbErr_NoError.
            DbFieldInfo[] fieldInfoValue = new DbFieldInfo[iColCount];
            nFields.value = iColCount;

            for (int i = 1; i <= iColCount; i++)
            {
                byte[] binaryData={(byte)0};
				String[] schemaName=new String[1]; schemaName[0]="";

                // Each column gets its own table-info object carrying no table details.
                DbTableInfo tableInfoValue = new DbTableInfo(0, " ", " ", " ", 0, schemaName,
                                              DbTableType.TableType_Unknown, " ", false, false, " ", false, " ", binaryData, 0, false, " ");


                colName = rsmd.getColumnName(i);

				  // For databaseType 37 the column label, which reflects any alias, is used
				  // instead of the underlying column name.
				  if( databaseType == 37 ){
					  colName = rsmd.getColumnLabel(i);
				  }

                colType = rsmd.getColumnType(i);

                // Only the first matching vendor branch in this chain runs. A class name
                // containing "oracle" whose column type is not one of these two codes still goes
                // on to the checks below.
                if ((colType == -101 || colType == -101 || colType == -102)
                        && rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("oracle") != -1) {
                     colType = java.sql.Types.TIMESTAMP;
                }

                else if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("microsoft") != -1)
                {
                    // Because this is an else-if, a REAL column is widened only once, to FLOAT,
                    // and not again to DOUBLE.
                    if(colType == java.sql.Types.REAL){
                        colType = java.sql.Types.FLOAT;
                    } else if( colType == java.sql.Types.FLOAT ){
                        colType = java.sql.Types.DOUBLE;
                    }
                }
                else if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("mysql") != -1)
                {
                    /* Unsigned integers need the next wider type */
                    boolean isSigned = rsmd.isSigned(i);
                    String columnTypeName = rsmd.getColumnTypeName(i);
                    if (colType == java.sql.Types.DATE) {
                        // The driver reports a YEAR column as DATE; it is remapped to NUMERIC so
                        // it is read as a number.
                        if (columnTypeName.equalsIgnoreCase("YEAR")) {
                            colType = java.sql.Types.NUMERIC;
                        }
                    } else if (colType == java.sql.Types.SMALLINT) {
                        // An unsigned column is widened one step so its largest value still fits.
                        // Unsigned SMALLINT reaches 65535, above the signed 32767 limit. Unsigned
                        // BIGINT reaches 18446744073709551615, which no long holds, so it becomes
                        // DOUBLE.
                        if (!isSigned) {
                            colType = java.sql.Types.INTEGER;
                        }
                    } else if (colType == java.sql.Types.INTEGER) {
                        if (!isSigned) {
                            colType = java.sql.Types.BIGINT;
                        }
                    } else if (colType == java.sql.Types.BIGINT) {
                        if (!isSigned) {
                            colType = java.sql.Types.DOUBLE;
                        }
                    } else if ((colType == java.sql.Types.VARBINARY || colType == java.sql.Types.BINARY)
                            && columnTypeName.equalsIgnoreCase("TINYBLOB")) {
                        colType = java.sql.Types.BLOB;
                    }
                }
                else if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("netezza") != -1)
                {
                    String columnTypeName = rsmd.getColumnTypeName(i);
                    if (columnTypeName.equalsIgnoreCase("NVARCHAR")) {
                        colType = java.sql.Types.VARCHAR;
                    } else if (columnTypeName.equalsIgnoreCase("NCHAR")) {
                        colType = java.sql.Types.CHAR;
                    } else if (columnTypeName.equalsIgnoreCase("NVCHAR")) {
                        colType = java.sql.Types.CHAR;
                    } else if (columnTypeName.equalsIgnoreCase("TIMETZ")) {
                        colType = java.sql.Types.VARCHAR;
                    } else if (columnTypeName.equalsIgnoreCase("INTERVAL DAY")) {
                        colType = java.sql.Types.VARCHAR;
                    }
                }
                else if (databaseType == 33)
                {
                    String columnTypeName = rsmd.getColumnTypeName(i);
                    if (columnTypeName.equalsIgnoreCase("cidr") || columnTypeName.equalsIgnoreCase("point")
                            || columnTypeName.equalsIgnoreCase("interval")) {
                        colType = java.sql.Types.VARCHAR;
                    } else if (columnTypeName.equalsIgnoreCase("varbit")) {
                        colType = java.sql.Types.VARCHAR;
                    }
                }
                else if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("informix") != -1)
                {
                    boolean isSigned = rsmd.isSigned(i);
                    if (colType == java.sql.Types.REAL) {
                        colType = java.sql.Types.FLOAT;
                    } else if (colType == java.sql.Types.FLOAT) {
                        colType = java.sql.Types.DOUBLE;
                    } else if (colType == java.sql.Types.SMALLINT) {
                        if (!isSigned) {
                            colType = java.sql.Types.INTEGER;
                        }
                    } else if (colType == java.sql.Types.INTEGER) {
                        if (!isSigned) {
                            colType = java.sql.Types.BIGINT;
                        }
                    } else if (colType == java.sql.Types.BIGINT && !isSigned) {
                        colType = java.sql.Types.DOUBLE;
                    }
                }

                colSize = rsmd.getColumnDisplaySize(i);
				int precision;
                try
                {
                    // If the driver fails or overflows while reporting precision, MAX_VALUE is
                    // used. A zero-scale DECIMAL with that precision passes none of the range
                    // tests below and stays numberValue.
                    precision = rsmd.getPrecision(i);
                }
                catch (java.lang.NumberFormatException nfe)
                {
                    precision = java.lang.Integer.MAX_VALUE;
                }
                catch (java.sql.SQLException sqle)
                {
                    precision = java.lang.Integer.MAX_VALUE;
                }
                // A reported precision of 0 is replaced by the display size, so the range tests
                // below still get a usable digit count.
                if (precision == 0) {
                    precision = colSize;
                }
                scale = rsmd.getScale(i);
                // Convert to Crystal types

                int attributes = JDBCServerHelper.SQLType2Attribute(colType);
                int fieldLength = 0;
                DbValueType dbType;

                switch (colType)
                {
                case java.sql.Types.BLOB:
                    dbType = DbValueType.blobValue;
                    fieldLength = 0;
                    break;
                case java.sql.Types.CLOB:
                    dbType = DbValueType.memoValue;
                    break;
                case java.sql.Types.LONGVARCHAR:
                    dbType = DbValueType.memoValue;
                    fieldLength = 0;
                    break;

                case java.sql.Types.NVARCHAR:
                case java.sql.Types.CHAR:
                case java.sql.Types.VARCHAR:
                    if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("oracle") != -1) {
                        attributes = JDBCServerHelper.checkFieldAttribute(ServerType.OORACLE, rsmd.getColumnTypeName(i), attributes);
                    }

                    // CHAR and NVARCHAR are sized as VARCHAR. A result of 0 falls back to a fixed
                    // length: 512, or 128*1024-2 = 131070 when databaseType is 38.
                    fieldLength = JDBCServerHelper.SQL2CrystalSize(java.sql.Types.VARCHAR, colSize);
                    dbType = DbValueType.stringValue;

                    if (fieldLength == 0) {
						if( databaseType == 38 )
	                        fieldLength = 128 * 1024 - 2;
						else
	                        fieldLength = 512;
                    }

                    break;
                case java.sql.Types.ROWID:
                    fieldLength = 38;
                    dbType = DbValueType.stringValue;
                    break;
                case java.sql.Types.BINARY:
                case java.sql.Types.VARBINARY:
                    fieldLength = JDBCServerHelper.SQL2CrystalSize(java.sql.Types.VARCHAR, colSize);
                    dbType = DbValueType.stringValue;
                    // RAW data is shown as hex text, two characters per byte
                    if (rsmd.getColumnTypeName(i).equalsIgnoreCase("RAW")) {
                        // For example, a 16-byte RAW column is sized from 32 characters.
                        fieldLength = JDBCServerHelper.SQL2CrystalSize(java.sql.Types.VARCHAR, colSize * 2);
                    }
            		break;
                case java.sql.Types.LONGVARBINARY:
                    dbType = DbValueType.blobValue;
                    break;
                case java.sql.Types.BIT:
                case java.sql.Types.BOOLEAN:
                    dbType = DbValueType.booleanValue;
                    break;

                case java.sql.Types.BIGINT:
                    dbType = DbValueType.numberValue;
                    break;
                case java.sql.Types.DECIMAL:
                case java.sql.Types.NUMERIC:
                    dbType = DbValueType.numberValue;
                    // With no fractional digits, the smallest integer type that can hold every
                    // value is chosen. NUMERIC(4,0) is at most 9999, which fits int16 (max 32767).
                    // NUMERIC(9,0) is at most 999999999, which fits int32 (max 2147483647).
                    // NUMERIC(10,0) stays numberValue.
                    if (scale == 0) {
                        if (precision <= 4) {
                            dbType = DbValueType.int16sValue;
                        } else if (precision <= 9) {
                            dbType = DbValueType.int32sValue;
                        } else if (precision <= 18) {
                            dbType = DbValueType.numberValue;
                        } else if (precision <= 38) {
                            dbType = DbValueType.numberValue;
                        }
                    }
                    // The MONEY type names override the precision-based choice whatever the scale
                    // is.
                    if (rsmd.getColumnTypeName(i).equalsIgnoreCase("MONEY") || rsmd.getColumnTypeName(i).equalsIgnoreCase("SMALLMONEY")) {
						dbType = DbValueType.currencyValue;
						}
                    break;
                case java.sql.Types.REAL:
                    // The fixed length and precision here replace whatever the driver reported for
                    // this type.
                    fieldLength = 24;
                    precision = 24;
                    dbType = DbValueType.numberValue;
                    break;
		case java.sql.Types.FLOAT:
		case java.sql.Types.DOUBLE:
                    fieldLength = 53;
                    precision = 53;
                    dbType = DbValueType.numberValue;
                    break;
                case java.sql.Types.INTEGER:
                    dbType = DbValueType.int32sValue;
                		break;
                case java.sql.Types.TINYINT:
                case java.sql.Types.SMALLINT:
						dbType = DbValueType.int16sValue;
                    break;

                case java.sql.Types.TIME:
                    dbType = DbValueType.timeValue;
                    break;
                case java.sql.Types.DATE:
                    // Oracle DATE values are exposed as date-time, not date only.
                    if(rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("oracle") != -1)
                    {
                    	dbType = DbValueType.datetimeValue;
                    }else
                    {
                        dbType = DbValueType.dateValue;
                    }

                    break;
                case java.sql.Types.TIMESTAMP:
                    dbType = DbValueType.datetimeValue;
                   break;
                case java.sql.Types.ARRAY:
                	// For databaseType 33 an array column is read as memo text with no fixed
                	// length.
                	if( databaseType == 33){
                		dbType = DbValueType.memoValue;
                        fieldLength = 0;
                		break;
                	}
                	// other drivers fall through to the type name checks
                default:
                    String sqlTypeName = rsmd.getColumnTypeName(i);
                    if (sqlTypeName.equalsIgnoreCase("NVARCHAR")
                     || sqlTypeName.equalsIgnoreCase("NCHAR")) {
                        dbType = DbValueType.stringValue;
                        // NVARCHAR, NCHAR, NTEXT and NCLOB are recognised by type name because the
                        // driver reports a type code not handled above. attributes is forced to 2
                        // instead of the value derived from the type code.
                        attributes = 2;
                        fieldLength = JDBCServerHelper.SQL2CrystalSize(java.sql.Types.VARCHAR, colSize);
                    } else if (sqlTypeName.equalsIgnoreCase("NTEXT")
                     || sqlTypeName.equalsIgnoreCase("NCLOB")) {
                        dbType = DbValueType.memoValue;
                        attributes = 2;
                        fieldLength = 0;
                    } else {
                        dbType = DbValueType.unknownValue;

                        // One unsupported column rejects the whole rowset. Fields already built
                        // are discarded, and the caller gets a single placeholder field with
                        // DbErr_NotImplemented.
                        errInfo.value = getDbErrorInfo(
                                            DbError.DbErr_NotImplemented,
                                            res.getString("NotImplemented"));
                        nFields = new IntHolder(0);
                        DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];


                        String[] qualifiers = {" "};
                        DbTableType tabType = DbTableType.TableType_Unknown;
                        byte[] binData = {1};
                        DbTableInfo table = new DbTableInfo(0, " ", " ", " ", 0, qualifiers,
                                                            tabType, " ", false, false, " ",
                                                            false, " ", binData, binData.length,
                                                            false, " ");
                        DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
                        DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
                        DbValueType fieldType = DbValueType.unknownValue;
                        DbFieldInfo aDefaultInfo = new DbFieldInfo(0, table, fieldKind,
                            " ", " ", summaryOp, " ", fieldType, 0, 0, 0);
                        arrayOfDbFieldInfo[0] = aDefaultInfo;
                        dbFields.value = arrayOfDbFieldInfo;
                        logger.log(Level.DEBUG, "Return DbErr_NotImplemented in DbFetchRowsetFields()");
                        return DbError.DbErr_NotImplemented;
                    }
                    break;
                }


                // The column name is trimmed, so names padded with blanks by the driver still
                // match.
                fieldInfoValue[i - 1] = new DbFieldInfo(0, tableInfoValue,
                                                        DbFieldKind.DbFieldKind_Database, colName.trim(), " ",
                                                        DbSummaryOperation.NoOp, " ", dbType, fieldLength,
                                                        attributes, precision);
            }

            dbFields.value = fieldInfoValue;
            // errInfo is set to no-error only after every column has been converted.
            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        }
        catch (SQLException sqlExcptn)
        {
            String sqlErrMsg = fetchErrorInfo(sqlExcptn);
            logger.log(Level.FATAL, sqlErrMsg);
            // The driver's vendor error code is passed along with the message. The caller gets one
            // placeholder field, never a partial list.
            errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlErrMsg,
                                           sqlExcptn.getErrorCode());
            nFields = new IntHolder(0);
            DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];

            String[] qualifiers = {" "};
            DbTableType tableType = DbTableType.TableType_Unknown;
            byte[] binaryData =	{1};
            DbTableInfo table = new DbTableInfo(0, " ", " ", " ", 0, qualifiers, tableType,
                                                " ", false, false, " ", false, " ", binaryData,
                                                binaryData.length, false, " ");
            DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
            DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
            DbValueType fieldType = DbValueType.unknownValue;
            DbFieldInfo aDefaultInfo = new DbFieldInfo(0, table, fieldKind, " ", " ", summaryOp, " ",
                                                       fieldType, 0, 0, 0);
            arrayOfDbFieldInfo[0] = aDefaultInfo;
            dbFields.value = arrayOfDbFieldInfo;

            return DbError.DbErr_VendorError;
        }
        catch (Throwable e)
        {
            DbError dbErr;
            dbErr = DbHandleThrowableExecption(e);
            String errMsg;
				errMsg = res.getString("Exception") + e.getMessage();
            logger.log(Level.FATAL, errMsg);
            errInfo.value = getDbErrorInfo(dbErr, errMsg);
            nFields = new IntHolder(0);
            DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];

            String[] qualifiers = {" "};
            DbTableType tableType = DbTableType.TableType_Unknown;
            byte[] binaryData = {1};
            DbTableInfo table = new DbTableInfo(0, " ", " ", " ", 0, qualifiers, tableType, " ",
                                                false, false, " ", false, " ", binaryData,
                                                binaryData.length, false, " ");
            DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
            DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
            DbValueType fieldType = DbValueType.unknownValue;
            DbFieldInfo aDefaultInfo = new DbFieldInfo(0, table, fieldKind, " ", " ", summaryOp, " ", fieldType,
                                                0, 0, 0);
            arrayOfDbFieldInfo[0] = aDefaultInfo;
            dbFields.value = arrayOfDbFieldInfo;
            return dbErr;
        }
        logger.log(Level.DEBUG, "Leave DbFetchRowsetFields()");
        return DbError.DbErr_NoError;
    }

    // Read a record from a rowset
    public DbError DbReadRecord(int rowsetHandle, DbReadLocation readLocation,
                                DbReadRecordOptions options, DbErrorInfoHolder errInfo)
    {
        logger.log(Level.DEBUG, "Enter DbReadRecord()");
        ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
        DbError err = DbError.DbErr_NoError;

        // errInfo starts as no-error, and only the SQLException path below replaces it. Every
        // other outcome is carried by the return value alone.
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

        // A read location of 4 is rejected before the result set is touched.
        if (readLocation.value() == 4)
	{
          logger.log(Level.DEBUG,
                             "Return DbErr_NotImplemented in DbReadRecord()");
            return DbError.DbErr_NotImplemented;
        }

	    ResultSet rs = (ResultSet) rowsetHandleHashTab.get(new Integer(rowsetHandle));
            // probe the result set so that an unusable one is reported before reading
            try {
                if(rs.isBeforeFirst());
            } catch (SQLException sqlExcptn) {
                    String strErrMsg = "Catch SQLException then return in DbReadRecord(). The error message is "+sqlExcptn.getMessage();
                    logger.log(Level.FATAL, strErrMsg);
                    return DbError.DbErr_NotImplemented;
            }
        try
        {
            // The branch is chosen by the fetch direction. In the forward branch the cursor can
            // never move back.
            if (rs.getFetchDirection() == ResultSet.FETCH_FORWARD)
            {
        		logger.log(Level.INFO, "rs state: "+rs.isFirst());
        		logger.log(Level.INFO, "resultset direction: "+rs.getFetchDirection());
                if (readLocation.value() == 0) {
                    // In forward-only mode, location 0 is allowed only while the cursor is still
                    // before the first row. Once reading has begun it returns
                    // DbErr_ForwardOnlyResultSet.
                    if (rs.isBeforeFirst())
                    {
                        // An empty result set is reported as DbErr_Unexpected here, not as
                        // DbErr_NoMoreRecords.
                        if (rs.next() == false) {   // returns false if the result set has no rows
                            err = DbError.DbErr_Unexpected;
                        } else {
                            err = DbError.DbErr_NoError;
                        }
                    }
                    else
                    {
                        err = DbError.DbErr_ForwardOnlyResultSet;
                    }
                }
                else if (readLocation.value() == 2)
                {
                    // Moving backwards is impossible when only forward reads are allowed.
                    err = DbError.DbErr_ForwardOnlyResultSet;
                }
                else if (readLocation.value() == 1)
                {
                    // Reaching the end of the rows returns DbErr_NoMoreRecords, which marks the
                    // normal end of reading.
                    if (rs.next() == false)
                    {
                        err = DbError.DbErr_NoMoreRecords;
                    }
                    else
                    {
                        err = DbError.DbErr_NoError;
                    }
                }
                else {
                    err = DbError.DbErr_Unexpected;
				}
            }
            else
            {
				if (readLocation.value() == 0 ) {
					// first() returns false only when there are no rows, which is treated as
					// unexpected.
					if (rs.first() == false)
					{
						err = DbError.DbErr_Unexpected;
					}
					else
					{
						err = DbError.DbErr_NoError;
					}
				}
				else if (readLocation.value() == 1)
				{
					if (rs.next() == false)
					{
						err = DbError.DbErr_NoMoreRecords;
					}
					else
					{
						err = DbError.DbErr_NoError;
					}
				}
				else if (readLocation.value() == 2)
				{
					// previous() returns false once the cursor moves before the first row.
					if (rs.previous() == false)
					{
						err = DbError.DbErr_Unexpected;
					}
					else
					{
						err = DbError.DbErr_NoError;
					}
				}
				else {
					err = DbError.DbErr_Unexpected;
				}
            }
        }
        catch (SQLException sqle)
        {
            String sqlErrMsg = fetchErrorInfo(sqle);
            logger.log(Level.FATAL, sqlErrMsg);
            // The detail record carries DbErr_LogonFailed with the driver's code, while the method
            // returns DbErr_Unexpected.
            errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed, sqlErrMsg,
                                           sqle.getErrorCode());
            err = DbError.DbErr_Unexpected;
        }
        // The same ResultSet is stored back under its handle, so the cursor position reached by
        // this call is where the next read starts.
        this.rowsetHandleHashTab.put(new Integer(rowsetHandle), rs);
        logger.log(Level.DEBUG, "Leave DbReadRecord()");
        return err;
    }


}

package com.dranetor.data.jdbc;

import OCA.OCAdbdll.DBTypeMappingInfo;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFieldInfo;
import OCA.OCAdbdll.DbFieldInfoHolder;
import OCA.OCAdbdll.DbFieldKind;
import OCA.OCAdbdll.DbReadLocation;
import OCA.OCAdbdll.DbReadRecordOptions;
import OCA.OCAdbdll.DbServerFnAdditionalInfo;
import OCA.OCAdbdll.DbServerFnArgumentInfo;
import OCA.OCAdbdll.DbServerFunctionCategory;
import OCA.OCAdbdll.DbServerFunctionInfo;
import OCA.OCAdbdll.DbServerFunctionSupportInfo;
import OCA.OCAdbdll.DbServerFunctionSupportInfoHolder;
import OCA.OCAdbdll.DbSummaryOperation;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.DbValueTypeHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Implements the DbDLLOperations calls over JDBC connections held in serverHandleHashTab, keyed by
 * server handle.
 */
public class CRDB_JDBCImpl implements DbDLLOperations
{
	private ResourceBundleManager resMgr;

	private Hashtable serverHandleHashTab;

	private Hashtable lobLocatorHashtab;

	private boolean fIsNull = false;

	private int iValueFlags = 0;

    private static final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");


    /**
     * Only the rowset handle is used, and only to pick the message bundle. The call always reports
     * fIsNull, an unknown value type, iValueFlags and no error.
     */
    public DbError DbReadRecordEx(
            int rowsetHandle,
            DbReadLocation readLocation,
            int bookmark,
            DbReadRecordOptions options,
            int bindingHandle,
            DbValueType expectedType,
            int expectedLength,
            int nFieldsToRead,
            BooleanHolder isNull,
            DbValueTypeHolder returnedType,
            IntHolder valueFlags,
            DbErrorInfoHolder errInfo)
    {
        logger.log(Level.DEBUG,"Enter DbReadRecordEx()");

        ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
        DbValueType aDbValueType = DbValueType.unknownValue;
        isNull.value = fIsNull;
        returnedType.value = aDbValueType;
        valueFlags.value = iValueFlags;
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        logger.log(Level.DEBUG,"Leave DbReadRecordEx()");
        return DbError.DbErr_NoError;
    }


    /**
     * For any server handle, fills the holder with one nested structure of zeros, empty names and
     * unknown types, and reports no error.
     */
    public DbError DbGetServerFunctionInfo(
            int serverHandle,
            int options,
            DbServerFunctionSupportInfoHolder serverFunctionSupport,
            DbErrorInfoHolder errInfo)
    {
        logger.log(Level.DEBUG,"Enter DbGetServerFunctionInfo()");
        ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

        DbServerFnArgumentInfo serverFnArgumentInfo = new DbServerFnArgumentInfo(0, "", DbValueType.unknownValue);
        DBTypeMappingInfo dbTypeMappingInfo = new DBTypeMappingInfo(0, "", DbValueType.unknownValue);
        DbServerFnAdditionalInfo serverFnAdditionalInfo = new DbServerFnAdditionalInfo(0, 0, dbTypeMappingInfo, 0);
        DbServerFunctionInfo serverFunctionInfo = new DbServerFunctionInfo(0, "",
                                                DbValueType.unknownValue, 0, serverFnArgumentInfo, serverFnAdditionalInfo, 0);
        DbServerFunctionCategory serverFunctionCategory = new DbServerFunctionCategory(0, "", 0, serverFunctionInfo);
        DbServerFunctionSupportInfo serverFunctionSupportInfo = new DbServerFunctionSupportInfo(0, 0, serverFunctionCategory);

        serverFunctionSupport.value = serverFunctionSupportInfo;
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        logger.log(Level.DEBUG,"Leave DbGetServerFunctionInfo()");

        return DbError.DbErr_NoError;
    }


    /**
     * Executes the expression text on the server's connection and describes the first result
     * column. Its JDBC type is mapped through vendor-specific rules to a DbValueType, length,
     * attributes and precision. Returns NotImplemented for types the switch does not handle, and
     * VendorError for SQL failures.
     */
    public DbError DbParseExpressionOnServer(
            int serverHandle,
            DbFieldInfoHolder exprFieldInfo,
            int nTables,
            DbTableInfo[]  tables,
            DbErrorInfoHolder errInfo)
    {
        logger.log(Level.DEBUG,"Enter DbParseExpressionOnServer()");

        ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
        // Success is reported up front, and every failure path below overwrites errInfo before
        // returning.
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        try
        {
            // Connections are looked up by the boxed server handle. An unregistered handle gives
            // null, and the resulting NullPointerException is reported through the Throwable
            // handler below.
            ConnectionInfo connectionInfo =(ConnectionInfo)serverHandleHashTab.get(new Integer(serverHandle));
			Connection conn = connectionInfo.getConnection();
			int colType;
			int colSize, precision;
            int scale;
            int attributes;
            DbValueType dbvt;
            StringBuffer textBuf = new StringBuffer( exprFieldInfo.value.expression );

            if (connectionInfo.getDatabaseType() == ServerType.MICROSOFT ||
                connectionInfo.getDatabaseType() == ServerType.MICROSOFT2005)
            {
                // Only the first "{fn " escape gets a space after its brace, so "{fn UCASE(x)}" is
                // sent as "{ fn UCASE(x)}". When the text has no escape, indexOf gives -1, the sum
                // is 0, and a single space is put in front of the whole text instead.
                int funcStart = textBuf.indexOf("{fn ") + 1;
                textBuf.insert(funcStart, " ");
            }

            String commandText = textBuf.toString();
            logger.log(Level.INFO,"Expression: " + commandText);
            ResultSet rs = null;

            PreparedStatement stmt = conn.prepareStatement( commandText );
            stmt.execute( );
            rs = stmt.getResultSet( );
            ResultSetMetaData rsmd = rs.getMetaData();
            rsmd.getColumnCount();
            // Only the first column of the result describes the expression.
            String colName = rsmd.getColumnName( 1 );
            colType = rsmd.getColumnType( 1 );

            ServerType databaseType = connectionInfo.getDatabaseType();
            // Oracle's vendor-specific timestamp types are read as TIMESTAMP
            if((colType == -101 ||
                 colType == -101 ||
                 colType == -102) && databaseType.isOracle())
            {
                colType = java.sql.Types.TIMESTAMP;
            }
            else if(databaseType.getDbTypeNo() == 1 ||
                    databaseType.getDbTypeNo() == 34)
            {
                // REAL and FLOAT each move up one step before the switch. Type number 10 applies
                // the same shift below.
                if(colType == java.sql.Types.REAL)
                {
                    colType = java.sql.Types.FLOAT;
                }
                else if(colType == java.sql.Types.FLOAT)
                {
                    colType = java.sql.Types.DOUBLE;
                }
            }
            else if(databaseType.getDbTypeNo() == 29)
            {
                String sTypeName = rsmd.getColumnTypeName(1);
                boolean bIsSigned = rsmd.isSigned(1);

                // unsigned integer types widen to the next larger type
                if (colType == java.sql.Types.DATE)
                {
                    if(sTypeName.equalsIgnoreCase("YEAR"))
                    {
                        // A YEAR column reported as DATE is handled as NUMERIC, so its precision
                        // and scale pick the type in the switch below.
                        colType = java.sql.Types.NUMERIC;
                    }
                }
                else if (colType == java.sql.Types.SMALLINT)
                {
                    if(!bIsSigned)
                    {
                        colType = java.sql.Types.INTEGER;
                    }
                }
                else if (colType == java.sql.Types.INTEGER)
                {
                    if(!bIsSigned)
                    {
                        colType = java.sql.Types.BIGINT;
                    }
                }
                else if (colType == java.sql.Types.BIGINT && !bIsSigned)
                {
                    colType = java.sql.Types.DOUBLE;
                }
            }
            else if(databaseType.getDbTypeNo() == 10)
            {
                boolean bIsSigned = rsmd.isSigned(1);

                if (colType == java.sql.Types.REAL)
                {
                    colType = java.sql.Types.FLOAT;
                }
                else if (colType == java.sql.Types.FLOAT)
                {
                    colType = java.sql.Types.DOUBLE;
                }
                else if (colType == java.sql.Types.SMALLINT)
                {
                    if(!bIsSigned)
                    {
                        colType = java.sql.Types.INTEGER;
                    }
                }
                else if (colType == java.sql.Types.INTEGER)
                {
                    if(!bIsSigned)
                    {
                        colType = java.sql.Types.BIGINT;
                    }
                }
                else if (colType == java.sql.Types.BIGINT && !bIsSigned)
                {
                    colType = java.sql.Types.DOUBLE;
                }
            }
            else if(databaseType.getDbTypeNo() == 32)
            {
                String sTypeName = rsmd.getColumnTypeName(1);

                // For this type number, the type name decides rather than the JDBC type code.
                // NVARCHAR maps to VARCHAR, and both NCHAR and NVCHAR map to CHAR.
                if(sTypeName.equalsIgnoreCase("NVARCHAR"))
                {
                    colType = java.sql.Types.VARCHAR;
                }else if(sTypeName.equalsIgnoreCase("NCHAR"))
                {
                    colType = java.sql.Types.CHAR;
                }else if(sTypeName.equalsIgnoreCase("NVCHAR"))
                {
                    colType = java.sql.Types.CHAR;
                }
            }
            colSize = rsmd.getColumnDisplaySize( 1 );
            try{
                    // If reading the precision fails with either a NumberFormatException or an
                    // SQLException, it falls back to Integer.MAX_VALUE. That value is above every
                    // integer threshold below, so a scale-0 NUMERIC stays numberValue.
                    precision = rsmd.getPrecision(1);
            }catch (java.lang.NumberFormatException nfe ){

                    precision = java.lang.Integer.MAX_VALUE;
            }catch (java.sql.SQLException e  ) {

                    precision = java.lang.Integer.MAX_VALUE;
            }
				// A reported precision of 0 is replaced by the display size, so a column with
				// display size 10 and precision 0 is treated as precision 10.
				if( precision == 0 )
                    	precision = colSize;

            scale = rsmd.getScale(1);

            // Attributes are computed from the remapped colType. The vendor-specific rewrites
            // above must run first, and moving them would change both the value type and the
            // attributes.
            attributes = JDBCServerHelper.SQLType2Attribute( colType );

            int fieldLength = 0;

            switch( colType )
            {
                case java.sql.Types.NVARCHAR:
                case java.sql.Types.CHAR:
                case java.sql.Types.VARCHAR:
                    attributes = JDBCServerHelper.checkFieldAttribute(databaseType, rsmd.getColumnTypeName(1), attributes);

                    // A TIMESTAMP reported with a character type code gets double its display
                    // size, so 19 becomes 38 before SQL2CrystalSize.
                    if (  rsmd.getColumnTypeName(1).equalsIgnoreCase("TIMESTAMP") )
                    {
                        dbvt = DbValueType.stringValue;
                        fieldLength = JDBCServerHelper.SQL2CrystalSize(java.sql.Types.VARCHAR, colSize * 2);
                    }
                    else
                    {
                        fieldLength = JDBCServerHelper.SQL2CrystalSize(java.sql.Types.VARCHAR, colSize);
                        dbvt =  DbValueType.stringValue ;
                    }
                break;

                case java.sql.Types.ROWID:
                    fieldLength = 38;
                    dbvt = DbValueType.stringValue;
                break;

                case java.sql.Types.BIT:
                    dbvt = DbValueType.booleanValue ;
                break;

                case java.sql.Types.TINYINT:
                    dbvt = DbValueType.int16sValue;
                break;

                case java.sql.Types.BIGINT:
                    dbvt = DbValueType.numberValue;
                break;

                case java.sql.Types.LONGVARBINARY:
                    dbvt = DbValueType.blobValue;
                    fieldLength = 0;
                break;

                case java.sql.Types.VARBINARY:
                case java.sql.Types.BINARY:
                    // Binary columns are described as strings with twice the display size, so 16
                    // becomes 32.
                    fieldLength = JDBCServerHelper.SQL2CrystalSize(java.sql.Types.VARCHAR, colSize * 2);
                    dbvt = DbValueType.stringValue;
                break;

                case java.sql.Types.LONGVARCHAR:
                    dbvt = DbValueType.memoValue;
                    fieldLength = 0;
                break;

                case java.sql.Types.NUMERIC:
                case java.sql.Types.DECIMAL:
                    dbvt = DbValueType.numberValue ;

                    // With no fractional digits, the precision picks the narrowest integer type.
                    // NUMERIC(4,0) becomes int16s, NUMERIC(9,0) becomes int32s, and NUMERIC(10,0)
                    // and wider stay numberValue.
                    if( (scale == 0) )
                    {
                        if(precision <= 4)
                        {
                            dbvt = DbValueType.int16sValue;
                        }
                        else if(precision <= 9)
                        {
                            dbvt = DbValueType.int32sValue;
                        }
                        else if(precision <= 18)
                        {
                            dbvt = DbValueType.numberValue;
                        }
                        else if(precision <= 38)
                        {
                            dbvt = DbValueType.numberValue;
                        }
                    }

                    // The MONEY and SMALLMONEY type names override the mapping above, whatever the
                    // scale and precision.
                    if(  rsmd.getColumnTypeName(1).equalsIgnoreCase("MONEY") || rsmd.getColumnTypeName(1).equalsIgnoreCase("SMALLMONEY") )
                    {
                        dbvt =DbValueType.currencyValue;
                    }
                break;

                case java.sql.Types.INTEGER:
                    dbvt = DbValueType.int32sValue;
                break;

                case java.sql.Types.SMALLINT:
                    dbvt = DbValueType.int16sValue;
                break;

                case java.sql.Types.FLOAT:
                case java.sql.Types.DOUBLE:
                    dbvt = DbValueType.numberValue;
                break;

                case java.sql.Types.REAL:
                    dbvt = DbValueType.numberValue;
                break;

                case java.sql.Types.BOOLEAN:
                    dbvt = DbValueType.booleanValue;
                break;

                case java.sql.Types.DATE:

                    // The name of the result set's implementation class decides the type. A class
                    // name containing "oracle" yields datetimeValue, and any other yields
                    // dateValue. Locale.ENGLISH keeps the lowercasing independent of the default
                    // locale, whose rules can change letters such as "I".
                    if ((rs.getClass().toString().toLowerCase(Locale.ENGLISH)).indexOf("oracle") == -1)
                        dbvt = DbValueType.dateValue ;
                    else
                        dbvt = DbValueType.datetimeValue ;
                break;

                case java.sql.Types.TIME:
                    dbvt = DbValueType.timeValue;
                break;

                case java.sql.Types.TIMESTAMP:
                    dbvt = DbValueType.datetimeValue ;
                break;

                case java.sql.Types.BLOB:
                    dbvt = DbValueType.blobValue;
                    fieldLength = 0;
                break;

                case java.sql.Types.CLOB:
                    dbvt = DbValueType.memoValue ;
                    fieldLength = 0;
                break;

                case java.sql.Types.ARRAY:
                    if(databaseType == ServerType.POSTGRESQL)
                    {
                        dbvt = DbValueType.memoValue ;
                        fieldLength = 0;
                        break;
                    }
                    // other servers: not supported, falls through

                default :
                    // Unsupported types return here, before the commit below. Only the table of
                    // the incoming field info is kept.
                    exprFieldInfo.value = new DbFieldInfo(
                                0,
                                exprFieldInfo.value.table,
                                DbFieldKind.DbFieldKind_Unknown,
                                " ",
                                " ",
                                DbSummaryOperation.NoOp,
                                " ",
                                DbValueType.unknownValue,
                                0,
                                0,
                                0);
                    dbvt = DbValueType.unknownValue;

                    errInfo.value = getDbErrorInfo(DbError.DbErr_NotImplemented, res.getString("NotImplemented"));
                    return DbError.DbErr_NotImplemented;

            }
            // With auto-commit off, executing the expression may leave a transaction open.
            // Committing ends it before the statement is closed.
            if  ( conn.getAutoCommit()== false )
            {
                conn.commit();

            }
            stmt.close();
            exprFieldInfo.value = new DbFieldInfo(
                        0,
                        exprFieldInfo.value.table,
                        DbFieldKind.DbFieldKind_Database,
                        colName,
                        commandText,
                        DbSummaryOperation.NoOp,
                        " ",
                        dbvt,
                        fieldLength,
                        attributes,
                        precision);
        }
        catch (SQLException sqle)
        {

            // On failure, the caller's field info is reset to an unknown field that keeps only its
            // table.
            exprFieldInfo.value = new DbFieldInfo(
                        0,
                        exprFieldInfo.value.table,
                        DbFieldKind.DbFieldKind_Unknown,
                        " ",
                        " ",
                        DbSummaryOperation.NoOp,
                        " ",
                        DbValueType.unknownValue,
                        0,
                        0,
                        0);
            String sqlErrMsg = fetchErrorInfo(sqle);

            logger.log(Level.FATAL,sqlErrMsg);
            // Vendor errors carry the driver's SQL error code along with the collected message.
            errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlErrMsg, sqle.getErrorCode());
            return DbError.DbErr_VendorError;
        }

        catch( Throwable e)
        {
            // The throwable is converted first, so the same DbError is both stored in errInfo and
            // returned.
            DbError dbErr = DbHandleThrowableExecption( e );

            exprFieldInfo.value = new DbFieldInfo(
                        0,
                        exprFieldInfo.value.table,
                        DbFieldKind.DbFieldKind_Unknown,
                        " ",
                        " ",
                        DbSummaryOperation.NoOp,
                        " ",
                        DbValueType.unknownValue,
                        0,
                        0,
                        0);
            String errMsg = res.getString("Exception") + e.getMessage();

            logger.log(Level.FATAL, errMsg);
			errInfo.value= getDbErrorInfo(dbErr, errMsg);
            return dbErr;
        }
        logger.log(Level.DEBUG,"Leave DbParseExpressionOnServer()");
        return DbError.DbErr_NoError;
    }

    private void PutToLobHash(int rowsetHandle,int rowHandle,int fieldHandle,short iLobType,Object lob)
    {
        // The table is created on first use, so ClearLobHash has to allow for null.
        if (lobLocatorHashtab == null)
        {
            lobLocatorHashtab = new Hashtable();
        }
        // Keys join the three handles and the lob type with "*", so 3, 7, 2 and type 1 give
        // "3*7*2*1". The separator keeps pairs such as 1,23 and 12,3 apart.
        String sIndex = (rowsetHandle + "*" + rowHandle + "*" + fieldHandle + "*" + iLobType);
        if (lobLocatorHashtab.get(sIndex) != null)
        {
            lobLocatorHashtab.remove(sIndex);
        }
        // Hashtable rejects null values, so a null lob makes this put throw NullPointerException.
        lobLocatorHashtab.put(sIndex, lob);
    }

    private void  ClearLobHash()
    {
        if(lobLocatorHashtab != null)
        {
            lobLocatorHashtab.clear();
        }
    }

}

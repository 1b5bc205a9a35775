package com.dranetor.data.jdbc;

import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFieldInfo;
import OCA.OCAdbdll.DbFieldKind;
import OCA.OCAdbdll.DbParameterInfo;
import OCA.OCAdbdll.DbSummaryOperation;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableType;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.SeqDbFieldInfosHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.driver.OracleConnection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * JDBC implementation of the database DLL operations.
 */
public class CRDB_JDBCImpl implements DbDLLOperations
{

    /**
     * Supplies the message bundle that belongs to each server handle.
     */
    private ResourceBundleManager              resMgr;

    //java db connection hash table for locating the needed connection
    private Hashtable                          serverHandleHashTab;

    private static final Logger                logger = Logger.getLogger( "com.dranetor.data.jdbc" );

    /**
     * Implement CRDB_JDBCImpl . DbDLLOperations.DbFetchTableFields. Reads the columns of the
     * given table and maps each one to a field description. Errors are not raised as
     * exceptions but reported through the errInfo holder.
     */
    public DbError DbFetchTableFields( int serverHandle, DbTableInfo table, int nParameters, DbParameterInfo[] parameters,
            DbValue[] paramInputValues, IntHolder nFields, SeqDbFieldInfosHolder fields, DbErrorInfoHolder errInfo )
    {
        logger.log( Level.DEBUG, "Enter DbFetchTableFields()" );

        //get the same resource manager
        ResourceBundle res = resMgr.getResBundleByServerHandle( serverHandle );

        String qualifiersValue1 = null;
        String qualifiersValue2 = null;

        // Only one or two qualifiers are used; any other count leaves both values null.
        if (table.nQualifiers == 1)
        {
            qualifiersValue1 = table.qualifiers[0];

        }
        else if (table.nQualifiers == 2)
        {
            qualifiersValue1 = table.qualifiers[0];

            qualifiersValue2 = table.qualifiers[1];
        }

        try
        {
            ConnectionInfo connectionInfo = ( ConnectionInfo ) serverHandleHashTab.get( new Integer( serverHandle ) );

            ServerType databaseType = connectionInfo.getDatabaseType();

            Connection conn = connectionInfo.getConnection();

            String dbStructureParameter = connectionInfo.getDBStructureParameter();

            DatabaseMetaData dmd = conn.getMetaData();

            DbTableType tableType = table.tableType;

            int iCount = 0;

            ResultSet rsFields = null;

            // set by genericGetQualifiers when duplicated column names have to be skipped
            boolean[] needExcludeDuplicatedFieldNames = { false };

            // overridden qualifiers are looked up in the system catalog
            if ((table.nQualifiers > 0) && (qualifiersValue1.equals( "!OvERriDe!" )))
            {
                // Sized to the table's qualifier count; genericGetQualifiers fills it and may set
                // the duplicate-name flag.
                String[] qualifiers = new String[table.nQualifiers];

                JDBCServerHelper.genericGetQualifiers( dbStructureParameter, databaseType, dmd, qualifiers,
                        table.fullyQualifiedName, table.tableName, needExcludeDuplicatedFieldNames );

                qualifiersValue1 = qualifiers[0];

                if ((table.nQualifiers == 2) && (qualifiers.length == 2))
                {
                    qualifiersValue2 = qualifiers[1];
                }
            }

            // A qualifier still holding the marker is passed on as null rather than as the marker
            // text.
            if (qualifiersValue1 != null)
            {
                qualifiersValue1 = (qualifiersValue1.equals( "!OvERriDe!" )) ? null
                        : qualifiersValue1;
            }

            if (qualifiersValue2 != null)
            {
                qualifiersValue2 = (qualifiersValue2.equals( "!OvERriDe!" )) ? null
                        : qualifiersValue2;
            }

            if (databaseType.isOracle())
            {
                if (conn instanceof OracleConnection)
                {
                    try
                    {

                        // alway desable, but when using synonyms, enable it
                        if (tableType == DbTableType.TableType_Synonym)
                        {
                            ((OracleConnection)conn).setIncludeSynonyms( true );
                        }
                        else
                        {
                            ((OracleConnection)conn).setIncludeSynonyms( false ); 
                        }

                    }
                    catch (Throwable e)
                    {
                        // the driver may not support setIncludeSynonyms()
                        logger.log( Level.FATAL, "[KMarsh] " + e.getMessage() );
                    }
                }
            }

            // A null qualifier here does not narrow the column search by that qualifier.
            rsFields = JDBCServerHelper.genericGetColumns( dbStructureParameter, databaseType, dmd, qualifiersValue1,
                    qualifiersValue2, table.tableName, null );

            Vector fieldsList = new Vector( 10, 10 );
            // Used only for its length, 1, in the placeholder table built for an unsupported type.
            byte[] binaryData  = { 0 };

            DbFieldInfo fieldInfoValue = null;

            // Consulted only when duplicate names must be skipped.
            List fieldNames = new ArrayList();

            while (rsFields.next())
            {

                String columnName = rsFields.getString( "COLUMN_NAME" );

                // Duplicates are skipped only when genericGetQualifiers asked for it; the first
                // column of a name wins.
                if (( needExcludeDuplicatedFieldNames[0] == true ) && ( fieldNames.contains( columnName ) ))
                {
                    // skip duplicated
                    continue;
                }

                // get the crystal type and attributes
                int colType = mappingTypes( databaseType, rsFields, false );

                int colSize = 0;
                int precision = 0;
                int fieldLength = 0;
                int decimalDigits = 0;
                int attributes = 0;
                colSize = rsFields.getInt( "COLUMN_SIZE" );
                decimalDigits = rsFields.getInt( "DECIMAL_DIGITS" );
                // Derived from the SQL type; several branches below overwrite it.
                attributes = JDBCServerHelper.SQLType2Attribute( colType );

                DbValueType dbType;

                // Every path out of the switch must assign dbType or leave the loop body, since
                // dbType is read below when the field is built.
                switch (colType)
                {
                    case java.sql.Types.NVARCHAR:
                    case java.sql.Types.VARBINARY:
                    case java.sql.Types.BINARY:
                    case java.sql.Types.VARCHAR:
                        dbType = DbValueType.stringValue;

                        // The TYPE_NAME checks run in order and each match breaks out early,
                        // skipping checkFieldAttribute and the 512 floor. A TIMESTAMP reported as
                        // a string with COLUMN_SIZE 19 is sized as VARCHAR 38.
                        if (rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "TIMESTAMP" ))
                        {
                            fieldLength = JDBCServerHelper.SQL2CrystalSize( java.sql.Types.VARCHAR, colSize * 2 );

                            break;
                        }
                        if (rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "SQL_VARIANT" ))
                        {
                            fieldLength = 16002;

                            break;
                        }
                        if (( rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "RAW" ) )
                                || ( rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "BINARY" ) )
                                || ( rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "VARBINARY" ) ))
                        {
                            // Binary types are sized at twice the column size, so VARBINARY(16) is
                            // sized as VARCHAR 32.
                            fieldLength = JDBCServerHelper.SQL2CrystalSize( java.sql.Types.VARCHAR, colSize * 2 );

                            break;
                        }
                        if (rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "ROWID" ))
                        {
                            fieldLength = 38;

                            break;
                        }
                        if (rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "BYTEA" ))
                        {
                            // BYTEA, and every string-like column on HIVE, get a fixed length of
                            // 131070 whatever COLUMN_SIZE says.
                            int dataSize = 131070;
                            fieldLength = dataSize; //bytea is stringValue

                            break;
                        }
                        if (( ( databaseType == ServerType.HIVE ) ))
                        {
                            int dataSize = 131070;
                            fieldLength = dataSize;

                            break;
                        }
                        // Only plain string columns reach the attribute check and the 512 floor.
                        fieldLength = JDBCServerHelper.SQL2CrystalSize( java.sql.Types.VARCHAR, colSize );

                        attributes = JDBCServerHelper.checkFieldAttribute( databaseType, rsFields
                                .getString( "TYPE_NAME" ), attributes );

                        // a string length of 2 or less is set to 512
                        if (fieldLength <= 2)
                        {
                            fieldLength = 512;
                        }

                        break;

                    case java.sql.Types.BIT:
                        if (databaseType == ServerType.MYSQL)
                        {
                            // a MySQL BIT(n) with n > 1 is mapped to an integer type
                            if (colSize > 1)
                            {
                                if (colSize < 8)
                                {
                                    dbType = DbValueType.int8sValue;
                                }
                                else if (colSize < 16)
                                {
                                    dbType = DbValueType.int16sValue;
                                }
                                else if (colSize < 32)
                                {
                                    dbType = DbValueType.int32sValue;
                                }
                                else
                                {
                                    dbType = DbValueType.int64sValue;
                                }

                                // Leaves the switch so the boolean default below is not applied.
                                break;
                            }
                        }
                        dbType = DbValueType.booleanValue;

                        break;

                    case java.sql.Types.TINYINT:
                        // TINYINT widens to a 16-bit signed type, not an 8-bit one.
                        dbType = DbValueType.int16sValue;

                        break;

                    case java.sql.Types.BIGINT:
                        // BIGINT maps to a number, not to a 64-bit integer type.
                        dbType = DbValueType.numberValue;

                        break;

                    case java.sql.Types.LONGVARBINARY:
                        dbType = DbValueType.blobValue;
                        fieldLength = 0;

                        break;

                    case java.sql.Types.LONGVARCHAR:
                        dbType = DbValueType.memoValue;

                        // Only DB2 sizes LONGVARCHAR from twice the column size; other servers
                        // report length 0.
                        if (( databaseType == ServerType.IBMDB2 ))
                        {
                            fieldLength = JDBCServerHelper.SQL2CrystalSize( java.sql.Types.VARCHAR, colSize * 2 );

                            break;
                        }
                        fieldLength = 0;

                        break;

                    case java.sql.Types.CHAR:
                        dbType = DbValueType.stringValue;

                        attributes = JDBCServerHelper.checkFieldAttribute( databaseType, rsFields
                                .getString( "TYPE_NAME" ), attributes );

                        if (( databaseType == ServerType.MYSQL )
                                && ( rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "SET" ) ))
                        {
                            // a MySQL SET column can have at most 64 members
                            colSize = 64 * colSize;
                        }

                        fieldLength = JDBCServerHelper.SQL2CrystalSize( java.sql.Types.VARCHAR, colSize );

                        break;

                    case java.sql.Types.NUMERIC:
                    case java.sql.Types.DECIMAL:
                        dbType = DbValueType.numberValue;

                        //
                        // If no. of decimal digits is 0, then converting the fields to corresponding VB type
                        // relavant to the precision.

                        //
                        if (decimalDigits == 0)
                        {
                            //up to 4 digits ==> convert to 16-bit integer
                            if (colSize <= 4)
                            {
                                dbType = DbValueType.int16sValue;
                            }
                            //up to 9 digits ==> convert to 32-bit integer
                            else if (colSize <= 9)
                            {
                                dbType = DbValueType.int32sValue;
                            }
                            //up to 18 digits ==> use a number
                            else if (colSize <= 18)
                            {
                                dbType = DbValueType.numberValue;
                            }
                            //Otherwise assume typeNumber
                            else if (colSize <= 38)
                            {
                                dbType = DbValueType.numberValue;
                            }
                        }

                        //
                        // Marking the monetary types
                        //
                        if (( ( databaseType == ServerType.MICROSOFT ) 
                        		|| ( databaseType == ServerType.MICROSOFT2005 ) 
                        		|| ( databaseType == ServerType.MYSQL )
                        		|| ( databaseType == ServerType.INFINFORMIX ) /* informix supports money */ 
                        		|| ( databaseType == ServerType.UNKNOWN ))
                                && (( rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "MONEY" ) ) || ( rsFields
                                        .getString( "TYPE_NAME" ).equalsIgnoreCase( "SMALLMONEY" ) )))
                        {
                            dbType = DbValueType.currencyValue;
                        }

                        // Fix btrieve unsigned integer types
                        if (databaseType ==  ServerType.BTRIEVE)
                        {
                            String typeName = rsFields.getString( "TYPE_NAME" );
                            if (typeName.equalsIgnoreCase( "USMALLINT" ))
                                dbType = DbValueType.int16uValue;
                            else if (typeName.equalsIgnoreCase( "UINTEGER" ))
                                dbType = DbValueType.int32uValue;
                            // there is no unsigned 64-bit type, so UBIGINT stays a number
                            else if (typeName.equalsIgnoreCase( "UBIGINT" ))
                                dbType = DbValueType.numberValue;
                        }
                        // Precision is the reported digit count, so NUMERIC(12,2) gets precision
                        // 12.
                        precision = colSize;

                        break;

                    case java.sql.Types.INTEGER:
                        dbType = DbValueType.int32sValue;
                        precision = colSize;

                        break;

                    case java.sql.Types.SMALLINT:
                        dbType = DbValueType.int16sValue;

                        break;

                    case java.sql.Types.FLOAT:
                    case java.sql.Types.DOUBLE:
                        // 53 and 24 are the significand bits of IEEE double and single precision.
                        precision = 53;
                        dbType = DbValueType.numberValue;

                        break;

                    case java.sql.Types.REAL:
                        precision = 24;
                        dbType = DbValueType.numberValue;

                        break;

                    case java.sql.Types.BOOLEAN:
                        dbType = DbValueType.booleanValue;

                        break;

                    case java.sql.Types.DATE:
                        // An Oracle DATE also holds a time of day, so it becomes datetime and
                        // keeps precision 0.
                        if ( ( databaseType.isOracle() ) )
                        {
                            dbType = DbValueType.datetimeValue;

                            break;
                        }
                        dbType = DbValueType.dateValue;

                        precision = colSize;

                        break;

                    case java.sql.Types.TIME:
                        dbType = DbValueType.timeValue;
                        precision = colSize;

                        break;

                    case java.sql.Types.TIMESTAMP:
                        dbType = DbValueType.datetimeValue;

                        break;

                    case java.sql.Types.BLOB:
                        dbType = DbValueType.blobValue;

                        fieldLength = 0;

                        break;

                    case java.sql.Types.CLOB:
                        dbType = DbValueType.memoValue;

                        break;

                    // On servers other than PostgreSQL, ARRAY falls through to the OTHER handling,
                    // then to the default.
                    case java.sql.Types.ARRAY:
                        if (databaseType == ServerType.POSTGRESQL)
                        {
                            dbType = DbValueType.memoValue; //can't be stringValue if 2003
                            fieldLength = 0;
                            break;
                        }
                        // falls through
                    case java.sql.Types.OTHER:
                        // DB2 ROWID columns are skipped
                        if (( databaseType == ServerType.IBMDB2 )
                                && ( rsFields.getString( "TYPE_NAME" ).equalsIgnoreCase( "ROWID" ) ))
                        {
                            // The column is dropped entirely and is not recorded in fieldNames.
                            continue;
                        }
                        // falls through
                    default:

                        dbType = DbValueType.unknownValue;

                        String sqlTypeName = rsFields.getString( "TYPE_NAME" );
                        
                        // National character types reported under a generic SQL type are still
                        // accepted as strings with attribute 2.
                        if (( sqlTypeName.equalsIgnoreCase( "NVARCHAR" ) ) || ( sqlTypeName.equalsIgnoreCase( "NCHAR" ) ))
                        {
                            dbType = DbValueType.stringValue;
                            attributes = 2;
                            fieldLength = JDBCServerHelper.SQL2CrystalSize( java.sql.Types.VARCHAR, colSize );

                            break;
                        }
                        if (( sqlTypeName.equalsIgnoreCase( "NTEXT" ) ) || ( sqlTypeName.equalsIgnoreCase( "NCLOB" ) ))
                        {
                            dbType = DbValueType.memoValue;
                            attributes = 2;

                            fieldLength = 0;

                            break;
                        }

                        // default case
                        errInfo.value = getDbErrorInfo( DbError.DbErr_NotImplemented, res
                                .getString( "NotImplemented" ) );

                        // Reassigning the parameter does not reach the caller, whose holder keeps
                        // whatever value it had on entry; the same holds in both catch blocks.
                        nFields = new IntHolder( 0 );

                        DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];

                        String[] qualifiers = { " " };

                        tableType = DbTableType.TableType_Unknown;

                        boolean flag = true;

                        // Holds the single byte 1, so its length matches the binaryData.length of
                        // 1 passed beside it.
                        byte[] binaryDataErr = { ( byte ) ( flag ? 1 : 0 ) };

                        DbTableInfo tableInfo = new DbTableInfo( 0, // cache handle
                                " ", // actual name
                                " ", // fully qualified name
                                " ", // doc decription
                                0, // number of qualifiers
                                qualifiers, // qualifier values
                                tableType, // table enum
                                " ", // internal member
                                false, // has field descriptions
                                false, // has index information
                                " ", // error message
                                false, // is read only
                                " ", // user defined type name
                                binaryDataErr, // binary data
                                binaryData.length, // binary data length
                                false, // is query
                                " " // sql command
                        );

                        DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
                        DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
                        DbValueType fieldType = DbValueType.unknownValue;

                        String remarks = rsFields.getString( "REMARKS" );

                        // Null remarks become an empty string, as for normal fields below.
                        if (remarks == null)
                        {
                            remarks = "";
                        }

                        DbFieldInfo aDefaultInfo = new DbFieldInfo( 0, // cache handle
                                tableInfo, // owning table
                                fieldKind, // field type
                                " ", // field name
                                " ", // field description
                                summaryOp, // summary operation which may be applied
                                remarks, // any remarks associated with this field
                                fieldType, // native type
                                0, // internal storage length
                                0, // field attributes
                                0 // field precision
                        );

                        arrayOfDbFieldInfo[0] = aDefaultInfo;

                        fields.value = arrayOfDbFieldInfo;

                        // close things
                        rsFields.close();

                        // This early return skips the commit and the "Leave" log below.
                        return DbError.DbErr_NotImplemented;
                }

                String remarks = rsFields.getString( "REMARKS" );

                if (remarks == null)
                {
                    remarks = "";
                }

                // COLUMN_NAME is read again here and matches columnName.
                fieldInfoValue = new DbFieldInfo( 0, // cache handle
                        table, // owning table
                        DbFieldKind.DbFieldKind_Database, // field type
                        rsFields.getString( "COLUMN_NAME" ), // field name
                        "", // field description
                        DbSummaryOperation.NoOp, // summary operation which may be applied
                        remarks, // any remarks associated with this field
                        dbType, // native type
                        fieldLength,
                        // internal storage length
                        attributes, // field attributes
                        precision // field precision
                );

                // Both lists grow together, so fieldNames always matches the accepted fields for
                // the duplicate check.
                fieldsList.add( fieldInfoValue );
                fieldNames.add( columnName );

            }

            // ok we are done close and leave
            rsFields.close();
            rsFields = null;

            // update the out values
            fields.value = ( DbFieldInfo[] ) ( DbFieldInfo[] ) fieldsList.toArray( new DbFieldInfo[0] );
            // The field count is set only on success; error paths return one placeholder field and
            // leave the count as it was.
            nFields.value = fieldsList.size();

            // Only needed when auto-commit is off, so the metadata reads do not leave a
            // transaction open on this connection.
            if (!conn.getAutoCommit())
            {
                conn.commit();
            }

        }
        catch (SQLException sqlExcptn)
        {
            // SQL errors report DbErr_VendorError with the driver's own error code.
            String sqlErrMsg = fetchErrorInfo( sqlExcptn );
            logger.log( Level.FATAL, sqlErrMsg );
            errInfo.value = getDbErrorInfo( DbError.DbErr_VendorError, sqlErrMsg, sqlExcptn.getErrorCode() );

            nFields = new IntHolder( 0 );

            DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];

            String[] qualifiers = { " " };

            DbTableType tableType = DbTableType.TableType_Unknown;

            boolean flag = true;

            byte[] binaryData = { ( byte ) ( flag ? 1 : 0 ) };

            DbTableInfo tableInfo = new DbTableInfo( 0, // cache handle
                    " ", // actual name
                    " ", // fully qualified name
                    " ", // doc decription
                    0, // number of qualifiers
                    qualifiers, // qualifier values
                    tableType, // table enum
                    " ", // internal member
                    false, // has field descriptions
                    false, // has index information
                    " ", // error message
                    false, // is read only
                    " ", // user defined type name
                    binaryData, // binary data
                    binaryData.length, // binary data length
                    false, // is query
                    " " // sql command
            );

            DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
            DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
            DbValueType fieldType = DbValueType.unknownValue;

            DbFieldInfo aDefaultInfo = new DbFieldInfo( 0, // cache handle
                    tableInfo, // owning table
                    fieldKind, // field type
                    " ", // field name
                    " ", // field description
                    summaryOp, // summary operation which may be applied
                    " ", // any remarks associated with this field
                    fieldType, // native type
                    0, // internal storage length
                    0, // field attributes
                    0 // field precision
            );

            arrayOfDbFieldInfo[0] = aDefaultInfo;

            fields.value = arrayOfDbFieldInfo;

            return DbError.DbErr_VendorError;
        }
        catch (Throwable e)
        {
            // Any other Throwable, a null ConnectionInfo for an unknown handle included, is mapped
            // to a DbError here.
            DbError dbErr = DbHandleThrowableExecption( e );

            String errMsg = res.getString( "SQLException" ) + e.getMessage();
            logger.log( Level.FATAL, errMsg );
            errInfo.value = getDbErrorInfo( dbErr, errMsg );

            nFields = new IntHolder( 0 );

            DbFieldInfo[] arrayOfDbFieldInfo = new DbFieldInfo[1];

            String[] qualifiers = { " " };

            DbTableType tableType = DbTableType.TableType_Unknown;

            boolean flag = true;

            byte[] binaryData = { ( byte ) ( flag ? 1 : 0 ) };

            DbTableInfo tableInfo = new DbTableInfo( 0, // cache handle
                    " ", // actual name
                    " ", // fully qualified name
                    " ", // doc decription
                    0, // number of qualifiers
                    qualifiers, // qualifier values
                    tableType, // table enum
                    " ", // internal member
                    false, // has field descriptions
                    false, // has index information
                    " ", // error message
                    false, // is read only
                    " ", // user defined type name
                    binaryData, // binary data
                    binaryData.length, // binary data length
                    false, // is query
                    " " // sql command
            );

            DbFieldKind fieldKind = DbFieldKind.DbFieldKind_Unknown;
            DbSummaryOperation summaryOp = DbSummaryOperation.NoOp;
            DbValueType fieldType = DbValueType.unknownValue;

            DbFieldInfo aDefaultInfo = new DbFieldInfo( 0, // cache handle
                    tableInfo, // owning table
                    fieldKind, // field type
                    " ", // field name
                    " ", // field description
                    summaryOp, // summary operation which may be applied
                    " ", // any remarks associated with this field
                    fieldType, // native type
                    0, // internal storage length
                    0, // field attributes
                    0 // field precision
            );

            arrayOfDbFieldInfo[0] = aDefaultInfo;

            fields.value = arrayOfDbFieldInfo;

            return dbErr;
        }

        // errInfo is set to "No_error" only on the success path; every error path fills it before
        // returning.
        errInfo.value = getDbErrorInfo( DbError.DbErr_NoError, res.getString( "No_error" ) );

        logger.log( Level.DEBUG, "Leave DbFetchTableFields()" );

        return DbError.DbErr_NoError;
    }
}

package com.dranetor.data.jdbc;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfo;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbInfoType;
import OCA.OCAdbdll.DbInitializationInfo;
import OCA.OCAdbdll.SeqOctetHolder;
import com.dranetor.data.ResourceBundleManager;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import OCA.OCAdbdll.DbLogonInfo;
import OCA.OCAdbdll.DbLogonInfoHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.ISessionMgr;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.security.internal.ISecurityTokenService;
import com.dranetor.sdk.plugin.desktop.samlserviceprovider.ISAMLServiceProvider;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import javax.naming.AuthenticationException;
import javax.naming.NamingException;
import oracle.jdbc.driver.OracleConnection;
import OCA.OCAdbdll.DbFetchTableOptions;
import OCA.OCAdbdll.DbMatchLogonInfoOptions;
import OCA.OCAdbdll.SeqWstringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Vector;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableType;
import OCA.OCAdbdll.SeqDbTableInfosHolder;
import OCA.OCAdbdll.DbFetchTableInfoOptions;
import OCA.OCAdbdll.DbTableInfoHolder;
import java.sql.Types;
import OCA.OCAdbdll.DbFieldInfo;
import OCA.OCAdbdll.DbFieldKind;
import OCA.OCAdbdll.DbParameterInfo;
import OCA.OCAdbdll.DbSummaryOperation;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.SeqDbFieldInfosHolder;
import java.util.ArrayList;
import java.util.List;
import OCA.OCAdbdll.DbParameterDirection;
import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.SeqDbParameterInfosHolder;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import OCA.OCAdbdll.DbBindingHandleHolder;
import OCA.OCAdbdll.DbFieldBindingInfo;
import OCA.OCAdbdll.DbForeignKeyInfo;
import OCA.OCAdbdll.DbIndexInfo;
import OCA.OCAdbdll.DbQueryDefinition1;
import OCA.OCAdbdll.DbQueryDefinition2;
import OCA.OCAdbdll.DbQueryOptions;
import OCA.OCAdbdll.DbTableLinkInfo;
import OCA.OCAdbdll.SeqDbForeignKeyInfosHolder;
import OCA.OCAdbdll.SeqDbIndexInfosHolder;
import OCA.OCAdbdll.DbFieldRangeNode;
import OCA.OCAdbdll.DbQueryType;
import OCA.OCAdbdll.DbRelationshipValue;
import OCA.OCAdbdll.DbSortFieldInfo;
import OCA.OCAdbdll.SeqDbValuesHolder;
import java.sql.CallableStatement;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Enumeration;
import OCA.OCAdbdll.DbReadLocation;
import OCA.OCAdbdll.DbReadRecordOptions;
import OCA.OCAdbdll.DBTypeMappingInfo;
import OCA.OCAdbdll.DbFieldInfoHolder;
import OCA.OCAdbdll.DbServerFnAdditionalInfo;
import OCA.OCAdbdll.DbServerFnArgumentInfo;
import OCA.OCAdbdll.DbServerFunctionCategory;
import OCA.OCAdbdll.DbServerFunctionInfo;
import OCA.OCAdbdll.DbServerFunctionSupportInfo;
import OCA.OCAdbdll.DbServerFunctionSupportInfoHolder;
import OCA.OCAdbdll.DbValueTypeHolder;
import java.sql.PreparedStatement;
import OCA.OCAdbdll.SeqRowDataHolder;
import OCA.OCAdbdll.datetime_value;
import OCA.OCAdbdll.datum_value;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.io.PrintStream;
import java.math.BigDecimal;

public class CRDB_JDBCImpl implements DbDLLOperations {

    private ResourceBundleManager resMgr;
    /** ORB reference object */
    private ORB orb = ServiceMgrFactory.getServiceMgr().getORB();

    // hashtable of server handles
    private Hashtable serverHandleHashTab;

    // hashtable of rowset handles
    private Hashtable rowsetHandleHashTab;

    private Hashtable lobLocatorHashtab;
    private int iNoOfForeignKeyInfoItems = 0;
    private int iGetInfoValue = 0;
    boolean fMatchLogonInfo = false;

    private boolean fIsNull = false;
    private int iValueFlags = 0;

    // Column widths for numerical datatypes
    private static final int SHORT_COLUMN_WIDTH = 4;
    private static final int INT_COLUMN_WIDTH = 9;
    private static final int LONG_COLUMN_WIDTH = 18;
    private static final int DOUBLE_COLUMN_WIDTH = 38;

    /**
     * Equals Integer.MAX_VALUE (2^31 - 1), the largest length an int can carry.
     */
    private static final int MAX_LEN_FOR_SQL_LONGVARCHAR_TYPE = 2147483647; // Maximum size for so-called long data types
    private static final int MAX_ELEMENTS_FOR_MYSQL_SET = 64;    // DO NOT cross the max limit for set in mysql 

    private static final int DEFAULT_N_BYTES_IN_STRING_FIELD = 512; // Default number of bytes to allocate for string-field
    private static final int MAX_STRING_LENGHT = 65535;
    // Column widths for numerical datatypes
    private static final int FLOAT_COLUMN_WIDTH = 53;
    private static final int REAL_COLUMN_WIDTH = 24;
    private static final int SQL_SQLVARIANT_WIDTH = 16002;
    private static final int ORACLE_ROWID_WIDTH = 38;
    /**
     * Shares the value -101 with ORACLE_TIMESTAMPWITHTIMEZONE, so a switch cannot list both as
     * separate cases.
     */
    private static final int ORACLE_FUNCTION_NOW = -101;
    private static final int ORACLE_TIMESTAMPWITHTIMEZONE = -101;
    private static final int ORACLE_TIMESTAMPWITHLOCALTIMEZONE = -102;
    private static final int DATETIMEHOURTOSECOND = 1642;
    private static final int DATETIMEYEARTODAY = 2052;
    private static final int DATETIMEYEARTOFRACTION5 = 4879;
    private static final int DATETIMEYEARTOSECOND = 3594;

    // qualifier state
    public static final int QUALIFIER_STATE_INVALID = -1;
    public static final int QUALIFIER_FETCHED = 0;
    public static final int OWNER_FETCHED = 1;
    public static final int SCHEMA_FETCHED_DONE = 2;

    // server permutation types
    public static final int SERVERTYPE_UNKNOWN = 0;
    public static final int SERVERTYPE_MICROSOFT = 1;
    public static final int SERVERTYPE_MERANTWIREMS = 2;
    public static final int SERVERTYPE_MERANTORACLE = 3;
    public static final int SERVERTYPE_MERANTWIREORACLE = 4;
    public static final int SERVERTYPE_OORACLE = 5;
    public static final int SERVERTYPE_MSORACLE = 6;
    public static final int SERVERTYPE_VSORACLE = 7;
    public static final int SERVERTYPE_MERANTINFORMIX = 8;
    public static final int SERVERTYPE_MERANTWIREINFORMIX = 9;
    public static final int SERVERTYPE_INFINFORMIX = 10;
    public static final int SERVERTYPE_MERANTSYBASE = 11;
    public static final int SERVERTYPE_MERANTWIRESYBASE = 12;
    public static final int SERVERTYPE_SSYBASE = 13;
    public static final int SERVERTYPE_MERANTDB2 = 14;
    public static final int SERVERTYPE_MERANTWIREDB2 = 15;
    public static final int SERVERTYPE_IBMDB2 = 16;
    public static final int SERVERTYPE_ACCESS = 17;
    public static final int SERVERTYPE_FOXPRO = 18;
    public static final int SERVERTYPE_BTRIEVE = 19;
    public static final int SERVERTYPE_LOTUSNOTES = 20;
    public static final int SERVERTYPE_PEOPLESOFT = 21;
    public static final int SERVERTYPE_JDEDWARDS = 22;
    public static final int SERVERTYPE_MERANTXML = 23;
    public static final int SERVERTYPE_JNDISERVER = 24;
    public static final int SERVERTYPE_BEST = 25;
    /**
     * SERVERTYPE_LAST is not the highest value; types 27 to 38 follow it, so it cannot serve as an
     * upper bound.
     */
    public static final int SERVERTYPE_LAST = 26;
    public static final int SERVERTYPE_OORACLE9 = 27;
    public static final int SERVERTYPE_WEBSPHERE = 28;
    public static final int SERVERTYPE_MYSQL = 29;
    public static final int SERVERTYPE_OORACLE10 = 30;
    public static final int SERVERTYPE_LESELECT = 31;
    public static final int SERVERTYPE_NETEZZA = 32;
    public static final int SERVERTYPE_POSTGRESQL = 33;
    public static final int SERVERTYPE_MICROSOFT2005 = 34;
    public static final int SERVERTYPE_OORACLE11 = 35;
	public static final int SERVERTYPE_PROGRESS = 36;
	public static final int SERVERTYPE_HANA = 37;
	public static final int SERVERTYPE_HIVE = 38;
    
    public static final int TABLETYPE_SYNONYM = 4;

    // databse structure types
    public static final String DBSTRUCTURE_TABLES = "tables";
    public static final String DBSTRUCTURE_CATALOGS_TABLES = "catalogs,tables";
    public static final String DBSTRUCTURE_SCHEMAS_TABLES = "schemas,tables";
    public static final String DBSTRUCTURE_CATALOGS_SCHEMAS_TABLES = "catalogs,schemas,tables";
    public static final String DBSTRUCTURE_SCHEMAS_CATALOGS_TABLES = "schemas,catalogs,tables";

    // stored procedure styles
    public static final String STOREPROC_TYPE_STANDARD = "Standard";
    public static final String STOREPROC_TYPE_ORACLE = "Oracle";

    // logon styles
    public static final String LOGONSTYLE_STANDARD = "Standard";
    public static final String LOGONSTYLE_ORACLE = "Oracle";
    public static final String LOGONSTYLE_DB2 = "DB2";
    public static final String LOGONSTYLE_SQLSERVER = "SQLServer";
    public static final String LOGONSTYLE_MYSQL = "MySQL";
    public static final String LOGONSTYLE_INFORMIX = "Informix";

    /**
     * Each *_LEFT key pairs with the *_RIGHT placeholder below, e.g. "user=" with "{userid}";
     * properties are separated by MSSQL_PROPERTY_DELIMITER.
     */
    public static final String DATABASENAME_LEFT = "DatabaseName=";
    public static final String USERNAME_LEFT = "user=";
    public static final String PASSWORD_LEFT = "password=";
    public static final String DATABASENAME_RIGHT = "{database}";
    public static final String USERNAME_RIGHT = "{userid}";
    public static final String PASSWORD_RIGHT = "{password}";
    public static final String MSSQL_PROPERTY_DELIMITER = ";";

    private static final String oracleJdbcDriverName1 = "oracle.jdbc.driver.OracleDriver";
    private static final String oracleJdbcDriverName2 = "oracle.jdbc.OracleDriver";
    private static final String sqlJdbcDriverName = "com.microsoft.jdbc.sqlserver.SQLServerDriver";
    private static final String sqlJdbcDriverName2005 = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    private static final String db2JdbcDriverName = "COM.ibm.db2.jdbc.app.DB2Driver";
    private static final String db2JccDriverName = "com.ibm.db2.jcc.DB2Driver";
    private static final String mysqlJdbcDriverName = "com.mysql.jdbc.Driver";
    private static final String mysqlGjtDriverName = "org.gjt.mm.mysql.Driver";
    private static final String informixJdbcDriverName = "com.informix.jdbc.IfxDriver";
    private static final String informixDdtekDriverName = "com.ddtek.jdbc.informix.InformixDriver";
    private static final String postgresqlDriverName = "org.postgresql.Driver";
    private static final String leSelectDriverName = "LeSelect.ThinDriver.ThinDriver"; // LeSelect jdbc driver
    private static final String netezzaJdbcDriverName = "org.netezza.Driver";
    private static final String progressJdbcDriverName = "com.ddtek.jdbc.openedge.OpenEdgeDriver";
    private static final String pervasiveJdbcDriverName = "com.pervasive.jdbc.v2.Driver";
    private static final String hanaJdbcDriverName = "com.sap.db.jdbc.Driver";
    private static final String hiveJdbcDriverName = "org.apache.hadoop.hive.jdbc.HiveDriver";
    private static final String APPLICATIONUSER = "APPLICATIONUSER";
    private static final String APPLICATION = "APPLICATION";
    private static final String APPLICATIONNAME = "Crystal Reports";
    private static final String overrideSeparator = "!OvERriDe!";

    // Logger for this package, com.dranetor.data.jdbc.
    private static final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");

    private static final String RESMGRBASECLASSNAME = "JDBCServerRes";

    public CRDB_JDBCImpl(String sIORFile, long jdbcServerTimeout) {

		// try allocating the ResourceBundle manager
		try {
	    	resMgr = new ResourceBundleManager(RESMGRBASECLASSNAME);
		} catch (Throwable e) {
	    	// A missing bundle is rethrown as MissingResourceException naming this class and base
	    	// name; any other failure is wrapped in an Error, so no instance exists without a
	    	// resMgr.
	    	logger.log(Level.FATAL, e.getMessage());
		    if (e instanceof MissingResourceException) {
		        throw new MissingResourceException(e.getMessage(), this.getClass().getName(), RESMGRBASECLASSNAME);
		    } else {
		    	throw new Error(e.getMessage(), e);
		    }
		}

	// Hashtable methods are synchronized, so these maps can be shared across calling threads; 10
	// is only the initial capacity.
	serverHandleHashTab = 
	    new Hashtable(10);

	rowsetHandleHashTab = 
	    new Hashtable(10);
    }
    
    public CRDB_JDBCImpl() {

        // try allocating the ResourceBundle manager
		try {
	    	resMgr = new ResourceBundleManager(RESMGRBASECLASSNAME);
		} catch (Throwable e) {
	    	logger.log(Level.FATAL, e.getMessage());
		    if (e instanceof MissingResourceException) {
		        throw new MissingResourceException(e.getMessage(), this.getClass().getName(), RESMGRBASECLASSNAME);
		    } else {
		    	throw new Error(e.getMessage(), e);
		    }
		}

		serverHandleHashTab = 
	    	new Hashtable(10);

		rowsetHandleHashTab = 
	    	new Hashtable(10);
    }

    /**
     * Maps any Throwable to a DbError: only OutOfMemoryError becomes DbErr_MemoryFull; everything
     * else, null included, becomes DbErr_Unexpected.
     */
    public DbError DbHandleThrowableExecption(Throwable twe) {
		if (twe instanceof OutOfMemoryError) {
		    return DbError.DbErr_MemoryFull;
		}
		return DbError.DbErr_Unexpected;
    }

    /**
      * Return a newly created DbErrorInfo object, initialized
      * with the parameters.
      *
      * @param errCode the error code.
      * @param errmsg the error message.
      *
      * @return a newly created DbErrorInfo object.
      */
    private DbErrorInfo getDbErrorInfo(DbError errCode, String errmsg) {
        // Holds no nested error entries; this overload always reports native code 0.
        DbErrorInfo[] dummy = new DbErrorInfo[0];
		int nativeCode = 0;
        DbErrorInfo dbErrorInfo = new DbErrorInfo(dummy, errCode, errmsg, nativeCode);
        return dbErrorInfo;
    }

    /**
      * Return a newly created DbErrorInfo object, initialized
      * with the parameters.
      *
      * @param errCode the error code.
      * @param errmsg the error message.
      * @param nativeCode native error code
      *
      * @return a newly created DbErrorInfo object.
      */
    private DbErrorInfo getDbErrorInfo(DbError errCode, String errmsg, int nativeCode) {
        // Same as the overload above, but passes the caller's native error code through.
        DbErrorInfo[] dummy = new DbErrorInfo[0];
        DbErrorInfo dbErrorInfo = new DbErrorInfo(dummy, errCode, errmsg, nativeCode);
        return dbErrorInfo;
    }

    /**
      * <code>DbInitialize</code> is to initialize the Datadefs module.
      *
      * @param initInfo  information structure
      * @param languageCode specifies the 4-digit char language code
      *                to use for error messages
      * @param errInfo will contain any returned error info 
      *
      * @return error code
      */
    public DbError DbInitialize(DbInitializationInfo initInfo, String languageCode, DbErrorInfoHolder errInfo) {
    
	logger.log(Level.DEBUG, "Enter DbInitialize()");

	logger.log(Level.INFO, "return no error");
	// The default bundle is used here; languageCode is not consulted.
	ResourceBundle res = resMgr.getResourceBundle();
	errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

	logger.log(Level.DEBUG, "Leave DbInitialize()");
	return DbError.DbErr_NoError;
    }

    /**
      * This function is to read data from a LOB field. 
      * The whole LOB value stored for the given rowset, row, field and type
      * is returned at once.
      *
      * @param rowsetHandle specifies the rowset handle request info
      * @param rowHandle specifies the row offset requested by the app
      * @param fieldHandle specifies the field number requested by the app
      * @param intLobType  specifies the field type
      * @param returnBuffer is set to the actual data read from the LOB
      * @param errInfo will contain any returned error info 
      * 
      * @return error code
      */
    public DbError ReadLOB(int rowsetHandle, int rowHandle, int fieldHandle, short intLobType, SeqOctetHolder returnBuffer, DbErrorInfoHolder errInfo) {
    
		logger.log(Level.DEBUG, "Enter ReadLOB()");

        // Messages use the bundle tied to this rowset handle, so they follow that rowset's
        // language.
        ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);

        // When no locator table exists, nothing is read, returnBuffer is left as the caller passed
        // it, and DbErr_NoError is returned.
        if (lobLocatorHashtab != null) {
		
			try {
			    // Lookup key joins the four arguments with '*', e.g. rowset 3, row 7, field 2,
			    // type 1 gives "3*7*2*1"; only an entry stored under exactly this string is found.
			    String sIndex = rowsetHandle + "*" + rowHandle + "*" + fieldHandle + "*" + intLobType;

			    // Types 1 and 2 hold JDBC locators that are read through a stream, type 3 holds
			    // the bytes themselves and type 4 a String. Any other type matches no case, so
			    // returnBuffer is left untouched and no error is reported.
			    switch (intLobType) {

				case 1 : // Blob
				{
				    // A key with no entry yields null here and in cases 2 and 4, and the resulting
				    // NullPointerException is not caught by this method; in case 3 it only makes
				    // returnBuffer.value null.
				    java.sql.Blob oBlobRead = (java.sql.Blob)lobLocatorHashtab.get(sIndex);
				    int iBlobLength = (int)oBlobRead.length();

				    java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
				    java.io.InputStream inputstream = oBlobRead.getBinaryStream();
				    // Reads in 20 KB chunks; the whole LOB still ends up in memory before it is
				    // returned.
				    byte b_read[] = new byte[20 * 1024];
				    int b_nread = 0;

				    while ((b_nread = inputstream.read(b_read)) != -1) {
						buffer.write(b_read, 0, b_nread);
					    }

				    // Streams are closed only on the normal path; an exception thrown while
				    // reading skips these calls.
				    inputstream.close();
				    buffer.close();

				    returnBuffer.value = buffer.toByteArray();
				}
				break;

				case 2 : // Clob
				{
				    java.sql.Clob oClobRead = (java.sql.Clob)lobLocatorHashtab.get(sIndex);
				    int iClobLength = (int)oClobRead.length();

				    ByteArrayOutputStream c_bbuffer = new ByteArrayOutputStream();

					java.io.Reader inputReader = oClobRead.getCharacterStream();

				    // 10 K chars, which becomes 20 KB once each char is written as two bytes.
				    char c_read[] = new char[10 * 1024];
				    int c_nread = 0;
					
					// each char is written as two bytes, low byte first
					while ((c_nread = inputReader.read(c_read)) != -1) {
						for (int j = 0; j < c_nread; j++ ) {
							char atemp = c_read[j];
							byte byteTemp[] = { (byte)( atemp & 0xFF) ,
												(byte)( (atemp >> 8) & 0xFF) };
							c_bbuffer.write(byteTemp);
						}
				    }

				    inputReader.close();

					// Two zero bytes end the text as a terminator; "AB" becomes 41 00 42 00 00 00,
					// six bytes.
					c_bbuffer.write(0);
					c_bbuffer.write(0);
					c_bbuffer.close();

				    returnBuffer.value = c_bbuffer.toByteArray();
				}
				break;

				case 3 : // long binary
				{
				    byte [] bb_buffer = (byte [])lobLocatorHashtab.get(sIndex);

				    returnBuffer.value = bb_buffer;
				}
				break;

				case 4 : // long varchar
				{	
				    String strRead = (String)lobLocatorHashtab.get(sIndex);

				    int strReadlen = strRead.length();
				    // convert String to char array
				    char [] cs_buffer = strRead.toCharArray();

				    // Two bytes per char plus a two-byte terminator; "Hi" (2 chars) needs 2*2+2 =
				    // 6 bytes.
				    byte [] bs_buffer = new byte[cs_buffer.length*2+2]; // has to take care of the NULL terminators

				    for (int i = 0; i < cs_buffer.length; i++ ) {
						char atemp = cs_buffer[i];
						byte byteTemp[] = { (byte)( atemp & 0xFF) ,
											(byte)( (atemp >> 8) & 0xFF) };
						// Same byte order as the Clob case, low byte first, so both text types
						// reach the caller in one layout.
						bs_buffer[i * 2] = byteTemp[0];
						bs_buffer[i * 2 + 1] = byteTemp[1];
				    }

				    bs_buffer[cs_buffer.length * 2] = 0;
				    bs_buffer[cs_buffer.length * 2 + 1] = 0;

				    returnBuffer.value = bs_buffer;
				}
				break;

			    } 
			}
			catch(SQLException sqle) {
				
				// gets error information of the SQL exception
				String sqlErrMsg = fetchErrorInfo(sqle);

				logger.log(Level.FATAL, sqlErrMsg);

				// On any failure the caller gets a one-byte buffer holding 1 rather than stale or
				// partial data.
				byte [] byte_buffer = new byte[1];;
				byte_buffer[0] = 1;

				returnBuffer.value = byte_buffer;
				// The driver's vendor code from getErrorCode() is passed on as the native code.
				errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlErrMsg, sqle.getErrorCode());

				return DbError.DbErr_VendorError;
			}
			catch(IOException ioe) {
				
				String errMsg = res.getString("Exception") + ioe.getMessage();
					
				logger.log(Level.FATAL, errMsg);

				byte [] byte_buffer = new byte[1];
				byte_buffer[0] = 1;

				returnBuffer.value = byte_buffer;
				// Stream failures are reported as DbErr_InvalidArgument, not as a vendor error,
				// and carry native code 0.
				errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument, errMsg);

				return DbError.DbErr_InvalidArgument;
			}
        }

        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

		logger.log(Level.DEBUG, "Leave ReadLOB()");
        return DbError.DbErr_NoError;
    }

    /**
      * <code>DbTerminate</code> is to uninitialize the Native Data Drivers.
      *
      * @param languageCode specifies the 4-digit char language code
      *                     to use for error messages
      * @param errInfo will contain any returned error info 
      *
      * @return error code
      */
    public DbError DbTerminate(String languageCode, DbErrorInfoHolder errInfo) {
    
		logger.log(Level.DEBUG, "Enter DbTerminate()");

		// The message bundle is chosen by the caller's language code, unlike DbInitialize, which
		// uses the default bundle.
		ResourceBundle res = resMgr.getResBundleByLangCode(languageCode);
		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

		logger.log(Level.DEBUG, "Leave DbTerminate()");

		return DbError.DbErr_NoError;
    }

    /**
     * <code>DbGetInfo</code> function will return different
     * types of info requested.
     *
     * @param serverHandle is the server handle
     *
     * @param infoType is the type of info requested
     *
     * @param value is the int representation of the info
     *							requested.
     * @param errInfo contains any error information.
     *
     * @return a DbError code.
	  */
    public DbError DbGetInfo(int serverHandle, DbInfoType infoType, IntHolder value, DbErrorInfoHolder errInfo) {
    
		logger.log(Level.DEBUG, "Enter DbGetInfo()");

		ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
		// The same stored value is reported whatever infoType is asked for.
		value.value = iGetInfoValue;

		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

		logger.log(Level.DEBUG, "Leave DbGetInfo()");
		return DbError.DbErr_NoError;
	
    }

    /**
      * <code>DbFetchDatabaseType</code> function returns the database type.
      *
      * @param languageCode specifies the 4-digit char language code
      *                     to use for error messages
      *	
      * @param databaseType is set to the database type
      * 	
      * @param errInfo will contain any returned error info
      *
      * @return error code
      */
    public DbError DbFetchDatabaseType(String languageCode, StringHolder databaseType, DbErrorInfoHolder errInfo) {
    
		logger.log(Level.DEBUG, "Enter DbFetchDatabaseType()");

		ResourceBundle res = resMgr.getResBundleByLangCode(languageCode);
		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

		String databaseTypeValue = "test";
		databaseType.value = databaseTypeValue;

		logger.log(Level.DEBUG, "Leave DbFetchDatabaseType()");

		return DbError.DbErr_NoError;
    }
        
    // Connects either through a JNDI lookup or through a JDBC driver class, registers the
    // connection under the server handle and builds the logon properties sent back.
    public DbError DbLogonServer(DbLogonInfo inLogonInfo,
            DbLogonInfoHolder outLogonInfo, String currentDirectory,
            String languageCode, IntHolder serverHandle, DbErrorInfoHolder errInfo) {
    	logger.log(Level.DEBUG, "Enter DbLogonServer()");
        ResourceBundle res = resMgr.getResBundleByLangCode(languageCode);
        String SEPARATE_TOKEN_STRING = "\u0006";//The char is '\006'.
        String JPE_SEPARATE_TOKEN_STRING = "!";

        if(currentDirectory.equalsIgnoreCase("JNDI")){
             String  sParameter[] = new String[6];
             StringTokenizer st = new StringTokenizer(inLogonInfo.logonProperties,SEPARATE_TOKEN_STRING);
             String sTemp = "";
             int index=0;
             while(st.hasMoreTokens())
             {
                sTemp = st.nextToken();
                sTemp = sTemp.substring(sTemp.indexOf("=")+1,sTemp.length());
                if(index <=5)
                    sParameter[index++] = sTemp;
            }
            String sqlErrMsg;
            Connection conn = null;
            try{
                 conn = CRJNDIService.getConnectionObject(sParameter);
            }catch (SQLException sqle){
                 sqlErrMsg = fetchErrorInfo(sqle);
                 logger.log(Level.FATAL, sqlErrMsg);
                 errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed, sqlErrMsg, sqle.getErrorCode());
                 outLogonInfo.value = inLogonInfo;
                 serverHandle.value = -1;
                 return DbError.DbErr_LogonFailed;
            }catch (AuthenticationException ae){
                String errorMsg = ae.getMessage();
                if (errorMsg == null)
                    errorMsg = ae.toString();
                String neErrMsg = res.getString("Exception")+"   "+res.getString("ErrMsg")+errorMsg;
                logger.log(Level.FATAL, neErrMsg);
                outLogonInfo.value = inLogonInfo;
                serverHandle.value = -1;
                errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed, neErrMsg);
                return DbError.DbErr_LogonFailed;
            }catch (NamingException ne){
                String errorMsg = ne.getMessage();
                if (errorMsg == null)
                    errorMsg = ne.toString();
                String neErrMsg = res.getString("Exception")+"   "+res.getString("ErrMsg")+errorMsg;
                logger.log(Level.FATAL, neErrMsg);
                errInfo.value = getDbErrorInfo(DbError.DbErr_ConnectionFailed, neErrMsg);
                outLogonInfo.value = inLogonInfo;
                serverHandle.value = -1;
                return DbError.DbErr_ConnectionFailed;
            }catch (Throwable e){
                DbError dbErr = DbHandleThrowableExecption(e);
                String errorMessage;
                String errorMsg = e.getMessage();
                if (errorMsg == null){
                    if (conn == null)
                        errorMessage = res.getString("NullConnectError");
                    else
                        errorMessage = res.getString("Exception")+"   "+res.getString("ErrMsg")+e.toString();
                }else{
                     errorMessage = res.getString("Exception")+"   "+res.getString("ErrMsg")+errorMsg;
                }
                logger.log(Level.FATAL,errorMessage);
                errInfo.value = getDbErrorInfo(dbErr, errorMessage);
                outLogonInfo.value = inLogonInfo;
                serverHandle.value = -1;
                return dbErr;             
            }
            ConnectionInfo connInfo = null;
            String driverInfo = "";
                ServerType databaseType = ServerType.UNKNOWN;
            try{
                driverInfo = conn.getMetaData().getDriverName().toUpperCase(Locale.ENGLISH);
                if (driverInfo.indexOf("ORACLE") != -1){
                    databaseType = ServerType.OORACLE;
                }else if(driverInfo.indexOf("SQLSERVER") != -1){
                    databaseType = ServerType.MICROSOFT;
                }else if(driverInfo.indexOf("MYSQL") != -1){//for mySql
                    databaseType = ServerType.MYSQL;
                }else if(driverInfo.indexOf("NETEZZA") != -1){//for Netezza
                     databaseType = ServerType.NETEZZA;
                }else if(driverInfo.indexOf("DB2") != -1){
                    databaseType = ServerType.IBMDB2;
                    conn.setAutoCommit(false);
                }else if(driverInfo.indexOf("INFORMIX") != -1){
                    databaseType = ServerType.INFINFORMIX;
                }else if(driverInfo.indexOf("POSTGRESQL") != -1){//for Postgres
                    databaseType = ServerType.POSTGRESQL;
                }else if(driverInfo.indexOf("PROGRESS") != -1){//for OpenEdge
                    databaseType = ServerType.PROGRESS;
                }else if(driverInfo.indexOf("PERVASIVE") != -1){//for Btrieve
                    databaseType = ServerType.BTRIEVE;
                }                                

                if (databaseType == ServerType.OORACLE){
                    String version = conn.getMetaData().getDatabaseProductVersion().toLowerCase(Locale.ENGLISH);
                    if (null != version){
                        if (version.indexOf("oracle9i")	!= -1){				
                            databaseType = ServerType.OORACLE9;
                        }else if(version.indexOf("oracle database 10g") != -1){				
                            databaseType = ServerType.OORACLE10;
                        }else if(version.indexOf("oracle database 11g") != -1){				
                            databaseType = ServerType.OORACLE11;
                        }
                    }
                }
            }catch (SQLException sqle){
                 sqlErrMsg = fetchErrorInfo(sqle);
                 logger.log(Level.FATAL, sqlErrMsg);
                 errInfo.value = getDbErrorInfo(DbError.DbErr_Unexpected, sqlErrMsg, sqle.getErrorCode());
                 outLogonInfo.value = inLogonInfo;
                 serverHandle.value = -1;
                 return DbError.DbErr_Unexpected;
            }
            connInfo = new ConnectionInfo(conn, databaseType);
            String dbStructureParameter = JDBCServerHelper.getDatabaseStructure(conn);
            connInfo.setdbStructureParameter(dbStructureParameter);
            if(databaseType.getDbTypeNo() == 0){
                if(driverInfo.indexOf("JCONNECT") != -1){//for Sybase
                    connInfo.setQuoteOnOff("OFF");
                }
            }
            logger.log(Level.INFO, "server handle: "+serverHandle.value);
            serverHandleHashTab.put(new Integer(serverHandle.value), connInfo);
            resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
            res = resMgr.getResBundleByLangCode(languageCode);           
            outLogonInfo.value = inLogonInfo;
            //Rename the first JavaServerType key to ServerJavaType
            outLogonInfo.value.logonProperties = outLogonInfo.value.logonProperties.replaceFirst("JavaServerType", "ServerJavaType");
            int indexStart = 0;
            int indexEnd = 0;
            StringBuffer replaceStringBuffer = new StringBuffer(outLogonInfo.value.logonProperties);
            int lengthOfString = outLogonInfo.value.logonProperties.length();
            String subString = "";            
            //username
            String searchString = SEPARATE_TOKEN_STRING+"Username=";
            indexStart = outLogonInfo.value.logonProperties.indexOf(searchString);
            if (indexStart > 0){
                indexEnd = outLogonInfo.value.logonProperties.indexOf(SEPARATE_TOKEN_STRING, indexStart+1);
                if (indexEnd <= 0)
                    indexEnd = lengthOfString;
                outLogonInfo.value.logonProperties = replaceStringBuffer.replace(indexStart+1, indexEnd, "Username={Username}").toString();
            }
            //password
            indexStart = 0;
            indexEnd = 0;
            subString ="";            
            lengthOfString = outLogonInfo.value.logonProperties.length();
            searchString = SEPARATE_TOKEN_STRING+"Password=";
            indexStart = outLogonInfo.value.logonProperties.indexOf(searchString);
            if (indexStart > 0){
                indexEnd = outLogonInfo.value.logonProperties.indexOf(SEPARATE_TOKEN_STRING, indexStart+1);
                if (indexEnd <= 0)
                    indexEnd = lengthOfString;
                outLogonInfo.value.logonProperties = replaceStringBuffer.replace(indexStart+1, indexEnd, "Password={Password}").toString();
            }                        
            //replace every separator with '!'
            outLogonInfo.value.logonProperties = outLogonInfo.value.logonProperties.replace(SEPARATE_TOKEN_STRING.charAt(0), JPE_SEPARATE_TOKEN_STRING.charAt(0));
            outLogonInfo.value.logonProperties += "ServerType="+databaseType.getDbTypeNo();                        
            outLogonInfo.value.logonProperties += "!QuoteChar=" + connInfo.getQuoteString();                        
            outLogonInfo.value.logonProperties += "!DBStructure="+connInfo.getDBStructureParameter();            
            outLogonInfo.value.logonProperties += "!";

            errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
                logger.log(Level.DEBUG, "Leave DbLogonServer()");
            return DbError.DbErr_NoError;
        }
        String serverName = "";
        String portNumber = "";
        String sid = "";
        String dbClass = "";
        String url = "";
        String connStr = "";
        String userName = "";
        String userPassword = "";
        String databaseName = "";
        String dbStructureParameter = "";
        String dbStoredProcType = "";
        String dbLogonStyle = "";		
        String quoteIdentifierOnOff = "";
        String oracleRemarksReporting = "";
        String ssokey ="";		
        boolean useIntegratedSecurity = false; //windows authentication flag
        String applicationUser = "";
        StringTokenizer st = new StringTokenizer(inLogonInfo.logonProperties,SEPARATE_TOKEN_STRING);
        int tokenCount = st.countTokens();
        if (tokenCount != 0){
            Hashtable htParm=new Hashtable();
            String sSum="";
            for (int i=0; i < tokenCount; i++){
                String[] sTemp = st.nextToken().split("=");
                if(sTemp.length<2)
                    htParm.put(sTemp[0],"");
                else if (sTemp.length==2)
                    htParm.put(sTemp[0],sTemp[1]);
                else{
                    sSum = sTemp[1];
                    for(int j=2;j< sTemp.length;j++)
                        sSum += "="+sTemp[j];
                    htParm.put(sTemp[0],sSum);
                }
            }
            if(htParm.get("URL") !=null)
                url = htParm.get("URL").toString();
            if(htParm.get("UserID") !=null)
                userName = htParm.get("UserID").toString();
            if(htParm.get("Password") !=null)
                userPassword = htParm.get("Password").toString();
            if(htParm.get("DBClass") !=null)
                dbClass = htParm.get("DBClass").toString();
            if(htParm.get("DatabaseName") !=null)
                databaseName = htParm.get("DatabaseName").toString();
            if(htParm.get("QuoteIdentifierOnOff") !=null)
                quoteIdentifierOnOff = htParm.get("QuoteIdentifierOnOff").toString();
            if(htParm.get("StoredProcType") !=null)
                dbStoredProcType = htParm.get("StoredProcType").toString();
            if(htParm.get("LogonStyle") !=null)
                dbLogonStyle = htParm.get("LogonStyle").toString();			
            if(htParm.get("OracleRemarksReporting") !=null)
                oracleRemarksReporting = htParm.get("OracleRemarksReporting").toString();
            if(htParm.get("SSOKey") !=null)
                ssokey = htParm.get("SSOKey").toString();
            if(htParm.get("useIntegratedSecurity") !=null)
            {
                String tempString = htParm.get("useIntegratedSecurity").toString().trim();
                if(tempString.equalsIgnoreCase("true")||tempString.equals("1")){
                    useIntegratedSecurity = true;
                }
            }
            if(htParm.get("APPLICATIONUSER") !=null)
                applicationUser = htParm.get("APPLICATIONUSER").toString();
        }
        //...get the database type
        ServerType databaseType = ServerType.UNKNOWN;
        if (dbClass.compareToIgnoreCase("oracle.jdbc.driver.OracleDriver") == 0 || dbClass.compareToIgnoreCase("oracle.jdbc.OracleDriver") == 0)
            databaseType = ServerType.OORACLE;
        else if (dbClass.compareToIgnoreCase("com.microsoft.jdbc.sqlserver.SQLServerDriver") == 0)
            databaseType = ServerType.MICROSOFT;
        else if (dbClass.compareToIgnoreCase("com.microsoft.sqlserver.jdbc.SQLServerDriver") == 0)
            databaseType = ServerType.MICROSOFT2005; 		
        else if (dbClass.compareToIgnoreCase("COM.ibm.db2.jdbc.app.DB2Driver") == 0)
            databaseType = ServerType.IBMDB2;
        else if (dbClass.compareToIgnoreCase("com.ibm.db2.jcc.DB2Driver") == 0)
            databaseType = ServerType.IBMDB2;
        else if(dbClass.compareToIgnoreCase("com.mysql.jdbc.Driver") == 0)
            databaseType = ServerType.MYSQL;
        else if(dbClass.compareToIgnoreCase("org.gjt.mm.mysql.Driver") == 0)
            databaseType = ServerType.MYSQL;
        else if (dbClass.compareToIgnoreCase("LeSelect.ThinDriver.ThinDriver") == 0)
            databaseType = ServerType.LESELECT;
        else if (dbClass.compareToIgnoreCase("org.netezza.Driver") == 0)//Netezza
            databaseType = ServerType.NETEZZA;
        else if (dbClass.compareToIgnoreCase("com.informix.jdbc.IfxDriver") == 0)
            databaseType = ServerType.INFINFORMIX;
        else if (dbClass.compareToIgnoreCase("com.ddtek.jdbc.informix.InformixDriver") == 0)
            databaseType = ServerType.INFINFORMIX;
        else if (dbClass.compareToIgnoreCase("org.postgresql.Driver") == 0)//Postgres
            databaseType = ServerType.POSTGRESQL;
        else if (dbClass.compareToIgnoreCase("com.ddtek.jdbc.openedge.OpenEdgeDriver") == 0)//OpenEdge				
            databaseType = ServerType.PROGRESS;
        else if (dbClass.compareToIgnoreCase("com.pervasive.jdbc.v2.Driver") == 0)//Pervasive							
            databaseType = ServerType.BTRIEVE;
        else if (dbClass.compareToIgnoreCase("com.sap.db.jdbc.Driver") == 0)
            databaseType = ServerType.HANA;
        else if (dbClass.compareToIgnoreCase("org.apache.hadoop.hive.jdbc.HiveDriver") == 0)//Hive
            databaseType = ServerType.HIVE;            
        else
            databaseType = ServerType.UNKNOWN;

        //...get the connection and return the information
        connStr = url;
        if(dbClass.compareTo("com.microsoft.jdbc.sqlserver.SQLServerDriver") == 0)
        {
            if (!databaseName.equals(""))
            connStr = connStr + ";DatabaseName=" + databaseName;
        }

        StringBuffer logMsg = new StringBuffer();
        logMsg.append("connection string: " + connStr);
        logMsg.append(", user id: " + userName);
        logMsg.append(", password: ******");
        logMsg.append(", binary data: " + Integer.toHexString(inLogonInfo.binaryData[0]));
        logger.log(Level.INFO, logMsg.toString());
        if (languageCode.length() > 0)
            logger.log(Level.INFO, "languageCode: " + Integer.toHexString((int)languageCode.charAt(0)) );

        Connection conn;
        try{
             Class.forName(dbClass);
             conn = null;
        }catch (ClassNotFoundException cnfe){
             logger.log(Level.FATAL, "Can not find jdbc driver");
             outLogonInfo.value = inLogonInfo;
             serverHandle.value = -1;
             errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, res.getString("NO_JDBC_DRIVER"));
             return DbError.DbErr_VendorError;
        }catch (Throwable ex){
             toStackTrace(ex);
             outLogonInfo.value = inLogonInfo;
             serverHandle.value = -1;
             errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, res.getString("NO_JDBC_DRIVER"));
             return DbError.DbErr_VendorError;
        }
        try {
            Properties info = new Properties();
            info.put("user", userName);
            info.put("password", userPassword);
            info.put("includeSynonyms", "true");
            info.put("remarksReporting", "true");
            info.put("prompt", "false");				   
            if (databaseType == ServerType.MICROSOFT2005){
                //if user chooses Windows authentication
                if(useIntegratedSecurity)
                {
                    //Remove user and password
                    info.remove("user");
                    info.remove("password");
                    //Put property integratedSecurity=true
                    info.put("integratedSecurity", "true");
                }
            }
                //get the SSO information for HANA
            if(databaseType == ServerType.HANA && !ssokey.equalsIgnoreCase("")) {
                try {
                    ISessionMgr sessionMgr = CrystalEnterprise.getSessionMgr();
                    IEnterpriseSession session = sessionMgr.logonWithToken(ssokey);
                    if(session!=null) {
                        IInfoStore infostore = (IInfoStore) session.getService("InfoStore");
						ISecurityTokenService sts = (ISecurityTokenService) session.getService("SecurityTokenService");						
						IInfoObjects sps = infostore.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_PARENT_CUID='Ac.m6e2i1NpLhhYUAvJgAg8'");
						if(sts != null && sps != null)
						{						    
							Iterator<ISAMLServiceProvider> iterator=sps.iterator();
							ISAMLServiceProvider sp=iterator.next();
							String spHost=sp.getSpHost();
							int spPort=sp.getSpPort();
							String ssoResponse=sts.getSAMLSSOResponseByHostAndPort(spHost, spPort);
							info.setProperty("user", "");
							info.setProperty("password", ssoResponse);
						}
                        session.logoff();
                        session = null;
                    }
                } catch(SDKException sdke) {
                    logger.info("Failed to retrieve SSO Info of HANA");
                    outLogonInfo.value = inLogonInfo;
                    serverHandle.value = -1;
                    String errMsg = res.getString("Exception") + sdke.getDetailMessage();
                    errInfo.value = getDbErrorInfo(DbError.DbErr_ConnectionFailed, errMsg);
                    return DbError.DbErr_ConnectionFailed;
                }
            }
            conn = DriverManager.getConnection(connStr, info);
		  
            if(databaseType == ServerType.IBMDB2){
                conn.setAutoCommit(false);
            }
            //pass the application and application user information to HANA
            ServerType type=databaseType;   
            if (databaseType ==  ServerType.HANA){
                conn.setClientInfo("APPLICATION", "Crystal Reports");
                conn.setClientInfo("APPLICATIONUSER", applicationUser);
            }

            if (databaseType == ServerType.OORACLE){
                String version = conn.getMetaData().getDatabaseProductVersion().toLowerCase(Locale.ENGLISH);
                if (null != version){
                        if (version.indexOf("oracle9i")  != -1){
                                databaseType = ServerType.OORACLE9;
                        }else if(version.indexOf("oracle database 10g") != -1){
                                databaseType = ServerType.OORACLE10;
                        }else if(version.indexOf("oracle database 11g") != -1){
                                databaseType = ServerType.OORACLE11;
                        }

                        //only for 9i, 10g and 11g
                        if (databaseType == ServerType.OORACLE9 || databaseType ==  ServerType.OORACLE10 || databaseType ==  ServerType.OORACLE11){
                                if (oracleRemarksReporting.toLowerCase(Locale.ENGLISH).compareTo("on") != 0){
                                        //turn off remarks reporting
                                        ((OracleConnection)conn).setRemarksReporting(false);
                                }
                        }
                }
            }
        }catch (SQLException sqle){
            DbError sqlErr = DbError.DbErr_ConnectionFailed;
            if (isLogonFailed(databaseType, sqle.getErrorCode()))
                sqlErr = DbError.DbErr_LogonFailed;

            String sqlErrMsg = fetchErrorInfo(sqle);
            logger.log(Level.FATAL, sqlErrMsg);
            errInfo.value = getDbErrorInfo(sqlErr, sqlErrMsg, sqle.getErrorCode());
            outLogonInfo.value = inLogonInfo;
            serverHandle.value = -1;
            return sqlErr;
        }		
        logger.log(Level.INFO, "got connection and return no error");
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
        outLogonInfo.value = inLogonInfo;
        String outLogonProperties = constructOutLogonProperties(url, dbClass, dbLogonStyle, JPE_SEPARATE_TOKEN_STRING);
        if (outLogonProperties.length() != 0)
            outLogonInfo.value.logonProperties = outLogonProperties;		

        logger.log(Level.INFO, "server handle: " + serverHandle.value);
        ConnectionInfo connectionInfo = new ConnectionInfo(conn, databaseType);
        dbStructureParameter = JDBCServerHelper.getDatabaseStructure(conn);
        connectionInfo.setdbStructureParameter(dbStructureParameter);
        if(databaseType.getDbTypeNo() == 0 || databaseType.getDbTypeNo() == 31){
            connectionInfo.setStoredProcType(dbStoredProcType);
            connectionInfo.setLogonStyle(dbLogonStyle);
            connectionInfo.setQuoteOnOff(quoteIdentifierOnOff);
        }
        connectionInfo.setDatabaseName(databaseName);
        serverHandleHashTab.put(new Integer(serverHandle.value), connectionInfo);
        resMgr.putServerHandleLangCode(serverHandle.value, languageCode);
        res = resMgr.getResBundleByLangCode(languageCode);
        logger.log(Level.INFO, "ServerType: "+databaseType.getDbTypeNo());
        outLogonInfo.value.logonProperties += "!ServerType="+databaseType.getDbTypeNo();
        outLogonInfo.value.logonProperties += "!QuoteChar=" + connectionInfo.getQuoteString();
        outLogonInfo.value.logonProperties += "!DBStructure="+connectionInfo.getDBStructureParameter();
        outLogonInfo.value.logonProperties += "!";
        if(databaseType == ServerType.IBMDB2){
            outLogonInfo.value.logonProperties += "!DatabaseProductName="+JDBCServerHelper.getDatabaseProductName(conn);
            outLogonInfo.value.logonProperties += "!";
        }

		logger.log(Level.DEBUG, "Leave DbLogonServer()");
        return DbError.DbErr_NoError;
    }
	//
	// This is a request to close a server specified by the server handle.
	//
	/**
	 * This is a request to close a server specified by the server handle.
	 * Pending work is committed before the connection is closed.
	 * 
	 * @return
	 * - DbError.DbErr_NoError if success
	 * - DbError.DbErr_VendorError if the underlying database driver reports a failure
	 * - otherwise the error mapped from the thrown exception
	 */
	public DbError DbLogoffServer( int serverHandle, DbErrorInfoHolder errInfo)
	{
		
		
		logger.log(Level.DEBUG, "Enter DbLogoffServer()");
		// The bundle is looked up before the handle's language code is removed below, so the error
		// and success messages still use the handle's language.
		ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
		try
		{
		    // The handle is unregistered before the connection is touched, so it is gone even if
		    // the commit or close fails. An unknown handle gives null and the call still reports
		    // no error.
		    ConnectionInfo connectionInfo = (ConnectionInfo) serverHandleHashTab.remove(new Integer(serverHandle)); 
		    resMgr.removeServerHandlelangCode(serverHandle);
		    if ( connectionInfo != null )
		    {   
		        Connection conn  = connectionInfo.getConnection();
		        // JDBC rejects commit() in auto-commit mode, so pending work is committed only
		        // when auto-commit is off.
		        if (!conn.getAutoCommit())
		        {
		            conn.commit();
		        }
		        conn.close();
		    }
		
		}	
		catch (SQLException sqle)
		{
			String sqlErrMsg = fetchErrorInfo(sqle);
			logger.log(Level.FATAL, sqlErrMsg);
			errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError,sqlErrMsg, sqle.getErrorCode());
		    return DbError.DbErr_VendorError;
		}
		catch (Throwable e)
		{
			DbError dbErr = DbHandleThrowableExecption(e) ;
			String errMsg = res.getString("Excpetion") + e.getMessage();
			logger.log(Level.FATAL, errMsg);
			errInfo.value = getDbErrorInfo(dbErr, errMsg);
			return dbErr;
		}	

		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
		logger.log(Level.DEBUG, "Leave DbLogoffServer()");
		return DbError.DbErr_NoError;
	}

	
	//
	// This is a request to retrieve a server name for the server specified by the server handle.
	//
	/**
	 * This is a request to retrieve a server name for the server specified by the server
     * handle. This driver always returns an empty server name.
	 * 
	 * @return DbError.DbErr_NoError
	 */
	public DbError DbFetchServerName( int serverHandle, StringHolder serverName, DbErrorInfoHolder errInfo)
	{
		logger.log(Level.DEBUG, "Enter DbFetchServerName()");
		ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
		serverName.value="" ;
		
		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
		logger.log(Level.DEBUG, "Leave DbFetchServerName()");
		return DbError.DbErr_NoError;
	}

	
	//
	// This is a request to compare the logon information of two connections.
	//
	/**
	 * Compares the logon information corresponding to two different open connections.
     * The logon information itself is not inspected; the result is taken from fMatchLogonInfo.
	 * 
	 * @return DbError.DbErr_NoError
	 */
	public DbError DbMatchLogonInfo( DbLogonInfo logonInfo1,
						DbLogonInfo logonInfo2, String currentDirectory1, String currentDirectory2,
						String languageCode, DbMatchLogonInfoOptions[] matchOptions, BooleanHolder matchFound)
	{
		logger.log(Level.DEBUG, "Enter DbMatchLogonInfo()");

		// The result depends only on this field, never on the two logon infos or the match
		// options.
		matchFound.value = fMatchLogonInfo;	

		logger.log(Level.DEBUG, "Leave DbMatchLogonInfo()");
		return DbError.DbErr_NoError;
	}

	
	//
	// This is a request retrieve the current logon information 
	// for a specified server in order to log on to that database.
	//
	/**
	 * This is a request retrieve the current logon information for a specified
     * server in order to log on to that database. The given logon information is returned unchanged.
	 * @return DbError.DbErr_NoError
	 */
	public DbError DbFetchLogonUIInfo( int serverHandle, DbLogonInfo inLogonInfo,
						String currentDirectory, String languageCode, DbLogonInfoHolder logonUIInfo,
						DbErrorInfoHolder errInfo)
	{
		logger.log(Level.DEBUG, "Enter DbFetchLogonUIInfo()");
		ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
		
		errInfo.value =getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
		// The same object is handed back, so later changes through logonUIInfo also show in
		// inLogonInfo.
		logonUIInfo.value = inLogonInfo;
		logger.log(Level.DEBUG, "Leave DbFetchLogonUIInfo()");
		return DbError.DbErr_NoError;
	}

	
	//
	//  This is a request to retrieve current logon param for a specified server.
	//
	/**
	 * This is a request to retrieve current logon param for a specified server.
	 * The given logon information is returned unchanged.
	 * 
	 * @return DbError.DbErr_NoError
	 */
	public DbError DbUpdateLogonInfo( int serverHandle, DbLogonInfo inLogonInfo, 
				DbLogonInfoHolder outLogonInfo, String currentDirectory, String languageCode,
				DbErrorInfoHolder errInfo)
	{
		logger.log(Level.DEBUG, "Enter DbUpdateLogonInfo()");
		ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
		   
		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
		 
		 // The same object is handed back, not a copy.
		 outLogonInfo.value = inLogonInfo;	
	     logger.log(Level.DEBUG, "Leave DbUpdateLogonInfo()");
		 return DbError.DbErr_NoError;
	}

	
	/**
	 * Adds to returnQualifiers every schema that holds at least one table, procedure or
	 * user-defined type matching the fetch options, and returns the updated qualifier count.
	 * When a parent qualifier is given, schemas are only added if it is a catalog.
	 */
	public int GetQualifiersFromSchema(DatabaseMetaData dmd, DbFetchTableOptions fetchOptions, String parentQualifier,
			boolean fForCatalog, ServerType databaseType, Vector returnQualifiers, int iNoOfQualifiers,
			DbErrorInfoHolder errInfo)
	{
		logger.log(Level.DEBUG, "Enter GetQualifiersFromSchema()");
		ResourceBundle res = resMgr.getResourceBundle();
		ResultSet rsSchemas = null;
		boolean fSchemaAddedAsQualifier = false;
		fSchemaAddedAsQualifier = false;
		String namePattern = null;
		// An empty table name becomes a null pattern, which JDBC treats as no filter on table
		// names.
		if (fetchOptions.matchTableName != null && !fetchOptions.matchTableName.equals(""))
		{
			namePattern = fetchOptions.matchTableName;
		}
		ResultSet rsTables = null;
		ResultSet rsSuperTypes = null;
		ResultSet rsUDTs = null;
		ResultSet rsProcedures = null;
		try
		{
			rsSchemas = dmd.getSchemas();
			while (rsSchemas.next())
			{
				logger.log(Level.INFO, "\tschema: " + rsSchemas.getString(1));
				fSchemaAddedAsQualifier = false;
				// An empty or null owner name lets every schema through.
				if (fetchOptions.matchOwnerName != null && !fetchOptions.matchOwnerName.equals("")
						&& !JDBCServerHelper.isMatchOwnerName(rsSchemas.getString(1), fetchOptions.matchOwnerName))
				{
					continue;
				}

				// tables
				rsTables = null;
				// parentQualifier must not be null here; an empty string means there is no parent.
				if (parentQualifier.length() != 0)
				{
					if (fForCatalog)
					{
						rsTables = dmd.getTables(parentQualifier, rsSchemas.getString(1), namePattern, null);
					}
					else
					{
						// Here the parent qualifier is passed as the schema pattern, but the
						// branches below add nothing when fForCatalog is false.
						rsTables = dmd.getTables(null, parentQualifier, namePattern, null);
					}
				}
				else
				{
					rsTables = dmd.getTables(null, rsSchemas.getString(1), namePattern, null);
				}
				// Only the first row is read; it is enough to show the schema holds at least one
				// table.
				if (rsTables.next())
				{
					// fSchemaAddedAsQualifier keeps a schema from being added more than once
					// across the table, procedure and UDT checks.
					if (!fSchemaAddedAsQualifier)
					{
						if (parentQualifier.length() != 0)
						{
							if (fForCatalog)
							{
								iNoOfQualifiers++;
								fSchemaAddedAsQualifier = true;
								returnQualifiers.add(rsSchemas.getString(1));
							}
						}
						else
						{
							iNoOfQualifiers++;
							fSchemaAddedAsQualifier = true;
							returnQualifiers.add(rsSchemas.getString(1));
						}
					}
					logger.log(Level.INFO,
							"\t     schema: " + iNoOfQualifiers + "--" + rsSchemas.getString(1) + "\t table: "
							+ rsTables.getString("TABLE_NAME"));
				}
				else
				{
					logger.log(Level.INFO, "\tschema: No tables with catalog+schema " + rsSchemas.getString(1));
				}
				rsTables.close();

				// procedures
				rsProcedures = null;
				if (parentQualifier.length() != 0)
				{
					if (fForCatalog)
					{
						rsProcedures = dmd.getProcedures(parentQualifier, rsSchemas.getString(1), namePattern);
					}
					else
					{
						rsProcedures = dmd.getProcedures(null, parentQualifier, namePattern);
					}
				}
				else
				{
					rsProcedures = dmd.getProcedures(null, rsSchemas.getString(1), namePattern);
				}
				if (rsProcedures.next())
				{
					if (!fSchemaAddedAsQualifier)
					{
						if (parentQualifier.length() != 0)
						{
							if (fForCatalog)
							{
								iNoOfQualifiers++;
								fSchemaAddedAsQualifier = true;
								returnQualifiers.add(rsSchemas.getString(1));
							}
						}
						else
						{
							iNoOfQualifiers++;
							fSchemaAddedAsQualifier = true;
							returnQualifiers.add(rsSchemas.getString(1));
						}
					}
					logger.log(Level.INFO,
							"\t     schema: " + iNoOfQualifiers + "--" + rsSchemas.getString(1) + "\t Procedures: "
							+ rsProcedures.getString("PROCEDURE_NAME"));
				}
				else
				{
					logger.log(Level.INFO, "\tschema: No PROCEDUREs with catalog+schema " + rsSchemas.getString(1));
				}
				rsProcedures.close();

				// user-defined types
				rsUDTs = null;
				try
				{
					if (parentQualifier.length() != 0)
					{
						if (fForCatalog)
						{
							rsUDTs = dmd.getUDTs(parentQualifier, rsSchemas.getString(1), namePattern, null);
						}
						else
						{
							rsUDTs = dmd.getUDTs(null, parentQualifier, namePattern, null);
						}
					}
					else
					{
						rsUDTs = dmd.getUDTs(null, rsSchemas.getString(1), namePattern, null);
					}
					if (rsUDTs.next())
					{
						if (!fSchemaAddedAsQualifier)
						{
							if (parentQualifier.length() != 0)
							{
								if (fForCatalog)
								{
									iNoOfQualifiers++;
									fSchemaAddedAsQualifier = true;
									returnQualifiers.add(rsSchemas.getString(1));
								}
							}
							else
							{
								iNoOfQualifiers++;
								fSchemaAddedAsQualifier = true;
								returnQualifiers.add(rsSchemas.getString(1));
							}
						}
						logger.log(Level.INFO,
								"\t     schema: " + iNoOfQualifiers + "--" + rsSchemas.getString(1) + "\t UDTs: "
								+ rsUDTs.getString("TYPE_NAME"));
					}
					else
					{
						logger.log(Level.INFO, "\tschema: No UDTs with catalog+schema " + rsSchemas.getString(1));
					}
					rsUDTs.close();
				}
				catch (SQLException sqle)
				{
					// on DB2 only error -551 is tolerated here
					if (databaseType == ServerType.IBMDB2 && sqle.getErrorCode() != -551)
					{
						// Reached only on DB2 with a code other than -551. On other server types
						// every SQLException from the UDT lookup is ignored.
						throw sqle;
					}
				}
				catch (AbstractMethodError error1)
				{
					// the DB2 driver may not implement getUDTs
					if (databaseType == ServerType.IBMDB2)
					{
						continue;
					}
					throw error1;
				}
			}
			rsSchemas.close();
			rsSchemas = null;
		}
		catch (Throwable e)
		{
			// On failure the count so far is returned, and any schemas already added stay in
			// returnQualifiers.
			logger.log(Level.FATAL, e.getMessage());
			errInfo.value = getDbErrorInfo(DbError.DbErr_Unexpected, res.getString("Unexpected"));
			return iNoOfQualifiers;
		}
		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
		logger.log(Level.DEBUG, "Leave GetQualifiersFromSchema()");
		return iNoOfQualifiers;
	}

	
	//
	// The implementation of DbFetchTableQualifiers family of API functions for the JDBC data driver
	//
	/**
	 * The implementation of DbFetchTableQualifiers family of API functions for the JDBC data driver
     * that utilizes the DatabaseMetaData class. Without a parent qualifier the catalogs are listed
     * (or only the catalog given as database name, if present); otherwise the schemas are listed.
	 * 
	 * @return
	 * - DbError.DbErr_NoError if success
	 * - DbError.DbErr_VendorError if the underlying database driver reports a failure
	 * - otherwise the error mapped from the thrown exception
	 */
	public DbError DbFetchTableQualifiers(int serverHandle, DbFetchTableOptions fetchOptions,
        String parentQualifier,
		SeqWstringHolder qualifiers, com.dranetor.thirdparty.org.omg.CORBA.IntHolder nQualifiers, DbErrorInfoHolder errInfo)
	{
		logger.log(Level.DEBUG, "Enter DbFetchTableQualifiers()");
		ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
		
		// Starts with room for 10 entries and grows by 10 at a time.
		java.util.Vector tempStorageForQualifiers = new java.util.Vector(10, 10);
		int numOfQualifiers = 0;


		// The handle must belong to an open connection. This lookup and the next three lines sit
		// outside the handlers below.
		ConnectionInfo connectionInfo = (ConnectionInfo)(serverHandleHashTab.get(new Integer(serverHandle)));
	    Connection conn = connectionInfo.getConnection();
	    boolean supportCatalogs = connectionInfo.supportCatalogs();
	    boolean supportSchemas = connectionInfo.supportSchemas();
	    try
		{
			ResultSet rsCatalogs = null;
			DatabaseMetaData dmd = conn.getMetaData();
            
            // Catalogs are listed only at the top level. A parent qualifier always means its
            // schemas are wanted.
            if (supportCatalogs == true && (parentQualifier == null || parentQualifier.length() == 0))
            {
                rsCatalogs = dmd.getCatalogs();
            }   
		    if (rsCatalogs != null)
		    {  // list the catalogs
		        String iCatalogName = "";
		        String iOptionCatalog = connectionInfo.getDatabaseName();
		        boolean bHaveDisplayOption = true;                    
		        
		        if ((iOptionCatalog==null)||(iOptionCatalog.length()==0))
		        {
		            bHaveDisplayOption = false;                    
		        }
		    
		        while(rsCatalogs.next())
		        {  
		            iCatalogName = rsCatalogs.getString("TABLE_CAT");
		            // The match ignores case, and a hit reduces the list to that one catalog. For
		            // example, catalogs A, B, C with database name "b" give just ["B"]. With no
		            // hit, all catalogs are returned.
		            if (bHaveDisplayOption && (iOptionCatalog.compareToIgnoreCase(iCatalogName) == 0))
		            {
		                //we found the matched catalog;
						tempStorageForQualifiers.clear();
		                tempStorageForQualifiers.add(iCatalogName);
		                break;                                                           
		            }
		            tempStorageForQualifiers.add(iCatalogName);
		        }      			
		        rsCatalogs.close();
		        rsCatalogs = null;
		    }
		    else if (supportSchemas)
		    {
		        // If a parent is given but catalogs are not supported, nothing is fetched and the
		        // list stays empty.
		        if (parentQualifier!=null && parentQualifier.length()>0)
		        {
		            // the parent qualifier is a catalog: switch to it while its schemas are fetched
		            if (supportCatalogs == true)
		            {
		                boolean bNeedToFetchSchemas = true;
		                String sOldCatalog = "";
		                try
		                {		  		      
						    sOldCatalog = conn.getCatalog();
		                    // An empty sOldCatalog later means there is nothing to restore.
		                    if (parentQualifier.compareTo(sOldCatalog) != 0)
		                    {
		                        conn.setCatalog(parentQualifier);
		                    }
		                    else //Same catalog, no need to change
		                    {
		                        sOldCatalog = "";	
		                    }
		                }
		                catch(SQLException sqle)
		                {
		                    // If the switch fails, no schemas are fetched. The call still ends
		                    // with an empty list and no error.
		                    bNeedToFetchSchemas = false;
		                    sOldCatalog = "";
		                    logger.log(Level.FATAL, sqle.getMessage());
		                }
		                if (bNeedToFetchSchemas == true)
		                {
		                    tempStorageForQualifiers =  fetchSchemaList(conn,fetchOptions, parentQualifier);
		                }
		                // The connection's previous catalog is restored only if it was changed. A
		                // failure to restore is only logged.
		                if (!((sOldCatalog == null)||(sOldCatalog.length()==0)))
		                {
		                    try
		                    {		  		      
		                        conn.setCatalog(sOldCatalog);
		                    }
		                    catch(SQLException sqle)
		                    {
		                        logger.log(Level.FATAL, sqle.getMessage());
		                    }
		                }
		            }
		                
		        }
		        else
		        {
		            tempStorageForQualifiers =  fetchSchemaList(conn,fetchOptions, null);	        
		        }
		    }
		    else  // neither catalogs nor schemas are listed
		    {
		        // State 1 is also set when the connection supports neither catalogs nor schemas.
		        connectionInfo.setFetchQualifierState(1);
		    }
		    
		    numOfQualifiers = tempStorageForQualifiers.size();
			// With no qualifiers the state is left as it was, except in the case above. Otherwise
			// it is 1 for qualifiers listed under a parent and 0 for top-level ones.
			if ( numOfQualifiers > 0 )
			{
				if (parentQualifier != null && parentQualifier.length() !=0)
				{
					connectionInfo.setFetchQualifierState(1);
				}
				else
				{
					connectionInfo.setFetchQualifierState(0);
				} 				
			}

			// toArray with an empty String[] returns a new array of exactly the list's size.
			qualifiers.value = (String[])tempStorageForQualifiers.toArray(new String[0]);
			nQualifiers.value = numOfQualifiers;
		}
		catch (SQLException sqle)
		{
			String sqlErrMsg = fetchErrorInfo(sqle);
			logger.log(Level.FATAL, sqlErrMsg);
		    errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlErrMsg, sqle.getErrorCode());
		    // On error, qualifiers is given a one-element array holding a single space, never
		    // null. Callers must go by nQualifiers, which is 0.
		    String qualifiersValue[] = new String[1];
			qualifiersValue[0] = " ";
			qualifiers.value = qualifiersValue;
			nQualifiers.value = 0;
			return DbError.DbErr_VendorError;
		}
		catch (Throwable e)
		{
			DbError dbErr = DbHandleThrowableExecption(e) ;
			String sqlErrMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();
			logger.log(Level.FATAL, sqlErrMsg);
		    errInfo.value = getDbErrorInfo(dbErr, sqlErrMsg);
		    String qualifiersValue[] = new String[1];
			qualifiersValue[0] = " ";
			qualifiers.value = qualifiersValue;
			nQualifiers.value = 0;
			return dbErr;
		}

		errInfo.value =getDbErrorInfo(DbError.DbErr_NoError,res.getString("No_error"));
		logger.log(Level.DEBUG, "Leave DbFetchTableQualifiers()");

		
		return DbError.DbErr_NoError;
	}

	/**
	 * Fetch tables/views/stored procedures/user defined types on this connection.
	 * Parameters:
	 *  serverHandle               : (input)  handle of an opened connection
	 *  fetchOptions               : (input)  options to control the fetch operation
	 *  fetchOnParent              : (input)  the fetch will be performed with respect to the parent under which to fetch
	 *  qualifierNodesAtThisLevel  : (input)  Is true if the current level contains nodes that are qualifiers
	 *                                        Is false if the current level contains nodes that are tables or views
	 *  tables                     : (output) retrieved array of (DbTableInfo's)
	 *  nTables                    : (output) number of table entries retrieved
	 *  err                        : (output) error information
	 *  return code equal to DbError.DbErr_NoError is successful retrieving of tables from the Server,
	 *  otherwise retrieving tables from the Server is considered to have FAILED.
	 */
	public DbError DbFetchTableList(int serverHandle,
	                                        DbFetchTableOptions fetchOptions,
	                                        String fetchOnParent,
	                                        boolean qualifierNodesAtThisLevel,
	                                        SeqDbTableInfosHolder tables,
	                                        IntHolder nTables,
	                                        DbErrorInfoHolder err) {
		logger.log(Level.DEBUG, "Enter DbFetchTableList()");
		DbError retVal ;

		// Language support stuff
		ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
		String errMsg ;
		// err starts as no-error so the success path need not touch it; both handlers overwrite
		// it.
		err.value = getDbErrorInfo(DbError.DbErr_NoError,
		                       res.getString("No_error"));

		// This is used to qualify the table names; an empty value means all tables
		String wantToMatchTableName = null;
		// An empty match string is turned into null. For the schema argument of the JDBC metadata
		// calls, null means no narrowing by owner, while "" would match only objects that have no
		// schema.
		if (fetchOptions.matchTableName != null &&
		    fetchOptions.matchTableName.length() != 0) {
			wantToMatchTableName = fetchOptions.matchTableName;
		}
		// This is used to qualify the owner names; an empty value means all owners
		String wantToMatchOwnerName = null;
		if (fetchOptions.matchOwnerName != null &&
		    fetchOptions.matchOwnerName.length() != 0) {
			wantToMatchOwnerName = fetchOptions.matchOwnerName;
		}

		try {

			// get DBMS JDBC connection for this serverHandle
			ConnectionInfo SQLSvr = (ConnectionInfo)serverHandleHashTab.get(new Integer(serverHandle));

            ServerType databaseType = SQLSvr.getDatabaseType();
            String DBStructureParameter = SQLSvr.getDBStructureParameter();

			// prepare wanted table types
            Vector tempTableTypes = new Vector(15, 15);
			// This count sizes the tableTypes array, so every add to tempTableTypes must be paired
			// with an increment, because the copy loop runs over the Vector size. Base tables plus
			// views on server type 37 gives 1 + 1 + 5 = 7 types.
			int iNumberOfTableTypesToInclude = 0;

			// base tables?
			if (fetchOptions.includeBaseTable == true) {
			    iNumberOfTableTypesToInclude++;
			    tempTableTypes.add("TABLE");
			}

			// views?
			if (fetchOptions.includeView == true) {
			    iNumberOfTableTypesToInclude++;
			    tempTableTypes.add("VIEW");

            // this server type has additional view types
            if (databaseType.getDbTypeNo() == 37)
            {
               // Server type 37 adds five more view types, and only when views are requested.
               tempTableTypes.add("HIERARCHY VIEW");
               iNumberOfTableTypesToInclude++;
               tempTableTypes.add("JOIN VIEW");
               iNumberOfTableTypesToInclude++;
               tempTableTypes.add("CALC VIEW");
               iNumberOfTableTypesToInclude++;
               tempTableTypes.add("COLUMN VIEW");
               iNumberOfTableTypesToInclude++;
               tempTableTypes.add("OLAP VIEW");
               iNumberOfTableTypesToInclude++;
            }
			}

			// system tables?
			if (fetchOptions.includeSystemTable == true) {
			    iNumberOfTableTypesToInclude++;
			    tempTableTypes.add("SYSTEM TABLE");
			}

			// synonyms?
			if (fetchOptions.includeSynonym == true) {
			    iNumberOfTableTypesToInclude++;
			    tempTableTypes.add("SYNONYM");
			}

			// alias?
			if (fetchOptions.includeAlias == true) {
			    iNumberOfTableTypesToInclude++;
			    tempTableTypes.add("ALIAS");
			}

			String[] tableTypes = null;

			// When no include flag is set, tableTypes stays null, and a null types array makes
			// JDBC getTables return every table type, not none. Procedures and UDTs are fetched
			// whatever these flags say.
			if (iNumberOfTableTypesToInclude > 0) {
			    tableTypes = new String[iNumberOfTableTypesToInclude];
			    int index = 0;
			    for (index = 0; index < tempTableTypes.size(); index++) {
			        tableTypes[index] = (String) tempTableTypes.get(index);
			    }
			}
                    // reduce the amount of memory we have grabbed for our local Vector
			tempTableTypes.clear();
			tempTableTypes = null;

			// get jdbc connection
			Connection conn = SQLSvr.getConnection();
			// get meta data
			DatabaseMetaData dmd = conn.getMetaData();
			// generate result set for tables metadata
			ResultSet rsTables = null;
			ResultSet rsProcedures = null;
            ResultSet rsUDTs = null; // User Defined Types

            String colName = "TABLE_NAME";


            Vector tempTableInfoStorage = new Vector(10, 10);
			int iNumberOfTableInfoToInclude = 0;

			switch (databaseType.getDbTypeNo()) {
			    case 0:
			    case 19:
			    case 31:
			    case 33:
			    case 36:
                case 37:
                case 38:

                // fetchOnParent must not be null, since its length is read first in every listed
                // server case. Which getQualifiers flags are used depends on DBStructureParameter,
                // compared ignoring case. Any other value, or "catalogs,schemas,tables" with a
                // qualifier state below 1, takes the last branch.
                if (fetchOnParent.length() != 0)
                {
                   // This array is always replaced by one of the branches below.
                   String[] qualifiersValue = new String[2];
                    if (SQLSvr.getFetchQualifierState() >= 1
                         && DBStructureParameter.compareToIgnoreCase("catalogs,schemas,tables") == 0)
                    {
                       qualifiersValue = JDBCServerHelper.getQualifiers(fetchOnParent, true, true);
                    }
                    else if (DBStructureParameter.compareToIgnoreCase("schemas,tables") == 0)
                    {
                       qualifiersValue = JDBCServerHelper.getQualifiers(fetchOnParent, false, true);
                    }
                    else
                    {
                       if (DBStructureParameter.compareToIgnoreCase("tables") == 0)
                       {
                          qualifiersValue = JDBCServerHelper.getQualifiers(fetchOnParent, false, false);
                       }
                       else
                       {
                          qualifiersValue = JDBCServerHelper.getQualifiers(fetchOnParent, true, false);
                       }
                    }

                    rsTables = JDBCServerHelper.genericGetTable(DBStructureParameter, databaseType, dmd,
                                                                 qualifiersValue[0], qualifiersValue[1],
                                                                 wantToMatchTableName,
                                                                 tableTypes);
                    rsProcedures = JDBCServerHelper.genericGetProcedures(DBStructureParameter, databaseType, dmd,
                                                                         qualifiersValue[0], qualifiersValue[1],
                                                                         wantToMatchTableName);
                    // A null types argument to getUDTs returns every UDT kind.
                    rsUDTs = JDBCServerHelper.genericGetUTDs(DBStructureParameter, databaseType, dmd,
                                                                 qualifiersValue[0], qualifiersValue[1],
                                                                 wantToMatchTableName, null);
                }
                else
                {
                    // No qualifiers
                    if (qualifierNodesAtThisLevel)
                    {
                        // At a qualifier level, "" for catalog and schema limits the results to
                        // objects with no catalog and no schema, and the owner filter is not
                        // applied.
                        rsTables = dmd.getTables("", "", wantToMatchTableName, tableTypes);
                        rsProcedures = dmd.getProcedures("", "", wantToMatchTableName);
                        rsUDTs = dmd.getUDTs("", "", wantToMatchTableName, null);
                    }
                    else
                    {
                        // A null catalog leaves catalogs unrestricted, and the owner name narrows
                        // the schema.
                        rsTables = dmd.getTables(null, wantToMatchOwnerName, wantToMatchTableName,
                                                 tableTypes);
                        rsProcedures = dmd.getProcedures(null, wantToMatchOwnerName, wantToMatchTableName);
                        rsUDTs = dmd.getUDTs(null, wantToMatchOwnerName, wantToMatchTableName, null);
                    }
                }

					break;
                case 1:
				case 10:
				case 34:
                    if (fetchOnParent.length() != 0) {
                    // Element 0 is used as the catalog and element 1 as the schema in the calls
                    // below.
                    String[] qualifiersValue = { null, null };
                    // databases = catalog
                    if (SQLSvr.getFetchQualifierState() >= 1) {
                        qualifiersValue = JDBCServerHelper.getQualifiers(
                                                  fetchOnParent, true, true);
                    } else {
                        qualifiersValue = JDBCServerHelper.getQualifiers(
                                                  fetchOnParent, true, false);
                    }

                    // For server type 34 the connection's catalog is switched to the requested one
                    // before the metadata calls and set back after them. The switch also happens
                    // when the current catalog is null, and null is then restored. The comparison
                    // ignores case, so "Sales" against "SALES" needs no switch.
                    String currentDB = "";
                    boolean needResetCatalog = false;
                    // For this server type, we have to store the current catalog/db
                    // then switch to the new catalog/db
                    if (databaseType.getDbTypeNo() == 34) {
                        currentDB = conn.getCatalog();
                        needResetCatalog = ((null == currentDB) || (!currentDB.equalsIgnoreCase(qualifiersValue[
                                0])));
                    }

                    if (needResetCatalog) {
                        conn.setCatalog(qualifiersValue[0]);
                        // The metadata object is fetched again after setCatalog so the calls below
                        // are made on the switched connection.
                        dmd = conn.getMetaData();
                    }
                    rsTables = dmd.getTables(qualifiersValue[0],
                                             qualifiersValue[1],
                                             wantToMatchTableName,
                                             tableTypes);
                    rsProcedures = dmd.getProcedures(qualifiersValue[0],
                            qualifiersValue[1],
                            wantToMatchTableName);
                    // An Informix -674 SQL Exception while fetching the UDTs
                    // is only logged, not reported
                    try { rsUDTs = dmd.getUDTs(qualifiersValue[0],
                     qualifiersValue[1], wantToMatchTableName, null); }
                    catch(SQLException SQLExcpt)
                    {
                      // Only error code -674 on an Informix server is swallowed. rsUDTs then stays
                      // null, the UDT loop is skipped, and tables and procedures are still
                      // returned. Any other failure goes to the SQLException handler below.
                      if ((SQLExcpt.getErrorCode() == -674)
                          && (databaseType == com.dranetor.data.jdbc.ServerType.INFINFORMIX)) {
                        logger.log(Level.FATAL, SQLExcpt.getMessage());
                      } else
                    throw SQLExcpt;
                   }
                    // set back to the old catalog/db
                    if (needResetCatalog) { conn.setCatalog(currentDB); }
                } else {
                    // No qualifiers
                    if (qualifierNodesAtThisLevel) {
                        // In this group the owner name still narrows tables at a qualifier level,
                        // while procedures and UDTs get "" for the schema.
                        rsTables = dmd.getTables("", wantToMatchOwnerName,
                                                 wantToMatchTableName,
                                                 tableTypes);
                        rsProcedures = dmd.getProcedures("", "",
                                wantToMatchTableName);
                        rsUDTs = dmd.getUDTs("", "", wantToMatchTableName, null);
                    } else {
                        rsTables = dmd.getTables(null, wantToMatchOwnerName,
                                                 wantToMatchTableName,
                                                 tableTypes);
                        rsProcedures = dmd.getProcedures(null,
                                wantToMatchOwnerName,
                                wantToMatchTableName);
                        rsUDTs = dmd.getUDTs(null, wantToMatchOwnerName, wantToMatchTableName, null);
                    }
                }
                    break;
			    case 5:
                case 27:
                case 30:
                case 35:

                // fetchOnParent is used as the schema pattern as it stands, with no catalog.
                // qualifierNodesAtThisLevel matters only when fetchOnParent is empty.
                if (fetchOnParent.length() != 0) {
                    rsTables = dmd.getTables(null, fetchOnParent, wantToMatchTableName,
                                             tableTypes);
                    rsProcedures = dmd.getProcedures(null, fetchOnParent,
                            wantToMatchTableName);
                    rsUDTs = dmd.getUDTs(null, fetchOnParent, wantToMatchTableName, null);
                } else {
                    // No qualifiers
                    if (qualifierNodesAtThisLevel) {
                        rsTables = dmd.getTables("", "", wantToMatchTableName, tableTypes);
                        rsProcedures = dmd.getProcedures("", "",
                                wantToMatchTableName);
                        rsUDTs = dmd.getUDTs("", "", wantToMatchTableName, null);
                    } else {
                        rsTables = dmd.getTables(null, wantToMatchOwnerName,
                                                 wantToMatchTableName,
                                                 tableTypes);
                        rsProcedures = dmd.getProcedures(null,
                                wantToMatchOwnerName,
                                wantToMatchTableName);
                        rsUDTs = dmd.getUDTs(null, wantToMatchOwnerName, wantToMatchTableName, null);
                    }
                }
                    break;
 			    case 16:
                    if (fetchOnParent.length() != 0) {
						rsTables = dmd.getTables(null, fetchOnParent, wantToMatchTableName, tableTypes);
						rsProcedures = dmd.getProcedures(null, fetchOnParent,
														 wantToMatchTableName);
                     // AbstractMethodError arises when the driver has no implementation of
                     // getUDTs. It is tolerated only for IBMDB2, and rsUDTs then stays null. Error
                     // code -551 is ignored for any server in this case, not only DB2. Both rules
                     // repeat in the two branches below.
                     try { rsUDTs = dmd.getUDTs(null, fetchOnParent, wantToMatchTableName, null); }
                     catch(java.lang.AbstractMethodError AMerr) {
                      if (databaseType == com.dranetor.data.jdbc.ServerType.IBMDB2) {
                        /*
                           getUDTs not implemented by the DB2 driver
                         */
                      } else {
                    throw AMerr;
                   }
                    }
                     catch(SQLException SQLExcpt) {
                      // DB2 specific -551: the user has no privilege for the UDTs
                      if(SQLExcpt.getErrorCode() == -551) {
                      /*
                       *  Ignored, the tables and procedures are still returned
                       */
                      }
                      else {throw SQLExcpt; }
                   }
                    } else {
                        // No qualifiers
                        if (qualifierNodesAtThisLevel) {
                            rsTables = dmd.getTables("", "", wantToMatchTableName, tableTypes);
                            rsProcedures = dmd.getProcedures("", "",
                                                             wantToMatchTableName);
                         try { rsUDTs = dmd.getUDTs("", "", wantToMatchTableName, null); }
                         catch(java.lang.AbstractMethodError AMerr) {
                             if (databaseType == com.dranetor.data.jdbc.ServerType.IBMDB2) {
                                 /*
                                    getUDTs not implemented by the DB2 driver
                                  */
                             } else {
                         throw AMerr;
                        }
                    }
                     catch(SQLException SQLExcpt) {
                          // DB2 specific -551: the user has no privilege for the UDTs
                          if(SQLExcpt.getErrorCode() == -551) {
                          /*
                           *  Ignored, the tables and procedures are still returned
                           */
                          }
                          else {throw SQLExcpt; }
                       }
                        } else {
                            rsTables = dmd.getTables(null, wantToMatchOwnerName,
                                                     wantToMatchTableName,
                                                     tableTypes);
                            rsProcedures = dmd.getProcedures(null,
                                    wantToMatchOwnerName,
                                    wantToMatchTableName);
                         try { rsUDTs = dmd.getUDTs(null, wantToMatchOwnerName, wantToMatchTableName, null); }
                         catch(java.lang.AbstractMethodError AMerr) {
                             if (databaseType == com.dranetor.data.jdbc.ServerType.IBMDB2) {
                                 /*
                                    getUDTs not implemented by the DB2 driver
                                  */
                             } else {
                         throw AMerr;
                        }
                    } catch(SQLException SQLExcpt) {
                          // DB2 specific -551: the user has no privilege for the UDTs
                          if(SQLExcpt.getErrorCode() == -551) {
                          /*
                           *  Ignored, the tables and procedures are still returned
                           */
                          }
                          else {throw SQLExcpt; }
                       }
                        }
                    }
				    break;

                            case 29:
                        if (fetchOnParent.length() != 0)
                {
              // For server type 29, fetchOnParent becomes the catalog only when the
              // fetch-qualifier state is at least 1; otherwise null leaves catalogs unrestricted.
              // The schema is always null, so the owner filter is never applied here, and
              // procedures are listed with "%" whatever table name is matched.
              String direct_qualifier = null;
              if (SQLSvr.getFetchQualifierState() >= 1) {
                direct_qualifier = fetchOnParent;
             }
              rsTables = dmd.getTables(direct_qualifier, null, wantToMatchTableName, tableTypes);
              rsProcedures = dmd.getProcedures(direct_qualifier, null, "%");
                    rsUDTs = dmd.getUDTs(direct_qualifier , null, wantToMatchTableName, null);
                }
                else
                {
                    if (qualifierNodesAtThisLevel)
                    {
                        rsTables = dmd.getTables("", "", wantToMatchTableName, tableTypes);
                        rsProcedures = dmd.getProcedures("", "", "%");
                        rsUDTs = dmd.getUDTs("", "", wantToMatchTableName, null);
                    } else {
                        rsTables = dmd.getTables(null, null, wantToMatchTableName, tableTypes);
                        rsProcedures = dmd.getProcedures(null, null, "%");
                        rsUDTs = dmd.getUDTs(null, null, wantToMatchTableName, null);
                    }
                }
                    break;

                // tables only
                case 32:

            // Only tables are fetched for this server type. rsProcedures and rsUDTs stay null, so
            // their loops are skipped.
            if (fetchOnParent.length() != 0) {
                rsTables = dmd.getTables(null, fetchOnParent, wantToMatchTableName, tableTypes);
            } else {
                // No qualifiers
                if (qualifierNodesAtThisLevel) {
                    rsTables = dmd.getTables("", "", wantToMatchTableName, tableTypes);
                } else {
                    rsTables = dmd.getTables(null, wantToMatchOwnerName,
                            wantToMatchTableName,
                            tableTypes);
                }
            }
                break;
                            default:
				        break;
			}

			rsTables.getMetaData();

			DbTableType tableType = DbTableType.TableType_Unknown;

			// One array holding a single 0 byte is passed to every entry built on success. The
			// placeholder entry built on failure gets a 1 instead.
			byte[] binaryData = new byte[1];
			binaryData[0] = 0;

			if (null != rsTables) {
                while (rsTables.next()) {
                    StringBuffer fullQualifer = new StringBuffer("");
                    int[] qualifersNumber = new int[1];
                    String temp;
                    String[] returnQualifiers;
                    returnQualifiers = JDBCServerHelper.getTableQualifers(rsTables, databaseType, DBStructureParameter, fullQualifer, qualifersNumber);
                    String fullyQualifiedName = fullQualifer.toString();
                    int noOfQualifiers = qualifersNumber[0];

                    String tableTypeString;
                    tableTypeString = rsTables.getString("TABLE_TYPE");
                    tableType = getTableTypeFromString(tableTypeString);

                    // we need to put together a name that is unique
                    // to the database
                    fullyQualifiedName += rsTables.getString(colName);
                    // this is the table name
                    temp = rsTables.getString(colName);
                    String specialNamePart = "";
                    // replace every "." in the name with "_"
                    int specialNameIndex = temp.indexOf('.');
                    if (specialNameIndex != -1) {
                        while (specialNameIndex != -1) {
                            String restOfName = temp.substring(specialNameIndex + 1);
                            temp = temp.substring(0, specialNameIndex);
                            specialNamePart = specialNamePart + temp + "_";
                            temp = restOfName;
                            specialNameIndex = temp.indexOf('.');
                        }
                        // append the last part
                        specialNamePart = specialNamePart + temp;
                        temp = specialNamePart;
                    }

                    // A null REMARKS column is stored as "" so no entry carries null remarks.
                    String remarks = rsTables.getString("REMARKS");
                    if (remarks == null) {
                        remarks = "";
                    }

                    // The tenth argument is true only for entries from getTables; procedure and
                    // UDT entries pass false. The other constant arguments are the same for all
                    // three kinds.
                    DbTableInfo tempInfo = new DbTableInfo(0,
                                                           temp,
                                                           remarks,
                                                           fullyQualifiedName,
                                                       noOfQualifiers,
                                                       returnQualifiers,
                                                       tableType,
                                                       "",
                                                       false,
                                                       true,
                                                       "",
                                                       false,
                                                       "",
                                                       binaryData,
                                                       0,
                                                       false,
                                                       ""
                                                       );
                    tempTableInfoStorage.add(tempInfo);
                    iNumberOfTableInfoToInclude++;
                } //while(rsTables.next())

                rsTables.close();
                rsTables = null;
            }
                if (null != rsProcedures) {

                    while (rsProcedures.next()) {
                        StringBuffer fullQualifer = new StringBuffer("");
                        StringBuffer storedProcName = new StringBuffer("");
                        int[] qualifersNumber = new int[1];
                        String temp;
                        String[] returnQualifiers;
                        returnQualifiers = JDBCServerHelper.getProcQualifers(rsProcedures, databaseType, DBStructureParameter,
                                                               fullQualifer, storedProcName, qualifersNumber);
                        String fullyQualifiedName = fullQualifer.toString();
                        String procName = storedProcName.toString();
                        int noOfQualifiers = qualifersNumber[0];

                        // Every procedure row is typed TableType_StoredProc and every UDT row
                        // TableType_CustomCommand. Tables take their type from the TABLE_TYPE
                        // text.
                        tableType = DbTableType.TableType_StoredProc;
                        // we need to put together a name that is unique
                        // to the database
                        if (fullyQualifiedName != null) {
                            fullyQualifiedName += rsProcedures.getString(
                                    "PROCEDURE_NAME");
                        } else {
                            fullyQualifiedName = rsProcedures.getString(
                                    "PROCEDURE_NAME");
                        }
                        // this is the procedure name
                        temp = procName;
                        String specialNamePart = "";
                        // replace every "." in the name with "_"
                        int specialNameIndex = temp.indexOf('.');
                        if (specialNameIndex != -1) {
                            while (specialNameIndex != -1) {
                                String restOfName = temp.substring(
                                        specialNameIndex + 1);
                                temp = temp.substring(0, specialNameIndex);
                                specialNamePart = specialNamePart + temp + "_";
                                temp = restOfName;
                                specialNameIndex = temp.indexOf('.');
                            }
                            // append the last part
                            specialNamePart = specialNamePart + temp;
                            temp = specialNamePart;
                        }

                        String remarks = rsProcedures.getString("REMARKS");
                        if (remarks == null) {
                            remarks = "";
                        }

                        DbTableInfo tempInfo = new DbTableInfo(0,
                                                               temp,
                                                               remarks,
                                                               fullyQualifiedName,
                                                               noOfQualifiers,
                                                               returnQualifiers,
                                                               tableType,
                                                               "",
                                                               false,
                                                               false,
                                                               "",
                                                               false,
                                                               "",
                                                               binaryData,
                                                               0,
                                                               false,
                                                               ""
                                  );
                        tempTableInfoStorage.add(tempInfo);
                        iNumberOfTableInfoToInclude++;
                    } //while(rsProcedures.next())

                    rsProcedures.close();
                    rsProcedures = null;
                }

                if (null != rsUDTs) {

                while (rsUDTs.next()) {
                    StringBuffer fullQualifer = new StringBuffer("");
                    int[] qualifersNumber = new int[1];
                    String[] returnQualifiers;

                    returnQualifiers = JDBCServerHelper.getUDTQualifers(rsUDTs, databaseType, DBStructureParameter,
                                                       fullQualifer, qualifersNumber);
                    String fullyQualifiedName = fullQualifer.toString();
                    int noOfQualifiers = qualifersNumber[0];

                    tableType = DbTableType.TableType_CustomCommand;
                    // we need to put together a name that is unique
                    // to the database
                    fullyQualifiedName += rsUDTs.getString("TYPE_NAME");
                    if ((rsUDTs.getString("TYPE_NAME") != null) &&
                        (fullyQualifiedName != null) && (returnQualifiers != null)) {
                    String remarks = rsUDTs.getString("REMARKS");
                    if (remarks == null) {
                     remarks = "";
                }

                DbTableInfo tempInfo = new DbTableInfo(0,
                                                        rsUDTs.getString("TYPE_NAME"),
                                       remarks,
                                       fullyQualifiedName,
                                       noOfQualifiers,
                                       returnQualifiers,
                                       tableType,
                                       "",
                                       false,
                                       false,
                                       "",
                                       false,
                                       "",
                                       binaryData,
                                       0,
                                       false,
                                       ""
                                        );
                tempTableInfoStorage.add(tempInfo);
                iNumberOfTableInfoToInclude++;
                } //if rsUDTs.getString("TYPE_NAME") != null)
                } //while(rsUDTs.next())
                rsUDTs.close();
                rsUDTs = null;
                 } //if(null != rsUDTs)
            DbTableInfo[] tableInfoValue;
            // A count of zero gives an empty array, not null, and nTables is then 0.
            tableInfoValue = new DbTableInfo[iNumberOfTableInfoToInclude];
            if (iNumberOfTableInfoToInclude > 0) {
			    // The counter grows with every add in all three loops, so it and the Vector size
			    // should agree. On a mismatch only a log entry is written, and the Vector size is
			    // then used for the copy and for nTables.
			    if (iNumberOfTableInfoToInclude != tempTableInfoStorage.size()) {
                    logger.log(Level.FATAL, "System Error:  Vector size is " +
                               tempTableInfoStorage.size() +
                               ", but was expecting " +
                               iNumberOfTableInfoToInclude);

                    iNumberOfTableInfoToInclude = tempTableInfoStorage.size();
                }
                // populate the array of tables
                int idx = 0;
                for (idx = 0; idx < iNumberOfTableInfoToInclude; idx++) {
                    tableInfoValue[idx] = (DbTableInfo) tempTableInfoStorage.get(idx);
                }
            }

            // reduce the amount of memory we have grabbed for our local Vector
			tempTableInfoStorage.clear();
			tempTableInfoStorage = null;
            // The outputs are set only after all three result sets have been read. A failure
            // partway through leaves them to the handlers below.
            tables.value = tableInfoValue;
            nTables.value = iNumberOfTableInfoToInclude;
			} catch (SQLException se) {
			// handle JDBC related error
			String sqlErrMsg = fetchErrorInfo(se);
			logger.log(Level.FATAL, sqlErrMsg);
			err.value = getDbErrorInfo(DbError.DbErr_VendorError,
			                       sqlErrMsg,
			                       se.getErrorCode());
			DbTableInfo[] tableInfoValue = new DbTableInfo[1];
			String[] qualifiers = { " " };
			DbTableType tableType = DbTableType.TableType_Unknown;
			byte[] binaryData = new byte[1];
			binaryData[0] = 1;
			DbTableInfo defaultTableInfoValue = new DbTableInfo(
				0, " ", " ", " ", 0,
				qualifiers,
				tableType,
				" ", false, false, " ", false, " ",
				binaryData, 0, false, " ");
			tableInfoValue[0] = defaultTableInfoValue;
			tables.value = tableInfoValue;
			nTables.value = 0;
			// This returns early, so the leave message is logged only on success.
			return DbError.DbErr_VendorError;
		} catch (Throwable twe) {
			// handle any other exception
			retVal = DbHandleThrowableExecption(twe);
			errMsg = res.getString("Exception") + "   "
			         + res.getString("ErrMsg")
			         + twe.getMessage();
			logger.log(Level.FATAL, errMsg);
			err.value = getDbErrorInfo(retVal, errMsg);

			DbTableInfo[] tableInfoValue = new DbTableInfo[1];
			String[] qualifiers = { " " };
			DbTableType tableType = DbTableType.TableType_Unknown;
			byte[] binaryData = new byte[1];
			binaryData[0] = 1;
			DbTableInfo defaultTableInfoValue = new DbTableInfo(
				0, " ", " ", " ", 0,
				qualifiers,
				tableType,
				" ", false, false, " ", false, " ",
				binaryData, 0, false, " ");
			tableInfoValue[0] = defaultTableInfoValue;
			tables.value = tableInfoValue;
			nTables.value = 0;
			return retVal;
		}
		logger.log(Level.DEBUG, "Leave DbFetchTableList()");
		return DbError.DbErr_NoError;
	}

   /*
    * This method maps a CRIB DbTableType value to a string representing table
    * type that is passed into JDBC getTables method to construct the table
    * types array.
    */
   String getTableTypeString(int DbTableTypeValue)
   {
      String tableTypeName = null;
      switch (DbTableTypeValue)
      {
         // Cases 0 and 5 and any unlisted value return null, which the caller turns into no type
         // filter at all.
         case 0:
            tableTypeName = null;
            break;
         case 1:
            tableTypeName = "TABLE";
            break;
         case 2:
            tableTypeName = "VIEW";
            break;
         case 3:
            tableTypeName = "SYSTEM TABLE";
            break;
         case 4:
            tableTypeName = "SYNONYM";
            break;
         case 5:
            tableTypeName = null;
            break;
         case 6:
            tableTypeName = "ALIAS";
            break;
         default:
            tableTypeName = null;
            break;
      } // switch
      return tableTypeName;
   }

   /*
    * The method used to get the qualfied name
    */
   public DbError DbBuildFullyQualifiedTableName(
       int serverHandle,
       String catalog,
       String schema,
       String tableName,
       StringHolder fullyQualifiedTableName,
       DbErrorInfoHolder errInfo)
   {
      logger.log(Level.DEBUG, "Enter DbBuildFullyQualifiedTableName()");

    // The bundle is fetched outside the try, so a failure here reaches the caller instead of being
    // mapped to a DbError.
    ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

    // errInfo starts as "no error" and is overwritten only when an exception is caught.
    errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

    try
    {
      // get connection
      ConnectionInfo connectionInfo =
          (ConnectionInfo)serverHandleHashTab.get(new Integer(serverHandle));
       // An unknown server handle gives null here. The resulting NullPointerException is caught
       // below and mapped by DbHandleThrowableExecption.
       Connection conn = connectionInfo.getConnection();

      // fully qualified table name
      DatabaseMetaData metadata = conn.getMetaData();

      String fullTableName = "";
      // Catalog first: with quote string ", separator "." and catalog c, schema s, table t, the
      // result is "c"."s".t. With a catalog and no schema the extra period gives "c"..t. The table
      // name itself is never quoted.
      if ( metadata.isCatalogAtStart() )
      {
         // catalog and schema will precede table name, separated by the
         // database's catalog separator identifier
         boolean catalogInserted = false;
         if (catalog != null && catalog.length() > 0)
         {
            // getIdentifierQuoteString returns a single space when the driver does not support
            // quoting, and the catalog is then padded with spaces instead.
            fullTableName = metadata.getIdentifierQuoteString() + catalog + metadata.getIdentifierQuoteString();
            fullTableName += metadata.getCatalogSeparator();
            catalogInserted = true;
         }

         if (schema != null && schema.length() > 0)
         {
            fullTableName += metadata.getIdentifierQuoteString() + schema + metadata.getIdentifierQuoteString() +".";
         }
         else if (catalogInserted)
         {
            fullTableName += ".";
         }

         fullTableName += tableName;
      }
      else
      {
         // Catalog last: with separator "@" the result is "s".t@"c"; the schema is always followed
         // by a plain period.
         if (schema != null && schema.length() > 0)
         {
            fullTableName = metadata.getIdentifierQuoteString() + schema + metadata.getIdentifierQuoteString() + ".";
         }

         fullTableName += tableName;

         if (catalog != null && catalog.length() > 0)
         {
            fullTableName += metadata.getCatalogSeparator() + metadata.getIdentifierQuoteString() + catalog + metadata.getIdentifierQuoteString();
         }
      }

      fullyQualifiedTableName.value = fullTableName;
    }
    catch (Exception e)
    {
      DbError dbErr = DbHandleThrowableExecption(e);
      String sqlErrMsg = res.getString("Exception") + e.getMessage();

      logger.log(Level.FATAL, sqlErrMsg);

      errInfo.value = getDbErrorInfo(dbErr, sqlErrMsg);
      return dbErr;
    }

      return DbError.DbErr_NoError;
   }

   /*
    * This method fetch information for a specified table
    */
   public DbError DbFetchTableInfoEx(int serverHandle, String tableName,
      DbFetchTableInfoOptions exOptions, DbTableInfoHolder tableInfo,
      DbErrorInfoHolder errInfo)
   {
      logger.log(Level.DEBUG, "Enter DbFetchTableInfoEx()");

      // As in DbBuildFullyQualifiedTableName, a failure fetching the bundle is not caught by the
      // handlers below.
      ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);

      errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));

      try
      {
         // table and server type
         ConnectionInfo connectionInfo = (ConnectionInfo) serverHandleHashTab.get(
               new Integer(serverHandle));

         ServerType databaseType = connectionInfo.getDatabaseType();
         
         // get connection
         Connection conn = connectionInfo.getConnection();
         
         String dbStructureParameter = connectionInfo.getDBStructureParameter();

         DatabaseMetaData dmd = conn.getMetaData();

         ResultSet rsTables = null;

         String[] tableTypeName = new String[1]; /* TABLE_TYPE */

         tableTypeName[0] = getTableTypeString(exOptions.tableType.value());

         // A null type name turns into a null types array, which getTables treats as all table
         // types.
         if (tableTypeName[0] == null)
            tableTypeName = null;

         // For SAP HANA a view type is fetched together with all other HANA view kinds
         // in a single pass.
         else if (tableTypeName[0].equalsIgnoreCase("VIEW") && (databaseType == ServerType.HANA)){

            // These six names replace the single "VIEW" filter. getTables accepts only type names
            // the driver lists from getTableTypes, so each must match the driver's spelling.
            tableTypeName = new String[6];
            tableTypeName[0] = "VIEW";
            tableTypeName[1] = "HIERARCHY VIEW";
            tableTypeName[2] = "JOIN VIEW";
            tableTypeName[3] = "COLUMN VIEW";
            tableTypeName[4] = "OLAP VIEW";
            tableTypeName[5] = "CALC VIEW";
         }
         // name might be TABLE, SCHEMA.TABLE,  or CATALOG.SCHEMA.TABLE, or CATALOG.TABLE
         String catalogNamePart = null;
         String schemaNamePart = null;
         String tableNamePart = null;
         String temp = null;
         int firstQualifierIndex = 0;
         int secondQualifierIndex = 0;

         // Names are split on periods only, from the left. In the three-part branch "c.s.t" gives
         // catalog c, schema s, table t, and "c.s.t.x" gives catalog c, schema s, table "t.x". In
         // the two-part branches everything after the first period is the table name.
         firstQualifierIndex = tableName.indexOf('.') ;
         if (firstQualifierIndex != -1) {

            // Names that may carry catalog and schema qualifiers.
           if (databaseType == ServerType.MICROSOFT || databaseType == ServerType.MICROSOFT2005
                 || databaseType == ServerType.LESELECT
                 || ( (databaseType.isGenericJDBC()) && (dbStructureParameter.compareToIgnoreCase("catalogs,schemas,tables") == 0 || dbStructureParameter.compareToIgnoreCase("schemas,catalogs,tables") == 0) )
                 // Handle Stoed Procedures.
                 || exOptions.tableType == DbTableType.TableType_StoredProc
                 || exOptions.tableType == DbTableType.TableType_CustomCommand
              ) {

              // first at the first period
              firstQualifierIndex = tableName.indexOf('.') ;

              // if first exists, then there is > 1 qualifier
              if (firstQualifierIndex != -1) {
                 // Stored procedures and custom commands take this branch for every server type,
                 // ahead of the MySQL rule below. So "db.p" on MySQL is read as schema db unless
                 // the structure parameter is "catalogs,tables".
                 temp = tableName.substring(0, firstQualifierIndex);
                 logger.log(Level.INFO,"first: " + temp);
                 String restOfName = tableName.substring( firstQualifierIndex + 1 );
                 logger.log(Level.INFO,"second: " + restOfName);

                 // see if another period exists
                 secondQualifierIndex = restOfName.indexOf('.') ;

                 // in this case, there are 3 qualifiers
                 if (secondQualifierIndex != -1) {
                    logger.log(Level.INFO,"got another: " + restOfName + " at " + secondQualifierIndex);
                    tableNamePart = restOfName.substring( secondQualifierIndex +1 );
                    logger.log(Level.INFO,"table Name: " + tableNamePart);
                    schemaNamePart = restOfName.substring(0, secondQualifierIndex);

                    // the first token has to be catalog name
                    catalogNamePart = temp;
                 }
                 else {
                    tableNamePart = restOfName;

                    // with only one qualifier it is the catalog for a
                    // catalogs,tables structure, otherwise the schema
                    if( dbStructureParameter.compareToIgnoreCase("catalogs,tables") == 0 )
                       catalogNamePart = temp;
                    else
                       schemaNamePart = temp;
                 }
              }
           }
           // Handle MYSQL specific table format.
           else if (( databaseType == ServerType.MYSQL ) || ((databaseType.isGenericJDBC()) && (dbStructureParameter.compareToIgnoreCase("catalogs,tables") == 0))) {

           // first at the first period
           firstQualifierIndex = tableName.indexOf('.') ;

           if (firstQualifierIndex != -1) {

              // For MySQL or generic "catalogs,tables" servers the single prefix is a catalog:
              // "db.x.y" gives catalog db and table "x.y".
              temp = tableName.substring(0, firstQualifierIndex);
              logger.log(Level.INFO,"first: " + temp);
              String restOfName = tableName.substring( firstQualifierIndex + 1 );
              logger.log(Level.INFO,"second: " + restOfName);

              tableNamePart = restOfName;

              catalogNamePart = temp;
           }
         }
            else {
              // first at the first period
              firstQualifierIndex = tableName.indexOf('.') ;

              // if first exists, then there is > 1 qualifier
              if (firstQualifierIndex != -1) {
                 // All other servers read the prefix as a schema: "s.t" gives schema s and table
                 // t.
                 temp = tableName.substring(0, firstQualifierIndex);
                 logger.log(Level.INFO,"first: " + temp);
                 String restOfName = tableName.substring( firstQualifierIndex + 1 );
                 logger.log(Level.INFO,"second: " + restOfName);
                 tableNamePart = restOfName;
                 schemaNamePart = temp;
              }
           }
         } // end firstqualifierindex check

         else {
            // With no period the whole name is the table, and both qualifiers stay null.
            tableNamePart = tableName;
         }

         // Microsoft servers: treat empty qualifiers as absent
         if( databaseType == ServerType.MICROSOFT || databaseType == ServerType.MICROSOFT2005 )
         {
            // A name such as ".t" or "..t" leaves empty qualifiers. For Microsoft servers these
            // become null, so getTables searches every catalog or schema instead of only those
            // without one.
            if( catalogNamePart!=null && catalogNamePart.length() == 0)
               catalogNamePart = null;

            if( schemaNamePart!=null && schemaNamePart.length() == 0)
               schemaNamePart = null;
         }


         // Schema and table parts go in as JDBC search patterns, so '_' and '%' inside them also
         // match other names, and only the first row (read next) is used. A null catalog or schema
         // does not narrow the search, while an empty string matches only objects that have none.
         rsTables = dmd.getTables(catalogNamePart, schemaNamePart, tableNamePart, tableTypeName);

         boolean fGotATable = rsTables.next();
         // Reached only when getTables found no row and the requested type is stored procedure,
         // custom command or unknown. Any other type goes to the not-found path further down.
         if (!fGotATable && (exOptions.tableType == DbTableType.TableType_StoredProc || exOptions.tableType == DbTableType.TableType_CustomCommand  || exOptions.tableType == DbTableType.TableType_Unknown) ) {
            ResultSet tempSPSet = null;
            if (exOptions.tableType == DbTableType.TableType_CustomCommand) {
               // Custom commands are looked up as user-defined types with the same parsed parts.
               // tableInfo.value is set only when a UDT row exists.
               ResultSet tempUDTSet = dmd.getUDTs(catalogNamePart, schemaNamePart, tableNamePart, null);
               if (tempUDTSet.next()) {
                    // get metadata
                    rsTables.getMetaData();

                    byte[] binaryData = {0};

                    DbTableType tableType = DbTableType.TableType_CustomCommand;

                    StringBuffer fullQualifer = new StringBuffer("");
                    int[] qualifersNumber = new int[1];
                    String[] returnQualifiers = JDBCServerHelper.getUDTQualifers(tempUDTSet, databaseType,
                            dbStructureParameter, fullQualifer, qualifersNumber);

                    String fullyQualifiedName = fullQualifer.toString();
                    int noOfQualifiers = qualifersNumber[0];

                    fullyQualifiedName += tableNamePart;
                    String remarks;
                    remarks = tempUDTSet.getString("REMARKS");

                    // A null REMARKS column becomes "", so the record never carries a null remark.
                    if (remarks==null) {
                        remarks = "";
                    }

                    DbTableInfo tableInfoValue = new DbTableInfo(0,
                                                                 tableNamePart,
                                                                 remarks,
                                                                 fullyQualifiedName,
                                                                 noOfQualifiers,
                                                                 returnQualifiers,
                                                                 tableType,
                                                                 "",
                                                                 false,
                                                                 false,
                                                                 "",
                                                                 false,
                                                                 "",
                                                                 binaryData,
                                                                 0,
                                                                 false,
                                                                 ""
                         );

                    // Only rows found by getTables are marked linkable; user-defined types and
                    // stored procedures are not.
                    tableInfoValue.isLinkable=false;
                    tableInfo.value = tableInfoValue;
                 }
                 tempUDTSet.close();
            }
            else if (databaseType.isOracle())
            {
                 if( catalogNamePart == null || catalogNamePart.length() == 0 ) {
                     tempSPSet = dmd.getProcedures(null, schemaNamePart, tableNamePart);
                 }
                 else {
                     // For Oracle with a catalog part, the qualifiers go in swapped: the second
                     // part is passed as the catalog and the first as the schema pattern. So
                     // "a.b.p" queries getProcedures("b", "a", "p"). With no catalog part, "s.p"
                     // queries getProcedures(null, "s", "p"). Keep this order in step with the
                     // name parsing above.
                     tempSPSet = dmd.getProcedures(schemaNamePart, catalogNamePart, tableNamePart);
                 }
                 // Not found: errInfo and the return value both carry DbErr_TableNotFound. Both
                 // result sets are closed here because this return skips the close and commit at
                 // the end of the try.
                 if (!tempSPSet.next()) {
                    errInfo.value = getDbErrorInfo( DbError.DbErr_TableNotFound, res.getString("Unexpected"));

                    String[] qualifiers = {" "};
                    DbTableType aTableType = DbTableType.TableType_Unknown;
                    byte[] binaryData = {0};
                    // Each not-found and exception path stores this same placeholder, with
                    // single-space strings, unknown type and a one-element qualifier array, so
                    // tableInfo.value is not left unset on those failures.
                    DbTableInfo dBTableInfoValue = new DbTableInfo(0,
                        " ",
                        " ",
                        " ",
                        0,
                        qualifiers,
                        aTableType,
                        " ",
                        false,
                        false,
                        " ",
                        false,
                        " ",
                        binaryData,
                        0,
                        false,
                        " "
                    );

                    tableInfo.value = dBTableInfoValue;
                    tempSPSet.close();
                    rsTables.close();
                    logger.log(Level.FATAL, "Return DbErr_TableNotFound in DbFetchTableInfoEx()");
                    return DbError.DbErr_TableNotFound;
                 }



                 // get metadata
                 rsTables.getMetaData();

                 byte[] binaryData = {0};
                 DbTableType tableType = DbTableType.TableType_StoredProc;

                 StringBuffer fullQualifer = new StringBuffer("");
                 StringBuffer storedProcName = new StringBuffer("");
                 int[] qualifersNumber = new int[1];
                 String[] returnQualifiers = JDBCServerHelper.getProcQualifers(tempSPSet, databaseType,
                         dbStructureParameter, fullQualifer, storedProcName, qualifersNumber);

                 String fullyQualifiedName = fullQualifer.toString();
                 storedProcName.toString();
                 int noOfQualifiers = qualifersNumber[0];

                 if (fullyQualifiedName != null)
                     fullyQualifiedName += tableNamePart;
                 else
                     fullyQualifiedName = tableNamePart;
                 String remarks;

                 remarks = tempSPSet.getString("REMARKS");

                 if (remarks==null) {
                     remarks = "";
                 }

                 DbTableInfo tableInfoValue = new DbTableInfo(0,
                     tableNamePart,
                     remarks,
                     fullyQualifiedName,
                     noOfQualifiers,
                     returnQualifiers,
                     DbTableType.TableType_StoredProc,
                     "",
                     false,
                     false,
                     "",
                     false,
                     "",
                     binaryData,
                     0,
                     false,
                     ""
                 );

                 tableInfoValue.isLinkable=false;
                 tableInfo.value = tableInfoValue;

                 tempSPSet.close();
            }
            else
            {
               //  catalognamepart here might be either catalog name or schemaName.

               boolean[] bGotProcedures = new boolean[1];
               // The helper reports whether any procedure matched through bGotProcedures[0]. Its
               // result set is closed on both outcomes below.
               tempSPSet = JDBCServerHelper.getStoredProcedures(dmd,
                                                                catalogNamePart,
                                                                schemaNamePart, tableNamePart, bGotProcedures);
               if(!bGotProcedures[0])
               {
                  errInfo.value = getDbErrorInfo( DbError.DbErr_TableNotFound, res.getString("Unexpected"));

                  String[] qualifiers = {" "};
                  DbTableType aTableType = DbTableType.TableType_Unknown;
                  byte[] binaryData = {0};
                  DbTableInfo dBTableInfoValue = new DbTableInfo(0,
                      " ",
                      " ",
                      " ",
                      0,
                      qualifiers,
                      aTableType,
                      " ",
                      false,
                      false,
                      " ",
                      false,
                      " ",
                      binaryData,
                      0,
                      false,
                      " "
                  );

                  tableInfo.value = dBTableInfoValue;
                  tempSPSet.close();
                  rsTables.close();
                  logger.log(Level.FATAL, "Return DbErr_TableNotFound in DbFetchTableInfoEx()");
                  return DbError.DbErr_TableNotFound;
               }

               byte[] binaryData = {0};

               StringBuffer fullQualifer = new StringBuffer("");
               StringBuffer storedProcName = new StringBuffer("");
               int[] qualifersNumber = new int[1];
               String[] returnQualifiers = JDBCServerHelper.getProcQualifers(tempSPSet, databaseType,
                       dbStructureParameter, fullQualifer, storedProcName, qualifersNumber);

               String fullyQualifiedName = fullQualifer.toString();
               storedProcName.toString();
               int noOfQualifiers = qualifersNumber[0];

               fullyQualifiedName += tableNamePart;
               String remarks;

               remarks = tempSPSet.getString("REMARKS");

               if (remarks==null) {
                   remarks = "";
               }
                DbTableInfo tableInfoValue = new DbTableInfo(0,
                                                             tableNamePart,
                                                             remarks,
                                                             fullyQualifiedName,
                                                             noOfQualifiers,
                                                             returnQualifiers,
                                                             DbTableType.TableType_StoredProc,
                                                             "",
                                                             false,
                                                             false,
                                                             "",
                                                             false,
                                                             "",
                                                             binaryData,
                                                             0,
                                                             false,
                                                             ""
                                                             );

               tableInfoValue.isLinkable=false;
               tableInfo.value = tableInfoValue;

               tempSPSet.close();
            }

         } // if stored proc
         else {
            if (!fGotATable)
            {
               // no records
               errInfo.value = getDbErrorInfo(DbError.DbErr_TableNotFound, res.getString("Unexpected"));

               String[] qualifiers = {" "};
               DbTableType aTableType = DbTableType.TableType_Unknown;
               byte[] binaryData = {0};
               DbTableInfo dBTableInfoValue = new DbTableInfo(0,
                   " ",
                   " ",
                   " ",
                   0,
                   qualifiers,
                   aTableType,
                   " ",
                   false,
                   false,
                   " ",
                   false,
                   " ",
                   binaryData,
                   0,
                   false,
                   " "
               );

               tableInfo.value = dBTableInfoValue;
               rsTables.close();
               logger.log(Level.FATAL, "Return DbErr_TableNotFound in DbFetchTableInfoEx()");
               return DbError.DbErr_TableNotFound;
            }

            // get metadata
            rsTables.getMetaData();

            byte[] binaryData = {0};
            DbTableType tableType = exOptions.tableType;
            
            // the table type is read from the result set
            String tableTypeString = rsTables.getString("TABLE_TYPE");
            
				// The requested type set just above is only a starting value. It is always
				// replaced by the type derived from the row's TABLE_TYPE, so the result follows
				// what the driver returned, not what was asked for.
				tableType=getTableTypeFromString(tableTypeString);
            StringBuffer fullQualifer = new StringBuffer("");
            int[] qualifersNumber = new int[1];
          
            String[] returnQualifiers = JDBCServerHelper.getTableQualifers(rsTables, databaseType,
                    dbStructureParameter, fullQualifer, qualifersNumber);
            String fullyQualifiedName = fullQualifer.toString();
                
            int noOfQualifiers = qualifersNumber[0];

            fullyQualifiedName += tableNamePart;
            String remarks;

            remarks = rsTables.getString("REMARKS");

            if (remarks==null) {
               remarks = "";
            }

            DbTableInfo tableInfoValue = new DbTableInfo(0,
                                                        tableNamePart,
                                                        remarks,
                                                        fullyQualifiedName,
                                                        noOfQualifiers,
                                                        returnQualifiers,
                                                        tableType,
                                                        "",
                                                        false,
                                                        false,
                                                        "",
                                                        false,
                                                        "",
                                                        binaryData,
                                                        0,
                                                        false,
                                                        ""
               );

               // Tables and views found through getTables are the only linkable results.
               tableInfoValue.isLinkable=true;
               tableInfo.value = tableInfoValue;
         }
         rsTables.close();
         // With auto-commit off, the transaction opened by the metadata reads is committed here.
         // The early not-found returns skip this step.
         if( ! conn.getAutoCommit() ) conn.commit();

      } // try
      catch (SQLException sqlExcptn)
      {
         // Any SQLException during the lookup is reported as table not found, with the driver's
         // vendor error code kept in errInfo.
         String sqlErrMsg = fetchErrorInfo(sqlExcptn);
         logger.log(Level.FATAL, sqlErrMsg);
         errInfo.value = getDbErrorInfo(DbError.DbErr_TableNotFound, sqlErrMsg, sqlExcptn.getErrorCode());

         String[] qualifiers = {" "};
         DbTableType aTableType = DbTableType.TableType_Unknown;
         byte[] binaryData = {0};
         DbTableInfo dBTableInfoValue = new DbTableInfo(0,
             " ",
             " ",
             " ",
             0,
             qualifiers,
             aTableType,
             " ",
             false,
             false,
             " ",
             false,
             " ",
             binaryData,
             0,
             false,
             " "
         );

         tableInfo.value = dBTableInfoValue;

         return DbError.DbErr_TableNotFound;
      } // drivers lacking a JDBC method
      catch (java.lang.AbstractMethodError e) {
          
         // AbstractMethodError comes from a driver built against an older JDBC interface that
         // lacks a called method. It is an Error, not an Exception, so it needs its own handler
         // ahead of the Throwable one.
         String errMsg = e.getMessage();
         logger.log(Level.FATAL, errMsg);
         errInfo.value = getDbErrorInfo(DbError.DbErr_FieldNotFound, errMsg );

         String[] qualifiers = {" "};
         DbTableType aTableType = DbTableType.TableType_Unknown;
         byte[] binaryData = {0};
         DbTableInfo dBTableInfoValue = new DbTableInfo(0,
             " ",
             " ",
             " ",
             0,
             qualifiers,
             aTableType,
             " ",
             false,
             false,
             " ",
             false,
             " ",
             binaryData,
             0,
             false,
             " "
         );

         tableInfo.value = dBTableInfoValue;

         return DbError.DbErr_Unexpected;

      }
      catch (Throwable e)
      {
        // This handler must stay last. It also receives the NullPointerException from an unknown
        // server handle, and the returned code comes from DbHandleThrowableExecption.
        DbError dbErr = DbHandleThrowableExecption(e);
        String errMsg = res.getString("Exception") + "   " + res.getString("ErrMsg") + e.getMessage();

        logger.log(Level.FATAL, errMsg);

        errInfo.value = getDbErrorInfo(dbErr, errMsg);

        String[] qualifiers = {" "};
        DbTableType aTableType = DbTableType.TableType_Unknown;
        byte[] binaryData = {0};
        DbTableInfo dBTableInfoValue = new DbTableInfo(0,
            " ",
            " ",
            " ",
            0,
            qualifiers,
            aTableType,
            " ",
            false,
            false,
            " ",
            false,
            " ",
            binaryData,
            0,
            false,
            " "

        );

        tableInfo.value = dBTableInfoValue;
   
        return dbErr;
       }
      logger.log(Level.DEBUG, "Leave DbFetchTableInfoEx()");
      return DbError.DbErr_NoError;
   }

    public DbError DbFreeTableInfo(DbTableInfo tableData)
    {
        // Nothing is released here. tableData is left untouched and no error is reported.
        logger.log(Level.INFO,"In DbFreeTableInfo");
        logger.log(Level.INFO,"leave DbFreeTableInfo");
        return DbError.DbErr_NoError;
	}

    /**
     * Maps the DATA_TYPE and TYPE_NAME of the current row of rs to the java.sql.Types code used
     * for this server type. rs must already be on a row. Codes that no rule matches come back
     * unchanged.
     */
    private int mappingTypes(ServerType databaseType, ResultSet rs, boolean storedProcType)
    {
        // These defaults stay in place if reading the row fails. A code of 0 is Types.NULL, and an
        // empty name matches none of the names below, so such a row comes back as 0.
        int datatype = 0;
        String typeName = "";

        try
        {
            datatype = rs.getInt("DATA_TYPE");
            typeName = rs.getString("TYPE_NAME");
        }
        catch (SQLException sqle)
        {
            logger.log(Level.FATAL,sqle.getMessage());
        }

        // Each branch is an else-if chain, so a code is changed at most once. A REAL becomes FLOAT
        // and stops there; it does not go on to DOUBLE. Splitting a chain into separate ifs would
        // chain these mappings together.
        if (databaseType == ServerType.MICROSOFT)
        {
            if (datatype == Types.BINARY)//TIMESTAMP is datatype -2
            {
                if (typeName.equalsIgnoreCase("TIMESTAMP"))
                {
                    datatype = Types.VARCHAR;
                }
            }
            else if (datatype == Types.REAL)
            {
                datatype = Types.FLOAT;
            }
            else if (datatype == Types.FLOAT)
            {
                datatype = Types.DOUBLE;
            }
        }
        else if (databaseType == ServerType.MYSQL)
        {
            // These two checks are separate ifs, not else-ifs. The name tests cannot both match,
            // so the order between them does not matter.
            if (datatype == Types.BINARY)
            {
                if (typeName.equalsIgnoreCase("TIMESTAMP"))
                {
                    datatype = Types.VARCHAR;
                }
                if (typeName.equalsIgnoreCase("TINYBLOB"))
                {
                    datatype = Types.BLOB;
                }
            }
            else if (datatype == Types.REAL)
            {
                datatype = Types.FLOAT;
            }
            else if (datatype == Types.FLOAT)
            {
                datatype = Types.DOUBLE;
            }
            else if (datatype == Types.DATE)
            {
                if (typeName.equalsIgnoreCase("YEAR"))
                {
                    datatype = Types.NUMERIC;
                }
            }
            else if (datatype == Types.INTEGER)
            {
                // INTEGER and SMALLINT are each moved up one step, to BIGINT and INTEGER.
                datatype = Types.BIGINT;
            }
            else if (datatype == Types.SMALLINT)
            {
                datatype = Types.INTEGER;
            }
            else if (datatype == Types.VARBINARY)
            {
                datatype = Types.BLOB;
            }
            else if (datatype == Types.OTHER)
            {
                if (typeName.equalsIgnoreCase("float unsigned"))
                {
                    datatype = Types.DOUBLE;
                }
                else if (typeName.equalsIgnoreCase("double unsigned"))
                {
                    datatype = Types.DOUBLE;
                }
                else if (typeName.equalsIgnoreCase("longtext"))
                {
                    datatype = Types.LONGVARCHAR;
                }
                else if (typeName.equalsIgnoreCase("bigint unsigned"))
                {
                    datatype = Types.BIGINT;
                }
                else if (typeName.equalsIgnoreCase("int unsigned"))
                {
                    datatype = Types.BIGINT;
                }
                else if (typeName.equalsIgnoreCase("mediumint unsigned"))
                {
                    datatype = Types.INTEGER;
                }
                else if (typeName.equalsIgnoreCase("smallint unsigned"))
                {
                    datatype = Types.INTEGER;
                }
                else if (typeName.equalsIgnoreCase("tinyint unsigned"))
                {
                    datatype = Types.TINYINT;
                }
                else if (typeName.equalsIgnoreCase("decimal unsigned"))
                {
                    datatype = Types.DECIMAL;
                }
                else if (typeName.equalsIgnoreCase("float unsigned unsigned"))
                {
                    datatype = Types.DOUBLE;
                }
                else if (typeName.equalsIgnoreCase("double unsigned unsigned"))
                {
                    datatype = Types.DOUBLE;
                }
            }
        }
        else if (databaseType.isOracle() ||
                 /* an unknown database with stored procedure types
                    is treated like Oracle */
                 (databaseType == ServerType.UNKNOWN && storedProcType))
        {
            // Names that start with TIMESTAMP become Types.TIMESTAMP. A column already reported as
            // TIMESTAMP is mapped to DATE further down.
            if (datatype == Types.OTHER)
            {
                if (typeName.equalsIgnoreCase("NCHAR"))
                {
                    datatype = Types.CHAR;
                }
                else if (typeName.equalsIgnoreCase("NVARCHAR2"))
                {
                        datatype = Types.VARCHAR;
                }
                else if (typeName.equalsIgnoreCase("BLOB"))
                {
                        datatype = Types.BLOB;
                }
                else if(typeName.equalsIgnoreCase("CLOB") ||
                        typeName.equals("NCLOB")) 
                {
                        datatype = Types.CLOB;
                }
                else if (typeName.equalsIgnoreCase("FLOAT"))
                {
                        datatype = Types.NUMERIC;
                }
                else if (typeName.equalsIgnoreCase("ROWID"))
                {
                    datatype = Types.VARCHAR;
                }
                else if (typeName.equalsIgnoreCase("UROWID"))
                {
                    datatype = Types.CLOB;
                }
                // type names starting with TIMESTAMP (with or without time zone)
                else if ((typeName.length() >= 9) && typeName.substring(0,9).equalsIgnoreCase("TIMESTAMP"))
                {
                    datatype = Types.TIMESTAMP;
                }
                else if (typeName.equalsIgnoreCase("REF CURSOR"))
                {
                        datatype = Types.REF;
                }
            }
            else if (datatype == Types.DECIMAL)
            {
                datatype = Types.NUMERIC;
            }
            else if (datatype == Types.TIMESTAMP)
            {
                datatype = Types.DATE;
            }
        }
        else if (databaseType == ServerType.IBMDB2)
        {
            // Only rows reported with a code of Types.NULL are remapped, and only by name.
            if ((datatype == Types.NULL) && typeName.equalsIgnoreCase("CHAR"))
            {
                datatype = Types.CHAR;
            }
            else if ((datatype == Types.NULL) && typeName.equalsIgnoreCase("TIMESTAMP"))
            {
                datatype = Types.TIMESTAMP;
            }
        }
        else if (databaseType == ServerType.INFINFORMIX)
        {
	        // COLUMN_SIZE is read only for this server type. If the read fails, cols stays 0, so a
	        // TIMESTAMP column keeps Types.TIMESTAMP.
	        int cols = 0;
		    try
    		{
                cols = rs.getInt("COLUMN_SIZE");
            }
		    catch (SQLException sqle)
            {
        	    // This logs to "crystal.java" rather than to the class logger, and it also prints
        	    // the stack trace.
        	    Logger logger = Logger.getLogger("crystal.java");
        	    logger.log(Level.FATAL, sqle.getMessage());
        	    sqle.printStackTrace();
            }
            if (datatype == Types.REAL)
            {
                datatype = Types.FLOAT;
            }
            else if (datatype == Types.FLOAT)
            {
                datatype = Types.DOUBLE;
            }
            else if (datatype == Types.SMALLINT)
            {
                datatype = Types.INTEGER;
            }
            else if (datatype == Types.INTEGER)
            {
                datatype = Types.BIGINT;
            }
            else if (datatype == Types.TIMESTAMP)
            {
                // the column size tells time-only and date-only values apart
                if (cols == 1642)
                {
                    datatype = Types.TIME;
                }
                else if (cols == 2052)
                {
                    datatype = Types.DATE;
                }
            }
        }
        else if (databaseType == ServerType.NETEZZA)
        {
            // These rules match the type name whatever DATA_TYPE was reported.
            if (typeName.equalsIgnoreCase("NVARCHAR"))
            {
                datatype = Types.VARCHAR;
            }
            else if (typeName.equalsIgnoreCase("NCHAR"))
            {
                datatype = Types.CHAR;
            }
            else if (typeName.equalsIgnoreCase("TIMETZ"))
            {
                datatype = Types.VARCHAR;
            }
            else if (typeName.equalsIgnoreCase("INTERVAL"))
            {
                datatype = Types.VARCHAR;
            }
            else if (typeName.equalsIgnoreCase("NVCHAR"))
            {
                datatype = Types.CHAR;
            }

        }
        else if (databaseType == ServerType.BTRIEVE)
        {
             if (typeName.equalsIgnoreCase("date"))
             {
             datatype=Types.DATE;
             }
             else if (typeName.equalsIgnoreCase("time"))
             {
              datatype=Types.TIME;
             }
             else if (typeName.equalsIgnoreCase("timestamp"))
             {
                    datatype=Types.TIMESTAMP;
             }
             else if ((typeName.equalsIgnoreCase("USMALLINT") || typeName.equalsIgnoreCase("UINTEGER")))
             {
                 datatype=Types.NUMERIC;
             }

        }
        else if (databaseType == ServerType.POSTGRESQL)
        {
             if (typeName.equalsIgnoreCase("cidr") || typeName.equalsIgnoreCase("point") || typeName.equalsIgnoreCase("interval"))
             {
                 datatype = Types.VARCHAR;  
             }
             else if (typeName.equalsIgnoreCase("TEXT"))
             {
                 datatype = Types.LONGVARCHAR;
             }
             else if (typeName.equalsIgnoreCase("BYTEA"))
             {
                 datatype = Types.LONGVARBINARY;
             }
             else if (typeName.equalsIgnoreCase("varbit"))
             {
                 datatype = Types.VARCHAR;
             }	 
        }
        else if(databaseType == ServerType.UNKNOWN)
        {
            // Only unknown servers without stored procedure types get here. The Oracle branch
            // above takes the rest, so UNIVARCHAR is not mapped for them.
            if (typeName.equalsIgnoreCase("UNIVARCHAR"))
            {
                datatype = Types.VARCHAR;
            }
        }
        return datatype;
    }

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
            fields.value = ( DbFieldInfo[] ) fieldsList.toArray( new DbFieldInfo[0] );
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
    } // language-dependent messages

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
            parameters.value = (DbParameterInfo[]) parameterList.toArray(new DbParameterInfo[0]);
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

	/*	Fills the caller-allocated holders with the indexes of the given table.
		Reads "INDEX_NAME" and "COLUMN_NAME" from the index metadata; rows where either is null are skipped.
		If no index is found, a single placeholder entry is returned with nIndexes set to 0.
	*/
    public DbError DbFetchTableIndexes(int serverHandle,
                                                      DbTableInfo tableInfo,
                                                      IntHolder nIndexes,
                                                      SeqDbIndexInfosHolder indexes,
                                                      DbErrorInfoHolder errInfo)
    {
		logger.log(Level.DEBUG, "Enter DbFetchTableIndexes()");
		ResourceBundle res = resMgr.getResBundleByServerHandle( serverHandle);
		
		String qualifiersValue1 = null;
		String qualifiersValue2 = null;

		// Only one or two qualifiers are read. Any other count leaves both values null.
		if (tableInfo.nQualifiers == 1)
		{
			qualifiersValue1 = tableInfo.qualifiers[0];
		}
		else if (tableInfo.nQualifiers == 2)
		{
			qualifiersValue1 = tableInfo.qualifiers[0];
			qualifiersValue2 = tableInfo.qualifiers[1];
		}

		int iCount=0;		
		try 
		{
		    // An unknown handle gives a null ConnectionInfo. The resulting exception is reported
		    // through the Throwable branch.
		    ConnectionInfo connInfo = (ConnectionInfo)(this.serverHandleHashTab.get(new Integer(serverHandle)));
			ServerType serverType = connInfo.getDatabaseType();
		    Connection con = connInfo.getConnection();
		    DatabaseMetaData dmd =  con.getMetaData();
		    String DBStructureParameter = connInfo.getDBStructureParameter();
		    DbTableType tableType = tableInfo.tableType;
		    ResultSet rs = null;
		    
		    //allow for setting of index name qualifiers for indexes
		    if (tableInfo.nQualifiers > 0 && qualifiersValue1.equals("!OvERriDe!"))
			{
			    String[] overriddenQualifiers = new String[tableInfo.nQualifiers];
			    JDBCServerHelper.genericGetQualifiers(DBStructureParameter, serverType, dmd, overriddenQualifiers, tableInfo.fullyQualifiedName, tableInfo.tableName, null);            
			    qualifiersValue1 = overriddenQualifiers[0];
			    if (tableInfo.nQualifiers == 2 && overriddenQualifiers.length==2)
				    qualifiersValue2 = overriddenQualifiers[1];
			}
			
			// Any qualifier still holding the marker becomes null, so the metadata calls do not
			// narrow the search by it.
			if (qualifiersValue1!=null)	qualifiersValue1 = qualifiersValue1.equals("!OvERriDe!") ? null : qualifiersValue1;
	        if (qualifiersValue2!=null)	qualifiersValue2 = qualifiersValue2.equals("!OvERriDe!") ? null : qualifiersValue2;				    

			// Database types not listed here leave rs null and return the placeholder result.
			switch (serverType.getDbTypeNo())
			{
				case 0:
				case 1:
				case 10:
				case 16:
				case 31:
				case 32:
				case 34:
				case 36:
				case 37:
					rs = JDBCServerHelper.genericGetIndexInfo(DBStructureParameter, serverType, dmd, qualifiersValue1, qualifiersValue2, tableInfo.tableName, false, true);
					break;
                    
				case 5:
				case 27:
				case 30:
				case 35:
					//synonyms are skipped
					if (tableInfo.tableType == DbTableType.TableType_Synonym)
						break;
					
					if (qualifiersValue1!=null)
					{
				        String tempTableInfoName =  tableInfo.tableName;
						try
						{		
                            //try with unchanged tablename
							rs = dmd.getIndexInfo(null, qualifiersValue1, tableInfo.tableName, false, true);
						}
						catch (SQLException ex)
						{
                            // If the quoted retry succeeds, the caller's tableInfo keeps the
                            // quoted name, and the second pass below queries with that name. It is
                            // restored only when the quoted retry also fails.
                            tableInfo.tableName = connInfo.getQuoteString() + tableInfo.tableName + connInfo.getQuoteString();
						    try
							{		
							    //try with quotestring
	                            rs = dmd.getIndexInfo(null, qualifiersValue1, tableInfo.tableName, false, true);
						    }
						    catch (SQLException ex2)
							{
							    //restore orig table name
							    tableInfo.tableName = tempTableInfoName;
						        //suppress insufficient privileges errors
					            if (ex2.getErrorCode() != 1031) // ORA-01031: insufficient privileges
								    throw ex2;
							    // This break leaves the switch with rs still null, so an
							    // insufficient-privileges failure yields the placeholder result
							    // instead of an error.
							    break;
							}
						}
						break;
					}					 
					
					try
					{		
						// With no qualifier, the fully qualified name is passed as the table
						// pattern with null catalog and schema. Error 1702 and the two noted codes
						// are ignored, leaving rs null.
						rs = dmd.getIndexInfo(null, null, tableInfo.fullyQualifiedName, false, true);						
					}
					catch (SQLException ex3)
					{
					    if (ex3.getErrorCode() != 1031 && // ORA-01031: insufficient privileges
					        ex3.getErrorCode() != 1702 &&
							ex3.getErrorCode() != 942) // ORA-00942: table or view does not exist
							throw ex3;
					}
					break;
					
				default:
					break;
			}
						
	        if (rs!=null)
	        {
				// Counting pass: only rows with both an index name and a column name are counted,
				// and the same filter is applied when filling the array.
				while ( rs.next() ) 
				{ 
					String IndexName =	rs.getString("INDEX_NAME");
			        String columnName = rs.getString("COLUMN_NAME");
			        if (IndexName!=null && columnName!=null)
			            iCount++;
				}
				rs.close();
	        }
	        else
	            iCount = 0;
	        
			if (iCount > 0)
			{
		        // The second pass always goes through genericGetIndexInfo, whichever query
		        // produced the count above. The array is sized from that count, so this pass must
		        // yield the same qualifying rows.
		        rs = JDBCServerHelper.genericGetIndexInfo(DBStructureParameter, serverType, dmd, qualifiersValue1, qualifiersValue2, tableInfo.tableName, false, true);
		        
				DbIndexInfo [] newIndexInfo = new DbIndexInfo[iCount];
				int i = 0;
				while ( rs.next() ) 
				{ 
					String IndexName =	rs.getString("INDEX_NAME");
			        String columnName = rs.getString("COLUMN_NAME");
			        if (IndexName!=null && columnName!=null)
					{					
						// Each row is one index column with ordinal 1. Uniqueness is the negation
						// of NON_UNIQUE.
						newIndexInfo[i] = new DbIndexInfo(0, IndexName, 1, columnName, false, !rs.getBoolean("NON_UNIQUE"));
						i = i + 1;
					}
				}
				rs.close();
				rs = null;
				indexes.value = newIndexInfo;
				nIndexes.value = iCount;	
			} 
			else
			{
			    // The holder always gets at least one element. nIndexes = 0 tells the caller the
			    // placeholder is not a real index.
			    DbIndexInfo [] newIndex = new DbIndexInfo[1]; 
			    newIndex[0] = new DbIndexInfo(0, "indexName", 0, "columnName", false, false); 
			    indexes.value = newIndex;
			    nIndexes.value = 0; 
			}
			
			// Ends the transaction opened by the metadata queries when the connection is not
			// auto-committing.
			if(!con.getAutoCommit())
				con.commit();			
		}
		catch (SQLException e) 	
	    { 	        
			String msg = fetchErrorInfo(e);
			logger.log(Level.FATAL, msg);

			errInfo.value = getDbErrorInfo( DbError.DbErr_VendorError, msg, e.getErrorCode() );
			// Error result: one marker entry filled with 100s and a count of -1, distinct from the
			// 0 used for "no indexes".
			DbIndexInfo idxInfo = new DbIndexInfo(100, " ", 100, " ", true, true); 
			DbIndexInfo [] idxInfoArr = new DbIndexInfo[1]; 
			idxInfoArr[0] = idxInfo; 
			indexes.value = idxInfoArr; 
			nIndexes.value = -1; // indicate no records loaded
			return DbError.DbErr_VendorError;    
        } // end catch
		catch( Throwable t )
		{
			// Non-SQL failures are mapped to a DbError by DbHandleThrowableExecption, and the
			// message comes from the "Exception" resource.
			DbError dbErr = DbHandleThrowableExecption(t);
			String msg = res.getString("Exception") + t.getMessage(); 
			logger.log(Level.FATAL, msg);

			errInfo.value = getDbErrorInfo( dbErr, msg);
			DbIndexInfo idxInfo = new DbIndexInfo(100, " ", 100, " ", true, true); 
			DbIndexInfo [] idxInfoArr = new DbIndexInfo[1]; 
			idxInfoArr[0] = idxInfo; 
			indexes.value = idxInfoArr; 
			nIndexes.value = -1; // indicate no records loaded
			return dbErr;    
		}
        // success
        errInfo.value = getDbErrorInfo( DbError.DbErr_NoError,res.getString("No_error"));
		logger.log(Level.DEBUG, "Leave DbFetchTableIndexes()");
        return DbError.DbErr_NoError;
    }

    /*
	 * Fills the caller-allocated holders with the foreign keys linking the primary key table
	 * and the foreign key table. If none is found, a single empty entry is returned.
	*/
    public DbError DbGetForeignKeyInfo(int serverHandle,  
                                                      DbTableInfo primaryKeyTable,  
                                                      DbTableInfo foreignKeyTable,  
                                                      IntHolder nForeignKeyInfoItems,
                                                      SeqDbForeignKeyInfosHolder foreignKeyInfo,
                                                      DbErrorInfoHolder errInfo)
    {
		logger.log(Level.DEBUG, "Enter DbGetForeignKeyInfo()");
		ResourceBundle res = resMgr.getResBundleByServerHandle( serverHandle);
		
		String qualifiersValue1 = null;
		String qualifiersValue2 = null;

		if (primaryKeyTable.nQualifiers == 1)
		{
			qualifiersValue1 = primaryKeyTable.qualifiers[0];
		}
		else if (primaryKeyTable.nQualifiers == 2)
		{
			qualifiersValue1 = primaryKeyTable.qualifiers[0];
			qualifiersValue2 = primaryKeyTable.qualifiers[1];
		}

		String qualifiersValue3 = null;
		String qualifiersValue4 = null;

		if (foreignKeyTable.nQualifiers == 1)
		{
			qualifiersValue3 = foreignKeyTable.qualifiers[0];
		}
		else if (foreignKeyTable.nQualifiers == 2)
		{
			qualifiersValue3 = foreignKeyTable.qualifiers[0];
			qualifiersValue4 = foreignKeyTable.qualifiers[1];
		}

		int iCount=0;		
		try 
		{
		    ConnectionInfo connInfo = (ConnectionInfo)(this.serverHandleHashTab.get(new Integer(serverHandle)));
			ServerType serverType = connInfo.getDatabaseType();
		    Connection con = connInfo.getConnection();
		    String DBStructureParameter = connInfo.getDBStructureParameter();
		    DatabaseMetaData dmd =  con.getMetaData();

		    ResultSet rs = null; 
			String pkTableName = primaryKeyTable.tableName;
			// table type value 4 is a synonym
			if(JDBCServerHelper.NeedConvertSynonymTableInfo(serverType) && (primaryKeyTable.tableType.value() == 4) )
			{
				String[] origTI = JDBCServerHelper.Convert2OriginalTableInfo(con, null, qualifiersValue1, pkTableName);
				qualifiersValue1 = origTI[1];
				pkTableName = origTI[2];
			}			
			String fkTableName = foreignKeyTable.tableName;
			if(JDBCServerHelper.NeedConvertSynonymTableInfo(serverType) && (foreignKeyTable.tableType.value() == 4))
			{
				String[] origTI = JDBCServerHelper.Convert2OriginalTableInfo(con, null, qualifiersValue3, fkTableName);
				qualifiersValue3 = origTI[1];
				fkTableName = origTI[2];
			}
			
		    // Counting pass over rows that have both an FK name and an FK column name.
		    rs = JDBCServerHelper.genericGetForeignKey(DBStructureParameter, serverType, dmd, qualifiersValue1, qualifiersValue2, qualifiersValue3, qualifiersValue4, pkTableName, fkTableName);

	        if (rs!=null)
	        {
	            while ( rs.next() ) 
		        { 
			
					String fkName =	rs.getString("FK_NAME");
				    String fkCol =	rs.getString("FKCOLUMN_NAME");
				    if (fkName!=null && fkCol!=null)
						iCount++;
				}
				rs.close();
	        }
	        else
	            iCount = 0;
	        
			if (iCount > 0)
			{
				rs = JDBCServerHelper.genericGetForeignKey(DBStructureParameter, serverType, dmd, qualifiersValue1, qualifiersValue2, qualifiersValue3, qualifiersValue4, pkTableName, fkTableName);

   			    DbIndexInfo [] newIndexInfo = new DbIndexInfo[iCount];
				List foreignKeyInfoValues = new ArrayList();

				while ( rs.next() )
				{ 
					String fkName =	rs.getString("FK_NAME");
				    String fkcolName = rs.getString("FKCOLUMN_NAME");
				    if (fkName!=null && fkcolName!=null)
				    {
					    
					    // build the fully qualified foreign key table name.
					    String fkQualifiedTable = ""; 
						String FKTABLE_CAT = rs.getString("FKTABLE_CAT");
						String FKTABLE_SCHEM = rs.getString("FKTABLE_SCHEM");
						String FKTABLE_NAME = rs.getString("FKTABLE_NAME");
						// Qualified name is catalog.schema.table, skipping null or empty parts.
						// For example, catalog "sales", schema "dbo", table "orders" gives
						// "sales.dbo.orders". For type 32 the catalog is never added, giving
						// "dbo.orders".
						if(serverType.getDbTypeNo() != 32)
						{
							if((FKTABLE_CAT != null) && (FKTABLE_CAT.length() != 0))
								fkQualifiedTable += (FKTABLE_CAT + '.' );
						}
						if ((FKTABLE_SCHEM != null) && (FKTABLE_SCHEM.length() != 0))
							fkQualifiedTable += (FKTABLE_SCHEM + '.' );
						fkQualifiedTable += FKTABLE_NAME;
 
 						// build the fully qualified primary key table name.
					    String pkQualifiedTable = ""; 
						String PKTABLE_CAT = rs.getString("PKTABLE_CAT");
						String PKTABLE_SCHEM = rs.getString("PKTABLE_SCHEM");
						String PKTABLE_NAME = rs.getString("PKTABLE_NAME");
						if(serverType.getDbTypeNo() != 32)
						{
							if ((PKTABLE_CAT != null) && (PKTABLE_CAT.length() != 0) )
								pkQualifiedTable += (PKTABLE_CAT + '.' );
						}
						
						if ((PKTABLE_SCHEM != null) && (PKTABLE_SCHEM.length() != 0) )
							pkQualifiedTable += (PKTABLE_SCHEM + '.' );
						pkQualifiedTable += PKTABLE_NAME;

						String pkName = rs.getString("PK_NAME");
						String pKColName = rs.getString("PKCOLUMN_NAME");
	
						DbTableLinkInfo tableLinkInfo = new DbTableLinkInfo(0,fkQualifiedTable,pkQualifiedTable,1,fkcolName,pKColName);
						DbForeignKeyInfo linkInfo = new DbForeignKeyInfo(0,pkName,fkName,tableLinkInfo,0,0);
						foreignKeyInfoValues.add(linkInfo);
						// AddSynonymTables may append further entries to the list, so the final
						// count is taken from the list size rather than from iCount.
						if(JDBCServerHelper.NeedConvertSynonymTableInfo(serverType))
							{
								boolean isPKTables = true;
								JDBCServerHelper.AddSynonymTables(con, foreignKeyInfoValues, PKTABLE_CAT, PKTABLE_SCHEM, PKTABLE_NAME, isPKTables);
								JDBCServerHelper.AddSynonymTables(con, foreignKeyInfoValues, FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, !isPKTables);
							}
					 }
				}
				rs.close();
				rs = null;   
				iCount = foreignKeyInfoValues.size();
				foreignKeyInfo.value = new DbForeignKeyInfo[iCount];
				foreignKeyInfoValues.toArray(foreignKeyInfo.value);
				nForeignKeyInfoItems.value = iCount;
				
			} 
			else
			{
			    // iNoOfForeignKeyInfoItems is never changed here, so "none found" and both error
			    // paths report a count of 0 with one empty entry.
			    nForeignKeyInfoItems.value = iNoOfForeignKeyInfoItems;
			    DbTableLinkInfo tableLinkInfo = new DbTableLinkInfo(0,"","",0,"","");
			    DbForeignKeyInfo [] newFKInfo = new  DbForeignKeyInfo[1]; 
			    newFKInfo[0] = new DbForeignKeyInfo(0, "", "", tableLinkInfo, 0, 0); 
			    foreignKeyInfo.value = newFKInfo;
			}	
		}
		catch (SQLException e) 
	    { 
			String msg = fetchErrorInfo(e);
			logger.log(Level.FATAL, msg);

			// SQL failures here are reported as DbErr_Unexpected, whereas the index fetch reports
			// them as DbErr_VendorError.
			errInfo.value = getDbErrorInfo( DbError.DbErr_Unexpected, msg, e.getErrorCode() );

			nForeignKeyInfoItems.value = iNoOfForeignKeyInfoItems;
		    DbTableLinkInfo tableLinkInfo = new DbTableLinkInfo(0,"","",0,"","");
		    DbForeignKeyInfo [] newFKInfo = new  DbForeignKeyInfo[1]; 
			newFKInfo[0] = new DbForeignKeyInfo(0, "", "", tableLinkInfo, 0, 0); 
		    foreignKeyInfo.value = newFKInfo;
		    return DbError.DbErr_Unexpected;
		} 
		catch( Throwable t )
		{
			DbError dbErr = DbHandleThrowableExecption(t);
			String msg = res.getString("Exception") + t.getMessage(); 
			logger.log(Level.FATAL, msg);

			errInfo.value = getDbErrorInfo( dbErr, msg);

			nForeignKeyInfoItems.value = iNoOfForeignKeyInfoItems;
		    DbTableLinkInfo tableLinkInfo = new DbTableLinkInfo(0,"","",0,"","");
		    DbForeignKeyInfo [] newFKInfo = new  DbForeignKeyInfo[1]; 
			newFKInfo[0] = new DbForeignKeyInfo(0, "", "", tableLinkInfo, 0, 0); 
		    foreignKeyInfo.value = newFKInfo;
		    return dbErr;
		}

        errInfo.value = getDbErrorInfo( DbError.DbErr_NoError, res.getString("No_error"));

		logger.log(Level.DEBUG, "Leave DbGetForeignKeyInfo()");
        return DbError.DbErr_NoError;
    }

    public DbError DbBuildCommand(int serverHandle,  
                                                  DbQueryDefinition1 queryDef,  
                                                  DbQueryDefinition2 queryDef2,  
                                                  DbQueryOptions queryOptions,  
                                                  boolean forDisplayOnly, 
                                                  StringHolder commandText,
                                                  DbErrorInfoHolder errInfo)
    {
		logger.log(Level.DEBUG, "Enter DbBuildCommand()");

		ResourceBundle res = resMgr.getResBundleByServerHandle( serverHandle);

        // No command is built: the text is always empty and the status always DbErr_NoError.
        commandText.value = "" ;
		errInfo.value =  getDbErrorInfo( DbError.DbErr_NoError,  res.getString("No_error"));

		logger.log(Level.DEBUG, "Leave DbBuildCommand()");
        return DbError.DbErr_NoError;
    }

    public DbError DbBindToFieldEx(int rowsetHandle,  
    								 DbFieldBindingInfo fieldBindingInfo,
    								 DbBindingHandleHolder bindingHandle, 
    								 DbErrorInfoHolder err)
    {      
        // Returns success without setting bindingHandle or err.
        return DbError.DbErr_NoError;
    }

  public DbError DbExecuteQuery(
    int serverHandle,
    DbQueryType queryType,
    DbQueryDefinition1 queryDef1,
    DbQueryDefinition2 queryDef2,
    DbQueryOptions queryOptions,
    String commandText,
    DbRelationshipValue parentRelationship,
    IntHolder rowsetHandle,
    SeqDbValuesHolder paramOutputValues,
    DbErrorInfoHolder errInfo) {
    logger.log(Level.DEBUG, "Enter DbExecuteQuery()");
    ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
    ResultSet rs = null;
    int numberOfColumns = 0;
    int index = 1;
    int i;
    try {
      // An unregistered serverHandle gives null here and fails on the next line, which is reported
      // through the Throwable handler.
      ConnectionInfo connectionInfo  = (ConnectionInfo) serverHandleHashTab.get(new Integer(serverHandle));
      ServerType databaseType  = connectionInfo.getDatabaseType();
      Connection conn  = connectionInfo.getConnection();
      String dbStoredProcType  = connectionInfo.getStoredProcType();
      Statement stmt  = null;
      CallableStatement cs  = null;
      //For SQL Server, insert a space after the opening brace of an "{fn " escape
      //that closes before the FROM clause
      if (connectionInfo.getDatabaseType() == ServerType.MICROSOFT ||
              connectionInfo.getDatabaseType() == ServerType.MICROSOFT2005) {
          // Only the first "{fn " is adjusted, and only when its closing brace comes before " from
          // " or there is no " from ". For example, "select {fn ucase(x)} from t" becomes "select
          // { fn ucase(x)} from t".
          int funcStart = commandText.toLowerCase(Locale.ENGLISH).indexOf("{fn ");
          if (funcStart != -1) {
              int funcEnd = commandText.indexOf('}', funcStart);
              int fromClause = commandText.toLowerCase(Locale.ENGLISH).indexOf(" from ");
              if (funcEnd != -1 && (fromClause > funcEnd || fromClause == -1)) {
                  //insert space
                  StringBuffer textBuf = new StringBuffer(commandText);
                  textBuf.insert((funcStart + 1), " ");
                  commandText = textBuf.toString();
              }
          }
      }
      logger.log(Level.INFO, "Command: " + commandText);
      if (queryType == DbQueryType.QueryType_StoredProcedure) {
        //
        // Oracle stored procedures with parameters get their parameter list rebuilt
        // with bind markers; everything else is executed as given.
        //
        if ((!databaseType.isOracle()) && !( databaseType.isGenericJDBC() && dbStoredProcType.compareToIgnoreCase("Oracle") == 0) ||
          queryDef2.nParameters < 1 ) {
          if (databaseType.isHana()) {
            cs = conn.prepareCall(commandText);
            // Unlike the other branches, this is set even when the value is 0. JDBC treats 0 as no
            // limit.
            cs.setMaxRows(queryOptions.maxRecordsToRead);
            cs.execute();
            rs = cs.getResultSet();
          }
          else {
            logger.log(Level.INFO, "Command: " + commandText);
            cs = conn.prepareCall(commandText);
            if(queryOptions.maxRecordsToRead > 0)
              cs.setMaxRows(queryOptions.maxRecordsToRead);               
            // A failed executeQuery is only logged, leaving rs null, which triggers the retry with
            // masked parameters below.
            try {                          
              rs = cs.executeQuery();
            }
            catch (SQLException sqlException) {
              logger.log(Level.FATAL, "[PQuill] " + sqlException.getMessage());
            }
            if (rs == null) {
              //Retry with the parameters masked in the command text
              String newCommandText = maskParametersInCommandText(commandText, queryDef2);
              cs = conn.prepareCall(newCommandText);
              if(queryOptions.maxRecordsToRead > 0)
                cs.setMaxRows(queryOptions.maxRecordsToRead);
              rs = executeProcedureQuery(cs, queryDef2);                
            }
          }                      
        }
        else {
          //
          // Replace the parameter list with one "?" per parameter.
          //
          int start = commandText.indexOf("(");
          int end = commandText.lastIndexOf(")");
          String command = commandText.substring(0,start+1);
          String sEnd = commandText.substring(end,commandText.length());
  
          // Emits nParameters - 1 "?," pairs, then a final "?" below, so the list has no trailing
          // comma.
          for(i=0;i<queryDef2.nParameters -1; i++) {
            command = command.concat("?");
            command = command.concat(",");
          }
          command = command.concat("?");
          command = command.concat(sEnd);
          logger.log(Level.INFO, "Command: " + command);

          cs = conn.prepareCall(command);
          if(queryOptions.maxRecordsToRead > 0)
            cs.setMaxRows(queryOptions.maxRecordsToRead);
          rs = executeOraclePRCQuery(cs, queryDef2);                
        }
      }
      else {
        // A failed createStatement is logged and tried once more. A second failure goes to the
        // SQLException handler below.
        try {
          stmt = conn.createStatement();
        }
        catch (SQLException sqlExcptn) {
          String sqlErrMsg = "Catch SQLException in DbExecuteQuery(). The error message is " +
          sqlExcptn.getMessage() + " error code: " + sqlExcptn.getErrorCode();
          logger.log(Level.FATAL, sqlErrMsg);
          stmt = conn.createStatement();
        }
        if(queryOptions.maxRecordsToRead > 0)
          stmt.setMaxRows(queryOptions.maxRecordsToRead);
        try {
          rs = stmt.executeQuery(commandText);
        } catch (SQLException e) {
          if (databaseType == ServerType.MICROSOFT || databaseType == ServerType.MICROSOFT2005) {
            //The query failed as a plain statement; try to execute it as a
            //stored procedure call and if that fails throw the original exception
            cs = conn.prepareCall(commandText);
            // execute() is true when the first result is a result set; an update count other than
            // -1 means the first result is an update count.
            if (cs.execute() || cs.getUpdateCount() != -1) {
                //Walk the results until a result set with columns is found
                while (true) {
                    rs = cs.getResultSet();
                    if (rs != null && rs.getMetaData().getColumnCount() > 0) {
                      //we have a result set, break out of this loop
                      break;
                    }
                    // When results run out, the call is prepared and executed again and the walk
                    // restarts. The loop exits only through the break above.
                    if (!cs.getMoreResults() && cs.getUpdateCount() == -1) {
                        //there are no more results, execute the stored procedure
                        cs = conn.prepareCall(commandText);
                        cs.execute();
                    }
                }
            } else {
                // throw original exception
                throw e;
            }
          } else {
              throw e;
          }
        }
      }
      //default output parameter value
      DbValueKind aDbValueKind  = DbValueKind.DbSingleValueKind;
      DbValueType aDbValueType  = DbValueType.unknownValue;
      DbValue[] arrayOfDbValue  =  new DbValue[1];
      Any anyValue  =  orb.create_any();
      DbValue aDefaultValue  = new DbValue(100, aDbValueKind, aDbValueType, anyValue);
      arrayOfDbValue[0] = aDefaultValue;
      paramOutputValues.value = arrayOfDbValue;
      //save result set
      ResultSetMetaData rsMetaData  = rs.getMetaData();
      numberOfColumns = rsMetaData.getColumnCount();
      logger.log(Level.INFO, "Number of columns: " + numberOfColumns);
      // The handle value comes from the caller; an existing entry under the same handle is
      // replaced.
      rowsetHandleHashTab.put(new Integer(rowsetHandle.value), rs);
      // Add associations between rowset handles and connection handles
      // in our Resource Bundle Manager.
      resMgr.putRowsetHandleServerHandle(rowsetHandle.value, serverHandle);
    }
    catch (SQLException sqlExcptn) {
      String sqlErrMsg = fetchErrorInfo(sqlExcptn);
      logger.log(Level.FATAL, sqlErrMsg);
      errInfo.value = getDbErrorInfo(DbError.DbErr_FailedToOpenRowset, sqlErrMsg, sqlExcptn.getErrorCode());
      DbValueKind aDbValueKind  = DbValueKind.DbSingleValueKind;
      DbValueType aDbValueType  = DbValueType.unknownValue;
      DbValue[] arrayOfDbValue  =  new DbValue[1];
      Any anyValue  =  orb.create_any();
      DbValue aDefaultValue  = new DbValue(100, aDbValueKind, aDbValueType, anyValue);
      arrayOfDbValue[0] = aDefaultValue;
      paramOutputValues.value = arrayOfDbValue;
      // Set to -1 so the caller has no handle to use or close after a failure.
      rowsetHandle.value = -1;
      return DbError.DbErr_FailedToOpenRowset;
    }
    catch (Throwable e) {
      DbError dbErr = DbHandleThrowableExecption(e);
      String errMsg = res.getString("Exception") + "   "+ res.getString("ErrMsg") + e.getMessage();
      logger.log(Level.FATAL, errMsg);
      errInfo.value = getDbErrorInfo(dbErr, errMsg);
      DbValueKind aDbValueKind  = DbValueKind.DbSingleValueKind;
      DbValueType aDbValueType  = DbValueType.unknownValue;
      DbValue[] arrayOfDbValue  =  new DbValue[1];
      Any anyValue  =  orb.create_any();
      DbValue aDefaultValue  = new DbValue(100, aDbValueKind, aDbValueType, anyValue);
      arrayOfDbValue[0] = aDefaultValue;
      paramOutputValues.value = arrayOfDbValue;
      rowsetHandle.value = -1;
      return dbErr;
    }
    errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
    logger.log(Level.DEBUG, "Leave DbExecuteQuery()");
    return DbError.DbErr_NoError;
  }

  /**
   * Nothing is cancelled; success is always reported.
   */
  public DbError DbCancelQuery(int serverHandle, int rowsetHandle, DbErrorInfoHolder errInfo) {
    logger.log(Level.DEBUG, "Enter DbCancelQuery()");
    ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);
    errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
    logger.log(Level.DEBUG, "Leave DbCancelQuery()");
    return DbError.DbErr_NoError;
  }

  public DbError DbCloseRowset(int rowsetHandle, DbErrorInfoHolder errInfo) {
    logger.log(Level.DEBUG, "Enter DbCloseRowset()");
    ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
    try {
      // The entry is removed before closing, so an unknown handle is a successful no-op and a
      // second close finds nothing.
      ResultSet rs  = (ResultSet) rowsetHandleHashTab.remove(new Integer(rowsetHandle));
      // Remove the rowset handle association from the resource bundle manager
      resMgr.removeRowsetHandleServerHandle(rowsetHandle);
      if (rs != null) {
        // The commit applies to the whole connection, not only to this rowset's statement.
        if (!rs.getStatement().getConnection().getAutoCommit()) {
          rs.getStatement().getConnection().commit();
        }
        // The statement is taken before closing the result set, since it is needed after
        // rs.close().
        Statement st  = rs.getStatement();
        rs.close();
        st.close();
      }
      // Lob locator keys that start with this handle's decimal text are dropped along with the
      // rowset.
      if (lobLocatorHashtab != null) {
        Enumeration lobKeys  = lobLocatorHashtab.keys();
        while (lobKeys.hasMoreElements()) {
          String key  = (String) lobKeys.nextElement();
          String rowsetHandleString  = "" + rowsetHandle;
          if (key.indexOf(rowsetHandleString) == 0) {
            lobLocatorHashtab.remove(key);
          }
        }
      }
    }
    catch (SQLException sqle) {
      String sqlErrMsg = fetchErrorInfo(sqle);
      logger.log(Level.FATAL, sqlErrMsg);
      errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlErrMsg, sqle.getErrorCode());
      return DbError.DbErr_VendorError;
    }
    catch (Throwable e) {
      DbError dbErr = DbHandleThrowableExecption(e);
      String errMsg = res.getString("Exception") + e.getMessage();
      logger.log(Level.FATAL, errMsg);
      errInfo.value = getDbErrorInfo(dbErr, errMsg);
      return dbErr;
    }
    errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
    logger.log(Level.DEBUG, "Leave DbCloseRowset()");
    return DbError.DbErr_NoError;
  }

  /**
   * The filter tree is ignored and success is always reported.
   */
  public DbError DbUpdateFilter(
    int rowsetHandle,
    DbFieldRangeNode rangeInfoTree,
    DbErrorInfoHolder errInfo) {
    logger.log(Level.DEBUG, "Enter DbUpdateFilter()");
    ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
    errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
    logger.log(Level.DEBUG, "Leave DbUpdateFilter()");
    return DbError.DbErr_NoError;
  }

  /**
   * The sort fields are ignored and success is always reported.
   */
  public DbError DbUpdateSort(
    int rowsetHandle,
    int nSortFields,
    DbSortFieldInfo[] sortFields,
    DbErrorInfoHolder errInfo) {
    logger.log(Level.DEBUG, "Enter DbUpdateSort()");
    ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
    errInfo.value = getDbErrorInfo(DbError.DbErr_NoError, res.getString("No_error"));
    logger.log(Level.DEBUG, "Leave DbUpdateSort()");
    return DbError.DbErr_NoError;
  }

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

  /**
   * read up to n records (rows) from the rowset
   * @param  rowsetHandle  the handle for the rowset to read
   * @param  recordCount   the maximum number of records to read (must be greater than 0)
   * @param  records       contains the records that were read
   * @param  nRecordsReturn   the number of records that were read
   * @param  endOfRecords  true if we reached the end of rowset
   * @param  errInfo       receives the error information
   * @return  DbErr_NoError if the records were read successfully
   *          (other values are described in {@link DbError})
   * @see DbError
   */
  public DbError DbReadNRecords(int rowsetHandle, int recordCount, SeqRowDataHolder records, IntHolder nRecordsReturn, BooleanHolder endOfRecords,
          DbErrorInfoHolder errInfo) {

    logger.log(Level.DEBUG, "Enter DbReadNRecords()");
    ResourceBundle res = resMgr.getResBundleByRowsetHandle(rowsetHandle);
    ResultSet rs = null;

    //initial OUT parameters
    //data[][] is 2-dimension array of datum_value. data[n][i] is a
    //datum_value object presents the value of column i of the n-th row.
    try {
    	
      rs = (ResultSet) rowsetHandleHashTab.get(new Integer(rowsetHandle));
      ResultSetMetaData rsmd = rs.getMetaData();
      int iColCount = rsmd.getColumnCount();
      datum_value[][] data = new datum_value[recordCount][iColCount];
      
      for (int i = 0; i < recordCount; i++) 
        for (int j = 0; j < iColCount; j++) {
          data[i][j] = new datum_value();
          data[i][j]._null(true);
        }

      records.value = data;
      endOfRecords.value = false;
      nRecordsReturn.value = 0;
      if (recordCount <= 0) {
        errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,
                                       res.getString("No_error"));
        endOfRecords.value = true;
        nRecordsReturn.value = -1;
        datum_value[][] aValue = {{new datum_value()}, {new datum_value()}};
        records.value = aValue;
        logger.log(Level.FATAL, "Return DbErr_InvalidArgument in DbReadNRecords()");
        return DbError.DbErr_InvalidArgument;
      }

      int databaseType = 0; //it is other database type
      if (rs.getClass().toString().toUpperCase(Locale.ENGLISH).indexOf("POSTGRESQL") != -1) {
        //postgreSql
        databaseType = 33;
      }

      int nRows = 0;
      while (!endOfRecords.value &&
             recordCount > 0 &&
             nRows < recordCount) {

        // No more rows: return the rows read so far and
        // indicate the end of the records.
        if (!rs.next()) {
          endOfRecords.value = true;
        } else {

          for (int i = 1; i <= iColCount; i++) {
            int iColType = rsmd.getColumnType(i);
            // Oracle-specific timestamp types are read as TIMESTAMP
            if ((iColType == -101 || iColType == -101 || iColType == -102) &&
                (rs.getClass().toString().toLowerCase(Locale.ENGLISH).
                 indexOf("oracle") != -1)) {
              iColType = 93;
            } else if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).
                       indexOf("microsoft") != -1) {
              if (iColType == java.sql.Types.REAL) {
                iColType = java.sql.Types.FLOAT;
              }
              else if (iColType == java.sql.Types.FLOAT) {
                iColType = java.sql.Types.DOUBLE;
              }
            }
            else if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).
                     indexOf("mysql") != -1) {
              // unsigned integer types are widened to the next larger type
              boolean isSigned = rsmd.isSigned(i);
              String colunmTypeName = rsmd.getColumnTypeName(i);
              if (iColType == java.sql.Types.DATE) { //YEAR
                if (colunmTypeName.equalsIgnoreCase("YEAR")) {
                  iColType = java.sql.Types.NUMERIC;
                }
              }
              else if (iColType == java.sql.Types.SMALLINT) {
                if (!isSigned) {
                  iColType = java.sql.Types.INTEGER;
                }
              }
              else if (iColType == java.sql.Types.INTEGER) {
                if (!isSigned) {
                  iColType = java.sql.Types.BIGINT;
                }
              }
              else if (iColType == java.sql.Types.BIGINT) {
                if (!isSigned) {
                  iColType = java.sql.Types.DOUBLE;
                }
              }else if (((iColType == java.sql.Types.VARBINARY) || (iColType == java.sql.Types.BINARY))&&colunmTypeName.equalsIgnoreCase("TINYBLOB")){
                iColType = java.sql.Types.BLOB;
              }
            }
            else if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).
                     indexOf("teradata") != -1) { //binary types are read as LongVarBinary
              if (iColType == java.sql.Types.FLOAT) {
                iColType = java.sql.Types.DOUBLE;
              }
              else if (iColType == java.sql.Types.BINARY||iColType == java.sql.Types.VARBINARY) {
                iColType = java.sql.Types.LONGVARBINARY;
              }
            }
            else if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).
                     indexOf("informix") != -1) {
              boolean isSigned = rsmd.isSigned(i);
              if (iColType == java.sql.Types.REAL) {
                iColType = java.sql.Types.FLOAT;
              }
              else if (iColType == java.sql.Types.FLOAT) {
                iColType = java.sql.Types.DOUBLE;
              }
              else if (iColType == java.sql.Types.SMALLINT) {
                if (!isSigned) {
                  iColType = java.sql.Types.INTEGER;
                }
              }
              else if (iColType == java.sql.Types.INTEGER) {
                if (!isSigned) {
                  iColType = java.sql.Types.BIGINT;
                }
              }
              else if (iColType == java.sql.Types.BIGINT) {
                if (!isSigned) {
                  iColType = java.sql.Types.DOUBLE;
                }
              }
            }
            else if(rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("netezza") != -1){
            	String colunmTypeName = rsmd.getColumnTypeName(i);
                if (colunmTypeName.equalsIgnoreCase("NVARCHAR"))
                {
                  iColType = java.sql.Types.VARCHAR;
                }
                else if (colunmTypeName.equalsIgnoreCase("NCHAR"))
                {
                  iColType = java.sql.Types.CHAR;
                }
                else if (colunmTypeName.equalsIgnoreCase("NVCHAR")) 
                {
                  iColType = java.sql.Types.CHAR;
                }
                else if (colunmTypeName.equalsIgnoreCase("TIMETZ"))
                {
                  iColType = java.sql.Types.VARCHAR;
                }
                else if ((colunmTypeName.equalsIgnoreCase("INTERVAL"))||(colunmTypeName.equalsIgnoreCase("INTERVAL DAY")))
                {
                	iColType = java.sql.Types.VARCHAR;
                }
            }
            else if (databaseType == 33) { //Postgresql
              //map native PostgreSQL types by their type name
              String typeName = rsmd.getColumnTypeName(i);
              if (typeName.equalsIgnoreCase("cidr") ||
                  typeName.equalsIgnoreCase("point") ||
                  typeName.equalsIgnoreCase("interval")) {
                iColType = java.sql.Types.VARCHAR;
              }
              else if (typeName.equalsIgnoreCase("TEXT")) {
                iColType = java.sql.Types.LONGVARCHAR;
              }
              else if (typeName.equalsIgnoreCase("BYTEA")) {
                iColType = java.sql.Types.LONGVARBINARY;
              }
              else if (typeName.equalsIgnoreCase("varbit")) {
                iColType = java.sql.Types.VARCHAR;
              }
            }
            else if(rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("pervasive") != -1){
            	String typeName = rsmd.getColumnTypeName(i);
            	if(typeName.equalsIgnoreCase("USMALLINT")){
            		iColType = java.sql.Types.INTEGER;
            	}
            	else if(typeName.equalsIgnoreCase("UINTEGER")){
            		iColType = java.sql.Types.BIGINT;
            	}
            	else if(typeName.equalsIgnoreCase("UBIGINT")){
            		iColType = java.sql.Types.DOUBLE;
            	}
            }
            //precision falls back to the display size when the driver reports none
            int colSize = rsmd.getColumnDisplaySize(i);
            int precision;
            try{
              precision = rsmd.getPrecision(i);
            }
            catch(NumberFormatException nfe){
                precision = Integer.MAX_VALUE;
            }
            catch(SQLException sqle) {
                precision = Integer.MAX_VALUE;
            }
            if (precision == 0)
              precision = colSize;
            switch (iColType) {
              case Types.LONGVARBINARY:
                data[nRows][i - 1] = new datum_value();
                ByteArrayOutputStream boInput = new ByteArrayOutputStream();
                boInput.reset();
                InputStream oInput = rs.getBinaryStream(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  byte[] bpRead = new byte[1024];
                  int nbpRead = 0;
                  while ((nbpRead = oInput.read(bpRead)) != -1) {
                    boInput.write(bpRead, 0, nbpRead);
                  }
                  boInput.close();
                  data[nRows][i - 1].blob(boInput.toByteArray());
                }
                break;
              case -9: // NVARCHAR
              case -8: // ROWID
              case Types.CHAR:
              case Types.VARCHAR:
                data[nRows][i - 1] = new datum_value();
                String s1 = rs.getString(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  String dbName = rs.getClass().toString().toLowerCase(Locale.ENGLISH);
                  if (dbName.indexOf("microsoft") != -1) {
                    if (rsmd.getColumnTypeName(i).
                        toLowerCase(Locale.ENGLISH).
                        indexOf("uniqueidentifier") !=
                        -1) {
                      s1 = s1.toUpperCase();
                    }
                  }
                  else if (colSize > 65535 && dbName.indexOf("mysql") != -1) {
                    int length = s1.length();
                    if (length < 65535)
                      s1 = s1.trim();
                  }
                  data[nRows][i - 1].text(s1);
                }
                break;
              case Types.VARBINARY:
              case Types.BINARY:
                if (rsmd.getColumnTypeName(i).equalsIgnoreCase("TIMESTAMP")) {
                  data[nRows][i - 1] = new datum_value();
                  String s11 = rs.getString(i);
                  if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                  }
                  else {
                    data[nRows][i - 1].text(s11);
                  }
                }
                else {
                data[nRows][i - 1] = new datum_value();
                String str = rs.getString(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  if (str.indexOf('\u0000')!=-1) {
                    str = str.replace('\u0000',' ').trim();
                  }
                  data[nRows][i - 1].text(str);
                }
                }
                break;
              case Types.LONGVARCHAR:
                data[nRows][i - 1] = new datum_value();
                try {
                  Reader inputReader = rs.getCharacterStream(i);
                  if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                  }
                  else {
                    int iBufferLength = 10240;
                    int nRead = 0;
                    char[] cbuff = new char[iBufferLength];
                    String sTemp = "";
                    StringBuffer sbuff = new StringBuffer();
                    while ((nRead = inputReader.read(cbuff)) != -1) {
                      sbuff.append(cbuff, 0, nRead);
                    }
                    sTemp = sbuff.toString().trim();
                    sTemp = sTemp.replace('\u0000',' ').trim();
                    data[nRows][i - 1].p_memo(sTemp);
                  }
                }
                catch (Exception e) {
                  data[nRows][i - 1]._null(true);
                }
                break;
              case Types.BIGINT:
                data[nRows][i - 1] = new datum_value();
                long l = rs.getLong(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  data[nRows][i - 1].number(l);
                }
                break;
              case Types.BOOLEAN:
                data[nRows][i - 1] = new datum_value();
                boolean b = rs.getBoolean(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  data[nRows][i - 1].bool(b);
                }
                break;
              case Types.BIT:
                data[nRows][i - 1] = new datum_value();
                boolean b1 = rs.getBoolean(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  data[nRows][i - 1].bool(b1);
                }
                break;
              case Types.INTEGER:
                data[nRows][i - 1] = new datum_value();
                int iNum = rs.getInt(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  data[nRows][i - 1].s32(iNum);
                }
                break;
              case Types.DOUBLE:
                double dl = rs.getDouble(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  data[nRows][i - 1].number(dl);
                }
                break;
              case Types.TINYINT:
              case Types.SMALLINT:
                data[nRows][i - 1] = new datum_value();
                short s = rs.getShort(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  data[nRows][i - 1].s16(s);
                }
                break;
              case Types.DECIMAL:
              case Types.NUMERIC:
                data[nRows][i - 1] = new datum_value();
                double d = 0.0;
                if (rsmd.getScale(i) == 0) {
                  if (precision <= 4) {
                    //physical can hold short
                    short sd = rs.getShort(i);
                    if (rs.wasNull()) {
                      data[nRows][i - 1]._null(true);
                    }
                    else {
                      data[nRows][i - 1].s16(sd);
                    }
                  }
                  else if (precision <= 9) {
                    //physical can hold int
                    int id = rs.getInt(i);
                    if (rs.wasNull()) {
                      data[nRows][i - 1]._null(true);
                    }
                    else {
                      data[nRows][i - 1].s32(id);
                    }
                  }
                  else if (precision <= 18) {
                    //physical can hold double
                    double dd = rs.getDouble(i);
                    if (rs.wasNull()) {
                      data[nRows][i - 1]._null(true);
                    }
                    else {
                      data[nRows][i - 1].number(dd);
                    }
                  }
                  else {
                    try {
                      d = rs.getDouble(i);
                    }
                    catch (NullPointerException npe) {
                      d = rs.getBigDecimal(i).doubleValue();
                    }
                    catch (SQLException sqle) { //data truncation is reported with error code 0
                      if (sqle.getErrorCode() == 0) {
                        d = rs.getBigDecimal(i).doubleValue();
                      }
                      else {
                        throw sqle;
                      }
                    }
                    if (rs.wasNull()) {
                      data[nRows][i - 1]._null(true);
                    }
                    else {
                      if (rsmd.getColumnName(i).toUpperCase(Locale.ENGLISH).
                          indexOf("(EXTRACT(HOURFROM(CURRENT_TIMESTAMP)))") !=
                          -1) {
                        Calendar cal = new GregorianCalendar();
                        long ldate = cal.getTimeInMillis();
                        int itzOffset = cal.getTimeZone().getOffset(ldate); //time offset
                        Calendar tempcal = new GregorianCalendar(2003, 0, 1,
                            rs.getInt(i), 0);
                        tempcal.add(Calendar.HOUR_OF_DAY, itzOffset / (3600 * 1000));
                        d = tempcal.get(Calendar.HOUR_OF_DAY);
                      }
                      data[nRows][i - 1].number(d);
                    }
                  }
                }
                else {
                  try{
                      d = rs.getDouble(i);
                  }
                  catch(NullPointerException npe) {
                    d = rs.getBigDecimal(i).doubleValue();
                  }
                  catch(SQLException sqle) { //data truncation is reported with error code 0
                    if (sqle.getErrorCode() == 0) {
                      d = rs.getBigDecimal(i).doubleValue();
                    }
                    else {
                      throw sqle;
                    }
                  }
                   if (rs.wasNull()) {
                   data[nRows][i - 1]._null(true);
                  }
                  else {
                    if (rsmd.getColumnTypeName(i).equalsIgnoreCase("MONEY") ||
                        rsmd.getColumnTypeName(i).equalsIgnoreCase(
                            "SMALLMONEY")) { //money and smallmoney are returned as currency
                      data[nRows][i - 1].currency(d);
                    }
                    else {
                      data[nRows][i - 1].number(d);
                    }
                  }
                }
                break;
              case Types.REAL:
              case Types.FLOAT:
                float f = rs.getFloat(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  data[nRows][i - 1].number(f);
                }
                break;
              case Types.DATE:
                if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).indexOf("oracle") != -1) {
                  //oracle: read the date as a timestamp to keep the time part
                  data[nRows][i - 1] = new datum_value();

                  Timestamp ts = rs.getTimestamp(i);
                  if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                  }
                  else {
                    Calendar cal = new GregorianCalendar();
                    cal.setTime(ts);
                    long mSecs = ts.getTime();
                    if (rsmd.getColumnName(i).toUpperCase(Locale.ENGLISH).
                        indexOf(
                          "((CURRENT_DATE))") != -1) {
                      long ldate = cal.getTimeInMillis();
                      int itzOffset = cal.getTimeZone().getOffset(ldate); //time offset
                      mSecs += itzOffset;
                    }
                    cal.setTimeInMillis(mSecs);

                    datetime_value tsv =
                            new datetime_value( (short) cal.get(Calendar.YEAR),
                                               (short) cal.get(Calendar.
                        MONTH),
                                               (short) cal.get(Calendar.
                        DAY_OF_MONTH),
                                               (short) cal.get(Calendar.
                        HOUR_OF_DAY) * 60 * 60 *
                                               1000
                                               + (short) cal.get(Calendar.
                        MINUTE) * 60 * 1000 +
                                               (short) cal.get(Calendar.
                        SECOND) * 1000
                                               + ts.getNanos() / 1000000);
                    data[nRows][i - 1].datetime(tsv);
                  }
                }
                else {
                  data[nRows][i - 1] = new datum_value();

                  Date dt = rs.getDate(i);
                  if (rs.wasNull()) {
                    data[nRows][i - 1]._null(true);
                  }
                  else {
                    Calendar cal = new GregorianCalendar();
                    cal.setTime(dt);
                    datetime_value dtv =
                            new datetime_value( (short) cal.get(Calendar.YEAR),
                                               (short) cal.get(Calendar.
                        MONTH),
                                               (short) cal.get(Calendar.
                        DAY_OF_MONTH),
                                               0);
                    data[nRows][i - 1].date(dtv);
                  }
                }
                break;
              case Types.TIME:
                data[nRows][i - 1] = new datum_value();
                Time t = rs.getTime(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  Calendar cal = Calendar.getInstance();
                  cal.setTimeInMillis(t.getTime());
                  int hour = cal.get(Calendar.HOUR_OF_DAY);
                  int minute = cal.get(Calendar.MINUTE);
                  int second = cal.get(Calendar.SECOND);
                  logger.log(Level.INFO,
                             "Geting time now: " + hour + ":" + minute + ":" +
                             second);
                  long ms = (hour * 3600 + minute * 60 + second) * 1000;

                  datetime_value tv = new datetime_value( (short) 0, (short) 0,
                      (short) 0,
                      (int) ms);
                  data[nRows][i - 1].time(tv);
                }
                break;
              case Types.TIMESTAMP:
               data[nRows][i - 1] = new datum_value();
               Timestamp ts = null;
               try {
                 if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).
                     indexOf("oracle") != -1) { //for Oracle JDBC driver
                   ts = rs.getTimestamp(i, Calendar.getInstance());
                 }
                 else {
                   ts = rs.getTimestamp(i);
                 }
               }
               catch (SQLException sqle) {
                 if ("Timezone not supported".equals(sqle.getMessage())) {
                   logger.warn(sqle.getMessage());
                 }
                 else
                   throw sqle; //interrupted by the vendor error

               }
               if (rs.wasNull()) {
                 data[nRows][i - 1]._null(true);
               }
               else {
                 if (ts == null)
                   ts = rs.getTimestamp(i);
                 Calendar cal = new GregorianCalendar();
                 cal.setTime(ts);
                 long mSecs = ts.getTime();
                 if (rsmd.getColumnName(i).toUpperCase(Locale.ENGLISH).
                     indexOf(
                       "((CURRENT_TIMESTAMP))") != -1) {
                   long ldate = cal.getTimeInMillis();
                   int itzOffset = cal.getTimeZone().getOffset(ldate); //time offset
                   mSecs += itzOffset;
                 } cal.setTimeInMillis(mSecs);
                 datetime_value tsv =
                         new datetime_value( (short) cal.get(Calendar.YEAR),
                                            (short) cal.get(Calendar.MONTH),
                                            (short) cal.get(Calendar.
                     DAY_OF_MONTH),
                                            (short) cal.get(Calendar.HOUR_OF_DAY) * 60 * 60 *
                                            1000
                                            + (short) cal.get(Calendar.
                     MINUTE) * 60 * 1000 +
                                            (short) cal.get(Calendar.SECOND) * 1000
                                            +
                                            ts.getNanos() /
                                            1000000);
                 data[nRows][i - 1].datetime(tsv);
               }
               break;
              case Types.ARRAY:
                if(databaseType==33){
                    data[nRows][i-1] = new datum_value();
                    data[nRows][i-1].p_memo(rs.getArray(i).toString());
                    break;
                }
                // other databases fall through to the default handling
              default:
                String sqlTypeName = rsmd.getColumnTypeName(i);
                if (sqlTypeName.equalsIgnoreCase("NVARCHAR") || 
                    sqlTypeName.equalsIgnoreCase("NCHAR")) {
                data[nRows][i - 1] = new datum_value();
                s1 = rs.getString(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  String dbName = rs.getClass().toString().toLowerCase(Locale.ENGLISH);
                  if (dbName.indexOf("microsoft") != -1) {
                    if (rsmd.getColumnTypeName(i).
                        toLowerCase(Locale.ENGLISH).
                        indexOf("uniqueidentifier") !=
                        -1) {
                      s1 = s1.toUpperCase();
                    }
                  }
                  data[nRows][i - 1].text(s1);
                }
                }
                else if (sqlTypeName.equalsIgnoreCase("NTEXT") || 
                         sqlTypeName.equalsIgnoreCase("NCLOB")) {
                  data[nRows][i - 1] = new datum_value();

                  try {
                    Reader inputReader = rs.getCharacterStream(i);
                    if (rs.wasNull()) {
                      data[nRows][i - 1]._null(true);
                    }
                    else {
                      int iBufferLength = 10240;
                      int nRead = 0;
                      char[] cbuff = new char[iBufferLength];
                      String sTemp = "";
                      StringBuffer sbuff = new StringBuffer();
                      while ((nRead = inputReader.read(cbuff)) != -1) {
                        sbuff.append(cbuff, 0, nRead);
                      }
                      sTemp = sbuff.toString().trim();
                      if (sTemp.indexOf('\u0000')!=-1) {
                        sTemp = sTemp.replace('\u0000',' ').trim();
                      }
                      data[nRows][i - 1].p_memo(sTemp);
                    }
                  }
                  catch (Exception e) {
                    data[nRows][i - 1]._null(true);
                  }
                }
                else {
                  //unsupported column type
                  errInfo.value = getDbErrorInfo(DbError.DbErr_NotImplemented,
                                                 res.getString("No_error"));
                  endOfRecords.value = true;
                  nRecordsReturn.value = -1;
                  datum_value[][] aValue = {{new datum_value()}, {new datum_value()}};
                  records.value = aValue;
                  return DbError.DbErr_NotImplemented;
                }
                break;
              case Types.BLOB:
                data[nRows][i - 1] = new datum_value();
                Blob blob = rs.getBlob(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  //Blob lengths beyond the int range are not supported.
                  byte[] bValue = blob.getBytes(1, (int) blob.length());
                  data[nRows][i - 1].blob(bValue);
                }

                break;
              case Types.CLOB:
                data[nRows][i - 1] = new datum_value();
                Clob clob = rs.getClob(i);
                if (rs.wasNull()) {
                  data[nRows][i - 1]._null(true);
                }
                else {
                  Reader inputReader = clob.getCharacterStream();
                  int iClobLength = (int) clob.length();
                  //Clob lengths beyond the int range are not supported.
                  if (iClobLength > 0) {
                    int strLen = 0;
                    int readLength = 0;
                    char[] cbuff = new char[iClobLength];

                    if (rs.getClass().toString().toLowerCase(Locale.ENGLISH).
                        indexOf(
                          "as400") != -1) { //the AS/400 driver may return the data in several reads
                      int restLen = iClobLength;
                      while ( (readLength = inputReader.read(cbuff, strLen,
                          restLen)) != -1) {
                        strLen += readLength;
                        restLen -= readLength;
                        if (strLen >= iClobLength) {
                          strLen = iClobLength;
                          break;
                        }
                      }
                    }
                    else {
                      while (strLen < iClobLength && (readLength = inputReader.read(cbuff, strLen,
                          iClobLength - strLen)) != -1) {
                        strLen += readLength;
                      }
                    }

                    String sTemp = new String(cbuff, 0, strLen);
                    sTemp = sTemp.replace('\u0000',' ').trim();
                    data[nRows][i - 1].p_memo(sTemp);
                  }
                  else {
                    data[nRows][i - 1].p_memo("");
                  }
                }
                break;
            }
          }

          nRows++;
        }
      }
      rowsetHandleHashTab.put(new Integer(rowsetHandle), rs);
      records.value = data;
      nRecordsReturn.value = nRows;
      errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,
                                     res.getString("No_error"));

      logger.log(Level.DEBUG, "Leave DbReadNRecords()");
      return DbError.DbErr_NoError;
    }
    catch (NullPointerException npe) {
      String strErrMsg =
              "Catch NullPointerException then return in DbReadNRecords(). " +
              "The error message is " + npe.getMessage();
      logger.log(Level.FATAL, strErrMsg);
      errInfo.value = getDbErrorInfo(DbError.DbErr_InvalidArgument,
                                     res.getString("No_error"));
      endOfRecords.value = true;
      nRecordsReturn.value = -1;
      datum_value[][] aValue = {{new datum_value()}, {new datum_value()}};
      records.value = aValue;
      return DbError.DbErr_InvalidArgument;
    }

    catch (SQLException sqlExcptn) {
      String sqlErrMsg = fetchErrorInfo(sqlExcptn);
      logger.log(Level.FATAL, sqlErrMsg);
      errInfo.value = getDbErrorInfo(DbError.DbErr_VendorError, sqlErrMsg,
                                     sqlExcptn.getErrorCode());
      endOfRecords.value = true;
      nRecordsReturn.value = -1;
      datum_value[][] aValue = {{new datum_value()}, {new datum_value()}};
      records.value = aValue;
      return DbError.DbErr_VendorError;
    }
    catch (Throwable e) {
      DbError dbErr = DbHandleThrowableExecption(e);
      String sqlErrMsg = res.getString("Exception") + e.getMessage();
      logger.log(Level.FATAL, sqlErrMsg);
      errInfo.value = getDbErrorInfo(dbErr, sqlErrMsg);
      endOfRecords.value = true;
      nRecordsReturn.value = -1;
      datum_value[][] aValue = {{new datum_value()}, {new datum_value()}};
      records.value = aValue;
      return dbErr;
    }
  }

    public DbError DbReadNRecordValues(int rowsetHandle, int recordCount,
                                       SeqDbValuesHolder records,
                                       IntHolder recordReturn,
                                       BooleanHolder endOfRecords,
                                       DbErrorInfoHolder errInfo) 
    {
        return DbError.DbErr_NoError;
    }

	public DbError DbHandleUIPropertyRequest(int serverHandle, int RequestHandlerID,String message,String currentDirectory,String languageCode,String dbParameters,StringHolder newParameters,DbErrorInfoHolder errInfo)
	{
		logger.log(Level.DEBUG, "Enter DbHandleUIPropertyRequest()");    	
		ConnectionInfo connectionInfo = null;
		String databaseList="";
		Connection conn=null;
		DatabaseMetaData dmd; 
		ResultSet rsCatalog=null;    	
    	ResourceBundle res = resMgr.getResBundleByServerHandle(serverHandle);    	

	    String SEPARATE_TOKEN_STRING="\u0006";

    	try
    	{    	    		

    		if ( message.equalsIgnoreCase("JNDI") )
    		{
 	    		String[] sParameter = new String[5];
						   
				StringTokenizer tokenizer = new StringTokenizer(currentDirectory, SEPARATE_TOKEN_STRING);

				String sTemp = "";
		
				int index = 0;
				// keep the value after "=" of the first five tokens
				while( tokenizer.hasMoreTokens() )
				{
					sTemp = tokenizer.nextToken();
					sTemp = sTemp.substring( (sTemp.indexOf ("=") + 1),
												sTemp.length() );	
					if ( index <= 4 )
					{
						sParameter[index++] = sTemp;
					}
				}

				String dataSourceNameString = "";
				
				try{
					dataSourceNameString = CRJNDIService.getDataSourceName(sParameter,SEPARATE_TOKEN_STRING); 

					newParameters.value = dataSourceNameString;
					logger.log(Level.INFO, "dataSourceNameString : "+ dataSourceNameString);         
			
					logger.log(Level.INFO, "Return successful");           

				} catch( NamingException ne ) {
					logger.log(Level.FATAL, ne.getMessage());
					newParameters.value = " ";
					errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed,
						   res.getString("No_error"));
					return DbError.DbErr_LogonFailed;
				} catch (Exception e){
					logger.log(Level.FATAL, e.getMessage());
					newParameters.value = " ";
					errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed,
						   res.getString("No_error"));				
					return DbError.DbErr_LogonFailed;
				}
    		} else {
				logger.log(Level.INFO, "In DbGetDatabaseList");     			
				newParameters.value="";
				connectionInfo		= (ConnectionInfo)	serverHandleHashTab.get(new Integer(serverHandle));		
				conn= connectionInfo.getConnection();

			    dmd      = conn.getMetaData();
			    rsCatalog = dmd.getCatalogs();
			 
		        while (rsCatalog.next()) 
		        {
		    		databaseList += rsCatalog.getString("TABLE_CAT")+ ";";
		        }  
		       	newParameters.value = databaseList;
	            rsCatalog.close();
    		}
		}
		catch(SQLException sqle)
		{
			logger.log(Level.FATAL, sqle.getMessage());

			errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed,
				   res.getString("No_error"), sqle.getErrorCode());
	        newParameters.value = " ";
			return DbError.DbErr_LogonFailed;
	    }
		catch (Throwable e)				// all exceptions
	    {
			logger.log(Level.FATAL, e.getMessage());

			errInfo.value = getDbErrorInfo(DbError.DbErr_LogonFailed,
				   res.getString("No_error") );				
			newParameters.value = " ";
			return DbError.DbErr_LogonFailed;
	    }

		errInfo.value = getDbErrorInfo(DbError.DbErr_NoError,
			   res.getString("No_error") );
			   
		logger.log(Level.DEBUG, "Leave DbHandleUIPropertyRequest()");    
		return DbError.DbErr_NoError;    			
	}

	public void toStackTrace(Throwable te)
	{
		ByteArrayOutputStream bs=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(bs);
		te.printStackTrace(ps);
	}

	private String fetchErrorInfo(SQLException sqle)
	{
      	ResourceBundle res = resMgr.getResourceBundle();
	    String errmsg = res.getString("SQLException")  + res.getString("SQLState") + sqle.getSQLState() + "   " + res.getString("SQLErrMsg") + sqle.getMessage();
	    return errmsg;
	}

	private boolean isLogonFailed( ServerType serverType,int errorCode )
	{
		if ( serverType == ServerType.IBMDB2 )
		{       // these error codes are not treated as logon failures
	     if ( errorCode != -30081 && errorCode != -1013 && errorCode != -1336 )
	                return true;
		}
		else if ( serverType.isOracle() )
		{       // String peculiar to Oracle Server
			if(errorCode == 1005 || errorCode == 1017 || errorCode == 17443 || errorCode == 17433 )
			     return true;
		}
		else if ( serverType == ServerType.MICROSOFT ||
			  serverType == ServerType.MICROSOFT2005 )
		{       // String peculiar to MicrosoftSQL Server
			if(errorCode == 18456 || errorCode == 18452 || errorCode == 110003)
			     return true;
		}
		else if ( serverType  == ServerType.MYSQL ) {
			//String peculiar to MySQL 
			if( errorCode == 1045 || errorCode == 1044 )
				  return true;
		}
		else
		{
			return true;
		}

		return false;
	}

	public ResultSet executeOraclePRCQuery(CallableStatement cs, DbQueryDefinition2 queryDef2) throws SQLException
	{
		int nCursor = 1;
	    for(int i=0; i< queryDef2.nParameters; i++)
	    {
			if( (queryDef2.parameters[i].paramDirection != DbParameterDirection.InputParameter) && (queryDef2.parameters[i].paramDirection != DbParameterDirection.InputOutputParameter) )
			{
				if (queryDef2.parameters[i].dataType == DbValueType.pointerValue)
				{
					// -10: Oracle cursor type
					cs.registerOutParameter(i+1, -10);
					nCursor = i+1;
				}
			    continue;
			}
		    DbValue inputValue = queryDef2.parameterInputValues[i];
			this.setCSValue(cs, i+1, queryDef2.parameters[i].dataType, inputValue);
	    }

		cs.execute();

        return (ResultSet)cs.getObject(nCursor);
	}

	public ResultSet executeProcedureQuery(CallableStatement cs, DbQueryDefinition2 queryDef2) throws SQLException
	{

		//bind parameters ?, ?, ...
	    for(int i=0; i< queryDef2.nParameters; i++)
	    {
			if( (queryDef2.parameters[i].paramDirection != DbParameterDirection.InputParameter) && (queryDef2.parameters[i].paramDirection != DbParameterDirection.InputOutputParameter) )
			{
			    continue;
			}
		    DbValue inputValue = queryDef2.parameterInputValues[i];
			this.setCSValue(cs, i+1, queryDef2.parameters[i].dataType, inputValue);
	    }

		cs.execute();

		return cs.getResultSet();
	}

	public String maskParametersInCommandText(String commandText, DbQueryDefinition2 queryDef2)
	{
		int indexTemp1 = commandText.indexOf("(");
		int indexTemp2 = commandText.lastIndexOf(")");
		String newCommandText= commandText.substring(0,indexTemp1+1);
		String sEnd = commandText.substring(indexTemp2,commandText.length());

		//bind parameters ?, ?, ...
		for(int i=0; i< queryDef2.nParameters-1; i++)
		{
			newCommandText = newCommandText.concat("?");
			newCommandText = newCommandText.concat(",");		
		}
		if(queryDef2.nParameters > 0)
			newCommandText = newCommandText.concat("?");

		newCommandText = newCommandText.concat(sEnd);

		return newCommandText;

	}

	public boolean setCSValue(CallableStatement cs, int nIndex, DbValueType dataType,  DbValue inputValue) throws SQLException
	{
		Any value = inputValue.value; 
		switch ( dataType.value() ) 
		{
		case 0:
		case 2:
        {
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.SMALLINT );
			else
	            cs.setShort( nIndex, value.extract_short() );
			
	        break;
        }
		case 1:
		case 3:
        {
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.SMALLINT );
			else
	            cs.setShort( nIndex, value.extract_ushort() ); 
	        break;
		}
		case 4:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.INTEGER );
			else
			    cs.setInt( nIndex, value.extract_long() ); 
		    break;
		}
		case 5:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.INTEGER );
			else
			    cs.setInt( nIndex, value.extract_ulong() ); 
	        break;
		}
		case 6:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.DOUBLE );
			else
		        cs.setDouble( nIndex, value.extract_double() );
		    break;
		}
		case 7:
		case 16:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.DECIMAL );
			else
			{
				String strTmp = value.extract_wstring();
				cs.setBigDecimal( nIndex, new BigDecimal(strTmp) );
			}
		    break;
		}
		case 8:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.BOOLEAN );
			else
			    cs.setBoolean( nIndex, value.extract_boolean() );
		    break;
		}
		case 9:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.DATE );
			else
			{
				String strTmp = value.extract_string();
				java.sql.Timestamp datetime = java.sql.Timestamp.valueOf( getFormatedTimestampString(strTmp) );
			    cs.setTimestamp( nIndex, datetime );
			}
		    break;
		}
        case 10:
        {
        	if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.TIME );
			else
            {
				String strTmp = value.extract_string();
				java.sql.Timestamp datetime = java.sql.Timestamp.valueOf( getFormatedTimestampString(strTmp) );
            	cs.setTimestamp( nIndex, datetime );
            }
	        break;
        }
		case 15:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.TIMESTAMP );
			else
			{
			    String strTmp = value.extract_string();
			    java.sql.Timestamp datetime = java.sql.Timestamp.valueOf( getFormatedTimestampString(strTmp) );
		        cs.setTimestamp( nIndex, datetime );
			}
		    break;
		}
		case 11:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.CHAR );
			else
            {
			    String strTmp = value.extract_wstring();
			    cs.setString( nIndex, strTmp );
			}
		    break;
		}
		case 13:
		{
			// only null values are bound
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.CHAR );
			break;		    
		}
		case 14:
		{
			// only null values are bound
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.BLOB );
			break;		    
		}
		case 17:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.NUMERIC );
			else
			    cs.setLong( nIndex, value.extract_longlong() );
		    break;
		}
		case 18:
		{
			if ( inputValue.valueKind == DbValueKind.DbNullValueKind )
				cs.setNull( nIndex, java.sql.Types.NUMERIC );
			else
			    cs.setLong( nIndex, value.extract_ulonglong() );
		    break;
		}
		default:
			break;
		}

		return true;
	}

	private String addLogonInfoToURL(String originalURL, String serverType)
    {
		if(originalURL == null || serverType == null)
			return originalURL;

		String newURL = originalURL;
		
		String strTemp = originalURL.toUpperCase(Locale.ENGLISH);

		if (serverType.compareToIgnoreCase("Oracle") == 0)
		{
			String stringRight = "";
			String stringLeft = "";
			String thinMode = "oracle:thin";
			String ociMode = "oracle:oci";

			int indexTemp = originalURL.indexOf("@");
			//cut the originalURL into stringLeft and stringRight
			if(indexTemp != -1)
			{
				stringRight = originalURL.substring(indexTemp);
				stringLeft = originalURL.substring(0, indexTemp);

				//for the thin mode
				indexTemp = stringLeft.indexOf(thinMode);
				//get to the next ":" of stringLeft, make it the end of stringLeft
				if (indexTemp != -1)
				{
					indexTemp = stringLeft.indexOf(":", indexTemp + thinMode.length());
					if(indexTemp != -1)
						stringLeft = stringLeft.substring(0, indexTemp + 1);
				}
				else
				{
					indexTemp = stringLeft.indexOf(ociMode);
					if (indexTemp != -1)
					{
						indexTemp = stringLeft.indexOf(":", indexTemp + ociMode.length());
						if(indexTemp != -1)
							stringLeft = stringLeft.substring(0, indexTemp + 1);
					}

				}
				
				newURL = stringLeft + "{userid}/{password}" + stringRight;
			}
		}
		else if (serverType.compareToIgnoreCase("SQLServer") == 0)
		{
			//get the "DatabaseName" value
			int indexBegin = 0;
			int indexEnd = 0;
			String strKeyString = ";" + "DatabaseName=";
			
			indexBegin = strTemp.indexOf(strKeyString.toUpperCase(Locale.ENGLISH));
			if (indexBegin >= 0)
			{
				strTemp = originalURL.substring(indexBegin + strKeyString.length());
	
				indexEnd = strTemp.indexOf(";");
				if (indexEnd >= 0)
					strTemp = strTemp.substring(0, indexEnd);
			}
			else
				strTemp = "{database}";
	
			//delete all the "DatabaseName" and "userid" and "password" in originalURL
			//keep the "server" in originalURL
			strKeyString = ";" + "DatabaseName="
							+ strTemp 
							+ ";" 
							+ "user=" 
							+ "{userid}"
							+ ";"
							+ "password="
							+ "{password}";
						
			newURL = deleteOldKeywords(newURL, ";DatabaseName=", ";");
			newURL = deleteOldKeywords(newURL, ";user=", ";");
			newURL = deleteOldKeywords(newURL, ";password=", ";");
	
			//add "DatabaseName" and "userid" and "password" to originalURL
			String strLeft = "";
			String strRight = "";
			indexBegin = newURL.indexOf(";");
			if (indexBegin >= 0)
			{
				strLeft = newURL.substring(0, indexBegin);
				strRight = newURL.substring(indexBegin);
				newURL = strLeft + strKeyString + strRight;
			}
			else
				newURL += strKeyString;
			
		}

		return newURL;
    }

	private String deleteOldKeywords(String originalString, String keyword, String delimiter)
	{
		//delete the keyword and its value up to the next delimiter
		//if there are the old information (eg. keyword, var, delimiter)		
		if(originalString == null || keyword == null || delimiter == null)
			return originalString;

		String newString = originalString;
		String strTemp = originalString;
		strTemp = originalString.toUpperCase();
		keyword = keyword.toUpperCase();

		int indexBegin = 0;
		int indexEnd = 0;

		indexBegin = strTemp.indexOf(keyword);
		if (indexBegin >= 0)
		{
			//get the left part of originalString
			newString = originalString.substring(0, indexBegin);
			//get the right part of originalString
			strTemp = originalString.substring(indexBegin + keyword.length(), originalString.length());
			//get the value of keyword
			indexEnd = strTemp.indexOf(delimiter);
			if (indexEnd >= 0)
			{
				strTemp = strTemp.substring(indexEnd);
				newString += strTemp;
			}
		}
					
		return newString;
	}
 /**
  * Construct the logon properties string that is used to connect back
  * in the JPE
  *
  * @param String The URL
  * @param String The DB driver class we're using
  * @param String The style in which to put the information into the
  * 				resulting log on properties
  * @param String The token to reparate the logon properties
  * @return String The resulting logon information properties
  *
  */
	private String constructOutLogonProperties(String url,
																						 String dbClass,
																						 String dbLogonStyle,
																						 String JPE_SEPARATE_TOKEN_STRING)
	{
  		String outLogonProperties = "";

     // Driver class names are checked before dbLogonStyle, so a known driver class picks the
     // format whatever style is passed. The result is "" when nothing matches. Every entry is
     // prefixed by the separator; with "|" the output reads
     // "|driver|url|user={userid}|password={password}".
     if ((dbClass.compareToIgnoreCase("oracle.jdbc.driver.OracleDriver") == 0) ||
         (dbClass.compareToIgnoreCase("oracle.jdbc.OracleDriver") == 0))
     {
         //This is Oracle driver. Add user name and password to the URL
  				outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + addLogonInfoToURL(url, "Oracle");
     }

	    else if (dbClass.compareToIgnoreCase("com.microsoft.jdbc.sqlserver.SQLServerDriver") == 0)
     {

         // This is Microsoft JDBC Driver. Add user name and password to the URL
  				outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + addLogonInfoToURL(url, "SQLServer");
     }
     else if ((dbClass.compareToIgnoreCase("COM.ibm.db2.jdbc.app.DB2Driver") == 0) ||
             (dbClass.compareToIgnoreCase("com.ibm.db2.jcc.DB2Driver") == 0) ||
             (dbClass.compareToIgnoreCase("com.informix.jdbc.IfxDriver") == 0) ||
             (dbClass.compareToIgnoreCase("com.ddtek.jdbc.informix.InformixDriver") == 0))
     {
         // This is IBM JD Driver. Add user name and password as separate properties
  				outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + url;
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "user={userid}";
  				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "password={password}";
     }
     else if ((dbClass.compareToIgnoreCase("com.mysql.jdbc.Driver") == 0) ||
             (dbClass.compareToIgnoreCase("org.gjt.mm.mysql.Driver") == 0))
     {
         // This is MySQL JD Driver. Replace user name and password in the URL with placeholders,
         // or append them as separate properties when the URL has no query part
         int indexQuestion = url.indexOf("?");
         String userNameStr = "user=";
         String passwordStr = "password=";
         String delimiterStr = "&";

         if (indexQuestion >= 0)
         {
             //check if "user=" or "password=" exist in the URL

             String rightStr = url.substring(indexQuestion+1, url.length());

             int indexUser = rightStr.indexOf(userNameStr);
             if (indexUser >= 0)
             {
                 //User name exist. So put {userid} instead

                 int indexTmp = rightStr.indexOf(delimiterStr, indexUser);

                 if (indexTmp >= 0 )
                 {
                     // Keeping the text from the '&' on preserves the delimiter and any later
                     // parameters. For example, "user=a&x=1" becomes "user={userid}&x=1".
                     rightStr = rightStr.substring(0, indexUser) + "user={userid}" + rightStr.substring(indexTmp, rightStr.length());
                 }
                 else
                 {
                     //this is the last one in the url. So ignore the rest
                     rightStr = rightStr.substring(0, indexUser) + "user={userid}";
                 }
             }

             // The password is searched in the already rewritten query, so its index matches the
             // current string. The user value must be replaced first for this to hold.
             int indexPassword = rightStr.indexOf(passwordStr);
             if (indexPassword >= 0)
             {
                 //Password exist. So put {password} instead

                 int indexTmp = rightStr.indexOf(delimiterStr, indexPassword);

                 if (indexTmp >= 0 )
                 {
                     rightStr = rightStr.substring(0, indexPassword) + "password={password}" + rightStr.substring(indexTmp, rightStr.length());
                 }
                 else
                 {
                     //this is the last one in the url. So ignore the rest
                     rightStr = rightStr.substring(0, indexPassword) + "password={password}";
                 }
             }

             // Only the query part after '?' is rewritten. For example, "...?user=a&password=b"
             // becomes "...?user={userid}&password={password}".
             url = url.substring(0, indexQuestion+1) + rightStr;
             outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
             outLogonProperties += JPE_SEPARATE_TOKEN_STRING + url;
         }
         else
         {
             //Append user name and password
             outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
      				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + url;
      				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "user={userid}";
      				outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "password={password}";
         }
     }
		else if (dbLogonStyle.compareToIgnoreCase("Oracle") == 0)
		{
			// Every '@' is replaced, not just the first. For example,
			// "jdbc:oracle:thin:@host:1521:sid" becomes
			// "jdbc:oracle:thin:{userid}/{password}@host:1521:sid".
			String tempURL = url.replaceAll("@", "{userid}/{password}@");
 			outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
 			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + tempURL;
 		}
		else if ((dbLogonStyle.compareToIgnoreCase("Informix") == 0) ||
		        (dbLogonStyle.compareToIgnoreCase("DB2") == 0) ||
		        (dbLogonStyle.compareToIgnoreCase("MySQL") == 0) ||
                 (dbLogonStyle.compareToIgnoreCase("Standard") == 0))
		{
			outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + url;
			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "user={userid}";
			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + "password={password}";
		}
		else if (dbLogonStyle.compareToIgnoreCase("SQLServer") == 0)
		{
 			outLogonProperties = JPE_SEPARATE_TOKEN_STRING + dbClass;
 			outLogonProperties += JPE_SEPARATE_TOKEN_STRING + addLogonInfoToURL(url, "SQLServer");
 		}
		return outLogonProperties;
	}

 /**
  * gets the list of schemas for a given database
  * @param Connection : Database connection object
  * @param DbFetchTableOptions : fetch options for table
  * @param String : catalog name of the database
  * @return Vector : List of schema names
  * @see Vector, Connection
  */
	private Vector fetchSchemaList(Connection conn, DbFetchTableOptions fetchOptions, String catalogName) throws SQLException
	{
	    Vector schemasList = new Vector();
     String tableNamePattern = null;
     ResultSet rsSchemas = conn.getMetaData().getSchemas();
 	    while (rsSchemas.next())
     {
 	        String schemaName = rsSchemas.getString("TABLE_SCHEM");
         
         // A null or empty owner pattern returns every schema unfiltered.
         if (fetchOptions.matchOwnerName != null && !fetchOptions.matchOwnerName.equals(""))
         {
             if (JDBCServerHelper.isMatchOwnerName(schemaName, fetchOptions.matchOwnerName))
             {
                 schemasList.add(schemaName);
             }
         }
         else
             schemasList.add(schemaName);
     }
     rsSchemas.close();
     rsSchemas = null;
     return schemasList;
	}
 
	/**
	 * Takes the input table type and returns an enum type, DBTableType
	 * 
	 * @param TableType in the String format
	 * @return DBTableType, equivalent DBTableType enum
	 */
	private DbTableType getTableTypeFromString(String tableTypeString)
	{
		//check if tableTypeString is null.
		DbTableType tableType = DbTableType.TableType_Unknown;
		{
			if (tableTypeString == null)
				return tableType;

			tableTypeString = tableTypeString.trim();

			if (tableTypeString.compareToIgnoreCase("TABLE") == 0)
				tableType = DbTableType.TableType_BaseTable;
			else if (tableTypeString.toLowerCase(Locale.ENGLISH).contains("view"))
				tableType = DbTableType.TableType_View;
			else if(tableTypeString.compareToIgnoreCase("SYSTEM TABLE") == 0)
				tableType = DbTableType.TableType_SystemTable;
			else if(tableTypeString.compareToIgnoreCase("ALIAS") == 0)
				tableType = DbTableType.TableType_Alias;
			else if(tableTypeString.compareToIgnoreCase("SYNONYM") == 0)
				tableType = DbTableType.TableType_Synonym;
		}
		// Null and unrecognised type strings both yield TableType_Unknown.
		return tableType;
	}
	
    /**
    * JDBC returns date as '2004-09-1 1:02:03.0'
    * Our expected :
    * '2004-09-01 1:02:03.0'
    */
    private static String getFormatedTimestampString(String in)
    {
        String formated = in.trim();
        // The input must contain a space. Otherwise indexOf returns -1 and substring throws.
        String datePart = formated.substring(0, formated.indexOf(' '));
        String timePart = formated.substring(formated.indexOf(' ') + 1);
        
        // Only the date part is padded, and only when it is shorter than "yyyy-mm-dd". For
        // example, "2004-09-1 1:02:03.0" becomes "2004-09-01 1:02:03.0", and the hour stays
        // unpadded.
        if (datePart.length() < 10)
        {
            datePart = getFormatedDateString(datePart);
            formated = datePart + " " + timePart;
        }
        
        return formated;        
    }

    private static String getFormatedDateString(String in)
    {
        String formated = in;
        String [] parts = new String [3];
        // Exactly three '-' separated parts are expected. A fourth overflows the array, and fewer
        // leave null entries that fail in adjustLenghth. StringTokenizer skips empty tokens, so
        // "2004--1" yields only two parts.
        StringTokenizer tokenizer = new StringTokenizer(formated, "-");
        int index = 0;
        
        while (tokenizer.hasMoreTokens())
        {
            parts[index++] = tokenizer.nextToken();
        }
        
        // Each part is left-padded to its width. For example, "4-9-1" becomes "0004-09-01".
        formated = adjustLenghth(parts[0], 4) + '-' +
                   adjustLenghth(parts[1], 2) + '-' + 
                   adjustLenghth(parts[2], 2);
        
        return formated;
    }

    private static String adjustLenghth(String in, int length)
    {
        // Adds '0' characters on the left until the target length is reached. Longer input is
        // returned unchanged, never truncated.
        while (in.length() < length)
        {
            in = '0' + in;
        }        
        return in;
    }
}

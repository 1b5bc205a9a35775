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

}

package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.dranetor.sdk.exception.SDKException;

/**
 * Connection settings for the Audit database; several setters declare SDKException, so a value may
 * be rejected when it is set.
 */
public interface IAuditConnectionInfo
{
    
    /**
     * The accepted values for setDatabaseDriver; each one names a database driver and ends in
     * "auditdbss".
     */
    public interface CeAuditDatabaseDriver
    {      
        /**
         * These strings are compared as identifiers, so the exact spelling matters.
         */
        public static final String SQL_SERVER_AUDIT_DB_DRIVER = "sqlserverauditdbss";
        public static final String SQL_ANYWHERE_AUDIT_DB_DRIVER = "sqlanywhereauditdbss";
        public static final String NEWDB_AUDIT_DB_DRIVER = "newdbauditdbss";
        public static final String MYSQL_AUDIT_DB_DRIVER = "mysqlauditdbss";
        public static final String ORACLE_AUDIT_DB_DRIVER = "oracleauditdbss";
        public static final String DB2_AUDIT_DB_DRIVER = "db2auditdbss";
        public static final String SYBASE_AUDIT_DB_DRIVER = "sybaseauditdbss";
        public static final String MAXDB_AUDIT_DB_DRIVER = "maxdbauditdbss";
    }
    /**
     * 
     * @return the datasource name of the Audit database connection
     */
    public String getDsnName();
   
    /**
     * 
     * @param dsnName - Set the dsn name used for the Audit database connection. See getDsnName for details.
     */
    public void setDsnName(String dsnName);
    
    /**
     * 
     * @return the name of the user Audit database connection 
     */
    public String getUserName();
    
    /**
     * 
     * @param userName - Sets the name of the user for the Audit database connection. See getUserName for details.
     */
    public void setUserName(String userName);
    
    /**
     * 
     * @return a boolean indicating if a trusted connection will be used for the Audit database connection
     */
    public boolean getUseTrustedConnection();
    
    /**
     * 
     * @param useTrustedConnection - a boolean indicating whether a trusted connection will be used for the Audit database connection.  See getUseTrustedConnection for details.
     */
    public void setUseTrustedConnection(boolean useTrustedConnection) 
        throws SDKException;
    
    /**
     * 
     * @param password - the password of the user for the Audit database connection.
     */
    public void setPassword(String password) 
    	throws SDKException;  
    
    /**
     * 
     * @return the database driver of the Audit database connection
     */
    public String getDatabaseDriver();
    
    /**
     * Set the database driver of the Audit database connection. See CeAuditDatabaseDriver for a list of possible values.
     * @param databaseDriver
     */
    public void setDatabaseDriver(String databaseDriver) 
    	throws SDKException;

    /**
     * @return a flag indicating whether auditing will be restarted on DB connection loss
     */
    public boolean isAuditDBRestartOnConnectionLoss();
    
    /**
     * @param restartDBConnLoss - a boolean indicating whether auditing will be restarted on DB connection loss
     */
    public void setAuditDBRestartOnConnectionLoss(boolean restartDBConnLoss);     
}

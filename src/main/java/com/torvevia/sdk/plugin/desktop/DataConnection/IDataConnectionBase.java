package com.torvevia.sdk.plugin.desktop.DataConnection;

import com.dranetor.sdk.exception.SDKException;

/** 
 * DataConnection interface, used to expose methods 
 * specific to the "desktop" DataConnection plugin
 */

public interface IDataConnectionBase
{
    /**
     * Gets the connection type for the UNV based data connection.
     * @return The connection type for the data connection.
     */
    public java.lang.String getUVRdmsName() throws SDKException;
    /**
     * Sets the connection type for the UNV based data connection.
     * Connection type can only be set at creation time.  Once the
     * data connection object has been saved, it cannot be changed.
     * ( readonly after object has been created )
     * @param rdmsName The connection type for the data connection.
     *        Valid values are:
     *        "Oracle", "Desktop Intelligence", "MS SQL Server",
     *        "IBM DB2 EEE", "IBM DB2 UDB 6+", "generic ODBC",
     *        "Sybase", "MicrosoftAccess",
     *        "MicrosoftExcel", "MicrosoftLite"
     */
    public void setUVRdmsName( java.lang.String rdmsName ) throws SDKException;
    /**
     * Gets the network layer for the UNV based data connection.
     * @return The network layer for the data connection.
     */
    public java.lang.String getUVNetworkLayer() throws SDKException;
    /**
     * Sets the network layer for the UNV based data connection.
     * Once the data connection object has been saved, the network layer
     * cannot be changed by calling setUVNetworkLayer.  You
     * must call setUVConnectionInfo to specify a new networklayer.
     * @param networkLayer The network layer for the data connection.
     *        Valid values are:
     *        "<enter>", "CORBA", "NATIVE", "OLE DB", "Sybase CTL",
     *        "ODBC", oleCInterface { Virtual PC Gateway,Web Connector,Network,Stand Alone }
     */
    public void setUVNetworkLayer( java.lang.String networkLayer ) throws SDKException;
    /**
     * Gets the raw encrypted data connection string for the UNV based data connection.
     * @return The raw encrypted connection string for the data connection.
     */
    public java.lang.String getUVConnectionString() throws SDKException;
    /**
     * Sets the connection string.
     */
    public void setUVConnectionInfo( java.lang.String sNet, java.lang.String sUsr,java.lang.String sPass) throws SDKException;
	   
    /**
     * Sets the connection string.
     */
    public void setUVConnectionInfo( java.lang.String sNet, java.lang.String sUsr,java.lang.String sPass, java.lang.String sDataSource) throws SDKException;
    
    /**
     * Sets the Oracle specific source paramters.
     * 
     * @param sDataSource data source string e.g. "tcp:xe;1521"
     * @param sUserName Oracle user string e.g. "system"
     * @param sPassword Oracle user password string
     * @param sConnect Oracle Connect Paramter string e.g. "xe"
     * @param lArraysize Arraysize value
     * @param lArrayFetchSize ArrayFetchSize value
     * @param sAuthMode Authentication value
     * @param sInitString InitString value
     * @param lPoolMode Connect Pooling mode
     * @param lPoolTimeout Connect Pooling Timeout
     *
     * @exception SDKException
     * Thrown If any parameter is <b>null</b>. Or if the connection to the
     * Enterprise database cannot be made.
     *          
     */
    public void setUVOracleConnectionInfo( java.lang.String sDataSource, java.lang.String sUserName,
        java.lang.String sPassword, java.lang.String sConnect, int lArraysize, int lArrayFetchSize,
        java.lang.String sAuthMode, java.lang.String sInitString,
        int lPoolMode, int lPoolTimeout ) throws SDKException;
    /**
     * Sets the ODBC specific source paramters.
     * 
     * @param sDataSource data source string e.g. "SAMPLES"
     * @param sUserName Database user string
     * @param sPassword database user password string
     * @param sConnect Database Connect Paramter string e.g. ""
     * @param lArraysize Arraysize value
     * @param lArrayFetchSize ArrayFetchSize value
     * @param sInitString InitString value
     * @param lPoolMode Connect Pooling mode
     * @param lPoolTimeout Connect Pooling Timeout
     *
     * @exception SDKException
     * Thrown If any parameter is <b>null</b>. Or if the connection to the
     * Enterprise database cannot be made.
     *          
     */
    public void setUVODBCConnectionInfo( java.lang.String sDataSource, java.lang.String sUserName,
        java.lang.String sPassword, java.lang.String sConnect, int lArraysize, int lArrayFetchSize,
        java.lang.String sInitString, int lPoolMode, int lPoolTimeout )
        throws SDKException;
    /**
     * Sets the OLE DB specific source paramters.
     * 
     * @param sProvider Provider string e.g. "Microsoft.ACE.OLEDB.12.0"
     * @param sDataSource data source string e.g. "SAMPLES"
     * @param sUserName Database user string
     * @param sPassword database user password string
     * @param sConnect Database Connect Paramter string e.g. ""
     * @param lArraysize Arraysize value
     * @param lArrayFetchSize ArrayFetchSize value
     * @param sInitString InitString value
     * @param lPoolMode Connect Pooling mode
     * @param lPoolTimeout Connect Pooling Timeout
     *
     * @exception SDKException
     * Thrown If any parameter is <b>null</b>. Or if the connection to the
     * Enterprise database cannot be made.
     *          
     */
    public void setUVOLEConnectionInfo( java.lang.String sProvider, java.lang.String sDataSource, java.lang.String sUserName,
    	    java.lang.String sPassword, java.lang.String sConnect, int lArraysize, int lArrayFetchSize,
    	    java.lang.String sInitString, int lPoolMode, int lPoolTimeout )
    	    throws SDKException;
    /**
     * Sets the JDBC specific source paramters.
     * 
     * @param sClassName driver class name string e.g. "com.sybase.jdbc2.jdbc.SybDriver"
     * @param sURL URL string e.g. "jdbc:sybase:Tds:localhost:5000/ase125"
     * @param sUserName Database user string
     * @param sPassword Database user password string
     * @param sConnect Database Connect Paramter string
     * @param sDBMS DBMS string e.g. "ADAPTIVE SERVER ENTERPRISE"
     * @param sHint JDBC Hints string e.g. ""
     *
     * @exception SDKException
     * Thrown If any parameter is <b>null</b>. Or if the connection to the
     * Enterprise database cannot be made.
     *          
     */
    public void setUVJDBCConnectionInfo( java.lang.String sClassName, java.lang.String sURL,
        java.lang.String sUserName, java.lang.String sPassword, java.lang.String sConnect,
        java.lang.String sDBMS, java.lang.String sHint ) throws SDKException;

    /**
     * Same as the seven-string JDBC setter, with four numeric settings added at the end: array
     * bind size, array fetch size, pool mode and pool timeout, in that order. Unlike the Oracle,
     * ODBC and OLE DB setters, which take these as int, this overload takes Integer objects, so a
     * caller can pass null. Keep the argument order in step with the int-based setters when adding
     * callers, because the pool mode and pool timeout pair is easy to swap.
     */
    public void setUVJDBCConnectionInfo( java.lang.String sClassName, java.lang.String sURL,
    	     java.lang.String sUserName, java.lang.String sPassword, java.lang.String sConnect,
    	     java.lang.String sDBMS, java.lang.String sHint, 
    	     Integer lArraysize, Integer lArrayFetchSize, 
       	     Integer lPoolMode, Integer lPoolTimeout ) throws SDKException;
}

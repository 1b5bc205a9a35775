package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.report.data.ConnectionInfo;
import com.dranetor.sdk.properties.ISDKSet;

/**
 * Use IReportLogon to configure database connection information such as server names, databases, 
 * tables and connection passwords.
 *
 */

public interface IReportLogon {

	/**
	 * Gets the database name of the report.
	 * @return String
	 * @throws SDKException
	 */
	public String getDatabaseName() throws SDKException;


	/**
	 * Sets the database name of the report.
	 * @param str String
	 */
	public void setDatabaseName(String str);


	/**
	 * Sets the report's database password in plain-text format. See <b>IReportLogon.getEncryptedPassword</b>
	 * <li>For secured and managed reports, it is not possible for you to view the password in plain-text format. 
	 * You can overwrite existing password or leave it to empty.
	 * @param password String
	 */
	public void setPassword(String password);


	/**
	 * Returns whether the enterprise report requires a logon name and password form to be entered 
	 * by the report viewer before the report will be retrieved for viewing.
	 * <ul>
	 * <li>true: the enterprise report requires a logon name and password to be entered before the report will be retrieved for viewing
	 * <li>false: the enterprise report does not require a logon name and password to be entered before the report will be retrieved for viewing (default)
	 * </ul>
	 * @return boolean
	 * @throws SDKException
	 */
	public boolean isPromptOnDemandViewing() throws SDKException;


	/**
	 * Sets whether the enterprise report requires a logon name and password form to be entered 
	 * by the report viewer before the report will be retrieved for viewing.
	 * <ul>
	 * <li>true: the enterprise report requires a logon name and password to be entered before the report will be retrieved for viewing
	 * <li>false: the enterprise report does not require a logon name and password to be entered before the report will be retrieved for viewing (default)
	 * </ul>
	 * @param value boolean
	 */
	public void setPromptOnDemandViewing(boolean value);


	/**
	 * Gets the server name of the report.
	 * @return String
	 * @throws SDKException
	 */
	public String getServerName() throws SDKException;


	/**
	 * Sets the server name of the report.
	 * @param str String
	 */
	public void setServerName(String str);


	/**
	 * Gets the subreport's name that this connection applies to.
	 * @b.seealso Use only for subreport connections; it returns an empty string for other connections.
	 * @return String subreport's name
	 * @throws SDKException
	 */
	public String getSubReportName() throws SDKException;


	/**
	 * Sets the subreport's name that this connection applies to.
	 * @b.details Use only for subreport connections; it returns an empty string for other connections.
	 * @param str String
	 */
	public void setSubReportName(String str);


	/**
	 * Gets the user name of the report.
	 * @return String
	 * @throws SDKException
	 */
	public String getUserName() throws SDKException;


	/**
	 * Sets the user name of the report.
	 * @param str String
	 */
	public void setUserName(String str);


	/**
	 * Gets the server type of the report. See the <b>CeReportServerType</b> interface.
	 * @return int
	 * @throws SDKException
	 */
	public int getServerType() throws SDKException;


	/**
	 * Gets the name of the .dll file to be used when verifying a database stored in a remote table.
	 * @return String
	 * @throws SDKException
	 */
	public String getDatabaseDLLName() throws SDKException;


	/**
	 * Gets the server name of the report's database location, if the server type is set to 
	 * <b>CrEProviderServerType.ceProviderUserSpecified</b>. Use to get the server name of the remote 
	 * data source for the database location selected by the user.
	 * <p><p>This name is used to connect to the remote data source through the server/database pairing, 
	 * which when combined with the report data source, specifies the location of the data. 
	 * When verifying a database with a mixed local and server/database path, this information is matched up 
	 * with the appropriate data source and checked.
	 * <p><b.error>UnsupportedException</b> If the server type obtained by calling getServerType 
	 * is not set to <b>CrEProviderServerType.ceProviderUserSpecified</b>
	 * @return String
	 * @b.throws NullPointerSDKException If empty
	 * @b.hide 1
	 * @see #getServerType
	 * @throws SDKException
	 */
	public String getCustomServerName() throws SDKException;


	/**
	 * Sets the server name of the report's database location, if the server type is set to 
	 * <b>CrEProviderServerType.ceProviderUserSpecified</b>. Use to set the server name of the remote 
	 * data source for the database location selected by the user.
	 * <p><p>This name is used to connect to the remote data source through the server/database pairing, 
	 * which when combined with the report data source, specifies the location of the data. 
	 * When verifying a database with a mixed local and server/database path, this information is matched up 
	 * with the appropriate data source and checked.
	 * <p><b.error>UnsupportedException</b> If the server type obtained by calling getServerType 
	 * is not set to <b>CrEProviderServerType.ceProviderUserSpecified</b>
	 * @param str String
	 * @b.throws NullPointerSDKException If empty
	 * @b.hide 1
	 * @see #getServerType
	 * @throws SDKException
	 */
	public void setCustomServerName(String str) throws SDKException;


	/**
	 * Gets the network layer used by a database driver when logging on to a remote data source. 
	 * If the server name is specified and the server type is set to 
	 * <b>CrEProviderServerType.ceProviderUserSpecified</b>, you must specify a specific network layer.
	 * <p><b.error>UnsupportedException</b> If the server type is set to not UserSpecified.
	 * @return String
	 * @see #getServerType
	 * @throws SDKException
	 */	
	public String getNetworkLayer() throws SDKException;


	/**
	 * Sets the network layer used by a database driver when logging on to a remote data source. 
	 * If the server name is specified and the server type is set to 
	 * <b>CrEProviderServerType.ceProviderUserSpecified</b>, you must specify a specific network layer.
	 * <p><b.error>UnsupportedException</b> If the server type is set to not UserSpecified.
	 * @param str String
	 * @see #getServerType
	 * @throws SDKException
	 */
	public void setNetworkLayer(String str) throws SDKException;


	/**
	 * Gets the type of the database server being used by the report object. This is as opposed to 
	 * the database driver being used to access the server.
	 * @return String
	 * @see #getCustomDatabaseName
	 * @throws SDKException
	 */
	public String getDatabaseServerType() throws SDKException;


	/**
	 * Sets the type of the database server being used by the report object. If, for example, the Crystal report 
	 * to be moved is a native SQL Server report (i.e., the report that uses the SQL Server driver directly), 
	 * the type of the database server information is passed to the Incremental SQL Server driver. 
	 * The Incremental SQL Server driver then decides the proper SQL syntax to use.
	 * <p><p>This property is mostly used with the server/database pair. 
	 * If the custom database name is set but the server type is not set, the Custom Database name is ignored. 
	 * This property can be set to empty string, except when using the OSE driver.
	 * @param str String
	 * @see #getCustomDatabaseName
	 * @throws SDKException
	 */
	public void setDatabaseServerType(String str) throws SDKException;


	/**
	 * Gets the database name for this connection. This can be used in conjuction with getServerName and 
	 * getServerType as a logon information set.
	 * <p><b.error>UnsupportedException</b> If server type is not UserSpecified
	 * @return String
	 * @see #getServerName
	 * @see #getServerType
	 * @see #setCustomDatabaseName
	 * @throws SDKException
	 */
	public String getCustomDatabaseName() throws SDKException;


	/**
	 * Sets the database name for this connection. This can be used in conjuction with getServerName and 
	 * getServerType as a logon information set.
	 * <p><b.error>UnsupportedException</b> If server type is not UserSpecified
	 * @param str String
	 * @see #getServerName
	 * @see #getServerType
	 * @see #getCustomDatabaseName
	 * @throws SDKException
	 */
	public void setCustomDatabaseName(String str) throws SDKException;


	/**
	 * Gets the user name for logging on when using this connection. This can be used in conjuction with 
	 * getServerName and getServerType as a logon information set.
	 * <p><b.error>UnsupportedException</b> If server type is not UserSpecified
	 * @return String user name for logging on when using this connection.
	 * @see #getServerName
	 * @see #getServerType
	 * @see #setCustomUserName
	 * @throws SDKException
	 */
	public String getCustomUserName() throws SDKException;


	/**
	 * Sets the user name for logging on when using this connection. This can be used in conjuction with 
	 * getServerName and getServerType as a logon information set.
	 * <p><b.error>UnsupportedException</b> If server type is not UserSpecified
	 * @param str user name for logging on when using this connection.
	 * @see #getServerName
	 * @see #getServerType
	 * @see #getCustomUserName
	 * @throws SDKException
	 */
	public void setCustomUserName(String str) throws SDKException;


	/**
	 * Sets the database password for this connection. This can be used in conjuction with getServerName and 
	 * getServerType as a logon information set.
	 * <p><b.error>UnsupportedException</b> If server type is not UserSpecified
	 * @param str password for this connection
	 * @b.throws NullPointerException If the password is not specified
	 * @throws SDKException
	 */
	public void setCustomPassword(String str) throws SDKException;


	/**
	 * Gets the server type to set, if the server type is set to CrEProviderServerType.ceProviderUserSpecified. 
	 * This can be used in conjuction with getServerName and getDatabaseName as a logon information set.
	 * <p><b.error>UnsupportedException</b> If server type is not UserSpecified
	 * @return int the server type to set, if the server type is set to CrEProviderServerType.ceProviderUserSpecified. 
	 * @see #getServerName
	 * @see #getDatabaseName
	 * @see #setCustomServerType
	 * @throws SDKException
	 */
	public int getCustomServerType() throws SDKException;

	/**
	 * Gets the connection information of the report.
	 * @return CrystalReports Brand ConnectionInfo object
	 * @throws SDKException
	 */
	public ConnectionInfo getConnectionInfo() throws SDKException;


	/**
	 * Sets the server type, if the server type is set to CrEProviderServerType.ceProviderUserSpecified. 
	 * This can be used in conjuction with getServerName and getDatabaseName as a logon information set.
	 * <p><b.error>UnsupportedException</b> If server type is not UserSpecified
	 * @param str int the server type
	 * @see #getServerName
	 * @see #getDatabaseName
	 * @see #getCustomServerType
	 * @throws SDKException
	 */
	public void setCustomServerType(int str) throws SDKException;


	/**
	 * Get a report-specific custom database DLL. This is only needed in advanced situations.
	 * <p>Specifies a custom database DLL used for retrieving the data from the database. 
	 * This is used for unusual cases when Crystal Reports needs to use a custom database DLL. 
	 * This information is matched up with the appropriate data source and checked. Setting the custom 
	 * database DLL name to an empty string turns off the use of the custom database DLL.
	 * <p><b.error>UnsupportedException</b> If not supported
	 * @return String database DLL name
	 * @see IReportLogon#getConnectionInfo()
	 * @throws SDKException
	 */
	public String getCustomDatabaseDLLName() throws SDKException;


	/**
	 * Sets a report-specific custom database DLL. This is only needed in advanced situations.
	 * <p>Specifies a custom database DLL used for retrieving the data from the database. 
	 * This is used for unusual cases when Crystal Reports needs to use a custom database DLL. 
	 * This information is matched up with the appropriate data source and checked. Setting the custom 
	 * database DLL name to an empty string turns off the use of the custom database DLL.
	 * <p><b.error>UnsupportedException</b> If not supported
	 * @param str database DLL name
	 * @see IReportLogon#getConnectionInfo()
	 * @throws SDKException
	 */
	public void setCustomDatabaseDLLName(String str) throws SDKException;


	/**
	 * Gets a boolean returns the IsOriginalDataSource flag used for original report data source. 
	 * <li>If set to true, the logon properties are derived from the saved report data source and are 
	 * based on the saved report content. Setting the logon properties is not allowed if this is set to true.
	 * <li>If set to false, logon properties can be specified.
	 * <p><b.error>UnsupportedException</b> If os not supported
	 * @return boolean whether for original report data source
	 * @see IReportLogon#getConnectionInfo()
	 * @throws SDKException
	 */
	public boolean isOriginalDataSource() throws SDKException;


	/**
	 * Sets a boolean returns the IsOriginalDataSource flag used for original report data source. 
	 * <li>If set to true, the logon properties are derived from the saved report data source and are 
	 * based on the saved report content. Setting the logon properties is not allowed if this is set to true.
	 * <li>If set to false, logon properties can be specified.
	 * @param isOriginal true if original data source
	 * @b.throws UnSupportedException, if set 'false' and the report contains charts on command based tables
	 * @see IReportLogon#getConnectionInfo()
	 * @throws SDKException
	 */
	public void setOriginalDataSource(boolean isOriginal) throws SDKException;


	/**
	 * Gets a flag which indicates whether the report connection is based on OLAP data source.
	 * @return boolean whether the report connection is based on OLAP data source
	 * @throws SDKException
	 */
	public boolean isOLAPDataSource() throws SDKException;


	/**
	 * Gets a set of fixed prefixes from the report. This could be null for reports with no prefixes.
	 * @return ISDKSet set of fixed prefixes from the report
	 * @throws SDKException
	 */
	public ISDKSet getReportTablePrefixes() throws SDKException;


	/**
	 * Returns whether the logon can be customized.
	 * @return boolean
	 * @throws SDKException
	 */
	public boolean isCustomizable() throws SDKException;


	/**
	 * Gets a boolean value whose true value indicates that a password is set.
	 * @return boolean
	 * @throws SDKException
	 */
	public boolean isPasswordSet() throws SDKException;


	/**
	 * Returns a Boolean value whose true value indicates that the database profile does not use an 
	 * empty password.
	 * Use this property in conjunction with IsPasswordSet to determine the password status of
	 * the database profile.
	 * @return boolean 
	 * @throws SDKException
	 */
	public boolean isPasswordNotEmpty() throws SDKException;


	/**
	 * Gets a boolean value whose true value indicates that a custom password is set.
	 * @b.hide true
	 * @return boolean
	 * @throws SDKException
	 */
	public boolean isCustomPasswordSet() throws SDKException;


	/**
	 * Returns a Boolean value whose true value indicates that the custom password is not empty.
	 * Use this property in conjunction with isCustomPasswordSet to determine the password status.
	 * @b.hide 1
	 * @see #isCustomPasswordSet
	 * @return boolean whether a non-empty password is used
	 * @throws SDKException
	 */
	public boolean isCustomPasswordNotEmpty() throws SDKException;

	/**
	 * Gets the single sign-on enabled boolean flag.
	 * <li>If true, the logon credentials the infoObject user enters to connect to the BusinessObjects Enterprise 
	 * repository can also be used to connect to back-end databases when the report is run.
	 * <li>If false, the sign-on credentials must be entered to connect to back-end databases when the report is run.
	 * @return true if and only if the single sign on flag is enabled
	 * @throws SDKException
	 */
	public boolean isSSOEnabled() throws SDKException;


	/**
	 * Set the single sign-on enabled boolean flag.
	 * <li>If true, the logon credentials the infoObject user enters to connect to the BusinessObjects Enterprise 
	 * repository can also be used to connect to back-end databases when the report is run.
	 * <li>If false, the sign-on credentials must be entered to connect to back-end databases when the report is run.
	 * @param sValue true to enabled or false to disable the single sign on
	 */
	public void setSSOEnabled(boolean sValue);


	/**
	 * Gets the encrypted database password only for this connection or an empty string if the password is absent. 
	 * <p><b.error>UnsupportedException</b> If server type is not <b>UserSpecified</b>.
	 * @return String
	 * @see #getServerName
	 * @see #getServerType
	 * @see #getCustomServerName
	 * @see #getCustomServerType
	 * @see #getDatabaseName
	 * @see #getEncryptedCustomPassword
	 * @throws SDKException
	 */
	public String getEncryptedPassword()throws SDKException;

	

	/**
	 * Gets the encrypted custom database password for this connection or an empty string if the password is absent. 
	 * @b.hide 1
	 * @return String
	 * @see #getCustomServerName()
	 * @throws SDKException
	 */
	public String getEncryptedCustomPassword()throws SDKException;


	/** 
	 * Gets the logon mode for the report.
	 * @return one of the <b>CeReportLogonMode</b>
	 */
	public int getReportLogonMode();

	/** 
	 * Sets the logon mode of the report.
	 * <p><b.error>MissingPluginEntitySDKException.Storage.type</b> If the value of param name="logOnMode" is not applicable for this report.
	 * @param logOnMode one of the CeReportLogonMode
	 * @throws SDKException
	 */
	public void setReportLogonMode(int logOnMode) throws SDKException;

	/**
	 * Returns whether Crystal Reports should do one of the followings:
	 * <ul>
	 * <li>true: All advanced database logon properties should be displayed.
	 * <li>false: Only the database driver being used by the report should be displayed.
	 * </ul>
	 * @return boolean
	 */
	public boolean shouldDisplayOriginalConfiguration();


	/**
	 * Logon info operation mode.
	 * <ul>
	 * <li>Prompt User: Prompt for logon credentials.
	 * <li>Use Specified Logon Credentials: Use specified logon credentials each time a report needs to be 
	 * viewed without prompting for credentials.
	 * <li>Use Single Sign-On (SSO): The login credentials used for accessing the enterprise file repository 
	 * and folders in the InfoView repsitory is also used by the report to access data sources.
	 * <li>Use User Authentication: The authentication credentials of a user who is viewing on demand is 
	 * used to access data sources.
	 * </ul>
	 */
	public interface CeReportLogonMode {

		/**
		 * Prompt the user for database logon information. 
		 */		
		static final int PROMPT_USER			= 0x0000;

		/**
		 * Use the specified logon credentials without prompting.
		 */
		static final int USE_SPECIFIED_LOGON	= 0x0001;

		/**
		 * Use the logon credentials the infoobject user enters to log on to the business objects enterprise 
		 * data repository and use the same credentials to access data sources.
		 */
		static final int USE_SSO				= 0x0002;

		/**
		 * Use the logon credentials of the user who is accessing the on demand report to access data sources.
		 */
		static final int USE_USER_CREDENTIALS	= 0x0003;

	}

	/**
	 * The interface defines the server types used to specify what sort of a data source the report uses.
	 */
	public interface CeReportServerType {

		/** Unknown type. */
		static final int INVALID			= 0;

		/** ODBC data source type. */
		static final int ODBC				= 1;

		/** Oracle data source type. */
		static final int ORACLE				= 2;

		/** Database 2 data source type. */
		static final int DB2				= 3;

		/** Sybase data source type.*/
		static final int SYBASE				= 4;

		/** Informix data source type. */
		static final int INFORMIX			= 5;

		/** XML data source type. */
		static final int XML				= 6;

		/** Custom Type - where server, database, username, etc. fields are used to establish connection. */
		static final int USERSPECIFIED		= 1000;

	}
}

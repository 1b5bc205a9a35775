package com.dranetor.data.jdbc;

import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFetchTableOptions;
import OCA.OCAdbdll.DbLogonInfo;
import OCA.OCAdbdll.DbLogonInfoHolder;
import OCA.OCAdbdll.DbMatchLogonInfoOptions;
import OCA.OCAdbdll.SeqWstringHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.log4j.Level;

/**
 * JDBC data driver implementation of the DbDLLOperations interface.
 */
public class CRDB_JDBCImpl implements DbDLLOperations
{
    private ResourceBundleManager resMgr = null;
    /**
     * Maps an Integer server handle to its ConnectionInfo. DbLogoffServer removes the entry.
     */
    private java.util.Hashtable serverHandleHashTab;
    
        
    /**
     * Defaults to false, so DbMatchLogonInfo reports no match unless this is set.
     */
    boolean fMatchLogonInfo		= false;
	
	private static final org.apache.log4j.Logger logger =
        org.apache.log4j.Logger.getLogger("com.dranetor.data.jdbc");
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
}

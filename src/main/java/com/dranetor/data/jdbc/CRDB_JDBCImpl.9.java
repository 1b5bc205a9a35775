package com.dranetor.data.jdbc;
import OCA.OCAdbdll.DbBindingHandleHolder;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFieldBindingInfo;
import OCA.OCAdbdll.DbForeignKeyInfo;
import OCA.OCAdbdll.DbIndexInfo;
import OCA.OCAdbdll.DbQueryDefinition1;
import OCA.OCAdbdll.DbQueryDefinition2;
import OCA.OCAdbdll.DbQueryOptions;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableLinkInfo;
import OCA.OCAdbdll.DbTableType;
import OCA.OCAdbdll.SeqDbForeignKeyInfosHolder;
import OCA.OCAdbdll.SeqDbIndexInfosHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Every operation reports status both as the returned DbError and through the errInfo holder.
 * Output holders are filled on error paths as well.
 */
public class CRDB_JDBCImpl implements DbDLLOperations
{
	private Hashtable serverHandleHashTab;
	private ResourceBundleManager resMgr;
     
	private int iNoOfForeignKeyInfoItems = 0; 

	private static final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");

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
    
} // end class CRDB_JDBCImpl

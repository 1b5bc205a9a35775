package com.dranetor.data.jdbc;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFetchTableOptions;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableType;
import OCA.OCAdbdll.SeqDbTableInfosHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Implements DbDLLOperations over JDBC. Each server handle maps to a ConnectionInfo in
 * serverHandleHashTab and to a resource bundle through resMgr.
 */
public class CRDB_JDBCImpl implements DbDLLOperations {

   // multi-language support
   private ResourceBundleManager resMgr;

    // connection info per server handle
    private Hashtable serverHandleHashTab;

    // logger
    private static final  Logger logger = Logger.getLogger ("com.dranetor.data.jdbc");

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


}

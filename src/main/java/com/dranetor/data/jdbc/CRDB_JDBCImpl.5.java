package com.dranetor.data.jdbc;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFetchTableInfoOptions;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbTableInfoHolder;
import OCA.OCAdbdll.DbTableType;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Serves DbDLLOperations calls over JDBC. Each call finds its ConnectionInfo and resource bundle
 * by the integer server handle, and reports failure through a DbError return plus errInfo.
 */
public class CRDB_JDBCImpl implements DbDLLOperations
{
   private ResourceBundleManager resMgr;
   /**
    * Keys are Integer server handles and values are ConnectionInfo. Both methods cast entries to
    * ConnectionInfo without a check.
    */
   private Hashtable serverHandleHashTab;

   private static final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");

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
                        (String)" ",
                        (String)" ",
                        (String)" ",
                        0,
                        qualifiers,
                        aTableType,
                        (String)" ",
                        (boolean)false,
                        (boolean)false,
                        (String)" ",
                        (boolean)false,
                        (String)" ",
                        binaryData,
                        (int)0,
                        (boolean)false,
                        (String)" "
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
                      (String)" ",
                      (String)" ",
                      (String)" ",
                      0,
                      qualifiers,
                      aTableType,
                      (String)" ",
                      (boolean)false,
                      (boolean)false,
                      (String)" ",
                      (boolean)false,
                      (String)" ",
                      binaryData,
                      (int)0,
                      (boolean)false,
                      (String)" "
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
                   (String)" ",
                   (String)" ",
                   (String)" ",
                   0,
                   qualifiers,
                   aTableType,
                   (String)" ",
                   (boolean)false,
                   (boolean)false,
                   (String)" ",
                   (boolean)false,
                   (String)" ",
                   binaryData,
                   (int)0,
                   (boolean)false,
                   (String)" "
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
             (String)" ",
             (String)" ",
             (String)" ",
             0,
             qualifiers,
             aTableType,
             (String)" ",
             (boolean)false,
             (boolean)false,
             (String)" ",
             (boolean)false,
             (String)" ",
             binaryData,
             (int)0,
             (boolean)false,
             (String)" "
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
             (String)" ",
             (String)" ",
             (String)" ",
             0,
             qualifiers,
             aTableType,
             (String)" ",
             (boolean)false,
             (boolean)false,
             (String)" ",
             (boolean)false,
             (String)" ",
             binaryData,
             (int)0,
             (boolean)false,
             (String)" "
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
            (String)" ",
            (String)" ",
            (String)" ",
            0,
            qualifiers,
            aTableType,
            (String)" ",
            (boolean)false,
            (boolean)false,
            (String)" ",
            (boolean)false,
            (String)" ",
            binaryData,
            (int)0,
            (boolean)false,
            (String)" "

        );

        tableInfo.value = dBTableInfoValue;
   
        return dbErr;
       }
      logger.log(Level.DEBUG, "Leave DbFetchTableInfoEx()");
      return DbError.DbErr_NoError;
   }
}

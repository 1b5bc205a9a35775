package com.dranetor.data.jdbc;
import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFieldRangeNode;
import OCA.OCAdbdll.DbQueryDefinition1;
import OCA.OCAdbdll.DbQueryDefinition2;
import OCA.OCAdbdll.DbQueryOptions;
import OCA.OCAdbdll.DbQueryType;
import OCA.OCAdbdll.DbRelationshipValue;
import OCA.OCAdbdll.DbSortFieldInfo;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.SeqDbValuesHolder;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Serves database calls over JDBC. Integer server handles map to ConnectionInfo, and rowset
 * handles map to open ResultSets.
 */
public class CRDB_JDBCImpl implements DbDLLOperations {
  private ResourceBundleManager resMgr;
  private ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
  private Hashtable serverHandleHashTab;
  private Hashtable rowsetHandleHashTab;
  private Hashtable lobLocatorHashtab;
  private static final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");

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

}

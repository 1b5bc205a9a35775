package com.dranetor.data.jdbc;

import OCA.OCAdbdll.DbDLLOperations;
import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.SeqRowDataHolder;
import OCA.OCAdbdll.datetime_value;
import OCA.OCAdbdll.datum_value;

import com.dranetor.data.ResourceBundleManager;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * JDBC implementation of the database DLL operations.
 */
public class CRDB_JDBCImpl implements DbDLLOperations {

  /** the resource bundle manager */
  private ResourceBundleManager resMgr;

  /** Used to access ResultSet instances by associating them with rowset handles. */
  private Hashtable rowsetHandleHashTab;

  /** the logger object */
  private static final Logger logger = Logger.getLogger("com.dranetor.data.jdbc");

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
                                            ( (int) ts.getNanos()) /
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
                      readLength = inputReader.read(cbuff);
                      strLen = readLength < iClobLength ? readLength :
                               iClobLength;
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
}

/*
 * Converts report parameter fields, connection logon details and sort settings between the SDK's
 * object model and flat records (LogonReqRecord, PromptReqRecord, SortReqRecord) whose values
 * travel as strings in WireValue objects. Going out, buildPromptList hands each field's current
 * values to getPromptValuesAsWireValueList, which turns every value into text through
 * convertFieldValueToPromptString and, for numbers, convertNumberToString and truncateEndingZeros.
 * Coming back, buildParameterFields looks up each prompt's FieldValueType in a caller-supplied
 * field list, maps it to an int record type, and setCurrentValues rebuilds discrete and range
 * values through convertPromptStringToFieldValue. Every method is static and the only shared state
 * is two constants, so calls can come in any order.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.occa.report.data.ConnectionInfo;
import com.dranetor.sdk.occa.report.data.ConnectionInfos;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.IConnectionInfo;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.data.IParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.IParameterFieldRangeValue;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterFieldRangeValue;
import com.dranetor.sdk.occa.report.data.ParameterFieldType;
import com.dranetor.sdk.occa.report.data.RangeValueBoundType;
import com.dranetor.sdk.occa.report.data.SortDirection;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKParameterFieldException;
import com.dranetor.sdk.occa.report.reportsource.ISortInfo;
import com.dranetor.sdk.occa.report.reportsource.SortInfo;
import com.dranetor.sdk.occa.report.reportsource.SortInfos;

import java.sql.Time;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * This is a static helper class that converts between BOE InfoObject's Property bag and ParameterField.
 */
public abstract class PropertyConversionHelper {
    /**
     * Text written for a null field value by convertFieldValueToPromptString; for numeric record
     * types it fails to parse as a Double on the way back in and so becomes null again.
     */
    private static final String NULL_ESCAPE_STRING = "NULL";
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.PropertyConversionHelper");

    /**
     * Maps an int prompt record type to a FieldValueType; 4 and 7 both give stringField, and any
     * code outside 0 to 8 gives unknownField.
     */
    public static FieldValueType convertPromptRecordValueTypeToFieldValueType(int promptRecordType) {
        switch (promptRecordType) {

            case 0:
                return FieldValueType.numberField;
            case 1:
                return FieldValueType.currencyField;
            case 2:
                return FieldValueType.booleanField;
            case 3:
                return FieldValueType.dateField;
            case 4:
                return FieldValueType.stringField;
            case 5:
                return FieldValueType.dateTimeField;
            case 6:
                return FieldValueType.timeField;
            case 7:
                return FieldValueType.stringField;
            case 8:
                return FieldValueType.memberField;
            default:
                return FieldValueType.unknownField;
        }
    }

    /**
     * Convert between FieldValueType to an int.
     *
     * @param fieldValueType
     *          type to convert
     */
    public static int convertFieldValueTypeToPromptRecordValueType(FieldValueType fieldValueType) {
        // Switches on the type's numeric value() rather than on the constant itself; any unmatched
        // type gives -1, which convertPromptStringToFieldValue sends to its default branch so the
        // text is returned as is.
        switch (fieldValueType.value()) {
            case 6:
                return 0;
            case 7:
                return 1;
            case 8:
                return 2;
            case 9:
                return 3;
            case 10:
                return 6;
            case 11:
                return 4;
            case 15:
                return 5;
            case 26:
                return 8;
            default:
                return -1;
        }
    }

    //Hard-code convert the info object value to pf field value
    public static Object convertPromptStringToFieldValue( String value, int promptInfoRecordValueType ){

      // A null string stays null for every record type.
      if ( value == null ){

        return ( Object ) null;

      }else if ( value.length() == 0 ){
        //empty string is kept for record types 4, 7 and 8; otherwise return null
        if (promptInfoRecordValueType!= 4 
          && promptInfoRecordValueType!= 7
          && promptInfoRecordValueType!= 8 )
          return ( Object ) null;
      }

      // Record types 4, 7 and 8 have no case here, so they reach the default branch and the
      // string, empty or not, is returned unchanged.
      switch ( promptInfoRecordValueType ){

        case 0:
        case 1:
          try{

            // Both number and currency are parsed as a Double, so "12.5" gives 12.5; text that is
            // not a number, such as the "NULL" escape, gives null instead of an exception.
            return new Double( value );

          }catch( NumberFormatException nfee ){

            return ( Object ) null;

            }

        case 2:

          // Only "true" in any letter case gives true; every other string, including "NULL", gives
          // false.
          return Boolean.valueOf( value );

        case 3:

          //convert the info object prompt value (string) to date

          SimpleDateFormat dateFormatter = new SimpleDateFormat( "(yyyy,M,d)" );
          // The pattern includes the parentheses, so parsing starts at the first '(' and any text
          // before it, such as a type prefix, is skipped. With no '(' the index is -1 and parse
          // throws StringIndexOutOfBoundsException; text that does not fit the pattern gives null.
          Date dateValue = dateFormatter.parse( value, new ParsePosition(value.indexOf('(')) );
          return dateValue;

        case 5:

          // Same scheme as dates: "DateTime (2024, 3, 5, 14, 7, 9)" parses from its '(' onward.
          // The single-letter fields accept one or two digits; a string without '(' throws as a date does.
          SimpleDateFormat dateTimeFormatter = new SimpleDateFormat( "(yyyy,M,d,H,m,s)" );
          Date datetimeValue = dateTimeFormatter.parse( value, new ParsePosition(value.indexOf('(')) );
          return datetimeValue;
        case 6:
          // Same parse-from-'(' scheme as dates; "Time (14, 7, 9)" parses to 14:07:09 on the
          // pattern's default day, and text that does not fit the pattern returns null.
          SimpleDateFormat timeFormatter = new SimpleDateFormat( "(H,m,s)" );
          Date timeValue = timeFormatter.parse( value, new ParsePosition(value.indexOf('(')) );
          if ( timeValue == null ){
            return ( Object ) null;
          }

          // Wrapped as java.sql.Time so the value keeps the same millisecond instant but is typed
          // as a time.
          Time sqlTime = new Time( timeValue.getTime() );

          return sqlTime;
        default:
            return value;
      }

    }

    /**
     * Builds one LogonReqRecord per connection, reading server, database and subreport names from
     * each connection's attribute bag; a null or empty input gives null rather than an empty list.
     */
    public static List<LogonReqRecord> buildLogonList( ConnectionInfos connectionInfos ){
      if(connectionInfos == null || connectionInfos.size() == 0){
          return null;
      } else {
          List<LogonReqRecord> logonList = new ArrayList<LogonReqRecord>();
          for( int i=0; i<connectionInfos.size(); i++ ){
            IConnectionInfo info = connectionInfos.getConnectionInfo( i );
            PropertyBag bag = info.getAttributes();
            // Casts assume each attribute is a String or absent; a missing key gives null.
            String serverName = (String) bag.get("Server Name");
            String serverType = (String) bag.get("Server Type");
            String databaseName = (String) bag.get("Database Name");
            String reportName = (String) bag.get("ReportName");

            LogonReqRecord record = new LogonReqRecord();
            record.setUserName( info.getUserName());
            record.setPassword( info.getPassword());
            // Every record gets login index 0 and reuse enabled, whatever the connection holds.
            record.setLgnIndex(0);
            record.setReuseLogon( true );
            record.setServerName( serverName );
            // Null server type, database name and report name become empty strings, while a null
            // server name is passed on as null.
            if(serverType != null)
                record.setServerType( serverType);
            else
                record.setServerType("");

            if(databaseName != null)
                record.setDBName( databaseName);
            else
                record.setDBName("");

            if(reportName != null)
                record.setSubreportName( reportName);
            else
                record.setSubreportName("");

            logonList.add(record);
          }
          return logonList;
      }
    }

    /**
     * Reverses buildLogonList by copying the four names, user name and password into a fresh
     * ConnectionInfo each; empty strings written by buildLogonList stay empty rather than
     * returning to null, and login index and reuse flag are not carried over.
     */
    public static ConnectionInfos buildConnectionInfo( List<LogonReqRecord> logonList ){
      if( logonList==null || logonList.size()==0 )
        return null;

      ConnectionInfos connectionInfos = new ConnectionInfos();
      for (LogonReqRecord logon : logonList) {
        IConnectionInfo info = new ConnectionInfo();
        PropertyBag bag = info.getAttributes();
        // The keys must match those read in buildLogonList for a round trip to find the same
        // attributes.
        bag.put("Server Name", logon.getServerName());
        bag.put("Server Type", logon.getServerType());
        bag.put("Database Name", logon.getDBName());
        bag.put("ReportName", logon.getSubreportName());
        info.setPassword(logon.getPassword());
        info.setUserName(logon.getUserName());
        connectionInfos.add( info );
      }

      return connectionInfos;
    }


    /**
     * Makes one PromptReqRecord per field with its name, report name and current values in wire
     * form; null or empty input gives null.
     */
    public static List<PromptReqRecord> buildPromptList( Fields parameterFields )  throws ReportSDKException{
        if( parameterFields==null || parameterFields.size()==0 ) {
            return null;
        } else {
            List<PromptReqRecord> promptList = new ArrayList<PromptReqRecord>();
            for(int i=0; i<parameterFields.size(); i++) {
                // Each entry must be an IParameterField or the cast fails.
                IParameterField field = (IParameterField) parameterFields.getField(i);
                PromptReqRecord record = new PromptReqRecord();
                record.setPromptName( field.getName());
                record.setPromptReportName( field.getReportName());

                Values vals = field.getCurrentValues();
                // Values are set only when there is at least one value or the no-value flag is on;
                // otherwise the record's prompt values are left unset.
                if( vals!=null && (vals.size()>0 || vals.getIsNoValue()) ){
                    List<WireValue> infoValues = getPromptValuesAsWireValueList( vals, field.getType() );
                    record.setPromptValues( infoValues );
                }
                promptList.add(record);
            }
            return promptList;
        }
    }

    /**
     * Rebuilds parameter fields from prompt records; valueTypeSource must be non-null and supplies
     * each field's type, because the records carry only strings and names.
     */
    public static Fields<IParameterField> buildParameterFields( List<PromptReqRecord> promptInfo, List<IParameterField> valueTypeSource ) {
      if( promptInfo==null || promptInfo.size()==0 )
        return null;

      Fields<IParameterField> fields = new Fields<IParameterField>();
      for (PromptReqRecord promptRecord : promptInfo) {
        IParameterField field = new ParameterField();
        String name = promptRecord.getPromptName();
        field.setName(name);
        String reportName = promptRecord.getPromptReportName();
        field.setReportName(reportName);
        // The type found by name and report name is turned into an int record type, which decides
        // how each wire string is parsed back; a field with no match gets -1, so its values come
        // back as strings.
        int promptRecordValueType = PropertyConversionHelper.convertFieldValueTypeToPromptRecordValueType( getParameterFieldValueType( name, reportName, valueTypeSource ) );
        PropertyConversionHelper.setCurrentValues(promptRecord.getPromptValues(), promptRecordValueType, field );
        fields.add( field );
      }

      return fields;
    }

    /**
     * Returns the type of the first field in valueTypeSource whose name and report name both
     * match; a null report name on either side matches only a null or empty one on the other,
     * since both are compared as "".
     */
    private static FieldValueType getParameterFieldValueType(String name, String reportName, List<IParameterField> valueTypeSource) {
        assert name != null : "name cannot be null!";
        if(name == null) {
            name = "";
        }
        if(reportName == null) {
            reportName = "";
        }

        // valueTypeSource is iterated directly, so it must not be null.
        for(IParameterField parameterField : valueTypeSource) {
            String currentName = parameterField.getName();
            String currentReportName = parameterField.getReportName();
            if(currentReportName == null) {
                currentReportName = "";
            }

            if(name.equals(currentName) && reportName.equals(currentReportName)) {
                return parameterField.getType();
            }
        }

        assert false : "Should not get here";
        // No match gives unknownField, which later maps to record type -1.
        return FieldValueType.unknownField;
    }

    /**
     * Builds one SortInfo per record, copying group number and sort field name and turning the int
     * direction into a SortDirection through from_int; null or empty input gives null.
     */
    public static SortInfos buildSortInfos( List<SortReqRecord> sortRecords ){
      if( sortRecords==null || sortRecords.size()==0 )
        return null;

      SortInfos sortInfos = new SortInfos();
      for (SortReqRecord sortRecord : sortRecords) {
        ISortInfo info = new SortInfo();
        info.setGroupNumber(sortRecord.getGroupNumber());
        info.setSortFieldName(sortRecord.getSortFieldName());
        info.setSortDirection( SortDirection.from_int(sortRecord.getSortDirection()));
        sortInfos.add( info );
      }

      return sortInfos;
    }

    /**
     * Convert Values into a wire format list of values.
     *
     * @param vals
     * @param valueType the type used to convert the actual values.
     * @return a list of wire values.
     * @throws ReportSDKException
     */
    public static List<WireValue> getPromptValuesAsWireValueList(Values vals, FieldValueType valueType) throws ReportSDKException {
        // Always returns a list, never null; vals must not be null.
        List<WireValue> infoValues = new ArrayList<WireValue>();
        // A no-value set becomes a single WireValue carrying only the flag, and any values it also
        // holds are not sent.
        if(vals.getIsNoValue()){
            WireValue infoValue = new WireValue();
            infoValue.setIsNoValue(true);
            infoValues.add(infoValue);
        } else {
            FieldValueType displayValueType = FieldValueType.stringField; // display values are always converted as strings
            for (int j=0; j<vals.size(); j++) {
                WireValue infoValue = new WireValue();
                if ( vals.getValue( j ) instanceof IParameterFieldRangeValue ){

                  IParameterFieldRangeValue rangeVal = (IParameterFieldRangeValue) vals.getValue( j );
                  infoValue.setRangeValue(true);
                  // A bound counts as included only when it is inclusive, so an unbounded side
                  // reports false for both include and has-bound.
                  infoValue.setRangeValueIncludeLowerBound((rangeVal.getLowerBoundType()==RangeValueBoundType.inclusive) ? true : false);
                  infoValue.setRangeValueIncludeUpperBound((rangeVal.getUpperBoundType()==RangeValueBoundType.inclusive) ? true : false);
                  boolean hasLowerBound = (rangeVal.getLowerBoundType() != RangeValueBoundType.noBound);
                  infoValue.setRangeValueNoLowerBound( !(hasLowerBound) ? true : false );
                  boolean hasUpperBound = (rangeVal.getUpperBoundType() != RangeValueBoundType.noBound);
                  infoValue.setRangeValueNoUpperBound( !(hasUpperBound) ? true : false );

                  if (hasLowerBound){
                      // The start value and its display text are written only for a bounded side;
                      // the raw value uses the field's type while the display text always uses
                      // stringField.
                      infoValue.setStartValue(convertFieldValueToPromptString(rangeVal.getBeginValue(), valueType));

                      // only set the display start value if it exists.
                      if (rangeVal.getDisplayBeginValue() != null){
                          infoValue.setDisplayStartValue(convertFieldValueToPromptString(rangeVal.getDisplayBeginValue(), displayValueType));
                      }
                  }

                  if (hasUpperBound){
                      infoValue.setEndValue(convertFieldValueToPromptString(rangeVal.getEndValue(), valueType));

                      // only set the display end value if it exists.
                      if (rangeVal.getDisplayEndValue() != null){
                          infoValue.setDisplayEndValue(convertFieldValueToPromptString(rangeVal.getDisplayEndValue(), displayValueType));
                      }
                  }

                  // Grab the display value/description if one is present.
                  infoValue.setDescription( rangeVal.getDescription() );

                } else {

                  IParameterFieldDiscreteValue discreteVal = (IParameterFieldDiscreteValue) vals.getValue( j );

                  // A null discrete value is sent as a null flag with no start value rather than
                  // as the "NULL" escape.
                  if(discreteVal.getValue()==null)
                    infoValue.setIsNullValue(true);
                  else
                    infoValue.setStartValue(convertFieldValueToPromptString(discreteVal.getValue(), valueType));

                  // Hierarchy ancestors are converted with the field's own type, in list order; a
                  // null ancestor value turns into the "NULL" text.
                  List<IParameterFieldDiscreteValue> ancestors = discreteVal.getAncestors();

                  if(ancestors != null && !ancestors.isEmpty())
                  {
                      int nAncestors = ancestors.size();
                      List<String> ancestorStrings = new ArrayList<String>(nAncestors);

                      for (IParameterFieldDiscreteValue ancestor : ancestors) {
                          ancestorStrings.add(convertFieldValueToPromptString(ancestor.getValue(),valueType));
                      }

                      infoValue.setAncestors(ancestorStrings);
                  }

                  // Grab the display value/description if one is present.
                  infoValue.setDescription( discreteVal.getDescription() );
                }

                infoValues.add(infoValue);
            }
        }
        return  infoValues;
    }

    /**
     * Convert the Parameter field value to a string.
     *
     * @param fieldValue
     * @param type
     * @throws ReportSDKException
     */
    public static String convertFieldValueToPromptString(Object fieldValue, FieldValueType type) throws ReportSDKException {
        // Turns one value into the wire text for its type; dates and times are split with a
        // default-time-zone Calendar, numbers go through convertNumberToString and other types use
        // toString.
        String stringValue = "";

        // Null is written as the escape text whatever the type.
        if (fieldValue == null) {
            stringValue = NULL_ESCAPE_STRING;
        } else if(type == FieldValueType.dateField) {
            // A string that already starts with "date" in any case passes through untouched, so
            // "Date (2024, 3, 5)" and "DateTime (...)" both go out unchanged for a date field.
            if( ( fieldValue instanceof String ) && ( ( (String) fieldValue).toLowerCase(Locale.ENGLISH).startsWith("date")  )  ) {
                stringValue = (String)fieldValue;
            } else if(fieldValue instanceof Date) {
                Date date = (Date)fieldValue;
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Calendar months count from 0, hence the +1; March 5, 2024 becomes "Date (2024,
                // 3, 5)", which the date case of convertPromptStringToFieldValue parses back.
                stringValue = "Date (" + cal.get(Calendar.YEAR) + ", " + (cal.get(Calendar.MONTH)+1) + ", " + cal.get(Calendar.DATE) + ')';
            } else {
                // Any other object for a date field is handed to the parameter field exception
                // helper with its error code.
                ReportSDKParameterFieldException.throwReportSDKParameterFieldException("CRSDK00000833", -2147213303, null);
            }
        } else if(type == FieldValueType.timeField) {
            if( ( fieldValue instanceof String ) && ( ( (String) fieldValue).toLowerCase(Locale.ENGLISH).startsWith("time")  )  ) {
                stringValue = (String)fieldValue;
            } else if(fieldValue instanceof Date) {
                Date time = (Date)fieldValue;
                Calendar cal = Calendar.getInstance();
                cal.setTime(time);
                stringValue = "Time (" + cal.get(Calendar.HOUR_OF_DAY) + ", " + cal.get(Calendar.MINUTE) + ", " + cal.get(Calendar.SECOND) + ')';
            } else {
                ReportSDKParameterFieldException.throwReportSDKParameterFieldException("CRSDK00000834", -2147213303, null);
            }
        } else if( (type == FieldValueType.dateTimeField) ) {
            // For a date-time field only text starting with "datetime" passes through; a Date
            // becomes six comma-separated parts, for example "DateTime (2024, 3, 5, 14, 7, 9)".
            if( ( fieldValue instanceof String ) && ( ( (String) fieldValue).toLowerCase(Locale.ENGLISH).startsWith("datetime")  )  ) {
                stringValue = (String)fieldValue;
            } else if(fieldValue instanceof Date) {
                Date date = (Date)fieldValue;
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                stringValue = "DateTime (" + cal.get(Calendar.YEAR) + ", " + (cal.get(Calendar.MONTH)+1) + ", " + cal.get(Calendar.DATE) + ", ";
                stringValue += cal.get(Calendar.HOUR_OF_DAY) + ", " + cal.get(Calendar.MINUTE) + ", " + cal.get(Calendar.SECOND) + ')';
            } else {
                ReportSDKParameterFieldException.throwReportSDKParameterFieldException("CRSDK00000835", -2147213303, null);
            }
        } else if ( ( type == FieldValueType.currencyField ) || (type == FieldValueType.numberField) ){
            // For number and currency types a value that is not a Double, Float, Integer, Long or
            // Short gives null text.
            stringValue = convertNumberToString( fieldValue );
        } else {
            // Other types use toString, so a Boolean becomes "true" or "false", which
            // Boolean.valueOf reads back.
            stringValue = fieldValue.toString();
        }

        return stringValue;
    }

    /**
     * Formats a Number in US locale so the decimal separator is always the '.' that
     * truncateEndingZeros searches for; any other input returns null.
     */
    private static String convertNumberToString( Object fieldValue ){

      String stringValue = null;

      if ( fieldValue instanceof Number ){
        //set number format

        NumberFormat nf = NumberFormat.getNumberInstance( Locale.US );

        // Grouping is off so 1234567 is not written as "1,234,567", which Double parsing could not
        // read back.
        nf.setGroupingUsed( false );

        // Raising the minimum to 16 also raises the maximum fraction digits to 16, so a double
        // keeps up to 16 decimals instead of the default 3.
        nf.setMinimumFractionDigits( 16 );

        // Float and Double share the double path; Integer, Long and Short share the long path. 2.5
        // formats as "2.5000000000000000" and 3L as "3.0000000000000000".
        if ( (fieldValue instanceof Double) || (fieldValue instanceof Float) ){
          double doubleV = ((Number) fieldValue).doubleValue();
          stringValue = nf.format( doubleV );

        }else if(fieldValue instanceof Integer || fieldValue instanceof Long || fieldValue instanceof Short){

          long longV = ((Number) fieldValue).longValue();
          stringValue = nf.format( longV );

        }
      }

      // Trims the padding that the 16-digit minimum adds, so the two examples above become "2.5"
      // and "3".
      return truncateEndingZeros( stringValue );

    }

    /**
     *   Remove the ending zeros if they are not significant
     *
     */
    private static String truncateEndingZeros( String orgString ){


        // Null and empty input are returned as they are, so a null from convertNumberToString
        // passes through.
        if(orgString==null || orgString.length()==0 )
          return orgString;

        //find the decimal point index
        String decimalPoint = new String(".");

        // Only the first '.' is looked for; without one the text is already whole and returned
        // unchanged.
        int decimalIndex = orgString.indexOf( decimalPoint);
        //if there is no decimal point, return the string as it is
        if ( decimalIndex == -1 ){
          return orgString;
        }
        //find the last non-zero character after the decimal point
        boolean isInteger = true;
        int lastNoneZeroIndex = decimalIndex;      // stays at the decimal point when only zeros follow it
        // The scan covers the whole tail and keeps the last non-zero digit, so in "1.2030000"
        // index 5 is kept and "1.203" results.
        for ( int index = decimalIndex+1; index < orgString.length(); index++ ){

          if ( orgString.charAt( index ) != '0' ){

            isInteger = false;
            lastNoneZeroIndex = index;
          }
        }

        // All zeros after the point means a whole number, so the point is dropped too: "3.0000"
        // becomes "3".
        if ( isInteger ){

          //a whole number string, drop the part after the number
          return orgString.substring( 0, decimalIndex );

        }else{
          //non-trivial digit after the decimal point, drop only the trailing zeros
          return orgString.substring( 0, lastNoneZeroIndex+1 );
        }
    }

    /**
     * Rebuilds wire values into the field's current values; see setCurrentAndInitialValues.
     */
    public static void setCurrentValues(List wireValues, int promptInfoRecordValueType, IParameterField field) {
      boolean bCurrentValue = true;
      setCurrentAndInitialValues(wireValues, promptInfoRecordValueType, field, bCurrentValue);
    }

    /**
     * Same rebuild, but stores the result as the field's initial values.
     */
    public static void setInitialValues(List wireValues, int promptInfoRecordValueType, IParameterField field) {
      boolean bCurrentValue = false;
      setCurrentAndInitialValues(wireValues, promptInfoRecordValueType, field, bCurrentValue);
    }

    /**
     * wireValues must be non-null and hold WireValue objects; an empty list leaves the field
     * untouched, since a new Values set is stored only when there is at least one entry.
     */
    private static void setCurrentAndInitialValues(List wireValues, int promptInfoRecordValueType,
                                           IParameterField field, boolean bCurrentValue) {
      //set current or initial values
      if(wireValues.size()>0){
        // Record type 4 maps to string, so descriptions and display values are returned as the
        // same strings, empty strings included.
        int displayValueType = 4;

        Values val = new Values();
        for( int j=0; j<wireValues.size(); j++ ){
          WireValue value = (WireValue) wireValues.get(j);

          // The no-value flag stops the loop; values read before it stay in the set alongside the
          // flag and later entries are ignored.
          if ( value.getIsNoValue() ){
            val.setIsNoValue(true);
            break;
          } else if ( value.getIsNullValue() ){

            // A null-flagged entry becomes a discrete value holding null, with no ancestors or
            // description.
            ParameterFieldDiscreteValue pfVal = new ParameterFieldDiscreteValue();
            pfVal.setValue(null);
            val.add(pfVal);
          } else if ( value.getRangeValue() == false ){

            ParameterFieldDiscreteValue pfVal = new ParameterFieldDiscreteValue();
            if(value.getIsNullValue())
              pfVal.setValue(null);
            else{
              // Ancestor strings are parsed with the same record type as the value itself, keeping
              // the list order set by getPromptValuesAsWireValueList.
              List<String> ancestors = value.getAncestors();
              if(ancestors != null && !ancestors.isEmpty()){
                int nAncestors = ancestors.size();
                List<IParameterFieldDiscreteValue> ancestorList = new ArrayList<IParameterFieldDiscreteValue>(nAncestors);
                for(int index = 0; index < nAncestors; index++){
                  ParameterFieldDiscreteValue ancestorVal = new ParameterFieldDiscreteValue();
                  ancestorVal.setValue(PropertyConversionHelper.convertPromptStringToFieldValue( ancestors.get(index), promptInfoRecordValueType ));
                  ancestorList.add(ancestorVal);
                }
                pfVal.setAncestors(ancestorList);
              }
              // The start value carries the discrete value; the description is kept as a string.
              Object valueObject = PropertyConversionHelper.convertPromptStringToFieldValue( value.getStartValue(), promptInfoRecordValueType );
              Object description = PropertyConversionHelper.convertPromptStringToFieldValue( value.getDescription(), displayValueType );
              ParameterFieldDiscreteValue.setParameterFieldDiscreteValue( pfVal, valueObject, description );
            }
            val.add(pfVal);
          }
          else {

            ParameterFieldRangeValue pfVal = new ParameterFieldRangeValue();
            // An unbounded side sets only its bound type, leaving its value and display value
            // unset.
            if (value.getRangeValueNoLowerBound() == true){

              pfVal.setLowerBoundType( RangeValueBoundType.noBound );

            }else{

              pfVal.setBeginValue( PropertyConversionHelper.convertPromptStringToFieldValue( value.getStartValue(), promptInfoRecordValueType ) );
              pfVal.setDisplayBeginValue(PropertyConversionHelper.convertPromptStringToFieldValue( value.getDisplayStartValue(), displayValueType));
              // Include flags decide between inclusive and exclusive only for a bounded side,
              // matching how getPromptValuesAsWireValueList wrote them.
              if (value.getRangeValueIncludeLowerBound() == true){

                pfVal.setLowerBoundType( RangeValueBoundType.inclusive );
              }else{

                pfVal.setLowerBoundType( RangeValueBoundType.exclusive );
              }
            }
            if (value.getRangeValueNoUpperBound() == true){

              pfVal.setUpperBoundType( RangeValueBoundType.noBound );
            }else{

              pfVal.setEndValue(PropertyConversionHelper.convertPromptStringToFieldValue( value.getEndValue(), promptInfoRecordValueType ));
              pfVal.setDisplayEndValue(PropertyConversionHelper.convertPromptStringToFieldValue( value.getDisplayEndValue(), displayValueType));
              if (value.getRangeValueIncludeUpperBound() == true){

                pfVal.setUpperBoundType( RangeValueBoundType.inclusive );
              }else{

                pfVal.setUpperBoundType( RangeValueBoundType.exclusive );
              }
            }

            // The range description is copied as is, without passing through the string
            // conversion.
            pfVal.setDescription(value.getDescription());

            val.add(pfVal);
          }
        }
        // The same Values set is built either way; only where it is stored differs.
        if( bCurrentValue == true ){
          field.setCurrentValues(val);
        } else{
          field.setInitialValues(val);
        }
      }
    }


  /**
   * Maps 0 to 3 onto the four ParameterFieldType constants; any other number gives reportParameter
   * when assertions are off.
   */
  public static ParameterFieldType convertParameterValueTypeToParameterFieldType( int valueType ) {
    switch(valueType ) {
      case 0:
        return ParameterFieldType.reportParameter;
      case 1:
        return ParameterFieldType.storedProcedureParameter;
      case 2:
        return ParameterFieldType.connectionParameter;
      case 3:
        return ParameterFieldType.queryParameter;
      default:
        assert false : "ParameterValueType is not valid";
        return ParameterFieldType.reportParameter;
    }
  }

}

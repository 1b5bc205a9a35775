/*
 * Converts field values between XML Schema types and the database driver's value types, in both
 * directions. valueMapping parses a field's text into a datum_value according to its schema type.
 * definitionMapping, simpleSchemaType and ATOMICSchemaTypeMapping pick the matching column type,
 * and getFieldInfo and getDbField derive the column's length, precision and attributes. These
 * methods test the cases in the same order (multi-valued, simple type, skip or lax, mixed content,
 * simple content), so a column's declared type agrees with the value later stored in it.
 * getStringFromDbVlaue goes the other way and renders a DbValue as text, using longToYearMonthDay
 * to turn a day count into a calendar date; yearMonthDayToLong is the inverse conversion. Every
 * method is static, and the only state besides the logger is the DaysInMonth table.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbFieldInfo;
import OCA.OCAdbdll.DbFieldKind;
import OCA.OCAdbdll.DbSummaryOperation;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.col_type;
import OCA.OCAdbdll.datetime_value;
import OCA.OCAdbdll.datum_value;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.xmlbeans.SchemaType;

/**
 * Encapsulates data mapping logic of XML schema database schema file.
 */
public class DataMapping
{

    /**
     * <p>
     * Map the XML string value to the value based on its XML schema type.
     * <p>
     * Besides the built-in simple types of XML Schema Part 2 : Datatypes,
     * a complex type with mixed content is mapped to OCA string type and a
     * complex type with simple content is mapped like its primitive type.
     * Multi-valued fields and fields with a skip or lax attribute are mapped
     * to OCA string type.
     * 
     * @param xmlType the schema type of the XML string value
     * @param xmlField field information about the XML string value
     * @return the mapped OCA datum value
     * @throws XmlDriverException if the value can't be converted
     */
    public static datum_value valueMapping( SchemaType xmlType, Field xmlField )
    throws XmlDriverException
    {
        Constant.logger.debug( "Entering DataMapping.valueMapping()" );
        // The value text comes from the field itself; a recursive call for simple content reads it
        // again, along with the default.
        String fieldValue = xmlField.getValue();
        datum_value data = new datum_value();
        // These locals are shared by the date, dateTime and time cases; each case resets the ones
        // it uses, so no value leaks from an earlier branch.
        int i = 0;
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        int time = 0;
        String secondStr = "";
        // Only an exactly empty string counts as missing. Whitespace-only text skips this test, is
        // trimmed to an empty string at the next trim, and a numeric parser such as
        // Integer.parseInt then rejects it with code 36.
        if( fieldValue.equals( "" ) && xmlField.hasDefault() )
        {
            // A schema default replaces the empty value and then goes through the same type
            // conversion below, so a default of INF on a double still becomes positive infinity.
            fieldValue = xmlField.getDefaultValue().getStringValue().trim();
        }
        else if( fieldValue.equals( "" ) )
        {
            // With no default, an empty value becomes a database null and returns before any
            // parsing or truncation.
            data._null( true );
            Constant.logger.debug( "Exiting DataMapping.valueMapping()" );
            return data;
        }

        try
        {
            // Trimming here covers both the element text and the default value.
            fieldValue = fieldValue.trim();
            // Multi-valued fields are checked first, so they are stored as text whatever their
            // schema type is; definitionMapping declares them as stringValue in the same way.
            if( xmlField.getMultiValued() )
            {
                data.text( fieldValue );
            }
            else if( xmlType.isSimpleType() )
            {
                // LIST and UNION values are stored as text. Any other variety reaches the default
                // branch and leaves data untouched.
                switch( xmlType.getSimpleVariety() )
                {
                    case SchemaType.ATOMIC : // atomic type
                        // A derived atomic type, such as a restriction of xs:int, is walked up
                        // through its base types until a built-in type is reached, and that type's
                        // code selects the conversion.
                        while( !xmlType.isBuiltinType() )
                        {
                            xmlType = xmlType.getBaseType();
                        }
                        switch( xmlType.getBuiltinTypeCode() )
                        {
                            case SchemaType.BTC_INT :
                            case SchemaType.BTC_UNSIGNED_SHORT :
                                // Unsigned short values up to 65535 fit the signed 32-bit slot.
                                // Text such as "12.0" makes parseInt throw NumberFormatException,
                                // which is reported as error 36.
                                data.s32( Integer.parseInt( fieldValue ) );
                                break;
                            case SchemaType.BTC_STRING :
                                data.text( fieldValue );
                                break;
                            case SchemaType.BTC_BOOLEAN :
                                boolean blnTmp = false;
                                // Only "1" or a case-insensitive "true" gives true; "0", "false"
                                // and any other text give false without raising an error.
                                if( "1".equals( fieldValue )
                                || "true".equalsIgnoreCase( fieldValue ) )
                                {
                                    blnTmp = true;
                                }
                                data.bool( blnTmp );
                                break;
                            case SchemaType.BTC_BASE_64_BINARY :
                                // Binary values are decoded to raw bytes; a decoding failure that
                                // raises one of the exception types caught below is reported as
                                // error 36.
                                data.blob( Base64Binary.decode( fieldValue ) );
                                break;
                            case SchemaType.BTC_HEX_BINARY :
                                data.blob( HexBinary.decode( fieldValue ) );
                                break;
                            case SchemaType.BTC_SHORT :
                                // Short.parseShort rejects values outside -32768..32767, so an
                                // out-of-range short fails with error 36 instead of wrapping.
                                data.s16( Short.parseShort( fieldValue ) );
                                break;
                            case SchemaType.BTC_BYTE :
                            case SchemaType.BTC_UNSIGNED_BYTE :
                                // Bytes and unsigned bytes share the 16-bit slot because 0..255
                                // does not fit a signed byte, which agrees with the int16sValue
                                // declared for them and the field length of 2.
                                data.s16( Short.parseShort( fieldValue ) );
                                break;
                            case SchemaType.BTC_FLOAT :
                            case SchemaType.BTC_DOUBLE :
                                // Pass Infinity, -Infinity as the above
                                // represent a large number than Double.MAX_VALUE
                                if( fieldValue.equals( "INF" ) )
                                {
                                    // XML writes infinity as INF, which Double.parseDouble would
                                    // reject because it expects "Infinity". The text is therefore
                                    // matched exactly, and case-sensitively, before parsing.
                                    data.number( Double.POSITIVE_INFINITY );
                                }
                                else if( fieldValue.equals( "-INF" ) )
                                {
                                    data.number( Double.NEGATIVE_INFINITY );
                                }
                                else if( fieldValue.equals( "NaN" ) )
                                {
                                    // Pass null for NaN
                                    data._null( true );
                                }
                                else
                                {
                                    // All other text is parsed normally; for example "1.5E3"
                                    // becomes 1500.0, and malformed text throws
                                    // NumberFormatException.
                                    double dblTmp = Double.parseDouble( fieldValue );
                                    data.number( dblTmp );
                                }
                                break;
                            case SchemaType.BTC_DECIMAL :
                            case SchemaType.BTC_INTEGER :
                            case SchemaType.BTC_LONG :
                            case SchemaType.BTC_NON_NEGATIVE_INTEGER :
                            case SchemaType.BTC_POSITIVE_INTEGER :
                            case SchemaType.BTC_NON_POSITIVE_INTEGER :
                            case SchemaType.BTC_NEGATIVE_INTEGER :
                            case SchemaType.BTC_UNSIGNED_LONG :
                            case SchemaType.BTC_UNSIGNED_INT :
                                // Mapped to OCA number data type
                                data.number( Double.parseDouble( fieldValue ) );
                                break;
                            case SchemaType.BTC_DURATION :
                                // Write the duration as readable text,
                                // e.g. -P1Y2MT3M -> "minus 1YEARS 2MONTHS 3MINS "
                                String durationText = "";
                                // Becomes true once a month M or the T separator has been seen;
                                // from then on an M denotes minutes.
                                boolean monthDone = false;
                                if( fieldValue.startsWith( "-" ) )
                                {
                                    durationText = durationText + "minus ";
                                    // The sign and the P designator are removed together, which is
                                    // why two characters are cut after a sign and only one
                                    // otherwise.
                                    fieldValue = fieldValue.substring( 2 );
                                }
                                else if( fieldValue.startsWith( "+" ) )
                                {
                                    fieldValue = fieldValue.substring( 2 );
                                }
                                else
                                {
                                    fieldValue = fieldValue.substring( 1 );
                                }
                                // Digits and the decimal point pass through the default branch
                                // unchanged, and each designator letter that follows them is
                                // replaced by a word. For example "P1DT2H30M" becomes "1DT2H30M"
                                // and then "1DAYS 2HOURS 30MINS ".
                                for( int pos = 0; pos < fieldValue.length(); pos++ )
                                {
                                    char ch = fieldValue.charAt( pos );
                                    // an M in the date part is months, in the time part minutes
                                    if( ch == 'M' )
                                    {
                                        if( monthDone )
                                        {
                                            ch = 'X';
                                        }
                                        else
                                        {
                                            monthDone = true;
                                        }
                                    }
                                    switch( ch )
                                    {
                                        case 'D' :
                                            durationText = durationText + "DAYS ";
                                            break;
                                        case 'H' :
                                            durationText = durationText + "HOURS ";
                                            break;
                                        case 'M' :
                                            durationText = durationText + "MONTHS ";
                                            break;
                                        case 'S' :
                                            // In a well-formed duration S is the last designator,
                                            // so no trailing space is needed after it.
                                            durationText = durationText + "SECS";
                                            break;
                                        case 'T' :
                                            // T switches M to minutes even when no month appeared,
                                            // so "PT5M" becomes "5MINS ".
                                            monthDone = true;
                                            break;
                                        case 'X' :
                                            durationText = durationText + "MINS ";
                                            break;
                                        case 'Y' :
                                            durationText = durationText + "YEARS ";
                                            break;
                                        default :
                                            durationText = durationText + ch;
                                            break;
                                    }
                                }
                                data.text( durationText );
                                break;
                            case SchemaType.BTC_DATE :
                                // Date data type
                                GregorianCalendar cal;
                                String value;
                                // Only the leading sign is dropped here; the year token is then
                                // read without it.
                                if( fieldValue.startsWith( "-" ) || fieldValue.startsWith( "+" ) )
                                {
                                    value = fieldValue.substring( 1 );
                                }
                                else
                                {
                                    value = fieldValue;
                                }
                                year = 0;
                                month = 0;
                                day = 0;
                                time = 0;
                                // Zone markers are delimiters as well, so "2004-03-15Z" and
                                // "2004-03-15+05:00" both yield 2004, 03 and 15 first. Any offset
                                // tokens after those are ignored because at most three tokens are
                                // read.
                                StringTokenizer st = new StringTokenizer( value, "-+zZ" );
                                for( i = 0; st.hasMoreTokens() && i < 3; i++ )
                                {
                                    switch( i )
                                    {
                                        case 0 :
                                            year = Short
                                            .parseShort( st.nextToken() );
                                            break;
                                        case 1 :
                                            // XML months run 1..12, while GregorianCalendar months
                                            // run 0..11, so March ("03") becomes 2.
                                            month = Short
                                            .parseShort( st.nextToken() ) - 1;
                                            break;
                                        case 2 :
                                            day = Short
                                            .parseShort( st.nextToken() );
                                    }
                                }
                                // The default GregorianCalendar is lenient and normalizes
                                // out-of-range fields; 2004-02-30 becomes 2004-03-01 because
                                // February 2004 has 29 days. A missing month or day token leaves
                                // 0, which also gets normalized.
                                cal = new GregorianCalendar();
                                cal.set( year, month, day );
                                // The Calendar fields are read back after normalization, so the
                                // month passed on is zero-based. The time of day stays 0 because a
                                // date carries none.
                                data.date( new datetime_value( (short)cal
                                .get( Calendar.YEAR ), (short)cal
                                .get( Calendar.MONTH ), (short)cal
                                .get( Calendar.DATE ), time ) );
                                break;
                            case SchemaType.BTC_DATE_TIME :
                                // Datetime data type
                                if( fieldValue.startsWith( "-" ) || fieldValue.startsWith( "+" ) )
                                {
                                    value = fieldValue.substring( 1 );
                                }
                                else
                                {
                                    value = fieldValue;
                                }
                                year = 0;
                                month = 0;
                                day = 0;
                                hour = 0;
                                minute = 0;
                                second = 0;
                                secondStr = "";
                                // "2004-03-15T10:20:30.5Z" splits into 2004, 03, 15, 10, 20 and
                                // "30.5Z". Offset parts after the seconds are extra tokens and are
                                // not read.
                                st = new StringTokenizer( value, "-T:+" );
                                for( i = 0; st.hasMoreTokens() && i < 6; i++ )
                                {
                                    switch( i )
                                    {
                                        case 0 :
                                            year = Integer.parseInt( st.nextToken() );
                                            break;
                                        case 1 :
                                            month = Integer.parseInt( st
                                            .nextToken() ) - 1;
                                            break;
                                        case 2 :
                                            day = Integer.parseInt( st.nextToken() );
                                            break;
                                        case 3 :
                                            hour = Integer.parseInt( st.nextToken() );
                                            break;
                                        case 4 :
                                            minute = Integer.parseInt( st
                                            .nextToken() );
                                            break;
                                        case 5 :
                                            secondStr = st.nextToken();
                                    }
                                }
                                // A trailing UTC marker remains on the seconds token because Z is
                                // not a delimiter in this case, so it is removed before parsing.
                                if( secondStr.endsWith( "z" )
                                || secondStr.endsWith( "Z" ) )
                                {
                                    secondStr = secondStr.substring( 0, secondStr
                                    .length() - 1 );
                                }
                                // If the value has no seconds token, secondStr is still empty and
                                // parseDouble throws, giving error 36.
                                double minSec = Double.parseDouble( secondStr );
                                second = (int)Double.parseDouble( secondStr );
                                // Whole seconds and milliseconds are split apart; "30.5" gives
                                // second 30 and minSec 500.
                                minSec = ( minSec - second ) * 1000;
                                cal = new GregorianCalendar();
                                // Lenient set normalizes overflowing fields, for example hour 24
                                // rolls into the next day, and the normalized fields are read back
                                // below.
                                cal.set( year, month, day, hour, minute, second );

                                // The time of day is packed into milliseconds since midnight;
                                // 10:20:30.5 gives 36000000 + 1200000 + 30000 + 500 = 37230500.
                                data.datetime( new datetime_value( (short)cal
                                .get( Calendar.YEAR ), (short)cal
                                .get( Calendar.MONTH ), (short)cal
                                .get( Calendar.DATE ),
                                cal.get( Calendar.HOUR_OF_DAY ) * 60 * 60 * 1000
                                + cal.get( Calendar.MINUTE ) * 60 * 1000
                                + cal.get( Calendar.SECOND ) * 1000 + (short)minSec ) );
                                break;
                            case SchemaType.BTC_TIME :
                                // Time data type
                                year = 0;
                                month = 0;
                                day = 0;
                                time = 0;
                                secondStr = "";
                                // The date parts stay 0 because a time value has no date. '-' and
                                // '+' are delimiters so that an offset after the seconds only adds
                                // tokens past the third one.
                                st = new StringTokenizer( fieldValue, ":-+" );
                                for( i = 0; st.hasMoreTokens() && i < 3; i++ )
                                {
                                    switch( i )
                                    {
                                        case 0 :
                                            time += Integer.parseInt( st.nextToken() ) * 60 * 60 * 1000;
                                            break;
                                        case 1 :
                                            time += Integer.parseInt( st.nextToken() ) * 60 * 1000;
                                            break;
                                        case 2 :
                                            secondStr = st.nextToken();
                                    }
                                }
                                if( secondStr.endsWith( "z" )
                                || secondStr.endsWith( "Z" ) )
                                {
                                    secondStr = secondStr.substring( 0, secondStr
                                    .length() - 1 );
                                }
                                // Fractional seconds are scaled and truncated to whole
                                // milliseconds, so "10:20:30.25" totals 36000000 + 1200000 + 30250
                                // = 37230250.
                                time += (int)( Double.parseDouble( secondStr ) * 1000 );
                                data.time( new datetime_value( (short)year, (short)month, (short)day, time ) );
                                break;
                            case SchemaType.BTC_G_YEAR :
                            case SchemaType.BTC_G_YEAR_MONTH :
                            case SchemaType.BTC_G_MONTH_DAY :
                            case SchemaType.BTC_G_DAY :
                            case SchemaType.BTC_G_MONTH :
                                // Partial Gregorian dates are kept verbatim as text. This matches
                                // their stringValue column type and the fixed text lengths that
                                // getFieldInfo assigns to them.
                                data.text( fieldValue );
                                break;
                            case SchemaType.BTC_NOTATION :
                            case SchemaType.BTC_ANY_SIMPLE :
                            case SchemaType.BTC_QNAME :
                            case SchemaType.BTC_NORMALIZED_STRING :
                            case SchemaType.BTC_TOKEN :
                            case SchemaType.BTC_LANGUAGE :
                            case SchemaType.BTC_NMTOKEN :
                            case SchemaType.BTC_NMTOKENS :
                            case SchemaType.BTC_NAME :
                            case SchemaType.BTC_NCNAME :
                            case SchemaType.BTC_ID :
                            case SchemaType.BTC_IDREF :
                            case SchemaType.BTC_IDREFS :
                            case SchemaType.BTC_ENTITY :
                            case SchemaType.BTC_ENTITIES :
                            case SchemaType.BTC_ANY_URI :
                                data.text( fieldValue );
                                break;
                            // Built-in codes not listed above leave data untouched.
                            default :
                                break;
                        }
                        break;
                    case SchemaType.LIST :
                        // List values as string
                        data.text( fieldValue );
                        break;
                    case SchemaType.UNION :
                        // Union values as string
                        data.text( fieldValue );
                        break;
                    default :
                        break;
                }
            }
            else
            {
                // If skip or lax attribute is specified, then use string type
                if( xmlField.hasSkipAttribute() || xmlField.hasLaxAttribute() )
                {
                    // Skip or lax content may be any markup, so no typed parsing is attempted.
                    data.text( fieldValue );
                }
                // A complex type with mixed content is mapped to OCA string type.
                else if( xmlType.getContentType() == SchemaType.MIXED_CONTENT )
                {
                    data.text( fieldValue );
                }
                // A complex type with simple content is mapped like its
                // primitive type.
                else if( xmlType.getContentType() == SchemaType.SIMPLE_CONTENT )
                {
                    // The walk goes up to the primitive type, not merely to a built-in one.
                    // Primitive types are atomic simple types, so the recursive call takes the
                    // simple-type branch and the recursion ends there.
                    while( !xmlType.isPrimitiveType() )
                    {
                        xmlType = xmlType.getBaseType();
                    }
                    data = valueMapping( xmlType, xmlField );
                }
                else
                {
                    // Element-only or empty content has no scalar value to store.
                    data._null( true );
                }
            }
        }

        catch( NumberFormatException e )
        {
            // Every parse failure in any case is reported as driver error 36 with the original
            // exception attached as the cause.
            Constant.logger.debug( "Exiting DataMapping.valueMapping()" );
            throw new XmlDriverException( 36, "XML_invalidValue", e );
        }
        catch( IOException e )
        {
            Constant.logger.debug( "Exiting DataMapping.valueMapping()" );
            throw new XmlDriverException( 36, "XML_invalidValue", e );
        }
        catch( IllegalArgumentException e )
        {
            Constant.logger.debug( "Exiting DataMapping.valueMapping()" );
            throw new XmlDriverException( 36, "XML_invalidValue", e );
        }
        catch( XmlDriverException e )
        {
            // A driver exception, for example from the recursive simple-content call, is rethrown
            // unchanged so that it is not wrapped a second time.
            Constant.logger.debug( "Exiting DataMapping.valueMapping()" );
            throw e;
        }
        catch( Exception e )
        {
            // Any remaining runtime failure during conversion is also reported as error 36.
            Constant.logger.debug( "Exiting DataMapping.valueMapping()" );
            throw new XmlDriverException( 36, "XML_invalidValue", e );
        }
        // Text values are cut to 65534 characters, the same limit getFieldInfo declares for string
        // columns; a 70000-character value keeps its first 65534 characters.
        if( data.discriminator() == col_type.ct_string
        && data.text().length() > 65534 )
        {
            data.text( data.text().substring( 0, 65534 ) );
        }


        Constant.logger.debug( "Exiting DataMapping.valueMapping()" );
        return data;

    }

    /**
     * <p>
     * Map the XML schema type to database type based on the following rules.
     * <p>
     * Besides the built-in simple types of XML Schema Part 2 : Datatypes,
     * a complex type with mixed content is mapped to OCA string type and a
     * complex type with simple content is mapped like its primitive type.
     * Multi-valued fields and fields with a skip or lax attribute are mapped
     * to OCA string type.
     * 
     * @param xmlField field information about the XML string value
     * @return mapped OCA value type
     */
    public static DbValueType definitionMapping( Field xmlField )
    {
        Constant.logger.debug( "Entering DataMapping.definitionMapping()" );
        DbValueType dbType = null;
        SchemaType xmlType = xmlField.getType();
        // This check comes first, as in valueMapping, so multi-valued fields return stringValue
        // immediately.
        if( xmlField.getMultiValued() )
        {
            Constant.logger.debug( "Exiting DataMapping.definitionMapping()" );
            return OCA.OCAdbdll.DbValueType.stringValue;
        }
        else if( xmlType.isSimpleType() )
        {
            // Simple types, including derived ones, are resolved through the variety and built-in
            // type mapping.
            dbType = simpleSchemaType( xmlType );
        }
        else
        {
            // If skip or lax attribute is specified, then use string type
            if( xmlField.hasSkipAttribute() || xmlField.hasLaxAttribute() )
            {
                // Skip and lax content is declared as text, to match the text that valueMapping
                // stores for it.
                dbType = OCA.OCAdbdll.DbValueType.stringValue;
            }
            // A complex type with mixed content is mapped to OCA string type.
            else if( xmlType.getContentType() == SchemaType.MIXED_CONTENT )
            {
                dbType = DbValueType.stringValue;
            }
            // A complex type with simple content is mapped like its
            // primitive type.
            else if( xmlType.getContentType() == SchemaType.SIMPLE_CONTENT )
            {
                // The type is walked up to its primitive ancestor, just as valueMapping does
                // before its recursive call, so both methods resolve the same type.
                while( !xmlType.isPrimitiveType() )
                {
                    xmlType = xmlType.getBaseType();
                }
                dbType = simpleSchemaType( xmlType );
            }
            else
            {
                // Element-only or empty content gets unknownValue, the counterpart of the null
                // that valueMapping stores for it.
                dbType = DbValueType.unknownValue;
            }
        }
        Constant.logger.debug( "Exiting DataMapping.definitionMapping()" );
        return dbType;
    }

    /**
     * <p>
     * Map the pre-defined schema simple type to OCA type.
     * <p>
     * 
     * @param xmlType the schema type of the XML string value
     * @return mapped OCA value type
     */
    public static DbValueType simpleSchemaType( SchemaType xmlType )
    {
        Constant.logger.debug( "Entering DataMapping.simpleSchemaType()" );
        DbValueType dbType = null;
        // The result is unknownValue for any variety other than atomic, list or union.
        switch( xmlType.getSimpleVariety() )
        {
            case SchemaType.ATOMIC :
                // Atomic types are resolved through their built-in ancestor.
                dbType = ATOMICSchemaTypeMapping( xmlType );
                break;
            case SchemaType.LIST :
                // A list is stored as a single string value.
                dbType = DbValueType.stringValue;
                break;
            case SchemaType.UNION :
                dbType = DbValueType.stringValue;
                break;
            default :
                dbType = DbValueType.unknownValue;
                break;
        }
        Constant.logger.debug( "Exiting DataMapping.simpleSchemaType()" );
        return dbType;

    }

    /**
     * <p>
     * Map the pre-defined schema atomic simple type to OCA type.
     * <p>
     * 
     * @param xmlType the schema type of the XML atomic simple string value
     * @return mapped OCA value type
     */
    public static DbValueType ATOMICSchemaTypeMapping( SchemaType xmlType )
    {
        Constant.logger.debug( "Entering DataMapping.ATOMICSchemaTypeMapping()" );
        DbValueType dbType = null;
        // Not atomic type
        if( xmlType.getSimpleVariety() != SchemaType.ATOMIC )
        {
            Constant.logger.debug( "Exiting DataMapping.ATOMICSchemaTypeMapping()" );
            return DbValueType.unknownValue;
        }
        // Restrictions are walked up to their built-in ancestor, whose code decides the column
        // type.
        while( !xmlType.isBuiltinType() )
        {
            xmlType = xmlType.getBaseType();
        }
        switch( xmlType.getBuiltinTypeCode() )
        {
            // Arbitrary-precision decimals and integers are declared as numberValue because
            // valueMapping stores them as doubles.
            case SchemaType.BTC_FLOAT :
            case SchemaType.BTC_DOUBLE :
            case SchemaType.BTC_DECIMAL :
            case SchemaType.BTC_INTEGER :
            case SchemaType.BTC_NON_POSITIVE_INTEGER :
            case SchemaType.BTC_NEGATIVE_INTEGER :
            case SchemaType.BTC_NON_NEGATIVE_INTEGER :
            case SchemaType.BTC_POSITIVE_INTEGER :
                dbType = DbValueType.numberValue;
                break;
            // 64 bits and unsigned 32 bits
            case SchemaType.BTC_LONG :
            case SchemaType.BTC_UNSIGNED_LONG :
            case SchemaType.BTC_UNSIGNED_INT :
                dbType = DbValueType.numberValue;
                break;
            // 32 bits and unsigned 16 bits
            case SchemaType.BTC_INT :
            case SchemaType.BTC_UNSIGNED_SHORT :
                dbType = DbValueType.int32sValue;
                break;
            // 16 bits and 8 bits
            case SchemaType.BTC_SHORT :
            case SchemaType.BTC_BYTE :
            case SchemaType.BTC_UNSIGNED_BYTE :
                dbType = DbValueType.int16sValue;
                break;
            case SchemaType.BTC_BOOLEAN :
                dbType = DbValueType.booleanValue;
                break;
            case SchemaType.BTC_BASE_64_BINARY :
            case SchemaType.BTC_HEX_BINARY :
                dbType = DbValueType.blobValue;
                break;
            case SchemaType.BTC_DATE :
                dbType = DbValueType.dateValue;
                break;
            case SchemaType.BTC_DATE_TIME :
                dbType = DbValueType.datetimeValue;
                break;
            case SchemaType.BTC_TIME :
                dbType = DbValueType.timeValue;
                break;
            case SchemaType.BTC_STRING :
            case SchemaType.BTC_NORMALIZED_STRING :
            case SchemaType.BTC_TOKEN :
            case SchemaType.BTC_NMTOKEN :
            case SchemaType.BTC_NMTOKENS :
            case SchemaType.BTC_NAME :
            case SchemaType.BTC_NCNAME :
            case SchemaType.BTC_ID :
            case SchemaType.BTC_IDREF :
            case SchemaType.BTC_IDREFS :
            case SchemaType.BTC_ENTITY :
            case SchemaType.BTC_ENTITIES :
            case SchemaType.BTC_LANGUAGE :
                dbType = DbValueType.stringValue;
                break;
            case SchemaType.BTC_G_YEAR :
            case SchemaType.BTC_G_MONTH :
            case SchemaType.BTC_G_YEAR_MONTH :
            case SchemaType.BTC_G_MONTH_DAY :
            case SchemaType.BTC_G_DAY :
                // Written as strings, although these values are numeric
                dbType = DbValueType.stringValue;
                break;
            case SchemaType.BTC_NOTATION :
            case SchemaType.BTC_ANY_SIMPLE :
            case SchemaType.BTC_ANY_URI :
            case SchemaType.BTC_QNAME :
            // Durations are declared as text because valueMapping renders them as readable words
            // rather than numbers.
            case SchemaType.BTC_DURATION :
                dbType = DbValueType.stringValue;
                break;
            default :
                // Built-in codes not covered above map to unknownValue.
                dbType = DbValueType.unknownValue;
                break;
        }
        Constant.logger.debug( "Exiting DataMapping.ATOMICSchemaTypeMapping()" );
        return dbType;
    }

    /**
     * <p>
     * Get the field information for the field object.
     * <p>
     * 
     * @param xmlField the field of the XML schema
     * @param flag indicates the field to be read
     * @return field information
     */
    public static int getFieldInfo( Field xmlField, String flag )
    {
        Constant.logger.debug( "Entering DataMapping.getFieldInfo()" );
        // Types that no branch below handles, such as complex types with element-only content,
        // return these zero defaults and the default attribute.
        int precision = 0;
        int decimalDigits = 0;
        int fieldLength = 0;
        int attributes = Constant.DbFieldAttribute_Default;
        SchemaType xmlType = xmlField.getType();

        // a complex type with simple content uses its primitive type
        if( xmlType.getContentType() == SchemaType.SIMPLE_CONTENT )
        {
            while( !xmlType.isPrimitiveType() )
            {
                xmlType = xmlType.getBaseType();
            }
        }

        // Multi-valued, skip, lax and mixed content fields are strings
        if( xmlField.getMultiValued() || xmlField.hasSkipAttribute()
        || xmlField.hasLaxAttribute() || xmlType.getContentType() == SchemaType.MIXED_CONTENT )
        {
            fieldLength = 65534;
            attributes = Constant.DbFieldAttribute_IsUnicode;

        }
        else if( xmlType.isSimpleType() )
        {
            switch( xmlType.getSimpleVariety() )
            {
                case SchemaType.ATOMIC :
                    // walk up the inheritance tree to the built-in type
                    while( !xmlType.isBuiltinType() )
                    {
                        xmlType = xmlType.getBaseType();

                    }
                    switch( xmlType.getBuiltinTypeCode() )
                    {
                        case SchemaType.BTC_LONG :
                        case SchemaType.BTC_UNSIGNED_LONG :
                        case SchemaType.BTC_UNSIGNED_INT :
                            // The precision comes from the totalDigits facet and is 0 when the
                            // facet is absent; the field length is the byte size of the 64-bit
                            // slot.
                            Integer totalDigitsInt = xmlField.getTotalDigits();
                            if( totalDigitsInt == null )
                            {
                                precision = 0;
                            }
                            else
                            {
                                precision = totalDigitsInt.intValue();
                            }
                            fieldLength = 8;

                            break;
                        case SchemaType.BTC_INT :
                        case SchemaType.BTC_UNSIGNED_SHORT :
                            totalDigitsInt = xmlField.getTotalDigits();
                            if( totalDigitsInt == null )
                            {
                                precision = 0;
                            }
                            else
                            {
                                precision = totalDigitsInt.intValue();
                            }
                            // The field length is 4 bytes, matching the int32sValue column these
                            // types map to.
                            fieldLength = 4;
                            break;
                        case SchemaType.BTC_SHORT :
                            totalDigitsInt = xmlField.getTotalDigits();
                            if( totalDigitsInt == null )
                            {
                                precision = 0;
                            }
                            else
                            {
                                precision = totalDigitsInt.intValue();
                            }
                            fieldLength = 2;
                            break;
                        case SchemaType.BTC_BYTE :
                        case SchemaType.BTC_UNSIGNED_BYTE :
                            totalDigitsInt = xmlField.getTotalDigits();
                            if( totalDigitsInt == null )
                            {
                                precision = 0;
                            }
                            else
                            {
                                precision = totalDigitsInt.intValue();
                            }
                            // Bytes are stored in the 16-bit slot, so their length is 2 bytes, the
                            // same as for short.
                            fieldLength = 2;
                            break;
                        case SchemaType.BTC_DATE_TIME :
                            // A dateTime column is declared as 8 bytes.
                            fieldLength = 8;
                            break;
                        case SchemaType.BTC_INTEGER :
                        case SchemaType.BTC_NON_POSITIVE_INTEGER :
                        case SchemaType.BTC_NON_NEGATIVE_INTEGER :
                        case SchemaType.BTC_POSITIVE_INTEGER :
                        case SchemaType.BTC_NEGATIVE_INTEGER :
                            totalDigitsInt = xmlField.getTotalDigits();
                            if( totalDigitsInt == null )
                            {
                                precision = 0;
                            }
                            else
                            {
                                precision = totalDigitsInt.intValue();
                            }
                            // These integer types are stored as doubles, so they get the 8-byte
                            // double length.
                            fieldLength = 8;
                            break;
                        case SchemaType.BTC_FLOAT :
                        case SchemaType.BTC_DOUBLE :
                        case SchemaType.BTC_DECIMAL :
                            totalDigitsInt = xmlField.getTotalDigits();
                            Integer decimalDigitsInt = xmlField.getFractionDigits();
                            if( totalDigitsInt == null )
                            {
                                precision = 0;
                            }
                            else
                            {
                                precision = totalDigitsInt.intValue();
                            }
                            if( decimalDigitsInt == null )
                            {
                                // Without a fractionDigits facet, 5 decimal digits are assumed;
                                // with fractionDigits 2 the value is 2.
                                decimalDigits = 5; // five decimal digits by default
                            }
                            else
                            {
                                decimalDigits = decimalDigitsInt.intValue();
                            }
                            fieldLength = 8;
                            break;
                        case SchemaType.BTC_BOOLEAN :
                            // A boolean column is declared as 2 bytes.
                            fieldLength = 2;
                            break;
                        case SchemaType.BTC_ANY_SIMPLE :
                            // anySimpleType has no length facets, so it gets the maximum string
                            // length.
                            fieldLength = 65534;
                            attributes = Constant.DbFieldAttribute_IsUnicode;
                            break;
                        case SchemaType.BTC_ANY_URI :
                        case SchemaType.BTC_QNAME :
                        case SchemaType.BTC_NOTATION :
                        case SchemaType.BTC_DURATION :
                        case SchemaType.BTC_NORMALIZED_STRING :
                        case SchemaType.BTC_TOKEN :
                        case SchemaType.BTC_LANGUAGE :
                        case SchemaType.BTC_NMTOKEN :
                        case SchemaType.BTC_NMTOKENS :
                        case SchemaType.BTC_NAME :
                        case SchemaType.BTC_NCNAME :
                        case SchemaType.BTC_ID :
                        case SchemaType.BTC_IDREF :
                        case SchemaType.BTC_IDREFS :
                        case SchemaType.BTC_ENTITY :
                        case SchemaType.BTC_ENTITIES :
                        case SchemaType.BTC_STRING :
                            // The length and maxLength facets decide the width. With neither facet
                            // it is 65534, with one facet that facet's value is used, and with
                            // both the larger wins; for example length 10 and maxLength 40 give
                            // 40.
                            Integer fieldLengthInt = xmlField.getLength();
                            Integer maxLengthInt = xmlField.getMaxLength();
                            if( fieldLengthInt == null && maxLengthInt == null )
                            {
                                fieldLength = 65534;
                            }
                            else if( fieldLengthInt == null )
                            {
                                fieldLength = maxLengthInt.intValue();
                            }
                            else if( maxLengthInt == null )
                            {
                                fieldLength = fieldLengthInt.intValue();
                            }
                            else if( fieldLengthInt.intValue() > maxLengthInt.intValue() )
                            {
                                // take the larger of length and max length
                                fieldLength = fieldLengthInt.intValue();
                            }
                            else
                            {
                                fieldLength = maxLengthInt.intValue();
                            }

                            // The width is capped at the same 65534 limit at which valueMapping
                            // truncates text; a maxLength of 100000 becomes 65534.
                            if( fieldLength > 65534 )
                            {
                                fieldLength = 65534;
                            }
                            attributes = Constant.DbFieldAttribute_IsUnicode;
                            break;
                        case SchemaType.BTC_TIME :
                            // for time, we store hour, min, secs in millisecond format
                            fieldLength = 4;
                            break;
                        case SchemaType.BTC_DATE :
                            // A date column is declared as 4 bytes.
                            fieldLength = 4;
                            break;
                        case SchemaType.BTC_G_YEAR_MONTH :
                            // Partial Gregorian values are stored as text, so each gets a fixed
                            // character width instead of a byte size.
                            fieldLength = 20;
                            break;
                        case SchemaType.BTC_G_YEAR :
                            fieldLength = 17;
                            break;
                        case SchemaType.BTC_G_MONTH_DAY :
                            fieldLength = 13;
                            break;
                        case SchemaType.BTC_G_DAY :
                            fieldLength = 11;
                            break;
                        case SchemaType.BTC_G_MONTH :
                            fieldLength = 10;
                            break;
                    }
                    break;
                case SchemaType.UNION :
                    // Union and list values are stored as text, so they get the maximum width and
                    // the Unicode attribute.
                    fieldLength = 65534;
                    attributes = Constant.DbFieldAttribute_IsUnicode;
                    break;
                case SchemaType.LIST :
                    fieldLength = 65534;
                    attributes = Constant.DbFieldAttribute_IsUnicode;
                    break;
            }
        }

        // The flag selects one of the four computed values. An unrecognized flag returns 0, and a
        // null flag throws NullPointerException from compareTo.
        if( flag.compareTo( "PRECISION" ) == 0 )
        {
            Constant.logger.debug( "Exiting DataMapping.getFieldInfo()" );
            return precision;
        }
        else if( flag.compareTo( "DECIMALDIGITS" ) == 0 )
        {
            Constant.logger.debug( "Exiting DataMapping.getFieldInfo()" );
            return decimalDigits;
        }
        else if( flag.compareTo( "FIELDLENGTH" ) == 0 )
        {
            Constant.logger.debug( "Exiting DataMapping.getFieldInfo()" );
            return fieldLength;
        }
        else if( flag.compareTo( "ATTRIBUTES" ) == 0 )
        {
            Constant.logger.debug( "Exiting DataMapping.getFieldInfo()" );
            return attributes;
        }
        Constant.logger.debug( "Exiting DataMapping.getFieldInfo()" );
        return 0;

    }

    /**
     * Map the XML schema element to field information of database driver.
     * 
     * @param xmlField the field object of schema document
     * @return a corresponding field information.
     * @throws XmlDriverException if the data type can't be mapped
     */
    public static DbFieldInfo getDbField( Field xmlField ) throws XmlDriverException
    {
        Constant.logger.debug( "Entering DataMapping.getDbField()" );
        xmlField.getType();
        // Map XML schema defined data type to data driver data type.
        DbValueType dbType = DataMapping.definitionMapping( xmlField );

        // Reject types that can't be mapped
        if( dbType.value() == 22 )
        {
            Constant.logger.debug( "Exiting DataMapping.getDbField()" );
            // The field is rejected with driver error 29 before any length or precision is
            // computed.
            throw new XmlDriverException( 29, "XML_unknownDataType" );

        }
        // Get the length of the output field in Crystal Reports
        int fieldLength = DataMapping.getFieldInfo( xmlField, "FIELDLENGTH" );
        int precision = DataMapping.getFieldInfo( xmlField, "PRECISION" );
        int attributes = DataMapping.getFieldInfo( xmlField, "ATTRIBUTES" );
        String colName = xmlField.getName();
        Constant.logger.debug( "Exiting DataMapping.getDbField()" );
        // The field is described as a database field with no summary operation, carrying the
        // column name, the mapped type, the length, the attributes and the precision computed
        // above.
        return new DbFieldInfo( 0, null, DbFieldKind.DbFieldKind_Database, colName, "",
        DbSummaryOperation.NoOp, "", dbType, fieldLength, attributes, precision );

    }

    /**
     * <p>
     * Convert julian date to gregorian date.
     * <p>
     * 
     * @param date is the Julian day number
     * @param ymd receives year, month and day of the gregorian date
     * @return false if ymd has fewer than three elements
     */
    private static boolean longToYearMonthDay( long date, int[] ymd )
    {
        Constant.logger.debug( "Entering DataMapping.longToYearMonthDay()" );
        // The caller must supply at least three slots; the result goes to ymd[0] for the year,
        // ymd[1] for the month (1..12) and ymd[2] for the day.
        if( ymd.length < 3 )
        {
            Constant.logger.debug( "Exiting DataMapping.longToYearMonthDay()" );
            return false;
        }
        long a, b, c, d, e, z;
        // The day count is shifted by one before conversion. This is the inverse of ymd_to_julian,
        // which yields 2451544 for 2000-01-01.
        z = date + 1L;
        // Days below 2299161 use Julian calendar rules. From that day on, alpha counts the skipped
        // century leap days (36524.25 days per century), and they are added back.
        if( z < 2299161L )
        {
            a = z;
        }
        else
        {
            long alpha = (long)( ( z - 1867216.25 ) / 36524.25 );
            a = z + 1L + alpha - alpha / 4L;

        }
        // b, c, d and e rebuild the year and a March-based month index: c counts years, d is the
        // first day of year c, and e is the month.
        b = ( a > 1721423L ) ? ( a + 1524L ) : ( a + 1158L );
        c = (long)( ( b - 122.1 ) / 365.25 );
        d = (long)( 365.25 * c );
        e = (long)( ( b - d ) / 30.6001 );
        // Worked example for input 2451544: z 2451545, alpha 15, a 2451558, b 2453082, c 6715, d
        // 2452653, e 14, so the day is 429 - 428 = 1.
        ymd[2] = (int)( b - d - (long)( 30.6001 * e ) );
        // e values 14 and 15 are January and February of the following year, so 14 gives month 1.
        ymd[1] = (int)( ( e < 13.5 ) ? ( e - 1L ) : ( e - 13L ) );
        // January and February belong to the next year: month 1 with c 6715 gives 6715 - 4715 =
        // 2000.
        ymd[0] = (int)( ( ymd[1] > 2.5 ) ? ( c - 4716L ) : ( c - 4715L ) );
        Constant.logger.debug( "Entering DataMapping.longToYearMonthDay()" );
        return true;
    }

    /**
     * <p>
     * The number of days in each month.
     * </p>
     */
    static int[] DaysInMonth = { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    /**
     * <p>
     * Check if year is a leap year.
     * </p>
     * 
     * @param year the year to check
     */
    private static boolean IsLeapYear( int year )
    {
        Constant.logger.debug( "Entering DataMapping.IsLeapYear()" );
        // Years before -4713 are never treated as leap years.
        if( year < -4713 )
        {
            Constant.logger.debug( "Exiting DataMapping.IsLeapYear()" );
            return false;
        }
        Constant.logger.debug( "Exiting DataMapping.IsLeapYear()" );
        // From 1582 on the Gregorian rule applies, so 1900 is not a leap year and 2000 is. Earlier
        // years use the Julian rule, so 1500 is a leap year.
        return ( year >= 1582 ) ? ( ( ( year % 4 ) == 0 && ( year % 100 ) != 0 || ( year % 400 ) == 0 ) )
        : ( ( year % 4 ) == 0 );
    }

    /**
     * <p>
     * Get number of days in the specified year and month.
     * </p>
     * 
     * @param month the month, 1 to 12
     * @param year the year
     */
    private static int getNDaysInMonth( int month, int year )
    {
        Constant.logger.debug( "Entering DataMapping.getNDaysInMonth()" );
        Constant.logger.debug( "Exiting DataMapping.getNDaysInMonth()" );
        // The month must be 1..12 because it indexes DaysInMonth directly, whose slot 0 is a
        // placeholder. yearMonthDayToLong checks this range before calling.
        return ( month == 2 && IsLeapYear( year ) ) ? 29 : DaysInMonth[month];
    }

    /**
     * <p>
     * Convert gregorian date to julian date.
     * </p>
     * 
     * @param year the year
     * @param month the month, 1 to 12
     * @param day the day of month
     * @return the julian day number, or -1 if the date is invalid
     */
    public static int yearMonthDayToLong( int year, int month, int day )
    {
        Constant.logger.debug( "Entering DataMapping.yearMonthDayToLong()" );
        // Every invalid input returns -1 instead of throwing, so callers must check for -1.
        if( year < -4713 )
        {
            Constant.logger.debug( "Exiting DataMapping.yearMonthDayToLong()" );
            return -1;
        }
        if( month < 1 || month > 12 )
        {
            Constant.logger.debug( "Exiting DataMapping.yearMonthDayToLong()" );
            return -1;
        }
        // The day is checked against the real month length, so 2001-02-29 returns -1 while
        // 2000-02-29 is accepted.
        if( day < 1 || day > getNDaysInMonth( month, year ) )
        {
            Constant.logger.debug( "Exiting DataMapping.yearMonthDayToLong()" );
            return -1;
        }

        Constant.logger.debug( "Exiting DataMapping.yearMonthDayToLong()" );
        // For example 2000-01-01 gives 2451544, which longToYearMonthDay turns back into
        // 2000-01-01.
        return ymd_to_julian( year, month, day );

    }

    /**
     * <p>
     * Actual calculation for converting gregorian date to julian date taking into account Julian or Gregorian calendar
     * rules.
     * </p>
     * 
     * @param year the year
     * @param month the month, 1 to 12
     * @param day the day of month
     */
    private static int ymd_to_julian( int year, int month, int day )
    {
        Constant.logger.debug( "Entering DataMapping.ymd_to_julian()" );
        int work_month = month;
        int work_day = day;
        int work_year = year;
        int b;

        // Historical year -1 (1 BC) becomes astronomical year 0, because the historical calendar
        // has no year 0.
        if( work_year < 0 ) // Negative years -> Astronomical years
            work_year++;

        // January and February count as months 13 and 14 of the previous year, which places the
        // leap day at the end of the counted year.
        if( work_month <= 2 )
        {
            work_year--;
            work_month += 12;
        }

        // 10/15/1582 is the first day of the Gregorian calendar.
        //
        // In Julian calendar, every year with integer division by 4 is leap year.
        // In Gregorian calendar, every year with integer division by 4 is leap year, except
        // for those years with integer division by 100, the exceptions are however leap years
        // if they are divisible by 400.
        //

        if( ( work_year * 10000.0 + work_month * 100.0 + work_day ) >= 1582 * 10000 + 10.0 * 100
        + 15.0 )
        {
            // a is the century; for 2000-01-01 the working year 1999 gives a = 19, so b = 2 - 19 +
            // 4 = -13.
            int a = (int)( (double)work_year / 100.0 );
            b = 2 - a + a / 4; // correct for leap year calendar change from Julian to Gregorian
        }
        else
        {
            // Dates before the Gregorian start take no leap-day correction.
            b = 0;
        }

        Constant.logger.debug( "Exiting DataMapping.ymd_to_julian()" );
        // Continuing the 2000-01-01 example: 730134 + 428 + 1 + 1720994 - 13 = 2451544.
        return (int)( ( 365.25 * work_year ) ) + ( (int)( 30.6001 * ( work_month + 1 ) ) ) + work_day + 1720994
        + b;
    }

    /**
     * <p>
     * Get string represented value from OCA DbValue.
     * </p>
     * 
     * @param val the value to convert
     */
    public static String getStringFromDbVlaue( DbValue val )
    {

        Constant.logger.debug( "Entering DataMapping.getStringFromDbVlaue()" );
        // Any data type code not handled below, or any extraction that fails, leaves this empty
        // result.
        String strRtn = "";
        try
        {
            // The numeric data type code selects the matching extractor on the wrapped value.
            int intType = val.dataType.value();
            switch( intType )
            {
                case 0 :
                    // int8
                    char charValue = val.value.extract_char();
                    strRtn = String.valueOf( charValue );
                    break;
                case 1 :
                    // u_int8
                    charValue = val.value.extract_char();
                    strRtn = String.valueOf( charValue );
                    break;
                case 2 :
                    // int16
                    short shortValue = val.value.extract_short();
                    strRtn = String.valueOf( shortValue );
                    break;
                case 3 :
                    // u_int16
                    shortValue = val.value.extract_ushort();
                    strRtn = String.valueOf( shortValue );
                    break;
                case 4 :
                    // int32
                    long longValue = val.value.extract_long();
                    strRtn = String.valueOf( longValue );
                    break;
                case 5 :
                    // u_int32
                    longValue = val.value.extract_ulong();
                    strRtn = String.valueOf( longValue );
                    break;
                case 6 :
                    // double
                    double dblValue = val.value.extract_double();
                    strRtn = String.valueOf( dblValue );
                    // An upper-cased copy is used to find the exponent marker.
                    String temStr = strRtn.toUpperCase( Locale.ENGLISH );
                    // remove ".0" if the value is already an integer number.
                    if( strRtn.indexOf( '.' ) != -1
                    && strRtn.substring( strRtn.indexOf( '.' ) ).equals( ".0" ) )
                    {
                        // Integral doubles lose their fractional part, so "4.0" becomes "4" while
                        // "3.5" is kept.
                        strRtn = strRtn.substring( 0, strRtn.indexOf( '.' ) );
                    }

                    // handle the following scientific notation format
                    // e.g. 1.56E05 -> 156000.0
                    // 1.56E-5 -> 0.0000156
                    else if( temStr.lastIndexOf( 'E' ) != -1 )
                    {
                        try
                        {
                            // For "1.56E-5" the digits after the point are "56" and the exponent
                            // is -5.
                            String afterPoint = temStr.substring(
                            temStr.indexOf( '.' ) + 1, temStr.lastIndexOf( 'E' ) );
                            String afterE = temStr.substring( temStr.lastIndexOf( 'E' ) + 1 );
                            int exponent = Integer.parseInt( afterE );
                            // The number of fraction places needed is the digit count minus the
                            // exponent: "1.56E-5" needs 2 + 5 = 7 places, while "1.0E7" gives 1 -
                            // 7 = -6 and therefore an integer pattern.
                            int precision = afterPoint.length() - exponent;
                            // Pattern for the formatter
                            // e.g. ##.###
                            String pattern = "";
                            if( precision > 0 )
                            {
                                pattern = "#.";
                                for( int j = 0; j < precision; j++ )
                                {
                                    pattern += "#";
                                }
                            }
                            else
                            {
                                pattern = "#";
                            }
                            // DecimalFormat uses the default locale's symbols, so the decimal
                            // separator depends on that locale.
                            DecimalFormat df = new DecimalFormat( pattern );
                            strRtn = df.format( dblValue );
                        }
                        catch( Exception e )
                        {
                            // if any parsing errors occurs, leave the string as it is
                        }
                    }
                    break;
                case 8 :
                    // boolean
                    boolean boolValue = val.value.extract_boolean();
                    strRtn = String.valueOf( boolValue );
                    break;
                case 9 :
                case 10 :
                case 15 :
                    // The value is a day count with the time of day as fraction;
                    // adding 2415018 gives the Julian day number.
                    double date = val.value.extract_double();
                    int[] ymd = new int[3];

                    // The fractional time part is dropped here; for example a value of 36526 gives
                    // 2451544, which converts to 2000-01-01.
                    long lngDate = (long)date + 2415018L;
                    if( !longToYearMonthDay( lngDate, ymd ) )
                    {
                        // return empty string if data is not supported
                        Constant.logger.debug( "Exiting DataMapping.getStringFromDbVlaue()" );
                        return "";
                    }
                    else
                    {
                        // format as yyyy-MM-dd
                        String strMonth = String.valueOf( ymd[1] );
                        // Month and day are padded to two digits, so month 1 becomes "01".
                        if( strMonth.length() < 2 )
                        {
                            strMonth = "0" + strMonth;
                        }
                        String strDay = String.valueOf( ymd[2] );
                        if( strDay.length() < 2 )
                        {
                            strDay = "0" + strDay;
                        }
                        strRtn = String.valueOf( ymd[0] ) + "-" + strMonth + "-" + strDay;
                    }
                    if( intType == 9 )
                    {
                        // no need to include time as it is DATE ONLY.
                        Constant.logger.debug( "Exiting DataMapping.getStringFromDbVlaue()" );
                        return strRtn;
                    }
                    else
                    {
                        // get the hours, minutes, seconds.
                        double dblTime = date - (long)date;
                        // For 0.75: the hour is (int)18.0 = 18 and the minute is 1080 - 1080 = 0.
                        int intHour = (int)( dblTime * 24 );
                        int intMin = (int)( dblTime * 24 * 60 ) - intHour * 60;
                        // The total seconds are built from the decimal string and rounded half up
                        // to whole seconds; 0.75 gives 64800, so the seconds are 64800 - 64800 - 0
                        // = 0.
                        BigDecimal bdDblTime = new BigDecimal(
                        Double.toString( dblTime * 24 * 60 * 60 ) );
                        int intSec = bdDblTime.setScale( 0,
                        BigDecimal.ROUND_HALF_UP ).intValue()
                        - intHour * 60 * 60 - intMin * 60;
                        // Rounding can reach a full minute. For example 3599.6 seconds rounds to
                        // 3600, giving hour 0, minute 59 and second 60, which carries to minute 60
                        // and then to 01:00:00.
                        if( intSec == 60 )
                        {
                            intSec = 0;
                            intMin += 1;
                        }
                        // The minute carry can in turn fill the hour.
                        if( intMin == 60 )
                        {
                            intMin = 0;
                            intHour += 1;
                        }
                        String strHour = String.valueOf( intHour );

                        if( strHour.length() < 2 )
                        {
                            strHour = "0" + strHour;
                        }
                        String strMin = String.valueOf( intMin );
                        if( strMin.length() < 2 )
                        {
                            strMin = "0" + strMin;
                        }
                        String strSec = String.valueOf( intSec );
                        if( strSec.length() < 2 )
                        {
                            strSec = "0" + strSec;
                        }
                        // Type 15 yields a full "yyyy-MM-ddTHH:mm:ss" value, while type 10 yields
                        // the time alone and discards the date computed above.
                        if( intType == 15 )
                        {
                            strRtn = strRtn + 'T' + strHour + ':' + strMin + ':' + strSec;
                        }
                        else
                        {
                            strRtn = strHour + ':' + strMin + ':' + strSec;
                        }
                    }
                    break;
                case 11 :
                    // string
                    strRtn = val.value.extract_wstring();
                    break;
                case 16 :
                    // float
                    float floatValue = val.value.extract_float();
                    strRtn = String.valueOf( floatValue );
                    break;
                case 17 :
                    // int64
                    longValue = val.value.extract_longlong();
                    // The 64-bit value is converted with String.valueOf.
                    strRtn = String.valueOf( longValue );
                    break;
                case 18 :
                    // u_int64
                    longValue = val.value.extract_ulonglong();
                    strRtn = String.valueOf( longValue );
                    break;
                default :
                    // for other data type, it returns empty string
                    strRtn = "";
                break;
            }
        }
        catch( BAD_OPERATION ex )
        {
            // A CORBA Any throws BAD_OPERATION when asked for a type it does not hold, so a
            // mismatch between dataType and the stored value produces an empty string.
            strRtn = "";
        }
        Constant.logger.debug( "Exiting DataMapping.getStringFromDbVlaue()" );
        return strRtn;
    }
}

package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.sdk.exception.SDKException;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * simple factory getting class type value and string value and producing desired object.
 *
 */

public class TypedObjectFactory
{

    /**
     * The patterns are comma-separated to match preFormatDate output. For example, "DATETIME
     * (2001,1,10,12,13,0)" becomes "2001,1,10,12,13,0".
     */
    private interface DateFormat
    {
        // locale independent date format
        public static final String DATE     = "y,M,d";
        public static final String TIME     = "H,m,s";
        public static final String DATETIME = "y,M,d,H,m,s";
    }

    /**
     * Takes the text between the parentheses, e.g. "DATETIME (2001,1,10,12,13)"
     * becomes "2001,1,10,12,13", and removes all spaces from it.
     * Returns an empty string for null or empty input.
     *
     */
    private static final String preFormatDate(String dateStr)
    {
        String result = "" ;
        if(dateStr==null) return result;
        if(dateStr.length()==0) return result;

        // get Date,Time,or DateTime holding string
        int startIndex = dateStr.indexOf("(")+1;
        int endIndex = dateStr.indexOf(")");
        String tmpStr = dateStr.substring(startIndex,endIndex);
        tmpStr = tmpStr.trim();
        // remove white spaces
        for(int i=0;i<tmpStr.length();i++)
            if(tmpStr.charAt(i)!= ' ')
                result += tmpStr.charAt(i);
        return result;
    }

    /**
     * Converts the supplied string to a number, boolean or date according to
     * valueType. Other types return the input string itself.
     *
     * @param value
     * @param valueType
     * @return the typed value, or null if value is null or empty
     */
    public static final Object createTypedObject(String value, int valueType) throws SDKException
    {
        SimpleDateFormat format = null;
        Object retval = null;

        // Type 6 returns an empty value as "". Every other type returns null for empty input.
        if (value == null || (value.length() == 0 && valueType != 6)) // an empty value is still accepted for type 6
            return retval;

        try {
	        switch (valueType)
	        {
	            case 0:
	                // NumberFormatException is not a ParseException, so bad numbers propagate
	                // unwrapped.
	                retval = Double.valueOf (value);
	                break;
	            case 1:
	                retval = Double.valueOf(value);
	                break;
	            case 2:
	                // Any text other than "true", in any letter case, gives false and never fails.
	                retval = Boolean.valueOf(value);
	                break;
	            case 3:
	                // A new formatter is created on each call and uses the default locale and time
	                // zone.
	                format = new SimpleDateFormat();
	                format.applyPattern(DateFormat.DATE);
	                retval = format.parse(preFormatDate(value));
	                break;
	            case 4:
	                format = new SimpleDateFormat();
	                format.applyPattern(DateFormat.TIME);
	                retval = format.parse(preFormatDate(value));
	                break;
	            case 5:
	                format = new SimpleDateFormat();
	                format.applyPattern(DateFormat.DATETIME);
	                retval = format.parse(preFormatDate(value));
	                break;
	            case 6:
	            case 7:
	            default:
	                retval = value;
	                break;
	        }
        } catch (ParseException pe) {
            // Only date parse failures are wrapped, and they carry the valueType.
            throw new SDKException.UnexpectedValue (pe.getMessage(), valueType); 
        }  
        
        return retval;
    }
}

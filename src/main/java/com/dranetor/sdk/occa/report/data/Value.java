/*
 * Turns a Java value into formula text. The form is chosen by the value's runtime type and, for
 * dates, by the field value type.
 */
package com.dranetor.sdk.occa.report.data;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

/** Helpers for report values. */
public class Value
{
    /** The formula text of a value: strings quoted, dates as DateTime(...), others as they print. */
    public static String toComputeText(Object value, FieldValueType type)
    {
        // Null gives an empty string, not a formula literal.
        if (value == null)
            return "";
        // Embedded quotes are doubled before wrapping, so the string 5" tall becomes "5"" tall".
        if (value instanceof String)
            return "\"" + ((String) value).replace("\"", "\"\"") + "\"";
        if (value instanceof Date)
        {
            // Calendar.getInstance uses the default time zone and locale, so the same Date can
            // give different parts on differently configured machines.
            Calendar c = Calendar.getInstance();
            c.setTime((Date) value);
            // Calendar months are zero-based, hence the +1: month index 2 prints as 3. Parts are
            // not zero-padded.
            String date = c.get(Calendar.YEAR) + "," + (c.get(Calendar.MONTH) + 1) + "," + c.get(Calendar.DAY_OF_MONTH);
            String time = c.get(Calendar.HOUR_OF_DAY) + "," + c.get(Calendar.MINUTE) + "," + c.get(Calendar.SECOND);
            // If type is null, neither check matches and the full DateTime form is used.
            if (type == FieldValueType.dateField)
                return "Date(" + date + ")";
            if (type == FieldValueType.timeField)
                return "Time(" + time + ")";
            return "DateTime(" + date + "," + time + ")";
        }
        if (value instanceof Boolean)
            return ((Boolean) value).booleanValue() ? "True" : "False";
        // Numbers and all other types fall back to toString, so a Double of 1.0 gives 1.0.
        return value.toString();
    }
}

/*
 * Base contract for parameter values: a null flag, a locale-dependent display string and
 * conversion to a ParameterFieldValue for an int value type.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.occa.report.data.ParameterFieldValue;

import java.util.Locale;

public interface IReportParameterValue
{
    boolean isNull();
    
    void setNull(boolean nullValue);
    
    String makeDisplayString(Locale locale);
    
    ParameterFieldValue getParameterFieldValue(int valueType);
    
    public interface DateFormat
    {
        /**
         * Each pattern lists field letters separated by a comma and a space; DATETIME is DATE's
         * fields followed by TIME's.
         */
        public static final String DATE = "y, M, d";
        public static final String TIME = "h, m, s";
        public static final String DATETIME = "y, M, d, h, m, s";
    }
}

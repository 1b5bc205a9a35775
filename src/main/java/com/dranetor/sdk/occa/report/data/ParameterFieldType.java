/*
 * Lists four kinds of parameter. value() returns the ordinal, so storedProcedureParameter is 1.
 */
package com.dranetor.sdk.occa.report.data;

public enum ParameterFieldType
{
    reportParameter,
    storedProcedureParameter,
    queryParameter,
    connectionParameter;

    public int value()
    {
        return ordinal();
    }

    public static ParameterFieldType from_int(int i)
    {
        return values()[i];
    }
}

/*
 * Has one constant, so value() always returns 0 and from_int accepts only 0.
 */
package com.dranetor.sdk.occa.report.data;

public enum ParameterSortOrder
{
    numericalAscending;

    public int value()
    {
        return ordinal();
    }

    public static ParameterSortOrder from_int(int i)
    {
        return values()[i];
    }
}

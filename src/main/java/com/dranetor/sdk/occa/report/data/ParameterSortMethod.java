/*
 * Two sort bases. from_int(1) gives basedOnDescription, and an out-of-range int throws
 * ArrayIndexOutOfBoundsException.
 */
package com.dranetor.sdk.occa.report.data;

public enum ParameterSortMethod
{
    basedOnValue,
    basedOnDescription;

    public int value()
    {
        return ordinal();
    }

    public static ParameterSortMethod from_int(int i)
    {
        return values()[i];
    }
}

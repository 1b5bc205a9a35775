/*
 * Lists two ways to show default values. value() and from_int map each constant to and from its
 * ordinal.
 */
package com.dranetor.sdk.occa.report.data;

public enum ParameterDefaultValueDisplayType
{
    displayDescriptionAndValue,
    displayDescriptionOnly;

    public int value()
    {
        return ordinal();
    }

    public static ParameterDefaultValueDisplayType from_int(int i)
    {
        return values()[i];
    }
}

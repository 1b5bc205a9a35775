/*
 * Has one constant, so from_int accepts only 0 and throws on anything else.
 */
package com.dranetor.sdk.occa.report.reportsource;

public enum SearchMode
{
    forward;

    public int value()
    {
        return ordinal();
    }

    public static SearchMode from_int(int i)
    {
        return values()[i];
    }
}

/*
 * Two sort directions coded by ordinal: ascendingOrder is 0 and descendingOrder is 1.
 */
package com.dranetor.sdk.occa.report.data;

public enum SortDirection
{
    ascendingOrder,
    descendingOrder;

    public int value()
    {
        return ordinal();
    }

    public static SortDirection from_int(int i)
    {
        return values()[i];
    }
}

/*
 * Bound kinds for the ends of a range, coded by ordinal: noBound is 0, exclusive is 1 and
 * inclusive is 2.
 */
package com.dranetor.sdk.occa.report.data;

public enum RangeValueBoundType
{
    noBound,
    exclusive,
    inclusive;

    public int value()
    {
        return ordinal();
    }

    public static RangeValueBoundType from_int(int i)
    {
        return values()[i];
    }
}

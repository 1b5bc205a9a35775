/*
 * Says whether a parameter takes discrete values, ranges or both. discreteAndRange maps to 2.
 */
package com.dranetor.sdk.occa.report.data;

public enum ParameterValueRangeKind
{
    discrete,
    range,
    discreteAndRange;

    public int value()
    {
        return ordinal();
    }

    public static ParameterValueRangeKind from_int(int i)
    {
        return values()[i];
    }
}

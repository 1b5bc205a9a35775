/*
 * Kinds of connection info, coded by declaration order, so reordering the constants changes their
 * codes.
 */
package com.dranetor.sdk.occa.report.data;

public enum ConnectionInfoKind
{
    unknown,
    SQL;

    public int value()
    {
        return ordinal();
    }

    public static ConnectionInfoKind from_int(int i)
    {
        return values()[i];
    }
}

package com.dranetor.sdk.occa.report.data;

public enum FieldDisplayNameType
{
    fieldName,
    formulaName,
    longName;

    /**
     * Codes are ordinals, so reordering the constants changes them.
     */
    public int value()
    {
        return ordinal();
    }

    public static FieldDisplayNameType from_int(int i)
    {
        return values()[i];
    }
}

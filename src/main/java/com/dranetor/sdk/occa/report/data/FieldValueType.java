package com.dranetor.sdk.occa.report.data;

public enum FieldValueType
{
    unknownField,
    numberField,
    currencyField,
    booleanField,
    dateField,
    timeField,
    stringField,
    dateTimeField,
    memberField;

    public int value()
    {
        return ordinal();
    }

    public static FieldValueType from_int(int i)
    {
        return values()[i];
    }
}

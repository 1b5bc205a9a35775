package com.dranetor.sdk.occa.report.data;

/** The type of a field's values, with the codes that the servers and the conversions use. */
public enum FieldValueType
{
    /**
     * Codes are fixed and not contiguous; unknown is 255, not zero.
     */
    unknownField(255),
    numberField(6),
    currencyField(7),
    booleanField(8),
    dateField(9),
    timeField(10),
    stringField(11),
    dateTimeField(15),
    memberField(26);

    private final int m_value;

    FieldValueType(int value)
    {
        m_value = value;
    }

    public int value()
    {
        return m_value;
    }

    /**
     * Linear search; an unlisted code such as 0 throws rather than returning unknownField.
     */
    public static FieldValueType from_int(int i)
    {
        for (FieldValueType t : values())
        {
            if (t.m_value == i)
                return t;
        }
        throw new IllegalArgumentException(String.valueOf(i));
    }
}

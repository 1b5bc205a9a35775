package com.dranetor.sdk.prompting;

/** The type of a prompt's values. */
public enum ParameterValueType
{
    number, currency, bool, date, string, dateTime, time;

    /**
     * The ordinal, so number is 0 and time is 6. Reordering the constants changes every value.
     */
    public int value()
    {
        return ordinal();
    }
}

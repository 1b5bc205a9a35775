/*
 * Ways a hyperlink can target a report object, with an integer mapping.
 */
package com.dranetor.sdk.occa.report.definition;

public enum HyperlinkType
{
    reportObject,
    reportObjectRelative,
    reportObjectAbsolute;

    public int value()
    {
        return ordinal();
    }

    /**
     * Indexes values(), so it throws ArrayIndexOutOfBoundsException outside 0 to 2, and reordering
     * constants changes the mapping that value() produces.
     */
    public static HyperlinkType from_int(int i)
    {
        return values()[i];
    }
}

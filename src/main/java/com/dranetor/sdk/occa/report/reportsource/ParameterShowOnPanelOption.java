/*
 * Maps each option to its declaration position, so editable is 0, readOnly 1 and doNotShow 2.
 */
package com.dranetor.sdk.occa.report.reportsource;

public enum ParameterShowOnPanelOption
{
    editable,
    readOnly,
    doNotShow;

    public int value()
    {
        return ordinal();
    }

    public static ParameterShowOnPanelOption from_int(int i)
    {
        return values()[i];
    }
}

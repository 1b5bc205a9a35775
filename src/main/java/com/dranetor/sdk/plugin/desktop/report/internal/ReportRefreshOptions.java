package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.properties.IProperty;

/**
 * The report's refresh options: a bit set (see IReportRefreshOptions.CeRefreshOption) kept in the
 * SI_REFRESH_OPTIONS property. An enabled option means the matching settings are taken from the
 * report file when the report is refreshed; a disabled one keeps the settings made on the server.
 */
class ReportRefreshOptions implements IReportRefreshOptions
{
    /**
     * New reports keep all their server-side settings on refresh.
     */
    static final Integer DEFAULT_OPTIONS = new Integer(0);

    private final IProperty m_prop;

    ReportRefreshOptions(IProperty prop)
    {
        m_prop = prop;
    }

    public void addOption(int option)
    {
        // Ors the bits into the stored set: 0b0101 with option 0b0010 gives 0b0111. Each call
        // writes a new Integer back to the property.
        m_prop.setValue(new Integer(getOptions() | option));
    }

    public void removeOption(int option)
    {
        // Clears only the given bits: 0b0111 less 0b0010 gives 0b0101.
        m_prop.setValue(new Integer(getOptions() & ~option));
    }

    public boolean isOptionEnabled(int option)
    {
        // True only when every bit of option is set. A mask of several options needs all of them,
        // and 0 always counts as enabled.
        return (getOptions() & option) == option;
    }

    private int getOptions()
    {
        Object value = m_prop.getValue();
        // A property with no value reads as DEFAULT_OPTIONS, so no option is enabled. A value that
        // is not an Integer fails the cast.
        return value == null ? DEFAULT_OPTIONS.intValue() : ((Integer) value).intValue();
    }
}

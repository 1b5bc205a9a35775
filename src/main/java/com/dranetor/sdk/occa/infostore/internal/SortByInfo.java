package com.dranetor.sdk.occa.infostore.internal;

/**
 * One key of a paging query's ORDER BY: the property name and whether it sorts ascending. Date
 * properties (names ending in _TS) and numeric ones (SI_ID and the other *ID names) are told apart
 * from strings so the page boundary condition can be written with the right literal.
 */
class SortByInfo
{
    private final String m_propertyName;
    private final boolean m_ascending;

    SortByInfo(String propertyName, boolean ascending)
    {
        m_propertyName = propertyName;
        m_ascending = ascending;
    }

    String getPropertyName()
    {
        return m_propertyName;
    }

    boolean isAscending()
    {
        return m_ascending;
    }

    boolean isDate()
    {
        // Case-insensitive: "si_update_ts" counts as a date too.
        return m_propertyName != null && m_propertyName.toUpperCase().endsWith("_TS");
    }

    boolean isString()
    {
        if (m_propertyName == null || isDate())
        {
            return false;
        }
        String name = m_propertyName.toUpperCase();
        // Names ending in ID or _COUNT are numeric, so SI_ID gives a number literal. A null name
        // is neither string nor date.
        return !(name.endsWith("ID") || name.endsWith("_COUNT"));
    }

    /**
     * The comparison that selects the items after the boundary in the sort order.
     */
    String compOp()
    {
        // Ascending keys page forward with ">", descending with "<", so the boundary row itself is
        // left out.
        return m_ascending ? ">" : "<";
    }
}

/*
 * Stores columns and rows in two separate lists that are not kept in step: addRow accepts a row of
 * any length, and only the int constructor fills the column list. The sorting index is stored, but
 * nothing here sorts.
 */
package com.dranetor.sdk.prompting;

import java.util.ArrayList;
import java.util.List;

public class PromptPickList implements IPromptPickList, com.dranetor.xml.serialization.IXMLSerializable
{
    private List<IPromptPickListColumn> m_columns = new ArrayList<IPromptPickListColumn>();
    private List<IValues> m_rows = new ArrayList<IValues>();
    /**
     * Starts at 0, the first column.
     */
    private int m_sortingIndex;

    public PromptPickList()
    {
    }

    /**
     * A zero or negative count adds no columns.
     */
    public PromptPickList(int columnCount)
    {
        for (int i = 0; i < columnCount; i++)
            m_columns.add(new PromptPickListColumn());
    }

    public int getColumnCount()
    {
        return m_columns.size();
    }

    public IPromptPickListColumn getColumn(int index)
    {
        return m_columns.get(index);
    }

    public void addRow(IValues row)
    {
        m_rows.add(row);
    }

    public IValues getRow(int index)
    {
        return m_rows.get(index);
    }

    public int getRowCount()
    {
        return m_rows.size();
    }

    public int findFirstRow(String value, int column)
    {
        for (int i = 0; i < m_rows.size(); i++)
        {
            // By List's contract, a row shorter than column makes this get throw
            // IndexOutOfBoundsException.
            IValue v = m_rows.get(i).get(column);
            // Range values and a null search string never match; for rows [A], [B], [A], searching
            // A in column 0 returns 0.
            if (v instanceof IDiscreteValue && value != null && value.equals(((IDiscreteValue) v).getValue()))
                return i;
        }
        return -1;
    }

    public int getSortingIndex()
    {
        return m_sortingIndex;
    }

    public void setSortingIndex(int column)
    {
        m_sortingIndex = column;
    }
}

package com.dranetor.data.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * The occurrences of one schema table read from the XML document, in document order. ParseXML
 * keeps one RowSet per table; each occurrence is a TableInfo holding the field values read.
 */
public class RowSet
{
    private TableInfo tableInfo;
    private List rows = new ArrayList();

    public RowSet(TableInfo ti)
    {
        tableInfo = ti;
    }

    /** The schema table this RowSet holds occurrences of. */
    public TableInfo getTableInfo()
    {
        return tableInfo;
    }

    public void add(TableInfo row)
    {
        rows.add(row);
    }

    public TableInfo get(int i)
    {
        return (TableInfo) rows.get(i);
    }

    /**
     * Compares by identity, not isEqual, so an equal occurrence read elsewhere does not count;
     * CrossProduct.fits relies on this.
     */
    public boolean contains(TableInfo row)
    {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row)
                return true;
        }
        return false;
    }

    public int size()
    {
        return rows.size();
    }
}

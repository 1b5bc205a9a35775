/*
 * Builds a two-row, three-column table in memory as a CachedRowSet whose column names, types and
 * nullability are declared up front through RowSetMetaDataImpl, and offers beside it a method that
 * returns a BigDecimal instead of a ResultSet.
 */
package com.dranetor.data.javabeans;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

/** A data bean for the JavaBeans job: each public method returning a ResultSet is a table. */
public class PartsBean
{
    public ResultSet parts() throws SQLException
    {
        RowSetMetaDataImpl md = new RowSetMetaDataImpl();
        // The count must be set before column is called, since RowSetMetaDataImpl accepts only
        // indices from 1 up to the count.
        md.setColumnCount(3);
        column(md, 1, "partNo", Types.INTEGER, "INTEGER");
        column(md, 2, "title", Types.VARCHAR, "VARCHAR");
        column(md, 3, "weight", Types.DOUBLE, "DOUBLE");
        CachedRowSet rs = RowSetProvider.newFactory().createCachedRowSet();
        // Metadata goes in before any row, so the update calls below know there are three columns
        // of these types.
        rs.setMetaData(md);
        Object[][] rows = { { 10, "axle", 2.5 }, { 20, "wheel", 1.25 } };
        for (Object[] row : rows) {
            rs.moveToInsertRow();
            rs.updateInt(1, (Integer) row[0]);
            rs.updateString(2, (String) row[1]);
            rs.updateDouble(3, (Double) row[2]);
            rs.insertRow();
            rs.moveToCurrentRow();
            rs.last();
        }
        // Rewinds so that a caller's first next() lands on partNo 10.
        rs.beforeFirst();
        return rs;
    }

    /** Not a table: it returns no ResultSet. */
    public BigDecimal total()
    {
        return BigDecimal.ONE;
    }

    private static void column(RowSetMetaDataImpl md, int i, String name, int type, String typeName) throws SQLException
    {
        md.setColumnName(i, name);
        md.setColumnLabel(i, name);
        md.setColumnType(i, type);
        md.setColumnTypeName(i, typeName);
        md.setNullable(i, ResultSetMetaDataNullable.NULLABLE);
    }

    private interface ResultSetMetaDataNullable
    {
        int NULLABLE = java.sql.ResultSetMetaData.columnNullable;
    }
}

/*
 * Maps a java.sql.Types code to a field size and to an attribute code, through two independent
 * static switch methods. Neither method keeps state; the only shared data are the three attribute
 * values that SQLType2Attribute returns.
 */
package com.dranetor.data.javabeans;

import java.sql.Types;

class JavaBeansServerHelper
{
    /**
     * The three codes SQLType2Attribute can return: 0 by default, 1 for binary types and 2 for
     * character types.
     */
    private static int DbFieldAttribute_Default = 0;  // the datafield is ANSI
    private static int DbFieldAttribute_IsBinary = 1;
    private static int DbFieldAttribute_IsUnicode = 2;

    /**
     * Only REAL, SMALLINT, TINYINT, TIME, TIMESTAMP, VARBINARY and VARCHAR change the size, to
     * (sqlSize + 1) * 2. Every other code, listed or not, returns sqlSize unchanged.
     */
    public static int SQL2CrystalSize(int sqlTypes, int sqlSize)
    {
        int size = sqlSize;

        switch(sqlTypes)
        {
            case Types.BIGINT:
                size = sqlSize;
                break;

            case Types.BINARY:
                size = sqlSize;
                break;

            case Types.BIT:
                size = sqlSize;
                break;

            // CHAR keeps its size while VARCHAR is doubled, so a declared size of 10 gives 10 for
            // CHAR but 22 for VARCHAR.
            case Types.CHAR:
                size = sqlSize;
                break;

            case Types.DATE:
                size = sqlSize;
                break;

            case Types.DECIMAL:
                size = sqlSize;
                break;

            case Types.DOUBLE:
                size = sqlSize;
                break;

            case Types.FLOAT:  // Should probably do a CORE.ConvertDoubleToFloat()
                size = sqlSize;
                break;

            case Types.INTEGER:
                size = sqlSize;
                break;

            case Types.NUMERIC:
                size = sqlSize;
                break;

            case Types.REAL:
                // Example: size 10 gives (10 + 1) * 2 = 22. A size above about half of
                // Integer.MAX_VALUE overflows the int and comes back negative.
                size = (sqlSize + 1) * 2;
                break;

            case Types.SMALLINT:
                size = (sqlSize + 1) * 2;
                break;

            case Types.TINYINT:
                size = (sqlSize + 1) * 2;
                break;

            case Types.TIME:
                size = (sqlSize + 1) * 2;
                break;

            case Types.TIMESTAMP:
                size = (sqlSize + 1) * 2;
                break;

            case Types.VARBINARY:
                size = (sqlSize + 1) * 2;
                break;

            case Types.VARCHAR:
                size = (sqlSize + 1) * 2;
                break;

            case Types.LONGVARCHAR:
                size = sqlSize;
                break;

            case Types.LONGVARBINARY:
                size = sqlSize;
                break;

            case Types.OTHER:
                size = sqlSize;
                break;

            // Codes with no case, such as ARRAY or BLOB, return the size unchanged.
            default:
                size = sqlSize;
                break;
        }

        return size;
    }

    /**
     * Returns 1 only for BINARY, VARBINARY and LONGVARBINARY, and 2 only for CHAR, VARCHAR and
     * LONGVARCHAR. Every other code, including ones with no case, gets 0.
     */
    public static int SQLType2Attribute(int sqlType)
    {
        switch(sqlType)
        {
            case Types.BIGINT:
                return DbFieldAttribute_Default;

            case Types.BINARY:
                return DbFieldAttribute_IsBinary;

            case Types.BIT:
                return DbFieldAttribute_Default;

            case Types.CHAR:
                return DbFieldAttribute_IsUnicode;

            case Types.ARRAY:
                return DbFieldAttribute_Default;

            case Types.BLOB:
                return DbFieldAttribute_Default;

            case Types.CLOB:
                return DbFieldAttribute_Default;

            case Types.DATE:
                return DbFieldAttribute_Default;

            case Types.DECIMAL:
                return DbFieldAttribute_Default;

            case Types.DOUBLE:
                return DbFieldAttribute_Default;

            case Types.FLOAT:  // Should probably do a CORE.ConvertDoubleToFloat()
                return DbFieldAttribute_Default;

            case Types.INTEGER:
                return DbFieldAttribute_Default;

            case Types.NULL:
                return DbFieldAttribute_Default;

            case Types.NUMERIC:
                return DbFieldAttribute_Default;

            case Types.REAL:
                return DbFieldAttribute_Default;

            case Types.REF:
                return DbFieldAttribute_Default;

            case Types.SMALLINT:
                return DbFieldAttribute_Default;

            case Types.STRUCT:
                return DbFieldAttribute_Default;

            case Types.TINYINT:
                return DbFieldAttribute_Default;

            case Types.TIME:
                return DbFieldAttribute_Default;

            case Types.TIMESTAMP:
                return DbFieldAttribute_Default;

            case Types.VARBINARY:
                return DbFieldAttribute_IsBinary;

            case Types.VARCHAR:
                return DbFieldAttribute_IsUnicode;

            case Types.LONGVARCHAR:
                return DbFieldAttribute_IsUnicode;

            case Types.LONGVARBINARY:
                return DbFieldAttribute_IsBinary;

            case Types.OTHER:
                return DbFieldAttribute_Default;

            // Any code not listed also gets 0, not the character attribute.
            default:
                return DbFieldAttribute_Default;
        }
    }
}

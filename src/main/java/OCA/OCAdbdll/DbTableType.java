/*
 * CORBA-style enumeration of eight table kinds, numbered 0 to 7. Each constant is a shared
 * singleton built from its ordinal. The constructor registers it in a static table so that
 * from_int can map a wire ordinal back to the same instance. Because there is one object per
 * ordinal, constants can be compared with ==, and readResolve keeps that true after Java
 * deserialization.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class DbTableType
    implements IDLEntity
{
    /**
     * Sized to the eight constants, with slot i holding the instance whose value is i. It must be
     * declared above the constants, because static initializers run top to bottom and each
     * constructor writes into it.
     */
    private static DbTableType[] values_ = new DbTableType[8];
    private int value_;

    public static final int _TableType_Unknown = 0;
    public static final DbTableType TableType_Unknown = new DbTableType(_TableType_Unknown);
    public static final int _TableType_BaseTable = 1;
    public static final DbTableType TableType_BaseTable = new DbTableType(_TableType_BaseTable);
    public static final int _TableType_View = 2;
    public static final DbTableType TableType_View = new DbTableType(_TableType_View);
    public static final int _TableType_SystemTable = 3;
    public static final DbTableType TableType_SystemTable = new DbTableType(_TableType_SystemTable);
    public static final int _TableType_Synonym = 4;
    public static final DbTableType TableType_Synonym = new DbTableType(_TableType_Synonym);
    public static final int _TableType_StoredProc = 5;
    public static final DbTableType TableType_StoredProc = new DbTableType(_TableType_StoredProc);
    public static final int _TableType_Alias = 6;
    public static final DbTableType TableType_Alias = new DbTableType(_TableType_Alias);
    public static final int _TableType_CustomCommand = 7;
    public static final DbTableType TableType_CustomCommand = new DbTableType(_TableType_CustomCommand);

    protected DbTableType(
        int value)
    {
        // Registration happens as each constant is created, so the table is complete once class
        // initialization finishes.
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static DbTableType from_int(
        int value)
    {
        // For example, from_int(2) returns TableType_View, while from_int(8) fails the length
        // check and throws BAD_PARAM with minor code 25 and COMPLETED_NO.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    private java.lang.Object readResolve()
        throws java.io.ObjectStreamException
    {
        // Replaces a freshly deserialized object with the registered constant of the same ordinal,
        // so identity comparisons keep working.
        return from_int(value());
    }
}

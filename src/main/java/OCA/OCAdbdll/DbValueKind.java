/*
 * Three-valued CORBA-style enumeration whose singleton constants are numbered 0 to 2. The
 * constructor records each one in values_ by ordinal, so from_int and readResolve both return the
 * shared instance for a given number.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class DbValueKind
    implements IDLEntity
{
    /**
     * Its length of 3 matches the number of constants and bounds from_int. It is declared ahead of
     * the constants because their initializers write into it.
     */
    private static DbValueKind[] values_ = new DbValueKind[3];
    private int value_;

    public static final int _DbNullValueKind = 0;
    public static final DbValueKind DbNullValueKind = new DbValueKind(_DbNullValueKind);
    public static final int _DbSingleValueKind = 1;
    public static final DbValueKind DbSingleValueKind = new DbValueKind(_DbSingleValueKind);
    public static final int _DbParameterInfoValueKind = 2;
    public static final DbValueKind DbParameterInfoValueKind = new DbValueKind(_DbParameterInfoValueKind);

    protected DbValueKind(
        int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static DbValueKind from_int(
        int value)
    {
        // For example, from_int(1) yields DbSingleValueKind, while from_int(3) equals the table
        // length and is rejected with BAD_PARAM.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    private java.lang.Object readResolve()
        throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}

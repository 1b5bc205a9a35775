/*
 * Enum-style class with two shared constants whose integer values are their wire codes. Each
 * constructor call stores the instance in values_ at its own index, so from_int maps a decoded
 * number straight back to the same constant. readResolve does the same after Java deserialization,
 * so comparing constants by identity keeps working.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class DbFieldKind
    implements IDLEntity
{
    /**
     * Declared before the constants so it exists when their initializers run the constructor; it
     * is sized for exactly two indices, 0 and 1.
     */
    private static DbFieldKind[] values_ = new DbFieldKind[2];
    private int value_;

    public static final int _DbFieldKind_Unknown = 0;
    public static final DbFieldKind DbFieldKind_Unknown = new DbFieldKind(_DbFieldKind_Unknown);
    public static final int _DbFieldKind_Database = 1;
    public static final DbFieldKind DbFieldKind_Database = new DbFieldKind(_DbFieldKind_Database);

    protected DbFieldKind(
        int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static DbFieldKind from_int(
        int value)
    {
        // For example, from_int(1) returns DbFieldKind_Database, while 2 or more throws BAD_PARAM
        // with minor code 25 and COMPLETED_NO.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    private java.lang.Object readResolve()
        throws java.io.ObjectStreamException
    {
        // Replaces a deserialized copy with the canonical constant of the same value.
        return from_int(value());
    }
}

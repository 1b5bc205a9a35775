/*
 * Emulates a one-constant CORBA enum. The constructor registers InfoType_Unknown in a static table
 * so that from_int can map a wire number back to that shared instance.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class DbInfoType
    implements IDLEntity
{
    /**
     * Must stay above the constants, because static fields initialize in text order and each
     * constructor writes into this array.
     */
    private static DbInfoType[] values_ = new DbInfoType[1];
    private int value_;

    public static final int _InfoType_Unknown = 0;
    public static final DbInfoType InfoType_Unknown = new DbInfoType(_InfoType_Unknown);

    protected DbInfoType(
        int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static DbInfoType from_int(
        int value)
    {
        // With one slot, from_int(0) returns InfoType_Unknown and from_int(1) throws BAD_PARAM
        // with minor code 25.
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

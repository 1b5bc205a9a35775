/*
 * Enum-style class with five fixed instances, ReadFirst through ReadBookmark, carrying int codes 0
 * to 4. Each is registered in a static table so from_int can turn a code back into the same
 * instance.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class DbReadLocation
    implements IDLEntity
{
    /**
     * Declared above the instances so the array exists before their constructors store into it.
     * Its length of 5 bounds from_int, and a code of 5 or more is rejected with BAD_PARAM.
     */
    private static DbReadLocation[] values_ = new DbReadLocation[5];
    private int value_;

    public static final int _ReadFirst = 0;
    public static final DbReadLocation ReadFirst = new DbReadLocation(_ReadFirst);
    public static final int _ReadNext = 1;
    public static final DbReadLocation ReadNext = new DbReadLocation(_ReadNext);
    public static final int _ReadPrevious = 2;
    public static final DbReadLocation ReadPrevious = new DbReadLocation(_ReadPrevious);
    public static final int _ReadLast = 3;
    public static final DbReadLocation ReadLast = new DbReadLocation(_ReadLast);
    public static final int _ReadBookmark = 4;
    public static final DbReadLocation ReadBookmark = new DbReadLocation(_ReadBookmark);

    protected DbReadLocation(
        int value)
    {
        // Each static instance fills its own slot as the class initializes; for example, ReadLast
        // lands at index 3.
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static DbReadLocation from_int(
        int value)
    {
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Makes deserialized copies resolve to the registered instances, so identity comparisons keep
     * working.
     */
    private java.lang.Object readResolve()
        throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}

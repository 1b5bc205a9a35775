/*
 * Enum-style class with three fixed instances, each holding its int code; from_int maps a code
 * back to the shared instance.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class DbQueryType
    implements IDLEntity
{
    /**
     * Declared above the instances so the array exists before their constructors store into it. It
     * is sized 3, for codes 0 to 2.
     */
    private static DbQueryType[] values_ = new DbQueryType[3];
    private int value_;

    public static final int _QueryType_Table = 0;
    public static final DbQueryType QueryType_Table = new DbQueryType(_QueryType_Table);
    public static final int _QueryType_StoredProcedure = 1;
    public static final DbQueryType QueryType_StoredProcedure = new DbQueryType(_QueryType_StoredProcedure);
    public static final int _QueryType_Command = 2;
    public static final DbQueryType QueryType_Command = new DbQueryType(_QueryType_Command);

    protected DbQueryType(
        int value)
    {
        // Registering here is what fills values_ for from_int; for example, QueryType_Command
        // stores itself at index 2.
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static DbQueryType from_int(
        int value)
    {
        // A code of 3 or more raises BAD_PARAM with minor code 25, reporting the operation as not
        // completed.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    /**
     * On Java deserialization, a freshly read copy is swapped for the registered instance, so ==
     * comparisons still hold.
     */
    private java.lang.Object readResolve()
        throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}

/*
 * Represents twelve column value kinds as singleton objects, each with a code from 0 to 11. The
 * constants register themselves in a shared table while the class initializes. from_int maps a
 * code read off the wire back to that same instance, and readResolve keeps this identity after
 * Java deserialization. Kinds can therefore be compared with == or switched on by value().
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class col_type
    implements IDLEntity
{
    /**
     * Indexed by code. It must stay declared above the constants because static fields initialize
     * in order, and each constant's constructor stores itself here.
     */
    private static col_type[] values_ = new col_type[12];
    private int value_;

    public static final int _ct_null = 0;
    public static final col_type ct_null = new col_type(_ct_null);
    public static final int _ct_short = 1;
    public static final col_type ct_short = new col_type(_ct_short);
    public static final int _ct_long = 2;
    public static final col_type ct_long = new col_type(_ct_long);
    public static final int _ct_double = 3;
    public static final col_type ct_double = new col_type(_ct_double);
    public static final int _ct_currency = 4;
    public static final col_type ct_currency = new col_type(_ct_currency);
    public static final int _ct_boolean = 5;
    public static final col_type ct_boolean = new col_type(_ct_boolean);
    public static final int _ct_date = 6;
    public static final col_type ct_date = new col_type(_ct_date);
    public static final int _ct_time = 7;
    public static final col_type ct_time = new col_type(_ct_time);
    public static final int _ct_datetime = 8;
    public static final col_type ct_datetime = new col_type(_ct_datetime);
    public static final int _ct_string = 9;
    public static final col_type ct_string = new col_type(_ct_string);
    public static final int _ct_memo = 10;
    public static final col_type ct_memo = new col_type(_ct_memo);
    public static final int _ct_blob = 11;
    public static final col_type ct_blob = new col_type(_ct_blob);

    protected col_type(
        int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static col_type from_int(
        int value)
    {
        // A code below the table size returns its constant, e.g. 9 gives ct_string. A code of 12
        // or more raises BAD_PARAM with minor code 25 and COMPLETED_NO.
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

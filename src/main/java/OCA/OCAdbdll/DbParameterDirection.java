/*
 * Emulates a CORBA enum of six parameter directions, numbered 0 to 5. Each constant's constructor
 * files it in values_ at its number. This lets from_int return the shared instance for a wire
 * value, and lets readResolve swap deserialized copies for those same instances.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class DbParameterDirection
    implements IDLEntity
{
    /**
     * Sized to the number of constants and declared before them, since static fields initialize in
     * text order and each constructor writes here.
     */
    private static DbParameterDirection[] values_ = new DbParameterDirection[6];
    private int value_;

    public static final int _UnknownParameterDirection = 0;
    public static final DbParameterDirection UnknownParameterDirection = new DbParameterDirection(_UnknownParameterDirection);
    public static final int _InputParameter = 1;
    public static final DbParameterDirection InputParameter = new DbParameterDirection(_InputParameter);
    public static final int _InputOutputParameter = 2;
    public static final DbParameterDirection InputOutputParameter = new DbParameterDirection(_InputOutputParameter);
    public static final int _ReturnColumnParameter = 3;
    public static final DbParameterDirection ReturnColumnParameter = new DbParameterDirection(_ReturnColumnParameter);
    public static final int _OutputParameter = 4;
    public static final DbParameterDirection OutputParameter = new DbParameterDirection(_OutputParameter);
    public static final int _ReturnValueParameter = 5;
    public static final DbParameterDirection ReturnValueParameter = new DbParameterDirection(_ReturnValueParameter);

    protected DbParameterDirection(
        int value)
    {
        // The slot index is the constant's wire number. For example, InputOutputParameter is built
        // with 2 and lands in values_[2].
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static DbParameterDirection from_int(
        int value)
    {
        // With six slots, from_int(5) returns ReturnValueParameter and from_int(6) throws
        // BAD_PARAM with minor code 25 and COMPLETED_NO.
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

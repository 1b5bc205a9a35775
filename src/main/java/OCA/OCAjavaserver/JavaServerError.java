/*
 * Defines two error codes, 0 for no error and 1 for a failed implementation instantiation, as
 * singleton objects registered by code in a lookup table. from_int maps a code back to its
 * instance and raises BAD_PARAM for codes of 2 or more. readResolve returns the registered
 * instance after deserialization, so == comparisons keep working.
 */
package OCA.OCAjavaserver;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class JavaServerError
    implements IDLEntity
{
    private static JavaServerError[] values_ = new JavaServerError[2];
    private int value_;

    public static final int _JavaServerErr_NoError = 0;
    public static final JavaServerError JavaServerErr_NoError = new JavaServerError(_JavaServerErr_NoError);
    public static final int _JavaServerErr_CannotInstantiateImpl = 1;
    public static final JavaServerError JavaServerErr_CannotInstantiateImpl = new JavaServerError(_JavaServerErr_CannotInstantiateImpl);

    protected JavaServerError(
        int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static JavaServerError from_int(
        int value)
    {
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

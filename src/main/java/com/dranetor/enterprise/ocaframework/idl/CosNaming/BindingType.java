/*
 * Defines a two-member enumeration whose instances are shared constants, registered in a static
 * table by their integer value so that from_int and deserialization return the same objects.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;
import java.io.ObjectStreamException;

public final class BindingType
    implements IDLEntity
{
    /**
     * This must stay declared before the constants below, because each constructor call stores
     * itself here during static initialization.
     */
    private static BindingType[] values_ = new BindingType[2];

    private int value_;

    public static final int _nobject = 0;
    public static final BindingType nobject = new BindingType(_nobject);

    public static final int _ncontext = 1;
    public static final BindingType ncontext = new BindingType(_ncontext);

    protected BindingType(
        int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static BindingType from_int(
        int value)
    {
        // Values at or above the table length of 2 raise BAD_PARAM with minor code 25 and
        // COMPLETED_NO.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Maps a deserialized copy back to the registered constant, so identity comparisons keep
     * working.
     */
    private Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }
}

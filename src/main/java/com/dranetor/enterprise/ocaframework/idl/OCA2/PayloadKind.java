/*
 * Enumeration with two values, identity and chunked, each a shared instance registered under its
 * int code, so that from_int and deserialization return those same instances.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;
import java.io.ObjectStreamException;

public final class PayloadKind
    implements IDLEntity
{
    private static PayloadKind[] values_ = new PayloadKind[2];

    private int value_;

    public static final int _identity = 0;
    public static final PayloadKind identity = new PayloadKind(_identity);

    public static final int _chunked = 1;
    public static final PayloadKind chunked = new PayloadKind(_chunked);

    protected PayloadKind(
        int value)
    {
        // Registers each instance in values_ under its code, so from_int(1) returns chunked.
        // values_ must exist before the constants are built, which its earlier declaration
        // ensures.
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static PayloadKind from_int(
        int value)
    {
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    private Object readResolve()
        throws ObjectStreamException
    {
        // Replaces a deserialized copy with the shared instance, so == checks such as those in the
        // union getters keep working.
        return from_int(value());
    }
}

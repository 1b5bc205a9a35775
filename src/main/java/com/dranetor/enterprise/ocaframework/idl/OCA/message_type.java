/*
 * Two-member enumeration, mt_id (0) and mt_string (1), with one shared instance per value.
 * from_int maps a wire integer back to that instance. readResolve makes Java deserialization
 * return the same instances, so callers such as message_union can compare by ==.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;
import java.io.ObjectStreamException;

public final class message_type
    implements IDLEntity
{
    /**
     * Lookup table indexed by integer value; its length must equal the number of declared
     * constants. It is declared before the constants, so it exists when their constructors run.
     */
    private static message_type[] values_ = new message_type[2];

    private int value_;

    public static final int _mt_id = 0;
    public static final message_type mt_id = new message_type(_mt_id);

    public static final int _mt_string = 1;
    public static final message_type mt_string = new message_type(_mt_string);

    protected message_type(
        int value)
    {
        // Each constructor call records itself at its own index, which is how from_int finds it.
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static message_type from_int(
        int value)
    {
        // Example: from_int(1) returns mt_string, while from_int(2) raises BAD_PARAM with minor
        // code 25 and COMPLETED_NO.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    private Object readResolve()
        throws ObjectStreamException
    {
        // Swaps a deserialized copy for the registered instance with the same value.
        return from_int(value());
    }
}

/*
 * Enum-style type with exactly three shared instances. Each constant's constructor registers
 * itself in a table indexed by its integer value, and `from_int` looks instances up there.
 * `readResolve` maps Java-deserialized copies back onto those shared instances, so comparing with
 * `==` keeps working.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;
import java.io.ObjectStreamException;

public final class abort_reason
    implements IDLEntity
{
    /**
     * Indexed by constant value and sized for the three constants. It is declared before them, so
     * it already exists when their constructors run, and a constructor value of 3 or more would
     * overflow it.
     */
    private static abort_reason[] values_ = new abort_reason[3];

    private int value_;

    public static final int _ar_unknown = 0;
    public static final abort_reason ar_unknown = new abort_reason(_ar_unknown);

    public static final int _ar_server_shutdown = 1;
    public static final abort_reason ar_server_shutdown = new abort_reason(_ar_server_shutdown);

    public static final int _ar_connection_lost = 2;
    public static final abort_reason ar_connection_lost = new abort_reason(_ar_connection_lost);

    protected abort_reason(
        int value)
    {
        // Registration in the table is what lets `from_int` and `readResolve` return this exact
        // instance.
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static abort_reason from_int(
        int value)
    {
        // Values 0 through 2 return the shared instance. For example, 3 fails the check and throws
        // `BAD_PARAM` with minor code 25 and `COMPLETED_NO`.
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

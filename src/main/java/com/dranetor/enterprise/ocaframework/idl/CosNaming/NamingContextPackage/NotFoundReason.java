/*
 * Defines a three-member enumeration with one shared instance per integer value, registered in a
 * static table so that from_int and deserialization resolve to those instances.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;
import java.io.ObjectStreamException;

public final class NotFoundReason
    implements IDLEntity
{
    /**
     * Declared ahead of the constants so the table exists when each constructor stores itself
     * here; its length of 3 bounds from_int.
     */
    private static NotFoundReason[] values_ = new NotFoundReason[3];

    private int value_;

    public static final int _missing_node = 0;
    public static final NotFoundReason missing_node = new NotFoundReason(_missing_node);

    public static final int _not_context = 1;
    public static final NotFoundReason not_context = new NotFoundReason(_not_context);

    public static final int _not_object = 2;
    public static final NotFoundReason not_object = new NotFoundReason(_not_object);

    protected NotFoundReason(
        int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static NotFoundReason from_int(
        int value)
    {
        // For instance, from_int(1) returns not_context, while 3 raises BAD_PARAM with minor code
        // 25.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Replaces a deserialized copy with the registered instance of the same value.
     */
    private Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }
}

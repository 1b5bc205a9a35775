/*
 * Mutable box for a PayloadKind, used where an operation passes the enum as an out or inout
 * parameter; _read, _write and _type all hand off to PayloadKindHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PayloadKindHolder
    implements Streamable
{
    public PayloadKind value;

    /**
     * Leaves value null, so it has to be set before _write, which calls value() on it.
     */
    public PayloadKindHolder()
    {
    }

    public PayloadKindHolder(
        PayloadKind initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = PayloadKindHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PayloadKindHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return PayloadKindHelper.type();
    }
}

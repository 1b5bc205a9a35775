/*
 * Mutable box for an `abort_reason` passed as an out or inout argument, delegating to
 * `abort_reasonHelper`.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class abort_reasonHolder
    implements Streamable
{
    /**
     * Set by `_read`, and must be non-null before `_write`.
     */
    public abort_reason value;

    public abort_reasonHolder()
    {
    }

    public abort_reasonHolder(
        abort_reason initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Always yields one of the three shared instances, or throws.
        value = abort_reasonHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // The helper calls `value()` on it, so a null `value` fails here.
        abort_reasonHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return abort_reasonHelper.type();
    }
}

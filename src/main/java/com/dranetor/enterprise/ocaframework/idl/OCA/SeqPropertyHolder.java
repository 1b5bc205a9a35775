/*
 * Mutable box for a `property[]` passed as an out or inout argument, delegating every operation to
 * `SeqPropertyHelper`.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqPropertyHolder
    implements Streamable
{
    /**
     * Stores the given reference unchanged; `_read` replaces it.
     */
    public property[] value;

    public SeqPropertyHolder()
    {
    }

    public SeqPropertyHolder(
        property[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces `value` with a newly decoded array.
        value = SeqPropertyHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // `value` must be non-null, because the helper writes its length first.
        SeqPropertyHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqPropertyHelper.type();
    }
}

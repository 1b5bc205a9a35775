/*
 * Mutable box for an `Any[]` so it can be passed as an out or inout argument, with all encoding
 * delegated to `SeqAnyHelper`.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqAnyHolder
    implements Streamable
{
    /**
     * Replaced on `_read`; the array is stored as given, not copied.
     */
    public Any[] value;

    public SeqAnyHolder()
    {
    }

    public SeqAnyHolder(
        Any[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Reads a fresh array from the stream, discarding whatever `value` held before.
        value = SeqAnyHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // `value` must be non-null when written, because the helper reads its length.
        SeqAnyHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqAnyHelper.type();
    }
}

/*
 * Carries a ChunkedInputStream reference through out and inout parameters, delegating marshalling
 * and the type code to ChunkedInputStreamHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ChunkedInputStreamHolder
    implements Streamable
{
    public ChunkedInputStream value;

    public ChunkedInputStreamHolder()
    {
    }

    public ChunkedInputStreamHolder(
        ChunkedInputStream initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces the held reference with one read from the stream; if that reference is not a
        // local implementation, the helper returns a new stub.
        value = ChunkedInputStreamHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        ChunkedInputStreamHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ChunkedInputStreamHelper.type();
    }
}

/*
 * Wraps one ChunkedPayload for out and inout arguments, with ChunkedPayloadHelper doing the
 * encoding, decoding and type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ChunkedPayloadHolder
    implements Streamable
{
    public ChunkedPayload value;

    public ChunkedPayloadHolder()
    {
    }

    public ChunkedPayloadHolder(
        ChunkedPayload initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Allocates a fresh ChunkedPayload from the stream rather than filling the old one, so
        // earlier references to value keep their contents.
        value = ChunkedPayloadHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        ChunkedPayloadHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ChunkedPayloadHelper.type();
    }
}

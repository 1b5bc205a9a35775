/*
 * Holds a byte array in a public value field so a Buffer can be an out or inout argument.
 * Streaming and the TypeCode go through BufferHelper, so value must be non-null before _write.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BufferHolder
    implements Streamable
{
    public byte[] value;

    public BufferHolder()
    {
    }

    public BufferHolder(
        byte[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BufferHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BufferHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BufferHelper.type();
    }
}

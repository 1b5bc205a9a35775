/*
 * Holds a NameComponent array for out and inout parameters, using NameHelper for its sequence
 * encoding and its TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class NameHolder
    implements Streamable
{
    public NameComponent[] value;

    public NameHolder()
    {
    }

    public NameHolder(
        NameComponent[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a fresh array whose length comes from the stream's count prefix.
        value = NameHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        NameHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return NameHelper.type();
    }
}

/*
 * Mutable box for a ConfChannel reference, used where an IDL out or inout parameter must hand a
 * value back; its stream and type methods all delegate to ConfChannelHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcc;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ConfChannelHolder
    implements Streamable
{
    /**
     * Null until set by the one-argument constructor, by _read or by direct assignment.
     */
    public ConfChannel value;

    public ConfChannelHolder()
    {
    }

    public ConfChannelHolder(
        ConfChannel initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = ConfChannelHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        ConfChannelHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ConfChannelHelper.type();
    }
}

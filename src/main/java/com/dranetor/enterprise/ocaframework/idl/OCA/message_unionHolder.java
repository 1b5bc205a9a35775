/*
 * Streamable wrapper that holds one message_union for out and inout arguments, with every
 * operation delegated to message_unionHelper. _write reads both the union's discriminator and its
 * value, so the held union must be set before it is written.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class message_unionHolder
    implements Streamable
{
    public message_union value;

    public message_unionHolder()
    {
    }

    public message_unionHolder(
        message_union initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = message_unionHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        message_unionHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return message_unionHelper.type();
    }
}

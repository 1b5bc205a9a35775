/*
 * Streamable wrapper that carries one message_id in a public mutable field, so it can be passed as
 * an out or inout argument. _read and _write hand the wire format to message_idHelper, and _type
 * returns that helper's type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class message_idHolder
    implements Streamable
{
    public message_id value;

    public message_idHolder()
    {
    }

    public message_idHolder(
        message_id initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces the held reference with a newly read value rather than filling the existing
        // object.
        value = message_idHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        message_idHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return message_idHelper.type();
    }
}

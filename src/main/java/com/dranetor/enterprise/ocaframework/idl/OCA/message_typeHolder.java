/*
 * Streamable wrapper that holds one message_type for out and inout arguments. Reading, writing and
 * the type code all delegate to message_typeHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class message_typeHolder
    implements Streamable
{
    public message_type value;

    public message_typeHolder()
    {
    }

    public message_typeHolder(
        message_type initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // The read value is one of the shared enum instances, not a new object.
        value = message_typeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        message_typeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return message_typeHelper.type();
    }
}

/*
 * Holds an array of object references in a public value field so it can be passed as an out or
 * inout argument or streamed generically. The wire format and type code come from ObjectSeqHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ObjectSeqHolder
    implements Streamable
{
    public com.dranetor.thirdparty.org.omg.CORBA.Object[] value;

    public ObjectSeqHolder()
    {
    }

    public ObjectSeqHolder(
        com.dranetor.thirdparty.org.omg.CORBA.Object[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces the array with a new one read from the stream instead of filling the existing
        // array.
        value = ObjectSeqHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        ObjectSeqHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ObjectSeqHelper.type();
    }
}

/*
 * Wraps a connection_failure in a mutable value field so it can be passed as an out or inout
 * argument or streamed generically. Reading and writing go through connection_failureHelper, so
 * the stream form is the repository id followed by the reason.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class connection_failureHolder
    implements Streamable
{
    public connection_failure value;

    public connection_failureHolder()
    {
    }

    public connection_failureHolder(
        connection_failure initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Throws MARSHAL, leaving value unchanged, if the stream does not start with this
        // exception's id.
        value = connection_failureHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        connection_failureHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return connection_failureHelper.type();
    }
}

/*
 * Holds a LogonEx4 reference in a public value field for out and inout arguments. _read, _write
 * and _type forward to LogonEx4Helper, so a null reference from the stream leaves value null.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LogonEx4Holder
    implements Streamable
{
    public LogonEx4 value;

    public LogonEx4Holder()
    {
    }

    public LogonEx4Holder(
        LogonEx4 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = LogonEx4Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        LogonEx4Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return LogonEx4Helper.type();
    }
}

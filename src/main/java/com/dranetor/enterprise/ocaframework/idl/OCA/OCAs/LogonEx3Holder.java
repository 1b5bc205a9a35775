/*
 * Holds a LogonEx3 reference in a public value field for out and inout arguments. Reading, writing
 * and the TypeCode all come from LogonEx3Helper, so a null reference read from the stream leaves
 * value null.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LogonEx3Holder
    implements Streamable
{
    public LogonEx3 value;

    public LogonEx3Holder()
    {
    }

    public LogonEx3Holder(
        LogonEx3 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = LogonEx3Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        LogonEx3Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return LogonEx3Helper.type();
    }
}

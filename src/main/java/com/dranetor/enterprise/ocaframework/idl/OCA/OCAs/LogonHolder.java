/*
 * Wraps one Logon reference so it can travel as an out or inout argument. _read and _write pass
 * the reference through LogonHelper in both directions, and _type returns LogonHelper's cached
 * interface type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LogonHolder
    implements Streamable
{
    public Logon value;

    public LogonHolder()
    {
    }

    public LogonHolder(
        Logon initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = LogonHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        LogonHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return LogonHelper.type();
    }
}

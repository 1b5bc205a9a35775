/*
 * Wraps one LogonEx reference so it can travel as an out or inout argument. _read and _write pass
 * the reference through LogonExHelper to unmarshal and marshal it, and _type reports that helper's
 * cached type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LogonExHolder
    implements Streamable
{
    public LogonEx value;

    public LogonExHolder()
    {
    }

    public LogonExHolder(
        LogonEx initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = LogonExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        LogonExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return LogonExHelper.type();
    }
}

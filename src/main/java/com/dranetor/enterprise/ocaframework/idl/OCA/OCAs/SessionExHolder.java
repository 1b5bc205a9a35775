/*
 * Carries a SessionEx reference as an out or in-out parameter, handing its stream reading, writing
 * and TypeCode to SessionExHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SessionExHolder
    implements Streamable
{
    /**
     * Public so callers set and read it directly; _read overwrites it, with null for a nil
     * reference.
     */
    public SessionEx value;

    public SessionExHolder()
    {
    }

    public SessionExHolder(
        SessionEx initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SessionExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SessionExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SessionExHelper.type();
    }
}

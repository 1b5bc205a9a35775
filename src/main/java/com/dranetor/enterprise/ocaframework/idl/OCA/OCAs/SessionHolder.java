/*
 * Out and in-out parameter carrier for a Session reference; all streaming and the TypeCode go
 * through SessionHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SessionHolder
    implements Streamable
{
    /**
     * Set by _read from the stream and sent by _write; may hold null.
     */
    public Session value;

    public SessionHolder()
    {
    }

    public SessionHolder(
        Session initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SessionHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SessionHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SessionHelper.type();
    }
}

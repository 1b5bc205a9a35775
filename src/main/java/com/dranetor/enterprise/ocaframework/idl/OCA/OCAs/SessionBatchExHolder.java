/*
 * Wraps one SessionBatchEx reference for use as an out or inout argument. _read and _write use
 * SessionBatchExHelper to unmarshal and marshal the reference, and _type returns that helper's
 * shared type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SessionBatchExHolder
    implements Streamable
{
    public SessionBatchEx value;

    public SessionBatchExHolder()
    {
    }

    public SessionBatchExHolder(
        SessionBatchEx initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SessionBatchExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SessionBatchExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SessionBatchExHelper.type();
    }
}

/*
 * Streamable holder that carries a SessionBatch reference as an out or inout argument; reading,
 * writing and the type all delegate to SessionBatchHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SessionBatchHolder
    implements Streamable
{
    /**
     * The reference being carried; _read overwrites it, including with null when the stream holds
     * a nil reference.
     */
    public SessionBatch value;

    public SessionBatchHolder()
    {
    }

    public SessionBatchHolder(
        SessionBatch initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SessionBatchHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SessionBatchHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SessionBatchHelper.type();
    }
}

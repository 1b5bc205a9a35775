/*
 * Wraps one SessionBatchEx3 reference so it can be passed as an out or inout argument. _read and
 * _write marshal the reference through SessionBatchEx3Helper, and _type returns that helper's type
 * code, so all three stay consistent with the helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SessionBatchEx3Holder
    implements Streamable
{
    public SessionBatchEx3 value;

    public SessionBatchEx3Holder()
    {
    }

    public SessionBatchEx3Holder(
        SessionBatchEx3 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SessionBatchEx3Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SessionBatchEx3Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return SessionBatchEx3Helper.type();
    }
}

/*
 * Streamable wrapper that holds one oca_abuse for out and inout arguments. _read and _write use
 * oca_abuseHelper, so the leading repository id is included.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class oca_abuseHolder
    implements Streamable
{
    public oca_abuse value;

    public oca_abuseHolder()
    {
    }

    public oca_abuseHolder(
        oca_abuse initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Raises MARSHAL if the stream does not begin with this exception's repository id.
        value = oca_abuseHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        oca_abuseHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return oca_abuseHelper.type();
    }
}

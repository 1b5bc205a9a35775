/*
 * Streamable wrapper that holds one BIPTransport reference for out and inout arguments, with all
 * operations delegated to BIPTransportHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BIPTransportHolder
    implements Streamable
{
    public BIPTransport value;

    public BIPTransportHolder()
    {
    }

    public BIPTransportHolder(
        BIPTransport initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // May hold null if the stream carried a null reference.
        value = BIPTransportHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BIPTransportHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BIPTransportHelper.type();
    }
}

/*
 * Holds an IdentityPayload for out and inout parameters, forwarding marshalling and the type code
 * to IdentityPayloadHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class IdentityPayloadHolder
    implements Streamable
{
    public IdentityPayload value;

    public IdentityPayloadHolder()
    {
    }

    public IdentityPayloadHolder(
        IdentityPayload initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Builds a new struct from the stream and replaces the held reference, leaving any earlier
        // struct unchanged.
        value = IdentityPayloadHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        IdentityPayloadHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return IdentityPayloadHelper.type();
    }
}

/*
 * Carries one EncodedResponse through out and inout parameters, forwarding encoding, decoding and
 * type lookups to EncodedResponseHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class EncodedResponseHolder
    implements Streamable
{
    public EncodedResponse value;

    public EncodedResponseHolder()
    {
    }

    public EncodedResponseHolder(
        EncodedResponse initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = EncodedResponseHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // Writes the held union's tag and branch, so the held value must be a union whose branch
        // has been set.
        EncodedResponseHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return EncodedResponseHelper.type();
    }
}

/*
 * Holds one EncodedRequest for out and inout parameters, with EncodedRequestHelper doing the
 * encoding, decoding and type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class EncodedRequestHolder
    implements Streamable
{
    public EncodedRequest value;

    public EncodedRequestHolder()
    {
    }

    public EncodedRequestHolder(
        EncodedRequest initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Reads the tag and then the selected branch into a new union that replaces the held one.
        value = EncodedRequestHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        EncodedRequestHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return EncodedRequestHelper.type();
    }
}

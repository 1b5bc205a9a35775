/*
 * Wraps an InvalidName so that a CORBA call can fill it in as an out or inout argument, with
 * encoding, decoding and the TypeCode all taken from InvalidNameHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InvalidNameHolder implements Streamable
{
    /**
     * Null after the no-argument constructor.
     */
    public InvalidName value;

    public InvalidNameHolder()
    {
    }

    public InvalidNameHolder(InvalidName that)
    {
        value = that;
    }

    public void _read(InputStream in)
    {
        value = InvalidNameHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        InvalidNameHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return InvalidNameHelper.type();
    }

}

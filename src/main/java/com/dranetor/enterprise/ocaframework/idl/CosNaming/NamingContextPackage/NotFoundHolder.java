/*
 * Holds a NotFound exception for out and inout parameters, delegating its id-prefixed encoding and
 * its TypeCode to NotFoundHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class NotFoundHolder
    implements Streamable
{
    public NotFound value;

    public NotFoundHolder()
    {
    }

    public NotFoundHolder(
        NotFound initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // If the stream does not start with the NotFound id, the helper throws MARSHAL before
        // value is reassigned.
        value = NotFoundHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        NotFoundHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return NotFoundHelper.type();
    }
}

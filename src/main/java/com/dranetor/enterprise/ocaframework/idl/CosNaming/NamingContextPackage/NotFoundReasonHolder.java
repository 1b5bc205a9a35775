/*
 * Keeps a NotFoundReason in a public field so that it can be passed as an out or inout argument,
 * leaving decoding, encoding and the TypeCode to NotFoundReasonHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class NotFoundReasonHolder implements Streamable
{
    /**
     * Null until it is set by the second constructor or by _read.
     */
    public NotFoundReason value;

    public NotFoundReasonHolder()
    {
    }

    public NotFoundReasonHolder(NotFoundReason that)
    {
        value = that;
    }

    public void _read(InputStream in)
    {
        // Replaces value with the reason decoded from the stream.
        value = NotFoundReasonHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        NotFoundReasonHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return NotFoundReasonHelper.type();
    }

}

/*
 * Holder that carries a NotEmpty through an out or inout parameter, reading it, writing it and
 * reporting its TypeCode through NotEmptyHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class NotEmptyHolder implements Streamable
{
    public NotEmpty value;

    public NotEmptyHolder()
    {
    }

    public NotEmptyHolder(NotEmpty that)
    {
        value = that;
    }

    public void _read(InputStream in)
    {
        // Overwrites value; the old reference is not kept.
        value = NotEmptyHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        NotEmptyHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return NotEmptyHelper.type();
    }

}

/*
 * Lets an AlreadyBound travel as an out or inout argument by holding it in a public field, with
 * _read, _write and _type each delegating to AlreadyBoundHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AlreadyBoundHolder implements Streamable
{
    public AlreadyBound value;

    public AlreadyBoundHolder()
    {
    }

    public AlreadyBoundHolder(AlreadyBound that)
    {
        value = that;
    }

    public void _read(InputStream in)
    {
        // Whatever value held before is discarded.
        value = AlreadyBoundHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        AlreadyBoundHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AlreadyBoundHelper.type();
    }

}

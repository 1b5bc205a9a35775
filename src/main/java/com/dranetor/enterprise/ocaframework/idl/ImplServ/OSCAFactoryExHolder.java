/*
 * Holds an extended factory reference for out and inout parameters, streaming it through the
 * helper and reporting the helper's type code.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class OSCAFactoryExHolder
    implements Streamable
{
    /**
     * Null until set by the one-argument constructor or by _read.
     */
    public OSCAFactoryEx value;

    public OSCAFactoryExHolder()
    {
    }

    public OSCAFactoryExHolder(
        OSCAFactoryEx initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = OSCAFactoryExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        OSCAFactoryExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return OSCAFactoryExHelper.type();
    }
}

/*
 * Holds a NameComponent for out and inout parameters, delegating stream reads, writes and TypeCode
 * lookups to NameComponentHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class NameComponentHolder
    implements Streamable
{
    public NameComponent value;

    public NameComponentHolder()
    {
    }

    public NameComponentHolder(
        NameComponent initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a newly built NameComponent rather than updating the existing
        // object.
        value = NameComponentHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        NameComponentHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return NameComponentHelper.type();
    }
}

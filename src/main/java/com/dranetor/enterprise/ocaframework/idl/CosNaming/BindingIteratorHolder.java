/*
 * Carries a BindingIterator reference as an out or inout parameter, marshalling through
 * BindingIteratorHelper; after _read, value is null for a nil reference and may be a stub.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BindingIteratorHolder
    implements Streamable
{
    public BindingIterator value;

    public BindingIteratorHolder()
    {
    }

    public BindingIteratorHolder(
        BindingIterator initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BindingIteratorHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BindingIteratorHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BindingIteratorHelper.type();
    }
}

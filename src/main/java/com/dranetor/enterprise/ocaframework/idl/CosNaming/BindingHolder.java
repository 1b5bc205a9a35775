/*
 * Carries a Binding as an out or inout parameter, as next_one in BindingIteratorPOA uses it;
 * _read, _write and _type all go through BindingHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BindingHolder
    implements Streamable
{
    public Binding value;

    public BindingHolder()
    {
    }

    public BindingHolder(
        Binding initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BindingHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BindingHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BindingHelper.type();
    }
}

/*
 * Wraps a Binding array in a mutable holder so it can be passed as an out or inout argument,
 * handing every stream read, write and TypeCode lookup to BindingListHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BindingListHolder
    implements Streamable
{
    public Binding[] value;

    public BindingListHolder()
    {
    }

    public BindingListHolder(
        Binding[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a new array decoded from the stream, not the array it held before.
        value = BindingListHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BindingListHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BindingListHelper.type();
    }
}

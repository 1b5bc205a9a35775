/*
 * Holds a BindingType for out and inout parameters, reading, writing and describing the value
 * through BindingTypeHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BindingTypeHolder
    implements Streamable
{
    public BindingType value;

    public BindingTypeHolder()
    {
    }

    public BindingTypeHolder(
        BindingType initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with the shared constant decoded by the helper, so no new enum instance
        // is created.
        value = BindingTypeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BindingTypeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BindingTypeHelper.type();
    }
}

/*
 * Streamable wrapper that holds one property for out and inout arguments. _read, _write and _type
 * all delegate to propertyHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class propertyHolder
    implements Streamable
{
    public property value;

    public propertyHolder()
    {
    }

    public propertyHolder(
        property initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces the held reference with a newly read struct.
        value = propertyHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        propertyHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return propertyHelper.type();
    }
}

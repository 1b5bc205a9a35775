/*
 * Wraps one Int64sWire in a mutable Streamable so it can fill or supply a stream slot, handing
 * each of _read, _write and _type to Int64sWireHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class Int64sWireHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor; _write needs it set, because Int64sWireHelper.write
     * reads its fields directly.
     */
    public Int64sWire value;

    public Int64sWireHolder()
    {
    }

    public Int64sWireHolder(
        Int64sWire initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = Int64sWireHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        Int64sWireHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return Int64sWireHelper.type();
    }
}

/*
 * Wraps an InfoStore_XRL4 reference in a mutable Streamable box so it can be passed as an out or
 * inout argument. _read, _write and _type all delegate to InfoStore_XRL4Helper, so the wire format
 * is defined there rather than here.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoStore_XRL4Holder
    implements Streamable
{
    public InfoStore_XRL4 value;

    public InfoStore_XRL4Holder()
    {
    }

    public InfoStore_XRL4Holder(
        InfoStore_XRL4 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoStore_XRL4Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoStore_XRL4Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoStore_XRL4Helper.type();
    }
}

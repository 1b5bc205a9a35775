/*
 * Streamable holder for an array of info_wire_ob3 arrays, for passing such a batch as an out or
 * inout argument; _read, _write and _type all delegate to InfoWireObjectsBatch3Helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoWireObjectsBatch3Holder
    implements Streamable
{
    public info_wire_ob3[][] value;

    public InfoWireObjectsBatch3Holder()
    {
    }

    public InfoWireObjectsBatch3Holder(
        info_wire_ob3[][] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // The decoded outer array replaces value; any array held before is dropped, not merged.
        value = InfoWireObjectsBatch3Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoWireObjectsBatch3Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoWireObjectsBatch3Helper.type();
    }
}

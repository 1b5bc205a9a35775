/*
 * Streamable holder wrapping an array of info_wire_ob_xrl4 arrays; _read, _write and _type forward
 * to InfoWireObjectsBatch_XRL4Helper, so the holder adds no encoding of its own.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoWireObjectsBatch_XRL4Holder
    implements Streamable
{
    /**
     * Public and null after the no-argument constructor; _write needs it non-null because the
     * helper reads its length.
     */
    public info_wire_ob_xrl4[][] value;

    public InfoWireObjectsBatch_XRL4Holder()
    {
    }

    public InfoWireObjectsBatch_XRL4Holder(
        info_wire_ob_xrl4[][] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoWireObjectsBatch_XRL4Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoWireObjectsBatch_XRL4Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoWireObjectsBatch_XRL4Helper.type();
    }
}

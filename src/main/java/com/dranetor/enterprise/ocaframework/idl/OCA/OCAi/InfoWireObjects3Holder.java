/*
 * Streamable holder that lets an info_wire_ob3 array travel as an out or inout argument: _read and
 * _write hand the wire work to InfoWireObjects3Helper, and _type returns that helper's cached
 * TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoWireObjects3Holder
    implements Streamable
{
    public info_wire_ob3[] value;

    public InfoWireObjects3Holder()
    {
    }

    public InfoWireObjects3Holder(
        info_wire_ob3[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a newly decoded array instead of filling the one already held.
        value = InfoWireObjects3Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoWireObjects3Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoWireObjects3Helper.type();
    }
}

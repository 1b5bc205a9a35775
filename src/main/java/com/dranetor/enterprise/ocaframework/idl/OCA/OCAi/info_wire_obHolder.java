/*
 * Wraps one info_wire_ob value so it can travel as a CORBA out or inout argument, handing
 * encoding, decoding and the TypeCode to info_wire_obHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class info_wire_obHolder
    implements Streamable
{
    /**
     * Starts null with the no-arg constructor; _read replaces it and _write passes it to the
     * helper unchanged.
     */
    public info_wire_ob value;

    public info_wire_obHolder()
    {
    }

    public info_wire_obHolder(
        info_wire_ob initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = info_wire_obHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        info_wire_obHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return info_wire_obHelper.type();
    }
}

/*
 * Boxes a PingerEx2 reference so it can travel as an out or inout argument, passing all
 * marshalling and the TypeCode to PingerEx2Helper.
 */
package com.dranetor.enterprise.ocaframework.idl;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PingerEx2Holder
    implements Streamable
{
    /**
     * Null after the no-argument constructor until it is assigned or filled by _read.
     */
    public PingerEx2 value;

    public PingerEx2Holder()
    {
    }

    public PingerEx2Holder(
        PingerEx2 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = PingerEx2Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PingerEx2Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return PingerEx2Helper.type();
    }
}

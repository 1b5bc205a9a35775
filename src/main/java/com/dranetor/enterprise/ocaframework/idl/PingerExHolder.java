/*
 * Boxes a PingerEx reference for use as an out or inout argument. Reading, writing and the
 * TypeCode are all handed to PingerExHelper.
 */
package com.dranetor.enterprise.ocaframework.idl;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PingerExHolder
    implements Streamable
{
    /**
     * Stays null after the no-argument constructor until it is assigned or filled by _read.
     */
    public PingerEx value;

    public PingerExHolder()
    {
    }

    public PingerExHolder(
        PingerEx initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = PingerExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PingerExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return PingerExHelper.type();
    }
}

/*
 * Carries a SeqStatus int[] as an out or inout argument, passing _read, _write and _type to
 * SeqStatusHelper so the wire format is the helper's.
 */
package com.dranetor.enterprise.ocaframework.idl;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqStatusHolder
    implements Streamable
{
    /**
     * Stays null after the no-argument constructor and must be set before _write, which reads its
     * length.
     */
    public int[] value;

    public SeqStatusHolder()
    {
    }

    public SeqStatusHolder(
        int[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqStatusHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqStatusHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqStatusHelper.type();
    }
}

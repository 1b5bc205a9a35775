/*
 * Holds a single Channel reference so it can be passed as an out or inout argument, with
 * ChannelHelper doing the reading, writing and type-code lookup.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ChannelHolder
    implements Streamable
{
    public Channel value;

    public ChannelHolder()
    {
    }

    public ChannelHolder(
        Channel initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Overwrites any earlier value with the reference decoded from the stream.
        value = ChannelHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        ChannelHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ChannelHelper.type();
    }
}

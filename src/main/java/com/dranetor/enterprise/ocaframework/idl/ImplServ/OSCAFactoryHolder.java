/*
 * Lets an OSCAFactory reference be passed as an out or inout argument or streamed generically. The
 * public value field is read and written through OSCAFactoryHelper, and _type reports the helper's
 * cached type code.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class OSCAFactoryHolder
    implements Streamable
{
    public OSCAFactory value;

    public OSCAFactoryHolder()
    {
    }

    public OSCAFactoryHolder(
        OSCAFactory initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces any previous value, with null when the stream carries a nil reference.
        value = OSCAFactoryHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        OSCAFactoryHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return OSCAFactoryHelper.type();
    }
}

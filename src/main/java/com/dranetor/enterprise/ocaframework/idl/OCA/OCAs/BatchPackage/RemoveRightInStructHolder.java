/*
 * Mutable holder for one RemoveRightInStruct used as an out or inout parameter, relying on
 * RemoveRightInStructHelper for all streaming and type lookup.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class RemoveRightInStructHolder
    implements Streamable
{
    public RemoveRightInStruct value;

    public RemoveRightInStructHolder()
    {
    }

    public RemoveRightInStructHolder(
        RemoveRightInStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Each call replaces value with a newly decoded struct.
        value = RemoveRightInStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        RemoveRightInStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return RemoveRightInStructHelper.type();
    }
}

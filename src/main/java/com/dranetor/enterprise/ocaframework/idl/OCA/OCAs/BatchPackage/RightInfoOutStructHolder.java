/*
 * Holds a RightInfoOutStruct in a public value field for use as an out or inout argument. _read
 * replaces value with a newly read struct, _write marshals the current value, and _type returns
 * the helper's cached TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class RightInfoOutStructHolder
    implements Streamable
{
    public RightInfoOutStruct value;

    public RightInfoOutStructHolder()
    {
    }

    public RightInfoOutStructHolder(
        RightInfoOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = RightInfoOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        RightInfoOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return RightInfoOutStructHelper.type();
    }
}

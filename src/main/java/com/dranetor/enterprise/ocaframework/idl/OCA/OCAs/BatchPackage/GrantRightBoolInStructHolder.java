/*
 * Streamable wrapper that lets a GrantRightBoolInStruct travel as a CORBA out or inout parameter.
 * _read swaps in a newly decoded struct instead of updating the old one, _write encodes value as
 * it stands, and _type returns the cached struct type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class GrantRightBoolInStructHolder
    implements Streamable
{
    public GrantRightBoolInStruct value;

    public GrantRightBoolInStructHolder()
    {
    }

    public GrantRightBoolInStructHolder(
        GrantRightBoolInStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = GrantRightBoolInStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        GrantRightBoolInStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return GrantRightBoolInStructHelper.type();
    }
}

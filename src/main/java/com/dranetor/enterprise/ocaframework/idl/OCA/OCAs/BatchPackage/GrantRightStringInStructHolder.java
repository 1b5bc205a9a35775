/*
 * Streamable wrapper that lets a GrantRightStringInStruct travel as a CORBA out or inout
 * parameter. _read replaces value with a newly decoded struct rather than changing the old one,
 * _write encodes value as it stands, and _type returns the cached struct type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class GrantRightStringInStructHolder
    implements Streamable
{
    public GrantRightStringInStruct value;

    public GrantRightStringInStructHolder()
    {
    }

    public GrantRightStringInStructHolder(
        GrantRightStringInStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = GrantRightStringInStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        GrantRightStringInStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return GrantRightStringInStructHelper.type();
    }
}

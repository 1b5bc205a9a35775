/*
 * Streamable wrapper that lets a GrantRightDWordInStruct travel as a CORBA out or inout parameter.
 * _read replaces value with a newly decoded struct, _write encodes the current one, and _type
 * returns the cached struct type code, all through GrantRightDWordInStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class GrantRightDWordInStructHolder
    implements Streamable
{
    public GrantRightDWordInStruct value;

    public GrantRightDWordInStructHolder()
    {
    }

    public GrantRightDWordInStructHolder(
        GrantRightDWordInStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = GrantRightDWordInStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        GrantRightDWordInStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return GrantRightDWordInStructHelper.type();
    }
}

/*
 * Wraps a ResultType in a public value field so it can serve as an out or inout argument. _read,
 * _write and _type all delegate to ResultTypeHelper, so the holder uses the same unsigned-long
 * encoding and TypeCode as the helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ResultTypeHolder
    implements Streamable
{
    public ResultType value;

    public ResultTypeHolder()
    {
    }

    public ResultTypeHolder(
        ResultType initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = ResultTypeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        ResultTypeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ResultTypeHelper.type();
    }
}

/*
 * Streamable wrapper that lets a CallFailureOutStruct travel through a CORBA out or inout
 * parameter. _read decodes a new struct into value, _write encodes the current one, and _type
 * reports the struct type code, each through CallFailureOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CallFailureOutStructHolder
    implements Streamable
{
    public CallFailureOutStruct value;

    public CallFailureOutStructHolder()
    {
    }

    public CallFailureOutStructHolder(
        CallFailureOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = CallFailureOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        CallFailureOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return CallFailureOutStructHelper.type();
    }
}

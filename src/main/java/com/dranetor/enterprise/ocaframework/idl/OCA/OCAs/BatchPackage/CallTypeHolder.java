/*
 * Carries a CallType as a CORBA out or inout parameter. _read replaces value with the instance
 * CallTypeHelper decodes, _write sends its ordinal, and _type returns the cached enum type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CallTypeHolder
    implements Streamable
{
    public CallType value;

    public CallTypeHolder()
    {
    }

    public CallTypeHolder(
        CallType initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = CallTypeHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        CallTypeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return CallTypeHelper.type();
    }
}

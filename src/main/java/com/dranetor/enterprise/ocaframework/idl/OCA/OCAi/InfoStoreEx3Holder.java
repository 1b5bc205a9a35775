/*
 * Wraps an InfoStoreEx3 reference so it can be passed as an out or in-out parameter: _read
 * replaces the public value field through InfoStoreEx3Helper.read, _write marshals the current
 * value with the helper, and _type reports the helper's TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoStoreEx3Holder
    implements Streamable
{
    public InfoStoreEx3 value;

    public InfoStoreEx3Holder()
    {
    }

    public InfoStoreEx3Holder(
        InfoStoreEx3 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoStoreEx3Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoStoreEx3Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoStoreEx3Helper.type();
    }
}

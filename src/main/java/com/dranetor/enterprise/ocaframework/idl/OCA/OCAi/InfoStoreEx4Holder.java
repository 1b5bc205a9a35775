/*
 * Carries an InfoStoreEx4 reference as an out or in-out parameter and streams it: _read replaces
 * the public value field using InfoStoreEx4Helper.read, _write marshals the current value, and
 * _type returns the helper's interface TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoStoreEx4Holder
    implements Streamable
{
    public InfoStoreEx4 value;

    public InfoStoreEx4Holder()
    {
    }

    public InfoStoreEx4Holder(
        InfoStoreEx4 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoStoreEx4Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoStoreEx4Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoStoreEx4Helper.type();
    }
}

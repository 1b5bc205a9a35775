/*
 * Carries an InfoStoreEx2 reference through its public value field for out and inout parameters,
 * delegating marshalling and type() to InfoStoreEx2Helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoStoreEx2Holder
    implements Streamable
{
    /**
     * Replaced wholesale by _read; null until set.
     */
    public InfoStoreEx2 value;

    public InfoStoreEx2Holder()
    {
    }

    public InfoStoreEx2Holder(
        InfoStoreEx2 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoStoreEx2Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoStoreEx2Helper.write(out, value);
    }

    /**
     * Returns the helper's cached TypeCode, built on first use.
     */
    public TypeCode _type()
    {
        return InfoStoreEx2Helper.type();
    }
}

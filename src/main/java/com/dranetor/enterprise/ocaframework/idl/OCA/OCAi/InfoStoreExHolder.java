/*
 * Carries an InfoStoreEx reference for out and inout parameters, and streams it through
 * InfoStoreExHelper so that reading, writing and the TypeCode match that helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoStoreExHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor until it is assigned or read from a stream.
     */
    public InfoStoreEx value;

    public InfoStoreExHolder()
    {
    }

    public InfoStoreExHolder(
        InfoStoreEx initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoStoreExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoStoreExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoStoreExHelper.type();
    }
}

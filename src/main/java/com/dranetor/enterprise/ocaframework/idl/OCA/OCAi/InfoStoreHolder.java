/*
 * Carries an InfoStore reference for out and inout parameters, and reads and writes it through
 * InfoStoreHelper so its stream form and TypeCode match that helper's.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoStoreHolder
    implements Streamable
{
    /**
     * Left null by the no-argument constructor until it is assigned or filled by _read.
     */
    public InfoStore value;

    public InfoStoreHolder()
    {
    }

    public InfoStoreHolder(
        InfoStore initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoStoreHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoStoreHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoStoreHelper.type();
    }
}

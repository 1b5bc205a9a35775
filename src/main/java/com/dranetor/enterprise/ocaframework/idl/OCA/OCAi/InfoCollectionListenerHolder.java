/*
 * Mutable container for an InfoCollectionListener reference in the CORBA holder form used for out
 * and inout parameters. It reads, writes and reports its type through
 * InfoCollectionListenerHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoCollectionListenerHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor until _read or the caller assigns it.
     */
    public InfoCollectionListener value;

    public InfoCollectionListenerHolder()
    {
    }

    public InfoCollectionListenerHolder(
        InfoCollectionListener initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoCollectionListenerHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoCollectionListenerHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoCollectionListenerHelper.type();
    }
}

/*
 * Wraps one LoadCacheDWordOutStruct in a mutable holder so that CORBA out and inout parameters can
 * pass a value back; all streaming and type lookup is handed to LoadCacheDWordOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LoadCacheDWordOutStructHolder
    implements Streamable
{
    public LoadCacheDWordOutStruct value;

    public LoadCacheDWordOutStructHolder()
    {
    }

    public LoadCacheDWordOutStructHolder(
        LoadCacheDWordOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = LoadCacheDWordOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // value must be set first, because with a null value the helper dereferences null and
        // throws NullPointerException.
        LoadCacheDWordOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return LoadCacheDWordOutStructHelper.type();
    }
}

/*
 * Mutable holder around one LoadCacheStringOutStruct for out and inout parameters; it hands
 * reading, writing and type lookup to LoadCacheStringOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LoadCacheStringOutStructHolder
    implements Streamable
{
    public LoadCacheStringOutStruct value;

    public LoadCacheStringOutStructHolder()
    {
    }

    public LoadCacheStringOutStructHolder(
        LoadCacheStringOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Each _read allocates a fresh struct and array, so earlier references to value are not
        // updated.
        value = LoadCacheStringOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // Needs value and its Right array both non-null, or the helper throws
        // NullPointerException.
        LoadCacheStringOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return LoadCacheStringOutStructHelper.type();
    }
}

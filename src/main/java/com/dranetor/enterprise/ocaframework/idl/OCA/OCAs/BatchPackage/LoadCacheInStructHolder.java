/*
 * Mutable holder for one LoadCacheInStruct, used to pass it as an out or inout parameter;
 * streaming and TypeCode come from LoadCacheInStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LoadCacheInStructHolder
    implements Streamable
{
    public LoadCacheInStruct value;

    public LoadCacheInStructHolder()
    {
    }

    public LoadCacheInStructHolder(
        LoadCacheInStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value with a newly built struct rather than filling the existing one.
        value = LoadCacheInStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        LoadCacheInStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return LoadCacheInStructHelper.type();
    }
}

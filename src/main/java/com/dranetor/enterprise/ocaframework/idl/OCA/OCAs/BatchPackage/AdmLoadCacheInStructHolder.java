/*
 * Wraps a single AdmLoadCacheInStruct in a mutable Streamable, the CORBA holder form for out and
 * inout parameters, with AdmLoadCacheInStructHelper doing all encoding.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AdmLoadCacheInStructHolder
    implements Streamable
{
    public AdmLoadCacheInStruct value;

    public AdmLoadCacheInStructHolder()
    {
    }

    public AdmLoadCacheInStructHolder(
        AdmLoadCacheInStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Each call stores a newly allocated struct from the helper in place of the old reference.
        value = AdmLoadCacheInStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        AdmLoadCacheInStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AdmLoadCacheInStructHelper.type();
    }
}

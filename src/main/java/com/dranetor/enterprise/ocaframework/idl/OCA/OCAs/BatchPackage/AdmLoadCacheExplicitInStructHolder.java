/*
 * Wraps a single AdmLoadCacheExplicitInStruct in a mutable Streamable, the CORBA holder form for
 * out and inout parameters, delegating decoding, encoding and the TypeCode to
 * AdmLoadCacheExplicitInStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AdmLoadCacheExplicitInStructHolder
    implements Streamable
{
    public AdmLoadCacheExplicitInStruct value;

    public AdmLoadCacheExplicitInStructHolder()
    {
    }

    public AdmLoadCacheExplicitInStructHolder(
        AdmLoadCacheExplicitInStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // The helper returns a newly allocated struct each time, so the old reference is replaced,
        // not modified.
        value = AdmLoadCacheExplicitInStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        AdmLoadCacheExplicitInStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AdmLoadCacheExplicitInStructHelper.type();
    }
}

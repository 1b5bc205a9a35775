/*
 * Wraps a single AdmLoadCacheStringOutStruct in a mutable Streamable, the CORBA holder form for
 * out and inout parameters, delegating all encoding to AdmLoadCacheStringOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AdmLoadCacheStringOutStructHolder
    implements Streamable
{
    public AdmLoadCacheStringOutStruct value;

    public AdmLoadCacheStringOutStructHolder()
    {
    }

    public AdmLoadCacheStringOutStructHolder(
        AdmLoadCacheStringOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = AdmLoadCacheStringOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // Encoding reads value.Right.length, so value and its Right array must be set before this
        // call.
        AdmLoadCacheStringOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AdmLoadCacheStringOutStructHelper.type();
    }
}

/*
 * Wraps a single AdmLoadCacheExplicitDWordOutStruct in a mutable Streamable, the CORBA holder form
 * for out and inout parameters, delegating decoding, encoding and the TypeCode to
 * AdmLoadCacheExplicitDWordOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AdmLoadCacheExplicitDWordOutStructHolder
    implements Streamable
{
    public AdmLoadCacheExplicitDWordOutStruct value;

    public AdmLoadCacheExplicitDWordOutStructHolder()
    {
    }

    public AdmLoadCacheExplicitDWordOutStructHolder(
        AdmLoadCacheExplicitDWordOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // The helper builds a fresh struct and array on each read, replacing the held reference.
        value = AdmLoadCacheExplicitDWordOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // Encoding reads value.Elements.length, so value and its Elements array must both be set
        // before this call.
        AdmLoadCacheExplicitDWordOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AdmLoadCacheExplicitDWordOutStructHelper.type();
    }
}

/*
 * Wraps a single AdmLoadCacheExplicitBoolSeqElem in a mutable Streamable, the CORBA holder form
 * for out and inout parameters, with decoding, encoding and the TypeCode delegated to
 * AdmLoadCacheExplicitBoolSeqElemHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AdmLoadCacheExplicitBoolSeqElemHolder
    implements Streamable
{
    public AdmLoadCacheExplicitBoolSeqElem value;

    public AdmLoadCacheExplicitBoolSeqElemHolder()
    {
    }

    public AdmLoadCacheExplicitBoolSeqElemHolder(
        AdmLoadCacheExplicitBoolSeqElem initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // The helper's read allocates a new element each time, so any earlier value object is left
        // untouched and simply replaced.
        value = AdmLoadCacheExplicitBoolSeqElemHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        AdmLoadCacheExplicitBoolSeqElemHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AdmLoadCacheExplicitBoolSeqElemHelper.type();
    }
}

/*
 * Wraps a single AdmLoadCacheExplicitDWordSeqElem in a mutable Streamable, the CORBA holder form
 * for out and inout parameters, with all encoding work done by
 * AdmLoadCacheExplicitDWordSeqElemHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AdmLoadCacheExplicitDWordSeqElemHolder
    implements Streamable
{
    public AdmLoadCacheExplicitDWordSeqElem value;

    public AdmLoadCacheExplicitDWordSeqElemHolder()
    {
    }

    public AdmLoadCacheExplicitDWordSeqElemHolder(
        AdmLoadCacheExplicitDWordSeqElem initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Each call stores a freshly allocated element from the helper, replacing the held
        // reference instead of updating it.
        value = AdmLoadCacheExplicitDWordSeqElemHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        AdmLoadCacheExplicitDWordSeqElemHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AdmLoadCacheExplicitDWordSeqElemHelper.type();
    }
}

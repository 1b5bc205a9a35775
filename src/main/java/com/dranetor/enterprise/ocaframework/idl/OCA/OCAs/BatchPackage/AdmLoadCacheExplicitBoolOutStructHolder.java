/*
 * Wraps a single AdmLoadCacheExplicitBoolOutStruct in a mutable Streamable, the CORBA holder form
 * used for out and inout parameters; decoding, encoding and the TypeCode all come from
 * AdmLoadCacheExplicitBoolOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AdmLoadCacheExplicitBoolOutStructHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor until a caller sets it or _read fills it.
     */
    public AdmLoadCacheExplicitBoolOutStruct value;

    public AdmLoadCacheExplicitBoolOutStructHolder()
    {
    }

    public AdmLoadCacheExplicitBoolOutStructHolder(
        AdmLoadCacheExplicitBoolOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Assigns whatever the helper decodes, replacing any earlier reference held here.
        value = AdmLoadCacheExplicitBoolOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        AdmLoadCacheExplicitBoolOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AdmLoadCacheExplicitBoolOutStructHelper.type();
    }
}

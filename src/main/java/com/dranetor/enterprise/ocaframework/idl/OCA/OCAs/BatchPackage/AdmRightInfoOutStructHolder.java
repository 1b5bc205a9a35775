/*
 * Wraps a single AdmRightInfoOutStruct in a mutable Streamable, the CORBA holder form for out and
 * inout parameters, with AdmRightInfoOutStructHelper doing all encoding.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AdmRightInfoOutStructHolder
    implements Streamable
{
    public AdmRightInfoOutStruct value;

    public AdmRightInfoOutStructHolder()
    {
    }

    public AdmRightInfoOutStructHolder(
        AdmRightInfoOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Each call stores a freshly allocated struct from the helper in place of the old
        // reference.
        value = AdmRightInfoOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        AdmRightInfoOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AdmRightInfoOutStructHelper.type();
    }
}

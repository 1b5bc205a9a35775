/*
 * Streamable wrapper that lets a LoadCacheBoolOutStruct travel as a CORBA out or inout parameter.
 * _read replaces value with a newly decoded struct, _write encodes the current one, and _type
 * returns the cached one-member struct type code, all through LoadCacheBoolOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class LoadCacheBoolOutStructHolder
    implements Streamable
{
    public LoadCacheBoolOutStruct value;

    public LoadCacheBoolOutStructHolder()
    {
    }

    public LoadCacheBoolOutStructHolder(
        LoadCacheBoolOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = LoadCacheBoolOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        LoadCacheBoolOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return LoadCacheBoolOutStructHelper.type();
    }
}

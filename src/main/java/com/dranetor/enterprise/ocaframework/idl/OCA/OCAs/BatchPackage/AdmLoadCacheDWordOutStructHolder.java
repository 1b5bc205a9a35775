/*
 * Wraps one AdmLoadCacheDWordOutStruct so it can travel as a CORBA out or inout argument, handing
 * encoding, decoding and the TypeCode to AdmLoadCacheDWordOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class AdmLoadCacheDWordOutStructHolder
    implements Streamable
{
    /**
     * Starts null with the no-arg constructor; _read replaces it with a newly decoded struct.
     */
    public AdmLoadCacheDWordOutStruct value;

    public AdmLoadCacheDWordOutStructHolder()
    {
    }

    public AdmLoadCacheDWordOutStructHolder(
        AdmLoadCacheDWordOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = AdmLoadCacheDWordOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        AdmLoadCacheDWordOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return AdmLoadCacheDWordOutStructHelper.type();
    }
}

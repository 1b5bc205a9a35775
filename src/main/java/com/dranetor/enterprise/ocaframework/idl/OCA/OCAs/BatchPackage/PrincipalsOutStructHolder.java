/*
 * Mutable holder for one PrincipalsOutStruct, passing out and inout values through
 * PrincipalsOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PrincipalsOutStructHolder
    implements Streamable
{
    public PrincipalsOutStruct value;

    public PrincipalsOutStructHolder()
    {
    }

    public PrincipalsOutStructHolder(
        PrincipalsOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Overwrites value with a struct newly decoded from the stream.
        value = PrincipalsOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PrincipalsOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return PrincipalsOutStructHelper.type();
    }
}

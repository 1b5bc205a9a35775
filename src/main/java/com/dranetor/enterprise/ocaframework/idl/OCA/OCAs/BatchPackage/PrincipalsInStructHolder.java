/*
 * Mutable holder for one PrincipalsInStruct used as an out or inout parameter, with all work done
 * by PrincipalsInStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PrincipalsInStructHolder
    implements Streamable
{
    /**
     * Null until it is set by the constructor or by _read; _write needs it to be non-null.
     */
    public PrincipalsInStruct value;

    public PrincipalsInStructHolder()
    {
    }

    public PrincipalsInStructHolder(
        PrincipalsInStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = PrincipalsInStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PrincipalsInStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return PrincipalsInStructHelper.type();
    }
}

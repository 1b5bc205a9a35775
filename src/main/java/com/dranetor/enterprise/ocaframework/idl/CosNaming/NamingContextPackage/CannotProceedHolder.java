/*
 * Holds a CannotProceed in a public field so it can be returned through an out or inout parameter,
 * and delegates each stream and TypeCode operation to CannotProceedHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class CannotProceedHolder implements Streamable
{
    public CannotProceed value;

    public CannotProceedHolder()
    {
    }

    public CannotProceedHolder(CannotProceed that)
    {
        value = that;
    }

    public void _read(InputStream in)
    {
        // The repository id is checked inside CannotProceedHelper.read, so a mismatch surfaces
        // here as MARSHAL.
        value = CannotProceedHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        CannotProceedHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return CannotProceedHelper.type();
    }

}

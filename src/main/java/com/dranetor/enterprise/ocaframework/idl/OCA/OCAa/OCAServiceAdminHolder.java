/*
 * Holder for passing a service admin reference as an out or inout parameter; reading, writing and
 * the TypeCode all go through OCAServiceAdminHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAa;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class OCAServiceAdminHolder
    implements Streamable
{
    /**
     * Replaced on each _read and written unchanged by _write.
     */
    public OCAServiceAdmin value;

    public OCAServiceAdminHolder()
    {
    }

    public OCAServiceAdminHolder(
        OCAServiceAdmin initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = OCAServiceAdminHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        OCAServiceAdminHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return OCAServiceAdminHelper.type();
    }
}

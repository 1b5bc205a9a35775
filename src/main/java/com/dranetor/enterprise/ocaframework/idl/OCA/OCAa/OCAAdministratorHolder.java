/*
 * Carries an administrator reference in an out or inout parameter slot, handing marshalling and
 * the TypeCode to OCAAdministratorHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAa;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class OCAAdministratorHolder
    implements Streamable
{
    /**
     * Overwritten by _read and sent as is by _write.
     */
    public OCAAdministrator value;

    public OCAAdministratorHolder()
    {
    }

    public OCAAdministratorHolder(
        OCAAdministrator initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = OCAAdministratorHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        OCAAdministratorHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return OCAAdministratorHelper.type();
    }
}

/*
 * Mutable container for a SecurityTokenService reference used for out and inout values; streaming
 * and the type code are delegated to SecurityTokenServiceHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SecurityTokenServiceHolder
    implements Streamable
{
    /**
     * Null until given by the constructor, assigned directly, or filled by _read.
     */
    public SecurityTokenService value;

    public SecurityTokenServiceHolder()
    {
    }

    public SecurityTokenServiceHolder(
        SecurityTokenService initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SecurityTokenServiceHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SecurityTokenServiceHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SecurityTokenServiceHelper.type();
    }
}

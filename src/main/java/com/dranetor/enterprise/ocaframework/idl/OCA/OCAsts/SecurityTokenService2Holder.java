/*
 * Mutable container for a SecurityTokenService2 reference, used for out and inout values;
 * streaming and the type code are delegated to SecurityTokenService2Helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SecurityTokenService2Holder
    implements Streamable
{
    /**
     * Null until set by the constructor, assigned directly, or filled by _read.
     */
    public SecurityTokenService2 value;

    public SecurityTokenService2Holder()
    {
    }

    public SecurityTokenService2Holder(
        SecurityTokenService2 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SecurityTokenService2Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SecurityTokenService2Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return SecurityTokenService2Helper.type();
    }
}

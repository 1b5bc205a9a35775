/*
 * Wraps an InvalidAddress in a mutable field so that, under the CORBA holder convention, it can be
 * passed as an out or inout parameter, with all encoding handed to InvalidAddressHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextExtPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InvalidAddressHolder implements Streamable
{
    /**
     * Stays null until the second constructor or _read assigns it.
     */
    public InvalidAddress value;

    public InvalidAddressHolder()
    {
    }

    public InvalidAddressHolder(InvalidAddress that)
    {
        value = that;
    }

    public void _read(InputStream in)
    {
        // Replaces the previous reference with the decoded exception.
        value = InvalidAddressHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        InvalidAddressHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return InvalidAddressHelper.type();
    }

}

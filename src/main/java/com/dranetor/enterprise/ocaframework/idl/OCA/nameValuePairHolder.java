/*
 * Streamable wrapper that holds one nameValuePair for out and inout arguments. _read, _write and
 * _type all delegate to nameValuePairHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class nameValuePairHolder
    implements Streamable
{
    public nameValuePair value;

    public nameValuePairHolder()
    {
    }

    public nameValuePairHolder(
        nameValuePair initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces the held reference with a newly built struct.
        value = nameValuePairHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        nameValuePairHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return nameValuePairHelper.type();
    }
}

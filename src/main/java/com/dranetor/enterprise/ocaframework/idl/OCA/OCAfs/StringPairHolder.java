/*
 * Wraps one StringPair in a Streamable, delegating _read, _write and _type to StringPairHelper so
 * it can be filled from or written to a stream.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class StringPairHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor; _write fails until it is set, since
     * StringPairHelper.write reads value.first.
     */
    public StringPair value;

    public StringPairHolder()
    {
    }

    public StringPairHolder(
        StringPair initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = StringPairHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        StringPairHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return StringPairHelper.type();
    }
}

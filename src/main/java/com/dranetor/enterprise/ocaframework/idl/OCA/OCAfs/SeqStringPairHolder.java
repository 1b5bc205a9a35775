/*
 * Wraps a StringPair array in a Streamable, handing _read, _write and _type to SeqStringPairHelper
 * so the array travels as a SeqStringPair.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqStringPairHolder
    implements Streamable
{
    /**
     * Null until set; _write needs a non-null array with non-null elements, since each pair's
     * fields are written.
     */
    public StringPair[] value;

    public SeqStringPairHolder()
    {
    }

    public SeqStringPairHolder(
        StringPair[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqStringPairHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqStringPairHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqStringPairHelper.type();
    }
}

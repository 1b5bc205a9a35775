/*
 * Wraps a String array in a Streamable whose _read, _write and _type each delegate to
 * SeqStringHelper, so the array travels as a SeqString.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class SeqStringHolder
    implements Streamable
{
    /**
     * Null until set; _write needs a non-null array, since SeqStringHelper.write reads its length.
     */
    public String[] value;

    public SeqStringHolder()
    {
    }

    public SeqStringHolder(
        String[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = SeqStringHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        SeqStringHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqStringHelper.type();
    }
}
